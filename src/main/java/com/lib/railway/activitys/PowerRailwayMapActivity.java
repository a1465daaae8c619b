/*
 * Displays stored facility points and the network links between them on an osmdroid map, and lets
 * the user inspect, move, navigate to, share or add points and measure distances. onCreate builds
 * views, overlays and the tile source in that order. onStart recenters the map and reloads markers
 * and links from RailwayPowerDataSource, and onPause saves the camera for the next start. Loads
 * run on an RxJava io thread and pass each finished overlay to LocalHandler, which adds it to a
 * FolderOverlay on the main thread. The fields currentFocus, movingMarker and isShowDistance
 * decide whether taps inspect, move or measure.
 */
package com.lib.railway.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.lib.comm.contacts.Contacts;
import com.lib.comm.utils.SPUtil;
import com.lib.comm.utils.UIUtils;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.commui.nova.util.Utils;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapLableTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceCHFactory;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.MarkerIconManger;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.beans.PowerNode;
import com.lib.railway.overlays.MarkerTitleLocal;
import com.lib.railway.overlays.MyLocationOverlay;
import com.lib.railway.overlays.MyLocationProxyProvider;
import com.lib.railway.overlays.MyPolyLine;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLighthouse;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.power.water.WaterHouse;
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.power.water.WaterPool;
import com.lib.railway.power.water.WaterPump;
import com.lib.railway.power.water.WaterPumpConsole;
import com.lib.railway.power.water.WaterSourceWell;
import com.lib.railway.power.water.WaterTower;
import com.lib.railway.power.water.WaterValveWell;
import com.lib.railway.utils.ImageUtil;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.view.PolylineInfoWindow;
import com.lib.railway.view.PopupWindowSelectMapType;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.MapTileProviderBasic;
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
 * Implements the listener interfaces itself, so this one instance receives GPS updates from
 * HighvoltageSettings, follow-mode changes from MyLocationOverlay, the map's first layout, taps on
 * empty map, marker clicks and drags, and title-drawing queries from every MarkerTitleLocal
 * created here.
 */
