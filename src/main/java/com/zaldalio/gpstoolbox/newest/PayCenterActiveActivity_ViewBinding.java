/*
 * Connects the views of the pay center activity's layout to its fields and routes their clicks to
 * its handlers, then releases both again. The constructor looks up each view by resource id under
 * the source view and casts it to the field's type; ButterKnife fails the lookup if a view is
 * absent or of another type. Four clickable views get debouncing listeners: the back image and the
 * create-order button call onViewClicked, while the time reduce and add views call onViewClicked1.
 * Those four views are also kept in this binding's own fields so unbind can detach their
 * listeners. Call unbind once after construction; a second call throws.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class PayCenterActiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PayCenterActiveActivity target;

  /**
   * Back image view, kept only so unbind can remove the listener set on it.
   */
  private View view7f090527;

  /**
   * Create-order button, kept only so unbind can remove its listener.
   */
  private View view7f090128;

  /**
   * Time reduce view, kept only so unbind can remove its listener.
   */
  private View view7f090c5a;

  /**
   * Time add view, kept only so unbind can remove its listener.
   */
  private View view7f090c58;

  public PayCenterActiveActivity_ViewBinding(PayCenterActiveActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PayCenterActiveActivity_ViewBinding(final PayCenterActiveActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // Clickable views are found untyped first, because the same view is both cast into the field
    // and stored for listener removal; the message names the field and the method so a lookup
    // failure points at both.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    view7f090527 = view;
    // Debouncing drops rapid repeated taps, so one press cannot run the back handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // Bound as a plain View with no cast, so any view type works for this id.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.tvGoodsLable = Utils.findRequiredViewAsType(source, R.id.tv_goods_lable, "field 'tvGoodsLable'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvGoodsTimeLable = Utils.findRequiredViewAsType(source, R.id.tv_time_lable, "field 'tvGoodsTimeLable'", TextView.class);
    target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvGoodsTime'", TextView.class);
    target.tvAmountLable = Utils.findRequiredViewAsType(source, R.id.tv_amount_lable, "field 'tvAmountLable'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPayWayLable = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_lable, "field 'tvPayWayLable'", TextView.class);
    target.rcylPayWays = Utils.findRequiredViewAsType(source, R.id.rcyl_pay_ways, "field 'rcylPayWays'", RecyclerView.class);
    // Same find, cast and store pattern as the back view; this button shares the onViewClicked
    // handler, which gets the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.btn_create_order_and_pay, "field 'btnCreateOrderAndPay' and method 'onViewClicked'");
    target.btnCreateOrderAndPay = Utils.castView(view, R.id.btn_create_order_and_pay, "field 'btnCreateOrderAndPay'", Button.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnivalentLable = Utils.findRequiredViewAsType(source, R.id.tv_univalent_lable, "field 'tvUnivalentLable'", TextView.class);
    target.tvUnivalent = Utils.findRequiredViewAsType(source, R.id.tv_univalent, "field 'tvUnivalent'", TextView.class);
    target.tvAmountLable1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_lable1, "field 'tvAmountLable1'", TextView.class);
    target.clTopBar = Utils.findRequiredViewAsType(source, R.id.cl_top_bar, "field 'clTopBar'", ConstraintLayout.class);
    target.tvUnivalentLable1 = Utils.findRequiredViewAsType(source, R.id.tv_univalent_lable1, "field 'tvUnivalentLable1'", TextView.class);
    target.tvDiscountAmountLable = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_lable, "field 'tvDiscountAmountLable'", TextView.class);
    target.tvDiscountAmountLable1 = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount_lable1, "field 'tvDiscountAmountLable1'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    // Reduce and add both feed onViewClicked1 and pass the view that fired, so that handler
    // receives both and must tell them apart itself.
    view = Utils.findRequiredView(source, R.id.tv_time_reduce, "field 'tvTimeReduce' and method 'onViewClicked1'");
    target.tvTimeReduce = Utils.castView(view, R.id.tv_time_reduce, "field 'tvTimeReduce'", TextView.class);
    view7f090c5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_add, "field 'tvTimeAdd' and method 'onViewClicked1'");
    target.tvTimeAdd = Utils.castView(view, R.id.tv_time_add, "field 'tvTimeAdd'", TextView.class);
    view7f090c58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The last two bars are plain lookups with no listener, so unbind only nulls their fields.
    target.clBuyTimeBar = Utils.findRequiredViewAsType(source, R.id.cl_buy_time_bar, "field 'clBuyTimeBar'", ConstraintLayout.class);
    target.clDiscountBar = Utils.findRequiredViewAsType(source, R.id.cl_discount_bar, "field 'clDiscountBar'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PayCenterActiveActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so this binding no longer references the activity even
    // while the rest of the clearing runs.
    this.target = null;

    // Nulls every bound field so the activity stops holding views once their layout is gone.
    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.tvGoodsLable = null;
    target.tvGoods = null;
    target.tvGoodsTimeLable = null;
    target.tvGoodsTime = null;
    target.tvAmountLable = null;
    target.tvAmount = null;
    target.tvPayWayLable = null;
    target.rcylPayWays = null;
    target.btnCreateOrderAndPay = null;
    target.tvUnivalentLable = null;
    target.tvUnivalent = null;
    target.tvAmountLable1 = null;
    target.clTopBar = null;
    target.tvUnivalentLable1 = null;
    target.tvDiscountAmountLable = null;
    target.tvDiscountAmountLable1 = null;
    target.tvDiscountAmount = null;
    target.tvTimeReduce = null;
    target.tvTimeAdd = null;
    target.clBuyTimeBar = null;
    target.clDiscountBar = null;

    // The anonymous listeners capture target, so removing them cuts the link from each view back
    // to the activity; the stored views are then dropped too.
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090c5a.setOnClickListener(null);
    view7f090c5a = null;
    view7f090c58.setOnClickListener(null);
    view7f090c58 = null;
  }
}
