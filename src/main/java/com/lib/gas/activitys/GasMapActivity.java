/*
 * Shows stored gas points and the network segments between them on an osmdroid map, and lets the
 * user inspect, move, navigate to, share and link those points. Launch extras choose a mode and an
 * optional look-at point. onCreate binds the views and builds the overlay stack, and each onStart
 * recentres the map and reloads markers and segments. Point and line queries run on an RxJava IO
 * thread, which posts each finished overlay as a message to LocalHandler, so only the main thread
 * adds overlays to the map. The fields currentFocus, movingMarker and the connect-line pick list
 * hold the state shared by the info panel, the move bar and the connect-line tools.
 */
package com.lib.gas.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.lib.comm.contacts.Contacts;
import com.lib.comm.utils.SPUtil;
import com.lib.comm.utils.ScreenUtil;
import com.lib.comm.utils.UIUtils;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.gas.MarkerIconManger;
import com.lib.gas.R;
import com.lib.gas.adapters.SpecialPhotoRcylAdapter;
import com.lib.gas.beans.CommNode;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.NetDataSource;
import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;
import com.lib.gas.overlays.MarkerTitleLocal;
import com.lib.gas.overlays.MyLocationOverlay;
import com.lib.gas.overlays.MyLocationProxyProvider;
import com.lib.gas.overlays.MyPolyLine;
import com.lib.gas.utils.MyConstants;
import com.lib.gas.view.PolylineInfoWindow;
import com.lib.gas.view.PopupWindowSelectMapType;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapLableTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceCHFactory;
import com.lib.map.utils.GpsUtils;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.ModuleSettings;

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
 * Acts as its own listener for location, follow state, first layout, map taps, marker clicks,
 * drags and marker title drawing, so every callback reads and writes the same activity fields. The
 * CheckResult suppression covers the subscribe() calls whose Disposable is dropped.
 */
