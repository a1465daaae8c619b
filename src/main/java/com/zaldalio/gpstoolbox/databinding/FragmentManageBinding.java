/*
 * Binds the fragment_manage layout to typed view references. inflate builds the tree from that
 * layout resource and passes its root to bind. bind finds each required child by ID, stopping at
 * the first one that is absent, and hands the results to the private constructor, which keeps them
 * in public final fields. The child with ID rlayoutTop is not stored as a view: it is wrapped in a
 * TopBarTeamBinding built from the view found for that ID, and its own children are reached
 * through that nested object. A missing ID ends in a NullPointerException naming the resource, and
 * the top view must be a RelativeLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot; the private
 * constructor leaves bind and inflate as the ways to get an instance.
 */
@SuppressWarnings("all")
public final class FragmentManageBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; bind casts its argument to that type, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind checked
   * against null, so none is null in a constructed binding.
   */
  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clSelf;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv12;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  /**
   * findViewById's result is cast to the declared type when it is assigned in bind, so the view
   * with this ID must be a RoundedImageView or bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout llAuto;

  @NonNull
  public final RelativeLayout llData;

  @NonNull
  public final LinearLayout llDataSet;

  @NonNull
  public final RelativeLayout llDownload;

  @NonNull
  public final RelativeLayout llEdit;

  @NonNull
  public final RelativeLayout llFeedback;

  @NonNull
  public final RelativeLayout llIndustry;

  @NonNull
  public final RelativeLayout llLook;

  @NonNull
  public final RelativeLayout llManage;

  @NonNull
  public final RelativeLayout llMap;

  @NonNull
  public final RelativeLayout llTeamId;

  @NonNull
  public final RelativeLayout llTeamName;

  @NonNull
  public final RelativeLayout llUpdate;

  /**
   * Holds a nested binding, not a view; its children are reached through this object's own fields.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayHint;

  @NonNull
  public final TextView tvTeamId;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Stores the arguments unchecked; bind, its only caller, has already rejected nulls and passes
   * the nested binding in place of the raw view for rlayoutTop.
   */
  private FragmentManageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnExit,
      @NonNull ConstraintLayout clPay, @NonNull ConstraintLayout clSelf, @NonNull ImageView iv1,
      @NonNull ImageView iv12, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivVip, @NonNull RelativeLayout llAuto, @NonNull RelativeLayout llData,
      @NonNull LinearLayout llDataSet, @NonNull RelativeLayout llDownload,
      @NonNull RelativeLayout llEdit, @NonNull RelativeLayout llFeedback,
      @NonNull RelativeLayout llIndustry, @NonNull RelativeLayout llLook,
      @NonNull RelativeLayout llManage, @NonNull RelativeLayout llMap,
      @NonNull RelativeLayout llTeamId, @NonNull RelativeLayout llTeamName,
      @NonNull RelativeLayout llUpdate, @NonNull TopBarTeamBinding rlayoutTop, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCopy, @NonNull TextView tvIcon,
      @NonNull TextView tvIndustry, @NonNull TextView tvName, @NonNull TextView tvPay,
      @NonNull TextView tvPayHint, @NonNull TextView tvTeamId, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.clPay = clPay;
    this.clSelf = clSelf;
    this.iv1 = iv1;
    this.iv12 = iv12;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.llAuto = llAuto;
    this.llData = llData;
    this.llDataSet = llDataSet;
    this.llDownload = llDownload;
    this.llEdit = llEdit;
    this.llFeedback = llFeedback;
    this.llIndustry = llIndustry;
    this.llLook = llLook;
    this.llManage = llManage;
    this.llMap = llMap;
    this.llTeamId = llTeamId;
    this.llTeamName = llTeamName;
    this.llUpdate = llUpdate;
    this.rlayoutTop = rlayoutTop;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCopy = tvCopy;
    this.tvIcon = tvIcon;
    this.tvIndustry = tvIndustry;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPayHint = tvPayHint;
    this.tvTeamId = tvTeamId;
    this.tvTeamName = tvTeamName;
  }

  /**
   * Returns the same object that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's XML layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_manage, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // The lookups run in order and the first null result leaves the block. For example, if tv_pay
    // is absent, id holds R.id.tv_pay at the break, and the later IDs tv_pay_hint, tv_team_id and
    // tv_team_name are never searched.
    missingId: {
      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.cl_pay;
      ConstraintLayout clPay = rootView.findViewById(id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.cl_self;
      ConstraintLayout clSelf = rootView.findViewById(id);
      if (clSelf == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv12;
      ImageView iv12 = rootView.findViewById(id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_auto;
      RelativeLayout llAuto = rootView.findViewById(id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.ll_data;
      RelativeLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_data_set;
      LinearLayout llDataSet = rootView.findViewById(id);
      if (llDataSet == null) {
        break missingId;
      }

      id = R.id.ll_download;
      RelativeLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      RelativeLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      RelativeLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_industry;
      RelativeLayout llIndustry = rootView.findViewById(id);
      if (llIndustry == null) {
        break missingId;
      }

      id = R.id.ll_look;
      RelativeLayout llLook = rootView.findViewById(id);
      if (llLook == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      RelativeLayout llManage = rootView.findViewById(id);
      if (llManage == null) {
        break missingId;
      }

      id = R.id.ll_map;
      RelativeLayout llMap = rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_team_id;
      RelativeLayout llTeamId = rootView.findViewById(id);
      if (llTeamId == null) {
        break missingId;
      }

      id = R.id.ll_team_name;
      RelativeLayout llTeamName = rootView.findViewById(id);
      if (llTeamName == null) {
        break missingId;
      }

      id = R.id.ll_update;
      RelativeLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Looked up as a plain View because the field stores a binding built from it; the null check
      // still reports this ID as missing like any other.
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested bind runs even when a later ID turns
      // out to be missing and no outer binding is returned.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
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

      id = R.id.tv_pay_hint;
      TextView tvPayHint = rootView.findViewById(id);
      if (tvPayHint == null) {
        break missingId;
      }

      id = R.id.tv_team_id;
      TextView tvTeamId = rootView.findViewById(id);
      if (tvTeamId == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the root to be a
      // RelativeLayout, matching rootView and getRoot.
      return new FragmentManageBinding((RelativeLayout) rootView, btnExit, clPay, clSelf, iv1, iv12,
          iv3, iv4, iv5, iv6, ivAvatar, ivVip, llAuto, llData, llDataSet, llDownload, llEdit,
          llFeedback, llIndustry, llLook, llManage, llMap, llTeamId, llTeamName, llUpdate,
          binding_rlayoutTop, tv2, tv3, tvCopy, tvIcon, tvIndustry, tvName, tvPay, tvPayHint,
          tvTeamId, tvTeamName);
    }
    // getResourceName converts the numeric ID held in id into its resource name for the message,
    // and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate methods either return a
    // complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
