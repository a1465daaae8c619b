/*
 * Binds the views of the activity_team_vip layout to one object with typed final fields, rooted at
 * a LinearLayout. Both inflate overloads build the view tree from R.layout.activity_team_vip and
 * hand it to bind. bind looks up sixteen ids in a fixed order and calls the private constructor
 * only when every lookup succeeds. The first id that finds no view stops the lookups and is named
 * in a NullPointerException, so a returned binding never holds a null field. The fields are final,
 * so the references are fixed once the binding is built.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the {@code activity_team_vip.xml} layout resource.
 */
public final class ActivityTeamVipBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llVipInfo;

  /**
   * Typed to the third-party RoundedImageView, so the view at riv_head must be of that class or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMemberLimit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityTeamVipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull CheckBox cbProtocol, @NonNull ImageView ivVip, @NonNull LinearLayout llVipInfo,
      @NonNull RoundedImageView rivHead, @NonNull RecyclerView rvVip,
      @NonNull TextView tvDeadline, @NonNull TextView tvHead, @NonNull TextView tvHelp,
      @NonNull TextView tvHint, @NonNull TextView tvMemberLimit, @NonNull TextView tvName,
      @NonNull TextView tvProtocol, @NonNull TextView tvStorage, @NonNull TextView tvTotal,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbProtocol = cbProtocol;
    this.ivVip = ivVip;
    this.llVipInfo = llVipInfo;
    this.rivHead = rivHead;
    this.rvVip = rvVip;
    this.tvDeadline = tvDeadline;
    this.tvHead = tvHead;
    this.tvHelp = tvHelp;
    this.tvHint = tvHint;
    this.tvMemberLimit = tvMemberLimit;
    this.tvName = tvName;
    this.tvProtocol = tvProtocol;
    this.tvStorage = tvStorage;
    this.tvTotal = tvTotal;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the explicit addView below does the attaching; bind then runs on the
    // inflated root either way.
    View root = inflater.inflate(R.layout.activity_team_vip, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamVipBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The labeled block acts as a single exit: any break skips the constructor call and falls
    // through to the throw, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // if both tv_hint and tv_name are absent, the message names tv_hint.
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_info;
      LinearLayout llVipInfo = rootView.findViewById(id);
      if (llVipInfo == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = rootView.findViewById(id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      TextView tvMemberLimit = rootView.findViewById(id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws a
      // ClassCastException here, after all lookups have passed.
      return new ActivityTeamVipBinding((LinearLayout) rootView, btnConfirm, cbProtocol, ivVip,
          llVipInfo, rivHead, rvVip, tvDeadline, tvHead, tvHelp, tvHint, tvMemberLimit, tvName,
          tvProtocol, tvStorage, tvTotal, tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/tv_deadline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
