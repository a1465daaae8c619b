/*
 * Binds the ten views of a line row in LocalDataRecyAdapter: icon, title, description, distance,
 * time, tvCastTime with its icon, speed, path and checkbox. All lookups happen in the constructor;
 * unbind clears every field and may run only once.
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
 * Binds the views of LocalDataRecyAdapter.LineViewHolder; every id is required.
 */
public class LocalDataRecyAdapter$LineViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, present only until unbind.
   */
  private LocalDataRecyAdapter.LineViewHolder target;

  /**
   * Runs on the main thread when the row holder is made.
   */
  @UiThread
  public LocalDataRecyAdapter$LineViewHolder_ViewBinding(final LocalDataRecyAdapter.LineViewHolder target, View source) {
    this.target = target;

    // Lookups go in this order; the first id that is missing or of the wrong class throws
    // IllegalStateException naming the field, leaving later fields unset.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCastTime = Utils.findRequiredViewAsType(source, R.id.tv_cast_time, "field 'tvCastTime'", TextView.class);
    // The only ImageView besides ivIcon; a TextView under this id would fail the type check.
    target.ivCastTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_cast_time_icon, "field 'ivCastTimeIcon'", ImageView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDataRecyAdapter.LineViewHolder target = this.target;
    // The second call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned above is released so the holder stops referencing the row's views.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvCastTime = null;
    target.ivCastTimeIcon = null;
    target.tvSpeed = null;
    target.tvPath = null;
    target.cbxChoose = null;

  }
}
