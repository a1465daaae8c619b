/*
 * Holds typed references into the fragment_change_bind layout: two edit fields, an image, a title
 * view and three text views. The inflate overloads create the tree and pass it to bind. bind
 * resolves each view in turn and only builds the binding when all seven are present; otherwise it
 * throws with the name of the first one missing. getRoot returns the top ConstraintLayout for the
 * caller to display.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/** The binding object for the 'fragment_change_bind.xml' layout. */
public final class FragmentChangeBindBinding implements ViewBinding {
  /**
   * Set from the view given to bind. A root that is not a ConstraintLayout fails the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvSend;

  /**
   * Private; bind is the only caller and supplies views it has already checked non-null.
   */
  private FragmentChangeBindBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView ivDesc, @NonNull TitleView titleView,
      @NonNull TextView tv1, @NonNull TextView tvBind, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivDesc = ivDesc;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tvBind = tvBind;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout of this binding. */
  @NonNull
  public static FragmentChangeBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout of this binding. */
  @NonNull
  public static FragmentChangeBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from adding the view to the parent. The parent still shapes the
    // root's layout params, and attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.fragment_change_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the layout of this binding. */
  @NonNull
  public static FragmentChangeBindBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves its resource id in id and jumps past the return to the error path.
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // The image view is checked in the same chain, so a layout without iv_desc is rejected even
      // though every text view is present.
      id = R.id.iv_desc;
      ImageView ivDesc = rootView.findViewById(id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, in the order et_code, et_phone, iv_desc,
      // title_view, tv1, tv_bind, tv_send.
      return new FragmentChangeBindBinding((ConstraintLayout) rootView, etCode, etPhone, ivDesc,
          titleView, tv1, tvBind, tvSend);
    }
    // The message carries the full resource name. For example, a missing tv_send gives a text
    // ending in ":id/tv_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