@SuppressLint("CheckResult")
public class GasMapActivity extends BaseActivity
        implements MyLocationOverlay.onFollowStateChangeLister, ModuleSettings.OnLocationListener, MapView.OnFirstLayoutListener, MapEventsReceiver,
        MarkerTitleLocal.MarkerSettingProxy, Marker.OnMarkerClickListener, Marker.OnMarkerDragListener {
    private static final String TAG = GasMapActivity.class.getSimpleName();

    //просмотр и добавление данных
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SCAN = 1;
    public static final int MODE_CLOUD_PREVIEW = 2;
    /**
     * Intent extra read once in onCreate into mode. onNewIntent does not read it again, so a
     * reused instance keeps its first mode. MODE_NORMAL shows the add button, MODE_SCAN hides it,
     * and MODE_CLOUD_PREVIEW reads data from the cloud preview selection.
     */
    public static final String KEY_MODE = "key_mode";
    /**
     * Read into mLogId and passed on as the log_id extra when a point's detail screen opens; it is
     * 0 when absent.
     */
    public static final String KEY_LOG_ID = "key_log_id";
    //точка для просмотра
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOOK_AT = 1;
    /**
     * With STATUS_LOOK_AT, initMapViewCenter turns off follow mode and centres on KEY_LOOK_AT_LAT
     * and KEY_LOOK_AT_LON at zoom 17.5 instead of restoring the saved view.
     */
    public static final String KEY_STATUS = "key_status";

    /**
     * Request code for SwitchMapActivity; onActivityResult checks it before it reads the chosen
     * map type.
     */
    private static final int REQUESTCODE_SWITCH_MAP = 1001;

    public static final String KEY_LOOK_AT_LAT = "key_look_at_lat";
    public static final String KEY_LOOK_AT_LON = "key_look_at_lon";
    /**
     * Point id passed to MarkerTitleLocal.setLookAtPointId; it is 0 when the extra is absent.
     */
    public static final String KEY_LOOK_AT_POINT_ID = "key_look_at_point_id";
    /**
     * Preference key for the marker title toggle; it is declared static but not final.
     */
    public static String KEY_SHOW_MARKER_TITLE = "key_show_marker_title";

    /**
     * Preference key that holds the time, in milliseconds, at which the warning dialog was last
     * acknowledged.
     */
    public static final String key_warn = "key_warn";

    private int mode = MODE_NORMAL;
    private int status = STATUS_NONE;
    /**
     * Mirrors the title toggle. The MarkerTitleLocal proxy reads it through drawTitle() on each
     * redraw.
     */
    private boolean showMarkerTitle = false;

    private double lookAtLat;
    private double lookAtLon;
    private long lookAtPointId;

    /**
     * Created lazily by getPolyLineInfoWindow and reused after that.
     */
    PolylineInfoWindow infoWindow = null;
    private MyLocationOverlay myLocationOverlay;
    private MyLocationProxyProvider myLocationProxyProvider;
    /**
     * Created in onCreate on the main thread, so its messages are handled on the main looper. The
     * IO-thread queries post every new overlay through it.
     */
    LocalHandler localHandler;
    //当前选中的item
    Marker currentFocus;
    /**
     * Non-null only between startMove and finishMove or cancelMove. While it is set, marker clicks
     * and single taps are ignored, and the move overlay pins this marker to the map centre.
     */
    Marker movingMarker;
    /**
     * Current base tile source. switchMapTileSource compares its name to avoid reloading the same
     * source.
     */
    BaseTileSource tileSource;
    /**
     * Folder for network segments. It is added to the overlay list before markerOverlayManager, so
     * segments draw beneath markers.
     */
    FolderOverlay lineOverlayManager;
    /**
     * Folder for point markers and for the distance labels from showDistance. Prev and next
     * navigation walks this list.
     */
    FolderOverlay markerOverlayManager;
    /**
     * Holds the temporary segments drawn while points are linked. It is created on the first
     * switch into connect-line mode and kept after that.
     */
    FolderOverlay tempLineOverlayManager;
    /**
     * Cached icon shared by every distance label, loaded on the first showDistance call.
     */
    Drawable distanceMarker;


    MapViewFix mapView;
    TextView tvGpsStatus;
    TextView tvLocation;
    TextView tvSatellites;
    TextView tv_accuracy;
    TextView btnSearch;
    TextView tvBtnAdd;
    TextView btnDataList;
    TextView btnVisiableList;
    ImageButton btnZoomIn;
    ImageButton btnZoomOut;
    View btn_add;
    View layoutStatusBarBack;
    View btn_connection;

    TextView btnSwitchMapType;
    TextView btnFollowLocation;
    TextView popSiteCount;

    //import
    ConstraintLayout btnDataImport;
    ConstraintLayout btnDataRegion;
    TextView btnCloudExplain;

    ConstraintLayout cl_tools_penal;
    //infowindow view
    LinearLayout ll_pop_marker_info;
    ImageView btnPopPre;
    ImageView btnPopNext;
    ImageView ivPopPhoto;
    TextView tvPopName;
    TextView tvPopDistance;
    TextView tvPopLocation;
    Button btnPopNavi;
    Button btnPopDetail;
    Button btnPopShare;
    Button btnPopMove;

    //popwindow
    private PopupWindowSelectMapType switchMapTypePopwindow;

    TextView cbxShowTitle;
    LinearLayout ll_move_finish_bar;
    View btn_move_cancel;
    View btn_move_finish;
    long mLogId;

    //添加连线按钮
    FrameLayout layout_connection;
    ImageButton btnCloseConnection;
    ImageButton btnConnectionBack;
    ImageButton btnConnectionDelete;
    ImageButton btnConnectionSave;
    //正在连线的Marker
    private List<Marker> mConnectLineMarkerList;

    /**
     * Tracks which set of controls is visible. switchMapViewMode hides the old mode's controls
     * before it shows the new one's.
     */
    MapViewMode mCurrentMapViewMode = MapViewMode.NORMAL;

    // flag
    private boolean flagCheckCloudData = false;

    boolean isLookAtStatus() {
        return status == STATUS_LOOK_AT;
    }

    boolean isAddMode() {
        return mode == MODE_NORMAL;
    }

    /**
     * Logs on every true result. The IO loops in initMarker and initMarkerNetworkData call this
     * for each point, network record and line.
     */
    boolean isCloudPreviewMode() {
        boolean isCloudPreview = mode == MODE_CLOUD_PREVIEW;
        if (isCloudPreview) {
            Log.d(TAG, "isCloudPreviewMode");
        }
        return isCloudPreview;
    }

    /**
     * Reads the look-at extras, defaulting each to STATUS_NONE or 0, and passes the point id to
     * MarkerTitleLocal's static look-at id before any marker is built.
     */
    private void initInputIntent(Intent intent) {
        status = intent.getIntExtra(KEY_STATUS, STATUS_NONE);
        lookAtLat = intent.getDoubleExtra(KEY_LOOK_AT_LAT, 0);
        lookAtLon = intent.getDoubleExtra(KEY_LOOK_AT_LON, 0);
        lookAtPointId = intent.getLongExtra(KEY_LOOK_AT_POINT_ID, 0);
        MarkerTitleLocal.setLookAtPointId(lookAtPointId);
    }

    /**
     * Location and GPS-state callbacks both refresh the whole status bar. They arrive only between
     * onStart's addStatusListener and onStop's removeStatusListener.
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
     * Swaps the follow button's top icon and its label. setCompoundDrawables draws with the
     * drawable's current bounds, so the bounds are first set from its minimum size. Without them
     * the icon has empty bounds and is not drawn.
     */
    @Override
    public void onFollowStateChanged(boolean isFollow) {
        int id;
        String text;
        if (isFollow) {
            id = R.drawable.x_ic_location_mode_following;
            text = "跟随";
        } else {
            id  = R.drawable.x_ic_location;
            text = "定位";
        }
        Drawable drawable = getContext().getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnFollowLocation.setCompoundDrawables(null, drawable, null, null);
        btnFollowLocation.setText(text);
    }

    /**
     * Registered only by initMapViewCenter when no stored centre is used. It fits the bounding box
     * from BaseTileSource.getChinaBoundingBox once the view has been laid out.
     */
    @Override
    public void onFirstLayout(View v, int left, int top, int right, int bottom) {
        mapView.zoomToBoundingBox(BaseTileSource.getChinaBoundingBox(), false);
    }

    /**
     * A plain tap closes the info panel and clears currentFocus, except while a marker is being
     * moved. Returning false leaves the tap open to other overlays.
     */
    @Override
    public boolean singleTapConfirmedHelper(GeoPoint p) {
        if (movingMarker != null) {
            //move mode; interrupt;
            return false;
        }
        hideMarkerInfo();
        return false;
    }

    /**
     * Long presses are not handled and are passed on.
     */
    @Override
    public boolean longPressHelper(GeoPoint p) {
        return false;
    }

    /**
     * MarkerTitleLocal asks this proxy while drawing whether to draw titles. Flipping
     * showMarkerTitle and invalidating the map is therefore enough to change every marker.
     */
    @Override
    public boolean drawTitle() {
        return showMarkerTitle;
    }

    /**
     * Returns true in every case, so the marker's default click handling does not run. During a
     * move, clicks are consumed. In connect-line mode the marker becomes the next pick; otherwise
     * its info panel opens.
     */
    @Override
    public boolean onMarkerClick(final Marker marker, MapView mapView) {
        if (movingMarker != null) {
            return true;
        }

        if (mCurrentMapViewMode == MapViewMode.CONNECT_LINE) {
            addConnectLinePoint(marker);
        } else {
            showMarkerInfo(marker);
        }
        return true;
    }

    /**
     * Drag callbacks are required by Marker.OnMarkerDragListener and do nothing here. Moving a
     * point is done by panning the map under the marker instead.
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

    /**
     * Mode, log id and look-at extras are read before the layout is set. findView must run before
     * findPopMarkerInfoView, which sets listeners on views that findView found. initMapViewOverlay
     * creates the folders and the location provider that onStart's reloads use. It runs before
     * initMapViewTileSource, so the overlay at index 0 is the move overlay rather than a label
     * layer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mode = getIntent().getIntExtra(KEY_MODE, MODE_NORMAL);
        mLogId = getIntent().getLongExtra(KEY_LOG_ID, 0);
        initInputIntent(getIntent());
        setContentView(R.layout.activity_gas_map);

        // Must exist before any query posts an overlay; the streams check it for null before they
        // send.
        localHandler = new LocalHandler();

        findView();
        findPopMarkerInfoView();
        initNavigation();
        initView();
        initMapView();
        initMapViewOverlay();
        initMapViewTileSource();
    }

    /**
     * Shows a non-cancelable notice at most once per hour: showTime is 1×60×60×1000 = 3,600,000
     * ms. The timestamp is saved only when the button is pressed. With no stored value the default
     * 0 makes the gap exceed an hour, so the notice shows. If it was acknowledged at time t, the
     * next call after t + 3,600,000 ms shows it again.
     */
    private void showWarnDialog() {
        long lastshowTime = SPUtil.getLongValue(getContext(), key_warn, 0);
        long showTime = 1 * 60 * 60 * 1000;
        if ((System.currentTimeMillis() - lastshowTime) > showTime) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("请注意")
                    .setMessage("内测期间仅做验证测试，数据将不做保留！！！")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SPUtil.saveLong(getContext(), key_warn, System.currentTimeMillis());
                        }
                    })
                    .show();
        }
    }

    /**
     * Only the look-at extras are read again; mode and log id keep their first values. Recentring
     * here lets an open map jump to a new look-at point.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initInputIntent(intent);
        initMapViewCenter();
    }

    /**
     * Markers and segments reload on every start, so edits made on a detail or import screen
     * appear on return. initMarker runs before initMarkerNetworkData because initMarker clears the
     * marker folder, and that folder also receives the distance labels that the segment pass
     * posts. The cloud check passes at most once per instance.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ModuleSettings.getInstance().addStatusListener(this);
        initMapViewCenter();
        initMarker();
        initMarkerNetworkData();
        freshGpsStatusBar();
        checkCloudData();
    }

    /**
     * Stores centre, zoom and tile source so the next initMapViewCenter can restore them, and
     * closes the info panel, which clears currentFocus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveMapViewZoomCenter();
        hideMarkerInfo();
    }

    /**
     * Stops location and GPS-state callbacks while the map is not visible; onStart registers them
     * again.
     */
    @Override
    protected void onStop() {
        ModuleSettings.getInstance().removeStatusListener(this);
        super.onStop();
    }

    /**
     * Clears the cloud preview selection held by NetDataSource when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        mapView.removeAllViews();
        NetDataSource.getInstance(this.getContext()).clearSelectedCloudPreviewList();
        super.onDestroy();
    }

    /**
     * Only looks up views. Listeners for most of them are set in findPopMarkerInfoView and
     * initView.
     */
    private void findView() {
        mapView = this.findViewById(R.id.mapView);

        layoutStatusBarBack = this.findViewById(R.id.btn_return);
        btnSwitchMapType = this.findViewById(R.id.btn_switch_map_type);
        btnDataList = this.findViewById(R.id.btn_data_list);
        btnSearch = this.findViewById(R.id.btn_search);
        btnDataImport = this.findViewById(R.id.btn_data_import);
        btnDataRegion = this.findViewById(R.id.btn_data_region);
        btnCloudExplain = this.findViewById(R.id.btn_cloud_explain);
        btnVisiableList = this.findViewById(R.id.btn_visiable_list);
        btnFollowLocation = this.findViewById(R.id.btn_follow_location);

        btnZoomOut = this.findViewById(R.id.btn_zoom_out);
        btnZoomIn = this.findViewById(R.id.btn_zoom_in);

        cl_tools_penal = this.findViewById(R.id.cl_tools_penal);
        tvGpsStatus = this.findViewById(R.id.txtState);
        tvLocation = this.findViewById(R.id.txtLoc);
        tvSatellites = this.findViewById(R.id.txtSatelliteNumber);
        tv_accuracy = this.findViewById(R.id.tv_accuracy);

        btn_add = this.findViewById(R.id.btn_add);
        tvBtnAdd = this.findViewById(R.id.tv_btn_add);

        cbxShowTitle = this.findViewById(R.id.cbx_show_name);
        btn_connection = this.findViewById(R.id.btn_connection);
        layout_connection = findViewById(R.id.layout_connection);
        btnCloseConnection = findViewById(R.id.btnCloseConnection);
        btnConnectionBack = findViewById(R.id.btnConnectionBack);
        btnConnectionDelete = findViewById(R.id.btnConnectionDelete);
        btnConnectionSave = findViewById(R.id.btnConnectionSave);
        popSiteCount = findViewById(R.id.popSiteCount);
    }

    /**
     * Binds the info panel, the move bar and the connect-line controls, and sets their listeners.
     * Most panel actions read currentFocus inside a try block, so a click with no focused marker
     * is caught and has no effect. Finally, it restores the title toggle from preferences.
     */
    private void findPopMarkerInfoView() {
        ll_pop_marker_info = this.findViewById(R.id.ll_pop_marker_info);
        btnPopPre = this.findViewById(R.id.btn_pop_pre);
        btnPopNext = this.findViewById(R.id.btn_pop_next);
        ivPopPhoto = this.findViewById(R.id.iv_pop_photo);
        tvPopName = this.findViewById(R.id.tv_pop_name);
        tvPopDistance = this.findViewById(R.id.tv_pop_distance);
        tvPopLocation = this.findViewById(R.id.tv_pop_location);
        btnPopNavi = this.findViewById(R.id.btn_pop_navi);
        btnPopDetail = this.findViewById(R.id.btn_pop_detail);
        btnPopShare = this.findViewById(R.id.btn_pop_share);
        btnPopMove = this.findViewById(R.id.btn_pop_move);

        ll_move_finish_bar = this.findViewById(R.id.ll_move_finish_bar);
        btn_move_cancel = this.findViewById(R.id.btn_move_cancel);
        btn_move_finish = this.findViewById(R.id.btn_move_finish);

        // Cancel restores the point's stored position; finish writes the marker's new position to
        // storage.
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

        // Steps backward through markerOverlayManager and wraps from the first item to the last.
        // The folder also holds distance labels, which are skipped. When currentFocus is
        // not in the folder, index is -1 and nothing happens.
        btnPopPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index != -1) {
                        int size = markerOverlayManager.getItems().size();
                        for (int step = 1; step < size; step++) {
                            Overlay item = markerOverlayManager.getItems().get((index - step + size) % size);
                            if (item instanceof Marker && ((Marker) item).getRelatedObject() instanceof CommNode) {
                                showMarkerInfo((Marker) item);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // Walks forward through the folder the same way the previous button walks back. With five
        // items and currentFocus at index 4, step 1 gives (4 + 1) % 5 = 0, so it wraps to the
        // first item. The loop stops after size − 1 steps, so a marker with no other CommNode
        // marker stays shown.
        btnPopNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int index = markerOverlayManager.getItems().indexOf(currentFocus);
                    if (index != -1) {
                        int size = markerOverlayManager.getItems().size();
                        for (int step = 1; step < size; step++) {
                            Overlay item = markerOverlayManager.getItems().get((index + step) % size);
                            if (item instanceof Marker && ((Marker) item).getRelatedObject() instanceof CommNode) {
                                showMarkerInfo((Marker) item);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // Tapping the photo does nothing.
        ivPopPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens the point's detail screen with the point id and the log id from the launch intent.
        btnPopDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CommNode node = ((CommNode) currentFocus.getRelatedObject());
                    GasPoint point = node.getPoint();
                    Intent intent = new Intent();
                    intent.putExtra("id", point.getId());
                    intent.putExtra("log_id", mLogId);
                    intent.setClass(getContext(), DeviceAddNormalPointActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Enters move mode for currentFocus; see startMove.
        btnPopMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMove();
            }
        });

        // Offers two navigation choices. The tapped index, 0 or 1, goes to
        // ModuleSettings.startNavi together with the point's stored latitude, longitude and
        // altitude.
        btnPopNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CommNode node = ((CommNode) currentFocus.getRelatedObject());
                    GasPoint point = node.getPoint();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                    builder.setTitle("请选择导航方式");
                    String[] items = new String[]{"百度导航", "高德导航"};
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ModuleSettings.getInstance().startNavi(GasMapActivity.this, which, point.getLat(), point.getLon(), point.getAlt());
                        }
                    };
                    builder.setItems(items, listener).setNegativeButton("取消", null);
                    android.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Shares the node's name and coordinates through ModuleSettings.sharePoint.
        btnPopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CommNode node = ((CommNode) currentFocus.getRelatedObject());
                    String title = node.getName();
                    ModuleSettings.getInstance().sharePoint(GasMapActivity.this, title, node.getLat(), node.getLon(), node.getAlt());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The title toggle defaults to on when nothing is saved. Its selected state and
        // showMarkerTitle are kept equal.
        showMarkerTitle = SPUtil.getBooleanValue(getContext(), KEY_SHOW_MARKER_TITLE, true);
        cbxShowTitle.setSelected(showMarkerTitle);
        // Flips the state, stores it and redraws. No marker is rebuilt, because titles are read
        // through drawTitle().
        cbxShowTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMarkerTitle = !cbxShowTitle.isSelected();
                cbxShowTitle.setSelected(showMarkerTitle);
                SPUtil.saveBoolean(getContext(), KEY_SHOW_MARKER_TITLE, showMarkerTitle);
                mapView.invalidate();
            }
        });
        // Enters connect-line mode. The normal controls are hidden, the pick toolbar is shown, and
        // marker clicks now add picks.
        btn_connection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMapViewMode(MapViewMode.CONNECT_LINE);
            }
        });

        // Leaving the mode discards every pick and temporary segment without saving.
        btnCloseConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMapViewMode(MapViewMode.NORMAL);
            }
        });

        // Undoes the last pick. With picks A, B and C it centres on B, removes C, drops the last
        // temporary segment from B to C, and makes B the look-at point. With only A it centres on
        // A and removes it, and there is no segment to drop. Segments always number one fewer than
        // picks, which keeps the removal of the last segment in step with the list.
        btnConnectionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConnectLineMarkerList.size() > 0) {
                    Marker marker;
                    if (mConnectLineMarkerList.size() == 1) {
                        marker = mConnectLineMarkerList.get(mConnectLineMarkerList.size() - 1);
                    } else {
                        marker = mConnectLineMarkerList.get(mConnectLineMarkerList.size() - 2);
                    }
                    mapView.getController().animateTo(marker.getPosition());
                    mConnectLineMarkerList.remove(mConnectLineMarkerList.size() - 1);
                    MarkerTitleLocal.setLookAtPointId(((CommNode) marker.getRelatedObject()).getPointId());
                } else {
                    MarkerTitleLocal.resetLookAtPointId();
                }
                if (tempLineOverlayManager.getItems().size() > 0) {
                    tempLineOverlayManager.remove(tempLineOverlayManager.getItems().get(tempLineOverlayManager.getItems().size() - 1));
                }
                mapView.invalidate();
                updateConnectLineView();
            }
        });

        // Clears all picks and temporary segments but stays in connect-line mode.
        btnConnectionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempLineOverlayManager.getItems().clear();
                mConnectLineMarkerList.clear();
                MarkerTitleLocal.resetLookAtPointId();
                mapView.invalidate();
                updateConnectLineView();
            }
        });

        // Needs at least two picked markers. Walking from the last pick back to the second, each
        // point's network record is linked to the pick before it: superPointId takes the parent's
        // pointId and superLineId takes the parent's lineId. For picks A, B, C this sets C→B and
        // B→A, and A's own record is left as it was. If any picked point has no network record,
        // nothing is saved.
        btnConnectionSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConnectLineMarkerList.size() < 2) {
                    ToastUtils.showToast("选择的标记点数量不够，请继续选择");
                    return;
                }
                ModuleDataSource source = ModuleDataSource.getInstance(GasMapActivity.this);
                List<GasNetwork> networks = new ArrayList<>();
                for (Marker m : mConnectLineMarkerList) {
                    GasNetwork network = source.commNetworkDao().selectByPointIdLimit(((CommNode) m.getRelatedObject()).getPointId());
                    if (network == null) {
                        ToastUtils.showToast("所选标记点缺少网络信息，无法保存");
                        return;
                    }
                    networks.add(network);
                }
                for (int i = networks.size() - 1; i > 0; i--) {
                    GasNetwork parentNetwork = networks.get(i - 1);
                    GasNetwork currentNetwork = networks.get(i);
                    // 保存信息
                    currentNetwork.setSuperPointId(parentNetwork.getPointId());
                    currentNetwork.setSuperLineId(parentNetwork.getLineId());
                    source.save(currentNetwork);
                }
                // After the save, the mode switches back to normal and markers and segments
                // reload, so the new links are drawn from the database.
                ToastUtils.showToast("保存成功");
                switchMapViewMode(MapViewMode.NORMAL);
                initMarker();
                initMarkerNetworkData();
            }
        });

    }

    /**
     * 刷新GPS的显示信息
     */
    private void freshGpsStatusBar() {
        // Reads the latest fix from ModuleSettings and hands it to the location proxy, so the
        // location overlay moves along with the status bar.
        Location loc = ModuleSettings.getInstance().getLocation();
        if (loc != null) {
            myLocationProxyProvider.onLocationChanged(loc);
            // Locale.ROOT keeps a dot as the decimal separator. Latitude and longitude print
            // through String.valueOf at full double precision, and altitude has two decimals, so
            // 12.5 shows as 12.50.
            tvLocation.setText(String.format(Locale.ROOT, "%s°,%s°,%.2f", String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude()), loc.getAltitude()));
            tv_accuracy.setText(String.format(Locale.ROOT, "%.2f米", loc.getAccuracy()));
        } else {
            tvLocation.setText("----");
            tv_accuracy.setText("--");
        }
        // The label colour and the satellite count follow ModuleSettings.isFixed(); without a fix
        // the count shows dashes.
        if (ModuleSettings.getInstance().isFixed()) {
            tvGpsStatus.setTextColor(Color.GREEN);
            tvGpsStatus.setText("北斗卫星已连接");
            tvSatellites.setText(String.format(Locale.ROOT, "%d", ModuleSettings.getInstance().getSatellites()));

        } else {
            tvGpsStatus.setTextColor(Color.RED);
            tvGpsStatus.setText("等待连接北斗卫星...");
            tvSatellites.setText("--");
        }
    }

    /**
     * Hides the tool panel and the info panel, shows the move bar, and takes currentFocus as
     * movingMarker. From then on, the overlay added first in initMapViewOverlay keeps the marker
     * at the map centre while the user pans.
     */
    private void startMove() {
        try {
            cl_tools_penal.setVisibility(View.GONE);
            ll_pop_marker_info.setVisibility(View.GONE);
            ll_move_finish_bar.setVisibility(View.VISIBLE);
            movingMarker = currentFocus;
            mapView.getController().animateTo(this.movingMarker.getPosition());
        } catch (Exception e) {
        }
    }

    /**
     * Puts the marker back at the coordinates still held in its GasPoint, which a move does not
     * change until it is finished. It then clears movingMarker and reopens the info panel on
     * currentFocus.
     */
    private void cancelMove() {
        try {
            cl_tools_penal.setVisibility(View.VISIBLE);
            ll_pop_marker_info.setVisibility(View.VISIBLE);
            ll_move_finish_bar.setVisibility(View.GONE);
            {
                //选中的marker
                CommNode node = (CommNode) this.movingMarker.getRelatedObject();
                GasPoint point = node.getPoint();
                GeoPoint geo = new GeoPoint(point.getLat(), point.getLon());
                movingMarker.setPosition(geo);
                mapView.getController().animateTo(this.movingMarker.getPosition());
                this.movingMarker = null;
                showMarkerInfo(currentFocus);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Copies the marker's current position into its GasPoint, stamps the point and its
     * DeviceBaseInfo with one shared local time, and saves both. The panels are restored before
     * the try block, so they come back even if the save throws. Markers and segments then reload,
     * so segment ends follow the new position.
     */
    private void finishMove() {
        cl_tools_penal.setVisibility(View.VISIBLE);
        ll_pop_marker_info.setVisibility(View.VISIBLE);
        ll_move_finish_bar.setVisibility(View.GONE);
        try {
            {
                //选中的marker
                CommNode node = (CommNode) movingMarker.getRelatedObject();
                GasPoint point = node.getPoint();
                GeoPoint geo = movingMarker.getPosition();
                point.setLat(geo.getLatitude());
                point.setLon(geo.getLongitude());
                long time = System.currentTimeMillis();
                point.setLocalTime(time);
                ModuleDataSource.getInstance(this.getContext()).save(point);
                DeviceBaseInfo deviceInfo = (DeviceBaseInfo) node.getValue();
                deviceInfo.setLocalTime(time);
                ModuleDataSource.getInstance(this.getContext()).save(deviceInfo);
                this.movingMarker = null;
                showMarkerInfo(currentFocus);
                initMarker();
                initMarkerNetworkData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets control visibility from mode and wires the toolbar buttons. MODE_NORMAL shares its case
     * with default, so an unknown mode behaves as normal. The import button appears only for the
     * personal app. In cloud preview mode the editing and list controls are hidden only when cloud
     * mode is on, and btnPopMove becomes INVISIBLE, so it keeps its space in the panel.
     */
    private void initView() {
        switch (mode) {
            case MODE_NORMAL:
            default: {
                //add mode
                btn_add.setVisibility(View.VISIBLE);
                if (ModuleSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.VISIBLE);
                }
            }
            break;
            case MODE_SCAN: {
                btn_add.setVisibility(View.GONE);
                if (ModuleSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.VISIBLE);
                }
            }
            break;
            case MODE_CLOUD_PREVIEW: {
                if (ModuleSettings.getInstance().isCloudMode()) {
                    btnDataImport.setVisibility(View.GONE);
                    btnDataRegion.setVisibility(View.GONE);
                    btnDataList.setVisibility(View.GONE);
                    btnSearch.setVisibility(View.GONE);
                    btnVisiableList.setVisibility(View.GONE);
                    btn_add.setVisibility(View.GONE);
                    btnPopMove.setVisibility(View.INVISIBLE);
                }
            }
            break;
        }

        btnDataImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GasImportActivity.class);
                startActivity(intent);
            }
        });

        btnDataRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GasLinesActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        if (ModuleSettings.getInstance().isCloudMode()) {
            btnCloudExplain.setVisibility(View.VISIBLE);
        }

        btnCloudExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModuleSettings.getInstance().startPageByCommCloudExplain(getContext());
            }
        });

        // The fade transition is applied even when the personal-app check stops the search screen
        // from opening.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ModuleSettings.getInstance().isGPSPersonalApp()) {
                    Intent intent = new Intent(getContext(), GasSearchActivity.class);
                    startActivity(intent);
                }
                GasMapActivity.this.overridePendingTransition(R.anim.activity_a_fade_in_fast, R.anim.activity_a_fade_out_fast);
            }
        });

        // The data list and the visible list open the same screen, with KEY_MODE set to 0 and 2.
        btnDataList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GasDatasActivity.class);
                intent.putExtra("KEY_MODE", 0);
                startActivity(intent);
            }
        });

        btnVisiableList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GasDatasActivity.class);
                intent.putExtra("KEY_MODE", 2);
                startActivity(intent);
            }
        });

        // Adding a point needs a current location; see actionGotoDeviceActivity.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //大添加按钮
                actionGotoDeviceActivity(DeviceAddNormalPointActivity.class);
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

        // Toggles follow mode. Turning it on raises the zoom to at least 16, so zoom 12 becomes 16
        // and zoom 17 stays 17. It also centres on the last known location when there is one.
        btnFollowLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当缩放小于16时，设置为16
                if (myLocationOverlay.isFollowLocationEnabled()) {
                    myLocationOverlay.disableFollowLocation();
                } else {
                    myLocationOverlay.enableFollowLocation();
                    Location location = myLocationOverlay.getLocation();
                    if (location != null) {
                        if (mapView.getZoomLevelDouble() < 16D) {
                            mapView.getController().setZoom(16.0);
                        }
                        mapView.getController().setCenter(new GeoPoint(location.getLatitude(), location.getLongitude()));
                        mapView.invalidate();
                    } else {
                        if (mapView.getZoomLevelDouble() < 16D) {
                            mapView.getController().setZoom(16.0);
                        }
                        Log.e("maplog", "btnFollowLocation location==null");
                    }

                }
            }
        });

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSwitchMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSwitchMapTypePopwin();
            }
        });

    }

    /**
     * Opens the given screen with the overlay's last location as the lat, lon, alt and accuracy
     * extras; satelliteCount is always 0. Without a location it only shows a toast and opens
     * nothing.
     */
    private void actionGotoDeviceActivity(final Class<?> cls) {
        Location loc = myLocationOverlay.getLocation();
        if (loc != null) {
            Intent intent = new Intent();
            intent.putExtra("lat", loc.getLatitude());
            intent.putExtra("lon", loc.getLongitude());
            intent.putExtra("alt", loc.getAltitude());
            intent.putExtra("accuracy", loc.getAccuracy());
            intent.putExtra("satelliteCount", 0);
            intent.setClass(getActivity(), cls);
            startActivity(intent);
        } else {
            ToastUtils.showToast("正在定位中...");
        }
    }

    /**
     * Renders on a software layer without a drawing cache, and scales tiles to screen density and
     * then by 0.55. osmdroid's own zoom buttons are hidden, since btnZoomIn and btnZoomOut control
     * the zoom.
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
     * Builds the overlay stack in draw order: the move helper, the tap receiver, the segment
     * folder, the marker folder and the location overlay. Markers therefore draw over segments,
     * and the location icon draws over both. Follow mode starts enabled.
     */
    private void initMapViewOverlay() {
        //移动marker覆盖
        mapView.getOverlayManager().add(new Overlay() {
            @Override
            public boolean onTouchEvent(MotionEvent event, MapView mapView) {
                // Each move event puts movingMarker at the new map centre. The event is still
                // passed on, so the map keeps panning.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (movingMarker != null) {
                        movingMarker.setPosition((GeoPoint) mapView.getMapCenter());
                    }
                }
                return super.onTouchEvent(event, mapView);
            }
        });
        //map overlay
        MapEventsOverlay ol = new MapEventsOverlay(this);
        mapView.getOverlayManager().add(ol);

        //line
        lineOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(lineOverlayManager);

        //point
        markerOverlayManager = new FolderOverlay();
        mapView.getOverlayManager().add(markerOverlayManager);

        myLocationProxyProvider = new MyLocationProxyProvider(this);
        myLocationOverlay = new MyLocationOverlay(
                myLocationProxyProvider,
                mapView,
                getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2),
                getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2)
        );
        myLocationOverlay.setOnFollowStateChangeLister(this);
        mapView.getOverlayManager().add(myLocationOverlay);
        myLocationOverlay.enableMyLocation();
        myLocationOverlay.enableFollowLocation();
        myLocationOverlay.enableCompass();
    }

    /**
     * Restores the saved tile source name, using "TiandiMap" when none is stored.
     */
    private void initMapViewTileSource() {
        String name = Contacts.getMapViewTileSource(this, "TiandiMap");
        switchMapTileSource(name);
    }

    /**
     * 按当前状态初始化地图的缩放和中心位置
     */
    private void initMapViewCenter() {
        // A look-at request takes priority over the stored view. Follow mode is turned off before
        // the map centres on the point at zoom 17.5.
        if (isLookAtStatus()) {
            Log.d(TAG, "initMapViewCenter()===> isLookAtStatus");
            myLocationOverlay.disableFollowLocation();
            GeoPoint geoPoint = new GeoPoint(lookAtLat, lookAtLon);
            mapView.getController().setZoom(17.5);
            mapView.getController().setCenter(geoPoint);
        } else {
            BoundingBox boundingBoxChina = BaseTileSource.getChinaBoundingBox();
            GeoPoint center = boundingBoxChina.getCenterWithDateLine();
            // The default zoom is the one that fits the bounding box on the full screen. It is
            // used only as the fallback when no zoom is stored.
            double zoom = MapView.getTileSystem().getBoundingBoxZoom(boundingBoxChina, ScreenUtil.getScreenWidth(getContext()), ScreenUtil.getScreenHeight(getContext()));
            double tempLat = Contacts.getMapViewCenterLat(this, (float) center.getLatitude());
            double tempLon = Contacts.getMapViewCenterLon(this, (float) center.getLongitude());
            // A stored centre is used only when both coordinates are non-zero. Otherwise the box
            // is fitted after the first layout. The stored values are floats, so the restored
            // centre can differ from the saved one in its last digits.
            if (tempLat != 0 && tempLon != 0) {
                zoom = Contacts.getMapViewZoomLevel(this, (float) zoom);
                center = new GeoPoint(tempLat, tempLon);
                mapView.getController().setCenter(center);
                mapView.getController().setZoom(zoom);
            } else {
                mapView.addOnFirstLayoutListener(this);
            }
        }
        mapView.invalidate();
    }

    /**
     * Rebuilds every point marker. Below VIP level 4 with 30 or more stored points, it only shows
     * the limit dialog and returns without clearing. So level 3 with 30 points gets the dialog,
     * while level 4 loads any count. Points become CommNodes on an IO thread, and each marker is
     * built there and posted to LocalHandler, which adds it on the main thread.
     */
    public void initMarker() {
        int nodeCount = ModuleDataSource.getInstance(getContext()).commPointDao().count();
        if (HighvoltageSettings.getInstance().getVipLevel() < 4 && nodeCount >= 30) {
            HighvoltageSettings.getInstance().showDataLimitDialog(getSupportFragmentManager(), getContext());
            return;
        }
        //清理旧数据
        markerOverlayManager.getItems().clear();

        //查询Marker数据，在IO线程查询，查询到每个数据之后更新一次
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<CommNode>>() {
                    @Override
                    public List<CommNode> apply(Context context) throws Exception {
                        // In cloud preview mode the local query still runs, but its result is
                        // replaced by the selected cloud preview points. The same swap is repeated
                        // below for entities, network records and lines.
                        List<GasPoint> nodes = ModuleDataSource.getInstance(context).getPointsVisible();
                        if (isCloudPreviewMode()) {
                            nodes = NetDataSource.getInstance(context).getSelectedCloudPreviewPointList();
                        }
                        List<CommNode> commNodes = new ArrayList<>();
                        for (GasPoint footprint : nodes) {
                            CommNode node = new CommNode(footprint);
                            Object pointEntity = ModuleDataSource.getInstance(context).getPointEntity(footprint);
                            if (isCloudPreviewMode()) {
                                pointEntity = NetDataSource.getInstance(context).getPointEntity(footprint);
                            }
                            // A point without an entity record is left out entirely and gets no
                            // marker.
                            if (pointEntity == null) {
                                continue;
                            }
                            node.setValue(pointEntity);
                            List<GasNetwork> networks = ModuleDataSource.getInstance(getContext()).
                                    commNetworkDao().
                                    selectByPointId(footprint.getId());
                            if (isCloudPreviewMode()) {
                                networks = NetDataSource.getInstance(context).commNetworkDao().selectByPointId(footprint.getId());
                            }
                            // Each network record with a non-zero line id attaches that line to
                            // the node as a hook line. addConnectLinePoint later takes the first
                            // hook line's name for its temporary segment title.
                            for (GasNetwork gasNetwork : networks) {
                                if (gasNetwork.getLineId() == 0) {
                                    //不存在网络线
                                    continue;
                                }
                                GasLine gasLine = ModuleDataSource.getInstance(getContext()).
                                        commLineDao().selectById(gasNetwork.getLineId());
                                if (isCloudPreviewMode()) {
                                    gasLine = NetDataSource.getInstance(context).commLineDao().selectById(gasNetwork.getLineId());
                                }
                                node.addHookLine(gasLine);
                            }
                            commNodes.add(node);
                        }
                        return commNodes;
                    }
                })
                .doOnNext(new Consumer<List<CommNode>>() {
                    @Override
                    public void accept(List<CommNode> commNodes) throws Exception {
                        for (CommNode commNode : commNodes) {
                            // Stops building markers once isStopped() reports true.
                            if (isStopped()) break;
                            GasPoint gasPoint = commNode.getPoint();
                            // 跳过不合规的坐标
                            if (!GpsUtils.isStandard(gasPoint.getLat(), gasPoint.getLon())) {
                                continue;
                            }
                            {
                                // The marker id is the point id. The related object is the
                                // CommNode that the info panel, move and connect-line code cast
                                // back to. setTitleVisibleZoom and setIconVisibleZoom get 10.5 and
                                // 7.5, the same values the distance labels use.
                                final MarkerTitleLocal markerTitle = new MarkerTitleLocal(mapView);
                                markerTitle.setId(gasPoint.getId());
                                markerTitle.setFocusTextColor(Color.RED);
                                markerTitle.setPosition(new GeoPoint(gasPoint.getLat(), gasPoint.getLon()));
                                markerTitle.setOnMarkerClickListener(GasMapActivity.this);
                                markerTitle.setOnMarkerDragListener(GasMapActivity.this);
                                markerTitle.setRelatedObject(commNode);
                                markerTitle.getRelatedObject();
                                markerTitle.setProxy(GasMapActivity.this);
                                markerTitle.setTitle(commNode.getName());
                                markerTitle.setIcon(getResources().getDrawable(MarkerIconManger.getIcon(commNode.getType(), commNode.getValue())));
                                markerTitle.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                                markerTitle.setInfoWindow(null); //remove info-window
                                markerTitle.setDrawTitle(true);
                                markerTitle.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
                                markerTitle.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
                                markerTitle.setTitleVisibleZoom(10.5);
                                markerTitle.setIconVisibleZoom(7.5);
                                markerTitle.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));

                                // The marker object is built on the IO thread, but only
                                // LocalHandler adds it to the folder.
                                Message message = Message.obtain();
                                message.what = LocalHandler.MSG_SHOW_MARKER;
                                message.obj = markerTitle;
                                if (localHandler != null) {
                                    localHandler.sendMessage(message);
                                }
                            }
                        }
                    }
                })
                .subscribe();

    }

    /**
     * Inflates the segment info window once and returns the same instance on later calls.
     */
    PolylineInfoWindow getPolyLineInfoWindow() {
        if (infoWindow == null) {
            infoWindow = new PolylineInfoWindow(
                    LayoutInflater.from(getContext()).inflate(R.layout.gas_infowindow_polyline,null), mapView);
        }
        return infoWindow;
    }

    /**
     * Rebuilds every segment. On an IO thread it walks the visible lines and each line's network
     * records. Each record draws one segment from its super point to its own point, with a
     * distance label at the midpoint. A record is skipped when either point is missing or fails
     * GpsUtils.isStandard. Both the segment and the label are posted to LocalHandler.
     */
    public void initMarkerNetworkData() {
        //清理旧数据
        lineOverlayManager.getItems().clear();
        //在IO线程查询网络线，每条线段查询到之后更新一次
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {

                        List<GasLine> commLines = ModuleDataSource.getInstance(context).commLineDao().selectAllVisiable();
                        if (isCloudPreviewMode()) {
                            commLines = NetDataSource.getInstance(context).getSelectedCloudPreviewLineList();
                            Log.d(TAG, "initMarkerNetwork()--> commLines=" + commLines.size());
                        }
                        for (GasLine gasLine : commLines) {
                            //加载所有的Network
                            List<GasNetwork> commNetworks = ModuleDataSource.getInstance(context).commNetworkDao().selectByLineId(gasLine.getId());
                            if (isCloudPreviewMode()) {
                                commNetworks = NetDataSource.getInstance(context).commNetworkDao().selectByLineId(gasLine.getId());
                            }
                            for (GasNetwork gasNetwork : commNetworks) {
                                // Returning here ends the whole pass, not just the current line.
                                if (isStopped()){
                                    return;
                                }
                                GasPoint p1 = ModuleDataSource.getInstance(context).getPointById(gasNetwork.getSuperPointId());
                                GasPoint p2 = ModuleDataSource.getInstance(context).getPointById(gasNetwork.getPointId());
                                if (isCloudPreviewMode()) {
                                    p1 = NetDataSource.getInstance(context).getPointById(gasNetwork.getSuperPointId());
                                    p2 = NetDataSource.getInstance(context).getPointById(gasNetwork.getPointId());
                                }
                                if (p1 != null && p2 != null) {
                                    // 跳过不合规的坐标
                                    if (!GpsUtils.isStandard(p1.getLat(), p1.getLon()) || !GpsUtils.isStandard(p2.getLat(), p2.getLon())) {
                                        continue;
                                    }
                                    {
                                        Polyline line = new MyPolyLine();
                                        // The width in dp is the larger of MyConstants.LINE_WIDTH
                                        // and the line's own width, so a zero or thinner stored
                                        // width is raised to the constant.
                                        line.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(MyConstants.LINE_WIDTH, gasLine.getLineWidth()), getResources().getDisplayMetrics()));
                                        int lineColor = MyConstants.LINE_COLOR;
                                        // Falls back to MyConstants.LINE_COLOR when the stored
                                        // colour does not parse.
                                        try {
                                            lineColor = Color.parseColor(gasLine.getLineColor());
                                        } catch (IllegalArgumentException iae) {
                                            iae.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        line.getOutlinePaint().setColor(lineColor);
                                        GeoPoint ge1 = new GeoPoint(p1.getLat(), p1.getLon());
                                        GeoPoint ge2 = new GeoPoint(p2.getLat(), p2.getLon());
                                        line.addPoint(ge1);
                                        line.addPoint(ge2);
                                        // The title records the line name and both point ids, for
                                        // example "Main, p1=5 p2=9".
                                        line.setTitle(String.format(Locale.ROOT, "%s, p1=%d p2=%d", gasLine.getName(), p1.getId(), p2.getId()));
                                        Message message1 = Message.obtain();
                                        message1.what = LocalHandler.MSG_SHOW_MARKER_NETWORK;
                                        message1.obj = line;
                                        if (localHandler != null) {
                                            localHandler.sendMessage(message1);
                                        }
                                        //显示距离
                                        showDistance(ge1, ge2, null);
                                    }
                                }
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Result buffer reused by Location.distanceBetween; index 0 receives the distance in metres.
     */
    float[] mDistanceArray = new float[2];

    /**
     * Builds a label marker at the midpoint of the two points that shows their distance in whole
     * metres, with msg appended when it is not empty. The fraction is truncated, so 123.9 m prints
     * as "123 m". The label has id -1 and no related object, so prev and next navigation skips it.
     * It goes to the marker folder through LocalHandler, so initMarker's clear removes it too.
     */
    private void showDistance(final GeoPoint gp1, final GeoPoint gp2, String msg) {
        if (mapView == null) {
            return;
        }
        GeoPoint p = GeoPoint.fromCenterBetween(gp1, gp2);

        final MarkerTitleLocal markerTitle = new MarkerTitleLocal(mapView);
        markerTitle.setId(-1);
        markerTitle.setFocusTextColor(Color.RED);
        markerTitle.setPosition(p);
        markerTitle.getRelatedObject();
        markerTitle.setProxy(GasMapActivity.this);
        Location.distanceBetween(gp1.getLatitude(), gp1.getLongitude(),
                gp2.getLatitude(), gp2.getLongitude(), mDistanceArray);
        int distance = (int) mDistanceArray[0];
        String distanceStr = String.format(Locale.ROOT, "%d m", distance);
        if (TextUtils.isEmpty(msg)) {
            markerTitle.setTitle(distanceStr);
        } else {
            markerTitle.setTitle(distanceStr + msg);
        }
        if (distanceMarker == null) {
            distanceMarker = ResourcesCompat.getDrawable(GasMapActivity.this.getResources(), R.drawable.distance_marker, null);
        }
        markerTitle.setIcon(distanceMarker);
        markerTitle.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        markerTitle.setInfoWindow(null); //remove info-window
        markerTitle.setDrawTitle(true);
        markerTitle.setTextLabelFontSize((int) UIUtils.sp2px(getContext(), 14));
        markerTitle.setTextLabelForegroundColor(getResources().getColor(R.color.marker_title_color));
        markerTitle.setTitleVisibleZoom(10.5);
        markerTitle.setIconVisibleZoom(7.5);
        markerTitle.setInvisibleColor(Color.parseColor("#469EE3"), (int) UIUtils.sp2px(getContext(), 2));

        final Message message1 = Message.obtain();
        message1.what = LocalHandler.MSG_SHOW_MARKER;
        message1.obj = markerTitle;
        message1.arg1 = 1;
        if (localHandler != null) {
            localHandler.sendMessage(message1);
        }

    }

    /**
     * Does nothing in cloud preview mode, so currentFocus is never set there. The panel is shown
     * before the try block. Without a location fix, the distance shows a placeholder.
     */
    private void showMarkerInfo(Marker marker) {
        if (isCloudPreviewMode()) {
            return;
        }
        currentFocus = marker;
        ll_pop_marker_info.setVisibility(View.VISIBLE);
        try {
            mapView.getController().animateTo(marker.getPosition());
            CommNode node = ((CommNode) currentFocus.getRelatedObject());
            // Shows longitude before latitude, then the altitude with two decimals and a metre
            // suffix.
            tvPopLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2fm", String.valueOf(node.getLon()), String.valueOf(node.getLat()),  node.getAlt()));
            tvPopName.setText(node.getName());
            Location myLocation = this.myLocationOverlay.getLocation();
            if (myLocation != null) {
                GeoPoint fromPoint = new GeoPoint(myLocation.getLatitude(), myLocation.getLongitude());
                // Straight-line distance from the overlay's last location, shown in kilometres
                // with three decimals, so 2500 m reads as 2.500 km.
                double distance = fromPoint.distanceToAsDouble(marker.getPosition());
                tvPopDistance.setText(String.format(Locale.ROOT, "距离：%.3f km", distance / 1000));
            } else {
                tvPopDistance.setText("距离：--");
            }
            if (node.getValue() instanceof DeviceBaseInfo) {
                String[] strs = ((DeviceBaseInfo) node.getValue()).getImageArray();
                if (strs != null && strs.length > 0) {
                    // Only the last image of the array is shown; of the item array, only the final
                    // slot is filled.
                    SpecialPhotoRcylAdapter.PhotoItem[] photoItems = new SpecialPhotoRcylAdapter.PhotoItem[strs.length];
                    photoItems[photoItems.length - 1] = new SpecialPhotoRcylAdapter.PhotoItem(strs[photoItems.length - 1]);
                    SpecialPhotoRcylAdapter.PhotoItem item = photoItems[photoItems.length - 1];
                    String url = item.getImg();
                    String fileName = item.getImgFileName();
                    // A local copy in the site folder on external storage comes first, an http URL
                    // comes next, and anything else shows the add-photo placeholder.
                    String fullFileName = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", fileName);
                    File file = new File(fullFileName);
                    if (file.exists()) {
                        // The memory cache is skipped, so a replaced image at the same path or URL
                        // loads again.
                        Glide.with(ivPopPhoto).load(file).skipMemoryCache(true).placeholder(R.drawable.btn_footprint_addphoto).into(ivPopPhoto);
                    } else if (url.startsWith("http")) {
                        Glide.with(ivPopPhoto).load(url).skipMemoryCache(true).placeholder(R.drawable.btn_footprint_addphoto).into(ivPopPhoto);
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
     * Also clears currentFocus, so panel actions after this find no focused marker.
     */
    private void hideMarkerInfo() {
        ll_pop_marker_info.setVisibility(View.GONE);
        currentFocus = null;
    }

    /**
     * Does nothing when the name matches the current source. The tile dpi is the screen density
     * capped at 1.5, or at 3 when P_MAP_SCALEOPTION is 1. A density of 2.75 gives 1.5 by default
     * and 2.75 with the option, and 4.0 gives 3 with the option. The maximum zoom is fixed at 22,
     * while the minimum zoom comes from the source.
     */
    private void switchMapTileSource(final String type) {
        if (tileSource != null) {
            if (type.equals(tileSource.name())) {
                return;
            }
        }
        float dpi = getResources().getDisplayMetrics().density;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (prefs.getInt("P_MAP_SCALEOPTION", 0) == 1) {
            if (dpi > 3f) {
                dpi = 3f;
            }
        } else {
            if (dpi > 1.5) {
                dpi = 1.5f;
            }
        }
        tileSource = TileSourceCHFactory.getTileSource(type, dpi, getContext());
        mapView.setTileSource(tileSource);
        mapView.setMinZoomLevel((double) tileSource.getMinimumZoomLevel());
        mapView.setMaxZoomLevel(22.0);

        // A TilesOverlay at index 0 is the label layer from an earlier switch. It is removed
        // before a new one may be added, and an empty overlay list throws here and is caught.
        try {
            Overlay old = mapView.getOverlays().get(0);
            if (old instanceof TilesOverlay) {
                mapView.getOverlays().remove(old);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // TianDiMapTileSource gets a separate label layer inserted at index 0. It is drawn first,
        // beneath the segments and markers.
        if (tileSource instanceof TianDiMapTileSource) {
            BaseTileSource tianDiMapLableTileSource = TianDiMapLableTileSource.getTileSource(dpi);
            TilesOverlay tilesOverlay = new TilesOverlay(new MapTileProviderBasic(getContext(), tianDiMapLableTileSource), getContext());
            mapView.getOverlays().add(0, tilesOverlay);
        }
        mapView.invalidate();
        mapView.getMapCenter();
    }

    /**
     * Narrows centre and zoom to float before storing them. For a value between 64 and 128, a
     * float steps by 2^-17, about 7.6e-6 degrees, so the restored centre can shift by that much.
     */
    void saveMapViewZoomCenter() {
        try {
            IGeoPoint cener = mapView.getMapCenter();
            double zoomLeval = mapView.getZoomLevelDouble();
            String tileSourceType = mapView.getTileProvider().getTileSource().name();
            Contacts.saveMapViewCenter(GasMapActivity.this, (float) (cener.getLatitude()), (float) (cener.getLongitude()));
            Contacts.saveMapViewZoomLevel(GasMapActivity.this, (float) (zoomLeval));
            Contacts.saveMapViewTileSource(GasMapActivity.this, tileSourceType);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Opens SwitchMapActivity with the scale option, the current source name and the VIP level.
     * The choice comes back in onActivityResult under REQUESTCODE_SWITCH_MAP.
     */
    private void showSwitchMapTypePopwin() {
        SwitchMapActivity.start(this, PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getInt("P_MAP_SCALEOPTION", 0), tileSource.name(), false, ModuleSettings.getInstance().getVipLevel(), REQUESTCODE_SWITCH_MAP);
    }

    /**
     * Dismisses switchMapTypePopwindow only when it exists and is showing.
     */
    private void hideSwitchMapTypePopwin() {
        if (switchMapTypePopwindow != null && switchMapTypePopwindow.isShowing()) {
            switchMapTypePopwindow.dismiss();
        }
    }


    /**
     * Only an OK result with data changes the map. The chosen type is stored first and then
     * applied; a name equal to the current source is stored but not reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUESTCODE_SWITCH_MAP == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String mapType = data.getStringExtra("P_MAP_TYPE");
                    Contacts.saveMapViewTileSource(this, mapType);
                    switchMapTileSource(mapType);
                }
            }
        }
    }

    /**
     * NORMAL shows the regular editing controls. CONNECT_LINE shows the pick toolbar and sends
     * marker clicks to addConnectLinePoint.
     */
    private enum MapViewMode {
        NORMAL, // 普通模式
        CONNECT_LINE // 连线模式
    }

    /**
     * Hides the current mode's controls before it shows the new one's, then records the new mode.
     * Leaving CONNECT_LINE discards its picks, so closing the toolbar and saving a chain both end
     * with an empty pick list.
     */
    private void switchMapViewMode(MapViewMode mode) {
        changeMapViewModeVisibleStatus(false, mCurrentMapViewMode);
        changeMapViewModeVisibleStatus(true, mode);
        mCurrentMapViewMode = mode;
    }

    /**
     * For NORMAL, showing brings back the import button (personal app only) and the region,
     * connection and add buttons, and hiding removes all four. CONNECT_LINE hands off to
     * openConnectionView or closeConnectionView.
     */
    private void changeMapViewModeVisibleStatus(boolean isShow, MapViewMode mode) {
        XLog.d(TAG, "changeMapViewModeVisibleStatus mapViewMode = " + mode.name() + " isShow = " + isShow);
        if (mode == MapViewMode.NORMAL) {
            if (isShow) {
                // 显示
                if (ModuleSettings.getInstance().isGPSPersonalApp()) {
                    btnDataImport.setVisibility(View.VISIBLE);
                }
                btnDataRegion.setVisibility(View.VISIBLE);
                btn_connection.setVisibility(View.VISIBLE);
                btn_add.setVisibility(View.VISIBLE);
            } else {
                // 不显示
                btnDataImport.setVisibility(View.GONE);
                btnDataRegion.setVisibility(View.GONE);
                btn_connection.setVisibility(View.GONE);
                btn_add.setVisibility(View.GONE);
            }
        } else if (mode == MapViewMode.CONNECT_LINE) {
            if (isShow) {
                openConnectionView();
            } else {
                closeConnectionView();
            }
        }
    }

    /**
     * Hides the toolbar and empties the temporary segments, the picks and the MarkerTitleLocal
     * look-at id. It runs only after openConnectionView, which creates the folder and the list it
     * clears.
     */
    private void closeConnectionView() {
        layout_connection.setVisibility(View.GONE);
        tempLineOverlayManager.getItems().clear();
        mConnectLineMarkerList.clear();
        MarkerTitleLocal.resetLookAtPointId();
        updateConnectLineView();
    }

    /**
     * Creates the temporary segment folder and the pick list on first use and keeps them for later
     * sessions. The folder is appended to the overlay list on each opening, after the other
     * overlays, so temporary segments draw above markers.
     */
    private void openConnectionView() {
        layout_connection.setVisibility(View.VISIBLE);
        if (tempLineOverlayManager == null) {
            tempLineOverlayManager = new FolderOverlay();
        }
        if (mConnectLineMarkerList == null) {
            mConnectLineMarkerList = new ArrayList<>();
        }
        mapView.getOverlayManager().add(tempLineOverlayManager);

    }

    /**
     * Each accepted marker after the first adds one temporary segment from the previous pick to
     * this one. The segment title uses the current node's first hook line, or an empty name when
     * it has none. Width is at least 3 dp, and the literal color always parses.
     */
    private void addConnectLinePoint(Marker marker) {
        // A marker whose point id is already picked is refused, so no point appears twice in a
        // chain.
        if (checkRepeat(marker)) {
            //重复选择了
            ToastUtils.showToast("重复选择，请重新选择设备");
            return;
        }
        mapView.getController().animateTo(marker.getPosition());
        if (mConnectLineMarkerList.size() > 0) {
            // 从上一个选中点到当前点画临时连线
            GasPoint start = ((CommNode)mConnectLineMarkerList.get(mConnectLineMarkerList.size() - 1).getRelatedObject()).getPoint();
            CommNode currentNode = (CommNode) marker.getRelatedObject();
            GasPoint end = currentNode.getPoint();
            String lineName = currentNode.getHookLines().size() > 0 ? currentNode.getHookLines().get(0).getName() : "";
            Polyline tempPolyline = new MyPolyLine();
            tempPolyline.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(MyConstants.LINE_WIDTH, 3), getResources().getDisplayMetrics()));
            int lineColor = MyConstants.LINE_COLOR;
            try {
                lineColor = Color.parseColor("#FFF30909");
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            tempPolyline.getOutlinePaint().setColor(lineColor);
            GeoPoint startGeoPoint = new GeoPoint(start.getLat(), start.getLon());
            GeoPoint endGeoPoint = new GeoPoint(end.getLat(), end.getLon());
            tempPolyline.addPoint(startGeoPoint);
            tempPolyline.addPoint(endGeoPoint);
            tempPolyline.setTitle(String.format(Locale.ROOT, "%s, p1=%d p2=%d", lineName, start.getId(), end.getId()));
            tempLineOverlayManager.add(tempPolyline);
            mapView.invalidate();
        }
        // The newest pick becomes the MarkerTitleLocal look-at point. The pick is recorded only
        // after its segment is drawn, so each segment starts at the previous pick.
        MarkerTitleLocal.setLookAtPointId(((CommNode)marker.getRelatedObject()).getPointId());
        // 记录已选的marker
        mConnectLineMarkerList.add(marker);
        updateConnectLineView();
    }

    /**
     * Compares by point id rather than by marker object, so two markers for the same point count
     * as a repeat. With picks for points 3 and 7, a marker for point 7 returns true and one for
     * point 9 returns false.
     */
    private boolean checkRepeat(Marker marker) {
        CommNode currentNode = (CommNode) marker.getRelatedObject();
        for(Marker m: mConnectLineMarkerList) {
            CommNode exitsNode = (CommNode) m.getRelatedObject();
            if (exitsNode.getPointId() == currentNode.getPointId()) {
                XLog.d(TAG, "checkRepeat exitsNode.getPointId() == currentNode.getPointId(), so ignore.");
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the number of picks, not of segments; three picks show 3.
     */
    private void updateConnectLineView() {
        popSiteCount.setText(String.valueOf(mConnectLineMarkerList.size()));
    }

    /////////////////////////////// cloud /////////////////////////////////////////
    private void checkCloudData() {
        // Starts a cloud line download at most once per activity instance, only in cloud mode and
        // only for self or super VIP users. The flag is set before the download starts and nothing
        // here clears it, so later onStart calls return early.
        Log.d(TAG, "checkCloudData");
        if (!ModuleSettings.getInstance().isCloudMode()) {
            Log.d(TAG, "checkCloudData not isCloudMode, so ignore.");
            return;
        }
        if (!ModuleSettings.getInstance().isSelfVip() && !ModuleSettings.getInstance().isSuperVip()) {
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
     * Skips the download when NetDataSource reports the lines already loaded. The callbacks only
     * log progress, errors and completion; nothing on the map is refreshed from here.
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
            public void onError(String message) {
                Log.e(TAG, "downloadCloudData onError " + message);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "downloadCloudData onFinish ");
            }
        });
    }

    /**
     * Holds the width, colour and point list of one polyline. LocalHandler's MSG_SHOW_LINE case
     * turns it into a Polyline on the main thread.
     */
    class LinePointAccept {
        public int getLineWidth() {
            return lineWidth;
        }

        public void setLineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
        }

        int lineWidth;

        public String getLineColor() {
            return lineColor;
        }

        public void setLineColor(String lineColor) {
            this.lineColor = lineColor;
        }

        String lineColor;
        List<GeoPoint> points = new ArrayList<>();
        public LinePointAccept() {

        }
        public void add(GeoPoint p) {
            this.points.add(p);
        }
        public List<GeoPoint> getPoints() {
            return this.points;
        }
        public int size() {
            return this.points.size();
        }
    }
    /**
     * Built with no explicit looper in onCreate, so it handles messages on the main thread. The
     * IO-thread queries use it as their only way to add overlays. MSG_SHOW_MARKER adds a marker or
     * distance label to the marker folder, and MSG_SHOW_MARKER_NETWORK adds a finished polyline to
     * the segment folder.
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
                        MarkerTitleLocal markerTitle = (MarkerTitleLocal)msg.obj;
                        markerOverlayManager.add(markerTitle);
                        mapView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case MSG_SHOW_LINE: {
                    LinePointAccept points = (LinePointAccept) msg.obj;
                    Polyline line = new Polyline();
                    // The width is at least 1 dp, and an empty colour string falls back to the
                    // literal default colour.
                    line.getOutlinePaint().setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(1, points.getLineWidth()), getResources().getDisplayMetrics()));
                    line.getOutlinePaint().setColor(Color.parseColor(TextUtils.isEmpty(points.getLineColor()) ?"#78F443":points.getLineColor()));
                    line.setPoints(points.getPoints());
                    lineOverlayManager.add(line);
                    mapView.invalidate();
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

            }
        }
    }

}
