/*
 * Gives typed access to seventeen child views of the balance_view layout under a RelativeLayout
 * root: eight TextViews, four RelativeLayouts, two LinearLayouts, and one each of ListView, Button
 * and ScrollView. inflate builds the tree without attaching it, adds it to parent on request, and
 * hands it to bind. bind resolves every child by ID in a fixed order. It either returns a fully
 * populated holder or throws an exception naming the first missing view. All fields are public,
 * final and non-null, and the private constructor sets each of them once.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class BalanceViewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is also the view bind searches, so every child below
   * lies somewhere in its subtree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final RelativeLayout bdCheck;

  @NonNull
  public final TextView bdText1;

  @NonNull
  public final RelativeLayout bdUsernamelayout;

  @NonNull
  public final ListView blistView;

  @NonNull
  public final Button bpBtnSubmit;

  @NonNull
  public final TextView btelephone;

  @NonNull
  public final TextView bvBalance;

  @NonNull
  public final RelativeLayout bvShowex;

  @NonNull
  public final TextView bvShowhide;

  @NonNull
  public final TextView bvUsername;

  @NonNull
  public final TextView bvgoodsName;

  @NonNull
  public final TextView bvmoney;

  @NonNull
  public final LinearLayout goodsInfo;

  @NonNull
  public final RelativeLayout goodsInfoBg;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so the only instances are those bind builds after every lookup has succeeded.
   * Arguments follow the same order as the lookups.
   */
  private BalanceViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView about,
      @NonNull RelativeLayout bdCheck, @NonNull TextView bdText1,
      @NonNull RelativeLayout bdUsernamelayout, @NonNull ListView blistView,
      @NonNull Button bpBtnSubmit, @NonNull TextView btelephone, @NonNull TextView bvBalance,
      @NonNull RelativeLayout bvShowex, @NonNull TextView bvShowhide,
      @NonNull TextView bvUsername, @NonNull TextView bvgoodsName, @NonNull TextView bvmoney,
      @NonNull LinearLayout goodsInfo, @NonNull RelativeLayout goodsInfoBg,
      @NonNull LinearLayout phoneLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.about = about;
    this.bdCheck = bdCheck;
    this.bdText1 = bdText1;
    this.bdUsernamelayout = bdUsernamelayout;
    this.blistView = blistView;
    this.bpBtnSubmit = bpBtnSubmit;
    this.btelephone = btelephone;
    this.bvBalance = bvBalance;
    this.bvShowex = bvShowex;
    this.bvShowhide = bvShowhide;
    this.bvUsername = bvUsername;
    this.bvgoodsName = bvgoodsName;
    this.bvmoney = bvmoney;
    this.goodsInfo = goodsInfo;
    this.goodsInfoBg = goodsInfoBg;
    this.phoneLayout = phoneLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself rather than parent, while parent still
    // provides the layout params. The view is attached by hand next, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // For example, if bd_text1 is absent but the rest exist, the block exits at that check with id
    // equal to R.id.bd_text1, so the exception names it. The fourteen later lookups never run, so
    // a second missing view shows up only once this one is restored.
    missingId: {
      id = R.id.about;
      // findViewById searches rootView and all its descendants and casts the result to the
      // declared type. A view with this ID of a different class throws ClassCastException rather
      // than breaking out.
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.bd_check;
      RelativeLayout bdCheck = rootView.findViewById(id);
      if (bdCheck == null) {
        break missingId;
      }

      id = R.id.bd_text1;
      TextView bdText1 = rootView.findViewById(id);
      if (bdText1 == null) {
        break missingId;
      }

      id = R.id.bd_usernamelayout;
      RelativeLayout bdUsernamelayout = rootView.findViewById(id);
      if (bdUsernamelayout == null) {
        break missingId;
      }

      id = R.id.blistView;
      ListView blistView = rootView.findViewById(id);
      if (blistView == null) {
        break missingId;
      }

      id = R.id.bp_btn_submit;
      Button bpBtnSubmit = rootView.findViewById(id);
      if (bpBtnSubmit == null) {
        break missingId;
      }

      id = R.id.btelephone;
      TextView btelephone = rootView.findViewById(id);
      if (btelephone == null) {
        break missingId;
      }

      id = R.id.bv_balance;
      TextView bvBalance = rootView.findViewById(id);
      if (bvBalance == null) {
        break missingId;
      }

      id = R.id.bv_showex;
      RelativeLayout bvShowex = rootView.findViewById(id);
      if (bvShowex == null) {
        break missingId;
      }

      id = R.id.bv_showhide;
      TextView bvShowhide = rootView.findViewById(id);
      if (bvShowhide == null) {
        break missingId;
      }

      id = R.id.bv_username;
      TextView bvUsername = rootView.findViewById(id);
      if (bvUsername == null) {
        break missingId;
      }

      id = R.id.bvgoodsName;
      TextView bvgoodsName = rootView.findViewById(id);
      if (bvgoodsName == null) {
        break missingId;
      }

      id = R.id.bvmoney;
      TextView bvmoney = rootView.findViewById(id);
      if (bvmoney == null) {
        break missingId;
      }

      id = R.id.goods_info;
      LinearLayout goodsInfo = rootView.findViewById(id);
      if (goodsInfo == null) {
        break missingId;
      }

      id = R.id.goods_info_bg;
      RelativeLayout goodsInfoBg = rootView.findViewById(id);
      if (goodsInfoBg == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the layout
      // root to be a RelativeLayout.
      return new BalanceViewBinding((RelativeLayout) rootView, about, bdCheck, bdText1,
          bdUsernamelayout, blistView, bpBtnSubmit, btelephone, bvBalance, bvShowex, bvShowhide,
          bvUsername, bvgoodsName, bvmoney, goodsInfo, goodsInfoBg, phoneLayout, scrollView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
