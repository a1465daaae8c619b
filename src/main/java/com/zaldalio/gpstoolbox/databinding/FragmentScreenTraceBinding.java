/*
 * Wraps the fragment_screen_trace layout in one object that holds its root and ten child views: a
 * close icon, a map frame, an info row, a RoundedImageView and six TextViews. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every required ID under the
 * root and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first ID that was absent. All fields are final and set once in
 * the private constructor, so a binding always points at one fixed view tree.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentScreenTraceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutMapLayer;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvCurrentSpeed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecordDistance;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private FragmentScreenTraceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout layoutMapLayer, @NonNull LinearLayout llInfo,
      @NonNull RoundedImageView rivHead, @NonNull TextView tvAlt, @NonNull TextView tvCurrentSpeed,
      @NonNull TextView tvName, @NonNull TextView tvRecordDistance, @NonNull TextView tvSpeed,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutMapLayer = layoutMapLayer;
    this.llInfo = llInfo;
    this.rivHead = rivHead;
    this.tvAlt = tvAlt;
    this.tvCurrentSpeed = tvCurrentSpeed;
    this.tvName = tvName;
    this.tvRecordDistance = tvRecordDistance;
    this.tvSpeed = tvSpeed;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, and it cannot be
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, because inflating with attach set to true returns the
    // parent rather than the layout's root, and bind needs the root. The parent still supplies
    // layout params. If attachToParent is true, parent must not be null, or the addView call below
    // fails.
    View root = inflater.inflate(R.layout.fragment_screen_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenTraceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the earliest one in
    // this sequence is reported, for example iv_close ahead of tv_start.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_map_layer;
      FrameLayout layoutMapLayer = rootView.findViewById(id);
      if (layoutMapLayer == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_alt;
      TextView tvAlt = rootView.findViewById(id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tv_current_speed;
      TextView tvCurrentSpeed = rootView.findViewById(id);
      if (tvCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record_distance;
      TextView tvRecordDistance = rootView.findViewById(id);
      if (tvRecordDistance == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after every child was found.
      return new FragmentScreenTraceBinding((ConstraintLayout) rootView, ivClose, layoutMapLayer,
          llInfo, rivHead, tvAlt, tvCurrentSpeed, tvName, tvRecordDistance, tvSpeed, tvStart);
    }
    // Reached only through a break. At that point id still holds the ID whose lookup returned
    // null, so a missing tv_alt gives a message ending in a name of the form package:id/tv_alt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
