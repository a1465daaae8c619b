/*
 * Binds four views of an InspectionTaskListViewHolder, two ImageViews and two TextViews, and nulls
 * them on unbind(); no listeners are attached here.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds InspectionTaskListViewHolder's views; unbind() undoes it.
 */
public class InspectionTaskListViewHolder_ViewBinding implements Unbinder {
  private InspectionTaskListViewHolder target;

  public InspectionTaskListViewHolder_ViewBinding(final InspectionTaskListViewHolder target, View source) {
    this.target = target;

    // All four lookups are required, so a missing id fails at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // ivSelect is a plain ImageView field; nothing in this binding sets its image or state.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionTaskListViewHolder target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivSelect = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
