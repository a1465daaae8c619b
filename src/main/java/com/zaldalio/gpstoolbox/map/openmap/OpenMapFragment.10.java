package com.zaldalio.gpstoolbox.map.openmap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.LocationModeListener;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.NavigationManager;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.overlay.MyLocationOverlay;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;

public class OpenMapFragment extends BaseFragment implements IMapActivity, OpenStreetMapConstants {
    private MyDistance distance;
    private AreaMyDistance areaMyDistance;

    //线编辑相关
    private HandPlan handPlan;
    private View.OnClickListener mCloseListener;

    private NavigationManager navigationManager;

    private IMapController mMapControl;

    private LocationModeListener mLocationModeListener;

    private boolean isMoveMarker;

    private MapItemizedIconOverlay<OverlayItem> mItemOverlay; //标注个体+圈子标注
    private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;
    public FolderOverlayNoBounds mLineNameOverlay;
    public FolderOverlayNoBounds mAreaNameParent;

    private MapView mMapView = null;

    // 下面的按钮
    private TextView btnLoc;
    private View mLayoutMapCompass;

    // 地图上面的动态覆盖物：我的位置。
    private MyLocationOverlay mLocationOverlay;

    private MapOverlayItem mCurItem;// 当前选中的、或者从列表中设置进来的。

    private PolylineOverlay mLineTarget; //当前点位的线段
    private MapOverlayItem mTargetMarker; //当前点位的marker
    private TextOverlay mTargetText; //当前点位的文本

    private List<TextOverlay> nameOverlay = new ArrayList<>(); //地名图层

    private IMapActivity.MapType mMapType;

    @Override
    public void openDistanceArea() {
        // This toggles: the first call opens the measuring tool, and the next closes it and drops
        // the instance.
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
        // HandPlan is created once and kept. Later calls only toggle its visibility, and
        // closeHandPlan hides it without discarding it.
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
        // Empty string when no distance measurement exists.
        return distance != null ? StringUtils.getString(R.string.share_trace_distance) + distance.getTotalLen() + "km" : "";
    }

