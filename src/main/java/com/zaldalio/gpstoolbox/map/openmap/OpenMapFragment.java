/*
 * Hosts an osmdroid MapView and implements the app's map interface on top of it. It picks the tile
 * source and zoom cap for the current MapType, converts stored coordinates with GpsCorrect when
 * that type needs it, and draws points, lines and areas read from several databases. Bulk loads
 * run as RxJava chains: worker stages build overlays into lists, and a main-thread stage hands
 * them to the area, line and marker folders, which are stacked in that order so markers draw on
 * top. mPolylineMap and mPolygonMap index the drawn shapes by record id so later updates can
 * replace them, and setDataDisposable lets a newer load or clearDatas cancel an older one. initMap
 * has to run before onCreateView, because view setup reads the initial center, zoom and location
 * flag it stores, and one invisible overlay routes taps, long presses and drags to selection, the
 * measuring tools and the offline box picker.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.AreaItemizedOverlayInter;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.LocationModeListener;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.NavigationManager;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.OnPolygonClickInterface;
import com.zaldalio.gpstoolbox.map.UIControlInterface;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.overlay.MyLocationOverlay;
import com.zaldalio.gpstoolbox.newest.overlay.polyline.Polyline;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.lib.commui.nova.util.Utils;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.MapTileProviderArray;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.TilesOverlay;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import org.osmdroid.tileprovider.modules.IArchiveFile;
import org.osmdroid.tileprovider.modules.MapTileDownloader;
import org.osmdroid.tileprovider.modules.MapTileFileArchiveProvider;
import org.osmdroid.tileprovider.modules.MapTileFilesystemProvider;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;
import org.osmdroid.tileprovider.modules.NetworkAvailabliltyCheck;
import org.osmdroid.tileprovider.modules.TileWriter;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import com.zaldalio.gpstoolbox.newest.utils.GPSUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.CustomMap;
import com.lib.commui.nova.util.StringUtils;
import com.lib.map.tileprovider.MapConstants;
import com.lib.map.tileprovider.tilesource.CustomTileSource;
import com.lib.map.tileprovider.tilesource.GaodeMapTileSource;
import com.lib.map.tileprovider.tilesource.GaodeSatelliteTileSource;
import com.lib.map.tileprovider.tilesource.GoteleMapTileSource;
import com.lib.map.tileprovider.tilesource.GoteleSatelliteNoHybridSource;
import com.lib.map.tileprovider.tilesource.GoteleSatelliteTileSource;
import com.lib.map.tileprovider.tilesource.GoteleTerrainTileSource;
import com.lib.map.tileprovider.tilesource.MapBoxMapSource;
import com.lib.map.tileprovider.tilesource.MapBoxOutdoorSource;
import com.lib.map.tileprovider.tilesource.MapBoxSatelliteSource;
import com.lib.map.tileprovider.tilesource.MapBoxSatelliteStreetSource;
import com.lib.map.tileprovider.tilesource.XingTuLabelTilSource;
import com.lib.map.tileprovider.tilesource.XingTuMapTileSource;
import com.lib.map.tileprovider.tilesource.XingTuOutdoorTileSource;
import com.lib.map.tileprovider.tilesource.XingTuSatelliteTileSource;
import java.io.File;
import org.apache.commons.lang3.ArrayUtils;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import android.location.Location;
import androidx.core.content.ContextCompat;
import org.osmdroid.views.overlay.Marker;
import com.zaldalio.gpstoolbox.db.PointEntity;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import org.osmdroid.util.TileSystem;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.utils.ScreenShot;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.ToastUtils;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ImageView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.lib.commui.nova.ui.SwitchMapActivity;
import java.util.Arrays;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import com.zaldalio.gpstoolbox.CompassActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.ui.TeamListActivity;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.lib.commui.nova.util.ColorUtils;
import java.io.Serializable;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import org.osmdroid.bonuspack.kml.KmlDocument;
import org.osmdroid.bonuspack.kml.Style;

public class OpenMapFragment extends BaseFragment implements IMapActivity,
        OpenStreetMapConstants {
    private static final String TAG = "OpenMapFragment";

    /**
     * Map-service keys held in static fields, so each is read only once per process. BINGKEY comes
     * from the app's meta-data and TIANDIKEY from MapConstants, each the first time a map type
     * that needs it is applied in setMapOption.
     */
    private static String BINGKEY;
    private static String TIANDIKEY;

    /**
     * Tile sources cached across fragment instances. setMapOption rebuilds ms_googleMap,
     * ms_googleTerrain and ms_GoogleSatelliteNoHybrid when the clamped density changes. It builds
     * the MapBox, ArcGis and tiandi ones only once and then reuses them. ms_GoteleMap and
     * ms_XingTuMap are overwritten on every call with whatever their factories return.
     */
    private static OnlineTileSourceBase ms_ArcGisSatellite;
    private static OnlineTileSourceBase ms_GoogleSatelliteNoHybrid;
    private static OnlineTileSourceBase ms_GoteleMap;
    private static OnlineTileSourceBase ms_MapBoxMap;
    private static OnlineTileSourceBase ms_MapBoxOutdoor;
    private static OnlineTileSourceBase ms_MapBoxSatellite;
    private static OnlineTileSourceBase ms_MapBoxSatelliteStreet;
    private static OnlineTileSourceBase ms_XingTuMap;
    private static OnlineTileSourceBase ms_gaodeSatellite;
    private static OnlineTileSourceBase ms_gaodeSatelliteCia;
    private static OnlineTileSourceBase ms_googleMap;
    private static OnlineTileSourceBase ms_googleSatellite;
    private static OnlineTileSourceBase ms_googleTerrain;
    private static TiandiMapsTileSource ms_tiandiMap;
    private static TiandiMapsTileSource ms_tiandiMapCia;
    private static TiandiMapsTileSource ms_tiandiSatellite;
    private static TiandiMapsTileSource ms_tiandiSatelliteCia;

    /**
     * 谷歌在线地图URL
     */
    private String googleMapUrl;

    /**
     * Scale applied to tile URLs and tile size. setMapOption copies the screen density here and
     * clamps it to 3 when P_MAP_SCALEOPTION is 1, or to 1.5 otherwise. The previous value is kept
     * for one call so that cached sources can be rebuilt when it changes.
     */
    private float mDensity = 1.0f;

    /**
     * Reset to false by setMapOption and only written to the log there.
     */
    private boolean mScaledToDpi = false;

    /**
     * Extra TilesOverlay holding a label layer drawn over the base tiles. setMapOption removes the
     * previous one before adding a new one, or removes it when the new type has no label layer, so
     * at most one such layer stays on the map.
     */
    private TilesOverlay tilesOverlay;

    /**
     * Tile lookup chain built in onCreateView. The filesystem cache is asked first, then offline
     * archive files, then the network downloader, which stores the tiles it fetches through a
     * TileWriter.
     */
    private MapTileProviderArray tileProviderArray;

    /**
     * Marker drawables keyed by markerStyle and filled on first use by both getMarkerIcon
     * overloads. A style that IconManager cannot resolve is cached as null as well, because the
     * check uses containsKey rather than a null test.
     */
    private Map<Integer, Drawable> iconMap = new HashMap<Integer, Drawable>();

    /**
     * Created in onCreateView. Nearly every public method dereferences it, so none of them may be
     * called before the view exists or after clean has detached it.
     */
    private MapView mMapView = null;


    /**
     * Maps a line id to the folder that setLinePoints creates for that line. removeLines uses this
     * map to take the folder out of mLineOverlaysParent.
     */
    private Map<Integer, FolderOverlay> mPolylineFolderMap = new HashMap<>();
    /**
     * Maps a line id to its polyline and is written by every loader. A line split into several
     * segments by line_e points is stored once per segment, so the entry ends up holding the last
     * segment drawn.
     */
    public Map<Integer, PolylineOverlay> mPolylineMap = new HashMap<>();

    /**
     * Maps an area id to its polygon. setPlaygons and updatePolygon look up the old polygon here
     * to remove it before adding the new one, and removePlaygons removes polygons by id through
     * it.
     */
    private Map<Integer, Polygon> mPolygonMap = new HashMap<>();


    //地名图层
    private List<TextOverlay> nameOverlay = new ArrayList<>();

    private boolean isScroll = true;

    /**
     * Set to true when onCreateView centers the map on the center passed to initMap.
     */
    private boolean isFirstLoc = false;

    // 地图控制类
    private IMapController mMapControl;

    /**
     * Receives offline-mode changes. openOfflineMode calls it with 0 when the download panel
     * opens, and hiddenOfflineContros calls it with 1 when the panel closes; both pass the current
     * selection.
     */
    private UIControlInterface uiControl;

    /**
     * 当前地图类型
     */
    private MapType mMapType;

    /**
     * While true, each confirmed map tap is passed to offlineMapCilck to place or move a corner of
     * the download box.
     */
    private boolean isOffLine = false;

    /**
     * Offline download box state. After two taps, offlineP1 is the north-west corner and offlineP2
     * the south-east one. offlineBox is built from them, offlinePolygon draws the box and
     * offlineCircleOverlay marks the two corners.
     */
    private BoundingBox offlineBox;
    private GeoPoint offlineP1;
    private GeoPoint offlineP2;
    private Polygon offlinePolygon;
    private CircleOverlay<CircleOverlayItem> offlineCircleOverlay;

    /**
     * Zoom passed to initMap after getMapZoom has capped it. A value of 0 means none was given,
     * and onCreateView then starts at level 14.
     */
    private double mInitZoom = 0d;

    /**
     * Center passed to initMap, in map coordinates. When set, onCreateView prefers it to the
     * current location fix and the last known position.
     */
    private LatLng mInitCenter;

    /**
     * View saved by zoomToSpan(true) and restored by zoomToSpan(false). A zoom of 0 together with
     * a null center means nothing is saved.
     */
    private IGeoPoint mPreCenter;
    private int mPreZoom;

    private ScaleBarOverlay mScaleBarOverlay;

    /**
     * Display metrics read in onCreateView. setMapOption takes the screen density from here, so it
     * relies on onCreateView having set them first.
     */
    private DisplayMetrics dm;

    // Polyline-----------------
    //当前点位的线段
    private PolylineOverlay mLineTarget;

    //标注个体+圈子标注
    private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
    // 线段Marker的Overlay对象
    // 所有线上marker点;
    private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;
    /**
     * Vertex markers of lines opened for editing. updateLine fills this overlay only in edit mode
     * and finds its items again through uids of the form lineId_pointId.
     */
    private MapItemizedIconOverlay<OverlayItem> mLinePointItemOverlay;
    /**
     * Line-marker visibility switch driven by hideLineMarker. When the zoom drops below
     * hideLineMarkerMinZoom, the whole mLineMarkerItemOverlay is taken out of
     * mMarkerOverlaysParent, and it is put back once the zoom rises above it. The threshold stays
     * 0 until hideLineMarkers sets it, so nothing is hidden by default.
     */
    private boolean isHideLineMarker = false;
    private float hideLineMarkerMinZoom;
    /**
     * Selected marker. Its icon is replaced by the highlight drawable while it is selected and
     * reset from getMarkerIcon when another marker or the bare map is tapped. A temporary marker
     * with id -1 is removed on a map tap instead of being reset.
     */
    private MapOverlayItem mCurItem;//当前选中的Overlay

    //当前点位的marker
    private MapOverlayItem mTargetMarker;

    //当前点位的文本
    private TextOverlay mTargetText;

    // 地图上面的动态覆盖物：我的位置。
    private MyLocationOverlay mLocationOverlay;

    /**
     * When true, ordinary points of a line, meaning any type other than line, line_s, line_e,
     * start or end, also become vertices of the drawn polyline. When false, only hand traces (line
     * type 1) connect such points.
     */
    private boolean mIsDrawP;

    /**
     * Location flag from initMap. onCreateView turns the location overlay on only when it is set.
     */
    private boolean mIsLocation;

    private int mActivityType = 0;

    /**
     * Created anew each time the in-app navigation choice is picked in startNavi. clean destroys
     * it and closes the navigation.
     */
    private NavigationManager navigationManager;

    /**
     * Measuring and planning tools. Each one is built on first use and, while shown, receives
     * every confirmed map tap as a new point.
     */
    private AreaMyDistance areaMyDistance;

    private MyDistance distance;

    //线编辑相关
    private HandPlan handPlan;


    // 图层组,所有面区域名称
    public FolderOverlayNoBounds mAreaNameParent;


    /**
     * 高速百米桩
     */
    Drawable mHighwayPileBitmapDescriptor;
    /**
     * 高速公里桩
     */
    Drawable mHighwayKmPileBitmapDescriptor;
    /**
     * 工单点
     */
    Drawable mWorkOrderIncompleteDescriptor;
    /**
     * 工单点
     */
    Drawable mWorkOrderCompletedDescriptor;
    /**
     * 检查点
     */
    Drawable mInspectionIncompleteBitmapDescriptor;
    /**
     * 检查点
     */
    Drawable mInspectionCompletedBitmapDescriptor;


    /**
     * Default shared preferences, loaded in onCreate. setMapOption reads the custom map id from
     * them and openOfflineMode reads the tips flag, so onCreate must have run before the view is
     * built.
     */
    private SharedPreferences settings;

    private int locationMode;

    /**
     * Inflated map layout. The private findViewById resolves ids against it.
     */
    private View rootView;

    private TextView tvMyLocation;
    // 下面的按钮
    private TextView btnLoc;

    private ImageButton btnZoomin, btnZoomout;
    private TextView btnOfflineOpen, btnMapType;

    private TextView tvMyLocationInfo;
    private TextView tvAngleInfo;
    private TextView tvAccuracyInfo;
    private TextView tvGaodePower;

    /**
     * Receives the new location mode each time setLocationState runs.
     */
    private LocationModeListener mLocationModeListener;

    /**
     * Area overlay created by initAreaOverlay. Confirmed map taps are forwarded to it through
     * mapClicked.
     */
    public AreaItemizedOverlayInter areaOverlay;

    /**
     * Close listener handed to a measuring tool only when that tool is first created. A listener
     * set afterwards does not reach tools that already exist.
     */
    private View.OnClickListener mCloseListener;

    /**
     * markerOnClick receives the selected item and its index after a marker tap. onMapLoaded is
     * called once at the end of onCreateView with a null item and -1. When onMapLongClick is set,
     * it replaces the default temporary-site popup on long press.
     */
    private OnClickInterface markerOnClick;
    private OnClickInterface onMapLoaded;
    private OnClickInterface onMapLongClick;

    /**
     * Handle of the running setDatas or setDatas2 chain. isInterrupt reads a null or disposed
     * handle as cancelled, which is why both chains store their handle in doOnSubscribe before any
     * worker stage starts.
     */
    private Disposable setDataDisposable;

    /**
     * Id and color of the line being traced. addLinePoint stores them while tracing so that
     * setTraceing can redraw that line; -1 means there is none.
     */
    private int mainId = -1;
    private int lineColor = -1;

    private final int MSG_FILTER_AREA = 11;

    boolean showSiteSelectInMapSelectAcitivity = false;

    /**
     * Bounds collected by addBoundingBoxPoint for setDatas2. They start inverted, with the minimum
     * at the largest double and the maximum at the smallest, so the first accepted point sets both
     * ends through Math.min and Math.max.
     */
    private double minLat = Double.MAX_VALUE;
    private double minLon = Double.MAX_VALUE;
    private double maxLat = -Double.MAX_VALUE;
    private double maxLon = -Double.MAX_VALUE;


    @Override
    public void setShowSiteSelectInMapSelectActivity(boolean isShow) {
        showSiteSelectInMapSelectAcitivity = isShow;
    }

    @Override
    public void setActivityType(int type) {
        mActivityType = type;
    }

    @Override
    public void setOnLocationModeListener(LocationModeListener listener) {
        mLocationModeListener = listener;
    }

    /**
     * The onAction methods let the host trigger the same behaviour as the on-screen buttons. They
     * pass a null view, which the click handlers never read.
     */
    @Override
    public void onActionLocation() {
        showMyLocationClick(null);
    }

    @Override
    public void onActionZoomIn() {
        zoomInClick(null);
    }

    @Override
    public void onActionZoomOut() {
        zoomOutClick(null);
    }

    /**
     * The default map type is TiandiSatellite.
     */
    public OpenMapFragment() {
        super();
        mMapType = MapType.TiandiSatellite;
    }

    /**
     * @param type 地图类型
     */
    public OpenMapFragment(MapType type) {
        super();
        mMapType = type;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.d(TAG, "onCreate..........................");
        super.onCreate(savedInstanceState);
        // setMapOption and the offline tips read settings during and after view setup, so it has
        // to be loaded here, before onCreateView runs.
        settings = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity());
        locationMode = 0;

        // The first URL of the GoogleMap, GoogleTerrain and GoogleSatelliteNoHybrid tile sources
        // is built from this base. A missing or empty preference falls back to a built-in default.
        googleMapUrl = settings.getString("SET_GOOGLEMAP_URL", null);
        if (TextUtils.isEmpty(googleMapUrl)) {
            googleMapUrl = "https://map.example/vt/mt0.jpg?";
        }
    }


    /**
     * Looks ids up in rootView, so it works only after onCreateView has inflated the layout.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }


    /**
     * True while a setDatas or setDatas2 stage is building overlays; showMarkersName does nothing
     * while it is set. The success and error consumers of both chains clear it.
     */
    private boolean flagMapDataLoading = false;

    private View mScreenCenterPointView;

    /**
     * Coordinate decision for the shape being built. It is reset to DEFAULT for each line or area,
     * and the first point sets it to TRANSFORM when isTransform accepts that point, or to NORMAL
     * otherwise. Every later point of the shape follows that decision, so a shape is never half
     * converted. It is one field shared by all background loaders.
     */
    IMapActivity.TranStatus mTranStatus = IMapActivity.TranStatus.DEFAULT;

    /**
     * Overlay folders. onCreateView adds the area, line and marker folders to the map in that
     * order, and osmdroid draws in list order, so markers sit over lines and lines over areas. The
     * line and area name folders are attached only while showMarkersName(true) is in effect.
     */
    FolderOverlayNoBounds mMarkerOverlaysParent;
    public FolderOverlayNoBounds mLineNameOverlay;
    FolderOverlayNoBounds mAreaOverlaysParent;
    FolderOverlayNoBounds mLineOverlaysParent;

    private boolean measuring = false;

    @Override
    public void setMeasuring(boolean measuring) {
        this.measuring = measuring;
    }

    @Override
    public boolean isMeasuring() {
        return this.measuring;
    }

    /**
     * Tracing flag. It turns off the direction arrow of the location overlay and is what
     * isTracking reports.
     */
    boolean traceing = false;


    @Override
    public boolean isTracking() {
        return traceing;
    }


    /**
     * Site-connection tool. While it is shown, each tapped marker's item is added to it.
     */
    private SiteConnection connection;

    /**
     * Compass panel, made visible by setLocationState only while the location overlay is in
     * compass mode.
     */
    private View mLayoutMapCompass;

    @Override
    public void setTraceing(boolean traceing) {
        this.traceing = traceing;
        // Turning tracing on or off re-enables location and recomputes the arrow. The direction
        // arrow is shown only when the P_SHOW_MOVE_DIRECTION preference is off and tracing is off.
        if (mLocationOverlay != null) {
            mLocationOverlay.enableMyLocation();
            if (!PreferencesActivity.getBoolean(getContext(), "P_SHOW_MOVE_DIRECTION", false) && !traceing) {
                mLocationOverlay.enableDirection();
            } else {
                mLocationOverlay.disableDirection();
            }
        }
        setLocationState();

        // If a traced line is known, it is redrawn through setLinePoints with an empty list. That
        // call creates a new folder and an empty polyline for the id and stores the polyline in
        // mPolylineMap.
        if (mainId != -1) {
            setLinePoints(new ArrayList<>(), mainId, true, false, lineColor, 0);
        }
    }


    /**
     * Line editing and merging helper, created in onCreateView. While lines are being merged,
     * tapped polylines go to it instead of the popup, and tapped markers that carry a uid are
     * always handed to it.
     */
    private PolylineEditManager polylineEditManager;


    /**
     * 线段操作弹框
     */
    private PolylinePopManager mPolylinePopManager;

    /**
     * 多边形点击弹框
     */
    private PolygonPopManager mPolygonPopManager;

    private OnPolygonClickInterface polygonClickListener;


    /**
     * While true, long presses are ignored and map drags move the selected marker to the map
     * center.
     */
    private boolean isMoveMarker;


    /**
     * Called with a null view on every confirmed map tap that did not just dismiss a popup.
     */
    private View.OnClickListener mapOnClick;


    /**
     * Main-thread handler that the worker threads in setLinePoints and setPlaygons use to reach
     * the UI for progress, error toasts and view changes.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped once isDetached reports true.
            if (isDetached()) {
                return;
            }
            try {


                // Code 0 hides the progress bar. When obj is a Boolean, it is also passed to
                // zoomToSpan, where true records the current view and false restores a recorded
                // one. setMarkers sends true after 200 ms, and setLinePoints and setPlaygons send
                // false.
                if (msg.what == 0) {
                    View view = findViewById(R.id.progressBarFrag);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    if (msg.obj != null) {
                        Boolean b = (Boolean) msg.obj;
                        zoomToSpan(b);
                    }
                } else if (msg.what == 10) {
                    // Code 10 carries an error text from a worker thread. The text is toasted only
                    // while an activity is attached, and code 0 is then queued so the progress bar
                    // still goes away.
                    if (getLifecycleActivity() != null) {
                        Toast.makeText(getLifecycleActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                    }
                    mHandler.sendEmptyMessage(0);
                } else {
                    int what = msg.what;
                }
            } catch (Exception e) {
                // A failure while handling a message is logged and otherwise ignored.
                LogUtils.e(TAG, "handleMessage error.", e);
            }

        }

    };

    /**
     * Returns true only when a line popup was open and has now been hidden. The map tap handler
     * uses this to treat such a tap as a plain dismissal.
     */
    private boolean hidePolylinePopView() {
        LogUtils.d(TAG, "hidePolylinePopView");
        if (mPolylinePopManager != null && mPolylinePopManager.isShow()) {
            mPolylinePopManager.hide();
            return true;
        }
        return false;
    }

    /**
     * Same as hidePolylinePopView, for the polygon popup.
     */
    private boolean hidePolygonPopView() {
        LogUtils.d(TAG, "hidePolygonPopView");
        if (mPolygonPopManager != null && mPolygonPopManager.isShow()) {
            mPolygonPopManager.hide();
            return true;
        }
        return false;
    }


    /**
     * Shared by all three marker overlays, so the index it receives refers to whichever overlay
     * reported the tap. navigateSite also calls it directly with indexes into mItemOverlay.
     */
    private ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onMarkerClickListener = new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
        @Override
        public boolean onItemSingleTapUp(int index, OverlayItem item) {
            LogUtils.d(TAG, "onMarkerClickListener ");
            // Any open line or polygon popup is closed before the new selection is shown.
            hidePolylinePopView();
            hidePolygonPopView();

            // The previously selected marker gets its normal icon back before the tapped marker is
            // highlighted with icon 5 and centered.
            if (mCurItem != null) {
                mCurItem.setMarker(getMarkerIcon(mCurItem.getItem()));
            }
            mCurItem = (MapOverlayItem) item;
            item.setMarker(MainFrmtActivity.getIconsDrawable(5, getLifecycleActivity()));
            setCenter(toLatLng(item.getPoint()));

            // A non-empty uid marks an editable line vertex built by updateLine. Such a tap goes
            // to polylineEditManager, and the listener and connection steps below are skipped.
            if (!TextUtils.isEmpty(mCurItem.getUid())) {
                if (polylineEditManager != null) {
                    polylineEditManager.showView(mCurItem.getItem());
                }
                return true;
            } else {
                hidePolylinePopView();
            }

            if (polylineEditManager != null) {
                polylineEditManager.hideView();
            }


            // Points stored in the database (tempType 0 with a positive id) are reloaded, so the
            // listener sees current values rather than those captured when the overlay was built.
            if (mCurItem.getItem().tempType == 0&&mCurItem.getItem().id > 0) {
                MyOverlayItem myOverlayItem = PointDatabase.getInstance(Utils.getContext()).queryMyOverlayItemById(mCurItem.getItem().id);
                mCurItem.setItem(myOverlayItem);
            }

            // The listener runs before the connection tool gets the point. Returning true keeps
            // osmdroid from passing the tap on to overlays underneath.
            if (markerOnClick != null) {
                markerOnClick.onClick(mCurItem.getItem(), index);
            }
            if (connection != null && connection.isShow()) {
                connection.addPoint(mCurItem.item);
            }
            return true;
        }

        @Override
        public boolean onItemLongPress(int i, OverlayItem overlayItem) {
            return false;
        }
    };


    /**
     * polyline的点击事件监听
     */
    private Polyline.OnClickListener onPolylineClickListener = new Polyline.OnClickListener() {
        @Override
        public boolean onClick(final Polyline polyline, MapView mapView, GeoPoint eventPos) {

            LogUtils.d(TAG, "onPolylineClickListener onClick mPolylinePopManager = " + mPolylinePopManager + " polyline = " + polyline);


            // The popup manager is created on the first line tap and reused afterwards.
            if (mPolylinePopManager == null) {
                mPolylinePopManager = new PolylinePopManager(OpenMapFragment.this, mMapView);
            }

            // While lines are being merged, a tap only hands the line to the merge and no popup
            // opens.
            if (polylineEditManager != null && polylineEditManager.isMerging()) {
                polylineEditManager.showView(polyline);
                return true;
            }

            hidePolygonPopView();

            if (mPolylinePopManager != null) {
                mPolylinePopManager.show(polyline);
            }

            // Always consumes the tap, so overlays underneath do not react to it.
            return true;
        }
    };


    private Polygon.OnClickListener onPolygonClickListener = new Polygon.OnClickListener() {
        @Override
        public boolean onClick(final Polygon polygon, MapView mapView, GeoPoint eventPos) {

            LogUtils.d(TAG, "onPolygonClickListener onClick mPolygonPopManager = " + mPolygonPopManager + " polygon = " + polygon);


            // The polygon popup manager is created on the first area tap and reused afterwards;
            // any open line popup is closed first.
            if (mPolygonPopManager == null) {
                mPolygonPopManager = new PolygonPopManager(OpenMapFragment.this, mMapView);
            }

            hidePolylinePopView();

            if (mPolygonPopManager != null) {
                mPolygonPopManager.show(polygon);
                return true;
            }


            return false;
        }
    };


    /**
     * Only the type changes. No coordinate conversion happens here, unlike in getLocalLatLng.
     */
    public static LatLng toLatLng(IGeoPoint gp) {
        return new LatLng(gp.getLatitude(), gp.getLongitude());
    }

    public static GeoPoint toGeoPoint(LatLng p) {
        return new GeoPoint(p.latitude, p.longitude);
    }

    /**
     * Switches the whole map view to a software layer. onCreateView calls it once, after the
     * overlays are in place.
     */
    private void setHardwareAccelerationOff() {
        mMapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Caps a requested zoom at the highest level each map type serves. Custom ignores the request
     * and returns the stored custom max level, and types not listed get 17 whatever was asked. For
     * example, GoogleMap with 21 gives 19, XingTuMap with 15 stays 15, and Baidu with 12 gives 17.
     */
    private double getMapZoom(double zoom) {
        switch (mMapType) {
            case Custom:
                return AppPreferences.getCustomMaxLevel();
            case ArcGisSatellite:
            case GoteleMap:
            case GoogleMap:
                return Math.min(zoom, 19);
            case GoteleTerrain:
            case GoteleSatellite:
            case GoogleSatellite:
            case GoogleSatelliteNoHybrid:
            case GoogleTerrain:
            case GoteleSatelliteNoHybrid:
            case MapBoxSatellite:
            case MapBoxSatelliteStreet:
            case MapBoxMap:
            case MapBoxOutdoor:
                return Math.min(zoom, 20);
            case TiandiMap:
            case TiandiSatellite:
            case GaodeSatellite:
            case Mapnik:
            case BingAerialWithLabels:
            case BingRoad:
            case XingTuSatellite:
                return Math.min(zoom, 18);
                case CycleMap:
            case XingTuMap:
            case XingTuOutdoor:
                return Math.min(zoom, 17);
            default:
                return 17;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("OpenMapFragment", "onCreateView..........................");
        // The display metrics must be read before setMapOption runs further down.
        dm = getLifecycleActivity().getResources().getDisplayMetrics();
        // The host activity's hand-plan and distance panels start hidden each time this view is
        // created.
        View layoutHandPlan = getLifecycleActivity().findViewById(R.id.layoutHandplan);
        if (layoutHandPlan != null) {
            layoutHandPlan.setVisibility(View.GONE);
        }
        View measureLayout = getLifecycleActivity().findViewById(R.id.layoutDistance);
        if (measureLayout != null) {
            measureLayout.setVisibility(View.GONE);
        }
        rootView = inflater.inflate(R.layout.map_open, container, false);
        btnLoc = (TextView) findViewById(R.id.btnLoc);
        btnMapType = (TextView) findViewById(R.id.btnMapType);
        btnZoomin = (ImageButton) findViewById(R.id.btnZoomin);
        btnZoomout = (ImageButton) findViewById(R.id.btnZoomout);

        btnOfflineOpen = (TextView) findViewById(R.id.btnOfflineOpen);
        tvGaodePower = (TextView) findViewById(R.id.tv_gaode_number);
        mLayoutMapCompass = findViewById(R.id.layout_map_compass);
        mScreenCenterPointView = findViewById(R.id.view_screen_center_point);
        tvAngleInfo = (TextView) findViewById(R.id.tv_angle_info);
        tvMyLocation = (TextView) findViewById(R.id.tv_my_location);
        tvMyLocationInfo = (TextView) findViewById(R.id.tv_my_location_info);
        tvAccuracyInfo = (TextView) findViewById(R.id.tv_accuracy_info);
        // The offline button toggles download mode. Passing true as the second argument means that
        // confirming a download opens the download list instead of finishing the activity.
        btnOfflineOpen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (isOffLine) {
                    openOfflineMode(false, true);
                } else {
                    openOfflineMode(true, true);
                }
            }

        });

        btnLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyLocationClick(v);

            }
        });
        btnMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSatelliteViewClick(v);
            }
        });

        btnZoomin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                zoomInClick(v);

            }
        });

        btnZoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomOutClick(v);
            }
        });


        RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.bmapView);

        // Tile providers are tried in array order: the local tile cache, then the archive files
        // found by findArchiveFiles, then the downloader, which consults the network availability
        // check.
        SimpleRegisterReceiver simpleRegisterReceiver = new SimpleRegisterReceiver(getLifecycleActivity());
        final TileWriter tileWriter = new TileWriter();

        final MapTileFilesystemProvider filesystemProvider = new MapTileFilesystemProvider(simpleRegisterReceiver, null);

        final IArchiveFile[] archiveFiles = findArchiveFiles();
        final MapTileFileArchiveProvider archiveProvider = new MapTileFileArchiveProvider(simpleRegisterReceiver, null, archiveFiles);

        final NetworkAvailabliltyCheck networkAvailabliltyCheck = new NetworkAvailabliltyCheck(getLifecycleActivity());
        final MapTileDownloader downloaderProvider = new MapTileDownloader(null, tileWriter, networkAvailabliltyCheck);

        tileProviderArray = new MapTileProviderArray(null, simpleRegisterReceiver, new MapTileModuleProviderBase[]{filesystemProvider, archiveProvider,
                downloaderProvider});
        // MAPNIK is only a placeholder; setMapOption below replaces it with the source for
        // mMapType.
        tileProviderArray.setTileSource(TileSourceFactory.MAPNIK);
        mMapView = new MapView(getLifecycleActivity(), tileProviderArray);
        // osmdroid's own zoom buttons are hidden; zooming goes through the layout's btnZoomin and
        // btnZoomout.
        mMapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        mMapControl = mMapView.getController();
        mMapView.setMultiTouchControls(true);
        // The view allows levels up to 22, while getMapZoom caps requested zooms lower for each
        // map type.
        mMapView.setMaxZoomLevel(22.0);
        // Starts at the initMap zoom, or at 14 when initMap gave none.
        mMapControl.setZoom(mInitZoom == 0 ? 14 : mInitZoom);
        linearLayout.addView(mMapView);
        // Must run after mMapView exists and after tvGaodePower has been found, because it changes
        // both.
        setMapOption();
        // Invisible overlay that only handles gestures. It is added before the scale bar, folders
        // and location overlay, and osmdroid offers taps to the topmost overlays first, so
        // markers, lines and areas get a tap before this overlay and it sees only the taps they do
        // not consume.
        Overlay eventsOverlay = new Overlay(getLifecycleActivity()) {

            @Override
            public void draw(Canvas arg0, MapView arg1, boolean arg2) {
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e, MapView mapView) {
                LogUtils.d("OpenMapFragment", "onMapClick");
                // The edit manager hears about every tap, even one that only closes a popup.
                if (polylineEditManager != null) {
                    polylineEditManager.mapClicked();
                }
                // A tap that closes an open popup does nothing else: it adds no measuring point
                // and does not clear the selection.
                if(hidePolylinePopView()){
                    return super.onSingleTapConfirmed(e, mapView);
                }
                if(hidePolygonPopView()){
                    return super.onSingleTapConfirmed(e, mapView);
                }

                final Projection pj = mapView.getProjection();
                int eventX = (int) e.getX();
                int eventY = (int) e.getY();
                // The pixel position is turned into map coordinates, which are already converted
                // for transformList types.
                final GeoPoint newPos = (GeoPoint) pj.fromPixels(eventX, eventY);
                if (mapOnClick != null) {
                    mapOnClick.onClick(null);
                }
                // Each open measuring or planning tool receives the point, so more than one tool
                // can take the same tap.
                if ((distance != null) && distance.isShow()) {
                    distance.addPoint(newPos);
                }
                if ((areaMyDistance != null) && areaMyDistance.isShow()) {
                    areaMyDistance.addPoint(newPos);
                }
                if ((handPlan != null) && handPlan.isShow()) {
                    handPlan.addPoint(newPos);
                }
                if (areaOverlay != null) {
                    areaOverlay.mapClicked();
                }

                // Tapping the bare map clears the selection. A temporary marker (id -1) is removed
                // entirely, and any other selected marker just gets its normal icon back.
                if (mCurItem != null) {
                    if (mCurItem.getItem().id == -1) {
                        mItemOverlay.removeItem(mCurItem);
                        mCurItem = null;
                    } else {
                        mCurItem.setMarker(getMarkerIcon(getCurrentItem()));
                    }
                }
                // In offline mode the tap also places or moves a corner of the download box.
                if (isOffLine) {
                    offlineMapCilck(newPos);
                }
                return super.onSingleTapConfirmed(e, mapView);
            }

            @Override
            public boolean onLongPress(MotionEvent e, MapView mapView) {
                // No long-press action happens while a marker is being moved.
                if (isMoveMarker) {
                    return false;
                }
                final Projection pj = mapView.getProjection();
                int eventX = (int) e.getX();
                int eventY = (int) e.getY();
                final GeoPoint newPos = (GeoPoint) pj.fromPixels(eventX, eventY);
                // A registered long-click callback gets a new item that holds only the pressed
                // position. Without a callback, a temporary site popup opens at that spot.
                if (onMapLongClick != null) {
                    MyOverlayItem item = new MyOverlayItem();
                    item.latLng = toLatLng(newPos);
                    onMapLongClick.onClick(item, -1);
                }else {
                    addMapTempSite(toLatLng(newPos), null, 0);
                }
                return super.onLongPress(e, mapView);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event, MapView mapView) {
                // While a marker is being moved, every drag step sets the selected marker to the
                // current map center, so the marker stays under the screen's center point.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (isMoveMarker) {
                        if (mCurItem != null) {
                            mCurItem.setPoint(mapView.getMapCenter());
                        }
                    }
                }

                // In follow or compass mode the touch start is remembered, and a drag of more than
                // 50 px along either axis switches both modes off. For example, a touch at
                // (100,100) dragged to (130,160) moves 60 px vertically and ends follow mode.
                if (mLocationOverlay != null && (mLocationOverlay.isFollowLocationEnabled()
                        || mLocationOverlay.isCompassEnabled())) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        sx = event.getX();
                        sy = event.getY();
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        float x = Math.abs(event.getX() - sx);
                        float y = Math.abs(event.getY() - sy);
                        LogUtils.d("OpenMapFragment", "setOnMapTouchListener x=" + x + ", y=" + y);
                        // dragging the map ends follow and compass mode
                        if (x > 50 || y > 50) {
                            mLocationOverlay.disableCompass();
                            mLocationOverlay.disableFollowLocation();
                            setLocationState();
                        }
                    }
                }
                // Every touch refreshes the location button, the line-marker visibility and the
                // zoom level that the marker overlay uses for its display.
                setLocationState();
                hideLineMarker();
                mItemOverlay.setZoomLevel(getZoom());
                return super.onTouchEvent(event, mapView);
            }

            // Touch start in screen pixels, kept between ACTION_DOWN and the following ACTION_MOVE
            // events.
            private float sx;
            private float sy;

        };
        mMapView.getOverlayManager().add(eventsOverlay);

        mScaleBarOverlay = new ScaleBarOverlay(mMapView);
        mScaleBarOverlay.setCentred(true);
        mScaleBarOverlay.setMaxLength(1.0f);

        // The horizontal offset is half a centimetre in pixels plus 6 dp, since xdpi divided by
        // 2.54 gives pixels per centimetre. With xdpi 400 and density 3, that is 400 / 2.54 / 2 ≈
        // 78.7 plus 18, about 96 px. The bar sits 105 dp down.
        mScaleBarOverlay.setScaleBarOffset((int) (mScaleBarOverlay.xdpi / 2.54 / 2 + DensityUtil.dip2px(getLifecycleActivity(), 6)), DensityUtil.dip2px(getLifecycleActivity(), 105));
        // 设置比例尺文字颜色
        Paint p = mScaleBarOverlay.getTextPaint();
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        p.setShadowLayer(5, 0, 0, Color.BLACK);
        // 设置比例尺线条阴影
        Paint bar = mScaleBarOverlay.getBarPaint();
        bar.setShadowLayer(5, 0, 0, Color.WHITE);
        // 添加到地图中
        mMapView.getOverlays().add(mScaleBarOverlay);

        // The folders are created here and added to the map in the order areas, lines, markers.
        // The two name folders stay off the map until showMarkersName(true).
        mAreaOverlaysParent = new FolderOverlayNoBounds();
        mLineOverlaysParent = new FolderOverlayNoBounds();
        mMarkerOverlaysParent = new FolderOverlayNoBounds();
        mLineNameOverlay = new FolderOverlayNoBounds();
        mAreaNameParent = new FolderOverlayNoBounds();
        polylineEditManager = new PolylineEditManager(this);
        mMapView.getOverlays().add(mAreaOverlaysParent);
        mMapView.getOverlays().add(mLineOverlaysParent);
        mMapView.getOverlays().add(mMarkerOverlaysParent);
        Drawable personLoc = getResources().getDrawable(R.drawable.person_loc);
        Drawable bmDirection = getResources().getDrawable(R.drawable.direction_arrow);
        Drawable bmLocation = getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2);
        Drawable bmcompsss = getResources().getDrawable(R.drawable.bg_compass_green);
        // Location overlay with its own GPS provider and four drawables. It is added above the
        // folders and starts with following turned off.
        mLocationOverlay = new MyLocationOverlay(new GpsMyLocationProvider(getLifecycleActivity()), this, mMapView, personLoc, bmDirection, bmLocation, bmcompsss);
        mMapView.getOverlays().add(mLocationOverlay);
        mLocationOverlay.disableFollowLocation();

        // add marker
        mItemOverlay = new MapItemizedIconOverlay<OverlayItem>(getLifecycleActivity(), new ArrayList<OverlayItem>(), onMarkerClickListener);

        // Standalone points go to mItemOverlay, line and area markers to mLineMarkerItemOverlay,
        // and editable vertices to mLinePointItemOverlay. All three live in mMarkerOverlaysParent
        // and share one tap listener.
        mMarkerOverlaysParent.add(mItemOverlay);
        mLineMarkerItemOverlay = new MapItemizedIconOverlay<>(getLifecycleActivity(), new ArrayList<OverlayItem>(), onMarkerClickListener);
        mMarkerOverlaysParent.add(mLineMarkerItemOverlay);

        mLinePointItemOverlay = new MapItemizedIconOverlay<>(getLifecycleActivity(), new ArrayList<OverlayItem>(), onMarkerClickListener);
        mMarkerOverlaysParent.add(mLinePointItemOverlay);
        setHardwareAccelerationOff();
        // Start center priority: the initMap center first, then the current fix when its latitude
        // is non-zero, then GpsService's last known location. With none of these the map keeps its
        // default center.
        LatLng mainPoint = getMainPoint();
        if (mInitCenter != null) {
            mMapControl.setCenter(toGeoPoint(mInitCenter));
            isFirstLoc = true;
        } else if ((mainPoint != null) && (mainPoint.latitude != 0)) {
            mMapControl.setCenter(toGeoPoint(mainPoint));
        } else {
            LatLng lastPosition = GpsService.getLastKnownLocation();
            if (lastPosition != null) {
                mMapControl.setCenter(toGeoPoint(lastPosition));
            }
        }
        // Location starts only when initMap asked for it, and the direction arrow follows the same
        // rule as in setTraceing.
        if (mIsLocation) {
            mLocationOverlay.enableMyLocation();
            if (PreferencesActivity.getBoolean(getContext(), "P_SHOW_MOVE_DIRECTION", false) || traceing) {
                mLocationOverlay.disableDirection();
            } else {
                mLocationOverlay.enableDirection();
            }
        }
        // onMapLoaded fires synchronously here, before the returned view is attached, with a null
        // item and index -1.
        if (onMapLoaded != null) {
            onMapLoaded.onClick(null, -1);
        }
        return rootView;
    }

    @Override
    public void initAreaOverlay() {
        // Needs mMapView, so it must be called after onCreateView.
        areaOverlay = new AreaItemizedOverlay(getLifecycleActivity(), mMapView);
    }

    @Override
    public AreaItemizedOverlayInter getAreaOverlay() {
        return areaOverlay;
    }

    @Override
    public void initMap(boolean isOpenLocation, LatLng center, int zoom, boolean isDrawP) {
        LogUtils.d("OpenMapFragment", "initMap.........................");
        // Stores values for onCreateView, so calling this once the view exists no longer changes
        // the center, zoom or location flag. mIsDrawP still affects later loads. The zoom is
        // capped using the map type set at construction, so initMap(true, c, 21, false) on
        // GoogleMap stores 19.
        mIsLocation = isOpenLocation;
        mInitCenter = center;
        mInitZoom = getMapZoom(zoom);
        mIsDrawP = isDrawP;
    }

    @Override
    public void hideLineMarkers(float minZoom) {
        // Threshold for hideLineMarker: zoom levels strictly below it hide the line markers.
        hideLineMarkerMinZoom = minZoom;
    }

    @Override
    public void setButtonVisible(int mapType, int myLoc, int offlineDown) {
        // The arguments are View visibility constants such as View.GONE.
        btnMapType.setVisibility(mapType);
        btnLoc.setVisibility(myLoc);
        btnOfflineOpen.setVisibility(offlineDown);
    }

    @Override
    public void setAllButtonVisibility(int visibility) {
        // Applies one visibility to all five buttons, both zoom buttons included.
        btnMapType.setVisibility(visibility);
        btnLoc.setVisibility(visibility);
        btnOfflineOpen.setVisibility(visibility);
        btnZoomin.setVisibility(visibility);
        btnZoomout.setVisibility(visibility);
    }

    @Override
    public void setCenter(LatLng p) {
        setCenter(p, 0);
    }

    @Override
    public void setCenter(LatLng p, float zoom) {
        try {
            // A zoom of 0 keeps the current level. Any other value is capped by getMapZoom before
            // the 500 ms pan to the point.
            if (zoom != 0)
                mMapControl.setZoom(getMapZoom(zoom));
            mMapControl.animateTo(toGeoPoint(p), null, 500L);
        }
        catch(Exception e){
            // Errors are only logged, so callers never learn that a move failed.
            Log.wtf("wgg", e);
            Log.w("OpenMapFragment", "setCenter(LatLng p) error.");
        }
    }

    @Override
    public float getZoom() {
        // Before the view exists, the zoom stored in AppPreferences is returned.
        if (mMapView != null)
            return (float) mMapView.getZoomLevelDouble();
        return AppPreferences.getMapZoomLevel();
    }

    @Override
    public LatLng getLocalLatLng(LatLng p) {
        return getLocalLatLng(p, mMapType);
    }

    /**
     * Converts stored coordinates into the map's coordinates, and a null point gives null.
     * Conversion runs when pMapType is in transformList, or when the current map type is Custom
     * with its stored transform flag set. In every other case the same object is returned.
     */
    LatLng getLocalLatLng(LatLng p, MapType pMapType) {
        if (p == null)
            return null;
        boolean isTokTransform = ArrayUtils.contains(transformList, pMapType);
        if (!isTokTransform)
            isTokTransform = (mMapType == MapType.Custom) && AppPreferences.getCustomMapTransform();
        if (isTokTransform) {
            double pOut[] = new double[2];
            GpsCorrect.transform(p.latitude, p.longitude, pOut);
            return new LatLng(pOut[0], pOut[1]);
        }
        return p;
    }

    @Override
    public boolean isTransform(LatLng p) {
        // Per-point test used by the loaders. Custom with the transform flag always converts,
        // transformList types convert unless GPSUtils.outOfChina reports the point, and any other
        // type never converts.
        if (mMapType == MapType.Custom && AppPreferences.getCustomMapTransform())
            return true;
        if (ArrayUtils.contains(transformList, mMapType)) {
            return !GPSUtils.outOfChina(p.latitude, p.longitude);
        }
        return false;
    }

    @Override
    public LatLng getLocalLatLngReverse(LatLng p) {
        return getLocalLatLngReverse(p, mMapType);
    }

    /**
     * Inverse of getLocalLatLng, for map coordinates going back to storage, such as a tapped point
     * or the map center. Converted results are rounded to MainFrmtActivity.P_DATA_ACCURACY
     * decimals; unconverted points come back unchanged and unrounded.
     */
    private LatLng getLocalLatLngReverse(LatLng p, MapType pMapType) {
        boolean isTokTransform = ArrayUtils.contains(transformList, pMapType);
        if (!isTokTransform)
            isTokTransform = (mMapType == MapType.Custom) && AppPreferences.getCustomMapTransform();
        if (isTokTransform) {
            double pOut[] = new double[2];
            GpsCorrect.detransform(p.latitude, p.longitude, pOut);
            return new LatLng(StringTools.nround(pOut[0], MainFrmtActivity.P_DATA_ACCURACY),
                    StringTools.nround(pOut[1], MainFrmtActivity.P_DATA_ACCURACY));
        }
        return p;
    }

    @Override
    public void setOnClickMap(View.OnClickListener listener) {
        mapOnClick = listener;
    }

    @Override
    public void setOnClickMarker(OnClickInterface markerOnClick) {
        this.markerOnClick = markerOnClick;
    }

    @Override
    public void setOnMapLoaded(OnClickInterface onMapLoaded) {
        this.onMapLoaded = onMapLoaded;
    }

    /**
     * Applies mMapType to the map: it picks or builds the tile source, an optional label layer and
     * the tile scale, and clears the tile cache. resetPoints calls it again after a map type
     * change, which is when the density comparison and the removal of the old label layer matter.
     */
    private void setMapOption() {
        // Previous density, kept so the GoogleMap family of sources can tell whether their cached
        // copy was built for a different scale.
        float oDensity = mDensity;
        mDensity = dm.density;
        mScaledToDpi = false;
        SharedPreferences mbSp = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity());
        int scaleValue = mbSp.getInt("P_MAP_SCALEOPTION", 0);
        OnlineTileSourceBase mapLabelTileSource = null;
        OnlineTileSourceBase tileSource;


        // P_MAP_SCALEOPTION 1 allows tiles up to 3x, and any other value caps them at 1.5x. With a
        // screen density of 2.75, the tile size is 256 * 2.75 = 704 px for option 1 and 256 * 1.5
        // = 384 px otherwise.
        if (scaleValue == 1) {
            if (mDensity > 3)
                mDensity = 3;
        }
        else {
            if (mDensity > 1.5)
                mDensity = 1.5f;

        }

        // The attribution text is hidden by default, and only the GaodeSatellite and GaodeMap
        // cases show it.
        tvGaodePower.setVisibility(View.GONE);
        switch (mMapType) {
            case GoogleMap:
                // Four mirrors serve one layer. The first mirror's URL comes from googleMapUrl,
                // and all four carry the clamped density as their scale. The cached source is
                // rebuilt when it is missing or when the density differs from the previous call.
                String googleMapUrl0 = googleMapUrl + "lyrs=m&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleMapUrl1 = "http://mt1.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleMapUrl2 = "http://mt2.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleMapUrl3 = "http://mt3.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale=" + mDensity;
                if (ms_googleMap == null || oDensity != mDensity) {
                    ms_googleMap = new GoogleMapsTileSource("GoogleMap", 1, 19, (int) (256 * mDensity), ".png", new String[]{
                            googleMapUrl0,
                            googleMapUrl1,
                            googleMapUrl2,
                            googleMapUrl3
                    });
                }
                tileSource = ms_googleMap;
                break;
            case GoogleTerrain:
                String googleTerrainUrl0 = googleMapUrl + "lyrs=p&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleTerrainUrl1 = "http://mt1.google.cn/vt/lyrs=p&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleTerrainUrl2 = "http://mt2.google.cn/vt/lyrs=p&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleTerrainUrl3 = "http://mt3.google.cn/vt/lyrs=p&hl=zh-CN&gl=cn&scale=" + mDensity;
                if (ms_googleTerrain == null || oDensity != mDensity) {
                    ms_googleTerrain = new GoogleMapsTileSource("GoogleTerrain", 1, 20, (int) (256 * mDensity), ".png", new String[]{
                            googleTerrainUrl0,
                            googleTerrainUrl1,
                            googleTerrainUrl2,
                            googleTerrainUrl3
                    });
                }
                tileSource = ms_googleTerrain;
                break;
            case GoogleSatelliteNoHybrid:
                String googleSatUrl = googleMapUrl + "lyrs=s&hl=zh-CN&gl=cn&scale=" + mDensity;
                // Unlike the GoogleMap and GoogleTerrain cases, only the first URL here carries
                // the scale, and setScale is also called on the source object.
                if (ms_GoogleSatelliteNoHybrid == null || oDensity != mDensity) {
                    GoogleMapsTileSource googleSatelliteNoHybrid = new GoogleMapsTileSource("GoogleSatelliteNoHybrid", 1, 20, (int) (256 * mDensity), ".png", new String[]{
                            googleSatUrl,
                            "http://mt1.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn",
                            "http://mt2.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn",
                            "http://mt3.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn"
                    });
                    googleSatelliteNoHybrid.setScale(mDensity);
                    ms_GoogleSatelliteNoHybrid = googleSatelliteNoHybrid;
                }
                tileSource = ms_GoogleSatelliteNoHybrid;
                break;
            case GoteleSatelliteNoHybrid:
                ms_GoteleMap = GoteleSatelliteNoHybridSource.getTileSource(mDensity);
                tileSource = ms_GoteleMap;
                break;

            case TiandiMap:
                // The key is fetched once and then kept in the static field.
                if (TextUtils.isEmpty(TIANDIKEY))
                    TIANDIKEY = MapConstants.getTiandiMapKey();

                // The base and label sources are created together only once and reused; a later
                // density change does not rebuild them.
                if (ms_tiandiMap == null || ms_tiandiMapCia == null) {
                    ms_tiandiMap = new TiandiMapsTileSource("TiandiMap", 1, 18, (int) (256 * mDensity), ".png", new String[]{
                            "http://t0.tianditu.gov.cn/", "http://t1.tianditu.gov.cn/","http://t2.tianditu.gov.cn/",
                            "http://t3.tianditu.gov.cn/","http://t4.tianditu.gov.cn/","http://t5.tianditu.gov.cn/",
                            "http://t6.tianditu.gov.cn/","http://t7.tianditu.gov.cn/",
                    });
                    ms_tiandiMapCia = new TiandiMapsTileSource("TiandiMapCia", 1, 18, (int) (256 * mDensity), ".png", new String[]{
                            "http://t0.tianditu.gov.cn/", "http://t1.tianditu.gov.cn/","http://t2.tianditu.gov.cn/",
                            "http://t3.tianditu.gov.cn/","http://t4.tianditu.gov.cn/","http://t5.tianditu.gov.cn/",
                            "http://t6.tianditu.gov.cn/","http://t7.tianditu.gov.cn/",
                    });

                    // Each source gets the key, its own layer argument and a tiling argument. The
                    // second source of each pair becomes the label layer over the first.
                    ms_tiandiMap.setTiandiParam(TIANDIKEY, "vec", "w");
                    ms_tiandiMapCia.setTiandiParam(TIANDIKEY, "cva", "w");
                }
                tileSource = ms_tiandiMap;
                mapLabelTileSource = ms_tiandiMapCia;
                // The label overlay left from the previous type is removed now, and a new one is
                // added after the switch.
                if (tilesOverlay != null)
                    mMapView.getOverlays().remove(tilesOverlay);
                break;
            case TiandiSatellite:
                if (TextUtils.isEmpty(TIANDIKEY))
                    TIANDIKEY = MapConstants.getTiandiMapKey();

                if (ms_tiandiSatellite == null || ms_tiandiSatelliteCia == null) {
                    ms_tiandiSatellite = new TiandiMapsTileSource("TiandiSatellite", 1, 18, (int) (256 * mDensity), ".png", new String[]{
                            "http://t0.tianditu.gov.cn/", "http://t1.tianditu.gov.cn/","http://t2.tianditu.gov.cn/",
                            "http://t3.tianditu.gov.cn/","http://t4.tianditu.gov.cn/","http://t5.tianditu.gov.cn/",
                            "http://t6.tianditu.gov.cn/","http://t7.tianditu.gov.cn/",
                    });
                    ms_tiandiSatelliteCia = new TiandiMapsTileSource("TiandiSatelliteCia", 1, 18, (int) (256 * mDensity), ".png", new String[]{
                            "http://t0.tianditu.gov.cn/", "http://t1.tianditu.gov.cn/","http://t2.tianditu.gov.cn/",
                            "http://t3.tianditu.gov.cn/","http://t4.tianditu.gov.cn/","http://t5.tianditu.gov.cn/",
                            "http://t6.tianditu.gov.cn/","http://t7.tianditu.gov.cn/",
                    });

                    ms_tiandiSatellite.setTiandiParam(TIANDIKEY, "img", "w");
                    ms_tiandiSatelliteCia.setTiandiParam(TIANDIKEY, "cia", "w");
                }
                tileSource = ms_tiandiSatellite;
                mapLabelTileSource = ms_tiandiSatelliteCia;
                if (tilesOverlay != null)
                    mMapView.getOverlays().remove(tilesOverlay);
                break;
            case GoteleMap:
                // These factories are asked on every call, and the result overwrites the shared
                // ms_GoteleMap field.
                ms_GoteleMap = GoteleMapTileSource.getTileSource(mDensity);
                tileSource = ms_GoteleMap;
                break;
            case GoteleSatellite:
                ms_GoteleMap = GoteleSatelliteTileSource.getTileSource(mDensity);
                tileSource = ms_GoteleMap;
                break;
            case GoteleTerrain:
                ms_GoteleMap = GoteleTerrainTileSource.getTileSource(mDensity);
                tileSource = ms_GoteleMap;
                break;
            case MapBoxMap:
                // Built once, with the density of the first call, and reused afterwards.
                if (ms_MapBoxMap == null)
                    ms_MapBoxMap = MapBoxMapSource.getTileSource(mDensity);
                tileSource = ms_MapBoxMap;
                break;
            case MapBoxOutdoor:
                if (ms_MapBoxOutdoor == null)
                    ms_MapBoxOutdoor = MapBoxOutdoorSource.getTileSource(mDensity);
                tileSource = ms_MapBoxOutdoor;
                break;
            case MapBoxSatellite:
                if (ms_MapBoxSatellite == null)
                    ms_MapBoxSatellite = MapBoxSatelliteSource.getTileSource(mDensity);
                tileSource = ms_MapBoxSatellite;
                break;
            case MapBoxSatelliteStreet:
                if (ms_MapBoxSatelliteStreet == null)
                    ms_MapBoxSatelliteStreet = MapBoxSatelliteStreetSource.getTileSource(mDensity);
                tileSource = ms_MapBoxSatelliteStreet;
                break;
            case ArcGisSatellite:
                if (ms_ArcGisSatellite == null)
                    ms_ArcGisSatellite = new ArcGisMapsTileSource("ArcGisSatellite", 1, 19, (int) (256 * mDensity), ".png", new String[]{
                            "http://server.arcgisonline.com/"
                    });
                tileSource = ms_ArcGisSatellite;
                break;
            case BingAerialWithLabels:
                // The key is read from the app's meta-data once and set globally on
                // BingMapTileSource. A new source object is created each time this type is
                // applied.
                if (BINGKEY == null)
                    BINGKEY = ViewHelper.getAppMetaData(getLifecycleActivity(), "BING_KEY");

                BingMapTileSource.setBingKey(BINGKEY);
                BingMapTileSource bingDroad = new BingMapTileSource(null);
                bingDroad.setStyle("AerialWithLabels");
                tileSource = bingDroad;
                break;
            case BingRoad:
                if (BINGKEY == null)
                    BINGKEY = ViewHelper.getAppMetaData(getLifecycleActivity(), "BING_KEY");

                BingMapTileSource.setBingKey(BINGKEY);
                BingMapTileSource bingRoad = new BingMapTileSource(null);
                bingRoad.setStyle("Road");

                tileSource = bingRoad;
                break;
            case XingTuMap:
                ms_XingTuMap = XingTuMapTileSource.getTileSource(mDensity);
                tileSource = ms_XingTuMap;
                break;
            case XingTuSatellite:
                // This type also has a label layer, so the old one is removed before the new
                // source is set.
                if (tilesOverlay != null)
                    mMapView.getOverlays().remove(tilesOverlay);
                ms_XingTuMap = XingTuSatelliteTileSource.getTileSource(mDensity);
                tileSource = ms_XingTuMap;
                mapLabelTileSource = XingTuLabelTilSource.getTileSource(mDensity);
                break;
            case XingTuOutdoor:
                ms_XingTuMap = XingTuOutdoorTileSource.getTileSource(mDensity);
                tileSource = ms_XingTuMap;
                break;
            case GaodeSatellite:
                // Both Gaode cases show an attribution string formatted from a resource.
                tvGaodePower.setVisibility(View.VISIBLE);
                tvGaodePower.setText(StringUtils.getString(R.string.gaode_power, "GS(2021)1328号"));
                tileSource = GaodeSatelliteTileSource.getTileSource(mDensity);
                break;
            case GaodeMap:
                tvGaodePower.setVisibility(View.VISIBLE);
                tvGaodePower.setText(StringUtils.getString(R.string.gaode_power, "GS(2021)5875号"));
                tileSource = GaodeMapTileSource.getTileSource(mDensity);
                break;
            case Custom:
                // The chosen custom map id comes from settings. The map's coordinate flag is
                // saved, with 1 meaning convert, for getLocalLatLng and isTransform, and its level
                // becomes the cap that getMapZoom returns for Custom.
                long mapId = settings.getLong("custom_map_id",0);
                CustomMap custom = AnalyzeDatabase.getInstance().customMapDao().selectById(mapId);
                if (custom != null) {
                    String url = custom.getUrlAddress();
                    CustomTileSource customS = new CustomTileSource(custom.getId(), custom.getLevel(),
                            new String[]{url}, custom.getCoordinate() == 0);
                    AppPreferences.saveCustomMapTransform(custom.getCoordinate() == 1);
                    AppPreferences.saveCustomMaxLevel(custom.getLevel());
                    tileSource = customS;
                    break;
                }
                // no stored custom map: fall back to the default source
            default:
                tileSource = GaodeMapTileSource.getTileSource(mDensity);
                break;
        }

        LogUtils.d("OpenMapFragment", "DisplayMetrics.density=" + dm.density + ",256 * dm.density=" + 256 * mDensity);
        // Cached tiles are cleared so that tiles from the previous source do not show under the
        // new one.
        mMapView.getTileProvider().clearTileCache();//清理缓存
        LogUtils.d("OpenMapFragment", "清理tile缓存........");

        mMapView.setTileSource(tileSource);

        mMapView.setTilesScaledToDpi(true);
        // The label layer is inserted at index 0, so it draws above the base tiles and under every
        // other overlay.
        if (mapLabelTileSource != null) {
            tilesOverlay = new TilesOverlay(new MapTileProviderBasic(getContext(), mapLabelTileSource), getContext());
            mMapView.getOverlays().add(0, tilesOverlay);
        }
        else {
            // Types without a label layer drop the one left over from the previous type.
            if (tilesOverlay != null)
                mMapView.getOverlays().remove(tilesOverlay);
        }
        // These are the same scale factors that onResume reapplies: 0.55 for option 1 and 0.85
        // otherwise.
        if (scaleValue == 1)
            mMapView.setTilesScaleFactor(0.55f);
        else
            mMapView.setTilesScaleFactor(0.85f);
        LogUtils.d("OpenMapFragment", "setMapOption mMapType=" + mMapType + ", mScaledToDpi=" + mScaledToDpi);
    }

    /**
     * Collects offline archives from the osmdroid base folder for the archive tile provider.
     * Returns null when external storage is not mounted; otherwise returns every file
     * ArchiveFileFactory recognises, which may be none.
     */
    private IArchiveFile[] findArchiveFiles() {
        final List<IArchiveFile> files = new ArrayList<IArchiveFile>();
        if (!checkSdCard())
            return null;
        File file = null;
        // On API 30 and above, the base path is resolved with a context.
        if (Build.VERSION.SDK_INT > 29) {
            file = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
        } else {
            file = Configuration.getInstance().getOsmdroidBasePath();
        }
        if (file != null) {
            File[] list = file.listFiles();
            if (list != null) {
                for (File f : list) {
                    IArchiveFile archive = ArchiveFileFactory.getArchiveFile(f);
                    if (archive != null)
                        files.add(archive);
                }
            }
        }
        return files.toArray(new IArchiveFile[files.size()]);
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED.
     */
    private boolean checkSdCard() {
        String state = Environment.getExternalStorageState();
        LogUtils.d("OpenMapFragment", "sdcard state: " + state);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnMapLongClick(OnClickInterface onMapLongClick) {
        this.onMapLongClick = onMapLongClick;
    }

    @Override
    public Object addMarker(MyOverlayItem item) {
       // The public entry always converts the item's stored lat and lon into map coordinates.
       return addMarker(item, true);
    }

    private Object addMarker(MyOverlayItem item, boolean isFix) {

        // isFix true converts lat and lon with getLocalLatLng, and false uses them unchanged. In
        // both cases the result is written back to item.latLng.
        if (isFix) {
            item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
        } else {
            item.latLng = new LatLng(item.lat, item.lon);
        }

        MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), toGeoPoint(item.latLng), item);
        // An item's own drawable takes precedence. Otherwise the icon comes from getMarkerIcon,
        // which checks work-order, inspection and pile types before the marker style.
        if (item.markerDra != null) {
            overlayItem.setMarker(item.markerDra);
        } else {
            Drawable overlayDr = getMarkerIcon(item);
            overlayItem.setMarker(overlayDr);
        }
        mItemOverlay.addItem(overlayItem);


        // The overlay item is returned so callers can keep it as the selection or as the target
        // marker.
        return overlayItem;
    }

    // Records stored in the database are reloaded so the search sees their latest data
    private MyOverlayItem getCurrentItem(MyOverlayItem item) {
        if (item.tempType == 0) {
            if (item.id > 0) {
                return  PointDatabase.getInstance(Utils.getContext()).queryMyOverlayItemById(item.id);
            } else {
                return item;
            }
        }
        return item;
    }

    @Override
    public boolean searchMarker(String address) {
        boolean findResult = false;
        // An empty or null query finds nothing.
        if (TextUtils.isEmpty(address)) {
            return false;
        }

        List<MyOverlayItem> list = new ArrayList<>();
        for (int i = 0; i < mItemOverlay.size(); i++) {
            MapOverlayItem overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
            MyOverlayItem item = overlayItem.getItem();
            // Each marker is reloaded through getCurrentItem and tested with a substring match on
            // its search string.
            item = getCurrentItem(item);

            if (item.getSearchStr().contains(address)) {

                // Matches are copied rather than reused. Each copy gets tempType -1, keeps the
                // original tempType in tp and uses marker style 100, so it appears as a separate
                // highlighted marker next to the original.
                MyOverlayItem newItem = new MyOverlayItem();
                newItem.content = item.content;
                newItem.alt = item.alt;
                newItem.lon = item.lon;
                newItem.lat = item.lat;
                newItem.desc = item.desc;
                newItem.desc2 = item.desc2;
                newItem.desc3 = item.desc3;
                newItem.id = item.id;
                newItem.mid = item.mid;
                newItem.speed = item.speed;
                newItem.pType = item.pType;
                newItem.time = item.time;
                newItem.photoPath = item.photoPath;
                newItem.tempType = -1;
                newItem.tp = item.tempType;
                newItem.markerStyle = 100;
                list.add(newItem);
            }
        }
        // Copies are added only after the scan, so the loop, which rereads size() on every pass,
        // never visits them. The map then centers on the first match.
        if (list.size() > 0) {
            for (MyOverlayItem myOverlayItem : list) {
                addMarker(myOverlayItem, true);
            }
            setCenter(list.get(0).latLng);
            findResult = true;
        }
        return findResult;
    }

    @Override
    public void removeMarkers(int pointTempType) {
        LogUtils.d("wgg", "removeMarkers");
        // Markers are collected first and removed afterwards, because removing while indexing
        // would skip the item after each removed one. Line markers (tempType 1) never match.
        List<MapOverlayItem> remove = new ArrayList<>();
        for (int i = 0; i < mItemOverlay.size(); i++) {
            MapOverlayItem overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
            MyOverlayItem item = overlayItem.getItem();
            if (item.tempType != 1 && pointTempType == item.tempType) {
                remove.add(overlayItem);
                LogUtils.d("wgg", "removeMarkers tempType=" + item.tempType + ", i=" + i + ", mItemOverlay.size=" + mItemOverlay.size());
            }
        }
        for (MapOverlayItem overlayItem : remove) {
            mItemOverlay.removeItem(overlayItem);
        }
        LogUtils.d("wgg", "剩余长度 mItemOverlay.size=" + mItemOverlay.size());
        mMapView.invalidate();
    }


    @Override
    public void removeMarkers(List<Integer> ids) {
        LogUtils.d("wgg", "removeMarkers");
        // Same two-pass removal, matching by id. removeTargetMarker passes -1, which removes every
        // non-line marker with that id, temporary sites included.
        List<MapOverlayItem> remove = new ArrayList<>();
        for (int i = 0; i < mItemOverlay.size(); i++) {
            MapOverlayItem overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
            MyOverlayItem item = overlayItem.getItem();
            LogUtils.d("wgg", "removeMarkers  id=" + item.id + "  tempType=" + item.tempType);
            if (item.tempType != 1 && ids.contains(item.id)) {
                remove.add(overlayItem);
                LogUtils.d("wgg", "removeMarkers id=" + item.id + ", i=" + i + ", mItemOverlay.size=" + mItemOverlay.size());
            }
        }
        for (MapOverlayItem overlayItem : remove) {
            mItemOverlay.removeItem(overlayItem);
        }
        LogUtils.d("wgg", "剩余长度 mItemOverlay.size=" + mItemOverlay.size());
        mMapView.invalidate();
    }

    @Override
    public void removeMarkers(String[] ids) {
        MapOverlayItem overlayItem;
        // A single empty string means remove everything except database points (tempType 0) and
        // items with id -3. After a removal, i is stepped back so the item that moved into slot i
        // is still checked. With [A tempType 2, B tempType 0], A is removed at index 0, then B,
        // now at index 0, is checked and kept.
        if (ids.length == 1 && "".equals(ids[0])) {
            for (int i = 0; i < mItemOverlay.size(); i++) {
                overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
                MyOverlayItem item = overlayItem.getItem();
                if (item.tempType == 0 || item.id == -3) {

                } else {
                    mItemOverlay.removeItem(i--);
                }
            }
            return;
        }
        // Otherwise each non-empty id removes only the first non-database marker whose id prints
        // the same. tempType 0 items are never removed on this path.
        for (String sid : ids) {
            LogUtils.d("OpenMapFragment", "removeMarkers sid=" + sid);
            if (!TextUtils.isEmpty(sid)) {
                for (int i = 0; i < mItemOverlay.size(); i++) {
                    overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
                    MyOverlayItem item = overlayItem.getItem();
                    if (item.tempType == 0) {

                    } else {
                        if (sid.equals("" + item.id)) {
                            LogUtils.d("OpenMapFragment", "removeMarkers id=" + sid + ", i=" + i + ", mItemOverlay.size=" + mItemOverlay.size());
                            overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
                            mItemOverlay.removeItem(i);
                            LogUtils.d("OpenMapFragment", "removeMarkers id=" + sid + ", i=" + i + ", mItemOverlay.size=" + mItemOverlay.size());
                            break;
                        }
                    }
                }
            }

        }
    }

    @Override
    public void clearDatas() {
        LogUtils.d("OpenMapFragment", "clearDatas start ");
        // A running load is cancelled first, so its main-thread stage cannot add overlays back
        // after the clear.
        disposeLastSetDataTask();
        try {
            // Every marker overlay, line and area folder, name folder and id index is emptied. The
            // place-name list, target line and offline box are left as they are. Errors are logged
            // and ignored.
            if (mItemOverlay != null) {
                mItemOverlay.removeAllItems();
            }
            if (mLineMarkerItemOverlay != null) {
                mLineMarkerItemOverlay.removeAllItems();
            }
            if (mLinePointItemOverlay != null) {
                mLinePointItemOverlay.removeAllItems();
            }
            if (mLineOverlaysParent != null) {
                mLineOverlaysParent.getItems().clear();
            }
            if (mPolylineFolderMap != null) {
                mPolylineFolderMap.clear();
            }
            if (mPolylineMap != null) {
                mPolylineMap.clear();
            }
            if (mLineNameOverlay != null) {
                mLineNameOverlay.getItems().clear();
            }
            if (mAreaOverlaysParent != null) {
                mAreaOverlaysParent.getItems().clear();
            }
            if (mPolygonMap != null) {
                mPolygonMap.clear();
            }
            if (mAreaNameParent != null) {
                mAreaNameParent.getItems().clear();
            }
            mMapView.invalidate();
        } catch (Exception e) {
            Log.e("xxx", "-clearDatas-3->" + e.getMessage());
        }
        LogUtils.d("OpenMapFragment", "clearDatas end ");
    }

    private void disposeLastSetDataTask() {
        LogUtils.d("OpenMapFragment", "disposeLastSetDataTask = " + setDataDisposable);
        // Disposing ends the old chain, and the field then stays null until the next chain stores
        // its own handle.
        if (setDataDisposable != null) {
            setDataDisposable.dispose();
            setDataDisposable = null;
        }
    }

    private boolean isMapDataLoading() {
        LogUtils.d("OpenMapFragment", "isMapDataLoading " + flagMapDataLoading);
        return flagMapDataLoading;
    }

    private void flagMapDataLoading() {
        flagMapDataLoading = true;
        LogUtils.d("OpenMapFragment", "flagMapDataLoading");
    }

    private void flagMapDataLoadComplete() {
        flagMapDataLoading = false;
        LogUtils.d("OpenMapFragment", "flagMapDataLoadComplete");
    }

    // Places rotated arrow markers along the line to show its direction
    private void addLineDirectionIcon(ArrayList<GeoPoint> points, int color) {
        // Lines with fewer than three points get no arrows.
        if (points == null || points.size() < 3) {
            return;
        }
        int size = points.size();

        // Arrow spacing is half the point count for short lines; otherwise it is the count divided
        // by a fifth of itself, about 5. For 7 points the step is 3, giving one arrow at index 3.
        // For 12 points it is 12 / 2 = 6. For 50 points it is 50 / 10 = 5, giving arrows at 5, 10
        // and so on up to 45.
        int limit = size / (size < 10 ? 2 : size / 5);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_line_dr);
        // mutate gives this drawable its own state, so tinting it does not recolor other users of
        // the same resource. All arrows from one call share this tinted copy.
        drawable.mutate();
        drawable.setTint(color);
        float[] bearing = new float[2];
        for (int i = 1; i < size; i++) {
            // An arrow is placed at each multiple of the step that still has a following point,
            // and it points along the segment to that point.
            if (i % limit == 0 && i + 1 < size) {
                GeoPoint start = points.get(i);
                GeoPoint end = points.get(i + 1);
                // distanceBetween writes the initial bearing in degrees into bearing[1]. The
                // marker rotation is 360 minus that value, so a bearing of 90 gives 270.
                Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), bearing);
                Marker m = new Marker(mMapView);
                m.setInfoWindow(null);
                m.setIcon(drawable);
                m.setPosition(start);
                m.setRotation(360 - bearing[1]);
                m.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                // Arrows are added straight to mLineOverlaysParent rather than to a loader's
                // staged list, so they are in the folder even if the loader's hand-off stage never
                // runs.
                mLineOverlaysParent.add(m);
            }
        }

    }

    /**
     * A missing or disposed handle counts as cancelled. Each loader checks this before every
     * record and every point, so a superseded load stops early.
     */
    private boolean isInterrupt() {
        boolean isInterrupt = setDataDisposable == null ? true : setDataDisposable.isDisposed();
        if (isInterrupt) {
            LogUtils.d("OpenMapFragment", "setDatas Observable isInterrupt " + this);
        }
        return isInterrupt;
    }

    public void addBoundingBoxPoint(GeoPoint gp) {
        // Ignore points outside the Web Mercator latitude range or valid longitudes
        if (gp.getLatitude() > 85.051128779
                || gp.getLatitude() < -85.051128779
                || gp.getLongitude() > 180
                || gp.getLongitude() < -180) {
            return;
        }

        // When both latitude bounds are exactly 0, the point seeds all four bounds; otherwise each
        // bound widens to include it. Starting from the inverted values set in setDatas2, the
        // first point already sets every bound through the min and max calls.
        if (minLat == 0 && maxLat == 0) {
            minLat = gp.getLatitude();
            maxLat = minLat;
            minLon = gp.getLongitude();
            maxLon = minLon;
        } else {
            minLat = Math.min(minLat, gp.getLatitude());
            minLon = Math.min(minLon, gp.getLongitude());
            maxLat = Math.max(maxLat, gp.getLatitude());
            maxLon = Math.max(maxLon, gp.getLongitude());
        }
    }

    /**
     * Builds all overlays on the io scheduler in four ordered stages: points, then lines, then
     * areas, then handing the collected lists to the overlay containers. The hand-off stage and
     * the final consumer run on the main thread, after observeOn. Each non-empty category marks
     * the map as loading, and both success and error clear that mark. Every vertex and point
     * passed to addBoundingBoxPoint widens the bounds used for the zoom.
     */
    @Override
    public void setDatas2(final MapDataInfo mapDataInfo, final boolean isZoomTo,final boolean showMarkerTitle) {
        // Staged lists filled by the worker stages and added to the marker overlays and folders in
        // the main-thread stage. Name labels and direction arrows are not staged; they go straight
        // into their folders.
        final List<OverlayItem> markerList = new ArrayList<>();
        final List<OverlayItem> lineMarkerList = new ArrayList<>();
        final List<OverlayItem> areaMarkerList = new ArrayList<>();
        final List<Overlay> lineOverlays = new ArrayList<>();
        final List<Overlay> areaOverlays = new ArrayList<>();

        // Bounds are reset for this load. They start inverted so that the first accepted point
        // fixes both ends.
        minLat = Double.MAX_VALUE;
        minLon = Double.MAX_VALUE;
        maxLat = -Double.MAX_VALUE;
        maxLon = -Double.MAX_VALUE;

        // Unlike setDatas, no earlier chain is disposed here; the new subscription simply takes
        // over setDataDisposable in doOnSubscribe.
        setDataDisposable = Observable.just(mapDataInfo).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        List<PointEntity> points = mapDataInfo.getPointEntities();
                        if (points != null && !points.isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setDatas load point start ." + this);
                            // Loading is marked as soon as there is any point, so showMarkersName
                            // waits for this load.
                            flagMapDataLoading();

                            for (PointEntity p : points) {
                                // A return here ends only this stage. The later stages still run,
                                // and each checks isInterrupt itself.
                                if (isInterrupt()) {
                                    return;
                                }
                                MyOverlayItem overlayItem = new MyOverlayItem();
                                overlayItem.id = (int) p.getId();
                                overlayItem.content = p.getName();
                                double lat = p.getLat(), lon = p.getLon(), alt = p.getAlt();

                                // When both lat and lon are 0, the coordinates are parsed from the
                                // location string, with quotes removed, as lat,lon and an optional
                                // alt, for example 30.5,114.3,20. A bad string leaves whatever was
                                // parsed before the failure, possibly zeros.
                                if (p.getLat() == 0 && p.getLon() == 0) {
                                    try {
                                        String location = p.getLocation();
                                        location = location.replace("\"", "");
                                        String[] xyz = location.split(",");

                                        lat = Double.parseDouble(xyz[0]);
                                        lon = Double.parseDouble(xyz[1]);
                                        if (xyz.length > 2)
                                            alt = Double.parseDouble(xyz[2]);

                                    } catch (Exception e) {
                                    }
                                } else {
                                    lat = p.getLat();
                                    lon = p.getLon();
                                    alt = p.getAlt();
                                }

                                overlayItem.alt = alt;
                                overlayItem.lat = lat;
                                overlayItem.lon = lon;
                                overlayItem.pType = "p";
                                overlayItem.markerStyle = p
                                        .getMarkerStyle();

                                //增加 转换坐标系后的坐标
                                overlayItem.latLng = getLocalLatLng(new LatLng(
                                        overlayItem.lat, overlayItem.lon
                                ));

                                // Same conversion as latLng above. This geo point is the one drawn
                                // and the one fed to the bounds.
                                GeoPoint geoPoint = toGeoPoint(getLocalLatLng(new LatLng(
                                                overlayItem.lat, overlayItem.lon
                                        ))
                                );

                                MapOverlayItem item = new MapOverlayItem(
                                        overlayItem.content,
                                        overlayItem.getLocation(),
                                        geoPoint,
                                        overlayItem);
                                // Icons here come from the marker style alone, so these points
                                // never use the work-order, inspection or pile icons.
                                item.setMarker(getMarkerIcon(p
                                        .getMarkerStyle()));
                                markerList.add(item);
                                addBoundingBoxPoint(geoPoint);
                            }
                            // The caller's list is cleared after use.
                            points.clear();
                            LogUtils.d("OpenMapFragment", "setDatas load point end ." + this);
                        }

                    }
                }).doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        List<Line> lines = mapDataInfo.getLines();
                        if (lines != null && !lines.isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setDatas load line start ." + this);
                            flagMapDataLoading();
                            LineDatabase lineDatabase = LineDatabase.getInstance(getContext());
                            // Line defaults. The color is declared outside the loop, so a line
                            // whose color is transparent or unparsable keeps the previous line's
                            // color. A red line A followed by a transparent line B draws B red
                            // too.
                            int strokeColor = 0xEE3E84F7;
                            int strokeWidth = 0;
                            boolean isLineDirectionVisible
                                    = AppPreferences.getLineDirectionVisible();
                            List<LatLng> linePointLatLngList = new ArrayList<>();
                            for (Line line : lines) {
                                // Each line starts undecided, and its first point decides whether
                                // the whole line is converted.
                                mTranStatus = TranStatus.DEFAULT;
                                ArrayList<GeoPoint> linePoints = new ArrayList<>();
                                if (isInterrupt()) {
                                    return;
                                }

                                // The width is taken in dp, at least 1, and converted to pixels.
                                strokeWidth = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                                try {
                                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                        strokeColor = Color.parseColor(line.getLineColor()); //边框颜色
                                    }

                                } catch (Exception e) {
                                }
                                // The points of each line are read from LineDatabase on the io
                                // thread.
                                List<LinePoint> lps = lineDatabase.linePointDao().selectByLineId(line.getId());

                                for (LinePoint lp : lps) {
                                    if (isInterrupt()) {
                                        return;
                                    }
                                    LatLng llPoint;

                                    llPoint = new LatLng(lp.getLat(),
                                            lp.getLon());
                                    // Only the first point calls isTransform, so a line that
                                    // starts outside the converted region stays unconverted
                                    // throughout.
                                    if (mTranStatus == TranStatus.DEFAULT) {
                                        if (isTransform(llPoint)) {
                                            mTranStatus = TranStatus.TRANSFORM;
                                            double[] trLatLon = GpsCorrect.
                                                    transform(lp.getLat(), lp.getLon());
                                            llPoint = new LatLng(trLatLon[0], trLatLon[1]);
                                        } else {
                                            mTranStatus = TranStatus.NORMAL;
                                        }
                                    } else if (mTranStatus == TranStatus.TRANSFORM) {
                                        double[] trLatLon = GpsCorrect.
                                                transform(lp.getLat(), lp.getLon());
                                        llPoint = new LatLng(trLatLon[0], trLatLon[1]);
                                    }

                                    // Every point, whether vertex or marker, counts toward the
                                    // position of the line's label.
                                    linePointLatLngList.add(llPoint);

                                    GeoPoint llPoint2 = toGeoPoint(llPoint);
                                    // line and line_s points are vertices of the current segment
                                    // and widen the zoom bounds.
                                    if ("line".equals(lp.getPtype())
                                            || "line_s".equals(lp.getPtype())) {
                                        linePoints.add(llPoint2);
                                        addBoundingBoxPoint(llPoint2);
                                    } else if ("line_e".equals(lp.getPtype())) {
                                        // line_e closes a segment. The collected vertices become
                                        // one clickable polyline tagged with the line id and
                                        // snippet 0, and the list is cleared for the next segment.
                                        linePoints.add(llPoint2);
                                        addBoundingBoxPoint(llPoint2);

                                        PolylineOverlay polyline = new PolylineOverlay(mMapView);
                                        polyline.getOutlinePaint().setColor(strokeColor);
                                        polyline.setOnClickListener(onPolylineClickListener);
                                        polyline.getOutlinePaint().setStrokeWidth(strokeWidth);
                                        polyline.setSnippet(String.valueOf(0));
                                        polyline.setPoints(linePoints);
                                        polyline.setId(String.valueOf(line.getId()));
                                        lineOverlays.add(polyline);

                                        mPolylineMap.put((int) line.getId(), polyline);

                                        // Direction arrows are added per segment when the
                                        // line-direction preference is on.
                                        if (isLineDirectionVisible) {
                                            addLineDirectionIcon(linePoints, strokeColor);
                                        }
                                        linePoints.clear();

                                    } else if ("start".equals(lp.getPtype())) {
                                        // start and end points are vertices as well.
                                        linePoints.add(llPoint2);
                                        addBoundingBoxPoint(llPoint2);
                                    } else if ("end".equals(lp.getPtype())) {
                                        linePoints.add(llPoint2);
                                        addBoundingBoxPoint(llPoint2);
                                    } else {
                                        // Any other point type becomes a marker on the line.
                                        MyOverlayItem point = new MyOverlayItem(
                                                llPoint, lp.getPtype());
                                        point.markerStyle = lp
                                                .getMarkerStyle();


                                        // On hand traces (type 1) the marker is fixed in place,
                                        // labelled with its distance from the previous vertex, and
                                        // always joins the line. A distance of 1534 m shows as
                                        // (1.53KM) and 820 m as (820.00M).
                                        if (line.getType() == 1) {
                                            LogUtils.i("xxx", "---TYPE_TRACE_HAND---");

                                            point.setCanMove(false);//手动追踪点,不可拖动

                                            if (linePoints.size() > 0) {
                                                //添加距离
                                                GeoPoint preGeoPoint = linePoints.get(linePoints.size() - 1);
                                                float[] ds = new float[1];
                                                Location.distanceBetween(preGeoPoint.getLatitude(), preGeoPoint.getLongitude(), llPoint2.getLatitude(), llPoint2.getLongitude(), ds);

                                                String distance = ds[0] > 1000 ?
                                                        String.format("%.2fKM", ds[0] / 1000f) :
                                                        String.format("%.2fM", ds[0]);
                                                point.content = "(" + distance + ")" + lp.getName();

                                            } else {
                                                point.content = lp.getName();
                                            }

                                            linePoints.add(llPoint2);
                                            addBoundingBoxPoint(llPoint2);
                                        } else {
                                            // On other lines the marker joins the polyline only
                                            // when mIsDrawP is set.
                                            if (mIsDrawP) {
                                                linePoints.add(llPoint2);
                                                addBoundingBoxPoint(llPoint2);
                                            }
                                            point.content = lp.getName();
                                        }

                                        point.alt = lp.getAlt();
                                        point.id = (int) lp.getId();
                                        point.lat = lp.getLat();
                                        point.lon = lp.getLon();
                                        point.mid = (int) lp.getLineId();
                                        point.photoPath = lp.getImgs();
                                        point.pType = lp.getPtype();
                                        point.time = lp.getTime();
                                        point.desc = lp.getDesc();


                                        // tempType 1 marks line markers. removeMarkers skips them,
                                        // and removeCurrent removes them through
                                        // removeLineMarkers.
                                        point.tempType = 1;

                                        point.latLng = llPoint;
                                        MapOverlayItem item = new MapOverlayItem(
                                                point.content,
                                                point.getLocation(),
                                                llPoint2,
                                                point);
                                        item.setMarker(getMarkerIcon(point));
                                        lineMarkerList.add(item);
                                    }
                                }

                                // Vertices left after the last line_e, or all vertices of a line
                                // without any line_e, form the final polyline.
                                if (linePoints.size() > 0) {
                                    PolylineOverlay polyline = new PolylineOverlay(mMapView);
                                    polyline.getOutlinePaint().setColor(strokeColor);
                                    polyline.setOnClickListener(onPolylineClickListener);
                                    polyline.getOutlinePaint().setStrokeWidth(strokeWidth);
                                    polyline.setSnippet(String.valueOf(0));
                                    polyline.setPoints(linePoints);
                                    polyline.setId(String.valueOf(line.getId()));
                                    mPolylineMap.put((int) line.getId(), polyline);
                                    lineOverlays.add(polyline);

                                    if (isLineDirectionVisible) {
                                        addLineDirectionIcon(linePoints, strokeColor);
                                    }
                                }
                                LogUtils.d("OpenMapFragment",
                                        "setDatas load line linePointLatLngListSize = "
                                                + linePointLatLngList.size() + " lineName = "
                                                + line.getName() + " " + this);
                                // The name label sits at the center of all converted points of the
                                // line and is added to mLineNameOverlay right away, from the io
                                // thread.
                                LatLng centerPoint = BMapUtil.getCenterPoint(linePointLatLngList);
                                TextOverlay textOverlay = new TextOverlay(getContext(),
                                        line.getName(),
                                        String.valueOf(line.getId()),
                                        new GeoPoint(centerPoint.latitude, centerPoint.longitude)
                                );

                                textOverlay.setAreaNameBgColor();
                                mLineNameOverlay.add(textOverlay);
                                linePoints.clear();
                                linePointLatLngList.clear();
                            }
                            // The caller's list is cleared.
                            lines.clear();
                            LogUtils.d("OpenMapFragment", "setDatas load line end ." + this);
                        }
                    }
                }).doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        List<Area> areas = mapDataInfo.getAreas();
                        if (areas != null && !areas.isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setDatas load polygon start ." + this);
                            flagMapDataLoading();
                            AreaDatabase areaDatabase = AreaDatabase.getInstance(getContext());

                            //边框色
                            int strokeColor = 0xCCFF0000;

                            //填充色
                            int fillColor = 0x333E84F7;
                            // The defaults are parsed from strings, and the constants above remain
                            // only if parsing fails. As with line colors, these values carry over
                            // from one area to the next when an area's own color is unusable.
                            try {
                                strokeColor = Color.
                                        parseColor("#CCFF0000");
                                fillColor = Color.
                                        parseColor("#333E84F7");
                            } catch (Exception e) {

                            }

                            for (Area a : areas) {
                                if (areas.size() == 0) {
                                    break;
                                }

                                if (isInterrupt()) {
                                    return;
                                }
                                mTranStatus = TranStatus.DEFAULT;
                                ArrayList<GeoPoint> polygonPoints = new ArrayList<>();
                                // The vertices and the center point of each area are read from
                                // AreaDatabase.
                                List<AreaPoint> aps = areaDatabase.areaPointDao().selectByAreaId(a.getId());
                                List<LatLng> lls = new ArrayList<>();
                                List<LatLng> gcjLls = new ArrayList<>();
                                // Whether the area's center point (ptype p) is shown as a marker.
                                boolean isShowCenterPoint = AppPreferences
                                        .getMapCenterPointVisible();

                                for (AreaPoint ap : aps) {
                                    if (isInterrupt()) {
                                        return;
                                    }
                                    LatLng llPoint = new LatLng(
                                            ap.getLat(), ap.getLon());

                                    // llPoint keeps the stored value, which is used for the area
                                    // size. gcjLatLng is converted by the same first-point rule as
                                    // lines and is what gets drawn.
                                    LatLng gcjLatLng = new LatLng(
                                            ap.getLat(), ap.getLon());

                                    if (mTranStatus == TranStatus.DEFAULT) {
                                        if (isTransform(gcjLatLng)) {
                                            mTranStatus = TranStatus.TRANSFORM;
                                            double[] trLatLon = GpsCorrect.
                                                    transform(ap.getLat(), ap.getLon());
                                            gcjLatLng = new LatLng(trLatLon[0], trLatLon[1]);
                                        } else {
                                            mTranStatus = TranStatus.NORMAL;
                                        }
                                    } else if (mTranStatus == TranStatus.TRANSFORM) {
                                        double[] trLatLon = GpsCorrect.
                                                transform(ap.getLat(), ap.getLon());
                                        gcjLatLng = new LatLng(trLatLon[0], trLatLon[1]);
                                    }

                                    GeoPoint tmpPoint = toGeoPoint(gcjLatLng);
                                    // A p point is the area's center marker, with tempType 6, and
                                    // is not a polygon vertex.
                                    if ("p".equals(ap.getPtype())) {
                                        if (isShowCenterPoint) {
                                            MyOverlayItem point = new MyOverlayItem(
                                                    gcjLatLng,
                                                    ap.getPtype());
                                            point.alt = ap.getAlt();
                                            point.content = ap.getName();
                                            point.id = (int) ap.getId();
                                            point.lat = ap.getLat();
                                            point.lon = ap.getLon();
                                            point.mid = (int) ap.getAreaId();
                                            point.photoPath = ap.getImgs();
                                            point.pType = ap.getPtype();
                                            point.time = ap.getTime();

                                            point.tempType = 6;

                                            MapOverlayItem item = new MapOverlayItem(
                                                    point.content,
                                                    point.getLocation(),
                                                    tmpPoint,
                                                    point
                                            );
                                            item.setMarker(getMarkerIcon(
                                                    point));
                                            areaMarkerList.add(item);
                                        }
                                    } else {
                                        // Every other point is a vertex. The stored value goes to
                                        // the size calculation, and the converted value goes to
                                        // the polygon, the bounds and the label position.
                                        gcjLls.add(llPoint);
                                        polygonPoints.add(tmpPoint);
                                        addBoundingBoxPoint(tmpPoint);
                                        lls.add(gcjLatLng);
                                    }
                                }

                                // A stored size of 0 is computed from the unconverted vertices and
                                // set on the record object.
                                if (a.getArea() == 0) {
                                    a.setArea((float) AreaUtil.calculateArea(gcjLls));
                                    gcjLls.clear();
                                }

                                LatLng centerPoint = BMapUtil.getCenterPoint(lls);

                                try {
                                    if (!UIUtils.checkColorTransparent(a.getStrokeColor())) {
                                        strokeColor = Color.
                                                parseColor(a.getStrokeColor());
                                    }
                                } catch (Exception e) {

                                }

                                try {

                                    if (!TextUtils.isEmpty(a.getFillColor())) {
                                        fillColor = Color.parseColor(
                                                a.getFillColor());
                                    }
                                } catch (Exception e) {

                                }
                                // Polygons get no info window; taps go to onPolygonClickListener
                                // instead. The outline is at least 3 px wide.
                                Polygon polygon = new Polygon(mMapView);
                                //不显示默认InfoWindow
                                polygon.setInfoWindow(null);

                                polygon.setPoints(polygonPoints);
                                polygon.getOutlinePaint().setStrokeWidth(Math.max(3, a.getStrokeWidth()));
                                polygon.getOutlinePaint().setColor(strokeColor);
                                polygon.getFillPaint().setColor(fillColor);
                                polygon.setId(String.valueOf(a.getId()));

                                polygon.setOnClickListener(onPolygonClickListener);
                                polygon.setSnippet(String.valueOf(0));
                                areaOverlays.add(polygon);

                                // A label with name and size is added only when the area has a
                                // center and a positive size. When the size text is empty, the
                                // name is shown alone.
                                if (centerPoint != null) {
                                    if (a.getArea() > 0){
                                        String areaStr
                                                = BMapUtil.getAreaTransform(getContext(),a.getArea());
                                        String title = !StringUtils.isEmpty(areaStr)
                                                ? String.format("%s(%s)",
                                                a.getName(),areaStr) : a.getName();

                                        TextOverlay textOverlay = new TextOverlay(getContext(),
                                                title,
                                                String.valueOf(a.getId()),
                                                new GeoPoint(centerPoint.latitude, centerPoint.longitude)
                                        );

                                        textOverlay.setAreaNameBgColor();
                                        mAreaNameParent.add(textOverlay);
                                    }
                                }
                                // The polygon is indexed by area id so later updates can replace
                                // it.
                                mPolygonMap.put((int) a.getId(), polygon);
                            }
                            areas.clear();
                            LogUtils.d("OpenMapFragment", "setDatas load polygon end ." + this);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas set data start ." + this);
                        // This stage runs on the main thread. Area markers go into the same
                        // overlay as line markers.
                        mItemOverlay.addItems(markerList);
                        mLineMarkerItemOverlay.addItems(lineMarkerList);
                        mLineMarkerItemOverlay.addItems(areaMarkerList);
                        mLineOverlaysParent.addAll(lineOverlays);
                        mAreaOverlaysParent.addAll(areaOverlays);
                        LogUtils.d("OpenMapFragment", "setDatas set data end ." + this);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                // known as the running task before the io thread starts, so isInterrupt() doesn't take it for cancelled
                .doOnSubscribe(d -> setDataDisposable = d)
                .subscribe(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas Disposable onNext " + this);
                        // Reached only after the main-thread stage has run. Loading is marked
                        // finished before marker names are toggled, because showMarkersName
                        // returns early while loading.
                        flagMapDataLoadComplete();
                        // showMarkersName(true) also invalidates the map; otherwise the map is
                        // invalidated here.
                        if (showMarkerTitle) {
                            showMarkersName(true);
                        }else {
                            mMapView.invalidate();
                        }
                        LogUtils.d("OpenMapFragment", "setDatas isZoomTo?" + isZoomTo);
                        if (isZoomTo) {
                            // Box built from the bounds collected during this load.
                            final BoundingBox boundingBox = new BoundingBox(maxLat, maxLon, minLat, minLon);
                            try {
                                GeoPoint centerPoint = boundingBox.getCenterWithDateLine();
                                LogUtils.i("OpenMapFragment", "setDatas ready zoom "
                                        + " to  boundingBox=" + boundingBox.toString());

                                // An 80 dp border is kept on every side. On a 1080 x 2340 px
                                // screen at density 3, the zoom is computed for 1080 - 480 = 600
                                // by 2340 - 480 = 1860 px.
                                float offsetDP = 80.0F;
                                final int paddingDP = DensityUtil.dip2px(getContext(), offsetDP);
                                final DisplayMetrics dm = getContext().getResources().
                                        getDisplayMetrics();
                                final double zoom = MapView.getTileSystem().getBoundingBoxZoom(
                                        boundingBox,
                                        dm.widthPixels - paddingDP * 2,
                                        dm.heightPixels - paddingDP * 2);
                                // Zoom and center are set at once, then refined 300 ms later by
                                // zoomToBoundingBox. That call is capped at level 17, so a single
                                // point is not zoomed in further.
                                mMapView.getController().setZoom(zoom);
                                mMapView.getController().setCenter(centerPoint);
                                mMapView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            LogUtils.i("OpenMapFragment", "setDatas "
                                                    + "boundingBox=" + boundingBox.toString());
                                            mMapView.zoomToBoundingBox(boundingBox,
                                                    true, paddingDP, 17.0, null);
                                        } catch (IllegalArgumentException e1 ){
                                            Log.wtf("OpenMapFragment", e1);
                                        }
                                    }
                                }, 300);
                            } catch (NullPointerException e) {

                            } catch (Exception e) {

                                Log.wtf("OpenMapFragment", e);
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears the loading flag so marker names can be shown again after a
                        // failed load.
                        LogUtils.e("OpenMapFragment", "setDatas onError " +
                                throwable.getLocalizedMessage() + this);
                        flagMapDataLoadComplete();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas onComplete " + this);
                    }
                });
    }
    @Override
    public void setDatas(List<Point> points, List<Line> lines, List<Area> areas, final boolean zoomTo) {
        LogUtils.i("xxx", "-setDatas->");
        // Any earlier load is cancelled before this one starts.
        disposeLastSetDataTask();
        // SetDataEntity carries the inputs and gathers each stage's markers, overlays and bounds.
        // Only the id maps, the name labels and mTranStatus are written on the fragment before the
        // hand-off stage.
        SetDataEntity setDataEntity = new SetDataEntity();
        setDataEntity.setPoints(points);
        setDataEntity.setLines(lines);
        setDataEntity.setAreas(areas);
        setDataEntity.setZoomTo(zoomTo);

        setDataDisposable = Observable.just(setDataEntity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        if (setDataEntity.getPoints() != null && !setDataEntity.getPoints().isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setDatas load point start ." + this);
                            flagMapDataLoading();
                            for (com.zaldalio.gpstoolbox.db_new.Point point : setDataEntity.getPoints()) {
                                if (isInterrupt()) {
                                    return;
                                }
                                MyOverlayItem overlayItem = new MyOverlayItem();
                                overlayItem.id = (int) point.getId();
                                overlayItem.content = point.getName();
                                // Coordinates always come from the location string here, with
                                // quotes removed, as lat,lon and an optional alt. A failed parse
                                // leaves zeros or whatever part was parsed so far.
                                String[] pos = point.getLocationStr().replace("\"", "").split(",");
                                double lat = 0;
                                double lon = 0;
                                double alt = 0;
                                try {
                                    lat = Double.parseDouble(pos[0]);
                                    lon = Double.parseDouble(pos[1]);
                                    if (pos.length > 2) {
                                        alt = Double.parseDouble(pos[2]);
                                    }
                                } catch (Exception e) {
                                }
                                // Out-of-range values are only logged. The marker is still added,
                                // while addBoundingBoxPoint leaves such a point out of the zoom
                                // bounds.
                                if (lat >= 90 || lat <= -90) {
                                    LogUtils.e("wgg", String.format("lat超出范围:  %f   point=%s", lat, JsonUtils.toJson(point)));
                                }
                                if (lon >= 180 || lon <= -180) {
                                    LogUtils.e("wgg", String.format("lon超出范围:  %f   point=%s", lon, JsonUtils.toJson(point)));
                                }
                                overlayItem.alt = alt;
                                overlayItem.lat = lat;
                                overlayItem.lon = lon;
                                overlayItem.photoPath = point.getImgs();
                                overlayItem.pType = "p";
                                overlayItem.time = point.getTime();
                                overlayItem.markerStyle = point.getMarkerStyle();
                                overlayItem.isFav = point.isFavorite() ? 1 : 0;
                                overlayItem.desc = point.getDesc();
                                overlayItem.latLng = getLocalLatLng(new LatLng(overlayItem.lat, overlayItem.lon));
                                overlayItem.setWorkType(point.getWorkType());
                                GeoPoint geoPoint = toGeoPoint(overlayItem.latLng);
                                MapOverlayItem item = new MapOverlayItem(overlayItem.content, overlayItem.getLocation(), geoPoint, overlayItem);
                                // getMarkerIcon(item) lets work-order, inspection and pile items
                                // use their special icons.
                                item.setMarker(getMarkerIcon(overlayItem));
                                setDataEntity.addMarker(item);
                                setDataEntity.addBoundingBoxPoint(geoPoint);
                            }
                            setDataEntity.getPoints().clear();
                            LogUtils.d("OpenMapFragment", "setDatas load point end ." + this);
                        }
                    }
                }).doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        if (setDataEntity.getLines() != null && !setDataEntity.getLines().isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setDatas load line start ." + this);
                            flagMapDataLoading();
                            LineDatabase lineDb = LineDatabase.getInstance(getContext());
                            // Line color carries over between lines as in setDatas2. This loader
                            // draws no direction arrows.
                            int lineColor = 0xee3e84f7;
                            ArrayList<GeoPoint> lineList = null;
                            List<LatLng> linePointLatLngList = new ArrayList<>();

                            for (Line line : setDataEntity.getLines()) {
                                mTranStatus = TranStatus.DEFAULT;
                                lineList = new ArrayList<>();
                                if (isInterrupt()) return;

                                int width = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                                try {
                                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                        lineColor = Color.parseColor(line.getLineColor());
                                    }
                                } catch (Exception e) {
                                }

                                List<LinePoint> points = lineDb.linePointDao().selectByLineId(line.getId());
                                for (LinePoint point : points) {
                                    if (isInterrupt()) return;
                                    LatLng p = new LatLng(point.getLat(), point.getLon());
                                    if (mTranStatus == TranStatus.DEFAULT) {
                                        if (isTransform(p)) {
                                            mTranStatus = TranStatus.TRANSFORM;
                                            double[] ps = GpsCorrect.transform(point.getLat(), point.getLon());
                                            p = new LatLng(ps[0], ps[1]);
                                        } else {
                                            mTranStatus = TranStatus.NORMAL;
                                        }
                                    } else if (mTranStatus == TranStatus.TRANSFORM) {
                                        double[] ps = GpsCorrect.transform(point.getLat(), point.getLon());
                                        p = new LatLng(ps[0], ps[1]);
                                    }
                                    linePointLatLngList.add(p);

                                    GeoPoint geoPoint = toGeoPoint(p);
                                    if ("line".equals(point.getPtype()) || "line_s".equals(point.getPtype())) {
                                        lineList.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else if ("line_e".equals(point.getPtype())) {
                                        lineList.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                        // Segment polylines get snippet 0, which marks own data;
                                        // setPreviewDatas uses 1 and 2.
                                        PolylineOverlay line_overlay = new PolylineOverlay(mMapView);
                                        line_overlay.getOutlinePaint().setColor(lineColor);
                                        line_overlay.getOutlinePaint().setStrokeWidth(width);
                                        line_overlay.setSnippet(String.valueOf(0));
                                        line_overlay.setPoints(lineList);
                                        line_overlay.setOnClickListener(onPolylineClickListener);
                                        line_overlay.setId(String.valueOf(line.getId()));
                                        setDataEntity.addLineOverlay(line_overlay);
                                        mPolylineMap.put((int) line.getId(), line_overlay);
                                        lineList.clear();
                                    } else if ("start".equals(point.getPtype())) {
                                        lineList.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else if ("end".equals(point.getPtype())) {
                                        lineList.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else {
                                        MyOverlayItem overlayItem = new MyOverlayItem(p, point.getPtype());
                                        overlayItem.markerStyle = point.getMarkerStyle();
                                        // hand-drawn trace: label each marker with its distance from the previous point
                                        if (line.getType() == 1) {
                                            LogUtils.i("xxx", "---TYPE_TRACE_HAND---");
                                            overlayItem.setCanMove(false);
                                            if (lineList.size() > 0) {
                                                GeoPoint lastGeoPoint = lineList.get(lineList.size() - 1);
                                                float distance = 0f;
                                                float[] results = new float[1];
                                                Location.distanceBetween(lastGeoPoint.getLatitude(), lastGeoPoint.getLongitude(), geoPoint.getLatitude(), geoPoint.getLongitude(), results);
                                                distance = results[0];
                                                String distanceStr = distance > 1000 ? String.format("%.2fKM", distance / 1000) : String.format("%.2fM", distance);
                                                overlayItem.content = "(" + distanceStr + ")" + point.getName();
                                            } else {
                                                overlayItem.content = point.getName();
                                            }
                                            lineList.add(geoPoint);
                                            setDataEntity.addBoundingBoxPoint(geoPoint);
                                        } else {
                                            if (mIsDrawP) {
                                                lineList.add(geoPoint);
                                                setDataEntity.addBoundingBoxPoint(geoPoint);
                                            }
                                            overlayItem.content = point.getName();
                                        }
                                        overlayItem.alt = point.getAlt();
                                        overlayItem.id = (int) point.getId();
                                        overlayItem.lat = point.getLat();
                                        overlayItem.lon = point.getLon();
                                        overlayItem.mid = (int) point.getLineId();
                                        overlayItem.photoPath = point.getImgs();
                                        overlayItem.pType = point.getPtype();
                                        overlayItem.time = point.getTime();
                                        overlayItem.desc = point.getDesc();
                                        overlayItem.tempType = 1;
                                        overlayItem.latLng = p;
                                        MapOverlayItem item = new MapOverlayItem(overlayItem.content, overlayItem.getLocation(), geoPoint, overlayItem);
                                        item.setMarker(getMarkerIcon(overlayItem));
                                        setDataEntity.addLineMarker(item);
                                    }
                                }
                                if (lineList.size() > 0) {
                                    PolylineOverlay line_overlay = new PolylineOverlay(mMapView);
                                    line_overlay.getOutlinePaint().setColor(lineColor);
                                    line_overlay.getOutlinePaint().setStrokeWidth(width);
                                    line_overlay.setSnippet(String.valueOf(0));
                                    line_overlay.setPoints(lineList);
                                    line_overlay.setOnClickListener(onPolylineClickListener);
                                    line_overlay.setId(String.valueOf(line.getId()));
                                    mPolylineMap.put((int) line.getId(), line_overlay);
                                    setDataEntity.addLineOverlay(line_overlay);
                                }
                                LogUtils.d("OpenMapFragment", "setDatas load line linePointLatLngListSize = " + linePointLatLngList.size() + " lineName = " + line.getName() + " " + this);
                                // The label is centered on all points of the line and is added to
                                // mLineNameOverlay from the io thread.
                                LatLng centerPoint = BMapUtil.getCenterPoint(linePointLatLngList);
                                TextOverlay measureOverlay = new TextOverlay(getContext(), line.getName(), String.valueOf(line.getId()), new GeoPoint(centerPoint.latitude, centerPoint.longitude));
                                measureOverlay.setAreaNameBgColor();
                                mLineNameOverlay.add(measureOverlay);

                                lineList.clear();
                                linePointLatLngList.clear();
                            }
                            setDataEntity.getLines().clear();
                            LogUtils.d("OpenMapFragment", "setDatas load line end ." + this);
                        }
                    }
                }).doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        if (setDataEntity.getAreas() != null && !setDataEntity.getAreas().isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setDatas load polygon start ." + this);
                            flagMapDataLoading();
                            AreaDatabase areaDb = AreaDatabase.getInstance(getContext());
                            ArrayList<GeoPoint> points = null;
                            // Area colors start from the defaults once and then carry over between
                            // areas.
                            int strokeColor = Color.parseColor("#CCFF0000");
                            int fillColor = Color.parseColor("#333E84F7");
                            boolean isVisibleP = AppPreferences.getMapCenterPointVisible();
                            for (Area mArea : setDataEntity.getAreas()) {
                                if (setDataEntity.getAreas().size() == 0) break;
                                if (isInterrupt()) return;
                                mTranStatus = TranStatus.DEFAULT;
                                points = new ArrayList<>();
                                List<AreaPoint> areaPointList = areaDb.areaPointDao().selectByAreaId(mArea.getId());
                                List<LatLng> localLatLngList = new ArrayList<>();
                                List<LatLng> path = new ArrayList<>();
                                for (AreaPoint areaPoint : areaPointList) {
                                    if (isInterrupt()) return;
                                    LatLng latLng = new LatLng(areaPoint.getLat(), areaPoint.getLon());
                                    LatLng latLng1 = new LatLng(areaPoint.getLat(), areaPoint.getLon());
                                    if (mTranStatus == TranStatus.DEFAULT) {
                                        if (isTransform(latLng1)) {
                                            mTranStatus = TranStatus.TRANSFORM;
                                            double[] ps = GpsCorrect.transform(areaPoint.getLat(), areaPoint.getLon());
                                            latLng1 = new LatLng(ps[0], ps[1]);
                                        } else {
                                            mTranStatus = TranStatus.NORMAL;
                                        }
                                    } else if (mTranStatus == TranStatus.TRANSFORM) {
                                        double[] ps = GpsCorrect.transform(areaPoint.getLat(), areaPoint.getLon());
                                        latLng1 = new LatLng(ps[0], ps[1]);
                                    }

                                    GeoPoint point = toGeoPoint(latLng1);
                                    if ("p".equals(areaPoint.getPtype())) {
                                        if (isVisibleP) {
                                            MyOverlayItem overlayItem = new MyOverlayItem(latLng1, areaPoint.getPtype());
                                            overlayItem.alt = areaPoint.getAlt();
                                            overlayItem.content = areaPoint.getName();
                                            overlayItem.id = (int) areaPoint.getId();
                                            overlayItem.lat = areaPoint.getLat();
                                            overlayItem.lon = areaPoint.getLon();
                                            overlayItem.mid = (int) areaPoint.getAreaId();
                                            overlayItem.photoPath = areaPoint.getImgs();
                                            overlayItem.pType = areaPoint.getPtype();
                                            overlayItem.time = areaPoint.getTime();
                                            overlayItem.tempType = 6;
                                            MapOverlayItem item = new MapOverlayItem(overlayItem.content, overlayItem.getLocation(), point, overlayItem);
                                            item.setMarker(getMarkerIcon(overlayItem));
                                            setDataEntity.addAreaMarker(item);
                                        }
                                    } else {
                                        // path keeps stored coordinates for the size calculation,
                                        // while points and localLatLngList hold converted ones for
                                        // drawing and labelling.
                                        path.add(latLng);
                                        points.add(point);
                                        setDataEntity.addBoundingBoxPoint(point);
                                        localLatLngList.add(latLng1);
                                    }
                                }
                                if (mArea.getArea() == 0) {
                                    double areaSize = AreaUtil.calculateArea(path);
                                    mArea.setArea((float) areaSize);
                                    path.clear();
                                }
                                LatLng centerPoint = BMapUtil.getCenterPoint(localLatLngList);
                                try {
                                    if (!UIUtils.checkColorTransparent(mArea.getStrokeColor())) {
                                        strokeColor = Color.parseColor(mArea.getStrokeColor());
                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    if (!TextUtils.isEmpty(mArea.getFillColor())) {
                                        fillColor = Color.parseColor(mArea.getFillColor());
                                    }
                                } catch (Exception e) {
                                }
                                Polygon polygon = new Polygon(mMapView);
                                polygon.setInfoWindow(null);
                                polygon.setPoints(points);
                                polygon.getOutlinePaint().setStrokeWidth(Math.max(3, mArea.getStrokeWidth()));
                                polygon.getOutlinePaint().setColor(strokeColor);
                                polygon.getFillPaint().setColor(fillColor);
                                polygon.setId(String.valueOf(mArea.getId()));
                                polygon.setOnClickListener(onPolygonClickListener);
                                polygon.setSnippet(String.valueOf(0));
                                setDataEntity.addAreaOverlay(polygon);
                                if (centerPoint != null && mArea.getArea() > 0) {
                                    String areaStr = BMapUtil.getAreaTransform(getContext(), mArea.getArea());
                                    String showStr = !StringUtils.isEmpty(areaStr) ? String.format("%s(%s)", mArea.getName(), areaStr) : mArea.getName();
                                    TextOverlay measureOverlay = new TextOverlay(getContext(), showStr, String.valueOf(mArea.getId()), new GeoPoint(centerPoint.latitude, centerPoint.longitude));
                                    measureOverlay.setAreaNameBgColor();
                                    mAreaNameParent.add(measureOverlay);
                                }
                                // Indexed by area id. The caller's area list is left as it was,
                                // unlike the point and line lists.
                                mPolygonMap.put((int) mArea.getId(), polygon);
                            }
                            LogUtils.d("OpenMapFragment", "setDatas load polygon end ." + this);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas set data start ." + this);
                        // Everything collected above is added to the overlays in one batch. This
                        // runs on the main thread. Area markers share the line-marker overlay.
                        mItemOverlay.addItems(setDataEntity.getMarkerList());
                        mLineMarkerItemOverlay.addItems((setDataEntity.getLineMarkerList()));
                        mLineMarkerItemOverlay.addItems((setDataEntity.getAreaMarkerList()));
                        mLineOverlaysParent.addAll(setDataEntity.getLineOverlays());
                        mAreaOverlaysParent.addAll(setDataEntity.getAreaOverlays());
                        LogUtils.d("OpenMapFragment", "setDatas set data end ." + this);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                // known as the running task before the io thread starts, so isInterrupt() doesn't take it for cancelled
                .doOnSubscribe(d -> setDataDisposable = d)
                .subscribe(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(final SetDataEntity setDataEntity) throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas Disposable onNext " + this);
                        // Loading is marked finished before the zoom logic runs.
                        flagMapDataLoadComplete();
                        mMapView.invalidate();
                        final boolean isZoomTo = setDataEntity.isZoomTo();
                        LogUtils.d("OpenMapFragment", "setDatas isZoomTo?" + isZoomTo);
                        if (isZoomTo) {
                            // getBoundingBox returns null when the BoundingBox constructor rejects
                            // the collected bounds. In that case the map falls back to the last
                            // accepted point.
                            final BoundingBox boundingBox = setDataEntity.getBoundingBox();
                            if (boundingBox != null) {
                                try {
                                    GeoPoint centerPoint = boundingBox.getCenterWithDateLine();
                                    LogUtils.i("OpenMapFragment", "setDatas ready zoom  to  boundingBox=" + boundingBox.toString());
                                    // Same 80 dp border and two-step zoom as in setDatas2.
                                    final int pBorderSizeInPixels = DensityUtil.dip2px(getContext(), 80);
                                    DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
                                    final double zoomLevel = MapView.getTileSystem().getBoundingBoxZoom(boundingBox,
                                            metrics.widthPixels - pBorderSizeInPixels * 2, metrics.heightPixels - pBorderSizeInPixels * 2);

                                    mMapView.getController().setZoom(zoomLevel);
                                    mMapView.getController().setCenter(centerPoint);
                                    mMapView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                LogUtils.i("OpenMapFragment", "setDatas boundingBox=" + boundingBox.toString());
                                                mMapView.zoomToBoundingBox(boundingBox, true, pBorderSizeInPixels, 17.0, null);
                                            } catch (IllegalArgumentException e) {
                                                Log.wtf("OpenMapFragment", e);
                                            }
                                        }
                                    }, 300);
                                } catch (NullPointerException e) {
                                } catch (Exception e) {
                                    Log.wtf("OpenMapFragment", e);
                                }
                            } else if (setDataEntity.lastPoint != null) {
                                final GeoPoint geoPoint = setDataEntity.lastPoint;
                                try {
                                    // Fallback: zoom 15 and a 500 ms pan to the last accepted
                                    // point.
                                    mMapControl.setZoom(15.0);
                                    mMapControl.animateTo(geoPoint, null, 500l);
                                } catch (Exception e) {
                                    Log.wtf("OpenMapFragment", e);
                                    Log.w("OpenMapFragment", "setDatas setCenter(LatLng p) error.");
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("OpenMapFragment", "setDatas onError " + throwable.getLocalizedMessage() + this);
                        flagMapDataLoadComplete();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas onComplete " + this);
                    }
                });
    }

    @Override
    public void setPreviewDatas(final List<Point> points, List<Line> lines, final List<Area> areas, final PreviewType type, final boolean zoomTo) {
        // Preview of team or server data. This chain is not stored in setDataDisposable, so
        // clearDatas and newer loads cannot cancel it, and it never sets the loading flag.
        SetDataEntity setDataEntity = new SetDataEntity();
        setDataEntity.setPoints(points);
        setDataEntity.setLines(lines);
        setDataEntity.setAreas(areas);
        setDataEntity.setZoomTo(zoomTo);
        // Snippet that tags polylines and polygons by origin: 1 for team data and 2 otherwise,
        // while own data uses 0.
        final String snippet = String.valueOf(type == PreviewType.TYPE_TEAM ? 1 : 2);
        Observable.just(setDataEntity)
                .subscribeOn(Schedulers.io())//读取
                .doOnNext(new Consumer<SetDataEntity>() {//加载点
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        if (setDataEntity.getPoints() != null && !setDataEntity.getPoints().isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load point start ." + this);
                            for (Point pp : setDataEntity.getPoints()) {
                                MyOverlayItem item = new MyOverlayItem();
                                item.id = (int) pp.getId();
                                item.content = pp.getName();
                                double lat = pp.getLat();
                                double lon = pp.getLon();
                                double alt = pp.getAlt();
                                // Here either coordinate being 0 triggers the string parse, not
                                // only both.
                                if (lat == 0 || lon == 0) {
                                    try {
                                        String[] pointValue = pp.getLocationStr().replace("\"", "").split(",");
                                        lat = Double.parseDouble(pointValue[0]);
                                        lon = Double.parseDouble(pointValue[1]);
                                        if (pointValue.length > 2) {
                                            alt = Double.parseDouble(pointValue[2]);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                if (lat >= 90 || lat <= -90) {
                                    LogUtils.e("wgg", String.format("lat超出范围:  %f   point=%s", lat, JsonUtils.toJson(pp)));
                                }
                                if (lon >= 180 || lon <= -180) {
                                    LogUtils.e("wgg", String.format("lon超出范围:  %f   point=%s", lon, JsonUtils.toJson(pp)));
                                }
                                item.alt = alt;
                                item.lat = lat;
                                item.lon = lon;
                                item.photoPath = pp.getImgs();
                                item.pType = "p";
                                item.time = pp.getTime();
                                item.markerStyle = pp.getMarkerStyle();
                                item.isFav = pp.isFavorite() ? 1 : 0;
                                item.desc = pp.getDesc();
                                // tempType 2 marks team points and 4 marks server points.
                                if (type == PreviewType.TYPE_TEAM) {
                                    item.tempType = 2;
                                } else if (type == PreviewType.TYPE_SERVER) {
                                    item.tempType = 4;
                                }
                                item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
                                item.setWorkType(pp.getWorkType());
                                item.setDataType(pp.getType());
                                GeoPoint geoPoint = toGeoPoint(item.latLng);
                                MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), geoPoint, item);
                                overlayItem.setMarker(getMarkerIcon(item));
                                setDataEntity.addMarker(overlayItem);
                                setDataEntity.addBoundingBoxPoint(geoPoint);
                                // A non-line marker already on the map with the same id is
                                // removed, first match only, so the preview marker replaces it.
                                // This removal runs on the io thread.
                                for (int i = 0; i < mItemOverlay.size(); i++) {
                                    OverlayItem temp = mItemOverlay.getItem(i);
                                    MapOverlayItem overEntity = (MapOverlayItem) temp;
                                    MyOverlayItem myOverlayItem = overEntity.getItem();
                                    if (myOverlayItem.tempType != 1 && item.id == myOverlayItem.id) {
                                        mItemOverlay.removeItem(overEntity);
                                        break;
                                    }
                                }
                            }
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load point end ." + this);
                        }
                    }
                })
                .doOnNext(new Consumer<SetDataEntity>() {//加载线
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        if (setDataEntity.getLines() != null && !setDataEntity.getLines().isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load line start ." + this);
                            List<LinePoint> linePointList;
                            List<LatLng> linePointLatLngList = new ArrayList<>();
                            int background_color = 0xEE3E84F7;
                            boolean gpsVisible = AppPreferences.getLineDirectionVisible();
                            for (Line line : setDataEntity.getLines()) {
                                ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                                // Line points come from TeamDatabase or CloudDatabase, depending
                                // on the preview type.
                                linePointList = null;
                                if (type == PreviewType.TYPE_TEAM) {
                                    linePointList = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                                } else if (type == PreviewType.TYPE_SERVER) {
                                    linePointList = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                                }
                                try {
                                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                        background_color = Color.parseColor(line.getLineColor());
                                    }
                                } catch (Exception e) {
                                }

                                int width = Math.max(1, line.getLineWidth());
                                width = DensityUtil.dip2px(getContext(), width);
                                for (LinePoint pp : linePointList) {
                                    // Every point is converted with getLocalLatLng; this loader
                                    // has no per-line first-point decision.
                                    LatLng latLng = getLocalLatLng(new LatLng(pp.getLat(), pp.getLon()));
                                    linePointLatLngList.add(latLng);
                                    GeoPoint geoPoint = toGeoPoint(latLng);
                                    if ("line".equals(pp.getPtype()) || "line_s".equals(pp.getPtype())) {
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else if ("line_e".equals(pp.getPtype())) {
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                        //画一段结束
                                        PolylineOverlay overlay = new PolylineOverlay(mMapView);
                                        overlay.getOutlinePaint().setColor(background_color);
                                        overlay.getOutlinePaint().setStrokeWidth(width);
                                        // Tags the segment with the preview origin.
                                        overlay.setSnippet(snippet);
                                        overlay.setPoints(geoPoints);
                                        overlay.setOnClickListener(onPolylineClickListener);
                                        overlay.setId(String.valueOf(line.getId()));
                                        setDataEntity.addLineOverlay(overlay);
                                        mPolylineMap.put((int) line.getId(), overlay);

                                        LogUtils.d("OpenMapFragment", "setDatas load line linePointLatLngListSize = " + linePointLatLngList.size() + " lineName = " + line.getName() + " " + this);
                                        // Here a name label is made for each finished segment,
                                        // centered on that segment's points, and the list is
                                        // cleared afterwards. Points after the last line_e get no
                                        // label.
                                        LatLng centerLatLng = BMapUtil.getCenterPoint(linePointLatLngList);

                                        TextOverlay nameOverlay = new TextOverlay(getContext(), line.getName(), String.valueOf(line.getId()), new GeoPoint(centerLatLng.latitude, centerLatLng.longitude));
                                        nameOverlay.setAreaNameBgColor();
                                        mLineNameOverlay.add(nameOverlay);
                                        if (gpsVisible) {
                                            addLineDirectionIcon(geoPoints, background_color);
                                        }

                                        geoPoints.clear();
                                        linePointLatLngList.clear();
                                    } else if ("start".equals(pp.getPtype())) {
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else if ("end".equals(pp.getPtype())) {
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else {
                                        MyOverlayItem item = new MyOverlayItem(latLng, pp.getPtype());
                                        item.markerStyle = pp.getMarkerStyle();
                                        if (line.getType() == 1) {
                                            item.setCanMove(false);
                                            if (geoPoints.size() > 0) {
                                                GeoPoint endPoint = geoPoints.get(geoPoints.size() - 1);
                                                float[] distance = new float[1];
                                                Location.distanceBetween(endPoint.getLatitude(), endPoint.getLongitude(), geoPoint.getLatitude(), geoPoint.getLongitude(), distance);
                                                item.content = "(" + (distance[0] > 1000 ? String.format("%.2fKM", distance[0] / 1000) : String.format("%.2fM", distance[0])) + ")" + pp.getName();
                                            } else {
                                                item.content = pp.getName();
                                            }
                                            geoPoints.add(geoPoint);
                                            setDataEntity.addBoundingBoxPoint(geoPoint);
                                        } else {
                                            if (mIsDrawP) {
                                                geoPoints.add(geoPoint);
                                                setDataEntity.addBoundingBoxPoint(geoPoint);
                                            }
                                            item.content = pp.getName();
                                        }
                                        item.alt = pp.getAlt();
                                        item.content = pp.getName();
                                        item.id = (int) pp.getId();
                                        item.lat = pp.getLat();
                                        item.lon = pp.getLon();
                                        item.mid = (int) pp.getLineId();
                                        item.photoPath = pp.getImgs();
                                        item.pType = pp.getPtype();
                                        item.time = pp.getTime();
                                        item.desc = pp.getDesc();
                                        // tempType 3 marks team line markers and 5 marks server
                                        // ones.
                                        if (type == PreviewType.TYPE_TEAM) {
                                            item.tempType = 3;
                                        } else if (type == PreviewType.TYPE_SERVER) {
                                            item.tempType = 5;
                                        }
                                        item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
                                        MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), toGeoPoint(item.latLng), item);
                                        overlayItem.setMarker(getMarkerIcon(item));
                                        setDataEntity.addLineMarker(overlayItem);
                                    }
                                }
                                if (geoPoints.size() > 0) {
                                    PolylineOverlay overlay = new PolylineOverlay(mMapView);
                                    overlay.getOutlinePaint().setColor(background_color);
                                    overlay.getOutlinePaint().setStrokeWidth(width);
                                    overlay.setSnippet(snippet);
                                    overlay.setPoints(geoPoints);
                                    overlay.setOnClickListener(onPolylineClickListener);
                                    overlay.setId(String.valueOf(line.getId()));
                                    setDataEntity.addLineOverlay(overlay);
                                    mPolylineMap.put((int) line.getId(), overlay);

                                    if (gpsVisible) {
                                        addLineDirectionIcon(geoPoints, background_color);
                                    }
                                }
                                geoPoints.clear();
                            }
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load line end ." + this);
                        }
                    }
                })
                .doOnNext(new Consumer<SetDataEntity>() {

                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        if (setDataEntity.getAreas() != null && !setDataEntity.getAreas().isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load polygon start ." + this);
                            boolean mapCenterPointVisible = AppPreferences.getMapCenterPointVisible();
                            for (Area area : setDataEntity.getAreas()) {
                                ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                                List<AreaPoint> areaPointList = null;
                                if (type == PreviewType.TYPE_TEAM) {
                                    areaPointList = TeamDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(area.getId());
                                } else if (type == PreviewType.TYPE_SERVER) {
                                    areaPointList = CloudDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(area.getId());
                                }
                                List<LatLng> latLngList = new ArrayList<>();
                                List<LatLng> latLngAreaList = new ArrayList<>();
                                for (AreaPoint pp : areaPointList) {
                                    LatLng latLng = new LatLng(pp.getLat(), pp.getLon());
                                    // Area points are converted one at a time with getLocalLatLng,
                                    // while the stored value still feeds the size calculation.
                                    LatLng localLatLng = getLocalLatLng(latLng);
                                    GeoPoint geoPoint = toGeoPoint(localLatLng);
                                    if ("p".equals(pp.getPtype())) {
                                        if (mapCenterPointVisible) {
                                            MyOverlayItem item = new MyOverlayItem(localLatLng, pp.getPtype());
                                            item.alt = pp.getAlt();
                                            item.content = pp.getName();
                                            item.id = (int) pp.getId();
                                            item.lat = pp.getLat();
                                            item.lon = pp.getLon();
                                            item.mid = (int) pp.getAreaId();
                                            item.photoPath = pp.getImgs();
                                            item.pType = pp.getPtype();
                                            item.time = pp.getTime();
                                            // tempType 7 marks team area centers and 8 marks
                                            // server ones.
                                            if (type == PreviewType.TYPE_TEAM) {
                                                item.tempType = 7;
                                            } else if (type == PreviewType.TYPE_SERVER) {
                                                item.tempType = 8;
                                            }
                                            MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), geoPoint, item);
                                            overlayItem.setMarker(getMarkerIcon(item));
                                            setDataEntity.addAreaMarker(overlayItem);
                                        }
                                    } else {
                                        latLngAreaList.add(latLng);
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                        latLngList.add(localLatLng);
                                    }
                                }
                                if (area.getArea() == 0) {
                                    area.setArea((float) AreaUtil.calculateArea(latLngAreaList));
                                }
                                LatLng centerLatLng = BMapUtil.getCenterPoint(latLngList);
                                // Colors are reset to the defaults for every area, so nothing
                                // carries over here, and the outline minimum is 1 px rather than
                                // 3.
                                int strokeColor = Color.parseColor("#CCFF0000");
                                int fillColor = Color.parseColor("#333E84F7");
                                try {
                                    if (!UIUtils.checkColorTransparent(area.getStrokeColor())) {
                                        strokeColor = Color.parseColor(area.getStrokeColor());
                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    if (!TextUtils.isEmpty(area.getFillColor())) {
                                        fillColor = Color.parseColor(area.getFillColor());
                                    }
                                } catch (Exception e) {
                                }
                                Polygon overlay = new Polygon(mMapView);
                                overlay.setInfoWindow(null);
                                overlay.setPoints(geoPoints);
                                overlay.getOutlinePaint().setStrokeWidth(Math.max(1, area.getStrokeWidth()));
                                overlay.getOutlinePaint().setColor(strokeColor);
                                overlay.getFillPaint().setColor(fillColor);
                                overlay.setId(String.valueOf(area.getId()));
                                overlay.setOnClickListener(onPolygonClickListener);
                                overlay.setSnippet(snippet);
                                setDataEntity.addAreaOverlay(overlay);
                                if (centerLatLng != null && area.getArea() > 0) {
                                    String areaDesc = BMapUtil.getAreaTransform(getContext(), area.getArea());
                                    String areaName;
                                    if (!StringUtils.isEmpty(areaDesc)) {
                                        areaName = String.format("%s(%s)", area.getName(), areaDesc);
                                    } else {
                                        areaName = area.getName();
                                    }
                                    TextOverlay nameOverlay = new TextOverlay(getContext(), areaName, String.valueOf(area.getId()), new GeoPoint(centerLatLng.latitude, centerLatLng.longitude));
                                    nameOverlay.setAreaNameBgColor();
                                    mAreaNameParent.add(nameOverlay);
                                }
                                mPolygonMap.put((int) area.getId(), overlay);
                            }
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load polygon end ." + this);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//显示
                .subscribe(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity entity) throws Exception {
                        LogUtils.d("OpenMapFragment", "setPreviewDatas Disposable onNext " + this);
                        mItemOverlay.addItems(entity.getMarkerList());
                        mLineMarkerItemOverlay.addItems(entity.getLineMarkerList());
                        mLineMarkerItemOverlay.addItems(entity.getAreaMarkerList());
                        mLineOverlaysParent.addAll(entity.getLineOverlays());
                        mAreaOverlaysParent.addAll(entity.getAreaOverlays());
                        mMapView.invalidate();
                        // The zoom works as in setDatas, with the same border, delay and level 17
                        // cap.
                        if (entity.isZoomTo()) {
                            final BoundingBox boundingBox = entity.getBoundingBox();
                            if (boundingBox != null) {
                                try {
                                    GeoPoint geoPoint;
                                    geoPoint = boundingBox.getCenterWithDateLine();
                                    LogUtils.i("OpenMapFragment", "setPreviewDatas ready zoom  to  boundingBox=" + boundingBox.toString());
                                    final int pBorderSizeInPixels = DensityUtil.dip2px(getContext(), 80);
                                    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                                    final TileSystem tileSystem = MapView.getTileSystem();
                                    double newZoomLevel = tileSystem.getBoundingBoxZoom(boundingBox, dm.widthPixels - pBorderSizeInPixels * 2,
                                            dm.heightPixels - pBorderSizeInPixels * 2);
                                    mMapView.getController().setZoom(newZoomLevel);
                                    mMapView.getController().setCenter(geoPoint);
                                    mMapView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                LogUtils.i("OpenMapFragment", "setPreviewDatas " + "boundingBox=" + boundingBox.toString());
                                                mMapView.zoomToBoundingBox(boundingBox, true, pBorderSizeInPixels, 17.0, null);
                                            } catch (IllegalArgumentException e) {
                                                Log.wtf("OpenMapFragment", e);
                                            }
                                        }
                                    }, 300);


                                } catch (NullPointerException e) {
                                } catch (Exception e) {
                                    Log.wtf("OpenMapFragment", e);
                                }
                            } else {
                                if (entity.lastPoint != null) {
                                    GeoPoint geoPoint = entity.lastPoint;
                                    try {
                                        mMapControl.setZoom(15.0);
                                        mMapControl.animateTo(geoPoint, null, 500L);
                                    } catch (Exception e) {
                                        Log.wtf("OpenMapFragment", e);
                                        Log.w("OpenMapFragment", "setPreviewDatas setCenter(LatLng p) error.");
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("OpenMapFragment", "setPreviewDatas onError " + e.getLocalizedMessage() + this);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("OpenMapFragment", "setPreviewDatas onComplete " + this);
                    }
                });


    }

    @Override
    public void setMarkers(final List<MyOverlayItem> list, final int selId, boolean zoomToSpan) {
        // Items are converted, wrapped and added in one batch. The item whose id equals selId gets
        // the highlight icon 5.
        List<OverlayItem> overlayItemList = new ArrayList<>();
        for (MyOverlayItem item : list) {
            item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
            MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), toGeoPoint(item.latLng), item);
            overlayItem.setMarker(selId == item.id ? MainFrmtActivity.getIconsDrawable(5, getLifecycleActivity()) : getMarkerIcon(item));
            overlayItemList.add(overlayItem);
        }
        mItemOverlay.addItems(overlayItemList);
        // With exactly one item the map centers on it. With any other count, code 0 is posted
        // after 200 ms with true, which hides the progress bar and has zoomToSpan(true) record the
        // current view.
        if (zoomToSpan) {
            if (list.size() == 1) {
                MyOverlayItem item = list.get(0);
                setCenter(item.latLng);
            } else {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0, zoomToSpan), 200);
            }
        }
    }

    @Override
    public void addLinePoint(LatLng point, int mid, int color) {
        // Appends to the live polyline of the line. The point is used as given, without
        // getLocalLatLng.
        PolylineOverlay polylineOverlay = mPolylineMap.get(mid);
        if (polylineOverlay != null) {
            if (polylineOverlay.getPoints() == null) {
                polylineOverlay.setPoints(new ArrayList<GeoPoint>());
            }
            polylineOverlay.addPoint(toGeoPoint(point));
        } else {
            // For an unknown id, setLinePoints with an empty list creates the folder and an empty
            // polyline.
            setLinePoints(new ArrayList<MyOverlayItem>(), mid, true, false, color, 0);
        }
        // Remembered while tracing, so setTraceing can redraw this line.
        if (traceing) {
            mainId = mid;
            lineColor = color;
        }

    }

    @Override
    public void setLinePoints(final List<MyOverlayItem> list, final int id, final boolean isMain, final boolean zoomToSpan, final int color, int type) {
        // The progress bar is shown here. It is hidden by code 0, posted at the end, or by code 10
        // on failure.
        final View progressBarFrag = findViewById(R.id.progressBarFrag);
        if (progressBarFrag != null) {
            progressBarFrag.setVisibility(View.VISIBLE);
        }
        // The work runs on a plain thread, which adds overlays and markers to their folders
        // directly.
        new Thread() {
            @Override
            public void run() {
                try {
                    ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
                    final ArrayList<GeoPoint> linePoints = new ArrayList<GeoPoint>();
                    // Each call gets its own folder, added to the line folder and indexed by id so
                    // that removeLines can take it away.
                    FolderOverlayNoBounds addView = new FolderOverlayNoBounds();
                    mLineOverlaysParent.add(addView);
                    mPolylineFolderMap.put(id, addView);
                    for (MyOverlayItem item : list) {
                        // line and line_s points are converted in place, which changes the
                        // caller's items, and are collected as vertices.
                        if ("line".equals(item.pType) || "line_s".equals(item.pType)) {
                            item.latLng = getLocalLatLng(item.latLng);
                            points.add(toGeoPoint(item.latLng));
                            continue;

                        } else if ("line_e".equals(item.pType)) {

                            // line_e closes the segment. The vertices are copied into linePoints
                            // first, because drawLine clears the list it is given.
                            item.latLng = getLocalLatLng(item.latLng);
                            points.add(toGeoPoint(item.latLng));
                            linePoints.addAll(points);
                            drawLine(isMain, points, addView, id, color);
                            continue;

                        } else {

                            MyOverlayItem myItem = null;
                            if ("start".equals(item.pType)) {
                                points.add(toGeoPoint(getLocalLatLng(item.latLng)));
                            } else if ("end".equals(item.pType)) {
                                points.add(toGeoPoint(getLocalLatLng(item.latLng)));
                            } else {
                                // Other types become line markers. They also join the line when
                                // mIsDrawP is set or type is 1.
                                myItem = new MyOverlayItem(item.latLng, item.pType);
                                myItem.markerStyle = item.markerStyle;
                                if (mIsDrawP || type == 1) {
                                    //type为1时，该点也加入连线
                                    points.add(toGeoPoint(getLocalLatLng(item.latLng)));
                                }
                            }
                            if (myItem != null) {
                                myItem.alt = item.alt;
                                myItem.content = item.content;
                                myItem.id = item.id;
                                myItem.lat = item.lat;
                                myItem.lon = item.lon;
                                myItem.mid = item.mid;
                                myItem.photoPath = item.photoPath;

                                myItem.pType = item.pType;
                                myItem.time = item.time;
                                myItem.desc = item.desc;
                                // addLineMarker with isFix true converts the marker's stored lat
                                // and lon and adds it to mLineMarkerItemOverlay at once.
                                myItem.tempType = 1;
                                addLineMarker(myItem, true);
                            }
                        }
                    }
                    linePoints.addAll(points);
                    // The remaining vertices form the last polyline. This runs even when no
                    // vertices remain, which adds an empty polyline.
                    drawLine(isMain, points, addView, id, color);

                    // The zoom is posted to the main thread and fits every vertex of the line with
                    // a 25 dp border. A box that osmdroid rejects is ignored.
                    if (zoomToSpan) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.d("wgg", "linePoints==" + linePoints.size());
                                BoundingBox boundingBoxFromGeoPoints = GPSUtils.boundingBoxFromGeoPoints(linePoints);
                                if (boundingBoxFromGeoPoints != null) {
                                    GeoPoint centerWithDateLine = boundingBoxFromGeoPoints.getCenterWithDateLine();
                                    mMapView.getController().setCenter(centerWithDateLine);
                                    try {
                                        mMapView.zoomToBoundingBox(boundingBoxFromGeoPoints, true, DensityUtil.dip2px(getContext(), 25.0F));
                                    } catch (IllegalArgumentException e) {

                                    }
                                }
                                linePoints.clear();
                            }
                        });
                    }
                    // Code 0 with false hides the progress bar and makes zoomToSpan restore a
                    // previously saved view, if there is one.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(0, false), 200);
                } catch (Exception e) {
                    // Any failure is logged and reported through code 10 with the load-failure
                    // text.
                    Log.wtf("wgg", e);
                    mHandler.sendMessage(mHandler.obtainMessage(
                            10, StringUtils.getString(R.string.load_map_fail)));
                }

            }
        }.start();

    }

    @Override
    public void updateLine(List<Long> ids, final boolean isEditModel) {
        // Rebuilds the given lines from LineDatabase and swaps them in. Nothing happens for a null
        // or empty id list.
        if (ids == null || ids.size() == 0) {
            return;
        }
        // Leaving edit mode also ends any merge in progress.
        if (!isEditModel && polylineEditManager != null) {
            polylineEditManager.clearMerging();
        }
        SetDataEntity setDataEntity = new SetDataEntity();
        setDataEntity.setIds(ids);
        Observable.just(setDataEntity).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        LogUtils.d("OpenMapFragment", "updateLine load line start ." + this);
                        flagMapDataLoading();
                        LineDatabase inst = LineDatabase.getInstance(getContext());
                        // Line color carries over between ids, as in the loaders.
                        int color = 0xEE3E84F7;
                        for (Long aLong : setDataEntity.getIds()) {
                            Line line = inst.lineDao().selectById(aLong);
                            mTranStatus = IMapActivity.TranStatus.DEFAULT;
                            try {
                                if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                    color = Color.parseColor(line.getLineColor());
                                }
                            } catch (Exception e) {
                            }
                            int drawThicks = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                            ArrayList<GeoPoint> linePoints = new ArrayList<GeoPoint>();
                            ArrayList<LatLng> nameLatlng = new ArrayList<>();
                            List<LinePoint> linePoints1 = inst.linePointDao().selectByLineId(line.getId());
                            for (LinePoint point : linePoints1) {
                                LatLng latLng = new LatLng(point.getLat(), point.getLon());
                                if (mTranStatus == IMapActivity.TranStatus.DEFAULT){
                                    if (isTransform(latLng)) {//判断是否转换
                                        mTranStatus = IMapActivity.TranStatus.TRANSFORM;
                                        double[] doubles = GpsCorrect.transform(point.getLat(), point.getLon());
                                        latLng = new LatLng(doubles[0], doubles[1]);
                                    } else {
                                        mTranStatus = IMapActivity.TranStatus.NORMAL;
                                    }
                                }else {
                                    if (mTranStatus == IMapActivity.TranStatus.TRANSFORM) {
                                        double[] doubles = GpsCorrect.transform(point.getLat(), point.getLon());
                                        latLng = new LatLng(doubles[0], doubles[1]);
                                    }
                                }
                                nameLatlng.add(latLng);
                                GeoPoint OSMLatLng = toGeoPoint(latLng);
                                // Vertices here also get vertex markers with the uid
                                // lineId_pointId. They are collected in the marker list that edit
                                // mode shows.
                                if ("line".equals(point.getPtype()) || "line_s".equals(point.getPtype())) {
                                    linePoints.add(OSMLatLng);
                                    setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                    MapOverlayItem addLineMarker = addLineMarker(point, latLng, true);
                                    setDataEntity.addMarker(addLineMarker);
                                } else if ("line_e".equals(point.getPtype())) {
                                    linePoints.add(OSMLatLng);
                                    setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                    PolylineOverlay polyline = new PolylineOverlay(mMapView);
                                    polyline.getOutlinePaint().setColor(color);
                                    polyline.getOutlinePaint().setStrokeWidth(drawThicks);
                                    polyline.setPoints(linePoints);
                                    polyline.setOnClickListener(onPolylineClickListener);
                                    polyline.setId(String.valueOf(line.getId()));
                                    polyline.setEditMode(isEditModel);
                                    setDataEntity.addLineOverlay(polyline);
                                    mPolylineMap.put((int) line.getId(), polyline);
                                    linePoints.clear();
                                    MapOverlayItem addLineMarker1 = addLineMarker(point, latLng, true);
                                    setDataEntity.addMarker(addLineMarker1);
                                } else if ("start".equals(point.getPtype())) {
                                    linePoints.add(OSMLatLng);
                                    setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                } else if ("end".equals(point.getPtype())) {
                                    linePoints.add(OSMLatLng);
                                    setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                } else {
                                    // Other points become line markers. Only hand traces (type 1)
                                    // pin them in place and prefix the distance from the previous
                                    // vertex to the point's name; on other lines they stay
                                    // movable.
                                    boolean canMove = false;
                                    if (line.getType() == 1) {
                                        if (linePoints.size() > 0) {
                                            GeoPoint geoPoint = linePoints.get(linePoints.size() - 1);
                                            float[] results = new float[1];
                                            Location.distanceBetween(geoPoint.getLatitude(), geoPoint.getLongitude(),
                                                    OSMLatLng.getLatitude(), OSMLatLng.getLongitude(), results);
                                            String valueStr;
                                            if (results[0] > 1000) {
                                                valueStr = String.format("%.2fKM", results[0] / 1000);
                                            } else {
                                                valueStr = String.format("%.2fM", results[0]);
                                            }
                                            point.setName("(" + valueStr + ")" + point.getName());
                                        }
                                        linePoints.add(OSMLatLng);
                                        setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                    } else {
                                        if (mIsDrawP) {
                                            linePoints.add(OSMLatLng);
                                            setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                        }
                                        canMove = true;
                                    }
                                    MapOverlayItem addLineMarker1 = addLineMarker(point, latLng, canMove);
                                    setDataEntity.addLineMarker(addLineMarker1);
                                }
                            }
                            if (linePoints.size() > 0) {
                                PolylineOverlay polyline = new PolylineOverlay(mMapView);
                                polyline.getOutlinePaint().setColor(color);
                                polyline.getOutlinePaint().setStrokeWidth(drawThicks);
                                polyline.setPoints(linePoints);
                                polyline.setOnClickListener(onPolylineClickListener);
                                polyline.setId(String.valueOf(line.getId()));
                                polyline.setEditMode(isEditModel);
                                mPolylineMap.put((int) line.getId(), polyline);
                                setDataEntity.addLineOverlay(polyline);
                            }
                            //名字计算
                            //先删除之前存在的名字
                            mLineNameOverlay.removeByTextOverlayText(line.getName());
                            // The old label has just been removed by matching its text to the line
                            // name, and the new label is centered on all converted points.
                            LatLng centerPoint = BMapUtil.getCenterPoint(nameLatlng);
                            TextOverlay textOverlay = new TextOverlay(getContext(), line.getName(), new GeoPoint(centerPoint.latitude, centerPoint.longitude));
                            textOverlay.setAreaNameBgColor();
                            mLineNameOverlay.add(textOverlay);

                            //清空点
                            linePoints.clear();
                            nameLatlng.clear();
                        }
                        LogUtils.d("OpenMapFragment", "updateLine load line end ." + this);
                    }
                }).doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        // This stage also runs on the io thread, because no observeOn comes before
                        // it, and it edits the folders directly.
                        LogUtils.d("OpenMapFragment", "updateLine set data start ." + this);
                        List<Overlay> lineOverlays = mLineOverlaysParent.getItems();
                        List<Overlay> willDels = new ArrayList<>();
                        List<Long> ids = setDataEntity.getIds();
                        // Polylines whose id matches one of the updated lines are collected, then
                        // removed, and then the new ones are added.
                        for (Overlay lineOverlay : lineOverlays) {
                            if (!(lineOverlay instanceof Polyline)) {
                                continue;
                            }
                            String id = ((Polyline) lineOverlay).getId();
                            for (long idd : ids) {
                                if (!TextUtils.isEmpty(id) && id.equals(String.valueOf(idd))) {
                                    willDels.add(lineOverlay);
                                }
                            }
                        }
                        for (Overlay willDel : willDels) {
                            mLineOverlaysParent.remove(willDel);
                        }
                        mLineOverlaysParent.addAll(setDataEntity.getLineOverlays());
                        List<OverlayItem> displayedItems = mLinePointItemOverlay.getDisplayedItems();
                        List<OverlayItem> needDelItems = new ArrayList<>();
                        for (OverlayItem displayedItem : displayedItems) {
                            for (Long id : ids) {
                                // Vertex markers are matched by uid prefix. For id 12 the prefix
                                // is 12_, which matches 12_305 but not 123_4.
                                String idStr = id + "_";
                                if (!TextUtils.isEmpty(displayedItem.getUid()) && displayedItem.getUid().startsWith(idStr)) {
                                    needDelItems.add(displayedItem);
                                }
                            }
                        }
                        for (OverlayItem needDelItem : needDelItems) {
                            mLinePointItemOverlay.removeItem(needDelItem);
                        }
                        // New vertex markers are shown only in edit mode; otherwise the old ones
                        // are just removed.
                        if (isEditModel) {
                            mLinePointItemOverlay.addItems(setDataEntity.getMarkerList());
                        }
                    }
                })

                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        LogUtils.d("OpenMapFragment", "updateLine Disposable onNext " + this);
                        mMapView.invalidate();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("OpenMapFragment", "updateLine onError " + throwable.getLocalizedMessage() + this);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("OpenMapFragment", "updateLine onComplete " + this);

                    }
                });
    }

    private MapOverlayItem addLineMarker(LinePoint linePoint, LatLng realLatlng, boolean canMove) {
        // Builds a line marker with tempType 1.
        return addLineMarker(linePoint, realLatlng, 1, canMove);
    }

    private MapOverlayItem addLineMarker(LinePoint dbItem, LatLng drawLatlng, int tempType, boolean canMove) {
        MyOverlayItem item = new MyOverlayItem(drawLatlng, dbItem.getPtype());
        item.markerStyle = dbItem.getMarkerStyle();
        item.alt = dbItem.getAlt();
        item.id = (int) dbItem.getId();
        item.lat = dbItem.getLat();
        item.lon = dbItem.getLon();
        item.mid = (int) dbItem.getLineId();
        item.photoPath = dbItem.getImgs();
        item.pType = dbItem.getPtype();
        item.time = dbItem.getTime();
        item.desc = dbItem.getDesc();
        item.tempType = tempType;
        item.latLng = drawLatlng;
        item.setCanMove(canMove);
        // updateLine later matches this lineId_pointId uid by prefix. This overload builds the
        // item but does not add it to any overlay.
        String itemUid = dbItem.getLineId() + "_" + dbItem.getId();
        MapOverlayItem overlayItem = new MapOverlayItem(itemUid, item.content, item.getLocation(), toGeoPoint(drawLatlng), item);
        overlayItem.setMarker(getMarkerIcon(item));
        return overlayItem;
    }

    private Object addLineMarker(MyOverlayItem item, boolean isFix) {
        if (isFix) {
            // This overload adds the marker to mLineMarkerItemOverlay straight away.
            item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
        } else {
            item.latLng = new LatLng(item.lat, item.lon);
        }
        MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), toGeoPoint(item.latLng), item);
        overlayItem.setMarker(getMarkerIcon(item));
        mLineMarkerItemOverlay.addItem(overlayItem);
        return overlayItem;
    }

    @Override
    public void removeLines(List<Integer> listLineOverlay) {
        LogUtils.d("wgg", "removeLines");
        // For each id, the folder built by setLinePoints is removed. Then the start, end and p
        // points that TraceDBHelper stores for that line are removed as markers.
        if (!listLineOverlay.isEmpty()) {

            TraceDBHelper dbHelper = new TraceDBHelper(getContext());
            Overlay polylineOverlay;
            List<Integer> list = new ArrayList<>();
            for (int idLine : listLineOverlay) {
                // Ids never drawn through setLinePoints have no folder. They are only logged, and
                // their markers stay.
                polylineOverlay = mPolylineFolderMap.remove(idLine);
                if (polylineOverlay != null) {
                    boolean remove = mLineOverlaysParent.remove(polylineOverlay);
                    LogUtils.d("wgg", "removeLines  polylineOverlay != null   removed=" + remove);
                    List<MyOverlayItem> pointLine = dbHelper.getPointByMainId(idLine);
                    for (MyOverlayItem i : pointLine) {
						if ("start".equals(i.pType)) {
                            list.add(i.id);
                        } else if ("end".equals(i.pType)) {
                            list.add(i.id);
                        } else if ("p".equals(i.pType)) {
                            list.add(i.id);
                        }
                    }
                } else {
                    LogUtils.e("wgg", "removeLines  polylineOverlay  = null");
                }
                if (!list.isEmpty()) {
                    removeLineMarkers(list);
                }
                // The id list is reused for each line and cleared after it.
                list.clear();
            }
            // The helper is closed once, after all ids.
            dbHelper.close();
        }
        mMapView.invalidate();
    }

    private void removeLineMarkers(List<Integer> list) {
        // Matches markers by point id only, across every line, collecting first and removing
        // afterwards.
        List<MapOverlayItem> removeList = new ArrayList<MapOverlayItem>();

        for (int i = 0; i < mLineMarkerItemOverlay.size(); i++) {
            MapOverlayItem item = (MapOverlayItem) mLineMarkerItemOverlay.getItem(i);
            if (list.contains(item.getItem().id)) {
                removeList.add(item);
            }
        }

        for (MapOverlayItem item : removeList) {
            mLineMarkerItemOverlay.removeItem(item);
        }
        mMapView.invalidate();
    }

    private void drawLine(boolean isMain, ArrayList<GeoPoint> linePoints, FolderOverlay linesFolder, int id, int color) {
        PolylineOverlay polyline = new PolylineOverlay(mMapView);
        // A color of 0 picks a default: red for the main line, blue otherwise.
        if (color == 0) {
            color = isMain ? 0xCCFF0000 : 0xEE3E84F7;
        }
        polyline.getOutlinePaint().setColor(color);
        polyline.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(getLifecycleActivity(), 2.6f));
        polyline.setPoints(linePoints);
        // The caller's list is cleared right after setPoints; the caller reuses it for the next
        // segment.
        linePoints.clear();

        linesFolder.add(polyline);

        // Indexed by id, so a later segment of the same id overwrites the entry.
        mPolylineMap.put(id, polyline);
    }
    @Override
    public void setPlaygons(final List<MyOverlayItem> points, final int lineColor, final int fillColor, final int areaId, final boolean isAutoZoom) {
        // Built on a pool thread. Each point's latLng is converted in place, so the caller's items
        // hold map coordinates afterwards.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<org.osmdroid.util.GeoPoint> linePoints = new ArrayList<>();
                for (MyOverlayItem lp : points) {
                    lp.latLng = getLocalLatLng(lp.latLng);
                    linePoints.add(toGeoPoint(lp.latLng));
                }

                int tmColor = Color.parseColor("#CCFF0000");
                int tmFillColor = Color.parseColor("#EE3E84F7");
                // A color of 0 means use the default.
                if (lineColor != 0) tmColor = lineColor;
                if (fillColor != 0) tmFillColor = fillColor;

                // This polygon has no click listener and no id, so tapping it opens no popup.
                Polygon polygon = new Polygon(mMapView);
                polygon.setInfoWindow(null);
                polygon.setPoints(linePoints);
                polygon.getOutlinePaint().setStrokeWidth(3);
                polygon.getOutlinePaint().setColor(tmColor);
                polygon.getFillPaint().setColor(tmFillColor);

                // Any earlier polygon for the same area is removed before the new one is added and
                // indexed.
                Polygon tmPolygon = mPolygonMap.get(areaId);
                if (tmPolygon != null) {
                    //如果已经存在，将其移除
                    mAreaOverlaysParent.remove(tmPolygon);
                }
                mAreaOverlaysParent.add(polygon);
                //将Polygon保存起来一便管理
                mPolygonMap.put(areaId, polygon);
                // The optional zoom runs on the main thread and fits the polygon with a 25 dp
                // border.
                if (isAutoZoom) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("wgg", "linePoints==" + linePoints.size());
                            BoundingBox boundingBox = GPSUtils.boundingBoxFromGeoPoints(linePoints);
                            if (boundingBox != null) {
                                GeoPoint center = boundingBox.getCenterWithDateLine();
                                mMapView.getController().setCenter(center);
                                try {
                                    mMapView.zoomToBoundingBox(boundingBox, true, DensityUtil.dip2px(getContext(), 25));
                                }catch (IllegalArgumentException e){
                                    //ignored
                                }
                            }
                        }
                    });
                }

                // Code 0 with false hides the progress bar and restores any saved view.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0, false), 200);
            }
        });
    }

    @Override
    public void setPlaygons(final List<MyOverlayItem> points,final int areaId,final boolean isAutoZoom) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<org.osmdroid.util.GeoPoint> linePoints = new ArrayList<>();
                for (MyOverlayItem lp : points) {
                    lp.latLng = getLocalLatLng(lp.latLng);
                    linePoints.add(toGeoPoint(lp.latLng));
                }

                int tmColor = Color.parseColor("#CCFF0000");
                int tmFillColor = Color.parseColor("#EE3E84F7");

                // For a positive id, the colors come from the stored record. Its fill color is
                // always used, and its outline color only when non-zero.
                if (areaId > 0) {
                    AreaDatabase mDb = AreaDatabase.getInstance(getContext());
                    TraceMain lineInfo = mDb.getMainById(areaId);
                    tmFillColor = lineInfo.fillColor;
                    LogUtils.d("xxx","--+fillColor->" + tmFillColor);
                    if (lineInfo.color != 0) {
                        tmColor = lineInfo.color;
                    }
                }

                Polygon areaOverlay = new Polygon(mMapView);
                areaOverlay.setInfoWindow(null);
                areaOverlay.setPoints(linePoints);
                areaOverlay.getOutlinePaint().setStrokeWidth(3);
                areaOverlay.getOutlinePaint().setColor(tmColor);
                areaOverlay.getFillPaint().setColor(tmFillColor);

                Polygon polygon = mPolygonMap.get(areaId);
                if (polygon != null) {
                    //如果已经存在，将其移除
                    mAreaOverlaysParent.remove(polygon);
                }
                mAreaOverlaysParent.add(areaOverlay);
                //将Polygon保存起来一便管理
                mPolygonMap.put(areaId, areaOverlay);
                if (isAutoZoom) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("wgg", "linePoints==" + linePoints.size());
                            BoundingBox boundingBox = GPSUtils.boundingBoxFromGeoPoints(linePoints);
                            if (boundingBox != null) {
                                GeoPoint center = boundingBox.getCenterWithDateLine();
                                mMapView.getController().setCenter(center);
                                try {
                                    mMapView.zoomToBoundingBox(boundingBox, true, DensityUtil.dip2px(getContext(), 25));
                                }catch (IllegalArgumentException e){
                                    //ignored
                                }
                            }
                        }
                    });
                }
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0, false), 200);
            }
        });
    }

    @Override
    public void setPlaygons(final List<MyOverlayItem> points,final int areaId) {
        // Adds the polygon without removing any earlier one for the id; only the index entry is
        // overwritten. The outline is 1 px, and there is no zoom and no progress message.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<org.osmdroid.util.GeoPoint> linePoints = new ArrayList<>();
                for (MyOverlayItem lp : points) {
                    lp.latLng = getLocalLatLng(lp.latLng);
                    linePoints.add(toGeoPoint(lp.latLng));
                }

                int tmColor = Color.parseColor("#CCFF0000");
                int tmFillColor = Color.parseColor("#333E84F7");
                Polygon areaOverlay = new Polygon(mMapView);
                areaOverlay.setInfoWindow(null);
                areaOverlay.setPoints(linePoints);
                areaOverlay.getOutlinePaint().setStrokeWidth(1);
                areaOverlay.getOutlinePaint().setColor(tmColor);
                areaOverlay.getFillPaint().setColor(tmFillColor);

                mAreaOverlaysParent.add(areaOverlay);
                //将Polygon保存起来一便管理
                mPolygonMap.put(areaId, areaOverlay);
            }
        });
    }


    @Override
    public void removePlaygons(List<Integer> areaIds) {
        // Removes each indexed polygon from the area folder. Area labels stay on the map.
        if(!areaIds.isEmpty()){
            for (Integer start : areaIds){
                Overlay polygonOverlay = mPolygonMap.remove(start);
                if (polygonOverlay != null) {
                    boolean removed = mAreaOverlaysParent.remove(polygonOverlay);
                    LogUtils.d("wgg", "removeLines  polylineOverlay != null   removed=" + removed);
                } else {
                    LogUtils.e("wgg", "removeLines  polylineOverlay  = null");
                }
            }
        }
    }

    @Override
    public void updatePolyline(final long lineId,final int type){
        // Redraws one line, taken from the team store (type 1), the cloud store (type 2) or the
        // local store, on the disk-IO executor. A missing line or point list does nothing.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Line myLine;
                List<LinePoint> linePoints;
                if (type == 1){
                    myLine = TeamDatabase.getInstance(Utils.getContext()).lineDao().selectById(lineId);
                    linePoints = TeamDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(lineId);
                }else if(type == 2){
                    myLine = CloudDatabase.getInstance(Utils.getContext()).lineDao().selectById(lineId);
                    linePoints = CloudDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(lineId);
                }else{
                    myLine = LineDatabase.getInstance(Utils.getContext()).lineDao().selectById(lineId);
                    linePoints = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(lineId);
                }
                if (myLine == null || linePoints == null){
                    return;
                }
                int tmLineColor = 0xEE3E84F7;
                List<org.osmdroid.util.GeoPoint> pathPoints = new ArrayList<>();
                List<LatLng> linePointLatLngList = new ArrayList<>();
                List<Overlay> tempOverlays = new ArrayList<>();
                mTranStatus = IMapActivity.TranStatus.DEFAULT;
                LatLng curPoint;
                int tmLineWidth = DensityUtil.dip2px(getContext(), Math.max(1, myLine.getLineWidth()));
                try {
                    // A transparent color falls back to the default blue, and an unparsable one
                    // also leaves the default.
                    int tmColor = UIUtils.checkColorTransparent(myLine.getLineColor()) ? 0xEE3E84F7 : Color.parseColor(myLine.getLineColor());
                    tmLineColor = tmColor;
                }catch (Exception e){
                    //ignored
                }
                for (LinePoint point : linePoints) {
                    curPoint = new LatLng(point.getLat(), point.getLon());
                    if (mTranStatus == IMapActivity.TranStatus.DEFAULT) {
                        if (isTransform(curPoint)) {
                            mTranStatus = IMapActivity.TranStatus.TRANSFORM;
                            double[] p = GpsCorrect.transform(point.getLat(), point.getLon());
                            curPoint = new LatLng(p[0], p[1]);
                        } else {
                            mTranStatus = IMapActivity.TranStatus.NORMAL;
                        }
                    } else if (mTranStatus == IMapActivity.TranStatus.TRANSFORM) {
                        //如果前一个点转换过，那么必须对坐标转换
                        double[] p = GpsCorrect.transform(point.getLat(), point.getLon());
                        curPoint = new LatLng(p[0], p[1]);
                    }
                    linePointLatLngList.add(curPoint);

                    org.osmdroid.util.GeoPoint geopoint = toGeoPoint(curPoint);
                    // Vertices are handled as in the loaders. No markers are built here, only the
                    // polyline and its label.
                    if ("line".equals(point.getPtype()) || "line_s".equals(point.getPtype())) {
                        pathPoints.add(geopoint);
                    } else if ("line_e".equals(point.getPtype())) { //线段结束点
                        pathPoints.add(geopoint);
                        PolylineOverlay polyline = new PolylineOverlay(mMapView);
                        polyline.getOutlinePaint().setColor(tmLineColor);
                        polyline.getOutlinePaint().setStrokeWidth(tmLineWidth);
                        polyline.setSnippet(String.valueOf(0));
                        polyline.setPoints(pathPoints);
                        polyline.setOnClickListener(onPolylineClickListener);
                        polyline.setId(String.valueOf(myLine.getId()));

                        tempOverlays.add(polyline);

                        mPolylineMap.put((int)myLine.getId(), polyline);
                        //完成便清空，等待下一个点
                        pathPoints.clear();
                    }else { //断层点
                        if ("start".equals(point.getPtype())) {
                            pathPoints.add(geopoint);
                        } else if ("end".equals(point.getPtype())) {
                            pathPoints.add(geopoint);
                        }else if (myLine.getType() == 1){
                            // Other points join the line only for hand traces or when mIsDrawP is
                            // set.
                            pathPoints.add(geopoint);
                        }else if (mIsDrawP) {
                            pathPoints.add(geopoint);
                        }
                    }
                }

                if (pathPoints.size() > 0) {
                    PolylineOverlay polyline = new PolylineOverlay(mMapView);
                    polyline.getOutlinePaint().setColor(tmLineColor);
                    polyline.getOutlinePaint().setStrokeWidth(tmLineWidth);
                    polyline.setSnippet(String.valueOf(0));
                    polyline.setPoints(pathPoints);
                    polyline.setOnClickListener(onPolylineClickListener);
                    polyline.setId(String.valueOf(myLine.getId()));

                    mPolylineMap.put((int)myLine.getId(), polyline);

                    tempOverlays.add(polyline);
                }
                // The old label is removed by line id, not by name as in updateLine.
                mLineNameOverlay.removeByTextOverlayId(String.valueOf(lineId));

                LogUtils.d("OpenMapFragment","update load line linePointLatLngListSize = " + linePointLatLngList.size() + " lineName = " + myLine.getName());
                LatLng avgLatLng = BMapUtil.getCenterPoint(linePointLatLngList);
                TextOverlay lineName = new TextOverlay(getContext(), myLine.getName(), String.valueOf(lineId), new org.osmdroid.util.GeoPoint(avgLatLng.latitude, avgLatLng.longitude));
                lineName.setAreaNameBgColor();
                mLineNameOverlay.add(lineName);

                pathPoints.clear();
                linePointLatLngList.clear();
                // Only Polyline children of mLineOverlaysParent are checked; other overlay
                // types there are skipped. Matching children are collected first and removed
                // afterwards, so the list is not changed while it is being iterated.
                List<Overlay> items = mLineOverlaysParent.getItems();
                List<Overlay> dataList = new ArrayList<>();
                for (Overlay overlay : items) {
                    if (!(overlay instanceof Polyline)) {
                        continue;
                    }
                    String id = ((Polyline) overlay).getId();
                    if (!TextUtils.isEmpty(id)) {
                        if (id.equals(String.valueOf(lineId))) {
                            dataList.add(overlay);
                        }
                    }
                }
                for (Overlay overlay : dataList) {
                    mLineOverlaysParent.remove(overlay);
                }
                mLineOverlaysParent.addAll(tempOverlays);
                // Only the redraw is posted to the main thread; the folder edits above ran on the
                // IO thread.
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        mMapView.invalidate();
                    }
                });
            }
        });
    }

    @Override
    public void updatePolygon(final long mAreaId,final int type){
        // Same flow for one area: reads the record and its points from the store chosen by type,
        // rebuilds the polygon and its label, replaces the indexed polygon and redraws.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Area areaInfo;
                List<AreaPoint> areaPointList;
                int strokeColor = Color.parseColor("#CCFF0000");
                int tmFillColor = Color.parseColor("#333E84F7");
                if (type == 1){
                    areaInfo = TeamDatabase.getInstance(Utils.getContext()).areaDao().selectById(mAreaId);
                    areaPointList = TeamDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(mAreaId);
                }else if(type == 2){
                    areaInfo = CloudDatabase.getInstance(Utils.getContext()).areaDao().selectById(mAreaId);
                    areaPointList = CloudDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(mAreaId);
                }else {
                    areaInfo = AreaDatabase.getInstance(Utils.getContext()).areaDao().selectById(mAreaId);
                    areaPointList = AreaDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(mAreaId);
                }
                if (areaInfo == null || areaPointList == null){
                    return;
                }

                ArrayList<org.osmdroid.util.GeoPoint> polygonPoints = new ArrayList<>();
                List<LatLng> linePointLatLngList = new ArrayList<>();
                List<LatLng> latLngList = new ArrayList<>();
                mTranStatus = IMapActivity.TranStatus.DEFAULT;
                for (AreaPoint point : areaPointList) {
                    LatLng tmCurrentPoint = new LatLng(point.getLat(), point.getLon());
                    LatLng mCurrentPoint = new LatLng(point.getLat(), point.getLon());
                    if (mTranStatus == IMapActivity.TranStatus.DEFAULT) {
                        if (isTransform(mCurrentPoint)) {
                            mTranStatus = IMapActivity.TranStatus.TRANSFORM;
                            double[] p = GpsCorrect.transform(point.getLat(), point.getLon());
                            mCurrentPoint = new LatLng(p[0], p[1]);
                        } else {
                            mTranStatus = IMapActivity.TranStatus.NORMAL;
                        }
                    } else if (mTranStatus == IMapActivity.TranStatus.TRANSFORM) {
                        //如果前一个点转换过，那么必须对坐标转换
                        double[] p = GpsCorrect.transform(point.getLat(), point.getLon());
                        mCurrentPoint = new LatLng(p[0], p[1]);
                    }
                    org.osmdroid.util.GeoPoint gp = toGeoPoint(mCurrentPoint);
                    // Center points (ptype p) are skipped, and every other point is a vertex.
                    if (!"p".equals(point.getPtype())){
                        latLngList.add(tmCurrentPoint);
                        polygonPoints.add(gp);
                        linePointLatLngList.add(mCurrentPoint);
                    }
                }

                // A stored size of 0 is computed from the unconverted vertices.
                if (areaInfo.getArea() == 0){
                    double tmArea = AreaUtil.calculateArea(latLngList);
                    areaInfo.setArea((float) tmArea);
                    latLngList.clear();
                }
                LatLng areaNameLatLng = BMapUtil.getCenterPoint(linePointLatLngList);

                try {
                    // A transparent outline falls back to the default red.
                    int tmColor = UIUtils.checkColorTransparent(areaInfo.getStrokeColor()) ? Color.parseColor("#CCFF0000") : Color.parseColor(areaInfo.getStrokeColor());
                    strokeColor = tmColor;
                }catch (Exception e){
                    //ignore
                }

                try {
                    if (!TextUtils.isEmpty(areaInfo.getFillColor())){
                        tmFillColor = Color.parseColor(areaInfo.getFillColor());
                    }
                }catch (Exception e){
                    //ignored
                }

                Polygon areaOverlay = new Polygon(mMapView);
                areaOverlay.setInfoWindow(null);
                areaOverlay.setPoints(polygonPoints);
                areaOverlay.getOutlinePaint().setStrokeWidth(Math.max(3, areaInfo.getStrokeWidth()));
                areaOverlay.getOutlinePaint().setColor(strokeColor);
                areaOverlay.getFillPaint().setColor(tmFillColor);
                areaOverlay.setId(String.valueOf(areaInfo.getId()));
                areaOverlay.setOnClickListener(onPolygonClickListener);

                areaOverlay.setSnippet(String.valueOf(0));

                Polygon polygon = mPolygonMap.get((int)mAreaId);
                if (polygon != null) {
                    //如果已经存在，将其移除
                    mAreaOverlaysParent.remove(polygon);
                }
                mAreaOverlaysParent.add(areaOverlay);

                // The label is replaced only when a center exists and the size is positive;
                // otherwise the old label stays.
                if (areaNameLatLng != null){
                    if (areaInfo.getArea() > 0){
                        String value = BMapUtil.getAreaTransform(getContext(), areaInfo.getArea());
                        String title = String.format("%s(%s)", areaInfo.getName(), value);
                        TextOverlay areaName = new TextOverlay(getContext(), title, String.valueOf(mAreaId), new org.osmdroid.util.GeoPoint(areaNameLatLng.latitude, areaNameLatLng.longitude));
                        areaName.setAreaNameBgColor();
                        boolean isDeleteSuccess = mAreaNameParent.removeByTextOverlayId(String.valueOf(mAreaId));
                        LogUtils.i("xxx", "-del success->" + isDeleteSuccess);
                        mAreaNameParent.add(areaName);
                    }
                }

                //将Polygon保存起来一便管理
                mPolygonMap.put((int)areaInfo.getId(), areaOverlay);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        mMapView.invalidate();
                    }
                });
            }
        });
    }

    @Override
    public void setScrollEnable(boolean enable) {
        isScroll = enable;
    }

    @Override
    public void snapshot(final ISnapshotReadyCallback snapshotReadyCallback) {
        // Takes a screenshot through ScreenShot.getBitmap(720). The callback runs only when a
        // bitmap came back; otherwise a toast is shown.
        ScreenShot screenShot = new ScreenShot(getLifecycleActivity());
        Bitmap bitmap = screenShot.getBitmap(720);
        if(bitmap != null) {
            snapshotReadyCallback.onSnapshotReady(bitmap);
        }else {
            ToastUtils.showToast(R.string.screen_fail);
        }
    }

    @Override
    public void setCloseListener(View.OnClickListener listener) {
        mCloseListener = listener;
    }

    @Override
    public void openDistance() {
        // The first call only creates the tool. Later calls toggle it between shown and closed.
        if(distance == null){
            distance = new MyDistance(this,mMapView,getLifecycleActivity(),mMapType);
            distance.setCloseListener(mCloseListener);
        }else {
            if (distance.isShow()) {
                distance.close();
            } else {
                distance.show();
            }
        }
    }

    @Override
    public void closeDistance() {
        if(distance != null){
            distance.close();
        }
    }

    @Override
    public void openConnection() {
        // As with openDistance, the first call creates the tool and later calls toggle it.
        if(connection == null){
            connection = new SiteConnection(mMapView,getLifecycleActivity(),mMapType);
            connection.setCloseListener(mCloseListener);
        }else {
            if (connection.isShow()) {
                connection.close();
            } else {
                connection.show();
            }
        }
    }

    @Override
    public void closeConnection() {
        if(connection != null){
            connection.close();
        }
    }

    @Override
    public void openDistanceArea() {
        // This tool is toggled by creating and discarding it, which is why distanceAreaIsShow can
        // simply test for null.
        if (areaMyDistance == null) {
            areaMyDistance = new AreaMyDistance(this, mMapView, getLifecycleActivity(), mMapType);
            areaMyDistance.setCloseListener(mCloseListener);
        } else {
            areaMyDistance.close();
            areaMyDistance = null;
        }
    }

    @Override
    public void closeDistanceArea() {
        if (areaMyDistance != null) {
            areaMyDistance.close();
            areaMyDistance = null;
        }
    }

    @Override
    public void openHandPlan() {
        // Created on the first call and toggled on later calls.
        if (handPlan == null) {
            handPlan = new HandPlan(mMapView, getLifecycleActivity(), mMapType, this);
            handPlan.setCloseListener(mCloseListener);
        } else {
            if (handPlan.isShow()) {
                handPlan.close();
            } else {
                handPlan.show();
            }
        }
    }

    @Override
    public void openPlanLine(List<LatLng> temp) {
        // Waypoints are passed on only if the planner was opened before.
        if (handPlan != null) {
            handPlan.addPlanWaypoints(temp);
        }
    }

    @Override
    public void closeHandPlan() {
        if (handPlan != null) {
            handPlan.close();
        }
    }

    @Override
    public boolean distanceAreaIsShow() {
        return areaMyDistance != null;
    }

    @Override
    public String getDistanceShareString() {
        // Empty until the distance tool has been opened once.
        return distance != null ? StringUtils.getString(R.string.share_trace_distance) + distance.getTotalLen() + "km" : "";
    }

    @Override
    public void showMarkersName(final boolean check) {
        LogUtils.d("OpenMapFragment", "showMarkersName start, check = " + check);
        // Ignored while a load is running; setDatas2 calls it again after clearing the flag.
        if (isMapDataLoading()) {
            LogUtils.d("OpenMapFragment", "showMarkersName need interrupt ");
            return;
        }
        // Text under markers is switched on both marker overlays. The area and line name folders
        // are attached to or removed from the map, and attached folders go to the top of the
        // overlay list.
        mItemOverlay.setShowText(check);
        mLineMarkerItemOverlay.setShowText(check);
        if (check) {
            if (!mMapView.getOverlays().contains(mAreaNameParent)) {
                mMapView.getOverlays().add(mAreaNameParent);

            }

            if (!mMapView.getOverlays().contains(mLineNameOverlay)) {
                mMapView.getOverlays().add(mLineNameOverlay);
            }

        } else {
            mMapView.getOverlays().remove(mAreaNameParent);
            mMapView.getOverlays().remove(mLineNameOverlay);

        }
        mMapView.invalidate();
        LogUtils.d("OpenMapFragment", "showMarkersName end");
    }

    @Override
    public void addNameTextOverlay(String name, LatLng p, final MyOverlayItem item) {
        // The label goes straight onto the map's overlay list and is remembered for
        // removeAllTextOverlay.
        nameOverlay.add(addTextOverlay(name, p));

    }

    @Override
    public void removeAllTextOverlay() {
        // Removes only the labels added by addNameTextOverlay, then empties the list.
        if (nameOverlay != null) {
            for (TextOverlay name : nameOverlay) {
                mMapView.getOverlays().remove(name);
            }
            nameOverlay.clear();
            mMapView.invalidate();
        }
    }

    private TextOverlay addTextOverlay(String name, LatLng p) {
        TextOverlay textOverlay = new TextOverlay(getLifecycleActivity(), name, toGeoPoint(p));
        mMapView.getOverlays().add(textOverlay);
        return textOverlay;
    }


    @Override
    public void addMapTempSite(LatLng point, View viewTip, final int tempType) {
        // The previous selection gets its normal icon back even when no popup view is found below.
        if (mCurItem != null) {
            mCurItem.setMarker(getMarkerIcon(mCurItem.getItem()));
        }

        // The popup is either the given view or the activity's bottom panel. Without one, nothing
        // more happens.
        final View layButtons = viewTip == null ? getLifecycleActivity().findViewById(R.id.rlayoutButtom) : viewTip;
        if (layButtons == null) {
            return;
        }

        // The tapped point is in map coordinates, so it is turned back into stored coordinates for
        // the item; addMarker then converts it again for drawing.
        LatLng localPoint = getLocalLatLngReverse(point);
        String strPoint = localPoint.latitude + "," + localPoint.longitude;

        // A temporary site: marker style 5, id -1 so the next tap on the bare map removes it,
        // altitude 0 and the caller's tempType.
        final MyOverlayItem item_new = new MyOverlayItem(localPoint, "p");
        item_new.markerStyle = 5;
        item_new.id = -1;
        item_new.lat = localPoint.latitude;
        item_new.lon = localPoint.longitude;
        item_new.alt = 0.0;
        item_new.tempType = tempType;
        mCurItem = (MapOverlayItem) addMarker(item_new);
        final TextView tv_degree = layButtons.findViewById(R.id.tv_degree);
        final TextView popTitle = layButtons.findViewById(R.id.popTitle);
        final TextView popLocation = layButtons.findViewById(R.id.popLocation);
        final TextView popLen = layButtons.findViewById(R.id.popLen);
        final ImageView imgPhoto = layButtons.findViewById(R.id.imgPhoto);
        final Button btnAdd = layButtons.findViewById(R.id.btnPopAddOrView);

        btnAdd.setText(R.string.add_txt);

        // 备注、修改、
        TextView desc = layButtons.findViewById(R.id.tv_point_type);
        // The description and edit controls do not apply to an unsaved site, so they are hidden.
        if (desc != null) {
            desc.setVisibility(View.GONE);
        }

        TextView modify = layButtons.findViewById(R.id.tv_modify);
        if (modify != null) {
            modify.setVisibility(View.GONE);
        }

        Button move = layButtons.findViewById(R.id.btnMove);
        if (move != null) {
            move.setVisibility(View.GONE);
        }
        ImageView iv_edit_desc = layButtons.findViewById(R.id.iv_edit_desc);
        if (iv_edit_desc != null) {
            iv_edit_desc.setVisibility(View.GONE);
        }

        TextView tv_edit = layButtons.findViewById(R.id.tv_pop_edit);
        if (tv_edit != null) {
            tv_edit.setVisibility(View.GONE);
        }

        popTitle.setText(R.string.current_site);

        popLocation.setText(String.format("%s,%s", GPSFormatUtil.formatGPS(item_new.lat), GPSFormatUtil.formatGPS(item_new.lon)));

        // When a fix exists, the bearing from the current position to the site is shown.
        Location loc = GpsService.location;
        if (loc != null) {
            double degree = BMapUtil.getDegree(loc.getLatitude(), loc.getLongitude(), item_new.lat, item_new.lon);
            tv_degree.setVisibility(View.VISIBLE);
            tv_degree.setText(String.format(StringUtils.getString(R.string.marker_degree), degree));
        }

        if (imgPhoto != null) {
            imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
        }
        // Reverse geocoding runs asynchronously. When it returns code 1000, the title becomes the
        // address, which is also stored as the site's content while the selection is still a
        // temporary marker. Errors while starting the search are ignored.
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (i == 1000) {
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        if (address != null) {
                            popTitle.setText(address.getFormatAddress());
                            if (mCurItem != null) {
                                if (mCurItem.getItem().id == -1) {
                                    item_new.content = address.getFormatAddress();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            // The search uses a radius of 100 around the site, with coordinate type gps.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(localPoint.latitude,
                    localPoint.longitude), 100, "gps");
            geocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
        }
        LatLng mainPoint = getMainPoint();
        // Distance from the current position in km, rounded to two decimals, so 1234.5 m shows as
        // 1.23.
        double len = DistanceUtil.getDistance(mainPoint, mCurItem.getItem().latLng) / 1000.0;
        len = StringTools.nround(len, 2);
        popLen.setText(String.format(StringUtils.getString(R.string.distance_fill), String.valueOf(len)));

        Button btnSetTarget = layButtons.findViewById(R.id.btnPopSetTarget);
        if (btnSetTarget != null) {
            if (item_new.id == -3) {
                btnSetTarget.setText(R.string.delete_target);
                btnSetTarget.setTextColor(Color.RED);
            } else {
                btnSetTarget.setText(R.string.add_target);
                btnSetTarget.setTextColor(Color.BLACK);
            }
        }

        // The panel is shown with 150 dp of bottom padding for the buttons, and the map centers on
        // the tapped point.
        layButtons.setVisibility(View.VISIBLE);
        setLayBtnsPadding(DensityUtil.dip2px(getLifecycleActivity(), 150f));
        setCenter(point);

    }

    @Override
    public void drawTargetLine() {
        // Needs both a target marker and a location fix.
        if (mTargetMarker == null || null == getMainPoint()) {
            return;
        }
        List<GeoPoint> points = new ArrayList<>();
        points.add((GeoPoint) mTargetMarker.getPoint());
        points.add(toGeoPoint(getMainPoint()));
        // The line overlay and its label are created once and then moved.
        if (mLineTarget == null) {
            mLineTarget = drawLine(points);
        } else {
            mLineTarget.setPoints(points);
        }

        List<LatLng> ptlist2 = new ArrayList<>();
        LatLng start = toLatLng(points.get(0));
        LatLng end = toLatLng(points.get(1));
        ptlist2.add(start);
        ptlist2.add(end);
        LatLng center = BMapUtil.getCenterPoint(ptlist2);
        // The label text is the distance in km rounded to two decimals, placed at the midpoint;
        // 2346 m gives 2.35 km.
        double len = DistanceUtil.getDistance(start, end);
        String targetLen = StringTools.nround(len / 1000, 2) + " km";

        if (mTargetText == null) {
            mTargetText = new TextOverlay(getLifecycleActivity(), targetLen, toGeoPoint(center));
            mMapView.getOverlays().add(mTargetText);
        } else {
            mTargetText.setText(targetLen);
            mTargetText.setPoint(toGeoPoint(center));
        }

        mMapView.invalidate();
    }

    private PolylineOverlay drawLine(List<GeoPoint> points) {
        // Green, 2.8 dp wide, and added directly on top of the map's overlay list rather than into
        // a folder.
        PolylineOverlay mTrackOverlay = new PolylineOverlay(mMapView);

        mTrackOverlay.getOutlinePaint().setColor(0xEE4CB749);
        mTrackOverlay.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(getLifecycleActivity(), 2.8f));

        mTrackOverlay.setPoints(points);
        mMapView.getOverlays().add(mTrackOverlay);
        return mTrackOverlay;
    }

    @Override
    public void setTargetMarker(MyOverlayItem item) {
        // The first target is added through addMarker, which converts it. Later targets move the
        // same overlay item to item.latLng as given.
        if (mTargetMarker == null) {
            mTargetMarker = (MapOverlayItem) addMarker(item);
        } else {
            mTargetMarker.setPoint(toGeoPoint(item.latLng));
            mTargetMarker.setItem(item);
        }

        drawTargetLine();
    }

    @Override
    public void removeTargetMarker() {
        if (mTargetMarker != null) {
            if (mItemOverlay != null) {
                // Removes every non-line marker with id -1 from mItemOverlay, then the target line
                // and label from the map.
                removeMarkers(Arrays.asList(-1));
            }
            mMapView.getOverlays().remove(mTargetMarker);
            mTargetMarker = null;
        }
        if (mLineTarget != null) {
            mMapView.getOverlays().remove(mLineTarget);
            mLineTarget = null;
        }
        if (mTargetText != null) {
            mMapView.getOverlays().remove(mTargetText);
            mTargetText = null;
        }
    }

    @Override
    public void invalidate() {
        mMapView.invalidate();
    }

    @Override
    public void startNavi() {
        // Needs a selected marker and a fix; otherwise a toast says what is missing.
        if (mCurItem == null) {
            ToastUtils.showToast(R.string.please_select_nav_target);
            return;
        }

        if (null == GpsService.location) {
            ToastUtils.showToastLong(R.string.locating);

            return;
        }
        // The selection's stored coordinates are used, not the drawn ones.
        final LatLng wgsLatLng2 = new LatLng(mCurItem.getItem().lat, mCurItem.getItem().lon);
        final LatLng pt2 = BMapUtil.convertToBaidu(wgsLatLng2);
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        builder.setTitle(StringUtils.getString(R.string.select_nav_type));
        String[] items = new String[]{StringUtils.getString(R.string.nav_baidu), StringUtils.getString(R.string.nav_gaode)
                , StringUtils.getString(R.string.navi_gpstool)};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choice 0 hands a BMapUtil.convertToBaidu point to BMapUtil.startNavi, and choice
                // 1 hands a GpsCorrect-transformed point to startNaviGaode. The last choice builds
                // in-app navigation from the current fix to the target.
                if (which == 0) {
                    BMapUtil.startNavi(pt2, getLifecycleActivity());
                } else if (which == 1) {
                    double[] lolatFloat = new double[2];
                    GpsCorrect.transform(wgsLatLng2.latitude, wgsLatLng2.longitude, lolatFloat);
                    LatLng latLng = new LatLng(lolatFloat[0], lolatFloat[1]);
                    BMapUtil.startNaviGaode(latLng, getLifecycleActivity());
                }else{
                    Location location = GpsService.location;
                    if (location == null) {
                        return;
                    }
                    List<LatLng> points = new ArrayList<LatLng>();
                    points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                    points.add(wgsLatLng2);
                    navigationManager = new NavigationManager(OpenMapFragment.this);
                    navigationManager.setNavigationStatusListener(new NavigationManager.NavigationStatusListener() {
                        @Override
                        public void startNavi() {
                        }

                        @Override
                        public void arrive() {
                        }
                    });
                    navigationManager.showNavigation(points, 0);
                }
            }
        });
        builder.setNegativeButton(StringUtils.getString(R.string.cancel), null);
        AlertDialog dlg = builder.create();
        dlg.show();
    }

    @Override
    public MyOverlayItem getCurrentItem() {
        MyOverlayItem item = null;
        // The overlay's current position is written back into item.latLng, so a dragged marker
        // reports where it now is.
        if (mCurItem != null) {
            item = mCurItem.getItem();
            item.latLng = toLatLng(mCurItem.getPoint());
        }
        return item;
    }

    @Override
    public void setCurrentPosition(LatLng positon) {
        // Moves the selected marker and stores the same position in its item.
        if (mCurItem != null) {
            mCurItem.setPoint(toGeoPoint(positon));

            MyOverlayItem item = getCurrentItem();
            if (item != null) {
                item.latLng = positon;
            }
        }
    }

    @Override
    public void updateCurrent(MyOverlayItem item) {
        // The selection gets the new item and icon. Then the first matching item in each marker
        // overlay takes the new data, matched by tempType and id for points and by line id and id
        // for line markers.
        if (mCurItem != null) {
            mCurItem.setMarker(getMarkerIcon(item));
            mCurItem.setItem(item);
        }
        MapOverlayItem overlayItem;
        MyOverlayItem it;
        for (int i = 0; i < mItemOverlay.size(); i++) {
            overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
            it = overlayItem.getItem();
            if (it.tempType == item.tempType && it.id == item.id) {
                overlayItem.setItem(item);
                break;
            }
        }
        for (int i = 0; i < mLineMarkerItemOverlay.size(); i++) {
            overlayItem = (MapOverlayItem) mLineMarkerItemOverlay.getItem(i);
            it = overlayItem.getItem();
            if (it.mid == item.mid && it.id == item.id) {
                overlayItem.setItem(item);
                break;
            }
        }

    }

    @Override
    public void removeCurrent() {
        if (mCurItem != null) {
            // Line markers are removed by id through removeLineMarkers, and other selections are
            // removed from mItemOverlay. mCurItem itself stays set.
            if (1 == mCurItem.getItem().tempType) {
                removeLineMarkers(Arrays.asList(mCurItem.getItem().id));
            } else { //若有同ID的去掉
                mItemOverlay.removeItem(mCurItem);
            }
        }
    }

    @Override
    public LatLng getMainPoint() {
        // The current fix from GpsService, in map coordinates, or null without a fix.
        if (null == GpsService.location) {
            return null;
        }
        return getLocalLatLng(new LatLng(GpsService.location.getLatitude(), GpsService.location.getLongitude()));
    }

    @Override
    public void setIsMoveMarker(boolean isMove) {
        isMoveMarker = isMove;
    }

    @Override
    public boolean getIsMoveMarker() {
        return isMoveMarker;
    }

    @Override
    public void setLocationModeIsFollowing(boolean isFollow) {
        // setLocationState runs afterwards, so the button and the listener reflect the change.
        if (mLocationOverlay != null) {
            if (isFollow) {
                mLocationOverlay.enableFollowLocation();
            } else {
                mLocationOverlay.disableFollowLocation();
            }
        }
        setLocationState();
    }

    @Override
    public int getLineCount() {
        int size = 0;
        // Counts points only of polylines that sit directly in the map's overlay list, such as the
        // target line; lines inside the folders are not counted.
        for (Overlay overlay : mMapView.getOverlays()) {
            if (overlay instanceof PolylineOverlay) {
                PolylineOverlay line = (PolylineOverlay) overlay;
                size += line.getNumberOfPoints();
            }
        }
        return size;
    }

    @Override
    public void resetLine(boolean isNewLine) {
        // Recolors the same top-level polylines to the default blue.
        for (Overlay overlay : mMapView.getOverlays()) {
            if (overlay instanceof PolylineOverlay) {
                PolylineOverlay line = (PolylineOverlay) overlay;
                line.getOutlinePaint().setColor(0xEE3E84F7);
                LogUtils.d("OpenMapFragment", "resetLine=" + line.getNumberOfPoints());
            }
        }
    }

    private void zoomInClick(View v) {
        LogUtils.d("OpenMapFragment", "zoomInClick mMapView.getZoomLevel()=" + mMapView.getZoomLevelDouble() + "," + mMapView.getTileProvider());
        // The level read right after zooming is stored as P_ZOOM_LEVEL; onPause stores it again.
        mMapControl.zoomIn();
        PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit()
                .putFloat("P_ZOOM_LEVEL", (float) mMapView.getZoomLevelDouble()).apply();
    }

    private void zoomOutClick(View v) {

        LogUtils.d("OpenMapFragment", "zoomOutClick mMapView.getZoomLevel()=" + mMapView.getZoomLevelDouble());
        mMapControl.zoomOut();
        PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit()
                .putFloat("P_ZOOM_LEVEL", (float) mMapView.getZoomLevelDouble()).apply();
    }


    private void showSatelliteViewClick(View v) {
        // Opens the map-type picker with the current scale option, map type name and VIP level,
        // using request code 104.
        int imgType = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).getInt("P_MAP_SCALEOPTION", 0);
        SwitchMapActivity.start(getLifecycleActivity(), imgType, mMapType.name(), true, UserManager.getInstance(getContext()).getVipLevel(), 104);
    }

    private void showMyLocationClick(View v) {
        LatLng mylocatin = getMainPoint();

        // With a fix, the map centers on it and the location mode moves one step: normal, then
        // following, then compass, then normal again.
        if (mylocatin != null) {
            setCenter(mylocatin);
            changeLocationState();
            setLocationState();
            return;
        }

        // Without a fix, a toast is shown and the overlay's own last position is used if there is
        // one.
        ToastUtils.showToastLong(R.string.locating);

        GeoPoint loc = null;
        if (mLocationOverlay != null) {
            loc = mLocationOverlay.getMyLocation();
        }

        if (loc != null) {
            setCenter(toLatLng(loc));
        }
    }

    /**
     * 设置当前使用的锁定状态
     */
    private void setLocationState() {
        // Normal mode is the default. Compass takes priority over following, because compass mode
        // leaves following switched on.
        LocationModeListener.LocationMode locationMode = LocationModeListener.LocationMode.NORMAL;
        int res = R.drawable.x_ic_location;
        String description = StringUtils.getString(R.string.location);

        //隐藏罗盘
        mLayoutMapCompass.setVisibility(View.INVISIBLE);

        if (mLocationOverlay != null) {
            if (mLocationOverlay.isCompassEnabled()) {
                //显示罗盘
                res = R.drawable.x_ic_location_mode_compass;
                description = StringUtils.getString(R.string.compass_map);
                locationMode = LocationModeListener.LocationMode.COMPASS;
                //显示罗盘
                mLayoutMapCompass.setVisibility(View.VISIBLE);
            } else if (mLocationOverlay.isFollowLocationEnabled()) {
                res = R.drawable.x_ic_location_mode_following;
                description = StringUtils.getString(R.string.follow);
                locationMode = LocationModeListener.LocationMode.FOLLOWING;
            }
        }
        Drawable Top = Utils.getResources().getDrawable(res);
        Top.setBounds(0, 0, Top.getMinimumWidth(), Top.getMinimumHeight());
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        btnLoc.setCompoundDrawables(null, Top, null, null);
        btnLoc.setText(description);
        if (mLocationModeListener != null) {
            mLocationModeListener.onLocationMode(locationMode);
        }
    }

  public void updateCompassInfoView(float orientation) {
    // Reads GpsService.location without a null check, so this may only be called once a fix
    // exists.
    LogUtils.d("OpenMapFragment", "onOrientationChanged GpsService accuracy = " + GpsService.location.getAccuracy()
        + " orientation = " + orientation + " latitude = " + GPSFormatUtil.formatGPS(GpsService.location.getLatitude())
        + " longitude = " + GPSFormatUtil.formatGPS(GpsService.location.getLongitude()) + " alt = " + GpsService.location
        .getAltitude());
    tvAngleInfo.setText(CompassActivity.getFx(orientation));
    tvMyLocation.setText(R.string.my_location);
    tvMyLocationInfo.setText(
        GPSFormatUtil.formatGPS(GpsService.location.getLatitude()) + "," + GPSFormatUtil.formatGPS(
            GpsService.location.getLongitude()));
    String acc = String.format(StringUtils.getString(R.string.accuracy_fill), GpsService.location.getAccuracy());
    acc += "\n" + String.format(StringUtils.getString(R.string.alt_fill), GpsService.location.getAltitude());
    tvAccuracyInfo.setText(acc);
    int colorText, colorBg;
    // Satellite imagery types get white text on a dark band, and all other types get dark text on
    // a transparent one.
    if (mMapType == MapType.BaiduSatellite || mMapType == MapType.GoogleSatellite ||
        mMapType == MapType.GoogleSatelliteNoHybrid || mMapType == MapType.TiandiSatellite ||
        mMapType == MapType.GaodeSatellite || mMapType == MapType.ArcGisSatellite ||
        mMapType == MapType.MapBoxSatellite || mMapType == MapType.MapBoxSatelliteStreet ||
        mMapType == MapType.GoteleSatelliteNoHybrid || mMapType == MapType.GoteleSatellite) {
      colorText = ColorUtils.getColor(R.color.white);
      colorBg = ColorUtils.getColor(R.color.black_overlay);
    } else {
      colorText = ColorUtils.getColor(R.color.text_black);
      colorBg = ColorUtils.getColor(R.color.transparent);
    }
    tvAngleInfo.setTextColor(colorText);
    tvMyLocation.setTextColor(colorText);
    tvAccuracyInfo.setTextColor(colorText);
    tvAngleInfo.setBackgroundColor(colorBg);
    tvMyLocation.setBackgroundColor(colorBg);
    tvMyLocationInfo.setBackgroundColor(colorBg);
    tvAccuracyInfo.setBackgroundColor(colorBg);
  }

  private void changeLocationState() {
    if (mLocationOverlay != null) {
      Log.i("xxx", "--isCompassEnabled->" + mLocationOverlay.isCompassEnabled() + "-isFollowLocationEnabled->"
          + mLocationOverlay.isFollowLocationEnabled());
      // Cycles the mode: from compass, both compass and following turn off; from following,
      // compass is added; from normal, following starts.
      if (mLocationOverlay.isCompassEnabled()) {
        mLocationOverlay.disableCompass();
        mLocationOverlay.disableFollowLocation();
      } else if (mLocationOverlay.isFollowLocationEnabled()) {
        mLocationOverlay.enableCompass();
      } else {
        mLocationOverlay.enableFollowLocation();
        mLocationOverlay.disableCompass();
      }
    }
  }

  @Override
  public void changeMapType(Intent data) {
    // The extra holds a MapType name, and an unknown name makes valueOf throw. A different type is
    // applied through resetPoints; the same type is only logged.
    MapType t = MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
    if (mMapType != t) {
      new resetPoints().execute(t);
    } else {
      LogUtils.d("OpenMapFragment", "changeMapType nowMapType=" + t.name());
    }
  }

  @Override
  public LatLng getMapCenter() {
    // Null before the view exists; otherwise the center in stored coordinates.
    if (mMapView == null) {
      return null;
    }
    return getLocalLatLngReverse(toLatLng(mMapView.getMapCenter()));
  }

  @Override
  public void setLayBtnsPadding(int padding) {
    // Bottom padding of the button column, set in pixels.
    findViewById(R.id.layBtns).setPadding(0, 0, 0, padding);
  }

  private GeoPoint[] zoomToSpan(boolean isOnlyCenter) {
    // true saves the current zoom, truncated to an int, and the center, so 14.6 is saved as 14.
    // false restores both with a pan when they are saved, then forgets them.
    if (isOnlyCenter) {
      mPreZoom = (int) mMapView.getZoomLevelDouble();
      mPreCenter = mMapView.getMapCenter();
    } else {
      if (mPreCenter != null && mPreZoom != 0) {
        mMapControl.setZoom(mPreZoom);
        mMapControl.animateTo(mPreCenter);
        mPreZoom = 0;
        mPreCenter = null;
      }
    }

    return null;
  }

  public void openOfflineMode(boolean isOpen, final boolean isOpenNewWindow) {
    // Turning offline mode on or off first saves the current view through zoomToSpan(true), so
    // closing can restore it.
    isOffLine = isOpen;
    GeoPoint[] ps = zoomToSpan(true);
    if (ps != null) {
      offlineP1 = ps[0];
      offlineP2 = ps[1];
      offlineMapCilck(null);
    }
    final View layOff = findViewById(R.id.layOffline);
    layOff.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    // Opening notifies uiControl, pads the buttons by 200 dp, hides the map-type and offline
    // buttons, and wires up the panel's buttons.
    if (isOpen) {
      if (uiControl != null) {
        uiControl.onClick(getCurrentItem(), 0);
      }
      setLayBtnsPadding(DensityUtil.dip2px(getLifecycleActivity(), 200));
      btnMapType.setVisibility(View.GONE);
      btnOfflineOpen.setVisibility(View.GONE);
      final View viewTips = findViewById(R.id.layOfflineTips);
      // The tips show until the user picks the option to hide them for good, which is saved with
      // commit.
      if (settings.getBoolean("offline_tips", true)) {
        viewTips.setVisibility(View.VISIBLE);
        viewTips.findViewById(R.id.btnOfflineCloseTips).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            final CustomDialog dlg = new CustomDialog(getLifecycleActivity());
            dlg.setTitleText(StringUtils.getString(R.string.hint_txt))
                .setMessage(StringUtils.getString(R.string.close_offline_map_download));
            dlg.setOnYesListener(StringUtils.getString(R.string.close), new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                viewTips.setVisibility(View.GONE);
                dlg.dismiss();
              }
            });

            dlg.setOnNoListener(StringUtils.getString(R.string.next_hide), new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                settings.edit().putBoolean("offline_tips", false).commit();
                viewTips.setVisibility(View.GONE);
                dlg.dismiss();
              }
            });
            dlg.show();
          }
        });
      } else {
        viewTips.setVisibility(View.GONE);
      }
      layOff.findViewById(R.id.btnOfflineOk).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Confirming needs a finished box. The level list starts one level below the current
          // zoom, never below 1.
          final BoundingBox box = getOfflieBox();
          if (box == null) {
            ToastUtils.showToast(R.string.select_download_scope);
            return;
          }
          int min = (int) getZoom();
          min -= 1;
          if (min < 1) {
            min = 1;
          }
          LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
          View va = inflater.inflate(R.layout.offline_selector_dialog, null);
          final TableLayout tableLayout = (TableLayout) va.findViewById(R.id.tableLayout);
          final TextView txtSize = (TextView) va.findViewById(R.id.txtSize);
          final EditText etFileName = va.findViewById(R.id.dtFileName);
          TableRow tableRow;
          int max = getDownLoadMaxLevel();
          // Checkboxes are laid out four per row. At zoom 12.4 the range is 11 to 18, eight levels
          // in two rows, and every level except the top one starts checked.
          int rowCount = ((max - min + 1) / 4) + ((max - min + 1) % 4 > 0 ? 1 : 0);
          for (int i = 0; i < rowCount; i++) {

            tableRow = new TableRow(getLifecycleActivity());
            for (int j = 0; j < 4; j++) {
              if (min <= max) {
                CheckBox checkBox = new CheckBox(getLifecycleActivity());
                checkBox.setText(min + "");
                if (min < max) {
                  checkBox.setChecked(true);
                }
                tableRow.addView(checkBox);
                min++;
                // Each checkbox click recomputes the tile count and size text for the box.
                checkBox.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    txtSize.setText(getDownloadSizeAndCount(tableLayout, box.getLatNorth(), box.getLatSouth(),
                        box.getLonEast(), box.getLonWest()));
                  }
                });
              }
            }
            tableLayout.addView(tableRow);
          }
          txtSize.setText(getDownloadSizeAndCount(tableLayout, box.getLatNorth(), box.getLatSouth(), box
              .getLonEast(), box.getLonWest()));
          final CustomDialog dlg = new CustomDialog(getLifecycleActivity());
          dlg.setTitleText(StringUtils.getString(R.string.select_download_level)).setMessageView(va).setOnYesListener(
              StringUtils.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              String fileName = etFileName.getText().toString();
              // An empty name gets the localized offline label plus a number one higher than the
              // file count in the base folder, such as (4) when three files exist.
              if (TextUtils.isEmpty(fileName)) {
                File baseFile;
                if (android.os.Build.VERSION.SDK_INT > 29) {
                  baseFile = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
                } else {
                  baseFile = Configuration.getInstance().getOsmdroidBasePath();
                }
                fileName = StringUtils.getString(R.string.offline);
                if (baseFile != null) {
                  String[] fileList = baseFile.list();
                  if (fileList != null) {
                    int fileCount = fileList.length + 1;
                    fileName += "(" + fileCount + ")";
                  } else {
                    fileName += "(1)";
                  }
                } else {
                  fileName += "(1)";
                }
                etFileName.setText(fileName);
              }
              // Underscores are refused because the image name joins name, map type and levels
              // with underscores, for example trail_GoogleMap_11_17.png.
              if (fileName.contains("_")) {
                ToastUtils.showToastLong(R.string.file_name_contains_illegal_char);
                return;
              }
              // Lowest and highest checked levels; -1 means nothing is checked.
              int[] levels = checkLevel(tableLayout);
              if (levels[0] == -1 || levels[1] == -1) {
                ToastUtils.showToastLong(R.string.please_download_map_level);
              } else {
                dlg.dismiss();
                // Offline tapping stops, and a screenshot is taken before the dialog's result is
                // sent on.
                isOffLine = false;
                ScreenShot screenShot = new ScreenShot(getLifecycleActivity());
                final Bitmap bmp = screenShot.getBitmap(720);
                File baseFile;
                if (android.os.Build.VERSION.SDK_INT > 29) {
                  baseFile = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
                } else {
                  baseFile = Configuration.getInstance().getOsmdroidBasePath();
                }
                String fp = baseFile != null ? baseFile.getPath() : Environment.getExternalStorageDirectory()
                    .getPath() + "/osmdroid";
                String name = fileName + "_" + mMapType.name() + "_" + levels[0] + "_" + levels[1] + ".png";
                final String finalFn = fp + "/" + name;
                if (bmp != null) {
                  // The screenshot is written to the base folder on a separate thread and recycled
                  // after saving.
                  new Thread() {
                    @Override
                    public void run() {
                      FileTools.saveMyBitmap(finalFn, bmp);
                      LogUtils.d("OpenMapFragment", "bmp is not null! fp=" + finalFn);
                      bmp.recycle();
                      mMapView.destroyDrawingCache();
                    }
                  }.start();
                }
                Intent i = new Intent();
                i.putExtra("mapType", mMapType.name());
                i.putExtra("zoomMin", levels[0]);
                i.putExtra("zoomMax", levels[1]);
                i.putExtra("name", fileName);
                // The box is put into the intent as a Serializable.
                i.putExtra("box", (Serializable) offlineBox);
                i.putExtra("imgPath", finalFn);
                // Without a new window, the result goes back to the calling activity, which
                // finishes. Otherwise the download list page opens and the offline controls close.
                if (!isOpenNewWindow) {
                  getLifecycleActivity().setResult(Activity.RESULT_OK, i);
                  getLifecycleActivity().finish();
                } else {
                  i.putExtra("map_type", mMapType.name());
                  CommonActivity.startPageByOfflineDownloadList(getContext(), i);
                  hiddenOfflineContros(layOff);
                }
              }
            }
          }).setOnNoListener(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dlg.dismiss();
            }
          }).show();
        }
      });
      layOff.findViewById(R.id.btnOfflineClear).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          clearOffline();
        }
      });
      // Cancel finishes the activity or just closes the panel, matching how offline mode was
      // opened.
      layOff.findViewById(R.id.btnOfflineCancle).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!isOpenNewWindow) {
            getLifecycleActivity().finish();
          } else {
            hiddenOfflineContros(layOff);
          }
        }
      });
    } else {
      // Closing offline mode clears the box and restores the buttons and the saved view.
      hiddenOfflineContros(layOff);
    }
  }

  private String getDownloadSizeAndCount(TableLayout tableLayout, double LatNorth, double LatSouth, double LonEast,
      double LonWest) {
    // Nothing checked gives an empty text. Otherwise the text shows the tile count for the checked
    // range over the box and its size estimate for the map type.
    int[] levels = checkLevel(tableLayout);
    if (levels[0] == -1 || levels[1] == -1) {
      return "";
    }
    int cnt = OffLineDownTools.runFileExpecter(levels[0], levels[1], LatNorth, LatSouth, LonEast, LonWest);
    LogUtils.d("OpenMapFragment", "fileCnt=" + cnt);
    String size = OffLineDownTools.sumTotalSize(cnt, mMapType, getLifecycleActivity());
    return String.format(StringUtils.getString(R.string.download_total), cnt, size);
  }

  private int getDownLoadMaxLevel() {
    // 18 for every type except CycleMap, which gets 17.
    int max = 18;
    switch (mMapType) {
      case CycleMap:
        max = 17;
        break;
    }
    return max;
  }

  private void hiddenOfflineContros(View v) {
    // Clears the box, restores the map-type and offline buttons with 85 dp of padding, tells
    // uiControl with 1, and restores the view saved when offline mode opened.
    clearOffline();
    isOffLine = false;
    v.setVisibility(View.GONE);
    btnMapType.setVisibility(View.VISIBLE);
    btnOfflineOpen.setVisibility(View.VISIBLE);
    setLayBtnsPadding(DensityUtil.dip2px(getLifecycleActivity(), 85));
    if (uiControl != null) {
      uiControl.onClick(getCurrentItem(), 1);
    }
    zoomToSpan(false);
  }

  private int[] checkLevel(TableLayout tableLayout) {
    // Only the lowest and highest checked levels matter and gaps are ignored, so checking just 11
    // and 15 gives 11 to 15.
    int min = -1, max = -1;
    for (int i = 0; i < tableLayout.getChildCount(); i++) {
      TableRow tableRow = (TableRow) tableLayout.getChildAt(i);
      for (int j = 0; j < tableRow.getChildCount(); j++) {
        CheckBox checkBox = (CheckBox) tableRow.getChildAt(j);
        if (checkBox.isChecked()) {
          int level = Integer.parseInt(checkBox.getText().toString());
          if (min == -1) min = level;
          if (max == -1) max = level;
          if (level > max) max = level;
          if (level < min) min = level;
        }
      }
    }
    LogUtils.d("OpenMapFragment", "min=" + min + ", max=" + max);
    return new int[]{min, max};
  }

  @Override
  public void setOnUIControls(UIControlInterface o) {
    uiControl = o;
  }

  @Override
  public void setPolygonClick(OnPolygonClickInterface o) {
    polygonClickListener = o;
  }

  public void onClickToTeam(View v) {
    // Opens the team list screen.
    startActivity(new Intent(getContext(), TeamListActivity.class));
  }

  @Override
  public void navigateSite(int type, int currentIndex) {
    // -1 means nothing is selected. type 0 steps back and any other value steps forward, wrapping
    // around: with 5 markers, back from 0 gives 4 and forward from 4 gives 0. The step then
    // behaves like a tap on that marker.
    if (currentIndex == -1) {
      return;
    }
    int index;
    if (type == 0) {
      if (currentIndex - 1 < 0) {
        index = mItemOverlay.size() - 1;
      } else {
        index = currentIndex - 1;
      }
    } else {
      index = currentIndex + 1;
      if (index > mItemOverlay.size() - 1) {
        index = 0;
      }
    }
    onMarkerClickListener.onItemSingleTapUp(index, mItemOverlay.getItem(index));
  }

  private void offlineMapCilck(GeoPoint gp) {
    // The box polygon is created on first use and stays on the map until clearOffline.
    if (offlinePolygon == null) {
      offlinePolygon = new Polygon(mMapView);
      offlinePolygon.setInfoWindow(null);
      offlinePolygon.getFillPaint().setColor(0x442C2255);
      offlinePolygon.getOutlinePaint().setColor(0xFF0000FF);
      offlinePolygon.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(getLifecycleActivity(), 3));
      mMapView.getOverlays().add(offlinePolygon);
    }
    // The first tap sets the first corner and marks it, and the second tap sets the other corner.
    if (offlineP1 == null) {
      offlineP1 = gp;
      addPointCircle(offlineP1);
    } else if (offlineP2 == null) {
      offlineP2 = gp;
    }
    if (offlineP1 != null) {
      if (offlineP2 != null) {
        // The box is built with offlineP1 as the north-west corner and offlineP2 as the south-east
        // one, so the two corners are reordered into place whenever they are not already.
        if (offlineP2.getLatitude() > offlineP1.getLatitude() || offlineP2.getLongitude() < offlineP1.getLongitude()) {
          // For example, corners (39,117) then (40,116) become (40,116) and (39,117).
          GeoPoint tem = new GeoPoint(offlineP1);
          offlineP1 = new GeoPoint(Math.max(tem.getLatitude(), offlineP2.getLatitude()), Math.min(tem.getLongitude(), offlineP2.getLongitude()));
          offlineP2 = new GeoPoint(Math.min(tem.getLatitude(), offlineP2.getLatitude()), Math.max(tem.getLongitude(), offlineP2.getLongitude()));
        }
        // Once a box exists, a further tap moves a corner: a tap above the box center replaces
        // offlineP1, any other tap replaces offlineP2. With a box from (40,116) to (39,117), a tap
        // at (40.2,116.5) gives north 40.2, west 116.5, south 39 and east 117.
        if (offlineBox != null && gp != null) {
          GeoPoint center = offlineBox.getCenter();
          if (gp.getLatitude() > center.getLatitude()) {
            offlineP1 = gp;
          } else {
            offlineP2 = gp;
          }
        }
        // The box is built as north, east, south, west from the two corners, and the circles are
        // redrawn at both.
        offlineBox = new BoundingBox(offlineP1.getLatitude(), offlineP2.getLongitude(), offlineP2.getLatitude(),
            offlineP1.getLongitude());
        List<GeoPoint> points = new ArrayList<>();
        for (org.osmdroid.api.IGeoPoint gpo : Polygon.pointsAsRect(offlineBox)) {
          points.add((GeoPoint) gpo);
        }
        offlinePolygon.setPoints(points);
        if (offlineCircleOverlay != null) {
          offlineCircleOverlay.removeAllItems();
        }
        addPointCircle(offlineP1);
        addPointCircle(offlineP2);
      }
    }
    mMapView.invalidate();
  }

  public void clearOffline() {
    // Removes the box and the corner marks from the map and forgets all box state.
    if (offlineCircleOverlay != null) {
      offlineCircleOverlay.removeAllItems();
    }
    if (offlinePolygon != null) {
      offlinePolygon.setPoints(new ArrayList<GeoPoint>());
    }
    mMapView.getOverlays().remove(offlineCircleOverlay);
    mMapView.getOverlays().remove(offlinePolygon);
    offlineCircleOverlay = null;
    offlinePolygon = null;
    offlineP1 = null;
    offlineP2 = null;
    offlineBox = null;
    mMapView.invalidate();
  }

  public BoundingBox getOfflieBox() {
    return offlineBox;
  }

	private void addPointCircle(GeoPoint localLatLngReverse) {
		// The circle overlay is created on first use. Each corner is a white dot of 5 dp radius
		// with a 2 dp outline.
		if (offlineCircleOverlay == null) {
			offlineCircleOverlay = new CircleOverlay<CircleOverlayItem>(getLifecycleActivity());
			mMapView.getOverlays().add(offlineCircleOverlay);
		}
		CircleOverlayItem item = new CircleOverlayItem("", "", localLatLngReverse);
		item.setFillColor(0xFFFFFFFF);
		item.setRadius(DensityUtil.dip2px(getLifecycleActivity(), 5));
		item.setStroke(item.new Stroke(DensityUtil.dip2px(getLifecycleActivity(), 2), 0xAAFF0000));
		offlineCircleOverlay.addItem(item);
	}

	private void initCustomMap() {
	}

	/**
	 * Per-load container for setDatas, setPreviewDatas and updateLine. It holds the inputs, the
	 * staged overlays and markers, and the bounds used for the zoom.
	 */
	public static class SetDataEntity {
		/**
		 * Last point accepted into the bounds, used for the zoom-15 fallback when no box can be
		 * built.
		 */
		private GeoPoint lastPoint;

		public BoundingBox getBoundingBox() {
			// Returns null when BoundingBox rejects the collected values with
			// IllegalArgumentException.
			try {
				return new BoundingBox(maxLat, maxLon, minLat, minLon);
			} catch (IllegalArgumentException e) {
				return null;
			}
		}

		public void addBoundingBoxPoint(GeoPoint point) {

			// Same range test as the fragment's own bounds check. A rejected point changes neither
			// the bounds nor lastPoint.
			if (point.getLatitude() > 85.05112877980659 || point.getLatitude() < -85.05112877980659
					|| point.getLongitude() > 180 || point.getLongitude() < -180) {
				// out of the map's range, ignored
			} else {
				lastPoint = point;
				minLat = Math.min(minLat, point.getLatitude());
				minLon = Math.min(minLon, point.getLongitude());
				maxLat = Math.max(maxLat, point.getLatitude());
				maxLon = Math.max(maxLon, point.getLongitude());
			}
		}

		// only for marker
		private List<OverlayItem> markerList = new ArrayList<OverlayItem>();

		private List<OverlayItem> lineMarkerList = new ArrayList<OverlayItem>();
		private List<OverlayItem> areaMarkerList = new ArrayList<OverlayItem>();

		public List<OverlayItem> getMarkerList() {
			return markerList;
		}

		public List<OverlayItem> getLineMarkerList() {
			return lineMarkerList;
		}

		public List<OverlayItem> getAreaMarkerList() {
			return areaMarkerList;
		}

		public void addMarker(OverlayItem marker) {
			markerList.add(marker);
		}

		public void addLineMarker(OverlayItem marker) {
			lineMarkerList.add(marker);
		}

		public void addAreaMarker(OverlayItem marker) {
			areaMarkerList.add(marker);
		}

		private List<Overlay> lineOverlays = new ArrayList<Overlay>();
		private List<Overlay> areaOverlays = new ArrayList<Overlay>();

		public void addLineOverlay(Overlay marker) {
			lineOverlays.add(marker);
		}

		public List<Overlay> getLineOverlays() {
			return lineOverlays;
		}

		public void addAreaOverlay(Overlay marker) {
			areaOverlays.add(marker);
		}

		public List<Overlay> getAreaOverlays() {
			return areaOverlays;
		}

		// for zoomTo

		boolean zoomTo = false;

		public boolean isZoomTo() {
			return zoomTo;
		}

		public void setZoomTo(boolean zoomTo) {
			this.zoomTo = zoomTo;
		}

		/**
		 * Inverted start values, so the first accepted point sets both ends.
		 */
		double minLat = Double.MAX_VALUE;
		double minLon = Double.MAX_VALUE;
		double maxLat = -Double.MAX_VALUE;
		double maxLon = -Double.MAX_VALUE;

		private List<Point> points = new ArrayList<Point>();
		private List<Line> lines = new ArrayList<Line>();
		private List<Area> areas = new ArrayList<Area>();

		public List<Point> getPoints() {
			return points;
		}

		public void setPoints(List<Point> points) {
			this.points = points;
		}

		public List<Line> getLines() {
			return lines;
		}

		public void setLines(List<Line> lines) {
			this.lines = lines;
		}

		public List<Area> getAreas() {
			return areas;
		}

		public void setAreas(List<Area> areas) {
			this.areas = areas;
		}

		/**
		 * Line ids for updateLine.
		 */
		private List<Long> ids = new ArrayList<Long>();

		public void setIds(List<Long> ids) {
			this.ids = ids;
		}

		public void addId(long id) {
			this.ids.add(id);
		}

		public List<Long> getIds() {
			return ids;
		}

	}

	private void hideLineMarker() {

		// A zoom below the threshold hides line markers and a zoom above it shows them; exactly at
		// the threshold nothing changes. With threshold 12, zoom 11.5 hides them, 12 keeps the
		// current state and 12.3 shows them again.
		float zoom = getZoom();
		if (zoom < hideLineMarkerMinZoom && isHideLineMarker == false) {
			isHideLineMarker = true;
			mMarkerOverlaysParent.remove(mLineMarkerItemOverlay);
			mMapView.invalidate();
		}

		if (zoom > hideLineMarkerMinZoom && isHideLineMarker == true) {
			isHideLineMarker = false;
			mMarkerOverlaysParent.add(mLineMarkerItemOverlay);
			mMapView.invalidate();
		}
	}

	public void loadKmlFile(String kmlPath) {
		LogUtils.d("OpenMapFragment", "kmlPath=" + kmlPath);
		try {
			// The map-type and offline buttons are hidden while a KML file is shown.
			btnMapType.setVisibility(View.GONE);
			btnOfflineOpen.setVisibility(View.GONE);

			KmlDocument doc = new KmlDocument();
			// A path ending in .kml, in any letter case, is parsed as KML, and anything else as
			// KMZ.
			if (kmlPath.toLowerCase().endsWith(".kml")) {
				doc.parseKMLFile(new File(kmlPath));
			} else {
				doc.parseKMZFile(new File(kmlPath));
			}
			Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_marka)).getBitmap();
			// Default style for features that have none: the marka icon, a line color, a 5 dp line
			// width and a fill color.
			Style defaultStyle = new Style(b, 0xEEFACE0D, DensityUtil.dip2px(getLifecycleActivity(), 5), 0x30AA1010);
			FolderOverlay kmlOverlay = (FolderOverlay) doc.mKmlRoot.buildOverlay(mMapView, defaultStyle, null, doc);
			mMapView.getOverlays().add(kmlOverlay);
			final BoundingBox BB = doc.mKmlRoot.getBoundingBox();

			LogUtils.d("OpenMapFragment", "getLatNorthE6=" + BB.getLatNorth() + ",getLatSouthE6=" + BB.getLatSouth()
					+ ",getLonEastE6=" + BB.getLonEast() + ",getLonWestE6=" + BB.getLonWest());

			// The map pans to the box center at once and fits the box 2 s later.
			mMapControl.animateTo(BB.getCenter());
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					LogUtils.d("OpenMapFragment", "postDelayed!");
					mMapView.zoomToBoundingBox(BB, true);
				}
			}, 2000);

		} catch (Exception e) {
			// Any failure, from parsing to drawing, shows a read-error toast.
			ToastUtils.showToast(R.string.kml_read_err);
			LogUtils.e("OpenMapFragment", "打开kml失败：", e);
		}
	}

	@Override
	public Object getMapView() {
		return mMapView;
	}

	@Override
	public void showButtons(int visibility) {
		findViewById(R.id.layBtns).setVisibility(visibility);
	}

	public void clearLoadKml() {
		// Removes every overlay on the map, not only the KML one; the folders, location overlay,
		// scale bar and gesture overlay go too.
		mMapView.getOverlays().clear();
		mMapView.invalidate();
	}

	/**
	 * Switches mMapType and moves already drawn points and lines between converted and unconverted
	 * coordinates, then reapplies the tile source on the main thread.
	 */
	private class resetPoints extends AsyncTask<MapType, Void, Boolean> {
		MapType nowMapType;
		LatLng center;

		resetPoints() {
			// The center is captured on the calling thread, before the background work starts.
			center = toLatLng(mMapView.getMapCenter());
		}

		@Override
		protected Boolean doInBackground(MapType... params) {
			int t;
			nowMapType = params[0];
			// t is 1 when leaving a transformList type for CycleMap or Mapnik and 2 for the
			// opposite move. In every other case it is 0, for example between two transformList
			// types, and nothing is moved.
			if (ArrayUtils.contains(transformList, mMapType) && (nowMapType == MapType.CycleMap || nowMapType == MapType.Mapnik)) {
				center = getLocalLatLngReverse(center);
				t = 1;
			} else if (((mMapType == MapType.CycleMap || mMapType == MapType.Mapnik) && ArrayUtils.contains(transformList, nowMapType))) {
				t = 2;
			} else {
				t = 0;
			}

			LogUtils.d("resetPoints", "resetPoints t=" + t + ",mMapType=" + mMapType + ", nowMapType=" + nowMapType);

			// The new type is set before the redraw below, so later getLocalLatLng calls already
			// use it.
			mMapType = nowMapType;
			if (t > 0) {

				for (int i = 0; i < mItemOverlay.size(); i++) {
					MapOverlayItem mapOverlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
					MyOverlayItem item = mapOverlayItem.getItem();

					// Markers are reset from their stored lat and lon: unconverted for t 1,
					// converted for t 2.
					if (t == 1) {
						item.latLng = new LatLng(item.lat, item.lon);
					} else if (t == 2) {
						item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
					}

					mapOverlayItem.setPoint(toGeoPoint(item.latLng));
				}

				// Only polylines sitting directly in the map's overlay list are converted, with
				// GoogleSatellite as the type for the transformList check; lines inside the
				// folders keep their coordinates.
				for (Overlay next : mMapView.getOverlays()) {
					if (next instanceof PolylineOverlay) {

						PolylineOverlay polylineOverlay = (PolylineOverlay) next;
						List<GeoPoint> oldPoints = polylineOverlay.getPoints();
						List<GeoPoint> newPoints = new ArrayList<GeoPoint>();

						for (GeoPoint point : oldPoints) {
							LatLng toLatLng = toLatLng(point);
							if (t == 1) {
								toLatLng = getLocalLatLngReverse(toLatLng, MapType.GoogleSatellite);
							} else if (t == 2) {
								toLatLng = getLocalLatLng(toLatLng, MapType.GoogleSatellite);
							}
							newPoints.add(toGeoPoint(toLatLng));
						}
						oldPoints.clear();
						polylineOverlay.clearPath();
						polylineOverlay.setPoints(newPoints);
						LogUtils.d("OpenMapFragment", "line " + polylineOverlay.getNumberOfPoints());

					}
				}

				// For t 2, the saved center is converted into the new map's coordinates.
				if (t == 2) {
					center = getLocalLatLng(center);
				}
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			// setMapOption applies the new type's tiles before the center is restored.
			setMapOption();

			mMapControl.setCenter(toGeoPoint(center));

			mMapView.invalidate();
		}

	}

	private class UMAdapter {

		View view;

		public UMAdapter(View ctx) {
			this.view = ctx;
		}

		/**
		 * Reads the view's drawing cache. A bitmap wider than 480 px is replaced by a 480 x 800
		 * thumbnail, and failures give null.
		 */
		public Bitmap getBitmap() {
			Bitmap bitmap = null;
			try {
				view.setDrawingCacheEnabled(true);
				bitmap = view.getDrawingCache(true);
				if (bitmap != null) {
					// 宽度超过480时生成缩略图
					if (bitmap.getWidth() > 480) {
						bitmap = ThumbnailUtils.extractThumbnail(bitmap, 480, 800);
					}
				} else {
					LogUtils.d("OpenMapFragment", "bitmap is NULL!");
				}

			} catch (Exception e) {
				LogUtils.e("OpenMapFragment", "bitmap is NULL!", e);
			}
			return bitmap;
		}

	}

	@Override
	public boolean isChangeFragment(MapType nowMapType) {

		// Compares the requested type with the current one. For the first group it returns true
		// when the current type is not in transformList, for the second group when it is, for the
		// last group always, and false for anything else.
		switch (nowMapType) {
		case GoogleMap:
		case GoogleSatellite:
		case GoteleMap:
		case GoteleTerrain:
		case GoteleSatellite:
		case GoteleSatelliteNoHybrid:
		case GoogleSatelliteNoHybrid:
		case GoogleTerrain:
			return !ArrayUtils.contains(transformList, mMapType);

		case MapBoxSatellite:
		case MapBoxSatelliteStreet:
		case MapBoxMap:
		case MapBoxOutdoor:
		case XingTuMap:
		case XingTuOutdoor:
		case Mapnik:
		case TiandiMap:
		case BingAerialWithLabels:
		case BingRoad:
		case ArcGisSatellite:
		case TiandiSatellite:
		case CycleMap:
		case XingTuSatellite:
			return ArrayUtils.contains(transformList, mMapType);

		case BaiduSatellite:
		case Baidu:
		case GaodeSatellite:
		case Custom:
		case GaodeMap:
			return true;
		default:
			break;
		}
		return false;
	}

	private Drawable getMarkerIcon(MyOverlayItem nmo) {
		// Null items get no icon. Special types are checked in a fixed order, work order,
		// inspection, is100Pile, isKmPile, before the style cache, so an item flagged as several
		// of them gets the first match.
		if (nmo == null) {
			return null;
		}

		if(nmo.isWorkOrderIncomplete()){
			return getWorkOrderIncompleteIcon();
		}
		if(nmo.isWorkOrderCompleted()){
			return getWorkOrderCompletedIcon();
		}
		
		if (nmo.isInspectionIncomplete()) {
			return getInspectionIncompleteIcon();
		}
		if (nmo.isInspectionCompleted()) {
			return getInspectionCompletedIcon();
		}

		if (nmo.is100Pile()) {
			return getHighwayPileIcon();
		}

		if (nmo.isKmPile()) {
			return getHighwayKmPileIcon();
		}

		if (!iconMap.containsKey(nmo.markerStyle)) {
			BitmapDrawable dr = IconManager.getInstance().getDrawableById(nmo.markerStyle);
			iconMap.put(nmo.markerStyle, dr);
		}
		return iconMap.get(nmo.markerStyle);
	}

	private Drawable getMarkerIcon(int markerStyle) {
		// Style-only lookup through the same cache, used where no item flags are available.
		if (!iconMap.containsKey(markerStyle)) {
			BitmapDrawable dr = IconManager.getInstance().getDrawableById(markerStyle);
			iconMap.put(markerStyle, dr);
		}
		return iconMap.get(markerStyle);
	}

	/**
	 * The fixed icons are loaded once, on first use. These methods are synchronized on the
	 * fragment, so two threads asking at the same time load a drawable only once.
	 */
	private synchronized Drawable getWorkOrderCompletedIcon() {
		if (mWorkOrderCompletedDescriptor == null) {
			mWorkOrderCompletedDescriptor = getResources().getDrawable(R.drawable.x_ic_work_order_completed);
		}
		return mWorkOrderCompletedDescriptor;
	}
	private synchronized Drawable getWorkOrderIncompleteIcon() {
		if (mWorkOrderIncompleteDescriptor == null) {
			mWorkOrderIncompleteDescriptor = getResources().getDrawable(R.drawable.x_ic_work_order_incomplete);
		}
		return mWorkOrderIncompleteDescriptor;
	}
	private synchronized Drawable getInspectionCompletedIcon() {
		if (mInspectionCompletedBitmapDescriptor == null) {
			mInspectionCompletedBitmapDescriptor = getResources().getDrawable(R.drawable.ic_inspection_point_completed);
		}
		return mInspectionCompletedBitmapDescriptor;
	}

	private synchronized Drawable getHighwayPileIcon() {
		if (mHighwayPileBitmapDescriptor == null) {
			mHighwayPileBitmapDescriptor = getResources().getDrawable(R.drawable.ic_site_highway_bai);
		}
		return mHighwayPileBitmapDescriptor;
	}

	private synchronized Drawable getHighwayKmPileIcon() {
		if (mHighwayKmPileBitmapDescriptor == null) {
			mHighwayKmPileBitmapDescriptor = getResources().getDrawable(R.drawable.ic_site_highway_qian);
		}
		return mHighwayKmPileBitmapDescriptor;

	}

	private synchronized Drawable getInspectionIncompleteIcon() {
		if (mInspectionIncompleteBitmapDescriptor == null) {
			mInspectionIncompleteBitmapDescriptor = getResources().getDrawable(R.drawable.ic_inspection_point_incomplete);
		}
		return mInspectionIncompleteBitmapDescriptor;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stores the current zoom as P_ZOOM_LEVEL in the default preferences.
		settings.edit().putFloat("P_ZOOM_LEVEL", (float) mMapView.getZoomLevelDouble()).apply();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mMapView != null) {
			// Reapplies the tile scale factor from P_MAP_SCALEOPTION, so a change made while the
			// fragment was paused takes effect on return.
			if (settings.getInt("P_MAP_SCALEOPTION", 0) == 1) {
				mMapView.setTilesScaleFactor(0.55f);
			} else {
				mMapView.setTilesScaleFactor(0.85f);
			}
		}
	}

	@Override
	public void showTeam() {
	}

	@Override
	public void clean() {
		// Releases navigation and popups, stops location updates, clears the tile cache, detaches
		// the map and empties its overlays; the map cannot be used afterwards. onDestroy calls
		// this before the fragment's own teardown.
		if (navigationManager != null) {
			navigationManager.onDestroy();
		}

		if (mPolylinePopManager != null) {
			mPolylinePopManager.onDestroy();
		}

		if (mPolygonPopManager != null) {
			mPolygonPopManager.onDestroy();
		}

		if (mLocationOverlay != null) {
			mLocationOverlay.disableMyLocation();
		}

		mMapView.getTileProvider().clearTileCache();
		mMapView.onDetach();
		mMapView.getOverlays().clear();
		if (navigationManager != null) {
			navigationManager.closeNavigation();
		}

		System.gc();
		LogUtils.d("OpenMapFragment", "clean.......");
	}

	@Override
	public void onDestroy() {
		LogUtils.d("OpenMapFragment", "OpenMapFragment onDestroy");
		clean();
		super.onDestroy();
	}
}
