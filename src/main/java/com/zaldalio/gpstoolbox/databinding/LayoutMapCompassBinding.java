/*
 * Gives typed access to the compass overlay views of the layout_map_compass layout: one image,
 * four text views and a plain View. inflate builds the tree without attaching it unless asked,
 * then bind resolves every child by id in a fixed order and builds the instance, or throws naming
 * the first child it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
* A view binding for {@link android.view.View} tied to a layout resource file.
*/
public final class LayoutMapCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final TextView tvAccuracyInfo;

  @NonNull
  public final TextView tvAngleInfo;

  @NonNull
  public final TextView tvMyLocation;

  @NonNull
  public final TextView tvMyLocationInfo;

  /**
   * Typed only as View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View viewScreenCenterPoint;

  private LayoutMapCompassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCompass,
      @NonNull TextView tvAccuracyInfo, @NonNull TextView tvAngleInfo,
      @NonNull TextView tvMyLocation, @NonNull TextView tvMyLocationInfo,
      @NonNull View viewScreenCenterPoint) {
    this.rootView = rootView;
    this.ivCompass = ivCompass;
    this.tvAccuracyInfo = tvAccuracyInfo;
    this.tvAngleInfo = tvAngleInfo;
    this.tvMyLocation = tvMyLocation;
    this.tvMyLocationInfo = tvMyLocationInfo;
    this.viewScreenCenterPoint = viewScreenCenterPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the view joins it solely through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapCompassBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the missing view, and lookups after the first failure never run.
    missingId: {
      id = R.id.iv_compass;
      ImageView ivCompass = rootView.findViewById(id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_info;
      TextView tvAccuracyInfo = rootView.findViewById(id);
      if (tvAccuracyInfo == null) {
        break missingId;
      }

      id = R.id.tv_angle_info;
      TextView tvAngleInfo = rootView.findViewById(id);
      if (tvAngleInfo == null) {
        break missingId;
      }

      id = R.id.tv_my_location;
      TextView tvMyLocation = rootView.findViewById(id);
      if (tvMyLocation == null) {
        break missingId;
      }

      id = R.id.tv_my_location_info;
      TextView tvMyLocationInfo = rootView.findViewById(id);
      if (tvMyLocationInfo == null) {
        break missingId;
      }

      id = R.id.view_screen_center_point;
      View viewScreenCenterPoint = rootView.findViewById(id);
      if (viewScreenCenterPoint == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast assumes the layout's top
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutMapCompassBinding((ConstraintLayout) rootView, ivCompass, tvAccuracyInfo,
          tvAngleInfo, tvMyLocation, tvMyLocationInfo, viewScreenCenterPoint);
    }
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, such as the entry for tv_angle_info when only the first two views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