    @Override
    public void showMarkersName(final boolean check) {
        LogUtils.d("OpenMapFragment", "showMarkersName start, check = " + check);
        // While data is loading, the request is dropped, not remembered. The caller must repeat it
        // afterwards.
        if (isMapDataLoading()) {
            LogUtils.d("OpenMapFragment", "showMarkersName need interrupt ");
            return;
        }
        mItemOverlay.setShowText(check);
        mLineMarkerItemOverlay.setShowText(check);
        if (check) {
            // The contains checks stop the name folders from being added twice when names are
            // shown repeatedly.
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
        nameOverlay.add(addTextOverlay(name, p));

    }

    @Override
    public void removeAllTextOverlay() {
        // Only the name labels tracked in nameOverlay are removed. The target distance label
        // stays.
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
        // The previously selected marker gets its normal icon back before mCurItem is replaced by
        // the new temporary marker.
        if (mCurItem != null) {
            mCurItem.setMarker(getMarkerIcon(mCurItem.getItem()));
        }

        final View layButtons = viewTip == null ? getLifecycleActivity().findViewById(R.id.rlayoutButtom) : viewTip;
        // This returns before any marker is added, so a missing button layout leaves the map
        // unchanged.
        if (layButtons == null) {
            return;
        }

        // The marker and the popup coordinates use the converted local point. setCenter at the end
        // still gets the original point.
        LatLng localPoint = getLocalLatLngReverse(point);
        String strPoint = localPoint.latitude + "," + localPoint.longitude;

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

        Location loc = GpsService.location;
        if (loc != null) {
            double degree = BMapUtil.getDegree(loc.getLatitude(), loc.getLongitude(), item_new.lat, item_new.lon);
            tv_degree.setVisibility(View.VISIBLE);
            tv_degree.setText(String.format(StringUtils.getString(R.string.marker_degree), degree));
        }

        if (imgPhoto != null) {
            imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
        }
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // Only result code 1000 is used. Any other code leaves the title as "current
                    // site".
                    if (i == 1000) {
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        if (address != null) {
                            popTitle.setText(address.getFormatAddress());
                            if (mCurItem != null) {
                                // The lookup is asynchronous, so by the time it returns the
                                // selection may have moved on. The address is copied into item_new
                                // only while the selected item is still a temporary one (id -1).
                                // The popup title is updated either way.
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

            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(localPoint.latitude,
                    localPoint.longitude), 100, "gps");
            geocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
        }
        LatLng mainPoint = getMainPoint();
        // Distance from the current fix, in km rounded to two decimals. For example, 12340 m gives
        // 12.34.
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

        layButtons.setVisibility(View.VISIBLE);
        // The buttons panel is 150 dp tall, so the map padding is raised to keep the marker
        // visible above it.
        setLayBtnsPadding(DensityUtil.dip2px(getLifecycleActivity(), 150f));
        setCenter(point);

    }

    @Override
    public void drawTargetLine() {
        // Needs both a target and a location fix. Without either, no line or distance label is
        // drawn.
        if (mTargetMarker == null || null == getMainPoint()) {
            return;
        }
        List<GeoPoint> points = new ArrayList<>();
        points.add((GeoPoint) mTargetMarker.getPoint());
        points.add(toGeoPoint(getMainPoint()));
        // The line and label are reused on each update so repeated calls do not stack overlays.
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
        double len = DistanceUtil.getDistance(start, end);
        // Label in km rounded to two decimals. For example, 12340 m gives "12.34 km". It is placed
        // at the midpoint of the two ends.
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
        PolylineOverlay mTrackOverlay = new PolylineOverlay(mMapView);

        mTrackOverlay.getOutlinePaint().setColor(0xEE4CB749);
        mTrackOverlay.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(getLifecycleActivity(), 2.8f));

        mTrackOverlay.setPoints(points);
        mMapView.getOverlays().add(mTrackOverlay);
        return mTrackOverlay;
    }

    @Override
    public void setTargetMarker(MyOverlayItem item) {
        // Only one target marker exists. Later calls move it and swap its item instead of adding
        // another.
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
                // Markers with id -1, the id given to temporary sites, are cleared from the point
                // overlay too.
                removeMarkers(Arrays.asList(-1));
            }
            mMapView.getOverlays().remove(mTargetMarker);
            // Nulling these fields makes the next setTargetMarker or drawTargetLine create fresh
            // overlays.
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
        if (mCurItem == null) {
            ToastUtils.showToast(R.string.please_select_nav_target);
            return;
        }

        if (null == GpsService.location) {
            ToastUtils.showToastLong(R.string.locating);

            return;
        }
        final LatLng wgsLatLng2 = new LatLng(mCurItem.getItem().lat, mCurItem.getItem().lon);
        // The stored point is WGS. Baidu gets a Baidu-converted point, Gaode gets the GpsCorrect
        // transform, and the built-in navigator uses the raw WGS point.
        final LatLng pt2 = BMapUtil.convertToBaidu(wgsLatLng2);
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        builder.setTitle(StringUtils.getString(R.string.select_nav_type));
        String[] items = new String[]{StringUtils.getString(R.string.nav_baidu), StringUtils.getString(R.string.nav_gaode)
                , StringUtils.getString(R.string.navi_gpstool)};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which follows the order of items: 0 Baidu, 1 Gaode, 2 the app's own navigation.
                if (which == 0) {
                    BMapUtil.startNavi(pt2, getLifecycleActivity());
                } else if (which == 1) {
                    double[] lolatFloat = new double[2];
                    GpsCorrect.transform(wgsLatLng2.latitude, wgsLatLng2.longitude, lolatFloat);
                    LatLng latLng = new LatLng(lolatFloat[0], lolatFloat[1]);
                    BMapUtil.startNaviGaode(latLng, getLifecycleActivity());
                }else{
                    // The fix is read again at click time because it may have been lost while the
                    // dialog was open.
                    Location location = GpsService.location;
                    if (location == null) {
                        return;
                    }
                    List<LatLng> points = new ArrayList<LatLng>();
                    points.add(new LatLng(location.getLatitude(), location.getLongitude()));
                    points.add(wgsLatLng2);
                    // A new manager is created on each choice and replaces the previous one in the
                    // field.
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
        if (mCurItem != null) {
            item = mCurItem.getItem();
            // This writes the marker's current map position back into the item, so the returned
            // item reflects a dragged marker.
            item.latLng = toLatLng(mCurItem.getPoint());
        }
        return item;
    }

    @Override
    public void setCurrentPosition(LatLng positon) {
        if (mCurItem != null) {
            // The marker is moved first. getCurrentItem then copies the map point into the item,
            // and the line below overwrites it with the passed position.
            mCurItem.setPoint(toGeoPoint(positon));

            MyOverlayItem item = getCurrentItem();
            if (item != null) {
                item.latLng = positon;
            }
        }
    }

    @Override
    public void updateCurrent(MyOverlayItem item) {
        if (mCurItem != null) {
            mCurItem.setMarker(getMarkerIcon(item));
            mCurItem.setItem(item);
        }
        MapOverlayItem overlayItem;
        MyOverlayItem it;
        // Point markers match on tempType and id, line markers on mid and id. Only the first match
        // in each overlay is replaced.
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
            // An item with tempType 1 is removed through the line-marker path by its id. Any other
            // item is removed from the point overlay.
            if (1 == mCurItem.getItem().tempType) {
                removeLineMarkers(Arrays.asList(mCurItem.getItem().id));
            } else { //若有同ID的去掉
                mItemOverlay.removeItem(mCurItem);
            }
        }
    }

    @Override
    public LatLng getMainPoint() {
        // Null until GpsService has a fix. The fix is converted to the map's local coordinates.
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
        // This counts points, not lines, across every polyline overlay, including the two-point
        // target line.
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
        // Every polyline is recoloured, the target line included.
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
        mMapControl.zoomIn();
        // The level read right after zoomIn is stored under P_ZOOM_LEVEL as a float.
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
        // The stored map option defaults to 0 when unset. 104 is the request code for the result.
        int imgType = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).getInt("P_MAP_SCALEOPTION", 0);
        SwitchMapActivity.start(getLifecycleActivity(), imgType, mMapType.name(), true, UserManager.getInstance(getContext()).getVipLevel(), 104);
    }

    private void showMyLocationClick(View v) {
        LatLng mylocatin = getMainPoint();

        // With a fix, the map centres on it and the location mode advances. Without one, it falls
        // back to the overlay's last known location, if any.
        if (mylocatin != null) {
            setCenter(mylocatin);
            changeLocationState();
            setLocationState();
            return;
        }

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
        // Defaults to NORMAL. Compass takes priority over following when both are enabled.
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
    
}
