/*
 * The constructor stores the title bar, the list and the view with id tv_confirm in the fragment,
 * the last under the field tvLogout, and sends that view's clicks to the fragment's argument-free
 * onClick(). unbind() nulls the three fields, then removes that listener.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.personal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds XPersonalCenterFragment's views and click handlers; unbind() undoes it.
 */
public class XPersonalCenterFragment_ViewBinding implements Unbinder {
  private XPersonalCenterFragment target;

  private View viewTvConfirm;

  public XPersonalCenterFragment_ViewBinding(final XPersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view is found once and then cast, so one lookup serves both the tvLogout field and the
    // click listener kept in viewTvConfirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_confirm, "field 'tvLogout'", TextView.class);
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
    XPersonalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.tvLogout = null;

    // The listener is removed through the kept view, because tvLogout in the fragment was just set
    // to null.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