public class PowerRailwayMapActivity extends BaseActivity implements MyLocationOverlay.onFollowStateChangeLister
        , HighvoltageSettings.OnLocationListener
        , MapView.OnFirstLayoutListener, MapEventsReceiver, Marker.OnMarkerClickListener, Marker.OnMarkerDragListener
        , MarkerTitleLocal.MarkerSettingProxy {

    /**
     * Status values read from KEY_STATUS; STATUS_LOOK_AT makes initMapViewCenter jump to the
     * look-at coordinates instead of restoring the saved camera.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOOK_AT = 1;

    /**
     * Mode values read once from KEY_MODE in onCreate. They pick which add panel
     * showFloatButtonBar opens, and MODE_SCAN hides the add button entirely; MODE_NORMAL and
     * MODE_SCAN open no panel.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SCAN = 1;
    public static final int MODE_POWER = 2;
    public static final int MODE_WATER = 3;
    public static final int MODE_HIGH_CUSTOMER = 4;

    /**
     * Request code that ties the map-type chooser launched by showSwitchMapTypePopwin to its
     * handling in onActivityResult.
     */
    private static final int REQUESTCODE_SWITCH_MAP = 1001;

    private int mode = MODE_NORMAL;

    public static final String KEY_MODE = "key_mode";
    public static final String KEY_STATUS = "key_status";
    public static final String KEY_LOOK_AT_LAT = "key_look_at_lat";
    public static final String KEY_LOOK_AT_LON = "key_look_at_lon";
    public static final String KEY_LOOK_AT_POINT_ID = "key_look_at_point_id";
    /**
     * SharedPreferences key holding the epoch-millisecond time at which the warning dialog was
     * last acknowledged.
     */
    public static final String key_warn = "key_warn";

    /**
     * Look-at target taken from the launching intent. Each value defaults to 0 when its extra is
     * absent, and lookAtPointId is also pushed to MarkerTitleLocal as a static value.
     */
    private int status = STATUS_NONE;
    private double lookAtLat = 0;
    private double lookAtLon = 0;
    private long lookAtPointId = 0;

    /**
     * Vertices tapped in ranging mode, in tap order; showRaning measures each new segment from the
     * last two entries.
     */
    private List<GeoPoint> linePoints = new ArrayList<>();
    private List<Marker> markerList = new ArrayList<>();
    private List<MarkerTitleLocal> distanceList = new ArrayList<>();

    MapViewFix mapView;
    // Layout top status bar
    View layoutStatusBarBack;//返回固定显示层
    TextView btnSearch;//搜索按钮
    TextView btnDataList;//首页的数据按钮
    TextView btnSwitchMapType;
    // Layout bottom tools_penal
    ConstraintLayout cl_tools_penal;
    LinearLayout clDistance;
    TextView txtDistanceMi;
    ImageButton btnCloseDistance;
    ImageButton btnZoomIn;
    ImageButton btnZoomOut;
    TextView btnFollowLocation;
    TextView btnVisiableList;
    ConstraintLayout btnDistance;

    ConstraintLayout btnDataRegion;
    ConstraintLayout btnDataLines;
    ConstraintLayout btnDataCustomers;
    ConstraintLayout btnDataHighCustomers;

    // float button
    View btn_add;
    /**
     * Add panels, one per editing mode: showFloatButtonBar opens the one for the current mode,
     * hideFloatButtonBar closes all three.
     */
    ConstraintLayout clFloatButtonPanel;
    ConstraintLayout clFloatButtonWater;

    ConstraintLayout clFloatButtonPanelHighCustomer;

    ConstraintLayout btnAddBracket;
    ConstraintLayout btnAddPole;
    ConstraintLayout btnAddChanger;
    ConstraintLayout btnAddBox;
    ConstraintLayout btnAddDistributor;
    ConstraintLayout btnAddBreakPoint;
    ConstraintLayout btnAddRingDistributor;
    ConstraintLayout btnAddSwitcher;
    ConstraintLayout btnAddSpan;
    ConstraintLayout btnAddLighthouse;
    ConstraintLayout btnAddLightBridge;

    ConstraintLayout btnAddWaterHouse;
    ConstraintLayout btnAddWaterPumpConsole;
    ConstraintLayout btnAddWaterPump;
    ConstraintLayout btnAddWaterPool;
    ConstraintLayout btnAddWaterSourceWell;
    ConstraintLayout btnAddWaterTower;
    ConstraintLayout btnAddWaterDisinfectDevice;
    ConstraintLayout btnAddWaterValveWell;
    ConstraintLayout btnAddWaterMeterWell;
    ConstraintLayout btnAddWaterBreakPoint;
    ConstraintLayout btnAddWaterFireHydrant;
    ConstraintLayout btnAddWaterCarHydrant;

    ConstraintLayout btnAddHighCustomerPoint;
    ConstraintLayout btnAddHighCustomerStation;
    
    TextView tvLocation;
    TextView tv_accuracy;
    TextView tvSatellites;
    TextView tvGpsStatus;
    TextView cbxShowTitle;

    /**
     * Folder layers are added to the map in this order, so lines draw beneath point markers,
     * markers beneath link-length labels, and the ranging layer above them all.
     * distanceOverlayManager is detached from the map while showMarkerTitle is false.
     */
    FolderOverlay lineOverlayManager;
    FolderOverlay markerOverlayManager;
    FolderOverlay distanceOverlayManager;
    FolderOverlay rangingOverlayManager;
    LinearLayout ll_pop_marker_info;
    ImageView btnPopPre;
    ImageView btnPopNext;
    ImageView ivPopPhoto;
    TextView tvPopName;
    TextView tvPopDistance;
    TextView tvPopLocation;
    Button btnPopDetail;
    Button btnPopNavi;
    Button btnPopShare;
    Button btnPopMove;
    LinearLayout ll_move_finish_bar;
    View btn_move_cancel;
    View btn_move_finish;
    /**
     * Marker whose details fill the bottom popup, or null when the popup is hidden; the pre/next,
     * detail, navigate, share and move actions all act on it.
     */
    Marker currentFocus;
    /**
     * Non-null only while a move is in progress. It then blocks marker clicks and empty-map taps,
     * and the touch hook in initMapViewOverlay keeps the marker pinned to the map center.
     */
    Marker movingMarker;

    private MyLocationOverlay myLocationOverlay;
    private MyLocationProxyProvider myLocationProxyProvider;
    /**
     * Created in onCreate on the main thread, so its messages run on the main looper, where
     * overlays are changed and the map invalidated.
     */
    LocalHandler localHandler;
    /**
     * Current base tile source; switchMapTileSource compares names against it to skip a switch to
     * the same source.
     */
    BaseTileSource tileSource;

    private PopupWindowSelectMapType switchMapTypePopwindow;

    /**
     * True while ranging is on; single taps on the map then add vertices through showRaning.
     */
    private boolean isShowDistance;

    private MyPolyLine rangingPolyLine;
    /**
     * Running total in meters of all ranging segments; reset to 0 whenever ranging is turned off.
     */
    private double rangingDis;

    public static String KEY_SHOW_MARKER_TITLE = "key_show_marker_title";
    /**
     * Holds the saved KEY_SHOW_MARKER_TITLE preference once findPopMarkerInfoView has run.
     * drawTitle hands it to every MarkerTitleLocal, and it decides whether the link-length layer
     * is attached to the map.
     */
    private boolean showMarkerTitle = false;

    /**
     * Built lazily by getPolyLineInfoWindow and reused afterwards.
     */
    PolylineInfoWindow infoWindow = null;

    /**
     * True when the launching intent asked to look at a specific location.
     */
    boolean isLookAtStatus() {
        return status == STATUS_LOOK_AT;
    }

    /**
     * Reads the look-at extras from an intent. Called from both onCreate and onNewIntent, but mode
     * is read only in onCreate, so a later intent cannot change the mode.
     */
    private void initInputIntent(Intent intent) {
        status = intent.getIntExtra(KEY_STATUS, STATUS_NONE);
        lookAtLat = intent.getDoubleExtra(KEY_LOOK_AT_LAT, 0.0);
        lookAtLon = intent.getDoubleExtra(KEY_LOOK_AT_LON, 0.0);
        lookAtPointId = intent.getLongExtra(KEY_LOOK_AT_POINT_ID, 0);
        // Static setter, so the id applies to every MarkerTitleLocal, including markers already on
        // the map.
        MarkerTitleLocal.setLookAtPointId(lookAtPointId);
    }

    /**
     * Both GPS callbacks from HighvoltageSettings just redraw the status bar, which also forwards
     * the newest location to the location overlay.
     */
    @Override
    public void onLocationUpdate() {
        freshGpsStatusBar();
    }

    @Override
    public void onGPSStateChanged() {
        freshGpsStatusBar();
    }

    /**
     * Called by MyLocationOverlay when follow mode toggles; swaps the follow button's top icon and
     * caption to match the new state.
     */
    @Override
    public void onFollowStateChanged(boolean followLocationEnabled) {
        int res;
        String value;

        if (followLocationEnabled) {
            res = R.drawable.x_ic_location_mode_following;
            value = "跟随";
        } else {
            res = R.drawable.x_ic_location;
            value = "定位";
        }
        Drawable drawable = getContext().getResources().getDrawable(res);
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set from
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnFollowLocation.setCompoundDrawables(null, drawable, null, null);
        btnFollowLocation.setText(value);
    }

    /**
     * Registered only by initMapViewCenter when no usable saved center exists. Zooming to a
     * bounding box needs the view's measured size, so it waits until the first layout.
     */
    @Override
    public void onFirstLayout(View v, int left, int top, int right, int bottom) {
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
    }

    /**
     * Handles a tap on empty map, passed in from MapEventsOverlay: it closes the marker popup
     * unless a move is in progress, in which case the popup stays hidden and currentFocus is kept.
     * Returning false lets other overlays see the tap too.
     */
    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        if (movingMarker != null) {
            return false;
        }
        hideMarkerInfo();
        return false;
    }

    /**
     * Long presses are not handled; returning false leaves them to other overlays.
     */
    @Override
    public boolean longPressHelper(GeoPoint p) {
        return false;
    }

    /**
     * Answers the MarkerSettingProxy query. Every MarkerTitleLocal made in this class gets this
     * activity as its proxy, so all of them follow the show-title toggle.
     */
    @Override
    public boolean drawTitle() {
        return showMarkerTitle;
    }

    /**
     * Receives overlays built on the io thread and adds them to the map's folder layers on the
     * main thread, invalidating the map so they draw.
     */
    class LocalHandler extends Handler {

        /**
         * Message kinds: a point marker or length label, a LinePointAccept line, and a ready-built
         * network polyline.
         */
        public static final int MSG_SHOW_MARKER = 10;
        public static final int MSG_SHOW_LINE = 11;
        public static final int MSG_SHOW_MARKER_NETWORK = 12;

        @Override
        public void handleMessage(Message msg) {
            PowerRailwayMapActivity activity = PowerRailwayMapActivity.this;
            switch (msg.what) {
                // arg1 0 means a point marker for markerOverlayManager; any other value means a
                // link-length label for distanceOverlayManager, which showDistance sends with 1.
                case MSG_SHOW_MARKER:
                    try {
                        MarkerTitleLocal marker = (MarkerTitleLocal) msg.obj;
                        if (msg.arg1 == 0) {
                            activity.markerOverlayManager.add(marker);
                        } else {
                            activity.distanceOverlayManager.add(marker);
                            // Every label re-checks the toggle. The folder is attached once, with
                            // contains guarding against a second copy, or detached when titles are
                            // off, so labels still load while hidden.
                            if (activity.showMarkerTitle) {
                                if (!activity.mapView.getOverlayManager().contains(activity.distanceOverlayManager)) {
                                    activity.mapView.getOverlayManager().add(activity.distanceOverlayManager);
                                }
                            } else {
                                activity.mapView.getOverlayManager().remove(activity.distanceOverlayManager);
                            }
                        }
                        activity.mapView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Builds a polyline from a LinePointAccept. The width is at least 1 dp, and an
                // empty color falls back to #78F443; a width of 3 on a 2.0-density screen gives a
                // 6 px stroke.
                case MSG_SHOW_LINE:
                    LinePointAccept linePoints = (LinePointAccept) msg.obj;
                    Polyline polyline = new Polyline();
                    polyline.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(1, linePoints.getLineWidth()), activity.getResources().getDisplayMetrics()));
                    polyline.getOutlinePaint().setColor(Color.parseColor(TextUtils.isEmpty(linePoints.getLineColor()) ? "#78F443" : linePoints.getLineColor()));
                    polyline.setPoints(linePoints.getPoints());
                    activity.lineOverlayManager.add(polyline);
                    activity.mapView.invalidate();
                    break;
                // Takes a polyline already built by initMarkerNetworkData and adds it to the line
                // layer.
                case MSG_SHOW_MARKER_NETWORK:
                    try {
                        Polyline line = (Polyline) msg.obj;
                        activity.lineOverlayManager.add(line);
                        activity.mapView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Shows a non-cancelable notice at most once per hour, with 1L*60*60*1000 = 3,600,000 ms. The
     * time is stored only when the button is pressed. A stored time 30 minutes old shows nothing,
     * and a stored 0 always passes the check.
     */
    private void showWarnDialog() {
        long now = System.currentTimeMillis();
        long spVal = SPUtil.getLongValue(getContext(), key_warn, 0);
        if (now - spVal > 1L * 60 * 60 * 1000) {
            new AlertDialog.Builder(PowerRailwayMapActivity.this)
                    .setCancelable(false)
                    .setTitle("请注意")
                    .setMessage("内测期间仅做验证测试，数据将不做保留！！！")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SPUtil.saveLong(getContext(), key_warn, System.currentTimeMillis());
                        }
                    }).show();
        }
    }

    /**
     * Order matters here. Mode and look-at extras are read first, and the handler exists before
     * onStart's loads can post to it. Views are bound before listeners are attached to them, and
     * overlays are added before the tile source because switchMapTileSource inspects overlay index
     * 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(KEY_MODE, MODE_NORMAL);
        initInputIntent(getIntent());

        setContentView(R.layout.railway_activity_power_map);
        localHandler = new LocalHandler();
        // findView must run before initView, which attaches listeners to these views;
        // findPopMarkerInfoView also restores showMarkerTitle.
        findView();
        findPopMarkerInfoView();
        initNavigation();
        initView();

        initMapView();
        initMapViewOverlay();
        initMapViewTileSource();
    }

    /**
     * A new intent for this instance only updates the look-at data and recenters; this method does
     * not reload markers.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initInputIntent(intent);
        initMapViewCenter();
    }

    /**
     * Runs on every return to the foreground. It registers for GPS callbacks, restores or sets the
     * camera, and reloads markers and network links from the database, so edits made in other
     * screens appear.
     */
    @Override
    protected void onStart() {
        super.onStart();
        HighvoltageSettings.getInstance().addStatusListener(this);
        initMapViewCenter();
        initMarker();
        initMarkerNetworkData();
        freshGpsStatusBar();
    }

    /**
     * Saves zoom, center and tile source so the next initMapViewCenter can restore them, and hides
     * the popup, which clears currentFocus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveMapViewZoomCenter();
        hideMarkerInfo();
    }

    /**
     * Unregisters the listener added in onStart, so GPS callbacks stop while the activity is not
     * visible.
     */
    @Override
    protected void onStop() {
        HighvoltageSettings.getInstance().removeStatusListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.removeAllViews();
        super.onDestroy();
    }

    /**
     * Binds the status bar, data buttons, map tools and the power add panel; the water and
     * high-customer views are bound in initWaterView and initHighCustomerView.
     */
    private void findView() {
        mapView = findViewById(R.id.mapView);
        layoutStatusBarBack = findViewById(R.id.btn_return);
        btnSwitchMapType = findViewById(R.id.btn_switch_map_type);
        btnDataList = findViewById(R.id.btn_data_list);
        btnSearch = findViewById(R.id.btn_search);
        btnDataRegion = findViewById(R.id.btn_data_region);
        btnDataLines = findViewById(R.id.btn_data_lines);
        btnDataCustomers = findViewById(R.id.btn_data_customers);
        btnDataHighCustomers = findViewById(R.id.btn_data_high_customers);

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
        btnAddBox = findViewById(R.id.btn_add_box);
        btnAddPole = findViewById(R.id.btn_add_pole);
        btnAddChanger = findViewById(R.id.btn_add_changer);
        btnAddDistributor = findViewById(R.id.btn_add_distributor);
        btnAddBreakPoint = findViewById(R.id.btn_add_break_point);
        btnAddSwitcher = findViewById(R.id.btn_add_switcher);
        btnAddRingDistributor = findViewById(R.id.btn_add_ring_distributor);
        btnAddBracket = findViewById(R.id.btn_add_bracket);
        btnAddSpan = findViewById(R.id.btn_add_span);
        btnAddLighthouse = findViewById(R.id.btn_add_lighthouse);
        btnAddLightBridge = findViewById(R.id.btn_add_lightBridge);
        clFloatButtonPanel = findViewById(R.id.cl_float_button_panel);
        cbxShowTitle = findViewById(R.id.cbx_show_name);

        clDistance = findViewById(R.id.cl_distance);
        btnCloseDistance = findViewById(R.id.btnCloseDistance);
        txtDistanceMi = findViewById(R.id.txtDistanceMi);

        btnDistance = findViewById(R.id.btn_distance);
    }

    /**
     * Binds the marker popup and the move bar and wires their buttons; every popup action reads
     * currentFocus at click time.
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

        // Steps to the previous marker in load order, wrapping around: with 5 markers, index 0
        // goes to 4. If currentFocus is no longer in the layer, for example after a reload cleared
        // it, indexOf gives -1 and nothing happens.
        btnPopPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index == -1) {
                        return;
                    }
                    int preIndex = index - 1;
                    if (preIndex < 0) {
                        preIndex = markerOverlayManager.getItems().size() - 1;
                    }
                    showMarkerInfo((Marker) markerOverlayManager.getItems().get(preIndex));
                } catch (Exception e) {
                }
            }
        });

        // Mirror of the previous button: with 5 markers, index 4 wraps to 0.
        btnPopNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index == -1) {
                        return;
                    }
                    int nextIndex = index + 1;
                    if (nextIndex >= markerOverlayManager.getItems().size()) {
                        nextIndex = 0;
                    }
                    showMarkerInfo((Marker) markerOverlayManager.getItems().get(nextIndex));
                } catch (Exception e) {
                }
            }
        });

        ivPopPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens the editor for the focused point and passes its id as the "id" extra. The editor
        // class is chosen by the point's type code, and a type with no branch opens nothing. A
        // null focus or a related object that is not a PowerNode throws, and the exception is only
        // logged.
        btnPopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PowerPoint point = ((PowerNode) currentFocus.getRelatedObject()).getPoint();
                    Intent intent = new Intent();
                    intent.putExtra("id", point.getId());
                    if (point.getType() == 8) {
                        intent.setClass(getContext(), PowerAddBoxActivity.class);
                        startActivity(intent);
                    }
                    if (point.getType() == 1) {
                        intent.setClass(getContext(), PowerAddChangerActivity.class);
                        startActivity(intent);
                    }
                    if (point.getType() == 3) {
                        intent.setClass(getContext(), PowerAddPoleActivity.class);
                        startActivity(intent);
                    }
                    if (point.getType() == 4) {
                        intent.setClass(getContext(), PowerAddDistributorActivity.class);
                        startActivity(intent);
                    }
                    if (point.getType() == 7) {
                        intent.setClass(getContext(), PowerAddBreakPointActivity.class);
                        startActivity(intent);
                    }
                    if (point.getType() == 5) {
                        intent.setClass(getContext(), PowerAddRingDistributorActivity.class);
                        startActivity(intent);
                    }
                    if (point.getType() == 6) {
                        intent.setClass(getContext(), PowerAddSwitcherActivity.class);
                        startActivity(intent);
                    }
                    if (point.getType() == 9) {
                        intent.setClass(getContext(), PowerAddBracketActivity.class);
                        startActivity(intent);
                    }

                    if (point.getType() == 10) {
                        intent.setClass(getContext(), PowerAddHighCustomerPointActivity.class);
                        startActivity(intent);
                    }

                    if (point.getType() == 11) {
                        intent.setClass(getContext(), PowerAddHighCustomerStationActivity.class);
                        startActivity(intent);
                    }

                    if (point.getType() == 20) {
                        intent.setClass(getContext(), PowerAddSpanActivity.class);
                        startActivity(intent);
                    }
                    if (point.getType() == 21) {
                        intent.setClass(getContext(), PowerAddLighthouseActivity.class);
                        startActivity(intent);
                    }
                    // From type 22 on the branches are chained with else, while the earlier ones
                    // stand alone; each type code matches exactly one branch, so at most one
                    // editor starts.
                    if (point.getType() == 22) {
                        intent.setClass(getContext(), PowerAddLightBridgeActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 30) {
                        intent.setClass(getContext(), WaterAddHouseActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 32) {
                        intent.setClass(getContext(), WaterAddPumpActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 31) {
                        intent.setClass(getContext(), WaterAddPumpConsoleActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 33) {
                        intent.setClass(getContext(), WaterAddPoolActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 34) {
                        intent.setClass(getContext(), WaterAddSourceWellActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 35) {
                        intent.setClass(getContext(), WaterAddTowerActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 39) {
                        intent.setClass(getContext(), WaterAddDisinfectionActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 36) {
                        intent.setClass(getContext(), WaterAddValveWellActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 37) {
                        intent.setClass(getContext(), WaterAddMeterWellActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 38) {
                        intent.setClass(getContext(), WaterAddBreakPointActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 41) {
                        intent.setClass(getContext(), WaterAddCarHydrantActivity.class);
                        startActivity(intent);
                    } else if (point.getType() == 40) {
                        intent.setClass(getContext(), WaterAddFireHydrantActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Enters move mode for the focused marker.
        btnPopMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMove();
            }
        });

        // Offers two navigation choices. The chosen index, 0 or 1, is passed to
        // HighvoltageSettings.startNavi together with the point's stored latitude, longitude and
        // altitude.
        btnPopNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final PowerPoint point = ((PowerNode) currentFocus.getRelatedObject()).getPoint();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                    builder.setTitle("请选择导航方式");
                    String[] items = {"百度导航", "高德导航"};
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HighvoltageSettings.getInstance().startNavi(PowerRailwayMapActivity.this, which, point.getLat(), point.getLon(), point.getAlt());
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    android.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Shares the focused node's name and coordinates through HighvoltageSettings.
        btnPopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PowerNode node = (PowerNode) currentFocus.getRelatedObject();
                    String label = node.getName();
                    HighvoltageSettings.getInstance().sharePoint(PowerRailwayMapActivity.this, label, node.getLat(), node.getLon(), node.getAlt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Title toggle, on by default. The saved value sets the checkbox state; each click flips
        // it, saves it, then attaches or detaches the link-length layer before redrawing.
        showMarkerTitle = SPUtil.getBooleanValue(getContext(), KEY_SHOW_MARKER_TITLE, true);
        cbxShowTitle.setSelected(showMarkerTitle);
        cbxShowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMarkerTitle = !cbxShowTitle.isSelected();
                cbxShowTitle.setSelected(showMarkerTitle);
                SPUtil.saveBoolean(getContext(), KEY_SHOW_MARKER_TITLE, showMarkerTitle);
                if (showMarkerTitle) {
                    mapView.getOverlayManager().add(distanceOverlayManager);
                } else {
                    mapView.getOverlayManager().remove(distanceOverlayManager);
                }
                mapView.invalidate();
            }
        });
    }

    /**
     * Opens only the panel that matches the mode; MODE_NORMAL and MODE_SCAN open none.
     */
    void showFloatButtonBar() {
        if (mode == MODE_POWER) {
            clFloatButtonPanel.setVisibility(View.VISIBLE);
        } else if (mode == MODE_WATER) {
            clFloatButtonWater.setVisibility(View.VISIBLE);
        } else if (mode == MODE_HIGH_CUSTOMER) {
            clFloatButtonPanelHighCustomer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all three panels whatever the mode, so the button of any panel can call it.
     */
    void hideFloatButtonBar() {
        clFloatButtonPanel.setVisibility(View.GONE);
        clFloatButtonWater.setVisibility(View.GONE);
        clFloatButtonPanelHighCustomer.setVisibility(View.GONE);
    }

    /**
     * Refreshes the status bar from HighvoltageSettings and feeds the same location into
     * myLocationProxyProvider, which is how the location overlay moves. Latitude and longitude go
     * through String.valueOf to keep every digit, while altitude and accuracy use two decimals, so
     * an accuracy of 3.456 shows as 3.46 with the meter suffix.
     */
    private void freshGpsStatusBar() {
        Location loc = HighvoltageSettings.getInstance().getLocation();
        if (loc != null) {
            myLocationProxyProvider.onLocationChanged(loc);
            tvLocation.setText(String.format(Locale.ROOT, "%s°,%s°,%.2f", String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude()), loc.getAltitude()));
            tv_accuracy.setText(String.format(Locale.ROOT, "%.2f米", loc.getAccuracy()));
        } else {
            tvLocation.setText("----");
            tv_accuracy.setText("--");
        }

        // The satellite count is shown only once a fix is reported; until then dashes are shown.
        if (HighvoltageSettings.getInstance().isFixed()) {
            tvGpsStatus.setTextColor(Color.GREEN);
            tvGpsStatus.setText("GPS卫星已连接");
            tvSatellites.setText(String.format(Locale.ROOT, "%d", HighvoltageSettings.getInstance().getSatellites()));
        } else {
            tvGpsStatus.setTextColor(Color.RED);
            tvGpsStatus.setText("等待连接GPS卫星...");
            tvSatellites.setText("--");
        }
    }

    /**
     * Hides the tools and popup, shows the move bar, and animates the map to the marker. This
     * makes the map center match the marker before the touch hook starts pinning the marker to the
     * center.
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
     * Puts the marker back at the position still stored in its PowerPoint, which only finishMove
     * overwrites. It then clears movingMarker and reopens the popup for the same marker.
     */
    private void cancelMove() {
        try {
            cl_tools_penal.setVisibility(View.VISIBLE);
            ll_pop_marker_info.setVisibility(View.VISIBLE);
            ll_move_finish_bar.setVisibility(View.GONE);
            PowerPoint point = ((PowerNode) movingMarker.getRelatedObject()).getPoint();
            GeoPoint geoPoint = new GeoPoint(point.getLat(), point.getLon());
            movingMarker.setPosition(geoPoint);
            mapView.getController().animateTo(movingMarker.getPosition());
            movingMarker = null;
            showMarkerInfo(currentFocus);
        } catch (Exception e) {
        }
    }

    /**
     * Commits a move. The marker's position is copied into the PowerPoint, which is stamped with
     * the current time and saved; the linked entity gets the same timestamp and is saved too. An
     * entity of a class not listed below still has its point saved. Network links are then
     * reloaded so the lines and length labels follow; point markers are not reloaded because the
     * marker already sits at the new spot.
     */
    private void finishMove() {
        cl_tools_penal.setVisibility(View.VISIBLE);
        ll_pop_marker_info.setVisibility(View.VISIBLE);
        ll_move_finish_bar.setVisibility(View.GONE);
        try {
            PowerNode node = (PowerNode) movingMarker.getRelatedObject();
            PowerPoint powerPoint = node.getPoint();
            GeoPoint geoPoint = movingMarker.getPosition();
            powerPoint.setLat(geoPoint.getLatitude());
            powerPoint.setLon(geoPoint.getLongitude());
            long nowTime = System.currentTimeMillis();
            powerPoint.setLocalTime(nowTime);
            RailwayPowerDataSource.getInstance(getContext()).save(powerPoint);
            // Each branch casts node.getValue() to one entity class, stamps it with the shared
            // time and saves it; the first matching class wins.
            if (node.getValue() instanceof PowerBox) {
                PowerBox box = (PowerBox) node.getValue();
                box.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(box);
            } else if (node.getValue() instanceof PowerChanger) {
                PowerChanger changer = (PowerChanger) node.getValue();
                changer.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(changer);
            } else if (node.getValue() instanceof PowerPole) {
                PowerPole powerPole = (PowerPole) node.getValue();
                powerPole.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(powerPole);
            } else if (node.getValue() instanceof PowerDistributor) {
                PowerDistributor distributor = (PowerDistributor) node.getValue();
                distributor.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(distributor);
            } else if (node.getValue() instanceof PowerBreakPoint) {
                PowerBreakPoint breakPoint = (PowerBreakPoint) node.getValue();
                breakPoint.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(breakPoint);
            } else if (node.getValue() instanceof PowerRingDistributor) {
                PowerRingDistributor distributor = (PowerRingDistributor) node.getValue();
                distributor.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(distributor);
            } else if (node.getValue() instanceof PowerSwitcher) {
                PowerSwitcher powerSwitcher = (PowerSwitcher) node.getValue();
                powerSwitcher.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(powerSwitcher);
            } else if (node.getValue() instanceof PowerSpan) {
                PowerSpan span = (PowerSpan) node.getValue();
                span.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(span);
            } else if (node.getValue() instanceof PowerLightBridge) {
                PowerLightBridge lightBridge = (PowerLightBridge) node.getValue();
                lightBridge.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(lightBridge);
            } else if (node.getValue() instanceof PowerLighthouse) {
                PowerLighthouse lighthouse = (PowerLighthouse) node.getValue();
                lighthouse.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(lighthouse);
            } else if (node.getValue() instanceof WaterHouse) {
                WaterHouse house = (WaterHouse) node.getValue();
                house.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(house);
            } else if (node.getValue() instanceof WaterPump) {
                WaterPump pump = (WaterPump) node.getValue();
                pump.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(pump);
            } else if (node.getValue() instanceof WaterPumpConsole) {
                WaterPumpConsole console = (WaterPumpConsole) node.getValue();
                console.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(console);
            } else if (node.getValue() instanceof WaterPool) {
                WaterPool pool = (WaterPool) node.getValue();
                pool.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(pool);
            } else if (node.getValue() instanceof WaterSourceWell) {
                WaterSourceWell sourceWell = (WaterSourceWell) node.getValue();
                sourceWell.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(sourceWell);
            } else if (node.getValue() instanceof WaterTower) {
                WaterTower tower = (WaterTower) node.getValue();
                tower.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(tower);
            } else if (node.getValue() instanceof WaterDisinfectionDevice) {
                WaterDisinfectionDevice device = (WaterDisinfectionDevice) node.getValue();
                device.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(device);
            } else if (node.getValue() instanceof WaterValveWell) {
                WaterValveWell valveWell = (WaterValveWell) node.getValue();
                valveWell.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(valveWell);
            } else if (node.getValue() instanceof WaterMeterWell) {
                WaterMeterWell meterWell = (WaterMeterWell) node.getValue();
                meterWell.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(meterWell);
            } else if (node.getValue() instanceof WaterBreakPoint) {
                WaterBreakPoint breakPoint = (WaterBreakPoint) node.getValue();
                breakPoint.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(breakPoint);
            } else if (node.getValue() instanceof WaterCarHydrant) {
                WaterCarHydrant carHydrant = (WaterCarHydrant) node.getValue();
                carHydrant.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(carHydrant);
            } else if (node.getValue() instanceof WaterFireHydrant) {
                WaterFireHydrant fireHydrant = (WaterFireHydrant) node.getValue();
                fireHydrant.setLocalTime(nowTime);
                RailwayPowerDataSource.getInstance(getContext()).save(fireHydrant);
            }
            movingMarker = null;
            showMarkerInfo(currentFocus);
            initMarkerNetworkData();
        } catch (Exception e) {
        }
    }

    /**
     * Binds the water and high-customer panels first, sets the add button's visibility from the
     * mode, then wires the data, search, ranging, add, zoom, follow, back and map-type buttons.
     */
    private void initView() {
        initWaterView();
        initHighCustomerView();
        if (mode != MODE_SCAN) {
            btn_add.setVisibility(View.VISIBLE);
            HighvoltageSettings.getInstance().isGPSPersonalApp();
        } else {
            btn_add.setVisibility(View.GONE);
            HighvoltageSettings.getInstance().isGPSPersonalApp();
        }

        // The three PowerLinesActivity buttons differ only in the "type" extra: 2 here, 1 for
        // lines and 3 for high customers.
        btnDataRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerLinesActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        btnDataLines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerLinesActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        btnDataCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PowerCustomersActivity.class));
            }
        });

        btnDataHighCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PowerLinesActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PowerSearchActivity.class));
                overridePendingTransition(R.anim.activity_a_fade_in_fast, R.anim.activity_a_fade_out_fast);
            }
        });

        // Both list buttons open PowerDatasActivity; the "KEY_MODE" extra is 0 here and 2 for the
        // visible-list button.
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

        // Toggles ranging. Turning it on creates a fresh semi-transparent blue line, 2.5 dp wide,
        // in the ranging layer. Turning it off clears the vertices, the total and every ranging
        // overlay, so only one ranging line exists at a time.
        btnDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowDistance) {
                    isShowDistance = false;
                    clDistance.setVisibility(View.GONE);
                    rangingDis = 0;

                    linePoints.clear();
                    markerList.clear();
                    distanceList.clear();
                    rangingOverlayManager.getItems().clear();
                    mapView.invalidate();
                } else {
                    isShowDistance = true;
                    clDistance.setVisibility(View.VISIBLE);

                    rangingPolyLine = new MyPolyLine();
                    rangingPolyLine.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, getResources().getDisplayMetrics()));
                    rangingPolyLine.getOutlinePaint().setColor(0xAA0000FF);
                    rangingOverlayManager.add(rangingPolyLine);
                }
            }
        });

        // Performs the same reset as turning ranging off through btnDistance.
        btnCloseDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowDistance = false;
                clDistance.setVisibility(View.GONE);
                rangingDis = 0;

                linePoints.clear();
                markerList.clear();
                distanceList.clear();
                rangingOverlayManager.getItems().clear();
                mapView.invalidate();
            }
        });

        // Touches on the panel backdrop that its buttons do not take close every panel; they are
        // consumed so they do not reach the map below.
        clFloatButtonPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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

        // Each add button hides the panels and starts its editor with the overlay's last location
        // as the lat, lon, alt and accuracy extras. Without a location it only shows a waiting
        // toast. satelliteCount is 0 for every add button except the box.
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

        btnAddBox.setOnClickListener(new View.OnClickListener() {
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
                    // Only the box editor receives the live satellite count from
                    // HighvoltageSettings.
                    intent.putExtra("satelliteCount", HighvoltageSettings.getInstance().getSatellites());
                    intent.setClass(getActivity(), PowerAddBoxActivity.class);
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

        btnAddSpan.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), PowerAddSpanActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddLighthouse.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), PowerAddLighthouseActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddLightBridge.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), PowerAddLightBridgeActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Zoom buttons step the map controller one level out or in.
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

        // Toggles follow mode. When enabling it, the map zooms to at least level 16 (zoom 12
        // becomes 16, zoom 18 stays) and centers on the last location if there is one. Without a
        // location it still zooms and only logs.
        btnFollowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myLocationOverlay.isFollowLocationEnabled()) {
                    myLocationOverlay.disableFollowLocation();
                } else {
                    myLocationOverlay.enableFollowLocation();

                    Location l = myLocationOverlay.getLocation();
                    if (l != null) {
                        if (mapView.getZoomLevelDouble() < 16.0) {
                            mapView.getController().setZoom(16.0);
                        }
                        mapView.getController().setCenter(new GeoPoint(l.getLatitude(), l.getLongitude()));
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

        // The back control finishes the activity; onPause then saves the camera.
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Opens the map-type chooser; the chosen type comes back through onActivityResult.
        btnSwitchMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSwitchMapTypePopwin();
            }
        });
    }

    /**
     * Binds the water add panel and its buttons. Each button works like the power add buttons and
     * always sends satelliteCount 0.
     */
    private void initWaterView() {
        btnAddWaterHouse = findViewById(R.id.btn_add_water_house);
        btnAddWaterPumpConsole = findViewById(R.id.btn_add_water_pump_console);
        btnAddWaterPump = findViewById(R.id.btn_add_water_pump);
        btnAddWaterPool = findViewById(R.id.btn_add_water_pool);
        btnAddWaterSourceWell = findViewById(R.id.btn_add_water_source_well);
        btnAddWaterTower = findViewById(R.id.btn_add_water_tower);
        btnAddWaterValveWell = findViewById(R.id.btn_add_water_valve_well);
        btnAddWaterMeterWell = findViewById(R.id.btn_add_water_meter_well);
        btnAddWaterBreakPoint = findViewById(R.id.btn_add_water_break_point);
        btnAddWaterDisinfectDevice = findViewById(R.id.btn_add_water_disinfect_device);
        btnAddWaterFireHydrant = findViewById(R.id.btn_add_water_fire_hydrant);
        btnAddWaterCarHydrant = findViewById(R.id.btn_add_water_car_hydrant);
        clFloatButtonWater = findViewById(R.id.cl_float_button_water);
        // Backdrop touches close the panels, as on the power panel.
        clFloatButtonWater.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideFloatButtonBar();
                return true;
            }
        });

        btnAddWaterHouse.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddHouseActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterPumpConsole.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddPumpConsoleActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterPump.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddPumpActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterPool.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddPoolActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterSourceWell.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddSourceWellActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterTower.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddTowerActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterValveWell.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddValveWellActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterMeterWell.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddMeterWellActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterBreakPoint.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddBreakPointActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterDisinfectDevice.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddDisinfectionActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterFireHydrant.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddFireHydrantActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnAddWaterCarHydrant.setOnClickListener(new View.OnClickListener() {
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
                    intent.setClass(getActivity(), WaterAddCarHydrantActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "正在定位中...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds the high-customer add panel; its two buttons follow the same location-required launch
     * as the other add buttons.
     */
    private void initHighCustomerView() {
        btnAddHighCustomerPoint = findViewById(R.id.btn_add_high_customer_point);
        btnAddHighCustomerStation = findViewById(R.id.btn_add_high_customer_station);
        clFloatButtonPanelHighCustomer = findViewById(R.id.cl_float_button_panel_high_customer);
        clFloatButtonPanelHighCustomer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideFloatButtonBar();
                return true;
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
    }

    /**
     * Configures rendering: software layering, tiles scaled to screen density with factor 0.55,
     * downloads allowed and multi-touch zoom. The built-in zoom buttons are hidden because
     * btnZoomIn and btnZoomOut drive the controller.
     */
    private void initMapView() {
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mapView.setTilesScaledToDpi(true);
        mapView.setTilesScaleFactor(0.55f);
        mapView.setUseDataConnection(true);

        mapView.setDrawingCacheEnabled(false);
        mapView.setMultiTouchControls(true);
        mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);//虚拟+-按钮
    }

    /**
     * Adds the overlays in draw order: a tap-and-touch hook, the empty-map event receiver, the
     * line, marker, link-length and ranging folders, and the location overlay last so it draws on
     * top.
     */
    private void initMapViewOverlay() {
        mapView.getOverlayManager().add(new Overlay() {
            // In ranging mode a single tap becomes a vertex; its pixel position is turned into
            // coordinates through the current projection. The tap is then passed on to the base
            // behavior.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e, MapView mapView) {
                if (isShowDistance) {
                    GeoPoint p = (GeoPoint) mapView.getProjection().fromPixels((int) e.getX(), (int) e.getY());
                    showRaning(p);
                }
                return super.onSingleTapConfirmed(e, mapView);
            }

            // While a move is in progress, every drag step sets the marker to the new map center,
            // so the user pans the map under a fixed marker. The event is not consumed, so the map
            // still scrolls.
            @Override
            public boolean onTouchEvent(MotionEvent event, MapView mapView) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (movingMarker != null) {
                        movingMarker.setPosition((GeoPoint) mapView.getMapCenter());
                    }
                }
                return super.onTouchEvent(event, mapView);
            }
        });

        // Sends taps that no marker takes to singleTapConfirmedHelper and longPressHelper.
        MapEventsOverlay overlay = new MapEventsOverlay(this);
        mapView.getOverlayManager().add(overlay);

        lineOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(lineOverlayManager);
        markerOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(markerOverlayManager);
        distanceOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(distanceOverlayManager);

        rangingOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(rangingOverlayManager);

        // freshGpsStatusBar feeds this proxy provider, and the location overlay reads its
        // positions from it; both icon states use the same drawable.
        myLocationProxyProvider = new MyLocationProxyProvider(this);
        Drawable drawableLocate0 = getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2);
        Drawable drawableLocate1 = getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2);
        myLocationOverlay = new MyLocationOverlay(myLocationProxyProvider, mapView, drawableLocate0, drawableLocate1);
        myLocationOverlay.setOnFollowStateChangeLister(this);
        mapView.getOverlayManager().add(myLocationOverlay);
        // Follow mode starts on; initMapViewCenter turns it off in look-at status so the map stays
        // on the target.
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.enableFollowLocation();
        myLocationOverlay.enableCompass();
    }

    /**
     * Restores the saved tile source name, falling back to "TiandiSatellite".
     */
    private void initMapViewTileSource() {
        switchMapTileSource(Contacts.getMapViewTileSource(this, "TiandiSatellite"));
    }

    /**
     * In look-at status the map centers on the target at zoom 17.5 with following off. Otherwise
     * it reads the saved center, defaulting to the center of BaseTileSource.getChinaBoundingBox.
     * If either coordinate is 0 it waits for the first layout, where onFirstLayout fits that box.
     * If not, it restores the saved center and zoom, with zoom defaulting to 15.
     */
    private void initMapViewCenter() {
        if (isLookAtStatus()) {
            myLocationOverlay.disableFollowLocation();
            GeoPoint point = new GeoPoint(lookAtLat, lookAtLon);
            mapView.getController().setZoom(17.5);
            mapView.getController().setCenter(point);
        } else {
            GeoPoint centerPoint = BaseTileSource.getChinaBoundingBox().getCenterWithDateLine();
            double lat = Contacts.getMapViewCenterLat(this, (float) centerPoint.getLatitude());
            double lon = Contacts.getMapViewCenterLon(this, (float) centerPoint.getLongitude());

            if (lat != 0 && lon != 0) {
                double zoom = Contacts.getMapViewZoomLevel(this, 15.0F);
                GeoPoint point = new GeoPoint(lat, lon);
                mapView.getController().setCenter(point);
                mapView.getController().setZoom(zoom);
            } else {
                mapView.addOnFirstLayoutListener(this);
            }
        }
        mapView.invalidate();
    }

    /**
     * Reloads every point marker. Below VIP level 4 with 30 or more stored points it shows the
     * limit dialog and loads nothing: level 2 with 30 points stops, while level 2 with 29 points,
     * or level 4 with any count, goes on. The layer is cleared on the main thread before the io
     * work starts.
     */
    public void initMarker() {
        int mapPointCount = RailwayPowerDataSource.getInstance(Utils.getContext()).powerPointDao().count();
        if (HighvoltageSettings.getInstance().getVipLevel() < 4 && mapPointCount >= 30) {
            HighvoltageSettings.getInstance().showDataLimitDialog(getSupportFragmentManager(), getContext());
            return;
        }

        markerOverlayManager.getItems().clear();

        // observeOn moves both the map and doOnNext stages to an io thread, so database reads and
        // marker construction run off the main thread; only the final add goes through
        // localHandler.
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<PowerNode>>() {
                    @Override
                    public List<PowerNode> apply(Context context) throws Exception {
                        // Builds one PowerNode per visible point. Points of type 2, and points
                        // with no stored entity, are skipped. Each node gets its entity's images
                        // and the lines it hangs from; network rows whose lineId is 0 are ignored.
                        List<PowerPoint> pointList = RailwayPowerDataSource.getInstance(context).getPointsVisible();
                        List<PowerNode> nodeList = new ArrayList<>();
                        //遍历发现的位置,形成节点(包含发现点的挂接信息/含有的媒体资料)
                        for (PowerPoint point : pointList) {
                            //2.寻电点特殊点排除
                            if (point.getType() ==2) continue;

                            PowerNode node = new PowerNode(point);

                            Object pointEntity = RailwayPowerDataSource.getInstance(context).getPointEntity(point);
                            if (pointEntity == null) {
                                continue;
                            }

                            node.addImgs(PowerDaoEntityUtils.getImg(pointEntity, context));
                            node.setValue(pointEntity);

                            List<PowerNetwork> networkList = RailwayPowerDataSource.getInstance(PowerRailwayMapActivity.this.getContext()).powerNetworkDao().selectByPointId(point.getId());
                            for (PowerNetwork network : networkList) {
                                if (network.getLineId() == 0) continue;
                                node.addHookLine(RailwayPowerDataSource.getInstance(PowerRailwayMapActivity.this.getContext()).powerLineDao().selectById(network.getLineId()));
                            }
                            nodeList.add(node);
                        }
                        return nodeList;
                    }
                })
                .doOnNext(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> nodeList) throws Exception {
                        // Configures one marker per node and posts it with arg1 0, so the handler
                        // places it in markerOverlayManager. The point id, the node and this
                        // activity as proxy are attached for the popup actions and for title
                        // drawing.
                        for (PowerNode node : nodeList) {
                            PowerPoint value = node.getPoint();
                            MarkerTitleLocal marker = new MarkerTitleLocal(mapView);
                            marker.setId(value.getId());
                            marker.setFocusTextColor(Color.RED);
                            marker.setPosition(new GeoPoint(value.getLat(), value.getLon()));
                            marker.setOnMarkerClickListener(PowerRailwayMapActivity.this);
                            marker.setOnMarkerDragListener(PowerRailwayMapActivity.this);
                            marker.setRelatedObject(node);
                            marker.getRelatedObject();
                            marker.setProxy(PowerRailwayMapActivity.this);
                            marker.setTitle(node.getName());
                            marker.setIcon(getResources().getDrawable(MarkerIconManger.getIcon(node.getType(), node.getValue())));
                            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                            // Type-7 points are anchored at their icon's center; all other points
                            // at bottom center.
                            if (value.getType() == 7) {
                                marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                            }
                            marker.setInfoWindow(null);
                            marker.setDrawTitle(true);
                            marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
                            marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));

                            // Zoom thresholds handed to MarkerTitleLocal: 17.5 for titles and 15.5
                            // for icons.
                            marker.setTitleVisibleZoom(17.5);
                            marker.setIconVisibleZoom(15.5);

                            marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));

                            Message msg = Message.obtain();
                            msg.what = LocalHandler.MSG_SHOW_MARKER;
                            msg.obj = marker;
                            msg.arg1 = 0;
                            if (localHandler != null) {
                                localHandler.sendMessage(msg);
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Creates the polyline info window on the first request and returns the same instance after
     * that.
     */
    PolylineInfoWindow getPolyLineInfoWindow() {
        if (infoWindow == null) {
            infoWindow = new PolylineInfoWindow(LayoutInflater.from(getContext()).inflate(R.layout.railway_infowindow_polyline, null), mapView);
        }
        return infoWindow;
    }

    /**
     * Carries a line's points, color and width to MSG_SHOW_LINE; add appends points in order.
     */
    class LinePointAccept {
        List<GeoPoint> points = new ArrayList<>();
        String lineColor;
        int lineWidth;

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

        public void add(GeoPoint point) {
            points.add(point);
        }

        public List<GeoPoint> getPoints() {
            return points;
        }

        public int size() {
            return points.size();
        }
    }

    /**
     * Reloads every network link and its length label. Both layers are cleared on the main thread
     * first; then, on an io thread, the network rows of each visible line are joined to their two
     * end points.
     */
    public void initMarkerNetworkData() {
        lineOverlayManager.getItems().clear();
        distanceOverlayManager.getItems().clear();

        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        List<PowerLine> lines = RailwayPowerDataSource.getInstance(context).powerLineDao().selectAllVisiable();
                        for (PowerLine line : lines) {
                            List<PowerNetwork> networkList = RailwayPowerDataSource.getInstance(context).powerNetworkDao().selectByLineId(line.getId());
                            for (PowerNetwork network : networkList) {
                                PowerPoint superPoint = RailwayPowerDataSource.getInstance(context).getPointById(network.getSuperPointId());
                                PowerPoint point = RailwayPowerDataSource.getInstance(context).getPointById(network.getPointId());
                                // Rows with a missing end point, or with an end point of type 2,
                                // draw nothing.
                                if (superPoint != null && point != null) {
                                    //3.掩盖寻电点
                                    if (superPoint.getType() == 2 || point.getType() == 2) continue;

                                    // An empty line color falls back to #469EE3, and a width below
                                    // 1 becomes 1 dp, so a width of 0 draws 1 dp wide.
                                    String color = TextUtils.isEmpty(line.getLineColor()) ? "#469EE3" : line.getLineColor();

                                    MyPolyLine polyLine = new MyPolyLine();
                                    polyLine.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(1, line.getLineWidth()), getResources().getDisplayMetrics()));
                                    polyLine.getOutlinePaint().setColor(Color.parseColor(color));
                                    polyLine.addPoint(new GeoPoint(superPoint.getLat(), superPoint.getLon()));
                                    polyLine.addPoint(new GeoPoint(point.getLat(), point.getLon()));
                                    // The title holds the line name and both point ids, for
                                    // example "L1, p1=5 p2=9".
                                    polyLine.setTitle(String.format(Locale.ROOT, "%s, p1=%d p2=%d", line.getName(), superPoint.getId(), point.getId()));

                                    // A link is dotted only when both ends are type 20 and both of
                                    // their span records have type 1; a missing span record keeps
                                    // it solid.
                                    if (superPoint.getType() == 20 && point.getType() == 20) {
                                        PowerSpan span1 = RailwayPowerDataSource.getInstance(context).powerSpanDao().selectByPointId(superPoint.getId());
                                        PowerSpan span2 = RailwayPowerDataSource.getInstance(context).powerSpanDao().selectByPointId(point.getId());
                                        if (span1 != null && span2 != null && span1.getType() == 1 && span2.getType() == 1) {
                                            polyLine.showDottedLine();
                                        }
                                    }

                                    Message msg = Message.obtain();
                                    msg.what = LocalHandler.MSG_SHOW_MARKER_NETWORK;
                                    msg.obj = polyLine;
                                    if (localHandler != null) {
                                        localHandler.sendMessage(msg);
                                    }

                                    // Adds a length label at the link's midpoint, which goes to
                                    // the link-length layer.
                                    GeoPoint gp1 = new GeoPoint(superPoint.getLat(), superPoint.getLon());
                                    GeoPoint gp2 = new GeoPoint(point.getLat(), point.getLon());
                                    showDistance(gp1, gp2);
                                }
                            }
                        }
                    }
                }).subscribe();
    }

    /************************** 测距计算 *******************************/
    public void showRaning(GeoPoint p) {
        // Adds a tapped vertex to the ranging line. From the second tap on, a label at the
        // midpoint of the new segment shows its length and bearing, and the running total updates
        // in kilometers: segments of 1200 m and then 300 m show 1.20 KM and then 1.50 KM. Every
        // tap also gets a vertex marker.
        linePoints.add(p);
        rangingPolyLine.addPoint(p);

        // A single point forms no segment, so the first tap only places a vertex.
        if (linePoints.size() > 1) {
            GeoPoint lastPoint = linePoints.get(linePoints.size() - 2);
            GeoPoint cp = GeoPoint.fromCenterBetween(lastPoint, p);

            MarkerTitleLocal marker = new MarkerTitleLocal(this.mapView);
            marker.setId(-1L);
            marker.setFocusTextColor(Color.RED);
            marker.setPosition(cp);
            marker.getRelatedObject();
            marker.setProxy(this);

            double dis = lastPoint.distanceToAsDouble(p);
            // Bearing in degrees from the previous vertex to this one, shown next to the segment
            // length.
            double rotate = lastPoint.bearingTo(p);
            rangingDis += dis;
            marker.setTitle(String.format(Locale.ROOT, "%.1f m %.1f°", dis, rotate));
            marker.setIcon(getResources().getDrawable(MarkerIconManger.getIcon(123, null)));
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
            marker.setInfoWindow(null);
            marker.setDrawTitle(true);
            marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
            marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));

            marker.setTitleVisibleZoom(17.5);
            marker.setIconVisibleZoom(15.5);

            marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));

            rangingOverlayManager.add(marker);

            // The total is kept in meters and divided by 1000 for display.
            txtDistanceMi.setText(String.format(Locale.ROOT, "%.2f KM", rangingDis/1000));
        }

        {
            // Vertex marker with id -2 and no title set.
            MarkerTitleLocal marker = new MarkerTitleLocal(this.mapView);
            marker.setId(-2L);
            marker.getRelatedObject();
            marker.setPosition(p);
            marker.getRelatedObject();
            marker.setProxy(this);
            marker.setIcon(getResources().getDrawable(MarkerIconManger.getIcon(124, null)));
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
            marker.setInfoWindow(null);
            marker.setDrawTitle(true);
            marker.setIconVisibleZoom(15.5);
            rangingOverlayManager.add(marker);
        }
        mapView.invalidate();
    }

    /**************************标线*******************************/

    private void showDistance(GeoPoint gp1, GeoPoint gp2) {
        // Builds a length label, such as "153.2 m", at the midpoint of one network link and posts
        // it with arg1 1 so it joins distanceOverlayManager. It runs on the io thread inside
        // initMarkerNetworkData.
        GeoPoint cp = GeoPoint.fromCenterBetween(gp1, gp2);

        MarkerTitleLocal marker = new MarkerTitleLocal(this.mapView);
        marker.setId(-1L);
        marker.setFocusTextColor(Color.RED);
        marker.setPosition(cp);
        marker.getRelatedObject();
        marker.setProxy(this);

        double dis = gp1.distanceToAsDouble(gp2);
        marker.setTitle(String.format(Locale.ROOT, "%.1f m", dis));
        marker.setIcon(getResources().getDrawable(MarkerIconManger.getIcon(123, null)));
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        marker.setInfoWindow(null);
        marker.setDrawTitle(true);
        marker.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        marker.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));

        marker.setTitleVisibleZoom(17.5);
        marker.setIconVisibleZoom(15.5);

        marker.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));

        Message msg = Message.obtain();
        msg.what = LocalHandler.MSG_SHOW_MARKER;
        msg.obj = marker;
        msg.arg1 = 1;
        if (localHandler != null) {
            localHandler.sendMessage(msg);
        }
    }

    /************************** marker *******************************/
    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        // During a move, marker taps are swallowed so the focus cannot change; otherwise the
        // tapped marker fills the popup. Returning true stops osmdroid's default marker click
        // handling.
        if (movingMarker != null) {
            return true;
        }
        showMarkerInfo(marker);
        return true;
    }

    /**
     * The drag callbacks do nothing; moving is done through the map-center touch hook instead.
     */
    @Override
    public void onMarkerDrag(Marker arg0) {

    }

    @Override
    public void onMarkerDragEnd(Marker arg0) {

    }

    @Override
    public void onMarkerDragStart(Marker arg0) {

    }

    /**
     * Records the focus and shows the popup before anything in the try block runs, then centers
     * the map on the marker and fills in the details.
     */
    private void showMarkerInfo(Marker marker) {
        currentFocus = marker;
        ll_pop_marker_info.setVisibility(View.VISIBLE);
        try {
            mapView.getController().animateTo(marker.getPosition());
            PowerNode powerNode = (PowerNode) marker.getRelatedObject();
            // The location line shows longitude first, then latitude, then altitude in meters with
            // two decimals.
            tvPopLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2fm", String.valueOf(powerNode.getLon()), String.valueOf(powerNode.getLat()), powerNode.getAlt()));
            Location location = this.myLocationOverlay.getLocation();
            // Straight-line distance from the user's last location, so 2500 m shows as 2.500 km.
            if (location != null) {
                GeoPoint cur = new GeoPoint(location.getLatitude(), location.getLongitude());
                double dis = cur.distanceToAsDouble(marker.getPosition());
                tvPopDistance.setText(String.format(Locale.ROOT, "距离：%.3f km", dis / 1000));
            } else {
                tvPopDistance.setText("距离：--");
            }
            tvPopName.setText(powerNode.getName());

            // Only the first image is previewed. A failed load shows the error drawable, and a
            // node with no images shows the add-photo placeholder.
            if (powerNode.getImgs().size() > 0) {
                Glide.with(getActivity())
                        .load(ImageUtil.getSiteImgPath(powerNode.getImgs().get(0)))
                        .error(R.drawable.loading_failed_img)
                        .into(ivPopPhoto);
            } else {
                ivPopPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clearing currentFocus makes the pre/next buttons find index -1 and do nothing.
     */
    private void hideMarkerInfo() {
        ll_pop_marker_info.setVisibility(View.GONE);
        currentFocus = null;
    }

    /************************** 图层 *******************************/


    private void switchMapTileSource(String tileSource) {
        // Skips the work when the requested name matches the current source. On the first call
        // tileSource is null, so the check is passed over.
        if (this.tileSource != null && tileSource.equals(this.tileSource.name())) return;
        float dpi = getResources().getDisplayMetrics().density;
        this.tileSource = TileSourceCHFactory.getTileSource(tileSource, dpi, getContext());
        mapView.setTileSource(this.tileSource);
        // The minimum zoom follows the new source; the maximum is fixed at 22.
        mapView.setMinZoomLevel((double) this.tileSource.getMinimumZoomLevel());
        mapView.setMaxZoomLevel(22.0);

        // When a label layer is present it sits at overlay index 0, and removing it first keeps a
        // previous source's labels from staying on screen. On the first call index 0 holds the tap
        // hook from initMapViewOverlay, so nothing is removed; an empty overlay list throws, and
        // the exception is only logged.
        try {
            List<Overlay> overlays = mapView.getOverlays();
            Overlay overlay = overlays.get(0);
            if(overlay instanceof TilesOverlay){
                mapView.getOverlays().remove(overlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

       // A TianDiMapTileSource base gets a separate label tile layer inserted at index 0, beneath
       // every other overlay; other sources get no label layer.
       if (this.tileSource instanceof TianDiMapTileSource) {
            BaseTileSource markerTileSource = TianDiMapLableTileSource.getTileSource(dpi);

            TilesOverlay tilesOverlay = new TilesOverlay(new MapTileProviderBasic(getContext(), markerTileSource), getContext());
            mapView.getOverlays().add(0, tilesOverlay);
        }
        mapView.invalidate();

        mapView.getMapCenter();
    }

    /**
     * Stores the center as floats, plus the zoom and the tile source name; initMapViewCenter and
     * initMapViewTileSource read them back. A NullPointerException is logged so onPause still
     * completes.
     */
    void saveMapViewZoomCenter() {
        try {
            IGeoPoint c = mapView.getMapCenter();
            double z = mapView.getZoomLevelDouble();
            String mapviewName = mapView.getTileProvider().getTileSource().name();
            Contacts.saveMapViewCenter(this, (float) c.getLatitude(), (float) c.getLongitude());
            Contacts.saveMapViewZoomLevel(this, (float) z);
            Contacts.saveMapViewTileSource(this, mapviewName);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches SwitchMapActivity with the saved scale option, the current source name and the VIP
     * level, expecting a result under REQUESTCODE_SWITCH_MAP.
     */
    private void showSwitchMapTypePopwin() {
        int itemID = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("P_MAP_SCALEOPTION", 0);
        SwitchMapActivity.start(this, itemID, tileSource.name(), false, HighvoltageSettings.getInstance().getVipLevel(), REQUESTCODE_SWITCH_MAP);
    }

    /**
     * Saves the chosen map type before switching, so the next start restores it; a cancelled or
     * empty result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUESTCODE_SWITCH_MAP == requestCode && resultCode == RESULT_OK && data != null) {
            String type = data.getStringExtra("P_MAP_TYPE");
            Contacts.saveMapViewTileSource(this, type);
            switchMapTileSource(type);
        }
    }

    /**
     * Dismisses the popup window only if it exists and is showing.
     */
    private void hideSwitchMapTypePopwin() {
        if (switchMapTypePopwindow != null && switchMapTypePopwindow.isShowing()) {
            switchMapTypePopwindow.dismiss();
        }
    }

}
