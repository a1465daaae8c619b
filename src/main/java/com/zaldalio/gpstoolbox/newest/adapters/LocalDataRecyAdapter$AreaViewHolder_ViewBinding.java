/*
 * Stores the eight views of an area row in LocalDataRecyAdapter into its holder: icon, title,
 * description, distance, time, area, path and a checkbox. The constructor finds them all by id,
 * and unbind nulls them again exactly once.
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
 * Binds the views of LocalDataRecyAdapter.AreaViewHolder; every id is required.
 */
public class LocalDataRecyAdapter$AreaViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind; null afterwards.
   */
  private LocalDataRecyAdapter.AreaViewHolder target;

  /**
   * Built on the main thread, with source being the row view that holds all the ids.
   */
  @UiThread
  public LocalDataRecyAdapter$AreaViewHolder_ViewBinding(final LocalDataRecyAdapter.AreaViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException that names the field,
    // and the lookups after it are skipped.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    // The checkbox is looked up last here, so a layout without it still gets every text view
    // assigned before the failure.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDataRecyAdapter.AreaViewHolder target = this.target;
    // A repeated unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be freed while the holder object itself lives on.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvArea = null;
    target.tvPath = null;
    target.cbxChoose = null;

  }
}
