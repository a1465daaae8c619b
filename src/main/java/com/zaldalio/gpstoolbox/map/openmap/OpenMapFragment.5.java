package com.zaldalio.gpstoolbox.map.openmap;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import com.zaldalio.gpstoolbox.db.PointEntity;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.overlay.polyline.Polyline;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;

public class OpenMapFragment extends BaseFragment implements
        IMapActivity, OpenStreetMapConstants {

    private MapView mMapView = null;
    FolderOverlayNoBounds mAreaOverlaysParent;
    FolderOverlayNoBounds mLineOverlaysParent;
    public FolderOverlayNoBounds mLineNameOverlay;
    public FolderOverlayNoBounds mAreaNameParent;
    /**
     * Polylines keyed by line id, with one entry per line even when it has several segments.
     */
    public Map<Integer, PolylineOverlay> mPolylineMap = new HashMap<>();
    private Map<Integer, Polygon> mPolygonMap = new HashMap<>();
    private Polyline.OnClickListener onPolylineClickListener;
    private Polygon.OnClickListener onPolygonClickListener;
    private boolean mIsDrawP;
    private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
    private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;

    private boolean flagMapDataLoading;

    /**
     * Builds all overlays on the io scheduler in four ordered stages: points, then lines, then
     * areas, then handing the collected lists to the overlay containers. Only the final consumer
     * runs on the main thread, after observeOn. Each non-empty category marks the map as loading,
     * and both success and error clear that mark. Every vertex and point passed to
     * addBoundingBoxPoint widens the bounds used for the zoom.
     */
    @Override
    public void setDatas2(final MapDataInfo mapDataInfo, final boolean isZoomTo,final boolean showMarkerTitle) {
        final List<OverlayItem> markerList = new ArrayList<>();
        final List<OverlayItem> lineMarkerList = new ArrayList<>();
        final List<OverlayItem> areaMarkerList = new ArrayList<>();
        final List<Overlay> lineOverlays = new ArrayList<>();
        final List<Overlay> areaOverlays = new ArrayList<>();

        setDataDisposable = Observable.just(mapDataInfo).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        List<PointEntity> points = mapDataInfo.getPointEntities();
                        if (points != null && !points.isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setDatas load point start ." + this);
                            flagMapDataLoading();

                            for (PointEntity p : points) {
                                // Returning ends only this stage. Later doOnNext stages still run
                                // and add whatever was collected so far, and the points list is
                                // left uncleared.
                                if (isInterrupt()) {
                                    return;
                                }
                                MyOverlayItem overlayItem = new MyOverlayItem();
                                overlayItem.id = (int) p.getId();
                                overlayItem.content = p.getName();
                                double lat = p.getLat(), lon = p.getLon(), alt = p.getAlt();

                                // A point with both latitude and longitude at 0 falls back to its
                                // location string, read as "lat,lon[,alt]" with quotes removed.
                                // For example "\"30.5,114.2,20\"" gives 30.5, 114.2 and altitude
                                // 20. On a missing or malformed string, values parsed before the
                                // failure are kept and the rest stay at their stored values.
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

                                GeoPoint geoPoint = toGeoPoint(getLocalLatLng(new LatLng(
                                                overlayItem.lat, overlayItem.lon
                                        ))
                                );

                                MapOverlayItem item = new MapOverlayItem(
                                        overlayItem.content,
                                        overlayItem.getLocation(),
                                        geoPoint,
                                        overlayItem);
                                item.setMarker(getMarkerIcon(p
                                        .getMarkerStyle()));
                                markerList.add(item);
                                addBoundingBoxPoint(geoPoint);
                            }
                            // This empties the list held by the caller's MapDataInfo, so loading
                            // the same MapDataInfo again adds no points. Lines and areas are
                            // cleared the same way.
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
                            // Default blue stroke, used until a line supplies a usable colour.
                            int strokeColor = 0xEE3E84F7;
                            int strokeWidth = 0;
                            boolean isLineDirectionVisible
                                    = AppPreferences.getLineDirectionVisible();
                            List<LatLng> linePointLatLngList = new ArrayList<>();
                            for (Line line : lines) {
                                mTranStatus = TranStatus.DEFAULT;
                                ArrayList<GeoPoint> linePoints = new ArrayList<>();
                                if (isInterrupt()) {
                                    return;
                                }

                                // Line width is clamped to at least 1 dp before conversion, so a
                                // stored width of 0 still draws; at density 3 that gives 3 px.
                                strokeWidth = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                                try {
                                    // When the line colour is transparent or fails to parse,
                                    // strokeColor keeps the previous line's value. It falls back
                                    // to the initial blue only for the first line.
                                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                        strokeColor = Color.parseColor(line.getLineColor()); //边框颜色
                                    }

                                } catch (Exception e) {
                                }
                                List<LinePoint> lps = lineDatabase.linePointDao().selectByLineId(line.getId());

                                for (LinePoint lp : lps) {
                                    if (isInterrupt()) {
                                        return;
                                    }
                                    LatLng llPoint;

                                    llPoint = new LatLng(lp.getLat(),
                                            lp.getLon());
                                    // The first point of each line decides the transform for the
                                    // whole line. If isTransform accepts it, every later point
                                    // goes through GpsCorrect.transform without being tested
                                    // again; otherwise the whole line stays untransformed. A line
                                    // that crosses the isTransform boundary therefore keeps its
                                    // first point's decision.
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

                                    linePointLatLngList.add(llPoint);

                                    GeoPoint llPoint2 = toGeoPoint(llPoint);
                                    if ("line".equals(lp.getPtype())
                                            || "line_s".equals(lp.getPtype())) {
                                        linePoints.add(llPoint2);
                                        addBoundingBoxPoint(llPoint2);
                                    } else if ("line_e".equals(lp.getPtype())) {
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

                                        // Direction icons are built from linePoints before the
                                        // list is cleared below, so this call has to stay ahead of
                                        // clear().
                                        if (isLineDirectionVisible) {
                                            addLineDirectionIcon(linePoints, strokeColor);
                                        }
                                        linePoints.clear();

                                    } else if ("start".equals(lp.getPtype())) {
                                        linePoints.add(llPoint2);
                                        addBoundingBoxPoint(llPoint2);
                                    } else if ("end".equals(lp.getPtype())) {
                                        linePoints.add(llPoint2);
                                        addBoundingBoxPoint(llPoint2);
                                    } else {
                                        MyOverlayItem point = new MyOverlayItem(
                                                llPoint, lp.getPtype());
                                        point.markerStyle = lp
                                                .getMarkerStyle();


                                        // On type 1 lines each marker is also a vertex. Its label
                                        // is prefixed with the straight distance from the previous
                                        // vertex, shown in kilometres above 1000 m. For example
                                        // 1534.2 m gives "(1.53KM)name" and 850 m gives
                                        // "(850.00M)name". The first vertex of a segment gets no
                                        // prefix.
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
                                            // On other line types a marker joins the polyline only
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

                                // Vertices left after the last "line_e", or all vertices of a line
                                // with no "line_e", still become a polyline here. It replaces any
                                // earlier segment of the same line in mPolylineMap.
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
                                // The name label sits at the centre of all points of this line,
                                // markers included. The list is cleared after each line.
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
                            // These parse to the same values as the literals above.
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
                                List<AreaPoint> aps = areaDatabase.areaPointDao().selectByAreaId(a.getId());
                                List<LatLng> lls = new ArrayList<>();
                                List<LatLng> gcjLls = new ArrayList<>();
                                boolean isShowCenterPoint = AppPreferences
                                        .getMapCenterPointVisible();

                                for (AreaPoint ap : aps) {
                                    if (isInterrupt()) {
                                        return;
                                    }
                                    LatLng llPoint = new LatLng(
                                            ap.getLat(), ap.getLon());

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
                                    // In an area, ptype "p" is the centre marker and never a
                                    // polygon vertex. It is drawn only when the centre point
                                    // preference is on; all other ptypes are vertices.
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
                                        // gcjLls gets the stored coordinates for the area
                                        // calculation. The polygon, the bounds and the centre in
                                        // lls use the transformed ones.
                                        gcjLls.add(llPoint);
                                        polygonPoints.add(tmpPoint);
                                        addBoundingBoxPoint(tmpPoint);
                                        lls.add(gcjLatLng);
                                    }
                                }

                                // The area is computed only when the stored value is 0, and it is
                                // set on the in-memory Area object.
                                if (a.getArea() == 0) {
                                    a.setArea((float) AreaUtil.calculateArea(gcjLls));
                                    gcjLls.clear();
                                }

                                LatLng centerPoint = BMapUtil.getCenterPoint(lls);

                                // As with lines, an unusable stroke or fill colour keeps the
                                // previous area's value.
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
                                Polygon polygon = new Polygon(mMapView);
                                //不显示默认InfoWindow
                                polygon.setInfoWindow(null);

                                polygon.setPoints(polygonPoints);
                                // Outline width is at least 3.
                                polygon.getOutlinePaint().setStrokeWidth(Math.max(3, a.getStrokeWidth()));
                                polygon.getOutlinePaint().setColor(strokeColor);
                                polygon.getFillPaint().setColor(fillColor);
                                polygon.setId(String.valueOf(a.getId()));

                                polygon.setOnClickListener(onPolygonClickListener);
                                polygon.setSnippet(String.valueOf(0));
                                areaOverlays.add(polygon);

                                // An area gets a name label only when it has a centre and a
                                // positive area. The title is "name(areaStr)", or just the name
                                // when areaStr is empty.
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
                                // Keyed by area id, so a repeated id replaces the earlier polygon
                                // in the map while both stay drawn.
                                mPolygonMap.put((int) a.getId(), polygon);
                            }
                            areas.clear();
                            LogUtils.d("OpenMapFragment", "setDatas load polygon end ." + this);
                        }
                    }
                }).doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas set data start ." + this);
                        // This stage still runs on the io scheduler. Area markers go into the same
                        // overlay as line markers.
                        mItemOverlay.addItems(markerList);
                        mLineMarkerItemOverlay.addItems(lineMarkerList);
                        mLineMarkerItemOverlay.addItems(areaMarkerList);
                        mLineOverlaysParent.addAll(lineOverlays);
                        mAreaOverlaysParent.addAll(areaOverlays);
                        LogUtils.d("OpenMapFragment", "setDatas set data end ." + this);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo mapDataInfo) throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas Disposable onNext " + this);
                        flagMapDataLoadComplete();
                        if (showMarkerTitle) {
                            showMarkersName(true);
                        }else {
                            mMapView.invalidate();
                        }
                        LogUtils.d("OpenMapFragment", "setDatas isZoomTo?" + isZoomTo);
                        if (isZoomTo) {
                            // The bounds come from every point added through addBoundingBoxPoint
                            // during the stages above.
                            final BoundingBox boundingBox = new BoundingBox(maxLat, maxLon, minLat, minLon);
                            try {
                                GeoPoint centerPoint = boundingBox.getCenterWithDateLine();
                                LogUtils.i("OpenMapFragment", "setDatas ready zoom "
                                        + " to  boundingBox=" + boundingBox.toString());

                                // An 80 dp padding on each side is taken off the screen size when
                                // choosing the zoom. At density 3 a 1080 px wide screen leaves
                                // 1080 − 2 × 240 = 600 px.
                                float offsetDP = 80.0F;
                                final int paddingDP = DensityUtil.dip2px(getContext(), offsetDP);
                                final DisplayMetrics dm = getContext().getResources().
                                        getDisplayMetrics();
                                final double zoom = MapView.getTileSystem().getBoundingBoxZoom(
                                        boundingBox,
                                        dm.widthPixels - paddingDP * 2,
                                        dm.heightPixels - paddingDP * 2);
                                // Zoom and centre are set at once. After 300 ms the map animates
                                // to the box with the same padding, at zoom 17 at most.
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
                        LogUtils.e("OpenMapFragment", "setDatas onError " +
                                throwable.getLocalizedMessage() + this);
                        // The loading mark is cleared on error too, so a failed load does not
                        // leave it set.
                        flagMapDataLoadComplete();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas onComplete " + this);
                    }
                });
    }

    /**
     * Shared by the line and area stages and reset to DEFAULT for each line and each area.
     */
    TranStatus mTranStatus;
    private double minLat;
    private double minLon;
    private double maxLat;
    private double maxLon;

    /**
     * Subscription of the latest setDatas2 call; each call replaces this reference.
     */
    private Disposable setDataDisposable;
}
