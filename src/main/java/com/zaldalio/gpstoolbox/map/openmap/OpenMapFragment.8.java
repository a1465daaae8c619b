package com.zaldalio.gpstoolbox.map.openmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.overlay.polyline.Polyline;
import com.zaldalio.gpstoolbox.newest.utils.GPSUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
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
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * osmdroid map fragment for IMapActivity. Lines are drawn as polylines under mLineOverlaysParent,
 * point markers go into two icon overlays, and line name labels go into mLineNameOverlay.
 */
public class OpenMapFragment extends BaseFragment implements IMapActivity, OpenStreetMapConstants {
    private boolean mIsDrawP;
    private MapView mMapView = null;
    FolderOverlayNoBounds mLineOverlaysParent;
    public FolderOverlayNoBounds mLineNameOverlay;

    /**
     * Folder per line id, created in setLinePoints and removed by removeLines.
     */
    private Map<Integer, FolderOverlay> mPolylineFolderMap = new HashMap<>();
    /**
     * Last polyline built for each line id; addLinePoint appends to it.
     */
    public Map<Integer, PolylineOverlay> mPolylineMap = new HashMap<>();

    private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;
    boolean traceing = false;

    private int mainId = -1;
    private int lineColor = -1;
    private Handler mHandler;

    private Polyline.OnClickListener onPolylineClickListener;
    private boolean flagMapDataLoading;
    private PolylineEditManager polylineEditManager;
    private MapItemizedIconOverlay<OverlayItem> mLinePointItemOverlay;
    IMapActivity.TranStatus mTranStatus;

    @Override
    public void addLinePoint(LatLng point, int mid, int color) {
        PolylineOverlay polylineOverlay = mPolylineMap.get(mid);
        if (polylineOverlay != null) {
            if (polylineOverlay.getPoints() == null) {
                polylineOverlay.setPoints(new ArrayList<GeoPoint>());
            }
            polylineOverlay.addPoint(toGeoPoint(point));
        } else {
            // With no polyline for mid yet, an empty list still creates the folder and an empty
            // polyline. This point itself is not drawn; later calls append to that polyline.
            setLinePoints(new ArrayList<MyOverlayItem>(), mid, true, false, color, 0);
        }
        // Only while tracing is mid remembered as the main line, together with its color.
        if (traceing) {
            mainId = mid;
            lineColor = color;
        }

    }

