package com.zaldalio.gpstoolbox.map.gaode;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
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
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.AreaItemizedOverlayInter;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws lines, areas and markers on an AMap. Overlays are kept in maps keyed by record id so a
 * redraw can replace the earlier overlay.
 */
public class GaodeMapFragment extends BaseFragment implements IMapActivity {

    private ImageButton btnZoomin;
    private ImageButton btnZoomout;

    private boolean mIsLocation;
    private LatLng mInitCenter;
    private int mInitZoom;
    private boolean mIsDrawP;


    private AreaItemizedOverlay areaOverlay;

    /**
     * Map
     */
    private AMap aMap;
    /**
     * One polygon per area or line id; redraws replace the entry.
     */
    public Map<Integer, Polygon> polygonList;
    /**
     * A line can have several segments, so each id maps to a list.
     */
    private Map<Integer, List<Polyline>> polylineList;
    /**
     * Keyed by AMap marker id; holds only the tracked markers from addMarker.
     */
    private Map<String, MyOverlayItem> tempMarkerInfos;
    /**
     * Maps AMap overlay ids to the tag from generatedLineOrAreaIdTag.
     */
    private Map<String, String> polylineIds;
    private Map<String, String> polygonIds;

    private List<Marker> mMarkers;


    private TextView btnMapType;
    private TextView btnLoc;



    private OnClickInterface markerOnClick;
    private OnClickInterface onMapLoaded;
    private OnClickInterface onMapLongClick;
    private View.OnClickListener mapOnClick;

