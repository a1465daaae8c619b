package com.zaldalio.gpstoolbox.map.gaode;

import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.zaldalio.gpstoolbox.db.PointEntity;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.MapDataInfo;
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

/**
 * Map fragment backed by AMap. The marker and text lists and the polygon and polyline maps hold
 * what this class has drawn, and the id maps link an AMap overlay id to a generated id tag.
 */
public class GaodeMapFragment extends BaseFragment implements IMapActivity {

    private AMap aMap;
    private List<Marker> mMarkers;
    private List<Text> textMarkers;
    public Map<Integer, Polygon> polygonList;
    private Map<Integer, List<Polyline>> polylineList;
    private Map<String, String> polygonIds;
    private Map<String, String> polylineIds;
    private Disposable setDataDisposable;
    private boolean flagMapDataLoading;

    /**
     * Draws points, then lines, then areas from dataInfo as three pipeline stages. Each stage
     * empties the matching input list once it finishes, so dataInfo cannot be reused afterwards.
     * When zoomTo is set, the camera then fits everything that was drawn.
     */
    @Override
    public void setDatas2(final MapDataInfo dataInfo, final boolean zoomTo, final boolean showMarkerTitle) {

        // One bounds builder is shared by all three stages, so the final camera move covers
        // points, line vertices and area vertices together. Area "p" points are never added to it.
        final LatLngBounds.Builder bounds = LatLngBounds.builder();
        setDataDisposable = Observable.just(dataInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo dataInfo) throws Exception {

                        LogUtils.d("GodeMapFragment", "setDatas load markers start ." + this);
                        // Every stage sets the loading flag again. The subscriber clears it on
                        // success and on error.
                        flagMapDataLoading();

                        // Only the tracking lists are emptied here. Nothing in this method removes
                        // overlays that are already on the map.
                        mMarkers.clear();
                        textMarkers.clear();

                        if (dataInfo.getPointEntities() != null) {
                            PointEntity pointEntity = null;

                            for (int i = 0; i < dataInfo.getPointEntities().size(); i++) {

                                // Checked before each item. Returning ends only this stage and
                                // skips the clear of the input list. The next stage runs and makes
                                // its own check.
                                if (isInterrupt()) {
                                    return;
                                }
                                pointEntity = dataInfo.getPointEntities().get(i);

                                double lat = 0;
                                double lon = 0;
                                double alt = 0;

                                // Treats 0,0 as meaning no stored coordinates. The location string
                                // is read as "lat,lon[,alt]" with quotes stripped. If parsing
                                // fails, the point keeps 0,0 and is still drawn and added to the
                                // bounds.
                                if (pointEntity.getLat() == 0 && pointEntity.getLon() == 0) {

                                    // no stored coordinates: read them from the location string
                                    try {
                                        String[] locations = pointEntity.getLocation().replace("\"", "").split(",");
                                        lat = Double.parseDouble(locations[0]);
                                        lon = Double.parseDouble(locations[1]);
                                        if (locations.length > 2) {
                                            alt = Double.parseDouble(locations[2]);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    alt = pointEntity.getAlt();
                                    lat = pointEntity.getLat();
                                    lon = pointEntity.getLon();
                                }

                                com.amap.api.maps.model.LatLng latLng = getLocalLatLng(lat, lon);

                                // The snippet is "0!" followed by the marker style, and the title
                                // is the point id as text. Area centre markers use the same two
                                // fields with "6!0".
                                String txt = "0!" + pointEntity.getMarkerStyle();
                                MarkerOptions options = new MarkerOptions()
                                        .icon(getMarkerIcon(pointEntity.getMarkerStyle()))
                                        .position(latLng)
                                        .title(String.valueOf(pointEntity.getId()))
                                        .snippet(txt)
                                        .infoWindowEnable(false)
                                        .draggable(true);

                                com.amap.api.maps.model.Marker marker = aMap.addMarker(options);

                                mMarkers.add(marker);

                                // Text tags take a different first argument for each kind: 0 for
                                // points, 1 for lines, 2 for areas.
                                String idTxt = getTextMarkerIdTxt(0, 0, pointEntity.getId());
                                addTextMarker(pointEntity.getName(), latLng, showMarkerTitle, idTxt);
                                bounds.include(latLng);
                            }
                            dataInfo.getPointEntities().clear();
                        }
                    }
                })
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo dataInfo) throws Exception {

                        LogUtils.d("GodeMapFragment", "setDatas load line start ." + this);
                        flagMapDataLoading();

                        polylineList.clear();
                        AppPreferences.getLineDirectionVisible();
                        if (dataInfo.getLines() != null) {
                            List<com.amap.api.maps.model.LatLng> whole = new ArrayList<>();
                            // Declared outside the per-line loop. A line whose color is
                            // transparent or fails to parse takes the color of the previous line
                            // that had a valid one. It falls back to this default only if no
                            // earlier line had a valid color.
                            int colorIndex = 0xEE3E84F7;
                            LinePoint linePoint = null;
                            for (Line line : dataInfo.getLines()) {
                                List<Polyline> lines = new ArrayList<>();

                                if (isInterrupt()) {
                                    return;
                                }
                                whole.clear();
                                // Width is at least 1 dp before conversion to pixels, so a width
                                // of 0 or less still draws.
                                int width = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                                try {
                                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                        colorIndex = Color.parseColor(line.getLineColor());
                                    }
                                } catch (Exception e) {

                                }

                                PolylineOptions lineOptions = new PolylineOptions();
                                lineOptions.width(width);
                                lineOptions.color(colorIndex);
                                lineOptions.zIndex(99);

                                // Points are read from the database in the order returned. That
                                // order sets the path and decides where segments break.
                                List<LinePoint> lineList = LineDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());

                                for (int j = 0; j < lineList.size(); j++) {
                                    linePoint = lineList.get(j);
                                    com.amap.api.maps.model.LatLng latLng = getLocalLatLng(linePoint.getLat(), linePoint.getLon());
                                    bounds.include(latLng);
                                    whole.add(latLng);

                                    // "line" and "line_s" extend the current segment. "line_e"
                                    // adds its point and then closes the segment as its own
                                    // polyline. "start" and "end" only extend. Any other type is a
                                    // marker point.
                                    if ("line".equals(linePoint.getPtype()) || "line_s".equals(linePoint.getPtype())) {
                                        lineOptions.add(latLng);
                                    } else if ("line_e".equals(linePoint.getPtype())) {
                                        lineOptions.add(latLng);

                                        // Start and end markers are drawn only when a segment has
                                        // at least 2 points.
                                        List<com.amap.api.maps.model.LatLng> cList = lineOptions.getPoints();
                                        if (cList.size() >= 2) {
                                            displayStartPoint(cList.get(0), width, (int) line.getId());
                                            displayEndPoint(cList.get(cList.size() - 1), width, (int) line.getId());
                                        }

                                        com.amap.api.maps.model.Polyline polyline = aMap.addPolyline(lineOptions);
                                        lines.add(polyline);
                                        String idTxt = generatedLineOrAreaIdTag(0, line.getId());
                                        polylineIds.put(polyline.getId(), idTxt);

                                        // Starts a fresh segment with the same width, color and
                                        // zIndex, so one Line can map to several polylines.
                                        lineOptions = new PolylineOptions();
                                        lineOptions.width(width);
                                        lineOptions.color(colorIndex);
                                        lineOptions.zIndex(99);

                                    } else if ("start".equals(linePoint.getPtype())) {
                                        lineOptions.add(latLng);
                                    } else if ("end".equals(linePoint.getPtype())) {
                                        lineOptions.add(latLng);
                                    } else {

                                        // Only lines of type 1 put marker points into the path and
                                        // label them with the distance from the previous path
                                        // point. For other types these points become markers only.
                                        if (line.getType() == 1) {
                                            //添加 距离相邻点的距离
                                            String name = "";
                                            if (lineOptions.getPoints().size() > 0) {

                                                com.amap.api.maps.model.LatLng latLng1 = lineOptions.getPoints().get(lineOptions.getPoints().size() - 1);
                                                float distances[] = new float[1];
                                                Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng.latitude, latLng.longitude, distances);
                                                // The distance switches to KM only above 1000 m. For
                                                // example, 1534.2 m gives "1.53KM", 850 m gives
                                                // "850.00M", and exactly 1000 m gives "1000.00M".
                                                String dist = distances[0] > 1000 ? String.format("%.2fKM", distances[0] / 1000) : String.format("%.2fM", distances[0]);
                                                dist = String.format("(%s)", dist);
                                                name = String.format("%s%s", dist, linePoint.getName());
                                            } else {
                                                name = linePoint.getName();
                                            }
                                            lineOptions.add(latLng);
                                            // Changes the in-memory LinePoint so the marker label
                                            // carries the distance prefix, for example
                                            // "(1.53KM)Gate".
                                            linePoint.setName(name);
                                        }

                                        addLineMarker(linePoint, latLng, 1, showMarkerTitle);
                                    }

                                }

