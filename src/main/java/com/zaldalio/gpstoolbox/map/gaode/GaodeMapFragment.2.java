package com.zaldalio.gpstoolbox.map.gaode;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.CompassOrientationProvider;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.SpatialRelationUtil;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import java.util.Iterator;
import java.util.Map;

import org.osmdroid.views.overlay.compass.IOrientationConsumer;
import org.osmdroid.views.overlay.compass.IOrientationProvider;

public class GaodeMapFragment extends BaseFragment implements IMapActivity {

    private LineItemizedOverlay liOverlay;

    private View rootView;
    private LinearLayout layBtns;

    private MapView mapView;
    private TextView btnMapType, btnLoc;
    private ImageButton btnZoomin, btnZoomout;

    public Map<Integer, Polygon> polygonList;

    private Map<String, String> polygonIds, polylineIds;

    private AMap aMap;
    private boolean isMoveMarker, isLineClick;
    // 初始化中心点
    private LatLng mInitCenter;
    private int mInitZoom;
    private boolean isFirstLoc = false;

    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;
    private AMapLocationListener locationListener;
    private View mLayoutMapCompass;
    private View mScreenCenterPointView;
    private TextView tvAngleInfo, tvMyLocation, tvMyLocationInfo, tvAccuracyInfo;
    private ImageView ivCompass;
    private MyLocationStyle myLocationStyle;
    private TextView tvGaodeNumber;

    private CompassOrientationProvider orientationProvider;

    private MapType mMapType;

    private Location locData;
    private Marker mCurItem;
    private AMap.OnMarkerClickListener onMarkerClickListener;
    private int mCurrentMode;
    float mOrientation;

    private PolylinePopManager mPolylinePopManager;
    private PolygonPopManager mPolygonPopManager;

    private MyDistance distance;

    private AreaMyDistance areaMyDistance;

    private HandPlan handPlan;

    private AreaItemizedOverlay areaOverlay;

