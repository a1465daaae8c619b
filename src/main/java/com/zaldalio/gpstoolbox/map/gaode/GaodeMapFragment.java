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

public class GaodeMapFragment extends BaseFragment implements IMapActivity {
    private final String TAG = "GodeMapFragment";

    private View rootView;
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
    private boolean isMoveMarker;
    private MapView mapView;
    private AMap aMap;
    private LatLng mInitCenter;//地图初始中心点
    private View mScreenCenterPointView;
    private IMapActivity.MapType mMapType = IMapActivity.MapType.GaodeMap;
    private int mInitZoom;//初始地图层级
    private Map<Integer, BitmapDescriptor> iconMap = new HashMap<>();//图标

    private Map<Integer,List<Polyline>> polylineList = new HashMap<>();
    private List<Marker> mMarkers = new ArrayList<>();//地标列表
    private boolean isLineClick;
    private float hideLineMarkerMinZoom;
    public Map<Integer,Polygon> polygonList = new HashMap<>();
    private OnClickInterface onMapLongClick;
    private OnClickInterface onMapLoaded;
    private List<Text> textMarkers = new ArrayList<>();
    private Text mTargetText;
    private LineItemizedOverlay liOverlay;
    private Map<String,String> polylineIds = new HashMap<>();//polyline ids
    private Map<String,String> polygonIds = new HashMap<>();
    private PolylinePopManager mPolylinePopManager;
    private PolygonPopManager mPolygonPopManager;
    private boolean mIsDrawP;
    private Polyline mLineTarget;//选中的线
    private Marker mTargetMarker;//选中的标注
    private View.OnClickListener mCloseListener;
    private SiteConnection connection;
    private Marker mCurItem = null;//选中的marker
    private OnClickInterface markerOnClick;
    private boolean isFirstLoc = false;
    private View.OnClickListener mapOnClick;
    private AreaMyDistance areaMyDistance;
    private MyDistance distance;
    private boolean measuring;
    boolean traceing = false;
    private Location locData;              //位置数据
    private boolean isScroll;
    private boolean mIsLocation;
    private List<Marker> circleList = new ArrayList<>();
    private LatLng last;
    private Marker curLocationMarker;
    private MyLocationStyle myLocationStyle;
    private CompassOrientationProvider orientationProvider;




    private BitmapDescriptor lineStartDot;
    private BitmapDescriptor lineEndDot;
    private AreaItemizedOverlay areaOverlay;



    private Map<String,MyOverlayItem> tempMarkerInfos = new HashMap<>();//-- 地标信息

    private Disposable setDataDisposable;







    AMapLocationClient mlocationClient;
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClientOption mLocationOption;
    private LocationModeListener mLocationModeListener;
    private int mCurrentMode = 5;
    private Bitmap mCompassBitmap = null;
    float mOrientation = 0;               //罗盘数据
    private long oldTime = 0L;

    //项目相关功能定义标注
    BitmapDescriptor mWorkOrderCompletedBitmapDescriptor;
    BitmapDescriptor mWorkOrderIncompleteBitmapDescriptor;
    BitmapDescriptor mHighwayKmPileBitmapDescriptor;
    BitmapDescriptor mHighwayPileBitmapDescriptor;
    BitmapDescriptor mInspectionCompletedBitmapDescriptor;
    BitmapDescriptor mInspectionIncompleteBitmapDescriptor;


    private AMapLocationListener locationListener = new AMapLocationListener() {


        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Fixes are dropped until the map has handed over its location-change listener, so
            // nothing is drawn before the location layer is active.
            if (mListener != null && aMapLocation != null) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    if (aMapLocation.getLocationType() <= 5) {
                        // Only successful fixes with a location type of 5 or below reach the blue
                        // dot, and only they can move the custom marker. Other types and error
                        // codes are ignored.
                        mListener.onLocationChanged(aMapLocation);//显示系统小蓝点
                        // The direction marker is opt-in. With the preference unset (default
                        // false), only the blue dot is updated.
                        if (!PreferencesActivity.getBoolean(getContext(), "P_SHOW_MOVE_DIRECTION", false)) {
                            return;
                        }

                        // 获取到旋转角度
                        float angle = aMapLocation.getBearing();

                        // GPS 服务有位置时使用其方向
                        float lastBearing = angle;
                        // A non-null fix from GpsService wins over the AMap bearing, so the shown
                        // heading follows the GPS service whenever it has a position.
                        if (GpsService.location != null) {
                            lastBearing = GpsService.location.getBearing();

                        }

                        setCurrentLocationMarker(aMapLocation, lastBearing);
                    }


                } else {
                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                }


            }
        }
    };

    /**
     * Returning true consumes the click. Returning false leaves the map's default marker handling
     * in place.
     */
    private AMap.OnMarkerClickListener onMarkerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            LogUtils.d(TAG, "onMarkerClick");
            // Markers without a title are never selectable and keep their icon.
            if (TextUtils.isEmpty(marker.getTitle())) {
                Log.i(TAG, "-------onMarkerClick---title is null----");
                return false;
            }
            hidePolylinePopView();
            hidePolygonPopView();
            // 恢复上一个选中标注的图标
            if (mCurItem != null) {
                // The previously selected marker gets back the icon for its own style before the
                // new one is highlighted, so at most one marker shows the selected icon.
                int style = getMarkerStyleToMarker(mCurItem);
                mCurItem.setIcon(getMarkerIcon(style));
            }
            mCurItem = marker;
            // Style 5 is the icon every newly selected marker receives.
            marker.setIcon(getMarkerIcon(5));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
            if (markerOnClick != null) {
                // The index is -1 when the marker is not in mMarkers.
                markerOnClick.onClick(getCurrentItem(marker), mMarkers.indexOf(marker));
            }
            // While the connection view is shown, each titled marker click adds that item as a
            // point. Clicking the same marker twice adds it twice.
            if (connection != null && connection.isShow()) {
                MyOverlayItem item = getCurrentItem(marker);
                connection.addPoint(item);
            }
            return true;
        }
    };
    private boolean flagMapDataLoading = false;


    /**
     * The framework recreates fragments through this public no-argument constructor, and such
     * instances keep the default GaodeMap type.
     */
    public GaodeMapFragment() {
    }

    /**
     * A type passed here is held only in the field, so a fragment recreated through the
     * no-argument constructor falls back to GaodeMap.
     */
    public GaodeMapFragment(IMapActivity.MapType mapType) {
        mMapType = mapType;
    }
}
