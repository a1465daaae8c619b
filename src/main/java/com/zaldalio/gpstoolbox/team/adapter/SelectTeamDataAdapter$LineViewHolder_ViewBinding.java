/*
 * Fills the eight view fields of one SelectTeamDataAdapter.LineViewHolder from its row view, and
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
 * Binds the views of SelectTeamDataAdapter.LineViewHolder by id; every view is required.
 */
public class SelectTeamDataAdapter$LineViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder is kept only until unbind; a null value afterwards marks the binding as cleared.
   */
  private SelectTeamDataAdapter.LineViewHolder target;

  public SelectTeamDataAdapter$LineViewHolder_ViewBinding(SelectTeamDataAdapter.LineViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both the id and the expected type. A missing or mistyped view fails here
    // with a message that names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ivCastTimeIcon is the only ImageView besides ivIcon, so its id must point to an image view.
    target.ivCastTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_cast_time_icon, "field 'ivCastTimeIcon'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCastTime = Utils.findRequiredViewAsType(source, R.id.tv_cast_time, "field 'tvCastTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectTeamDataAdapter.LineViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails the
    // check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivCastTimeIcon = null;
    target.tvDistance = null;
    target.tvCastTime = null;
    target.tvSpeed = null;
    target.cbxChoose = null;
  }
}
