/*
 * Connects AccountBindedDevicesActivity's annotated fields to views in its layout and sends clicks
 * on the back and right-menu icons to onViewClicked. The constructor looks up each view by id and
 * fails at once if one is missing or has the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners later. unbind then clears every field and listener, and it
 * works only once.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class AccountBindedDevicesActivity_ViewBinding implements Unbinder {
  private AccountBindedDevicesActivity target;

  private View layoutStatusBarBackView;

  private View layoutStatusBarRightMenuIvView;

  /**
   * Searches from the activity's decor view, so the content view must already be set when this
   * runs.
   */
  public AccountBindedDevicesActivity_ViewBinding(AccountBindedDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindedDevicesActivity_ViewBinding(final AccountBindedDevicesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the expected class. The quoted
    // text names the field in that error.
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // The clickable views are first fetched untyped so that one reference can serve both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    // Kept here so unbind can still remove the listener after the activity's fields are cleared.
    layoutStatusBarBackView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a fast double
    // tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv' and method 'onViewClicked'");
    target.layoutStatusBarRightMenuIv = Utils.castView(view, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    layoutStatusBarRightMenuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // Fetched as a plain View, so no type check applies to this field.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.rcylDeviceList = Utils.findRequiredViewAsType(source, R.id.rcyl_device_list, "field 'rcylDeviceList'", RecyclerView.class);
    target.llDeviceList = Utils.findRequiredViewAsType(source, R.id.ll_device_list, "field 'llDeviceList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountBindedDevicesActivity target = this.target;
    // target is cleared before anything else, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.tvDeviceNumber = null;
    target.tvDeviceName = null;
    target.rcylDeviceList = null;
    target.llDeviceList = null;

    // Removing the listeners drops their references to the activity, so these views no longer call
    // into it.
    layoutStatusBarBackView.setOnClickListener(null);
    layoutStatusBarBackView = null;
    layoutStatusBarRightMenuIvView.setOnClickListener(null);
    layoutStatusBarRightMenuIvView = null;
  }
}
