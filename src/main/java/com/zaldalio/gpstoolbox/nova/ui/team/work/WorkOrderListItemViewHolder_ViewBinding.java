/*
 * Connects the six text views of a work order list row to WorkOrderListItemViewHolder fields
 * through id lookups in source. All lookups happen in the constructor, so a layout missing any of
 * these ids fails when the row is bound, not later when a field is used.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds WorkOrderListItemViewHolder's views; unbind() undoes it.
 */
public class WorkOrderListItemViewHolder_ViewBinding implements Unbinder {
  private WorkOrderListItemViewHolder target;

  public WorkOrderListItemViewHolder_ViewBinding(final WorkOrderListItemViewHolder target, View source) {
    this.target = target;

    // If a later lookup throws, the fields set earlier keep their values because the constructor
    // never completes.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkOrderListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a second unbind() hits the null check above
    // instead of clearing twice.
    this.target = null;

    target.tvName = null;
    target.tvDelete = null;
    target.tvCreateTime = null;
    target.tvReceiver = null;
    target.tvRemark = null;
    target.tvStatus = null;
  }
}
