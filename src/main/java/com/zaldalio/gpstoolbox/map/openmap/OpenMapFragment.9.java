package com.zaldalio.gpstoolbox.map.openmap;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.AreaUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.ISnapshotReadyCallback;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.overlay.polyline.Polyline;
import com.zaldalio.gpstoolbox.newest.utils.GPSUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ScreenShot;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;

/**
 * Map screen backed by osmdroid. It draws areas as polygons and lines as polylines, and keeps them
 * in maps keyed by id so a later call can replace or remove them.
 */
public class OpenMapFragment extends BaseFragment implements IMapActivity , OpenStreetMapConstants {

    private MapView mMapView = null;

    FolderOverlayNoBounds mAreaOverlaysParent;
    FolderOverlayNoBounds mLineOverlaysParent;
    public FolderOverlayNoBounds mAreaNameParent;
    public FolderOverlayNoBounds mLineNameOverlay;

    /**
     * Each line id maps to the last polyline built for it. When a line is split into segments, the
     * earlier segments are drawn but not kept here.
     */
    public Map<Integer, PolylineOverlay> mPolylineMap = new HashMap<>();
    private Map<Integer,Polygon> mPolygonMap = new HashMap<>();


    private View.OnClickListener mCloseListener;
    private MyDistance distance;
    private SiteConnection connection;
    private IMapActivity.MapType mMapType;
    private boolean isScroll = true;

    IMapActivity.TranStatus mTranStatus;

