/*
 * Assigns six views of ChangeBindPhoneFragment by id, including send and bind text views, and
 * nulls them on unbind(). This binding sets no click listeners, so unbind() only clears fields.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds ChangeBindPhoneFragment's views; unbind() undoes it.
 */
public class ChangeBindPhoneFragment_ViewBinding implements Unbinder {
  private ChangeBindPhoneFragment target;

  public ChangeBindPhoneFragment_ViewBinding(final ChangeBindPhoneFragment target, View source) {
    this.target = target;

    // The tvTitle field is filled from id tv1, so renaming either the field or that id means
    // changing this line.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeBindPhoneFragment target = this.target;
    // unbind() works once: after it runs, this check throws on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvBind = null;
    target.ivDesc = null;
  }
}
