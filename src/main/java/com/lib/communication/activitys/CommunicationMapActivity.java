/*
 * Shows communication-network devices as markers and their links as lines on an osmdroid map, and
 * lets the user inspect, move, link and add devices. Point, device, network and line records come
 * from ModuleDataSource, or from NetDataSource in cloud preview mode. initMarker and
 * initMarkerNetworkData read them on an RxJava io thread and post the finished overlays through
 * LocalHandler, which files them into the marker and line folders on the UI thread. onStart
 * recentres the map and reloads both folders, onPause saves centre, zoom and tile source, and each
 * edit (a move or a saved link) reloads the folders afterwards. A connect mode, entered through
 * switchMapViewMode, collects tapped markers into a chain and can insert break-point devices at
 * the map centre; on save it writes each node's parent point and line into that node's network
 * row.
 */
package com.lib.communication.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lib.comm.contacts.Contacts;
import com.lib.comm.utils.SPUtil;
import com.lib.comm.utils.ScreenUtil;
import com.lib.comm.utils.UIUtils;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.communication.MarkerIconManger;
import com.lib.communication.R;
import com.lib.communication.adapters.SpecialPhotoRcylAdapter;
import com.lib.communication.beans.CommNode;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.NetDataSource;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceBreakPoint;
import com.lib.communication.model.beans.DeviceOther;
import com.lib.communication.overlays.MarkerTitleLocal;
import com.lib.communication.overlays.MyLocationOverlay;
import com.lib.communication.overlays.MyLocationProxyProvider;
import com.lib.communication.overlays.MyPolyLine;
import com.lib.communication.utils.MyConstants;
import com.lib.communication.view.PolylineInfoWindow;
import com.lib.communication.view.PopupWindowSelectMapType;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapLableTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceCHFactory;
import com.lib.map.utils.CommunicationSettings;
import com.lib.map.utils.GpsUtils;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.MapViewFix;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * Hosts the map and also serves as its listener for location, follow state, first layout, taps,
 * marker clicks and drags. It is also the title proxy for every marker it creates.
 */
public class CommunicationMapActivity extends BaseActivity implements MyLocationOverlay.onFollowStateChangeLister, CommunicationSettings.OnLocationListener, MapView.OnFirstLayoutListener, MapEventsReceiver, Marker.OnMarkerClickListener, Marker.OnMarkerDragListener, MarkerTitleLocal.MarkerSettingProxy {
    private static final String TAG = "CommunicationMapActivity";

    /**
     * Target of a look-at request from the intent; read only by initMapViewCenter when status is
     * STATUS_LOOK_AT.
     */
    private double lookAtLat;
    private double lookAtLon;
    /**
     * Point id passed on to MarkerTitleLocal; 0 when the intent carries none.
     */
    private long lookAtPointId;

    /**
     * Values for KEY_MODE; initView treats any unknown value like MODE_NORMAL.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SCAN = 1;
    public static final int MODE_CLOUD_PREVIEW = 2;

    //是否查看地图
    public static final int STATUS_NONE = 0;
    /**
     * With STATUS_LOOK_AT, initMapViewCenter zooms to the requested coordinates instead of
     * restoring the saved view.
     */
    public static final int STATUS_LOOK_AT = 1;

    public static final String KEY_MODE = "key_mode";
    public static final String KEY_STATUS = "key_status";// 地图查看
    public static final String KEY_LOOK_AT_LAT = "key_look_at_lat";// 地图查看
    public static final String KEY_LOOK_AT_LON = "key_look_at_lon";// 地图查看
    public static final String KEY_LOOK_AT_POINT_ID = "key_look_at_point_id";
    public static final String KEY_LOG_ID = "key_log_id";

    /**
     * Read once in onCreate; onNewIntent does not change it.
     */
    private int mode = MODE_NORMAL;
    private int status = STATUS_NONE;
    /**
     * Forwarded as "log_id" to the device detail screens.
     */
    long mLogId;

    // views
    View btn_add;
    View btn_connection;

    Button btnPopNavi, btnPopDetail, btnPopShare, btnPopMove;
    ImageView btnPopPre, btnPopNext;
    ImageView ivPopPhoto;
    TextView tvPopName, tvPopDistance, tvPopLocation, popSiteCount;
    LinearLayout ll_pop_marker_info, ll_move_finish_bar;
    View btn_move_cancel, btn_move_finish;

    TextView btnSwitchMapType;
    ConstraintLayout btnDataImport;
    ConstraintLayout btnDataRegion;
    ConstraintLayout btnDataCustomers;
    ConstraintLayout btnAddEngineRoom;//添加局站
    ConstraintLayout btnAddOpticalBox;//添加光交箱
    ConstraintLayout btnAddFiberBox;  //添加分纤箱
    ConstraintLayout btnAddIronTower; //添加铁塔
    ConstraintLayout btnAddOpticalConnectorBox;//添加接头盒
    ConstraintLayout btnAddBaseStation;//添加基站
    ConstraintLayout btnAddCover;     //添加套管
    ConstraintLayout btnAddWarnSign;  //添加警示牌
    ConstraintLayout btnAddStake;     //添加杆路标石
    ConstraintLayout btnAddOther;     //其他
    ConstraintLayout btnAddCustomer;     //添加客户
    TextView tvBtnAdd;

    TextView btnDataList;
    TextView btnSearch;
    TextView btnCloudExplain;
    TextView btnVisiableList; // 当前视野点列表
    TextView btnFollowLocation; // 定位
    ImageButton btnZoomIn;
    ImageButton btnZoomOut;

    ConstraintLayout cl_tools_penal;
    ConstraintLayout clFloatButtonPanel;

    TextView tvGpsStatus, tvLocation, tvSatellites, tv_accuracy;
    TextView cbxShowTitle;

    View layoutStatusBarBack;

    FrameLayout layout_connection;//连线布局
    TextView tvConnectionActionDot;//添加断点设备
    ImageButton btnCloseConnection;//关闭连线布局
    ImageButton btnConnectionBack;
    ImageButton btnConnectionDelete;
    ImageButton btnConnectionSave;


    /**
     * Preference key for the marker title toggle; titles show when it was never saved.
     */
    public static String KEY_SHOW_MARKER_TITLE = "key_show_marker_title";
    /**
     * Preference key holding the time the warning dialog was last acknowledged.
     */
    public static final String key_warn = "key_warn";
    /**
     * Created in onCreate on the main thread, so it handles its messages on the UI thread; the
     * background loaders change overlays only by posting to it.
     */
    LocalHandler localHandler;
    MapViewFix mapView;
    BaseTileSource tileSource;
    private MyLocationOverlay myLocationOverlay;
    private MyLocationProxyProvider myLocationProxyProvider;
    /**
     * Holds the link polylines and the distance labels; initMarkerNetworkData clears and refills
     * it.
     */
    FolderOverlay lineOverlayManager;
    /**
     * Holds device markers, including break points made in connect mode; initMarker clears and
     * refills it, and the previous/next buttons walk it in insertion order.
     */
    FolderOverlay markerOverlayManager;
    /**
     * Created on the first entry into connect mode; holds the red preview segments, one fewer than
     * the markers in the chain.
     */
    FolderOverlay tempLineOverlayManager;//连线用的LineOverlay

    /**
     * Marker whose info panel is open. The popup buttons read it inside try blocks, and
     * hideMarkerInfo sets it back to null.
     */
    Marker currentFocus;
    /**
     * Non-null only between startMove and cancelMove or finishMove. While it is set, taps and
     * marker clicks are ignored and panning the map carries it along.
     */
    Marker movingMarker;
    private PopupWindowSelectMapType switchMapTypePopwindow;

    boolean isLookAtStatus() {
        return status == STATUS_LOOK_AT;
    }

    boolean isAddMode() {
        return mode == MODE_NORMAL;
    }

    boolean isCloudPreviewMode() {
        // Logs each time the result is true; the loaders call it once per record.
        boolean isCloudPreviewMode = (mode == MODE_CLOUD_PREVIEW);
        if (isCloudPreviewMode) {
            Log.d(TAG, "isCloudPreviewMode");
        }
        return isCloudPreviewMode;
    }

    private void initInputIntent(Intent intent) {
        // Status and look-at values are read again on every new intent; missing extras fall back
        // to STATUS_NONE and 0.
        status = intent.getIntExtra(KEY_STATUS, STATUS_NONE);

        lookAtLat = intent.getDoubleExtra(KEY_LOOK_AT_LAT, 0);
        lookAtLon = intent.getDoubleExtra(KEY_LOOK_AT_LON, 0);

        lookAtPointId = intent.getLongExtra(KEY_LOOK_AT_POINT_ID, 0);
        // Stored in a static on MarkerTitleLocal, so the id is shared by all markers rather than
        // held by one.
        MarkerTitleLocal.setLookAtPointId(lookAtPointId);
    }

    /**
     * Location and GPS-state callbacks from CommunicationSettings are registered in onStart and
     * removed in onStop. Both only refresh the status bar.
     */
    @Override
    public void onLocationUpdate() {
        freshGpsStatusBar();

    }

    @Override
    public void onGPSStateChanged() {
        freshGpsStatusBar();
    }

