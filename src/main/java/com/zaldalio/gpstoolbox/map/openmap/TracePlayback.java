/*
 * Replays a stored track on an osmdroid map. The constructor loads the line's points, converts
 * them for the map type, sums their length, draws the whole polyline with start and end circles,
 * and fits the view to them. start() cuts the line back to its first vertex and posts tick
 * messages to a main-thread handler. Each tick extends the line by about 1/150 of the total
 * length, moves a marker and reports distance, speed and altitude to the RecordListener. A final
 * message marks the end point and calls the listener passed to start(). setRecordListener must be
 * called before start(), because every tick calls it.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.utils.GPSUtils;
import com.zaldalio.gpstoolbox.newest.utils.GisUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polyline;

public class TracePlayback {
    /**
     * Icon cached by getIcon so each marker creation reuses one drawable.
     */
    Drawable cad;
    private String lineSpeed;
    /**
     * Total track length in metres, summed from the raw stored coordinates in the constructor and
     * read by start() and getSpeed.
     */
    private float distance;
    private MapView mMapView;
    private Activity mContext;
    private IMapActivity.MapType mMapType;
    private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
    private Polyline lineOverlay;
    private CircleOverlay<CircleOverlayItem> pointOverlay;
    /**
     * Index of the last vertex the playback has passed; linePoint and linePoints share indices, so
     * it also selects the record whose speed and altitude are reported.
     */
    private int curIndex;
    /**
     * Path length in metres from the first vertex up to vertex curIndex.
     */
    private double curDis;
    /**
     * Ticks since start(); tick n aims for n * minDis metres along the track.
     */
    private int sendCount;
    private int lineColor = 0xaa56d834;
    /**
     * Distance added per tick, set by start() to distance / 150, so a full replay takes about 150
     * ticks.
     */
    private float minDis;
    private List<LinePoint> linePoints;
    private double zoom;
    private RecordListener recordListener;
    /**
     * Moving marker, created on the first tick and then only repositioned, also across later
     * start() calls.
     */
    private MapOverlayItem oitem;
    /**
     * Map coordinates of each stored point, possibly converted by getLocalLatLng.
     */
    private List<GeoPoint> linePoint = new ArrayList<>();
    /**
     * Runs on the main looper, so every overlay change and listener call happens on the UI thread.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what) {
                long time = System.currentTimeMillis();
                sendCount++;
                // The cast truncates; e.g. with a 3000 m track minDis is 20, so tick 5 targets 100
                // m.
                int targetDis = (int) (sendCount * minDis);
                List<GeoPoint> pointList = new ArrayList<>();
                // Walks vertex by vertex until the next segment would pass the target. Example:
                // curDis 90 at vertex A, target 100 and a 30 m segment to B gives 120 > 100, so a
                // point 10 m from A toward B is added.
                while (true) {
                    GeoPoint p1 = linePoint.get(curIndex);
                    if (curIndex + 1 < linePoint.size()) {
                        GeoPoint p2 = linePoint.get(curIndex + 1);
                        double distance = p2.distanceToAsDouble(p1);
                        float[] results = new float[3];
                        Location.distanceBetween(p1.getLatitude(), p1.getLongitude(), p2.getLatitude(), p2.getLongitude(), results);
                        if ((distance + curDis) > targetDis) {
                            // results[1] is the initial bearing from p1 to p2, so the interpolated
                            // point lies on the segment's heading.
                            double[] toLatlon = GisUtils.calculatePoint(p1.getLatitude(), p1.getLongitude(), targetDis - curDis, results[1]);
                            GeoPoint p = new GeoPoint(toLatlon[0], toLatlon[1]);
                            pointList.add(p);
                            break;
                        } else {
                            // A segment that ends at or before the target is consumed whole and
                            // its end vertex drawn, so one tick can add several vertices.
                            curDis += distance;
                            pointList.add(p2);
                            curIndex++;
                        }
                    } else {
                        break;
                    }
                }
                for (GeoPoint point : pointList) {
                    lineOverlay.addPoint(point);
                }
                // pointList is empty only when the line has no next vertex, and then the current
                // vertex is used.
                GeoPoint p = pointList.isEmpty() ? linePoint.get(curIndex) : pointList.get(pointList.size() - 1);

                if (oitem == null) {
                    addMarker(new GeoPoint(p.getLatitude(), p.getLongitude()));
                } else {
                    oitem.setPoint(new GeoPoint(p.getLatitude(), p.getLongitude()));
                }
                // Recenters the map only every 20th tick, about every two seconds, at the zoom
                // captured in start().
                if (sendCount % 20 == 0) {
                    mMapView.getController().animateTo(lineOverlay.getActualPoints().get(lineOverlay.getActualPoints().size() - 1), zoom, 350L);
                }
                mMapView.invalidate();
                LinePoint currentPoint = linePoints.get(curIndex);
                recordListener.onCallback(StringTools.nrounds(targetDis / 1000d, 2)
                        , StringTools.nrounds(currentPoint.getSpeed() * 3.6, 2)
                        , lineSpeed, StringTools.nrounds(currentPoint.getAlt(), 2));
                // Keeps ticks about 100 ms apart by subtracting this tick's handling time; a tick
                // that took longer than 100 ms posts the next one at once.
                if (curIndex + 1 < linePoint.size()) {
                    time = System.currentTimeMillis() - time;
                    if (time > 100) {
                        mHandle.sendEmptyMessage(1);
                    } else {
                        mHandle.sendEmptyMessageDelayed(1, 100 - time);
                    }
                } else {
                    // Reached once the walk has hit the last vertex; message 2 finishes the
                    // playback.
                    mHandle.sendEmptyMessageDelayed(2, 100);
                }
            } else if (2 == msg.what) {
                // listener is the one given to start(), so message 2 must not arrive before
                // start() has run.
                listener.onCallback(0, 0);
                Log.i("xxx", "---2---currentTimeMillis---->" + System.currentTimeMillis());
                // start() removed every circle, so the red end circle is added back here when the
                // replay ends.
                CircleOverlayItem item = new CircleOverlayItem("", "", linePoint.get(linePoint.size() - 1));
                item.setFillColor(0xffffffff);
                item.setRadius(DensityUtil.dip2px(mContext, 4));
                item.setStroke(item.new Stroke(DensityUtil.dip2px(mContext, 1), 0xaaff0000));
                pointOverlay.addItem(item);
            }
        }
    };
    private ResultListener<Integer> listener;

    /**
     * Loads points for lineid from the database on the calling thread; the line needs at least one
     * stored point, since linePoint.get(0) is read below.
     */
    public TracePlayback(MapView mapView, Activity context, IMapActivity.MapType type, int lineid) {
        mMapView = mapView;
        mContext = context;
        mMapType = type;
        mItemOverlay = new MapItemizedIconOverlay<>(mContext, new ArrayList<OverlayItem>(), null);

        llInfo = context.findViewById(R.id.ll_info);
        tvDistance = context.findViewById(R.id.tv_record_distance);
        tvCurrentSpeed = context.findViewById(R.id.tv_current_speed);
        tvSpeed = context.findViewById(R.id.tv_speed);
        tvAlt = context.findViewById(R.id.tv_alt);

        lineOverlay = new Polyline(mMapView);
        lineOverlay.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(mContext, 4));
        lineOverlay.getOutlinePaint().setColor(lineColor);
        lineOverlay.setInfoWindow(null);
        // Overlays are added in order, so the polyline draws under the circles and the folder
        // holding the marker.
        mapView.getOverlays().add(lineOverlay);

        pointOverlay = new CircleOverlay<>(mContext);
        mapView.getOverlays().add(pointOverlay);

        FolderOverlayNoBounds folder = new FolderOverlayNoBounds();
        folder.add(mItemOverlay);
        mapView.getOverlays().add(folder);

        //加载数据
        linePoints = LineDatabase.getInstance(Utils.getContext()).linePointDao().selectByLineId(lineid);
        LinePoint old = null;
        for (LinePoint point : linePoints) {
            double[] latlon = getLocalLatLng(point.getLat(), point.getLon());
            linePoint.add(new GeoPoint(latlon[0], latlon[1]));
            if (old != null) {
                float[] results = new float[3];
                Location.distanceBetween(point.getLat(), point.getLon(), old.getLat(), old.getLon(), results);
                // results[0] is the distance in metres between consecutive raw points.
                distance += results[0];
            }
            old = point;
        }
        CircleOverlayItem item = new CircleOverlayItem("", "", linePoint.get(0));
        item.setFillColor(0xffffffff);
        item.setRadius(DensityUtil.dip2px(mContext, 4));
        item.setStroke(item.new Stroke(DensityUtil.dip2px(mContext, 1), 0xaa00ff00));
        pointOverlay.addItem(item);
        CircleOverlayItem item2 = new CircleOverlayItem("", "", linePoint.get(linePoint.size() - 1));
        item2.setFillColor(0xffffffff);
        item2.setRadius(DensityUtil.dip2px(mContext, 4));
        item2.setStroke(item2.new Stroke(DensityUtil.dip2px(mContext, 1), 0xaaff0000));
        pointOverlay.addItem(item2);
        // Shows the whole track until start() cuts it back to its first vertex.
        lineOverlay.setPoints(linePoint);
        //设置初始定位
        BoundingBox boundingBox = GPSUtils.boundingBoxFromGeoPoints(linePoint);
        if (boundingBox != null) {
            GeoPoint center = boundingBox.getCenterWithDateLine();
            mMapView.getController().setCenter(center);
            // The view has no size before its first layout, and zooming to the box then never returns.
            mMapView.addOnFirstLayoutListener((v, left, top, right, bottom) -> {
            try {
                Log.i("xxx", boundingBox.toString());
                //增加padding
                mMapView.zoomToBoundingBox(boundingBox, true, DensityUtil.dip2px(Utils.getContext(), 25));
            } catch (IllegalArgumentException e) {
                Log.e("xxx-->", e.getLocalizedMessage());
            }
            });
        }
        mapView.invalidate();
        // Must run after the loop above, because getSpeed divides the distance summed there.
        lineSpeed = getSpeed(lineid);
    }

    public void start(ResultListener<Integer> listener) {
        Log.i("xxx", "-----start----->");
        // Drops pending ticks of any earlier playback so two tick loops never run at once.
        mHandle.removeCallbacksAndMessages(null);
        curIndex = 0;
        sendCount = 0;
        curDis = 0;
        this.listener = listener;
        // Clears the circles the constructor placed; only the green start circle is re-added, and
        // the red end circle returns when message 2 arrives.
        pointOverlay.removeAllItems();
        CircleOverlayItem item = new CircleOverlayItem("", "", linePoint.get(0));
        item.setFillColor(0xffffffff);
        item.setRadius(DensityUtil.dip2px(mContext, 4));
        item.setStroke(item.new Stroke(DensityUtil.dip2px(mContext, 1), 0xaa00ff00));
        pointOverlay.addItem(item);
        // Clears the polyline's point list in place, so the drawn line regrows from the first
        // vertex.
        lineOverlay.getActualPoints().clear();
        lineOverlay.addPoint(linePoint.get(0));
        minDis = distance / 150.0f;
        // Captures the current zoom so the periodic recentering keeps the zoom the user had at
        // start.
        zoom = mMapView.getZoomLevelDouble();
        Log.i("xxx", "---1---currentTimeMillis---->" + System.currentTimeMillis());
        mMapView.getController().setCenter(linePoint.get(0));
        mHandle.sendEmptyMessage(1);
    }

    public void stop() {
        // Only pending ticks are cancelled; the partial line and marker stay on the map and the
        // end message is never sent.
        mHandle.removeCallbacksAndMessages(null);
    }

    private TextView tvDistance;
    private TextView tvCurrentSpeed;
    private TextView tvSpeed;
    private TextView tvAlt;
    private LinearLayout llInfo;

    /**
     * Creates the moving marker centred on its point, using the cached icon.
     */
    private void addMarker(GeoPoint point) {
        MyOverlayItem item = new MyOverlayItem();
        oitem = new MapOverlayItem(null, null, point, item);
        oitem.setMarker(getIcon());
        oitem.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
        mItemOverlay.addItem(oitem);
        mItemOverlay.setShowText(false);
    }


    /**
     * Returns null when the resource fails to decode. Only when the decoded width differs from 32
     * dp is a transformed copy made and the source recycled; if that copy runs out of memory the
     * untransformed bitmap is kept.
     */
    public BitmapDrawable getDrawable(float rotation) {
        Bitmap bmp = BitmapFactory.decodeResource(Utils.getResources(), R.drawable.ic_screen_point);
        BitmapDrawable drawable = null;
        if (bmp != null) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, Utils.getResources().getDisplayMetrics());
            int bw = bmp.getWidth();
            int bh = bmp.getHeight();
            if (bw != size) {
                try {
                    Matrix matrix = new Matrix();
                    float scaleSize = (float) size / bw;
                    matrix.postScale(scaleSize, scaleSize);
                    matrix.setRotate(rotation);
                    Bitmap b = Bitmap.createBitmap(bmp, 0, 0, bw, bh, matrix, true);
                    bmp.recycle();
                    bmp = b;
                } catch (OutOfMemoryError e) {
                    Log.e("xxx", "------error----->" + e.getMessage());
                }
            }
            drawable = new BitmapDrawable(Utils.getResources(), bmp);
        }
        return drawable;
    }

    /**
     * Lazily loads the icon once; synchronized so concurrent callers share one instance.
     */
    private synchronized Drawable getIcon() {
        if (cad == null) {
            cad = mContext.getResources().getDrawable(R.drawable.ic_screen_point);
        }
        return cad;
    }

    /**
     * For map types listed in IMapActivity.transformList, GpsCorrect.transform writes the
     * converted pair into latlon; other types keep the stored coordinates.
     */
    private double[] getLocalLatLng(double lat, double lon) {
        double[] latlon = new double[2];
        if (ArrayUtils.contains(IMapActivity.transformList, mMapType)) {
            GpsCorrect.transform(lat, lon, latlon);
        } else {
            latlon[0] = lat;
            latlon[1] = lon;
        }
        return latlon;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public interface RecordListener {
        void onCallback(String distance, String currentSpeed, String avgSpeed, String altitude);
    }

    /**
     * Average speed in km/h as text, or "0" when the length or duration is zero or anything fails.
     */
    private String getSpeed(int mainId) {
        String lineSpeed = "0";
        TraceMain main = LineDatabase.getInstance(Utils.getContext()).getMainById(mainId);
        try {
            long exTime = 0;
            // A positive stored exercise time in seconds wins; otherwise the duration is the gap
            // between the begin and end timestamps.
            if (main.exerciseTime > 0) {
                exTime = main.exerciseTime;
            } else {
                if (!TextUtils.isEmpty(main.beginTime) && !TextUtils.isEmpty(main.endTime)) {
                    Date startDate = MyConstants.SDF.parse(main.beginTime);
                    Date endDate = MyConstants.SDF.parse(main.endTime);
                    exTime = (endDate.getTime() - startDate.getTime()) / 1000;// 相差的秒数
                }
            }

            if (distance != 0 && exTime > 0) {
                // Example: 5000 m over 1800 s gives 5 km / 0.5 h, so 10.0 km/h.
                float douDistance = distance / 1000;// km
                double douTime = exTime / 60D / 60D;// h
                lineSpeed = StringTools.nround(douDistance / douTime, 3) + "";
            }
        } catch (Exception e) {
            Log.d("", "开始结束日期格式错误.");
        }
        return lineSpeed;
    }
}
