/*
 * Wraps the item_vip layout, a ConstraintLayout root with two buttons and nine text views, holding
 * one reference per child. Either inflate overload ends in bind, which can also be called directly
 * on an existing root. bind checks the eleven ids in a fixed order and throws NullPointerException
 * naming the first absent id, so a returned holder has every field set. It shares its ids and
 * fields with ItemVip0Binding but inflates a different layout, and as a separate type it cannot be
 * passed where that holder is expected.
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
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnBuyByDay;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvFirstGiveDay;

  @NonNull
  public final TextView tvPay30day;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnivalent;

  @NonNull
  public final TextView tvUnivalentLable;

  @NonNull
  public final TextView tvUnivalentLable1;

  @NonNull
  public final TextView tvUnivalentTime;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnBuyByDay, @NonNull TextView tvFileCount,
      @NonNull TextView tvFirstGiveDay, @NonNull TextView tvPay30day, @NonNull TextView tvPoint,
      @NonNull TextView tvTitle, @NonNull TextView tvUnivalent, @NonNull TextView tvUnivalentLable,
      @NonNull TextView tvUnivalentLable1, @NonNull TextView tvUnivalentTime) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnBuyByDay = btnBuyByDay;
    this.tvFileCount = tvFileCount;
    this.tvFirstGiveDay = tvFirstGiveDay;
    this.tvPay30day = tvPay30day;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
    this.tvUnivalent = tvUnivalent;
    this.tvUnivalentLable = tvUnivalentLable;
    this.tvUnivalentLable1 = tvUnivalentLable1;
    this.tvUnivalentTime = tvUnivalentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is detached and lacks container layout params
    // until added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_buy_by_day;
      Button btnBuyByDay = rootView.findViewById(id);
      if (btnBuyByDay == null) {
        break missingId;
      }

      id = R.id.tv_file_count;
      TextView tvFileCount = rootView.findViewById(id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = R.id.tv_first_give_day;
      TextView tvFirstGiveDay = rootView.findViewById(id);
      if (tvFirstGiveDay == null) {
        break missingId;
      }

      // If tv_pay_30day is absent, the break leaves id equal to R.id.tv_pay_30day, and the lookups
      // after it never run.
      id = R.id.tv_pay_30day;
      TextView tvPay30day = rootView.findViewById(id);
      if (tvPay30day == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_univalent;
      TextView tvUnivalent = rootView.findViewById(id);
      if (tvUnivalent == null) {
        break missingId;
      }

      id = R.id.tv_univalent_lable;
      TextView tvUnivalentLable = rootView.findViewById(id);
      if (tvUnivalentLable == null) {
        break missingId;
      }

      id = R.id.tv_univalent_lable1;
      TextView tvUnivalentLable1 = rootView.findViewById(id);
      if (tvUnivalentLable1 == null) {
        break missingId;
      }

      id = R.id.tv_univalent_time;
      TextView tvUnivalentTime = rootView.findViewById(id);
      if (tvUnivalentTime == null) {
        break missingId;
      }

      // bind must get the layout's own root; any other view type fails this cast with
      // ClassCastException.
      return new ItemVipBinding((ConstraintLayout) rootView, btnBuy, btnBuyByDay, tvFileCount,
          tvFirstGiveDay, tvPay30day, tvPoint, tvTitle, tvUnivalent, tvUnivalentLable,
          tvUnivalentLable1, tvUnivalentTime);
    }
    // Runs only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
