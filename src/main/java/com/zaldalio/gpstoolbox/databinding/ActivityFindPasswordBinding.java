/*
 * Binds the password-reset screen's layout to typed references: the phone, code and password
 * inputs, two buttons, and a nested binding for an included status bar. inflate builds the layout
 * and passes it to bind, which finds the child views in order and throws at the first missing one.
 * The root ConstraintLayout is stored twice, once as the private root behind getRoot and once as
 * the public rootView field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityFindPasswordBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSetPassword;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  /**
   * Public alias of the root; bind passes the same cast view for both fields, so changes through
   * either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child binding made by LayoutStatusBarBinding.bind from the view with id status_bar, so the
   * included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  private ActivityFindPasswordBinding(@NonNull ConstraintLayout root, @NonNull Button btnGetCode,
      @NonNull Button btnSetPassword, @NonNull EditText edtCode, @NonNull EditText edtPassword,
      @NonNull EditText edtPhone, @NonNull ConstraintLayout rootView,
      @NonNull LayoutStatusBarBinding statusBar) {
    this.root = root;
    this.btnGetCode = btnGetCode;
    this.btnSetPassword = btnSetPassword;
    this.edtCode = edtCode;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.rootView = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only parent's layout params are used; attaching happens below,
    // and only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_set_password;
      Button btnSetPassword = rootView.findViewById(id);
      if (btnSetPassword == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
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

      // The cast comes before the status bar lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when status_bar is present.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      id = R.id.status_bar;
      // Looked up as a plain View because its type is decided by the included layout, which the
      // nested binding's bind checks.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      // rootViewLayout is passed for both the root and rootView parameters, which is why the two
      // fields always refer to the same view.
      return new ActivityFindPasswordBinding(rootViewLayout, btnGetCode, btnSetPassword,
          edtCode, edtPassword, edtPhone, rootViewLayout, binding_statusBar);
    }
    // id still holds the id of the failed lookup, so the message names the view that is missing,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
