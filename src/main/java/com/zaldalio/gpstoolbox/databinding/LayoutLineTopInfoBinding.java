/*
 * Gives typed access to the layout_line_top_info layout, a ConstraintLayout holding a Guideline,
 * four LinearLayouts and five TextViews for distance, GPS status, location, satellite count and
 * time. inflate creates the tree and passes it to bind. bind resolves the ten children in a fixed
 * order and aborts at the first one missing, naming that id in the exception. The constructor then
 * stores every found view, so callers can update any of them without null checks.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class LayoutLineTopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline draws nothing; views constrained to it shift when its position
   * changes.
   */
  @NonNull
  public final Guideline glTop;

  /**
   * The four LinearLayouts are exposed separately from the TextViews, so a container and a text
   * view can each be changed on its own.
   */
  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSatellite;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGpsStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSatelliteNumber;

  @NonNull
  public final TextView tvTime;

  private LayoutLineTopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTop,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llSatellite, @NonNull LinearLayout llTime,
      @NonNull TextView tvDistance, @NonNull TextView tvGpsStatus, @NonNull TextView tvLocation,
      @NonNull TextView tvSatelliteNumber, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.llDistance = llDistance;
    this.llLocation = llLocation;
    this.llSatellite = llSatellite;
    this.llTime = llTime;
    this.tvDistance = tvDistance;
    this.tvGpsStatus = tvGpsStatus;
    this.tvLocation = tvLocation;
    this.tvSatelliteNumber = tvSatelliteNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout size attributes stay unapplied until the caller adds the
    // root with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params and
    // keeps it as the returned view; addView attaches it only on request.
    View root = inflater.inflate(R.layout.layout_line_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineTopInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Lookups follow the field order; if the four LinearLayouts are all absent, the break fires at
    // the first, so only R.id.ll_distance is reported.
    missingId: {
      id = R.id.gl_top;
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = rootView.findViewById(id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_satellite;
      LinearLayout llSatellite = rootView.findViewById(id);
      if (llSatellite == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      // tv_gps_status is the only TextView here without a matching LinearLayout lookup, so its
      // absence is caught by this check alone.
      id = R.id.tv_gps_status;
      TextView tvGpsStatus = rootView.findViewById(id);
      if (tvGpsStatus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_satellite_number;
      TextView tvSatelliteNumber = rootView.findViewById(id);
      if (tvSatelliteNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Four LinearLayouts and five TextViews share types, so swapped arguments compile silently
      // yet mislabel the fields; the order must follow the constructor signature.
      return new LayoutLineTopInfoBinding((ConstraintLayout) rootView, glTop, llDistance,
          llLocation, llSatellite, llTime, tvDistance, tvGpsStatus, tvLocation, tvSatelliteNumber,
          tvTime);
    }
    // The full resource name, such as the entry for tv_time, replaces a bare integer in the
    // message so the absent view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
