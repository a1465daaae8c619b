/*
 * Binds the time, phone and integral text views and the clView container of an invite list row
 * into InviteListViewHolder, and clears them on unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds InviteListViewHolder's views; unbind() undoes it.
 */
public class InviteListViewHolder_ViewBinding implements Unbinder {
  private InviteListViewHolder target;

  public InviteListViewHolder_ViewBinding(final InviteListViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // clView is checked against LinearLayout, so the view under cl_view must be a LinearLayout or
    // a subclass of it.
    target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteListViewHolder target = this.target;
    // This throws if the binding was already cleared, allowing one unbind() per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPhone = null;
    target.tvIntegral = null;
    target.clView = null;
  }
}
