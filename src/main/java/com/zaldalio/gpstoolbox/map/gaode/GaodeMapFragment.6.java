package com.zaldalio.gpstoolbox.map.gaode;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AMap implementation of IMapActivity. It tracks drawn markers, the polylines of each line id and
 * the polygon of each area id. It also maps AMap overlay ids back to line or area tags.
 */
public class GaodeMapFragment extends BaseFragment implements IMapActivity {

    private AMap aMap;
    private List<Marker> mMarkers;
    /**
     * One line can be drawn as several polylines, one for each "line_e" segment, so each line id
     * maps to a list.
     */
    private Map<Integer, List<Polyline>> polylineList;
    public Map<Integer, Polygon> polygonList;
    /**
     * Keys are AMap overlay ids. Values are tags from generatedLineOrAreaIdTag built from a source
     * code and a record id.
     */
    private Map<String, String> polylineIds;
    private Map<String, String> polygonIds;

    /**
     * 判断是否在加载地图中
     */
    private boolean flagMapDataLoading;

    /**
     * Draws points, lines and areas in three stages on one entity. Each stage skips a null list,
     * and each input list is emptied once drawn.
     */
    @Override
    public void setPreviewDatas(List<Point> points, List<Line> lines, List<Area> areas,
                                PreviewType previewType, boolean isZoomTo) {
        LogUtils.d("GodeMapFragment", "setPreviewDatas ");
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean displayLabel = AppPreferences.isShowMarkerName();
        SetDataEntity setDataEntity = new SetDataEntity();
        setDataEntity.setPoints(points);
        setDataEntity.setLines(lines);
        setDataEntity.setAreas(areas);
        setDataEntity.setZoomTo(isZoomTo);
        Observable.just(setDataEntity).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        // The loading flag is set again at the start of each stage.
                        // flagMapDataLoadComplete in the success and error consumers clears it.
                        flagMapDataLoading();
                        LogUtils.d("GodeMapFragment", "setPreviewDatas load marker start." + this);
                        if (setDataEntity.getPoints() != null) {
                            LogUtils.d("GodeMapFragment", "setPreviewDatas load pointListSize = "
                                    + setDataEntity.getPoints().size() + " " + this);
                            for (Point mapLoadPoint : setDataEntity.getPoints()) {
                                MyOverlayItem drawDataEntity = new MyOverlayItem();
                                drawDataEntity.id = (int) mapLoadPoint.getId();
                                drawDataEntity.content = mapLoadPoint.getName();
                                double lat = 0d;
                                double log = 0d;
                                double alt = 0d;
                                // The location string is "lat,lon" or "lat,lon,alt", with quote
                                // characters stripped first. Example: "\"30.5,114.3,20\"" gives
                                // lat 30.5, lon 114.3, alt 20.
                                String[] latlogs = mapLoadPoint.getLocationStr().replace("\"", "").split(",");
                                // Any value that fails to parse, or is missing (fewer than two
                                // fields), stays 0. Fields parsed before the failure keep their
                                // values, so a bad longitude still leaves a valid latitude.
                                try {
                                    lat = Double.parseDouble(latlogs[0]);
                                    log = Double.parseDouble(latlogs[1]);
                                    if (latlogs.length > 2) {
                                        alt = Double.parseDouble(latlogs[2]);
                                    }
                                } catch (Exception e) {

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
                                // tempType is 2 for team data and 4 for server data. Any other
                                // preview type keeps the MyOverlayItem default.
                                if (previewType == PreviewType.TYPE_TEAM) {
                                    drawDataEntity.tempType = 2;
                                } else if (previewType == PreviewType.TYPE_SERVER) {
                                    drawDataEntity.tempType = 4;
                                }
                                com.amap.api.maps.model.LatLng latLng = null;
                                latLng = getLocalLatLng(new LatLng(drawDataEntity.lat, drawDataEntity.lon));
                                drawDataEntity.latLng = latLng;
                                drawDataEntity.setWorkType(mapLoadPoint.getWorkType());
                                drawDataEntity.setDataType(mapLoadPoint.getType());
                                if (drawDataEntity.marker == null) {
                                    BitmapDescriptor markerIcon = getMarkerIcon(drawDataEntity);
                                    drawDataEntity.setMarker(markerIcon);
                                }
                                // Tag that tells markers of the same id apart by source and style.
                                // Example: a team point with marker style 3 gets "2!3", and a
                                // server point with the same style gets "4!3". Source-type 0 keeps
                                // the "0!3" default.
                                String idTxt = drawDataEntity.tempType + "!" + mapLoadPoint.getMarkerStyle();
                                //移除已存在的同一个点
                                for (Marker mMarker : mMarkers) {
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
                                com.amap.api.maps.model.LatLng pointLarLng = getLocalLatLng(lat, log);
                                MarkerOptions markerOption = new MarkerOptions()
                                        .icon(getMarkerIcon(mapLoadPoint.getMarkerStyle()))
                                        .position(pointLarLng)
                                        .title(String.valueOf(mapLoadPoint.getId()))
                                        .snippet(idTxt)
                                        .infoWindowEnable(false)
                                        .draggable(true);

                                // The new marker is tracked in mMarkers so later loads can find it
                                // by title and snippet.
                                Marker marker = aMap.addMarker(markerOption);
                                mMarkers.add(marker);
                                //文本
                                String txtID = getTextMarkerIdTxt(0, 0, mapLoadPoint.getId());
                                addTextMarker(mapLoadPoint.getName(), pointLarLng, displayLabel, txtID);
                                builder.include(pointLarLng);

                            }
                            // The entity's point list is emptied after drawing, so the same list
                            // is not drawn again.
                            setDataEntity.getPoints().clear();
                        }
                        LogUtils.d("GodeMapFragment", "setPreviewDatas load marker end." + this);
                    }
                }).doOnNext(new Consumer<SetDataEntity>() {
            @Override
            public void accept(SetDataEntity setDataEntity) throws Exception {
                flagMapDataLoading();
                LogUtils.d("GodeMapFragment", "setPreviewDatas load line start." + this);
                if (setDataEntity.getLines() != null) {
                    LogUtils.d("GodeMapFragment", "setPreviewDatas load lineListSize = "
                            + setDataEntity.getLines().size() + " " + this);
                    ArrayList<MyOverlayItem> trackPoints = new ArrayList<MyOverlayItem>();
                    int colorDef = -297892617;
                    PolylineOptions polylineOptions = null;
                    boolean lineDirectionVisible = AppPreferences.getLineDirectionVisible();
                    int lineWidth = 0;
                    int lineColor = colorDef;
                    List<com.amap.api.maps.model.LatLng> linePoints = new ArrayList<>();
                    // Source code for line tags and label ids: 1 for team, 2 for server, 0
                    // otherwise. It is kept from the previous line when the preview type is
                    // neither.
                    int dateType = 0;
                    for (Line line : setDataEntity.getLines()) {
                        linePoints.clear();
                        List<Polyline> drawLineEntities = new ArrayList<Polyline>();
                        List<LinePoint> allLinePoints = null;
                        if (previewType == PreviewType.TYPE_TEAM) {
                            allLinePoints = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                            dateType = 1;
                        } else if (previewType == PreviewType.TYPE_SERVER) {
                            allLinePoints = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                            dateType = 2;
                        }
                        try {
                            if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                lineColor = Color.parseColor(line.getLineColor());
                            }
                        } catch (Exception e) {
                        }
                        // Width is at least 1 dp before the dp-to-px conversion, so a width of 0
                        // or less still draws a visible line.
                        lineWidth = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                        polylineOptions = new PolylineOptions();
                        polylineOptions.width(lineWidth);
                        polylineOptions.color(lineColor);
                        // zIndex 99 keeps every segment of this line, including the fresh options
                        // made after each "line_e", at the same drawing level.
                        polylineOptions.zIndex(99);
                        for (LinePoint linePoint : allLinePoints) {
                            com.amap.api.maps.model.LatLng latLng = getLocalLatLng(linePoint.getLat(), linePoint.getLon());
                            builder.include(latLng);
                            linePoints.add(latLng);
                            // Point types split a line into segments. "line", "line_s", "start"
                            // and "end" only add a vertex. "line_e" adds the last vertex and draws
                            // the segment. Any other type is a waypoint marker.
                            if ("line".equals(linePoint.getPtype()) || "line_s".equals(linePoint.getPtype())) {
                                polylineOptions.add(latLng);
                            } else if ("line_e".equals(linePoint.getPtype())) {
                                polylineOptions.add(latLng);
                                // Start and end markers are shown only when the closed segment has
                                // at least two vertices. The segment itself is drawn either way.
                                List<com.amap.api.maps.model.LatLng> options = polylineOptions.getPoints();
                                if (options.size() >= 2) {
                                    displayStartPoint(options.get(0), lineWidth, (int) line.getId());
                                    displayEndPoint(options.get(options.size() - 1), lineWidth, (int) line.getId());
                                }
                                Polyline drawLineEntity = aMap.addPolyline(polylineOptions);
                                drawLineEntities.add(drawLineEntity);
                                // Each drawn segment is registered under its AMap id with the tag
                                // of the line it belongs to. One line id can own several
                                // polylines.
                                String idTxt = generatedLineOrAreaIdTag(dateType, line.getId());
                                polylineIds.put(drawLineEntity.getId(), idTxt);
                                // Options are reset with the same width and color, so the next
                                // segment starts empty but keeps this line's style.
                                polylineOptions = new PolylineOptions();
                                polylineOptions.width(lineWidth);
                                polylineOptions.color(lineColor);
                                polylineOptions.zIndex(99);
                            } else if ("start".equals(linePoint.getPtype())) {
                                polylineOptions.add(latLng);
                            } else if ("end".equals(linePoint.getPtype())) {
                                polylineOptions.add(latLng);
                            } else {
                                MyOverlayItem drawData = new MyOverlayItem(null, linePoint.getPtype());
                                drawData.markerStyle = linePoint.getMarkerStyle();
                                // For type-1 lines, waypoints are also vertices of the route.
                                // Their label is prefixed with the straight distance from the
                                // previous vertex.
                                if (line.getType() == 1) {
                                    //路线绘制
                                    drawData.setCanMove(false); //路线绘制的点无法拖动
                                    if (polylineOptions.getPoints().size() > 0) {
                                        com.amap.api.maps.model.LatLng prevLatLng = polylineOptions.getPoints().get(polylineOptions.getPoints().size() - 1);
                                        float results[] = new float[1];
                                        Location.distanceBetween(prevLatLng.latitude, prevLatLng.longitude,
                                                latLng.latitude, latLng.longitude, results);
                                        String distance = "";
                                        // Distances over 1000 m are shown in kilometres, others in
                                        // metres, both to two decimals. Example: 1534.2 m gives
                                        // "(1.53KM)" and 845 m gives "(845.00M)".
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
                                    // The waypoint is added after the distance is measured, so the
                                    // next waypoint measures from this one.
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
                                // tempType is 3 for team line points and 5 for server line points.
                                if (previewType == PreviewType.TYPE_TEAM) {
                                    drawData.tempType = 3;
                                } else if (previewType == PreviewType.TYPE_SERVER) {
                                    drawData.tempType = 5;
                                }
                                // The point's name is overwritten with the distance-prefixed
                                // label, because addLineMarker reads the label from the point.
                                linePoint.setName(drawData.content);
                                addLineMarker(linePoint, latLng, drawData.tempType, displayLabel);
                            }
                        }

                        // Vertices left after the last "line_e" form a final segment. It is drawn
                        // only with two or more vertices, so a single trailing vertex is dropped.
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
                        // Replaces any polyline list stored earlier under the same line id, which
                        // is cast to int.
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
                if (setDataEntity.getAreas() != null && setDataEntity.getAreas().size() > 0) {
                    boolean displayCenterPoint = AppPreferences.getMapCenterPointVisible();
                    List<com.amap.api.maps.model.LatLng> linePoints = new ArrayList<>();
                    int areaDataType = 0;
                    for (Area mapLoadPolygon : setDataEntity.getAreas()) {
                        PolygonOptions polygonOptions = null;
                        List<AreaPoint> allLinePoints = null;
                        linePoints.clear();
                        List<Polygon> draws = new ArrayList<>();
                        if (previewType == PreviewType.TYPE_TEAM) {
                            allLinePoints = TeamDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(mapLoadPolygon.getId());
                            areaDataType = 1;
                        } else if (previewType == PreviewType.TYPE_SERVER) {
                            allLinePoints = CloudDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(mapLoadPolygon.getId());
                            areaDataType = 2;
                        }
                        // Areas whose points could not be loaded, or with fewer than three points,
                        // are skipped without a polygon or label.
                        if (allLinePoints == null)
                            continue;
                        if (allLinePoints.size() < 3)
                            continue;
                        polygonOptions = new PolygonOptions();
                        for (AreaPoint locationPoint : allLinePoints) {
                            com.amap.api.maps.model.LatLng latLng = getLocalLatLng(locationPoint.getLat(), locationPoint.getLon());
                            // A "p" point is the area centre. It is never a vertex and is not in
                            // the zoom bounds. It becomes a marker only when the centre-point
                            // preference is on.
                            if ("p".equals(locationPoint.getPtype())) {
                                //区域中心点
                                if (displayCenterPoint) {
                                    //显示标记中心点
                                    String idTxt = "6!0";
                                    //按类型查找
                                    if (previewType == PreviewType.TYPE_TEAM) {
                                        idTxt = "7!0";
                                    } else if (previewType == PreviewType.TYPE_SERVER) {
                                        idTxt = "8!0";
                                    }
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
                                linePoints.add(latLng);
                                polygonOptions.add(latLng);
                            }
                        }
                        com.amap.api.maps.model.LatLng centerPoint2 = BMapUtil.getCenterPoint2(linePoints);
                        // A stored area of 0 is recomputed from the edge vertices and written back
                        // onto the Area object.
                        if (mapLoadPolygon.getArea() == 0) {
                            //重新计算面积
                            double calculateArea = AreaUtil.calculateArea2(linePoints);
                            mapLoadPolygon.setArea((float) calculateArea);
                        }
                        String areaTransform = BMapUtil.getAreaTransform(getContext(), mapLoadPolygon.getArea());
                        String title = "";
                        // The label becomes "name(area text)" when an area text exists, otherwise
                        // just the name.
                        if (!StringUtils.isEmpty(areaTransform)) {
                            title = String.format("%s(%s)", mapLoadPolygon.getName(), areaTransform);
                        } else {
                            title = mapLoadPolygon.getName();
                        }
                        // Default colors are ARGB hex strings. A stroke color that is transparent
                        // or fails to parse keeps the default.
                        int strokeColor = Color.parseColor("#CCFF0000");
                        int fillColor = Color.parseColor("#333E84F7");
                        try {
                            if (!UIUtils.checkColorTransparent(mapLoadPolygon.getStrokeColor())) {
                                strokeColor = Color.parseColor(mapLoadPolygon.getStrokeColor());
                            }
                        } catch (Exception e) {
                        }
                        try {
                            // Unlike the stroke, the fill is checked only for emptiness, so a
                            // transparent fill color is applied as given.
                            if (!TextUtils.isEmpty(mapLoadPolygon.getFillColor())) {
                                fillColor = Color.parseColor(mapLoadPolygon.getFillColor());
                            }
                        } catch (Exception e) {
                        }
                        polygonOptions.strokeColor(strokeColor);
                        polygonOptions.fillColor(fillColor);
                        polygonOptions.strokeWidth(3);
                        Polygon polygon = aMap.addPolygon(polygonOptions);
                        // polygonList is keyed by area id, and polygonIds maps the AMap polygon id
                        // back to the area tag.
                        polygonList.put((int) mapLoadPolygon.getId(), polygon);
                        String idTxt = generatedLineOrAreaIdTag(areaDataType, mapLoadPolygon.getId());
                        polygonIds.put(polygon.getId(), idTxt);
                        //文本
                        String txtID = getTextMarkerIdTxt(2, areaDataType, mapLoadPolygon.getId());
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
                        boolean isZoomTo = setDataEntity.isZoomTo();
                        flagMapDataLoadComplete();
                        LogUtils.d("GodeMapFragment", "setPreviewDatas isZoomTo?" + isZoomTo);
                        // The camera fits every point, line vertex and area edge vertex drawn in
                        // this call, with 16 dp of padding.
                        if (isZoomTo) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                                    DensityUtil.dip2px(Utils.getContext(), 16)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The loading flag is also cleared on error, so a failed load does not
                        // leave it set.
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

    @Override
    public void setPlaygons(List<MyOverlayItem> mapLoadPlaygons, int id) {
        // The polygon is built and added on a pool thread, not on the caller's thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("GodeMapFragment", "setPlaygons start . " + this);
                List<com.amap.api.maps.model.LatLng> list = new ArrayList<>();
                for (MyOverlayItem drawData : mapLoadPlaygons) {
                    // Each item's latLng must be set, because it is read without a null check.
                    com.amap.api.maps.model.LatLng localLatlng = getLocalLatLng(drawData.latLng.latitude, drawData.latLng.longitude);
                    list.add(localLatlng);
                }
                if (list.isEmpty()) {
                    return;
                }
                // Fewer than three vertices cannot form an area, so nothing is drawn or
                // registered.
                if (list.size() < 3) {
                    return;
                }
                int strokeColor = Color.parseColor("#CCFF0000");
                // This fill has a higher alpha (EE) than the preview areas (33), so areas drawn
                // here appear more opaque.
                int fillColor = Color.parseColor("#EE3E84F7");
                PolygonOptions polygonOptions = new PolygonOptions().strokeWidth(2)
                        .strokeColor(strokeColor)
                        .fillColor(fillColor);
                polygonOptions.setPoints(list);
                Polygon polygon = aMap.addPolygon(polygonOptions);
                polygonList.put(id, polygon);
                // Source code 0 marks a local area, as opposed to 1 for team and 2 for server in
                // the preview tags.
                String idTxt = generatedLineOrAreaIdTag(0, id); //本地
                polygonIds.put(polygon.getId(), idTxt);
                LogUtils.d("GodeMapFragment", "setPlaygons end . " + this);
            }
        });
    }

}
