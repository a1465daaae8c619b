/*
 * Gives typed access to the twelve named children of the trace_list_item_layout layout, whose root
 * is a ConstraintLayout: a check box, four images, an info row, a nested RecyclerView and five
 * text views. inflate builds the view tree and passes its root to bind. bind looks each child up
 * by id, in the same order as the constructor's parameters, and calls the private constructor only
 * once every lookup has succeeded, so a binding never holds a null field. Binding the same root
 * twice gives two objects that point at the same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class TraceListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgViewPhoto;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private TraceListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView imageView1, @NonNull ImageView imgViewPhoto,
      @NonNull ImageView ivMore, @NonNull ImageView ivType, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView rvPoint, @NonNull TextView tvDistance, @NonNull TextView tvDuration,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView1 = imageView1;
    this.imgViewPhoto = imgViewPhoto;
    this.ivMore = ivMore;
    this.ivType = ivType;
    this.llInfo = llInfo;
    this.rvPoint = rvPoint;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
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
  public static TraceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes from XML are not applied. Use the three-argument overload when the view
    // will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps layout parameters that match parent. It
    // also leaves the choice of adding the view to the attachToParent check below, which needs
    // parent to be non-null when it is true.
    View root = inflater.inflate(R.layout.trace_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox;
      // findViewById searches rootView and its whole subtree and returns the first match. The
      // generic result is cast to CheckBox on assignment, so a view of another class under this id
      // throws ClassCastException instead of taking the null path.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imgViewPhoto;
      ImageView imgViewPhoto = rootView.findViewById(id);
      if (imgViewPhoto == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_point;
      // rvPoint is only located here. Its adapter and layout manager are not set by the binding
      // and have to be supplied by the caller.
      RecyclerView rvPoint = rootView.findViewById(id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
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

      // The ConstraintLayout cast runs only after all twelve lookups pass. A layout whose root is
      // another type fails here with ClassCastException.
      return new TraceListItemLayoutBinding((ConstraintLayout) rootView, checkBox, imageView1,
          imgViewPhoto, ivMore, ivType, llInfo, rvPoint, tvDistance, tvDuration, tvSpeed, tvTime,
          tvTitle);
    }
    // Example: if tv_speed alone is missing, the lookups through tv_duration succeed, id holds
    // R.id.tv_speed when the block is left, and tv_time and tv_title are never checked. The
    // message then ends with the name getResourceName gives for that id, in its
    // package:id/tv_speed form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
