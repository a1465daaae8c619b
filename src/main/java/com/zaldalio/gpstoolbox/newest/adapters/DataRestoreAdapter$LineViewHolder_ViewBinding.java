/*
 * Binds the ten views of a line row in DataRestoreAdapter to its holder: text fields for title,
 * time, description, distance, type, speed and tvCastTime, plus a checkbox and two images. The
 * constructor does all the lookups at once; unbind releases them and can run only once.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of DataRestoreAdapter.LineViewHolder; every id is required.
 */
public class DataRestoreAdapter$LineViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only while bound; unbind sets it to null.
   */
  private DataRestoreAdapter.LineViewHolder target;

  @UiThread
  public DataRestoreAdapter$LineViewHolder_ViewBinding(final DataRestoreAdapter.LineViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both presence and type, so a layout change that drops any of
    // these ids, or swaps a view's class, fails here with IllegalStateException rather than later.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCastTime = Utils.findRequiredViewAsType(source, R.id.tv_cast_time, "field 'tvCastTime'", TextView.class);
    // This one must be an ImageView, unlike the TextView next to it, or the type check fails.
    target.ivCastTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_cast_time_icon, "field 'ivCastTimeIcon'", ImageView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Subclasses that override unbind must call it, as @CallSuper asks.
    DataRestoreAdapter.LineViewHolder target = this.target;
    // Throws IllegalStateException on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, in the same order.
    target.cbxChoose = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvDistance = null;
    target.tvType = null;
    target.tvCastTime = null;
    target.ivCastTimeIcon = null;
    target.tvSpeed = null;

  }
}