    private OnClickInterface onMapLongClick;
    private OnClickInterface onMapLoaded;
    private View.OnClickListener mapOnClick;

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
        // MapView must receive the saved state before getMap is used. onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the rest of the fragment lifecycle to
        // it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Any type other than GaodeMap, including an unset mMapType, gets satellite tiles and the
        // second caption number.
        if (mMapType == MapType.GaodeMap) {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            tvGaodeNumber.setText(StringUtils.getString(R.string.gaode_power, "GS(2021)5875号"));
        } else {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            tvGaodeNumber.setText(StringUtils.getString(R.string.gaode_power, "GS(2021)1328号"));
        }
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                mListener = listener;
                // The client is created only once per activation. deactivate nulls it, so a later
                // activate builds a fresh client.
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
                mListener = null;
                if (mlocationClient != null) {
                    // Location is stopped before the client is destroyed. The reference is cleared
                    // even if it was already null.
                    mlocationClient.stopLocation();
                    mlocationClient.onDestroy();
                }
                mlocationClient = null;
            }
        });
        aMap.setMyLocationEnabled(true);

        myLocationStyle = new MyLocationStyle();
        // The move-direction icon shows no accuracy circle, because fill and stroke are
        // transparent. The normal icon draws the circle in gaode_location_color.
        if (PreferencesActivity.getBoolean(getContext(), "P_SHOW_MOVE_DIRECTION", false)) {
            myLocationStyle.myLocationIcon(getLocationIcon2());
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);
            myLocationStyle.strokeColor(Color.TRANSPARENT);
        } else {
            myLocationStyle.myLocationIcon(getLocationIcon());

            myLocationStyle.radiusFillColor(ColorUtils.getColor(R.color.gaode_location_color));

            myLocationStyle.strokeColor(ColorUtils.getColor(R.color.gaode_location_color));
        }

        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);

        // The SDK's own location and zoom buttons are turned off because btnLoc, btnZoomin and
        // btnZoomout take their place.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // 定位按钮
        btnLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLocationState();
                // 设置地图定位状态
                setLocationState();
            }
        });
        // 切换地图类型
        btnMapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).getInt("P_MAP_SCALEOPTION", 0);
                SwitchMapActivity.start(getLifecycleActivity(), index, mMapType.name(), true, UserManager.getInstance(getContext()).getVipLevel(), 104);
            }
        });
        // 放大
        btnZoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // moveCamera applies without animation, so the camera position read next already
                // holds the new zoom that is saved to P_ZOOM_LEVEL.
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

        aMap.addOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (onMapLoaded != null) {
                    // The loaded callback receives a null item and -1, matching the
                    // OnClickInterface signature.
                    onMapLoaded.onClick(null, -1);
                }
            }
        });

        aMap.addOnMapLongClickListener(new AMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(com.amap.api.maps.model.LatLng latLng) {
                LogUtils.d("GodeMapFragment", "onMapLongClick");
                // A long press is ignored while a marker is being moved. Without a long-click
                // handler, it drops a temporary site at the pressed point.
                if (isMoveMarker) {
                    return;
                }

                if (onMapLongClick != null) {
                    MyOverlayItem overlayItem = new MyOverlayItem();
                    overlayItem.latLng = new LatLng(latLng.latitude, latLng.longitude);
                    onMapLongClick.onClick(overlayItem, -1);
                } else {
                    addMapTempSite(new LatLng(latLng.latitude, latLng.longitude), null, 0);
                }
            }
        });

        aMap.setOnPolylineClickListener(new AMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                LogUtils.d("GodeMapFragment", "onPolylineClick mPolylinePopManager = " + mPolylinePopManager + " polyline = " + polyline);
                // Opening a polyline popup first closes any polygon popup, so at most one popup is
                // shown.
                hidePolygonPopView();

                if (mPolylinePopManager == null) {
                    mPolylinePopManager = new PolylinePopManager(GaodeMapFragment.this, aMap);
                }
                if (mPolylinePopManager != null) {
                    String polylineId = polyline.getId();
                    String ids = polylineIds.get(polylineId);
                    // The stored value is "taskId!areaId": part 0 is parsed as the task id and
                    // part 1 as the area id. A value without a "!" or with non-numeric parts
                    // throws here, and this listener does not catch it.
                    String[] idss = ids.split("!");
                    int areaId = Integer.parseInt(idss[1]);
                    int taskId = Integer.parseInt(idss[0]);
                    // This flag makes the next onMapClick reset it and return at once, so the tap
                    // that opened the polyline popup does not also reach the polygon test or the
                    // drawing tools.
                    isLineClick = true;
                    mPolylinePopManager.show(polyline, areaId, taskId);
                }
            }
        });
        aMap.setOnMarkerClickListener(onMarkerClickListener);
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.amap.api.maps.model.LatLng latLng) {
                LogUtils.d("GodeMapFragment", "onMapClick");
                // Click handling runs in priority order, and the first step that acts ends it: the
                // polyline flag, then closing a polyline popup, then opening a polygon popup, then
                // closing a polygon popup, and only then the tools and the temporary marker.
                if (isLineClick) {
                    isLineClick = false;
                    return;
                }
                if (hidePolylinePopView()) {
                    return;
                }

                try {
                    // Polygons are tested in map iteration order and only the first one containing
                    // the point gets a popup. Any exception in this loop is printed and the click
                    // falls through to the later steps.
                    Iterator<Map.Entry<Integer,Polygon>> it = polygonList.entrySet().iterator();
                    while(it.hasNext()){
                        Map.Entry<Integer,Polygon> entry = it.next();
                        Polygon polygon = entry.getValue();
                        String polygonId = polygon.getId();
                        boolean isPolygonContains = SpatialRelationUtil.isPolygonContainsPoint2(polygon.getPoints(), latLng);
                        LogUtils.d("GodeMapFragment", "onMapClick point " + latLng + " isPolygonContains = " + isPolygonContains + " polygonId = " + polygonId);
                        if (isPolygonContains) {
                            if (mPolygonPopManager == null) {
                                mPolygonPopManager = new PolygonPopManager(GaodeMapFragment.this, aMap);
                            }
                            if (mPolygonPopManager != null) {
                                // polygonIds uses the same "taskId!areaId" format as polylineIds,
                                // keyed by the map's polygon id.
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
                if (hidePolygonPopView()) {
                    return;
                }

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
                // A marker titled "-1" is removed by any plain map click. Any other current marker
                // only has its icon refreshed.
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

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // 定位回调监听
                locData = location;

            }
        });

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            float sx,sy;
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // The drag check runs only while mCurrentMode is not 5. A drag of more than 50 px
                // on either axis, measured from ACTION_DOWN to ACTION_UP, switches to mode 5 and
                // reapplies the location state. For example, a 40 px by 30 px move is treated as a
                // tap.
                if (mCurrentMode != 5) {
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
                // Every map touch is also passed to the hosting activity, whatever the mode.
                getLifecycleActivity().onTouchEvent(motionEvent);
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // While a marker is being moved, it follows the camera target, so the user places
                // it by panning the map.
                if (isMoveMarker && mCurItem != null) {
                    mCurItem.setPosition(cameraPosition.target);
                }
                // Only in mode 3 does the compass follow the map bearing, rotated the other way.
                // For example, a bearing of 30 gives a rotation of 330.
                if (mCurrentMode == 3) {
                    float ori = 360 - cameraPosition.bearing;
                    ivCompass.setRotation(ori);
                    mOrientation = ori;
                }
            }
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {// 地图操作结束
                // The zoom is saved after every camera change, not only after the zoom buttons.
                CameraPosition mCameraPosition = aMap.getCameraPosition();
                PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putFloat("P_ZOOM_LEVEL", mCameraPosition.zoom).apply();

            }
        });

        // 设置初始中心点
        com.amap.api.maps.model.LatLng mainLatLng = null;

        // The first center found wins: an explicit mInitCenter, then the main point if its
        // latitude is non-zero, then the last GPS fix passed through getLocalLatLng. isFirstLoc is
        // set only when one of these exists.
        LatLng mainPoint = getMainPoint();
        if (mInitCenter != null) {
            mainLatLng = new com.amap.api.maps.model.LatLng(mInitCenter.latitude, mInitCenter.longitude);
            isFirstLoc = true;
        } else if (mainPoint != null && mainPoint.latitude != 0) {
            isFirstLoc = true;
            mainLatLng = new com.amap.api.maps.model.LatLng(mainPoint.latitude, mainPoint.longitude);
        } else {
            LatLng lastKnownLocation = GpsService.getLastKnownLocation();
            if (lastKnownLocation != null) {
                LatLng localLatLng = getLocalLatLng(lastKnownLocation);
                mainLatLng = new com.amap.api.maps.model.LatLng(localLatLng.latitude, localLatLng.longitude);
                isFirstLoc = true;
            }
        }

        if (mainLatLng != null) {
            // An mInitZoom of 0 means unset and falls back to zoom 14. With no center, only the
            // zoom is applied.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mainLatLng, mInitZoom!=0 ? mInitZoom : 14.0f));
        } else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(mInitZoom!=0 ? mInitZoom : 14.0f));
        }

        // Orientation events reach OrientationListener, which filters them by preference, tracing
        // state, mode and time.
        orientationProvider = new CompassOrientationProvider(getContext());
        orientationProvider.startOrientationProvider(new OrientationListener());

        liOverlay = new LineItemizedOverlay(getLifecycleActivity(), aMap);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    private BitmapDescriptor getLocationIcon() {
        // The icon is a square of 20 dp converted to pixels, and setBounds below gives the
        // drawable that size before it is turned into a bitmap.
        int size = DensityUtil.dip2px(getContext(), 20);
        Drawable locationDrawable = ResourcesCompat.getDrawable(Utils.getResources(), R.drawable.icon_map_locate_mode_normal_nospeed_2, null);
        locationDrawable.setBounds(0, 0, size, size);
        return BitmapDescriptorFactory.fromBitmap(MainFrmtActivity.drawableToBitmap(locationDrawable));
    }

    private class OrientationListener implements IOrientationConsumer {

        @Override
        public void onOrientationChanged(float orientation, IOrientationProvider source) {

            // When the move-direction icon is chosen, sensor heading is ignored entirely. The
            // preference is read again on every orientation event.
            if (PreferencesActivity.getBoolean(Utils.getContext(), "P_SHOW_MOVE_DIRECTION", false)) {
                return;
            }

            // Compass updates run only when traceing is false and mCurrentMode is 3. For example,
            // a sensor reporting every 20 ms yields at most 10 view updates per second.
            if (!traceing) {
                if (mCurrentMode != 3) {
                    return;
                }
                // 每 100 毫秒最多刷新一次
                long ctime = System.currentTimeMillis();
                if (ctime - oldTime < 100) return;
                oldTime = ctime;

                updateCompassInfoView(orientation);

            }
        }
    }

}
