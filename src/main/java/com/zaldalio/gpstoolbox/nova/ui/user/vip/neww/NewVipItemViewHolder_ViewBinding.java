/*
 * The constructor takes one item view and fills nine fields of the holder, two ImageViews and
 * seven TextViews, each found by id and cast to its widget type. unbind() nulls all nine once and
 * throws on a second call.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip.neww;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds NewVipItemViewHolder's views; unbind() undoes it.
 */
public class NewVipItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Read only by unbind().
   */
  private NewVipItemViewHolder target;

  /**
   * The lookups run in the order shown. The first id that is missing or of another type throws and
   * leaves all later fields unset, so a layout edit must keep every id listed here.
   */
  public NewVipItemViewHolder_ViewBinding(final NewVipItemViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivNotAd = Utils.findRequiredViewAsType(source, R.id.iv_not_ad, "field 'ivNotAd'", ImageView.class);
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipActivity = Utils.findRequiredViewAsType(source, R.id.tv_vip_activity, "field 'tvVipActivity'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
  }

  @Override
  public void unbind() {
    NewVipItemViewHolder target = this.target;
    // Clearing target here is what makes a repeated unbind() throw rather than repeat the nulling
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivNotAd = null;
    target.tvVipDesc = null;
    target.tvExperience = null;
    target.tvVipName = null;
    target.tvVipActivity = null;
    target.tvAmountValue = null;
    target.tvSeason = null;
    target.tvOperation = null;
  }
}