                                // Draws whatever points are left after the last "line_e" as a
                                // final segment. A single leftover point is dropped.
                                List<com.amap.api.maps.model.LatLng> cList = lineOptions.getPoints();
                                if (cList.size() >= 2) {
                                    displayStartPoint(cList.get(0), width, (int) line.getId());
                                    displayEndPoint(cList.get(cList.size() - 1), width, (int) line.getId());
                                    com.amap.api.maps.model.Polyline polyline = aMap.addPolyline(lineOptions);
                                    lines.add(polyline);
                                    String idTxt = generatedLineOrAreaIdTag(0, line.getId());
                                    polylineIds.put(polyline.getId(), idTxt);
                                }

                                // The label centre uses every point of the line, including
                                // marker-only points and points split across segments.
                                com.amap.api.maps.model.LatLng centerLatLng = BMapUtil.getCenterPoint2(whole);
                                String idTxt = getTextMarkerIdTxt(1, 0, line.getId());
                                addTextMarker(line.getName(), centerLatLng, showMarkerTitle, idTxt);
                                // The key is the line id cast to int.
                                polylineList.put((int) line.getId(), lines);
                            }

                            dataInfo.getLines().clear();
                        }

                    }
                })
                .doOnNext(new Consumer<MapDataInfo>() {
                    @Override
                    public void accept(MapDataInfo dataInfo) throws Exception {

                        LogUtils.d("GodeMapFragment", "setDatas load area start ." + this);
                        flagMapDataLoading();
                        polygonList.clear();

                        if (dataInfo.getAreas() != null) {
                            boolean centerPointVisible = AppPreferences.getMapCenterPointVisible();
                            List<com.amap.api.maps.model.LatLng> latLngList = new ArrayList<>();
                            Polygon polygon = null;
                            com.amap.api.maps.model.LatLng latLng = null;

                            for (Area area : dataInfo.getAreas()) {
                                if (isInterrupt()) {
                                    return;
                                }

                                latLngList.clear();
                                List<AreaPoint> dataList = AreaDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(area.getId());
                                // Areas with fewer than 3 stored points are skipped entirely. This
                                // count includes "p" points, so an area can pass this check with
                                // fewer than 3 vertices.
                                if (dataList == null || dataList.size() < 3) {
                                    continue;
                                }
                                com.amap.api.maps.model.PolygonOptions some = new PolygonOptions();
                                for (AreaPoint p : dataList) {

                                    latLng = getLocalLatLng(p.getLat(), p.getLon());

                                    // "p" points are not vertices. They appear as markers only
                                    // when the centre-point preference is on, and they never enter
                                    // the polygon, the bounds or the area calculation.
                                    if ("p".equals(p.getPtype())) {
                                        if (centerPointVisible) {
                                            MarkerOptions options = new MarkerOptions()
                                                    .icon(getMarkerIcon(0))
                                                    .position(latLng)
                                                    .title(String.valueOf(p.getId()))
                                                    .snippet("6!0")
                                                    .infoWindowEnable(false)
                                                    .draggable(true);
                                            Marker marker = aMap.addMarker(options);
                                            mMarkers.add(marker);
                                        }
                                        continue;
                                    }

                                    bounds.include(latLng);

                                    latLngList.add(latLng);
                                    some.add(latLng);
                                }
                                // Stroke falls back to the default when the color is transparent
                                // or invalid. Fill falls back only when the color is empty or
                                // invalid.
                                int strokeColor = Color.parseColor("#CCFF0000");
                                int fillColor = Color.parseColor("#333E84F7");
                                try {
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
                                some.strokeColor(strokeColor);
                                some.fillColor(fillColor);
                                some.strokeWidth(3);

                                polygon = aMap.addPolygon(some);
                                polygonList.put((int) area.getId(), polygon);
                                String idTxt = generatedLineOrAreaIdTag(0, area.getId());
                                polygonIds.put(polygon.getId(), idTxt);

                                // An area of 0 counts as not yet computed. It is calculated from
                                // the vertices and stored on the in-memory Area.
                                if (area.getArea() == 0) {
                                    area.setArea((float) AreaUtil.calculateArea2(latLngList));
                                }

                                String title = area.getName();
                                String area_text = BMapUtil.getAreaTransform(getContext(), area.getArea());
                                // The area text is appended in parentheses only when the
                                // conversion returns text.
                                if (!StringUtils.isEmpty(area_text)) {
                                    title = String.format("%s(%s)", area.getName(), area_text);
                                }

                                com.amap.api.maps.model.LatLng centerLatLng = BMapUtil.getCenterPoint2(latLngList);
                                idTxt = getTextMarkerIdTxt(2, 0, area.getId());
                                addTextMarker(title, centerLatLng, showMarkerTitle, idTxt);
                            }
                            dataInfo.getAreas().clear();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapDataInfo>() {
                           @Override
                           public void accept(MapDataInfo mapDataInfo) throws Exception {
                               flagMapDataLoadComplete();


                               if (zoomTo) {
                                   aMap.moveCamera(
                                           CameraUpdateFactory.newLatLngBounds(bounds.build(),
                                                   DensityUtil.dip2px(Utils.getContext(), 16)
                                           ));
                               }

                           }
                       },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("GodeMapFragment", "setDatas onError " + throwable.getLocalizedMessage() + this);
                                // Clears the loading flag on failure too, so a failed load does
                                // not leave it set.
                                flagMapDataLoadComplete();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                LogUtils.d("GodeMapFragment", "setDatas onComplete " + this);
                            }
                        });

    }

}