    @Override
    public void onFollowStateChanged(boolean isFollow) {
        int resid;
        String text;
        if (isFollow) {
            resid = R.drawable.x_ic_location_mode_following;
            text = "跟随";
        } else {
            resid = R.drawable.x_ic_location;
            text = "定位";
        }

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to the drawable's own minimum size.
        Drawable drawable = getContext().getResources().getDrawable(resid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnFollowLocation.setCompoundDrawables(null, drawable, null, null);
        btnFollowLocation.setText(text);

    }

    @Override
    public void onFirstLayout(View v, int left, int top, int right, int bottom) {
        // Registered only when no saved centre is restored. A bounding-box zoom needs the view's
        // measured size, so it waits for the first layout.
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
    }



    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        // While a marker is being moved, a tap leaves the panels alone so the move bar stays in
        // control.
        if (movingMarker != null) {
            return false;
        }

        // A tap on empty map closes the info panel; returning false lets other overlays still see
        // the tap.
        hideMarkerInfo();
        return false;
    }

    @Override
    public boolean longPressHelper(GeoPoint p) {
        return false;
    }


    /**
     * Loaded from preferences in findPopMarkerInfoView and handed to markers through drawTitle.
     */
    private boolean showMarkerTitle=false;
    @Override
    public boolean drawTitle() {
        return showMarkerTitle;
    }

    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        // Clicks are consumed but do nothing during a move.
        if (movingMarker != null) {
            return true;
        }
        // In connect mode a click adds the marker to the chain instead of opening its panel.
        if (mCurrentMapViewMode == MapViewMode.CONNECT_LINE) {//标点连线模式
            addConnectLinePoint(marker);
            return true;
        }
        showMarkerInfo(marker);
        return true;

    }

    /**
     * The drag callbacks do nothing; relocating a device goes through startMove and the overlay
     * that pins the moving marker to the map centre.
     */
    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode and log id are read only here, before the views are set up, because initView
        // chooses the visible buttons from mode.
        mode = getIntent().getIntExtra(KEY_MODE, MODE_NORMAL);
        mLogId = getIntent().getLongExtra(KEY_LOG_ID,0);
        initInputIntent(getIntent());

        this.setContentView(R.layout.activity_communication_map);

        // Created before the views and loaders so that posts from the io thread always find a
        // handler.
        localHandler = new LocalHandler();
        //views
        findView();
        findPopMarkerInfoView();

        initNavigation();
        initView();

        //init map
        initMapView();
        // The overlays must exist before switchMapTileSource runs, because it removes a
        // TilesOverlay at index 0 and inserts its label layer there.
        initMapViewOverlay();
        initMapViewTileSource();

        // Skipped in cloud preview, where the points shown come from NetDataSource rather than the
        // local store.
        if (!isCloudPreviewMode()) {
            //清理重复的数据
            ModuleDataSource.getInstance(getContext()).replaceRepeatNumber();
        }

    }

    private void showWarnDialog() {
        // Shows the notice at most once an hour, since 3600000 ms must pass after the last
        // acknowledgment. If it was acknowledged at time t, a call at t+30 min shows nothing and a
        // call at t+61 min shows it again.
        long oldTime = SPUtil.getLongValue(getContext(), key_warn, 0);
        if (System.currentTimeMillis() - oldTime > 3600000L) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle("请注意")
                    .setMessage("内测期间仅做验证测试，数据将不做保留！！！")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The stamp is written only from this button. The dialog cannot be
                            // cancelled, so the notice stays due until it is acknowledged.
                            SPUtil.saveLong(getContext(), key_warn, System.currentTimeMillis());
                        }
                    }).show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only status and the look-at fields are refreshed; mode keeps the value it got in
        // onCreate.
        initInputIntent(intent);

        // Recentres at once so a look-at request arriving for the running screen takes effect.
        initMapViewCenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so status callbacks arrive only while the screen is
        // started.
        CommunicationSettings.getInstance().addStatusListener(this);
        // On every return to the screen the map is recentred and all markers and lines are rebuilt
        // from the data source, so changes made on other screens appear.
        initMapViewCenter();
        initMarker();
        initMarkerNetworkData();
        freshGpsStatusBar();
        // Runs on each start but downloads at most once per activity instance.
        checkCloudData();

    }

    @Override
    protected void onPause() {

        super.onPause();
        // Saved here so that the next onStart restores this view in initMapViewCenter.
        saveMapViewZoomCenter();
        // Closing the panel also clears currentFocus, so returning to the screen starts with no
        // marker selected.
        hideMarkerInfo();

    }

    @Override
    protected void onStop() {

        CommunicationSettings.getInstance().removeStatusListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Also clears the cloud preview selection held by NetDataSource, so a later preview starts
        // with nothing selected.
        mapView.removeAllViews();
        NetDataSource.getInstance(getContext()).clearSelectedCloudPreviewList();
        super.onDestroy();
    }

    /**
     * Only binds views; the listeners are attached in findPopMarkerInfoView and initView.
     */
    private void findView() {
        mapView = findViewById(R.id.mapView);
        layoutStatusBarBack = findViewById(R.id.btn_return);

        btnSwitchMapType = findViewById(R.id.btn_switch_map_type);

        btnDataList = findViewById(R.id.btn_data_list);
        btnSearch = findViewById(R.id.btn_search);

        btnDataImport = findViewById(R.id.btn_data_import);
        btnDataRegion = findViewById(R.id.btn_data_region);
        btnDataCustomers = findViewById(R.id.btn_data_customers);
        btnCloudExplain = findViewById(R.id.btn_cloud_explain);

        btnVisiableList = findViewById(R.id.btn_visiable_list);
        btnFollowLocation = findViewById(R.id.btn_follow_location);
        btnZoomOut = findViewById(R.id.btn_zoom_out);
        btnZoomIn = findViewById(R.id.btn_zoom_in);

        cl_tools_penal = findViewById(R.id.cl_tools_penal);

        tvGpsStatus = findViewById(R.id.txtState);
        tvLocation = findViewById(R.id.txtLoc);
        tvSatellites = findViewById(R.id.txtSatelliteNumber);
        tv_accuracy = findViewById(R.id.tv_accuracy);

        btn_add = findViewById(R.id.btn_add);
        btnAddEngineRoom = findViewById(R.id.btn_add_engine_room);
        btnAddOpticalBox = findViewById(R.id.btn_add_optical_box);
        btnAddFiberBox = findViewById(R.id.btn_add_fiber_box);
        btnAddIronTower = findViewById(R.id.btn_add_iron_tower);
        btnAddOpticalConnectorBox = findViewById(R.id.btn_add_optical_connector_box);
        btnAddBaseStation = findViewById(R.id.btn_add_base_station);
        btnAddCover = findViewById(R.id.btn_add_cover);
        btnAddWarnSign = findViewById(R.id.btn_add_warn_sign);
        btnAddStake = findViewById(R.id.btn_add_stake);
        btnAddOther = findViewById(R.id.btn_add_other);
        btnAddCustomer = findViewById(R.id.btn_add_customer);
        tvBtnAdd = findViewById(R.id.tv_btn_add);

        clFloatButtonPanel = findViewById(R.id.cl_float_button_panel);

        cbxShowTitle = findViewById(R.id.cbx_show_name);

        btn_connection = findViewById(R.id.btn_connection);
        layout_connection = findViewById(R.id.layout_connection);

        btnCloseConnection = findViewById(R.id.btnCloseConnection);
        btnConnectionBack = findViewById(R.id.btnConnectionBack);
        btnConnectionDelete = findViewById(R.id.btnConnectionDelete);
        btnConnectionSave = findViewById(R.id.btnConnectionSave);
        tvConnectionActionDot = findViewById(R.id.tv_action_dot);
        popSiteCount = findViewById(R.id.popSiteCount);


    }

    /**
     * Binds the marker info panel and the move bar, then wires the panel buttons, the title toggle
     * and the connect-mode buttons.
     */
    private void findPopMarkerInfoView() {
        ll_pop_marker_info = findViewById(R.id.ll_pop_marker_info);
        btnPopPre = findViewById(R.id.btn_pop_pre);
        btnPopNext = findViewById(R.id.btn_pop_next);
        ivPopPhoto = findViewById(R.id.iv_pop_photo);

        tvPopName = findViewById(R.id.tv_pop_name);
        tvPopDistance = findViewById(R.id.tv_pop_distance);
        tvPopLocation = findViewById(R.id.tv_pop_location);
        btnPopNavi = findViewById(R.id.btn_pop_navi);
        btnPopDetail = findViewById(R.id.btn_pop_detail);
        btnPopShare = findViewById(R.id.btn_pop_share);
        btnPopMove = findViewById(R.id.btn_pop_move);

        ll_move_finish_bar = findViewById(R.id.ll_move_finish_bar);
        btn_move_cancel = findViewById(R.id.btn_move_cancel);
        btn_move_finish = findViewById(R.id.btn_move_finish);
        btn_move_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelMove();
            }
        });
        btn_move_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMove();
            }
        });

        btnPopPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Steps back through the marker folder and wraps around: with 5 markers, index
                    // 0 goes to 4. A focus that is not in the folder (index -1) does nothing.
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index == -1) {
                        return;
                    }
                    index = index - 1;
                    if (index < 0) {
                        index = markerOverlayManager.getItems().size() - 1;
                    }
                    showMarkerInfo((Marker) markerOverlayManager.getItems().get(index));
                } catch (Exception e) {

                }
            }
        });

        btnPopNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index == -1) {
                        return;
                    }
                    // Steps forward with wrap-around: with 5 markers, index 4 goes to 0.
                    index = index + 1;
                    if (index >= markerOverlayManager.getItems().size()) {
                        index = 0;
                    }
                    showMarkerInfo((Marker) markerOverlayManager.getItems().get(index));
                } catch (Exception e) {

                }
            }
        });
        ivPopPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnPopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Picks the edit screen from the point's type code. Types 1 to 12 each open
                    // one activity, with 11 opening the customer screen and 12 the break-point
                    // screen; any other code opens nothing.
                    CommPoint point = ((CommNode) currentFocus.getRelatedObject()).getPoint();
                    Intent intent = new Intent();
                    // The screen receives the point id and the log id from the intent that opened
                    // this map.
                    intent.putExtra("id", point.getId());
                    intent.putExtra("log_id",mLogId);
                    int type = point.getType();
                    if (type == 1) {
                        intent.setClass(getContext(), DeviceAddEngineRoomActivity.class);
                    } else if (type == 2) {
                        intent.setClass(getContext(), DeviceAddOpticalBoxActivity.class);
                    } else if (type == 3) {
                        intent.setClass(getContext(), DeviceAddFiberBoxActivity.class);
                    } else if (type == 4) {
                        intent.setClass(getContext(), DeviceAddIronTowerActivity.class);
                    } else if (type == 5) {
                        intent.setClass(getContext(), DeviceAddOpticalConnectorBoxActivity.class);
                    } else if (type == 6) {
                        intent.setClass(getContext(), DeviceAddBaseStationActivity.class);
                    } else if (type == 12) {
                        intent.setClass(getContext(), DeviceAddBreakPointActivity.class);

                    } else if (type == 7) {
                        intent.setClass(getContext(), DeviceAddCoverActivity.class);
                    } else if (type == 8) {
                        intent.setClass(getContext(), DeviceAddWarnSignActivity.class);
                    } else if (type == 9) {
                        intent.setClass(getContext(), DeviceAddStakeActivity.class);
                    } else if (type == 10) {
                        intent.setClass(getContext(), DeviceAddOtherActivity.class);
                    } else if (type == 11) { // 客户
                        intent.setClass(getContext(), CommAddCustomerActivity.class);
                    } else {
                        return;
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        btnPopMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMove();
            }
        });
        btnPopNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Read before the dialog opens, so the choice applies to the point that was
                    // focused when the button was pressed.
                    final CommPoint point = ((CommNode) currentFocus.getRelatedObject()).getPoint();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                    builder.setTitle("请选择导航方式");
                    String[] items = new String[]{"百度导航", "高德导航"};
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the index of the chosen item: 0 for the first entry, 1 for
                            // the second.
                            CommunicationSettings.getInstance().startNavi(CommunicationMapActivity.this, which, point.getLat(), point.getLon(), point.getAlt());
                        }
                    }).setNegativeButton("取消", null);

                    builder.create().show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnPopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares the node's name and its latitude, longitude and altitude.
                    CommNode node = (CommNode) currentFocus.getRelatedObject();
                    String name = node.getName();
                    CommunicationSettings.getInstance().sharePoint(CommunicationMapActivity.this, name, node.getLat(), node.getLon(), node.getAlt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //标记显示
        showMarkerTitle = SPUtil.getBooleanValue(getContext(), KEY_SHOW_MARKER_TITLE, true);
        // Title drawing defaults to on when the preference was never saved.
        cbxShowTitle.setSelected(showMarkerTitle);
        cbxShowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the current selection. It is saved, and the
                // invalidate makes markers redraw and ask drawTitle again.
                showMarkerTitle = !cbxShowTitle.isSelected();
                cbxShowTitle.setSelected(showMarkerTitle);
                SPUtil.saveBoolean(getContext(), KEY_SHOW_MARKER_TITLE, showMarkerTitle);
                mapView.invalidate();
            }
        });
        // Entering connect mode hides the normal action buttons and shows the link bar.
        btn_connection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMapViewMode(MapViewMode.CONNECT_LINE);
            }
        });
        //关闭连线布局
        btnCloseConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMapViewMode(MapViewMode.NORMAL);
            }
        });
        //撤消按钮
        btnConnectionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo removes the last chained marker. If that marker is a break point (type 12)
                // and the newest auto-created break point belongs to that same point, its device
                // record is deleted and its marker leaves both the list and the map.
                if (mConnectLineMarkerList.size() > 0) {
                    Marker currentNode = mConnectLineMarkerList.get(mConnectLineMarkerList.size() - 1);
                    if (mNewCreateBreakPointMarkerList.size() > 0) {
                        CommPoint currentPoint = ((CommNode) currentNode.getRelatedObject()).getPoint();
                        if (currentPoint.getType() == 12) {
                            Marker newBreakMarker = mNewCreateBreakPointMarkerList.get(mNewCreateBreakPointMarkerList
                                    .size()
                                    -1);
                            DeviceBreakPoint breakPoint = (DeviceBreakPoint) ((CommNode) newBreakMarker
                                    .getRelatedObject()).getValue();
                            if (breakPoint.getPointId() ==currentPoint.getId()){
                                ModuleDataSource.getInstance(getContext()).delete(breakPoint);
                                mNewCreateBreakPointMarkerList.remove(newBreakMarker);
                                markerOverlayManager.remove(newBreakMarker);
                            }
                        }
                    }
                    // The map then centres on the new last marker: with [A,B,C] it moves to B.
                    // With a single marker in the chain it stays on that marker.
                    if (mConnectLineMarkerList.size() > 1) {
                        currentNode = mConnectLineMarkerList.get(mConnectLineMarkerList.size() - 2);
                    }
                    mapView.getController().animateTo(currentNode.getPosition());
                    mConnectLineMarkerList.remove(mConnectLineMarkerList.size() - 1);
                    MarkerTitleLocal.setLookAtPointId(((CommNode) currentNode.getRelatedObject()).getPointId());
                } else {
                    MarkerTitleLocal.resetLookAtPointId();
                }

                // Drops the newest preview segment, which keeps one segment fewer than there are
                // chained markers.
                if (tempLineOverlayManager.getItems().size() > 0) {
                    tempLineOverlayManager.remove(tempLineOverlayManager.getItems().get(tempLineOverlayManager.getItems().size() - 1));
                }
                mapView.invalidate();
                updateConnectLineView();
            }
        });
        //删除按钮
        btnConnectionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole chain and its preview segments, and deletes every break point
                // created in this session from storage and from the map.
                tempLineOverlayManager.getItems().clear();
                mConnectLineMarkerList.clear();

                for (Marker marker : mNewCreateBreakPointMarkerList) {
                    CommNode cNode = ((CommNode) marker.getRelatedObject());
                    ModuleDataSource.getInstance(getContext()).delete((DeviceBaseInfo)cNode.getValue());
                    markerOverlayManager.remove(marker);
                }
                mNewCreateBreakPointMarkerList.clear();

                MarkerTitleLocal.resetLookAtPointId();
                mapView.invalidate();

                updateConnectLineView();
            }
        });
        //保存按钮
        btnConnectionSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least two markers are needed, since only links between neighbours are
                // written.
                if (mConnectLineMarkerList.size() < 2) {
                    ToastUtils.showToast("选择的标记点数量不够，请继续选择");
                    return;
                }
                ModuleDataSource dataSource = ModuleDataSource.getInstance(CommunicationMapActivity.this);
                List<CommNetwork> networks = new ArrayList<>();
                // Every chained point must already have a network row; if any row is missing
                // nothing is saved at all.
                for (Marker m : mConnectLineMarkerList) {
                    CommNetwork network = dataSource.commNetworkDao().selectByPointIdLimit(((CommNode) m.getRelatedObject()).getPointId());
                    if (network == null) {
                        ToastUtils.showToast("所选标记点缺少网络信息，无法保存");
                        return;
                    }
                    networks.add(network);
                }
                // Walks backwards so that each node gets the node before it as parent. For
                // [A,B,C], C takes B's point and line id, B takes A's, and A keeps its own.
                for (int i = networks.size() - 1; i > 0; i--) {
                    CommNetwork superNetwork = networks.get(i - 1);
                    CommNetwork currentNetwork = networks.get(i);
                    currentNetwork.setSuperPointId(superNetwork.getPointId());
                    currentNetwork.setSuperLineId(superNetwork.getLineId());
                    dataSource.save(currentNetwork);

                }
                ToastUtils.showToast("保存成功");
                // Cleared before leaving connect mode, because closeConnectionView deletes every
                // break point still listed and would otherwise remove the ones just linked.
                mNewCreateBreakPointMarkerList.clear();
                switchMapViewMode(MapViewMode.NORMAL);
                // Reloads from storage so the saved links and their distance labels are drawn.
                initMarker();
                initMarkerNetworkData();
            }
        });
        //自动加断点设备
        tvConnectionActionDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A break point needs a parent, which is the last chained marker.
                if (mConnectLineMarkerList.size() == 0) {
                    ToastUtils.showToast("请先选择上级设备");
                    return;
                }
                autoCreateBreakPointDevice();
            }
        });

    }

    /**
     * Creates a break point (type 12) at the current map centre, chained after the last selected
     * marker. It stores a point, a device and a network row that inherits the parent's line id,
     * then builds a marker styled like those from initMarker and appends it to the chain.
     */
    private void autoCreateBreakPointDevice() {
        if (mConnectLineMarkerList.size() == 0) {
            ToastUtils.showToast("请先选择上级设备");
            return;
        }
        Marker supperMarker = mConnectLineMarkerList.get(mConnectLineMarkerList.size() - 1);
        CommNode superNode = (CommNode) supperMarker.getRelatedObject();
        DeviceBaseInfo supperInfo = ((DeviceBaseInfo) superNode.getValue());
        CommPoint supperPoint = superNode.getPoint();

        // The parent's network row supplies the line id used for both lineId and superLineId.
        CommNetwork supperNetwork = ModuleDataSource.getInstance(getContext()).getNetworkByPointIdLimit(supperPoint.getId
                ());
        //地图中心点
        GeoPoint currentGp = (GeoPoint) mapView.getMapCenter();
        double lat = currentGp.getLatitude();
        double lon = currentGp.getLongitude();
        double alt = currentGp.getAltitude();
        long currentTime = System.currentTimeMillis();

        CommPoint pd = new CommPoint();
        pd.setType(12);
        pd.setLat(lat);
        pd.setLon(lon);
        pd.setAlt(alt);
        // Accuracy is 0 because the position is the map centre rather than a location reading.
        pd.setAccuracy(0);

        pd.setLocalTime(currentTime);
        DeviceBreakPoint breakPointDevice = new DeviceBreakPoint();
        breakPointDevice.setLocalTime(currentTime);
        // A break-point parent passes its own name to StringUtils.autoAddOne; any other parent
        // passes its name with "_00" appended, so a run of break points continues from the first
        // generated name.
        if (supperPoint.getType() == 12) {//上级也是断点
            String newName = StringUtils.autoAddOne(supperInfo.getName());
            breakPointDevice.setName(newName);
        } else {
            String newName = StringUtils.autoAddOne(supperInfo.getName() + "_00");
            breakPointDevice.setName(newName);
        }
        CommNetwork network = new CommNetwork();
        network.setLocalTime(currentTime);
        network.setLineId(supperNetwork.getLineId());//先用上级的lineId
        network.setSuperLineId(supperNetwork.getLineId());//
        network.setSuperPointId(supperPoint.getId());//上级ID


        // The point is saved first because its id, read after the save, goes into the device and
        // network records.
        ModuleDataSource.getInstance(getContext()).save(pd);
        breakPointDevice.setPointId(pd.getId());
        ModuleDataSource.getInstance(getContext()).save(breakPointDevice);

        network.setPointId(pd.getId());
        ModuleDataSource.getInstance(getContext()).save(network);

        // The parent's line is hooked to the new node, so addConnectLinePoint can name the preview
        // segment after it.
        CommLine line = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(network.getLineId());

        CommNode node = new CommNode(pd);
        node.setValue(breakPointDevice);
        node.addHookLine(line);
        MarkerTitleLocal marker = new MarkerTitleLocal(mapView);
        marker.setId(pd.getId());
        marker.setFocusTextColor(Color.RED);
        marker.setPosition(new GeoPoint(pd.getLat(), pd.getLon()));
        marker.setOnMarkerClickListener(this);
        marker.setOnMarkerDragListener(this);
        marker.setRelatedObject(node);

        marker.setProxy(CommunicationMapActivity.this);
        // The icon comes from MarkerIconManger by type and device, as for the loaded markers.
        marker.setIcon(getResources().getDrawable(MarkerIconManger.getIcon(node.getType(), node.getValue())));
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setInfoWindow(null);
        marker.setDrawTitle(true);

        marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));

        marker.setTitleVisibleZoom(10.5);
        marker.setIconVisibleZoom(7.5);
        marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));

        // Tracked so that undo, delete and leaving connect mode can remove it again.
        mNewCreateBreakPointMarkerList.add(marker);
        //加入地图绘制
        markerOverlayManager.add(marker);
        mapView.invalidate();
        //加入连接
        addConnectLinePoint(marker);
    }


    void showFloatButtonBar() {
        clFloatButtonPanel.setVisibility(View.VISIBLE);
    }

    void hideFloatButtonBar() {
        clFloatButtonPanel.setVisibility(View.GONE);
    }


    private void freshGpsStatusBar() {
        // Feeds the latest location into the provider behind myLocationOverlay, then fills the
        // status bar. Latitude and longitude print at full double precision, altitude and accuracy
        // with two decimals.
        Location location = CommunicationSettings.getInstance().getLocation();
        if (location != null) {

            myLocationProxyProvider.onLocationChanged(location);
            tvLocation.setText(String.format(Locale.ROOT, "%s°,%s°,%.2f", String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location.getAltitude()));
            tv_accuracy.setText(String.format(Locale.ROOT, "%.2f米", location.getAccuracy()));

        } else {
            tvLocation.setText("----");
            tv_accuracy.setText("--");
        }
        // Green text with the satellite count once CommunicationSettings reports a fix; red text
        // and "--" otherwise.
        if (CommunicationSettings.getInstance().isFixed()) {
            tvGpsStatus.setTextColor(Color.GREEN);
            tvGpsStatus.setText("北斗卫星已连接");
            tvSatellites.setText(String.format(Locale.ROOT, "%d", CommunicationSettings.getInstance().getSatellites()));
        } else {
            tvGpsStatus.setTextColor(Color.RED);
            tvGpsStatus.setText("等待连接北斗卫星...");
            tvSatellites.setText("--");
        }


    }

    /**
     * Enters move mode for the focused marker: it hides the tools and the panel, shows the move
     * bar and centres on the marker. With no focused marker the exception is swallowed and the
     * mode is left half set up.
     */
    private void startMove() {
        try {

            cl_tools_penal.setVisibility(View.GONE);
            ll_pop_marker_info.setVisibility(View.GONE);

            ll_move_finish_bar.setVisibility(View.VISIBLE);
            movingMarker = currentFocus;
            mapView.getController().animateTo(movingMarker.getPosition());
        } catch (Exception e) {

        }
    }

    private void cancelMove() {
        try {
            cl_tools_penal.setVisibility(View.VISIBLE);
            ll_pop_marker_info.setVisibility(View.VISIBLE);

            ll_move_finish_bar.setVisibility(View.GONE);

            // Puts the marker back at the coordinates still stored in its point, since nothing is
            // written during a move.
            CommPoint point = ((CommNode) movingMarker.getRelatedObject()).getPoint();
            GeoPoint gp = new GeoPoint(point.getLat(), point.getLon());

            movingMarker.setPosition(gp);

            mapView.getController().animateTo(movingMarker.getPosition());

            movingMarker = null;
            showMarkerInfo(currentFocus);
        } catch (Exception e) {

        }


    }

    /**
     * Writes the marker's new position into its point and stamps the point and its device with one
     * shared time. It saves both, then reloads markers and lines so the link segments follow the
     * new position.
     */
    private void finishMove() {
        cl_tools_penal.setVisibility(View.VISIBLE);
        ll_pop_marker_info.setVisibility(View.VISIBLE);

        ll_move_finish_bar.setVisibility(View.GONE);

        try {
            CommNode node = (CommNode) movingMarker.getRelatedObject();
            CommPoint commPoint = node.getPoint();
            GeoPoint gp = movingMarker.getPosition();
            commPoint.setLat(gp.getLatitude());
            commPoint.setLon(gp.getLongitude());
            long currentTime=System.currentTimeMillis();
            commPoint.setLocalTime(currentTime);
            ModuleDataSource.getInstance(getContext()).save(commPoint);

            DeviceBaseInfo deviceBaseInfo = (DeviceBaseInfo) node.getValue();
            deviceBaseInfo.setLocalTime(currentTime);
            ModuleDataSource.getInstance(getContext()).save(deviceBaseInfo);

            movingMarker = null;
            showMarkerInfo(currentFocus);
            initMarker();
            initMarkerNetworkData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 初始化界面
     */
    private void initView() {

        // The add panel starts hidden; mode then decides which actions are visible.
        clFloatButtonPanel.setVisibility(View.GONE);
        switch (mode) {
            // Scan mode hides the add button; import shows only in the GPS personal app.
            case MODE_SCAN:
                btn_add.setVisibility(View.GONE);
                if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.VISIBLE);
                }
                break;
            case MODE_CLOUD_PREVIEW:
                // Cloud preview hides the data and add actions only in cloud mode. The move button
                // becomes INVISIBLE, which keeps its space in the panel layout.
                if (CommunicationSettings.getInstance().isCloudMode()) {
                    btnDataImport.setVisibility(View.GONE);
                    btnDataRegion.setVisibility(View.GONE);
                    btnDataCustomers.setVisibility(View.GONE);
                    btnDataList.setVisibility(View.GONE);
                    btnSearch.setVisibility(View.GONE);
                    btnVisiableList.setVisibility(View.GONE);
                    btn_add.setVisibility(View.GONE);
                    btnPopMove.setVisibility(View.INVISIBLE);
                }

                break;
            case MODE_NORMAL:
            default:
                btn_add.setVisibility(View.VISIBLE);
                if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.VISIBLE);
                }
                break;
        }

        // 数据导入
        btnDataImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommImportActivity.class);
                startActivity(intent);
            }
        });

        btnDataRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommunicationLinesActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        btnDataCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CommCustomersActivity.class));
            }
        });

        // The cloud explanation button shows only in cloud mode.
        if (CommunicationSettings.getInstance().isCloudMode()) {
            btnCloudExplain.setVisibility(View.VISIBLE);
        }
        btnCloudExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunicationSettings.getInstance().startPageByCommCloudExplain(getContext());
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen opens only in the GPS personal app, but the fade transition is
                // applied in every case.
                if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
                    startActivity(new Intent(getContext(), CommunicationSearchActivity.class));

                }
                overridePendingTransition(R.anim.activity_a_fade_in_fast, R.anim.activity_a_fade_out_fast);
            }
        });

        btnDataList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommDatasActivity.class);
                intent.putExtra("KEY_MODE", 0);
                startActivity(intent);
            }
        });

        btnVisiableList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), CommDatasActivity.class);
                intent.putExtra("KEY_MODE", 2);
                startActivity(intent);
            }
        });
        // popup 添加按钮面板
        clFloatButtonPanel.setOnTouchListener(new View.OnTouchListener() {
            // A touch that reaches the panel itself closes it and consumes the event, so the map
            // below does not react.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideFloatButtonBar();
                return true;
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFloatButtonBar();
            }
        });

        // Each add button opens its device screen through actionGotoDeviceActivity, which needs a
        // current location.
        btnAddEngineRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddEngineRoomActivity.class);
            }
        });

        btnAddOpticalBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddOpticalBoxActivity.class);
            }
        });

        btnAddFiberBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddFiberBoxActivity.class);
            }
        });
        btnAddIronTower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddIronTowerActivity.class);
            }
        });
        btnAddOpticalConnectorBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddOpticalConnectorBoxActivity.class);
            }
        });
        btnAddBaseStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddBaseStationActivity.class);
            }
        });
        btnAddCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddCoverActivity.class);
            }
        });

        btnAddWarnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddWarnSignActivity.class);
            }
        });
        btnAddStake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddStakeActivity.class);
            }
        });
        btnAddOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(DeviceAddOtherActivity.class);
            }
        });
        btnAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionGotoDeviceActivity(CommAddCustomerActivity.class);
            }
        });

        btnZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapView.getController().zoomOut();
            }
        });
        btnZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapView.getController().zoomIn();
            }
        });

        // 跟随定位效果
        btnFollowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning follow on raises the zoom to at least 16 and, when a location is known,
                // centres on it at once; without a location only the zoom changes.
                if (myLocationOverlay.isFollowLocationEnabled()) {
                    myLocationOverlay.disableFollowLocation();
                } else {
                    myLocationOverlay.enableFollowLocation();
                    Location location = myLocationOverlay.getLocation();
                    if (location != null) {
                        if (mapView.getZoomLevelDouble() < 16.0) {

                            mapView.getController().setZoom(16.0);
                        }
                        mapView.getController().setCenter(new GeoPoint(location.getLatitude(), location.getLongitude()));
                        mapView.invalidate();
                    } else {
                        if (mapView.getZoomLevelDouble() < 16.0) {
                            mapView.getController().setZoom(16.0);
                        }
                        Log.e("wgg", "btnFollowLocation location==null");
                    }
                }
            }
        });

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        btnSwitchMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSwitchMapTypePopwin();
            }
        });
    }

    /**
     * Closes the add panel and opens the given screen with the current location as "lat", "lon",
     * "alt" and "accuracy" plus a satellite count of 0. Without a location it only shows a toast.
     */
    private void actionGotoDeviceActivity(Class<?> cls) {
        hideFloatButtonBar();
        // 检测定位，没定位不能添加
        Location location = myLocationOverlay.getLocation();
        if (location != null) {
            Intent intent = new Intent();
            intent.putExtra("lat", location.getLatitude());
            intent.putExtra("lon", location.getLongitude());
            intent.putExtra("alt", location.getAltitude());
            intent.putExtra("accuracy", location.getAccuracy());
            intent.putExtra("satelliteCount", 0);
            intent.setClass(getActivity(), cls);
            startActivity(intent);
        } else {
            ToastUtils.showToast("正在定位中...");
        }
    }

    private void initMapView() {
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mapView.setTilesScaledToDpi(true);

        // Tiles are scaled to the screen density and then by a factor of 0.55.
        mapView.setTilesScaleFactor(0.55F);

        mapView.setUseDataConnection(true);

        mapView.setDrawingCacheEnabled(false);

        mapView.setMultiTouchControls(true);
        mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        // The built-in zoom buttons are hidden; btnZoomIn and btnZoomOut drive the controller
        // instead.
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);

    }

    private void initMapViewOverlay() {

        // 移动标记时标记跟随地图中心
        mapView.getOverlayManager().add(new Overlay() {
            // Runs on every drag event. While movingMarker is set it is moved to the map centre,
            // so panning the map carries the marker; the event is still passed on so panning keeps
            // working.
            @Override
            public boolean onTouchEvent(MotionEvent e, MapView mapView) {
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    if (movingMarker != null) {
                        movingMarker.setPosition((GeoPoint) mapView.getMapCenter());
                    }
                }
                return super.onTouchEvent(e, mapView);

            }
        });

        //加事件到 MapView
        MapEventsOverlay events = new MapEventsOverlay(this);
        // Forwards confirmed single taps and long presses to singleTapConfirmedHelper and
        // longPressHelper.
        mapView.getOverlayManager().add(events);

        // 线管理
        lineOverlayManager = new FolderOverlay();
        // Added before the marker folder, so lines draw underneath markers.
        mapView.getOverlayManager().add(lineOverlayManager);

        // 标记管理
        markerOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(markerOverlayManager);

        // 定位效果
        myLocationProxyProvider = new MyLocationProxyProvider(this);
        // Positions reach this overlay through myLocationProxyProvider, which freshGpsStatusBar
        // feeds.
        myLocationOverlay = new MyLocationOverlay(myLocationProxyProvider, mapView, getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2), getResources().getDrawable(R.drawable
                .icon_map_locate_mode_normal_nospeed_2));
        myLocationOverlay.setOnFollowStateChangeLister(this);

        mapView.getOverlayManager().add(myLocationOverlay);

        // Follow starts enabled; initMapViewCenter turns it off for a look-at request.
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.enableFollowLocation();
        myLocationOverlay.enableCompass();
    }

    private void initMapViewTileSource() {
        // Uses the saved tile source name, with "TiandiMap" passed as the fallback.
        switchMapTileSource(Contacts.getMapViewTileSource(this, "TiandiMap"));
    }

    private void initMapViewCenter() {
        // A look-at request stops following, so the location overlay does not pull the map away,
        // and zooms to 17.5 on the requested point.
        if (isLookAtStatus()) {
            Log.d(TAG, "initMapViewCenter()===> isLookAtStatus");

            myLocationOverlay.disableFollowLocation();
            GeoPoint gpt = new GeoPoint(lookAtLat, lookAtLon);
            mapView.getController().setZoom(17.5);
            mapView.getController().setCenter(gpt);
        } else {
            // The default view is the China bounding box: its centre and the zoom that fits it on
            // the screen.
            BoundingBox bb = BaseTileSource.getChinaBoundingBox();
            GeoPoint center = bb.getCenterWithDateLine();
            double zoomLevel = MapView.getTileSystem().getBoundingBoxZoom(bb, ScreenUtil.getScreenWidth(getContext()), ScreenUtil
                    .getScreenHeight(getContext()));
            double oldCenterLat = Contacts.getMapViewCenterLat(this, (float) (center.getLatitude()));
            double oldCenterLon = Contacts.getMapViewCenterLon(this, (float) (center.getLongitude()));
            // A saved centre is used only when both coordinates are non-zero; otherwise the zoom
            // to China waits for onFirstLayout.
            if ((oldCenterLat != 0 && oldCenterLon != 0)) {

                // The saved zoom falls back to the computed fitting zoom.
                double oldZoom = Contacts.getMapViewZoomLevel(this, (float) (zoomLevel));
                GeoPoint gp = new GeoPoint(oldCenterLat, oldCenterLon);
                mapView.getController().setCenter(gp);
                mapView.getController().setZoom(oldZoom);
            } else {

                mapView.addOnFirstLayoutListener(this);

            }
        }
        mapView.invalidate();
    }

    //-----------------marker------------------

    /**
     * 初始化标点
     */
    public void initMarker() {
        // With a VIP level below 4 and 30 or more stored points, only the limit dialog shows and
        // nothing is cleared or loaded. Level 3 with 30 points stops here; level 4 with 500 points
        // loads.
        int count = ModuleDataSource.getInstance(Utils.getContext()).commPointDao().count();
        if (CommunicationSettings.getInstance().getVipLevel() < 4 && count >= 30) {
            HighvoltageSettings.getInstance().showDataLimitDialog(getSupportFragmentManager(), getContext());
            return;
        }
        // Cleared on the calling thread before loading; the markers come back one at a time
        // through LocalHandler.
        markerOverlayManager.getItems().clear();
        // observeOn moves both the map step and doOnNext onto an io thread, and the UI is reached
        // there only through handler messages.
        Observable.just(getContext()).observeOn(Schedulers.io()).map(new Function<Context, List<CommNode>>() {
            @Override
            public List<CommNode> apply(Context context) throws Exception {
                List<CommPoint> visiblePointList = ModuleDataSource.getInstance(context).getPointsVisible();
                // In cloud preview each lookup below (points, entities, networks, lines) goes to
                // NetDataSource instead of the local store.
                List<CommPoint> pointList = visiblePointList;
                //云端预览模式
                if (isCloudPreviewMode()) {
                    pointList = NetDataSource.getInstance(context).getSelectedCloudPreviewPointList();
                }
                List<CommNode> result = new ArrayList<>();
                for (CommPoint point : pointList) {
                    CommNode node = new CommNode(point);
                    Object value = ModuleDataSource.getInstance(context).getPointEntity(point);
                    if (isCloudPreviewMode()) {
                        value = NetDataSource.getInstance(context).getPointEntity(point);
                    }
                    // A point without an entity record gets no node and no marker.
                    if (value == null) {
                        continue;
                    }
                    node.setValue(value);

                    List<CommNetwork> networks = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByPointId(point.getId());
                    if (isCloudPreviewMode()) {
                        networks = NetDataSource.getInstance(context).commNetworkDao().selectByPointId(point.getId());
                    }
                    for (CommNetwork network : networks) {
                        // Rows with line id 0 carry no line and are not hooked.
                        if (network.getLineId() == 0) {
                            continue;
                        }
                        CommLine line = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(network.getLineId());
                        if (isCloudPreviewMode()) {
                            line = NetDataSource.getInstance(context).commLineDao().selectById(network.getLineId());
                        }
                        node.addHookLine(line);
                    }
                    result.add(node);
                }
                return result;
            }
        }).doOnNext(new Consumer<List<CommNode>>() {
            @Override
            public void accept(List<CommNode> overlayGroups) throws Exception {
                for (CommNode node : overlayGroups) {
                    // Stops building markers once the activity reports it is stopped; markers
                    // already posted are still added.
                    if (isStopped()) {
                        return;
                    }
                    CommPoint point = node.getPoint();
                    // A point whose coordinates fail GpsUtils.isStandard keeps its node but gets
                    // no marker.
                    if (!GpsUtils.isStandard(point.getLat(), point.getLon())) {
                        continue;
                    }
                    MarkerTitleLocal marker = new MarkerTitleLocal(mapView);
                    marker.setId(point.getId());
                    marker.setFocusTextColor(Color.RED);
                    marker.setPosition(new GeoPoint(point.getLat(), point.getLon()));
                    marker.setOnMarkerClickListener(CommunicationMapActivity.this);
                    marker.setOnMarkerDragListener(CommunicationMapActivity.this);
                    marker.setRelatedObject(node);
                    marker.getRelatedObject();

                    marker.setProxy(CommunicationMapActivity.this);
                    // Break points (type 12) get no title.
                    if (node.getType() != 12) {
                        marker.setTitle(node.getName());
                    }

                    // 检测图像
                    if (node.getType() == 10) {
                        // Type 10 devices use the icon chosen in their own marker style; every
                        // other type gets an icon from MarkerIconManger by type and entity.
                        DeviceOther deviceOther = (DeviceOther) node.getValue();
                        marker.setIcon(CommunicationSettings.getInstance().getDrawableById(deviceOther.getMarkerStyle()));
                    } else {
                        marker.setIcon(getResources().getDrawable(MarkerIconManger.getIcon(node.getType(), node.getValue())));
                    }

                    marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                    marker.setInfoWindow(null);

                    marker.setDrawTitle(true);

                    marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
                    marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));

                    marker.setTitleVisibleZoom(10.5);
                    marker.setIconVisibleZoom(7.5);
                    marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));


                    // Posted to LocalHandler so that the folder changes on the UI thread.
                    Message msg = Message.obtain();
                    msg.what = LocalHandler.MSG_SHOW_MARKER;
                    msg.obj = marker;
                    if (localHandler != null) {
                        localHandler.sendMessage(msg);
                    }
                }

            }
        }).subscribe();
    }

    PolylineInfoWindow infoWindow = null;

    /**
     * Inflated on the first request and reused afterwards.
     */
    PolylineInfoWindow getPolyLineInfoWindow() {
        if (infoWindow == null) {
            infoWindow = new PolylineInfoWindow(LayoutInflater.from(getContext()).inflate(R.layout.comm_infowindow_polyline, null), mapView);
        }
        return infoWindow;
    }

    /**
     * Rebuilds all link lines. For each visible line, every network row becomes one two-point
     * segment from its parent point to its own point, with a distance label at the midpoint.
     */
    public void initMarkerNetworkData() {
        // Distance labels live in this folder too, so this clear also removes the old labels.
        lineOverlayManager.getItems().clear();

        Observable.just(getContext()).observeOn(Schedulers.io()).doOnNext(new Consumer<Context>() {
            @Override
            public void accept(Context context) throws Exception {
                List<CommLine> commLines = ModuleDataSource.getInstance(context).commLineDao().selectAllVisiable();
                //云端预览模式
                if (isCloudPreviewMode()) {
                    commLines = NetDataSource.getInstance(context).getSelectedCloudPreviewLineList();
                    Log.d(TAG, "initMarkerNetwork()--> commLines=" + commLines.size());
                }
                for (CommLine commLine : commLines) {
                    List<CommNetwork> networks = ModuleDataSource.getInstance(context).commNetworkDao().selectByLineId(commLine.getId());
                    if (isCloudPreviewMode()) {
                        networks = NetDataSource.getInstance(context).commNetworkDao().selectByLineId(commLine.getId());

                    }
                    for (CommNetwork network : networks) {
                        if (isStopped()) {
                            return;
                        }
                        CommPoint point1 = ModuleDataSource.getInstance(context).getPointById(network.getSuperPointId());
                        CommPoint point2 = ModuleDataSource.getInstance(context).getPointById(network.getPointId());

                        if (isCloudPreviewMode()) {
                            point1 = NetDataSource.getInstance(context).getPointById(network.getSuperPointId());
                            point2 = NetDataSource.getInstance(context).getPointById(network.getPointId());
                        }

                        // A row whose parent point or own point cannot be found draws no segment.
                        if (point1 == null || point2 == null) {
                            continue;
                        }
                        if (!GpsUtils.isStandard(point1.getLat(), point1.getLon())) {
                            continue;
                        }
                        if (!GpsUtils.isStandard(point2.getLat(), point2.getLon())) {
                            continue;
                        }

                        Polyline line = new MyPolyLine();
                        // Width in dp is the larger of MyConstants.LINE_WIDTH and the line's own
                        // width.
                        line.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(MyConstants.LINE_WIDTH, commLine.getLineWidth()), getResources()
                                .getDisplayMetrics()));
                        int color = MyConstants.LINE_COLOR;
                        // A colour that fails to parse leaves MyConstants.LINE_COLOR in place.
                        try {
                            color = Color.parseColor(commLine.getLineColor());
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        line.getOutlinePaint().setColor(color);
                        GeoPoint gp1 = new GeoPoint(point1.getLat(), point1.getLon());
                        GeoPoint gp2 = new GeoPoint(point2.getLat(), point2.getLon());

                        line.addPoint(gp1);
                        line.addPoint(gp2);
                        // The title holds the line name and both point ids, e.g. "Trunk, p1=3
                        // p2=7".
                        line.setTitle(String.format(Locale.ROOT, "%s, p1=%d p2=%d", commLine.getName(), point1.getId(), point2.getId()));
                        Message msg = Message.obtain();
                        msg.what = LocalHandler.MSG_SHOW_MARKER_NETWORK;
                        msg.obj = line;
                        if (localHandler != null) {
                            localHandler.sendMessage(msg);
                        }
                        //显示距离
                        showDistance(gp1, gp2, null);

                    }

                }
            }
        }).subscribe();
    }

    /**
     * Reused output buffer for Location.distanceBetween: index 0 receives the distance in metres
     * and index 1 the initial bearing.
     */
    float[] mDistanceArray = new float[2];
    /**
     * Loaded on first use and shared by every distance label.
     */
    Drawable distanceMarker;

    /**
     * Builds a label marker at the midpoint of two points that shows their distance in whole
     * metres, with tip appended when it is not empty, and posts it to LocalHandler. It is called
     * from the io thread in initMarkerNetworkData.
     */
    private void showDistance(GeoPoint gp1, GeoPoint gp2, String tip) {
        if (mapView == null) {
            return;
        }
        GeoPoint gp3 = GeoPoint.fromCenterBetween(gp1, gp2);

        MarkerTitleLocal distance = new MarkerTitleLocal(mapView);
        distance.setId(-1);
        distance.setFocusTextColor(Color.RED);
        distance.setPosition(gp3);

        distance.getRelatedObject();

        distance.setProxy(CommunicationMapActivity.this);

        Location.distanceBetween(gp1.getLatitude(), gp1.getLongitude(), gp2.getLatitude(), gp2.getLongitude(), mDistanceArray);
        // The value is truncated, not rounded: 1234.9 m shows as "1234 m".
        int distance2 = (int) mDistanceArray[0];
        String distanceStr = String.format(Locale.ROOT, "%d m", distance2);
        if (TextUtils.isEmpty(tip)) {
            distance.setTitle(distanceStr);
        } else {
            distance.setTitle(distanceStr + tip);
        }

        if (distanceMarker == null) {
            distanceMarker = ResourcesCompat.getDrawable(getResources(), R.drawable.distance_marker, null);
        }
        distance.setIcon(distanceMarker);

        // Centred on the midpoint, whereas device markers anchor at their bottom edge.
        distance.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        distance.setInfoWindow(null);

        //加入地图绘制

        distance.setDrawTitle(true);

        distance.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        distance.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));

        distance.setTitleVisibleZoom(10.5);
        distance.setIconVisibleZoom(7.5);
        distance.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));


        Message msg = Message.obtain();
        msg.what = LocalHandler.MSG_SHOW_MARKER;
        msg.obj = distance;
        msg.arg1 = 1;
        if (localHandler != null) {
            localHandler.sendMessage(msg);
        }
    }

    /**
     * Carries the points, width and colour of a polyline to be drawn by the MSG_SHOW_LINE case of
     * LocalHandler.
     */
    class LinePointAccept {
        List<GeoPoint> points = new ArrayList<>();
        int lineWidth;
        String lineColor;

        public int getLineWidth() {
            return lineWidth;
        }

        public void setLineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
        }

        public String getLineColor() {
            return lineColor;
        }

        public void setLineColor(String lineColor) {
            this.lineColor = lineColor;
        }

        public LinePointAccept() {
        }

        public void add(GeoPoint pt) {
            points.add(pt);
        }

        public List<GeoPoint> getPoints() {
            return points;
        }

        public int size() {
            return points.size();
        }
    }

    /**
     * Applies overlay changes on the UI thread. MSG_SHOW_MARKER adds a marker,
     * MSG_SHOW_MARKER_NETWORK adds a ready polyline, and MSG_SHOW_LINE builds a polyline from a
     * LinePointAccept; each case then invalidates the map.
     */
    class LocalHandler extends Handler {
        public static final int MSG_SHOW_MARKER = 10;
        public static final int MSG_SHOW_LINE = 11;
        public static final int MSG_SHOW_MARKER_NETWORK = 12;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_MARKER: {

                    try {
                        MarkerTitleLocal marker = (MarkerTitleLocal) msg.obj;
                        // Distance labels (arg1 == 1) go with the lines, so the marker folder holds only points.
                        (msg.arg1 == 1 ? lineOverlayManager : markerOverlayManager).add(marker);
                        mapView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                }
                case MSG_SHOW_MARKER_NETWORK: {
                    try {
                        Polyline line = (Polyline) msg.obj;
                        lineOverlayManager.add(line);
                        mapView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case MSG_SHOW_LINE: {
                    LinePointAccept accept = (LinePointAccept) msg.obj;
                    Polyline line = new Polyline();
                    // Width is at least 1 dp, and an empty colour falls back to "#78F443".
                    line.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(1, accept.getLineWidth()), getResources().getDisplayMetrics()));
                    line.getOutlinePaint().setColor(Color.parseColor(TextUtils.isEmpty(accept.getLineColor()) ? "#78F443" : accept.getLineColor()));
                    line.setPoints(accept.getPoints());
                    lineOverlayManager.add(line);
                    mapView.invalidate();
                    break;
                }
            }
        }
    }


    //marker 点信息展示
    private void showMarkerInfo(Marker marker) {
        // In cloud preview no panel opens and currentFocus stays as it was.
        if (isCloudPreviewMode()) {
            return;
        }
        currentFocus = marker;
        ll_pop_marker_info.setVisibility(View.VISIBLE);
        try {
            mapView.getController().animateTo(marker.getPosition());

            CommNode point = (CommNode) marker.getRelatedObject();
            // The location line shows longitude first, then latitude, then altitude in metres with
            // two decimals.
            tvPopLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2fm", String.valueOf(point.getLon()), String.valueOf(point.getLat()), point.getAlt()));

            Location myLocation = myLocationOverlay.getLocation();
            if (myLocation != null) {
                GeoPoint gpt = new GeoPoint(myLocation.getLatitude(), myLocation.getLongitude());
                // Straight-line distance from the current location, shown in km with three
                // decimals: 1534 m reads as "距离：1.534 km".
                double distance = gpt.distanceToAsDouble(marker.getPosition());
                tvPopDistance.setText(String.format(Locale.ROOT, "距离：%.3f km", distance / 1000.0));
            } else {
                tvPopDistance.setText("距离：--");
            }

            tvPopName.setText(point.getName());
            if (point.getValue() instanceof DeviceBaseInfo) {
                String[] mPhotoPathArr = ((DeviceBaseInfo) point.getValue()).getImageArray();
                if (mPhotoPathArr != null && mPhotoPathArr.length > 0) {
                    // Only the last image path is shown. A file of that name under GPSToolBox/site
                    // in external storage is used first, otherwise a path starting with "http"
                    // loads remotely, and anything else shows the placeholder; the memory cache is
                    // skipped, so each showing reads the image again.
                    SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem(mPhotoPathArr[mPhotoPathArr.length - 1]);
                    String imagePath = item.getImg();
                    String imageName = item.getImgFileName();
                    String photoPath = String.format("%s/%s",
                            Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site",
                            imageName);
                    File file = new File(photoPath);
                    if (file.exists()) {

                        Glide.with(ivPopPhoto).load(file).skipMemoryCache(true).placeholder(R.drawable.btn_footprint_addphoto).into(ivPopPhoto);
                    } else if (imagePath.startsWith("http")) {
                        Glide.with(ivPopPhoto).load(imagePath).skipMemoryCache(true).placeholder(R.drawable.btn_footprint_addphoto).into(ivPopPhoto);
                    } else {
                        ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                    }
                } else {
                    ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                }
            } else {
                ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Hides the panel and clears currentFocus, so the panel buttons have no marker to act on until
     * another marker is shown.
     */
    private void hideMarkerInfo() {

        ll_pop_marker_info.setVisibility(View.GONE);
        currentFocus = null;
    }


    /**
     * 切换地图瓦片源
     */
    private void switchMapTileSource(final String tileSourcename) {
        // Choosing the source already in use does nothing.
        if (tileSource != null && tileSourcename.equals(tileSource.name())) {
            return;
        }

        float dpi = getResources().getDisplayMetrics().density;
        int scaleOption = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("P_MAP_SCALEOPTION", 0);
        // The density is capped at 3.0 with scale option 1 and at 1.5 otherwise: a density of 2.75
        // stays 2.75 with option 1 but becomes 1.5 by default.
        if (scaleOption == 1) {
            if (dpi > 3.0F) {
                dpi = 3.0F;
            }
        } else {
            if (dpi > 1.5F) {
                dpi = 1.5F;
            }
        }

        tileSource = TileSourceCHFactory.getTileSource(tileSourcename, dpi, getContext());
        mapView.setTileSource(tileSource);
        mapView.setMinZoomLevel((double) tileSource.getMinimumZoomLevel());
        mapView.setMaxZoomLevel(22.0);
        try {
            // A TilesOverlay at index 0 is the label layer from an earlier switch and is removed
            // so labels do not stack; any other overlay at that index stays.
            Overlay tOverlay = mapView.getOverlays().get(0);
            if (tOverlay instanceof TilesOverlay) {
                mapView.getOverlays().remove(tOverlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TianDiMapTileSource bases get a separate label tile layer, inserted at index 0 so it
        // draws before the other overlays.
        if (tileSource instanceof TianDiMapTileSource) {
            final BaseTileSource lableTileSource = TianDiMapLableTileSource.getTileSource(dpi);
            TilesOverlay labeltilesOverlay = new TilesOverlay(new MapTileProviderBasic(getContext(), lableTileSource), this.getContext());
            mapView.getOverlays().add(0, labeltilesOverlay);
        }
        mapView.invalidate();
        mapView.getMapCenter();
    }

    /**
     * Every value is read before anything is saved, so a NullPointerException leaves all stored
     * values unchanged. The coordinates are stored as floats.
     */
    void saveMapViewZoomCenter() {
        try {
            IGeoPoint gp = mapView.getMapCenter();
            double zoomLevel = mapView.getZoomLevelDouble();
            String tileName = mapView.getTileProvider().getTileSource().name();
            Contacts.saveMapViewCenter(this, (float) (gp.getLatitude()), (float) (gp.getLongitude()));
            Contacts.saveMapViewZoomLevel(this, (float) (zoomLevel));
            Contacts.saveMapViewTileSource(this, tileName);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens SwitchMapActivity with the scale option, the current source name and the VIP level;
     * its choice comes back through onActivityResult.
     */
    private void showSwitchMapTypePopwin() {
        int scaleOption = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("P_MAP_SCALEOPTION", 0);


        SwitchMapActivity.start(this,scaleOption, tileSource.name(), false, CommunicationSettings.getInstance().getVipLevel(), REQUESTCODE_SWITCH_MAP
        );
    }

    private static final int REQUESTCODE_SWITCH_MAP = 1001;

    private void hideSwitchMapTypePopwin() {
        if (switchMapTypePopwindow != null && switchMapTypePopwindow.isShowing()) {
            switchMapTypePopwindow.dismiss();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the switch-map screen that carries data applies. The choice is
        // saved before switching, so the next start restores it.
        if (REQUESTCODE_SWITCH_MAP == requestCode && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String selectMapType = data.getStringExtra("P_MAP_TYPE");
            Contacts.saveMapViewTileSource(this, selectMapType);
            switchMapTileSource(selectMapType);
        }


    }

    /**
     * NORMAL shows the regular action buttons; CONNECT_LINE shows the link bar and makes marker
     * clicks build a chain.
     */
    private enum MapViewMode {
        NORMAL, CONNECT_LINE;
    }

    MapViewMode mCurrentMapViewMode = MapViewMode.NORMAL;

    /**
     * Hides the current mode's views before showing the new one, so switching to CONNECT_LINE
     * while already in it closes the mode first and drops the chain.
     */
    private void switchMapViewMode(MapViewMode viewMode) {
        changeMapViewModeVisibleStatus(false, mCurrentMapViewMode);
        changeMapViewModeVisibleStatus(true, viewMode);
        mCurrentMapViewMode = viewMode;
    }

    /**
     * @param isShow      是否显示
     * @param mapViewMode 地图模式
     */
    private void changeMapViewModeVisibleStatus(boolean isShow, MapViewMode mapViewMode) {
        XLog.d(TAG, "changeMapViewModeVisibleStatus mapViewMode = " + mapViewMode.name() + " isShow = " + isShow);
        // NORMAL shows or hides the data, link and add buttons together; import comes back only in
        // the GPS personal app.
        if (mapViewMode == MapViewMode.NORMAL) {
            if (isShow) {
                if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.VISIBLE);
                }
                btnDataRegion.setVisibility(View.VISIBLE);
                btnDataCustomers.setVisibility(View.VISIBLE);
                btn_connection.setVisibility(View.VISIBLE);
                btn_add.setVisibility(View.VISIBLE);
            } else {
                btnDataImport.setVisibility(View.GONE);
                btnDataRegion.setVisibility(View.GONE);
                btnDataCustomers.setVisibility(View.GONE);
                btn_connection.setVisibility(View.GONE);
                btn_add.setVisibility(View.GONE);
            }
        } else if (mapViewMode == MapViewMode.CONNECT_LINE) {
            if (isShow) {
                openConnectionView();
            } else {
                closeConnectionView();
            }
        }
    }

    /**
     * Hides the bar, clears the preview segments and the chain, and deletes the device records of
     * break points created since the mode was entered.
     */
    private void closeConnectionView() {
        layout_connection.setVisibility(View.GONE);
        tempLineOverlayManager.getItems().clear();
        mConnectLineMarkerList.clear();

        for (Marker marker : mNewCreateBreakPointMarkerList) {
            CommNode cNode = ((CommNode) marker.getRelatedObject());
            ModuleDataSource.getInstance(getContext()).delete((DeviceBaseInfo)cNode.getValue());
        }
        mNewCreateBreakPointMarkerList.clear();
        MarkerTitleLocal.resetLookAtPointId();
        updateConnectLineView();
    }

    /**
     * Creates the folder and lists on first use and adds the folder to the map overlays; anything
     * already in them is kept.
     */
    private void openConnectionView() {
        layout_connection.setVisibility(View.VISIBLE);
        if (tempLineOverlayManager == null) {
            tempLineOverlayManager = new FolderOverlay();
        }
        if (mConnectLineMarkerList == null) {
            mConnectLineMarkerList = new ArrayList<>();
        }
        if (mNewCreateBreakPointMarkerList == null) {
            mNewCreateBreakPointMarkerList = new ArrayList<>();
        }
        mapView.getOverlayManager().add(tempLineOverlayManager);
    }

    private List<Marker> mConnectLineMarkerList;
    private List<Marker> mNewCreateBreakPointMarkerList;

    /**
     * Appends a marker to the chain, refusing a point already in it with a toast. From the second
     * marker on, a red preview segment joins the previous marker to this one, and the newest point
     * id is handed to MarkerTitleLocal.
     */
    private void addConnectLinePoint(Marker marker) {
        if (checkRepeat(marker)) {
            ToastUtils.showToast("重复选择，请重新选择设备");
            return;
        }
        mapView.getController().animateTo(marker.getPosition());
        if (mConnectLineMarkerList.size() > 0) {
            Marker lastMarker = mConnectLineMarkerList.get(mConnectLineMarkerList.size() - 1);
            CommPoint lastPoint = ((CommNode) lastMarker.getRelatedObject()).getPoint();
            CommNode currentCommNode = ((CommNode) marker.getRelatedObject());
            CommPoint currentPoint = currentCommNode.getPoint();
            // Only the first hooked line names the segment; with no hooked line the name part is
            // empty.
            CommLine line = currentCommNode.getHookLines().isEmpty() ? null : currentCommNode.getHookLines().get(0);

            Polyline polyLine = new MyPolyLine();
            // The preview width is the larger of MyConstants.LINE_WIDTH and 3 dp.
            polyLine.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math
                    .max(MyConstants.LINE_WIDTH, 3), getResources().getDisplayMetrics()));
            int color = MyConstants.LINE_COLOR;
            try {
                color = Color.parseColor("#FFF30909");//连线颜色为红色
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            polyLine.getOutlinePaint().setColor(color);

            GeoPoint gp1 = new GeoPoint(lastPoint.getLat(), lastPoint.getLon());
            GeoPoint gp2 = new GeoPoint(currentPoint.getLat(), currentPoint.getLon());
            polyLine.addPoint(gp1);
            polyLine.addPoint(gp2);
            polyLine.setTitle(String.format(Locale.ROOT, "%s, p1=%d p2=%d", line == null ? "" : line.getName(), lastPoint.getId(),
                    currentPoint.getId()));
            tempLineOverlayManager.add(polyLine);

            mapView.invalidate();
        }
        //锁定在选中的标记位置
        MarkerTitleLocal.setLookAtPointId(((CommNode) marker.getRelatedObject()).getPointId());

        mConnectLineMarkerList.add(marker);
        updateConnectLineView();
    }

    /**
     * 选中的点是否重复
     * @param marker 选中的标记
     * @return 已在连线列表中时为 true
     */
    private boolean checkRepeat(Marker marker) {
        // Duplicates are judged by point id rather than by marker object, so a separate marker for
        // the same point still counts as a repeat.
        CommNode currentNode = (CommNode) marker.getRelatedObject();
        for (Marker exitsMarker : mConnectLineMarkerList) {
            CommNode exitsNode = (CommNode) exitsMarker.getRelatedObject();
            if (exitsNode.getPointId() == currentNode.getPointId()) {
                XLog.d(TAG, "checkRepeat exitsNode.getPointId() == currentNode.getPointId(), so ignore.");
                return true;
            }
        }
        return false;
    }

    private void updateConnectLineView() {
        // Shows how many markers are in the chain.
        popSiteCount.setText(String.valueOf(mConnectLineMarkerList.size()));
    }

    /**
     * Starts a cloud download at most once per activity instance, only in cloud mode and only for
     * a self or super VIP. The flag is set before downloading, so later onStart calls never retry.
     */
    private void checkCloudData() {
        Log.d(TAG, "checkCloudData");
        if (!CommunicationSettings.getInstance().isCloudMode()) {
            Log.d(TAG, "checkCloudData not isCloudMode, so ignore.");
            return;
        }
        if (!(CommunicationSettings.getInstance().isSelfVip() || CommunicationSettings.getInstance().isSuperVip())) {
            Log.d(TAG, "checkCloudData not login or not vip, so ignore.");
            return;
        }
        if (flagCheckCloudData) {
            Log.d(TAG, "checkCloudData flagCheckCloudData == true , so ignore.");
            return;
        }
        flagCheckCloudData = true;
        downloadCloudData();
    }

    private boolean flagCheckCloudData = false;

    /**
     * Skips the request when NetDataSource already has lines loaded; each callback only logs.
     */
    void downloadCloudData() {
        Log.d(TAG, "downloadCloudData");
        boolean isLoaded = NetDataSource.getInstance(Utils.getContext()).isLineLoaded();
        if (isLoaded) {
            Log.d(TAG, "downloadCloudData isLineLoaded, so ignore.");
            return;
        }
        NetDataSource.getInstance(Utils.getContext()).loadlines(true, new NetDataSource.OnSaveCallback() {

            @Override
            public void onProgressing() {
                Log.d(TAG, "downloadCloudData onProgressing ");

            }

            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "downloadCloudData onError " + errorMsg);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "downloadCloudData onFinish ");

            }
        });
    }
}
