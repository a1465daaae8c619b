/*
 * Resolves DeviceManagerFragment's title bar and five text views into fragment fields, and
 * unbind() nulls each one. No listeners are attached, so tvMainDevice and tvDelete are plain field
 * bindings, and unbind() needs no stored view handles.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.device;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds DeviceManagerFragment's views; unbind() undoes it.
 */
public class DeviceManagerFragment_ViewBinding implements Unbinder {
  private DeviceManagerFragment target;

  public DeviceManagerFragment_ViewBinding(final DeviceManagerFragment target, View source) {
    this.target = target;

    // titleView is typed as TitleView from com.lib.commui.nova.widget; a plain view under
    // title_view would fail the cast check.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvDeviceNameValue = Utils.findRequiredViewAsType(source, R.id.tv_device_name_value, "field 'tvDeviceNameValue'", TextView.class);
    target.tvDeviceNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_device_number_value, "field 'tvDeviceNumberValue'", TextView.class);
    target.tvMainDevice = Utils.findRequiredViewAsType(source, R.id.tv_main_device, "field 'tvMainDevice'", TextView.class);
    // If tv_delete is missing, the constructor throws after the first five fields are already set.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceManagerFragment target = this.target;
    // The check makes unbind() usable once per binding; the fields stay null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvTips = null;
    target.tvDeviceNameValue = null;
    target.tvDeviceNumberValue = null;
    target.tvMainDevice = null;
    target.tvDelete = null;
  }
}
