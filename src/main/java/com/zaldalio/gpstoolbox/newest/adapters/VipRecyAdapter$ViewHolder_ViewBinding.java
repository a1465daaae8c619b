/*
 * Connects the eleven view fields of VipRecyAdapter.ViewHolder to the views in a plan row,
 * matching the ids on its @BindView annotations. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with the quoted field name when an id is absent or the
 * view has an unexpected type. unbind reverses the work by nulling every field and the target, and
 * a second call throws.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class VipRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; cleared by unbind so the binding no longer refers to it.
   */
  private VipRecyAdapter.ViewHolder target;

  public VipRecyAdapter$ViewHolder_ViewBinding(VipRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The source is the inflated item_vip row, so every id below must be present in that layout
    // for onCreateViewHolder to succeed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvFileCount = Utils.findRequiredViewAsType(source, R.id.tv_file_count, "field 'tvFileCount'", TextView.class);
    target.tvUnivalentLable = Utils.findRequiredViewAsType(source, R.id.tv_univalent_lable, "field 'tvUnivalentLable'", TextView.class);
    target.tvUnivalentLable1 = Utils.findRequiredViewAsType(source, R.id.tv_univalent_lable1, "field 'tvUnivalentLable1'", TextView.class);
    target.tvUnivalent = Utils.findRequiredViewAsType(source, R.id.tv_univalent, "field 'tvUnivalent'", TextView.class);
    target.tvUnivalentTime = Utils.findRequiredViewAsType(source, R.id.tv_univalent_time, "field 'tvUnivalentTime'", TextView.class);
    target.tvPay30day = Utils.findRequiredViewAsType(source, R.id.tv_pay_30day, "field 'tvPay30day'", TextView.class);
    target.tvFirstGiveDay = Utils.findRequiredViewAsType(source, R.id.tv_first_give_day, "field 'tvFirstGiveDay'", TextView.class);
    // The buy buttons are cast to Button here; handleItem later sets their enabled state,
    // visibility and click listeners.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.btnBuyByDay = Utils.findRequiredViewAsType(source, R.id.btn_buy_by_day, "field 'btnBuyByDay'", Button.class);
  }

  @Override
  public void unbind() {
    VipRecyAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields that the constructor set, cleared so the holder stops holding the
    // views.
    target.tvTitle = null;
    target.tvPoint = null;
    target.tvFileCount = null;
    target.tvUnivalentLable = null;
    target.tvUnivalentLable1 = null;
    target.tvUnivalent = null;
    target.tvUnivalentTime = null;
    target.tvPay30day = null;
    target.tvFirstGiveDay = null;
    target.btnBuy = null;
    target.btnBuyByDay = null;
  }
}
