/*
 * Holds typed references to the views of the fragment_me layout so callers can reach them without
 * repeated lookups. Instances come only from bind, and both inflate overloads end in it: inflate
 * builds the view tree from R.layout.fragment_me, optionally attaches it to a parent, and hands
 * the root to bind. bind resolves every view by its ID. It either returns a binding whose fields
 * are all non-null or throws, naming the first ID it could not find. The binding keeps no state
 * beyond these final references, which the private constructor sets once.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the layout, reached through getRoot; it is typed LinearLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ConstraintLayout clItemHead;

  @NonNull
  public final ConstraintLayout clLoginedBar;

  @NonNull
  public final ConstraintLayout clNoLoginedBar;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final CircleTextImage ivHeadText;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvIsActive;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRecycl;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvVipLable;

  @NonNull
  public final TextView tvVipLast;

  @NonNull
  public final TextView tvVipUsed;

  @NonNull
  public final TextView tvWeb;

  /**
   * Private, so bind is the only way to build a binding; it stores the views bind already found
   * and does no checks of its own.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull ConstraintLayout clItemHead, @NonNull ConstraintLayout clLoginedBar,
      @NonNull ConstraintLayout clNoLoginedBar, @NonNull ConstraintLayout clTopBar,
      @NonNull RoundedImageView ivHead, @NonNull CircleTextImage ivHeadText, @NonNull TextView tvBackup,
      @NonNull TextView tvCustom, @NonNull TextView tvGoLogin, @NonNull TextView tvInvoice,
      @NonNull TextView tvIsActive, @NonNull TextView tvMine, @NonNull TextView tvName,
      @NonNull TextView tvNameDesc, @NonNull TextView tvNotice, @NonNull TextView tvRecycl,
      @NonNull TextView tvSetting, @NonNull TextView tvVipLable, @NonNull TextView tvVipLast,
      @NonNull TextView tvVipUsed, @NonNull TextView tvWeb) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clItemHead = clItemHead;
    this.clLoginedBar = clLoginedBar;
    this.clNoLoginedBar = clNoLoginedBar;
    this.clTopBar = clTopBar;
    this.ivHead = ivHead;
    this.ivHeadText = ivHeadText;
    this.tvBackup = tvBackup;
    this.tvCustom = tvCustom;
    this.tvGoLogin = tvGoLogin;
    this.tvInvoice = tvInvoice;
    this.tvIsActive = tvIsActive;
    this.tvMine = tvMine;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvNotice = tvNotice;
    this.tvRecycl = tvRecycl;
    this.tvSetting = tvSetting;
    this.tvVipLable = tvVipLable;
    this.tvVipLast = tvVipLast;
    this.tvVipUsed = tvVipUsed;
    this.tvWeb = tvWeb;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or a newly inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left false here and done by addView below, so the tree is added at most once.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id still holding the view that was not found. For example,
    // if tv_name is absent, every check before it passes, the checks after it never run, and the
    // exception names tv_name.
    missingId: {
      // Lookups run in the constructor's parameter order, and that order decides which ID is
      // reported when several views are missing.
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cl_item_head;
      ConstraintLayout clItemHead = rootView.findViewById(id);
      if (clItemHead == null) {
        break missingId;
      }

      id = R.id.cl_logined_bar;
      ConstraintLayout clLoginedBar = rootView.findViewById(id);
      if (clLoginedBar == null) {
        break missingId;
      }

      id = R.id.cl_no_logined_bar;
      ConstraintLayout clNoLoginedBar = rootView.findViewById(id);
      if (clNoLoginedBar == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = rootView.findViewById(id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_text;
      CircleTextImage ivHeadText = rootView.findViewById(id);
      if (ivHeadText == null) {
        break missingId;
      }

      id = R.id.tv_backup;
      TextView tvBackup = rootView.findViewById(id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = rootView.findViewById(id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = rootView.findViewById(id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_is_active;
      TextView tvIsActive = rootView.findViewById(id);
      if (tvIsActive == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_desc;
      TextView tvNameDesc = rootView.findViewById(id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_recycl;
      TextView tvRecycl = rootView.findViewById(id);
      if (tvRecycl == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_vip_lable;
      TextView tvVipLable = rootView.findViewById(id);
      if (tvVipLable == null) {
        break missingId;
      }

      id = R.id.tv_vip_last;
      TextView tvVipLast = rootView.findViewById(id);
      if (tvVipLast == null) {
        break missingId;
      }

      id = R.id.tv_vip_used;
      TextView tvVipUsed = rootView.findViewById(id);
      if (tvVipUsed == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = rootView.findViewById(id);
      if (tvWeb == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead.
      return new FragmentMeBinding((LinearLayout) rootView, btnLogout, clItemHead, clLoginedBar,
          clNoLoginedBar, clTopBar, ivHead, ivHeadText, tvBackup, tvCustom, tvGoLogin, tvInvoice,
          tvIsActive, tvMine, tvName, tvNameDesc, tvNotice, tvRecycl, tvSetting, tvVipLable,
          tvVipLast, tvVipUsed, tvWeb);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
