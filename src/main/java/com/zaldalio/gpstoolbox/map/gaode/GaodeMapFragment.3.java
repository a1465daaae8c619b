package com.zaldalio.gpstoolbox.map.gaode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.zaldalio.gpstoolbox.CompassActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.LocationModeListener;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import io.reactivex.disposables.Disposable;
import java.util.List;
import java.util.Map;

public class GaodeMapFragment extends BaseFragment implements IMapActivity {
    private Map<Integer, BitmapDescriptor> iconMap;
    private Map<String, String> polylineIds;
    private Map<String, String> polygonIds;
    private List<Marker> circleList;

    //高德的地图数据
    private AMap aMap;
    boolean traceing;
    private boolean measuring;
    private LineItemizedOverlay liOverlay;

    private BitmapDescriptor lineStartDot;
    private BitmapDescriptor lineEndDot;

    private MyLocationStyle myLocationStyle;
    private LatLng last;
    private Disposable setDataDisposable;
    private boolean flagMapDataLoading;

    //组件数据
    private View mLayoutMapCompass;
    private TextView tvMyLocation, tvMyLocationInfo,tvAccuracyInfo,tvAngleInfo;
    private List<Marker> mMarkers;
    private Map<Integer, List<Polyline>> polylineList;
    public Map<Integer, Polygon> polygonList;
    private List<Text> textMarkers;
    private Marker curLocationMarker;
    private ImageView ivCompass;
    private PolylinePopManager mPolylinePopManager;
    private PolygonPopManager mPolygonPopManager;
    private LocationModeListener mLocationModeListener;
    private MapType mMapType;
    private TextView btnLoc;
    private Map<String, MyOverlayItem> tempMarkerInfos;
    private int mCurrentMode;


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
        if (location == null) {
            return;
        }
        // Only one full turn is taken off, so headings up to 720 come out in 0..360. For example,
        // 370 becomes 10 and the marker rotation becomes 350.
        newC = newC > 360 ? newC - 360 : newC;
        // The marker is rotated by 360 minus the heading. A heading of 90 gives a rotateAngle of
        // 270.
        float mLocationAngle = 360 - newC;
        // The marker is created on the first fix only. Later calls move and rotate the same marker
        // rather than adding another. zIndex 99 keeps it above the other markers.
        if (curLocationMarker == null) {
            MarkerOptions options = new MarkerOptions().icon(getLocationIcon()).position(new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude())).infoWindowEnable(false).rotateAngle(mLocationAngle).zIndex(99).draggable(true);
            curLocationMarker = aMap.addMarker(options);
        } else {
            curLocationMarker.setPosition(new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude()));
            curLocationMarker.setRotateAngle(mLocationAngle);
        }
    }

    // 3: 指南针, 4: 跟随, 5: 普通定位
    private void changeLocationState() {
        // Cycles 4 → 3 → 5 → 4. Any other value is left unchanged.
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


    private void setLocationState() {
        LocationModeListener.LocationMode mode = LocationModeListener.LocationMode.NORMAL;
        // The compass panel is hidden by default and shown again only in mode 3.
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
        // mCurrentMode is passed straight through as the MyLocationStyle type, so only valid
        // location types may be stored in it.
        myLocationStyle.myLocationType(mCurrentMode);
        // The zoom is read before the new style is applied, so compass mode can restore it after
        // resetting the tilt.
        final CameraPosition cameraPosition = aMap.getCameraPosition();
        float zoom = cameraPosition.zoom;
        aMap.setMyLocationStyle(myLocationStyle);
        if (mCurrentMode == 3) {
            aMap.moveCamera(CameraUpdateFactory.changeTilt(0));// 视角归零
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        } else {
            // Every mode except compass turns the map back to bearing 0.
            aMap.moveCamera(CameraUpdateFactory.changeBearing(0));// 是用于指南针归位
        }
        Drawable drawable = Utils.getResources().getDrawable(icon);
        //注意这里需要给图片设置宽高
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnLoc.setCompoundDrawables(null, drawable, null, null);
        btnLoc.setText(text);
        if (mLocationModeListener != null) {
            mLocationModeListener.onLocationMode(mode);
        }
    }

    /*
    更新指南针页面信息
     */
    public void updateCompassInfoView(float direction) {
        // Nothing is updated until GpsService has a fix, so the panel keeps its previous text.
        if (GpsService.location == null) {
            return;
        }
        tvAngleInfo.setText(CompassActivity.getFx(direction));
        tvMyLocation.setText(StringUtils.getString(R.string.my_location));
        tvMyLocationInfo.setText(GPSFormatUtil.formatGPS(GpsService.location.getLatitude()) + "," + GPSFormatUtil.formatGPS(GpsService.location.getLongitude()));
        String A = String.format(StringUtils.getString(R.string.accuracy_fill), GpsService.location.getAccuracy());
        String B = String.format(StringUtils.getString(R.string.alt_fill), GpsService.location.getAltitude());

        tvAccuracyInfo.setText(A + "\n" + B);
        final int fontColor;
        final int bgColor;
        // On satellite imagery the text is white on a dark overlay. On every other map type it is
        // dark text on a transparent background.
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
     * The marker title must parse as an integer id, and the snippet must begin with "type!".
     * Otherwise parseInt throws.
     */
    private MyOverlayItem getCurrentItem(Marker marker) {
        int pointId = Integer.parseInt(marker.getTitle());
        int markerType = Integer.parseInt(marker.getSnippet().split("!")[0]);
        MyOverlayItem selectedItem = null;
        // Type 0 with a positive id is a saved point. Type 0 with an id of 0 or less is a runtime
        // marker looked up by marker id.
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
        // The marker can be dragged, so its current map position replaces the stored one. The
        // result is null when no source has the item.
        if (selectedItem != null) {
            selectedItem.latLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
        }
        return selectedItem;
    }

    //获取marker样式
    private int getMarkerStyleToMarker(Marker marker) {
        // The snippet is laid out as "type!style". Index 1 is the style, for example "0!7" gives
        // 7.
        int dataType = Integer.parseInt(marker.getSnippet().split("!")[1]);
        return dataType;
    }
    //获取marker类型
    private int getMarkerType(Marker marker) {
        int dataType = Integer.parseInt(marker.getSnippet().split("!")[0]);
        return dataType;
    }

    private boolean hidePolylinePopView(){
        LogUtils.d("GodeMapFragment","hidePolylinePopView");
        // Returns true only when a visible popup was hidden, so the caller can tell whether the
        // event was used.
        if (mPolylinePopManager != null && mPolylinePopManager.isShow()){
            mPolylinePopManager.hide();
            return true;
        }
        return false;
    }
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

    @Override
    public void onActionLocation() {
        changeLocationState();
        setLocationState();
    }

    @Override
    public void onActionZoomIn() {
        aMap.moveCamera(CameraUpdateFactory.zoomIn());
        // moveCamera takes effect at once, so the camera position already holds the new zoom, and
        // that is what gets saved.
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

    @Override
    public void setTraceing(boolean isTraceing) {
        // The start and end markers are titled with the current line id and are not clickable.
        // They are kept in circleList.
        traceing = isTraceing;
        if (isTraceing) {
            // 开始记录轨迹
            // 绘制起始点图标
            if (lineStartDot == null) {
                lineStartDot = IconManager.getInstance().getLineStartEnd(R.drawable.dot_start, 6);
            }
            // The start dot is placed at the main point at the moment recording begins.
            LatLng center = getMainPoint();
            MarkerOptions options = new MarkerOptions().icon(lineStartDot).position(new com.amap.api.maps.model.LatLng(center.latitude, center.longitude)).title(String.valueOf(liOverlay.getLineId())).infoWindowEnable(false).draggable(true);
            Marker overlay = aMap.addMarker(options);
            overlay.setClickable(false);
            circleList.add(overlay);
            // A non-null last means an earlier recording stopped, so the overlay restarts instead
            // of continuing.
            if (last != null) {
                // 重新开始记录
                liOverlay.reStart();
            }
        } else {
            // 停止记录轨迹

            if (circleList.size() == 0) {
                return;
            }
            // With no recorded last point, the end dot falls back to the current main point.
            if (last == null) {
                last = getMainPoint();
            }
            if (lineEndDot == null) {
                lineEndDot = IconManager.getInstance().getLineStartEnd(R.drawable.dot_end, 6);
            }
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


    @Override
    public void clearDatas() {
        LogUtils.d("GodeMapFragment", "clearDatas start");
        // The loading task is disposed first, so it cannot add overlays after the lists below are
        // cleared.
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
                // Polygon removal may throw. Ignoring it lets the rest of the clearing finish.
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

    private void disposeLastSetDataTask(){
        LogUtils.d("GodeMapFragment", "disposeLastSetDataTask = " + setDataDisposable);
        if (setDataDisposable != null){
            setDataDisposable.dispose();
            setDataDisposable = null;
        }
    }

    private boolean isInterrupt(){
        // Loading counts as interrupted when there is no task or the task was disposed. Loaders
        // check this to stop adding overlays.
        boolean isInterrupt = setDataDisposable == null || setDataDisposable.isDisposed();
        if (isInterrupt){
            LogUtils.d("GodeMapFragment", "setDatas Observable isInterrupt " + this);
        }
        return isInterrupt;
    }

    private BitmapDescriptor getMarkerIcon(int markerStyle) {
        // Icons are cached by style. Only -10 to -15 map to special icons. Any other negative
        // style falls through to IconManager like a normal style.
        if (!iconMap.containsKey(markerStyle)) {
            BitmapDescriptor descriptor = null;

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

            // The bitmap is recycled right after the descriptor is built from it.
            if (descriptor == null) {
                Drawable drawableItem = IconManager.getInstance().getDrawableById(markerStyle);
                Bitmap drawableBitmap = ImageUtils.drawableToBitmap(drawableItem);
                descriptor = BitmapDescriptorFactory.fromBitmap(drawableBitmap);
                drawableBitmap.recycle();
            }
            iconMap.put(markerStyle, descriptor);
        }
        return iconMap.get(markerStyle);
    }

    /**
     * Returns the same negative codes that getMarkerIcon(int) recognises. The flags are checked in
     * this order, so an item matching several flags gets the first one. A null item gives style 0.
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
     * In this overload the special icons are built on every call and never cached. Only plain
     * styles go into iconMap.
     */
    private BitmapDescriptor getMarkerIcon(MyOverlayItem pointInfo) {
        if (pointInfo == null) {
            return null;
        }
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

    public com.amap.api.maps.model.LatLng getLocalLatLng(double wgCoLat, double wgCoLon) {
        // Element 0 of the transformed array is used as latitude and element 1 as longitude.
        double[] local = GpsCorrect.transform(wgCoLat, wgCoLon);
        return new com.amap.api.maps.model.LatLng(local[0], local[1]);
    }

    private void addTextMarker(String txt, com.amap.api.maps.model.LatLng latLng, boolean visible, String idTxt) {
        TextOptions textOptions = new TextOptions().position(latLng).text(txt).fontColor(0xFFFFFFFF) // 白色
            .backgroundColor(this.getResources().getColor(R.color.marker_txt_bg)).fontSize(DensityUtil.sp2px(Utils.getContext(), 16)).visible(visible).setObject(idTxt).align(4, 8);
        Text text = aMap.addText(textOptions);
        textMarkers.add(text);
    }

    /**
     * The format is "type!lineId!pointId", for example 1!12!345. removeTextById builds the same
     * string to find the label.
     */
    private String getTextMarkerIdTxt(int markerType, int lineId, long markerPointId) {
        return markerType + "!" + lineId + "!" + markerPointId;
    }

    /**
     * The format is "type!pointId", for example 6!45, with no line id.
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
        // Every label with a matching id is removed from the map. Removed labels are still left in
        // textMarkers.
        String idTxt = markerType + "!" + lineId + "!" + markerPointId;
        try {
            for (Text text : textMarkers) {
                String etxt = (String) text.getObject();
                // Labels added without an id are skipped.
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
}
