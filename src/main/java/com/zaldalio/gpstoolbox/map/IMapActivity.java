/*
 * Contract between map screens and a map implementation, covering markers, lines, polygons,
 * measuring and tracking modes, centering and zoom, snapshots, route planning and listener
 * registration. It defines shared enums for preview kind, map type and transform status. It also
 * holds transformList, the map types whose coordinates BaseHandPlan.gpsToBaidu converts with
 * gcj2BD09 rather than wgs2BD09. Map views and markers come back as Object, so callers cast them
 * to the concrete type of the implementation in use.
 */
package com.zaldalio.gpstoolbox.map;

import android.content.Intent;
import android.view.View;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;

import java.util.List;

public interface IMapActivity {
    /**
     * Passed to setPreviewDatas alongside the points, lines and areas being previewed.
     */
    enum PreviewType{
        TYPE_TEAM,//组群
        TYPE_SERVER
    }
    /**
     * Also the argument of isChangeFragment and BaseHandPlan.gpsToBaidu, so adding a constant
     * means deciding whether it belongs in transformList.
     */
    enum MapType {
        Baidu, BaiduSatellite, GoogleSatellite, GoogleTerrain, GoogleSatelliteNoHybrid, GoogleMap, MapBoxMap, MapBoxOutdoor, CycleMap, Mapnik,
        BingRoad, BingAerialWithLabels, TiandiMap, TiandiSatellite, GaodeSatellite, GaodeMap, ArcGisSatellite, MapBoxSatellite, MapBoxSatelliteStreet,
        GoteleMap, GoteleSatelliteNoHybrid, GoteleSatellite, GoteleTerrain, XingTuMap, XingTuOutdoor, XingTuSatellite, Custom
    }

    enum TranStatus {
        DEFAULT, NORMAL, TRANSFORM
    }
    /**
     * Implicitly public static final like every interface field. Membership is tested with
     * ArrayUtils.contains, so element order has no effect.
     */
    static MapType[] transformList = {MapType.GoteleMap, MapType.GoteleSatelliteNoHybrid,
            MapType.GoteleSatellite, MapType.GoteleTerrain, MapType.GoogleSatellite, MapType.GoogleTerrain,
            MapType.GoogleSatelliteNoHybrid, MapType.GoogleMap, MapType.GaodeSatellite, MapType.GaodeMap};

    MyOverlayItem getCurrentItem();

    void updateCurrent(MyOverlayItem mCurrent);

    String getDistanceShareString();

    boolean isTransform(LatLng latLng);

    boolean isMeasuring();

    void setMeasuring(boolean isMeasuring);

    boolean isTracking();

    void setTraceing(boolean traceing);

    AreaItemizedOverlayInter getAreaOverlay();

    void initAreaOverlay();

    /**
     * Zoom is an int here but a float in setCenter and getZoom, so a value from getZoom must be
     * converted before it is passed in.
     */
    void initMap(boolean isFirst, LatLng center, int zoom, boolean isLocate);

    void setActivityType(int activityType);

    void setCenter(LatLng latLng);

    void setCenter(LatLng latLng, float zoom);

    void updateLine(List<Long> hidePointIds, boolean deleteGroup);

    void updatePolygon(long index, int type);

    void updatePolyline(long index, int type);

    void removePlaygons(List<Integer> removeItis);

    void removeLines(List<Integer> lineIds);

    void resetLine(boolean onlyArea);

    void onActionZoomIn();

    void onActionZoomOut();

    void onActionLocation();

    void hideLineMarkers(float zoom);

    void invalidate();

    boolean getIsMoveMarker();

    /**
     * Three removeMarkers overloads take an int, a String[] or a List<Integer>. A bare null
     * argument is ambiguous between the last two and will not compile without a cast.
     */
    void removeMarkers(int markerType);

    void removeMarkers(String[] ids);

    void removeMarkers(List<Integer> id_types);

    void setMarkers(List<MyOverlayItem> items, int id, boolean showTime);

    void removeAllTextOverlay();

    void addNameTextOverlay(String name, LatLng latLng, MyOverlayItem item);

    void setIsMoveMarker(boolean isMove);

    void setLocationModeIsFollowing(boolean b);

    Object getMapView();

    Object addMarker(MyOverlayItem myOverlayItem);

    void setLinePoints(List<MyOverlayItem> items, int color, boolean isGrey, boolean closed, int width, int id); //画轨迹线路

    /**
     * setPlaygons has three overloads, taking explicit colour ints, an int type plus closed flag,
     * or a single int; the argument list alone picks which one runs.
     */
    void setPlaygons(List<MyOverlayItem> items, int color, int strokeColor, int fillColor, boolean closed);

    void setOnClickMarker(OnClickInterface onClickInterface);

    void setOnClickMap(View.OnClickListener onClickMap);

    void setOnMapLoaded(OnClickInterface onMapLoaded);

    void setOnMapLongClick(OnClickInterface onMapLongClick);

    void showMarkersName(boolean isShowName);

    boolean searchMarker(String codeNumber);

    void setLayBtnsPadding(int i);

    void setTargetMarker(MyOverlayItem item);

    void closeHandPlan();

    void openHandPlan();

    float getZoom();

    void addLinePoint(LatLng latLng, int lineType, int id);

    void clearDatas();

    void setDatas(List<Point> pointList, List<Line> lineList, List<Area> areaList, boolean isShowMapName);

    LatLng getLocalLatLngReverse(LatLng mCenter);

    LatLng getLocalLatLng(LatLng mCenter);

    LatLng getMainPoint();

    void setOnUIControls(UIControlInterface controlInterface);

    /**
     * The image arrives later through ISnapshotReadyCallback.onSnapshotReady as a Bitmap, not as a
     * return value.
     */
    void snapshot(ISnapshotReadyCallback onSnapshotReadyCallback);

    void clean();

    boolean distanceAreaIsShow();

    void openConnection();

    void closeConnection();

    void openDistanceArea();

    void openDistance();

    void closeDistanceArea();

    void closeDistance();

    void changeMapType(Intent data);

    void setCurrentPosition(LatLng latLng);

    void navigateSite(int lineType, int pointId);

    void addMapTempSite(LatLng latLng, View view, int lineType);

    void setCloseListener(View.OnClickListener closeListener);

    void setAllButtonVisibility(int showStatus);

    LatLng getMapCenter();

    void showButtons(int linePointCount);

    void setButtonVisible(int buttonId, int visibility, int topMargin);

    void removeTargetMarker();

    void setPlaygons(List<MyOverlayItem> items, int type, boolean closed);

    void setPolygonClick(OnPolygonClickInterface onPolygonClickInterface);

    void removeCurrent();

    void drawTargetLine();

    void openPlanLine(List<LatLng> latLngs);

    void startNavi();

    void showTeam();

    void setPlaygons(List<MyOverlayItem> items, int id);

    boolean isChangeFragment(MapType mapType);

    void setDatas2(MapDataInfo mapDataInfo, boolean isHide, boolean isNavi);

    void setScrollEnable(boolean isEnable);

    /**
     * Registers the receiver of LocationModeListener.LocationMode changes: NORMAL, FOLLOWING or
     * COMPASS.
     */
    void setOnLocationModeListener(LocationModeListener onLocationModeListener);

    void setPreviewDatas(List<Point> mLocalPoints, List<Line> lines, List<Area> areas, IMapActivity.PreviewType type, boolean isArea);

    int getLineCount();

    void setShowSiteSelectInMapSelectActivity(boolean isShow);

}
