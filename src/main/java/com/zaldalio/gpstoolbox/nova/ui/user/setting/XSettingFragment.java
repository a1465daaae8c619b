/*
 * Builds a settings screen in which each bound row mirrors one value kept in AppPreferences.
 * initView loads each current value into the row's switch or description text, then installs a
 * listener that writes changes back, and some listeners also copy the new value into static fields
 * on MainFrmtActivity. Rows sit under collapsible LabelHeaderView sections whose expanded state is
 * the header's selected flag, flipped by setLabelHeaderViewStatus. After the rows are wired,
 * refreshView decides from sign-in state, the team database and TeamManager whether the team
 * section appears at all. The over-speed alarm tone is chosen in the system ringtone picker and
 * saved when the result comes back to onActivityResult.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.setting;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.CoordinateSelectActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelHeaderView;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * All three PageFragment type parameters are Object and no view model is supplied; the page's
 * state lives in AppPreferences and in the bound views themselves.
 */
public class XSettingFragment extends PageFragment<Object, Object, Object> {


    /**
     * Log tag passed to XLog in onActivityResult.
     */
    private static final String TAG = "XSettingFragment";
    @BindView(R.id.title_view)
    TitleView titleView;

    /**
     * Header of the team section; refreshView hides it unless the user is signed in, found by the
     * team database lookup and allowed by TeamManager.isShowTeam.
     */
    @BindView(R.id.lh_team_setting)
    LabelHeaderView lhTeamSetting;
    /**
     * Only row under the team header; it is toggled directly rather than through a container
     * layout, so both the header click and refreshView set its visibility.
     */
    @BindView(R.id.lc_team_mobile_network_upload)
    LabelContentView lcTeamMobileNetworkUpload;//移动网络上传

    @BindView(R.id.lh_basic_setting)
    LabelHeaderView lhBasicSetting;
    /**
     * Container for the basic rows, shown or hidden as a whole when lhBasicSetting is clicked; the
     * other sections use the same header-plus-container pairing.
     */
    @BindView(R.id.layout_basic_setting_content)
    LinearLayout layoutBasicSettingContent;
    @BindView(R.id.lc_gps_data_sample_period)//GPS数据采样周期
    LabelContentView lcGpsDataSamplePeriod;
    @BindView(R.id.lc_select_frequency)//选择频率
    LabelContentView lcSelectFrequency;
    @BindView(R.id.lc_lng_lat_data_accuracy)//经纬度数据精度
    LabelContentView lcLngLatDataAccuracy;
    @BindView(R.id.lc_map_area_unit)//地图面积显示单位
    LabelContentView lcMapAreaUnit;
    @BindView(R.id.lc_enable_map_center_point)//启用地图中心点
    LabelContentView lcEnableMapCenterPoint;
    @BindView(R.id.lc_enable_line_direction)//启用曲线方向显示
    LabelContentView lcEnableLineDirection;
    @BindView(R.id.lc_enable_degree_minute_second)//启用度分秒显示
    LabelContentView lcEnableDegreeMinuteSecond;
    @BindView(R.id.lc_use_system_camera)//默认使用系统相机
    LabelContentView lcUseSystemCamera;
    @BindView(R.id.lc_photo_add_lng_lat_watermark)//照片追加经纬度水印
    LabelContentView lcPhotoAddLngLatWatermark;
    @BindView(R.id.lc_photo_add_name_watermark)//照片追加名称水印
    LabelContentView lcPhotoAddNameWatermark;
    @BindView(R.id.lc_my_position_pointer_direction)//使用指南针指向我的方位
    LabelContentView lcMyPositionPointerDirection;
    @BindView(R.id.lc_screen_keep_on)//打开应用屏幕保持常亮
    LabelContentView lcScreenKeepOn;
    /**
     * Switch row stored through AppPreferences.isRememberLastSiteName and setRememberLastSiteName.
     */
    @BindView(R.id.lc_remember_last_site_name)
    LabelContentView lcRememberLastSiteName;

