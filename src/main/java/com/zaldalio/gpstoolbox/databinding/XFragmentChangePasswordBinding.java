/*
 * Binds the x_fragment_change_password layout under a ConstraintLayout root. It holds three
 * EditTexts for the old, new and confirmed password, three TextViews named for them, three plain
 * Views named line_*, a confirm TextView, a TitleView, a background View and two Guidelines.
 * inflate creates the tree from the layout resource and passes it to bind. bind resolves all
 * fourteen ids in field order and calls the private constructor only when every lookup succeeds,
 * so every public field is non-null. A missing view ends bind with a NullPointerException naming
 * that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgContent;

  /**
   * The two Guideline fields are ConstraintLayout helpers; bind only looks them up and casts them.
   */
  @NonNull
  public final Guideline contentGuideLine;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  /**
   * Like bgContent, the three line_* views are typed as View, so bind needs no narrower cast for
   * them.
   */
  @NonNull
  public final View lineConfirmPassword;

  @NonNull
  public final View lineNewPassword;

  @NonNull
  public final View lineOldPassword;

  @NonNull
  public final Guideline titleGuideLine;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOldPassword;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private XFragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgContent, @NonNull Guideline contentGuideLine,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOldPassword, @NonNull View lineConfirmPassword,
      @NonNull View lineNewPassword, @NonNull View lineOldPassword,
      @NonNull Guideline titleGuideLine, @NonNull TitleView titleView, @NonNull TextView tvConfirm,
      @NonNull TextView tvConfirmPassword, @NonNull TextView tvNewPassword,
      @NonNull TextView tvOldPassword) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.contentGuideLine = contentGuideLine;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.lineConfirmPassword = lineConfirmPassword;
    this.lineNewPassword = lineNewPassword;
    this.lineOldPassword = lineOldPassword;
    this.titleGuideLine = titleGuideLine;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added yet.
    View root = inflater.inflate(R.layout.x_fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XFragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      id = R.id.bg_content;
      View bgContent = rootView.findViewById(id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.content_guide_line;
      Guideline contentGuideLine = rootView.findViewById(id);
      if (contentGuideLine == null) {
        break missingId;
      }

      // The EditTexts are looked up in the order confirm, new, old, the same as their fields. A
      // layout missing both et_new_password and et_old_password therefore reports et_new_password.
      id = R.id.et_confirm_password;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.line_confirm_password;
      View lineConfirmPassword = rootView.findViewById(id);
      if (lineConfirmPassword == null) {
        break missingId;
      }

      id = R.id.line_new_password;
      View lineNewPassword = rootView.findViewById(id);
      if (lineNewPassword == null) {
        break missingId;
      }

      id = R.id.line_old_password;
      View lineOldPassword = rootView.findViewById(id);
      if (lineOldPassword == null) {
        break missingId;
      }

      id = R.id.title_guide_line;
      Guideline titleGuideLine = rootView.findViewById(id);
      if (titleGuideLine == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password;
      TextView tvConfirmPassword = rootView.findViewById(id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = rootView.findViewById(id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_password;
      TextView tvOldPassword = rootView.findViewById(id);
      if (tvOldPassword == null) {
        break missingId;
      }

      // All fourteen views were found. The argument order must match the constructor's parameter
      // order, since several parameters share a type and a swap would still compile.
      return new XFragmentChangePasswordBinding((ConstraintLayout) rootView, bgContent,
          contentGuideLine, etConfirmPassword, etNewPassword, etOldPassword, lineConfirmPassword,
          lineNewPassword, lineOldPassword, titleGuideLine, titleView, tvConfirm,
          tvConfirmPassword, tvNewPassword, tvOldPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name to the fixed prefix. The thrown NullPointerException
    // stops bind before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
