/*
 * Attaches BindPhoneFragment to its layout. The title bar, phone and code inputs, code error text,
 * and send and bind buttons go into fragment fields, and the send and bind views route taps to the
 * fragment's onClick(View). The same view objects are kept in viewTvSend and viewTvBind so that
 * unbind() can remove the listeners after the fragment fields are nulled. Calling unbind() twice
 * throws.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds BindPhoneFragment's views and click handlers; unbind() undoes it.
 */
public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  private View viewTvSend;

  private View viewTvBind;

  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCodeErr = Utils.findRequiredViewAsType(source, R.id.tv_code_err, "field 'tvCodeErr'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    // Clicks that arrive before the listener re-enables itself on the main thread are dropped,
    // including clicks on the other debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names both the field and the method, so a missing tv_bind is reported as
    // needed by both.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewTvBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etPhone = null;
    target.tvCodeErr = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvBind = null;

    // Listeners come off after the fields are nulled; the stored views are used here because the
    // fragment fields are already null at this point.
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
