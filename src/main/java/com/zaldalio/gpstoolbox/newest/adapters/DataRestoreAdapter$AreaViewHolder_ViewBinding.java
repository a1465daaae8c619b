/*
 * Looks up the seven views of an area row of DataRestoreAdapter and stores them in the holder's
 * fields; unbind clears those fields again. This object keeps the holder until unbind runs, and
 * unbind may run only once.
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
 * Binds the views of DataRestoreAdapter.AreaViewHolder; every id is required.
 */
public class DataRestoreAdapter$AreaViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that is already
   * cleared.
   */
  private DataRestoreAdapter.AreaViewHolder target;

  /**
   * Meant to be built on the main thread, once the row view exists.
   */
  @UiThread
  public DataRestoreAdapter$AreaViewHolder_ViewBinding(final DataRestoreAdapter.AreaViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type; fields assigned before a failing lookup keep their views.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRestoreAdapter.AreaViewHolder target = this.target;
    // A second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer keeps the row's views alive.
    target.cbxChoose = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.tvArea = null;
    target.tvDistance = null;

  }
}
