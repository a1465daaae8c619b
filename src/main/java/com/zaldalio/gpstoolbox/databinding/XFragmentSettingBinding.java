/*
 * Gives typed, final access to the views of the x_fragment_setting layout: four LinearLayout
 * containers, twenty-five LabelContentView rows, five LabelHeaderView headers and a TitleView. The
 * inflate methods build the view tree from that layout resource and pass its root to bind. bind
 * looks each view up by id under that root, casts it and hands all thirty-five to the private
 * constructor together with the root. bind returns only when every lookup succeeds and throws
 * otherwise, so no public field of an instance is ever null. The same order runs through the field
 * list, the lookups and the constructor parameters.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelHeaderView;
import com.lib.commui.nova.widget.TitleView;

/**
 * 设置页面（x_fragment_setting）ViewBinding：
 * 绑定所有配置项标签视图（含 coordinate、mapArea 等）与标题栏，使用 [bind] 获取实例。
 */
public final class XFragmentSettingBinding implements ViewBinding {
  /**
   * Set from bind's cast of the passed view to ConstraintLayout. A layout whose root has another
   * class throws ClassCastException, but only after all thirty-five child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of four LinearLayout containers. They are looked up before any other view, so a missing
   * container is reported even when rows are missing too.
   */
  @NonNull
  public final LinearLayout layoutBasicSettingContent;

  @NonNull
  public final LinearLayout layoutCoordinateSettingContent;

  @NonNull
  public final LinearLayout layoutGpsMeasureSpeedSettingContent;

  @NonNull
  public final LinearLayout layoutLineTraceSettingContent;

  /**
   * The twenty-five LabelContentView fields follow the alphabetical order of their resource ids,
   * the same order in which bind finds them and the constructor takes them. All these parameters
   * share one type, so a swap in either list still compiles and silently wires one row's view to
   * another field. Edit all three lists together.
   */
  @NonNull
  public final LabelContentView lcAd;

  @NonNull
  public final LabelContentView lcCoordinate;

  @NonNull
  public final LabelContentView lcEnableDegreeMinuteSecond;

  @NonNull
  public final LabelContentView lcEnableLineDirection;

  @NonNull
  public final LabelContentView lcEnableMapCenterPoint;

  @NonNull
  public final LabelContentView lcGpsDataSamplePeriod;

  @NonNull
  public final LabelContentView lcLineTraceAddStartEndSite;

  @NonNull
  public final LabelContentView lcLineTraceLockScreenSwitch;

  @NonNull
  public final LabelContentView lcLineTracePointMinDistance;

  @NonNull
  public final LabelContentView lcLineTracePointMinTime;

  @NonNull
  public final LabelContentView lcLineTraceScreenKeepOn;

  @NonNull
  public final LabelContentView lcLngLatDataAccuracy;

  @NonNull
  public final LabelContentView lcMapAreaUnit;

  @NonNull
  public final LabelContentView lcMaxSpeed;

  @NonNull
  public final LabelContentView lcMeasureSpeedScreenKeepOn;

  @NonNull
  public final LabelContentView lcMyPositionPointerDirection;

  @NonNull
  public final LabelContentView lcOverSpeedAlarmBell;

  @NonNull
  public final LabelContentView lcOverSpeedPlayWarnSound;

  @NonNull
  public final LabelContentView lcPhotoAddLngLatWatermark;

  @NonNull
  public final LabelContentView lcPhotoAddNameWatermark;

  @NonNull
  public final LabelContentView lcRememberLastSiteName;

  @NonNull
  public final LabelContentView lcScreenKeepOn;

  @NonNull
  public final LabelContentView lcSelectFrequency;

  @NonNull
  public final LabelContentView lcTeamMobileNetworkUpload;

  @NonNull
  public final LabelContentView lcUseSystemCamera;

  /**
   * The five LabelHeaderView fields are looked up after every LabelContentView row, so a missing
   * header is reported only when all rows are present.
   */
  @NonNull
  public final LabelHeaderView lhBasicSetting;

  @NonNull
  public final LabelHeaderView lhCoordinateSetting;

