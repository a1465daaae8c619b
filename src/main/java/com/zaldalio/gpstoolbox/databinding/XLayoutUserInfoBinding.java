/*
 * Gives typed references to the views of the x_layout_user_info layout, whose root is a CardView.
 * The static inflate methods build the view tree from the layout and pass its root to bind. bind
 * looks up each child by its resource ID and hands them all to the private constructor. A binding
 * is produced only when every looked-up view exists, and its final fields keep pointing at the
 * same views for its whole life.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;

public final class XLayoutUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes the same CardView for both this
   * and cardView, so the two fields refer to one object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cardViewCapacity;

  @NonNull
  public final ConstraintLayout cardViewPoints;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * A ConstraintLayout Group is a helper that references other views by ID rather than containing
   * them. Changing its visibility applies to all the views it references.
   */
  @NonNull
  public final Group groupCardView;

  @NonNull
  public final CircleTextImage ivHeadText;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ProgressBar progressBarCapacity;

  @NonNull
  public final ProgressBar progressBarPoints;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCapacityRatio;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsRatio;

  @NonNull
  public final TextView tvRegisterHint;

  @NonNull
  public final TextView tvUserAccount;

  @NonNull
  public final TextView tvVipValidity;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private XLayoutUserInfoBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout cardViewCapacity, @NonNull ConstraintLayout cardViewPoints,
      @NonNull ConstraintLayout clInfo, @NonNull Group groupCardView,
      @NonNull CircleTextImage ivHeadText, @NonNull ImageView ivVipLevel,
      @NonNull ProgressBar progressBarCapacity, @NonNull ProgressBar progressBarPoints,
      @NonNull TextView tvCapacity, @NonNull TextView tvCapacityRatio,
      @NonNull TextView tvLoginRegister, @NonNull TextView tvNickname, @NonNull TextView tvPoints,
      @NonNull TextView tvPointsRatio, @NonNull TextView tvRegisterHint,
      @NonNull TextView tvUserAccount, @NonNull TextView tvVipValidity) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewCapacity = cardViewCapacity;
    this.cardViewPoints = cardViewPoints;
    this.clInfo = clInfo;
    this.groupCardView = groupCardView;
    this.ivHeadText = ivHeadText;
    this.ivVipLevel = ivVipLevel;
    this.progressBarCapacity = progressBarCapacity;
    this.progressBarPoints = progressBarPoints;
    this.tvCapacity = tvCapacity;
    this.tvCapacityRatio = tvCapacityRatio;
    this.tvLoginRegister = tvLoginRegister;
    this.tvNickname = tvNickname;
    this.tvPoints = tvPoints;
    this.tvPointsRatio = tvPointsRatio;
    this.tvRegisterHint = tvRegisterHint;
    this.tvUserAccount = tvUserAccount;
    this.tvVipValidity = tvVipValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout attributes are
   * not resolved against a container, and the caller must add getRoot() to a view itself.
   */
  @NonNull
  public static XLayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XLayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent. Attaching is then done by hand below, which lets bind receive the CardView
    // in both cases.
    View root = inflater.inflate(R.layout.x_layout_user_info, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, including one inflated elsewhere.
   * findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static XLayoutUserInfoBinding bind(@NonNull View rootView) {
    // The root must itself be a CardView; otherwise this cast throws ClassCastException before any
    // lookup runs.
    CardView cardView = (CardView) rootView;
    int id;
    // Each step stores the ID it is about to look up before calling findViewById. A break out of
    // this labeled block therefore leaves id naming the first view that was not found. Views are
    // checked in this fixed order, and later ones are not looked up after a miss.
    missingId: {
      id = R.id.card_view_capacity;
      ConstraintLayout cardViewCapacity = rootView.findViewById(R.id.card_view_capacity);
      if (cardViewCapacity == null) {
        break missingId;
      }

      id = R.id.card_view_points;
      ConstraintLayout cardViewPoints = rootView.findViewById(R.id.card_view_points);
      if (cardViewPoints == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = rootView.findViewById(R.id.cl_info);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.group_card_view;
      Group groupCardView = rootView.findViewById(R.id.group_card_view);
      if (groupCardView == null) {
        break missingId;
      }

      id = R.id.iv_head_text;
      CircleTextImage ivHeadText = rootView.findViewById(R.id.iv_head_text);
      if (ivHeadText == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = rootView.findViewById(R.id.iv_vip_level);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.progress_bar_capacity;
      ProgressBar progressBarCapacity = rootView.findViewById(R.id.progress_bar_capacity);
      if (progressBarCapacity == null) {
        break missingId;
      }

      id = R.id.progress_bar_points;
      ProgressBar progressBarPoints = rootView.findViewById(R.id.progress_bar_points);
      if (progressBarPoints == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = rootView.findViewById(R.id.tv_capacity);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_capacity_ratio;
      TextView tvCapacityRatio = rootView.findViewById(R.id.tv_capacity_ratio);
      if (tvCapacityRatio == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView tvLoginRegister = rootView.findViewById(R.id.tv_login_register);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(R.id.tv_points);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_ratio;
      TextView tvPointsRatio = rootView.findViewById(R.id.tv_points_ratio);
      if (tvPointsRatio == null) {
        break missingId;
      }

      id = R.id.tv_register_hint;
      TextView tvRegisterHint = rootView.findViewById(R.id.tv_register_hint);
      if (tvRegisterHint == null) {
        break missingId;
      }

      id = R.id.tv_user_account;
      TextView tvUserAccount = rootView.findViewById(R.id.tv_user_account);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_vip_validity;
      TextView tvVipValidity = rootView.findViewById(R.id.tv_vip_validity);
      if (tvVipValidity == null) {
        break missingId;
      }

      return new XLayoutUserInfoBinding((CardView) rootView, cardView, cardViewCapacity,
          cardViewPoints, clInfo, groupCardView, ivHeadText, ivVipLevel, progressBarCapacity,
          progressBarPoints, tvCapacity, tvCapacityRatio, tvLoginRegister, tvNickname, tvPoints,
          tvPointsRatio, tvRegisterHint, tvUserAccount, tvVipValidity);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // tv_nickname is reported by that name rather than by a number. The failure reaches the caller
    // of bind or inflate as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
