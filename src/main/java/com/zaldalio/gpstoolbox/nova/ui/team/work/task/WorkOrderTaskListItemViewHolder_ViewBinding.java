/*
 * Binds the icon, name, time and selection image of a work order task row to its holder, and
 * unbind() drops those references. ivIcon and ivSelect are both ImageViews, found by different
 * ids.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds WorkOrderTaskListItemViewHolder's views; unbind() undoes it.
 */
public class WorkOrderTaskListItemViewHolder_ViewBinding implements Unbinder {
  private WorkOrderTaskListItemViewHolder target;

  public WorkOrderTaskListItemViewHolder_ViewBinding(final WorkOrderTaskListItemViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ivSelect is looked up last, so if it is absent from the row layout the error comes only
    // after the three earlier fields are already assigned.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkOrderTaskListItemViewHolder target = this.target;
    // A null target means this binding was already cleared; the exception keeps a double unbind
    // from passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivSelect = null;
  }
}
