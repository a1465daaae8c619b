/*
 * Wraps one inflated item_cloud_point view tree and exposes its eleven required child views as
 * final fields, so callers reach them without repeated lookups. Either inflate overload creates
 * the tree and hands its root to bind, which resolves each child by id in a fixed order and builds
 * the instance through the private constructor. bind may also be called directly on a view
 * inflated elsewhere. Fields are assigned once and never change, so a binding stays tied to the
 * one tree it was built from.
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

public final class ItemCloudPointBinding implements ViewBinding {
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
  public final TextView tvPath;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemCloudPointBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull ImageView ivFavoriteCion, @NonNull ImageView ivHaveImgs, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvEdit, @NonNull TextView tvLocation,
      @NonNull TextView tvPath, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivFavoriteCion = ivFavoriteCion;
    this.ivHaveImgs = ivHaveImgs;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
    this.tvPath = tvPath;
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
  public static ItemCloudPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root in the layout file are
    // not resolved against any container until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below so that the value handed to bind is the item root, not the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_cloud_point, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudPointBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break out of this block means a lookup failed; the block either returns or breaks, so
    // control never falls off its end. The label and the String below share a name without
    // clashing, since Java keeps labels and variables apart.
    missingId: {
      id = R.id.cbx_choose;
      CheckBox cbxChoose = rootView.findViewById(id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.iv_favorite_cion;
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

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout; it
      // only runs after all eleven lookups succeed.
      return new ItemCloudPointBinding((ConstraintLayout) rootView, cbxChoose, ivFavoriteCion,
          ivHaveImgs, ivIcon, tvDesc, tvEdit, tvLocation, tvPath, tvTime, tvTitle, tvType);
    }
    // Only the first missing view in lookup order is reported. With tv_desc and tv_type both
    // absent, id still holds tv_desc when the break happens, so the message names tv_desc.
    // getResourceName throws Resources.NotFoundException if the id is unknown to the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
