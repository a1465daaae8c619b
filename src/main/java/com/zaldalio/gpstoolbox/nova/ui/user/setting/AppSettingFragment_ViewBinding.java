/*
 * The constructor stores the title bar, the settings list and the tv_confirm view, which the
 * fragment holds as tvLogout, and routes that view's clicks to the fragment's argument-free
 * onClick(). unbind() nulls the fields and then takes the listener off the kept view.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds AppSettingFragment's views and click handlers; unbind() undoes it.
 */
public class AppSettingFragment_ViewBinding implements Unbinder {
  private AppSettingFragment target;

  private View viewTvConfirm;

  public AppSettingFragment_ViewBinding(final AppSettingFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_confirm, "field 'tvLogout'", TextView.class);
    // Kept here because unbind() nulls tvLogout before it removes the listener, so it needs its
    // own reference to the view.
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
    AppSettingFragment target = this.target;
    // A second unbind() throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.tvLogout = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
