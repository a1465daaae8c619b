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

public class OpenMapFragment extends BaseFragment implements IMapActivity,
        OpenStreetMapConstants {
    private static final String TAG = "OpenMapFragment";

    private static String BINGKEY;
    private static String TIANDIKEY;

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

    private float mDensity = 1.0f;

    private boolean mScaledToDpi = false;

    private TilesOverlay tilesOverlay;

    private MapTileProviderArray tileProviderArray;

    private Map<Integer, Drawable> iconMap = new HashMap<Integer, Drawable>();

    private MapView mMapView = null;


    private Map<Integer, FolderOverlay> mPolylineFolderMap = new HashMap<>();
    public Map<Integer, PolylineOverlay> mPolylineMap = new HashMap<>();

    private Map<Integer, Polygon> mPolygonMap = new HashMap<>();


    private List<TextOverlay> nameOverlay = new ArrayList<>();

    private boolean isScroll = true;

    private boolean isFirstLoc = false;

    private IMapController mMapControl;

    private UIControlInterface uiControl;

    /**
     * 当前地图类型
     */
    private MapType mMapType;

    private boolean isOffLine = false;

    private BoundingBox offlineBox;
    private GeoPoint offlineP1;
    private GeoPoint offlineP2;
    private Polygon offlinePolygon;
    private CircleOverlay<CircleOverlayItem> offlineCircleOverlay;

    private double mInitZoom = 0d;

    private LatLng mInitCenter;

    private IGeoPoint mPreCenter;
    private int mPreZoom;

    private ScaleBarOverlay mScaleBarOverlay;

    private DisplayMetrics dm;

    // Polyline-----------------
    private PolylineOverlay mLineTarget;

    private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
    // 线段Marker的Overlay对象
    private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;
    private MapItemizedIconOverlay<OverlayItem> mLinePointItemOverlay;
    private boolean isHideLineMarker = false;
    private float hideLineMarkerMinZoom;
    private MapOverlayItem mCurItem;//当前选中的Overlay

    private MapOverlayItem mTargetMarker;

    private TextOverlay mTargetText;

    private MyLocationOverlay mLocationOverlay;

    private boolean mIsDrawP;

    private boolean mIsLocation;

    private int mActivityType = 0;

    private NavigationManager navigationManager;

    private AreaMyDistance areaMyDistance;

    private MyDistance distance;

    private HandPlan handPlan;


    public FolderOverlayNoBounds mAreaNameParent;


    Drawable mHighwayPileBitmapDescriptor;
    Drawable mHighwayKmPileBitmapDescriptor;
    Drawable mWorkOrderIncompleteDescriptor;
    Drawable mWorkOrderCompletedDescriptor;
    Drawable mInspectionIncompleteBitmapDescriptor;
    Drawable mInspectionCompletedBitmapDescriptor;


    private SharedPreferences settings;

    private int locationMode;

    private View rootView;

    private TextView tvMyLocation;
    private TextView btnLoc;

    private ImageButton btnZoomin, btnZoomout;
    private TextView btnOfflineOpen, btnMapType;

    private TextView tvMyLocationInfo;
    private TextView tvAngleInfo;
    private TextView tvAccuracyInfo;
    private TextView tvGaodePower;

    private LocationModeListener mLocationModeListener;

    public AreaItemizedOverlayInter areaOverlay;

    private View.OnClickListener mCloseListener;

    private OnClickInterface markerOnClick;
    private OnClickInterface onMapLoaded;
    private OnClickInterface onMapLongClick;

    private Disposable setDataDisposable;

    /**
     * -1 means no main line has been set. lineColor is passed along with it.
     */
    private int mainId = -1;
    private int lineColor = -1;

    private final int MSG_FILTER_AREA = 11;

    boolean showSiteSelectInMapSelectAcitivity = false;

    /**
     * These are start values for a bounding box. The first point always replaces them. The
     * negative -Double.MAX_VALUE is used because Double.MIN_VALUE is the smallest positive double,
     * not the most negative one.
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
     * The action entry points reuse the click handlers and pass a null view, so those handlers
     * must not use their view argument.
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
     * Without an argument, the map starts as TiandiSatellite.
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
        settings = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity());
        // The location mode always restarts at 0 on create and is not restored from settings.
        locationMode = 0;

        // A missing or empty preference falls back to the built-in tile URL. The URL ends with "?"
        // so query parameters can be appended.
        googleMapUrl = settings.getString("SET_GOOGLEMAP_URL", null);
        if (TextUtils.isEmpty(googleMapUrl)) {
            googleMapUrl = "https://map.example/vt/mt0.jpg?";
        }
    }


    /**
     * Valid only after rootView has been assigned. Before that, this throws a
     * NullPointerException.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }


    private boolean flagMapDataLoading = false;

    private View mScreenCenterPointView;

    IMapActivity.TranStatus mTranStatus = IMapActivity.TranStatus.DEFAULT;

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

    boolean traceing = false;


    @Override
    public boolean isTracking() {
        return traceing;
    }


    private SiteConnection connection;

    private View mLayoutMapCompass;

    /**
     * The direction arrow is enabled only when P_SHOW_MOVE_DIRECTION is off and tracing is off.
     * Otherwise it is disabled. My-location is always enabled when the overlay exists.
     */
    @Override
    public void setTraceing(boolean traceing) {
        this.traceing = traceing;
        if (mLocationOverlay != null) {
            mLocationOverlay.enableMyLocation();
            if (!PreferencesActivity.getBoolean(getContext(), "P_SHOW_MOVE_DIRECTION", false) && !traceing) {
                mLocationOverlay.enableDirection();
            } else {
                mLocationOverlay.disableDirection();
            }
        }
        setLocationState();

        // When a main line is set, its points are refreshed with an empty list so it reflects the
        // new tracing state.
        if (mainId != -1) {
            setLinePoints(new ArrayList<>(), mainId, true, false, lineColor, 0);
        }
    }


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


    private boolean isMoveMarker;


    private View.OnClickListener mapOnClick;


    /**
     * Runs on the main looper so its handlers may touch views. Code 0 hides the progress bar and,
     * when obj is a Boolean, passes it to zoomToSpan. Code 10 shows obj as a toast and then queues
     * code 0. Other codes are ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A detached fragment must not touch views or the activity, so its messages are
            // dropped.
            if (isDetached()) {
                return;
            }
            try {


                if (msg.what == 0) {
                    View view = findViewById(R.id.progressBarFrag);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    if (msg.obj != null) {
                        // obj must be a Boolean here. Any other type throws and is only logged by
                        // the catch below, and then no zoom happens.
                        Boolean b = (Boolean) msg.obj;
                        zoomToSpan(b);
                    }
                } else if (msg.what == 10) {
                    if (getLifecycleActivity() != null) {
                        Toast.makeText(getLifecycleActivity(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                    }
                    // After the toast, a code 0 is queued, so an error message also hides the
                    // progress bar. It carries no obj, so that pass never zooms.
                    mHandler.sendEmptyMessage(0);
                } else {
                    int what = msg.what;
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "handleMessage error.", e);
            }

        }

    };

    /**
     * Returns true only if a visible popup was actually hidden.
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
     * Returns true only if a visible popup was actually hidden.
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
     * Marker tap handler. It closes both popups, restores the previous item's icon and highlights
     * the tapped item. Items with a uid go to the line edit view and return early, so
     * markerOnClick and connection never see them.
     */
    private ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onMarkerClickListener = new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
        @Override
        public boolean onItemSingleTapUp(int index, OverlayItem item) {
            LogUtils.d(TAG, "onMarkerClickListener ");
            hidePolylinePopView();
            hidePolygonPopView();

            // The old selection gets its normal icon back first, so only one marker stays
            // highlighted.
            if (mCurItem != null) {
                mCurItem.setMarker(getMarkerIcon(mCurItem.getItem()));
            }
            mCurItem = (MapOverlayItem) item;
            item.setMarker(MainFrmtActivity.getIconsDrawable(5, getLifecycleActivity()));
            setCenter(toLatLng(item.getPoint()));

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


            // Items with tempType 0 and a positive id are reloaded from PointDatabase, so
            // listeners get the stored record rather than the copy held by the overlay item.
            if (mCurItem.getItem().tempType == 0&&mCurItem.getItem().id > 0) {
                MyOverlayItem myOverlayItem = PointDatabase.getInstance(Utils.getContext()).queryMyOverlayItemById(mCurItem.getItem().id);
                mCurItem.setItem(myOverlayItem);
            }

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
            // Returning false leaves long presses unconsumed for other handlers.
            return false;
        }
    };


    /**
     * polyline的点击事件监听
     */
    private Polyline.OnClickListener onPolylineClickListener = new Polyline.OnClickListener() {
        // The popup manager is created on the first polyline tap, once mMapView exists. While a
        // merge is in progress, the tap goes to the edit manager and no popup is shown. The tap is
        // always consumed.
        @Override
        public boolean onClick(final Polyline polyline, MapView mapView, GeoPoint eventPos) {

            LogUtils.d(TAG, "onPolylineClickListener onClick mPolylinePopManager = " + mPolylinePopManager + " polyline = " + polyline);


            if (mPolylinePopManager == null) {
                mPolylinePopManager = new PolylinePopManager(OpenMapFragment.this, mMapView);
            }

            if (polylineEditManager != null && polylineEditManager.isMerging()) {
                polylineEditManager.showView(polyline);
                return true;
            }

            hidePolygonPopView();

            if (mPolylinePopManager != null) {
                mPolylinePopManager.show(polyline);
            }

            return true;
        }
    };


    /**
     * The polygon popup manager is created on first tap. The polyline popup is hidden first, so
     * only one popup is visible at a time.
     */
    private Polygon.OnClickListener onPolygonClickListener = new Polygon.OnClickListener() {
        @Override
        public boolean onClick(final Polygon polygon, MapView mapView, GeoPoint eventPos) {

            LogUtils.d(TAG, "onPolygonClickListener onClick mPolygonPopManager = " + mPolygonPopManager + " polygon = " + polygon);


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

}
