/*
 * Fills PayCenterActivity's view fields from views found by id under a source view, and routes
 * clicks on four of them to the activity, with unbind undoing both. Lookups run in order in the
 * constructor; ButterKnife's Utils.findRequiredView fails with an exception when an id is missing,
 * and the quoted description names the field in that message. The back button and the create-order
 * button call onViewClicked, while the time-reduce and time-add views call onViewClicked1. Each
 * view that gets a listener is also kept in a private field so that unbind can detach it later,
 * and unbind may run only once per binding.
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

public class PayCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  private PayCenterActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener; the next three fields do the same
   * for the other clickable views.
   */
  private View view2131296462;

  private View view2131296353;

  private View view2131296960;

  private View view2131296958;

  public PayCenterActivity_ViewBinding(PayCenterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PayCenterActivity_ViewBinding(final PayCenterActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a typed field and a click listener.
    View view;
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // Finding and casting happen as separate steps because the untyped view is also needed for the
    // listener; the description mentions both the field and the method, so an error for a missing
    // view names both.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    view2131296462 = view;
    // The debouncing listener from ButterKnife drops a repeat click that arrives before the
    // previous one has been handled, so quick double taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // Bound as a plain View, so no type cast is checked.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.tvGoodsLable = Utils.findRequiredViewAsType(source, R.id.tv_goods_lable, "field 'tvGoodsLable'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvGoodsTimeLable = Utils.findRequiredViewAsType(source, R.id.tv_time_lable, "field 'tvGoodsTimeLable'", TextView.class);
    target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvGoodsTime'", TextView.class);
    target.tvAmountLable = Utils.findRequiredViewAsType(source, R.id.tv_amount_lable, "field 'tvAmountLable'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPayWayLable = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_lable, "field 'tvPayWayLable'", TextView.class);
    target.rcylPayWays = Utils.findRequiredViewAsType(source, R.id.rcyl_pay_ways, "field 'rcylPayWays'", RecyclerView.class);
    // The create-order button shares onViewClicked with the back button, so that handler must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_create_order_and_pay, "field 'btnCreateOrderAndPay' and method 'onViewClicked'");
    target.btnCreateOrderAndPay = Utils.castView(view, R.id.btn_create_order_and_pay, "field 'btnCreateOrderAndPay'", Button.class);
    view2131296353 = view;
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
    // The reduce and add views both go to onViewClicked1, which likewise has to branch on the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.tv_time_reduce, "field 'tvTimeReduce' and method 'onViewClicked1'");
    target.tvTimeReduce = Utils.castView(view, R.id.tv_time_reduce, "field 'tvTimeReduce'", TextView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_add, "field 'tvTimeAdd' and method 'onViewClicked1'");
    target.tvTimeAdd = Utils.castView(view, R.id.tv_time_add, "field 'tvTimeAdd'", TextView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.clBuyTimeBar = Utils.findRequiredViewAsType(source, R.id.cl_buy_time_bar, "field 'clBuyTimeBar'", ConstraintLayout.class);
    target.clDiscountBar = Utils.findRequiredViewAsType(source, R.id.cl_discount_bar, "field 'clDiscountBar'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PayCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target is cleared
    // below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to its views after
    // unbinding.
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

    // The anonymous listeners capture the target, so they are detached from each view before the
    // stored references are dropped.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