    private boolean mIsDrawP;
    private Handler mHandler;
    private Polyline.OnClickListener onPolylineClickListener;
    private Polygon.OnClickListener onPolygonClickListener;
    @Override
    public void setPlaygons(final List<MyOverlayItem> points, final int lineColor, final int fillColor, final int areaId, final boolean isAutoZoom) {
        // Runs on a background thread. It writes the converted coordinate back into each caller's
        // MyOverlayItem, so the passed list is changed in place.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<org.osmdroid.util.GeoPoint> linePoints = new ArrayList<>();
                for (MyOverlayItem lp : points) {
                    lp.latLng = getLocalLatLng(lp.latLng);
                    linePoints.add(toGeoPoint(lp.latLng));
                }

                int tmColor = Color.parseColor("#CCFF0000");
                int tmFillColor = Color.parseColor("#EE3E84F7");
                // A color of 0 means the default is used. Fully transparent black therefore can't
                // be requested.
                if (lineColor != 0) tmColor = lineColor;
                if (fillColor != 0) tmFillColor = fillColor;

                Polygon polygon = new Polygon(mMapView);
                polygon.setInfoWindow(null);
                polygon.setPoints(linePoints);
                polygon.getOutlinePaint().setStrokeWidth(3);
                polygon.getOutlinePaint().setColor(tmColor);
                polygon.getFillPaint().setColor(tmFillColor);

                // Any polygon already shown for this areaId is removed before the new one is
                // added, so one id never has two polygons on the map.
                Polygon tmPolygon = mPolygonMap.get(areaId);
                if (tmPolygon != null) {
                    //如果已经存在，将其移除
                    mAreaOverlaysParent.remove(tmPolygon);
                }
                mAreaOverlaysParent.add(polygon);
                //将Polygon保存起来一便管理
                mPolygonMap.put(areaId, polygon);
                if (isAutoZoom) {
                    // View changes are posted to the handler instead of being made from the pool
                    // thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("wgg", "linePoints==" + linePoints.size());
                            BoundingBox boundingBox = GPSUtils.boundingBoxFromGeoPoints(linePoints);
                            if (boundingBox != null) {
                                // The center is set first. If zoomToBoundingBox throws
                                // IllegalArgumentException, which is swallowed, the map still ends
                                // up centered on the area.
                                GeoPoint center = boundingBox.getCenterWithDateLine();
                                mMapView.getController().setCenter(center);
                                try {
                                    // Zooms with animation and a 25dp border around the box.
                                    mMapView.zoomToBoundingBox(boundingBox, true, DensityUtil.dip2px(getContext(), 25));
                                }catch (IllegalArgumentException e){
                                    //ignored
                                }
                            }
                        }
                    });
                }

                // Sent 200 ms later whether or not auto-zoom ran: message what 0 with obj false.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0, false), 200);
            }
        });
    }

    @Override
    public void setPlaygons(final List<MyOverlayItem> points,final int areaId,final boolean isAutoZoom) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<org.osmdroid.util.GeoPoint> linePoints = new ArrayList<>();
                for (MyOverlayItem lp : points) {
                    lp.latLng = getLocalLatLng(lp.latLng);
                    linePoints.add(toGeoPoint(lp.latLng));
                }

                int tmColor = Color.parseColor("#CCFF0000");
                int tmFillColor = Color.parseColor("#EE3E84F7");

                // Ids of 0 or less skip the database and keep both defaults.
                if (areaId > 0) {
                    AreaDatabase mDb = AreaDatabase.getInstance(getContext());
                    TraceMain lineInfo = mDb.getMainById(areaId);
                    // The stored fill color is used as is, so 0 gives a transparent fill. The
                    // stroke color only replaces the default when it is non-zero.
                    tmFillColor = lineInfo.fillColor;
                    LogUtils.d("xxx","--+fillColor->" + tmFillColor);
                    if (lineInfo.color != 0) {
                        tmColor = lineInfo.color;
                    }
                }

                Polygon areaOverlay = new Polygon(mMapView);
                areaOverlay.setInfoWindow(null);
                areaOverlay.setPoints(linePoints);
                areaOverlay.getOutlinePaint().setStrokeWidth(3);
                areaOverlay.getOutlinePaint().setColor(tmColor);
                areaOverlay.getFillPaint().setColor(tmFillColor);

                Polygon polygon = mPolygonMap.get(areaId);
                if (polygon != null) {
                    //如果已经存在，将其移除
                    mAreaOverlaysParent.remove(polygon);
                }
                mAreaOverlaysParent.add(areaOverlay);
                //将Polygon保存起来一便管理
                mPolygonMap.put(areaId, areaOverlay);
                if (isAutoZoom) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("wgg", "linePoints==" + linePoints.size());
                            BoundingBox boundingBox = GPSUtils.boundingBoxFromGeoPoints(linePoints);
                            if (boundingBox != null) {
                                GeoPoint center = boundingBox.getCenterWithDateLine();
                                mMapView.getController().setCenter(center);
                                try {
                                    mMapView.zoomToBoundingBox(boundingBox, true, DensityUtil.dip2px(getContext(), 25));
                                }catch (IllegalArgumentException e){
                                    //ignored
                                }
                            }
                        }
                    });
                }
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0, false), 200);
            }
        });
    }

    @Override
    public void setPlaygons(final List<MyOverlayItem> points,final int areaId) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<org.osmdroid.util.GeoPoint> linePoints = new ArrayList<>();
                for (MyOverlayItem lp : points) {
                    lp.latLng = getLocalLatLng(lp.latLng);
                    linePoints.add(toGeoPoint(lp.latLng));
                }

                // Unlike the other overloads, this one uses a 1px stroke and a much more
                // transparent fill (alpha 0x33 instead of 0xEE). It also skips the removal of an
                // existing polygon for this id and the auto-zoom.
                int tmColor = Color.parseColor("#CCFF0000");
                int tmFillColor = Color.parseColor("#333E84F7");
                Polygon areaOverlay = new Polygon(mMapView);
                areaOverlay.setInfoWindow(null);
                areaOverlay.setPoints(linePoints);
                areaOverlay.getOutlinePaint().setStrokeWidth(1);
                areaOverlay.getOutlinePaint().setColor(tmColor);
                areaOverlay.getFillPaint().setColor(tmFillColor);

                mAreaOverlaysParent.add(areaOverlay);
                //将Polygon保存起来一便管理
                mPolygonMap.put(areaId, areaOverlay);
            }
        });
    }


    @Override
    public void removePlaygons(List<Integer> areaIds) {
        // An empty list does nothing. Ids with no stored polygon are logged and skipped.
        if(!areaIds.isEmpty()){
            for (Integer start : areaIds){
                Overlay polygonOverlay = mPolygonMap.remove(start);
                if (polygonOverlay != null) {
                    boolean removed = mAreaOverlaysParent.remove(polygonOverlay);
                    LogUtils.d("wgg", "removeLines  polylineOverlay != null   removed=" + removed);
                } else {
                    LogUtils.e("wgg", "removeLines  polylineOverlay  = null");
                }
            }
        }
    }

    @Override
    public void updatePolyline(final long lineId,final int type){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Line myLine;
                List<LinePoint> linePoints;
                // type 1 reads the team database, type 2 the cloud database, and any other value
                // the local line database.
                if (type == 1){
                    myLine = TeamDatabase.getInstance(Utils.getContext()).lineDao().selectById(lineId);
                    linePoints = TeamDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(lineId);
                }else if(type == 2){
                    myLine = CloudDatabase.getInstance(Utils.getContext()).lineDao().selectById(lineId);
                    linePoints = CloudDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(lineId);
                }else{
                    myLine = LineDatabase.getInstance(Utils.getContext()).lineDao().selectById(lineId);
                    linePoints = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(lineId);
                }
                // A missing line or point list returns without touching the map.
                if (myLine == null || linePoints == null){
                    return;
                }
                int tmLineColor = 0xEE3E84F7;
                List<org.osmdroid.util.GeoPoint> pathPoints = new ArrayList<>();
                List<LatLng> linePointLatLngList = new ArrayList<>();
                List<Overlay> tempOverlays = new ArrayList<>();
                mTranStatus = IMapActivity.TranStatus.DEFAULT;
                LatLng curPoint;
                // The stored width is in dp with a floor of 1. For example, width 0 gives 1dp,
                // which is 3px on a density-3 screen.
                int tmLineWidth = DensityUtil.dip2px(getContext(), Math.max(1, myLine.getLineWidth()));
                try {
                    // A color that is transparent or can't be parsed leaves the default
                    // 0xEE3E84F7.
                    int tmColor = UIUtils.checkColorTransparent(myLine.getLineColor()) ? 0xEE3E84F7 : Color.parseColor(myLine.getLineColor());
                    tmLineColor = tmColor;
                }catch (Exception e){
                    //ignored
                }
                // Only the first point decides whether coordinates are transformed. If it needs
                // GpsCorrect.transform, every later point is transformed too. Otherwise none are.
                // mTranStatus is a field, reset above for each run.
                for (LinePoint point : linePoints) {
                    curPoint = new LatLng(point.getLat(), point.getLon());
                    if (mTranStatus == IMapActivity.TranStatus.DEFAULT) {
                        if (isTransform(curPoint)) {
                            mTranStatus = IMapActivity.TranStatus.TRANSFORM;
                            double[] p = GpsCorrect.transform(point.getLat(), point.getLon());
                            curPoint = new LatLng(p[0], p[1]);
                        } else {
                            mTranStatus = IMapActivity.TranStatus.NORMAL;
                        }
                    } else if (mTranStatus == IMapActivity.TranStatus.TRANSFORM) {
                        //如果前一个点转换过，那么必须对坐标转换
                        double[] p = GpsCorrect.transform(point.getLat(), point.getLon());
                        curPoint = new LatLng(p[0], p[1]);
                    }
                    linePointLatLngList.add(curPoint);

                    org.osmdroid.util.GeoPoint geopoint = toGeoPoint(curPoint);
                    // "line" and "line_s" points build the current segment, and "line_e" closes it
                    // into its own polyline. For example, the types line_s, line, line_e, line_s,
                    // line give two polylines. The second is built after the loop.
                    if ("line".equals(point.getPtype()) || "line_s".equals(point.getPtype())) {
                        pathPoints.add(geopoint);
                    } else if ("line_e".equals(point.getPtype())) { //线段结束点
                        pathPoints.add(geopoint);
                        PolylineOverlay polyline = new PolylineOverlay(mMapView);
                        polyline.getOutlinePaint().setColor(tmLineColor);
                        polyline.getOutlinePaint().setStrokeWidth(tmLineWidth);
                        polyline.setSnippet(String.valueOf(0));
                        polyline.setPoints(pathPoints);
                        polyline.setOnClickListener(onPolylineClickListener);
                        polyline.setId(String.valueOf(myLine.getId()));

                        tempOverlays.add(polyline);

                        mPolylineMap.put((int)myLine.getId(), polyline);
                        //完成便清空，等待下一个点
                        pathPoints.clear();
                    }else { //断层点
                        // For other point types, "start" and "end" points are always drawn. Any
                        // other point is drawn only when the line's type is 1 or mIsDrawP is set.
                        if ("start".equals(point.getPtype())) {
                            pathPoints.add(geopoint);
                        } else if ("end".equals(point.getPtype())) {
                            pathPoints.add(geopoint);
                        }else if (myLine.getType() == 1){
                            pathPoints.add(geopoint);
                        }else if (mIsDrawP) {
                            pathPoints.add(geopoint);
                        }
                    }
                }

                // Points left after the last "line_e" become a final polyline, which replaces the
                // map entry for this line.
                if (pathPoints.size() > 0) {
                    PolylineOverlay polyline = new PolylineOverlay(mMapView);
                    polyline.getOutlinePaint().setColor(tmLineColor);
                    polyline.getOutlinePaint().setStrokeWidth(tmLineWidth);
                    polyline.setSnippet(String.valueOf(0));
                    polyline.setPoints(pathPoints);
                    polyline.setOnClickListener(onPolylineClickListener);
                    polyline.setId(String.valueOf(myLine.getId()));

                    mPolylineMap.put((int)myLine.getId(), polyline);

                    tempOverlays.add(polyline);
                }
                // The old name label is removed before a new one is placed. The label sits at the
                // center of all loaded points, including those not drawn.
                mLineNameOverlay.removeByTextOverlayId(String.valueOf(lineId));

                LogUtils.d("OpenMapFragment","update load line linePointLatLngListSize = " + linePointLatLngList.size() + " lineName = " + myLine.getName());
                LatLng avgLatLng = BMapUtil.getCenterPoint(linePointLatLngList);
                TextOverlay lineName = new TextOverlay(getContext(), myLine.getName(), String.valueOf(lineId), new org.osmdroid.util.GeoPoint(avgLatLng.latitude, avgLatLng.longitude));
                lineName.setAreaNameBgColor();
                mLineNameOverlay.add(lineName);

                pathPoints.clear();
                linePointLatLngList.clear();
                // Every child of mLineOverlaysParent is cast to Polyline, so any other overlay
                // type there would throw. Matching children are collected first and removed
                // afterwards, so the list is not changed while it is being iterated.
                List<Overlay> items = mLineOverlaysParent.getItems();
                List<Overlay> dataList = new ArrayList<>();
                for (Overlay overlay : items) {
                    String id = ((Polyline) overlay).getId();
                    if (!TextUtils.isEmpty(id)) {
                        if (id.equals(String.valueOf(lineId))) {
                            dataList.add(overlay);
                        }
                    }
                }
                for (Overlay overlay : dataList) {
                    mLineOverlaysParent.remove(overlay);
                }
                // Old polylines for this id are removed before the new ones are added, so a reload
                // does not leave duplicates.
                mLineOverlaysParent.addAll(tempOverlays);
                // Overlays were changed on the disk thread, so the redraw is requested on the main
                // thread.
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        mMapView.invalidate();
                    }
                });
            }
        });
    }

    @Override
    public void updatePolygon(final long mAreaId,final int type){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Area areaInfo;
                List<AreaPoint> areaPointList;
                int strokeColor = Color.parseColor("#CCFF0000");
                int tmFillColor = Color.parseColor("#333E84F7");
                // Same source rule as updatePolyline: 1 is team, 2 is cloud, anything else is the
                // local area database.
                if (type == 1){
                    areaInfo = TeamDatabase.getInstance(Utils.getContext()).areaDao().selectById(mAreaId);
                    areaPointList = TeamDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(mAreaId);
                }else if(type == 2){
                    areaInfo = CloudDatabase.getInstance(Utils.getContext()).areaDao().selectById(mAreaId);
                    areaPointList = CloudDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(mAreaId);
                }else {
                    areaInfo = AreaDatabase.getInstance(Utils.getContext()).areaDao().selectById(mAreaId);
                    areaPointList = AreaDatabase.getInstance(Utils.getContext()).areaPointDao().selectByAreaId(mAreaId);
                }
                if (areaInfo == null || areaPointList == null){
                    return;
                }

                ArrayList<org.osmdroid.util.GeoPoint> polygonPoints = new ArrayList<>();
                List<LatLng> linePointLatLngList = new ArrayList<>();
                List<LatLng> latLngList = new ArrayList<>();
                mTranStatus = IMapActivity.TranStatus.DEFAULT;
                for (AreaPoint point : areaPointList) {
                    LatLng tmCurrentPoint = new LatLng(point.getLat(), point.getLon());
                    LatLng mCurrentPoint = new LatLng(point.getLat(), point.getLon());
                    // Same first-point rule as updatePolyline: the first point's result fixes the
                    // transform for the whole area.
                    if (mTranStatus == IMapActivity.TranStatus.DEFAULT) {
                        if (isTransform(mCurrentPoint)) {
                            mTranStatus = IMapActivity.TranStatus.TRANSFORM;
                            double[] p = GpsCorrect.transform(point.getLat(), point.getLon());
                            mCurrentPoint = new LatLng(p[0], p[1]);
                        } else {
                            mTranStatus = IMapActivity.TranStatus.NORMAL;
                        }
                    } else if (mTranStatus == IMapActivity.TranStatus.TRANSFORM) {
                        //如果前一个点转换过，那么必须对坐标转换
                        double[] p = GpsCorrect.transform(point.getLat(), point.getLon());
                        mCurrentPoint = new LatLng(p[0], p[1]);
                    }
                    org.osmdroid.util.GeoPoint gp = toGeoPoint(mCurrentPoint);
                    // Points of type "p" are left out of the outline, the area and the label
                    // position.
                    if (!"p".equals(point.getPtype())){
                        latLngList.add(tmCurrentPoint);
                        polygonPoints.add(gp);
                        linePointLatLngList.add(mCurrentPoint);
                    }
                }

                // The area is only computed when the stored value is 0. It uses the untransformed
                // coordinates and is set only on this loaded object.
                if (areaInfo.getArea() == 0){
                    double tmArea = AreaUtil.calculateArea(latLngList);
                    areaInfo.setArea((float) tmArea);
                    latLngList.clear();
                }
                LatLng areaNameLatLng = BMapUtil.getCenterPoint(linePointLatLngList);

                try {
                    // A transparent or unparsable stroke color keeps the default red. An empty or
                    // unparsable fill color keeps the translucent default.
                    int tmColor = UIUtils.checkColorTransparent(areaInfo.getStrokeColor()) ? Color.parseColor("#CCFF0000") : Color.parseColor(areaInfo.getStrokeColor());
                    strokeColor = tmColor;
                }catch (Exception e){
                    //ignore
                }

                try {
                    if (!TextUtils.isEmpty(areaInfo.getFillColor())){
                        tmFillColor = Color.parseColor(areaInfo.getFillColor());
                    }
                }catch (Exception e){
                    //ignored
                }

                Polygon areaOverlay = new Polygon(mMapView);
                areaOverlay.setInfoWindow(null);
                areaOverlay.setPoints(polygonPoints);
                // The outline is never thinner than 3px, whatever the stored width.
                areaOverlay.getOutlinePaint().setStrokeWidth(Math.max(3, areaInfo.getStrokeWidth()));
                areaOverlay.getOutlinePaint().setColor(strokeColor);
                areaOverlay.getFillPaint().setColor(tmFillColor);
                areaOverlay.setId(String.valueOf(areaInfo.getId()));
                areaOverlay.setOnClickListener(onPolygonClickListener);

                areaOverlay.setSnippet(String.valueOf(0));

                // The lookup and the later put both cast the long id to int, so they only match
                // while the id fits in 32 bits.
                Polygon polygon = mPolygonMap.get((int)mAreaId);
                if (polygon != null) {
                    //如果已经存在，将其移除
                    mAreaOverlaysParent.remove(polygon);
                }
                mAreaOverlaysParent.add(areaOverlay);

                if (areaNameLatLng != null){
                    // A label is only shown when there is a center point and a positive area. Its
                    // text is the name followed by the formatted area in parentheses.
                    if (areaInfo.getArea() > 0){
                        String value = BMapUtil.getAreaTransform(getContext(), areaInfo.getArea());
                        String title = String.format("%s(%s)", areaInfo.getName(), value);
                        TextOverlay areaName = new TextOverlay(getContext(), title, String.valueOf(mAreaId), new org.osmdroid.util.GeoPoint(areaNameLatLng.latitude, areaNameLatLng.longitude));
                        areaName.setAreaNameBgColor();
                        // Any label with the same id is removed before the new one is added, so an
                        // area never shows two labels.
                        boolean isDeleteSuccess = mAreaNameParent.removeByTextOverlayId(String.valueOf(mAreaId));
                        LogUtils.i("xxx", "-del success->" + isDeleteSuccess);
                        mAreaNameParent.add(areaName);
                    }
                }

                //将Polygon保存起来一便管理
                mPolygonMap.put((int)areaInfo.getId(), areaOverlay);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        mMapView.invalidate();
                    }
                });
            }
        });
    }

    @Override
    public void setScrollEnable(boolean enable) {
        isScroll = enable;
    }

    @Override
    public void snapshot(final ISnapshotReadyCallback snapshotReadyCallback) {
        ScreenShot screenShot = new ScreenShot(getLifecycleActivity());
        // If no bitmap is returned, the callback is never called and only a toast is shown.
        Bitmap bitmap = screenShot.getBitmap(720);
        if(bitmap != null) {
            snapshotReadyCallback.onSnapshotReady(bitmap);
        }else {
            ToastUtils.showToast(R.string.screen_fail);
        }
    }

    @Override
    public void setCloseListener(View.OnClickListener listener) {
        mCloseListener = listener;
    }

    @Override
    public void openDistance() {
        // The first call only creates the tool. Later calls toggle it between shown and closed.
        if(distance == null){
            distance = new MyDistance(this,mMapView,getLifecycleActivity(),mMapType);
            distance.setCloseListener(mCloseListener);
        }else {
            if (distance.isShow()) {
                distance.close();
            } else {
                distance.show();
            }
        }
    }

    @Override
    public void closeDistance() {
        if(distance != null){
            distance.close();
        }
    }

    @Override
    public void openConnection() {
        // The first call only creates the tool. Later calls toggle it between shown and closed.
        if(connection == null){
            connection = new SiteConnection(mMapView,getLifecycleActivity(),mMapType);
            connection.setCloseListener(mCloseListener);
        }else {
            if (connection.isShow()) {
                connection.close();
            } else {
                connection.show();
            }
        }
    }

    @Override
    public void closeConnection() {
        if(connection != null){
            connection.close();
        }
    }
}
