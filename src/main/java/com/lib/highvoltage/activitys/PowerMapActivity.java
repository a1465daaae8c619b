/*
 * Shows stored power-network points and the lines between them on an osmdroid map, and lets the
 * user add, inspect, move, navigate to and share points, and export the view as one JPEG. Intent
 * extras choose a mode, which sets the visible buttons and the data source, plus an optional point
 * to look at. onCreate builds views, overlays and tiles. Each onStart recentres the map and
 * reloads markers and lines on io threads, which pass finished overlays to LocalHandler for the UI
 * thread. A move is staged in movingMarker and saved with recomputed distances; export is a chain
 * of delayed handler messages.
 */
package com.lib.highvoltage.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.lib.comm.contacts.Contacts;
import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.utils.SPUtil;
import com.lib.comm.utils.ScreenUtil;
import com.lib.comm.utils.UIUtils;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.MarkerIconManger;
import com.lib.highvoltage.NetDataSource;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.overlays.MarkerTitleLocal;
import com.lib.highvoltage.overlays.MyLocationOverlay;
import com.lib.highvoltage.overlays.MyLocationProxyProvider;
import com.lib.highvoltage.overlays.MyPolyLine;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.utils.MyConstants;
import com.lib.highvoltage.utils.StringTools;
import com.lib.highvoltage.view.PolylineInfoWindow;
import com.lib.highvoltage.view.PopWindowSpinner2;
import com.lib.highvoltage.view.PopupWindowSelectMapType;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapLableTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceCHFactory;
import com.lib.map.utils.GpsUtils;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

import razerdp.basepopup.BasePopupWindow;

/**
 * The activity is its own listener for location status, follow-state changes, first layout, map
 * taps, marker clicks and drags. It is also the MarkerSettingProxy that each MarkerTitleLocal asks
 * whether to draw titles. Fields such as currentFocus, movingMarker and the export state are
 * changed by click handlers and LocalHandler messages, while the io-thread loaders read mode,
 * mapView and localHandler.
 */
