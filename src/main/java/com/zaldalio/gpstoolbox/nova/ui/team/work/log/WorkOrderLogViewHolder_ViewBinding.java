/*
 * Resolves the icon and four text views of a work order log row into WorkOrderLogViewHolder and
 * releases them on unbind(). tvSee is bound only as a field here; no click handler is attached to
 * it.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.log;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds WorkOrderLogViewHolder's views; unbind() undoes it.
 */
public class WorkOrderLogViewHolder_ViewBinding implements Unbinder {
  private WorkOrderLogViewHolder target;

  public WorkOrderLogViewHolder_ViewBinding(final WorkOrderLogViewHolder target, View source) {
    this.target = target;

    // ivIcon must be an ImageView; the class argument makes the lookup check the view's type
    // before assigning it.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
  }

  @Override
  public void unbind() {
    // The null check below throws if unbind() already ran, so each binding can be cleared only
    // once.
    WorkOrderLogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.tvSee = null;
  }
}
