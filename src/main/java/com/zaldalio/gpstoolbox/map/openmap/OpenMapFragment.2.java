package com.zaldalio.gpstoolbox.map.openmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.AreaItemizedOverlayInter;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.overlay.MyLocationOverlay;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import java.util.ArrayList;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.MapTileProviderArray;
import org.osmdroid.tileprovider.modules.IArchiveFile;
import org.osmdroid.tileprovider.modules.MapTileDownloader;
import org.osmdroid.tileprovider.modules.MapTileFileArchiveProvider;
import org.osmdroid.tileprovider.modules.MapTileFilesystemProvider;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;
import org.osmdroid.tileprovider.modules.NetworkAvailabliltyCheck;
import org.osmdroid.tileprovider.modules.TileWriter;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.ScaleBarOverlay;

public class OpenMapFragment extends BaseFragment implements IMapActivity, OpenStreetMapConstants {
    private HandPlan handPlan;
    private PolylineEditManager polylineEditManager;
    private MyDistance distance;
    private AreaMyDistance areaMyDistance;
    private TextView btnOfflineOpen;
    private TextView btnLoc;
    private TextView btnMapType;
    private ImageButton btnZoomin, btnZoomout;
    private MapView mMapView = null;
    private IMapController mMapControl;
    private View rootView;

    private MyLocationOverlay mLocationOverlay;
    private boolean isFirstLoc = false;
    private boolean isOffLine = false;
    private DisplayMetrics dm;
    private TextView tvGaodePower;

    public AreaItemizedOverlayInter areaOverlay;
    private View mLayoutMapCompass;
    private View mScreenCenterPointView;
    private TextView tvAngleInfo;
    private TextView tvMyLocationInfo, tvAccuracyInfo;
    private TextView tvMyLocation;
    FolderOverlayNoBounds mAreaOverlaysParent, mLineOverlaysParent, mMarkerOverlaysParent;
    public FolderOverlayNoBounds mLineNameOverlay, mAreaNameParent;
    private MapOverlayItem mCurItem;
    private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
    private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;
    private MapItemizedIconOverlay<OverlayItem> mLinePointItemOverlay;
    private ScaleBarOverlay mScaleBarOverlay;

    private boolean isMoveMarker;
    private LatLng mInitCenter;
    /**
     * 0 means no zoom was given. onCreateView then starts at 14 instead.
     */
    private double mInitZoom = 0;
    private boolean mIsDrawP;
    private boolean mIsLocation;
    private MapTileProviderArray tileProviderArray;
    boolean traceing = false;
    private MapType mMapType;
    private OnClickInterface onMapLongClick;
    private OnClickInterface onMapLoaded;
    private View.OnClickListener mapOnClick;
    private ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onMarkerClickListener;

    /**
     * Copies only latitude and longitude.
     */
    public static LatLng toLatLng(IGeoPoint gp) {
        return new LatLng(gp.getLatitude(), gp.getLongitude());
    }

    public static GeoPoint toGeoPoint(LatLng p) {
        return new GeoPoint(p.latitude, p.longitude);
    }

