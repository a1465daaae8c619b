/*
 * Connects the activity_pay_center layout to typed fields. These are a button, three nested
 * ConstraintLayouts, a RecyclerView, a status-bar binding and sixteen TextViews. inflate creates
 * the view tree and passes its root to bind. bind runs twenty-two lookups in alphabetical order of
 * id name, casts each view, wraps status_bar in a LayoutStatusBarBinding, and hands everything to
 * the private constructor. If any lookup comes back empty, bind throws a NullPointerException for
 * that id, so a returned instance never holds a null view and callers can use every field
 * directly.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityPayCenterBinding implements ViewBinding {
  /**
   * The root given to bind, held as a ConstraintLayout and returned by getRoot so the caller can
   * attach or display the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateOrderAndPay;

  /**
   * These ConstraintLayouts sit inside the root, but bind finds them with the same findViewById
   * search of the whole subtree, so how deeply they are nested does not matter.
   */
  @NonNull
  public final ConstraintLayout clBuyTimeBar;

  @NonNull
  public final ConstraintLayout clDiscountBar;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final RecyclerView rcylPayWays;

  /**
   * Holds the nested binding made from the status_bar view rather than the view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TextView tvAmount;

  /**
   * The Lable and Lable1 fields are separate views with distinct ids; each must exist in the
   * layout on its own, and mixing up two of them would bind the wrong TextView without any error.
   */
  @NonNull
  public final TextView tvAmountLable;

  @NonNull
  public final TextView tvAmountLable1;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountAmountLable;

  @NonNull
  public final TextView tvDiscountAmountLable1;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoodsLable;

  @NonNull
  public final TextView tvPayWayLable;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAdd;

  @NonNull
  public final TextView tvTimeLable;

  @NonNull
  public final TextView tvTimeReduce;

  @NonNull
  public final TextView tvUnivalent;

  @NonNull
  public final TextView tvUnivalentLable;

  @NonNull
  public final TextView tvUnivalentLable1;

  /**
   * Called only from bind after all twenty-two lookups succeed, so the non-null annotations hold
   * for every argument; its parameter order must match the argument order in bind's return
   * statement.
   */
  private ActivityPayCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateOrderAndPay, @NonNull ConstraintLayout clBuyTimeBar,
      @NonNull ConstraintLayout clDiscountBar, @NonNull ConstraintLayout clTopBar,
      @NonNull RecyclerView rcylPayWays, @NonNull LayoutStatusBarBinding statusBar,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLable, @NonNull TextView tvAmountLable1,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountAmountLable,
      @NonNull TextView tvDiscountAmountLable1, @NonNull TextView tvGoods,
      @NonNull TextView tvGoodsLable, @NonNull TextView tvPayWayLable, @NonNull TextView tvTime,
      @NonNull TextView tvTimeAdd, @NonNull TextView tvTimeLable, @NonNull TextView tvTimeReduce,
      @NonNull TextView tvUnivalent, @NonNull TextView tvUnivalentLable,
      @NonNull TextView tvUnivalentLable1) {
    this.rootView = rootView;
    this.btnCreateOrderAndPay = btnCreateOrderAndPay;
    this.clBuyTimeBar = clBuyTimeBar;
    this.clDiscountBar = clDiscountBar;
    this.clTopBar = clTopBar;
    this.rcylPayWays = rcylPayWays;
    this.statusBar = statusBar;
    this.tvAmount = tvAmount;
    this.tvAmountLable = tvAmountLable;
    this.tvAmountLable1 = tvAmountLable1;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountAmountLable = tvDiscountAmountLable;
    this.tvDiscountAmountLable1 = tvDiscountAmountLable1;
    this.tvGoods = tvGoods;
    this.tvGoodsLable = tvGoodsLable;
    this.tvPayWayLable = tvPayWayLable;
    this.tvTime = tvTime;
    this.tvTimeAdd = tvTimeAdd;
    this.tvTimeLable = tvTimeLable;
    this.tvTimeReduce = tvTimeReduce;
    this.tvUnivalent = tvUnivalent;
    this.tvUnivalentLable = tvUnivalentLable;
    this.tvUnivalentLable1 = tvUnivalentLable1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for placing getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root rather than parent, while
    // a non-null parent still provides layout params. Attaching by hand afterwards keeps bind's
    // input the same. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCenterBinding bind(@NonNull View rootView) {
    // Before each lookup its id is stored here, so when a check fails the break carries that id to
    // the throw below. The lookups run in alphabetical order of id name, and that order decides
    // which id is reported.
    int id;
    missingId: {
      id = R.id.btn_create_order_and_pay;
      Button btnCreateOrderAndPay = (Button) rootView.findViewById(id);
      if (btnCreateOrderAndPay == null) {
        break missingId;
      }

      id = R.id.cl_buy_time_bar;
      ConstraintLayout clBuyTimeBar = (ConstraintLayout) rootView.findViewById(id);
      if (clBuyTimeBar == null) {
        break missingId;
      }

      id = R.id.cl_discount_bar;
      ConstraintLayout clDiscountBar = (ConstraintLayout) rootView.findViewById(id);
      if (clDiscountBar == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = (ConstraintLayout) rootView.findViewById(id);
      if (clTopBar == null) {
        break missingId;
      }

      // A view found under an expected id but of a different class makes its cast throw a
      // ClassCastException instead of the missing-view exception.
      id = R.id.rcyl_pay_ways;
      RecyclerView rcylPayWays = (RecyclerView) rootView.findViewById(id);
      if (rcylPayWays == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The nested bind runs after its null check, but before any tv_ lookup, so its exception, if
      // it throws, comes before a missing TextView could be reported.
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_lable;
      TextView tvAmountLable = (TextView) rootView.findViewById(id);
      if (tvAmountLable == null) {
        break missingId;
      }

      id = R.id.tv_amount_lable1;
      TextView tvAmountLable1 = (TextView) rootView.findViewById(id);
      if (tvAmountLable1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = (TextView) rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount_lable;
      TextView tvDiscountAmountLable = (TextView) rootView.findViewById(id);
      if (tvDiscountAmountLable == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount_lable1;
      TextView tvDiscountAmountLable1 = (TextView) rootView.findViewById(id);
      if (tvDiscountAmountLable1 == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = (TextView) rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_lable;
      TextView tvGoodsLable = (TextView) rootView.findViewById(id);
      if (tvGoodsLable == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_lable;
      TextView tvPayWayLable = (TextView) rootView.findViewById(id);
      if (tvPayWayLable == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // For example, if tv_time_add is missing, the fifteen lookups before it succeeded and the
      // status binding was built; id now holds R.id.tv_time_add and that is the name in the
      // message.
      id = R.id.tv_time_add;
      TextView tvTimeAdd = (TextView) rootView.findViewById(id);
      if (tvTimeAdd == null) {
        break missingId;
      }

      id = R.id.tv_time_lable;
      TextView tvTimeLable = (TextView) rootView.findViewById(id);
      if (tvTimeLable == null) {
        break missingId;
      }

      id = R.id.tv_time_reduce;
      TextView tvTimeReduce = (TextView) rootView.findViewById(id);
      if (tvTimeReduce == null) {
        break missingId;
      }

      id = R.id.tv_univalent;
      TextView tvUnivalent = (TextView) rootView.findViewById(id);
      if (tvUnivalent == null) {
        break missingId;
      }

      id = R.id.tv_univalent_lable;
      TextView tvUnivalentLable = (TextView) rootView.findViewById(id);
      if (tvUnivalentLable == null) {
        break missingId;
      }

      id = R.id.tv_univalent_lable1;
      TextView tvUnivalentLable1 = (TextView) rootView.findViewById(id);
      if (tvUnivalentLable1 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type makes this cast throw a
      // ClassCastException after all children were found.
      return new ActivityPayCenterBinding((ConstraintLayout) rootView, btnCreateOrderAndPay,
          clBuyTimeBar, clDiscountBar, clTopBar, rcylPayWays, binding_statusBar, tvAmount,
          tvAmountLable, tvAmountLable1, tvDiscountAmount, tvDiscountAmountLable,
          tvDiscountAmountLable1, tvGoods, tvGoodsLable, tvPayWayLable, tvTime, tvTimeAdd,
          tvTimeLable, tvTimeReduce, tvUnivalent, tvUnivalentLable, tvUnivalentLable1);
    }
    // The name comes out as package:type/name, for example "com.zaldalio.gpstoolbox:id/tv_time".
    // Only the first missing view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
