package com.zaldalio.gpstoolbox.map.openmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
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
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;

public class OpenMapFragment extends BaseFragment implements IMapActivity, OpenStreetMapConstants {

    private MapView mMapView = null;
    private IMapController mMapControl;// 地图控制类
    public Map<Integer, PolylineOverlay> mPolylineMap = new HashMap<>();
    private Map<Integer, Polygon> mPolygonMap = new HashMap<>();

    private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
    private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;// 所有线上marker点;
    public FolderOverlayNoBounds mAreaNameParent;// 图层组,所有面区域名称
    public FolderOverlayNoBounds mLineNameOverlay;
    private boolean mIsDrawP;
    FolderOverlayNoBounds mLineOverlaysParent, mAreaOverlaysParent;
    private Handler mHandler;
    private Polygon.OnClickListener onPolygonClickListener;
    private Polyline.OnClickListener onPolylineClickListener;

    /**
     * Builds markers, polylines and polygons for the given points, lines and areas, then
     * optionally zooms to them. The three doOnNext stages run on an io thread and only collect
     * overlays into the SetDataEntity. The subscriber adds them to the map layers on the main
     * thread. Line and area points are read from TeamDatabase for TYPE_TEAM and from CloudDatabase
     * for TYPE_SERVER.
     */
    @Override
    public void setPreviewDatas(final List<Point> points, List<Line> lines, final List<Area> areas, final PreviewType type, final boolean zoomTo) {
        SetDataEntity setDataEntity = new SetDataEntity();
        setDataEntity.setPoints(points);
        setDataEntity.setLines(lines);
        setDataEntity.setAreas(areas);
        setDataEntity.setZoomTo(zoomTo);
        // The snippet is "1" for team data and "2" for every other type. It is stored on each line
        // and polygon overlay built below, so a click on a shape can tell which source it came
        // from.
        final String snippet = String.valueOf(type == PreviewType.TYPE_TEAM ? 1 : 2);
        Observable.just(setDataEntity)
                .subscribeOn(Schedulers.io())//读取
                .doOnNext(new Consumer<SetDataEntity>() {//加载点
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        if (setDataEntity.getPoints() != null && !setDataEntity.getPoints().isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load point start ." + this);
                            for (Point pp : setDataEntity.getPoints()) {
                                MyOverlayItem item = new MyOverlayItem();
                                item.id = (int) pp.getId();
                                item.content = pp.getName();
                                double lat = pp.getLat();
                                double lon = pp.getLon();
                                double alt = pp.getAlt();
                                // A zero latitude or longitude counts as missing, and the quoted
                                // "lat,lon[,alt]" string is parsed instead. For example
                                // "\"30.5,114.3,20\"" gives lat 30.5, lon 114.3 and alt 20. A
                                // parse error is swallowed, so any value not yet parsed keeps its
                                // stored number.
                                if (lat == 0 || lon == 0) {
                                    String[] pointValue = pp.getLocationStr().replace("\"", "").split(",");
                                    try {
                                        lat = Double.parseDouble(pointValue[0]);
                                        lon = Double.parseDouble(pointValue[1]);
                                        if (pointValue.length > 2) {
                                            alt = Double.parseDouble(pointValue[2]);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                // Out-of-range coordinates are only logged. The point is still
                                // added to the map.
                                if (lat >= 90 || lat <= -90) {
                                    LogUtils.e("wgg", String.format("lat超出范围:  %f   point=%s", lat, JsonUtils.toJson(pp)));
                                }
                                if (lon >= 180 || lon <= -180) {
                                    LogUtils.e("wgg", String.format("lon超出范围:  %f   point=%s", lon, JsonUtils.toJson(pp)));
                                }
                                item.alt = alt;
                                item.lat = lat;
                                item.lon = lon;
                                item.photoPath = pp.getImgs();
                                item.pType = "p";
                                item.time = pp.getTime();
                                item.markerStyle = pp.getMarkerStyle();
                                item.isFav = pp.isFavorite() ? 1 : 0;
                                item.desc = pp.getDesc();
                                // For any type other than TEAM or SERVER, tempType keeps the
                                // default from MyOverlayItem.
                                if (type == PreviewType.TYPE_TEAM) {
                                    item.tempType = 2;
                                } else if (type == PreviewType.TYPE_SERVER) {
                                    item.tempType = 4;
                                }
                                // The marker is placed at the converted latLng, while item.lat and
                                // item.lon keep the stored values.
                                item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
                                item.setWorkType(pp.getWorkType());
                                item.setDataType(pp.getType());
                                GeoPoint geoPoint = toGeoPoint(item.latLng);
                                MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), geoPoint, item);
                                overlayItem.setMarker(getMarkerIcon(item));
                                setDataEntity.addMarker(overlayItem);
                                setDataEntity.addBoundingBoxPoint(geoPoint);
                                // An existing marker with the same id is removed so a repeated
                                // preview does not show it twice. Markers with tempType 1 are
                                // never removed here, and only the first match is removed.
                                for (int i = 0; i < mItemOverlay.size(); i++) {
                                    OverlayItem temp = mItemOverlay.getItem(i);
                                    MapOverlayItem overEntity = (MapOverlayItem) temp;
                                    MyOverlayItem myOverlayItem = overEntity.getItem();
                                    if (myOverlayItem.tempType != 1 && item.id == myOverlayItem.id) {
                                        mItemOverlay.removeItem(overEntity);
                                        break;
                                    }
                                }
                            }
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load point end ." + this);
                        }
                    }
                })
                .doOnNext(new Consumer<SetDataEntity>() {//加载线
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        if (setDataEntity.getLines() != null && !setDataEntity.getLines().isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load line start ." + this);
                            List<LinePoint> linePointList;
                            // This list is shared across all lines and cleared only at a "line_e"
                            // point. Each name label is therefore centered on every point
                            // collected since the previous "line_e".
                            List<LatLng> linePointLatLngList = new ArrayList<>();
                            // Declared outside the loop, so a line whose color is transparent or
                            // fails to parse keeps the color of the line before it.
                            int background_color = 0xEE3E84F7;
                            boolean gpsVisible = AppPreferences.getLineDirectionVisible();
                            for (Line line : setDataEntity.getLines()) {
                                ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                                linePointList = null;
                                if (type == PreviewType.TYPE_TEAM) {
                                    linePointList = TeamDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                                } else if (type == PreviewType.TYPE_SERVER) {
                                    linePointList = CloudDatabase.getInstance(getContext()).linePointDao().selectByLineId(line.getId());
                                }
                                try {
                                    if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                        background_color = Color.parseColor(line.getLineColor());
                                    }
                                } catch (Exception e) {
                                }

                                // The width is at least 1 dp before it is converted to pixels, so
                                // a stored width of 0 still draws.
                                int width = Math.max(1, line.getLineWidth());
                                width = DensityUtil.dip2px(getContext(), width);
                                // "line", "line_s", "start" and "end" points only extend the
                                // current segment. "line_e" closes the segment into its own
                                // overlay. Any other ptype becomes a marker on the line marker
                                // layer.
                                for (LinePoint pp : linePointList) {
                                    LatLng latLng = getLocalLatLng(new LatLng(pp.getLat(), pp.getLon()));
                                    linePointLatLngList.add(latLng);
                                    GeoPoint geoPoint = toGeoPoint(latLng);
                                    if ("line".equals(pp.getPtype()) || "line_s".equals(pp.getPtype())) {
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else if ("line_e".equals(pp.getPtype())) {
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                        //画一段结束
                                        PolylineOverlay overlay = new PolylineOverlay(mMapView);
                                        overlay.getOutlinePaint().setColor(background_color);
                                        overlay.getOutlinePaint().setStrokeWidth(width);
                                        overlay.setSnippet(snippet);
                                        overlay.setPoints(geoPoints);
                                        overlay.setOnClickListener(onPolylineClickListener);
                                        overlay.setId(String.valueOf(line.getId()));
                                        setDataEntity.addLineOverlay(overlay);
                                        mPolylineMap.put((int) line.getId(), overlay);

                                        LogUtils.d("OpenMapFragment", "setDatas load line linePointLatLngListSize = " + linePointLatLngList.size() + " lineName = " + line.getName() + " " + this);
                                        LatLng centerLatLng = BMapUtil.getCenterPoint(linePointLatLngList);

                                        TextOverlay nameOverlay = new TextOverlay(getContext(), line.getName(), String.valueOf(line.getId()), new GeoPoint(centerLatLng.latitude, centerLatLng.longitude));
                                        nameOverlay.setAreaNameBgColor();
                                        mLineNameOverlay.add(nameOverlay);
                                        if (gpsVisible) {
                                            addLineDirectionIcon(geoPoints, background_color);
                                        }

                                        geoPoints.clear();
                                        linePointLatLngList.clear();
                                    } else if ("start".equals(pp.getPtype())) {
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else if ("end".equals(pp.getPtype())) {
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                    } else {
                                        // Markers on a type 1 line are also vertices of the
                                        // polyline and cannot be moved.
                                        MyOverlayItem item = new MyOverlayItem(latLng, pp.getPtype());
                                        item.markerStyle = pp.getMarkerStyle();
                                        if (line.getType() == 1) {
                                            item.setCanMove(false);
                                            if (geoPoints.size() > 0) {
                                                GeoPoint endPoint = geoPoints.get(geoPoints.size() - 1);
                                                float[] distance = new float[1];
                                                // Distance in meters from the previous vertex. For
                                                // example, 1534.2 formats as "(1.53KM)" and 850
                                                // formats as "(850.00M)".
                                                Location.distanceBetween(endPoint.getLatitude(), endPoint.getLongitude(), geoPoint.getLatitude(), geoPoint.getLongitude(), distance);
                                                item.content = "(" + (distance[0] > 1000 ? String.format("%.2fKM", distance[0] / 1000) : String.format("%.2fM", distance[0])) + ")" + pp.getName();
                                            } else {
                                                item.content = pp.getName();
                                            }
                                            geoPoints.add(geoPoint);
                                            setDataEntity.addBoundingBoxPoint(geoPoint);
                                        } else {
                                            // On other line types a marker joins the polyline only
                                            // while mIsDrawP is set.
                                            if (mIsDrawP) {
                                                geoPoints.add(geoPoint);
                                                setDataEntity.addBoundingBoxPoint(geoPoint);
                                            }
                                            item.content = pp.getName();
                                        }
                                        item.alt = pp.getAlt();
                                        item.content = pp.getName();
                                        item.id = (int) pp.getId();
                                        item.lat = pp.getLat();
                                        item.lon = pp.getLon();
                                        item.mid = (int) pp.getLineId();
                                        item.photoPath = pp.getImgs();
                                        item.pType = pp.getPtype();
                                        item.time = pp.getTime();
                                        item.desc = pp.getDesc();
                                        if (type == PreviewType.TYPE_TEAM) {
                                            item.tempType = 3;
                                        } else if (type == PreviewType.TYPE_SERVER) {
                                            item.tempType = 5;
                                        }
                                        item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
                                        MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), toGeoPoint(item.latLng), item);
                                        overlayItem.setMarker(getMarkerIcon(item));
                                        setDataEntity.addLineMarker(overlayItem);
                                    }
                                }
                                // Points after the last "line_e", or all points of a line that has
                                // none, are drawn as a final segment.
                                if (geoPoints.size() > 0) {
                                    PolylineOverlay overlay = new PolylineOverlay(mMapView);
                                    overlay.getOutlinePaint().setColor(background_color);
                                    overlay.getOutlinePaint().setStrokeWidth(width);
                                    overlay.setSnippet(snippet);
                                    overlay.setPoints(geoPoints);
                                    overlay.setOnClickListener(onPolylineClickListener);
                                    overlay.setId(String.valueOf(line.getId()));
                                    setDataEntity.addLineOverlay(overlay);
                                    mPolylineMap.put((int) line.getId(), overlay);

                                    if (gpsVisible) {
                                        addLineDirectionIcon(geoPoints, background_color);
                                    }
                                }
                                geoPoints.clear();
                            }
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load line end ." + this);
                        }
                    }
                })
                .doOnNext(new Consumer<SetDataEntity>() {

                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        if (setDataEntity.getAreas() != null && !setDataEntity.getAreas().isEmpty()) {
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load polygon start ." + this);
                            // Area "p" points become markers only when this preference is on. They
                            // never extend the polygon or the zoom bounds.
                            boolean mapCenterPointVisible = AppPreferences.getMapCenterPointVisible();
                            for (Area area : setDataEntity.getAreas()) {
                                ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                                List<AreaPoint> areaPointList = null;
                                if (type == PreviewType.TYPE_TEAM) {
                                    areaPointList = TeamDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(area.getId());
                                } else if (type == PreviewType.TYPE_SERVER) {
                                    areaPointList = CloudDatabase.getInstance(getContext()).areaPointDao().selectByAreaId(area.getId());
                                }
                                List<LatLng> latLngList = new ArrayList<>();
                                List<LatLng> latLngAreaList = new ArrayList<>();
                                for (AreaPoint pp : areaPointList) {
                                    LatLng latLng = new LatLng(pp.getLat(), pp.getLon());
                                    LatLng localLatLng = getLocalLatLng(latLng);
                                    GeoPoint geoPoint = toGeoPoint(localLatLng);
                                    if ("p".equals(pp.getPtype())) {
                                        if (mapCenterPointVisible) {
                                            MyOverlayItem item = new MyOverlayItem(localLatLng, pp.getPtype());
                                            item.alt = pp.getAlt();
                                            item.content = pp.getName();
                                            item.id = (int) pp.getId();
                                            item.lat = pp.getLat();
                                            item.lon = pp.getLon();
                                            item.mid = (int) pp.getAreaId();
                                            item.photoPath = pp.getImgs();
                                            item.pType = pp.getPtype();
                                            item.time = pp.getTime();
                                            if (type == PreviewType.TYPE_TEAM) {
                                                item.tempType = 7;
                                            } else if (type == PreviewType.TYPE_SERVER) {
                                                item.tempType = 8;
                                            }
                                            MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), geoPoint, item);
                                            overlayItem.setMarker(getMarkerIcon(item));
                                            setDataEntity.addAreaMarker(overlayItem);
                                        }
                                    } else {
                                        // latLngAreaList keeps the stored coordinates for the area
                                        // calculation. latLngList keeps the converted ones, which
                                        // are used to center the label.
                                        latLngAreaList.add(latLng);
                                        geoPoints.add(geoPoint);
                                        setDataEntity.addBoundingBoxPoint(geoPoint);
                                        latLngList.add(localLatLng);
                                    }
                                }
                                // A stored area of 0 is treated as not yet computed. The value is
                                // set on the Area object only.
                                if (area.getArea() == 0) {
                                    area.setArea((float) AreaUtil.calculateArea(latLngAreaList));
                                }
                                LatLng centerLatLng = BMapUtil.getCenterPoint(latLngList);
                                int strokeColor = Color.parseColor("#CCFF0000");
                                int fillColor = Color.parseColor("#333E84F7");
                                try {
                                    if (!UIUtils.checkColorTransparent(area.getStrokeColor())) {
                                        strokeColor = Color.parseColor(area.getStrokeColor());
                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    // Unlike the stroke color, the fill color is checked only for
                                    // being empty, so a transparent fill is applied.
                                    if (!TextUtils.isEmpty(area.getFillColor())) {
                                        fillColor = Color.parseColor(area.getFillColor());
                                    }
                                } catch (Exception e) {
                                }
                                Polygon overlay = new Polygon(mMapView);
                                // With a null info window, tapping the polygon opens no popup.
                                // Clicks reach onPolygonClickListener.
                                overlay.setInfoWindow(null);
                                overlay.setPoints(geoPoints);
                                overlay.getOutlinePaint().setStrokeWidth(Math.max(1, area.getStrokeWidth()));
                                overlay.getOutlinePaint().setColor(strokeColor);
                                overlay.getFillPaint().setColor(fillColor);
                                overlay.setId(String.valueOf(area.getId()));
                                overlay.setOnClickListener(onPolygonClickListener);
                                overlay.setSnippet(snippet);
                                setDataEntity.addAreaOverlay(overlay);
                                // The name label is added only when a center exists and the area
                                // is positive. It reads "name(desc)", or just the name when the
                                // formatted area is empty.
                                if (centerLatLng != null && area.getArea() > 0) {
                                    String areaDesc = BMapUtil.getAreaTransform(getContext(), area.getArea());
                                    String areaName;
                                    if (!StringUtils.isEmpty(areaDesc)) {
                                        areaName = String.format("%s(%s)", area.getName(), areaDesc);
                                    } else {
                                        areaName = area.getName();
                                    }
                                    TextOverlay nameOverlay = new TextOverlay(getContext(), areaName, String.valueOf(area.getId()), new GeoPoint(centerLatLng.latitude, centerLatLng.longitude));
                                    nameOverlay.setAreaNameBgColor();
                                    mAreaNameParent.add(nameOverlay);
                                }
                                // Keyed by area id, so a later area with the same id replaces the
                                // earlier entry.
                                mPolygonMap.put((int) area.getId(), overlay);
                            }
                            LogUtils.d("OpenMapFragment", "setPreviewDatas load polygon end ." + this);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//显示
                .subscribe(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity entity) throws Exception {
                        LogUtils.d("OpenMapFragment", "setPreviewDatas Disposable onNext " + this);
                        mItemOverlay.addItems(entity.getMarkerList());
                        mLineMarkerItemOverlay.addItems(entity.getLineMarkerList());
                        // Area center markers share the line marker layer.
                        mLineMarkerItemOverlay.addItems(entity.getAreaMarkerList());
                        mLineOverlaysParent.addAll(entity.getLineOverlays());
                        mAreaOverlaysParent.addAll(entity.getAreaOverlays());
                        mMapView.invalidate();
                        if (entity.isZoomTo()) {
                            // With bounds available the map fits them. Otherwise it animates to
                            // lastPoint at zoom 15.
                            final BoundingBox boundingBox = entity.getBoundingBox();
                            if (boundingBox != null) {
                                try {
                                    GeoPoint geoPoint;
                                    geoPoint = boundingBox.getCenterWithDateLine();
                                    LogUtils.i("OpenMapFragment", "setPreviewDatas ready zoom  to  boundingBox=" + boundingBox.toString());
                                    // An 80 dp border on each side is left out of the fit. For
                                    // example, a 1080 px wide screen at density 3 leaves 1080 - 2
                                    // * 240 = 600 px for the box.
                                    final int pBorderSizeInPixels = DensityUtil.dip2px(getContext(), 80);
                                    DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                                    final TileSystem tileSystem = MapView.getTileSystem();
                                    double newZoomLevel = tileSystem.getBoundingBoxZoom(boundingBox, dm.widthPixels - pBorderSizeInPixels * 2,
                                            dm.heightPixels - pBorderSizeInPixels * 2);
                                    mMapView.getController().setZoom(newZoomLevel);
                                    mMapView.getController().setCenter(geoPoint);
                                    // After the immediate jump, an animated fit runs 300 ms later.
                                    // It passes 17 as the maximum zoom, so a single point or a
                                    // tiny box does not zoom in past 17.
                                    mMapView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                LogUtils.i("OpenMapFragment", "setPreviewDatas " + "boundingBox=" + boundingBox.toString());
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
                            } else {
                                if (entity.lastPoint != null) {
                                    GeoPoint geoPoint = entity.lastPoint;
                                    try {
                                        mMapControl.setZoom(15.0);
                                        mMapControl.animateTo(geoPoint, null, 500L);
                                    } catch (Exception e) {
                                        Log.wtf("OpenMapFragment", e);
                                        Log.w("OpenMapFragment", "setPreviewDatas setCenter(LatLng p) error.");
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("OpenMapFragment", "setPreviewDatas onError " + e.getLocalizedMessage() + this);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("OpenMapFragment", "setPreviewDatas onComplete " + this);
                    }
                });


    }

    /**
     * Adds the given items as markers without removing existing ones. The item whose id equals
     * selId gets icon 5 from MainFrmtActivity instead of its own marker icon.
     */
    @Override
    public void setMarkers(final List<MyOverlayItem> list, final int selId, boolean zoomToSpan) {
        List<OverlayItem> overlayItemList = new ArrayList<>();
        for (MyOverlayItem item : list) {
            // item.latLng is always recomputed from lat and lon, so any previous value is
            // replaced.
            item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
            MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), toGeoPoint(item.latLng), item);
            overlayItem.setMarker(selId == item.id ? MainFrmtActivity.getIconsDrawable(5, getLifecycleActivity()) : getMarkerIcon(item));
            overlayItemList.add(overlayItem);
        }
        mItemOverlay.addItems(overlayItemList);
        if (zoomToSpan) {
            // A single item is centered directly. Any other count, including an empty list, posts
            // message 0 to mHandler after 200 ms.
            if (list.size() == 1) {
                MyOverlayItem item = list.get(0);
                setCenter(item.latLng);
            } else {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0, zoomToSpan), 200);
            }
        }
    }

}
