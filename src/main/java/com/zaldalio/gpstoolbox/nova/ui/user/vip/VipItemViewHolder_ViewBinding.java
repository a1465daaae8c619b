/*
 * Connects a VipItemViewHolder to the views in its row layout by looking up each required id and
 * assigning the typed view to the matching field. unbind releases those references and may be
 * called only once per binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class VipItemViewHolder_ViewBinding implements Unbinder {
  private VipItemViewHolder target;

  public VipItemViewHolder_ViewBinding(VipItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain every one of these ids with a compatible
    // view type, or binding fails.
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
    target.tvVipActivity = Utils.findRequiredViewAsType(source, R.id.tv_vip_activity, "field 'tvVipActivity'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.ivNotAd = Utils.findRequiredViewAsType(source, R.id.iv_not_ad, "field 'ivNotAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the target reference has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipName = null;
    target.tvVipDesc = null;
    target.tvVipActivity = null;
    target.tvOperation = null;
    target.tvExperience = null;
    target.tvAmountValue = null;
    target.ivNotAd = null;
  }
}
