/*
 * Binds the fragment_bind_phone layout: two edit fields, a title view and three text views, each
 * held in a final field after a non-null check. Callers either inflate a fresh tree or hand an
 * existing one to bind. Inflation goes through bind, so both paths share one lookup order and one
 * failure message.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/** The binding object for the 'fragment_bind_phone.xml' layout. */
public final class FragmentBindPhoneBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCodeErr;

  @NonNull
  public final TextView tvSend;

  /**
   * Reachable only from bind, once all six child lookups have returned non-null views.
   */
  private FragmentBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull TitleView titleView, @NonNull TextView tvBind,
      @NonNull TextView tvCodeErr, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleView = titleView;
    this.tvBind = tvBind;
    this.tvCodeErr = tvCodeErr;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout of this binding. */
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout of this binding. */
  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but never lets the inflater attach. The
    // explicit addView below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the layout of this binding. */
  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both tv_bind and tv_send are
    // absent, only tv_bind is reported.
    missingId: {
      // findViewById also searches descendants, so these views may sit anywhere below the root,
      // not only as direct children.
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

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_code_err;
      TextView tvCodeErr = rootView.findViewById(id);
      if (tvCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new FragmentBindPhoneBinding((ConstraintLayout) rootView, etCode, etPhone, titleView,
          tvBind, tvCodeErr, tvSend);
    }
    // Turns the numeric id left by the failed lookup into its resource name, such as one ending in
    // ":id/tv_code_err", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
