/*
 * Fills thirteen view fields of the cloud data row holder from one item view and nulls each of
 * them in unbind(). It binds the same ids as the local data row holder plus iv_lock, so renaming
 * one of the shared ids means editing both bindings. No listeners are attached, so unbind() only
 * clears fields and may run once.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds CloudDataListItemViewHolder's views; unbind() undoes it.
 */
public class CloudDataListItemViewHolder_ViewBinding implements Unbinder {
  private CloudDataListItemViewHolder target;

  public CloudDataListItemViewHolder_ViewBinding(final CloudDataListItemViewHolder target, View source) {
    this.target = target;

    // Each lookup stops the whole bind with an error naming the field if its id is missing from
    // the item layout or holds another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCastTime = Utils.findRequiredViewAsType(source, R.id.tv_cast_time, "field 'tvCastTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivCastTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_cast_time_icon, "field 'ivCastTimeIcon'", ImageView.class);
    // iv_lock is the one view this row has and the local row lacks.
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tv_file_count, "field 'tvFileCount'", TextView.class);
    target.ivHaveImgs = Utils.findRequiredViewAsType(source, R.id.iv_have_imgs, "field 'ivHaveImgs'", ImageView.class);
    // Must stay a CheckBox in the layout, since the cast here is checked at bind time.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CloudDataListItemViewHolder target = this.target;
    // The check comes before any clearing, so a second call throws instead of running the nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tvArea = null;
    target.tvCastTime = null;
    target.tvSpeed = null;
    target.tvDistance = null;
    target.ivIcon = null;
    target.ivCastTimeIcon = null;
    target.ivLock = null;
    target.tvFileCount = null;
    target.ivHaveImgs = null;
    target.cbxChoose = null;
  }
}
