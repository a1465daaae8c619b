/*
 * Connects PasswordLoginFragment's bound fields and its click handler to views in the inflated
 * layout, and later disconnects them. The constructor looks up each view by id and fails with the
 * quoted field description if the view is missing or of the wrong type. It assigns the views to
 * the fragment and gives the five clickable ones a debouncing listener that forwards to
 * target.onClick. unbind() undoes all of this and can run only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.login.password;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  private PasswordLoginFragment target;

  /**
   * The clickable views are held here as well, so unbind can remove their listeners; iv_wx_login
   * has no fragment field, so this is its only reference.
   */
  private View forgotPwdView;
  private View signUpView;
  private View loginView;
  private View agreementView;
  private View wxLoginView;

  @UiThread
  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The lookup and the type check are separate steps because the same view is used both as the
    // fragment field and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd' and method 'onClick'");
    target.tvForgotPwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tvForgotPwd'", TextView.class);
    forgotPwdView = view;
    // The debouncing listener drops a click that comes too soon after the last one, on top of the
    // fragment's own double-click guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_agreement, "field 'ctAgreement' and method 'onClick'");
    target.ctAgreement = Utils.castView(view, R.id.ct_agreement, "field 'ctAgreement'", CheckedTextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click handler is bound for this view; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordLoginFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvForgotPwd = null;
    target.tvSignUp = null;
    target.tvLogin = null;
    target.ctAgreement = null;

    // Removing the listeners drops the views' references to the fragment through target.onClick.
    forgotPwdView.setOnClickListener(null);
    forgotPwdView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
  }
}