  @NonNull
  public final LabelHeaderView lhGpsMeasureSpeedSetting;

  @NonNull
  public final LabelHeaderView lhLineTraceSetting;

  @NonNull
  public final LabelHeaderView lhTeamSetting;

  /**
   * TitleView is imported from a library package rather than the app's own widget package. It is
   * the last lookup in bind, so its absence is reported only when every other view exists.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Private, so instances come only from bind, which has already rejected every null view; the
   * constructor stores its thirty-six arguments without checks.
   */
  private XFragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBasicSettingContent,
      @NonNull LinearLayout layoutCoordinateSettingContent,
      @NonNull LinearLayout layoutGpsMeasureSpeedSettingContent,
      @NonNull LinearLayout layoutLineTraceSettingContent, @NonNull LabelContentView lcAd,
      @NonNull LabelContentView lcCoordinate,
      @NonNull LabelContentView lcEnableDegreeMinuteSecond,
      @NonNull LabelContentView lcEnableLineDirection,
      @NonNull LabelContentView lcEnableMapCenterPoint,
      @NonNull LabelContentView lcGpsDataSamplePeriod,
      @NonNull LabelContentView lcLineTraceAddStartEndSite,
      @NonNull LabelContentView lcLineTraceLockScreenSwitch,
      @NonNull LabelContentView lcLineTracePointMinDistance,
      @NonNull LabelContentView lcLineTracePointMinTime,
      @NonNull LabelContentView lcLineTraceScreenKeepOn,
      @NonNull LabelContentView lcLngLatDataAccuracy, @NonNull LabelContentView lcMapAreaUnit,
      @NonNull LabelContentView lcMaxSpeed,
      @NonNull LabelContentView lcMeasureSpeedScreenKeepOn,
      @NonNull LabelContentView lcMyPositionPointerDirection,
      @NonNull LabelContentView lcOverSpeedAlarmBell,
      @NonNull LabelContentView lcOverSpeedPlayWarnSound,
      @NonNull LabelContentView lcPhotoAddLngLatWatermark,
      @NonNull LabelContentView lcPhotoAddNameWatermark,
      @NonNull LabelContentView lcRememberLastSiteName,
      @NonNull LabelContentView lcScreenKeepOn,
      @NonNull LabelContentView lcSelectFrequency,
      @NonNull LabelContentView lcTeamMobileNetworkUpload,
      @NonNull LabelContentView lcUseSystemCamera,
      @NonNull LabelHeaderView lhBasicSetting,
      @NonNull LabelHeaderView lhCoordinateSetting,
      @NonNull LabelHeaderView lhGpsMeasureSpeedSetting,
      @NonNull LabelHeaderView lhLineTraceSetting, @NonNull LabelHeaderView lhTeamSetting,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.layoutBasicSettingContent = layoutBasicSettingContent;
    this.layoutCoordinateSettingContent = layoutCoordinateSettingContent;
    this.layoutGpsMeasureSpeedSettingContent = layoutGpsMeasureSpeedSettingContent;
    this.layoutLineTraceSettingContent = layoutLineTraceSettingContent;
    this.lcAd = lcAd;
    this.lcCoordinate = lcCoordinate;
    this.lcEnableDegreeMinuteSecond = lcEnableDegreeMinuteSecond;
    this.lcEnableLineDirection = lcEnableLineDirection;
    this.lcEnableMapCenterPoint = lcEnableMapCenterPoint;
    this.lcGpsDataSamplePeriod = lcGpsDataSamplePeriod;
    this.lcLineTraceAddStartEndSite = lcLineTraceAddStartEndSite;
    this.lcLineTraceLockScreenSwitch = lcLineTraceLockScreenSwitch;
    this.lcLineTracePointMinDistance = lcLineTracePointMinDistance;
    this.lcLineTracePointMinTime = lcLineTracePointMinTime;
    this.lcLineTraceScreenKeepOn = lcLineTraceScreenKeepOn;
    this.lcLngLatDataAccuracy = lcLngLatDataAccuracy;
    this.lcMapAreaUnit = lcMapAreaUnit;
    this.lcMaxSpeed = lcMaxSpeed;
    this.lcMeasureSpeedScreenKeepOn = lcMeasureSpeedScreenKeepOn;
    this.lcMyPositionPointerDirection = lcMyPositionPointerDirection;
    this.lcOverSpeedAlarmBell = lcOverSpeedAlarmBell;
    this.lcOverSpeedPlayWarnSound = lcOverSpeedPlayWarnSound;
    this.lcPhotoAddLngLatWatermark = lcPhotoAddLngLatWatermark;
    this.lcPhotoAddNameWatermark = lcPhotoAddNameWatermark;
    this.lcRememberLastSiteName = lcRememberLastSiteName;
    this.lcScreenKeepOn = lcScreenKeepOn;
    this.lcSelectFrequency = lcSelectFrequency;
    this.lcTeamMobileNetworkUpload = lcTeamMobileNetworkUpload;
    this.lcUseSystemCamera = lcUseSystemCamera;
    this.lhBasicSetting = lhBasicSetting;
    this.lhCoordinateSetting = lhCoordinateSetting;
    this.lhGpsMeasureSpeedSetting = lhGpsMeasureSpeedSetting;
    this.lhLineTraceSetting = lhLineTraceSetting;
    this.lhTeamSetting = lhTeamSetting;
    this.titleView = titleView;
  }

  /**
   * Returns the view that was passed to bind and cast there, and repeated calls return the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root element's layout attributes and attaches
   * nothing, so the caller must place getRoot itself.
   */
  @NonNull
  public static XFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false, because LayoutInflater would otherwise
   * return parent rather than the new root that bind needs. When a parent is given, it still
   * supplies layout params.
   */
  @NonNull
  public static XFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x_fragment_setting, parent, false);
    // Attaching happens here instead, so with attachToParent true a null parent fails with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirty-five ids, not only one produced by inflate,
   * because findViewById searches rootView and its descendants. A view found under an expected id
   * but of a different class fails with ClassCastException at its cast, not with the missing-view
   * message.
   */
  @NonNull
  public static XFragmentSettingBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, leaving id set
    // to the id just tried. Example: the four containers and lc_ad are found but lc_coordinate is
    // not, so control leaves with id = R.id.lc_coordinate and the exception names that resource.
    missingId: {
      id = R.id.layout_basic_setting_content;
      LinearLayout layoutBasicSettingContent = (LinearLayout) rootView.findViewById(id);
      if (layoutBasicSettingContent == null) {
        break missingId;
      }

      id = R.id.layout_coordinate_setting_content;
      LinearLayout layoutCoordinateSettingContent = (LinearLayout) rootView.findViewById(id);
      if (layoutCoordinateSettingContent == null) {
        break missingId;
      }

      id = R.id.layout_gps_measure_speed_setting_content;
      LinearLayout layoutGpsMeasureSpeedSettingContent = (LinearLayout) rootView.findViewById(id);
      if (layoutGpsMeasureSpeedSettingContent == null) {
        break missingId;
      }

      id = R.id.layout_line_trace_setting_content;
      LinearLayout layoutLineTraceSettingContent = (LinearLayout) rootView.findViewById(id);
      if (layoutLineTraceSettingContent == null) {
        break missingId;
      }

      // The LabelContentView lookups start here and run alphabetically through
      // lc_use_system_camera, matching the field order.
      id = R.id.lc_ad;
      LabelContentView lcAd = (LabelContentView) rootView.findViewById(id);
      if (lcAd == null) {
        break missingId;
      }

      id = R.id.lc_coordinate;
      LabelContentView lcCoordinate = (LabelContentView) rootView.findViewById(id);
      if (lcCoordinate == null) {
        break missingId;
      }

      id = R.id.lc_enable_degree_minute_second;
      LabelContentView lcEnableDegreeMinuteSecond = (LabelContentView) rootView.findViewById(id);
      if (lcEnableDegreeMinuteSecond == null) {
        break missingId;
      }

      id = R.id.lc_enable_line_direction;
      LabelContentView lcEnableLineDirection = (LabelContentView) rootView.findViewById(id);
      if (lcEnableLineDirection == null) {
        break missingId;
      }

      id = R.id.lc_enable_map_center_point;
      LabelContentView lcEnableMapCenterPoint = (LabelContentView) rootView.findViewById(id);
      if (lcEnableMapCenterPoint == null) {
        break missingId;
      }

      id = R.id.lc_gps_data_sample_period;
      LabelContentView lcGpsDataSamplePeriod = (LabelContentView) rootView.findViewById(id);
      if (lcGpsDataSamplePeriod == null) {
        break missingId;
      }

      id = R.id.lc_line_trace_add_start_end_site;
      LabelContentView lcLineTraceAddStartEndSite = (LabelContentView) rootView.findViewById(id);
      if (lcLineTraceAddStartEndSite == null) {
        break missingId;
      }

      id = R.id.lc_line_trace_lock_screen_switch;
      LabelContentView lcLineTraceLockScreenSwitch = (LabelContentView) rootView.findViewById(id);
      if (lcLineTraceLockScreenSwitch == null) {
        break missingId;
      }

      id = R.id.lc_line_trace_point_min_distance;
      LabelContentView lcLineTracePointMinDistance = (LabelContentView) rootView.findViewById(id);
      if (lcLineTracePointMinDistance == null) {
        break missingId;
      }

      id = R.id.lc_line_trace_point_min_time;
      LabelContentView lcLineTracePointMinTime = (LabelContentView) rootView.findViewById(id);
      if (lcLineTracePointMinTime == null) {
        break missingId;
      }

      id = R.id.lc_line_trace_screen_keep_on;
      LabelContentView lcLineTraceScreenKeepOn = (LabelContentView) rootView.findViewById(id);
      if (lcLineTraceScreenKeepOn == null) {
        break missingId;
      }

      id = R.id.lc_lng_lat_data_accuracy;
      LabelContentView lcLngLatDataAccuracy = (LabelContentView) rootView.findViewById(id);
      if (lcLngLatDataAccuracy == null) {
        break missingId;
      }

      // lc_map_area_unit comes before lc_max_speed because ids are compared letter by letter, and
      // p comes before x. Keep new rows in this order so the three lists stay aligned.
      id = R.id.lc_map_area_unit;
      LabelContentView lcMapAreaUnit = (LabelContentView) rootView.findViewById(id);
      if (lcMapAreaUnit == null) {
        break missingId;
      }

      id = R.id.lc_max_speed;
      LabelContentView lcMaxSpeed = (LabelContentView) rootView.findViewById(id);
      if (lcMaxSpeed == null) {
        break missingId;
      }

      id = R.id.lc_measure_speed_screen_keep_on;
      LabelContentView lcMeasureSpeedScreenKeepOn = (LabelContentView) rootView.findViewById(id);
      if (lcMeasureSpeedScreenKeepOn == null) {
        break missingId;
      }

      id = R.id.lc_my_position_pointer_direction;
      LabelContentView lcMyPositionPointerDirection = (LabelContentView) rootView.findViewById(id);
      if (lcMyPositionPointerDirection == null) {
        break missingId;
      }

      id = R.id.lc_over_speed_alarm_bell;
      LabelContentView lcOverSpeedAlarmBell = (LabelContentView) rootView.findViewById(id);
      if (lcOverSpeedAlarmBell == null) {
        break missingId;
      }

      id = R.id.lc_over_speed_play_warn_sound;
      LabelContentView lcOverSpeedPlayWarnSound = (LabelContentView) rootView.findViewById(id);
      if (lcOverSpeedPlayWarnSound == null) {
        break missingId;
      }

      id = R.id.lc_photo_add_lng_lat_watermark;
      LabelContentView lcPhotoAddLngLatWatermark = (LabelContentView) rootView.findViewById(id);
      if (lcPhotoAddLngLatWatermark == null) {
        break missingId;
      }

      id = R.id.lc_photo_add_name_watermark;
      LabelContentView lcPhotoAddNameWatermark = (LabelContentView) rootView.findViewById(id);
      if (lcPhotoAddNameWatermark == null) {
        break missingId;
      }

      id = R.id.lc_remember_last_site_name;
      LabelContentView lcRememberLastSiteName = (LabelContentView) rootView.findViewById(id);
      if (lcRememberLastSiteName == null) {
        break missingId;
      }

      id = R.id.lc_screen_keep_on;
      LabelContentView lcScreenKeepOn = (LabelContentView) rootView.findViewById(id);
      if (lcScreenKeepOn == null) {
        break missingId;
      }

      id = R.id.lc_select_frequency;
      LabelContentView lcSelectFrequency = (LabelContentView) rootView.findViewById(id);
      if (lcSelectFrequency == null) {
        break missingId;
      }

      id = R.id.lc_team_mobile_network_upload;
      LabelContentView lcTeamMobileNetworkUpload = (LabelContentView) rootView.findViewById(id);
      if (lcTeamMobileNetworkUpload == null) {
        break missingId;
      }

      id = R.id.lc_use_system_camera;
      LabelContentView lcUseSystemCamera = (LabelContentView) rootView.findViewById(id);
      if (lcUseSystemCamera == null) {
        break missingId;
      }

      // From here on, a failure means every container and every LabelContentView row was found.
      id = R.id.lh_basic_setting;
      LabelHeaderView lhBasicSetting = (LabelHeaderView) rootView.findViewById(id);
      if (lhBasicSetting == null) {
        break missingId;
      }

      id = R.id.lh_coordinate_setting;
      LabelHeaderView lhCoordinateSetting = (LabelHeaderView) rootView.findViewById(id);
      if (lhCoordinateSetting == null) {
        break missingId;
      }

      id = R.id.lh_gps_measure_speed_setting;
      LabelHeaderView lhGpsMeasureSpeedSetting = (LabelHeaderView) rootView.findViewById(id);
      if (lhGpsMeasureSpeedSetting == null) {
        break missingId;
      }

      id = R.id.lh_line_trace_setting;
      LabelHeaderView lhLineTraceSetting = (LabelHeaderView) rootView.findViewById(id);
      if (lhLineTraceSetting == null) {
        break missingId;
      }

      id = R.id.lh_team_setting;
      LabelHeaderView lhTeamSetting = (LabelHeaderView) rootView.findViewById(id);
      if (lhTeamSetting == null) {
        break missingId;
      }

      // This is the last lookup, and if it passes, every view the constructor needs is non-null.
      id = R.id.title_view;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups have succeeded. The argument order must match
      // the constructor's parameter order, which follows the field list.
      return new XFragmentSettingBinding((ConstraintLayout) rootView, layoutBasicSettingContent,
          layoutCoordinateSettingContent, layoutGpsMeasureSpeedSettingContent,
          layoutLineTraceSettingContent, lcAd, lcCoordinate, lcEnableDegreeMinuteSecond,
          lcEnableLineDirection, lcEnableMapCenterPoint, lcGpsDataSamplePeriod,
          lcLineTraceAddStartEndSite, lcLineTraceLockScreenSwitch, lcLineTracePointMinDistance,
          lcLineTracePointMinTime, lcLineTraceScreenKeepOn, lcLngLatDataAccuracy, lcMapAreaUnit,
          lcMaxSpeed, lcMeasureSpeedScreenKeepOn, lcMyPositionPointerDirection, lcOverSpeedAlarmBell,
          lcOverSpeedPlayWarnSound, lcPhotoAddLngLatWatermark, lcPhotoAddNameWatermark,
          lcRememberLastSiteName, lcScreenKeepOn, lcSelectFrequency, lcTeamMobileNetworkUpload,
          lcUseSystemCamera, lhBasicSetting, lhCoordinateSetting, lhGpsMeasureSpeedSetting,
          lhLineTraceSetting, lhTeamSetting, titleView);
    }
    // Turns the numeric id into its full resource name for the message. Only the first absent view
    // in lookup order is named, so with several absent, the next one appears only after that one
    // is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