    @Override
    public void setLinePoints(final List<MyOverlayItem> list, final int id, final boolean isMain, final boolean zoomToSpan, final int color, int type) {
        final View progressBarFrag = findViewById(R.id.progressBarFrag);
        if (progressBarFrag != null) {
            progressBarFrag.setVisibility(View.VISIBLE);
        }
        // Overlays are built on a worker thread; only the zoom is posted to mHandler.
        new Thread() {
            @Override
            public void run() {
                try {
                    ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
                    final ArrayList<GeoPoint> linePoints = new ArrayList<GeoPoint>();
                    FolderOverlayNoBounds addView = new FolderOverlayNoBounds();
                    mLineOverlaysParent.add(addView);
                    mPolylineFolderMap.put(id, addView);
                    for (MyOverlayItem item : list) {
                        // "line" and "line_s" extend the current segment; "line_e" ends it and
                        // draws it.
                        if ("line".equals(item.pType) || "line_s".equals(item.pType)) {
                            item.latLng = getLocalLatLng(item.latLng);
                            points.add(toGeoPoint(item.latLng));
                            continue;

                        } else if ("line_e".equals(item.pType)) {

                            item.latLng = getLocalLatLng(item.latLng);
                            points.add(toGeoPoint(item.latLng));
                            // drawLine clears the list it draws, so the points are copied into
                            // linePoints first to keep them for the zoom box.
                            linePoints.addAll(points);
                            drawLine(isMain, points, addView, id, color);
                            continue;

                        } else {

                            MyOverlayItem myItem = null;
                            if ("start".equals(item.pType)) {
                                // Start and end points join the path but get no marker, since
                                // myItem stays null.
                                points.add(toGeoPoint(getLocalLatLng(item.latLng)));
                            } else if ("end".equals(item.pType)) {
                                points.add(toGeoPoint(getLocalLatLng(item.latLng)));
                            } else {
                                // Every other point type gets a marker. Unless type is 1, it joins
                                // the path only when mIsDrawP is set.
                                myItem = new MyOverlayItem(item.latLng, item.pType);
                                myItem.markerStyle = item.markerStyle;
                                if (mIsDrawP || type == 1) {
                                    //type为1时，该点也加入连线
                                    points.add(toGeoPoint(getLocalLatLng(item.latLng)));
                                }
                            }
                            if (myItem != null) {
                                myItem.alt = item.alt;
                                myItem.content = item.content;
                                myItem.id = item.id;
                                myItem.lat = item.lat;
                                myItem.lon = item.lon;
                                myItem.mid = item.mid;
                                myItem.photoPath = item.photoPath;

                                myItem.pType = item.pType;
                                myItem.time = item.time;
                                myItem.desc = item.desc;
                                myItem.tempType = 1;
                                // addLineMarker recomputes latLng from lat and lon, replacing the
                                // unconverted value passed to the constructor above.
                                addLineMarker(myItem, true);
                            }
                        }
                    }
                    // Same order as above: copy before drawLine clears points.
                    linePoints.addAll(points);
                    // Draws whatever follows the last "line_e". After a trailing "line_e" this is
                    // an empty polyline, and since drawLine replaces the mPolylineMap entry for
                    // the id, addLinePoint then appends to that empty one, not to the closed
                    // segment.
                    drawLine(isMain, points, addView, id, color);

                    if (zoomToSpan) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.d("wgg", "linePoints==" + linePoints.size());
                                BoundingBox boundingBoxFromGeoPoints = GPSUtils.boundingBoxFromGeoPoints(linePoints);
                                if (boundingBoxFromGeoPoints != null) {
                                    GeoPoint centerWithDateLine = boundingBoxFromGeoPoints.getCenterWithDateLine();
                                    mMapView.getController().setCenter(centerWithDateLine);
                                    try {
                                        // A box the map rejects is ignored, and the map stays at
                                        // the center set above.
                                        mMapView.zoomToBoundingBox(boundingBoxFromGeoPoints, true, DensityUtil.dip2px(getContext(), 25.0F));
                                    } catch (IllegalArgumentException e) {

                                    }
                                }
                                linePoints.clear();
                            }
                        });
                    }
                    // Message 0 is sent after 200 ms whether or not a zoom was posted. On any
                    // exception, message 10 carries the load failure text instead.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(0, false), 200);
                } catch (Exception e) {
                    Log.wtf("wgg", e);
                    mHandler.sendMessage(mHandler.obtainMessage(
                            10, StringUtils.getString(R.string.load_map_fail)));
                }

            }
        }.start();

    }

    @Override
    public void updateLine(List<Long> ids, final boolean isEditModel) {
        // Null or empty ids do nothing, not even clearMerging.
        if (ids == null || ids.size() == 0) {
            return;
        }
        // Outside edit mode, any pending merge is dropped before the lines are redrawn.
        if (!isEditModel && polylineEditManager != null) {
            polylineEditManager.clearMerging();
        }
        SetDataEntity setDataEntity = new SetDataEntity();
        setDataEntity.setIds(ids);
        // Both doOnNext stages run on the io thread; only the final invalidate moves to the main
        // thread.
        Observable.just(setDataEntity).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        LogUtils.d("OpenMapFragment", "updateLine load line start ." + this);
                        flagMapDataLoading();
                        LineDatabase inst = LineDatabase.getInstance(getContext());
                        // The color is set once, before the loop. A line whose stored color is
                        // transparent or fails to parse keeps the previous line's color, not this
                        // default.
                        int color = 0xEE3E84F7;
                        for (Long aLong : setDataEntity.getIds()) {
                            Line line = inst.lineDao().selectById(aLong);
                            // Reset for each line and decided by its first point only. If that
                            // point needs conversion, every point of the line goes through
                            // GpsCorrect.transform; otherwise none does.
                            mTranStatus = IMapActivity.TranStatus.DEFAULT;
                            try {
                                if (!UIUtils.checkColorTransparent(line.getLineColor())) {
                                    color = Color.parseColor(line.getLineColor());
                                }
                            } catch (Exception e) {
                            }
                            // At least 1 dp wide, so a stored width of 0 still draws.
                            int drawThicks = DensityUtil.dip2px(getContext(), Math.max(1, line.getLineWidth()));
                            ArrayList<GeoPoint> linePoints = new ArrayList<GeoPoint>();
                            ArrayList<LatLng> nameLatlng = new ArrayList<>();
                            List<LinePoint> linePoints1 = inst.linePointDao().selectByLineId(line.getId());
                            for (LinePoint point : linePoints1) {
                                LatLng latLng = new LatLng(point.getLat(), point.getLon());
                                if (mTranStatus == IMapActivity.TranStatus.DEFAULT){
                                    if (isTransform(latLng)) {//判断是否转换
                                        mTranStatus = IMapActivity.TranStatus.TRANSFORM;
                                        double[] doubles = GpsCorrect.transform(point.getLat(), point.getLon());
                                        latLng = new LatLng(doubles[0], doubles[1]);
                                    } else {
                                        mTranStatus = IMapActivity.TranStatus.NORMAL;
                                    }
                                }else {
                                    if (mTranStatus == IMapActivity.TranStatus.TRANSFORM) {
                                        double[] doubles = GpsCorrect.transform(point.getLat(), point.getLon());
                                        latLng = new LatLng(doubles[0], doubles[1]);
                                    }
                                }
                                nameLatlng.add(latLng);
                                GeoPoint OSMLatLng = toGeoPoint(latLng);
                                if ("line".equals(point.getPtype()) || "line_s".equals(point.getPtype())) {
                                    linePoints.add(OSMLatLng);
                                    setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                    MapOverlayItem addLineMarker = addLineMarker(point, latLng, true);
                                    setDataEntity.addMarker(addLineMarker);
                                } else if ("line_e".equals(point.getPtype())) {
                                    linePoints.add(OSMLatLng);
                                    setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                    PolylineOverlay polyline = new PolylineOverlay(mMapView);
                                    polyline.getOutlinePaint().setColor(color);
                                    polyline.getOutlinePaint().setStrokeWidth(drawThicks);
                                    polyline.setPoints(linePoints);
                                    polyline.setOnClickListener(onPolylineClickListener);
                                    polyline.setId(String.valueOf(line.getId()));
                                    polyline.setEditMode(isEditModel);
                                    setDataEntity.addLineOverlay(polyline);
                                    // Keyed by line id, so for a line with several segments the
                                    // map keeps the last one built.
                                    mPolylineMap.put((int) line.getId(), polyline);
                                    linePoints.clear();
                                    // Vertex markers go to the marker list, which is shown only in
                                    // edit mode.
                                    MapOverlayItem addLineMarker1 = addLineMarker(point, latLng, true);
                                    setDataEntity.addMarker(addLineMarker1);
                                } else if ("start".equals(point.getPtype())) {
                                    linePoints.add(OSMLatLng);
                                    setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                } else if ("end".equals(point.getPtype())) {
                                    linePoints.add(OSMLatLng);
                                    setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                } else {
                                    boolean canMove = false;
                                    // For type 1 lines each other point joins the path. Its name
                                    // is prefixed with the distance from the previous point of the
                                    // current segment: 1523.4 m gives "(1.52KM)", 850 m gives
                                    // "(850.00M)". The distance uses the transformed coordinates.
                                    // A point with nothing before it in the segment gets no
                                    // prefix. String.format uses the default locale, so the
                                    // decimal separator can differ.
                                    if (line.getType() == 1) {
                                        if (linePoints.size() > 0) {
                                            GeoPoint geoPoint = linePoints.get(linePoints.size() - 1);
                                            float[] results = new float[1];
                                            Location.distanceBetween(geoPoint.getLatitude(), geoPoint.getLongitude(),
                                                    OSMLatLng.getLatitude(), OSMLatLng.getLongitude(), results);
                                            String valueStr;
                                            if (results[0] > 1000) {
                                                valueStr = String.format("%.2fKM", results[0] / 1000);
                                            } else {
                                                valueStr = String.format("%.2fM", results[0]);
                                            }
                                            point.setName("(" + valueStr + ")" + point.getName());
                                        }
                                        linePoints.add(OSMLatLng);
                                        setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                    } else {
                                        if (mIsDrawP) {
                                            linePoints.add(OSMLatLng);
                                            setDataEntity.addBoundingBoxPoint(OSMLatLng);
                                        }
                                        // Points of other line types stay movable and join the
                                        // path only when mIsDrawP is set.
                                        canMove = true;
                                    }
                                    MapOverlayItem addLineMarker1 = addLineMarker(point, latLng, canMove);
                                    setDataEntity.addLineMarker(addLineMarker1);
                                }
                            }
                            // Points left after the last "line_e" form a final segment.
                            if (linePoints.size() > 0) {
                                PolylineOverlay polyline = new PolylineOverlay(mMapView);
                                polyline.getOutlinePaint().setColor(color);
                                polyline.getOutlinePaint().setStrokeWidth(drawThicks);
                                polyline.setPoints(linePoints);
                                polyline.setOnClickListener(onPolylineClickListener);
                                polyline.setId(String.valueOf(line.getId()));
                                polyline.setEditMode(isEditModel);
                                mPolylineMap.put((int) line.getId(), polyline);
                                setDataEntity.addLineOverlay(polyline);
                            }
                            //名字计算
                            //先删除之前存在的名字
                            mLineNameOverlay.removeByTextOverlayText(line.getName());
                            LatLng centerPoint = BMapUtil.getCenterPoint(nameLatlng);
                            TextOverlay textOverlay = new TextOverlay(getContext(), line.getName(), new GeoPoint(centerPoint.latitude, centerPoint.longitude));
                            textOverlay.setAreaNameBgColor();
                            mLineNameOverlay.add(textOverlay);

                            //清空点
                            linePoints.clear();
                            nameLatlng.clear();
                        }
                        LogUtils.d("OpenMapFragment", "updateLine load line end ." + this);
                    }
                }).doOnNext(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        LogUtils.d("OpenMapFragment", "updateLine set data start ." + this);
                        List<Overlay> lineOverlays = mLineOverlaysParent.getItems();
                        List<Overlay> willDels = new ArrayList<>();
                        List<Long> ids = setDataEntity.getIds();
                        // Overlays whose id matches a reloaded line are collected first and
                        // removed afterwards, so the list is not changed while being iterated.
                        for (Overlay lineOverlay : lineOverlays) {
                            String id = ((Polyline) lineOverlay).getId();
                            for (long idd : ids) {
                                if (!TextUtils.isEmpty(id) && id.equals(String.valueOf(idd))) {
                                    willDels.add(lineOverlay);
                                }
                            }
                        }
                        for (Overlay willDel : willDels) {
                            mLineOverlaysParent.remove(willDel);
                        }
                        mLineOverlaysParent.addAll(setDataEntity.getLineOverlays());
                        List<OverlayItem> displayedItems = mLinePointItemOverlay.getDisplayedItems();
                        List<OverlayItem> needDelItems = new ArrayList<>();
                        for (OverlayItem displayedItem : displayedItems) {
                            for (Long id : ids) {
                                String idStr = id + "_";
                                if (!TextUtils.isEmpty(displayedItem.getUid()) && displayedItem.getUid().startsWith(idStr)) {
                                    needDelItems.add(displayedItem);
                                }
                            }
                        }
                        for (OverlayItem needDelItem : needDelItems) {
                            mLinePointItemOverlay.removeItem(needDelItem);
                        }
                        // Point markers of reloaded lines are removed in both modes but added back
                        // only in edit mode.
                        if (isEditModel) {
                            mLinePointItemOverlay.addItems(setDataEntity.getMarkerList());
                        }
                    }
                })

                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SetDataEntity>() {
                    @Override
                    public void accept(SetDataEntity setDataEntity) throws Exception {
                        LogUtils.d("OpenMapFragment", "updateLine Disposable onNext " + this);
                        mMapView.invalidate();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("OpenMapFragment", "updateLine onError " + throwable.getLocalizedMessage() + this);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("OpenMapFragment", "updateLine onComplete " + this);

                    }
                });
    }

    private MapOverlayItem addLineMarker(LinePoint linePoint, LatLng realLatlng, boolean canMove) {
        return addLineMarker(linePoint, realLatlng, 1, canMove);
    }

    private MapOverlayItem addLineMarker(LinePoint dbItem, LatLng drawLatlng, int tempType, boolean canMove) {
        MyOverlayItem item = new MyOverlayItem(drawLatlng, dbItem.getPtype());
        item.markerStyle = dbItem.getMarkerStyle();
        item.alt = dbItem.getAlt();
        item.id = (int) dbItem.getId();
        item.lat = dbItem.getLat();
        item.lon = dbItem.getLon();
        item.mid = (int) dbItem.getLineId();
        item.photoPath = dbItem.getImgs();
        item.pType = dbItem.getPtype();
        item.time = dbItem.getTime();
        item.desc = dbItem.getDesc();
        item.tempType = tempType;
        item.latLng = drawLatlng;
        item.setCanMove(canMove);
        String itemUid = dbItem.getLineId() + "_" + dbItem.getId();
        MapOverlayItem overlayItem = new MapOverlayItem(itemUid, item.content, item.getLocation(), toGeoPoint(drawLatlng), item);
        overlayItem.setMarker(getMarkerIcon(item));
        return overlayItem;
    }

    /**
     * Adds straight to mLineMarkerItemOverlay, built without the uid used above. removeLineMarkers
     * finds these markers by point id.
     */
    private Object addLineMarker(MyOverlayItem item, boolean isFix) {
        // With isFix, lat and lon go through getLocalLatLng; otherwise they are used as stored.
        if (isFix) {
            item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
        } else {
            item.latLng = new LatLng(item.lat, item.lon);
        }
        MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), toGeoPoint(item.latLng), item);
        overlayItem.setMarker(getMarkerIcon(item));
        mLineMarkerItemOverlay.addItem(overlayItem);
        return overlayItem;
    }

    @Override
    public void removeLines(List<Integer> listLineOverlay) {
        LogUtils.d("wgg", "removeLines");
        if (!listLineOverlay.isEmpty()) {

            TraceDBHelper dbHelper = new TraceDBHelper(getContext());
            Overlay polylineOverlay;
            List<Integer> list = new ArrayList<>();
            for (int idLine : listLineOverlay) {
                // Only lines drawn through setLinePoints have a folder entry. Removing the entry
                // means a repeated call for the same id only logs.
                polylineOverlay = mPolylineFolderMap.remove(idLine);
                if (polylineOverlay != null) {
                    boolean remove = mLineOverlaysParent.remove(polylineOverlay);
                    LogUtils.d("wgg", "removeLines  polylineOverlay != null   removed=" + remove);
                    // Only start, end and "p" points are collected. Markers are then matched by
                    // point id alone, whatever line they belong to.
                    List<MyOverlayItem> pointLine = dbHelper.getPointByMainId(idLine);
                    for (MyOverlayItem i : pointLine) {
						if ("start".equals(i.pType)) {
                            list.add(i.id);
                        } else if ("end".equals(i.pType)) {
                            list.add(i.id);
                        } else if ("p".equals(i.pType)) {
                            list.add(i.id);
                        }
                    }
                } else {
                    LogUtils.e("wgg", "removeLines  polylineOverlay  = null");
                }
                if (!list.isEmpty()) {
                    removeLineMarkers(list);
                }
                // Cleared for each line so ids do not carry over into the next line's removal.
                list.clear();
            }
            dbHelper.close();
        }
        mMapView.invalidate();
    }

    private void removeLineMarkers(List<Integer> list) {
        List<MapOverlayItem> removeList = new ArrayList<MapOverlayItem>();

        // Matches are collected first and removed afterwards, so removal does not shift the
        // indices being walked.
        for (int i = 0; i < mLineMarkerItemOverlay.size(); i++) {
            MapOverlayItem item = (MapOverlayItem) mLineMarkerItemOverlay.getItem(i);
            if (list.contains(item.getItem().id)) {
                removeList.add(item);
            }
        }

        for (MapOverlayItem item : removeList) {
            mLineMarkerItemOverlay.removeItem(item);
        }
        mMapView.invalidate();
    }

    /**
     * A color of 0 means none was given: red for the main line, blue otherwise. The caller's list
     * is cleared after it is handed to the polyline, so the caller can collect the next segment in
     * it. The new polyline replaces any earlier mPolylineMap entry for id.
     */
    private void drawLine(boolean isMain, ArrayList<GeoPoint> linePoints, FolderOverlay linesFolder, int id, int color) {
        PolylineOverlay polyline = new PolylineOverlay(mMapView);
        if (color == 0) {
            color = isMain ? 0xCCFF0000 : 0xEE3E84F7;
        }
        polyline.getOutlinePaint().setColor(color);
        polyline.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(getLifecycleActivity(), 2.6f));
        polyline.setPoints(linePoints);
        linePoints.clear();

        linesFolder.add(polyline);

        mPolylineMap.put(id, polyline);
    }

}