    @Override
    public void setPlaygons(final List<MyOverlayItem> playgons, final int lineId,
                            final boolean isLoation) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<com.amap.api.maps.model.LatLng> points = new ArrayList<>();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                int strokeColor = Color.parseColor("#CCFF0000");
                int fillColor = Color.parseColor("#EE3E84F7");
                // For lineId > 0, the fill is always taken from the stored main record. Its stroke
                // colour is used only when it is not 0.
                if (lineId > 0) {
                    TraceMain main = AreaDatabase.getInstance(getContext()).getMainById(lineId);
                    fillColor = main.fillColor;
                    if (main.color != 0) {
                        strokeColor = main.color;
                    }
                }
                int tmpSize = 0;
                for (MyOverlayItem playgon : playgons) {
                    com.amap.api.maps.model.LatLng point = getLocalLatLng(playgon.latLng.latitude, playgon.latLng.longitude);
                    points.add(point);
                    if (isLoation) {
                        builder.include(point);
                        tmpSize++;
                    }
                }
                // With fewer than three points nothing is drawn, and any polygon already stored
                // for this lineId stays on the map unchanged.
                if (points.isEmpty()) {
                    return;
                }
                if (points.size() < 3) {
                    return;
                }
                PolygonOptions options = new PolygonOptions().strokeWidth(2).strokeColor(strokeColor).fillColor(fillColor);
                options.setPoints(points);
                // Removing the previous polygon before adding keeps at most one polygon per lineId
                // on the map.
                Polygon polygon = polygonList.get(lineId);
                if (polygon != null) {
                    polygon.remove();
                }
                polygon = aMap.addPolygon(options);
                polygonList.put(lineId, polygon);
                String idTag = generatedLineOrAreaIdTag(0, lineId);
                polygonIds.put(polygon.getId(), idTag);
                //移动至可视范围内
                if (isLoation && tmpSize > 2) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dip2px(Utils.getContext(), 16)));
                }
            }
        });
    }


    /**
     * Same as the other overload, but a colour of 0 keeps the default.
     */
    @Override
    public void setPlaygons(final List<MyOverlayItem> playgons, final int lineColor,
                            final int fillColor, final int lineId,
                            final boolean isLoation) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<com.amap.api.maps.model.LatLng> points = new ArrayList<>();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                int strokeColor = Color.parseColor("#CCFF0000");
                int fill = Color.parseColor("#EE3E84F7");
                if (lineColor != 0) {
                    strokeColor = lineColor;
                }
                if (fillColor != 0) {
                    fill = fillColor;
                }
                int tmpSize = 0;
                for (MyOverlayItem playgon : playgons) {
                    com.amap.api.maps.model.LatLng point = getLocalLatLng(playgon.latLng.latitude, playgon.latLng.longitude);
                    points.add(point);
                    if (isLoation) {
                        builder.include(point);
                        tmpSize++;
                    }
                }
                if (points.isEmpty()) {
                    return;
                }
                if (points.size() < 3) {
                    return;
                }
                PolygonOptions options = new PolygonOptions().strokeWidth(2).strokeColor(strokeColor).fillColor(fill);
                options.setPoints(points);
                Polygon polygon = polygonList.get(lineId);
                if (polygon != null) {
                    polygon.remove();
                }
                polygon = aMap.addPolygon(options);
                polygonList.put(lineId, polygon);
                String idTag = generatedLineOrAreaIdTag(0, lineId);
                polygonIds.put(polygon.getId(), idTag);
                //移动至可视范围内
                if (isLoation && tmpSize > 2) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dip2px(Utils.getContext(), 16)));
                }
            }
        });
    }

    /**
     * Ids with no stored polygon are skipped.
     */
    @Override
    public void removePlaygons(final List<Integer> ids) {
        LogUtils.d("GodeMapFragment", "removePlaygons idsSize = " + ids.size() + " polygonListSize = " + polygonList.size());
        if (!ids.isEmpty()) {
            for (int id : ids) {
                Polygon polygon = polygonList.remove(id);
                if (polygon != null) {
                    polygon.remove();
                }
            }
        }
    }

    @Override
    public void updatePolyline(final long id, final int type) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<LinePoint> pointList;
                Line line;
                // type 1 reads the team database, type 2 the cloud database, and any other value
                // the local line database.
                if (type == 1) {
                    line = TeamDatabase.getInstance(Utils.getContext()).lineDao().selectById(id);
                    pointList = TeamDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(id);
                } else if (type == 2) {
                    line = CloudDatabase.getInstance(Utils.getContext()).lineDao().selectById(id);
                    pointList = CloudDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(id);
                } else {
                    line = LineDatabase.getInstance(Utils.getContext()).lineDao().selectById(id);
                    pointList = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(id);
                }
                // If the line or its points are missing, nothing changes and the old overlays and
                // label stay.
                if (line == null || pointList == null) {
                    return;
                }
                //删除文字覆盖物
                removeTextById(1, type, id);

                // Segments are kept per line id cast to int; every old segment is removed before
                // redrawing.
                List<Polyline> polylines = polylineList.remove((int) id);
                if (polylines != null) {
                    for (Polyline polyline : polylines) {
                        polyline.remove();
                    }
                }
                List<Polyline> lines = new ArrayList<>();
                ArrayList<com.amap.api.maps.model.LatLng> points = new ArrayList<>();
                // Fallback colour, used when the stored line colour is transparent or cannot be
                // parsed.
                int lineColor = -297892617;
                // The width is at least 1 dp, converted to pixels.
                int width = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                try {
                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                        lineColor = Color.parseColor(line.getLineColor());
                    }
                } catch (Exception ignored) {
                }
                PolylineOptions options = new PolylineOptions();
                options.width(width);
                options.color(lineColor);
                options.zIndex(99);
                // Point types decide segments. "line", "line_s", "start" and "end" only append.
                // "line_e" appends, draws the segment and starts a new one with the same width,
                // colour and zIndex. Any other type is appended only when the line's type is 1.
                // Every point, whatever its type, also goes into points for the label centre.
                for (LinePoint linePoint : pointList) {
                    com.amap.api.maps.model.LatLng p = getLocalLatLng(linePoint.getLat(), linePoint.getLon());
                    points.add(p);
                    if ("line".equals(linePoint.getPtype()) || "line_s".equals(linePoint.getPtype())) {
                        options.add(p);
                    } else if ("line_e".equals(linePoint.getPtype())) {
                        options.add(p);
                        List<com.amap.api.maps.model.LatLng> latLngList = options.getPoints();
                        // Start and end markers are shown only for segments of two or more points;
                        // the segment itself is added to the map either way.
                        if (latLngList.size() >= 2) {
                            displayStartPoint(latLngList.get(0), width, (int) line.getId());
                            displayEndPoint(latLngList.get(latLngList.size() - 1), width, (int) line.getId());
                        }
                        Polyline polyline = aMap.addPolyline(options);
                        lines.add(polyline);
                        String idTag = generatedLineOrAreaIdTag(0, line.getId());
                        polylineIds.put(polyline.getId(), idTag);
                        options = new PolylineOptions();
                        options.width(width);
                        options.color(lineColor);
                        options.zIndex(99);
                    } else if ("start".equals(linePoint.getPtype())) {
                        options.add(p);
                    } else if ("end".equals(linePoint.getPtype())) {
                        options.add(p);
                    } else {
                        if (line.getType() == 1) {
                            options.add(p);
                        }
                    }
                }
                // Points after the last "line_e" form a trailing segment, which is drawn only when
                // it has at least two points.
                List<com.amap.api.maps.model.LatLng> latLngList = options.getPoints();
                if (latLngList.size() >= 2) {
                    displayStartPoint(latLngList.get(0), width, (int) line.getId());
                    displayEndPoint(latLngList.get(latLngList.size()-1), width, (int) line.getId());
                    Polyline polyline = aMap.addPolyline(options);
                    lines.add(polyline);

                    String idTag = generatedLineOrAreaIdTag(0, line.getId());
                    polylineIds.put(polyline.getId(), idTag);

                }
                boolean showMarkerName = AppPreferences.isShowMarkerName();
                //添加文字覆盖物
                com.amap.api.maps.model.LatLng center = BMapUtil.getCenterPoint2(points);
                String idTxt = getTextMarkerIdTxt(1, 0, line.getId());
                addTextMarker(line.getName(),center, showMarkerName, idTxt);
                // Stored after drawing, replacing whatever list was kept for this id.
                polylineList.put((int) line.getId(), lines);


            }
        });
    }

    /**
     * Same database selection as updatePolyline. If the area or its points are missing, nothing
     * changes.
     */
    @Override
    public void updatePolygon(final long id, final int type) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Area area;
                List<AreaPoint> points;
                if (type == 1) {
                    area = TeamDatabase.getInstance(Utils.getContext()).areaDao().selectById(id);
                    points = TeamDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(id);
                } else if (type == 2) {
                    area = CloudDatabase.getInstance(Utils.getContext()).areaDao().selectById(id);
                    points = CloudDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(id);
                } else {
                    area = AreaDatabase.getInstance(Utils.getContext()).areaDao().selectById(id);
                    points = AreaDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(id);
                }
                if (area == null || points == null) {
                    return;
                }
                Polygon polygon = polygonList.remove((int) id);
                if (polygon != null) {
                    polygon.remove();
                }
                ArrayList<com.amap.api.maps.model.LatLng> latLngsList = new ArrayList<>();
                List<LatLng> latLngs = new ArrayList<>();
                List<LatLng> gpsPoints = new ArrayList<>();
                for (AreaPoint areaPoint : points) {
                    LatLng gpsPoint = new LatLng(areaPoint.getLat(), areaPoint.getLon());
                    LatLng latLng = getLocalLatLng(gpsPoint);
                    // Points of type "p" are skipped, so they affect neither the outline, the
                    // centre nor the computed area.
                    if ("p".equals(areaPoint.getPtype())) {
                        continue;
                    }
                    gpsPoints.add(gpsPoint);
                    latLngs.add(latLng);
                    latLngsList.add(new com.amap.api.maps.model.LatLng(latLng.latitude, latLng.longitude));
                }
                LatLng center = BMapUtil.getCenterPoint(latLngs);
                // A stored area of 0 is treated as not yet computed. It is then calculated from
                // the uncorrected GPS points and set on the loaded object only; nothing here
                // writes it back.
                if (area.getArea() == 0) {
                    double areaNum = AreaUtil.calculateArea(gpsPoints);
                    area.setArea((float) (areaNum));
                }
                String areaStr = BMapUtil.getAreaTransform(getContext(), area.getArea());
                //删除旧的覆盖物，添加新的覆盖物
                removeTextById(2, type, id);
                // The label reads "name(area text)", with the area formatted by BMapUtil.
                String title = String.format("%s(%s)", area.getName(), areaStr);
                String idTxt = getTextMarkerIdTxt(2, type, id);
                boolean showMarkerName = AppPreferences.isShowMarkerName();
                addTextMarker(title, new com.amap.api.maps.model.LatLng(center.latitude, center.longitude), showMarkerName, idTxt);
                int strokeColor = Color.parseColor("#CCFF0000");
                int fillColor = Color.parseColor("#333E84F7");
                try {
                    // Transparent or unparsable stroke colours keep the default. For fill, only an
                    // empty or unparsable value keeps the default.
                    if (!UIUtils.checkColorTransparent(area.getStrokeColor())) {
                        strokeColor = Color.parseColor((area.getStrokeColor()));
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (!TextUtils.isEmpty(area.getFillColor())) {
                        fillColor = Color.parseColor((area.getFillColor()));
                    }
                } catch (Exception ignored) {
                }
                // The stroke width is never below 1.
                PolygonOptions options = new PolygonOptions().fillColor(fillColor).strokeColor(strokeColor).strokeWidth(Math.max(1, area.getStrokeWidth()));
                options.setPoints(latLngsList);
                polygon = aMap.addPolygon(options);
                String polygonIdTag = generatedLineOrAreaIdTag(0, area.getId());
                polygonIds.put(polygon.getId(), polygonIdTag);
                polygonList.put((int) area.getId(), polygon);
            }
        });
    }

    @Override
    public void initAreaOverlay() {
        // aMap must already be set, since the overlay is built on it.
        areaOverlay = new AreaItemizedOverlay(getLifecycleActivity(), aMap);
    }

    @Override
    public AreaItemizedOverlayInter getAreaOverlay() {
        return areaOverlay;
    }

    @Override
    public void initMap(boolean islocation, LatLng center, int zoom, boolean isDrawP) {
        this.mIsLocation = islocation;
        this.mInitCenter = center;
        this.mInitZoom = zoom;
        this.mIsDrawP = isDrawP;
    }

    @Override
    public void setButtonVisible(int btnMapTypeVisible, int btnLocVisible, int btnOfflineVisible) {
        btnMapType.setVisibility(btnMapTypeVisible);
        btnLoc.setVisibility(btnLocVisible);
    }

    @Override
    public void setAllButtonVisibility(int visible) {
        btnMapType.setVisibility(visible);
        btnLoc.setVisibility(visible);
        btnZoomin.setVisibility(visible);
        btnZoomout.setVisibility(visible);
    }


    @Override
    public void setCenter(LatLng p) {
        setCenter(p, 0);
    }

    @Override
    public LatLng getLocalLatLng(LatLng p) {
        if (p == null) {
            return null;
        }
        // Converts a stored coordinate into the one drawn on the map; out[0] is latitude and
        // out[1] longitude. A null input gives null.
        double[] out = GpsCorrect.transform(p.latitude, p.longitude);
        return new LatLng(out[0], out[1]);
    }

    @Override
    public LatLng getLocalLatLngReverse(LatLng p) {
        if (p == null) {
            return null;
        }
        // Inverse of getLocalLatLng; a null input gives null.
        double[] out = GpsCorrect.detransform(p.latitude, p.longitude);
        return new LatLng(out[0], out[1]);
    }

    @Override
    public void setOnClickMap(View.OnClickListener onClick) {
        this.mapOnClick = onClick;
    }

    /**
     * 设置点击标记点的监听事件
     */
    @Override
    public void setOnClickMarker(OnClickInterface onClick) {
        this.markerOnClick = onClick;
    }

    /**
     * 设置地图加载完成的回调
     */
    @Override
    public void setOnMapLoaded(OnClickInterface onClick) {
        this.onMapLoaded = onClick;
    }


    @Override
    public void setOnMapLongClick(OnClickInterface onClick) {
        this.onMapLongClick = onClick;
    }

    /**
     * 设置覆盖物
     */
    @Override
    public void setMarkers(final List<MyOverlayItem> markers, final int selId, final boolean isLoation) {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            public void run() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MyOverlayItem item : markers) {
                    if (item.marker == null) {
                        // Items with tempType -200 also get a text overlay at their corrected
                        // position.
                        if (-200 == item.tempType) {
                            LatLng temp = new LatLng(item.lat, item.lon);
                            LatLng local = getLocalLatLng(temp);
                            addTextOverlay(item.content, local, item);
                        }
                        //设置当前覆盖物样式
                        if (selId == item.id) {
                            item.markerStyle = 5;
                        } else {
                            item.markerStyle = getMarkerStyle(item);
                        }
                    }
                    // Once mMarkers is null the loop stops, so the remaining items are neither
                    // added nor included in the camera bounds.
                    if (mMarkers == null) {
                        break;
                    }
                    addMarker(item);
                    if (isLoation) {
                        // addMarker must run before this line, because it overwrites item.latLng
                        // with the corrected position that the camera bounds are built from.
                        builder.include(new com.amap.api.maps.model.LatLng(item.latLng.latitude, item.latLng.longitude));
                    }
                }
                if (isLoation) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dip2px(Utils.getContext(), 16)));
                }
            }
        });
    }


    /**
     * 添加标记覆盖物到地图中，临时标记同时放到地图覆盖物Map中
     * item 必须含有准确的纬度,经度信息
     */
    @Override
    public Object addMarker(MyOverlayItem item) {
        return addMarker(item, true);
    }

    private Marker addMarker(MyOverlayItem item, boolean isFix) {
        com.amap.api.maps.model.LatLng latLng;
        // When isFix is true the stored coordinate is corrected before drawing. Either way
        // item.latLng is replaced with the position actually drawn.
        if (isFix) {
            latLng = getLocalLatLng(item.lat, item.lon);
            item.latLng = new LatLng(latLng.latitude, latLng.longitude);
        } else {
            latLng = new com.amap.api.maps.model.LatLng(item.lat, item.lon);
            item.latLng = new LatLng(item.lat, item.lon);
        }
        BitmapDescriptor icon = getMarkerIcon(item.markerStyle);
        // Encodes tempType and style as "tempType!markerStyle", e.g. tempType -1 with style 5
        // gives "-1!5"; the title carries item.id.
        String snippet = item.tempType + "!" + item.markerStyle;
        MarkerOptions markerOption = new MarkerOptions()
                .icon(icon)
                .position(latLng)
                .title(String.valueOf(item.id))
                .snippet(snippet)
                .infoWindowEnable(false)
                .zIndex(10)
                .draggable(true);
        Marker marker = aMap.addMarker(markerOption);
        // Only items with id > 0 and a tempType other than -1, -200 or -199 go untracked. All
        // others are remembered by AMap marker id so their item can be found again.
        if (item.id > 0 && item.tempType != -1 && item.tempType != -200 && item.tempType != -199) {
        } else {
            tempMarkerInfos.put(marker.getId(), item);
            mMarkers.add(marker);
        }
        return marker;
    }



}
