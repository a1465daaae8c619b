/*
 * Binds WXAndCodeLoginFragment's view fields to views found in a source layout, and sends clicks
 * on five of them to the fragment's onClick(View) through debouncing listeners. The constructor
 * needs all ten ids to be present in the source. unbind clears the fields, detaches the listeners
 * and may run only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.login;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class WXAndCodeLoginFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses it to spot a second unbind call.
   */
  private WXAndCodeLoginFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners; without them the views
   * would keep referencing the fragment.
   */
  private View tvSendView;

  private View tvLoginView;

  private View ivWxLoginView;

  private View ctAgreementView;

  private View ivCaptchaView;

  public WXAndCodeLoginFragment_ViewBinding(final WXAndCodeLoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The view is found once and then cast, so the same instance becomes both the field and the
    // listener host.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to the fragment's
    // shared onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCodeErr = Utils.findRequiredViewAsType(source, R.id.tv_code_err, "field 'tvCodeErr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'ivWxLogin' and method 'onClick'");
    target.ivWxLogin = Utils.castView(view, R.id.iv_wx_login, "field 'ivWxLogin'", ImageView.class);
    ivWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_agreement, "field 'ctAgreement' and method 'onClick'");
    target.ctAgreement = Utils.castView(view, R.id.ct_agreement, "field 'ctAgreement'", CheckedTextView.class);
    ctAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_captcha, "field 'ivCaptcha' and method 'onClick'");
    target.ivCaptcha = Utils.castView(view, R.id.iv_captcha, "field 'ivCaptcha'", ImageView.class);
    ivCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etImageCode = Utils.findRequiredViewAsType(source, R.id.et_image_code, "field 'etImageCode'", EditText.class);
  }

  @Override
  public void unbind() {
    WXAndCodeLoginFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled, so the fragment must not touch them after unbinding.
    target.titleView = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvCodeErr = null;
    target.tvLogin = null;
    target.ivWxLogin = null;
    target.ctAgreement = null;
    target.ivCaptcha = null;
    target.etImageCode = null;

    // Each listener is removed before the held view reference is dropped, because the anonymous
    // listeners capture the fragment.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
    ctAgreementView.setOnClickListener(null);
    ctAgreementView = null;
    ivCaptchaView.setOnClickListener(null);
    ivCaptchaView = null;
  }
}
