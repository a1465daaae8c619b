/*
 * Maps the fragment_order_confirm layout onto thirty typed final fields: three nested
 * ConstraintLayouts, four image views, a RadioGroup with two RadioButtons, a TitleView, eighteen
 * TextViews and a plain View. Both inflate overloads produce a tree from that layout and finish in
 * bind, while bind alone can wrap a tree inflated elsewhere. bind checks the ids one by one and
 * throws NullPointerException for the first absent one. It calls the private constructor only when
 * all thirty are found. getRoot returns the top ConstraintLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentOrderConfirmBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout. It is not one of the thirty
   * looked-up views; it is the tree they are searched in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clAddress, clBottom and clInfo are ConstraintLayouts found under the root by id, separate from
   * the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view with id iv_avatar
   * must be that class or a subclass, not just any ImageView.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivThumb;

  /**
   * The two RadioButtons and rgPay are each found by id on their own; bind does not check that the
   * buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWeixin;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFavorable;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvMallName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTitleFavorable;

  @NonNull
  public final TextView tvTitleFreight;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPrice2;

  /**
   * Declared as a plain View, so whatever widget carries id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private FragmentOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clInfo, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivLocation, @NonNull ImageView ivRight, @NonNull ImageView ivThumb,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWeixin, @NonNull RadioGroup rgPay,
      @NonNull TitleView titleView, @NonNull TextView tvCity, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvFavorable, @NonNull TextView tvFreight,
      @NonNull TextView tvMallName, @NonNull TextView tvName, @NonNull TextView tvPay,
      @NonNull TextView tvPhone, @NonNull TextView tvPrice, @NonNull TextView tvStreet,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc, @NonNull TextView tvTitleFavorable,
      @NonNull TextView tvTitleFreight, @NonNull TextView tvTitleTotal,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalPrice2, @NonNull View vLine) {
    // Only references are stored; the views themselves are not touched.
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clBottom = clBottom;
    this.clInfo = clInfo;
    this.ivAvatar = ivAvatar;
    this.ivLocation = ivLocation;
    this.ivRight = ivRight;
    this.ivThumb = ivThumb;
    this.rbAlipay = rbAlipay;
    this.rbWeixin = rbWeixin;
    this.rgPay = rgPay;
    this.titleView = titleView;
    this.tvCity = tvCity;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvFavorable = tvFavorable;
    this.tvFreight = tvFreight;
    this.tvMallName = tvMallName;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvStreet = tvStreet;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTitleFavorable = tvTitleFavorable;
    this.tvTitleFreight = tvTitleFreight;
    this.tvTitleTotal = tvTitleTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPrice2 = tvTotalPrice2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attach false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Attach is false so the
    // returned view is the layout root, not parent, which bind needs for its ConstraintLayout
    // cast.
    View root = inflater.inflate(R.layout.fragment_order_confirm, parent, false);
    // Attaching happens here instead, and it needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // Thirty lookups follow. Each break skips straight to the throw, and the return at the end of
    // the block runs only if none broke.
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = rootView.findViewById(id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_weixin;
      RadioButton rbWeixin = rootView.findViewById(id);
      if (rbWeixin == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      RadioGroup rgPay = rootView.findViewById(id);
      if (rgPay == null) {
        break missingId;
      }

      // Other layouts use the id name title_view too. findViewById searches only rootView and its
      // descendants, so the match comes from this tree.
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_favorable;
      TextView tvFavorable = rootView.findViewById(id);
      if (tvFavorable == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_mall_name;
      TextView tvMallName = rootView.findViewById(id);
      if (tvMallName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = rootView.findViewById(id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = rootView.findViewById(id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_favorable;
      TextView tvTitleFavorable = rootView.findViewById(id);
      if (tvTitleFavorable == null) {
        break missingId;
      }

      id = R.id.tv_title_freight;
      TextView tvTitleFreight = rootView.findViewById(id);
      if (tvTitleFreight == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      TextView tvTitleTotal = rootView.findViewById(id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // tv_total_price2 and tv_total_price are distinct ids, each checked separately, so both
      // views must be in the layout.
      id = R.id.tv_total_price2;
      TextView tvTotalPrice2 = rootView.findViewById(id);
      if (tvTotalPrice2 == null) {
        break missingId;
      }

      // Because it comes last, v_line is reported only when all twenty-nine earlier views were
      // found.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. A tree with another root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentOrderConfirmBinding((ConstraintLayout) rootView, clAddress, clBottom,
          clInfo, ivAvatar, ivLocation, ivRight, ivThumb, rbAlipay, rbWeixin, rgPay, titleView,
          tvCity, tvCount, tvDesc, tvFavorable, tvFreight, tvMallName, tvName, tvPay, tvPhone,
          tvPrice, tvStreet, tvTitle, tvTitleDesc, tvTitleFavorable, tvTitleFreight, tvTitleTotal,
          tvTotalPrice, tvTotalPrice2, vLine);
    }
    // The message carries the resource's full name, such as package:id/tv_price when tv_price is
    // the first view missing, rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
