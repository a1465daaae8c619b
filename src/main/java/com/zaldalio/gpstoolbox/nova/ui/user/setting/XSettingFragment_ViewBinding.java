/*
 * Connects XSettingFragment's view fields to the views of an inflated layout and later releases
 * them. The constructor finds each field's view by resource ID under the given root view and
 * stores it on the fragment, cast to the field's declared type. unbind sets the same 35 fields
 * back to null. The fragment can use these fields only after the constructor has run. unbind works
 * once per instance and throws if the bindings were already cleared.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelHeaderView;
import com.lib.commui.nova.widget.TitleView;

/**
 * Implements ButterKnife's Unbinder, whose single unbind method releases what the constructor set
 * up.
 */
public class XSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private XSettingFragment target;

  /**
   * source is the root view that is searched. Every lookup is required, so a layout that lacks one
   * of these IDs, or holds a view of another type under it, makes the constructor throw. Fields
   * assigned before that lookup stay assigned.
   */
  public XSettingFragment_ViewBinding(XSettingFragment target, View source) {
    // Kept so that unbind can later clear the fields of this same fragment.
    this.target = target;

    // The quoted text names the field and is used only in the exception message when the ID is
    // missing or the view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // A LabelHeaderView for the team group followed by its single LabelContentView row. Unlike the
    // later groups, no LinearLayout is bound next to it.
    target.lhTeamSetting = Utils.findRequiredViewAsType(source, R.id.lh_team_setting, "field 'lhTeamSetting'", LabelHeaderView.class);
    target.lcTeamMobileNetworkUpload = Utils.findRequiredViewAsType(source, R.id.lc_team_mobile_network_upload, "field 'lcTeamMobileNetworkUpload'", LabelContentView.class);
    // The basic group: its header, eleven LabelContentView rows, then a LinearLayout bound as
    // layoutBasicSettingContent.
    target.lhBasicSetting = Utils.findRequiredViewAsType(source, R.id.lh_basic_setting, "field 'lhBasicSetting'", LabelHeaderView.class);
    target.lcGpsDataSamplePeriod = Utils.findRequiredViewAsType(source, R.id.lc_gps_data_sample_period, "field 'lcGpsDataSamplePeriod'", LabelContentView.class);
    target.lcSelectFrequency = Utils.findRequiredViewAsType(source, R.id.lc_select_frequency, "field 'lcSelectFrequency'", LabelContentView.class);
    target.lcLngLatDataAccuracy = Utils.findRequiredViewAsType(source, R.id.lc_lng_lat_data_accuracy, "field 'lcLngLatDataAccuracy'", LabelContentView.class);
    target.lcMapAreaUnit = Utils.findRequiredViewAsType(source, R.id.lc_map_area_unit, "field 'lcMapAreaUnit'", LabelContentView.class);
    target.lcEnableDegreeMinuteSecond = Utils.findRequiredViewAsType(source, R.id.lc_enable_degree_minute_second, "field 'lcEnableDegreeMinuteSecond'", LabelContentView.class);
    target.lcUseSystemCamera = Utils.findRequiredViewAsType(source, R.id.lc_use_system_camera, "field 'lcUseSystemCamera'", LabelContentView.class);
    target.lcPhotoAddLngLatWatermark = Utils.findRequiredViewAsType(source, R.id.lc_photo_add_lng_lat_watermark, "field 'lcPhotoAddLngLatWatermark'", LabelContentView.class);
    target.lcPhotoAddNameWatermark = Utils.findRequiredViewAsType(source, R.id.lc_photo_add_name_watermark, "field 'lcPhotoAddNameWatermark'", LabelContentView.class);
    target.lcMyPositionPointerDirection = Utils.findRequiredViewAsType(source, R.id.lc_my_position_pointer_direction, "field 'lcMyPositionPointerDirection'", LabelContentView.class);
    target.lcScreenKeepOn = Utils.findRequiredViewAsType(source, R.id.lc_screen_keep_on, "field 'lcScreenKeepOn'", LabelContentView.class);
    target.lcRememberLastSiteName = Utils.findRequiredViewAsType(source, R.id.lc_remember_last_site_name, "field 'lcRememberLastSiteName'", LabelContentView.class);
    target.layoutBasicSettingContent = Utils.findRequiredViewAsType(source, R.id.layout_basic_setting_content, "field 'layoutBasicSettingContent'", LinearLayout.class);
    // The GPS speed group follows the same pattern: its header, four rows, then its LinearLayout.
    target.lhGpsMeasureSpeedSetting = Utils.findRequiredViewAsType(source, R.id.lh_gps_measure_speed_setting, "field 'lhGpsMeasureSpeedSetting'", LabelHeaderView.class);
    target.lcMaxSpeed = Utils.findRequiredViewAsType(source, R.id.lc_max_speed, "field 'lcMaxSpeed'", LabelContentView.class);
    target.lcOverSpeedAlarmBell = Utils.findRequiredViewAsType(source, R.id.lc_over_speed_alarm_bell, "field 'lcOverSpeedAlarmBell'", LabelContentView.class);
    target.lcOverSpeedPlayWarnSound = Utils.findRequiredViewAsType(source, R.id.lc_over_speed_play_warn_sound, "field 'lcOverSpeedPlayWarnSound'", LabelContentView.class);
    target.lcMeasureSpeedScreenKeepOn = Utils.findRequiredViewAsType(source, R.id.lc_measure_speed_screen_keep_on, "field 'lcMeasureSpeedScreenKeepOn'", LabelContentView.class);
    target.layoutGpsMeasureSpeedSettingContent = Utils.findRequiredViewAsType(source, R.id.layout_gps_measure_speed_setting_content, "field 'layoutGpsMeasureSpeedSettingContent'", LinearLayout.class);
    // The line trace group: its header, seven rows, then its LinearLayout.
    target.lhLineTraceSetting = Utils.findRequiredViewAsType(source, R.id.lh_line_trace_setting, "field 'lhLineTraceSetting'", LabelHeaderView.class);
    target.lcLineTracePointMinDistance = Utils.findRequiredViewAsType(source, R.id.lc_line_trace_point_min_distance, "field 'lcLineTracePointMinDistance'", LabelContentView.class);
    target.lcLineTracePointMinTime = Utils.findRequiredViewAsType(source, R.id.lc_line_trace_point_min_time, "field 'lcLineTracePointMinTime'", LabelContentView.class);
    target.lcLineTraceScreenKeepOn = Utils.findRequiredViewAsType(source, R.id.lc_line_trace_screen_keep_on, "field 'lcLineTraceScreenKeepOn'", LabelContentView.class);
    target.lcLineTraceAddStartEndSite = Utils.findRequiredViewAsType(source, R.id.lc_line_trace_add_start_end_site, "field 'lcLineTraceAddStartEndSite'", LabelContentView.class);
    target.lcLineTraceLockScreenSwitch = Utils.findRequiredViewAsType(source, R.id.lc_line_trace_lock_screen_switch, "field 'lcLineTraceLockScreenSwitch'", LabelContentView.class);
    target.lcEnableMapCenterPoint = Utils.findRequiredViewAsType(source, R.id.lc_enable_map_center_point, "field 'lcEnableMapCenterPoint'", LabelContentView.class);
    target.lcEnableLineDirection = Utils.findRequiredViewAsType(source, R.id.lc_enable_line_direction, "field 'lcEnableLineDirection'", LabelContentView.class);
    target.layoutLineTraceSettingContent = Utils.findRequiredViewAsType(source, R.id.layout_line_trace_setting_content, "field 'layoutLineTraceSettingContent'", LinearLayout.class);
    // The coordinate group: its header, one row, then its LinearLayout.
    target.lhCoordinateSetting = Utils.findRequiredViewAsType(source, R.id.lh_coordinate_setting, "field 'lhCoordinateSetting'", LabelHeaderView.class);
    target.lcCoordinate = Utils.findRequiredViewAsType(source, R.id.lc_coordinate, "field 'lcCoordinate'", LabelContentView.class);
    target.layoutCoordinateSettingContent = Utils.findRequiredViewAsType(source, R.id.layout_coordinate_setting_content, "field 'layoutCoordinateSettingContent'", LinearLayout.class);
    // lcAd stands alone, with no header or LinearLayout bound beside it.
    target.lcAd = Utils.findRequiredViewAsType(source, R.id.lc_ad, "field 'lcAd'", LabelContentView.class);
  }

  /**
   * Drops every view reference the constructor stored on the fragment, then drops this object's
   * reference to the fragment too.
   */
  @Override
  public void unbind() {
    // Copied to a local first so that this.target can be nulled before the fragment's fields are
    // cleared.
    XSettingFragment target = this.target;
    // A second call fails here with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, in the same order. A field added to the
    // constructor must also be cleared here, or the fragment keeps holding that view after unbind.
    target.titleView = null;
    target.lhTeamSetting = null;
    target.lcTeamMobileNetworkUpload = null;
    target.lhBasicSetting = null;
    target.lcGpsDataSamplePeriod = null;
    target.lcSelectFrequency = null;
    target.lcLngLatDataAccuracy = null;
    target.lcMapAreaUnit = null;
    target.lcEnableDegreeMinuteSecond = null;
    target.lcUseSystemCamera = null;
    target.lcPhotoAddLngLatWatermark = null;
    target.lcPhotoAddNameWatermark = null;
    target.lcMyPositionPointerDirection = null;
    target.lcScreenKeepOn = null;
    target.lcRememberLastSiteName = null;
    target.layoutBasicSettingContent = null;
    target.lhGpsMeasureSpeedSetting = null;
    target.lcMaxSpeed = null;
    target.lcOverSpeedAlarmBell = null;
    target.lcOverSpeedPlayWarnSound = null;
    target.lcMeasureSpeedScreenKeepOn = null;
    target.layoutGpsMeasureSpeedSettingContent = null;
    target.lhLineTraceSetting = null;
    target.lcLineTracePointMinDistance = null;
    target.lcLineTracePointMinTime = null;
    target.lcLineTraceScreenKeepOn = null;
    target.lcLineTraceAddStartEndSite = null;
    target.lcLineTraceLockScreenSwitch = null;
    target.lcEnableMapCenterPoint = null;
    target.lcEnableLineDirection = null;
    target.layoutLineTraceSettingContent = null;
    target.lhCoordinateSetting = null;
    target.lcCoordinate = null;
    target.layoutCoordinateSettingContent = null;
    // This is the last of the 35 cleared fields and matches the final lookup in the constructor.
    target.lcAd = null;
  }
}
