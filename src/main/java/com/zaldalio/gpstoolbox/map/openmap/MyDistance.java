/*
 * Drives a distance-measuring panel over an osmdroid map. Points are appended to linePoint and
 * drawn as a polyline plus small circles. Each segment gets a label with its length in metres and
 * its bearing, and each point after the first gets a label with the running total. lenTotal holds
 * that total in kilometres; addPoint, backPoint and deletePoint keep it in step and rewrite the
 * panel's total text. The panel's buttons add the map centre as a point, undo the last point,
 * clear all points, close the panel, or save the points as a trace in the database and open
 * TraceEditActivity on it.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceEditActivity;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

public class MyDistance {
    private static String TAG = "MyDistance";
    private Activity mContext;
    private MapView mMapView;
    /**
     * Running-total labels, one for each point added while lenTotal is above zero, so normally
     * none for the first point; backPoint removes the newest one.
     */
    private List<TextOverlay> nameList = new ArrayList<>();
    /**
     * Segment labels, one for each point after the first, each placed at the midpoint of its
     * segment.
     */
    private List<TextOverlay> distList = new ArrayList<>();
    /**
     * Measured points in the order they were added, in map display coordinates; also handed to
     * lineOverlay.setPoints.
     */
    private List<GeoPoint> linePoint = new ArrayList<>();
    private View.OnClickListener mCloseListener;
    private Polyline lineOverlay;
    CircleOverlay<CircleOverlayItem> pointOverlay;
    View layout;
    /**
     * Sum of the segment lengths in kilometres, formatted for display by getTotalLen.
     */
    private double lenTotal;
    private IMapActivity.MapType mMapType;
    private OpenMapFragment mMapFragment;

    public MyDistance(OpenMapFragment mapFragment, MapView mapView, Activity context,IMapActivity.MapType mapType) {
        mMapFragment = mapFragment;
        mMapView = mapView;
        mContext = context;
        mMapType = mapType;

        // The line overlay is added to the map before the circle overlay, so the circles are drawn
        // over the line.
        lineOverlay = new Polyline(mMapView);
        //设置显示属性
        lineOverlay.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(mContext, 2.6f));
        lineOverlay.getOutlinePaint().setColor(0xaa0000ff);
        //不显示点击弹窗
        lineOverlay.setInfoWindow(null);
        //将绘制的路线图层添加到地图中
        mapView.getOverlays().add(lineOverlay);

        //测距点的圆圈图层
        pointOverlay = new CircleOverlay<>(mContext);
        mapView.getOverlays().add(pointOverlay);

        // A ViewStub is removed from the hierarchy once inflated, so a later instance finds null
        // here and looks up the already inflated panel by its own id instead.
        ViewStub viewStub = ((ViewStub) context.findViewById(R.id.layoutDistance));
        if (viewStub == null) {
            layout = context.findViewById(R.id.layout_distance);
        } else {
            layout = viewStub.inflate();
        }
        layout.setVisibility(View.VISIBLE);

        View mView = layout.findViewById(R.id.layoutDistance_guideline);
        UIUtils.fixStatusBarGuideline(mView,context);

        TextView txtDistanceMi = (TextView) context.findViewById(R.id.txtDistanceMi);
        txtDistanceMi.setText("0 KM");
        Animation anim_show_in = AnimationUtils.loadAnimation(mContext, R.anim.anim_show_in);
        layout.setAnimation(anim_show_in);
        anim_show_in.startNow();
        ImageButton btnCloseDistance = (ImageButton) layout.findViewById(R.id.btnCloseDistance);
        // The external listener runs before close(), so it still sees the points before they are
        // cleared.
        btnCloseDistance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.onClick(v);
                }
                close();
            }
        });


        ImageButton btnDistanceBack = (ImageButton) layout.findViewById(R.id.btnDistanceBack);
        btnDistanceBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backPoint();
            }
        });
        ImageButton btnDistanceDelete = (ImageButton) layout.findViewById(R.id.btnDistanceDelete);
        btnDistanceDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deletePoint();
            }
        });

        layout.findViewById(R.id.tv_action_dot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the current map centre as a point, passing it through the fragment's
                // getLocalLatLng and toGeoPoint first.
                GeoPoint gp = OpenMapFragment.toGeoPoint(mMapFragment.getLocalLatLng(mMapFragment.getMapCenter()));
                addPoint(gp);
            }
        });

        ImageButton btnDistanceSave = (ImageButton) layout.findViewById(R.id.btnDistanceSave);
        btnDistanceSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A line needs at least two points; with fewer, only a toast is shown and nothing
                // is written.
                if (linePoint == null || linePoint.size() < 2) {
                    ToastUtils.showToastLong(R.string.save_line_fail_short);
                    return;
                }
                TraceDBHelper dbh = new TraceDBHelper(mContext);

                String strName = StringTools.sdf_ymdhm.format(new Date());
                String strName1 = StringUtils.format(StringUtils.getString(R.string.line_name_hand),strName);

                // The main record is created first so that its id can own the points; its name is
                // the localized line-name pattern filled with the current date and time.
                int mainId = dbh.insertMain(strName1,
                        MyConstants.SDF.format(new Date()));

                int i = 0;
                for (GeoPoint gp : linePoint) {
                    // Stored coordinates go through getLocalLatLng rather than using the raw
                    // display values.
                    double[] doubles = getLocalLatLng(gp);

                    MyOverlayItem item = new MyOverlayItem();
                    item.lat = doubles[0];
                    item.lon = doubles[1];
                    item.alt = 0;
                    item.time = "";
                    // The first point is tagged line_s, the last line_e and the rest line; with
                    // exactly two points they are line_s and line_e.
                    if (i == 0)
                        item.pType = "line_s";
                    else if (i == linePoint.size() - 1)
                        item.pType = "line_e";
                    else
                        item.pType = "line";

                    int pid = dbh.insertPoint(mainId, item);
                    Log.d(TAG, "id=" + pid);
                    i++;
                }

                String time = StringTools.sdf_full.format(new Date());
                // lenTotal is in km, so it is multiplied by 1000 and rounded to whole metres
                // before being stored as text; for example, 1.2344 km becomes 1234.
                dbh.updateMain(mainId, time, time, null,
                        "" + StringTools.nround(lenTotal * 1000, 0), 0, "");


                // The editor is opened only when insertMain did not return -1; request code 10011
                // identifies its result.
                if (mainId != -1) {
                    Intent it = new Intent();
                    it.putExtra("id", mainId);
                    it.putExtra("showDelete", true);
                    it.setClass(mContext, TraceEditActivity.class);
                    mContext.startActivityForResult(it, 10011);
                }
                ToastUtils.showToast(R.string.save_success);
            }
        });


    }

    public void setCloseListener(View.OnClickListener listener) {
        this.mCloseListener = listener;
    }

    /**
     * Hides the panel and clears all points and labels; the line and circle overlays themselves
     * stay on the map, empty.
     */
    public void close() {
        layout.setVisibility(View.GONE);
        deletePoint();
    }

    public void show() {
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false before the panel exists.
     */
    public boolean isShow() {
        if (layout == null)
            return false;
        return layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Totals above 1 km are shown in km with two decimals, others in metres with one. For example,
     * 0.25 km is shown as 250.0 m, and exactly 1 km falls to the metre branch as 1000.0 m.
     */
    String getTotalLen() {
        String strLen;
        if (lenTotal > 1) {
            strLen = StringTools.nround(lenTotal, 2) + " km";
        } else {
            strLen = StringTools.nround(lenTotal * 1000, 1) + " m";
        }
        return strLen;
    }

    /**
     * Returns {latitude, longitude}. For map types in IMapActivity.transformList, the displayed
     * point is converted with GpsCorrect.detransform; otherwise it is copied as is. Both values
     * then pass through GPSFormatUtil.interceptGPS.
     */
    private double[] getLocalLatLng(GeoPoint gp) {
        double[] doubles = new double[2];
        if (ArrayUtils.contains(IMapActivity.transformList,mMapType)) {
            GpsCorrect.detransform(gp.getLatitude(), gp.getLongitude(), doubles);
        } else {
            doubles[0] = gp.getLatitude();
            doubles[1] = gp.getLongitude();
        }

        doubles[0] = GPSFormatUtil.interceptGPS(doubles[0]);
        doubles[1] = GPSFormatUtil.interceptGPS(doubles[1]);

        return doubles;
    }

    /**
     * Returns the new segment's length in km, or 0 for the first point.
     */
    public double addPoint(GeoPoint gp) {
        double len = 0;

        linePoint.add(gp);
        if (linePoint.size() > 1) {

            // The label position is the midpoint of the display coordinates, while the distance
            // below is measured on the getLocalLatLng coordinates.
            LatLng geoPointEnd = OpenMapFragment.toLatLng(linePoint.get(linePoint.size() - 1));
            LatLng geoPointStart = OpenMapFragment.toLatLng(linePoint.get(linePoint.size() - 2));

            if (lineOverlay != null) {
                lineOverlay.setPoints(linePoint);
            }

            List<LatLng> latLngList = new ArrayList<>();
            latLngList.add(geoPointEnd);
            latLngList.add(geoPointStart);
            LatLng centerLatLng = BMapUtil.getCenterPoint(latLngList);
            double[] latLngEnd = getLocalLatLng(linePoint.get(linePoint.size() - 1));
            double[] latLngStart = getLocalLatLng(linePoint.get(linePoint.size() - 2));

            // distanceBetween writes the distance in metres to results[0] and the initial bearing
            // to results[1], which lies in -180..180.
            float[] results = new float[2];
            Location.distanceBetween(latLngStart[0], latLngStart[1],
                    latLngEnd[0], latLngEnd[1], results);

            double direction = StringTools.nround(results[1], 1);
            // Shifts the bearing into 0..360; for example, -45.0 becomes 315.0.
            if (direction < 0) {
                direction += 360;
            }
            // Converted to km for lenTotal; for example, 1500 m gives 1.5 km, and the label text
            // shows 1500.0m.
            len = results[0] / 1000.0;
            double distance = StringTools.nround(len * 1000, 2);

            distList.add(addTransparentTextOverlay(distance + "m," + direction + "°",
                    new GeoPoint(centerLatLng.latitude, centerLatLng.longitude)));
        }

        // Every point, including the first, gets a circle marker with a radius of 3 dp.
        CircleOverlayItem pointItem = new CircleOverlayItem(len + "m", "", gp);
        pointItem.setFillColor(Color.WHITE);

        pointItem.setRadius(DensityUtil.dip2px(mContext, 3.0f));
        pointItem.setStroke(pointItem.new Stroke(DensityUtil.dip2px(mContext, 0.5f), 0xAAFF0000));

        pointOverlay.addItem(pointItem);

        lenTotal += len;
        TextView txtDistanceMi = (TextView) mContext.findViewById(R.id.txtDistanceMi);
        String strLen = getTotalLen();
        txtDistanceMi.setText(strLen);

        // After a clear, the first point leaves lenTotal at 0 and so gets no total label; nameList
        // therefore normally holds one entry fewer than linePoint, the same as distList.
        if (lenTotal > 0) {
            nameList.add(addTextOverlay(strLen, gp));
        }
        mMapView.invalidate();
        return len;
    }

    /**
     * Undoes the last point and returns the length in km of the segment it removed, or 0 if it was
     * the only point.
     */
    public double backPoint() {

        double len = 0;

        // If no points have been measured, a hint is shown and nothing is changed, and the
        // method returns 0.
        if (linePoint.size() == 0) {
            ToastUtils.showToastLong(R.string.please_click_map_measure);
            return len;
        }

        if (pointOverlay.getItems().size() > 0) {
            pointOverlay.removeItem(pointOverlay.getItems().size() - 1);
        }

        // Reads the last two polyline points before linePoint shrinks below; with a single point
        // nothing is measured and len stays 0.
        if (lineOverlay.getActualPoints().size() > 1) {
            List<GeoPoint> gpl = lineOverlay.getActualPoints();
            LatLng endPoint = OpenMapFragment.toLatLng(gpl.get(gpl.size() - 1));
            LatLng startPoint = OpenMapFragment.toLatLng(gpl.get(gpl.size() - 2));

            // Only the distance is needed, so a one-element array suffices.
            float[] results = new float[1];
            Location.distanceBetween(endPoint.latitude, endPoint.longitude,
                    startPoint.latitude, startPoint.longitude, results);
            len = results[0] / 1000.0;

        }

        if (linePoint.size() > 0) {
            linePoint.remove(linePoint.size() - 1);
            lineOverlay.setPoints(linePoint);
        }
        // Labels are dropped newest first; when the sole point is undone, both lists are normally
        // empty and nothing is removed.
        if (nameList.size() > 0) {
            TextOverlay textOverlay = nameList.get(nameList.size() - 1);
            nameList.remove(nameList.size() - 1);
            mMapView.getOverlays().remove(textOverlay);
        }
        if (distList.size() > 0) {
            TextOverlay textOverlay = distList.get(distList.size() - 1);
            distList.remove(distList.size() - 1);
            mMapView.getOverlays().remove(textOverlay);
        }

        // Clamped at zero so that float rounding across add and undo never leaves a negative
        // total.
        lenTotal = Math.max(0, lenTotal - len);
        TextView txtDistanceMi = (TextView) mContext.findViewById(R.id.txtDistanceMi);
        txtDistanceMi.setText(getTotalLen());
        mMapView.invalidate();

        return len;
    }

    /**
     * Clears every point, marker and label and resets the total; always returns 0.
     */
    public double deletePoint() {
        linePoint.clear();
        if (lineOverlay != null) {
            lineOverlay.setPoints(linePoint);
        }
        // Circle items are cleared from the overlay's item list directly rather than removed one
        // by one.
        pointOverlay.getItems().clear();

        for (TextOverlay to : nameList) {
            mMapView.getOverlays().remove(to);
        }
        nameList.clear();

        for (TextOverlay to : distList) {
            mMapView.getOverlays().remove(to);
        }
        distList.clear();
        mMapView.invalidate();

        double len = 0;

        lenTotal = 0;
        TextView txtDistanceMi = (TextView) mContext.findViewById(R.id.txtDistanceMi);
        txtDistanceMi.setText("0 KM");

        return len;
    }

    /**
     * Total labels use TextOverlay's shorter constructor; segment labels below pass 0 and 13 as
     * extra arguments.
     */
    private TextOverlay addTextOverlay(String text, GeoPoint p) {
        TextOverlay to = new TextOverlay(mContext, text, p);

        mMapView.getOverlays().add(to);
        return to;
    }

    private TextOverlay addTransparentTextOverlay(String text, GeoPoint p) {
        TextOverlay to = new TextOverlay(mContext, text, p, 0, 13);

        mMapView.getOverlays().add(to);
        return to;
    }

}
