/*
 * Binds the nine views of a point row in LocalDataRecyAdapter: icon, title, description, location,
 * time, two images, path and checkbox. The constructor stores them in the holder; unbind releases
 * them and rejects a second call.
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
 * Binds the views of LocalDataRecyAdapter.PointViewHolder; every id is required.
 */
public class LocalDataRecyAdapter$PointViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; non-null means the views are still bound.
   */
  private LocalDataRecyAdapter.PointViewHolder target;

  /**
   * Called on the main thread with the row view as source.
   */
  @UiThread
  public LocalDataRecyAdapter$PointViewHolder_ViewBinding(final LocalDataRecyAdapter.PointViewHolder target, View source) {
    this.target = target;

    // A missing id or the wrong view class makes that lookup throw IllegalStateException, and the
    // fields looked up before it stay set.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHaveImgs = Utils.findRequiredViewAsType(source, R.id.iv_have_imgs, "field 'ivHaveImgs'", ImageView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
    // The field and id names are used as spelled; both must match the holder and the layout.
    target.ivFavoriteCion = Utils.findRequiredViewAsType(source, R.id.iv_favorite_cion, "field 'ivFavoriteCion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDataRecyAdapter.PointViewHolder target = this.target;
    // Stops a second unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nine fields are cleared so the row views can be freed independently of the holder.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.ivHaveImgs = null;
    target.tvPath = null;
    target.cbxChoose = null;
    target.ivFavoriteCion = null;

  }
}
