package com.zaldalio.gpstoolbox.map.openmap;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.overlay.polyline.Polyline;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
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
import org.osmdroid.api.IMapController;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;

/**
 * Map screen on osmdroid that draws saved points, lines and areas. Overlays are built off the main
 * thread in setDatas, and the map is only invalidated and zoomed on the main thread.
 */
public class OpenMapFragment extends BaseFragment implements IMapActivity, OpenStreetMapConstants {
    private MapView mMapView = null;
    private IMapController mMapControl;

    private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
    private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;

    /**
     * Keyed by line id. When a line is split into several segments by "line_e" points, every
     * segment is drawn, but only the last segment built stays here.
     */
    public Map<Integer, PolylineOverlay> mPolylineMap = new HashMap<>();
    /**
     * Keyed by area id, one polygon per area.
     */
    private Map<Integer, Polygon> mPolygonMap = new HashMap<>();
    FolderOverlayNoBounds mLineOverlaysParent;
    FolderOverlayNoBounds mAreaOverlaysParent;

    public FolderOverlayNoBounds mAreaNameParent;
    public FolderOverlayNoBounds mLineNameOverlay;
    private boolean mIsDrawP = false;
    /**
     * Shared by the line and area loops and reset to DEFAULT for each line or area. The first
     * point decides whether the whole line or area is passed through GpsCorrect.transform.
     */
    TranStatus mTranStatus;

    private Polyline.OnClickListener onPolylineClickListener;
    private Polygon.OnClickListener onPolygonClickListener;

    /**
     * Replaced on every setDatas call, after disposeLastSetDataTask has run for the previous one.
     */
    private  Disposable setDataDisposable;
    @Override
    public void setDatas(List<Point> points, List<Line> lines, List<Area> areas, final boolean zoomTo) {
        LogUtils.i("xxx", "-setDatas->");
        disposeLastSetDataTask();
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
                                // This return leaves only the current stage. Later stages and the
                                // main-thread consumer still run with whatever was collected so
                                // far.
                                if (isInterrupt()) {
                                    return;
                                }
                                MyOverlayItem overlayItem = new MyOverlayItem();
                                overlayItem.id = (int) point.getId();
                                overlayItem.content = point.getName();
                                // Location is "lat,lon[,alt]", with any double quotes removed
                                // first. For example "\"31.2,121.5,10\"" gives lat 31.2, lon
                                // 121.5, alt 10.
                                String[] pos = point.getLocationStr().replace("\"", "").split(",");
                                double lat = 0;
                                double lon = 0;
                                double alt = 0;
                                // A bad or missing field stops parsing at that field and leaves
                                // the rest at 0. A string with no comma keeps lat and sets lon to
                                // 0.
                                try {
                                    lat = Double.parseDouble(pos[0]);
                                    lon = Double.parseDouble(pos[1]);
                                    if (pos.length > 2) {
                                        alt = Double.parseDouble(pos[2]);
                                    }
                                } catch (Exception e) {
                                }
                                // Out-of-range coordinates are only logged. The point is still
                                // added to the map.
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
                                item.setMarker(getMarkerIcon(overlayItem));
                                setDataEntity.addMarker(item);
                                setDataEntity.addBoundingBoxPoint(geoPoint);
                            }
                            // Empties the list held by the entity once the markers are built.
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
                            // Declared outside the loop, so a line whose colour is transparent or
                            // fails to parse inherits the previous line's colour. Only the first
                            // such line gets this default.
                            int lineColor = 0xee3e84f7;
                            ArrayList<GeoPoint> lineList = null;
                            // Collects every point of the current line, markers included. It is
                            // used only to place the line name and is cleared after each line.
                            List<LatLng> linePointLatLngList = new ArrayList<>();

