/*
 * Maps the item_cloud_data_v layout onto typed fields: a ConstraintLayout root, one CheckBox, four
 * ImageViews and eight TextViews. inflate builds the views, optionally adds them to a parent, and
 * then calls bind. bind resolves all thirteen children in a fixed order and returns a binding
 * whose fields are all non-null. Otherwise it throws a NullPointerException naming the first
 * absent id. getRoot hands back the same root that bind was given.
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

public final class ItemCloudDataVBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final ImageView ivCastTimeIcon;

  @NonNull
  public final ImageView ivHaveImgs;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCastTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCloudDataVBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull ImageView ivCastTimeIcon, @NonNull ImageView ivHaveImgs, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLock, @NonNull TextView tvArea, @NonNull TextView tvCastTime,
      @NonNull TextView tvDistance, @NonNull TextView tvFileCount, @NonNull TextView tvLocation,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivCastTimeIcon = ivCastTimeIcon;
    this.ivHaveImgs = ivHaveImgs;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.tvArea = tvArea;
    this.tvCastTime = tvCastTime;
    this.tvDistance = tvDistance;
    this.tvFileCount = tvFileCount;
    this.tvLocation = tvLocation;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDataVBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate with nothing attached. The root then gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDataVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens exactly once, in the addView call
    // below. If attachToParent is true while parent is null, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_cloud_data_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the view is already in parent before bind checks its children,
    // so a failing bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ItemCloudDataVBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block jumps past the constructor on the first failed lookup, with id still set
    // to that lookup's id. Ids after it are not checked, so at most one missing view is reported
    // per call.
    missingId: {
      id = R.id.cbx_choose;
      // findViewById searches rootView and its descendants; with duplicate ids the first match is
      // used. A match whose class is not CheckBox throws ClassCastException here, not the
      // missing-view error.
      CheckBox cbxChoose = rootView.findViewById(id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.iv_cast_time_icon;
      ImageView ivCastTimeIcon = rootView.findViewById(id);
      if (ivCastTimeIcon == null) {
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

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cast_time;
      TextView tvCastTime = rootView.findViewById(id);
      if (tvCastTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_file_count;
      TextView tvFileCount = rootView.findViewById(id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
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

      // Reached only when all thirteen lookups return views. rootView must be a ConstraintLayout
      // or the cast throws.
      return new ItemCloudDataVBinding((ConstraintLayout) rootView, cbxChoose, ivCastTimeIcon,
          ivHaveImgs, ivIcon, ivLock, tvArea, tvCastTime, tvDistance, tvFileCount, tvLocation,
          tvSpeed, tvTime, tvTitle);
    }
    // For example, if the first nine lookups succeed but tv_location is missing, id is
    // R.id.tv_location. getResourceName then yields a name ending in "id/tv_location", which
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
