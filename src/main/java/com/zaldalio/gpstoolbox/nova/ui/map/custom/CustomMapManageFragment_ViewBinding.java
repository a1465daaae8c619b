/*
 * Wires CustomMapManageFragment's title bar and list to views under the given root; each lookup is
 * required, so a missing id or a view of another type throws right there.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds CustomMapManageFragment's views; unbind() undoes it.
 */
public class CustomMapManageFragment_ViewBinding implements Unbinder {
  private CustomMapManageFragment target;

  public CustomMapManageFragment_ViewBinding(final CustomMapManageFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomMapManageFragment target = this.target;
    // Guards against a second unbind: target is cleared first, so a repeat call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvList = null;
  }
}
