/*
 * Shows an AMap map inside a fragment and implements IMapActivity for it. onCreateView builds the
 * view, feeds AMap's location layer from an AMapLocationClient, and wires the click, long-click,
 * touch and camera listeners. Points, lines and areas read from the point, line, area, team and
 * cloud databases become markers, polylines, polygons and text labels. These are kept in shared
 * lists and maps so later calls can find, restyle or remove them. A marker's title holds its
 * record id and its snippet holds "type!style"; polylineIds and polygonIds map overlay ids to
 * "type!id" tags that the click handlers split.
 */
package com.zaldalio.gpstoolbox.map.gaode;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.Text;
import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.map.CompassOrientationProvider;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment.SetDataEntity;
import com.zaldalio.gpstoolbox.map.LocationModeListener;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import androidx.core.content.res.ResourcesCompat;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.SpatialRelationUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import java.util.Iterator;
import org.osmdroid.views.overlay.compass.IOrientationConsumer;
import org.osmdroid.views.overlay.compass.IOrientationProvider;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TextOptions;
import com.zaldalio.gpstoolbox.CompassActivity;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.lib.commui.nova.util.ImageUtils;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.zaldalio.gpstoolbox.db.PointEntity;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import android.os.AsyncTask;
import com.zaldalio.gpstoolbox.map.AreaItemizedOverlayInter;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.lib.commui.nova.AppExecutors;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.utils.StringTools;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zaldalio.gpstoolbox.map.NavigationManager;
import com.zaldalio.gpstoolbox.map.OnPolygonClickInterface;
import com.zaldalio.gpstoolbox.map.UIControlInterface;
import com.lib.commui.nova.util.ToastUtils;

/**
 * Every map call below goes through aMap, which onCreateView assigns, so the view must exist
 * before any IMapActivity method is used. initMap only stores values, and onCreateView reads them,
 * so it has to be called before the view is created to affect the starting camera.
 */
public class GaodeMapFragment extends BaseFragment implements IMapActivity {
    private final String TAG = "GodeMapFragment";

    private View rootView;
    //组件数据
    private View mLayoutMapCompass;
    private ImageView ivCompass;
    private ImageButton btnZoomin;
    private ImageButton btnZoomout;

    private HandPlan handPlan;
    private TextView btnLoc;
    private TextView btnMapType;
    private TextView tvMyLocation,tvMyLocationInfo,tvGaodeNumber,
            tvAccuracyInfo,tvAngleInfo;
    private LinearLayout layBtns;
    /**
     * While true, long clicks are ignored and every camera change moves the selected marker to the
     * new camera target, so the user drags a marker by panning the map.
     */
    private boolean isMoveMarker;
    private MapView mapView;
    //高德的地图数据
    private AMap aMap;
    // 初始化中心点
    private LatLng mInitCenter;//地图初始中心点
    private View mScreenCenterPointView;
    /**
     * Chooses normal tiles for GaodeMap and satellite tiles for every other value, both here and
     * in changeMapType; updateCompassInfoView also uses it to pick light or dark label colours.
     */
    private IMapActivity.MapType mMapType = IMapActivity.MapType.GaodeMap;
    /**
     * Zero means no zoom was given through initMap; onCreateView then falls back to level 14.
     */
    private int mInitZoom;//初始地图层级
    /**
     * Cache of map icons keyed by marker style; the negative keys -10 to -15 hold the work-order,
     * inspection and highway pile icons, every other key an IconManager drawable.
     */
    private Map<Integer, BitmapDescriptor> iconMap = new HashMap<>();//图标

    /**
     * Keyed by line id; each value is a list because a line is split into several polylines
     * wherever a "line_e" point closes a segment.
     */
    private Map<Integer,List<Polyline>> polylineList = new HashMap<>();
    /**
     * Markers drawn by the loaders plus temporary markers; navigateSite indexes into it, and the
     * removeMarkers, searchMarker and removeLines methods walk it.
     */
    private List<Marker> mMarkers = new ArrayList<>();//地标列表
    /**
     * Set by the polyline click handler; the next map click sees it, resets it and returns, so a
     * tap that hit a line opens its popup without also being handled as a map tap.
     */
    private boolean isLineClick;
    private float hideLineMarkerMinZoom;
    /**
     * Area id to drawn polygon; the map click handler walks it to find which polygon contains a
     * tapped point.
     */
    public Map<Integer,Polygon> polygonList = new HashMap<>();
    private OnClickInterface onMapLongClick;
    private OnClickInterface onMapLoaded;
    private List<Text> textMarkers = new ArrayList<>();
    private Text mTargetText;
    private LineItemizedOverlay liOverlay;
    /**
     * AMap polyline id to a "dataType!lineId" tag. The polyline click handler splits it on "!":
     * for "1!37" the data type is 1 and the line id is 37.
     */
    private Map<String,String> polylineIds = new HashMap<>();//polyline ids
    /**
     * AMap polygon id to a "dataType!areaId" tag in the same layout as polylineIds, read by the
     * polygon hit test in the map click handler.
     */
    private Map<String,String> polygonIds = new HashMap<>();
    private PolylinePopManager mPolylinePopManager;
    private PolygonPopManager mPolygonPopManager;
    /**
     * Set through initMap; when true, setLinePoints also threads "p" points into the drawn line
     * instead of showing them only as markers.
     */
    private boolean mIsDrawP;
    private Polyline mLineTarget;//选中的线
    private Marker mTargetMarker;//选中的标注
    private View.OnClickListener mCloseListener;
    private SiteConnection connection;
    /**
     * The selected marker, shown with style 5. A title of "-1" marks a temporary site added by
     * addMapTempSite; the map click handler removes such a marker instead of restoring its icon.
     */
    private Marker mCurItem = null;//选中的marker
    private OnClickInterface markerOnClick;
    /**
     * Set true when onCreateView finds an initial center from initMap, the GPS service or the last
     * known location.
     */
    private boolean isFirstLoc = false;
    private View.OnClickListener mapOnClick;
    private AreaMyDistance areaMyDistance;
    private MyDistance distance;
    /**
     * Only read back through isMeasuring.
     */
    private boolean measuring;
    /**
     * While true, addLinePoint remembers the newest point in last, and the orientation listener
     * skips its compass panel updates.
     */
    boolean traceing = false;
    /**
     * Latest location from AMap's own location layer; addMapTempSite measures the distance from it
     * to a new site.
     */
    private Location locData;              //位置数据
    private boolean isScroll;
    private boolean mIsLocation;
    private List<Marker> circleList = new ArrayList<>();
    /**
     * Last traced point while tracing; setTraceing(false) places the end dot here, falling back to
     * the current GPS point when nothing was traced.
     */
    private LatLng last;
    /**
     * Rotated heading marker created lazily by setCurrentLocationMarker and moved on each later
     * fix; only used when the move-direction preference is on.
     */
    private Marker curLocationMarker;
    private MyLocationStyle myLocationStyle;
    /**
     * Started in onResume and stopped in onPause; its events reach OrientationListener.
     */
    private CompassOrientationProvider orientationProvider;




    /**
     * Start and end dot icons are created on first use with the width passed at that moment and
     * reused for every later line.
     */
    private BitmapDescriptor lineStartDot;
    private BitmapDescriptor lineEndDot;
    /**
     * Created only by initAreaOverlay; the map click handler notifies it when it exists.
     */
    private AreaItemizedOverlay areaOverlay;



    /**
     * Keyed by AMap marker id; holds the items of markers that have no database record, which both
     * getCurrentItem methods fall back to.
     */
    private Map<String,MyOverlayItem> tempMarkerInfos = new HashMap<>();//-- 地标信息

    /**
     * Handle of the running setDatas or setDatas2 pipeline; disposing it makes isInterrupt return
     * true, so the loader loops stop at their next item.
     */
    private Disposable setDataDisposable;







    /**
     * Created in the location source's activate and destroyed and nulled in deactivate; onDestroy
     * destroys it too if it still exists.
     */
    AMapLocationClient mlocationClient;
    /**
     * AMap's callback from activate; set to null by deactivate so later fixes from
     * locationListener are dropped.
     */
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClientOption mLocationOption;
    /**
     * Told the new mode each time setLocationState applies one.
     */
    private LocationModeListener mLocationModeListener;
    /**
     * Location mode: 3 compass, 4 following, 5 plain location, as the comment on
     * changeLocationState lists. The number is passed unchanged to MyLocationStyle.myLocationType,
     * and 5 matches the style set in onCreateView.
     */
    private int mCurrentMode = 5;
    private Bitmap mCompassBitmap = null;
    /**
     * Updated from the camera bearing while in compass mode, as 360 minus the bearing.
     */
    float mOrientation = 0;               //罗盘数据
    /**
     * Time of the last compass panel update, used to throttle OrientationListener to one update
     * per 100 ms.
     */
    private long oldTime = 0L;

    //项目相关功能定义标注
    BitmapDescriptor mWorkOrderCompletedBitmapDescriptor;
    /**
     * Each of these descriptors is built on first use by its synchronized getter near the end of
     * the class and then reused.
     */
    BitmapDescriptor mWorkOrderIncompleteBitmapDescriptor;
    BitmapDescriptor mHighwayKmPileBitmapDescriptor;
    BitmapDescriptor mHighwayPileBitmapDescriptor;
    BitmapDescriptor mInspectionCompletedBitmapDescriptor;
    BitmapDescriptor mInspectionIncompleteBitmapDescriptor;