                            for (Line line : setDataEntity.getLines()) {
                                mTranStatus = TranStatus.DEFAULT;
                                lineList = new ArrayList<>();
                                // Reset per line, so each "line_e" segment and the trailing
                                // segment start from an empty list.
                                if (isInterrupt()) return;

                                // Width is at least 1 dp. A stored width of 0 or less is drawn as
                                // 1 dp.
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
                                    // "line", "line_s", "start" and "end" only extend the current
                                    // segment. "line_e" ends it and emits a polyline. Any other
                                    // ptype is treated as a marker.
                                    if ("line".equals(point.getPtype()) || "line_s".equals(point.getPtype())) {
                                        lineList.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else if ("line_e".equals(point.getPtype())) {
                                        lineList.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                        PolylineOverlay line_overlay = new PolylineOverlay(mMapView);
                                        line_overlay.getOutlinePaint().setColor(lineColor);
                                        line_overlay.getOutlinePaint().setStrokeWidth(width);
                                        line_overlay.setSnippet(String.valueOf(0));
                                        // The segment list is cleared right after this call, so
                                        // the next segment starts empty.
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
                                            // Outside type 1 traces, marker points join the
                                            // polyline only when mIsDrawP is set.
                                            if (mIsDrawP) {
                                                lineList.add(geoPoint);
                                                setDataEntity.addBoundingBoxPoint(geoPoint);
                                            }
                                            overlayItem.content = point.getName();
                                        }
                                        overlayItem.alt = point.getAlt();
                                        overlayItem.id = (int) point.getId();
                                        // lat/lon keep the stored coordinates, while latLng and
                                        // the map position use the possibly transformed ones.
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
                                // Points left after the last "line_e" (or a line with no "line_e")
                                // still become a polyline. This one replaces any earlier segment
                                // in mPolylineMap.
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
                                LatLng centerPoint = BMapUtil.getCenterPoint(linePointLatLngList);
                                // The name label sits at the centre of all points of the line. It
                                // is added to mLineNameOverlay right here, not in the batch stage
                                // below.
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
                            // Stroke and fill defaults carry over between areas the same way
                            // lineColor does between lines. The fill colour is only checked for
                            // being empty, not for being transparent.
                            int strokeColor = Color.parseColor("#CCFF0000");
                            int fillColor = Color.parseColor("#333E84F7");
                            boolean isVisibleP = AppPreferences.getMapCenterPointVisible();
                            for (Area mArea : setDataEntity.getAreas()) {
                                // Reset per area. Each area decides on its own first point whether
                                // its points are transformed.
                                if (setDataEntity.getAreas().size() == 0) break;
                                if (isInterrupt()) return;
                                mTranStatus = TranStatus.DEFAULT;
                                points = new ArrayList<>();
                                List<AreaPoint> areaPointList = areaDb.areaPointDao().selectByAreaId(mArea.getId());
                                List<LatLng> localLatLngList = new ArrayList<>();
                                List<LatLng> path = new ArrayList<>();
                                for (AreaPoint areaPoint : areaPointList) {
                                    if (isInterrupt()) return;
                                    // latLng keeps the stored coordinates for the area size
                                    // calculation. latLng1 may be transformed and is used for
                                    // drawing and centring.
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
                                    // "p" points are extra markers, shown only when the
                                    // centre-point preference is on. They are never part of the
                                    // outline, the bounding box or the centre.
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
                                        path.add(latLng);
                                        points.add(point);
                                        setDataEntity.addBoundingBoxPoint(point);
                                        localLatLngList.add(latLng1);
                                    }
                                }
                                // A stored area of 0 is recalculated from the stored coordinates
                                // and written back onto this Area object only.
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
                                // Stroke width is at least 3 and is passed without dp conversion.
                                polygon.getOutlinePaint().setStrokeWidth(Math.max(3, mArea.getStrokeWidth()));
                                polygon.getOutlinePaint().setColor(strokeColor);
                                polygon.getFillPaint().setColor(fillColor);
                                polygon.setId(String.valueOf(mArea.getId()));
                                polygon.setOnClickListener(onPolygonClickListener);
                                polygon.setSnippet(String.valueOf(0));
                                setDataEntity.addAreaOverlay(polygon);
                                // The name label is shown only for a known centre and a positive
                                // area. The area text is appended in brackets when BMapUtil
                                // returns some.
                                if (centerPoint != null && mArea.getArea() > 0) {
                                    String areaStr = BMapUtil.getAreaTransform(getContext(), mArea.getArea());
                                    String showStr = !StringUtils.isEmpty(areaStr) ? String.format("%s(%s)", mArea.getName(), areaStr) : mArea.getName();
                                    TextOverlay measureOverlay = new TextOverlay(getContext(), showStr, String.valueOf(mArea.getId()), new GeoPoint(centerPoint.latitude, centerPoint.longitude));
                                    measureOverlay.setAreaNameBgColor();
                                    mAreaNameParent.add(measureOverlay);
                                }
                                mPolygonMap.put((int) mArea.getId(), polygon);
                            }
                            LogUtils.d("OpenMapFragment", "setDatas load polygon end ." + this);
                        }
                    }
                }).doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas set data start ." + this);
                        // Everything collected above is added to the overlays in one batch. This
                        // still runs on the io thread. Area markers share the line-marker overlay.
                        mItemOverlay.addItems(setDataEntity.getMarkerList());
                        mLineMarkerItemOverlay.addItems((setDataEntity.getLineMarkerList()));
                        mLineMarkerItemOverlay.addItems((setDataEntity.getAreaMarkerList()));
                        mLineOverlaysParent.addAll(setDataEntity.getLineOverlays());
                        mAreaOverlaysParent.addAll(setDataEntity.getAreaOverlays());
                        LogUtils.d("OpenMapFragment", "setDatas set data end ." + this);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(final SetDataEntity setDataEntity) throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas Disposable onNext " + this);
                        // Clears the loading flag set by the stages, including after an
                        // interrupted run.
                        flagMapDataLoadComplete();
                        mMapView.invalidate();
                        final boolean isZoomTo = setDataEntity.isZoomTo();
                        LogUtils.d("OpenMapFragment", "setDatas isZoomTo?" + isZoomTo);
                        if (isZoomTo) {
                            final BoundingBox boundingBox = setDataEntity.getBoundingBox();
                            if (boundingBox != null) {
                                try {
                                    GeoPoint centerPoint = boundingBox.getCenterWithDateLine();
                                    LogUtils.i("OpenMapFragment", "setDatas ready zoom  to  boundingBox=" + boundingBox.toString());
                                    // Keeps an 80 dp margin on each side. At density 3 on a 1080
                                    // px wide screen, the box must fit in 1080 - 2*240 = 600 px.
                                    final int pBorderSizeInPixels = DensityUtil.dip2px(getContext(), 80);
                                    DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
                                    final double zoomLevel = MapView.getTileSystem().getBoundingBoxZoom(boundingBox,
                                            metrics.widthPixels - pBorderSizeInPixels * 2, metrics.heightPixels - pBorderSizeInPixels * 2);

                                    // Jumps to a fitting zoom and centre at once. The animated
                                    // zoomToBoundingBox 300 ms later then refines it, with the
                                    // zoom capped at 17.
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
                        // On failure the loading flag is still cleared, so the map does not stay
                        // in the loading state.
                        flagMapDataLoadComplete();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("OpenMapFragment", "setDatas onComplete " + this);
                    }
                });
    }

    private boolean flagMapDataLoading;

}
