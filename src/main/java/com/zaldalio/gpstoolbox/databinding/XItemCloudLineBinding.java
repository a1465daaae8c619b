/*
 * Gives typed access to the eleven child views of the x_item_cloud_line layout: a CheckBox, two
 * ImageViews and eight TextViews under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks the children up by id in a fixed order and builds an instance only once all
 * eleven are found; the private constructor just stores them in final fields. getRoot returns that
 * same root, so the caller can place the whole row in a container.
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

public final class XItemCloudLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final ImageView ivCastTimeIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCastTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private XItemCloudLineBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull ImageView ivCastTimeIcon, @NonNull ImageView ivIcon, @NonNull TextView tvCastTime,
      @NonNull TextView tvDesc, @NonNull TextView tvDistance, @NonNull TextView tvEdit,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivCastTimeIcon = ivCastTimeIcon;
    this.ivIcon = ivIcon;
    this.tvCastTime = tvCastTime;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvEdit = tvEdit;
    this.tvSpeed = tvSpeed;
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
  public static XItemCloudLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller has to add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemCloudLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout root rather than the parent, which is
    // what bind expects; the parent, when present, only supplies layout params until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.x_item_cloud_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemCloudLineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id of the view
      // that came back null.
      id = R.id.cbx_choose;
      // If a view exists under this id but is not a CheckBox, the implicit cast in this assignment
      // throws ClassCastException instead of reaching the missing-view path.
      CheckBox cbxChoose = rootView.findViewById(id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.iv_cast_time_icon;
      ImageView ivCastTimeIcon = rootView.findViewById(id);
      if (ivCastTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cast_time;
      TextView tvCastTime = rootView.findViewById(id);
      if (tvCastTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; otherwise this line throws
      // ClassCastException after all eleven lookups succeeded.
      return new XItemCloudLineBinding((ConstraintLayout) rootView, cbxChoose, ivCastTimeIcon,
          ivIcon, tvCastTime, tvDesc, tvDistance, tvEdit, tvSpeed, tvTime, tvTitle, tvType);
    }
    // For example, if cbx_choose and iv_cast_time_icon are found but iv_icon is not, id holds
    // R.id.iv_icon here and the remaining eight lookups never ran. The message then ends in a name
    // of the form package:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
