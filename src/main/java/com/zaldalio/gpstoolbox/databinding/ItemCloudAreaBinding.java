/*
 * Binds the item_cloud_area layout to typed fields: a ConstraintLayout root, one CheckBox, one
 * ImageView and seven TextViews. inflate creates the views and bind resolves them. bind checks
 * every child in a fixed order and fails fast with a NullPointerException carrying the missing
 * view's resource name. After construction every field is final and non-null, so callers can use
 * them without null checks.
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

public final class ItemCloudAreaBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns the concrete ConstraintLayout type
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxChoose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCloudAreaBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull ImageView ivIcon, @NonNull TextView tvArea, @NonNull TextView tvDesc,
      @NonNull TextView tvDistance, @NonNull TextView tvEdit, @NonNull TextView tvPath,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivIcon = ivIcon;
    this.tvArea = tvArea;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvEdit = tvEdit;
    this.tvPath = tvPath;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root's layout_ attributes then
    // have no parent to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching, when asked for, happens through
    // addView below. That step needs a non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_cloud_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and its descendants. If an id appears more than once, the
    // first match is kept.
    missingId: {
      id = R.id.cbx_choose;
      // The typed local takes findViewById's result without a check, so a view with this id that
      // is not a CheckBox raises ClassCastException here rather than the missing-view error.
      CheckBox cbxChoose = rootView.findViewById(id);
      if (cbxChoose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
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

      // Reached only after all nine lookups succeed. rootView must itself be a ConstraintLayout or
      // the cast fails.
      return new ItemCloudAreaBinding((ConstraintLayout) rootView, cbxChoose, ivIcon, tvArea,
          tvDesc, tvDistance, tvEdit, tvPath, tvTime, tvTitle);
    }
    // Only the id of the first failed lookup is reported. For example, with cbx_choose, iv_icon
    // and tv_area present but tv_desc absent, the message ends in "...:id/tv_desc", and the later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
