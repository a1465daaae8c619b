/*
 * Sets the title, subtitle and label text views of DeviceManagerViewHolder from its item view and
 * clears them on unbind(). Every lookup requires the id to exist and the view to be a TextView.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds DeviceManagerViewHolder's views; unbind() undoes it.
 */
public class DeviceManagerViewHolder_ViewBinding implements Unbinder {
  private DeviceManagerViewHolder target;

  public DeviceManagerViewHolder_ViewBinding(final DeviceManagerViewHolder target, View source) {
    // Kept so that unbind() can reach the same holder later.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceManagerViewHolder target = this.target;
    // A repeat unbind() finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvLabel = null;
  }
}
