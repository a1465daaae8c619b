/*
 * Drives a highway map screen that hosts a Gaode or OpenMap child map and records a line trace on
 * it. A trace is started from a line-edit page, runs in MapTraceService, and is remembered through
 * the "P_TRACE_LINE_ID" preference, so onMapLoaded can resume it after the view is rebuilt. While
 * it runs, the service's broadcasts add track points or discrete markers to the map, and a
 * main-thread handler refreshes the status bar every 3 seconds. Tapping a marker fills an info
 * panel whose buttons edit, move, share, delete or navigate the point and launch activities.
 * onActivityResult applies their results to the map and the databases. The trace id, mileage and
 * line count are static fields, shared across instances of this fragment.
 */
package com.zaldalio.gpstoolbox.highway;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MapConstants;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.beans.DataEntity;
import com.zaldalio.gpstoolbox.newest.event.TraceStatusEvent;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.service.MapTraceService;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.ListMenuDialog;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * PageFragment is given Object for all three type parameters and getViewModel returns null, so the
 * view-model callbacks further down have nothing to do and are left empty.
 */
public class HighwayMapFragment extends PageFragment<Object, Object, Object> {

    /**
     * Request codes for started activities, matched in onActivityResult. Some pages are started
     * through the host activity and others through this fragment.
     */
    public static final int REQUEST_CODE_ADD_SITE = 101;
    public static final int REQUEST_CODE_POINT_INFO = 102;
    public static final int REQUEST_CODE_SWITCH_MAP = 104;
    public static final int REQUEST_CODE_ICON_POINT = 105;
    public static final int REQUEST_CODE_HISTORY_LIST = 106;
    public static final int REQUEST_CODE_OVERLAY = 1010;
    public static final int REQUEST_CODE_START_TRACE = 1022;
    public static final int REQUEST_CODE_EDIT_POINT = 110;
    /**
     * Database id of the trace being recorded or resumed. -1 means no trace. Because it is static
     * it outlives the view, and release clears it only when no trace is active.
     */
    public static int mTraceDbId = -1;
    /**
     * Mileage of the current trace in whole metres. The service broadcast, sumLength, start and
     * loadTrace all write it, and updateInfo shows it.
     */
    public static int mMi = 0;
    /**
     * Refreshed from the map on every 3-second tick and set back to 0 in release.
     */
    public static int mLineCount;
    /**
     * Colour read from the trace's main record in loadTrace. The broadcast receiver uses it when
     * it appends points to the main line.
     */
    private static int mainLineColor;
    PopMenu popMenu;
    String logTag = "highway";
    @BindView(R.id.ll_top_distance)
    LinearLayout llTopDistance;
    @BindView(R.id.tv_point_type)
    TextView tvPointType;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.fl_map)
    FrameLayout flMap;
    @BindView(R.id.tv_marker_name_status)
    TextView tvMarkerNameStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.tv_distance_measure)
    TextView tvDistanceMeasure;
    @BindView(R.id.tv_full_screen)
    TextView tvFullScreen;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.btnPopMore)
    Button btnPopMore;
    @BindView(R.id.popTitle)
    TextView popTitle;
    @BindView(R.id.popLocation)
    TextView popLocation;
    @BindView(R.id.btnMove)
    Button btnMove;
    @BindView(R.id.tv_pop_edit)
    TextView tvPopEdit;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.btnNavi)
    Button btnNavi;
    @BindView(R.id.btnPopSetTarget)
    Button btnPopSetTarget;
    @BindView(R.id.btnMoveConfirm)
    Button btnMoveConfirm;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.btnPopAddOrView)
    Button btnPopAddOrView;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.btnMoveCancel)
    Button btnMoveCancel;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.btnPopPre)
    ImageView btnPopPre;
    @BindView(R.id.btnPopNext)
    ImageView btnPopNext;
    @BindView(R.id.btn_data)
    TextView btnData;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.btn_pop_share)
    Button btnPopShare;
    @BindView(R.id.popLen)
    TextView popLen;
    @BindView(R.id.iv_edit_desc)
    ImageView ivEditDesc;
    @BindView(R.id.layout_marker_info)
    ConstraintLayout layoutMarkerInfo;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.group_more)
    Group groupMore;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.cl_move)
    ConstraintLayout clMove;
    @BindView(R.id.cl_bottom_menu)
    ConstraintLayout clBottomMenu;
    @BindView(R.id.rg_model)
    RadioGroup rgModel;
    @BindView(R.id.rb_automatic)
    RadioButton rbAutomatic;
    @BindView(R.id.rb_manual)
    RadioButton rbManual;
    @BindView(R.id.tv_add_brand)
    TextView tvAddBrand;
    @BindView(R.id.gl_bar)
    Guideline glBar;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_gps_status)
    TextView tvGpsStatus;
    @BindView(R.id.ll_accuracy)
    LinearLayout llAccuracy;
    @BindView(R.id.tv_add_site)
    TextView tvAddSite;
    @BindView(R.id.tv_top_distance)
    TextView tvTopDistance;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    /**
     * Set only when start begins a new line.
     */
    private MyOverlayItem lineFirstItem;// 线路起点
    /**
     * Last stored point of the loaded main line, in the map's own coordinates. When start
     * continues a line, it adds the gap from this point to the mileage.
     */
    private LatLng lineLastPoint;
    private Date mBeginTime;
    /**
     * Message 0 is the repeating 3-second status tick and message 1 centres the map on a LatLng
     * carried in msg.obj. The tick reschedules itself before doing any work, so an exception
     * inside the try does not stop the loop.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mHandler.sendEmptyMessageDelayed(0, 3000);
                try {
                    // Without a map the tick cancels the message it has just queued, which ends
                    // the loop until something sends message 0 again.
                    if (fragment == null) {
                        mHandler.removeMessages(0);
                        Log.w(logTag, "mHandler fragment is null..error.");
                        return;
                    }
                    // The order is line count, then status text, then the target line, so the view
                    // always reflects the latest count.
                    mLineCount = fragment.getLineCount();
                    updateInfo();
                    fragment.drawTargetLine();
                } catch (Exception e) {
                    Log.w(logTag, "update info error.", e);
                }
            } else if (msg.what == 1) {
                LatLng latLng = (LatLng) msg.obj;
                if (latLng != null) {
                    fragment.setCenter(latLng);
                }
            }
        }
    };
    /**
     * Start centre after conversion through the map's getLocalLatLng. onMapLoaded applies it once
     * the map is ready.
     */
    private LatLng mCenter;
    /**
     * Zoom read in initMap, either from preferences or from the previous map when refreshing.
     * onMapLoaded applies it together with mCenter.
     */
    private double mZoom;
    /**
     * Unsaved item whose details page was opened from onClickPopViewDetail.
     */
    private MyOverlayItem mMarkItem;
    private PoiSearchV2 mPoiSearch;
    private ShareHelper mShareHelper;
    /**
     * Stays null when no move is in progress. onClickPopMove sets it and onClickPopMoveCancel
     * clears it after recentring on it.
     */
    private LatLng moveLatLng;//点击加入移动时的位置，点击取消恢复到原位置
    /**
     * Current child map, shown through the IMapActivity interface. initMap replaces it, and it is
     * added to the layout with a cast to Fragment.
     */
    private IMapActivity fragment;

    /**
     * Automatic or manual trace mode from the radio group. It is sent in every TraceStatusEvent
     * and as the "auto" extra to the service.
     */
    private boolean isAuto = true;
    /**
     * Trace state: normal, start or pause. updateState mirrors it to the buttons and the map, and
     * most actions check it to decide whether a new point belongs to the active line.
     */
    public MapConstants.TraceStatus mState = MapConstants.TraceStatus.normal;
    /**
     * 广播接收器
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("com.zaldalio.gpstoolbox.service.MapTraceService_Broadcast")) {
                    // Broadcasts can arrive before initMap has created a map, and those are
                    // dropped.
                    if (fragment == null) {
                        return;
                    }

                    String pType = intent
                            .getStringExtra("line_point_type");
                    int pointId = intent.getIntExtra("id", 0);

                    if (TextUtils.isEmpty(pType)
                            || (!pType.equals("bai") && !pType.equals("qian"))) {
                        // 绘制路线
                        mMi = intent.getIntExtra("mi", mMi);
                        // The new track point is the map's current main position, not a position
                        // taken from the broadcast.
                        fragment.addLinePoint(fragment.getMainPoint(), mTraceDbId, mainLineColor);
                        return;
                    }
                    // 绘制离散点
                    MyOverlayItem item = LineDatabase.getInstance(Utils.getContext()).getLinePointById(pointId);
                    if (item != null) {
                        // tempType 1 marks the item as a line point, so the info panel,
                        // description edits and deletion send it to LineDatabase.
                        item.tempType = 1;
                        fragment.addMarker(item);

                        // A name label is drawn only while the marker-name toggle is selected.
                        if (tvMarkerNameStatus.isSelected()) {
                            fragment.addNameTextOverlay(item.content, item.latLng, item);
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("xxx", "广播中绘制线路异常.", e);
            }
        }
    };
    private boolean isPreviewZoom = false;
    /**
     * Only the list-search callback does any work. Each POI becomes a temporary marker, and the
     * map is centred on the first one.
     */
    private PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {

        @Override
        public void onPoiItemSearched(PoiItemV2 poiItemV2, int resultCode) {
        }

        @Override
        public void onPoiSearched(PoiResultV2 poiResult, int resultCode) {
            // The loading view is dismissed before the null check, so it closes even when the
            // search returns nothing.
            dismissLoadingView();
            if (poiResult == null || poiResult.getPois() == null) {
                return;
            }

            // Search markers get negative, increasing ids so that any later "add" treats them as
            // unsaved points with id <= 0. For example, three results get ids -10000, -9999 and
            // -9998.
            int index = -10000;
            MyOverlayItem item = null;
            for (PoiItemV2 poiItem : poiResult.getPois()) {
                LatLonPoint point = poiItem.getLatLonPoint();
                LatLng gp = new LatLng(point.getLatitude(), point.getLongitude());
                // The POI position is converted with GpsCorrect.detransform before it is stored.
                // As a result, lat, lon and latLng on these items hold the converted values.
                double[] loc = GpsCorrect.detransform(gp.latitude, gp.longitude);

                LatLng latLng = new LatLng(loc[0], loc[1]);
                MyOverlayItem toitem = new MyOverlayItem();
                toitem.id = index;
                toitem.latLng = latLng;
                toitem.lat = latLng.latitude;
                toitem.lon = latLng.longitude;
                toitem.content = poiItem.getTitle();

                // tempType -1 limits onClickPopMore to the scan entry. markerStyle 100 is the same
                // style onClickPopSetTarget gives the destination marker.
                toitem.tempType = -1;
                toitem.markerStyle = 100;

                fragment.addMarker(toitem);
                if (item == null) {
                    item = toitem;
                }

                index += 1;
            }

            // Once any result is shown, the cancel-search button replaces the back button.
            if (item != null) {
                findViewById(R.id.btnCancelSearch).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_back).setVisibility(View.GONE);
                fragment.setCenter(item.latLng);
            }
        }
    };
    /**
     * Tool mode open over the map. switchMapViewMode compares against it to close the previous
     * mode before opening the next.
     */
    MapViewMode mCurrentMapViewMode = MapViewMode.NORMAL;
    private IMapActivity.MapType mMapType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_highway_map;
    }

    @Override
    public void onInitData() {
        // Created with the host activity and used by onClickShare to share a screenshot.
        mShareHelper = new ShareHelper(getLifecycleActivity());
    }

    @Override
    public void onInitView() {
        super.onInitView();
        initSearch();
        initMap(null, false);
        // The view is looked up again here and its selection restored from preferences, so marker
        // names stay on or off across sessions.
        tvMarkerNameStatus = (TextView) findViewById(R.id.tv_marker_name_status);
        boolean isShowMarkerName = AppPreferences.isShowMarkerName();
        Log.d(TAG, "isShowMarkerName " + isShowMarkerName);
        tvMarkerNameStatus.setSelected(isShowMarkerName);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zaldalio.gpstoolbox.service.MapTraceService_Broadcast");
        getLifecycleActivity().registerReceiver(mBroadcastReceiver, intentFilter);

        // Manual mode shows the add-brand button. Every change is posted with the current state so
        // the running service can switch modes.
        rgModel.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_automatic) {
                isAuto = true;
                tvAddBrand.setVisibility(View.GONE);
            } else {
                isAuto = false;
                tvAddBrand.setVisibility(View.VISIBLE);
            }
            EventBus.getDefault().post(new TraceStatusEvent(mState, false, isAuto));
        });
        // Starts the 3-second status loop. onDestroyView removes all handler messages to end it.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getLifecycleActivity().unregisterReceiver(mBroadcastReceiver);
        release();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onShowErrorView(String message) {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onObserve() {

    }


    @OnClick({R.id.iv_pause, R.id.tv_full_screen, R.id.tv_share, R.id.iv_start, R.id.tv_add_brand, R.id.tv_data, R.id.tv_add_site, R.id.tv_distance_measure, R.id.tv_marker_name_status, R.id.tv_more, R.id.tv_plan, R.id.tv_review, R.id.tv_measure_area_manual, R.id.btn_data})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pause://暂停
                // Pause toggles between pause and start. Both the views and the service, through
                // the event, are told the new state.
                if (MapConstants.TraceStatus.pause == mState) {
                    mState = MapConstants.TraceStatus.start;
                } else {
                    mState = MapConstants.TraceStatus.pause;
                }
                updateState();
                EventBus.getDefault().post(new TraceStatusEvent(mState, false, isAuto));
                break;
            case R.id.iv_start:
                // With no trace running, the line-edit page opens. Its result with
                // REQUEST_CODE_START_TRACE supplies the line id and calls start. Otherwise the
                // trace is stopped and the pause button hidden.
                if (MapConstants.TraceStatus.normal == mState) {
                    CommonActivity.startPageByHighwayLineEdit(getLifecycleActivity(), REQUEST_CODE_START_TRACE, 0L, 2, 0);
                } else {
                    ivPause.setVisibility(View.GONE);
                    stopTrace();
                }
                break;
            case R.id.tv_add_brand:
                // A manual-mode request for one point. The second event argument marks it as an
                // add rather than a state change.
                EventBus.getDefault().post(new TraceStatusEvent(mState, true));
                break;
            case R.id.tv_data:
                CommonActivity.startPageByHighwayList(getLifecycleActivity(), REQUEST_CODE_HISTORY_LIST);
                break;
            case R.id.tv_marker_name_status:
                // The new toggle value is saved to preferences and applied to all markers on the
                // map.
                boolean selected = !tvMarkerNameStatus.isSelected();
                Log.d(TAG, "tvMarkerNameStatus onClicked isShowMarkerName = " + selected);
                AppPreferences.saveShowMarkerName(selected);
                tvMarkerNameStatus.setSelected(selected);
                fragment.showMarkersName(selected);
                break;
            case R.id.tv_add_site:
                onClickAddSite();
                break;
            case R.id.tv_distance_measure:
                switchMapViewMode(MapViewMode.MEASURE_DISTANCE);
                groupMore.setVisibility(View.GONE);
                break;
            case R.id.tv_measure_area_manual:
                switchMapViewMode(MapViewMode.MEASURE_AREA_MANUAL);
                groupMore.setVisibility(View.GONE);
                break;
            case R.id.tv_plan:
                switchMapViewMode(MapViewMode.PLAN);
                groupMore.setVisibility(View.GONE);
                break;
            case R.id.tv_full_screen:
                switchMapViewMode(MapViewMode.FULL_SCREEN);
                groupMore.setVisibility(View.GONE);
                break;
            case R.id.tv_more://更多
                if (groupMore.getVisibility() == View.VISIBLE) {
                    groupMore.setVisibility(View.GONE);
                } else {
                    groupMore.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.tv_review:
                CommonActivity.startPageByHighwayOverly(getLifecycleActivity(), REQUEST_CODE_OVERLAY);
                break;
            case R.id.tv_share:
                onClickShare();
                groupMore.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化地图
     */
    public void initMap(LatLng center, boolean refresh) {
        double zoom = AppPreferences.getMapZoomLevel();
        if (refresh && center == null) {
            if (fragment != null) {
                center = fragment.getMapCenter();
                zoom = fragment.getZoom();
                Log.i("mapdebug", "initMap  notMove   zoom=" + zoom + "   center=" + center.toString());
            }
        }
        mZoom = zoom;
        // The saved map type name must match a MapType constant, or valueOf throws. GaodeMap and
        // GaodeSatellite use the Gaode map, and every other type uses OpenMap.
        mMapType = IMapActivity.MapType.valueOf(AppPreferences.getMapTypeName());
        if (mMapType == IMapActivity.MapType.GaodeMap
                || mMapType == IMapActivity.MapType.GaodeSatellite) {
            fragment = new GaodeMapFragment(mMapType);
        } else {
            fragment = new OpenMapFragment(mMapType);
        }

        // The centre is converted into the new map's coordinate system before initMap and before
        // onMapLoaded use it.
        mCenter = fragment.getLocalLatLng(center);
        fragment.setActivityType(0);
        fragment.initMap(true, mCenter, (int) zoom, false);
        // Replacing the fragment in fl_map discards the previous map and its overlays, which is
        // why onMapLoaded redraws everything.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_map, (Fragment) fragment).commit();
        fragment.setOnMapLoaded(new OnClickInterface() {

            @Override
            public void onClick(MyOverlayItem item, int type) {
                fragment.setButtonVisible(View.VISIBLE, View.VISIBLE, View.GONE);

                onMapLoaded();
            }
        });

        fragment.setOnClickMap(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeLayoutInfo();
            }
        });

        // A long press drops a temporary site into the info panel. Tag 1 tells the map a trace is
        // running or paused, and 0 means it is not.
        fragment.setOnMapLongClick(new OnClickInterface() {

            @Override
            public void onClick(MyOverlayItem item, int type) {
                // 追踪中(开始或暂停)为1，否则为0
                int tag = 0;
                if (mState == MapConstants.TraceStatus.start
                        || mState == MapConstants.TraceStatus.pause) {
                    tag = 1;
                }
                fragment.addMapTempSite(item.latLng, layoutMarkerInfo, tag);
            }
        });

        fragment.setOnClickMarker(new OnClickInterface() {

            @Override
            public void onClick(final MyOverlayItem finalItem, int type) {
                clickMarkerInfo(finalItem, type);

            }
        });
    }

    @OnClick({R.id.btnNavi, R.id.btnPopSetTarget, R.id.btnPopMore, R.id.btnPopNext, R.id.btnPopPre, R.id.btnPopAddOrView, R.id.popLocation, R.id.btn_pop_share, R.id.btnMove, R.id.btnMoveCancel, R.id.btnMoveConfirm, R.id.iv_edit_desc, R.id.tv_desc, R.id.tv_pop_edit, R.id.tv_modify})
    public void onInfoClick(View view) {
        switch (view.getId()) {
            case R.id.btnNavi:
                onClickPopShowNavClick();
                break;
            case R.id.btnPopSetTarget:
                onClickPopSetTarget();
                break;
            case R.id.btnPopMore:
                onClickPopMore();
                break;
            case R.id.btnPopNext:
                onClickPopNextSite();
                break;
            case R.id.btnPopPre:
                onClickPopPreSite();
                break;
            case R.id.btnPopAddOrView:
                onClickPopViewDetail();
                break;
            case R.id.btn_pop_share:
                onClickPopShowShareSite();
                break;
            case R.id.btnMove:
            case R.id.btnMoveConfirm:
                onClickPopMove();
                break;
            case R.id.btnMoveCancel:
                onClickPopMoveCancel();
                break;
            case R.id.popLocation:
                onClickPopCopy();
                break;
            case R.id.tv_modify:
                startActivityForResult(new Intent(getContext(), IconSelectorActivity.class), REQUEST_CODE_ICON_POINT);
                break;
            case R.id.iv_edit_desc:
            case R.id.tv_desc:
                editDesc();
                break;
            case R.id.tv_pop_edit:
                onClickEdit();
                break;
            default:
                break;
        }
    }

    /**
     * 检测 若是否需要开始持续追迹
     */
    private void onMapLoaded() {
        fragment.clearDatas();

        if (mCenter != null) {
            fragment.setCenter(mCenter, (float) mZoom);
        }

        // A stored id other than -1 means a trace was active when the view was last torn down,
        // because stopTrace and release reset it to -1 only when tracing ends.
        int linePointId = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("P_TRACE_LINE_ID", -1);
        if (linePointId != -1) {
            mTraceDbId = linePointId;
            // Resuming from pause records a segment start point, so sumLength does not join the
            // gap to the earlier segment.
            if (MapConstants.TraceStatus.pause == mState) {
                insertStartEnd(true);
            }
            mState = MapConstants.TraceStatus.start;
            updateState();
            startTraceService();
            fragment.setLocationModeIsFollowing(true);
            loadTrace(mTraceDbId, true);
        } else {
            List<Line> lines = LineDatabase.getInstance(getContext()).lineDao().selectByHighwayVisible();
            if (lines != null && lines.size() > 0) {
                fragment.setDatas(null, lines, null, false);
            }
        }
    }

    /**
     * 启动追迹service
     */
    private void startTraceService() {
        Intent intent = new Intent();
        intent.setClass(getContext(), MapTraceService.class);
        intent.putExtra("id", mTraceDbId);
        intent.putExtra("auto", isAuto);
        if (Build.VERSION.SDK_INT >= 26) {
            getLifecycleActivity().startForegroundService(intent);
        } else {
            getLifecycleActivity().startService(intent);
        }
        EventBus.getDefault().post(new TraceStatusEvent(mState, false, isAuto));
    }

    // 点击标注，显示点信息
    private void clickMarkerInfo(MyOverlayItem finalItem, int index) {
        btnPopAddOrView.setText("详情");
        // The marker's index in the map's list is stored on both arrow buttons, so previous and
        // next know where to step from.
        btnPopNext.setTag(index);
        btnPopPre.setTag(index);
        if (btnPopAddOrView.getVisibility() == View.GONE) {
            btnPopAddOrView.setVisibility(View.VISIBLE);
        }
        if (finalItem.tempType == 0 || finalItem.tempType == 1) {//自采点，离散点
            if (finalItem.id > 0) {
                tvPopEdit.setVisibility(View.VISIBLE);
                ivEditDesc.setVisibility(View.VISIBLE);
                tvModify.setVisibility(View.VISIBLE);
            } else {
                tvPopEdit.setVisibility(View.GONE);
                ivEditDesc.setVisibility(View.GONE);
            }
            btnMove.setVisibility(View.VISIBLE);
            tvPointType.setVisibility(View.GONE);
        } else if (5 == finalItem.tempType) {
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_server);
            btnMove.setVisibility(View.GONE);
            btnPopAddOrView.setVisibility(View.GONE);
            tvPopEdit.setVisibility(View.GONE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
        } else if (4 == finalItem.tempType) {
            btnMove.setVisibility(View.GONE);
            tvPointType.setVisibility(View.VISIBLE);
            tvPointType.setText(R.string.point_type_server);
            tvPopEdit.setVisibility(View.VISIBLE);
            ivEditDesc.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
        } else {
            tvPointType.setVisibility(View.GONE);
            btnPopAddOrView.setText(R.string.add_txt);
            ivEditDesc.setVisibility(View.GONE);
            tvPopEdit.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
        }

        popTitle.setText(finalItem.content);
        tvDesc.setText(finalItem.desc);
        String loc = finalItem.getLocation();
        if (loc != null && !loc.equals("")) {
            // Distance and bearing are shown only when the item has a location and GpsService
            // already has a fix. Otherwise the labels keep their earlier text.
            popLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(finalItem.lat), GPSFormatUtil.formatGPS(finalItem.lon),
                    finalItem.alt));
            Location location = GpsService.location;
            if (location != null) {
                float[] temp = new float[2];
                // distanceBetween writes metres to [0] and the initial bearing in degrees, -180 to
                // 180, to [1]. A negative bearing is moved into 0 to 360, so -30.0 becomes 330.0.
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), finalItem.lat, finalItem.lon, temp);
                double dangle = StringTools.nround(temp[1], 1);
                if (dangle < 0) {
                    dangle = 360 + dangle;
                }
                float mDistance = temp[0] / 1000;
                // If the point belongs to a line, both the distance from here and the distance
                // from the line start are shown. Otherwise only the distance from the current
                // position is shown.
                float startDistance = getStartDistance(finalItem);
                if (startDistance > 0) {
                    popLen.setText(String.format(getString(R.string.site_distance), mDistance, startDistance));
                } else {
                    popLen.setText(String.format(getString(R.string.current_distance), mDistance));
                }

                tvDegree.setVisibility(View.VISIBLE);
                tvDegree.setText(String.format(getString(R.string.marker_degree), dangle));
            }
        }

        if (!TextUtils.isEmpty(finalItem.photoPath)) {
            String path = finalItem.photoPath.trim();
            // photoPath can hold several paths separated by ";". The panel shows only the first,
            // and the image browser receives them all.
            if (path.contains(";")) {
                path = path.split(";")[0];
            }
            String pathLocal = FileTools.getSiteImgPath(path);
            if (TextUtils.isEmpty(pathLocal)) {
                if (!path.startsWith("http://")) {
                    path = "http://photos.example/" + path;
                }
            } else {
                path = pathLocal;
            }
            Glide.with(getContext()).load(path)
                    .placeholder(R.drawable.btn_footprint_addphoto)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(imgPhoto);
        } else {
            imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
        }

        // latLng is rebuilt from the stored lat and lon for the current map, so later set-target
        // and move actions use map coordinates.
        finalItem.latLng = fragment.getLocalLatLng(new LatLng(finalItem.lat, finalItem.lon));
        // Id -3 is the destination marker that onClickPopSetTarget creates, so the same button
        // then removes it.
        if (finalItem.id == -3) {
            btnPopSetTarget.setText("删除目的地");
            btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_red));
        } else {
            btnPopSetTarget.setText("设为目的地");
            btnPopSetTarget.setTextColor(getResources().getColor(R.color.text_black_444));
        }
        layoutMarkerInfo.setVisibility(View.VISIBLE);
        // The map's button area is raised 150 dp while the panel is open. closeLayoutInfo sets it
        // back to 80 dp.
        fragment.setLayBtnsPadding(DensityUtil.dip2px(getContext(), 150));

        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(finalItem.photoPath)) {
                    return;
                }
                String path = finalItem.photoPath.trim();
                ArrayList<String> paths = new ArrayList<>();
                if (path.contains(";")) {
                    paths.addAll(Arrays.asList(path.split(";")));
                } else {
                    paths.add(path);
                }
                Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", paths);
                intent.putExtra("position", 0);
                intent.putExtra("closeShare", true);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取当前点到所在线路第一个点的距离（公里）
     */
    private float getStartDistance(MyOverlayItem finalItem) {
        if (finalItem.mid > 0) {
            List<LinePoint> list = null;
            switch (finalItem.tempType) {
                case 1:
                    list = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(finalItem.mid);
                    break;
                case 3:
                    list = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(finalItem.mid);
                    break;
                case 5:
                    list = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(finalItem.mid);
                    break;
            }
            if (list != null && list.size() > 0) {
                LinePoint startPoint = list.get(0);
                float[] temp = new float[2];
                Location.distanceBetween(startPoint.getLat(), startPoint.getLon(), finalItem.lat, finalItem.lon, temp);
                return temp[0] / 1000;
            }
        }
        return 0;
    }

    /**
     * The service is stopped first so no more points arrive while the trace is closed. For an
     * active trace, the mileage is recounted from the stored points, and the end time and mileage
     * are written. The state always returns to normal with the preference cleared, even when
     * saving fails.
     */
    private void stopTrace() {
        Intent intent = new Intent();
        intent.setClass(getContext(), MapTraceService.class);
        getLifecycleActivity().stopService(intent);

        boolean ret = true;
        if (mState != MapConstants.TraceStatus.normal && mTraceDbId != -1) {
            try {
                int mi = sumLength(mTraceDbId);
                // A recount of 0 keeps the mileage already held, so a trace with too few stored
                // points does not lose the value the service reported.
                if (mi != 0) {
                    mMi = mi;
                }
                LatLng mainLatLng = fragment.getMainPoint();
                // The marker uses the map's main point for drawing, but its stored lat, lon and
                // alt come from the latest GPS values on MainFrmtActivity.
                MyOverlayItem item = new MyOverlayItem(mainLatLng, "line_e");
                item.markerStyle = -2;
                item.lat = MainFrmtActivity.latitude;
                item.lon = MainFrmtActivity.longitude;
                item.alt = MainFrmtActivity.altitude;
                item.time = MyConstants.SDF.format(new Date());
                item.content = "线路终点";

                TraceDBHelper helper = new TraceDBHelper(getContext());
                helper.updateMain(mTraceDbId, null, item.time, null, mMi + "", 0, "");
                // The end point is stored only when the trace was running, not when it was paused.
                if (mState == MapConstants.TraceStatus.start) {
                    helper.insertPoint(mTraceDbId, item);
                }
                helper.close();

                // Queues the finished line for team sync. The value 2 is passed through as given.
                TeamManager.getInstance(getContext()).addSyncData(getContext(), mTraceDbId, 2);
            } catch (Exception e) {
                Log.d(logTag, "save db error.", e);
                ret = false;
            }
        }

        mState = MapConstants.TraceStatus.normal;
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("P_TRACE_LINE_ID", -1).apply();
        updateState();

        if (ret) {
            ToastUtils.showToast("停止线路追踪");
        } else {
            ToastUtils.showToast("抱歉，线路数据出错，请重启应用再试！");
        }
    }

    /**
     * Called by the 3-second tick. Fewer than 2 satellites in use counts as still connecting.
     * Mileage under 1000 shows in metres, otherwise in km rounded to 3 places, so 1234 becomes
     * "1.234km".
     */
    protected void updateInfo() {
        if (mState == MapConstants.TraceStatus.normal) {
            if (MainFrmtActivity.useTotal < 2) {
                tvGpsStatus.setText("正在连接GPS卫星");
            } else {
                tvGpsStatus.setText("GPS卫星连接就绪");
            }
        } else if (mState == MapConstants.TraceStatus.start) {
            if (MainFrmtActivity.useTotal < 2) {
                tvGpsStatus.setText("正在连接GPS卫星");
            } else {
                tvGpsStatus.setText("正在执行线路追踪");
            }
        } else if (mState == MapConstants.TraceStatus.pause) {
            tvGpsStatus.setText("已暂停追踪");
        }
        String mileage = mMi + "m";
        if (mMi >= 1000) {
            mileage = StringTools.nround(mMi / 1000., 3) + "km";
        }
        tvAccuracy.setText(String.format("%.2f", MainFrmtActivity.accuracy));
        tvTopDistance.setText(mileage);
        tvLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(MainFrmtActivity.latitude), GPSFormatUtil.formatGPS(MainFrmtActivity.longitude),
                MainFrmtActivity.altitude));

    }

    /**
     * Trace id and mileage are cleared only when no trace is active. A running or paused trace
     * keeps them and its preference, so the next onMapLoaded resumes it.
     */
    private void release() {
        mLineCount = 0;

        if (mState == MapConstants.TraceStatus.normal) {
            Log.i("xxx", "--release->" + mState.name());
            mTraceDbId = -1;
            mMi = 0;
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("P_TRACE_LINE_ID", mTraceDbId).apply();
        }
    }

    /**
     * Writes a segment start or end marker (style -1) at the latest GPS position into the current
     * trace. Insert errors are ignored, and the helper is closed in every case.
     */
    private void insertStartEnd(boolean isStart) {
        String type = isStart ? "line_s" : "line_e";
        MyOverlayItem item = new MyOverlayItem(null, type);
        item.markerStyle = -1;
        item.lat = MainFrmtActivity.latitude;
        item.lon = MainFrmtActivity.longitude;
        item.alt = MainFrmtActivity.altitude;
        item.time = MyConstants.SDF.format(new Date());
        item.content = isStart ? "线段起点" : "线段终点";

        TraceDBHelper helper = new TraceDBHelper(getContext());
        try {
            helper.insertPoint(mTraceDbId, item);
        } catch (Exception e) {
        } finally {
            helper.close();
        }
    }

    /**
     * @param isnew:true 重新开始线路，false 继续线路
     */
    private void start(boolean isnew, final LatLng latLng) {
        MyOverlayItem item = new MyOverlayItem(latLng, "line_s");
        item.markerStyle = -1;
        item.lat = MainFrmtActivity.latitude;
        item.lon = MainFrmtActivity.longitude;
        item.alt = MainFrmtActivity.altitude;
        item.time = MyConstants.SDF.format(new Date());
        item.content = "线路起点";

        TraceDBHelper helper = new TraceDBHelper(getContext());
        try {
            if (isnew) {
                reset();
                lineFirstItem = item;
            } else if (lineLastPoint != null) {
                // For example, a mileage of 500 with a 120.7 m gap becomes 620, because the cast
                // drops the fraction.
                mMi = (int) (mMi + DistanceUtil.getDistance(latLng, lineLastPoint));
            }
            helper.insertPoint(mTraceDbId, item);
        } catch (Exception e) {
            Toast.makeText(getContext(), "抱歉，线路数据出错，请重启应用再试！",
                    Toast.LENGTH_LONG).show();
            mTraceDbId = -1;
            return;
        } finally {
            helper.close();
        }

        // State, service and stored id are updated only after the start point is saved, so a
        // failed insert leaves the trace stopped.
        mState = MapConstants.TraceStatus.start;
        updateState();
        startTraceService();

        fragment.setCenter(latLng);
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("P_TRACE_LINE_ID", mTraceDbId).apply();
        Toast.makeText(getContext(), "开始线路追踪", Toast.LENGTH_SHORT).show();
    }

    /**
     * Mileage and begin time are reset together with the drawn line so the new trace starts from
     * zero.
     */
    private void reset() {
        mMi = 0;
        mBeginTime = new Date();

        fragment.resetLine(true);
    }

    /**
     * 更新按钮状态显示。
     */
    private void updateState() {
        switch (mState) {
            case normal:
                ivStart.setSelected(false);
                fragment.setLocationModeIsFollowing(false);
                fragment.setTraceing(false);
                break;
            case start:
                ivStart.setSelected(true);
                fragment.setLocationModeIsFollowing(true);
                fragment.setTraceing(true);
                ivPause.setSelected(false);
                break;
            case pause:
                ivStart.setSelected(false);
                ivPause.setSelected(true);
                fragment.setLocationModeIsFollowing(false);
                fragment.setTraceing(false);
                break;
        }
    }

    /**
     * 加载历史线路信息 bCenter:是否将线路中心置为地图中心
     *
     * @param mid
     * @param bCenter
     */
    private void loadTrace(final int mid, boolean bCenter) {
        if (mTraceDbId == -1) {
            mTraceDbId = mid;
        }

        try {
            TraceDBHelper helper = new TraceDBHelper(getContext());
            final TraceMain mainItem = helper.getMainById(mid);
            mainLineColor = mainItem.color;
            final List<MyOverlayItem> list = helper.getPointByMainId(mid);
            helper.close();

            // A main record with id 0 means no row was found, so the saved id is discarded instead
            // of resuming a trace that no longer exists.
            if (mainItem.id == 0) {
                mTraceDbId = -1;
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("P_TRACE_LINE_ID", mTraceDbId).apply();

                ToastUtils.showToast("加载线路信息异常,线路不存在！");
                return;
            }

            final boolean isMainLine = mTraceDbId == mid;
            if (list != null && list.size() > 0 && isMainLine) {
                // The last point is needed only for the main line, because start adds the gap from
                // it when continuing.
                lineLastPoint = fragment.getLocalLatLng(list.get(list.size() - 1).latLng);
            }

            fragment.setLinePoints(list, mid, isMainLine, bCenter, mainLineColor, 0);

            if (isMainLine) {
                try {
                    // Mileage is stored as a string, and an unparsable value counts as 0, which
                    // triggers the recount below.
                    mMi = Integer.parseInt(mainItem.mi);
                } catch (Exception e) {
                    mMi = 0;
                }

                // A mileage that is missing, unparsable or 0 is recounted on a separate thread
                // from the points, skipping "p" points and the "bai"/"qian" markers. The next 3 s
                // tick shows the result.
                if (mMi == 0) {
                    new Thread() {
                        @Override
                        public void run() {
                            List<MyOverlayItem> mtemp = new ArrayList<MyOverlayItem>();
                            for (MyOverlayItem item : list) {
                                if (!(item.pType.equals("p") || item.pType.equals("bai") || item.pType.equals("qian"))) {
                                    mtemp.add(item);
                                }
                            }
                            mMi = sumLength(mtemp);
                        }
                    }.start();
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "加载历史线路异常.", e);

            mTraceDbId = -1;
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt("P_TRACE_LINE_ID", mTraceDbId).apply();

            ToastUtils.showToast("抱歉，加载历史线路出错");
            Intent intent = new Intent();
            intent.setClass(getContext(), MapTraceService.class);
            getLifecycleActivity().stopService(intent);
        }
    }

    /**
     * 计算里程
     */
    private int sumLength(int lineId) {
        TraceDBHelper helper = new TraceDBHelper(getContext());
        List<MyOverlayItem> list = helper.getPointByMainId(lineId);
        helper.close();

        List<MyOverlayItem> mtemp = new ArrayList<MyOverlayItem>();
        for (MyOverlayItem item : list) {
            if (!(item.pType.equals("p") || item.pType.equals("bai") || item.pType.equals("qian"))) {
                mtemp.add(item);
            }
        }
        return sumLength(mtemp);
    }

    /**
     * Sums the distances between consecutive points, each rounded to 2 decimals. A "line_e" point
     * breaks the chain, so the jump to the next segment is not counted. For example, A to B is
     * 100.456 and rounds to 100.46, B is "line_e", and C to D is 50.004 and rounds to 50.0, for a
     * total of 150. An empty or one-point list gives 0.
     */
    private int sumLength(List<MyOverlayItem> list) {
        if (list == null) {
            return 0;
        }
        float len = 0;
        MyOverlayItem preItem = null;
        for (MyOverlayItem item : list) {
            try {
                if (preItem != null) {
                    float[] temp = new float[1];
                    Location.distanceBetween(preItem.lat, preItem.lon, item.lat, item.lon, temp);
                    len = (float) (len + StringTools.nround(temp[0], 2));
                }
            } catch (Exception e) {
                Log.e(logTag, "计算距离错误。preItem.lat=" + preItem.lat + ", preItem.lon=" + preItem.lon + ", item.lat=" + item.lat + ", item.lon="
                        + item.lon, e);
            }
            // Resetting preItem after an end point means the next point starts a new segment
            // instead of being measured from the end point.
            if (item.pType.equals("line_e")) {
                preItem = null;
            } else {
                preItem = item;
            }
        }

        return (int) len;
    }

    /**
     * 设置目的地
     */
    public void onClickPopSetTarget() {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        String location = "";
        if (item.id != -3) {
            MyOverlayItem targetItem = new MyOverlayItem();
            targetItem.id = -3;
            targetItem.latLng = item.latLng;
            targetItem.alt = item.alt;
            targetItem.lat = item.lat;
            targetItem.lon = item.lon;
            targetItem.markerStyle = 100;
            targetItem.content = "目的地：" + item.content;

            fragment.setTargetMarker(targetItem);
            location = targetItem.lat + "," + targetItem.lon + "," + targetItem.alt + "," + targetItem.content;
        } else {
            fragment.removeTargetMarker();
            fragment.removeCurrent();
        }
        //保存目的地信息
        AppPreferences.saveMapTarget(location);
        closeLayoutInfo();
        fragment.invalidate();
    }

    /**
     * Runs the POI search asynchronously, and onPoiSearchListener receives the results. A failure
     * to create the search is only printed.
     */
    private void poiSearch(PoiSearchV2.Query query) {
        try {
            mPoiSearch = new PoiSearchV2(getContext(), query);
            mPoiSearch.setOnPoiSearchListener(onPoiSearchListener);
            mPoiSearch.searchPOIAsyn();
        } catch (
                AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图工具栏,添加坐标点。
     */
    public void onClickAddSite() {
        LatLng latLng = fragment.getMainPoint();
        if (GpsService.location == null || latLng == null) {
            ToastUtils.showToast("抱歉，等待卫星连接，请稍候再试");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(getContext(), SiteAddActivity.class);
        if (!TextUtils.isEmpty(GpsService.locAddress)) {
            intent.putExtra("editName", GpsService.locAddress);
        }

        int type = 0;
        if (mState == MapConstants.TraceStatus.start || mState == MapConstants.TraceStatus.pause) {
            type = 1;
        }
        intent.putExtra("lineId", mTraceDbId);
        intent.putExtra("type", type);
        intent.putExtra("editLocation", MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);

        getLifecycleActivity().startActivityForResult(intent, REQUEST_CODE_ADD_SITE);
    }

    /**
     * Edits the selected marker's note in a dialog. The map is always updated, while the database
     * is written only for tempType 0 (PointDatabase) and 1 (LineDatabase).
     */
    public void editDesc() {
        MyOverlayItem overlayItem = fragment.getCurrentItem();
        if (overlayItem == null) {
            return;
        }
        InputDialog inputDialog = new InputDialog(getLifecycleActivity());
        inputDialog.setTitle("备注");
        inputDialog.setCancelable(false);
        inputDialog.setMessage(overlayItem.desc);
        inputDialog.setOnNoListener(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        inputDialog.setOnYesListener(getString(R.string.confirm), new InputDialog.OnYesClicklister() {
            @Override
            public void onClickYes(String text) {
                inputDialog.dismiss();
                overlayItem.desc = text;
                tvDesc.setText(text);
                fragment.updateCurrent(overlayItem);

                if (overlayItem.tempType == 0) {
                    PointDatabase.getInstance(getContext()).updatePoint(overlayItem);
                } else if (1 == overlayItem.tempType) {
                    LineDatabase.getInstance(getContext()).updatePoint(overlayItem);
                }
            }
        });
        inputDialog.setMaxLine(5);
        inputDialog.show();
        inputDialog.requestFocus();

    }

    /**
     * 编辑 修改当前坐标 （区分是自采点和其他点的编辑）
     */
    public void onClickEdit() {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("editLocation", item.getLocation());
        intent.putExtra("editName", item.content);
        intent.putExtra("imgPath", item.photoPath);
        intent.putExtra("markerStyle", item.markerStyle);
        intent.putExtra("desc", item.desc);
        intent.putExtra("isHideCalibration", true);
        intent.setClass(getContext(), SiteAddActivity.class);
        if (item.id == -1) {
            intent.putExtra("type", 4);
            getLifecycleActivity().startActivityForResult(intent, REQUEST_CODE_ADD_SITE);
        } else {
            intent.putExtra("type", item.tempType);
            getLifecycleActivity().startActivityForResult(intent, REQUEST_CODE_POINT_INFO);
        }

    }

    private void deleteNow() {
        if (4 == fragment.getCurrentItem().tempType) {
            mDialog.showOperationDialog(StringUtils.getString(R.string.delete),
                    StringUtils.getString(R.string.delete_select_data),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        } else {
            // Line points (tempType 1) are only hidden in LineDatabase, while other saved points
            // are deleted through DBHelper. An item with id 0 is removed from the map alone.
            mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_site_hint),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyOverlayItem item = fragment.getCurrentItem();
                            if (item != null) {
                                if (item.id != 0) {
                                    if (1 == item.tempType) {
                                        LineDatabase.getInstance(getContext()).changeHideLinePoint(item.id, true);
                                    } else {
                                        DBHelper helper = new DBHelper(getContext());
                                        helper.delete(item.id);
                                        helper.close();
                                    }
                                }
                                fragment.removeCurrent();
                                layoutMarkerInfo.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * 扫描寻迹、第三方标注、删除、收藏
     */
    public void onClickPopMore() {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        int res = item.isFav == 1 ? R.drawable.btn_star_on_focused_holo_dark : R.drawable.btn_star_off_focused_holo_dark;
        final String[] infoArray;
        final int[] imgres;
        final int height;
        if ((1 == item.tempType || 4 == item.tempType)) {
            height = 140;
            infoArray = new String[]{"扫描寻迹", "第三方标注", "删除标记"};
            imgres = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_edit, R.drawable.ic_dlg_del};
        } else if (-1 == item.tempType) {
            height = 60;
            infoArray = new String[]{"扫描寻迹"};
            imgres = new int[]{R.drawable.ic_dlg_scan};
        } else if (5 == item.tempType) {
            height = 100;
            infoArray = new String[]{"扫描寻迹", "第三方标注"};
            imgres = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_edit};
        } else {
            height = 180;
            infoArray = new String[]
                    {"扫描寻迹", "第三方标注", "删除标记", "加入收藏"};
            imgres = new int[]{R.drawable.ic_dlg_scan, R.drawable.ic_dlg_edit, R.drawable.ic_dlg_del,
                    res};
        }
        popMenu = new PopMenu(getContext(), infoArray, imgres, 190, height, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                MyOverlayItem item = fragment.getCurrentItem();
                switch (position) {
                    case 0:
                        //扫描寻迹
                        intent.putExtra("INT_LOCATION", item.getLocation());
                        intent.putExtra("INT_NAME", item.content);
                        intent.putExtra("INT_IMG", item.photoPath);
                        intent.setClass(getContext(), ScanActivity.class);
                        startActivity(intent);
                        layoutMarkerInfo.setVisibility(View.GONE);
                        break;
                    case 1:
                        showAddMarker();
                        break;
                    case 2:
                        //删除标注
                        deleteNow();
                        break;
                    case 3:
                        //加入收藏
                        if (item.isFav == 1) {
                            item.isFav = 0;
                        } else {
                            item.isFav = 1;
                        }
                        if (item.tempType == 0) {
                            PointDatabase.getInstance(getContext()).updateFav(item.id, item.isFav);
                        }
                        break;
                }
                if (popMenu != null) {
                    popMenu.dismiss();
                }
            }
        });
        popMenu.showAsDropDown(btnPopMore);

    }

    /**
     * Opens the selected point in Baidu, Gaode or QQ map, by position 0 to 2. The dialog then
     * dismisses itself, found by the tag it was shown with.
     */
    private void showAddMarker() {
        MyOverlayItem item = fragment.getCurrentItem();

        new ListMenuDialog.Builder()
                .setTitle(getString(R.string.map_add_marker))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.baidumap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.automap_name)))
                .addItem(new ListMenuDialog.ItemEntity(R.drawable.ic_dlg_edit, getString(R.string.qqmap_name)))
                .setOnItemClickListener((position, itemEntity) -> {
                    DialogFragment dialog = null;
                    switch (position) {
                        case 0:
                            BMapUtil.addMarkerToBaidu(item.lat, item.lon, item.content, getLifecycleActivity());
                            break;
                        case 1:
                            BMapUtil.addMarkerToGaode(item.lat, item.lon, item.content, getLifecycleActivity());
                            break;
                        case 2:
                            BMapUtil.addMarkerToQQmap(item.lat, item.lon, item.content, getLifecycleActivity());
                            break;
                        default:
                            break;
                    }
                    dialog = (DialogFragment) getChildFragmentManager().findFragmentByTag("showAddMarker");
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }).create().show(getChildFragmentManager(), "showAddMarker");
    }

    /**
     * 拖动标注
     */
    public void onClickPopMove() {
        try {
            btnMove.setVisibility(View.GONE);
            btnMoveCancel.setVisibility(View.VISIBLE);
            btnMoveConfirm.setVisibility(View.VISIBLE);
            MyOverlayItem item = fragment.getCurrentItem();
            if (item == null) {
                return;
            }
            if (!fragment.getIsMoveMarker()) {
                fragment.setIsMoveMarker(true);
                moveLatLng = item.latLng;//保存当前位置
                fragment.setCenter(item.latLng);
                Toast.makeText(getContext(), "拖动地图更改位置", Toast.LENGTH_SHORT).show();
            } else {//拖动结束  保存最新的位置
                moveLatLng = item.latLng;
                // The map position is converted back with getLocalLatLngReverse before being
                // stored, because lat and lon are kept in the stored coordinate system.
                LatLng localLatLng = fragment.getLocalLatLngReverse(moveLatLng);
                item.lat = localLatLng.latitude;
                item.lon = localLatLng.longitude;
                String loc = item.getLocation();
                fragment.getLocalLatLng(localLatLng);
                if (item.id > 0) {//保存到数据库
                    popLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(item.lat), GPSFormatUtil.formatGPS(item.lon),
                            item.alt));
                    if (1 == item.tempType) {
                        LineDatabase.getInstance(getContext()).updatePoint(item);
                    } else {
                        PointDatabase.getInstance(getContext()).updateLoc(loc, item.id);
                    }
                } else {//第一次移动 需要保持该新采点
                    onClickPopViewDetail();
                }
                // Leaves move mode. moveLatLng now holds the new position, so the cancel step
                // recentres on it instead of restoring the old one.
                onClickPopMoveCancel();
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "抱歉，数据保存失败！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 点击取消拖动标注
     */
    public void onClickPopMoveCancel() {
        btnMove.setVisibility(View.VISIBLE);
        btnMoveCancel.setVisibility(View.GONE);
        btnMoveConfirm.setVisibility(View.GONE);
        fragment.setIsMoveMarker(false);
        fragment.setCenter(moveLatLng);
        fragment.setCurrentPosition(moveLatLng);
        moveLatLng = null;
    }

    /**
     * Direction 0 steps back and 1 steps forward from the index set in clickMarkerInfo. A missing
     * tag counts as index 0.
     */
    public void onClickPopPreSite() {
        Integer index = (Integer) btnPopPre.getTag();
        if (index == null) {
            index = 0;
        }
        fragment.navigateSite(0, index);
    }

    public void onClickPopNextSite() {
        Integer index = (Integer) btnPopNext.getTag();
        if (index == null) {
            index = 0;
        }
        fragment.navigateSite(1, index);
    }

    public void onClickPopShowNavClick() {
        fragment.startNavi();
    }

    /**
     * 查看/修改标注点信息(自采点->修改，对应的类型->查看)
     */
    public void onClickPopViewDetail() {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        int id = item.id;
        if (id <= 0) {//添加新标注点
            mMarkItem = item;
            item.time = MyConstants.SDF.format(new Date());

            Intent intent = new Intent();
            int type = 0;
            if (mState == MapConstants.TraceStatus.start || mState == MapConstants.TraceStatus.pause) {
                type = 1;
            }
            intent.putExtra("lineId", mTraceDbId);
            intent.putExtra("type", type);
            intent.setClass(getContext(), SiteAddActivity.class);
            intent.putExtra("editLocation", item.getLocation());
            intent.putExtra("editName", item.content);
            startActivityForResult(intent, REQUEST_CODE_EDIT_POINT);
        } else {//查看/修改离散点
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("type", item.tempType);
            intent.setClass(getLifecycleActivity(), PointInfoActivity.class);
            startActivityForResult(intent, REQUEST_CODE_POINT_INFO);
        }
        closeLayoutInfo();
    }

    /**
     * 分享标注数据
     */
    public void onClickPopShowShareSite() {
        MyOverlayItem item = fragment.getCurrentItem();

        try {
            double[] loc = GpsCorrect.transform(item.lat, item.lon);
            String uri = "https://uri.amap.com/marker?position=" + loc[1] + "," + loc[0];
            String share_location = item.content
                    + ",坐标: "
                    + item.getLocation()
                    + ","
                    + uri
                    + " .\n[复制内容,打开GPS工具箱可直接查看]";
            String msg = "您的朋友通过'GPS工具箱'与您分享一个位置: " + share_location;
            ShareHelper.ShareText(getContext(), "", msg);
            Toast.makeText(getContext(), "复制分享内容,打开工具箱查看！", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getContext(), "获取数据失败，请重试！",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the panel's formatted location text as shown, not the raw coordinates.
     */
    public void onClickPopCopy() {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, popLocation.getText()));

        ToastUtils.showToast(R.string.copy_gsp_on);
    }

    // 关闭标记信息栏
    protected void closeLayoutInfo() {
        if (layoutMarkerInfo.getVisibility() == View.VISIBLE) {
            layoutMarkerInfo.setVisibility(View.GONE);
            fragment.setLayBtnsPadding(DensityUtil.dip2px(getContext(), 80));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // "sloc" is "lat,lon" with an optional altitude, so "30.1,120.2" gives alt 0. A saved
        // point (id > 0) is reread from LineDatabase while tracing and from DBHelper otherwise.
        if (requestCode == REQUEST_CODE_ADD_SITE) {//添加标注点
            String sloc = data.getStringExtra("sloc");
            String name = data.getStringExtra("name");
            String imgPaths = data.getStringExtra("imgPaths");
            int id = data.getIntExtra("id", 0);
            int style = data.getIntExtra("markerStyle", 0);
            String[] loc = sloc.split(",");
            double lat = Double.parseDouble(loc[0]);
            double lon = Double.parseDouble(loc[1]);
            double alt = 0;
            if (loc.length > 2) {
                alt = Double.parseDouble(loc[2]);
            }
            final MyOverlayItem item = new MyOverlayItem();
            item.id = id;
            item.lat = lat;
            item.lon = lon;
            item.alt = alt;
            item.content = name;
            item.markerStyle = style;
            item.photoPath = imgPaths;
            //添加正确
            if (item.id > 0) {
                //添加正确 查询数据库
                if (mState == MapConstants.TraceStatus.start || mState == MapConstants.TraceStatus.pause) {
                    LinePoint linePoint = LineDatabase.getInstance(getContext()).linePointDao().selectById(item.id);
                    item.pType = linePoint.getPtype();

                    item.content = linePoint.getName();
                    item.desc = linePoint.getDesc();
                    item.photoPath = linePoint.getImgs();
                    item.tempType = 1;
                } else {
                    DBHelper helper = new DBHelper(getContext());
                    MyOverlayItem dbItem = helper.queryMyOverlayItemById(item.id);
                    helper.close();
                    item.content = dbItem.content;
                    item.desc = dbItem.desc;
                    item.photoPath = dbItem.photoPath;
                }
            }
            fragment.addMarker(item);
            if (tvMarkerNameStatus.isSelected()) {
                fragment.addNameTextOverlay(name, item.latLng, item);
            }
            // The new marker replaces the temporary markers the -1 argument selects.
            fragment.removeMarkers(-1);

            // Centring is delayed 300 ms so it runs after the new marker is added. This handler is
            // created on the main thread, where onActivityResult runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.setCenter(item.latLng);
                }
            }, 300);
        } else if (requestCode == REQUEST_CODE_POINT_INFO) {//修改标注点信息
            MyOverlayItem item = fragment.getCurrentItem();
            if (item == null) {
                return;
            }
            // A line point is replaced by a fresh copy from LineDatabase. Other points keep their
            // object and copy name, note, photos and style from DBHelper.
            if (item.id > 0) {
                if (item.tempType == 1) {
                    item = LineDatabase.getInstance(getContext()).getLinePointById(item.id);
                    item.tempType = 1;
                } else {
                    DBHelper helper = new DBHelper(getContext());
                    MyOverlayItem temp = helper.queryMyOverlayItemById(item.id);
                    helper.close();
                    item.content = temp.content;
                    item.desc = temp.desc;
                    item.photoPath = temp.photoPath;
                    item.markerStyle = temp.markerStyle;
                }
            }

            fragment.updateCurrent(item);
            closeLayoutInfo();
        } else if (requestCode == REQUEST_CODE_HISTORY_LIST) {
            if (data != null && data.getIntegerArrayListExtra("ids") != null) {
                initData(data.getIntegerArrayListExtra("ids"));
            }
        } else if (requestCode == REQUEST_CODE_OVERLAY) {
            fragment.clearDatas();
            List<Line> lines = LineDatabase.getInstance(getContext()).lineDao().selectByHighwayVisible();
            if (lines != null && lines.size() > 0) {
                fragment.setDatas(null, lines, null, false);
            }
        } else if (requestCode == 103) {
            getLifecycleActivity().setResult(Activity.RESULT_OK);
        } else if (requestCode == REQUEST_CODE_START_TRACE) {
            ivPause.setVisibility(View.VISIBLE);
            // The line id comes back as a long and is narrowed to int for the trace id. start then
            // begins a new line at the main point.
            mTraceDbId = (int) data.getLongExtra("line_id", 0);
            start(true, fragment.getMainPoint());
        } else if (requestCode == REQUEST_CODE_SWITCH_MAP) {//地图切换
            IMapActivity.MapType type = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
            if (fragment.isChangeFragment(type)) {
                initMap(null, false);
            } else {
                fragment.changeMapType(data);
            }
        } else if (requestCode == REQUEST_CODE_EDIT_POINT) {//编辑标注点
            // Writes the saved id, style and photos onto the current item. While tracing it also
            // takes the line id (mid) and type from LineDatabase, so the distance from the line
            // start can be shown.
            int id = data.getIntExtra("id", 0);
            int style = data.getIntExtra("markerStyle", 0);
            String imgPaths = data.getStringExtra("imgPaths");
            MyOverlayItem item = fragment.getCurrentItem();
            if (item == null) {
                return;
            }
            item.id = id;
            item.markerStyle = style;
            item.photoPath = imgPaths;
            //添加正确
            if (item.id > 0) {
                //添加正确 查询数据库
                if (mState == MapConstants.TraceStatus.start || mState == MapConstants.TraceStatus.pause) {
                    LinePoint linePoint = LineDatabase.getInstance(getContext()).linePointDao().selectById(item.id);
                    item.mid = (int) linePoint.getLineId();
                    item.pType = linePoint.getPtype();
                    item.content = linePoint.getName();
                    item.desc = linePoint.getDesc();
                    item.photoPath = linePoint.getImgs();
                    item.tempType = 1;
                    item.markerStyle = linePoint.getMarkerStyle();
                } else {
                    DBHelper helper = new DBHelper(getContext());
                    MyOverlayItem dbItem = helper.queryMyOverlayItemById(item.id);
                    helper.close();
                    item.content = dbItem.content;
                    item.desc = dbItem.desc;
                    item.photoPath = dbItem.photoPath;
                    item.markerStyle = dbItem.markerStyle;
                }
            }
            fragment.updateCurrent(item);
            closeLayoutInfo();
        } else if (requestCode == REQUEST_CODE_ICON_POINT) {//修改标注点图标
            if (data == null) {
                return;
            }
            int style = data.getIntExtra("markerStyle", 0);
            MyOverlayItem item = fragment.getCurrentItem();
            if (item.id > 0) {
                item.markerStyle = style;
                if (1 == item.tempType) {
                    LineDatabase.getInstance(getContext()).updatePoint(item);
                } else if (item.tempType == 0) {
                    PointDatabase.getInstance(getContext()).updatePoint(item);
                }
            }
            fragment.updateCurrent(item);
            closeLayoutInfo();
        }
    }

    /**
     * Lines are loaded by id on an io thread, and ids with no row are skipped. The map is filled
     * on the main thread. Errors are ignored, and the map keeps what it showed.
     */
    private void initData(ArrayList<Integer> idList) {
        if (idList == null) {
            return;
        }
        DataEntity entity = new DataEntity();
        entity.setLineIdList(idList);
        Observable.just(entity).subscribeOn(Schedulers.io()).doOnNext(new Consumer<DataEntity>() {
            @Override
            public void accept(DataEntity dataEntity) throws Exception {
                if (dataEntity.getLineIdList() != null && dataEntity.getLineIdList().size() > 0) {
                    for (int id : dataEntity.getLineIdList()) {
                        Line line = LineDatabase.getInstance(getContext()).lineDao().selectById(id);
                        if (line != null) {
                            dataEntity.addLine(line);
                        }
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DataEntity>() {
            @Override
            public void accept(DataEntity dataEntity) throws Exception {
                fragment.setDatas(null, dataEntity.getLines(),
                        null, true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * 截图分享
     */
    private void onClickShare() {
        ToastUtils.showToast("正在截取屏幕图片，请稍候...");
        fragment.snapshot(new ISnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                if (bitmap != null) {
                    String txt = "我的位置标记地图数据分享。" + fragment.getDistanceShareString();
                    mShareHelper.openShare(txt, bitmap);
                } else {
                    ToastUtils.showToast("抱歉，截屏失败，请重试！");
                }
            }
        });
    }

    /**
     * Pressing full screen twice hides full screen and returns to normal. Any other choice closes
     * the current mode, then opens the new one. For example, going from MEASURE_DISTANCE to PLAN
     * calls closeDistance and then openHandPlan. Choosing the same tool again closes and reopens
     * it.
     */
    private void switchMapViewMode(MapViewMode mapViewMode) {
        if (mCurrentMapViewMode == MapViewMode.FULL_SCREEN && mapViewMode == MapViewMode.FULL_SCREEN) {
            changeMapViewModeVisibleStatus(false, mapViewMode);
            mCurrentMapViewMode = MapViewMode.NORMAL;
        } else {
            changeMapViewModeVisibleStatus(false, mCurrentMapViewMode);
            changeMapViewModeVisibleStatus(true, mapViewMode);
            mCurrentMapViewMode = mapViewMode;
        }
    }

    /**
     * Each mode maps to one show/hide action on the views or the map. Hiding NORMAL does nothing,
     * and LINE_TRACE has no branch.
     */
    private void changeMapViewModeVisibleStatus(boolean visible, MapViewMode mapViewMode) {
        XLog.d(TAG, "changeMapViewModeVisibleStatus mapViewMode = " + mapViewMode.name() + " isShow = " + visible);
        if (mapViewMode == MapViewMode.NORMAL) {
            if (visible) {
                clInfo.setVisibility(View.VISIBLE);
                groupMore.setVisibility(View.VISIBLE);
                clBottomMenu.setVisibility(View.VISIBLE);
                tvMarkerNameStatus.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
            }
        } else if (mapViewMode == MapViewMode.FULL_SCREEN) {
            if (visible) {
                clInfo.setVisibility(View.GONE);
                groupMore.setVisibility(View.GONE);
                clBottomMenu.setVisibility(View.GONE);
                tvMarkerNameStatus.setVisibility(View.GONE);
                tvData.setVisibility(View.GONE);
                tvReview.setVisibility(View.GONE);
                fragment.showButtons(View.INVISIBLE);
                tvMore.setVisibility(View.VISIBLE);
            } else {
                clInfo.setVisibility(View.VISIBLE);
                groupMore.setVisibility(View.VISIBLE);
                clBottomMenu.setVisibility(View.VISIBLE);
                tvMarkerNameStatus.setVisibility(View.VISIBLE);
                tvReview.setVisibility(View.VISIBLE);
                fragment.showButtons(View.VISIBLE);
                tvData.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
            }
        } else if (mapViewMode == MapViewMode.MEASURE_AREA_MANUAL) {
            if (visible) {
                fragment.openDistanceArea();
            } else {
                fragment.closeDistanceArea();
            }
        } else if (mapViewMode == MapViewMode.MEASURE_DISTANCE) {
            if (visible) {
                fragment.openDistance();
            } else {
                fragment.closeDistance();
            }
        } else if (mapViewMode == MapViewMode.PLAN) {
            if (visible) {
                fragment.openHandPlan();
            } else {
                fragment.closeHandPlan();
            }
        }
    }

    private void initSearch() {
    }

    /**
     * Tool modes over the map. switchMapViewMode keeps the current one in mCurrentMapViewMode.
     */
    private enum MapViewMode {
        NORMAL,
        MEASURE_AREA_MANUAL,
        MEASURE_DISTANCE,
        PLAN,
        FULL_SCREEN,
        LINE_TRACE//线路追踪
    }
}
