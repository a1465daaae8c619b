/*
 * Wraps the activity_login layout, exposing its login button, phone and password fields,
 * forgot-password and sign-up texts and included status bar as typed fields. inflate creates the
 * tree and hands its root to bind, which looks up each child in a fixed order, wraps the status
 * bar include in LayoutStatusBarBinding and builds the object through the private constructor. A
 * missing child ends bind with a NullPointerException carrying that child's resource name.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Backs getRoot; it and the public rootView field hold the same object, because bind passes the
   * root in both places.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  /**
   * Although public and named like a child view, this is the layout root itself, obtained by
   * casting the view given to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvSignUp;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btnLogin,
      @NonNull EditText edtPassword, @NonNull EditText edtPhone,
      @NonNull ConstraintLayout rootView, @NonNull LayoutStatusBarBinding statusBar,
      @NonNull TextView tvForgotPwd, @NonNull TextView tvSignUp) {
    this.rootLayout = rootLayout;
    this.btnLogin = btnLogin;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.tvForgotPwd = tvForgotPwd;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which bind needs;
    // attachment goes through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // After a break, id holds the id of the first lookup that returned null.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      // The root is cast before the status bar lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here even if the later views exist.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      id = R.id.tv_forgot_pwd;
      TextView tvForgotPwd = rootView.findViewById(id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, edtPassword, edtPhone,
          rootView_, binding_statusBar, tvForgotPwd, tvSignUp);
    }
    // Resolving the int id back to its resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
