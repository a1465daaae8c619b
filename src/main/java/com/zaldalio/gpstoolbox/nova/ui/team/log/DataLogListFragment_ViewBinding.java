/*
 * Binds only DataLogListFragment's title bar from the given root and nulls it on unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.team.log;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds DataLogListFragment's views; unbind() undoes it.
 */
public class DataLogListFragment_ViewBinding implements Unbinder {
  private DataLogListFragment target;

  public DataLogListFragment_ViewBinding(final DataLogListFragment target, View source) {
    this.target = target;

    // Required lookup: throws if title_view is absent or not a TitleView from the commui widget
    // package.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    DataLogListFragment target = this.target;
    // A double unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
