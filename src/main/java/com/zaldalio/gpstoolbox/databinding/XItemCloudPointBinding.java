/*
 * Gives typed access to the ten child views of the x_item_cloud_point layout: a CheckBox, three
 * ImageViews and six TextViews under a ConstraintLayout root. The inflate overloads only inflate
 * the layout and optionally attach it; the real work happens in bind. bind finds each child by id,
 * stops at the first one that is absent, and otherwise passes all ten to the private constructor.
 * The result holds final references to those exact views, so it belongs to one inflated tree.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XItemCloudPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final ImageView ivFavoriteCion;

  @NonNull
  public final ImageView ivHaveImgs;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private XItemCloudPointBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull ImageView ivFavoriteCion, @NonNull ImageView ivHaveImgs, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvEdit, @NonNull TextView tvLocation,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivFavoriteCion = ivFavoriteCion;
    this.ivHaveImgs = ivHaveImgs;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemCloudPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no container
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemCloudPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of the parent; attaching is then
    // done separately below so that bind still receives the root.
    View root = inflater.inflate(R.layout.x_item_cloud_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemCloudPointBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // The lookups run in this order, and id is overwritten before each one so that it identifies
      // the failing view when the block is left early.
      id = R.id.cbx_choose;
      CheckBox cbxChoose = rootView.findViewById(id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.iv_favorite_cion;
      // A child found under an id but of another class, here anything that is not an ImageView,
      // throws ClassCastException on assignment rather than the missing-view exception.
      ImageView ivFavoriteCion = rootView.findViewById(id);
      if (ivFavoriteCion == null) {
        break missingId;
      }

      id = R.id.iv_have_imgs;
      ImageView ivHaveImgs = rootView.findViewById(id);
      if (ivHaveImgs == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Only a ConstraintLayout root can be cast here; a different root type fails with
      // ClassCastException once every child lookup has passed.
      return new XItemCloudPointBinding((ConstraintLayout) rootView, cbxChoose, ivFavoriteCion,
          ivHaveImgs, ivIcon, tvDesc, tvEdit, tvLocation, tvTime, tvTitle, tvType);
    }
    // For example, when cbx_choose and iv_favorite_cion are present but iv_have_imgs is not, id
    // holds R.id.iv_have_imgs, the seven later lookups are skipped, and the message carries a name
    // of the form package:id/iv_have_imgs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
