/*
 * Gives typed access to the item_cloud_line layout: a ConstraintLayout root with one CheckBox, two
 * ImageViews and nine TextViews. Both inflate overloads create the tree and pass it to bind. bind
 * looks up the twelve children in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first missing id. Every field is final and set once in the
 * private constructor, so a binding either has all its views or is never created.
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

public final class ItemCloudLineBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its concrete ConstraintLayout type.
   */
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
  public final TextView tvPath;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemCloudLineBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbxChoose,
      @NonNull ImageView ivCastTimeIcon, @NonNull ImageView ivIcon, @NonNull TextView tvCastTime,
      @NonNull TextView tvDesc, @NonNull TextView tvDistance, @NonNull TextView tvEdit,
      @NonNull TextView tvPath, @NonNull TextView tvSpeed, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbxChoose = cbxChoose;
    this.ivCastTimeIcon = ivCastTimeIcon;
    this.ivIcon = ivIcon;
    this.tvCastTime = tvCastTime;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvEdit = tvEdit;
    this.tvPath = tvPath;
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
  public static ItemCloudLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout_ attributes have no parent to
    // produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView call below does it only on
    // request, and then needs a non-null parent or throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_cloud_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On the first null lookup, control leaves this block with id naming that view. The remaining
    // lookups are skipped, so only one missing id is reported.
    missingId: {
      id = R.id.cbx_choose;
      // findViewById searches rootView and its descendants and returns the first match. If the
      // match is not a CheckBox, the assignment throws ClassCastException rather than reaching the
      // missing-view path.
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

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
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

      // Reached only when all twelve lookups succeed. The cast requires rootView to be a
      // ConstraintLayout.
      return new ItemCloudLineBinding((ConstraintLayout) rootView, cbxChoose, ivCastTimeIcon, ivIcon,
          tvCastTime, tvDesc, tvDistance, tvEdit, tvPath, tvSpeed, tvTime, tvTitle, tvType);
    }
    // For example, if cbx_choose through tv_edit are found but tv_path is not, id holds
    // R.id.tv_path and the message ends in "...:id/tv_path".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
