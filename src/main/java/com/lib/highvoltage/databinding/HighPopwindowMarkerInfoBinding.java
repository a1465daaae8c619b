/*
 * Gives typed, non-null access to the high_popwindow_marker_info layout: a ConstraintLayout root
 * with two nested ConstraintLayouts, five RoundedImageViews, six TextViews and two plain Views.
 * Its id constants are the same ones HighPopwindowMapTypeBinding uses, minus the eight arcgis,
 * gaode and tiandi image and label ids. inflate loads the layout, and bind resolves the fifteen
 * children in field order, throwing on the first one missing.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HighPopwindowMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the views with ids cl_contraner and cl_offline_map must be
   * ConstraintLayouts or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clContraner;

  @NonNull
  public final ConstraintLayout clOfflineMap;

  /**
   * Each of the five image fields has a TextView of the same stem ending in Lable; tvMaptypeLable
   * is the sixth label and has no image partner.
   */
  @NonNull
  public final RoundedImageView ivCity;

  @NonNull
  public final RoundedImageView ivOpenCycle;

  @NonNull
  public final RoundedImageView ivOpenStreet;

  @NonNull
  public final RoundedImageView ivSatellite;

  @NonNull
  public final RoundedImageView ivTerrain;

  @NonNull
  public final TextView tvCityLable;

  @NonNull
  public final TextView tvMaptypeLable;

  @NonNull
  public final TextView tvOpenCycleLable;

  @NonNull
  public final TextView tvOpenStreetLable;

  @NonNull
  public final TextView tvSatelliteLable;

  @NonNull
  public final TextView tvTerrainLable;

  /**
   * Plain View fields, so any widget type at v_diviler or v_nacigation_holder is accepted.
   */
  @NonNull
  public final View vDiviler;

  @NonNull
  public final View vNacigationHolder;

  /**
   * Private: bind is the only caller, and it passes each view only after a non-null check.
   */
  private HighPopwindowMarkerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContraner, @NonNull ConstraintLayout clOfflineMap,
      @NonNull RoundedImageView ivCity, @NonNull RoundedImageView ivOpenCycle,
      @NonNull RoundedImageView ivOpenStreet, @NonNull RoundedImageView ivSatellite,
      @NonNull RoundedImageView ivTerrain, @NonNull TextView tvCityLable,
      @NonNull TextView tvMaptypeLable, @NonNull TextView tvOpenCycleLable,
      @NonNull TextView tvOpenStreetLable, @NonNull TextView tvSatelliteLable,
      @NonNull TextView tvTerrainLable, @NonNull View vDiviler, @NonNull View vNacigationHolder) {
    this.rootView = rootView;
    this.clContraner = clContraner;
    this.clOfflineMap = clOfflineMap;
    this.ivCity = ivCity;
    this.ivOpenCycle = ivOpenCycle;
    this.ivOpenStreet = ivOpenStreet;
    this.ivSatellite = ivSatellite;
    this.ivTerrain = ivTerrain;
    this.tvCityLable = tvCityLable;
    this.tvMaptypeLable = tvMaptypeLable;
    this.tvOpenCycleLable = tvOpenCycleLable;
    this.tvOpenStreetLable = tvOpenStreetLable;
    this.tvSatelliteLable = tvSatelliteLable;
    this.tvTerrainLable = tvTerrainLable;
    this.vDiviler = vDiviler;
    this.vNacigationHolder = vNacigationHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighPopwindowMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes have no parent to apply
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighPopwindowMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns this layout's root, which bind needs, instead of parent;
    // a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.high_popwindow_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighPopwindowMarkerInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that on a break it names the view not found.
    int id;
    missingId: {
      id = R.id.cl_contraner;
      ConstraintLayout clContraner = (ConstraintLayout) rootView.findViewById(id);
      if (clContraner == null) {
        break missingId;
      }

      id = R.id.cl_offline_map;
      ConstraintLayout clOfflineMap = (ConstraintLayout) rootView.findViewById(id);
      if (clOfflineMap == null) {
        break missingId;
      }

      // Images are checked before labels; if iv_city and tv_city_lable were both absent, only
      // iv_city would be reported since lookups end at the first failure.
      id = R.id.iv_city;
      RoundedImageView ivCity = (RoundedImageView) rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_open_cycle;
      RoundedImageView ivOpenCycle = (RoundedImageView) rootView.findViewById(id);
      if (ivOpenCycle == null) {
        break missingId;
      }

      id = R.id.iv_open_street;
      RoundedImageView ivOpenStreet = (RoundedImageView) rootView.findViewById(id);
      if (ivOpenStreet == null) {
        break missingId;
      }

      id = R.id.iv_satellite;
      RoundedImageView ivSatellite = (RoundedImageView) rootView.findViewById(id);
      if (ivSatellite == null) {
        break missingId;
      }

      id = R.id.iv_terrain;
      RoundedImageView ivTerrain = (RoundedImageView) rootView.findViewById(id);
      if (ivTerrain == null) {
        break missingId;
      }

      id = R.id.tv_city_lable;
      TextView tvCityLable = (TextView) rootView.findViewById(id);
      if (tvCityLable == null) {
        break missingId;
      }

      id = R.id.tv_maptype_lable;
      TextView tvMaptypeLable = (TextView) rootView.findViewById(id);
      if (tvMaptypeLable == null) {
        break missingId;
      }

      id = R.id.tv_open_cycle_lable;
      TextView tvOpenCycleLable = (TextView) rootView.findViewById(id);
      if (tvOpenCycleLable == null) {
        break missingId;
      }

      id = R.id.tv_open_street_lable;
      TextView tvOpenStreetLable = (TextView) rootView.findViewById(id);
      if (tvOpenStreetLable == null) {
        break missingId;
      }

      id = R.id.tv_satellite_lable;
      TextView tvSatelliteLable = (TextView) rootView.findViewById(id);
      if (tvSatelliteLable == null) {
        break missingId;
      }

      id = R.id.tv_terrain_lable;
      TextView tvTerrainLable = (TextView) rootView.findViewById(id);
      if (tvTerrainLable == null) {
        break missingId;
      }

      id = R.id.v_diviler;
      View vDiviler = rootView.findViewById(id);
      if (vDiviler == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifteen children were found.
      id = R.id.v_nacigation_holder;
      View vNacigationHolder = rootView.findViewById(id);
      if (vNacigationHolder == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens after all lookups, so a wrong root type
      // shows up as ClassCastException, not as a missing view.
      return new HighPopwindowMarkerInfoBinding((ConstraintLayout) rootView, clContraner, clOfflineMap,
          ivCity, ivOpenCycle, ivOpenStreet, ivSatellite, ivTerrain, tvCityLable, tvMaptypeLable,
          tvOpenCycleLable, tvOpenStreetLable, tvSatelliteLable, tvTerrainLable, vDiviler, vNacigationHolder);
    }
    // getResourceName converts the numeric id into the view's resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
