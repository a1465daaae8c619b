/*
 * Binds six text views of an InspectionListViewHolder from its row and nulls all six on unbind().
 * tvDelete is bound only as a field; no click listener is set for it here.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds InspectionListViewHolder's views; unbind() undoes it.
 */
public class InspectionListViewHolder_ViewBinding implements Unbinder {
  private InspectionListViewHolder target;

  public InspectionListViewHolder_ViewBinding(final InspectionListViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout as a TextView, or binding throws at construction with
    // the field name in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionListViewHolder target = this.target;
    // Target is nulled before fields are cleared, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCreateTime = null;
    target.tvRemark = null;
    target.tvReceiver = null;
    target.tvStatus = null;
    target.tvDelete = null;
  }
}
