/*
 * Looks up the title view and the line RecyclerView by id in source and assigns them to a
 * HighwayLineListFragment. Both lookups are required and fail when an id is missing. unbind clears
 * both fields, and calling unbind a second time throws IllegalStateException.
 */
package com.zaldalio.gpstoolbox.highway;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class HighwayLineListFragment_ViewBinding implements Unbinder {
  private HighwayLineListFragment target;

  public HighwayLineListFragment_ViewBinding(HighwayLineListFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rvLines = Utils.findRequiredViewAsType(source, R.id.rv_lines, "field 'rvLines'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HighwayLineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.titleView = null;
    target.rvLines = null;
  }
}
