/*
 * Fills the seven view fields of one SelectTeamDataAdapter.AreaViewHolder from its row view, and
 * clears them again in unbind. The constructor must run first, and unbind may run only once for
 * each binding.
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
 * Binds the views of SelectTeamDataAdapter.AreaViewHolder by id; every view is required.
 */
public class SelectTeamDataAdapter$AreaViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder is kept only until unbind; a null value afterwards marks the binding as cleared.
   */
  private SelectTeamDataAdapter.AreaViewHolder target;

  public SelectTeamDataAdapter$AreaViewHolder_ViewBinding(SelectTeamDataAdapter.AreaViewHolder target, View source) {
    this.target = target;

    // Each view is looked up by id and checked against its type. A missing view, or one of another
    // type, fails here with a message that names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectTeamDataAdapter.AreaViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails the
    // check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvDistance = null;
    target.tvArea = null;
    target.cbxChoose = null;
  }
}