    /**
     * Receives fixes from the AMapLocationClient started in activate, passes them to AMap's
     * location layer and, when the move-direction preference is on, also redraws the rotated
     * heading marker.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {


        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Fixes that arrive after deactivate find mListener null and are ignored.
            if (mListener != null && aMapLocation != null) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    if (aMapLocation.getLocationType() <= 5) {
                        mListener.onLocationChanged(aMapLocation);//显示系统小蓝点
                        // Without the move-direction preference AMap's own location icon is all
                        // that is shown, so no heading marker is drawn.
                        if (!PreferencesActivity.getBoolean(getContext(), "P_SHOW_MOVE_DIRECTION", false)) {
                            return;
                        }

                        // 获取到旋转角度
                        float angle = aMapLocation.getBearing();

                        // GPS 服务有位置时使用其方向
                        float lastBearing = angle;
                        // The GPS service's bearing replaces AMap's whenever the service has a
                        // location.
                        if (GpsService.location != null) {
                            lastBearing = GpsService.location.getBearing();

                        }

                        // Draws or moves the heading marker with the chosen bearing.
                        setCurrentLocationMarker(aMapLocation, lastBearing);
                    }


                } else {
                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                }


            }
        }
    };

    /**
     * Handles taps on markers: highlights the tapped one, centers on it, reports it to
     * markerOnClick and, when the site connection tool is open, adds it there too.
     */
    private AMap.OnMarkerClickListener onMarkerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            LogUtils.d(TAG, "onMarkerClick");
            // Markers without a title, such as the heading marker, are not handled; returning
            // false leaves the tap to AMap's default handling.
            if (TextUtils.isEmpty(marker.getTitle())) {
                Log.i(TAG, "-------onMarkerClick---title is null----");
                return false;
            }
            // Any open line or area popup is closed before a marker is selected.
            hidePolylinePopView();
            hidePolygonPopView();
            // 恢复上一个选中标注的图标
            if (mCurItem != null) {
                // The previous selection gets back the style stored as the second field of its
                // snippet; for a snippet "0!23" that is style 23.
                int style = getMarkerStyleToMarker(mCurItem);
                mCurItem.setIcon(getMarkerIcon(style));
            }
            mCurItem = marker;
            // Style 5 is the selection icon.
            marker.setIcon(getMarkerIcon(5));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
            // The index is -1 when the marker is not in mMarkers, as indexOf returns for an
            // unknown element.
            if (markerOnClick != null) {
                markerOnClick.onClick(getCurrentItem(marker), mMarkers.indexOf(marker));
            }
            // While the site connection tool is open, each tapped marker's item is added to it.
            if (connection != null && connection.isShow()) {
                MyOverlayItem item = getCurrentItem(marker);
                connection.addPoint(item);
            }
            // Returning true marks the tap as consumed.
            return true;
        }
    };
    /**
     * 判断是否在加载地图中
     */
    private boolean flagMapDataLoading = false;


    /**
     * Uses the default type, normal Gaode tiles.
     */
    public GaodeMapFragment() {
    }

    /**
     * The given type decides normal or satellite tiles when onCreateView runs.
     */
    public GaodeMapFragment(IMapActivity.MapType mapType) {
        mMapType = mapType;
    }


    /**
     * Builds the view, sets up the map and its listeners and moves the camera to the first usable
     * center; initMap's values must already be stored.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gaode_map, container, false);
        layBtns = (LinearLayout) rootView.findViewById(R.id.layBtns);
        btnMapType = (TextView) rootView.findViewById(R.id.btnMapType);
        btnLoc = (TextView) rootView.findViewById(R.id.btnLoc);
        btnZoomin = (ImageButton) rootView.findViewById(R.id.btnZoomin);
        btnZoomout = (ImageButton) rootView.findViewById(R.id.btnZoomout);
        mLayoutMapCompass = rootView.findViewById(R.id.layout_map_compass);
        mScreenCenterPointView = rootView.findViewById(R.id.view_screen_center_point);
        tvAngleInfo = (TextView) rootView.findViewById(R.id.tv_angle_info);
        tvMyLocation = (TextView) rootView.findViewById(R.id.tv_my_location);
        tvMyLocationInfo = (TextView) rootView.findViewById(R.id.tv_my_location_info);
        tvAccuracyInfo = (TextView) rootView.findViewById(R.id.tv_accuracy_info);
        ivCompass = (ImageView) rootView.findViewById(R.id.iv_compass);
        tvGaodeNumber = (TextView) rootView.findViewById(R.id.tv_gaode_number);

        mapView = (MapView) rootView.findViewById(R.id.map);
        // The MapView needs the fragment lifecycle forwarded; this onCreate is matched by
        // onResume, onPause, onSaveInstanceState and onDestroy below, and it must run before
        // getMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Only GaodeMap gets normal tiles; any other type, GaodeSatellite or not, shows satellite
        // tiles.
        if (mMapType == MapType.GaodeMap) {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            tvGaodeNumber.setText(StringUtils.getString(R.string.gaode_power, "GS(2021)5875号"));
        } else {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            tvGaodeNumber.setText(StringUtils.getString(R.string.gaode_power, "GS(2021)1328号"));
        }
        // Supplies AMap's location layer from an AMapLocationClient: activate starts one client,
        // deactivate stops it and drops the listener.
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                // The listener is stored even when a client already runs, so a repeated activate
                // just swaps the callback.
                mListener = listener;
                // Only one client is created; a second activate reuses the running one.
                if (mlocationClient == null) {
                    try {
                        mlocationClient = new AMapLocationClient(getContext());
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位监听
                        mlocationClient.setLocationListener(locationListener);

                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                        //设置定位参数
                        mlocationClient.setLocationOption(mLocationOption);
                        mlocationClient.startLocation();
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void deactivate() {
                // Clearing the listener first makes locationListener ignore any fix that still
                // arrives.
                mListener = null;
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.onDestroy();
                }
                // Nulled so the next activate builds a new client.
                mlocationClient = null;
            }
        });
        // Enabling the location layer is what lets AMap call activate on the source set above.
        aMap.setMyLocationEnabled(true);

        myLocationStyle = new MyLocationStyle();
        // With the move-direction preference on, the layer uses the second icon with no accuracy
        // circle, and the rotated marker from setCurrentLocationMarker shows the heading;
        // otherwise the first icon is drawn with a tinted accuracy circle.
        if (PreferencesActivity.getBoolean(getContext(), "P_SHOW_MOVE_DIRECTION", false)) {
            myLocationStyle.myLocationIcon(getLocationIcon2());
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);
            myLocationStyle.strokeColor(Color.TRANSPARENT);
        } else {
            myLocationStyle.myLocationIcon(getLocationIcon());

            myLocationStyle.radiusFillColor(ColorUtils.getColor(R.color.gaode_location_color));

            myLocationStyle.strokeColor(ColorUtils.getColor(R.color.gaode_location_color));
        }

        // Type 5 equals the starting mCurrentMode, so the style and the location button agree
        // until the first toggle.
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);

        // AMap's own location and zoom buttons are hidden; the layout's buttons below replace
        // them.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // 定位按钮
        btnLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is advanced first and only then applied, so each tap moves one step
                // through the cycle.
                changeLocationState();
                // 设置地图定位状态
                setLocationState();
            }
        });
        // 切换地图类型
        btnMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map switcher with the saved scale option, the current type name and
                // the user's VIP level under request code 104; changeMapType expects an Intent
                // carrying a P_MAP_TYPE extra.
                int index = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).getInt("P_MAP_SCALEOPTION", 0);
                SwitchMapActivity.start(getLifecycleActivity(), index, mMapType.name(), true, UserManager.getInstance(getContext()).getVipLevel(), 104);
            }
        });
        // 放大
        btnZoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After zooming, the new level is saved as P_ZOOM_LEVEL; the zoom-out button and
                // the zoom actions further down do the same.
                aMap.moveCamera(CameraUpdateFactory.zoomIn());
                CameraPosition mCameraPosition = aMap.getCameraPosition();
                PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putFloat("P_ZOOM_LEVEL", mCameraPosition.zoom).apply();
            }
        });
        // 缩小
        btnZoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.moveCamera(CameraUpdateFactory.zoomOut());
                CameraPosition mCameraPosition = aMap.getCameraPosition();
                PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putFloat("P_ZOOM_LEVEL", mCameraPosition.zoom).apply();
            }
        });

        // Reports the loaded map through the OnClickInterface callback with a null item and index
        // -1.
        aMap.addOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Nothing is reported when no callback was set through setOnMapLoaded.
                if (onMapLoaded != null) {
                    onMapLoaded.onClick(null, -1);
                }
            }
        });

        // A long press either hands the pressed point to the registered callback or, without one,
        // opens the temporary site panel for it.
        aMap.addOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(com.amap.api.maps.model.LatLng latLng) {
                LogUtils.d("GodeMapFragment", "onMapLongClick");
                // Long presses are ignored while a marker is being moved.
                if (isMoveMarker) {
                    return;
                }

                // The point is in map coordinates as AMap reports them; no conversion is applied
                // here.
                if (onMapLongClick != null) {
                    MyOverlayItem overlayItem = new MyOverlayItem();
                    overlayItem.latLng = new LatLng(latLng.latitude, latLng.longitude);
                    onMapLongClick.onClick(overlayItem, -1);
                } else {
                    addMapTempSite(new LatLng(latLng.latitude, latLng.longitude), null, 0);
                }
            }
        });

        // Opens the line popup for a tapped polyline, creating the popup manager on first use.
        aMap.setOnPolylineClickListener(new AMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                LogUtils.d("GodeMapFragment", "onPolylineClick mPolylinePopManager = " + mPolylinePopManager + " polyline = " + polyline);
                // A line tap closes an open area popup first.
                hidePolygonPopView();

                if (mPolylinePopManager == null) {
                    mPolylinePopManager = new PolylinePopManager(GaodeMapFragment.this, aMap);
                }
                if (mPolylinePopManager != null) {
                    // The tag from polylineIds splits into data type and line id: "0!12" gives
                    // taskId 0 and areaId 12.
                    String polylineId = polyline.getId();
                    String ids = polylineIds.get(polylineId);
                    String[] idss = ids.split("!");
                    int areaId = Integer.parseInt(idss[1]);
                    int taskId = Integer.parseInt(idss[0]);
                    // Tells the map click that may follow not to handle the same tap.
                    isLineClick = true;
                    mPolylinePopManager.show(polyline, areaId, taskId);
                }
            }
        });
        aMap.setOnMarkerClickListener(onMarkerClickListener);
        // Handles a plain tap in a fixed order: swallow it after a line tap, close an open line
        // popup, open the popup of a polygon containing the point, close an open area popup, and
        // only then pass the point to the open tools and the selection.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.amap.api.maps.model.LatLng latLng) {
                LogUtils.d("GodeMapFragment", "onMapClick");
                // The flag is reset here, so only one following map click is skipped.
                if (isLineClick) {
                    isLineClick = false;
                    return;
                }
                // A tap that closes the line popup does nothing else.
                if (hidePolylinePopView()) {
                    return;
                }

                // The first polygon in the map's iteration order that contains the point wins;
                // HashMap order is not stable, so with overlapping areas either may be picked. Any
                // exception is printed and the tap goes on to the next steps.
                try {
                    Iterator<Map.Entry<Integer,Polygon>> it = polygonList.entrySet().iterator();
                    while(it.hasNext()){
                        Map.Entry<Integer,Polygon> entry = it.next();
                        Polygon polygon = entry.getValue();
                        String polygonId = polygon.getId();
                        boolean isPolygonContains = SpatialRelationUtil.isPolygonContainsPoint2(polygon.getPoints(), latLng);
                        LogUtils.d("GodeMapFragment", "onMapClick point " + latLng + " isPolygonContains = " + isPolygonContains + " polygonId = " + polygonId);
                        // The tag "dataType!areaId" from polygonIds is split the same way as for
                        // lines, and the method returns once the popup is shown.
                        if (isPolygonContains) {
                            if (mPolygonPopManager == null) {
                                mPolygonPopManager = new PolygonPopManager(GaodeMapFragment.this, aMap);
                            }
                            if (mPolygonPopManager != null) {
                                String ids = polygonIds.get(polygonId);
                                String[] idss = ids.split("!");
                                int areaId = Integer.parseInt(idss[1]);
                                int taskId = Integer.parseInt(idss[0]);
                                mPolygonPopManager.show(polygon, areaId, taskId);
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A tap outside every polygon that closes an area popup does nothing else.
                if (hidePolygonPopView()) {
                    return;
                }

                // From here on every active consumer gets the same tap: the click listener, the
                // distance tool, the area tool, the area overlay and the hand plan.
                if (mapOnClick != null) mapOnClick.onClick(null);

                if (distance != null && distance.isShow()) {
                    distance.addPoint(latLng);
                }

                if (areaMyDistance != null && areaMyDistance.isShow()) {
                    areaMyDistance.addPoint(latLng);
                }

                if (areaOverlay != null) {
                    areaOverlay.mapClicked();
                }

                if (handPlan != null && handPlan.isShow()) {
                    handPlan.addPoint(latLng);
                }
                // A temporary site (title "-1") is removed when the user taps elsewhere; any other
                // selected marker gets the icon for the item getCurrentItem resolves.
                if (mCurItem != null) {
                    if (mCurItem.getTitle().equals("-1")) {
                        mCurItem.remove();
                        mCurItem = null;
                        return;
                    }
                    mCurItem.setIcon(getMarkerIcon(getCurrentItem()));
                }
            }
        });

        // Keeps the latest location of AMap's location layer for distance display in
        // addMapTempSite.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // 定位回调监听
                locData = location;

            }
        });

        // In follow or compass mode, a drag longer than 50 pixels on either axis drops back to
        // plain location mode; every touch is then passed on to the activity.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            float sx,sy;
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (mCurrentMode != 5) {
                    // Down and up positions are compared; a press at (100, 200) released at (130,
                    // 260) moves 60 pixels vertically, which exceeds 50 and switches to mode 5.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        sx = motionEvent.getX();
                        sy = motionEvent.getY();
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        float xx = Math.abs(motionEvent.getX() - sx);
                        float yy = Math.abs(motionEvent.getY() - sy);
                        LogUtils.d("GodeMapFragment", "setOnMapTouchListener x=" + xx + ", y=" + yy);
                        // 移动超过 50 像素才视为拖动地图
                        if (xx > 50 || yy > 50) {
                            mCurrentMode = 5;
                            setLocationState();
                        }
                    }
                }
                // Every touch event, in any mode, is forwarded to the hosting activity.
                getLifecycleActivity().onTouchEvent(motionEvent);
            }
        });

        // Keeps a moving marker under the camera target and, in compass mode, turns the compass
        // image against the camera bearing; the zoom is saved when the change ends.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The selected marker follows the camera target while marker moving is on.
                if (isMoveMarker && mCurItem != null) {
                    mCurItem.setPosition(cameraPosition.target);
                }
                if (mCurrentMode == 3) {
                    // The image is rotated by 360 minus the bearing: a bearing of 30 degrees gives
                    // 330.
                    float ori = 360 - cameraPosition.bearing;
                    ivCompass.setRotation(ori);
                    mOrientation = ori;
                }
            }
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {// 地图操作结束
                // The zoom is saved after every finished camera change, including gestures, so
                // P_ZOOM_LEVEL always holds the latest level.
                CameraPosition mCameraPosition = aMap.getCameraPosition();
                PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putFloat("P_ZOOM_LEVEL", mCameraPosition.zoom).apply();

            }
        });

        // 设置初始中心点
        com.amap.api.maps.model.LatLng mainLatLng = null;

        // Start center priority: the center from initMap, then the current GPS point if its
        // latitude is not 0, then the service's last known location converted to map coordinates.
        LatLng mainPoint = getMainPoint();
        if (mInitCenter != null) {
            mainLatLng = new com.amap.api.maps.model.LatLng(mInitCenter.latitude, mInitCenter.longitude);
            isFirstLoc = true;
        } else if (mainPoint != null && mainPoint.latitude != 0) {
            // A GPS point with latitude exactly 0 is treated as no fix.
            isFirstLoc = true;
            mainLatLng = new com.amap.api.maps.model.LatLng(mainPoint.latitude, mainPoint.longitude);
        } else {
            LatLng lastKnownLocation = GpsService.getLastKnownLocation();
            // The last known location is converted with getLocalLatLng before use, like every
            // other GPS coordinate drawn on this map.
            if (lastKnownLocation != null) {
                LatLng localLatLng = getLocalLatLng(lastKnownLocation);
                mainLatLng = new com.amap.api.maps.model.LatLng(localLatLng.latitude, localLatLng.longitude);
                isFirstLoc = true;
            }
        }

        // A zoom of 0 from initMap means the default level 14.
        if (mainLatLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mainLatLng, mInitZoom!=0 ? mInitZoom : 14.0f));
        } else {
            // With no center found, only the zoom is set and the camera stays where AMap put it.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(mInitZoom!=0 ? mInitZoom : 14.0f));
        }

        // Orientation events reach OrientationListener, which filters them by preference, tracing
        // state, mode and time. The provider runs from onResume to onPause.
        orientationProvider = new CompassOrientationProvider(getContext());

        // The trace overlay records traced points; addLinePoint, getLineCount and resetLine use
        // it.
        liOverlay = new LineItemizedOverlay(getLifecycleActivity(), aMap);

        return rootView;
    }

    /**
     * Forwards saved state to the MapView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * A new OrientationListener is registered each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Orientation updates only arrive between onResume and onPause.
        orientationProvider.startOrientationProvider(new OrientationListener());
    }

    /**
     * Stops orientation updates so the compass panel is not refreshed while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        orientationProvider.stopOrientationProvider();
    }

    /**
     * Destroys the MapView and, if deactivate did not already do it, the location client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

        // The client is destroyed here when deactivate has not run; after deactivate the field is
        // already null.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Builds a 20 dp square icon from a drawable; used for the location layer without the
     * move-direction preference and for the rotated heading marker.
     */
    private BitmapDescriptor getLocationIcon() {
        int size = DensityUtil.dip2px(getContext(), 20);
        Drawable locationDrawable = ResourcesCompat.getDrawable(Utils.getResources(), R.drawable.icon_map_locate_mode_normal_nospeed_2, null);
        locationDrawable.setBounds(0, 0, size, size);
        return BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(locationDrawable));
    }

    /**
     * Refreshes the compass panel from orientation events, at most every 100 ms and only in
     * compass mode while no trace is recorded.
     */
    private class OrientationListener implements IOrientationConsumer {

        @Override
        public void onOrientationChanged(float orientation, IOrientationProvider source) {

            // With the move-direction preference on, the heading comes from the GPS bearing
            // instead, so orientation events are ignored.
            if (PreferencesActivity.getBoolean(Utils.getContext(), "P_SHOW_MOVE_DIRECTION", false)) {
                return;
            }

            // Outside compass mode or while tracing, events are ignored.
            if (!traceing) {
                if (mCurrentMode != 3) {
                    return;
                }
                // 每 100 毫秒最多刷新一次
                long ctime = System.currentTimeMillis();
                // Throttle: with updates at 1000 ms, an event at 1050 ms is dropped and one at
                // 1100 ms passes and becomes the new reference.
                if (ctime - oldTime < 100) return;
                oldTime = ctime;

                updateCompassInfoView(orientation);

            }
        }
    }


    /**
     * Same 20 dp size as the first icon but another drawable; used for the location layer when the
     * move-direction preference is on.
     */
    private BitmapDescriptor getLocationIcon2() {
        int normalIconSize = DensityUtil.dip2px(getContext(), 20);
        Drawable placedrable = ResourcesCompat.getDrawable(Utils.getResources(), R.drawable.ic_normal_cur_location2, null);
        placedrable.setBounds(0, 0, normalIconSize, normalIconSize);
        return BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(placedrable));
    }

    /**
     * 修改 定位 标识 图标定位
     *
     * @param location
     */
    private void setCurrentLocationMarker(AMapLocation location, float newC) {
        // The marker is created on the first fix and only moved and rotated afterwards.
        if (location == null) {
            return;
        }
        // A bearing above 360 is brought down once: 370 becomes 10.
        newC = newC > 360 ? newC - 360 : newC;
        // The rotation is 360 minus the bearing, so a bearing of 90 gives a rotate angle of 270.
        float mLocationAngle = 360 - newC;
        if (curLocationMarker == null) {
            // zIndex 99 puts the heading marker above markers added by addMarker at zIndex 10; it
            // has no title, so the marker click listener ignores it.
            MarkerOptions options = new MarkerOptions().icon(getLocationIcon()).position(new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude())).infoWindowEnable(false).rotateAngle(mLocationAngle).zIndex(99).draggable(true);
            curLocationMarker = aMap.addMarker(options);
        } else {
            curLocationMarker.setPosition(new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude()));
            curLocationMarker.setRotateAngle(mLocationAngle);
        }
    }

    // 3: 指南针, 4: 跟随, 5: 普通定位
    private void changeLocationState() {
        // Cycles plain location (5) to following (4) to compass (3) and back to 5; any other value
        // is left as it is.
        switch (mCurrentMode) {
            case 4:
                mCurrentMode = 3;
                break;
            case 3:
                mCurrentMode = 5;
                break;
            case 5:
                mCurrentMode = 4;
                break;

        }
    }


    /**
     * Applies mCurrentMode to the location style, camera, compass panel and location button, then
     * reports the mode to the listener.
     */
    private void setLocationState() {
        LocationModeListener.LocationMode mode = LocationModeListener.LocationMode.NORMAL;
        // The compass panel is hidden first and only made visible again by the compass case.
        mLayoutMapCompass.setVisibility(View.INVISIBLE);
        int icon = 0;
        String text = null;
        switch (mCurrentMode) {
            case 4:
                icon = R.drawable.x_ic_location_mode_following;
                text = StringUtils.getString(R.string.follow);
                mode = LocationModeListener.LocationMode.FOLLOWING;
                break;
            case 5:
                icon = R.drawable.x_ic_location;
                text = StringUtils.getString(R.string.location);
                mode = LocationModeListener.LocationMode.NORMAL;
                break;
            case 3:
                icon = R.drawable.x_ic_location_mode_compass;
                text = StringUtils.getString(R.string.compass_map);
                mode = LocationModeListener.LocationMode.COMPASS;
                ivCompass.setVisibility(View.VISIBLE);
                mLayoutMapCompass.setVisibility(View.VISIBLE);
                break;
        }
        // The mode number is passed as the location type directly.
        myLocationStyle.myLocationType(mCurrentMode);
        // The zoom is read before the style change so compass mode can reapply it.
        final CameraPosition cameraPosition = aMap.getCameraPosition();
        float zoom = cameraPosition.zoom;
        aMap.setMyLocationStyle(myLocationStyle);
        if (mCurrentMode == 3) {
            // Compass mode levels the camera (tilt 0) and then restores the zoom captured above.
            aMap.moveCamera(CameraUpdateFactory.changeTilt(0));// 视角归零
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        } else {
            // Any other mode sets the bearing back to 0, undoing the rotation compass mode may
            // have left.
            aMap.moveCamera(CameraUpdateFactory.changeBearing(0));// 是用于指南针归位
        }
        Drawable drawable = Utils.getResources().getDrawable(icon);
        //注意这里需要给图片设置宽高
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnLoc.setCompoundDrawables(null, drawable, null, null);
        btnLoc.setText(text);
        // The listener only hears about modes set here, whether from the button, onActionLocation,
        // a drag or setLocationModeIsFollowing.
        if (mLocationModeListener != null) {
            mLocationModeListener.onLocationMode(mode);
        }
    }

    /*
    更新指南针页面信息
     */
    public void updateCompassInfoView(float direction) {
        // Without a GPS service location the panel keeps its old text.
        if (GpsService.location == null) {
            return;
        }
        // The heading text comes from CompassActivity.getFx for the given direction.
        tvAngleInfo.setText(CompassActivity.getFx(direction));
        tvMyLocation.setText(StringUtils.getString(R.string.my_location));
        // Position is the raw GPS fix, formatted by GPSFormatUtil, not the map-converted
        // coordinate.
        tvMyLocationInfo.setText(GPSFormatUtil.formatGPS(GpsService.location.getLatitude()) + "," + GPSFormatUtil.formatGPS(GpsService.location.getLongitude()));
        String A = String.format(StringUtils.getString(R.string.accuracy_fill), GpsService.location.getAccuracy());
        String B = String.format(StringUtils.getString(R.string.alt_fill), GpsService.location.getAltitude());

        tvAccuracyInfo.setText(A + "\n" + B);
        final int fontColor;
        final int bgColor;
        // Satellite map types get white text on a dark overlay; other types get black text on a
        // transparent background.
        if (mMapType == MapType.BaiduSatellite || mMapType == MapType.GoogleSatellite || mMapType == MapType.GoogleSatelliteNoHybrid || mMapType == MapType.TiandiSatellite
       || mMapType == MapType.GaodeSatellite || mMapType == MapType.ArcGisSatellite
           || mMapType == MapType.MapBoxSatellite || mMapType == MapType.MapBoxSatelliteStreet
           || mMapType == MapType.GoteleSatelliteNoHybrid || mMapType == MapType.GoteleSatellite) {
            fontColor = ColorUtils.getColor(R.color.white);
            bgColor = ColorUtils.getColor(R.color.black_overlay);
        }else{
            fontColor = ColorUtils.getColor(R.color.text_black);
            bgColor = ColorUtils.getColor(R.color.transparent);
        }
        tvAngleInfo.setTextColor(fontColor);
        tvMyLocation.setTextColor(fontColor);
        tvAccuracyInfo.setTextColor(fontColor);
        tvAngleInfo.setBackgroundColor(bgColor);
        tvMyLocation.setBackgroundColor(bgColor);
        tvMyLocationInfo.setBackgroundColor(bgColor);
        tvAccuracyInfo.setBackgroundColor(bgColor);
    }

    /**
     * Resolves a marker to its data item: title is the record id, the first snippet field the data
     * type. Type 0 reads the point database for ids above 0 and the temporary map otherwise; 1
     * reads line points, 6 area centers, 2 team and 4 cloud records; other types read the
     * temporary map.
     */
    private MyOverlayItem getCurrentItem(Marker marker) {
        // A title that is not a number throws NumberFormatException, as Integer.parseInt does.
        int pointId = Integer.parseInt(marker.getTitle());
        int markerType = Integer.parseInt(marker.getSnippet().split("!")[0]);
        MyOverlayItem selectedItem = null;
        if (markerType == 0) {
            if (pointId > 0) {
                selectedItem = PointDatabase.getInstance(Utils.getContext()).queryMyOverlayItemById(pointId);
            } else {
                selectedItem = tempMarkerInfos.get(marker.getId());
            }
        } else if (1 == markerType) {
            selectedItem = LineDatabase.getInstance(getContext()).getLinePointById(pointId);
        } else if (6 == markerType) {
            selectedItem = AreaDatabase.getInstance(getContext()).getCenterPointByMainId(pointId);
        } else if (2 == markerType) {
            selectedItem = TeamDatabase.getInstance(getContext()).queryMyOverlayItemById(pointId);
        } else if (4 == markerType) {
            selectedItem = CloudDatabase.getInstance(getContext()).queryMyOverlayItemById(pointId);
        } else {
            // 运行时临时Marker
            selectedItem = tempMarkerInfos.get(marker.getId());
        }
        // The found item's position is replaced by the marker's current position, which may differ
        // after a drag.
        if (selectedItem != null) {
            selectedItem.latLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
        }
        return selectedItem;
    }

    //获取marker样式
    private int getMarkerStyleToMarker(Marker marker) {
        // Second snippet field, the marker style: "1!23" gives 23.
        int dataType = Integer.parseInt(marker.getSnippet().split("!")[1]);
        return dataType;
    }
    //获取marker类型
    private int getMarkerType(Marker marker) {
        // First snippet field, the data type: "1!23" gives 1.
        int dataType = Integer.parseInt(marker.getSnippet().split("!")[0]);
        return dataType;
    }

    /**
     * Returns true only when a popup was open and got hidden, so the click handlers can stop after
     * closing it.
     */
    private boolean hidePolylinePopView(){
        LogUtils.d("GodeMapFragment","hidePolylinePopView");
        if (mPolylinePopManager != null && mPolylinePopManager.isShow()){
            mPolylinePopManager.hide();
            return true;
        }
        return false;
    }
    /**
     * Same contract as hidePolylinePopView, for the area popup.
     */
    private boolean hidePolygonPopView(){
        LogUtils.d("GodeMapFragment","hidePolygonPopView");
        if (mPolygonPopManager != null && mPolygonPopManager.isShow()){
            mPolygonPopManager.hide();
            return true;
        }
        return false;
    }

    @Override
    public void setOnLocationModeListener(LocationModeListener listener) {
        mLocationModeListener = listener;
    }

    /**
     * Does what the location button does: next mode, then apply it.
     */
    @Override
    public void onActionLocation() {
        changeLocationState();
        setLocationState();
    }

    /**
     * Same as the zoom-in button, including saving the new zoom.
     */
    @Override
    public void onActionZoomIn() {
        aMap.moveCamera(CameraUpdateFactory.zoomIn());
        final CameraPosition cameraPosition = aMap.getCameraPosition();
        PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity())
            .edit().putFloat("P_ZOOM_LEVEL", cameraPosition.zoom).apply();
    }

    @Override
    public void onActionZoomOut() {
        aMap.moveCamera(CameraUpdateFactory.zoomOut());
        final CameraPosition cameraPosition = aMap.getCameraPosition();
        PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity())
            .edit().putFloat("P_ZOOM_LEVEL", cameraPosition.zoom).apply();
    }

    /**
     * Starting a trace drops a start dot at the current GPS point; stopping drops an end dot at
     * the last traced point. Both dots are kept in circleList with the trace line id as title.
     */
    @Override
    public void setTraceing(boolean isTraceing) {
        traceing = isTraceing;
        // A start dot is only placed when a GPS point exists.
        if (isTraceing) {
            // 开始记录轨迹
            // 绘制起始点图标
            if (lineStartDot == null) {
                // The dot icon is created once with width 6 and reused.
                lineStartDot = IconManager.getInstance().getLineStartEnd(R.drawable.dot_start, 6);
            }
            LatLng center = getMainPoint();
            if (center != null) {
                // The dot is not clickable, so the marker click listener never selects it.
                MarkerOptions options = new MarkerOptions().icon(lineStartDot).position(new com.amap.api.maps.model.LatLng(center.latitude, center.longitude)).title(String.valueOf(liOverlay.getLineId())).infoWindowEnable(false).draggable(true);
                Marker overlay = aMap.addMarker(options);
                overlay.setClickable(false);
                circleList.add(overlay);
            }
            // A non-null last point means an earlier trace ran, so the overlay is restarted before
            // new points arrive.
            if (last != null) {
                // 重新开始记录
                liOverlay.reStart();
            }
        } else {
            // 停止记录轨迹

            if (circleList.size() == 0) {
                // Stopping when no start dot was ever added does nothing.
                return;
            }
            // With no traced point, the end dot goes at the current GPS point.
            if (last == null) {
                last = getMainPoint();
            }
            if (lineEndDot == null) {
                lineEndDot = IconManager.getInstance().getLineStartEnd(R.drawable.dot_end, 6);
            }
            // The end dot uses the same title, the trace line id, as the start dot.
            MarkerOptions options = new MarkerOptions().icon(lineEndDot).position(new com.amap.api.maps.model.LatLng(last.latitude, last.longitude)).title(String.valueOf(liOverlay.getLineId())).infoWindowEnable(false).draggable(true);
            Marker overlay = aMap.addMarker(options);
            overlay.setClickable(false);
            circleList.add(overlay);
        }
    }

    @Override
    public boolean isTracking() {
        return traceing;
    }

    @Override
    public void setMeasuring(boolean isMeasuring) {
        measuring = isMeasuring;
    }

    @Override
    public boolean isMeasuring() {
        return measuring;
    }


    /**
     * Removes every tracked marker, polyline, label and polygon from the map and empties their
     * lists and id maps; the selection, target line, trace dots and heading marker are left alone.
     */
    @Override
    public void clearDatas() {
        LogUtils.d("GodeMapFragment", "clearDatas start");
        // The running loader is cancelled first so it cannot add overlays after the clearing.
        disposeLastSetDataTask();
        if (mMarkers != null) {
            for (Marker marker : mMarkers) {
                if (marker == null) {
                    continue;
                }
                marker.remove();
            }
            mMarkers.clear();
        }

        if (polylineList != null) {
            for (List<Polyline> polylines : polylineList.values()) {
                for (Polyline polyline : polylines) {
                    polyline.remove();
                }
                polylines.clear();
            }
            polylineList.clear();
        }

        if (textMarkers != null) {
            for (Text text : textMarkers) {
                text.remove();
            }
            textMarkers.clear();
        }

        if (polygonList != null) {
            for (Polygon polygon : polygonList.values()) {
                // Failures while removing a polygon are ignored so the loop still reaches the
                // others.
                try {// 移除时可能抛出异常，忽略
                    polygon.remove();
                } catch (Exception e) {
                }
            }
            polygonList.clear();
        }

        if (tempMarkerInfos != null) {
            tempMarkerInfos.clear();
        }

        if (polylineIds != null) {
            polylineIds.clear();
        }
        if (polygonIds != null) {
            polygonIds.clear();
        }
        LogUtils.d("GodeMapFragment", "clearDatas end");
    }

    /**
     * Reports whether a loader stage has started and the subscriber has not yet finished or
     * failed.
     */
    private boolean isMapDataLoading() {
        LogUtils.d("GodeMapFragment", "isMapDataLoading " + flagMapDataLoading);
        return flagMapDataLoading;
    }

    private void flagMapDataLoading() {
        flagMapDataLoading = true;
        LogUtils.d("GodeMapFragment", "flagMapDataLoading");
    }

    private void flagMapDataLoadComplete() {
        flagMapDataLoading = false;
        LogUtils.d("GodeMapFragment", "flagMapDataLoadComplete");
    }

    /**
     * Disposes the running loader and forgets it; isInterrupt then returns true for that loader's
     * loops.
     */
    private void disposeLastSetDataTask(){
        LogUtils.d("GodeMapFragment", "disposeLastSetDataTask = " + setDataDisposable);
        if (setDataDisposable != null){
            setDataDisposable.dispose();
            setDataDisposable = null;
        }
    }

    /**
     * True when no loader handle is stored or it was disposed; the loader loops check it before
     * each item and stop when it is true.
     */
    private boolean isInterrupt(){
        boolean isInterrupt = setDataDisposable == null || setDataDisposable.isDisposed();
        if (isInterrupt){
            LogUtils.d("GodeMapFragment", "setDatas Observable isInterrupt " + this);
        }
        return isInterrupt;
    }

    /**
     * Returns the cached icon for a style, creating it on first use. Styles -10 to -15 use the
     * project icons; any other style, including unknown negatives, is drawn from IconManager.
     */
    private BitmapDescriptor getMarkerIcon(int markerStyle) {
        if (!iconMap.containsKey(markerStyle)) {
            BitmapDescriptor descriptor = null;

            // Only one of the three independent checks can match a given style, so descriptor ends
            // up set at most once here.
            if (markerStyle < 0) {
                if (markerStyle == -10) {
                    descriptor = getWorkOrderIncompleteIcon();
                } else if (markerStyle == -11) {
                    descriptor = getWorkOrderCompletedIcon();
                }

                if (markerStyle == -12) {
                    descriptor = getInspectionIncompleteIcon();
                } else if (markerStyle == -13) {
                    descriptor = getInspectionCompletedIcon();
                }

                if (markerStyle == -14) {
                    descriptor = getHighwayPileIcon();
                } else if (markerStyle == -15) {
                    descriptor = getHighwayKmPileIcon();
                }
            }

            if (descriptor == null) {
                Drawable drawableItem = IconManager.getInstance().getDrawableById(markerStyle);
                Bitmap drawableBitmap = ImageUtils.drawableToBitmap(drawableItem);
                descriptor = BitmapDescriptorFactory.fromBitmap(drawableBitmap);
                // The temporary bitmap is recycled right after the descriptor is made.
                drawableBitmap.recycle();
            }
            // Stored under the requested style, so a later call with the same style skips all the
            // work above.
            iconMap.put(markerStyle, descriptor);
        }
        return iconMap.get(markerStyle);
    }

    /**
     * Maps an item to a style number: the first matching project flag wins, in the order work
     * order incomplete (-10), completed (-11), inspection incomplete (-12), completed (-13), 100
     * pile (-14), km pile (-15); otherwise the item's own style. A null item gives 0.
     */
    private int getMarkerStyle(MyOverlayItem pointInfo){
        if (pointInfo == null){
            return 0;
        }
        if (pointInfo.isWorkOrderIncomplete()) {
            return -10;
        } else if (pointInfo.isWorkOrderCompleted()) {
            return -11;
        }else if (pointInfo.isInspectionIncomplete()) {
            return -12;
        } else if (pointInfo.isInspectionCompleted()) {
            return -13;
        } else if (pointInfo.is100Pile()) {
            return -14;
        } else if (pointInfo.isKmPile()) {
            return -15;
        } else {
            return pointInfo.markerStyle;
        }
    }

    /**
     * Returns an icon for an item: project items get their dedicated icons, all others the cached
     * IconManager icon for their style. A null item returns null.
     */
    private BitmapDescriptor getMarkerIcon(MyOverlayItem pointInfo) {
        if (pointInfo == null) {
            return null;
        }
        // Project icons come from their own getters and are not put in iconMap.
        if (pointInfo.isWorkOrderIncomplete()) {
            return getWorkOrderIncompleteIcon();
        } else if (pointInfo.isWorkOrderCompleted()) {
            return getWorkOrderCompletedIcon();
        }else if (pointInfo.isInspectionIncomplete()) {
            return getInspectionIncompleteIcon();
        } else if (pointInfo.isInspectionCompleted()) {
            return getInspectionCompletedIcon();
        } else if (pointInfo.is100Pile()) {
            return getHighwayPileIcon();
        } else if (pointInfo.isKmPile()) {
            return getHighwayKmPileIcon();
        }

        if (!iconMap.containsKey(pointInfo.markerStyle)) {
            Drawable drawableItem = IconManager.getInstance().getDrawableById(pointInfo.markerStyle);
            Bitmap drawableBitmap = ImageUtils.drawableToBitmap(drawableItem);
            iconMap.put(pointInfo.markerStyle, BitmapDescriptorFactory.fromBitmap(drawableBitmap));
            drawableBitmap.recycle();
        }
        return iconMap.get(pointInfo.markerStyle);
    }

    /**
     * Converts raw coordinates with GpsCorrect.transform, whose result holds latitude at index 0
     * and longitude at index 1; every stored coordinate passes through here or its LatLng overload
     * before being drawn.
     */
    public com.amap.api.maps.model.LatLng getLocalLatLng(double wgCoLat, double wgCoLon) {
        double[] local = GpsCorrect.transform(wgCoLat, wgCoLon);
        return new com.amap.api.maps.model.LatLng(local[0], local[1]);
    }

    /**
     * Adds a label with white text on the marker text background and stores its id tag as the Text
     * object, so removal methods can find it by tag; every label is also appended to textMarkers.
     */
    private void addTextMarker(String txt, com.amap.api.maps.model.LatLng latLng, boolean visible, String idTxt) {
        TextOptions textOptions = new TextOptions().position(latLng).text(txt).fontColor(0xFFFFFFFF) // 白色
            .backgroundColor(this.getResources().getColor(R.color.marker_txt_bg)).fontSize(DensityUtil.sp2px(Utils.getContext(), 16)).visible(visible).setObject(idTxt).align(4, 8);
        Text text = aMap.addText(textOptions);
        textMarkers.add(text);
    }

    /**
     * Label tags are "kind!group!id": kind 0 for point labels, 1 for line labels, 2 for area
     * labels; the group is a type number. getTextMarkerIdTxt(1, 0, 42) gives "1!0!42".
     */
    private String getTextMarkerIdTxt(int markerType, int lineId, long markerPointId) {
        return markerType + "!" + lineId + "!" + markerPointId;
    }

    /**
     * Overlay tags are "dataType!id": (2, 15) gives "2!15". The click handlers take the first
     * field as task id and the second as line or area id.
     */
    private String generatedLineOrAreaIdTag(int markerType, long markerPointId) {
        return markerType + "!" + markerPointId;
    }

    /**
     * 根据图标ID移除图标上的文字
     *
     * @param lineId
     * @param markerPointId
     */
    public void removeTextById(int markerType, int lineId, long markerPointId) {
        // Removes from the map every label whose tag equals "markerType!lineId!markerPointId".
        // Matching labels stay in textMarkers until clearDatas or removeAllTextOverlay empties it;
        // any exception ends the loop silently.
        String idTxt = markerType + "!" + lineId + "!" + markerPointId;
        try {
            for (Text text : textMarkers) {
                String etxt = (String) text.getObject();
                if (TextUtils.isEmpty(etxt)) {
                    continue;
                }
                if (etxt.equals(idTxt)) {
                    text.remove();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws a marker for a line point with snippet "type!style", so getMarkerType returns the
     * given type, and a label tagged "0!type!id": type 1 and point id 8 give "0!1!8".
     */
    private void addLineMarker(LinePoint linePoint, com.amap.api.maps.model.LatLng latLng, int type, boolean showMarkerTitle) {
        String idTxt = type + "!" + linePoint.getMarkerStyle();
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(getMarkerIcon(linePoint.getMarkerStyle()))
                .position(latLng)
                .title(String.valueOf(linePoint.getId()))
                .snippet(idTxt)
                .infoWindowEnable(false)
                .draggable(true);

        com.amap.api.maps.model.Marker marker = aMap.addMarker(markerOptions);
        mMarkers.add(marker);

        // Point labels always use kind 0, with the marker type as the middle field.
        String txtId = getTextMarkerIdTxt(0, type, linePoint.getId());
        addTextMarker(linePoint.getName(), latLng, showMarkerTitle, txtId);
    }

    /**
     * Same as the LinePoint overload, taking id, style and label text from an overlay item.
     */
    private void addLineMarker(MyOverlayItem linePoint, com.amap.api.maps.model.LatLng latLng, int type, boolean showMarkerTitle) {
        String idTxt = type + "!" + linePoint.markerStyle;
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(getMarkerIcon(linePoint.markerStyle))
                .position(latLng)
                .title(String.valueOf(linePoint.id))
                .snippet(idTxt)
                .infoWindowEnable(false)
                .draggable(true);
        com.amap.api.maps.model.Marker marker = aMap.addMarker(markerOptions);
        mMarkers.add(marker);
        String txtId = getTextMarkerIdTxt(0, type, linePoint.id);
        addTextMarker(linePoint.content, latLng, showMarkerTitle, txtId);
    }

    /**
     * Draws a start dot for a line; title is the line id and snippet "-2!0", a type no lookup
     * uses.
     */
    private void displayStartPoint(com.amap.api.maps.model.LatLng latLng, int width, int id) {
        // The icon is created on the first call only, so the width of that first call applies to
        // every later dot.
        if (lineStartDot == null) {
            lineStartDot = IconManager.getInstance().getLineStartEnd(R.drawable.dot_start, width);
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(lineStartDot)
                .position(latLng)
                .title(String.valueOf(id))
                .snippet("-2!0")
                .infoWindowEnable(false)
                .draggable(true);

        com.amap.api.maps.model.Marker marker = aMap.addMarker(markerOptions);
        // Not clickable, so taps never select it; it is still added to mMarkers and thus removed
        // by clearDatas.
        marker.setClickable(false);
        mMarkers.add(marker);
    }

    /**
     * Same as displayStartPoint, with the end dot icon.
     */
    private void displayEndPoint(com.amap.api.maps.model.LatLng latLng, int width, int id) {
        if (lineEndDot == null) {
            lineEndDot = IconManager.getInstance().getLineStartEnd(R.drawable.dot_end, width);
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(lineEndDot)
                .position(latLng)
                .title(String.valueOf(id))
                .snippet("-2!0")
                .infoWindowEnable(false)
                .draggable(true);

        com.amap.api.maps.model.Marker marker = aMap.addMarker(markerOptions);
        marker.setClickable(false);
        mMarkers.add(marker);
    }

    /**
     * Draws points, lines and areas in three stages of one RxJava chain; the stages share one
     * bounds builder and fit the camera to it at the end when zoomTo is true. A new call cancels
     * the previous chain, and each stage stops when isInterrupt turns true.
     */
    @Override
    public void setDatas(final List<Point> points, final List<Line> lines, final List<Area> areas, final boolean zoomTo) {
        LogUtils.d("GodeMapFragment", "setDatas");
        // Cancelling first makes the old chain's loops see isInterrupt and stop.
        disposeLastSetDataTask();
        // Shared by all three stages: each drawn point, line point and area point widens it.
        final LatLngBounds.Builder bounds = LatLngBounds.builder();
        // Read once, so a preference change during loading does not mix label visibility.
        final boolean showMarkerTitle = AppPreferences.isShowMarkerName();

        // The caller's lists are wrapped, not copied; each stage clears its list after drawing.
        SetDataEntity startEntity = new SetDataEntity();
        startEntity.setPoints(points);
        startEntity.setLines(lines);
        startEntity.setAreas(areas);
        startEntity.setZoomTo(zoomTo);

        // subscribeOn(Schedulers.io()) is the first subscribeOn in the chain, so the stages and
        // their database reads start on the io scheduler.
        setDataDisposable = Observable.just(startEntity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity mapDataInfo) throws Exception {
                        LogUtils.d("GodeMapFragment", "setDatas load markers start ." + this);
                        // Raised at each stage start; only the subscriber's success or error
                        // callback clears it.
                        flagMapDataLoading();
                        //region points
                        mMarkers.clear();
                        // With the marker list above, only the tracking lists are emptied;
                        // overlays already on the map stay unless clearDatas removed them before.
                        textMarkers.clear();
                        if (mapDataInfo.getPoints() != null) {
                            for (Point point : mapDataInfo.getPoints()) {
                                // Returning leaves this stage early; the next stages run but stop
                                // at their own first check.
                                if (isInterrupt()) {
                                    return;
                                }

                                double lat = 0;
                                double lon = 0;
                                // Stored coordinates are used unless both are 0. Only then is the
                                // location string parsed as "lat,lon" or "lat,lon,alt" with quotes
                                // stripped: "\"30.5,114.3\"" gives 30.5 and 114.3.
                                if (point.getLat() != 0 || point.getLon() != 0) {
                                    point.getAlt();
                                    lat = point.getLat();
                                    lon = point.getLon();
                                } else {
                                    try {
                                        // A missing or bad value leaves the coordinate at 0 or at
                                        // what was parsed before the failure.
                                        String[] splitStr = point.getLocationStr().replace("\"", "").split(",");
                                        lat = Double.parseDouble(splitStr[0]);
                                        lon = Double.parseDouble(splitStr[1]);
                                        if (splitStr.length > 2) {
                                            double alt = Double.parseDouble(splitStr[2]);
                                        }
                                    } catch (Exception ex) {
                                        // malformed location string: keep whatever was parsed so far
                                    }
                                }

                                // Stored coordinates are raw and are converted before drawing.
                                com.amap.api.maps.model.LatLng latLng = getLocalLatLng(lat, lon);

                                // Snippet "0!style" marks a local point, so getCurrentItem reads
                                // it from the point database.
                                String idTxt = "0!" + point.getMarkerStyle();
                                MarkerOptions markerOptions = new MarkerOptions()
                                        .icon(getMarkerIcon(point.getMarkerStyle()))
                                        .position(latLng)
                                        .title(String.valueOf(point.getId()))
                                        .snippet(idTxt)
                                        .infoWindowEnable(false)
                                        .draggable(true);

                                // The marker is added straight from this stage's thread.
                                com.amap.api.maps.model.Marker marker = aMap.addMarker(markerOptions);
                                mMarkers.add(marker);

                                // The label tag is "0!0!pointId".
                                String txtId = getTextMarkerIdTxt(0, 0, point.getId());
                                addTextMarker(point.getName(), latLng, showMarkerTitle, txtId);
                                // Every drawn point widens the bounds used for the final camera
                                // fit.
                                bounds.include(latLng);
                            }
                            // Clears the caller's list once all points are drawn.
                            mapDataInfo.getPoints().clear();
                        }
                        //endregion
                    }
                })
                .doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity mapDataInfo) throws Exception {
                        LogUtils.d("GodeMapFragment", "setDatas load line start ." + this);
                        flagMapDataLoading();
                        //region 线
                        polylineList.clear();
                        AppPreferences.getLineDirectionVisible();
                        // Each line becomes polylines split at "line_e" points, start and end dots
                        // for each drawn segment, markers for non-line points and a label at the
                        // center of all its points.
                        if (mapDataInfo.getLines() != null) {
                            // Reused for each line; it collects every point of the current line,
                            // markers included, for the label center.
                            List<com.amap.api.maps.model.LatLng> latLngList = new ArrayList<>();
                            for (Line line : mapDataInfo.getLines()) {
                                List<Polyline> polylines = new ArrayList<>();
                                // Checked after a new empty list is made, so an interrupted line
                                // adds nothing.
                                if (isInterrupt()) {
                                    return;
                                }
                                latLngList.clear();
                                // Width is at least 1 dp, then converted to pixels.
                                int width = Math.max(1, line.getLineWidth());
                                int dpWidth = DensityUtil.dip2px(getContext(), width);

                                // Default colour; the line's colour string replaces it unless
                                // UIUtils reports it transparent, and a string that fails to parse
                                // keeps the default.
                                int color = 0xEE3E84F7;
                                try {
                                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                        color = Color.parseColor(line.getLineColor());
                                    }
                                } catch (Exception ex) {
                                }

                                PolylineOptions options = new PolylineOptions();
                                options.width(dpWidth);
                                options.color(color);
                                options.zIndex(99f);

                                // Points of each line are read from the line database on this
                                // stage's thread.
                                List<LinePoint> linePointList = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                                // Example: ptypes line_s, line, line_e, line_s, line give a
                                // three-point polyline at line_e and a two-point one after the
                                // loop, so this line ends with two polylines.
                                for (LinePoint point : linePointList) {
                                    com.amap.api.maps.model.LatLng latLng = getLocalLatLng(point.getLat(), point.getLon());
                                    bounds.include(latLng);
                                    latLngList.add(latLng);
                                    // Plain line points only extend the current segment.
                                    if ("line".equals(point.getPtype())) {
                                        options.add(latLng);
                                    } else {
                                        if ("line_s".equals(point.getPtype())) {
                                            options.add(latLng);
                                        } else if ("line_e".equals(point.getPtype())) {
                                            // The closing point belongs to the segment it ends.
                                            options.add(latLng);


                                            // Dots are drawn only for segments with at least two
                                            // points.
                                            List<com.amap.api.maps.model.LatLng> poiPoints = options.getPoints();
                                            if (poiPoints.size() >= 2) {
                                                //线  起点
                                                displayStartPoint(poiPoints.get(0), dpWidth, (int) line.getId());
                                                //线  终点
                                                displayEndPoint(poiPoints.get(poiPoints.size() - 1), dpWidth, (int) line.getId());
                                            }


                                            // Each segment becomes its own polyline, all tagged
                                            // "0!lineId" so a tap on any segment opens the same
                                            // line.
                                            Polyline polyline = aMap.addPolyline(options);
                                            polylines.add(polyline);

                                            String lineId = generatedLineOrAreaIdTag(0, line.getId());
                                            polylineIds.put(polyline.getId(), lineId);

                                            // A new options object starts the next segment with
                                            // the same width and colour.
                                            options = new PolylineOptions();
                                            options.width(dpWidth);
                                            options.color(color);
                                        } else if ("start".equals(point.getPtype())) {
                                            options.add(latLng);
                                        } else if ("end".equals(point.getPtype())) {
                                            options.add(latLng);
                                        } else if (line.getType() == 1) {
                                            // On route lines (type 1) other points join the line;
                                            // on other lines they become markers of type 1
                                            // instead.
                                            options.add(latLng);
                                        } else {
                                            // Markers drawn here use type 1, so getCurrentItem
                                            // reads them from the line points table.
                                            addLineMarker(point, latLng, 1, showMarkerTitle);
                                        }
                                    }
                                }

                                // The points after the last "line_e" form a final segment, drawn
                                // only when it has at least two points.
                                List<com.amap.api.maps.model.LatLng> poiPoints = options.getPoints();
                                if (poiPoints.size() >= 2) {
                                    //线  起点
                                    displayStartPoint(poiPoints.get(0), dpWidth, (int) line.getId());
                                    //线  终点
                                    displayEndPoint(poiPoints.get(poiPoints.size() - 1), dpWidth, (int) line.getId());

                                    Polyline polyline = aMap.addPolyline(options);
                                    polylines.add(polyline);

                                    String lineId = generatedLineOrAreaIdTag(0, line.getId());
                                    polylineIds.put(polyline.getId(), lineId);
                                }
                                // The label sits at the center of all points of the line, markers
                                // included.
                                com.amap.api.maps.model.LatLng latLng = BMapUtil.getCenterPoint2(latLngList);
                                String txtId = getTextMarkerIdTxt(1, 0, line.getId());
                                addTextMarker(line.getName(), latLng, showMarkerTitle, txtId);
                                // All segments of the line are stored under its id, replacing any
                                // earlier entry.
                                polylineList.put((int) line.getId(), polylines);
                            }
                            // Clears the caller's list once all lines are drawn.
                            mapDataInfo.getLines().clear();
                        }
                        //endregion
                    }
                })
                .doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity mapDataInfo) throws Exception {
                        LogUtils.d("GodeMapFragment", "setDatas load area start ." + this);
                        flagMapDataLoading();
                        //region 面
                        polygonList.clear();
                        // Each area needs at least three point rows; "p" rows become center
                        // markers, the others the polygon outline.
                        if (mapDataInfo.getAreas() != null) {
                            // Center markers are only drawn when the map center point preference
                            // is on.
                            boolean centerPointVisible = AppPreferences.getMapCenterPointVisible();//面 中心点是否显示
                            List<com.amap.api.maps.model.LatLng> latLngList = new ArrayList<>();
                            for (Area area : mapDataInfo.getAreas()) {
                                if (isInterrupt()) {
                                    return;
                                }

                                latLngList.clear();
                                List<AreaPoint> l = AreaDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(area.getId());
                                // The count includes the center row, so an area with two outline
                                // points and one center still passes and yields a two-point
                                // polygon.
                                if (l != null && l.size() >= 3) {
                                    PolygonOptions options = new PolygonOptions();
                                    for (AreaPoint point : l) {
                                        com.amap.api.maps.model.LatLng latLng = getLocalLatLng(point.getLat(), point.getLon());
                                        bounds.include(latLng);
                                        latLngList.add(latLng);
                                        // Here the center point also widens the bounds and joins
                                        // latLngList, so it counts in the computed area and the
                                        // label center.
                                        if ("p".equals(point.getPtype())) {
                                            if (centerPointVisible) {
                                                //绘制中心点
                                                String idTxt = "6!0";
                                                // Snippet "6!0" makes getCurrentItem read the area's
                                                // center point from the area database.
                                                MarkerOptions markerOptions = new MarkerOptions()
                                                        .icon(getMarkerIcon(0))
                                                        .position(latLng)
                                                        .title(String.valueOf(point.getId()))
                                                        .snippet(idTxt)
                                                        .infoWindowEnable(false)
                                                        .draggable(true);

                                                com.amap.api.maps.model.Marker marker = aMap.addMarker(markerOptions);
                                                mMarkers.add(marker);
                                            }
                                        } else {
                                            // Every non-center row is an outline vertex.
                                            options.add(latLng);
                                        }
                                    }

                                    // Default stroke and fill; a stroke string is used unless
                                    // reported transparent, a fill string whenever it is not
                                    // empty, and parse failures keep the defaults.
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

                                    options.strokeColor(strokeColor);
                                    options.fillColor(fillColor);
                                    options.strokeWidth(3);

                                    // Stored under the area id, replacing any earlier polygon
                                    // entry for it.
                                    Polygon polygon = aMap.addPolygon(options);
                                    polygonList.put((int) area.getId(), polygon);

                                    // Tagged "0!areaId", so a tap inside it opens the popup for a
                                    // local area.
                                    String areaId = generatedLineOrAreaIdTag(0, area.getId());
                                    polygonIds.put(polygon.getId(), areaId);

                                    // An area of exactly 0 is computed from the collected points
                                    // and written back to the Area object.
                                    if (area.getArea() == 0.0F) {
                                        double calculateArea2 = AreaUtil.calculateArea2(latLngList);
                                        area.setArea((float) calculateArea2);
                                    }
                                    // The label reads "name(area text)" when the area text is not
                                    // empty, for example name X and area text Y give "X(Y)";
                                    // otherwise just the name.
                                    String s = BMapUtil.getAreaTransform(getContext(), area.getArea());
                                    String showTxt;
                                    if (!StringUtils.isEmpty(s)) {
                                        showTxt = String.format("%s(%s)", area.getName(), s);
                                    } else {
                                        showTxt = area.getName();
                                    }

                                    // The label sits at the center of the collected points.
                                    com.amap.api.maps.model.LatLng latLng = BMapUtil.getCenterPoint2(latLngList);
                                    String txtId = getTextMarkerIdTxt(2, 0, area.getId());
                                    addTextMarker(showTxt, latLng, showMarkerTitle, txtId);
                                }
                            }
                            mapDataInfo.getAreas().clear();
                        }
                        //endregion
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        flagMapDataLoadComplete();
                        // Runs after all three stages; the camera fits the shared bounds with 16
                        // dp padding.
                        if (zoomTo) {
                            int width = DensityUtil.dip2px(Utils.getContext(), 16);
                            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), width));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the loading flag is cleared; overlays drawn so far stay
                        // on the map.
                        LogUtils.e("GodeMapFragment", "setDatas onError " + throwable.getLocalizedMessage() + this);
                        flagMapDataLoadComplete();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("GodeMapFragment", "setDatas onComplete " + this);
                    }
                });
    }

    /**
     * Draws a MapDataInfo in three stages like setDatas, with the label visibility given by the
     * caller; it does not cancel an earlier chain before storing its own handle.
     */
    @Override
    public void setDatas2(final MapDataInfo dataInfo, final boolean zoomTo, final boolean showMarkerTitle) {

        final LatLngBounds.Builder bounds = LatLngBounds.builder();
        // The new handle replaces any stored one; isInterrupt watches only this chain.
        setDataDisposable = Observable.just(dataInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo dataInfo) throws Exception {

                        LogUtils.d("GodeMapFragment", "setDatas load markers start ." + this);
                        flagMapDataLoading();

                        // Only the tracking lists are emptied; overlays already on the map stay.
                        mMarkers.clear();
                        textMarkers.clear();

                        // Points are walked by index on this stage's thread, each checking
                        // isInterrupt first.
                        if (dataInfo.getPointEntities() != null) {
                            PointEntity pointEntity = null;

                            for (int i = 0; i < dataInfo.getPointEntities().size(); i++) {

                                if (isInterrupt()) {
                                    return;
                                }
                                pointEntity = dataInfo.getPointEntities().get(i);

                                double lat = 0;
                                double lon = 0;
                                double alt = 0;

                                // The location string is parsed only when both stored coordinates
                                // are 0; otherwise the stored latitude, longitude and altitude are
                                // used.
                                if (pointEntity.getLat() == 0 && pointEntity.getLon() == 0) {

                                    // no stored coordinates: read them from the location string
                                    try {
                                        String[] locations = pointEntity.getLocation().replace("\"", "").split(",");
                                        lat = Double.parseDouble(locations[0]);
                                        lon = Double.parseDouble(locations[1]);
                                        if (locations.length > 2) {
                                            alt = Double.parseDouble(locations[2]);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    alt = pointEntity.getAlt();
                                    lat = pointEntity.getLat();
                                    lon = pointEntity.getLon();
                                }

                                // Raw coordinates are converted before drawing.
                                com.amap.api.maps.model.LatLng latLng = getLocalLatLng(lat, lon);

                                // Snippet "0!style" marks a local point.
                                String txt = "0!" + pointEntity.getMarkerStyle();
                                MarkerOptions options = new MarkerOptions()
                                        .icon(getMarkerIcon(pointEntity.getMarkerStyle()))
                                        .position(latLng)
                                        .title(String.valueOf(pointEntity.getId()))
                                        .snippet(txt)
                                        .infoWindowEnable(false)
                                        .draggable(true);

                                com.amap.api.maps.model.Marker marker = aMap.addMarker(options);

                                mMarkers.add(marker);

                                String idTxt = getTextMarkerIdTxt(0, 0, pointEntity.getId());
                                addTextMarker(pointEntity.getName(), latLng, showMarkerTitle, idTxt);
                                bounds.include(latLng);
                            }
                            // Clears the caller's list once all points are drawn.
                            dataInfo.getPointEntities().clear();
                        }
                    }
                })
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo dataInfo) throws Exception {

                        LogUtils.d("GodeMapFragment", "setDatas load line start ." + this);
                        flagMapDataLoading();

                        // Lines are split into polylines at "line_e" points, the same way as in
                        // setDatas.
                        polylineList.clear();
                        AppPreferences.getLineDirectionVisible();
                        if (dataInfo.getLines() != null) {
                            List<com.amap.api.maps.model.LatLng> whole = new ArrayList<>();
                            // Default line colour before a line's own colour string is parsed.
                            int colorIndex = 0xEE3E84F7;
                            LinePoint linePoint = null;
                            for (Line line : dataInfo.getLines()) {
                                List<Polyline> lines = new ArrayList<>();

                                if (isInterrupt()) {
                                    return;
                                }
                                whole.clear();
                                // Width is at least 1 dp, converted to pixels.
                                int width = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                                try {
                                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                        colorIndex = Color.parseColor(line.getLineColor());
                                    }
                                } catch (Exception e) {

                                }

                                PolylineOptions lineOptions = new PolylineOptions();
                                lineOptions.width(width);
                                lineOptions.color(colorIndex);
                                lineOptions.zIndex(99);

                                // Line points come from the line database.
                                List<LinePoint> lineList = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());

                                for (int j = 0; j < lineList.size(); j++) {
                                    linePoint = lineList.get(j);
                                    com.amap.api.maps.model.LatLng latLng = getLocalLatLng(linePoint.getLat(), linePoint.getLon());
                                    bounds.include(latLng);
                                    whole.add(latLng);

                                    // Both plain and segment-start points just extend the current
                                    // segment.
                                    if ("line".equals(linePoint.getPtype()) || "line_s".equals(linePoint.getPtype())) {
                                        lineOptions.add(latLng);
                                    } else if ("line_e".equals(linePoint.getPtype())) {
                                        // A "line_e" point ends the segment: dots when it has two
                                        // or more points, then a polyline tagged "0!lineId".
                                        lineOptions.add(latLng);

                                        List<com.amap.api.maps.model.LatLng> cList = lineOptions.getPoints();
                                        if (cList.size() >= 2) {
                                            displayStartPoint(cList.get(0), width, (int) line.getId());
                                            displayEndPoint(cList.get(cList.size() - 1), width, (int) line.getId());
                                        }

                                        com.amap.api.maps.model.Polyline polyline = aMap.addPolyline(lineOptions);
                                        lines.add(polyline);
                                        String idTxt = generatedLineOrAreaIdTag(0, line.getId());
                                        polylineIds.put(polyline.getId(), idTxt);

                                        // The next segment starts with the same width, colour and
                                        // zIndex.
                                        lineOptions = new PolylineOptions();
                                        lineOptions.width(width);
                                        lineOptions.color(colorIndex);
                                        lineOptions.zIndex(99);

                                    } else if ("start".equals(linePoint.getPtype())) {
                                        lineOptions.add(latLng);
                                    } else if ("end".equals(linePoint.getPtype())) {
                                        lineOptions.add(latLng);
                                    } else {

                                        // On route lines (type 1) the point also joins the line,
                                        // and its name is prefixed with the distance from the
                                        // previous point of the current segment.
                                        if (line.getType() == 1) {
                                            //添加 距离相邻点的距离
                                            String name = "";
                                            // The first point of a segment has no previous point
                                            // and keeps its plain name.
                                            if (lineOptions.getPoints().size() > 0) {

                                                com.amap.api.maps.model.LatLng latLng1 = lineOptions.getPoints().get(lineOptions.getPoints().size() - 1);
                                                float distances[] = new float[1];
                                                // Distance from the previous segment point: 1500 m
                                                // gives "1.50KM", 250 m gives "250.00M", and the
                                                // result is wrapped in parentheses before the name.
                                                Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng.latitude, latLng.longitude, distances);
                                                String dist = distances[0] > 1000 ? String.format("%.2fKM", distances[0] / 1000) : String.format("%.2fM", distances[0]);
                                                dist = String.format("(%s)", dist);
                                                name = String.format("%s%s", dist, linePoint.getName());
                                            } else {
                                                name = linePoint.getName();
                                            }
                                            lineOptions.add(latLng);
                                            // The prefixed name is written back to the LinePoint
                                            // so addLineMarker labels it with the distance.
                                            linePoint.setName(name);
                                        }

                                        // Every other point gets a marker of type 1, on route
                                        // lines and other lines alike.
                                        addLineMarker(linePoint, latLng, 1, showMarkerTitle);
                                    }

                                }

                                // The points after the last "line_e" form a final segment when
                                // there are at least two.
                                List<com.amap.api.maps.model.LatLng> cList = lineOptions.getPoints();
                                if (cList.size() >= 2) {
                                    displayStartPoint(cList.get(0), width, (int) line.getId());
                                    displayEndPoint(cList.get(cList.size() - 1), width, (int) line.getId());
                                    com.amap.api.maps.model.Polyline polyline = aMap.addPolyline(lineOptions);
                                    lines.add(polyline);
                                    String idTxt = generatedLineOrAreaIdTag(0, line.getId());
                                    polylineIds.put(polyline.getId(), idTxt);
                                }

                                // The label sits at the center of every point of the line.
                                com.amap.api.maps.model.LatLng centerLatLng = BMapUtil.getCenterPoint2(whole);
                                String idTxt = getTextMarkerIdTxt(1, 0, line.getId());
                                addTextMarker(line.getName(), centerLatLng, showMarkerTitle, idTxt);
                                polylineList.put((int) line.getId(), lines);
                            }

                            dataInfo.getLines().clear();
                        }

                    }
                })
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo dataInfo) throws Exception {

                        LogUtils.d("GodeMapFragment", "setDatas load area start ." + this);
                        flagMapDataLoading();
                        // Areas are drawn from the area database, skipping those with fewer than
                        // three rows.
                        polygonList.clear();

                        if (dataInfo.getAreas() != null) {
                            boolean centerPointVisible = AppPreferences.getMapCenterPointVisible();
                            List<com.amap.api.maps.model.LatLng> latLngList = new ArrayList<>();
                            Polygon polygon = null;
                            com.amap.api.maps.model.LatLng latLng = null;

                            for (Area area : dataInfo.getAreas()) {
                                if (isInterrupt()) {
                                    return;
                                }

                                latLngList.clear();
                                List<AreaPoint> dataList = AreaDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(area.getId());
                                // The row count includes any center row.
                                if (dataList == null || dataList.size() < 3) {
                                    continue;
                                }
                                com.amap.api.maps.model.PolygonOptions some = new PolygonOptions();
                                for (AreaPoint p : dataList) {

                                    latLng = getLocalLatLng(p.getLat(), p.getLon());

                                    // Center rows only become markers (snippet "6!0"); unlike
                                    // setDatas they are kept out of the bounds, the outline and
                                    // the area calculation.
                                    if ("p".equals(p.getPtype())) {
                                        if (centerPointVisible) {
                                            MarkerOptions options = new MarkerOptions()
                                                    .icon(getMarkerIcon(0))
                                                    .position(latLng)
                                                    .title(String.valueOf(p.getId()))
                                                    .snippet("6!0")
                                                    .infoWindowEnable(false)
                                                    .draggable(true);
                                            Marker marker = aMap.addMarker(options);
                                            mMarkers.add(marker);
                                        }
                                        continue;
                                    }

                                    // Only outline points widen the bounds here.
                                    bounds.include(latLng);

                                    latLngList.add(latLng);
                                    some.add(latLng);
                                }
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
                                some.strokeColor(strokeColor);
                                some.fillColor(fillColor);
                                some.strokeWidth(3);

                                // Stored under the area id and tagged "0!areaId" for the click hit
                                // test.
                                polygon = aMap.addPolygon(some);
                                polygonList.put((int) area.getId(), polygon);
                                String idTxt = generatedLineOrAreaIdTag(0, area.getId());
                                polygonIds.put(polygon.getId(), idTxt);

                                // An area of 0 is computed from the outline points and written
                                // back to the Area.
                                if (area.getArea() == 0) {
                                    area.setArea((float) AreaUtil.calculateArea2(latLngList));
                                }

                                // The label is the name, or "name(area text)" when the area text
                                // is not empty.
                                String title = area.getName();
                                String area_text = BMapUtil.getAreaTransform(getContext(), area.getArea());
                                if (!StringUtils.isEmpty(area_text)) {
                                    title = String.format("%s(%s)", area.getName(), area_text);
                                }

                                com.amap.api.maps.model.LatLng centerLatLng = BMapUtil.getCenterPoint2(latLngList);
                                idTxt = getTextMarkerIdTxt(2, 0, area.getId());
                                addTextMarker(title, centerLatLng, showMarkerTitle, idTxt);
                            }
                            dataInfo.getAreas().clear();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapDataInfo>() {
                           @Override
                           public void accept(MapDataInfo mapDataInfo) throws Exception {
                               flagMapDataLoadComplete();


                               // The camera fits all collected points with 16 dp padding after the
                               // last stage.
                               if (zoomTo) {
                                   aMap.moveCamera(
                                           CameraUpdateFactory.newLatLngBounds(bounds.build(),
                                                   DensityUtil.dip2px(Utils.getContext(), 16)
                                           ));
                               }

                           }
                       },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("GodeMapFragment", "setDatas onError " + throwable.getLocalizedMessage() + this);
                                flagMapDataLoadComplete();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                LogUtils.d("GodeMapFragment", "setDatas onComplete " + this);
                            }
                        });

    }

    /**
     * Draws team or cloud data for preview. Points, lines and areas go through three stages like
     * setDatas, but without a stored handle or interrupt checks, and every type number depends on
     * the preview type.
     */
    @Override
    public void setPreviewDatas(List<Point> points, List<Line> lines, List<Area> areas,
                                PreviewType previewType, boolean isZoomTo) {
        LogUtils.d("GodeMapFragment", "setPreviewDatas ");
        // Shared by all three stages and used for the final camera fit.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean displayLabel = AppPreferences.isShowMarkerName();
        SetDataEntity setDataEntity = new SetDataEntity();
        setDataEntity.setPoints(points);
        setDataEntity.setLines(lines);
        setDataEntity.setAreas(areas);
        setDataEntity.setZoomTo(isZoomTo);
        // subscribeOn(Schedulers.io()) is the first subscribeOn in this chain as well, so the
        // stages start on the io scheduler.
        Observable.just(setDataEntity).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        flagMapDataLoading();
                        LogUtils.d("GodeMapFragment", "setPreviewDatas load marker start." + this);
                        // Each point is rebuilt as an overlay item before its marker is drawn.
                        if (setDataEntity.getPoints() != null) {
                            LogUtils.d("GodeMapFragment", "setPreviewDatas load pointListSize = "
                                    + setDataEntity.getPoints().size() + " " + this);
                            for (Point mapLoadPoint : setDataEntity.getPoints()) {
                                // Preview points start as items with the point's id and name as
                                // content.
                                MyOverlayItem drawDataEntity = new MyOverlayItem();
                                drawDataEntity.id = (int) mapLoadPoint.getId();
                                drawDataEntity.content = mapLoadPoint.getName();
                                double lat = 0d;
                                double log = 0d;
                                double alt = 0d;
                                // The stored lat, lon and alt are used unless lat and lon are
                                // both 0; only then is the location string parsed. It is "lat,lon"
                                // or "lat,lon,alt", with quote characters stripped first. Example:
                                // "\"30.5,114.3,20\"" gives lat 30.5, lon 114.3, alt 20.
                                // Any value that fails to parse, or is missing (fewer than two
                                // fields), stays 0. Fields parsed before the failure keep their
                                // values, so a bad longitude still leaves a valid latitude.
                                if (mapLoadPoint.getLat() != 0 || mapLoadPoint.getLon() != 0) {
                                    lat = mapLoadPoint.getLat();
                                    log = mapLoadPoint.getLon();
                                    alt = mapLoadPoint.getAlt();
                                } else {
                                    try {
                                        String[] latlogs = mapLoadPoint.getLocationStr().replace("\"", "").split(",");
                                        lat = Double.parseDouble(latlogs[0]);
                                        log = Double.parseDouble(latlogs[1]);
                                        if (latlogs.length > 2) {
                                            alt = Double.parseDouble(latlogs[2]);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                drawDataEntity.alt = alt;
                                drawDataEntity.lat = lat;
                                drawDataEntity.lon = log;
                                drawDataEntity.photoPath = mapLoadPoint.getImgs();
                                drawDataEntity.pType = "p";
                                drawDataEntity.time = mapLoadPoint.getTime();
                                drawDataEntity.markerStyle = mapLoadPoint.getMarkerStyle();
                                drawDataEntity.isFav = mapLoadPoint.isFavorite() ? 1 : 0;
                                drawDataEntity.desc = mapLoadPoint.getDesc();
                                // Team previews give points type 2 and cloud previews type 4;
                                // these become the first snippet field, so getCurrentItem reads
                                // team or cloud tables.
                                if (previewType == PreviewType.TYPE_TEAM) {
                                    drawDataEntity.tempType = 2;
                                } else if (previewType == PreviewType.TYPE_SERVER) {
                                    drawDataEntity.tempType = 4;
                                }
                                LatLng latLng = null;
                                // The converted map position is kept on the item.
                                latLng = getLocalLatLng(new LatLng(drawDataEntity.lat, drawDataEntity.lon));
                                drawDataEntity.latLng = latLng;
                                drawDataEntity.setWorkType(mapLoadPoint.getWorkType());
                                drawDataEntity.setDataType(mapLoadPoint.getType());
                                // A fresh item has no marker icon yet, so one is chosen from its
                                // flags and style.
                                if (drawDataEntity.marker == null) {
                                    BitmapDescriptor markerIcon = getMarkerIcon(drawDataEntity);
                                    drawDataEntity.setMarker(markerIcon);
                                }
                                // The snippet "type!style" is also the key used to find an earlier
                                // marker for the same point.
                                String idTxt = drawDataEntity.tempType + "!" + mapLoadPoint.getMarkerStyle();
                                //移除已存在的同一个点
                                for (Marker mMarker : mMarkers) {
                                    // The first marker whose title equals the point id and whose
                                    // snippet equals the new one is taken off the map, so
                                    // reloading a preview does not stack copies.
                                    String title = mMarker.getTitle();
                                    String snippet = mMarker.getSnippet();
                                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(snippet)) {
                                        if (title.equals(String.valueOf(mapLoadPoint.getId()))) {
                                            if (snippet.equals(idTxt)) { //移除这个点
                                                mMarker.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The marker is placed at the converted parsed coordinates.
                                com.amap.api.maps.model.LatLng pointLarLng = getLocalLatLng(lat, log);
                                MarkerOptions markerOption = new MarkerOptions()
                                        .icon(getMarkerIcon(mapLoadPoint.getMarkerStyle()))
                                        .position(pointLarLng)
                                        .title(String.valueOf(mapLoadPoint.getId()))
                                        .snippet(idTxt)
                                        .infoWindowEnable(false)
                                        .draggable(true);

                                Marker marker = aMap.addMarker(markerOption);
                                mMarkers.add(marker);
                                //文本
                                String txtID = getTextMarkerIdTxt(0, 0, mapLoadPoint.getId());
                                // Point labels use tag "0!0!pointId", the same layout as local
                                // points.
                                addTextMarker(mapLoadPoint.getName(), pointLarLng, displayLabel, txtID);
                                builder.include(pointLarLng);

                            }
                            // Clears the caller's list once all points are drawn.
                            setDataEntity.getPoints().clear();
                        }
                        LogUtils.d("GodeMapFragment", "setPreviewDatas load marker end." + this);
                    }
                }).doOnNext(new Consumer<SetDataEntity>() {
            @Override
            public void accept(SetDataEntity setDataEntity) throws Exception {
                flagMapDataLoading();
                LogUtils.d("GodeMapFragment", "setPreviewDatas load line start." + this);
                // Preview lines come from the team or cloud database; for any other preview type
                // every line is skipped.
                if (setDataEntity.getLines() != null) {
                    LogUtils.d("GodeMapFragment", "setPreviewDatas load lineListSize = "
                            + setDataEntity.getLines().size() + " " + this);
                    // Collected but not drawn from here.
                    ArrayList<MyOverlayItem> trackPoints = new ArrayList<MyOverlayItem>();
                    int colorDef = -297892617;
                    PolylineOptions polylineOptions = null;
                    // Read, but not applied in this stage.
                    boolean lineDirectionVisible = AppPreferences.getLineDirectionVisible();
                    int lineWidth = 0;
                    // The colour variable starts at the default value.
                    int lineColor = colorDef;
                    List<com.amap.api.maps.model.LatLng> linePoints = new ArrayList<>();
                    int dateType = 0;
                    for (Line line : setDataEntity.getLines()) {
                        // Reused per line for the label center.
                        linePoints.clear();
                        List<Polyline> drawLineEntities = new ArrayList<Polyline>();
                        List<LinePoint> allLinePoints = null;
                        // Team lines use data type 1, cloud lines data type 2; both end up in the
                        // polyline tags and label tags.
                        if (previewType == PreviewType.TYPE_TEAM) {
                            allLinePoints = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                            dateType = 1;
                        } else if (previewType == PreviewType.TYPE_SERVER) {
                            allLinePoints = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                            dateType = 2;
                        }
                        // No source for this preview type, so the line is skipped.
                        if (allLinePoints == null)
                            continue;
                        try {
                            if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                lineColor = Color.parseColor(line.getLineColor());
                            }
                        } catch (Exception e) {
                        }
                        // Width is at least 1 dp, converted to pixels.
                        lineWidth = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                        polylineOptions = new PolylineOptions();
                        polylineOptions.width(lineWidth);
                        polylineOptions.color(lineColor);
                        polylineOptions.zIndex(99);
                        // Segments split at "line_e" points, as in setDatas.
                        for (LinePoint linePoint : allLinePoints) {
                            com.amap.api.maps.model.LatLng latLng = getLocalLatLng(linePoint.getLat(), linePoint.getLon());
                            builder.include(latLng);
                            linePoints.add(latLng);
                            if ("line".equals(linePoint.getPtype()) || "line_s".equals(linePoint.getPtype())) {
                                polylineOptions.add(latLng);
                            } else if ("line_e".equals(linePoint.getPtype())) {
                                // A closing point ends the segment: dots, then a polyline tagged
                                // "dataType!lineId" so the popup knows the source.
                                polylineOptions.add(latLng);
                                List<com.amap.api.maps.model.LatLng> options = polylineOptions.getPoints();
                                if (options.size() >= 2) {
                                    displayStartPoint(options.get(0), lineWidth, (int) line.getId());
                                    displayEndPoint(options.get(options.size() - 1), lineWidth, (int) line.getId());
                                }
                                // The polyline is added as soon as its segment closes.
                                Polyline drawLineEntity = aMap.addPolyline(polylineOptions);
                                drawLineEntities.add(drawLineEntity);
                                String idTxt = generatedLineOrAreaIdTag(dateType, line.getId());
                                polylineIds.put(drawLineEntity.getId(), idTxt);
                                polylineOptions = new PolylineOptions();
                                polylineOptions.width(lineWidth);
                                polylineOptions.color(lineColor);
                                polylineOptions.zIndex(99);
                            } else if ("start".equals(linePoint.getPtype())) {
                                polylineOptions.add(latLng);
                            } else if ("end".equals(linePoint.getPtype())) {
                                polylineOptions.add(latLng);
                            } else {
                                // Other points become markers described by an overlay item built
                                // here.
                                MyOverlayItem drawData = new MyOverlayItem(null, linePoint.getPtype());
                                drawData.markerStyle = linePoint.getMarkerStyle();
                                // On route lines (type 1) the point also joins the line, and its
                                // name gets the distance to the previous segment point.
                                if (line.getType() == 1) {
                                    //路线绘制
                                    drawData.setCanMove(false); //路线绘制的点无法拖动
                                    // The first point of a segment has no previous point and keeps
                                    // its plain name.
                                    if (polylineOptions.getPoints().size() > 0) {
                                        com.amap.api.maps.model.LatLng prevLatLng = polylineOptions.getPoints().get(polylineOptions.getPoints().size() - 1);
                                        float results[] = new float[1];
                                        Location.distanceBetween(prevLatLng.latitude, prevLatLng.longitude,
                                                latLng.latitude, latLng.longitude, results);
                                        String distance = "";
                                        // Distances over 1000 m are shown in km with two decimals,
                                        // shorter ones in metres: 1500 m gives "(1.50KM)", 320 m
                                        // gives "(320.00M)".
                                        if (results[0] > 1000) {
                                            //公里
                                            distance = String.format("%.2fKM", results[0] / 1000f);
                                        } else {
                                            //米
                                            distance = String.format("%.2fM", results[0]);
                                        }
                                        drawData.content = "(" + distance + ")" + linePoint.getName();
                                    } else {
                                        drawData.content = linePoint.getName();
                                    }
                                    polylineOptions.add(latLng);
                                } else {
                                    drawData.content = linePoint.getName();
                                }
                                drawData.alt = linePoint.getAlt();
                                drawData.id = (int) linePoint.getId();
                                drawData.lat = linePoint.getLat();
                                drawData.lon = linePoint.getLon();
                                drawData.mid = (int) linePoint.getLineId();
                                drawData.photoPath = linePoint.getImgs();
                                drawData.pType = linePoint.getPtype();
                                drawData.time = linePoint.getTime();
                                drawData.desc = linePoint.getDesc();
                                // Team line points get type 3 and cloud line points type 5.
                                if (previewType == PreviewType.TYPE_TEAM) {
                                    drawData.tempType = 3;
                                } else if (previewType == PreviewType.TYPE_SERVER) {
                                    drawData.tempType = 5;
                                }
                                // The possibly prefixed name is written back so the marker label
                                // shows it.
                                linePoint.setName(drawData.content);
                                // The marker snippet starts with 3 or 5, which getCurrentItem
                                // treats as temporary items.
                                addLineMarker(linePoint, latLng, drawData.tempType, displayLabel);
                            }
                        }

                        // The final segment after the last "line_e" is drawn when it has two or
                        // more points.
                        List<com.amap.api.maps.model.LatLng> options = polylineOptions.getPoints();
                        if (options.size() >= 2) {
                            displayStartPoint(options.get(0), lineWidth, (int) line.getId());
                            displayEndPoint(options.get(options.size() - 1), lineWidth, (int) line.getId());
                            Polyline drawLineEntity = aMap.addPolyline(polylineOptions);
                            drawLineEntities.add(drawLineEntity);
                            String idTxt = generatedLineOrAreaIdTag(dateType, line.getId());
                            polylineIds.put(drawLineEntity.getId(), idTxt);
                        }

                        //设置线段文本
                        com.amap.api.maps.model.LatLng centerPoint2 = BMapUtil.getCenterPoint2(linePoints);
                        String txtID = getTextMarkerIdTxt(1, dateType, line.getId());
                        addTextMarker(line.getName(), centerPoint2, displayLabel, txtID);
                        // The line's segments are stored under its id.
                        polylineList.put((int) line.getId(), drawLineEntities);
                    }
                    setDataEntity.getLines().clear();
                }
                LogUtils.d("GodeMapFragment", "setPreviewDatas load line end." + this);
            }
        }).doOnNext(new Consumer<SetDataEntity>() {
            @Override
            public void accept(SetDataEntity setDataEntity) throws Exception {
                LogUtils.d("GodeMapFragment", "setPreviewDatas load polygon start." + this);
                flagMapDataLoading();
                // Areas are drawn only when the list has entries; each needs at least three point
                // rows.
                if (setDataEntity.getAreas() != null && setDataEntity.getAreas().size() > 0) {
                    boolean displayCenterPoint = AppPreferences.getMapCenterPointVisible();
                    List<com.amap.api.maps.model.LatLng> linePoints = new ArrayList<>();
                    int areaDataType = 0;
                    for (Area mapLoadPolygon : setDataEntity.getAreas()) {
                        PolygonOptions polygonOptions = null;
                        List<AreaPoint> allLinePoints = null;
                        linePoints.clear();
                        List<Polygon> draws = new ArrayList<>();
                        // Team areas use data type 1 and cloud areas 2, as for lines.
                        if (previewType == PreviewType.TYPE_TEAM) {
                            allLinePoints = TeamDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(mapLoadPolygon.getId());
                            areaDataType = 1;
                        } else if (previewType == PreviewType.TYPE_SERVER) {
                            allLinePoints = CloudDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(mapLoadPolygon.getId());
                            areaDataType = 2;
                        }
                        // No source for this preview type, so the area is skipped.
                        if (allLinePoints == null)
                            continue;
                        // Fewer than three rows cannot form a polygon.
                        if (allLinePoints.size() < 3)
                            continue;
                        polygonOptions = new PolygonOptions();
                        for (AreaPoint locationPoint : allLinePoints) {
                            com.amap.api.maps.model.LatLng latLng = getLocalLatLng(locationPoint.getLat(), locationPoint.getLon());
                            // Center rows become markers only; they stay out of the outline, the
                            // bounds and the label center.
                            if ("p".equals(locationPoint.getPtype())) {
                                //区域中心点
                                if (displayCenterPoint) {
                                    //显示标记中心点
                                    String idTxt = "6!0";
                                    //按类型查找
                                    if (previewType == PreviewType.TYPE_TEAM) {
                                        // Team centers use snippet "7!0" and cloud centers "8!0";
                                        // getCurrentItem resolves both from the temporary map.
                                        idTxt = "7!0";
                                    } else if (previewType == PreviewType.TYPE_SERVER) {
                                        idTxt = "8!0";
                                    }
                                    // The center marker uses style 0 and the center row's id as
                                    // title.
                                    MarkerOptions markerOption = new MarkerOptions()
                                            .icon(getMarkerIcon(0))
                                            .position(latLng)
                                            .title(String.valueOf(locationPoint.getId()))
                                            .snippet(idTxt)
                                            .infoWindowEnable(false)
                                            .draggable(true);
                                    Marker marker = aMap.addMarker(markerOption);
                                    mMarkers.add(marker);
                                }
                            } else {
                                //其他点，边点
                                builder.include(latLng);
                                // Outline points feed both the label center and the polygon.
                                linePoints.add(latLng);
                                polygonOptions.add(latLng);
                            }
                        }
                        com.amap.api.maps.model.LatLng centerPoint2 = BMapUtil.getCenterPoint2(linePoints);
                        // An area of 0 is computed from the outline and written back.
                        if (mapLoadPolygon.getArea() == 0) {
                            //重新计算面积
                            double calculateArea = AreaUtil.calculateArea2(linePoints);
                            mapLoadPolygon.setArea((float) calculateArea);
                        }
                        // The label reads "name(area text)", or the bare name when the area text
                        // is empty.
                        String areaTransform = BMapUtil.getAreaTransform(getContext(), mapLoadPolygon.getArea());
                        String title = "";
                        if (!StringUtils.isEmpty(areaTransform)) {
                            title = String.format("%s(%s)", mapLoadPolygon.getName(), areaTransform);
                        } else {
                            title = mapLoadPolygon.getName();
                        }
                        // Default colours; the stroke string is used unless reported transparent,
                        // the fill string when not empty.
                        int strokeColor = Color.parseColor("#CCFF0000");
                        int fillColor = Color.parseColor("#333E84F7");
                        try {
                            if (!UIUtils.checkColorTransparent(mapLoadPolygon.getStrokeColor())) {
                                strokeColor = Color.parseColor(mapLoadPolygon.getStrokeColor());
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (!TextUtils.isEmpty(mapLoadPolygon.getFillColor())) {
                                fillColor = Color.parseColor(mapLoadPolygon.getFillColor());
                            }
                        } catch (Exception e) {
                        }
                        polygonOptions.strokeColor(strokeColor);
                        polygonOptions.fillColor(fillColor);
                        polygonOptions.strokeWidth(3);
                        // Stored under the area id, replacing any earlier entry.
                        Polygon polygon = aMap.addPolygon(polygonOptions);
                        polygonList.put((int) mapLoadPolygon.getId(), polygon);
                        // Tagged "dataType!areaId" for the click hit test.
                        String idTxt = generatedLineOrAreaIdTag(areaDataType, mapLoadPolygon.getId());
                        polygonIds.put(polygon.getId(), idTxt);
                        //文本
                        String txtID = getTextMarkerIdTxt(2, areaDataType, mapLoadPolygon.getId());
                        // Area labels carry the data type: "2!2!9" for cloud area 9.
                        addTextMarker(title, centerPoint2, displayLabel, txtID);
                    }
                    setDataEntity.getAreas().clear();
                }
                LogUtils.d("GodeMapFragment", "setPreviewDatas load polygon end." + this);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        // The zoom choice travels inside the entity and is read back here.
                        boolean isZoomTo = setDataEntity.isZoomTo();
                        flagMapDataLoadComplete();
                        LogUtils.d("GodeMapFragment", "setPreviewDatas isZoomTo?" + isZoomTo);
                        // The camera fits all preview points with 16 dp padding.
                        if (isZoomTo) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                                    DensityUtil.dip2px(Utils.getContext(), 16)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        flagMapDataLoadComplete();
                        LogUtils.e("GodeMapFragment", "setPreviewDatas onError throwable "
                                + throwable.getLocalizedMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("GodeMapFragment", "setPreviewDatas onComplete ");
                    }
                });
    }

    /**
     * Draws one polygon from items whose latLng holds raw coordinates, on a pool thread, with
     * fixed colours; fewer than three points draw nothing.
     */
    @Override
    public void setPlaygons(List<MyOverlayItem> mapLoadPlaygons, int id) {
        // Runs on AsyncTask's shared thread pool, so the caller returns before the polygon exists.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("GodeMapFragment", "setPlaygons start . " + this);
                List<com.amap.api.maps.model.LatLng> list = new ArrayList<>();
                for (MyOverlayItem drawData : mapLoadPlaygons) {
                    // Each item's latLng must be set; it is converted before use.
                    com.amap.api.maps.model.LatLng localLatlng = getLocalLatLng(drawData.latLng.latitude, drawData.latLng.longitude);
                    list.add(localLatlng);
                }
                // Empty and short lists both return before anything is drawn.
                if (list.isEmpty()) {
                    return;
                }
                if (list.size() < 3) {
                    return;
                }
                // Fixed stroke and fill colours; this overload takes no colours from data.
                int strokeColor = Color.parseColor("#CCFF0000");
                int fillColor = Color.parseColor("#EE3E84F7");
                PolygonOptions polygonOptions = new PolygonOptions().strokeWidth(2)
                        .strokeColor(strokeColor)
                        .fillColor(fillColor);
                polygonOptions.setPoints(list);
                Polygon polygon = aMap.addPolygon(polygonOptions);
                // Stored under the given id, replacing any earlier map entry for it.
                polygonList.put(id, polygon);
                // Tagged as local data: "0!id".
                String idTxt = generatedLineOrAreaIdTag(0, id); //本地
                polygonIds.put(polygon.getId(), idTxt);
                LogUtils.d("GodeMapFragment", "setPlaygons end . " + this);
            }
        });
    }

    /**
     * Draws or replaces the polygon stored under lineId, taking its colours from the area record
     * when lineId is positive, and fits the camera to it when isLoation is true.
     */
    @Override
    public void setPlaygons(final List<MyOverlayItem> playgons, final int lineId,
                            final boolean isLoation) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<com.amap.api.maps.model.LatLng> points = new ArrayList<>();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                int strokeColor = Color.parseColor("#CCFF0000");
                int fillColor = Color.parseColor("#EE3E84F7");
                // With a positive id the record's fill colour is always used and its stroke colour
                // only when it is not 0.
                if (lineId > 0) {
                    // Area records are read from the area database on this pool thread.
                    TraceMain main = AreaDatabase.getInstance(getContext()).getMainById(lineId);
                    fillColor = main.fillColor;
                    if (main.color != 0) {
                        strokeColor = main.color;
                    }
                }
                // Counts the points added to the bounds; it equals the point count when isLoation
                // is true and stays 0 otherwise.
                int tmpSize = 0;
                for (MyOverlayItem playgon : playgons) {
                    com.amap.api.maps.model.LatLng point = getLocalLatLng(playgon.latLng.latitude, playgon.latLng.longitude);
                    points.add(point);
                    // Bounds are only collected when the camera is to move.
                    if (isLoation) {
                        builder.include(point);
                        tmpSize++;
                    }
                }
                // Empty and short lists both return before anything is drawn or removed.
                if (points.isEmpty()) {
                    return;
                }
                if (points.size() < 3) {
                    return;
                }
                PolygonOptions options = new PolygonOptions().strokeWidth(2).strokeColor(strokeColor).fillColor(fillColor);
                options.setPoints(points);
                // Any polygon already stored under the id is removed from the map first, so
                // repeated calls replace it.
                Polygon polygon = polygonList.get(lineId);
                if (polygon != null) {
                    polygon.remove();
                }
                // The new polygon takes the old one's place in polygonList and gets the tag
                // "0!lineId".
                polygon = aMap.addPolygon(options);
                polygonList.put(lineId, polygon);
                String idTag = generatedLineOrAreaIdTag(0, lineId);
                polygonIds.put(polygon.getId(), idTag);
                //移动至可视范围内
                if (isLoation && tmpSize > 2) {
                    // The camera moves only when more than two points were collected, which is
                    // always the case once the size check above passed and isLoation is true.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dip2px(Utils.getContext(), 16)));
                }
            }
        });
    }


    /**
     * Same as the three-argument overload, with caller-supplied colours where 0 means the default.
     */
    @Override
    public void setPlaygons(final List<MyOverlayItem> playgons, final int lineColor,
                            final int fillColor, final int lineId,
                            final boolean isLoation) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<com.amap.api.maps.model.LatLng> points = new ArrayList<>();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                int strokeColor = Color.parseColor("#CCFF0000");
                int fill = Color.parseColor("#EE3E84F7");
                // A stroke colour of 0 keeps the default red stroke.
                if (lineColor != 0) {
                    strokeColor = lineColor;
                }
                // A fill colour of 0 keeps the default fill.
                if (fillColor != 0) {
                    fill = fillColor;
                }
                int tmpSize = 0;
                for (MyOverlayItem playgon : playgons) {
                    com.amap.api.maps.model.LatLng point = getLocalLatLng(playgon.latLng.latitude, playgon.latLng.longitude);
                    points.add(point);
                    if (isLoation) {
                        builder.include(point);
                        tmpSize++;
                    }
                }
                if (points.isEmpty()) {
                    return;
                }
                if (points.size() < 3) {
                    return;
                }
                PolygonOptions options = new PolygonOptions().strokeWidth(2).strokeColor(strokeColor).fillColor(fill);
                options.setPoints(points);
                // An existing polygon under the same id is removed before the new one is added.
                Polygon polygon = polygonList.get(lineId);
                if (polygon != null) {
                    polygon.remove();
                }
                polygon = aMap.addPolygon(options);
                polygonList.put(lineId, polygon);
                String idTag = generatedLineOrAreaIdTag(0, lineId);
                polygonIds.put(polygon.getId(), idTag);
                //移动至可视范围内
                if (isLoation && tmpSize > 2) {
                    // With isLoation, the camera fits the new polygon's points with 16 dp padding.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dip2px(Utils.getContext(), 16)));
                }
            }
        });
    }

    /**
     * Removes the polygons for the given area ids from the map and from polygonList.
     */
    @Override
    public void removePlaygons(final List<Integer> ids) {
        LogUtils.d("GodeMapFragment", "removePlaygons idsSize = " + ids.size() + " polygonListSize = " + polygonList.size());
        if (!ids.isEmpty()) {
            for (int id : ids) {
                // Ids with no stored polygon are skipped.
                Polygon polygon = polygonList.remove(id);
                if (polygon != null) {
                    polygon.remove();
                }
            }
        }
    }

    /**
     * Redraws one line from the team (type 1), cloud (type 2) or local database: its old label and
     * polylines go, and new polylines, dots and a label are added; no point markers are drawn.
     */
    @Override
    public void updatePolyline(final long id, final int type) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<LinePoint> pointList;
                Line line;
                // Line and points are read on the disk executor thread.
                if (type == 1) {
                    line = TeamDatabase.getInstance(Utils.getContext()).lineDao().selectById(id);
                    pointList = TeamDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(id);
                } else if (type == 2) {
                    line = CloudDatabase.getInstance(Utils.getContext()).lineDao().selectById(id);
                    pointList = CloudDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(id);
                } else {
                    line = LineDatabase.getInstance(Utils.getContext()).lineDao().selectById(id);
                    pointList = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(id);
                }
                // A missing line or point list leaves the map unchanged.
                if (line == null || pointList == null) {
                    return;
                }
                //删除文字覆盖物
                removeTextById(1, type, id);

                // The old polylines are taken out of polylineList and off the map before the new
                // ones are built.
                List<Polyline> polylines = polylineList.remove((int) id);
                if (polylines != null) {
                    for (Polyline polyline : polylines) {
                        polyline.remove();
                    }
                }
                List<Polyline> lines = new ArrayList<>();
                ArrayList<com.amap.api.maps.model.LatLng> points = new ArrayList<>();
                int lineColor = -297892617;
                // Width is at least 1 dp, converted to pixels.
                int width = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                try {
                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                        lineColor = Color.parseColor(line.getLineColor());
                    }
                } catch (Exception ignored) {
                }
                PolylineOptions options = new PolylineOptions();
                options.width(width);
                options.color(lineColor);
                options.zIndex(99);
                // Segments split at "line_e" points, as in the loaders.
                for (LinePoint linePoint : pointList) {
                    com.amap.api.maps.model.LatLng p = getLocalLatLng(linePoint.getLat(), linePoint.getLon());
                    points.add(p);
                    // Plain and segment-start points extend the current segment.
                    if ("line".equals(linePoint.getPtype()) || "line_s".equals(linePoint.getPtype())) {
                        options.add(p);
                    } else if ("line_e".equals(linePoint.getPtype())) {
                        options.add(p);
                        List<com.amap.api.maps.model.LatLng> latLngList = options.getPoints();
                        if (latLngList.size() >= 2) {
                            displayStartPoint(latLngList.get(0), width, (int) line.getId());
                            displayEndPoint(latLngList.get(latLngList.size() - 1), width, (int) line.getId());
                        }
                        Polyline polyline = aMap.addPolyline(options);
                        lines.add(polyline);
                        String idTag = generatedLineOrAreaIdTag(0, line.getId());
                        polylineIds.put(polyline.getId(), idTag);
                        options = new PolylineOptions();
                        options.width(width);
                        options.color(lineColor);
                        options.zIndex(99);
                    } else if ("start".equals(linePoint.getPtype())) {
                        options.add(p);
                    } else if ("end".equals(linePoint.getPtype())) {
                        options.add(p);
                    } else {
                        // Other points join the line only on route lines (type 1); on other lines
                        // they are left out.
                        if (line.getType() == 1) {
                            options.add(p);
                        }
                    }
                }
                // The last segment is drawn when it has two or more points.
                List<com.amap.api.maps.model.LatLng> latLngList = options.getPoints();
                if (latLngList.size() >= 2) {
                    displayStartPoint(latLngList.get(0), width, (int) line.getId());
                    displayEndPoint(latLngList.get(latLngList.size()-1), width, (int) line.getId());
                    Polyline polyline = aMap.addPolyline(options);
                    lines.add(polyline);

                    String idTag = generatedLineOrAreaIdTag(0, line.getId());
                    polylineIds.put(polyline.getId(), idTag);

                }
                // Label visibility follows the current preference.
                boolean showMarkerName = AppPreferences.isShowMarkerName();
                //添加文字覆盖物
                com.amap.api.maps.model.LatLng center = BMapUtil.getCenterPoint2(points);
                // The label tag uses the given type: updatePolyline(12, 2) tags it "1!2!12",
                // matching what removeTextById removed above.
                String idTxt = getTextMarkerIdTxt(1, type, line.getId());
                addTextMarker(line.getName(),center, showMarkerName, idTxt);
                // Stores the new segments under the line's id.
                polylineList.put((int) line.getId(), lines);


            }
        });
    }

    /**
     * Redraws one area from the team (type 1), cloud (type 2) or local database, replacing its
     * polygon and label.
     */
    @Override
    public void updatePolygon(final long id, final int type) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Area area;
                List<AreaPoint> points;
                // Area and points are read on the disk executor thread.
                if (type == 1) {
                    area = TeamDatabase.getInstance(Utils.getContext()).areaDao().selectById(id);
                    points = TeamDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(id);
                } else if (type == 2) {
                    area = CloudDatabase.getInstance(Utils.getContext()).areaDao().selectById(id);
                    points = CloudDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(id);
                } else {
                    area = AreaDatabase.getInstance(Utils.getContext()).areaDao().selectById(id);
                    points = AreaDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(id);
                }
                // A missing area or point list leaves the map unchanged.
                if (area == null || points == null) {
                    return;
                }
                // The old polygon is taken out of polygonList and off the map first.
                Polygon polygon = polygonList.remove((int) id);
                if (polygon != null) {
                    polygon.remove();
                }
                ArrayList<com.amap.api.maps.model.LatLng> latLngsList = new ArrayList<>();
                List<LatLng> latLngs = new ArrayList<>();
                List<LatLng> gpsPoints = new ArrayList<>();
                // Center rows ("p") are skipped; raw points go to the area calculation and
                // converted points to the outline and center.
                for (AreaPoint areaPoint : points) {
                    LatLng gpsPoint = new LatLng(areaPoint.getLat(), areaPoint.getLon());
                    LatLng latLng = getLocalLatLng(gpsPoint);
                    // The conversion runs before the check, but the result is only used for
                    // outline points.
                    if ("p".equals(areaPoint.getPtype())) {
                        continue;
                    }
                    gpsPoints.add(gpsPoint);
                    latLngs.add(latLng);
                    latLngsList.add(new com.amap.api.maps.model.LatLng(latLng.latitude, latLng.longitude));
                }
                // The label center comes from BMapUtil.getCenterPoint on the converted outline
                // points.
                LatLng center = BMapUtil.getCenterPoint(latLngs);
                // An area of 0 is computed from the raw outline points with AreaUtil.calculateArea
                // and written back.
                if (area.getArea() == 0) {
                    double areaNum = AreaUtil.calculateArea(gpsPoints);
                    area.setArea((float) (areaNum));
                }
                // The area text is computed before the old label is removed.
                String areaStr = BMapUtil.getAreaTransform(getContext(), area.getArea());
                //删除旧的覆盖物，添加新的覆盖物
                removeTextById(2, type, id);
                // This label always has the "name(area text)" form, even when the area text is
                // empty.
                String title = String.format("%s(%s)", area.getName(), areaStr);
                String idTxt = getTextMarkerIdTxt(2, type, id);
                boolean showMarkerName = AppPreferences.isShowMarkerName();
                addTextMarker(title, new com.amap.api.maps.model.LatLng(center.latitude, center.longitude), showMarkerName, idTxt);
                int strokeColor = Color.parseColor("#CCFF0000");
                int fillColor = Color.parseColor("#333E84F7");
                try {
                    if (!UIUtils.checkColorTransparent(area.getStrokeColor())) {
                        strokeColor = Color.parseColor((area.getStrokeColor()));
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (!TextUtils.isEmpty(area.getFillColor())) {
                        fillColor = Color.parseColor((area.getFillColor()));
                    }
                } catch (Exception ignored) {
                }
                // The stroke width comes from the area record, at least 1.
                PolygonOptions options = new PolygonOptions().fillColor(fillColor).strokeColor(strokeColor).strokeWidth(Math.max(1, area.getStrokeWidth()));
                options.setPoints(latLngsList);
                polygon = aMap.addPolygon(options);
                // The polygon is tagged "0!areaId" and stored under the area id.
                String polygonIdTag = generatedLineOrAreaIdTag(0, area.getId());
                polygonIds.put(polygon.getId(), polygonIdTag);
                polygonList.put((int) area.getId(), polygon);
            }
        });
    }

    /**
     * Creates the area overlay that map clicks are reported to.
     */
    @Override
    public void initAreaOverlay() {
        areaOverlay = new AreaItemizedOverlay(getLifecycleActivity(), aMap);
    }

    @Override
    public AreaItemizedOverlayInter getAreaOverlay() {
        return areaOverlay;
    }

    /**
     * Only stores the values; onCreateView reads center, zoom and isDrawP, so this must run before
     * the view is created to change the starting camera.
     */
    @Override
    public void initMap(boolean islocation, LatLng center, int zoom, boolean isDrawP) {
        this.mIsLocation = islocation;
        this.mInitCenter = center;
        this.mInitZoom = zoom;
        this.mIsDrawP = isDrawP;
    }

    /**
     * Sets the visibility of the map type and location buttons.
     */
    @Override
    public void setButtonVisible(int btnMapTypeVisible, int btnLocVisible, int btnOfflineVisible) {
        btnMapType.setVisibility(btnMapTypeVisible);
        btnLoc.setVisibility(btnLocVisible);
    }

    /**
     * Applies one visibility to the four map buttons.
     */
    @Override
    public void setAllButtonVisibility(int visible) {
        btnMapType.setVisibility(visible);
        btnLoc.setVisibility(visible);
        btnZoomin.setVisibility(visible);
        btnZoomout.setVisibility(visible);
    }


    /**
     * Moves the camera without changing the zoom.
     */
    @Override
    public void setCenter(LatLng p) {
        setCenter(p, 0);
    }

    /**
     * Null-safe converter from raw coordinates to map coordinates through GpsCorrect.transform.
     */
    @Override
    public LatLng getLocalLatLng(LatLng p) {
        if (p == null) {
            return null;
        }
        double[] out = GpsCorrect.transform(p.latitude, p.longitude);
        return new LatLng(out[0], out[1]);
    }

    /**
     * Inverse of getLocalLatLng through GpsCorrect.detransform; null in gives null out.
     */
    @Override
    public LatLng getLocalLatLngReverse(LatLng p) {
        if (p == null) {
            return null;
        }
        double[] out = GpsCorrect.detransform(p.latitude, p.longitude);
        return new LatLng(out[0], out[1]);
    }

    /**
     * Stored listener is called with null on each map tap that reaches the tool step of the click
     * handler.
     */
    @Override
    public void setOnClickMap(View.OnClickListener onClick) {
        this.mapOnClick = onClick;
    }

    /**
     * 设置点击标记点的监听事件
     */
    @Override
    public void setOnClickMarker(OnClickInterface onClick) {
        this.markerOnClick = onClick;
    }

    /**
     * 设置地图加载完成的回调
     */
    @Override
    public void setOnMapLoaded(OnClickInterface onClick) {
        // The callback is called once AMap reports the map loaded.
        this.onMapLoaded = onClick;
    }


    /**
     * When set, long presses go to this callback instead of opening the temporary site panel.
     */
    @Override
    public void setOnMapLongClick(OnClickInterface onClick) {
        this.onMapLongClick = onClick;
    }

    /**
     * 设置覆盖物
     */
    @Override
    public void setMarkers(final List<MyOverlayItem> markers, final int selId, final boolean isLoation) {
        // Runs on the disk executor; each item is drawn through addMarker, which converts its raw
        // lat and lon and overwrites its latLng.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            public void run() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MyOverlayItem item : markers) {
                    // Only items without a marker icon get a new style; the others keep theirs.
                    if (item.marker == null) {
                        // Items of type -200 also get a name label at their converted position.
                        if (-200 == item.tempType) {
                            LatLng temp = new LatLng(item.lat, item.lon);
                            LatLng local = getLocalLatLng(temp);
                            addTextOverlay(item.content, local, item);
                        }
                        //设置当前覆盖物样式
                        if (selId == item.id) {
                            // The item with the selected id gets style 5, the selection icon;
                            // every other item gets the style derived from its flags.
                            item.markerStyle = 5;
                        } else {
                            item.markerStyle = getMarkerStyle(item);
                        }
                    }
                    // A null marker list stops the loop.
                    if (mMarkers == null) {
                        break;
                    }
                    // Only temporary items are tracked after this; see addMarker.
                    addMarker(item);
                    if (isLoation) {
                        builder.include(new com.amap.api.maps.model.LatLng(item.latLng.latitude, item.latLng.longitude));
                    }
                }
                // The camera fits all items with 16 dp padding when isLoation is true.
                if (isLoation) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dip2px(Utils.getContext(), 16)));
                }
            }
        });
    }


    /**
     * 添加标记覆盖物到地图中，临时标记同时放到地图覆盖物Map中
     * item 必须含有准确的纬度,经度信息
     */
    @Override
    public Object addMarker(MyOverlayItem item) {
        // Converts the item's raw lat and lon before drawing.
        return addMarker(item, true);
    }

    /**
     * Draws a marker at zIndex 10 with title = id and snippet "tempType!style". With isFix the
     * item's raw lat and lon are converted; without it they are used as map coordinates. Both
     * paths overwrite item.latLng with the drawn position.
     */
    private Marker addMarker(MyOverlayItem item, boolean isFix) {
        com.amap.api.maps.model.LatLng latLng;
        if (isFix) {
            latLng = getLocalLatLng(item.lat, item.lon);
            item.latLng = new LatLng(latLng.latitude, latLng.longitude);
        } else {
            latLng = new com.amap.api.maps.model.LatLng(item.lat, item.lon);
            item.latLng = new LatLng(item.lat, item.lon);
        }
        // Icons come from the style cache, so project flags on the item are not consulted here.
        BitmapDescriptor icon = getMarkerIcon(item.markerStyle);
        String snippet = item.tempType + "!" + item.markerStyle;
        MarkerOptions markerOption = new MarkerOptions()
                .icon(icon)
                .position(latLng)
                .title(String.valueOf(item.id))
                .snippet(snippet)
                .infoWindowEnable(false)
                .zIndex(10)
                .draggable(true);
        Marker marker = aMap.addMarker(markerOption);
        // Only temporary markers are tracked: id 0 or below, or types -1, -200 or -199. An item
        // with id 5 and type 0 is drawn but left out of mMarkers and tempMarkerInfos; one with id
        // -1 is tracked in both.
        if (item.id > 0 && item.tempType != -1 && item.tempType != -200 && item.tempType != -199) {
        } else {
            tempMarkerInfos.put(marker.getId(), item);
            mMarkers.add(marker);
        }
        return marker;
    }

    /**
     * Removes every tracked marker of a type other than 0 whose id is in idms, along with its
     * "0!type!id" label; the markers stay in mMarkers.
     */
    @Override
    public void removeMarkers(String[] idms) {
        //首先根据type 来判断需要删除类型  这个不需要数据库获取数据
        List<String> mList = new ArrayList<>();
        try {
            // Any exception, such as a non-numeric title, ends the whole pass silently.
            for (Marker marker : mMarkers) {
                int markId = Integer.parseInt(marker.getTitle());  //得到id
                int maeketType = getMarkerType(marker);//得到markerType
                // Local point markers (type 0) are never removed by this overload.
                if (maeketType == 0) {
                    continue;
                }
                // Empty ids are skipped; the first matching id removes the marker and stops the
                // inner loop.
                for (String idm : idms) {
                    if (TextUtils.isEmpty(idm) == false) {
                        if(idm.equals("" + markId)){
                            mList.add(getTextMarkerIdTxt(0, maeketType, markId));
                            marker.remove();
                            break;
                        }
                    }
                }
            }
            // Labels are matched by their full tag, collected while removing markers.
            for (Text textMarker : textMarkers) {
                if (mList.contains((String) textMarker.getObject())) {
                    textMarker.remove();
                }
            }
        } catch (Exception e) {

        }
        mList.clear();
    }


    /**
     * Removes every tracked marker except line points (type 1) whose numeric id is in the list,
     * along with its label.
     */
    @Override
    public void removeMarkers(List<Integer> lid) {
        //首先根据type 来判断需要删除类型  这个不需要数据库获取数据
        List<String> mList = new ArrayList<>();
        try {
            for (Marker marker : mMarkers) {
                int markId = Integer.parseInt(marker.getTitle());  //得到id
                int maeketType = getMarkerType(marker);//得到markerType
                // Line point markers are kept by this overload.
                if (maeketType == 1) {
                    continue;
                }
                // A match queues its "0!type!id" label for removal and takes the marker off the
                // map.
                if (lid.contains(markId)) {
                    mList.add(getTextMarkerIdTxt(0, maeketType, markId));
                    marker.remove();
                }
            }
            for (Text textMarker : textMarkers) {
                if (mList.contains((String) textMarker.getObject())) {
                    textMarker.remove();
                }
            }
        } catch (Exception e) {

        }
        mList.clear();
    }

    /**
     * Removes every tracked marker of one type except type 1, then every label whose middle tag
     * field equals that type.
     */
    @Override
    public void removeMarkers(int tempType) {
        try {
            for (Marker marker : mMarkers) {
                int maeketType = getMarkerType(marker);//得到markerType
                // Line point markers stay even when tempType is 1.
                if (maeketType == 1 || tempType != maeketType) {
                    continue;
                }
                marker.remove();
            }
            // The search text is the type between two "!": type 2 gives "!2!", which matches
            // "0!2!15".
            String textSearch = "!" + tempType + "!";
            for (Text textMarker : textMarkers) {
                String objectText = (String) textMarker.getObject();
                // A match at index 0 would be ignored, but every tag starts with a kind digit, so
                // the middle field never sits there.
                if (objectText.indexOf(textSearch) > 0) {
                    textMarker.remove();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Highlights every tracked marker whose item's search string contains the text, by adding a
     * temporary copy with style 100; centers on the first copy. Returns false for an empty text or
     * no match.
     */
    @Override
    public boolean searchMarker(String searchPopStr) {
        if (TextUtils.isEmpty(searchPopStr)) {
            return false;
        }
        List<MyOverlayItem> mList = new ArrayList<>();
        try {
            // Any exception while resolving items ends the search and keeps the matches found so
            // far.
            for (Marker marker : mMarkers) {
                MyOverlayItem myOverlayItem = getCurrentItem(marker);
                if (myOverlayItem != null) {
                    // The item is resolved from the databases or the temporary map exactly as a
                    // tap would.
                    if (myOverlayItem.getSearchStr().contains(searchPopStr)) {
                        MyOverlayItem myOverlayItemCopy = new MyOverlayItem();
                        myOverlayItemCopy.content = myOverlayItem.content;
                        myOverlayItemCopy.alt = myOverlayItem.alt;
                        myOverlayItemCopy.lon = myOverlayItem.lon;
                        myOverlayItemCopy.lat = myOverlayItem.lat;
                        myOverlayItemCopy.desc = myOverlayItem.desc;
                        myOverlayItemCopy.desc2 = myOverlayItem.desc2;
                        myOverlayItemCopy.desc3 = myOverlayItem.desc3;
                        myOverlayItemCopy.id = myOverlayItem.id;
                        myOverlayItemCopy.mid = myOverlayItem.mid;
                        myOverlayItemCopy.speed = myOverlayItem.speed;
                        myOverlayItemCopy.pType = myOverlayItem.pType;
                        myOverlayItemCopy.time = myOverlayItem.time;
                        myOverlayItemCopy.photoPath = myOverlayItem.photoPath;
                        // Copies are temporary (type -1) and keep the original type in tp, so they
                        // are tracked and can be told apart from the originals.
                        myOverlayItemCopy.tempType = -1;
                        myOverlayItemCopy.tp = myOverlayItem.tempType;
                        myOverlayItemCopy.markerStyle = 100;
                        myOverlayItemCopy.latLng = myOverlayItem.latLng;
                        mList.add(myOverlayItemCopy);
                    }
                }
            }
        } catch (Exception e) {

        }
        // Copies are added after the loop, so mMarkers is not changed while it is being walked.
        if (mList.size() > 0) {
            for (MyOverlayItem item : mList) {
                addMarker(item, true);
            }
            // addMarker has already written the drawn position into latLng, so the camera centers
            // on the first copy.
            setCenter(mList.get(0).latLng);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Places or moves the target marker and redraws the line and distance to it from the current
     * GPS point.
     */
    @Override
    public void setTargetMarker(MyOverlayItem targetItem) {
        // The first target is drawn through addMarker, which converts the item's raw lat and lon.
        if (mTargetMarker == null) {
            mTargetMarker = (Marker) addMarker(targetItem);
        } else {
            // Later targets are moved to the item's latLng, which must already be in map
            // coordinates.
            mTargetMarker.setPosition(new com.amap.api.maps.model.LatLng(targetItem.latLng.latitude, targetItem.latLng.longitude));
        }
        drawTargetLine();
    }

    /**
     * Draws a green line from the target marker to the current GPS point with the distance in km
     * at its midpoint; without a target or a GPS fix nothing happens.
     */
    @Override
    public void drawTargetLine() {
        if (mTargetMarker == null || getMainPoint() == null) {
            return;
        }
        LatLng mainPoint = getMainPoint();
        List<com.amap.api.maps.model.LatLng> latlngs = new ArrayList<>();
        // The endpoints are the target first and the converted GPS point second.
        latlngs.add(mTargetMarker.getPosition());
        latlngs.add(new com.amap.api.maps.model.LatLng(mainPoint.latitude, mainPoint.longitude));
        // The line and label are created once and afterwards only updated.
        if (mLineTarget == null) {
            PolylineOptions line = new PolylineOptions().width(4.0f)
                    .color(0xee4cb749);
            line.setPoints(latlngs);
            line.zIndex(99);
            mLineTarget = aMap.addPolyline(line);
        } else {
            mLineTarget.setPoints(latlngs);
        }
        com.amap.api.maps.model.LatLng centerLatLng = BMapUtil.getCenterPoint2(latlngs);
        // Location.distanceBetween writes the distance in metres to the first element.
        float[] results = new float[2];
        Location.distanceBetween(latlngs.get(0).latitude, latlngs.get(0).longitude,
                latlngs.get(1).latitude, latlngs.get(1).longitude, results);
        // Metres are divided by 1000 and rounded by StringTools.nround to two places, then " km"
        // is appended.
        String distancesString = StringTools.nround(results[0] / 1000.0, 2) + " km";
        // The label is created once and afterwards only updated with text and position.
        if (mTargetText == null) {
            TextOptions textOptions = new TextOptions()
                    .backgroundColor(0xaa33a200)
                    .fontSize(DensityUtil.sp2px(Utils.getContext(), 14))
                    .fontColor(0xeeffffff)
                    .text(distancesString)
                    .zIndex(99)
                    .position(centerLatLng);
            mTargetText = aMap.addText(textOptions);
        } else {
            mTargetText.setText(distancesString);
            mTargetText.setPosition(centerLatLng);
        }
    }

    /**
     * Removes the target marker, line and distance label and nulls them so the next
     * setTargetMarker draws fresh ones.
     */
    @Override
    public void removeTargetMarker() {
        if (null != mTargetMarker) {
            mTargetMarker.remove();
            mTargetMarker = null;
        }
        if (null != mLineTarget) {
            mLineTarget.remove();
            mLineTarget = null;
        }
        if (null != mTargetText) {
            mTargetText.remove();
            mTargetText = null;
        }
    }

    /**
     * Passes a traced point to the trace overlay and, while tracing, keeps it as the place for the
     * end dot.
     */
    @Override
    public void addLinePoint(final LatLng latLng, int id, int pointMarkerType) {
        // The point is passed on unchanged, as map coordinates.
        if (liOverlay != null) {
            liOverlay.addLinePoint(new com.amap.api.maps.model.LatLng(latLng.latitude, latLng.longitude), id, pointMarkerType);
        }
        // last only changes while a trace is recorded.
        if (traceing) {
            this.last = latLng;
        }
    }

    /**
     * Draws one line from overlay items whose latLng holds raw coordinates: polylines split at
     * "line_e", start and end dots, markers for "p" points, and the camera fit when isMulti is
     * true.
     */
    @Override
    public void setLinePoints(List<MyOverlayItem> latlngs, int mainId, boolean move, boolean isMulti, int pColor, int mode) {
        LogUtils.d("GodeMapFragment", "BaiduFragment setLinePoints");
        try {
            // A colour of 0 means the default line colour.
            int color = pColor == 0 ? 0xee3e84f7 : pColor;
            int countLine = 0;
            // mList: 当前线段的点, mPList: 全部的点
            List<com.amap.api.maps.model.LatLng> mList = new ArrayList<>();
            List<com.amap.api.maps.model.LatLng> mPList = new ArrayList<>();
            // Bounds collect every item when isMulti is true; countLine counts them.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            // Segment options with width 6 and zIndex 99; each closed segment gets a fresh copy.
            PolylineOptions line = new PolylineOptions();
            line.width(6);
            line.color(color);
            line.zIndex(99);
            List<Polyline> polylineOverly = new ArrayList<>();
            // Each item's latLng is converted before use.
            for (MyOverlayItem latlng : latlngs) {
                com.amap.api.maps.model.LatLng location = getLocalLatLng(latlng.latLng.latitude, latlng.latLng.longitude);
                // Only multi-line calls collect bounds.
                if (isMulti) {
                    builder.include(location);
                    countLine++;
                }
                // Items are sorted by ptype: line points extend the segment, "line_e" closes it,
                // "start" and "end" join it, and "p" adds a marker.
                switch (latlng.pType) {
                    case "line_s":
                    case "line":
                        mPList.add(location);
                        mList.add(location);
                        break;
                    case "line_e":
                        // 一段线结束, 画出这段线并开始新的一段
                        latlng.latLng = getLocalLatLng(latlng.latLng);
                        // The closing point is added to both the full list and the segment.
                        mPList.add(location);
                        mList.add(location);
                        // The dots mark the first and last of all points so far, not only those of
                        // this segment, and use width 3.
                        if (mPList.size() >= 2) {
                            displayStartPoint(mPList.get(0), 3, mainId);
                            displayEndPoint(mPList.get(mPList.size() - 1), 3, mainId);
                        }
                        // The segment becomes its own polyline tagged "0!mainId".
                        line.setPoints(mList);
                        Polyline segment = aMap.addPolyline(line);
                        polylineOverly.add(segment);
                        String segmentIdTag = generatedLineOrAreaIdTag(0, mainId);
                        polylineIds.put(segment.getId(), segmentIdTag);
                        // A fresh options object starts the next segment.
                        line = new PolylineOptions();
                        line.width(6);
                        line.color(color);
                        line.setPoints(mList);
                        line.zIndex(99);
                        // The segment list is emptied for the next segment.
                        mList.clear();
                        break;
                    default:
                        MyOverlayItem mop = null;
                        switch (latlng.pType) {
                            case "start":
                            case "end":
                                mPList.add(location);
                                mList.add(location);
                                break;
                            // A "p" item always gets a marker; it joins the line only when isDrawP
                            // was set in initMap or mode is 1.
                            case "p":
                                mop = new MyOverlayItem(latlng.latLng, "p");
                                mop.markerStyle = latlng.markerStyle;
                                if (mIsDrawP || mode == 1) {
                                    mPList.add(location);
                                    mList.add(location);
                                }
                                break;
                            default:
                                break;
                        }

                        // 画点Marker
                        if (mop != null) {
                            // The marker item copies the source item's fields and uses type 1, so
                            // its snippet starts with "1!".
                            mop.alt = latlng.alt;
                            mop.content = latlng.content;
                            mop.id = latlng.id;
                            mop.lat = latlng.lat;
                            mop.lon = latlng.lon;
                            mop.mid = latlng.mid;
                            mop.photoPath = latlng.photoPath;
                            mop.pType = latlng.pType;
                            mop.time = latlng.time;
                            mop.desc = latlng.desc;
                            mop.tempType = 1;
                            // Point names are always shown for these markers, whatever the label
                            // preference is.
                            addLineMarker(mop, location, 1, true);
                        }
                        break;
                }
            }
            // A missing map stops before the camera move and the final segment.
            if (aMap == null) {
                return;
            }
            if (isMulti) {
                // The camera moves only when more than two items were collected.
                if (countLine > 2) {
                    LatLngBounds bounds = builder.build();
                    // 移动到指定区域
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                            DensityUtil.dip2px(Utils.getContext(), 16)));
                }
            }
            // 画线
            if (mList.size() >= 2) {
                // The last segment gets dots of width 6 and its own polyline.
                displayStartPoint(mPList.get(0), 6, mainId);
                displayEndPoint(mPList.get(mPList.size() - 1), 6, mainId);
                line.setPoints(mList);
                Polyline polyline = aMap.addPolyline(line);
                polylineOverly.add(polyline);
                String idTag = generatedLineOrAreaIdTag(0, mainId);
                polylineIds.put(polyline.getId(), idTag);
            }

            // Reads the line record without using the result.
            LineDatabase.getInstance(getContext()).lineDao().selectById(mainId);
            // All segments are stored under mainId, replacing any earlier entry.
            polylineList.put(mainId, polylineOverly);


        } catch (Exception e) {
            // Any exception ends the drawing and is logged.
            Log.wtf("wgg", e);
        }
    }
    /**
     * Stores the given zoom level.
     */
    @Override
    public void hideLineMarkers(float maxZoomLevel) {
        this.hideLineMarkerMinZoom = maxZoomLevel;
    }

    /**
     * Removes the polylines of each listed line together with its point markers and labels, found
     * through the line's points in the line database.
     */
    @Override
    public void removeLines(List<Integer> lineIds) {
        LogUtils.d("GodeMapFragment", "removeLines");
        try {
            // An empty list returns at once.
            if (lineIds.isEmpty()) {
                return;
            }

            for (int id : lineIds) {
                // Ids with no stored polylines are logged and skipped.
                List<Polyline> iPolylineOverly = polylineList.remove(id);
                if (iPolylineOverly != null) {
                    for (Polyline polyline1 : iPolylineOverly) {
                        polyline1.remove();
                    }
                    //删除完线路需要根据id删除文字和起点
                    List<MyOverlayItem> mList = LineDatabase.getInstance(this.getContext()).getPointByMainId(id);
                    // The line's points are read from the local line database, even for lines
                    // drawn from team or cloud data.
                    for (MyOverlayItem gp : mList) {
                        // Only start, end and "p" points are matched; a marker is removed when its
                        // title equals the point id and its snippet starts with "1!".
                        if ("start".equals(gp.pType) || "end".equals(gp.pType) || "p".equals(gp.pType)) {
                            for (Marker marker : mMarkers) {
                                String markIdstr = marker.getTitle().toString();
                                String goodNotesType = marker.getSnippet();
                                // Start and end dot markers have snippet "-2!0" and are not
                                // matched here.
                                if (markIdstr.equals("" + gp.id) && goodNotesType.startsWith("1!")) {
                                    marker.remove();
                                }
                            }
                            // The point's label tag is "0!tempType!id".
                            String textIdTag = getTextMarkerIdTxt(0, gp.tempType, gp.id);
                            for (Text textMarker : textMarkers) {
                                String textMarkerId = (String) textMarker.getObject();
                                if (textMarkerId.equals(textIdTag)) {
                                    textMarker.remove();
                                }
                            }
                        }
                    }
                    // The line's own label tag is "1!0!lineId".
                    String textIdTag = getTextMarkerIdTxt(1, 0, id);
                    for (Text textMarker : textMarkers) {
                        String textMarkerId = (String) textMarker.getObject();
                        if (textMarkerId.equals(textIdTag)) {
                            textMarker.remove();
                        }
                    }
                } else {
                    LogUtils.e("GodeMapFragment", "removeLines  polylineOverlay  = null");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the flag.
     */
    @Override
    public void setScrollEnable(boolean scrollEnable) {
        this.isScroll = scrollEnable;
    }

    /**
     * Destroys the popup managers and empties every tracking list and id map; unlike clearDatas it
     * does not take overlays off the map.
     */
    @Override
    public void clean() {
        LogUtils.d("GodeMapFragment", "clean start");
        if (mPolylinePopManager != null) {
            mPolylinePopManager.onDestroy();
        }
        if (mPolygonPopManager != null) {
            mPolygonPopManager.onDestroy();
        }
        // Only the references are dropped here; the drawn overlays stay on the map.
        if (mMarkers != null) {
            mMarkers.clear();
        }
        if (textMarkers != null) {
            textMarkers.clear();
        }
        if (polygonList != null) {
            polygonList.clear();
        }
        if (polylineList != null) {
            polylineList.clear();
        }
        if (polygonIds != null) {
            polygonIds.clear();
        }
        if (polylineIds != null) {
            polylineIds.clear();
        }
        LogUtils.d("GodeMapFragment", "clean end");
    }

    /**
     * Passes AMap's screenshot bitmap to the callback from the two-argument listener method; the
     * one-argument variant does nothing.
     */
    @Override
    public void snapshot(final ISnapshotReadyCallback callback) {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
                // The status argument is not checked.
                callback.onSnapshotReady(bitmap);
            }
        });

    }

    /**
     * Stored listener is handed to each tool when it is created.
     */
    @Override
    public void setCloseListener(View.OnClickListener listener) {
        mCloseListener = listener;
    }

    /**
     * The first call creates the distance tool; later calls toggle it between shown and closed.
     */
    @Override
    public void openDistance() {
        // A new tool gets the stored close listener.
        if (distance == null) {
            distance = new MyDistance(this, aMap);
            distance.setCloseListener(mCloseListener);
        } else {
            // An existing tool is closed if shown, shown if closed.
            if (distance.isShow()) {
                distance.close();
            } else {
                distance.show();
            }
        }
    }

    @Override
    public void closeDistance() {
        if (distance != null) {
            distance.close();
        }
    }

    /**
     * The first call creates the site connection tool; later calls toggle it. While shown, tapped
     * markers are added to it.
     */
    @Override
    public void openConnection() {
        if (connection == null) {
            connection = new SiteConnection(aMap, getLifecycleActivity());
            connection.setCloseListener(mCloseListener);
        } else {
            if (connection.isShow()) {
                connection.close();
            } else {
                connection.show();
            }
        }

    }

    @Override
    public void closeConnection() {
        if (connection != null) {
            connection.close();
        }
    }

    /**
     * The first call creates the hand plan tool; later calls toggle it. While shown, map taps add
     * points to it.
     */
    @Override
    public void openHandPlan() {
        if (handPlan == null) {
            handPlan = new HandPlan(aMap, this);
            handPlan.setCloseListener(mCloseListener);
        } else {
            if (handPlan.isShow()) {
                handPlan.close();
            } else {
                handPlan.show();
            }
        }
    }

    /**
     * Waypoints only reach an existing hand plan; without one the call does nothing.
     */
    @Override
    public void openPlanLine(List<LatLng> latLngs) {
        if (handPlan != null) {
            handPlan.addPlanWaypoints(latLngs);
        }
    }

    @Override
    public void closeHandPlan() {
        if (handPlan != null) {
            handPlan.close();
        }
    }

    /**
     * Unlike the other tools, a second call closes the area tool and drops it, so the next call
     * creates a new one.
     */
    @Override
    public void openDistanceArea() {
        // A new tool gets the stored close listener.
        if (areaMyDistance == null) {
            areaMyDistance = new AreaMyDistance(this, aMap);
            areaMyDistance.setCloseListener(mCloseListener);
        } else {
            // The tool is closed and then discarded.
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

    /**
     * True while an area tool exists; it does not check whether the tool is shown.
     */
    @Override
    public boolean distanceAreaIsShow(){
        return areaMyDistance != null;
    }

    /**
     * Builds share text from the distance tool and the area views of the activity; only the
     * distance part is returned when the activity lacks those views.
     */
    @Override
    public String getDistanceShareString() {
        StringBuffer sb = new StringBuffer();
        // The distance part is the tool's total length followed by "km".
        if (distance != null) {
            sb.append(StringUtils.getString(R.string.share_trace_distance));
            sb.append(distance.getTotalLen()).append("km");
        }
        // The views are looked up on the activity at call time.
        TextView txtLens = (TextView) getLifecycleActivity().findViewById(R.id.txtLens);
        TextView txtArea = (TextView) getLifecycleActivity().findViewById(R.id.txtArea);
        // Without both views only the distance part is returned.
        if (txtArea == null || txtLens == null) {
            return sb.toString();
        }
        // Area and perimeter are copied from the views' current text.
        sb.append(StringUtils.getString(R.string.area));
        sb.append(":");
        sb.append(txtArea.getText().toString());
        sb.append(StringUtils.getString(R.string.perimeter));
        sb.append(":");
        sb.append(txtLens.getText().toString());

        // With an area tool, its perimeter and area views are appended as well.
        if (areaMyDistance != null) {
            TextView txtDistanceMi = (TextView) getLifecycleActivity().findViewById(R.id.txtDistanceMi);
            TextView txtDistanceArea = (TextView) getLifecycleActivity().findViewById(R.id.txtDistanceArea);
            sb.append(StringUtils.getString(R.string.trace_perimeter));
            sb.append(":");
            sb.append(txtDistanceMi.getText().toString());
            sb.append(",");
            sb.append(StringUtils.getString(R.string.area));
            sb.append(":");
            sb.append(txtDistanceArea.getText().toString());
        }
        return sb.toString();
    }
    /**
     * Shows or hides every label in textMarkers; exceptions end the loop silently.
     */
    @Override
    public void showMarkersName(boolean showName) {
        try {
            for (Text textMarker : textMarkers) {
                textMarker.setVisible(showName);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds a visible label for the item at the given map position.
     */
    @Override
    public void addNameTextOverlay(String text, LatLng p, MyOverlayItem mopId) {
        addTextOverlay(text, p, mopId);
    }

    /**
     * Labels added this way are always visible.
     */
    private void addTextOverlay(String text, LatLng p, MyOverlayItem mopId) {
        addTextOverlay(text, p, true, mopId);
    }


    /**
     * The isLine argument is passed as the label's visibility.
     */
    private void addTextOverlay(String text, LatLng p, boolean isLine, MyOverlayItem mopId) {
        // The tag "0!tempType!id" lets removeMarkers find the label later.
        String idTxt = getTextMarkerIdTxt(0, mopId.tempType, mopId.id);
        addTextMarker(text, new com.amap.api.maps.model.LatLng(p.latitude, p.longitude), isLine, idTxt);
    }

	/**
	 * Takes every label off the map and empties textMarkers; exceptions end the work silently.
	 */
	@Override
	public void removeAllTextOverlay()
	{
		try
		{
			if (textMarkers != null)
			{
				for (Text textMarker : textMarkers)
				{
					textMarker.remove();
				}
				textMarkers.clear();
			}

		} catch (Exception e)
		{

		}
	}

	/**
	 * Shows a temporary site at a map point: a selected marker, the bottom info panel with
	 * coordinates, bearing, distance and a reverse-geocoded address, then centers the camera on
	 * it.
	 */
	@Override
	public void addMapTempSite(LatLng p, View layoutInfo, final int tempType)
	{
		// The previous selection gets back its stored style.
		if(mCurItem != null)
		{
			int markerStyle = getMarkerStyleToMarker(mCurItem);
			mCurItem.setIcon(getMarkerIcon(markerStyle));
		}


		// Without a panel argument the activity's bottom panel is used; if none exists, nothing is
		// added.
		if (layoutInfo==null)
		{
			layoutInfo = getLifecycleActivity().findViewById(R.id.rlayoutButtom);
		}
		if (layoutInfo == null)
		{
			return;
		}
		// The map point is converted back to raw coordinates, which the item stores and the panel
		// shows.
		final LatLng g=getLocalLatLngReverse(p);
		String strInfo=g.latitude+","+g.longitude;
		// The item is temporary: id -1, style 5 and the given type.
		final MyOverlayItem ii=new MyOverlayItem(p,"p");
		ii.markerStyle=5;
		ii.id=-1;
		ii.lat=g.latitude;
		ii.lon=g.longitude;
		ii.alt=0;
		ii.tempType = tempType;

		// addMarker with conversion turns the raw coordinates back into map coordinates, and as a
		// temporary item the marker is tracked in mMarkers.
		mCurItem=addMarker(ii, true);
		// The item is kept under the marker id so getCurrentItem can return it.
		tempMarkerInfos.put(mCurItem.getId(), ii);
		// Panel views are looked up on the panel; the ones that only apply to saved points are
		// hidden when present.
		final TextView tvDegree = (TextView) layoutInfo.findViewById(R.id.tv_degree);
		final TextView popTitle=(TextView) layoutInfo.findViewById(R.id.popTitle);
		final TextView popLocation=(TextView) layoutInfo.findViewById(R.id.popLocation);
		final TextView popLen=(TextView) layoutInfo.findViewById(R.id.popLen);
		ImageView imgPhoto=(ImageView) layoutInfo.findViewById(R.id.imgPhoto);
		Button btnAddPoint=(Button) layoutInfo.findViewById(R.id.btnPopAddOrView);
		btnAddPoint.setText(R.string.add_txt);
		TextView tvPointType = (TextView) layoutInfo.findViewById(R.id.tv_point_type);
		if (tvPointType != null) tvPointType.setVisibility(View.GONE);
		TextView tvModify = (TextView) layoutInfo.findViewById(R.id.tv_modify);
		if (tvModify != null) tvModify.setVisibility(View.GONE);
		Button btnMove = (Button) layoutInfo.findViewById(R.id.btnMove);
		if(btnMove != null) btnMove.setVisibility(View.GONE);
		ImageView ivEditDesc = (ImageView) layoutInfo.findViewById(R.id.iv_edit_desc);
		if(ivEditDesc != null) ivEditDesc.setVisibility(View.GONE);
		TextView tvEdit = (TextView) layoutInfo.findViewById(R.id.tv_pop_edit);
		if(tvEdit != null) tvEdit.setVisibility(View.GONE);

		// The title starts as the generic text and is replaced when the address lookup succeeds.
		popTitle.setText(R.string.current_site);
		popLocation.setText(String.format("%s,%s",GPSFormatUtil.formatGPS(ii.lat),GPSFormatUtil.formatGPS(ii.lon)));
		// The bearing line is only shown when the GPS service has a location.
		Location location = GpsService.location;
		if(location != null) {
			// BMapUtil.getDegree takes the GPS position and the site's raw coordinates.
			double distance = BMapUtil.getDegree(location.getLatitude(), location.getLongitude(), ii.lat, ii.lon);
			tvDegree.setVisibility(View.VISIBLE);
			tvDegree.setText(String.format(StringUtils.getString(R.string.marker_degree), distance));
		}
		if (imgPhoto != null) {
			imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
		}

		//Look up the address of the point
		try{
			// The reverse lookup runs asynchronously; failures while starting it are ignored.
			GeocodeSearch geocoderSearch = new GeocodeSearch(getContext());
			geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener(){
				@Override
				public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
					// Result code 1000 is AMap's success code; the address then becomes the title.
					if (rCode == 1000) {
						RegeocodeAddress address = result.getRegeocodeAddress();
						if (address != null) {
							popTitle.setText(address.getFormatAddress());
							// The item takes the address as its content only while the selection
							// is still a temporary site.
							if(mCurItem != null && mCurItem.getTitle().equals("-1")){
								ii.content = address.getFormatAddress();
							}
						}
					}
				}
				@Override
				public void onGeocodeSearched(GeocodeResult result, int rCode) {
				}
			});
			// The query uses the raw coordinates with a 100 m radius and the "gps" coordinate
			// type.
			RegeocodeQuery query=new RegeocodeQuery(new LatLonPoint(g.latitude,g.longitude), 100,"gps");
			geocoderSearch.getFromLocationAsyn(query);
		}catch(Exception e){
		}
		// The distance line needs a location from AMap's location layer.
		if(locData!=null){
			if(mCurItem!=null){
				// The distance from the layer's location to the marker is in metres and shown in
				// km rounded to two places.
				float[] results = new float[1];
				Location.distanceBetween(locData.getLatitude(), locData.getLongitude(),
						mCurItem.getPosition().latitude, mCurItem.getPosition().longitude, results);
				double len=StringTools.nround(1.0f * results[0]/1000f, 2);
				popLen.setText(String.format(StringUtils.getString(R.string.distance_fill),String.valueOf(len)));
			}
		}
		// The target button is labelled add or delete depending on the item id.
		Button btnPopSetTarget = (Button) layoutInfo.findViewById(R.id.btnPopSetTarget);
		if(btnPopSetTarget != null) {
			if(ii.id == -3){
				btnPopSetTarget.setText(R.string.delete_target);
				btnPopSetTarget.setTextColor(Color.RED);
			}else {
				btnPopSetTarget.setText(R.string.add_target);
				btnPopSetTarget.setTextColor(Color.BLACK);
			}
		}
		// The panel is shown and the map buttons are lifted 150 dp above it.
		layoutInfo.setVisibility(View.VISIBLE);
		setLayBtnsPadding(DensityUtil.dip2px(getLifecycleActivity(),150));
		//Move the target point to the screen center
		setCenter(p);
	}

	/**
	 * Offers three ways to navigate to the selected marker; without a selection only a toast is
	 * shown.
	 */
	@Override
	public void startNavi()
	{
		if (mCurItem == null)
		{
			ToastUtils.showToastLong(R.string.please_select_nav_target);
			return;
		}

		// The target is the selected marker's position in map coordinates.
		final LatLng pt1 = new LatLng(mCurItem.getPosition().latitude,mCurItem.getPosition().longitude);
		AlertDialog.Builder builder=new AlertDialog.Builder(getLifecycleActivity());
		builder.setTitle(StringUtils.getString(R.string.select_nav_type));
		// The first two entries hand the target to the Baidu and Gaode apps; the third uses this
		// app's NavigationManager.
		String[] strp = new String[] { StringUtils.getString(R.string.nav_baidu),
				StringUtils.getString(R.string.nav_gaode), "\u7ad9\u5185\u5bfc\u822a" };
		builder.setItems(strp, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if (which == 0)
				{
					// For Baidu the map point is converted from GCJ-02 to WGS-84 and then to Baidu
					// coordinates.
					LatLng new_p=BMapUtil.convertToBaidu(BMapUtil.convertGcj02ToWgs84(pt1));
					BMapUtil.startNavi(new_p,getLifecycleActivity());
				}else if(which == 1) {
					// Gaode takes the map point unchanged.
					BMapUtil.startNaviGaode(pt1,getLifecycleActivity());
				}else
				{
					// The in-app route runs from the current GPS location to the target converted
					// back to raw coordinates.
					com.amap.api.maps.model.LatLng position=mCurItem.getPosition();
					LatLng p = getLocalLatLngReverse(new LatLng(position.latitude,position.longitude));
					Location loction= GpsService.location;
					// Without a GPS location the in-app route is not started.
					if(loction==null){
						return;
					}
					List<LatLng> latlngList=new ArrayList<LatLng>();
					latlngList.add(new LatLng(loction.getLatitude(),loction.getLongitude()));
					latlngList.add(p);
					NavigationManager navigationManager=new NavigationManager(GaodeMapFragment.this);
					navigationManager.setNavigationStatusListener(new NavigationManager.NavigationStatusListener() {
						@Override
						public void startNavi() {

						}

						@Override
						public void arrive() {

						}
					});
					// The route list holds the start first and the target second.
					navigationManager.showNavigation(latlngList, 0);
				}
			}
		});
		builder.setNegativeButton(StringUtils.getString(R.string.cancel), null);
		builder.create().show();
	}

	/**
	 * Resolves the selected marker to its item like the private getCurrentItem, except that line
	 * markers with id 0 or below come from the temporary map.
	 */
	@Override
	public MyOverlayItem getCurrentItem()
	{
		// No selection returns null.
		if (mCurItem==null) return null;
		// A non-numeric title throws NumberFormatException.
		int id = Integer.parseInt(mCurItem.getTitle());
		String[] infos = mCurItem.getSnippet().split("!");
		int markertype = Integer.parseInt(infos[0]);
		MyOverlayItem item = null;

		// marker types: 0 point, 1 line, 6 area, 2 team, 4 cloud
		if (markertype == 0) {
			// Local points with positive ids come from the point database; others are temporary.
			if (id > 0) {
				item = PointDatabase.getInstance(Utils.getContext()).queryMyOverlayItemById(id);
			} else {
				item = tempMarkerInfos.get(mCurItem.getId());
			}
		}else if (1 == markertype) {
			// Line points with positive ids come from the line database; others are temporary.
			if (id > 0) {
				item = LineDatabase.getInstance(getContext()).getLinePointById(id);
			} else {
				item = tempMarkerInfos.get(mCurItem.getId());
			}
		}else if (6 == markertype) {
			item = AreaDatabase.getInstance(getContext()).getCenterPointByMainId(id);
		}else if (2 == markertype) {
			item = TeamDatabase.getInstance(getContext()).queryMyOverlayItemById(id);
		} else if (4 == markertype) {
			item = CloudDatabase.getInstance(getContext()).queryMyOverlayItemById(id);
		} else {
			item = tempMarkerInfos.get(mCurItem.getId());
		}

		// The returned item takes the marker's current position.
		if (item!=null) {
			item.latLng = new LatLng(mCurItem.getPosition().latitude,mCurItem.getPosition().longitude);
		}
		return item;
	}

	/**
	 * Rewrites the selected marker's icon, title and snippet from the item, for example after a
	 * temporary site was saved, and tracks it in mMarkers once.
	 */
	@Override
	public void updateCurrent(MyOverlayItem item)
	{
		// Without a selection nothing happens.
		if(mCurItem != null) {
			mCurItem.setIcon(getMarkerIcon(item.markerStyle));
			mCurItem.setTitle(String.valueOf(item.id));
			String content = item.tempType + "!" + item.markerStyle;
			mCurItem.setSnippet(content);
			// The marker is only added if not already tracked.
			if (!mMarkers.contains(mCurItem)) {
				mMarkers.add(mCurItem);
			}
		}
	}

	/**
	 * Takes the selected marker off the map; mCurItem keeps its reference.
	 */
	@Override
	public void removeCurrent()
	{
		if (mCurItem!=null) mCurItem.remove();
	}

	/**
	 * Moves the selected marker to a map point and writes the point into the item getCurrentItem
	 * returns.
	 */
	@Override
	public void setCurrentPosition(LatLng pt)
	{
		if (mCurItem!=null) {
			// The point is used as map coordinates without conversion.
			LatLng p = pt;
			mCurItem.setPosition(new com.amap.api.maps.model.LatLng(p.latitude,p.longitude));
			MyOverlayItem item=getCurrentItem();
			if (item!=null) {
				item.latLng=pt;
			}
		}
	}
	/**
	 * Moves the camera to a map point; a positive zoom also sets the level, and a null point does
	 * nothing.
	 */
	@Override
	public void setCenter(LatLng gpPosition, float zoom) {
		if (gpPosition==null) {
			return;
		}
		// A zoom of 0 or less keeps the current level.
		if (zoom > 0) {
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(gpPosition.latitude,
					gpPosition.longitude), zoom));
		} else {
			// Only the target changes here.
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(gpPosition.latitude,
					gpPosition.longitude)));
		}
	}

	/**
	 * Current camera zoom level.
	 */
	@Override
	public float getZoom() {
		return aMap.getCameraPosition().zoom;
	}

	/**
	 * The GPS service's current fix converted to map coordinates, or null without a fix.
	 */
	@Override
	public LatLng getMainPoint()
	{
		// Without a fix every caller, such as drawTargetLine and setTraceing, gets null.
		if(GpsService.location==null){
			return null;
		}
		return getLocalLatLng(new LatLng(GpsService.location.getLatitude(),GpsService.location.getLongitude()));
	}

	/**
	 * Always false for this map.
	 */
	@Override
	public boolean isTransform(LatLng pt) {
		return false;
	}

	@Override
	public void setActivityType(int activityType)
	{

	}

	@Override
	public void setOnUIControls(UIControlInterface controls)
	{

	}

	@Override
	public void setPolygonClick(OnPolygonClickInterface polygonClick)
	{

	}

	@Override
	public void setShowSiteSelectInMapSelectActivity(boolean show)
	{

	}
	/**
	 * While true, camera moves drag the selected marker and long presses are ignored.
	 */
	@Override
	public void setIsMoveMarker(boolean isMoveMarker)
	{
		this.isMoveMarker=isMoveMarker;
	}

	@Override
	public boolean getIsMoveMarker()
	{
		return this.isMoveMarker;
	}

	/**
	 * Switches straight to following (4) or plain location (5) and applies it, bypassing the
	 * button cycle.
	 */
	@Override
	public void setLocationModeIsFollowing(boolean follow){
		if(follow) {
			mCurrentMode = 4;
		}else{
			mCurrentMode = 5;
		}
		setLocationState();
	}

	@Override
	public void showTeam()
	{

	}

	/**
	 * 0 when the trace overlay does not exist yet.
	 */
	@Override
	public int getLineCount()
	{
		if (liOverlay!=null) {
			return liOverlay.getLineCount();
		}else{
			return 0;
		}
	}

	@Override
	public void updateLine(List<Long> ids, boolean autoZoom) {

	}

	/**
	 * Resets the trace overlay; with delLine the trace dot list is emptied as well.
	 */
	@Override
	public void resetLine(boolean delLine) {
        if(liOverlay != null) {
            liOverlay.reset(delLine);
        }
		// Only the list is emptied; the dot markers are not removed here.
		if(delLine){
			circleList.clear();
		}
	}

	/**
	 * Reads the new map type from the P_MAP_TYPE extra and switches tiles: normal for GaodeMap,
	 * satellite for every other type.
	 */
	@Override
	public void changeMapType(Intent intent) {
		// valueOf throws for a name that is not a MapType constant.
		IMapActivity.MapType mapType=MapType.valueOf(intent.getStringExtra("P_MAP_TYPE"));
		if (mapType==MapType.GaodeMap)
		{
			aMap.setMapType(AMap.MAP_TYPE_NORMAL);
		}else{
			aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
		}
		// Stored so updateCompassInfoView and the map switcher see the new type.
		mMapType=mapType;
	}

	/**
	 * Camera center converted back to raw coordinates; (0, 0) when the map does not exist.
	 */
	@Override
	public LatLng getMapCenter() {
		if(aMap == null) {
			return new LatLng(0, 0);
		}
		CameraPosition cameraPosition = aMap.getCameraPosition();
		// The reverse conversion makes the result comparable with stored coordinates.
		return getLocalLatLngReverse(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude));
	}

	/**
	 * Camera center in map coordinates, without conversion; (0, 0) when the map does not exist.
	 */
	public com.amap.api.maps.model.LatLng getMapCenter2() {
		if(aMap == null) {
			return new com.amap.api.maps.model.LatLng(0, 0);
		}
		return aMap.getCameraPosition().target;
	}

	/**
	 * Lifts the map buttons above a bottom panel.
	 */
	@Override
	public void setLayBtnsPadding(int bottom) {
		layBtns.setPadding(0,0,0,bottom);
	}

	/**
	 * Selects the previous (direction 0) or next tracked marker, wrapping around, through the
	 * marker click handler; index -1 means no current marker and does nothing.
	 */
	@Override
	public void navigateSite(int direction, int index) {
		LogUtils.d("GodeMapFragment", "index=" + index);
		if(index == -1) {
			return;
		}
		// Backward from 0 wraps to the last: with four markers, index 0 gives 3.
		if(direction == 0) {
			index = index > 0 ? index - 1 : mMarkers.size() -1;
		}else {
			// Forward past the end wraps to 0: with four markers, index 3 gives 0.
			index = index + 1;
			if (index > mMarkers.size()-1) {
				index = 0;
			}
		}
		// Reuses the click handler, so selection, camera move and callbacks match a real tap.
		onMarkerClickListener.onMarkerClick(mMarkers.get(index));
	}

	@Override
	public void showButtons(int visible) {
		layBtns.setVisibility(visible);
	}

	@Override
	public Object getMapView() {
		return mapView;
	}

	/**
	 * Returns false for the two Gaode types, which this fragment shows itself, and true for every
	 * other type.
	 */
	@Override
	public boolean isChangeFragment(IMapActivity.MapType mapType) {
		boolean b = true;
		switch (mapType) {
			case GaodeMap:
			case GaodeSatellite:
				b = false;
				break;
			default:
				break;
		}
		return b;
	}

	@Override
	public void invalidate() {

	}

	/**
	 * Each project icon getter builds its descriptor on first use and reuses it; they are
	 * synchronized because the loaders call getMarkerIcon from background threads, so each
	 * descriptor is created once.
	 */
	private synchronized BitmapDescriptor getWorkOrderCompletedIcon() {
		if(mWorkOrderCompletedBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.x_ic_work_order_completed);
			mWorkOrderCompletedBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mWorkOrderCompletedBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getWorkOrderIncompleteIcon() {
		if(mWorkOrderIncompleteBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.x_ic_work_order_incomplete);
			mWorkOrderIncompleteBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mWorkOrderIncompleteBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getInspectionCompletedIcon() {
		if(mInspectionCompletedBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_inspection_point_completed);
			mInspectionCompletedBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mInspectionCompletedBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getInspectionIncompleteIcon() {
		if(mInspectionIncompleteBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_inspection_point_incomplete);
			mInspectionIncompleteBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mInspectionIncompleteBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getHighwayPileIcon() {
		if(mHighwayPileBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_site_highway_bai);
			mHighwayPileBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mHighwayPileBitmapDescriptor;
	}
	private synchronized BitmapDescriptor getHighwayKmPileIcon() {
		if(mHighwayKmPileBitmapDescriptor == null) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_site_highway_qian);
			mHighwayKmPileBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(drawable));
		}
		return mHighwayKmPileBitmapDescriptor;
	}

	/**
	 * 获取正规化的角度
	 *
	 * @param degrees
	 *            角度
	 * @return 正规化的角度
	 */
	private float normalizeDegree(float degrees) {
		// Adding 720 before the remainder maps inputs from -720 upward into 0 to under 360: -30
		// gives 330 and 400 gives 40.
		return (degrees + 720) % 360;
	}
}