    @BindView(R.id.lh_gps_measure_speed_setting)
    LabelHeaderView lhGpsMeasureSpeedSetting;
    @BindView(R.id.layout_gps_measure_speed_setting_content)
    LinearLayout layoutGpsMeasureSpeedSettingContent;
    @BindView(R.id.lc_max_speed)//最大速度报警
    LabelContentView lcMaxSpeed;
    @BindView(R.id.lc_over_speed_alarm_bell)//超速报警铃声
    LabelContentView lcOverSpeedAlarmBell;
    @BindView(R.id.lc_over_speed_play_warn_sound)//超速时播放声音
    LabelContentView lcOverSpeedPlayWarnSound;
    @BindView(R.id.lc_measure_speed_screen_keep_on)//测速时持续打开屏幕
    LabelContentView lcMeasureSpeedScreenKeepOn;

    @BindView(R.id.lh_line_trace_setting)
    LabelHeaderView lhLineTraceSetting;
    @BindView(R.id.layout_line_trace_setting_content)
    LinearLayout layoutLineTraceSettingContent;
    @BindView(R.id.lc_line_trace_point_min_distance)//点间最小距离
    LabelContentView lcLineTracePointMinDistance;
    @BindView(R.id.lc_line_trace_point_min_time)//点间最小时间
    LabelContentView lcLineTracePointMinTime;
    @BindView(R.id.lc_line_trace_screen_keep_on)//画线时屏幕保持常亮
    LabelContentView lcLineTraceScreenKeepOn;
    @BindView(R.id.lc_line_trace_add_start_end_site)
    LabelContentView lcLineTraceAddStartEndSite;
    @BindView(R.id.lc_line_trace_lock_screen_switch)
    LabelContentView lcLineTraceLockScreenSwitch;

    @BindView(R.id.lh_coordinate_setting)
    LabelHeaderView lhCoordinateSetting;
    @BindView(R.id.layout_coordinate_setting_content)
    LinearLayout layoutCoordinateSettingContent;
    /**
     * Row with no stored value of its own; clicking it opens CoordinateSelectActivity.
     */
    @BindView(R.id.lc_coordinate)
    LabelContentView lcCoordinate;

    /**
     * Switch row backed by the needAdRecommend and saveNeedAdRecommend pair in AppPreferences.
     */
    @BindView(R.id.lc_ad)
    LabelContentView lcAd;

    @Override
    public void onInitView() {
        // The base call runs first. initView then reads the bound fields, and refreshView must
        // follow initView because it overrides the team-row visibility that initView sets from the
        // header's selected state.
        super.onInitView();
        initView();
        refreshView();
    }

    /**
     * Shows the team header only when three checks all pass: the user is signed in, the team
     * database's hasKey lookup for the user id returns nonzero, and TeamManager.isShowTeam is
     * true. The database call returns its int directly, so it runs on the calling thread inside
     * onInitView.
     */
    private void refreshView() {
        Context ctx = Utils.getContext();
        UserManager um = UserManager.getInstance(ctx);
        boolean login = um.isSignIn();

        TeamDatabase db = TeamDatabase.getInstance(ctx);
        // hasKey is queried even when the user is not signed in, because the login test only comes
        // later in the condition; 0 counts as not a member, and any other value counts as a
        // member.
        int key = db.infoDao().hasKey(um.getUserId());
        boolean isIn = key != 0;
        if (login
                && isIn
                && TeamManager.getInstance(ctx).isShowTeam(ctx)
        ) {
            // In this branch the upload row keeps whatever visibility initView gave it from the
            // header's selected state.
            lhTeamSetting.setVisibility(View.VISIBLE);
        } else {
            // When any check fails, both the header and its upload row are hidden, so the row
            // cannot stay visible without its header.
            lhTeamSetting.setVisibility(View.GONE);
            lcTeamMobileNetworkUpload.setVisibility(View.GONE);
        }
    }


