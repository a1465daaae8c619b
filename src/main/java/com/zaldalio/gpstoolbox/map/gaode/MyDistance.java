/*
 * Runs an interactive distance-measuring tool on an AMap map. The dot button adds the map centre
 * as a point. Each point gets a circle marker, extends one shared polyline, and adds a label with
 * the segment length and bearing plus a label with the running total. Four parallel lists hold the
 * points, the circles and the two kinds of labels, and lenTotal holds the sum in kilometres;
 * addPoint, backPoint and deletePoint must keep all of these in step. Saving stores the points as
 * a new trace and opens the trace editor, and close hides the panel and clears everything.
 */
package com.zaldalio.gpstoolbox.map.gaode;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceEditActivity;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyDistance {
    private AMap aMap;
    private ArrayList<Circle> listCircle = new ArrayList<>();
    private View.OnClickListener mCloseListener;
    /**
     * Running sum of segment lengths in kilometres: addPoint adds to it, backPoint subtracts and
     * clamps at zero, and deletePoint resets it.
     */
    private double lenTotal;
    private ArrayList<LatLng> listPoint = new ArrayList<>();
    private Activity mContext;
    /**
     * Created when the second point arrives and reused after that; deletePoint only hides it, so
     * later measurements draw on the same polyline.
     */
    private Polyline line;
    /**
     * Running-total labels, anchored at the point that produced them, added only while lenTotal is
     * above zero.
     */
    private List<Text> nameOverlay = new ArrayList<>();
    /**
     * Segment labels, one for each point after the first, placed at the midpoint between that
     * point and the one before it.
     */
    private List<Text> disOverlay = new ArrayList<>();
    private View layout;
    private GaodeMapFragment mMapFragment;

    MyDistance(GaodeMapFragment mapFragment, AMap mapUtils) {
        this.mMapFragment = mapFragment;
        this.aMap = mapUtils;
        this.mContext = mapFragment.getLifecycleActivity();
        // ViewStub.inflate takes the stub out of the view tree, so on later constructions the stub
        // lookup returns null and the already inflated panel is found by its own id.
        ViewStub stubView = mContext.findViewById(R.id.layoutDistance);
        if (stubView == null) {
            layout = mContext.findViewById(R.id.layout_distance);
        } else {
            layout = stubView.inflate();
        }
        layout.setVisibility(View.VISIBLE);
        UIUtils.fixStatusBarGuideline(layout.findViewById(R.id.layoutDistance_guideline), mContext);

        TextView txtDistanceMi = mContext.findViewById(R.id.txtDistanceMi);
        txtDistanceMi.setText("0 KM");

        Animation animationShowIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_show_in);
        layout.setAnimation(animationShowIn);
        animationShowIn.startNow();

        ImageButton btnCloseDistance = (ImageButton) layout.findViewById(R.id.btnCloseDistance);
        btnCloseDistance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The external listener runs before close(), so it still sees the points and total
                // that close() is about to wipe.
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
        View tv_action_dot = layout.findViewById(R.id.tv_action_dot);
        tv_action_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot button measures to the current map centre rather than to a tapped spot.
                LatLng homePoint = mMapFragment.getMapCenter2();
                addPoint(homePoint);
            }
        });
        ImageButton btnDistanceSave = (ImageButton) layout.findViewById(R.id.btnDistanceSave);
        btnDistanceSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A line needs at least two points; with fewer, a toast is shown and nothing is
                // written.
                if (listPoint == null || listPoint.size() < 2) {
                    ToastUtils.showToastLong(R.string.save_line_fail_short);
                    return;
                }
                TraceDBHelper ldb = new TraceDBHelper(mContext);
                String stToday = StringTools.sdf_ymdhm.format(new Date());
                String name = StringUtils.format(StringUtils.getString(R.string.line_name_hand), stToday);
                // insertMain creates the trace header and returns its id, which every point row
                // inserted below is linked to.
                int id = ldb.insertMain(name, MyConstants.SDF.format(new Date()));
                //保存的点
                int iPoint = 0;
                for (LatLng hisPoint : listPoint) {
                    // Each drawn point goes through GpsCorrect.detransform before storage, so the
                    // saved coordinates differ from the drawn ones.
                    double[] latLon = GpsCorrect.detransform(hisPoint.latitude, hisPoint.longitude);
                    MyOverlayItem myOverlayItem = new MyOverlayItem();
                    myOverlayItem.lat = latLon[0];
                    myOverlayItem.lon = latLon[1];
                    myOverlayItem.alt = 0;
                    myOverlayItem.time = "";
                    // The first point is tagged line_s, the last line_e and the rest line; with
                    // exactly two points they get line_s and line_e and no line tag is used.
                    if (iPoint == 0) {
                        myOverlayItem.pType = "line_s";
                    } else if (iPoint == listPoint.size() - 1) {
                        myOverlayItem.pType = "line_e";
                    } else {
                        myOverlayItem.pType = "line";
                    }
                    ldb.insertPointNoId(id, myOverlayItem);
                    iPoint++;
                }
                Date d1 = new Date();
                String stSave = StringTools.sdf_full.format(d1);
                //更新总里程和时间
                ldb.updateMain(id, stSave, stSave, null, "" + StringTools.nround(lenTotal * 1000, 0), 0, "");

                // The editor opens only for a valid id, and its result comes back to the hosting
                // activity under request code 10011.
                if (id != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("showDelete", true);//是否显示删除按钮
                    intent.setClass(mContext, TraceEditActivity.class);
                    mContext.startActivityForResult(intent, 10011);
                }
                ToastUtils.showToast(R.string.save_success);
            }
        });
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        mCloseListener = closeListener;
    }

    public void close() {
        Log.d("xxx", "---close baidu----");
        // Hides the panel and then empties all points and overlays through deletePoint, so a later
        // show starts from an empty measurement.
        layout.setVisibility(View.GONE);
        deletePoint();
    }

    public void show() {
        layout.setVisibility(View.VISIBLE);

    }

    public boolean isShow() {
        // GONE after close counts as not shown, the same as a missing layout.
        return layout != null && layout.getVisibility() == View.VISIBLE;
    }

    /**
     * 得到总里程
     */
    String getTotalLen() {
        // lenTotal is in kilometres: above 1 km it is shown in km with two decimals, otherwise it
        // is converted to metres with one, so 0.4567 becomes 456.7 m and 2.5 stays 2.5 km.
        if (lenTotal > 1) {
            return StringTools.nround(lenTotal, 2) + " km";
        } else {
            return StringTools.nround(lenTotal * 1000, 1) + " m";
        }
    }

    double addPoint(LatLng hisPoint) {
        // Appends a point and returns the new segment's length in kilometres, or 0 for the first
        // point.
        double dDiff = 0;
        //添加点和线
        listPoint.add(hisPoint);
        // The marker's z-index of 11 puts it above the line at 10 and below the labels at 12.
        CircleOptions circleOption = new CircleOptions()
                .fillColor(0xffffffff)
                .strokeWidth(8)
                .strokeColor(0xaaff0000).center(hisPoint)
                .radius(3)
                .zIndex(11);
        Circle circle = aMap.addCircle(circleOption);
        listCircle.add(circle);
        if (listPoint.size() > 1) {
            //画线
            if (line == null) {
                PolylineOptions lineOption = new PolylineOptions()
                        .width(6).color(0xaa0000ff).zIndex(10);
                lineOption.setPoints(listPoint);
                line = aMap.addPolyline(lineOption);
            } else {
                line.setPoints(listPoint);
                line.setVisible(true);
            }
            //显示距离方向
            LatLng p1 = listPoint.get(listPoint.size() - 1);
            LatLng p2 = listPoint.get(listPoint.size() - 2);
            float[] result = new float[2];
            // p1 is the new point and p2 the previous one, so result[0] is the segment in metres
            // and result[1] is the initial bearing from the new point back toward the previous
            // one.
            Location.distanceBetween(p1.latitude, p1.longitude, p2.latitude, p2.longitude, result);
            dDiff = result[0] / 1000.0;
            //画累计距离及方向文字
            List<LatLng> lst = new ArrayList<LatLng>();
            lst.add(p1);
            lst.add(p2);
            LatLng centerP = BMapUtil.getCenterPoint2(lst);
            double dAngle = StringTools.nround(result[1], 1);
            // distanceBetween gives bearings from -180 to 180; negative ones are shifted into 0 to
            // 360, so -90.0 becomes 270.0.
            if (dAngle < 0) {
                dAngle += 360;
            }
            // The label shows metres with two decimals, so a segment of 0.12345 km with bearing
            // -90 reads 123.45m,270.0°.
            double dDistance = StringTools.nround(dDiff * 1000, 2);
            String subName = dDistance + "m," + dAngle + "°";
            disOverlay.add(addTransparentTextOverlay(subName, centerP));
        }
        lenTotal += dDiff;
        TextView txtDistanceMi = mContext.findViewById(R.id.txtDistanceMi);
        String totalLen = getTotalLen();
        txtDistanceMi.setText(totalLen);
        // No total label is added while lenTotal is still zero, so the first point gets none, and
        // neither does a repeated second point that adds no distance; nameOverlay can therefore
        // hold fewer entries than listPoint.
        if (lenTotal > 0) {
            nameOverlay.add(addTextOverlay(totalLen, hisPoint));
        }
        return dDiff;
    }

    /**
     * 退回
     *
     * @return 当前节点到上一节点的距离
     */
    private double backPoint() {
        // Undoes the last point by removing its circle and the last entry of each label list, then
        // subtracting the last segment's length from lenTotal; returns that length in kilometres,
        // or 0 when one point was left.
        double dDiff = 0;
        if (listPoint.size() == 0) {
            ToastUtils.showToastLong(R.string.please_click_map_measure);
            return dDiff;
        }
        if (listCircle.size() > 0) {
            Circle preCir = listCircle.get(listCircle.size() - 1);
            preCir.remove();
            listCircle.remove(listCircle.size() - 1);
        }
        if (nameOverlay.size() > 0) {
            Text preOverlay = nameOverlay.get(nameOverlay.size() - 1);
            preOverlay.remove();
            nameOverlay.remove(nameOverlay.size() - 1);
        }
        if (disOverlay.size() > 0) {
            Text preOverlay = disOverlay.get(disOverlay.size() - 1);
            preOverlay.remove();
            disOverlay.remove(disOverlay.size() - 1);
        }
        // The length is measured before the point is removed, using the same last two points that
        // addPoint measured when it added that point.
        if (listPoint.size() > 1) {
            LatLng p1 = listPoint.get(listPoint.size() - 1);
            LatLng p2 = listPoint.get(listPoint.size() - 2);
            float[] result = new float[2];
            Location.distanceBetween(p1.latitude, p1.longitude, p2.latitude, p2.longitude, result);
            dDiff = result[0];
            dDiff = dDiff / 1000;
        } else {
            dDiff = 0;
        }
        // Going from two points to one leaves no segment, so the line is hidden rather than
        // removed; line is non-null here because addPoint built it at the second point.
        if (listPoint.size() == 2 && line.isVisible()) {
            line.setVisible(false);
        }
        if (listPoint.size() > 0) {
            listPoint.remove(listPoint.size() - 1);
        }
        if (listPoint.size() > 1) {
            line.setPoints(listPoint);
            line.setVisible(true);
        }
        lenTotal -= dDiff;
        // Clamped so the total shown never drops below zero.
        lenTotal = Math.max(0, lenTotal);
        TextView txtDistanceMi = mContext.findViewById(R.id.txtDistanceMi);
        txtDistanceMi.setText(getTotalLen());
        return dDiff;
    }

    /**
     * 删除
     *
     * @return 0
     */
    public double deletePoint() {
        // The line is hidden, not removed, so addPoint can reuse it; a line holding one point or
        // none is left as it is.
        if (line != null && line.getPoints().size() > 1) {
            line.setVisible(false);
        }
        // All four lists are emptied together, which keeps them aligned for the next measurement.
        listPoint.clear();
        for (Circle aListCircle : listCircle) {
            aListCircle.remove();
        }
        listCircle.clear();
        for (Text aListText : nameOverlay) {
            aListText.remove();
        }
        nameOverlay.clear();
        for (Text aListText : disOverlay) {
            aListText.remove();
        }
        disOverlay.clear();
        lenTotal = 0;
        TextView txtDistanceMi = mContext.findViewById(R.id.txtDistanceMi);
        txtDistanceMi.setText("0 KM");
        return 0;
    }

    private Text addTextOverlay(String remark, LatLng lat) {
        // Total labels get a translucent yellow background; empty text falls back to the null_name
        // string, and the 14 sp font size is converted to pixels.
        TextOptions textOptions = new TextOptions()
                .backgroundColor(0x33FFFF00)
                .fontSize(DensityUtil.sp2px(Utils.getContext(), 14))
                .fontColor(0xEE2C2255)
                .text(TextUtils.isEmpty(remark) ? StringUtils.getString(R.string.null_name) : remark)
                .position(lat)
                .zIndex(12);
        return aMap.addText(textOptions);
    }

    private Text addTransparentTextOverlay(String remark, LatLng lat) {
        // Same as addTextOverlay but with a transparent background; this is the variant used for
        // segment labels.
        TextOptions textOptions = new TextOptions()
                .backgroundColor(android.graphics.Color.TRANSPARENT)
                .fontSize(DensityUtil.sp2px(Utils.getContext(), 14))
                .fontColor(0xEE2C2255)
                .text(TextUtils.isEmpty(remark) ? StringUtils.getString(R.string.null_name) : remark)
                .position(lat).zIndex(12);
        return aMap.addText(textOptions);
    }
}
