/*
 * Connects the views of the activity_mine layout to typed final fields, so callers reach each
 * widget without repeated lookups. A caller either inflates the layout through inflate, which
 * passes the new root on to bind, or hands an already inflated tree straight to bind. bind looks
 * up each required ID in a fixed order under the root and wraps the included status bar in its own
 * LayoutStatusBarBinding. It builds the object only once every lookup has succeeded. The first ID
 * that is not found stops the search with a NullPointerException that names that resource.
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

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one reference per required view of the layout. Every field is set once by the private
 * constructor and never changes afterwards.
 */
public final class ActivityMineBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind obtains it by casting the view it was
   * given, so it is only valid when that view is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ConstraintLayout clApp;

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

  /**
   * Kept as a nested binding rather than a raw View, so the status bar's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvIsActive;

  @NonNull
  public final TextView tvItemAboutUs;

  @NonNull
  public final TextView tvItemBackup;

  @NonNull
  public final TextView tvItemCheckUpgrade;

  @NonNull
  public final TextView tvItemDevices;

  @NonNull
  public final TextView tvItemPassword;

  @NonNull
  public final TextView tvItemPrivacy;

  @NonNull
  public final TextView tvItemQuestions;

  @NonNull
  public final TextView tvItemSettings;

  @NonNull
  public final TextView tvItemSyncCloud;

  @NonNull
  public final TextView tvItemVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvVipLable;

  @NonNull
  public final TextView tvVipLast;

  @NonNull
  public final TextView tvVipUsed;

  /**
   * Reachable only from bind, which calls it after every lookup has returned non-null, so no
   * instance ever holds a missing view.
   */
  private ActivityMineBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull ConstraintLayout clApp, @NonNull ConstraintLayout clItemHead,
      @NonNull ConstraintLayout clLoginedBar, @NonNull ConstraintLayout clNoLoginedBar,
      @NonNull ConstraintLayout clTopBar, @NonNull RoundedImageView ivHead,
      @NonNull CircleTextImage ivHeadText, @NonNull LayoutStatusBarBinding statusBar,
      @NonNull TextView tvGoLogin, @NonNull TextView tvIsActive, @NonNull TextView tvItemAboutUs,
      @NonNull TextView tvItemBackup, @NonNull TextView tvItemCheckUpgrade,
      @NonNull TextView tvItemDevices, @NonNull TextView tvItemPassword,
      @NonNull TextView tvItemPrivacy, @NonNull TextView tvItemQuestions,
      @NonNull TextView tvItemSettings, @NonNull TextView tvItemSyncCloud,
      @NonNull TextView tvItemVip, @NonNull TextView tvName, @NonNull TextView tvNameDesc,
      @NonNull TextView tvVipLable, @NonNull TextView tvVipLast, @NonNull TextView tvVipUsed) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clApp = clApp;
    this.clItemHead = clItemHead;
    this.clLoginedBar = clLoginedBar;
    this.clNoLoginedBar = clNoLoginedBar;
    this.clTopBar = clTopBar;
    this.ivHead = ivHead;
    this.ivHeadText = ivHeadText;
    this.statusBar = statusBar;
    this.tvGoLogin = tvGoLogin;
    this.tvIsActive = tvIsActive;
    this.tvItemAboutUs = tvItemAboutUs;
    this.tvItemBackup = tvItemBackup;
    this.tvItemCheckUpgrade = tvItemCheckUpgrade;
    this.tvItemDevices = tvItemDevices;
    this.tvItemPassword = tvItemPassword;
    this.tvItemPrivacy = tvItemPrivacy;
    this.tvItemQuestions = tvItemQuestions;
    this.tvItemSettings = tvItemSettings;
    this.tvItemSyncCloud = tvItemSyncCloud;
    this.tvItemVip = tvItemVip;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvVipLable = tvVipLable;
    this.tvVipLast = tvVipLast;
    this.tvVipUsed = tvVipUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent is available to build layout
    // parameters for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout's own root instead of the
    // parent. That root is what bind casts and searches, and the parent is still used to build its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // Attaching adds the root to parent by hand. parent must be non-null whenever attachToParent
    // is true, or addView dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up at that moment. After a break it therefore names exactly
    // the view that was not found.
    int id;
    // Any break leaves this block and jumps to the error path below. Completing every lookup ends
    // in the return, so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.btn_logout;
      // Each lookup searches rootView and its descendants. The lookups run in this fixed order, so
      // if both tv_name and tv_vip_used are absent, the error reports tv_name because it is
      // checked first.
      Button btnLogout = rootView.findViewById(R.id.btn_logout);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cl_app;
      ConstraintLayout clApp = rootView.findViewById(R.id.cl_app);
      if (clApp == null) {
        break missingId;
      }

      id = R.id.cl_item_head;
      ConstraintLayout clItemHead = rootView.findViewById(R.id.cl_item_head);
      if (clItemHead == null) {
        break missingId;
      }

      id = R.id.cl_logined_bar;
      ConstraintLayout clLoginedBar = rootView.findViewById(R.id.cl_logined_bar);
      if (clLoginedBar == null) {
        break missingId;
      }

      id = R.id.cl_no_logined_bar;
      ConstraintLayout clNoLoginedBar = rootView.findViewById(R.id.cl_no_logined_bar);
      if (clNoLoginedBar == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = rootView.findViewById(R.id.cl_top_bar);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_text;
      CircleTextImage ivHeadText = rootView.findViewById(R.id.iv_head_text);
      if (ivHeadText == null) {
        break missingId;
      }

      // The status bar is an included layout. It is first found as a plain View, and its binding
      // is built only after that root is known to exist.
      id = R.id.status_bar;
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }
      // This nested binding is created before the remaining lookups. A later missing ID still
      // discards it, because no ActivityMineBinding is returned.
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      id = R.id.tv_go_login;
      TextView tvGoLogin = rootView.findViewById(R.id.tv_go_login);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_is_active;
      TextView tvIsActive = rootView.findViewById(R.id.tv_is_active);
      if (tvIsActive == null) {
        break missingId;
      }

      id = R.id.tv_item_about_us;
      TextView tvItemAboutUs = rootView.findViewById(R.id.tv_item_about_us);
      if (tvItemAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_item_backup;
      TextView tvItemBackup = rootView.findViewById(R.id.tv_item_backup);
      if (tvItemBackup == null) {
        break missingId;
      }

      id = R.id.tv_item_check_upgrade;
      TextView tvItemCheckUpgrade = rootView.findViewById(R.id.tv_item_check_upgrade);
      if (tvItemCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_item_devices;
      TextView tvItemDevices = rootView.findViewById(R.id.tv_item_devices);
      if (tvItemDevices == null) {
        break missingId;
      }

      id = R.id.tv_item_password;
      TextView tvItemPassword = rootView.findViewById(R.id.tv_item_password);
      if (tvItemPassword == null) {
        break missingId;
      }

      id = R.id.tv_item_privacy;
      TextView tvItemPrivacy = rootView.findViewById(R.id.tv_item_privacy);
      if (tvItemPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_item_questions;
      TextView tvItemQuestions = rootView.findViewById(R.id.tv_item_questions);
      if (tvItemQuestions == null) {
        break missingId;
      }

      id = R.id.tv_item_settings;
      TextView tvItemSettings = rootView.findViewById(R.id.tv_item_settings);
      if (tvItemSettings == null) {
        break missingId;
      }

      id = R.id.tv_item_sync_cloud;
      TextView tvItemSyncCloud = rootView.findViewById(R.id.tv_item_sync_cloud);
      if (tvItemSyncCloud == null) {
        break missingId;
      }

      id = R.id.tv_item_vip;
      TextView tvItemVip = rootView.findViewById(R.id.tv_item_vip);
      if (tvItemVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_desc;
      TextView tvNameDesc = rootView.findViewById(R.id.tv_name_desc);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_lable;
      TextView tvVipLable = rootView.findViewById(R.id.tv_vip_lable);
      if (tvVipLable == null) {
        break missingId;
      }

      id = R.id.tv_vip_last;
      TextView tvVipLast = rootView.findViewById(R.id.tv_vip_last);
      if (tvVipLast == null) {
        break missingId;
      }

      id = R.id.tv_vip_used;
      TextView tvVipUsed = rootView.findViewById(R.id.tv_vip_used);
      if (tvVipUsed == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's ConstraintLayout root. Any
      // other view type raises ClassCastException here, even if every ID was found.
      return new ActivityMineBinding((ConstraintLayout) rootView, btnLogout, clApp, clItemHead,
          clLoginedBar, clNoLoginedBar, clTopBar, ivHead, ivHeadText, binding_statusBar, tvGoLogin,
          tvIsActive, tvItemAboutUs, tvItemBackup, tvItemCheckUpgrade, tvItemDevices,
          tvItemPassword, tvItemPrivacy, tvItemQuestions, tvItemSettings, tvItemSyncCloud,
          tvItemVip, tvName, tvNameDesc, tvVipLable, tvVipLast, tvVipUsed);
    }
    // Converts the numeric ID into its full resource name of the form package:id/entry, for
    // example com.zaldalio.gpstoolbox:id/tv_name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a half-filled binding from reaching callers, where a null field would
    // otherwise surface later as an unrelated error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