    /**
     * Wires every row in layout order. Each section repeats one pattern: the header click calls
     * setLabelHeaderViewStatus and then shows the content only if the header is now selected, and
     * right after the listener the same expression sets the starting visibility from the header's
     * current flag. Switch rows load the stored value before their listener object is created and
     * attached, so that initial load does not pass through the new listener.
     */
    private void initView() {
        lhTeamSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLabelHeaderViewStatus(lhTeamSetting);
                lcTeamMobileNetworkUpload.setVisibility(lhTeamSetting.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
        lcTeamMobileNetworkUpload.setVisibility(lhTeamSetting.isSelected() ? View.VISIBLE : View.GONE);
        lcTeamMobileNetworkUpload.setRightSwitchChecked(AppPreferences.isTeamMobileNetworkUpload());
        lcTeamMobileNetworkUpload.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setTeamMobileNetworkUpload(isChecked);

            }
        });

        lhBasicSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLabelHeaderViewStatus(lhBasicSetting);
                layoutBasicSettingContent.setVisibility(lhBasicSetting.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
        layoutBasicSettingContent.setVisibility(lhBasicSetting.isSelected() ? View.VISIBLE : View.GONE);
        // The description is filled with the stored period through the gps_data_sample_period_desc
        // format string; the dialog callback rebuilds the same text from the chosen value.
        lcGpsDataSamplePeriod.setTitleDescText(
                StringUtils.format(StringUtils.getString(R.string.gps_data_sample_period_desc), AppPreferences.getGpsDataSamplePeriod())
        );
        lcGpsDataSamplePeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels and stored values come from two parallel arrays, so the label at index n
                // of interval stands for the value at index n of interval_value; the current
                // stored value is passed to the dialog with them.
                String[] strings = Utils.getResources().getStringArray(R.array.interval);
                String[] values = Utils.getResources().getStringArray(R.array.interval_value);
                String value = AppPreferences.getGpsDataSamplePeriod();

                mDialog.showRadioDialog("选择时间", strings, values, value, new ResultListener<String>() {
                    @Override
                    public void onCallback(int index, String data) {
                        try {
                            // The chosen value is also pushed into the static
                            // MainFrmtActivity.interval. If the text is not an integer, the
                            // exception is swallowed, the static field keeps its old value, and
                            // the preference below is still saved.
                            MainFrmtActivity.interval = Integer.parseInt(data);
                        } catch (Exception e) {
                        }
                        AppPreferences.setGpsDataSamplePeriod(data);
                        lcGpsDataSamplePeriod.setTitleDescText(
                                StringUtils.format(StringUtils.getString(R.string.gps_data_sample_period_desc), data)
                        );
                    }
                });
            }
        });
        // The frequency text has a special case, so it goes through setFrequencyDesc both here and
        // after each change.
        setFrequencyDesc();
        lcSelectFrequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = Utils.getResources().getStringArray(R.array.P_REQUEST_LOC_INTERVAL);
                String[] values = Utils.getResources().getStringArray(R.array.P_REQUEST_LOC_INTERVAL_VAL);
                String value = AppPreferences.getSelectFrequency();

                mDialog.showRadioDialog("选择频率", strings, values, value, new ResultListener<String>() {
                    @Override
                    public void onCallback(int index, String data) {
                        try {
                            // Same pattern as the sample period: the static reqLocInterval is
                            // updated only when data parses as an integer.
                            MainFrmtActivity.reqLocInterval = Integer.parseInt(data);
                        } catch (Exception e) {
                        }
                        AppPreferences.setSelectFrequency(data);

                        // setFrequencyDesc reads the preference again instead of using data, so it
                        // must run after setSelectFrequency.
                        setFrequencyDesc();
                    }
                });
            }
        });
        lcLngLatDataAccuracy.setTitleDescText(
                StringUtils.format(StringUtils.getString(R.string.lng_lat_data_accuracy_desc), AppPreferences.getLngLatDataAccuracy())
        );
        lcLngLatDataAccuracy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single array supplies both the labels and the values, so the shown label is
                // exactly the stored decimal-place string.
                String[] strings = Utils.getResources().getStringArray(R.array.P_DATA_XIAOSHUWEI_INTERVAL);
                String[] values = Utils.getResources().getStringArray(R.array.P_DATA_XIAOSHUWEI_INTERVAL);
                String value = AppPreferences.getLngLatDataAccuracy();
                mDialog.showRadioDialog("选择数据小数位", strings, values, value, new ResultListener<String>() {
                    @Override
                    public void onCallback(int index, String data) {
                        try {
                            // MainFrmtActivity.P_DATA_ACCURACY takes the parsed count; a parse
                            // failure leaves it unchanged while the preference is still written.
                            MainFrmtActivity.P_DATA_ACCURACY = Integer.parseInt(data);
                        } catch (Exception e) {
                        }
                        AppPreferences.setLngLatDataAccuracy(data);
                        lcLngLatDataAccuracy.setTitleDescText(
                                StringUtils.format(StringUtils.getString(R.string.lng_lat_data_accuracy_desc), data)
                        );
                    }
                });
            }
        });
        // The stored unit is an index into the label array, so its description is resolved in
        // setMapAreaUnitDesc instead of being formatted from the raw value.
        setMapAreaUnitDesc();
        lcMapAreaUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = Utils.getResources().getStringArray(R.array.P_AREA_COMPANY);
                String[] values = Utils.getResources().getStringArray(R.array.P_AREA_COMPANY_VALUE);
                String value = AppPreferences.getMapAreaUnit();

                mDialog.showRadioDialog("选择地图面积显示单位", strings, values, value, new ResultListener<String>() {
                    @Override
                    public void onCallback(int index, String data) {
                        // Saved first, because setMapAreaUnitDesc reads the unit back from
                        // AppPreferences.
                        AppPreferences.setMapAreaUnit(data);
                        setMapAreaUnitDesc();
                    }
                });
            }
        });
        // The map center point and line direction switches only persist their value; no static
        // field on MainFrmtActivity is touched for them.
        lcEnableMapCenterPoint.setRightSwitchChecked(AppPreferences.getMapCenterPointVisible());
        lcEnableMapCenterPoint.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setMapCenterPointVisible(isChecked);
            }
        });
        lcEnableLineDirection.setRightSwitchChecked(AppPreferences.getLineDirectionVisible());
        lcEnableLineDirection.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setLineDirectionVisible(isChecked);
            }
        });



        lcEnableDegreeMinuteSecond.setRightSwitchChecked(AppPreferences.isEnableDegreeMinuteSecond());
        lcEnableDegreeMinuteSecond.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Besides the preference, the static MainFrmtActivity.isdms flag receives the same
                // new state.
                MainFrmtActivity.isdms = isChecked;
                AppPreferences.setEnableDegreeMinuteSecond(isChecked);
            }
        });
        lcUseSystemCamera.setRightSwitchChecked(AppPreferences.isUseSystemCamera());
        lcUseSystemCamera.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setUseSystemCamera(isChecked);
            }
        });


        lcPhotoAddLngLatWatermark.setRightSwitchChecked(AppPreferences.isPhotoAddLngLatWatermark());
        lcPhotoAddLngLatWatermark.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setPhotoAddLngLatWatermark(isChecked);
            }
        });
        lcPhotoAddNameWatermark.setRightSwitchChecked(AppPreferences.isPhotoAddNameWatermark());
        lcPhotoAddNameWatermark.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setPhotoAddNameWatermark(isChecked);
            }
        });
        lcMyPositionPointerDirection.setRightSwitchChecked(AppPreferences.isMyPositionPointerDirection());
        lcMyPositionPointerDirection.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setMyPositionPointerDirection(isChecked);
            }
        });
        lcScreenKeepOn.setRightSwitchChecked(AppPreferences.isScreenKeepOn());
        lcScreenKeepOn.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setScreenKeepOn(isChecked);
            }
        });
        lcRememberLastSiteName.setRightSwitchChecked(AppPreferences.isRememberLastSiteName());
        lcRememberLastSiteName.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setRememberLastSiteName(isChecked);
            }
        });

        // GPS speed section header, toggled the same way as the basic section.
        lhGpsMeasureSpeedSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLabelHeaderViewStatus(lhGpsMeasureSpeedSetting);
                layoutGpsMeasureSpeedSettingContent.setVisibility(lhGpsMeasureSpeedSetting.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
        layoutGpsMeasureSpeedSettingContent.setVisibility(lhGpsMeasureSpeedSetting.isSelected() ? View.VISIBLE : View.GONE);

        // The maximum speed is stored and shown as a string, inserted through the max_speed_desc
        // format.
        lcMaxSpeed.setTitleDescText(
                StringUtils.format(StringUtils.getString(R.string.max_speed_desc), AppPreferences.getMaxSpeed())
        );
        lcMaxSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input dialog starts from the stored threshold with a numeric input type.
                // Whatever text the callback receives is saved unchanged and echoed into the
                // description.
                mDialog.showInputEditDialog("超速告警阀值", AppPreferences.getMaxSpeed(), "请输入超速告警阀值", InputType.TYPE_CLASS_NUMBER, 3, new ResultListener<String>() {
                    @Override
                    public void onCallback(int index, String data) {
                        AppPreferences.setMaxSpeed(data);
                        lcMaxSpeed.setTitleDescText(
                                StringUtils.format(StringUtils.getString(R.string.max_speed_desc), data)
                        );
                    }
                });
            }
        });
        // This row shows no stored value. Clicking it launches the system picker, and the chosen
        // tone is saved later in onActivityResult.
        lcOverSpeedAlarmBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOverSpeedAlarmBell();
            }
        });
        lcOverSpeedPlayWarnSound.setRightSwitchChecked(AppPreferences.isOverSpeedPlayWarnSound());
        lcOverSpeedPlayWarnSound.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setOverSpeedPlayWarnSound(isChecked);
            }
        });
        lcMeasureSpeedScreenKeepOn.setRightSwitchChecked(AppPreferences.isMeasureSpeedScreenKeepOn());
        lcMeasureSpeedScreenKeepOn.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setMeasureSpeedScreenKeepOn(isChecked);
            }
        });

        lhLineTraceSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLabelHeaderViewStatus(lhLineTraceSetting);
                layoutLineTraceSettingContent.setVisibility(lhLineTraceSetting.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
        layoutLineTraceSettingContent.setVisibility(lhLineTraceSetting.isSelected() ? View.VISIBLE : View.GONE);

        lcLineTracePointMinDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The distance choices use one array for labels and values; the callback only
                // saves the preference, so this row's text is not updated here.
                String[] strings = Utils.getResources().getStringArray(R.array.P_TRACE_POINT_LEN);
                String[] values = Utils.getResources().getStringArray(R.array.P_TRACE_POINT_LEN);
                String value = AppPreferences.getLineTracePointMinDistance();

                mDialog.showRadioDialog("选择间隔距离(米)", strings, values, value, new ResultListener<String>() {
                    @Override
                    public void onCallback(int index, String data) {
                        AppPreferences.setLineTracePointMinDistance(data);
                    }
                });
            }
        });
        lcLineTracePointMinTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same one-array scheme for the minimum time between points; again only the
                // preference is written.
                String[] strings = Utils.getResources().getStringArray(R.array.P_TRACE_POINT_TIME);
                String[] values = Utils.getResources().getStringArray(R.array.P_TRACE_POINT_TIME);
                String value = AppPreferences.getLineTracePointMinTime();

                mDialog.showRadioDialog("选择间隔时间(秒)", strings, values, value, new ResultListener<String>() {
                    @Override
                    public void onCallback(int index, String data) {
                        AppPreferences.setLineTracePointMinTime(data);
                    }
                });
            }
        });
        lcLineTraceScreenKeepOn.setRightSwitchChecked(AppPreferences.isLineTraceScreenKeepOn());
        lcLineTraceScreenKeepOn.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setLineTraceScreenKeepOn(isChecked);
            }
        });
        lcLineTraceAddStartEndSite.setRightSwitchChecked(AppPreferences.isLineTraceAddStartEndSite());
        lcLineTraceAddStartEndSite.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setLineTraceAddStartEndSite(isChecked);
            }
        });
        // The lock-screen switch for line tracing is stored through isLineTraceLockScreenOn and
        // setLineTraceLockScreenOn.
        lcLineTraceLockScreenSwitch.setRightSwitchChecked(AppPreferences.isLineTraceLockScreenOn());
        lcLineTraceLockScreenSwitch.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setLineTraceLockScreenOn(isChecked);
            }
        });
        lhCoordinateSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLabelHeaderViewStatus(lhCoordinateSetting);
                layoutCoordinateSettingContent.setVisibility(lhCoordinateSetting.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
        layoutCoordinateSettingContent.setVisibility(lhCoordinateSetting.isSelected() ? View.VISIBLE : View.GONE);
        lcCoordinate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with startActivity rather than for a result, so nothing from that screen
                // returns to onActivityResult.
                startActivity(new Intent(getContext(), CoordinateSelectActivity.class));
            }
        });
        lcAd.setRightSwitchChecked(AppPreferences.needAdRecommend());
        lcAd.setRightSwitchOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.saveNeedAdRecommend(isChecked);
            }
        });
    }

    /**
     * Toggles a section header between expanded and collapsed. The selected flag is flipped first
     * and then read back, so callers that check isSelected afterwards see the new state. Expanded
     * headers get a transparent background and no bottom line; collapsed ones get white with the
     * line. Example: a header whose selected flag is false becomes true, turns transparent, and
     * its caller then makes the content VISIBLE.
     */
    private void setLabelHeaderViewStatus(LabelHeaderView lhv) {
        lhv.setSelected(!lhv.isSelected());
        if (lhv.isSelected()) {
            lhv.setBackgroundColor(getResources().getColor(R.color.transparent));
            lhv.setShowBottomLine(false);
        } else {
            lhv.setBackgroundColor(getResources().getColor(R.color.white));
            lhv.setShowBottomLine(true);
        }
    }

    /**
     * A stored "100000" gets the fixed select_frequency_desc2 text with no number inserted. Any
     * other value, including an empty one, is formatted into select_frequency_desc; for example, a
     * stored "5" appears in that string as 5.
     */
    private void setFrequencyDesc() {
        String value = AppPreferences.getSelectFrequency();
        if (TextUtils.equals(value, "100000")) {
            lcSelectFrequency.setTitleDescText(
                    StringUtils.getString(R.string.select_frequency_desc2));
        } else {
            lcSelectFrequency.setTitleDescText(
                    StringUtils.format(StringUtils.getString(R.string.select_frequency_desc), value));
        }
    }

    /**
     * Treats the stored unit as an index into the P_AREA_COMPANY labels. A value that does not
     * parse leaves i at 0, and one outside 0..length-1 is reset to 0, so strings[i] stays in
     * range. Example: with three labels, "2" shows the third label, while "7" and "abc" both show
     * the first.
     */
    private void setMapAreaUnitDesc() {
        String[] strings = Utils.getResources().getStringArray(R.array.P_AREA_COMPANY);
        String value = AppPreferences.getMapAreaUnit();
        int i = 0;
        try {
            i = Integer.parseInt(value);
        } catch (Exception ignored) {
        }
        if (i < 0 || i >= strings.length) {
            i = 0;
        }

        lcMapAreaUnit.setTitleDescText(
                StringUtils.format(StringUtils.getString(R.string.map_area_unit_desc), strings[i])
        );
    }


    /**
     * Ties the picker launch in selectOverSpeedAlarmBell to its branch in onActivityResult; both
     * sides read this one constant.
     */
    private static final int REQUEST_CODE_OVER_SPEED_ALARM_BELL = 101;

    /**
     * Opens the system ringtone picker with the saved tone preselected. An empty saved string is
     * passed as a null existing URI, which matches the empty string onActivityResult stores when
     * the picker returns no URI. The picker lists all ringtone types and offers the system default
     * as an option. The pick is not returned here; it arrives through onActivityResult.
     */
    private void selectOverSpeedAlarmBell() {
        String bellUri = AppPreferences.getOverSpeedAlarmBell();

        Intent selectBell = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        selectBell.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                TextUtils.isEmpty(bellUri) ? null : Uri.parse(bellUri));
        // 显示系统默认选项
        selectBell.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        // 设置默认值为系统默认响铃声
        selectBell.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL));
        // 列出所有类型的铃声
        selectBell.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
        // 设置选择铃声的标题
        selectBell.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "选择超速告警铃声");
        // 启动界面
        startActivityForResult(selectBell, REQUEST_CODE_OVER_SPEED_ALARM_BELL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d(TAG, "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        switch (requestCode) {
            case REQUEST_CODE_OVER_SPEED_ALARM_BELL:
                if (data == null) {
                    break;
                }

                Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                // A null picked URI is stored as an empty string rather than skipped, so a result
                // carrying no tone clears the previous choice; selectOverSpeedAlarmBell turns that
                // empty string back into a null existing URI.
                String value = uri != null ? uri.toString() : "";
                XLog.d(TAG, "onActivityResult save uri = " + uri);
                AppPreferences.setOverSpeedAlarmBell(value);
                break;
            // Request code 0 and any unlisted code end with no action.
            case 0:
                break;
            default:
        }
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_setting;
    }

    @Override
    public void onObserve() {

    }

    @Override
    protected void onShowErrorView(String errorMsg) {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> successRes) {

    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }
}
