/*
 * Binds header_user_info_layout, whose CardView root holds twenty named views: a ConstraintLayout,
 * a CircleTextImage, five ImageViews, three LinearLayouts and ten TextViews. The inflate overloads
 * create the tree and pass it to bind. bind checks the IDs one by one in a fixed order, and any
 * absent ID stops binding with a NullPointerException naming it. Only bind calls the private
 * constructor, so every field of a returned binding is set and belongs to one inflated tree, and
 * holding the binding keeps that whole tree reachable.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;

public final class HeaderUserInfoLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this with the CardView type, so callers can use card-specific setters without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTopInfo;

  /**
   * CircleTextImage comes from a third-party library; the lookup assigns to that type, so the
   * iv_head_text view must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleTextImage ivHeadText;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivVipTeam;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVipInfo;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTipsNew;

  @NonNull
  public final TextView tvUserAccount;

  /**
   * Takes rootView and then twenty views in alphabetical ID order. The call in bind must pass its
   * lookup results in this same order, and because ten of the parameters are TextViews, a swapped
   * pair would compile and tie a field to the wrong view.
   */
  private HeaderUserInfoLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clTopInfo, @NonNull CircleTextImage ivHeadText,
      @NonNull ImageView ivNotice, @NonNull ImageView ivVip, @NonNull ImageView ivVipBg,
      @NonNull ImageView ivVipLevel, @NonNull ImageView ivVipTeam,
      @NonNull LinearLayout llIntegral, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llVipInfo, @NonNull TextView tvBindPhone,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvIntegral,
      @NonNull TextView tvInterests, @NonNull TextView tvLoginRegister,
      @NonNull TextView tvNickname, @NonNull TextView tvState, @NonNull TextView tvTeamName,
      @NonNull TextView tvTipsNew, @NonNull TextView tvUserAccount) {
    this.rootView = rootView;
    this.clTopInfo = clTopInfo;
    this.ivHeadText = ivHeadText;
    this.ivNotice = ivNotice;
    this.ivVip = ivVip;
    this.ivVipBg = ivVipBg;
    this.ivVipLevel = ivVipLevel;
    this.ivVipTeam = ivVipTeam;
    this.llIntegral = llIntegral;
    this.llTop = llTop;
    this.llVipInfo = llVipInfo;
    this.tvBindPhone = tvBindPhone;
    this.tvExpirationTime = tvExpirationTime;
    this.tvIntegral = tvIntegral;
    this.tvInterests = tvInterests;
    this.tvLoginRegister = tvLoginRegister;
    this.tvNickname = tvNickname;
    this.tvState = tvState;
    this.tvTeamName = tvTeamName;
    this.tvTipsNew = tvTipsNew;
    this.tvUserAccount = tvUserAccount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the type of layout params built for the root here; the actual attach
    // happens in the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.header_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_top_info;
      // cl_top_info is checked first; when several views are missing, the message names only the
      // earliest one in this sequence, not every missing view.
      ConstraintLayout clTopInfo = rootView.findViewById(id);
      if (clTopInfo == null) {
        break missingId;
      }

      id = R.id.iv_head_text;
      CircleTextImage ivHeadText = rootView.findViewById(id);
      if (ivHeadText == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = rootView.findViewById(id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = rootView.findViewById(id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip_team;
      ImageView ivVipTeam = rootView.findViewById(id);
      if (ivVipTeam == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_vip_info;
      LinearLayout llVipInfo = rootView.findViewById(id);
      if (llVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = rootView.findViewById(id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_interests;
      TextView tvInterests = rootView.findViewById(id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView tvLoginRegister = rootView.findViewById(id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // tv_tips_new also appears in other header layouts; because the lookup is confined to
      // rootView's tree, this finds only the view inside this card.
      id = R.id.tv_tips_new;
      TextView tvTipsNew = rootView.findViewById(id);
      if (tvTipsNew == null) {
        break missingId;
      }

      id = R.id.tv_user_account;
      TextView tvUserAccount = rootView.findViewById(id);
      if (tvUserAccount == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the CardView cast is the last check and
      // throws ClassCastException if the layout's root is another type.
      return new HeaderUserInfoLayoutBinding((CardView) rootView, clTopInfo, ivHeadText, ivNotice,
          ivVip, ivVipBg, ivVipLevel, ivVipTeam, llIntegral, llTop, llVipInfo, tvBindPhone,
          tvExpirationTime, tvIntegral, tvInterests, tvLoginRegister, tvNickname, tvState,
          tvTeamName, tvTipsNew, tvUserAccount);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.zaldalio.gpstoolbox:id/tv_user_account for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads, and no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
