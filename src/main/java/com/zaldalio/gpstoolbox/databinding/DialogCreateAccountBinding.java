/*
 * Binds the dialog_create_account layout, a FrameLayout holding a dialog with a title, two labeled
 * text fields, a divider view, two content containers and two buttons. inflate delegates to bind,
 * which looks up all ten children by id and builds the binding only when none is missing. Several
 * ids, such as title, content, viewSplit and the two buttons, are the same R.id constants used by
 * CustomDialogLayoutBinding. Each lookup still searches only under the root it is given.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogCreateAccountBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; all ten public fields are descendants of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout content2;

  /**
   * Editable field whose text callers read; tvName is the separate label shown next to it.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as plain View, so the layout may use any view class under viewSplit.
   */
  @NonNull
  public final View viewSplit;

  /**
   * Private, so a binding exists only when bind has found all ten views.
   */
  private DialogCreateAccountBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout content, @NonNull RelativeLayout content2,
      @NonNull EditText edtName, @NonNull EditText edtPhone, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextView title, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.content = content;
    this.content2 = content2;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; callers attach it
   * themselves.
   */
  @NonNull
  public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, so any attaching happens only through addView below, and only
   * when requested. addView throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in order from content to viewSplit, and the first null breaks out with id set
   * to that view. For example, if edt_phone and tv_phone are both missing, only edt_phone is
   * reported.
   */
  @NonNull
  public static DialogCreateAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      RelativeLayout content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout and throws ClassCastException otherwise, even though
      // every child was found.
      return new DialogCreateAccountBinding((FrameLayout) rootView, content, content2, edtName,
          edtPhone, negativeButton, positiveButton, title, tvName, tvPhone, viewSplit);
    }
    // Builds the message "Missing required view with ID: " followed by the resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