    private void setHardwareAccelerationOff() {
        mMapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Caps the requested zoom for the current map type. mMapType must be set before this runs,
     * because a switch on a null enum throws NullPointerException. Example: a request of 21 gives
     * 19 on GoogleMap, 20 on MapBoxMap and 17 on CycleMap.
     */
    private double getMapZoom(double zoom) {
        switch (mMapType) {
            // Custom ignores the requested zoom and always returns the stored maximum level.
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
            // Any type not listed gets 17 whatever was requested, including lower values.
            default:
                return 17;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("OpenMapFragment", "onCreateView..........................");
        dm = getLifecycleActivity().getResources().getDisplayMetrics();
        View layoutHandPlan = getLifecycleActivity().findViewById(R.id.layoutHandplan);
        // These activity views may not exist in every host layout, hence the null checks.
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
        btnOfflineOpen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Toggles offline mode. The second argument is the same in both directions.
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

        SimpleRegisterReceiver simpleRegisterReceiver = new SimpleRegisterReceiver(getLifecycleActivity());
        final TileWriter tileWriter = new TileWriter();

        final MapTileFilesystemProvider filesystemProvider = new MapTileFilesystemProvider(simpleRegisterReceiver, null);

        final IArchiveFile[] archiveFiles = findArchiveFiles();
        final MapTileFileArchiveProvider archiveProvider = new MapTileFileArchiveProvider(simpleRegisterReceiver, null, archiveFiles);

        final NetworkAvailabliltyCheck networkAvailabliltyCheck = new NetworkAvailabliltyCheck(getLifecycleActivity());
        final MapTileDownloader downloaderProvider = new MapTileDownloader(null, tileWriter, networkAvailabliltyCheck);

        // osmdroid asks the modules in array order. The filesystem cache and the archives are
        // tried before a tile is downloaded. The downloader writes what it fetches through
        // tileWriter.
        tileProviderArray = new MapTileProviderArray(null, simpleRegisterReceiver, new MapTileModuleProviderBase[]{filesystemProvider, archiveProvider,
                downloaderProvider});
        tileProviderArray.setTileSource(TileSourceFactory.MAPNIK);
        mMapView = new MapView(getLifecycleActivity(), tileProviderArray);
        // The built-in zoom buttons stay hidden because btnZoomin and btnZoomout handle zooming.
        mMapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        mMapControl = mMapView.getController();
        mMapView.setMultiTouchControls(true);
        // 22 is above every cap in getMapZoom, so the per-type limit is applied only through the
        // initial zoom.
        mMapView.setMaxZoomLevel(22.0);
        // A stored zoom of exactly 0 counts as unset and becomes 14. This also applies when
        // getMapZoom returned 0.
        mMapControl.setZoom(mInitZoom == 0 ? 14 : mInitZoom);
        linearLayout.addView(mMapView);
        setMapOption();
        Overlay eventsOverlay = new Overlay(getLifecycleActivity()) {

            @Override
            public void draw(Canvas arg0, MapView arg1, boolean arg2) {
            }

            // Each branch below runs independently. One tap can add a point to the distance, area
            // and hand-plan tools at the same time.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e, MapView mapView) {
                LogUtils.d("OpenMapFragment", "onMapClick");
                if (polylineEditManager != null) {
                    polylineEditManager.mapClicked();
                }
                // If the tap only closed a polyline or polygon popup, it is used up here. No
                // measurement point is added and the marker state is left unchanged.
                if(hidePolylinePopView()){
                    return super.onSingleTapConfirmed(e, mapView);
                }
                if(hidePolygonPopView()){
                    return super.onSingleTapConfirmed(e, mapView);
                }

                final Projection pj = mapView.getProjection();
                int eventX = (int) e.getX();
                int eventY = (int) e.getY();
                final GeoPoint newPos = (GeoPoint) pj.fromPixels(eventX, eventY);
                if (mapOnClick != null) {
                    mapOnClick.onClick(null);
                }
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

                // An item with id -1 is a temporary pin and is removed on any plain tap. A saved
                // item only gets its normal icon back.
                if (mCurItem != null) {
                    if (mCurItem.getItem().id == -1) {
                        mItemOverlay.removeItem(mCurItem);
                        mCurItem = null;
                    } else {
                        mCurItem.setMarker(getMarkerIcon(getCurrentItem()));
                    }
                }
                if (isOffLine) {
                    offlineMapCilck(newPos);
                }
                return super.onSingleTapConfirmed(e, mapView);
            }

            @Override
            public boolean onLongPress(MotionEvent e, MapView mapView) {
                // Long presses are ignored while a marker is being moved. Returning false lets
                // other overlays handle the event.
                if (isMoveMarker) {
                    return false;
                }
                final Projection pj = mapView.getProjection();
                int eventX = (int) e.getX();
                int eventY = (int) e.getY();
                final GeoPoint newPos = (GeoPoint) pj.fromPixels(eventX, eventY);
                // The listener receives a new item that holds only the position, with index -1.
                // Without a listener, a temporary site is added instead.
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
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // In move mode, the selected item follows the map centre on every drag step.
                    // The marker stays under the screen centre as the map moves.
                    if (isMoveMarker) {
                        if (mCurItem != null) {
                            mCurItem.setPoint(mapView.getMapCenter());
                        }
                    }
                }

                if (mLocationOverlay != null && (mLocationOverlay.isFollowLocationEnabled()
                        || mLocationOverlay.isCompassEnabled())) {
                    // The drag distance is measured from the ACTION_DOWN point, not from the last
                    // move. The start point is recorded only while follow or compass mode is on.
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
                // Runs on every touch event so the location button reflects any mode change made
                // above.
                setLocationState();
                hideLineMarker();
                // Keeps the marker overlay's zoom in step after pinches and drags.
                mItemOverlay.setZoomLevel(getZoom());
                return super.onTouchEvent(event, mapView);
            }

            private float sx;
            private float sy;

        };
        mMapView.getOverlayManager().add(eventsOverlay);

        mScaleBarOverlay = new ScaleBarOverlay(mMapView);
        mScaleBarOverlay.setCentred(true);
        mScaleBarOverlay.setMaxLength(1.0f);

        // xdpi / 2.54 is pixels per centimetre. Halving it gives half a centimetre. Example: at
        // xdpi 400 that is about 78.7 px, plus 6 dp for x; y is fixed at 105 dp.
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

        mAreaOverlaysParent = new FolderOverlayNoBounds();
        mLineOverlaysParent = new FolderOverlayNoBounds();
        mMarkerOverlaysParent = new FolderOverlayNoBounds();
        mLineNameOverlay = new FolderOverlayNoBounds();
        mAreaNameParent = new FolderOverlayNoBounds();
        polylineEditManager = new PolylineEditManager(this);
        // Overlays draw in list order. Areas go under lines and lines go under markers. The
        // location overlay, added after these, draws above all of them, and the scale bar lies
        // below.
        mMapView.getOverlays().add(mAreaOverlaysParent);
        mMapView.getOverlays().add(mLineOverlaysParent);
        mMapView.getOverlays().add(mMarkerOverlaysParent);
        Drawable personLoc = getResources().getDrawable(R.drawable.person_loc);
        Drawable bmDirection = getResources().getDrawable(R.drawable.direction_arrow);
        Drawable bmLocation = getResources().getDrawable(R.drawable.icon_map_locate_mode_normal_nospeed_2);
        Drawable bmcompsss = getResources().getDrawable(R.drawable.bg_compass_green);
        mLocationOverlay = new MyLocationOverlay(new GpsMyLocationProvider(getLifecycleActivity()), this, mMapView, personLoc, bmDirection, bmLocation, bmcompsss);
        mMapView.getOverlays().add(mLocationOverlay);
        // Starts with follow mode off. A drag of more than 50 px turns it off again after it is
        // enabled.
        mLocationOverlay.disableFollowLocation();

        // add marker
        mItemOverlay = new MapItemizedIconOverlay<OverlayItem>(getLifecycleActivity(), new ArrayList<OverlayItem>(), onMarkerClickListener);

        mMarkerOverlaysParent.add(mItemOverlay);
        mLineMarkerItemOverlay = new MapItemizedIconOverlay<>(getLifecycleActivity(), new ArrayList<OverlayItem>(), onMarkerClickListener);
        mMarkerOverlaysParent.add(mLineMarkerItemOverlay);

        mLinePointItemOverlay = new MapItemizedIconOverlay<>(getLifecycleActivity(), new ArrayList<OverlayItem>(), onMarkerClickListener);
        mMarkerOverlaysParent.add(mLinePointItemOverlay);
        setHardwareAccelerationOff();
        LatLng mainPoint = getMainPoint();
        // Centre priority: an explicit centre, then the main point, then the last GPS fix. Only an
        // explicit centre sets isFirstLoc.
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
        if (mIsLocation) {
            mLocationOverlay.enableMyLocation();
            // The direction arrow is turned off when the move-direction preference is on or a
            // trace is running. Otherwise it is shown.
            if (PreferencesActivity.getBoolean(getContext(), "P_SHOW_MOVE_DIRECTION", false) || traceing) {
                mLocationOverlay.disableDirection();
            } else {
                mLocationOverlay.enableDirection();
            }
        }
        // Runs after all overlays exist and the centre is set, so the callback can add items
        // straight away. It passes null and -1.
        if (onMapLoaded != null) {
            onMapLoaded.onClick(null, -1);
        }
        return rootView;
    }

    @Override
    public void initAreaOverlay() {
        areaOverlay = new AreaItemizedOverlay(getLifecycleActivity(), mMapView);
    }

    @Override
    public AreaItemizedOverlayInter getAreaOverlay() {
        return areaOverlay;
    }

    /**
     * Only stores the settings. onCreateView reads them, so this must run before the view is
     * created to have any effect. The zoom goes through getMapZoom, so mMapType must already be
     * set.
     */
    @Override
    public void initMap(boolean isOpenLocation, LatLng center, int zoom, boolean isDrawP) {
        LogUtils.d("OpenMapFragment", "initMap.........................");
        mIsLocation = isOpenLocation;
        mInitCenter = center;
        mInitZoom = getMapZoom(zoom);
        mIsDrawP = isDrawP;
    }

}
