/*
 * Gives typed, non-null access to the high_popwindow_map_type layout: a ConstraintLayout root with
 * two nested ConstraintLayouts, nine RoundedImageViews, ten TextViews and two plain Views. Both
 * inflate overloads load the layout and pass its root to bind, which looks up all twenty-three
 * children by id in a fixed order. The first one not found stops the lookups and raises a
 * NullPointerException naming it, so an instance exists only when every field is filled, and since
 * all fields are final none can later become null.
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

public final class HighPopwindowMapTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as ConstraintLayout, so the views with ids cl_contraner and cl_offline_map must be
   * ConstraintLayouts or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clContraner;

  @NonNull
  public final ConstraintLayout clOfflineMap;

  /**
   * Nine RoundedImageView fields, each with a TextView field of the same stem ending in Lable;
   * tvMaptypeLable is the only label without an image of that stem.
   */
  @NonNull
  public final RoundedImageView ivArcgisSatellite;

  @NonNull
  public final RoundedImageView ivCity;

  @NonNull
  public final RoundedImageView ivGaodeSatellite;

  @NonNull
  public final RoundedImageView ivOpenCycle;

  @NonNull
  public final RoundedImageView ivOpenStreet;

  @NonNull
  public final RoundedImageView ivSatellite;

  @NonNull
  public final RoundedImageView ivTerrain;

  @NonNull
  public final RoundedImageView ivTiandi;

  @NonNull
  public final RoundedImageView ivTiandiSatellite;

  /**
   * The TextView fields all come from ids ending in _lable; bind requires each to be a TextView or
   * a subclass of it.
   */
  @NonNull
  public final TextView tvArcgisSatelliteLable;

  @NonNull
  public final TextView tvCityLable;

  @NonNull
  public final TextView tvGaodeSatelliteLable;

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

  @NonNull
  public final TextView tvTiandiLable;

  @NonNull
  public final TextView tvTiandiSatelliteLable;

  /**
   * vDiviler and vNacigationHolder are typed as plain View, so any widget class with those ids
   * satisfies bind.
   */
  @NonNull
  public final View vDiviler;

  @NonNull
  public final View vNacigationHolder;

  /**
   * Private: instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private HighPopwindowMapTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContraner, @NonNull ConstraintLayout clOfflineMap,
      @NonNull RoundedImageView ivArcgisSatellite, @NonNull RoundedImageView ivCity,
      @NonNull RoundedImageView ivGaodeSatellite, @NonNull RoundedImageView ivOpenCycle,
      @NonNull RoundedImageView ivOpenStreet, @NonNull RoundedImageView ivSatellite,
      @NonNull RoundedImageView ivTerrain, @NonNull RoundedImageView ivTiandi,
      @NonNull RoundedImageView ivTiandiSatellite, @NonNull TextView tvArcgisSatelliteLable,
      @NonNull TextView tvCityLable, @NonNull TextView tvGaodeSatelliteLable,
      @NonNull TextView tvMaptypeLable, @NonNull TextView tvOpenCycleLable,
      @NonNull TextView tvOpenStreetLable, @NonNull TextView tvSatelliteLable,
      @NonNull TextView tvTerrainLable, @NonNull TextView tvTiandiLable,
      @NonNull TextView tvTiandiSatelliteLable, @NonNull View vDiviler,
      @NonNull View vNacigationHolder) {
    this.rootView = rootView;
    this.clContraner = clContraner;
    this.clOfflineMap = clOfflineMap;
    this.ivArcgisSatellite = ivArcgisSatellite;
    this.ivCity = ivCity;
    this.ivGaodeSatellite = ivGaodeSatellite;
    this.ivOpenCycle = ivOpenCycle;
    this.ivOpenStreet = ivOpenStreet;
    this.ivSatellite = ivSatellite;
    this.ivTerrain = ivTerrain;
    this.ivTiandi = ivTiandi;
    this.ivTiandiSatellite = ivTiandiSatellite;
    this.tvArcgisSatelliteLable = tvArcgisSatelliteLable;
    this.tvCityLable = tvCityLable;
    this.tvGaodeSatelliteLable = tvGaodeSatelliteLable;
    this.tvMaptypeLable = tvMaptypeLable;
    this.tvOpenCycleLable = tvOpenCycleLable;
    this.tvOpenStreetLable = tvOpenStreetLable;
    this.tvSatelliteLable = tvSatelliteLable;
    this.tvTerrainLable = tvTerrainLable;
    this.tvTiandiLable = tvTiandiLable;
    this.tvTiandiSatelliteLable = tvTiandiSatelliteLable;
    this.vDiviler = vDiviler;
    this.vNacigationHolder = vNacigationHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighPopwindowMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's own layout attributes
    // have no parent to apply against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighPopwindowMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root rather than parent, which
    // bind needs; attaching happens on the next line instead and then requires a non-null parent.
    View root = inflater.inflate(R.layout.high_popwindow_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighPopwindowMapTypeBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that after a break it still holds the id that was not
    // found.
    int id;
    // The labeled block is left early by the first failed lookup; control cannot fall off its end
    // because its last statement returns.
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

      // Lookup order follows field order: containers, then images, then labels, then the two plain
      // views; if for example iv_city is absent, the containers and iv_arcgis_satellite have
      // already been found and the exception names iv_city.
      id = R.id.iv_arcgis_satellite;
      RoundedImageView ivArcgisSatellite = (RoundedImageView) rootView.findViewById(id);
      if (ivArcgisSatellite == null) {
        break missingId;
      }

      id = R.id.iv_city;
      RoundedImageView ivCity = (RoundedImageView) rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_gaode_satellite;
      RoundedImageView ivGaodeSatellite = (RoundedImageView) rootView.findViewById(id);
      if (ivGaodeSatellite == null) {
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

      id = R.id.iv_tiandi;
      RoundedImageView ivTiandi = (RoundedImageView) rootView.findViewById(id);
      if (ivTiandi == null) {
        break missingId;
      }

      id = R.id.iv_tiandi_satellite;
      RoundedImageView ivTiandiSatellite = (RoundedImageView) rootView.findViewById(id);
      if (ivTiandiSatellite == null) {
        break missingId;
      }

      // The ten labels are checked only after all nine images succeeded, so a layout missing both
      // an image and a label reports the image.
      id = R.id.tv_arcgis_satellite_lable;
      TextView tvArcgisSatelliteLable = (TextView) rootView.findViewById(id);
      if (tvArcgisSatelliteLable == null) {
        break missingId;
      }

      id = R.id.tv_city_lable;
      TextView tvCityLable = (TextView) rootView.findViewById(id);
      if (tvCityLable == null) {
        break missingId;
      }

      id = R.id.tv_gaode_satellite_lable;
      TextView tvGaodeSatelliteLable = (TextView) rootView.findViewById(id);
      if (tvGaodeSatelliteLable == null) {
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

      id = R.id.tv_tiandi_lable;
      TextView tvTiandiLable = (TextView) rootView.findViewById(id);
      if (tvTiandiLable == null) {
        break missingId;
      }

      id = R.id.tv_tiandi_satellite_lable;
      TextView tvTiandiSatelliteLable = (TextView) rootView.findViewById(id);
      if (tvTiandiSatelliteLable == null) {
        break missingId;
      }

      id = R.id.v_diviler;
      // No cast is applied here, so these two lookups can only fail by returning null.
      View vDiviler = rootView.findViewById(id);
      if (vDiviler == null) {
        break missingId;
      }

      id = R.id.v_nacigation_holder;
      View vNacigationHolder = rootView.findViewById(id);
      if (vNacigationHolder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout, even though all children were found.
      return new HighPopwindowMapTypeBinding((ConstraintLayout) rootView, clContraner, clOfflineMap,
          ivArcgisSatellite, ivCity, ivGaodeSatellite, ivOpenCycle, ivOpenStreet, ivSatellite, ivTerrain,
          ivTiandi, ivTiandiSatellite, tvArcgisSatelliteLable, tvCityLable, tvGaodeSatelliteLable,
          tvMaptypeLable, tvOpenCycleLable, tvOpenStreetLable, tvSatelliteLable, tvTerrainLable,
          tvTiandiLable, tvTiandiSatelliteLable, vDiviler, vNacigationHolder);
    }
    // The int id is converted with getResourceName so the message shows the view's resource name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see one exception per call, for the first missing view only; later ids are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
