/*
 * Fills the six view fields of one TeamDataAdapter.PointViewHolder from its row view, and clears
 * them in unbind. The constructor must run first, and unbind may run only once for each binding.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamDataAdapter.PointViewHolder by id; every view is required.
 */
public class TeamDataAdapter$PointViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private TeamDataAdapter.PointViewHolder target;

  public TeamDataAdapter$PointViewHolder_ViewBinding(TeamDataAdapter.PointViewHolder target, View source) {
    this.target = target;

    // Each view is looked up by id and checked against its type. A missing view fails here with a
    // message that names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ivHaveImgs must be an ImageView, like ivIcon.
    target.ivHaveImgs = Utils.findRequiredViewAsType(source, R.id.iv_have_imgs, "field 'ivHaveImgs'", ImageView.class);
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TeamDataAdapter.PointViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind call fail the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.ivHaveImgs = null;
    target.cbxChoose = null;
  }
}
