/*
 * The constructor stores the old, new and confirm password fields of the fragment's layout and
 * routes clicks on the confirm view to the fragment's argument-free onClick(). unbind() clears the
 * three fields and detaches that click listener.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds XChangePasswordFragment's views and click handlers; unbind() undoes it.
 */
public class XChangePasswordFragment_ViewBinding implements Unbinder {
  private XChangePasswordFragment target;

  private View viewTvConfirm;

  public XChangePasswordFragment_ViewBinding(final XChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // The confirm view is looked up only for its click and is never stored in the fragment. This
    // binding therefore holds the sole reference that unbind() uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    XChangePasswordFragment target = this.target;
    // Clearing target before the fields makes any later call fail here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
