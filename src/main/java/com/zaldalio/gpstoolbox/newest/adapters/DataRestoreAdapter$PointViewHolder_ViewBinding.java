/*
 * Binds the nine views of a point row in DataRestoreAdapter: checkbox, icon, title, location,
 * time, description, type and two images. The constructor looks them up by id and stores them in
 * the holder; unbind nulls them and refuses a second call.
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
 * Binds the views of DataRestoreAdapter.PointViewHolder; every id is required.
 */
public class DataRestoreAdapter$PointViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private DataRestoreAdapter.PointViewHolder target;

  /**
   * Expected to run on the main thread as the holder is built.
   */
  @UiThread
  public DataRestoreAdapter$PointViewHolder_ViewBinding(final DataRestoreAdapter.PointViewHolder target, View source) {
    this.target = target;

    // The first failing lookup throws IllegalStateException with the quoted field name; the views
    // found before it stay assigned.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The field and id names are used exactly as spelled here; renaming either must be matched in
    // the holder and layout.
    target.ivFavoriteCion = Utils.findRequiredViewAsType(source, R.id.iv_favorite_cion, "field 'ivFavoriteCion'", ImageView.class);
    target.ivHaveImgs = Utils.findRequiredViewAsType(source, R.id.iv_have_imgs, "field 'ivHaveImgs'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRestoreAdapter.PointViewHolder target = this.target;
    // Guards against clearing twice: the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view lets the row views be freed even while the holder object survives.
    target.cbxChoose = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.ivFavoriteCion = null;
    target.ivHaveImgs = null;
    target.tvType = null;

  }
}