public class PowerMapActivity extends BaseActivity implements MyLocationOverlay.onFollowStateChangeLister,
        HighvoltageSettings.OnLocationListener, MapView.OnFirstLayoutListener, MapEventsReceiver,
        Marker.OnMarkerClickListener, Marker.OnMarkerDragListener, MarkerTitleLocal.MarkerSettingProxy {
    private static final String TAG = PowerMapActivity.class.getSimpleName();

    /**
     * The MapViewFix cast in findView relies on the layout declaring this subclass; every overlay,
     * controller call and tile-source change in this screen goes through this view.
     */
    MapViewFix mapView;
    private MyLocationProxyProvider myLocationProxyProvider;
    private MyLocationOverlay myLocationOverlay;
    /**
     * Last tile source applied by switchMapTileSource; its name() is compared there to skip
     * re-applying the same source, and it is sent to SwitchMapActivity as the current choice.
     */
    BaseTileSource tileSource;

    /**
     * Polyline segments between connected points go into lineOverlayManager; node markers and
     * distance labels go into markerOverlayManager. Both are cleared at the start of each reload
     * and refilled by LocalHandler, and because lines are added to the map first, markers draw on
     * top of them.
     */
    FolderOverlay lineOverlayManager;
    FolderOverlay markerOverlayManager;

    TextView tvBtnAdd, tvBtnAddBox;

    View layoutStatusBarBack;
    ConstraintLayout cl_tools_penal;
    TextView btnSwitchMapType, btnDataList, btnSearch, btnDataImport, btnExportMap, btnDataLines, btnDataCustomers,
            btnCloudExplain, btnVisiableList, btnFollowLocation, tvGpsStatus, tvLocation, tvSatellites, tv_accuracy;

    View btn_add;
    ConstraintLayout btnAddBox;
    ImageButton btnZoomIn, btnZoomOut;

    ConstraintLayout clFloatButtonPanel, clFloatButtonPanelHighCustomer;
    ConstraintLayout btnAddPole, btnAddBracket, btnAddChanger, btnAddDistributor, btnAddBreakPoint, btnAddSwitcher, btnAddRingDistributor, btnAddTrans, btnAddFlaw;
    ConstraintLayout btnAddHighCustomerPoint, btnAddHighCustomerStation, btnAddHighCustomerChanger, btnAddHighCustomerPole, btnAddHighCustomerBreakPoint;

    TextView cbxShowTitle;
    PolylineInfoWindow infoWindow = null;

    /**
     * Intent extra keys and mode values read in onCreate. initView uses the mode to pick the
     * visible toolbar buttons, and MODE_POWER_CLOUD_PREVIEW also makes the loaders read from
     * NetDataSource instead of PowerDataSource.
     */
    final static public String KEY_MODE = "key_mode";
    final static public String KEY_LOG_ID = "key_log_id";
    final static public int MODE_NORMAL = 0;
    final static public int MODE_SCAN = 1;
    final static public int MODE_TRANS_ONLY = 2;
    final static public int MODE_LOW_CUSTOMER_ONLY = 3;
    final static public int MODE_HIGH_CUSTOMER_ONLY = 4;
    // 输电云预览
    final static public int MODE_POWER_CLOUD_PREVIEW = 5;
    private int mode = 0;   //地图的运行模式,默认运行模式为正常模式
    long mLogId;

    // 日志详情 进入
    public final static String KEY_STATUS = "key_status";
    /**
     * When KEY_STATUS is STATUS_LOOK_AT, these extras give the coordinates that initMapViewCenter
     * centres on at zoom 17.5 and the point id handed to MarkerTitleLocal.
     */
    public final static String KEY_LOOK_AT_LAT = "key_look_at_lat";
    public final static String KEY_LOOK_AT_LON = "key_look_at_lon";
    public final static String KEY_LOOK_AT_POINT_ID = "key_look_at_point_id";
    public final static int STATUS_NONE = 0;
    public final static int STATUS_LOOK_AT = 1;

    /**
     * status and the look-at fields are overwritten on every onCreate and onNewIntent; absent
     * extras fall back to STATUS_NONE and 0.
     */
    private int status = STATUS_NONE;
    private double lookAtLat;
    private double lookAtLon;
    private long lookAtPointId;

    /**
     * Preference key for the time the warning dialog was last acknowledged, in milliseconds from
     * System.currentTimeMillis().
     */
    static public final String key_warn = "key_warn";

    boolean isLookAtStatus() {
        return status == STATUS_LOOK_AT;
    }

    /**
     * True only for MODE_NORMAL, the mode whose default branch in initView explicitly shows
     * btn_add.
     */
    boolean isAddMode() {
        return mode == MODE_NORMAL;
    }

    /**
     * Called from the io-thread loaders as well as the UI thread. It only reads mode, which is set
     * once in onCreate before any loader starts, and it logs a debug line each time preview mode
     * is detected.
     */
    boolean isPowerCloudPreviewMode() {
        boolean result = mode == MODE_POWER_CLOUD_PREVIEW;
        if (result) {
            Log.d(TAG, "isPowerCloudPreviewMode");
        }
        return result;
    }

    /**
     * Missing extras read as STATUS_NONE and 0, so an intent without KEY_STATUS leaves the map in
     * normal centring. The point id goes through a static setter on MarkerTitleLocal, so one value
     * is shared by every marker instance, including those built later by initMarker.
     */
    private void initInputIntent(Intent intent) {
        status = intent.getIntExtra(KEY_STATUS, STATUS_NONE);

        lookAtLat = intent.getDoubleExtra(KEY_LOOK_AT_LAT, 0);
        lookAtLon = intent.getDoubleExtra(KEY_LOOK_AT_LON, 0);
        lookAtPointId = intent.getLongExtra(KEY_LOOK_AT_POINT_ID, 0);
        MarkerTitleLocal.setLookAtPointId(lookAtPointId);
    }

    /**
     * Both HighvoltageSettings callbacks end in the same refresh. The listener is registered in
     * onStart and removed in onStop, so updates arrive only while the activity is started.
     */
    @Override
    public void onLocationUpdate() {
        //更新gps状态栏
        freshGpsStatusBar();
    }

    @Override
    public void onGPSStateChanged() {
        //更新gps状态栏
        freshGpsStatusBar();
    }

    /**
     * Follow mode shows the following icon labelled 跟随, otherwise the plain location icon labelled
     * 定位. setBounds is needed because setCompoundDrawables draws a drawable at its current bounds
     * rather than its intrinsic size; without it the icon would have empty bounds.
     */
    @Override
    public void onFollowStateChanged(boolean isFollow) {
        String text;
        int drawableId;
        if (isFollow) {
            drawableId = R.drawable.x_ic_location_mode_following;
            text = "跟随";
        } else {
            drawableId = R.drawable.x_ic_location;
            text = "定位";
        }
        Drawable drawable = getContext().getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnFollowLocation.setCompoundDrawables(null, drawable, null, null);
        btnFollowLocation.setText(text);
    }

    /**
     * Registered only from initMapViewCenter when no saved view exists. Zooming to a bounding box
     * needs the view's measured size, so this waits for the first layout instead of running in
     * onCreate.
     */
    @Override
    public void onFirstLayout(final View v, final int left, final int top, final int right, final int bottom) {
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);//第一次先显示中国地图
    }

    /**
     * A tap on empty map hides the marker panel, except during a move, when the finish bar has
     * already replaced it. Returning false leaves the tap unconsumed.
     */
    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        if (movingMarker == null) {
            hideMarkerInfo();
        }
        return false;
    }

    @Override
    public boolean longPressHelper(GeoPoint p) {
        return false;
    }

    /**
     * MarkerTitleLocal asks its proxy through this method whether to draw titles, so toggling
     * showMarkerTitle and invalidating the map changes every marker at once without rebuilding
     * any.
     */
    @Override
    public boolean drawTitle() {
        return showMarkerTitle;
    }

    /**
     * During a move, clicks on other markers are swallowed so currentFocus and movingMarker stay
     * on the same marker. Returning true marks the click as handled for osmdroid.
     */
    @Override
    public boolean onMarkerClick(Marker marker, MapView m) {
        if (movingMarker != null) {
            return true;
        }
        controlBottomNavigation(false);
        this.showMarkerInfo(marker);
        return true;
    }

    /**
     * The intent is read first because initView and the loaders branch on mode. localHandler is
     * created before any loader can post to it, and views are found before initView wires them.
     * Overlays are added before the tile source so switchMapTileSource finds any label layer at
     * index 0. Markers and lines are loaded in onStart, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mode = getIntent().getIntExtra(KEY_MODE, MODE_NORMAL);
        mLogId = getIntent().getLongExtra(KEY_LOG_ID, 0L);
        initInputIntent(getIntent());

        setContentView(R.layout.activity_power_map);
        localHandler = new LocalHandler();
        findView();
        findPopMarkerInfoView();
        controlBottomNavigation(false);
        initView();
        initMapView();
        initMapViewOverlay();
        initMapViewTileSource();
        // The two PowerDataSource maintenance calls run only outside cloud preview, where the
        // shown data comes from NetDataSource rather than the local store.
        if (!isPowerCloudPreviewMode()) {
            PowerDataSource.getInstance(getContext()).replaceRepeatNumber();
            PowerDataSource.getInstance(getContext()).computeLineLength();
        }

    }

    /**
     * Shows the notice only when more than an hour has passed since the last acknowledgement, 60 *
     * 60 * 1000 = 3,600,000 ms. The timestamp is saved only when the button is tapped and the
     * dialog cannot be cancelled, so a stored 0 shows it on the first call.
     */
    private void showWarnDialog() {

        long time = SPUtil.getLongValue(getContext(), key_warn, 0L);
        if (System.currentTimeMillis() - time > 60 * 60 * 1000) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle("请注意").setMessage("内测期间仅做验证测试，数据将不做保留！！！").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SPUtil.saveLong(getContext(), key_warn, System.currentTimeMillis());
                }
            }).show();
        }
    }

    /**
     * When an existing instance is brought forward, onCreate does not run again, so the look-at
     * extras must be re-read here before recentring; onStart then reloads data as usual.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initInputIntent(intent);//日志页面进入定位地图页面之后，需要在此刷新输入信息
        initMapViewCenter();
    }

    /**
     * Runs on every return to the screen, so points added or edited in the add and detail
     * activities show up: markers and lines are cleared and reloaded asynchronously each time. The
     * listener registration here pairs with the removal in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        HighvoltageSettings.getInstance().addStatusListener(PowerMapActivity.this);
        initMapViewCenter();
        initMarker();
        initMarkerNetworkData();// 读写数据库 使用异步
        freshGpsStatusBar();
        checkCloudData();
    }

    /**
     * Saving here lets the next initMapViewCenter restore the same centre and zoom. The marker
     * panel is closed so that currentFocus is null when the screen comes back.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //地图停止时候保存好地图视图中心与缩放大小和地图瓦片图源
        saveMapViewZoomCenter();
        hideMarkerInfo();
    }


    @Override
    protected void onStop() {
        HighvoltageSettings.getInstance().removeStatusListener(PowerMapActivity.this);
        super.onStop();
    }

    /**
     * The preview selection lives in the NetDataSource singleton, so it is cleared here and a
     * later map session does not reuse it.
     */
    @Override
    protected void onDestroy() {
        mapView.removeAllViews();
        NetDataSource.getInstance(getContext()).clearSelectedPowerCloudPreviewList();
        super.onDestroy();
    }

    /**
     * Only looks views up. findPopMarkerInfoView reads cbxShowTitle, so findView must run first.
     */
    private void findView() {
        mapView = (MapViewFix) findViewById(R.id.mapView);
        layoutStatusBarBack = findViewById(R.id.btn_return);
        btnSwitchMapType = findViewById(R.id.btn_switch_map_type);
        btnDataList = findViewById(R.id.btn_data_list);
        btnSearch = findViewById(R.id.btn_search);
        btnDataImport = findViewById(R.id.btn_data_import);
        btnExportMap = findViewById(R.id.btn_export_map);
        btnDataLines = findViewById(R.id.btn_data_lines);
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
        // 计量箱
        btnAddBox = (ConstraintLayout) findViewById(R.id.btn_add_box);
        btnAddPole = (ConstraintLayout) findViewById(R.id.btn_add_pole);
        btnAddChanger = (ConstraintLayout) findViewById(R.id.btn_add_changer);
        btnAddDistributor = (ConstraintLayout) findViewById(R.id.btn_add_distributor);
        btnAddBreakPoint = (ConstraintLayout) findViewById(R.id.btn_add_break_point);
        btnAddSwitcher = (ConstraintLayout) findViewById(R.id.btn_add_switcher);
        btnAddRingDistributor = (ConstraintLayout) findViewById(R.id.btn_add_ring_distributor);
        btnAddBracket = (ConstraintLayout) findViewById(R.id.btn_add_bracket);
        btnAddTrans = (ConstraintLayout) findViewById(R.id.btn_add_trans);
        tvBtnAddBox = (TextView) findViewById(R.id.tv_add_box);
        btnAddFlaw = (ConstraintLayout) findViewById(R.id.btn_add_flaw);
        tvBtnAdd = (TextView) findViewById(R.id.tv_btn_add);
        clFloatButtonPanel = (ConstraintLayout) findViewById(R.id.cl_float_button_panel);
        // high customer
        btnAddHighCustomerPoint = (ConstraintLayout) findViewById(R.id.btn_add_high_customer_point);
        btnAddHighCustomerStation = (ConstraintLayout) findViewById(R.id.btn_add_high_customer_station);
        btnAddHighCustomerChanger = (ConstraintLayout) findViewById(R.id.btn_add_high_customer_changer);
        btnAddHighCustomerPole = (ConstraintLayout) findViewById(R.id.btn_add_high_customer_pole);
        clFloatButtonPanelHighCustomer = (ConstraintLayout) findViewById(R.id.cl_float_button_panel_high_customer);
        btnAddHighCustomerBreakPoint = (ConstraintLayout) findViewById(R.id.btn_add_high_customer_break_point);

        cbxShowTitle = (TextView) findViewById(R.id.cbx_show_name);

    }


    /**
     * Views of the bottom panel that describes currentFocus, and of the bar shown while
     * movingMarker is set.
     */
    LinearLayout ll_pop_marker_info, ll_move_finish_bar;
    ImageView btnPopPre, btnPopNext, ivPopPhoto; // pop正在选择节点的前一个点 后一个点
    Marker currentFocus;// pop正在选择的节点
    Marker movingMarker;// 正在移动的节点
    TextView tvPopLocation, tvPopDistance, tvPopName;
    Button btnPopNavi, btnPopDetail, btnPopShare, btnPopMove;
    View btn_move_finish;
    View btn_move_cancel;

    /**
     * Searches the marker folder circularly from index in direction step (1 or -1) and returns the
     * first other marker whose related object is a PowerNode; distance labels carry none and are
     * skipped. The double modulo keeps negative positions in range: size 5, index 0, step -1 gives
     * ((0 - 1) % 5 + 5) % 5 = 4. i runs from 1 to size - 1, so the starting marker is never
     * returned, and null means there is no other node marker.
     */
    private Marker findNodeMarker(int index, int step) {
        List<Overlay> items = markerOverlayManager.getItems();
        int size = items.size();
        for (int i = 1; i < size; i++) {
            Overlay item = items.get(((index + step * i) % size + size) % size);
            if (item instanceof Marker && ((Marker) item).getRelatedObject() instanceof PowerNode) {
                return (Marker) item;
            }
        }
        return null;
    }

    /**
     * Wires the panel and move-bar buttons once, in onCreate. Each handler reads currentFocus or
     * movingMarker at click time, so it acts on whichever marker is selected then.
     */
    private void findPopMarkerInfoView() {
        ll_pop_marker_info = (LinearLayout) findViewById(R.id.ll_pop_marker_info);
        btnPopPre = (ImageView) findViewById(R.id.btn_pop_pre);
        btnPopNext = (ImageView) findViewById(R.id.btn_pop_next);
        ivPopPhoto = (ImageView) findViewById(R.id.iv_pop_photo);
        tvPopName = (TextView) findViewById(R.id.tv_pop_name);
        tvPopDistance = (TextView) findViewById(R.id.tv_pop_distance);
        tvPopLocation = (TextView) findViewById(R.id.tv_pop_location);
        btnPopNavi = (Button) findViewById(R.id.btn_pop_navi);
        btnPopDetail = (Button) findViewById(R.id.btn_pop_detail);
        btnPopShare = (Button) findViewById(R.id.btn_pop_share);
        btnPopMove = (Button) findViewById(R.id.btn_pop_move);

        ll_move_finish_bar = (LinearLayout) findViewById(R.id.ll_move_finish_bar);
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
                    // indexOf returns -1 when the focused marker is no longer in the folder, for
                    // example after a reload cleared it, and the button then does nothing; any
                    // exception is swallowed.
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index != -1) {
                        Marker marker = findNodeMarker(index, -1);
                        if (marker != null) {
                            showMarkerInfo(marker);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        btnPopNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index != -1) {
                        Marker marker = findNodeMarker(index, 1);
                        if (marker != null) {
                            showMarkerInfo(marker);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        ivPopPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each point type code selects one edit activity, and a type with no branch opens nothing.
        // The ifs are independent but the type is a single value, so at most one activity starts.
        // The point's id and mLogId travel as the "id" and "log_id" extras. A null currentFocus
        // ends in the caught exception.
        btnPopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PowerNode powerNode = (PowerNode) currentFocus.getRelatedObject();
                    PowerPoint powerPoint = powerNode.getPoint();
                    Intent intent = new Intent();
                    intent.putExtra("id", powerPoint.getId());
                    intent.putExtra("log_id", mLogId);
                    if (powerPoint.getType() == 8) {
                        intent.setClass(getContext(), PowerAddBoxActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 1) {
                        intent.setClass(getContext(), PowerAddChangerActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 3) {
                        intent.setClass(getContext(), PowerAddPoleActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 4) {
                        intent.setClass(getContext(), PowerAddDistributorActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 7) {
                        intent.setClass(getContext(), PowerAddBreakPointActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 5) {
                        intent.setClass(getContext(), PowerAddRingDistributorActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 6) {
                        intent.setClass(getContext(), PowerAddSwitcherActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 9) {
                        intent.setClass(getContext(), PowerAddBracketActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 10) {
                        intent.setClass(getContext(), PowerAddHighCustomerPointActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 11) {
                        intent.setClass(getContext(), PowerAddHighCustomerStationActivity.class);
                        startActivity(intent);
                    }

                    if (powerPoint.getType() == 12) {
                        intent.setClass(getContext(), PowerAddTransActivity.class);
                        startActivity(intent);
                    }
                    if (powerPoint.getType() == 13) {
                        intent.setClass(getContext(), PowerAddFlawActivity.class);
                        startActivity(intent);
                    }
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

        // The dialog's item index, 0 for 百度导航 and 1 for 高德导航, is passed unchanged to startNavi as
        // which, so the item order must match what startNavi expects. Latitude, longitude and
        // altitude come from the stored PowerPoint, not from the marker's current position.
        btnPopNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PowerNode powerNode = (PowerNode) currentFocus.getRelatedObject();
                    PowerPoint powerPoint = powerNode.getPoint();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                    builder.setTitle("请选择导航方式");
                    String[] items = new String[]{"百度导航", "高德导航"};
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HighvoltageSettings.getInstance().startNavi(PowerMapActivity.this, which, powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
                        }
                    }).setNegativeButton("取消", null);
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Shares the node's name and coordinates; a null currentFocus ends in the caught exception
        // and nothing is shared.
        btnPopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PowerNode powerNode = (PowerNode) currentFocus.getRelatedObject();
                    String name = powerNode.getName();
                    HighvoltageSettings.getInstance().sharePoint(PowerMapActivity.this, name, powerNode.getLat(), powerNode.getLon(), powerNode.getAlt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The title flag is restored from preferences with true as the default, replacing the
        // field's false initializer, and the checkbox mirrors it. A click inverts the flag,
        // persists it and invalidates the map so each MarkerTitleLocal re-reads drawTitle().
        showMarkerTitle = SPUtil.getBooleanValue(getContext(), KEY_SHOW_MARKER_TITLE, true);
        cbxShowTitle.setSelected(showMarkerTitle);
        cbxShowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMarkerTitle = !cbxShowTitle.isSelected();
                cbxShowTitle.setSelected(showMarkerTitle);
                SPUtil.saveBoolean(getContext(), KEY_SHOW_MARKER_TITLE, showMarkerTitle);
                mapView.invalidate();
            }
        });
    }

    /**
     * Only MODE_HIGH_CUSTOMER_ONLY uses its own panel; every other mode shows the general add
     * panel. hideFloatButtonBar hides both, so it need not know which one is open.
     */
    void showFloatButtonBar() {
        if (mode == MODE_HIGH_CUSTOMER_ONLY) {
            clFloatButtonPanelHighCustomer.setVisibility(View.VISIBLE);
        } else {
            clFloatButtonPanel.setVisibility(View.VISIBLE);
        }
    }

    void hideFloatButtonBar() {
        clFloatButtonPanel.setVisibility(View.GONE);
        clFloatButtonPanelHighCustomer.setVisibility(View.GONE);
    }

    /**
     * Pushes the latest fix into myLocationProxyProvider so the location overlay moves, then fills
     * the status bar. Latitude and longitude go through String.valueOf to keep all digits, while
     * altitude and accuracy get two decimals, so altitude 12.3 and accuracy 4 print as 12.30 and
     * 4.00米. Locale.ROOT keeps a dot as the decimal separator. Without a fix the fields show
     * dashes, and the satellite count shows only once isFixed() is true.
     */
    private void freshGpsStatusBar() {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location != null) {
            myLocationProxyProvider.onLocationChanged(location);//通过此给定位的点打上图标，以及使这个点成为屏幕居中的点
            tvLocation.setText(String.format(Locale.ROOT, "%s°,%s°,%.2f", String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location.getAltitude()));
            tv_accuracy.setText(String.format(Locale.ROOT, "%.2f米", location.getAccuracy()));
        } else {
            tvLocation.setText("----");
            tv_accuracy.setText("--");
        }
        if (HighvoltageSettings.getInstance().isFixed()) {// 是否已经有了gps定位信号
            tvGpsStatus.setTextColor(Color.GREEN);
            tvGpsStatus.setText("北斗卫星已连接");
            tvSatellites.setText(String.format(Locale.ROOT, "%d", HighvoltageSettings.getInstance().getSatellites()));
        } else {
            tvGpsStatus.setTextColor(Color.RED);
            tvGpsStatus.setText("等待连接北斗卫星...");
            tvSatellites.setText("--");
        }
    }

    /**
     * Enters move mode: the toolbar and panel are hidden, the finish bar is shown and the map
     * centres on the marker. From then on the touch overlay from initMapViewOverlay puts
     * movingMarker at the map centre on each drag, so the user pans the map under it. Nothing is
     * stored until finishMove; exceptions are swallowed.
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

    /**
     * Puts the marker back on its stored PowerPoint coordinates, which only finishMove changes, so
     * cancelling discards the drag. movingMarker is cleared before showMarkerInfo so the panel can
     * show again.
     */
    private void cancelMove() {
        try {
            cl_tools_penal.setVisibility(View.VISIBLE);
            ll_pop_marker_info.setVisibility(View.GONE);
            ll_move_finish_bar.setVisibility(View.GONE);
            PowerPoint powerPoint = ((PowerNode) movingMarker.getRelatedObject()).getPoint();
            GeoPoint geoPoint = new GeoPoint(powerPoint.getLat(), powerPoint.getLon());
            movingMarker.setPosition(geoPoint);
            mapView.getController().animateTo(movingMarker.getPosition());
            movingMarker = null;
            showMarkerInfo(currentFocus);
        } catch (Exception e) {
        }
    }

    /**
     * Commits the move. The marker's position becomes the PowerPoint's latitude and longitude, one
     * localTime stamps every record touched, and the point is saved first. Then, by the node's
     * value type, distances are recomputed: to the parent point for boxes, poles and distributors,
     * and to child points for every handled type. Finally the move state is cleared and markers
     * and lines are reloaded from storage.
     */
    private void finishMove() {
        cl_tools_penal.setVisibility(View.VISIBLE);
        ll_pop_marker_info.setVisibility(View.GONE);
        ll_move_finish_bar.setVisibility(View.GONE);
        try {
            PowerNode powerNode = (PowerNode) movingMarker.getRelatedObject();
            PowerPoint powerPoint = powerNode.getPoint();
            GeoPoint geoPoint = movingMarker.getPosition();
            powerPoint.setLat(geoPoint.getLatitude());
            powerPoint.setLon(geoPoint.getLongitude());
            long localTime = System.currentTimeMillis();
            powerPoint.setLocalTime(localTime);
            PowerDataSource.getInstance(getContext()).save(powerPoint);
            // 也要修改 线路的数据 只针对有数据的类型处理
            if (powerNode.getValue() instanceof PowerBox) {
                Log.d(TAG, "finishMove PowerBox");
                PowerBox powerBox = (PowerBox) powerNode.getValue();
                // 重新计算距离超级节点的距离
                PowerNetwork powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerNode.getPoint().getId());
                if (powerNetwork != null) {
                    if (powerNetwork.getSuperPointId() != 0 && powerNetwork.getSuperLineId() != 0) {
                        PowerPoint superPowerPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                        if (superPowerPoint != null) {
                            // Location.distanceBetween writes the distance in metres into element
                            // 0 and may write bearings into later elements, so the array needs
                            // room for more than one. The int cast truncates: 152.8 m is stored as
                            // 152.
                            float[] distance = new float[2];
                            Location.distanceBetween(powerNode.getPoint().getLat(), powerNode.getPoint().getLon(), superPowerPoint.getLat(), superPowerPoint.getLon(), distance);
                            int updateDistance = (int) distance[0];
                            Log.d(TAG, "finishMove PowerBox updateDistance = " + updateDistance);
                            powerBox.setDistance(updateDistance);
                        }
                    }
                }
                actionUpdateSubNodeDistance(powerNode, localTime);
                powerBox.setLocalTime(localTime);
                PowerDataSource.getInstance(getContext()).save(powerBox);
            } else if (powerNode.getValue() instanceof PowerChanger) {
                Log.d(TAG, "finishMove PowerChanger");
                PowerChanger powerChanger = (PowerChanger) powerNode.getValue();
                // 本身属于节点 只需要修改下级节点的距离
                actionUpdateSubNodeDistance(powerNode, localTime);
                powerChanger.setLocalTime(localTime);
                PowerDataSource.getInstance(getContext()).save(powerChanger);
            } else if (powerNode.getValue() instanceof PowerPole) {
                Log.d(TAG, "finishMove PowerPole");
                PowerPole powerPole = (PowerPole) powerNode.getValue();
                // 重新计算距离超级节点的距离
                PowerNetwork powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerNode.getPoint().getId());
                if (powerNetwork != null) {
                    if (powerNetwork.getSuperPointId() != 0 && powerNetwork.getSuperLineId() != 0) {
                        PowerPoint superPowerPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                        if (superPowerPoint != null) {
                            float[] distance = new float[2];
                            Location.distanceBetween(powerNode.getPoint().getLat(), powerNode.getPoint().getLon(), superPowerPoint.getLat(), superPowerPoint.getLon(), distance);
                            int updateDistance = (int) distance[0];
                            PowerPhyPole powerPhyPole = PowerDataSource.getInstance(getContext()).powerPhyPoleDao().selectById(powerPole.getPhyPoleId());
                            Log.d(TAG, "finishMove PowerPhyPole = " + powerPhyPole + " updateDistance = " + updateDistance);

                            if (powerPhyPole != null) {
                                powerPhyPole.setDistance(updateDistance);
                                powerPhyPole.setLocalTime(localTime);
                                PowerDataSource.getInstance(getContext()).save(powerPhyPole);
                            }
                        }
                    }
                }
                actionUpdateSubNodeDistance(powerNode, localTime);
                powerPole.setLocalTime(localTime);
                PowerDataSource.getInstance(getContext()).save(powerPole);
            } else if (powerNode.getValue() instanceof PowerDistributor) {
                Log.d(TAG, "finishMove PowerDistributor");
                PowerDistributor powerDistributor = (PowerDistributor) powerNode.getValue();
                // 重新计算距离超级节点的距离
                PowerNetwork powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerNode.getPoint().getId());
                if (powerNetwork != null) {
                    if (powerNetwork.getSuperPointId() != 0 && powerNetwork.getSuperLineId() != 0) {
                        PowerPoint superPowerPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                        if (superPowerPoint != null) {
                            float[] distance = new float[2];
                            Location.distanceBetween(powerNode.getPoint().getLat(), powerNode.getPoint().getLon(), superPowerPoint.getLat(), superPowerPoint.getLon(), distance);
                            int updateDistance = (int) distance[0];
                            Log.d(TAG, "finishMove PowerDistributor updateDistance = " + updateDistance);
                            powerDistributor.setDistance(updateDistance);
                        }
                    }
                }
                actionUpdateSubNodeDistance(powerNode, localTime);
                powerDistributor.setLocalTime(localTime);
                PowerDataSource.getInstance(getContext()).save(powerDistributor);
            } else if (powerNode.getValue() instanceof PowerBreakPoint) {
                Log.d(TAG, "finishMove PowerBreakPoint");
                PowerBreakPoint powerBreakPoint = (PowerBreakPoint) powerNode.getValue();
                actionUpdateSubNodeDistance(powerNode, localTime);
                powerBreakPoint.setLocalTime(localTime);
                PowerDataSource.getInstance(getContext()).save(powerBreakPoint);
            } else if (powerNode.getValue() instanceof PowerRingDistributor) {
                Log.d(TAG, "finishMove PowerRingDistributor");

                PowerRingDistributor powerRingDistributor = (PowerRingDistributor) powerNode.getValue();
                // 本身属于节点 只需要修改下级节点的距离
                actionUpdateSubNodeDistance(powerNode, localTime);
                powerRingDistributor.setLocalTime(localTime);
                PowerDataSource.getInstance(getContext()).save(powerRingDistributor);
            } else if (powerNode.getValue() instanceof PowerSwitcher) {
                Log.d(TAG, "finishMove PowerSwitcher");

                PowerSwitcher powerSwitcher = (PowerSwitcher) powerNode.getValue();
                // 本身属于节点 只需要修改下级节点的距离
                actionUpdateSubNodeDistance(powerNode, localTime);
                powerSwitcher.setLocalTime(localTime);
                PowerDataSource.getInstance(getContext()).save(powerSwitcher);
            }
            // movingMarker is cleared before the reload so the new markers accept clicks;
            // initMarker then rebuilds every marker from the saved coordinates.
            movingMarker = null;
            initMarker();
            initMarkerNetworkData();// 读写数据库 使用异步
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the stored distance of every child point whose network row names this point as
     * parent, measured from the child to this point's new position. The value goes to the first
     * entity found for the child: the phy pole of its pole, else its box, else its distributor. A
     * child with a pole but no phy pole gets nothing, because the box and distributor lookups sit
     * in the else branch. A null or empty child list does nothing, and each saved record gets the
     * caller's now.
     */
    private void actionUpdateSubNodeDistance(PowerNode powerNode, long now) {
        //查询所有的下级节点 连接关系，看看在哪些线路下
        List<PowerNetwork> subNodePowerNetworkList = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectBySuperPointId(powerNode.getPoint().getId());
        Log.d(TAG, "actionUpdateSubNodeDistance subNodePowerNetworkList  " + subNodePowerNetworkList);

        if (subNodePowerNetworkList != null && subNodePowerNetworkList.size() > 0) {
            Log.d(TAG, "actionUpdateSubNodeDistance subNodePowerNetworkList = " + subNodePowerNetworkList.size());

            // One buffer serves the whole loop; each distanceBetween call overwrites element 0
            // before it is read.
            float[] distance = new float[2];
            double lat = powerNode.getPoint().getLat();
            double lon = powerNode.getPoint().getLon();
            // 遍历 更新
            for (PowerNetwork subNodePowerNetwork : subNodePowerNetworkList) {
                PowerPoint subNodePowerPoint = PowerDataSource.getInstance(getContext()).getPointById(subNodePowerNetwork.getPointId());
                Log.d(TAG, "actionUpdateSubNodeDistance subNodePowerPoint = " + subNodePowerPoint);

                if (subNodePowerPoint != null) {
                    Location.distanceBetween(subNodePowerPoint.getLat(), subNodePowerPoint.getLon(), lat, lon, distance);
                    int updateDistance = (int) distance[0];
                    // 根据pointId查询powerPole，更新对应phypole的distance
                    PowerPole subNodePowerPole = PowerDataSource.getInstance(getContext()).powerPoleDao().selectByPointId(subNodePowerPoint.getId());
                    Log.d(TAG, "actionUpdateSubNodeDistance node subNodePowerPole = " + subNodePowerPole);

                    if (subNodePowerPole != null) {
                        PowerPhyPole subNodePowerPhyPole = PowerDataSource.getInstance(getContext()).powerPhyPoleDao().selectById(subNodePowerPole.getPhyPoleId());
                        Log.d(TAG, "actionUpdateSubNodeDistance node subNodePowerPhyPole = " + subNodePowerPhyPole);

                        if (subNodePowerPhyPole != null) {
                            Log.d(TAG, "actionUpdateSubNodeDistance node update subPowerPhyPole distance  " + subNodePowerPhyPole.getDistance() + " -> " + updateDistance);
                            subNodePowerPhyPole.setDistance(updateDistance);
                            subNodePowerPhyPole.setLocalTime(now);
                            PowerDataSource.getInstance(getContext()).save(subNodePowerPhyPole);
                            subNodePowerPole.setLocalTime(now);

                            PowerDataSource.getInstance(getContext()).save(subNodePowerPole);
                        }
                    } else {
                        PowerBox subNodePowerBox = PowerDataSource.getInstance(getContext()).powerBoxDao().selectByPointId(subNodePowerPoint.getId());
                        Log.d(TAG, "actionUpdateSubNodeDistance node subNodePowerBox = " + subNodePowerBox);

                        if (subNodePowerBox != null) {
                            Log.d(TAG, "actionUpdateSubNodeDistance node update subNodePowerBox distance  " + subNodePowerBox.getDistance() + " -> " + updateDistance);
                            subNodePowerBox.setDistance(updateDistance);
                            subNodePowerBox.setLocalTime(now);
                            PowerDataSource.getInstance(getContext()).save(subNodePowerBox);
                        } else {
                            // 更新下级节点为配电房的距离
                            PowerDistributor subNodePowerDistributor = PowerDataSource.getInstance(getContext()).powerDistributorDao().selectByPointId(subNodePowerPoint.getId());
                            Log.d(TAG, "actionUpdateSubNodeDistance node subNodePowerDistributor = " + subNodePowerDistributor);
                            if (subNodePowerDistributor != null) {
                                Log.d(TAG, "actionUpdateSubNodeDistance node update subNodePowerDistributor distance  " + subNodePowerDistributor.getDistance() + " -> " + updateDistance);
                                subNodePowerDistributor.setDistance(updateDistance);
                                subNodePowerDistributor.setLocalTime(now);
                                PowerDataSource.getInstance(getContext()).save(subNodePowerDistributor);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both add panels start hidden, then the switch adjusts buttons per mode; most changes apply
     * only in the GPS personal app. MODE_NORMAL takes the default branch. Listeners are attached
     * to all buttons whatever their visibility.
     */
    private void initView() {
        clFloatButtonPanel.setVisibility(View.GONE);
        clFloatButtonPanelHighCustomer.setVisibility(View.GONE);

        switch (mode) {
            case MODE_HIGH_CUSTOMER_ONLY:
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.VISIBLE);
                    btnExportMap.setVisibility(View.VISIBLE);
                }
                break;
            case MODE_TRANS_ONLY:
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    btnDataCustomers.setVisibility(View.GONE);
                    // In MODE_TRANS_ONLY the box entry of the panel is relabelled 其他, and its
                    // click handler only shows a coming-soon toast in this mode.
                    tvBtnAddBox.setText("其他");

                    btnDataImport.setVisibility(View.VISIBLE);
                    btnExportMap.setVisibility(View.VISIBLE);
                }
                break;
            case MODE_LOW_CUSTOMER_ONLY:
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    // 只有计量箱
                    tvBtnAdd.setTextSize(13);
                    tvBtnAdd.setText("计量箱");

                    btnDataImport.setVisibility(View.VISIBLE);
                    btnExportMap.setVisibility(View.VISIBLE);
                }
                break;
            case MODE_SCAN:
                btn_add.setVisibility(View.GONE);

                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.VISIBLE);
                    btnExportMap.setVisibility(View.VISIBLE);
                }
                break;
            // Preview mode hides import, export, data, search and add buttons. The move button
            // becomes INVISIBLE rather than GONE, so it keeps its space in the panel;
            // showMarkerInfo also returns early in this mode, so the panel does not open.
            case MODE_POWER_CLOUD_PREVIEW:
                // 隐藏一些按钮
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.GONE);
                    btnExportMap.setVisibility(View.GONE);
                    btnDataLines.setVisibility(View.GONE);
                    btnDataCustomers.setVisibility(View.GONE);
                    btnDataList.setVisibility(View.GONE);
                    btnSearch.setVisibility(View.GONE);
                    btnVisiableList.setVisibility(View.GONE);
                    btn_add.setVisibility(View.GONE);
                    btnPopMove.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                btn_add.setVisibility(View.VISIBLE);
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.VISIBLE);
                    btnExportMap.setVisibility(View.VISIBLE);
                }
                break;

        }
        btnDataImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerImportActivity.class);
                startActivity(intent);
            }
        });
        // Export requires a self or super VIP flag; otherwise the dialog offers the VIP page.
        // Follow mode is turned off first, because location updates would recentre the map while
        // the export scrolls it screen by screen. The export itself starts only when the user
        // confirms the dialog.
        btnExportMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HighvoltageSettings.getInstance().isSelfVip() || HighvoltageSettings.getInstance().isSuperVip()) {
                    if (myLocationOverlay.isFollowLocationEnabled()) {// 导出时改变缩放与中心，需先取消跟随
                        myLocationOverlay.disableFollowLocation();
                    }
                    HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "导出地图提醒", "导出过程请不要触碰屏幕", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionExportMap();
                        }
                    });
                } else {
                    HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "需要VIP才能使用，是否去开通？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HighvoltageSettings.getInstance().startPageBySuperVip(getContext());
                        }
                    });
                }
            }
        });
        btnDataLines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLineRegionSpinner();
            }
        });

        // In the GPS personal app, the low-customer and high-customer modes jump straight to their
        // list; every other case shows the two-item customer menu.
        btnDataCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    if (mode == MODE_LOW_CUSTOMER_ONLY) {
                        startActivity(new Intent(getContext(), PowerCustomersActivity.class));
                        return;
                    } else if (mode == MODE_HIGH_CUSTOMER_ONLY) {
                        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                        return;
                    }
                }
                showCustomerSpinner();
            }

        });
        // The cloud explanation button is shown only in power-cloud mode, though its listener is
        // set in every mode.
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            btnCloudExplain.setVisibility(View.VISIBLE);
        }
        btnCloudExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HighvoltageSettings.getInstance().startPageByPowerCloudExplain(getContext());
            }
        });
        // The personal app opens local search and other builds the online search screen; the fade
        // animation replaces the default transition.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                    startActivity(new Intent(getContext(), PowerSearchActivity.class));
                } else {
                    startActivity(new Intent(getContext(), PowerSearchOnlineActivity.class));
                }
                overridePendingTransition(R.anim.activity_a_fade_in_fast, R.anim.activity_a_fade_out_fast);
            }
        });

        // Both buttons open PowerDatasActivity and differ only in the KEY_MODE extra: 0 for the
        // data list, 2 for the visible list.
        btnDataList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerDatasActivity.class);
                intent.putExtra("KEY_MODE", 0);
                startActivity(intent);
            }
        });
        btnVisiableList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerDatasActivity.class);
                intent.putExtra("KEY_MODE", 2);
                startActivity(intent);
            }
        });

        // Touching the open panel's background closes it, and returning true consumes the touch so
        // it does not reach the map underneath. Children that handle a touch take it before this
        // listener is called.
        clFloatButtonPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideFloatButtonBar();
                return true;
            }
        });
        // In the GPS personal app's low-customer mode, the add button skips the panel and opens
        // the box screen directly.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HighvoltageSettings.getInstance().isGPSPersonalApp() && mode == MODE_LOW_CUSTOMER_ONLY) {
                    gotoAddBox();
                } else {
                    showFloatButtonBar();
                }
            }
        });
        // The panel is closed before acting; in MODE_TRANS_ONLY of the personal app this entry
        // only shows a coming-soon toast.
        btnAddBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                if (HighvoltageSettings.getInstance().isGPSPersonalApp() && mode == MODE_TRANS_ONLY) {
                    Toast.makeText(getContext(), "敬请期待...", Toast.LENGTH_SHORT).show();
                    return;
                }
                gotoAddBox();
            }
        });
        // Each add entry follows one pattern: close the panel, read the overlay's last location
        // and start the add screen with lat, lon, alt and accuracy extras, or toast that
        // positioning is still in progress when there is no fix. These entries pass satelliteCount
        // 0, whereas gotoAddBox passes the current satellite count.
        btnAddBracket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddBracketActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The same pattern repeats for the pole, changer, break point, distributor, switcher, ring
        // distributor, trans and flaw entries; only the target activity differs.
        btnAddPole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddPoleActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddChangerActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddBreakPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddBreakPointActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddDistributorActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddSwitcherActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddRingDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddRingDistributorActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddTransActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddFlaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddFlawActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // These buttons stand in for osmdroid's own zoom controls, which initMapView hides.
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
        // Toggles follow mode. Turning it on raises the zoom to at least 16, so a map at 12 jumps
        // to 16 while one at 17 stays. With a fix the map also centres on it at once; without one
        // only the zoom changes. Label and icon change through onFollowStateChanged.
        btnFollowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myLocationOverlay.isFollowLocationEnabled()) {
                    myLocationOverlay.disableFollowLocation();
                } else {
                    myLocationOverlay.enableFollowLocation();
                    Location location = myLocationOverlay.getLocation();
                    if (location != null) {
                        if (mapView.getZoomLevelDouble() < 16) {
                            mapView.getController().setZoom(16.0);
                        }
                        mapView.getController().setCenter(new GeoPoint(location.getLatitude(), location.getLongitude()));
                        mapView.invalidate();
                    } else {
                        if (mapView.getZoomLevelDouble() < 16) {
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

        initHighCustomerView();
    }

    /**
     * Posted to the UI thread so it can be called from any thread; the dialog is created once and
     * reused by later exports.
     */
    private void showExportMapProgress() {
        PowerMapActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressExportMapDialog == null) {
                    mProgressExportMapDialog = new ProgressMsgDialog(PowerMapActivity.this);
                }
                mProgressExportMapDialog.show("正在导出中，请不要触碰屏幕");
            }
        });
    }

    /**
     * Also posted to the UI thread, since exportMapFile and the out-of-memory path call it; does
     * nothing if no export dialog was ever created.
     */
    private void cancelExportMapProgress() {
        PowerMapActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressExportMapDialog != null) {
                    mProgressExportMapDialog.cancel();
                }
            }
        });
    }

    ProgressMsgDialog mProgressExportMapDialog;// 导出地图Dialog
    /**
     * Export state: the zoom and centre to restore afterwards; the four screen corners at the zoom
     * where the export began, which bound the stitched area; the row being built and the stacked
     * rows; the screen size in pixels used as the scroll step; and whether the next capture starts
     * a new row.
     */
    private double mZoomLevelDouble;
    private IGeoPoint mMapCenterGeoPoint;
    private IGeoPoint mMapInitScreenGeoPointByLeftTop;
    private IGeoPoint mMapInitScreenGeoPointByLeftBottom;
    private IGeoPoint mMapInitScreenGeoPointByRightTop;
    private IGeoPoint mMapInitScreenGeoPointByRightBottom;

    private Bitmap mMergeBitmap;
    private Bitmap mTotalBitmap;
    private int mScreenshotRowIndex = 0;
    private int mScreenshotColumnIndex = 0;
    private int mScreenshotWidth = 0, mScreenshotHeight = 0;
    private boolean isFirstImage = true;
    /**
     * Wait between each zoom or scroll and the next capture, 6 * 1000 = 6000 ms, giving the map
     * time to redraw before the root view is copied.
     */
    private static final int SCREENSHOT_DELAY_MILLIS = 6 * 1000;

    /**
     * Starts the export chain. The current screen corners become the area to cover and the map
     * centres on the top-left corner; after the delay MSG_EXPORT_MAP_ZOOM zooms to 18 and captures
     * begin. Starting from zoom 16, zoom 18 magnifies four times per axis, so each screen spans a
     * quarter of the original width: centres run from left to right edge in quarter steps, about
     * five columns by five rows, 25 captures six seconds apart. The rect's right and bottom serve
     * as screen width and height.
     */
    private void actionExportMap() {
        showExportMapProgress();
        hideAllView();
        mZoomLevelDouble = mapView.getZoomLevelDouble();
        mMapCenterGeoPoint = mapView.getMapCenter();
        Rect rect = mapView.getProjection().getScreenRect();
        Log.d(TAG, "actionExportMap " + rect.toString());
        mScreenshotWidth = rect.right;
        mScreenshotHeight = rect.bottom;
        Log.d(TAG, "actionExportMap mScreenshotWidth = " + mScreenshotWidth + " mScreenshotHeight = " + mScreenshotHeight);
        mMapInitScreenGeoPointByLeftTop = mapView.getProjection().fromPixels(rect.left, rect.top);
        mMapInitScreenGeoPointByRightTop = mapView.getProjection().fromPixels(rect.right, rect.top);
        mMapInitScreenGeoPointByLeftBottom = mapView.getProjection().fromPixels(rect.left, rect.bottom);
        mMapInitScreenGeoPointByRightBottom = mapView.getProjection().fromPixels(rect.right, rect.bottom);
        printGeoPointInfo(mMapInitScreenGeoPointByLeftTop, "left_top");
        printGeoPointInfo(mMapInitScreenGeoPointByRightTop, "right_top");
        printGeoPointInfo(mMapInitScreenGeoPointByLeftBottom, "left_bottom");
        printGeoPointInfo(mMapInitScreenGeoPointByRightBottom, "right_bottom");
        mapView.getController().setCenter(mMapInitScreenGeoPointByLeftTop);
        mapView.invalidate();
        localHandler.sendEmptyMessageDelayed(LocalHandler.MSG_EXPORT_MAP_ZOOM, SCREENSHOT_DELAY_MILLIS);
    }


    private void printGeoPointInfo(IGeoPoint geoPoint, String tag) {
        Log.d(TAG, "printGeoPointInfo " + tag + " lat = " + geoPoint.getLatitude() + " lng = " + geoPoint.getLongitude());
    }

    /**
     * 拼图分两阶段
     * STEP 1：每一行进行水平拼接(同一行)
     * STEP 2：垂直拼接上一行(不同行)
     */
    private void actionScreenshot() throws OutOfMemoryError {
        // Called once per capture from MSG_EXPORT_MAP_SCREENSHOT. The root view's image is
        // appended to the current row. While the centre is west of the right-top corner, the map
        // scrolls one screen right and the next capture is scheduled. Otherwise the row is stacked
        // under the finished rows; while the centre is north of the bottom corner, the map returns
        // to the row start and MSG_EXPORT_MAP_SCREENSHOT_NEXT_ROW moves one screen down. Past both
        // bounds, the total image is saved. Each merge allocates a larger bitmap and can throw
        // OutOfMemoryError, which LocalHandler catches.
        Log.d(TAG, "actionScreenshot RowIndex = " + mScreenshotRowIndex + " ColumnIndex = " + mScreenshotColumnIndex);
        IGeoPoint mapCenter = mapView.getMapCenter();
        // The first capture of a row records the map centre as the row start, so returning there
        // and scrolling one screen height down gives the next row's start, row after row.
        if (isFirstImage) {
            mMapInitScreenGeoPointByLeftTop = mapCenter;
            isFirstImage = false;
        }
        printGeoPointInfo(mapCenter, "CurrentCenterGeoPoint");
        // The whole root view is captured, not only the map, which is why hideAllView hides the
        // controls before the chain begins.
        Bitmap bitmap = getViewBitmap(mapView.getRootView());
        if (mMergeBitmap == null) {
            mMergeBitmap = bitmap;
        } else {
            mMergeBitmap = splitHorizontal(mMergeBitmap, bitmap);
        }
        // With equal steps of one screen width, the last column's centre lands on or just past the
        // right-top longitude, which ends the row.
        if (mapCenter.getLongitude() < mMapInitScreenGeoPointByRightTop.getLongitude()) {
            mapView.getController().scrollBy(mScreenshotWidth, 0);
            mScreenshotColumnIndex++;
            localHandler.sendEmptyMessageDelayed(LocalHandler.MSG_EXPORT_MAP_SCREENSHOT, SCREENSHOT_DELAY_MILLIS);
        } else if (mapCenter.getLatitude() > mMapInitScreenGeoPointByLeftBottom.getLatitude()) {
            Log.d(TAG, "actionScreenshot next row ");
            if (mTotalBitmap == null) {
                mTotalBitmap = mMergeBitmap;
            } else {
                mTotalBitmap = splitVertical(mTotalBitmap, mMergeBitmap);
            }
            // The row bitmap is cleared so the next row starts empty, and the column count returns
            // to 0.
            mMergeBitmap = null;
            isFirstImage = true;
            mScreenshotRowIndex++;
            mScreenshotColumnIndex = 0;
            mapView.getController().setCenter(mMapInitScreenGeoPointByLeftTop);
            mapView.invalidate();
            localHandler.sendEmptyMessageDelayed(LocalHandler.MSG_EXPORT_MAP_SCREENSHOT_NEXT_ROW, SCREENSHOT_DELAY_MILLIS);
        } else {
            if (mTotalBitmap == null) {
                mTotalBitmap = mMergeBitmap;
            } else {
                mTotalBitmap = splitVertical(mTotalBitmap, mMergeBitmap);
            }
            mMergeBitmap = null;
            exportMapFile(mTotalBitmap);
        }
    }

    /**
     * Shown when a merge runs out of memory; its message asks for a smaller area.
     */
    private void showExportMapOutOfMemoryError() {
        HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "导出地图失败", "导出区域过大，请缩小导出区域后再试", null);
    }

    /**
     * The progress dialog closes first. The JPEG is written at quality 100 on the disk executor,
     * keeping compression off the UI thread, under a fixed external-storage folder with a
     * timestamp from StringTools.sdf_ymdhm in the name. Whether writing succeeds or fails, the
     * finally block restores the hidden controls and resets the export state, both posting back to
     * the UI thread.
     */
    private void exportMapFile(final Bitmap resultsBitmap) {
        cancelExportMapProgress();
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "actionExportMap save jpg ");
                    Date date = new Date();
                    String filePath = "/sdcard/GPSToolBox/" + "export_map_" + StringTools.sdf_ymdhm.format(date) + ".jpg";
                    FileOutputStream fos = new FileOutputStream(filePath);
                    resultsBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    Log.d(TAG, "actionExportMap save jpg end ");
                    showExportMapSuccess(filePath);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("导出失败，文件异常");
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("导出失败，IO异常");
                } finally {
                    // These run after compress has finished reading resultsBitmap, so recycling it
                    // in resetExportMapVars cannot cut the write short.
                    showAllView();
                    resetExportMapVars();
                }
            }
        });
    }

    /**
     * The empty click listener only lets the dialog's confirm button close it.
     */
    private void showExportMapSuccess(String filePath) {
        HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "导出地图成功", "文件路径 " + filePath, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空事件用来关闭弹框
            }
        });
    }

    /**
     * Frees both bitmaps and resets counters and flags, so the next export starts again at row and
     * column 0. It also restores the centre and zoom saved by actionExportMap. Runs on the UI
     * thread because it touches the map.
     */
    private void resetExportMapVars() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMergeBitmap != null && !mMergeBitmap.isRecycled()) {
                    mMergeBitmap.recycle();
                }
                mMergeBitmap = null;
                if (mTotalBitmap != null && !mTotalBitmap.isRecycled()) {
                    mTotalBitmap.recycle();
                }
                mTotalBitmap = null;
                mScreenshotColumnIndex = 0;
                mScreenshotRowIndex = 0;
                isFirstImage = true;
                mScreenshotWidth = 0;
                mScreenshotHeight = 0;
                mapView.getController().setCenter(mMapCenterGeoPoint);
                mapView.getController().setZoom(mZoomLevelDouble);
                mapView.invalidate();
            }
        });
    }

    /**
     * Hides the on-screen controls so root-view captures show only the map; showAllView sets the
     * same views back to VISIBLE.
     */
    private void hideAllView() {
        btn_add.setVisibility(View.GONE);
        findViewById(R.id.layTop1).setVisibility(View.GONE);

        findViewById(R.id.btn_return).setVisibility(View.GONE);
        findViewById(R.id.ll_toolbars_top_left).setVisibility(View.GONE);
        findViewById(R.id.ll_toolbars_top_right).setVisibility(View.GONE);

        findViewById(R.id.btn_switch_map_type).setVisibility(View.GONE);
        findViewById(R.id.btn_follow_location).setVisibility(View.GONE);
        findViewById(R.id.btn_zoom_in).setVisibility(View.GONE);
        findViewById(R.id.btn_zoom_out).setVisibility(View.GONE);
    }

    private void showAllView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btn_add.setVisibility(View.VISIBLE);
                findViewById(R.id.layTop1).setVisibility(View.VISIBLE);

                findViewById(R.id.btn_return).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_toolbars_top_left).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_toolbars_top_right).setVisibility(View.VISIBLE);

                findViewById(R.id.btn_switch_map_type).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_follow_location).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_zoom_in).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_zoom_out).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 拼接view(纵向)
     */
    public static Bitmap splitVertical(Bitmap bitmap01, Bitmap bitmap02) {
        Log.d(TAG, "actionExportMap splitVertical ");
        // The result is as wide as the wider input and as tall as both, with the first drawn on
        // top and the second below. Two 1080×1920 screens give 1080×3840, and at four bytes per
        // ARGB_8888 pixel that is 16,588,800 bytes, so memory grows quickly with each row.
        int width = Math.max(bitmap01.getWidth(), bitmap02.getWidth());
        int height = bitmap01.getHeight() + bitmap02.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap01, 0, 0, null);
        canvas.drawBitmap(bitmap02, 0, bitmap01.getHeight(), null);
        Log.d(TAG, "actionExportMap splitVertical end");
        return bitmap;
    }

    /**
     * 拼接view(横向)
     */
    public static final Bitmap splitHorizontal(Bitmap bitmap01, Bitmap bitmap02) {
        Log.d(TAG, "actionExportMap splitHorizontal ");

        // Widths add up and the height is the taller of the two, so five 1080-pixel screens make a
        // 5400-pixel-wide row. Each merge allocates a new bitmap holding the whole row so far plus
        // one screen.
        int width = bitmap01.getWidth() + bitmap02.getWidth();
        int height = Math.max(bitmap01.getHeight(), bitmap02.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap01, 0f, 0f, null);
        canvas.drawBitmap(bitmap02, bitmap01.getWidth(), 0f, null);
        Log.d(TAG, "actionExportMap splitHorizontal end");

        return bitmap;
    }

    /**
     * 获取View的Bitmap
     */
    public static Bitmap getViewBitmap(View view) {
        Log.d(TAG, "actionExportMap getViewBitmap ");

        // Builds the view's drawing cache and copies it into a new bitmap before
        // destroyDrawingCache, so the returned image stays usable after the cache is released.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        Log.d(TAG, "actionExportMap getViewBitmap end");
        return bitmap;
    }

    /**
     * Same add pattern for the high-customer panel. The changer entry adds key_type 1 and the
     * break point entry adds PowerAddBreakPointActivity's high-customer mode, extras the general
     * panel does not send. The pole entry opens the same pole screen as the general panel.
     */
    private void initHighCustomerView() {
        clFloatButtonPanelHighCustomer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideFloatButtonBar();
                return true;
            }
        });
        btnAddHighCustomerPole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddPoleActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddHighCustomerChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.putExtra("key_type", 1);
                    intent.setClass(getActivity(), PowerAddChangerActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddHighCustomerPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddHighCustomerPointActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddHighCustomerStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.setClass(getActivity(), PowerAddHighCustomerStationActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnAddHighCustomerBreakPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatButtonBar();
                Location location = myLocationOverlay.getLocation();
                if (location != null) {
                    Intent intent = new Intent();
                    intent.putExtra("lat", location.getLatitude());
                    intent.putExtra("lon", location.getLongitude());
                    intent.putExtra("alt", location.getAltitude());
                    intent.putExtra("accuracy", location.getAccuracy());
                    intent.putExtra("satelliteCount", 0);
                    intent.putExtra(PowerAddBreakPointActivity.KEY_MODE, PowerAddBreakPointActivity.VALUE_MODE_HIGH_CUSTOMER);
                    intent.setClass(getActivity(), PowerAddBreakPointActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Unlike the panel entries, this passes the current satellite count from HighvoltageSettings.
     * It is used both by btn_add in low-customer mode and by the box entry.
     */
    private void gotoAddBox() {
        Location location = myLocationOverlay.getLocation();
        if (location != null) {
            Intent intent = new Intent();
            intent.putExtra("lat", location.getLatitude());
            intent.putExtra("lon", location.getLongitude());
            intent.putExtra("alt", location.getAltitude());
            intent.putExtra("accuracy", location.getAccuracy());
            intent.putExtra("satelliteCount", HighvoltageSettings.getInstance().getSatellites());
            intent.setClass(getActivity(), PowerAddBoxActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The map renders on a software layer, with tiles scaled to screen density and then by 0.55.
     * The built-in zoom buttons are hidden because the layout provides btnZoomIn and btnZoomOut.
     * The map view's own drawing cache is off; export builds the root view's cache instead.
     */
    private void initMapView() {
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mapView.setTilesScaledToDpi(true);
        mapView.setTilesScaleFactor(0.55f);
        mapView.setUseDataConnection(true);

        mapView.setDrawingCacheEnabled(false);
        mapView.setMultiTouchControls(true);
        mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
    }

    /**
     * Overlays draw in the order added: the move tracker and event receiver, then lines, markers
     * and the location dot on top. Reloads refill the two folders, so this order holds across
     * reloads.
     */
    private void initMapViewOverlay() {
        mapView.getOverlayManager().add(new Overlay() {
            @Override
            public boolean onTouchEvent(MotionEvent event, MapView mapView) {
                // While a move is active, each drag step puts movingMarker at the map centre, so
                // the marker stays fixed mid-screen while the map slides. Calling super leaves the
                // event unconsumed, so the map still pans.
                if (event.getAction() == MotionEvent.ACTION_MOVE && movingMarker != null) {
                    movingMarker.setPosition((GeoPoint) mapView.getMapCenter());
                }

                return super.onTouchEvent(event, mapView);
            }
        });
        // MapEventsOverlay delivers taps and long presses to singleTapConfirmedHelper and
        // longPressHelper of this activity.
        MapEventsOverlay mapEventsOverlay = new MapEventsOverlay(this);
        mapView.getOverlayManager().add(mapEventsOverlay);

        lineOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(lineOverlayManager);
        markerOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(markerOverlayManager);
        // The proxy provider receives fixes from freshGpsStatusBar and feeds the overlay; the same
        // drawable resource is passed for both icon parameters.
        myLocationProxyProvider = new MyLocationProxyProvider(this);
        myLocationOverlay = new MyLocationOverlay(myLocationProxyProvider, mapView,
                getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2),
                getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2));
        myLocationOverlay.setOnFollowStateChangeLister(this);//为地图上的定位蓝点加Overlay
        mapView.getOverlayManager().add(myLocationOverlay);
        // Location display, follow mode and compass start enabled; initMapViewCenter turns follow
        // off for look-at requests, and the export button does so before exporting.
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.enableFollowLocation();
        myLocationOverlay.enableCompass();//使能显示地图指南针

    }

    /**
     * Uses the name saved by saveMapViewZoomCenter or onActivityResult, with "TiandiMap" as the
     * default.
     */
    private void initMapViewTileSource() {
        String mapTileSourceName = Contacts.getMapViewTileSource(this, "TiandiMap");
        switchMapTileSource(mapTileSourceName);
    }

    /**
     * In look-at mode follow is disabled first, so the next fix does not pull the map away, and
     * the view centres on the point at zoom 17.5. Otherwise the saved centre and zoom are
     * restored, with the China box's centre and screen-fitting zoom as defaults. A saved 0 for
     * either coordinate counts as no saved view, and onFirstLayout then shows all of China once
     * the map has a size.
     */
    private void initMapViewCenter() {
        if (isLookAtStatus()) {
            Log.d("wgg", "initMapViewCenter()===> isLookAtStatus");
            myLocationOverlay.disableFollowLocation();
            GeoPoint geoPoint = new GeoPoint(lookAtLat, lookAtLon);
            mapView.getController().setZoom(17.5);
            mapView.getController().setCenter(geoPoint);
        } else {
            BoundingBox box = BaseTileSource.getChinaBoundingBox();
            GeoPoint geoPoint = box.getCenterWithDateLine();
            double zoomLevel = MapView.getTileSystem().getBoundingBoxZoom(box, ScreenUtil.getScreenWidth(getContext()), ScreenUtil.getScreenHeight(getContext()));
            float lat = (float) geoPoint.getLatitude();
            float lon = (float) geoPoint.getLongitude();
            double centerLat = Contacts.getMapViewCenterLat(this, lat);
            double centerLon = Contacts.getMapViewCenterLon(this, lon);
            if (centerLat == 0.0f || centerLon == 0.0f) {//无本地存储的视图情况，初始化显示全中国的地图
                mapView.addOnFirstLayoutListener(this);
            } else {
                float zoom = (float) zoomLevel;
                double lastzoom = Contacts.getMapViewZoomLevel(this, zoom);
                GeoPoint finalGeoPoint = new GeoPoint(centerLat, centerLon);
                mapView.getController().setCenter(finalGeoPoint);
                mapView.getController().setZoom(lastzoom);//根据保存的记录数值，设置当前地图视图缩放级别
            }
        }
        mapView.invalidate();
    }

    /**
     * In the GPS personal app, users below VIP level 4 with 30 or more stored points get the limit
     * dialog and no reload: with 30 points at level 3 the method returns before clearing, so
     * markers from an earlier load stay. Otherwise the marker folder is cleared on the UI thread,
     * points are read, wrapped and turned into markers on an io thread, and each marker is posted
     * to LocalHandler to be added on the UI thread.
     */
    public void initMarker() {
        final int count = PowerDataSource.getInstance(Utils.getContext()).powerPointDao().count();
        if (HighvoltageSettings.getInstance().getVipLevel() < 4) {
            if (HighvoltageSettings.getInstance().isGPSPersonalApp() && count >= 30) {
                HighvoltageSettings.getInstance().showDataLimitDialog(getSupportFragmentManager(), getContext());
                return;
            }
        }

        markerOverlayManager.getItems().clear();
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<PowerNode>>() {
                    @Override
                    public List<PowerNode> apply(Context context) throws Exception {
                        // Normal mode shows every visible local point; preview replaces the list
                        // with NetDataSource's selection and reads entities, networks and lines
                        // from there too. Type 2 points and points with no entity are skipped, and
                        // network rows with lineId 0 attach no line.
                        List<PowerPoint> powerPoints = PowerDataSource.getInstance(context).getPointsVisible();
                        List<PowerPoint> selectedPowerPoints = powerPoints;

                        if (isPowerCloudPreviewMode()) {
                            selectedPowerPoints = NetDataSource.getInstance(context).getSelectedPowerCloudPreviewPointList();
                        }

                        List<PowerNode> powerNodes = new ArrayList<>();
                        for (PowerPoint powerPoint : selectedPowerPoints) {
                            if (powerPoint.getType() == 2) {
                                continue;
                            }
                            PowerNode powerNode = new PowerNode(powerPoint);
                            Object object = PowerDataSource.getInstance(context).getPointEntity(powerPoint);
                            if (isPowerCloudPreviewMode()) {
                                object = NetDataSource.getInstance(context).getPointEntity(powerPoint);
                            }
                            if (object == null) {
                                continue;
                            }
                            powerNode.setValue(object);
                            List<PowerNetwork> powerNetworks = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointId(powerPoint.getId());
                            if (isPowerCloudPreviewMode()) {
                                powerNetworks = NetDataSource.getInstance(context).powerNetworkDao().selectByPointId(powerPoint.getId());
                            }
                            // 遍历网络 通过网络查询所有关联的线路 并挂载对应信息到node
                            for (PowerNetwork powerNetwork : powerNetworks) {
                                if (powerNetwork.getLineId() == 0) {
                                    continue;
                                }
                                PowerLine powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
                                if (isPowerCloudPreviewMode()) {
                                    powerLine = NetDataSource.getInstance(context).powerLineDao().selectById(powerNetwork.getLineId());
                                }
                                powerNode.addHookLine(powerLine);
                            }
                            powerNodes.add(powerNode);

                        }
                        return powerNodes;
                    }
                })
                .doOnNext(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> powerNodes) throws Exception {
                        // Icons are cached by resource id for this load only, so markers of the
                        // same kind share one Drawable instead of each loading its own.
                        Map<Integer, Drawable> icons = new HashMap<>();
                        for (PowerNode powerNode : powerNodes) {
                            // Stops posting markers once the activity is stopped; the rest appear
                            // on the next onStart reload.
                            if (isStopped()) {
                                return;
                            }
                            PowerPoint powerPoint = powerNode.getPoint();
                            // Points whose coordinates fail GpsUtils.isStandard get no marker; the
                            // same check filters segment ends in initMarkerNetworkData.
                            if (!GpsUtils.isStandard(powerPoint.getLat(), powerPoint.getLon())) //排除异常经纬度
                            {
                                continue;
                            }
                            MarkerTitleLocal marker = new MarkerTitleLocal(mapView);
                            marker.setId(powerPoint.getId());
                            marker.setFocusTextColor(Color.RED);
                            marker.setPosition(new GeoPoint(powerPoint.getLat(), powerPoint.getLon()));
                            marker.setOnMarkerClickListener(PowerMapActivity.this);
                            marker.setOnMarkerDragListener(PowerMapActivity.this);
                            // The PowerNode attached here is what the panel, detail, move and
                            // finish handlers read back from currentFocus and movingMarker.
                            marker.setRelatedObject(powerNode);// 与PowerMapActivity.this.currentFocus挂钩
                            marker.getRelatedObject();
                            marker.setProxy(PowerMapActivity.this);
                            marker.setTitle(powerNode.getName());
                            final int iconKey = MarkerIconManger.getIcon(powerNode.getType(), powerNode.getValue());
                            Drawable drawable = icons.get(iconKey);
                            if (drawable == null) {
                                drawable = ResourcesCompat.getDrawable(getResources(), iconKey, null);
                                icons.put(iconKey, drawable);
                            }
                            marker.setIcon(drawable);

                            // The icon's bottom centre sits on the point; type 7 icons are centred
                            // on it instead.
                            marker.setAnchor(0.5f, 1.0f);
                            if (powerPoint.getType() == 7) {
                                marker.setAnchor(0.5f, 0.5f);
                            }
                            marker.setInfoWindow(null); // no popup
                            marker.setDrawTitle(true);
                            marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
                            marker.setTextLabelForegroundColor(PowerMapActivity.this.getResources().getColor(R.color.marker_title_color));
                            // Zoom thresholds handed to MarkerTitleLocal: 10.5 for titles and 7.5
                            // for icons, lower than the 17.5 and 15.5 used for distance labels.
                            marker.setTitleVisibleZoom(10.5);
                            marker.setIconVisibleZoom(7.5);
                            int foreColor = Color.parseColor("#469EE3");
                            marker.setInvisibleColor(foreColor, (int) UIUtils.sp2px(getContext(), 2));
                            // 交给主线程添加到地图
                            Message message = Message.obtain();
                            message.what = LocalHandler.MSG_SHOW_MARKER;
                            message.obj = marker;
                            // localHandler is assigned in onCreate before any load starts; the
                            // null check guards the post.
                            if (localHandler != null)
                                localHandler.sendMessage(message);
                        }
                    }
                }).subscribe();
    }


    PolylineInfoWindow getPolyLineInfoWindow() {
        if (infoWindow == null) {
            infoWindow = new PolylineInfoWindow(LayoutInflater.from(getContext()).inflate(R.layout.infowindow_polyline, null), mapView);
        }
        return infoWindow;
    }

    /**
     * Draws one straight segment for each network row of each visible line, from the parent point
     * to the child point, with a distance label at its midpoint. Rows whose points are missing, of
     * type 2, or fail GpsUtils.isStandard are skipped. The work runs on an io thread and ends
     * early if the activity stops; polylines and labels reach the map through LocalHandler. In
     * preview mode, lines, networks, points and pole data come from NetDataSource.
     */
    public void initMarkerNetworkData() {
        lineOverlayManager.getItems().clear();
        Observable.just(getContext()).observeOn(Schedulers.io()).doOnNext(new Consumer<Context>() {
            @Override
            public void accept(Context context) throws Exception {
                List<PowerLine> powerLines = PowerDataSource.getInstance(context).powerLineDao().selectAllVisiable();

                if (isPowerCloudPreviewMode()) {
                    powerLines = NetDataSource.getInstance(context).getSelectedPowerCloudPreviewLineList();
                    Log.d(TAG, "initMarkerNetwork()--> powerLines=" + powerLines.size());
                }
                // lineColor is declared outside the loops, so a line with an empty or unparsable
                // colour keeps the last colour applied, which is MyConstants.LINE_COLOR only until
                // some line supplies its own.
                int lineColor = MyConstants.LINE_COLOR;
                for (PowerLine powerLine : powerLines) {
                    List<PowerNetwork> powerNetworks = PowerDataSource.getInstance(context).powerNetworkDao().selectByLineId(powerLine.getId());

                    if (isPowerCloudPreviewMode()) {
                        powerNetworks = NetDataSource.getInstance(context).powerNetworkDao().selectByLineId(powerLine.getId());
                    }

                    for (PowerNetwork powerNetwork : powerNetworks) {
                        if (isStopped()) {
                            return;
                        }
                        PowerPoint superPoint = PowerDataSource.getInstance(context).getPointById(powerNetwork.getSuperPointId());
                        PowerPoint point = PowerDataSource.getInstance(context).getPointById(powerNetwork.getPointId());
                        if (isPowerCloudPreviewMode()) {
                            superPoint = NetDataSource.getInstance(context).getPointById(powerNetwork.getSuperPointId());
                            point = NetDataSource.getInstance(context).getPointById(powerNetwork.getPointId());
                        }

                        if (superPoint == null || point == null) {
                            continue;
                        }
                        if (superPoint.getType() == 2) {
                            continue;
                        }
                        if (point.getType() == 2) {
                            continue;
                        }
                        if (GpsUtils.isStandard(superPoint.getLat(), superPoint.getLon()) && GpsUtils.isStandard(point.getLat(), point.getLon())) {
                            Polyline polyline = new MyPolyLine();
                            // The width is the larger of MyConstants.LINE_WIDTH and the line's own
                            // width, converted from dp to pixels: a line width of 4 at density 2
                            // gives an 8 px stroke when LINE_WIDTH is at most 4.
                            polyline.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(MyConstants.LINE_WIDTH, powerLine.getLineWidth()), getResources().getDisplayMetrics()));//设定当前折线的宽度
                            try {
                                lineColor = TextUtils.isEmpty(powerLine.getLineColor()) ? lineColor : Color.parseColor(powerLine.getLineColor());
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            polyline.getOutlinePaint().setColor(lineColor);
                            GeoPoint superPoint_1 = new GeoPoint(superPoint.getLat(), superPoint.getLon());
                            GeoPoint superPoint_2 = new GeoPoint(point.getLat(), point.getLon());

                            polyline.addPoint(superPoint_1);
                            polyline.addPoint(superPoint_2);
                            // The title carries the line name and both point ids, for example "L1,
                            // p1=5 p2=9".
                            polyline.setTitle(String.format(Locale.ROOT, "%s, p1=%d p2=%d", powerLine.getName(), superPoint.getId(), point.getId()));
                            Message message = Message.obtain();
                            message.what = LocalHandler.MSG_SHOW_MARKER_NETWORK;
                            message.obj = polyline;
                            if (localHandler != null)
                                localHandler.sendMessage(message);

                            // Only in the power-system app, and only for child points of type 3
                            // whose phy pole has a line model, is the model appended to the label
                            // as " ; 导线型号:…". Otherwise mark is empty or null and the label shows
                            // the distance alone.
                            String mark = null;
                            if (HighvoltageSettings.getInstance().isPowerSystemApp()) {
                                StringBuilder remarkBuilder = new StringBuilder();
                                if (point.getType() == 3) {
                                    PowerPole powerPole = PowerDataSource.getInstance(context).powerPoleDao().selectByPointId(point.getId());
                                    if (isPowerCloudPreviewMode()) {
                                        powerPole = NetDataSource.getInstance(context).powerPoleDao().selectByPointId(point.getId());
                                    }

                                    if (powerPole != null) {
                                        PowerPhyPole powerPhyPole = PowerDataSource.getInstance(context).powerPhyPoleDao().selectById(powerPole.getPhyPoleId());
                                        if (isPowerCloudPreviewMode()) {
                                            powerPhyPole = NetDataSource.getInstance(context).powerPhyPoleDao().selectById(powerPole.getPhyPoleId());
                                        }
                                        if (powerPhyPole != null && !TextUtils.isEmpty(powerPhyPole.getLineModel())) {
                                            remarkBuilder.append(" ; ").append("导线型号:" + powerPhyPole.getLineModel());
                                        }
                                    }
                                }
                                mark = remarkBuilder.toString();
                            }
                            showDistance(superPoint_1, superPoint_2, mark);
                        }
                    }
                }
            }
        }).subscribe();
    }

    /**
     * Output buffer for showDistance; it is filled and read within one call on the loader's io
     * thread.
     */
    float[] mDistanceArray = new float[2];

    /**
     * Builds a label marker at the segment midpoint showing the distance between its ends in whole
     * metres, truncated, so 100.7 m gives "100 m". It gets id -1 and no related object, so
     * findNodeMarker skips it. The distance_marker drawable is loaded once and shared by all
     * labels, which reach the marker folder through LocalHandler like the node markers.
     */
    private void showDistance(final GeoPoint gp1, final GeoPoint gp2, String mark) {
        if (mapView == null) {
            return;
        }
        GeoPoint position = GeoPoint.fromCenterBetween(gp1, gp2);
        MarkerTitleLocal marker = new MarkerTitleLocal(mapView);
        marker.setId(-1L);
        marker.setFocusTextColor(Color.RED);
        marker.setPosition(position);
        marker.getRelatedObject();
        marker.setProxy(this);
        Location.distanceBetween(gp1.getLatitude(), gp1.getLongitude(), gp2.getLatitude(), gp2.getLongitude(), mDistanceArray);
        int distance = (int) mDistanceArray[0];
        String title = String.format(Locale.ROOT, "%d m", distance);
        if (TextUtils.isEmpty(mark)) {
            marker.setTitle(title);
        } else {
            marker.setTitle(title + mark);
        }

        if (distanceMarker == null) {
            distanceMarker = ResourcesCompat.getDrawable(getResources(), R.drawable.distance_marker, null);
        }
        marker.setIcon(distanceMarker);

        marker.setAnchor(0.5f, 0.5f);
        marker.setInfoWindow(null); // no popup
        marker.setDrawTitle(true);
        marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        marker.setTextLabelForegroundColor(PowerMapActivity.this.getResources().getColor(R.color.marker_title_color));
        marker.setTitleVisibleZoom(17.5);
        marker.setIconVisibleZoom(15.5);
        int foreColor = Color.parseColor("#469EE3");
        marker.setInvisibleColor(foreColor, (int) UIUtils.sp2px(getContext(), 2));
        // 交给主线程添加到地图
        Message message = Message.obtain();
        message.what = LocalHandler.MSG_SHOW_MARKER;
        message.obj = marker;
        message.arg1 = 1;
        if (localHandler != null)
            localHandler.sendMessage(message);
    }

    /**
     * Does nothing in preview mode. Otherwise the marker becomes currentFocus, the map animates to
     * it, and the panel shows longitude, latitude and altitude, in the reverse of the status bar's
     * order, plus the distance from the current fix in km: 2500 m shows as 2.500 km. An exception,
     * such as a marker without a PowerNode, leaves the panel partly filled.
     */
    private void showMarkerInfo(Marker marker) {
        if (isPowerCloudPreviewMode()) {
            return;
        }
        currentFocus = marker;
        ll_pop_marker_info.setVisibility(View.VISIBLE);
        try {
            mapView.getController().animateTo(marker.getPosition());
            PowerNode powerNode = (PowerNode) marker.getRelatedObject();
            tvPopLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2fm", String.valueOf(powerNode.getLon()), String.valueOf(powerNode.getLat()), powerNode.getAlt()));
            Location location = myLocationOverlay.getLocation();
            if (location != null) {
                GeoPoint geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
                double distance = geoPoint.distanceToAsDouble(marker.getPosition());
                tvPopDistance.setText(String.format(Locale.ROOT, "距离：%.3f km", distance / 1000));
            } else {
                tvPopDistance.setText("距离：--");
            }
            tvPopName.setText(powerNode.getName());
        } catch (Exception e) {

        }
    }

    /**
     * With currentFocus null, the previous and next buttons find index -1 and do nothing, and the
     * other panel handlers end in their catch blocks until a marker is chosen again.
     */
    private void hideMarkerInfo() {
        ll_pop_marker_info.setVisibility(View.GONE);
        currentFocus = null;
    }

    /**
     * Returns early when the named source is already applied. Tile density is capped at 3 when
     * P_MAP_SCALEOPTION is 1 and at 1.5 otherwise, so a screen of density 2.75 gets 2.75 or 1.5.
     * The minimum zoom comes from the source and the maximum is fixed at 22.
     */
    private void switchMapTileSource(final String source) {
        if (tileSource != null && source.equals(tileSource.name())) {
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("P_MAP_SCALEOPTION", 0) == 1) {
            if (density > 3)
                density = 3;
        } else {
            if (density > 1.5)
                density = 1.5f;
        }
        tileSource = TileSourceCHFactory.getTileSource(source, density, getContext());
        mapView.setTileSource(tileSource);
        mapView.setMinZoomLevel((double) tileSource.getMinimumZoomLevel());
        mapView.setMaxZoomLevel(22.0);

        // Index 0 is where a TianDi label layer is inserted, so a TilesOverlay found there is
        // removed before the new source takes effect; without this, labels from the previous
        // source would stay over the new one.
        try {
            Overlay overlay = mapView.getOverlays().get(0);
            if (overlay instanceof TilesOverlay) {
                mapView.getOverlays().remove(overlay);//去掉之前添加的标注瓦片图层
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 所选图源为天地图时叠加标注图层
        if (tileSource instanceof TianDiMapTileSource) {
            // For TianDi sources a separate label tile layer is inserted at index 0, so it draws
            // below the line, marker and location overlays.
            BaseTileSource lableTile = TianDiMapLableTileSource.getTileSource(density);
            TilesOverlay tilesOverlay = new TilesOverlay(new MapTileProviderBasic(getContext(), lableTile), getContext());
            mapView.getOverlays().add(0, tilesOverlay);
        }

        mapView.invalidate();
        mapView.getMapCenter();
    }

    /**
     * Values are narrowed to float for storage. A NullPointerException, for instance when no tile
     * provider or source is set yet, is caught so onPause still completes.
     */
    void saveMapViewZoomCenter() { //保存地图视图中心、缩放级别与瓦片图源
        try {
            IGeoPoint geoPoint = mapView.getMapCenter();
            double zoomLevelDouble = mapView.getZoomLevelDouble();
            String tileSource = mapView.getTileProvider().getTileSource().name();
            Contacts.saveMapViewCenter(this, (float) (geoPoint.getLatitude()), (float) (geoPoint.getLongitude()));
            Contacts.saveMapViewZoomLevel(this, (float) (zoomLevelDouble));
            Contacts.saveMapViewTileSource(this, tileSource);
        } catch (java.lang.NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图切换菜单
     */
    private PopupWindowSelectMapType switchMapTypePopwindow;

    /**
     * Opens SwitchMapActivity with the scale option, the current source name and the VIP level
     * under request code 1001, the same value as REQUESTCODE_SWITCH_MAP, so the choice comes back
     * through onActivityResult.
     */
    private void showSwitchMapTypePopwin() {
        SwitchMapActivity.start(this, PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("P_MAP_SCALEOPTION", 0), tileSource.name(), false, HighvoltageSettings.getInstance().getVipLevel(), 1001);
    }

    private void hideSwitchMapTypePopwin() {
        if (switchMapTypePopwindow != null && switchMapTypePopwindow.isShowing()) {
            switchMapTypePopwindow.dismiss();
        }
    }

    private static final int REQUESTCODE_SWITCH_MAP = 1001;

    /**
     * The chosen name is saved before switching so the next onCreate starts with it; a cancelled
     * or empty result leaves the source unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUESTCODE_SWITCH_MAP == requestCode) {
            if (resultCode == RESULT_OK && data != null) {
                String url = data.getStringExtra("P_MAP_TYPE");
                Contacts.saveMapViewTileSource(this, url);
                switchMapTileSource(url);
            }
        }
    }

    /**
     * Markers register this drag listener but dragging does nothing; a point is moved through
     * startMove and the centre-tracking overlay instead.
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

    LocalHandler localHandler;
    Drawable distanceMarker;

    /**
     * Payload for MSG_SHOW_LINE: the colour string, the width and the points of one polyline.
     */
    class LinePointAccept {
        String lineColor;
        int lineWidth;
        List<GeoPoint> points = new ArrayList<GeoPoint>();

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

        public void add(GeoPoint geoPoint) {
            points.add(geoPoint);
        }


        public List<GeoPoint> getPoints() {
            return points;
        }

        public int size() {
            return points.size();
        }
    }

    /**
     * Created in onCreate on the main thread, so every message it handles, including those posted
     * from io threads and the delayed export steps, runs on the UI thread, where overlays and the
     * map can be changed.
     */
    class LocalHandler extends Handler {
        /**
         * Codes 10 to 12 add loaded objects to the map; codes 20 to 22 drive the export chain,
         * where each step schedules the next after SCREENSHOT_DELAY_MILLIS.
         */
        public final static int MSG_SHOW_MARKER = 10;
        public final static int MSG_SHOW_LINE = 11;
        public final static int MSG_SHOW_MARKER_NETWORK = 12;
        public final static int MSG_EXPORT_MAP_SCREENSHOT = 20;
        public final static int MSG_EXPORT_MAP_ZOOM = 21;
        public final static int MSG_EXPORT_MAP_SCREENSHOT_NEXT_ROW = 22;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_MARKER: {
                    try {
                        MarkerTitleLocal marker = (MarkerTitleLocal) msg.obj;
                        markerOverlayManager.add(marker);
                        mapView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case MSG_SHOW_LINE: {
                    LinePointAccept accept = (LinePointAccept) msg.obj;
                    Polyline polyline = new Polyline();
                    polyline.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(1, accept.getLineWidth()), getResources().getDisplayMetrics()));//设定当前折线的宽度
                    // An empty colour falls back to a fixed green, and the width is at least 1 dp.
                    polyline.getOutlinePaint().setColor(Color.parseColor(TextUtils.isEmpty(accept.getLineColor()) ? "#78F443" : accept.getLineColor()));
                    polyline.setPoints(accept.getPoints());
                    lineOverlayManager.add(polyline);
                    mapView.invalidate();
                    break;
                }
                case MSG_SHOW_MARKER_NETWORK: {
                    try {
                        Polyline polyline = (Polyline) msg.obj;
                        lineOverlayManager.add(polyline);
                        mapView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // First export step after actionExportMap: zoom to 18 around the top-left corner,
                // then capture after the delay.
                case MSG_EXPORT_MAP_ZOOM: {
                    mapView.getController().setZoom(18.0);
                    mapView.invalidate();
                    localHandler.sendEmptyMessageDelayed(MSG_EXPORT_MAP_SCREENSHOT, SCREENSHOT_DELAY_MILLIS);
                }
                break;
                // On OutOfMemoryError the progress dialog closes and the area-too-large dialog
                // appears; no further capture is scheduled, which ends the chain.
                case MSG_EXPORT_MAP_SCREENSHOT: {
                    try {
                        actionScreenshot();
                    } catch (OutOfMemoryError error) {
                        error.printStackTrace();
                        cancelExportMapProgress();
                        showExportMapOutOfMemoryError();
                    }
                    break;
                }
                // The map was just recentred on the previous row's start, so scrolling down one
                // screen height reaches the new row's first position before its capture.
                case MSG_EXPORT_MAP_SCREENSHOT_NEXT_ROW: {
                    // 向下移动一屏
                    mapView.getController().scrollBy(0, mScreenshotHeight);
                    localHandler.sendEmptyMessageDelayed(MSG_EXPORT_MAP_SCREENSHOT, SCREENSHOT_DELAY_MILLIS);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Replaced from preferences in findPopMarkerInfoView, during onCreate, before any marker is
     * drawn.
     */
    private boolean showMarkerTitle = false;

    public static String KEY_SHOW_MARKER_TITLE = "key_show_marker_title";

    /**
     * Set once the first download attempt starts, so repeated onStart calls on the same instance
     * do not start another.
     */
    private boolean flagCheckCloudData = false;

    /**
     * Downloads only in power-cloud mode, only for self or super VIP users, and at most once per
     * activity instance. The flag is set before downloading, so an attempt that fails is not
     * repeated by the same instance.
     */
    private void checkCloudData() {
        Log.d(TAG, "checkCloudData");

        if (!HighvoltageSettings.getInstance().isPowerCloudMode()) {
            Log.d(TAG, "checkCloudData not isPowerCloudMode, so ignore.");
            return;
        }
        if (!HighvoltageSettings.getInstance().isSelfVip() && !HighvoltageSettings.getInstance().isSuperVip()) {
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

    /**
     * Skips the request when NetDataSource reports its lines already loaded, so a new instance
     * downloads again only while the singleton has no lines. The callbacks only log; nothing on
     * this screen waits for the result.
     */
    void downloadCloudData() {
        Log.d(TAG, "downloadCloudData");
        if (NetDataSource.getInstance(Utils.getContext()).isLineLoaded()) {
            Log.d(TAG, "downloadCloudData isLineLoaded, so ignore.");
            return;
        }
        NetDataSource.getInstance(Utils.getContext()).loadlines(true, new NetDataSource.OnSaveCallback() {
            @Override
            public void onProgressing() {
                Log.d(TAG, "downloadCloudData onProgressing ");
            }

            @Override
            public void onError(String errorMessage) {
                Log.e(TAG, "downloadCloudData onError " + errorMessage);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "downloadCloudData onFinish ");
            }
        });

    }

    /**
     * ------------------------------------------------------------------------
     * 线路/台区 spinner
     * ------------------------------------------------------------------------
     */
    private PopWindowSpinner2 showLineRegionTypeSpinner;
    /**
     * Menu order sets the index in onSelected: 0 opens PowerLinesActivity with type 1, and 1 opens
     * it with type 2.
     */
    private final List<PopWindowSpinner2.MenuItem> showLineRegionTypeItems = new ArrayList<>();

    {
        showLineRegionTypeItems.add(new PopWindowSpinner2.MenuItem(R.drawable.ic_menu_line, "线路"));
        showLineRegionTypeItems.add(new PopWindowSpinner2.MenuItem(R.drawable.ic_menu_region, "台区"));
    }

    /**
     * ------------------------------------------------------------------------
     * 客户线路
     * ------------------------------------------------------------------------
     */
    private PopWindowSpinner2 showCustomerSpinnerTypeSpinner;
    /**
     * Index 0 opens PowerLinesActivity with type 3, the same screen btnDataCustomers opens
     * directly in high-customer mode; index 1 opens PowerCustomersActivity.
     */
    private final List<PopWindowSpinner2.MenuItem> showCustomerSpinnerTypeItems = new ArrayList<>();

    {
        showCustomerSpinnerTypeItems.add(new PopWindowSpinner2.MenuItem(R.drawable.ic_menu_high_user, "高压用户"));
        showCustomerSpinnerTypeItems.add(new PopWindowSpinner2.MenuItem(R.drawable.ic_menu_low_user, "低压用户"));
    }

    /**
     * The popup and its listener are built on first use and reused. The menu is set again on each
     * call, and the popup is anchored to btnDataLines only when not already showing, so repeated
     * taps do not open a second one.
     */
    void showLineRegionSpinner() {
        if (showLineRegionTypeSpinner == null) {
            showLineRegionTypeSpinner = new PopWindowSpinner2(this);
            showLineRegionTypeSpinner.setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER | Gravity.RIGHT);
            showLineRegionTypeSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            showLineRegionTypeSpinner.setOutSideDismiss(true);
            showLineRegionTypeSpinner.setBackPressEnable(true);

            showLineRegionTypeSpinner.setOnMenuSelectListener(new PopWindowSpinner2.OnMenuSelectListener() {
                @Override
                public void onSelected(int index) {
                    showLineRegionTypeSpinner.dismiss();
                    final Intent intent = new Intent(getContext(), PowerLinesActivity.class);
                    switch (index) {
                        case 0://线路
                            intent.putExtra("type", 1);
                            break;
                        case 1://台区
                            intent.putExtra("type", 2);
                            break;
                        default:
                            return;
                    }
                    startActivity(intent);

                }
            });
        }
        showLineRegionTypeSpinner.setMenu(showLineRegionTypeItems);
        if (!showLineRegionTypeSpinner.isShowing()) {
            showLineRegionTypeSpinner.showPopupWindow(btnDataLines);
        }
    }

    /**
     * Same lazy build and reuse for the customer menu, anchored to btnDataCustomers; an index
     * other than 0 or 1 only dismisses it.
     */
    void showCustomerSpinner() {
        if (showCustomerSpinnerTypeSpinner == null) {
            showCustomerSpinnerTypeSpinner = new PopWindowSpinner2(this);
            showCustomerSpinnerTypeSpinner.setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER | Gravity.RIGHT);
            showCustomerSpinnerTypeSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            showCustomerSpinnerTypeSpinner.setOutSideDismiss(true);
            showCustomerSpinnerTypeSpinner.setBackPressEnable(true);

            showCustomerSpinnerTypeSpinner.setOnMenuSelectListener(new PopWindowSpinner2.OnMenuSelectListener() {
                @Override
                public void onSelected(int index) {
                    showCustomerSpinnerTypeSpinner.dismiss();
                    if (index == 0) {// 选择高压客户
                        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
                        intent.putExtra("type", 3);// 高压客户
                        startActivity(intent);
                    } else if (index == 1) {// 选择低压客户
                        startActivity(new Intent(getContext(), PowerCustomersActivity.class));

                    }
                }
            });
        }
        showCustomerSpinnerTypeSpinner.setMenu(showCustomerSpinnerTypeItems);
        if (!showCustomerSpinnerTypeSpinner.isShowing()) {
            showCustomerSpinnerTypeSpinner.showPopupWindow(btnDataCustomers);
        }
    }
}
