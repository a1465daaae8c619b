package com.zaldalio.gpstoolbox.map.gaode;

import android.graphics.Color;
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
import com.amap.api.maps.model.Text;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GaodeMapFragment extends BaseFragment implements IMapActivity {

    private AMap aMap;
    private Map<Integer, List<Polyline>> polylineList;
    private List<com.amap.api.maps.model.Marker> mMarkers;
    public Map<Integer, Polygon> polygonList;
    private List<Text> textMarkers;

    /**
     * Adds a draggable marker for a line point plus its name label. The snippet carries the
     * caller's type so handlers can tell line markers from plain points.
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

        String txtId = getTextMarkerIdTxt(0, type, linePoint.getId());
        addTextMarker(linePoint.getName(), latLng, showMarkerTitle, txtId);
    }

    /**
     * Same as the LinePoint overload, but fed from a MyOverlayItem's fields.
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

    private BitmapDescriptor lineStartDot;
    private BitmapDescriptor lineEndDot;

    /**
     * The start-dot icon is built once, at the width of the first call, and reused for every later
     * line whatever its width. The dot is not clickable.
     */
    private void displayStartPoint(com.amap.api.maps.model.LatLng latLng, int width, int id) {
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
        marker.setClickable(false);
        mMarkers.add(marker);
    }

    /**
     * Same caching rule as the start dot: the width of the first call fixes the icon for all
     * lines.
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

    private Disposable setDataDisposable;
    private boolean flagMapDataLoading;

    @Override
    public void setDatas(final List<Point> points, final List<Line> lines, final List<Area> areas, final boolean zoomTo) {
        // Draws points, then lines, then areas in three chained stages and widens one shared
        // bounds builder with every drawn position. When zoomTo is true, the camera then fits
        // those bounds.
        LogUtils.d("GodeMapFragment", "setDatas");
        // Cancels any earlier load first, so two loads never add overlays at the same time.
        disposeLastSetDataTask();
        final LatLngBounds.Builder bounds = LatLngBounds.builder();
        final boolean showMarkerTitle = AppPreferences.isShowMarkerName();

        SetDataEntity startEntity = new SetDataEntity();
        startEntity.setPoints(points);
        startEntity.setLines(lines);
        startEntity.setAreas(areas);
        startEntity.setZoomTo(zoomTo);

        // Every stage returns early when isInterrupt() is true. This skips the rest of that stage,
        // including clearing its input list.
        setDataDisposable = Observable.just(startEntity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity mapDataInfo) throws Exception {
                        LogUtils.d("GodeMapFragment", "setDatas load markers start ." + this);
                        // Each stage raises the loading flag again. Both the success and error
                        // consumers lower it.
                        flagMapDataLoading();
                        //region points
                        mMarkers.clear();
                        textMarkers.clear();
                        if (mapDataInfo.getPoints() != null) {
                            for (Point point : mapDataInfo.getPoints()) {
                                if (isInterrupt()) {
                                    return;
                                }

                                double lat = 0;
                                double lon = 0;
                                // A stored position of exactly 0,0 counts as unset, so the point
                                // falls back to its location string; a real point at 0,0 is
                                // therefore always read from the string.
                                if (point.getLat() != 0 || point.getLon() != 0) {
                                    point.getAlt();
                                    lat = point.getLat();
                                    lon = point.getLon();
                                } else {
                                    try {
                                        // Quotes are stripped before splitting, so
                                        // "\"30.5,114.3,20\"" gives lat 30.5 and lon 114.3. A
                                        // third field is parsed only when present. If lon fails to
                                        // parse, lat keeps its value and lon stays 0; if the
                                        // string is null, both stay 0 and the marker is still
                                        // added.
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

                                com.amap.api.maps.model.LatLng latLng = getLocalLatLng(lat, lon);

                                // Marker snippet format is "type!markerStyle": 0 for points, 1 for
                                // line markers, 6 for area centres, -2 for line start/end dots.
                                // The title holds the row id.
                                String idTxt = "0!" + point.getMarkerStyle();
                                MarkerOptions markerOptions = new MarkerOptions()
                                        .icon(getMarkerIcon(point.getMarkerStyle()))
                                        .position(latLng)
                                        .title(String.valueOf(point.getId()))
                                        .snippet(idTxt)
                                        .infoWindowEnable(false)
                                        .draggable(true);

                                com.amap.api.maps.model.Marker marker = aMap.addMarker(markerOptions);
                                mMarkers.add(marker);

                                // The first argument of text ids is the owner kind: 0 for points
                                // and line markers, 1 for lines, 2 for areas.
                                String txtId = getTextMarkerIdTxt(0, 0, point.getId());
                                addTextMarker(point.getName(), latLng, showMarkerTitle, txtId);
                                bounds.include(latLng);
                            }
                            // Empties the list returned by getPoints once the points are drawn.
                            // The line and area stages do the same with their lists.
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
                        if (mapDataInfo.getLines() != null) {
                            List<com.amap.api.maps.model.LatLng> latLngList = new ArrayList<>();
                            for (Line line : mapDataInfo.getLines()) {
                                List<Polyline> polylines = new ArrayList<>();
                                if (isInterrupt()) {
                                    return;
                                }
                                latLngList.clear();
                                // Widths below 1 become 1 dp. For example, a stored 0 is drawn as
                                // dip2px(1).
                                int width = Math.max(1, line.getLineWidth());
                                int dpWidth = DensityUtil.dip2px(getContext(), width);

                                // Default line colour, used when the stored colour is transparent
                                // by UIUtils' check or fails to parse. The default's own alpha is
                                // 0xEE.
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

                                List<LinePoint> linePointList = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                                for (LinePoint point : linePointList) {
                                    com.amap.api.maps.model.LatLng latLng = getLocalLatLng(point.getLat(), point.getLon());
                                    bounds.include(latLng);
                                    latLngList.add(latLng);
                                    // Segment rule: "line", "line_s", "start" and "end" rows
                                    // extend the current polyline, and "line_e" closes it. Other
                                    // rows extend it only when the line type is 1; otherwise they
                                    // become standalone markers with type 1.
                                    if ("line".equals(point.getPtype())) {
                                        options.add(latLng);
                                    } else {
                                        if ("line_s".equals(point.getPtype())) {
                                            options.add(latLng);
                                        } else if ("line_e".equals(point.getPtype())) {
                                            options.add(latLng);


                                            // A closed segment gets start and end dots only when
                                            // it has at least 2 points. The polyline itself is
                                            // added even if it has fewer.
                                            List<com.amap.api.maps.model.LatLng> poiPoints = options.getPoints();
                                            if (poiPoints.size() >= 2) {
                                                //线  起点
                                                displayStartPoint(poiPoints.get(0), dpWidth, (int) line.getId());
                                                //线  终点
                                                displayEndPoint(poiPoints.get(poiPoints.size() - 1), dpWidth, (int) line.getId());
                                            }


                                            Polyline polyline = aMap.addPolyline(options);
                                            polylines.add(polyline);

                                            // Lines and areas both use kind 0 in the id tag. They
                                            // are kept apart only by being stored in polylineIds
                                            // and polygonIds.
                                            String lineId = generatedLineOrAreaIdTag(0, line.getId());
                                            polylineIds.put(polyline.getId(), lineId);

                                            // A fresh options object starts the next segment with
                                            // the same width and colour, so segments after a
                                            // "line_e" are drawn as separate polylines.
                                            options = new PolylineOptions();
                                            options.width(dpWidth);
                                            options.color(color);
                                        } else if ("start".equals(point.getPtype())) {
                                            options.add(latLng);
                                        } else if ("end".equals(point.getPtype())) {
                                            options.add(latLng);
                                        } else if (line.getType() == 1) {
                                            options.add(latLng);
                                        } else {
                                            addLineMarker(point, latLng, 1, showMarkerTitle);
                                        }
                                    }
                                }

                                // This handles the trailing segment after the last "line_e", or
                                // the whole line if it has none. With fewer than 2 points, no
                                // polyline or dots are added for it.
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
                                // latLngList holds every row of the line, including rows drawn as
                                // markers, so the label centre covers all of them.
                                com.amap.api.maps.model.LatLng latLng = BMapUtil.getCenterPoint2(latLngList);
                                String txtId = getTextMarkerIdTxt(1, 0, line.getId());
                                addTextMarker(line.getName(), latLng, showMarkerTitle, txtId);
                                // All segments of one line share this entry, keyed by the id
                                // narrowed to int.
                                polylineList.put((int) line.getId(), polylines);
                            }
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
                        if (mapDataInfo.getAreas() != null) {
                            boolean centerPointVisible = AppPreferences.getMapCenterPointVisible();//面 中心点是否显示
                            List<com.amap.api.maps.model.LatLng> latLngList = new ArrayList<>();
                            for (Area area : mapDataInfo.getAreas()) {
                                if (isInterrupt()) {
                                    return;
                                }

                                latLngList.clear();
                                List<AreaPoint> l = AreaDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(area.getId());
                                // The three-row minimum counts every row, including any "p" centre
                                // row.
                                if (l != null && l.size() >= 3) {
                                    PolygonOptions options = new PolygonOptions();
                                    for (AreaPoint point : l) {
                                        com.amap.api.maps.model.LatLng latLng = getLocalLatLng(point.getLat(), point.getLon());
                                        bounds.include(latLng);
                                        latLngList.add(latLng);
                                        // A "p" row is the area's centre. It is never a polygon
                                        // vertex, and it gets a marker only when the centre-point
                                        // preference is on.
                                        if ("p".equals(point.getPtype())) {
                                            if (centerPointVisible) {
                                                //绘制中心点
                                                String idTxt = "6!0";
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
                                            options.add(latLng);
                                        }
                                    }

                                    int strokeColor = Color.parseColor("#CCFF0000");
                                    int fillColor = Color.parseColor("#333E84F7");
                                    try {
                                        // Stroke colour falls back to the default when the stored
                                        // value is transparent by UIUtils' check or fails to
                                        // parse. Fill colour is replaced whenever it is non-empty
                                        // and parses.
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

                                    Polygon polygon = aMap.addPolygon(options);
                                    polygonList.put((int) area.getId(), polygon);

                                    String areaId = generatedLineOrAreaIdTag(0, area.getId());
                                    polygonIds.put(polygon.getId(), areaId);

                                    // An area of exactly 0 is treated as not yet computed and is
                                    // recalculated from latLngList. The result is set on the Area
                                    // object only.
                                    if (area.getArea() == 0.0F) {
                                        double calculateArea2 = AreaUtil.calculateArea2(latLngList);
                                        area.setArea((float) calculateArea2);
                                    }
                                    String s = BMapUtil.getAreaTransform(getContext(), area.getArea());
                                    String showTxt;
                                    // With name "Field" and area text s, the label reads
                                    // "Field(s)". An empty s leaves just the name.
                                    if (!StringUtils.isEmpty(s)) {
                                        showTxt = String.format("%s(%s)", area.getName(), s);
                                    } else {
                                        showTxt = area.getName();
                                    }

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
                        if (zoomTo) {
                            // Fits all drawn overlays with 16 dp padding on each side.
                            int width = DensityUtil.dip2px(Utils.getContext(), 16);
                            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), width));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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

    private Map<String, String> polylineIds;
    private Map<String, String> polygonIds;

}
