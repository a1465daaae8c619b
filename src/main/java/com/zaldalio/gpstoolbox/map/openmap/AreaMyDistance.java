/*
 * Lets the user measure a path, and the polygon it encloses, on an osmdroid MapView, and save it
 * as a stored line. The constructor builds a blue Polyline and a CircleOverlay of point markers,
 * shows the measuring panel and wires its buttons. Tapping the dot button drops a point at the map
 * centre through addPoint; backPoint undoes the last point, and deletePoint or close resets
 * everything. linePoint is the one list shared by the path, the area figure, the closing line and
 * the save routine, so each change to it is followed by setPoints, sumArea and drawLastLine. This
 * keeps the overlays and both text fields in step. lenTotal holds the running path length in
 * kilometres.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.AreaEditActivity;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.ui.map.MeasureAreaViewHelper;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.PolygonArea;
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

public class AreaMyDistance {
    private Activity mContext;
    private OpenMapFragment mMapFragment;
    private MapView mMapView;
    /**
     * Blue path through every point in linePoint; its points are replaced as a whole with
     * setPoints after each change.
     */
    private Polyline lineOverlay;
    /**
     * Green closing segment from the first point to the last, rebuilt by drawLastLine and left
     * null until three points exist.
     */
    private Polyline lineLast;
    /**
     * Points in tap order; the source for the length, the area and the saved record.
     */
    private List<GeoPoint> linePoint = new ArrayList<GeoPoint>();
    CircleOverlay<CircleOverlayItem> pointOverlay;
    /**
     * ARGB colours: semi-transparent blue for the path and near-opaque dark green for the closing
     * line.
     */
    private static int colorBlue = 0xAA_00_00_FF;
    private static int colorGreen = 0xEE_00_52_00;

    private TextView txtMi, txtArea;
    private View.OnClickListener mCloseListener;
    View layout;
    /**
     * Sum of segment lengths in kilometres, raised by addPoint, lowered by backPoint and zeroed by
     * deletePoint.
     */
    private double lenTotal;
    private View ivSignSight;
    private static String logTag = "MyDistance";
    private PolygonArea polygonArea = new PolygonArea();

    /**
     * The path overlay is added before the marker overlay, so the markers draw on top of the line.
     * The activity must contain layoutDistanceArea, txtDistanceMi and txtDistanceArea, because
     * they are used directly. iv_sign_sight is optional.
     */
    public AreaMyDistance(OpenMapFragment fragment, MapView map, final Activity activity,
                          final IMapActivity.MapType mapType) {
        this.mMapFragment = fragment;
        mMapView = map;
        this.mContext = activity;
        lineOverlay = new Polyline(mMapView);
        lineOverlay.getOutlinePaint().setStrokeWidth(
                DensityUtil.dip2px(mContext, 2.6f));
        lineOverlay.getOutlinePaint().setColor(colorBlue);
        lineOverlay.setInfoWindow(null);
        map.getOverlays().add(lineOverlay);
        pointOverlay = new CircleOverlay<CircleOverlayItem>(mContext);
        map.getOverlays().add(pointOverlay);
        layout = mContext.findViewById(R.id.layoutDistanceArea);
        layout.setVisibility(View.VISIBLE);
        ivSignSight = mContext.findViewById(R.id.iv_sign_sight);
        if(ivSignSight != null)
            ivSignSight.setVisibility(View.VISIBLE);
        txtMi = (TextView) mContext.findViewById(R.id.txtDistanceMi);
        txtMi.setText("0 KM");
        txtArea = (TextView) mContext.findViewById(R.id.txtDistanceArea);

        Animation showAni = AnimationUtils.loadAnimation(mContext,
                R.anim.anim_show_in);
        layout.setAnimation(showAni);
        showAni.startNow();

        ((ImageButton) layout.findViewById(R.id.btnCloseDistance))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                        if (mCloseListener != null)
                            mCloseListener.onClick(v);
                    }
                });
        ((ImageButton) layout.findViewById(R.id.btnDistanceBack))
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        backPoint();
                    }
                });
        ((ImageButton) layout.findViewById(R.id.btnDistanceDelete))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePoint();
                    }
                });
        layout.findViewById(R.id.tv_action_dot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a point at the current map centre, after mMapFragment.getLocalLatLng and
                // conversion to a GeoPoint.
                addPoint(OpenMapFragment.toGeoPoint(mMapFragment.getLocalLatLng(mMapFragment.getMapCenter())));
            }
        });
        ((ImageButton) layout.findViewById(R.id.btnDistanceSave))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A line needs at least two points; with fewer, a toast explains and
                        // nothing is written.
                        if (linePoint == null || linePoint.size() < 2) {
                            ToastUtils.showToastLong(R.string.save_line_fail_short);
                            return;
                        }
                        AreaDBHelper dbHelper=new AreaDBHelper(mContext);
                        String date_=StringTools.sdf_ymdhm.format(new Date());
                        String aname= StringUtils.format(StringUtils.getString(R.string.line_name_hand), date_);
                        // Creates the main record, named with the current time; its id links each
                        // point row inserted below.
                        int id= dbHelper.insertMain(aname,MyConstants.SDF.format(new Date()));

                        int i=0;
                        MyOverlayItem item;
                        for (GeoPoint element : linePoint) {
                            double[] latLon=new double[2];
                            // Points go through GpsCorrect.detransform when the map type is in
                            // IMapActivity.transformList, otherwise they keep their displayed
                            // coordinates; both paths then pass through
                            // GPSFormatUtil.interceptGPS.
                            if (ArrayUtils.contains(IMapActivity.transformList,mapType)){
                                GpsCorrect.detransform(element.getLatitude(),element.getLongitude(), latLon);
                            }else{

                                latLon[0]=element.getLatitude();
                                latLon[1]=element.getLongitude();
                            }
                            latLon[0]= GPSFormatUtil.interceptGPS(latLon[0]);
                            latLon[1]= GPSFormatUtil.interceptGPS(latLon[1]);
                            item=new MyOverlayItem();
                            item.lat=latLon[0];
                            item.lon=latLon[1];
                            item.alt=0;
                            item.time="";
                            // The first point is tagged line_s, the last line_e and the rest line;
                            // with exactly two points they are line_s then line_e.
                            if(i==0){
                                item.pType="line_s";
                            }else if(i==linePoint.size()-1){
                                item.pType="line_e";
                            }else{
                                item.pType="line";
                            }
                            i++;
                            int ids=dbHelper.insertPoint(id,item);
                            Log.d(logTag,"id="+ids);
                        }
                        MeasureAreaViewHelper.insertCenterPoint(dbHelper,id);

                        String date = StringTools.sdf_full.format(new Date());
                        // Length is stored in metres as lenTotal times 1000 rounded to 0 places,
                        // so 1.2341 km gives 1234.1 before rounding; area is rounded to 2 places.
                        dbHelper.updateMain(id, date, date, null,
                                String.valueOf(StringTools.nround(lenTotal * 1000,
                                        0)), String.valueOf(StringTools.nround(sumArea(), 2)));

                        // Opens AreaEditActivity on the new record for a result, with showDelete
                        // set.
                        if (id != -1) {
                            Intent intent = new Intent();
                            intent.putExtra("id", id);
                            intent.putExtra("showDelete", true);
                            intent.setClass(mContext, AreaEditActivity.class);
                            mContext.startActivityForResult(intent, 10012);
                        }
                        ToastUtils.showToast(R.string.save_success);
                    }
                });
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.mCloseListener = listener;
    }

    /**
     * Hides the panel and the crosshair, then clears points, overlays and totals through
     * deletePoint.
     */
    public void close() {
        layout.setVisibility(View.GONE);
        if(ivSignSight != null)
            ivSignSight.setVisibility(View.GONE);
        deletePoint();
    }

    public void show() {
        layout.setVisibility(View.VISIBLE);
    }

    public boolean isShow() {
        if (layout == null)
            return false;
        return layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Running length in kilometres rounded to 2 places, so 1.23456 becomes 1.23.
     */
    public double getTotalLen() {
        return StringTools.nround(lenTotal, 2);
    }

    /**
     * 添加一个点返回这段线路长度
     */
    public double addPoint(GeoPoint p) {
        // Length of the new segment in km; stays 0 for the first point, which has nothing before
        // it.
        double len = 0;

        linePoint.add(p);
        // distanceBetween yields metres, divided by 1000 for km: a 250 m segment adds 0.25 to
        // lenTotal.
        if (linePoint.size() > 1) {
            LatLng pCur = OpenMapFragment.toLatLng(linePoint.get(linePoint.size() - 1));
            LatLng pPre = OpenMapFragment.toLatLng(linePoint.get(linePoint.size() - 2));
            float[] results = new float[1];
            Location.distanceBetween(pCur.latitude, pCur.longitude, pPre.latitude,
                    pPre.longitude, results);
            len = results[0] / 1000.0;

            // Recreates and registers the path overlay if it is missing before the points are set.
            if (lineOverlay == null) {
                lineOverlay = new Polyline(mMapView);
                lineOverlay.getOutlinePaint().setStrokeWidth(
                        DensityUtil.dip2px(mContext, 2.6f));
                lineOverlay.getOutlinePaint().setColor(colorBlue);
                lineOverlay.setInfoWindow(null);
                mMapView.getOverlays().add(lineOverlay);
            }
            lineOverlay.setPoints(linePoint);
        }

        // Each point gets a small white-filled marker with a thin red outline, labelled with its
        // segment length.
        CircleOverlayItem item = new CircleOverlayItem(len + "m", "", p);
        item.setFillColor(Color.WHITE);
        item.setRadius(DensityUtil.dip2px(mContext, 3.0f));
        item.setStroke(item.new Stroke(DensityUtil.dip2px(mContext, 0.5f),
                0xAA_FF_00_00));
        pointOverlay.addItem(item);

        // Updates the total, distance text, area text and closing line, then redraws the map.
        lenTotal += len;
        txtMi.setText(String.valueOf(getTotalLen()) + " KM");
        sumArea();
        drawLastLine();
        mMapView.invalidate();
        return len;
    }

    /**
     * Undoes the last point and returns the length of the segment it ended, which is subtracted
     * from lenTotal. With no points it shows a hint and returns 0.
     */
    public double backPoint() {
        double len = 0;
        int lineSize = lineOverlay.getActualPoints().size();
        if (lineSize == 0) {
            ToastUtils.showToastLong(R.string.please_click_map_measure);
            return len;
        }
        // Drops the newest marker, which pairs with the newest point because addPoint adds exactly
        // one marker per point.
        if (pointOverlay.getItems().size() > 0)
            pointOverlay.removeItem(pointOverlay.getItems().size() - 1);

        List<GeoPoint> pList = lineOverlay.getActualPoints();
        // The last segment is measured before the point is removed, since its end is gone
        // afterwards; with a single point len stays 0.
        if (pList.size() > 1) {
            LatLng pCur = OpenMapFragment.toLatLng(pList.get(pList.size() - 1));
            LatLng pPre = OpenMapFragment.toLatLng(pList.get(pList.size() - 2));
            float[] results = new float[1];
            Location.distanceBetween(pCur.latitude, pCur.longitude, pPre.latitude,
                    pPre.longitude, results);
            len = results[0] / 1000.0;
        }
        if(linePoint.size() > 0) {
            linePoint.remove(linePoint.size() - 1);
            lineOverlay.setPoints(linePoint);
        }
        lenTotal -= len;
        txtMi.setText(String.valueOf(getTotalLen()) + " KM");
        sumArea();
        drawLastLine();
        mMapView.invalidate();
        return len;
    }

    /**
     * Clears the points, path, markers, total and closing line, and resets the area text to
     * placeholders; returns 0.
     */
    public double deletePoint() {
        linePoint.clear();
        lineOverlay.setPoints(linePoint);
        pointOverlay.getItems().clear();
        mMapView.invalidate();
        lenTotal = 0;
        txtMi.setText("0 KM");
        txtArea.setText(StringUtils.format(StringUtils.getString(R.string.area_total_mu), "---","---"));
        if (lineLast != null) mMapView.getOverlays().remove(lineLast);
        return 0;
    }

    /**
     * Passes the points to PolygonArea as longitude, latitude pairs. It shows the area and a
     * second figure, the area divided by 666.66666, so 1333.33 gives 2.0. A result of zero or less
     * leaves the previous area text as it was.
     */
    private double sumArea() {
        List<double[]> pList=new ArrayList<>();
        for(GeoPoint element:linePoint){
            pList.add(new double[]{element.getLongitude(),element.getLatitude()});
        }
        double totalArea=polygonArea.calculateArea(pList);
        if(totalArea>0){
            String ansText= StringUtils.format(StringUtils.getString(R.string.area_total_mu),String.valueOf(StringTools.nround(totalArea,2)),String.valueOf(StringTools.nround(totalArea/ 666.66666,2)));
            txtArea.setText(ansText);
        }
        return totalArea;
    }

    /**
     * Replaces the closing segment from the first point to the last; removing the old one first
     * keeps at most one on the map. With two or fewer points none is drawn, because it would lie
     * on the path.
     */
    private void drawLastLine() {
        if (lineLast != null)
            mMapView.getOverlays().remove(lineLast);
        if (linePoint.size() > 2) {
            List<GeoPoint> last = new ArrayList<GeoPoint>();
            int size = linePoint.size();
            last.add(linePoint.get(0));
            last.add(linePoint.get(size - 1));
            lineLast = new Polyline(mMapView);
            lineLast.getOutlinePaint().setStrokeWidth(
                    DensityUtil.dip2px(mContext, 2.6f));
            lineLast.getOutlinePaint().setColor(colorGreen);
            lineLast.setInfoWindow(null);
            mMapView.getOverlays().add(lineLast);
            lineLast.setPoints(last);
        }
    }
}
