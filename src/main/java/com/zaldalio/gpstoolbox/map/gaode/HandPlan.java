/*
 * Runs the line-drawing panel over an AMap map in two modes. In free hand drawing, each map tap
 * goes through addPoint as a circle, a polyline vertex and a distance-and-bearing label, with a
 * running kilometre total. In route planning, taps become a start, an end or driving waypoints.
 * Walk and ride routes are requested from RouteSearchV2 by searchLine and come back through
 * listener, while driving waypoints are converted to BD09 and passed to searchPlanLine, whose
 * points arrive in searchComplete; both paths fill listPoint and finish in drawLine. listPoint,
 * listCircle, disOverlay, line and lenTotal are shared by drawing, undo, clear and save, and
 * deletePoint resets them before each new route; the save button writes listPoint as a trace and
 * opens TraceEditActivity for it.
 */
package com.zaldalio.gpstoolbox.map.gaode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.DriveRouteResultV2;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResultV2;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResultV2;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceEditActivity;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.map.BaseHandPlan;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateUtils;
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

public class HandPlan extends BaseHandPlan<GaodeMapFragment> {

    private View layout;
    private AMap aMap;
    private Activity mContext;
    private GaodeMapFragment mapFragment;
    private int type = 3;//3:手绘，0:步行,1:自行车,2:自动车
    /**
     * The one polyline reused for every drawing; it is hidden rather than removed, and later draws
     * set its points and show it again.
     */
    private Polyline line;
    /**
     * Kept in km; backPoint subtracts the undone segment and deletePoint sets it back to zero.
     */
    private double lenTotal;
    //画点的画布
    private ArrayList<Circle> listCircle = new ArrayList<Circle>();
    //画点线的所有点集合
    private ArrayList<LatLng> listPoint = new ArrayList<LatLng>();
    private List<Text> nameOverlay = new ArrayList<Text>();
    private List<Text> disOverlay = new ArrayList<Text>();
    /**
     * Ends of the planned route in map coordinates; searchLine acts only when both are set, and
     * drawLine puts startPoint first and endPoint last on the line.
     */
    private LatLng startPoint;
    private LatLng endPoint;
    /**
     * Stays null if its construction throws in the constructor; searchLine then refuses walk and
     * ride searches.
     */
    private RouteSearchV2 mSearch;
    /**
     * Taps kept in plan modes; in driving mode they are the waypoints sent to searchPlanLine,
     * capped at 11 by addPoint.
     */
    private List<com.zaldalio.gpstoolbox.map.LatLng> Waypoints = new ArrayList<>();
    private View.OnClickListener mCloseListener;

    /**
     * Expects the fragment's activity to hold the handplan stub or its inflated layout and the
     * tv_distance view, since every view below is looked up there.
     */
    HandPlan(AMap aMap, GaodeMapFragment fragment) {
        super(fragment);
        this.aMap = aMap;
        this.mContext = fragment.getLifecycleActivity();
        this.mapFragment = fragment;
        startPoint = null;
        endPoint = null;
        ViewStub viewStub = mContext.findViewById(R.id.layoutHandplan);
        // A ViewStub is gone from the hierarchy after its first inflate, so a later HandPlan
        // reuses the already inflated layout_handplan view.
        if (viewStub == null) { //inflate过
            layout = mContext.findViewById(R.id.layout_handplan);
        } else {
            layout = viewStub.inflate();
        }
        layout.setVisibility(View.VISIBLE);
        UIUtils.fixStatusBarGuideline(layout.findViewById(R.id.layoutHandplan_guideline), mContext);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_show_in);
        layout.setAnimation(animation);
        animation.startNow();
        TextView textView = mContext.findViewById(R.id.tv_distance);
        textView.setText("0 KM");

        layout.findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outside listener runs before close(), while the drawing and waypoints still
                // exist.
                if (mCloseListener != null) {
                    mCloseListener.onClick(v);
                }
                close();
            }
        });
        layout.findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In plan modes undo cannot take back a single route point, so it clears
                // everything and rebuilds from the remaining taps.
                if (HandPlan.this.type < 3) {
                    HandPlan.this.deletePoint();
                    // deletePoint has just removed every circle, so one circle is redrawn per
                    // remaining waypoint; the route line stays hidden until the search button is
                    // used again.
                    if (type == 2 && Waypoints.size() > 0) {
                        Waypoints.remove(Waypoints.size() - 1);
                        for (com.zaldalio.gpstoolbox.map.LatLng point : Waypoints) {
                            //画圆点
                            CircleOptions mCircleOptions = new CircleOptions()
                                    .fillColor(Color.WHITE)
                                    .strokeColor(0xAAFF0000)
                                    .strokeWidth(8)
                                    .center(new LatLng(point.latitude, point.longitude))
                                    .radius(3)
                                    .zIndex(11);
                            Circle mCircle = aMap.addCircle(mCircleOptions);
                            listCircle.add(mCircle);
                        }
                        // With waypoints left, the last one becomes the new end, e.g. after
                        // undoing the third of three taps, endPoint is the second tap.
                        if (Waypoints.size() > 0) {
                            com.zaldalio.gpstoolbox.map.LatLng point = Waypoints.get(Waypoints.size() - 1);
                            endPoint = new LatLng(point.latitude, point.longitude);
                        } else {
                            startPoint = null;
                        }
                    } else {
                        // Walk and ride keep no partial route, so the next tap becomes a fresh
                        // start point.
                        startPoint = null;
                    }
                } else {
                    //撤销上一个点，切路线
                    HandPlan.this.backPoint();
                }
            }
        });
        layout.findViewById(R.id.ib_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // endPoint is kept here, but a new route still starts with a start tap, because
                // addPoint fills startPoint first while it is null.
                startPoint = null;
                Waypoints.clear();
                HandPlan.this.deletePoint();
            }
        });
        layout.findViewById(R.id.ib_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存轨迹
                if (listPoint != null && listPoint.size() >= 2) {
                    TraceDBHelper dbhelper = new TraceDBHelper(mContext);
                    String nowDate = StringTools.sdf_ymdhm.format(new Date());
                    String traceName = StringUtils.format(StringUtils.getString(R.string.line_name_hand), nowDate);
                    if (type == 0) {
                        traceName = StringUtils.format(StringUtils.getString(R.string.line_name_walk), nowDate);
                    } else if (1 == type) {
                        traceName = StringUtils.format(StringUtils.getString(R.string.line_name_cycling), nowDate);
                    } else if (2 == type) {
                        traceName = StringUtils.format(StringUtils.getString(R.string.line_name_deliver), nowDate);
                    }
                    // The id returned here links every point inserted below, and it is compared
                    // with -1 before the edit screen opens.
                    int main_id = dbhelper.insertMain(traceName, MyConstants.SDF.format(new java.util.Date()));
                    int i = 0;
                    for (LatLng ppt : listPoint) {
                        // Each on-screen point goes through getLocalLatLngReverse, so the stored
                        // coordinates are whatever that mapping returns rather than the map's own
                        // values.
                        com.zaldalio.gpstoolbox.map.LatLng pt = mapFragment.getLocalLatLngReverse(new com.zaldalio.gpstoolbox.map.LatLng(ppt.latitude, ppt.longitude));
                        MyOverlayItem item = new MyOverlayItem();
                        item.lat = pt.latitude;
                        item.lon = pt.longitude;
                        item.alt = 0;
                        item.time = "";
                        // The first point is marked line_s, the last line_e and the rest line;
                        // with exactly two points there is no middle point.
                        if (i == 0) {
                            item.pType = "line_s";
                        } else if (i == listPoint.size() - 1) {
                            item.pType = "line_e";
                        } else {
                            item.pType = "line";
                        }
                        dbhelper.insertPointNoId(main_id, item);
                        i++;
                    }
                    String nowDate1 = StringTools.sdf_full.format(new Date());
                    // lenTotal is in km and is stored as whole metres, e.g. 1.234 km is stored as
                    // "1234". Hand-drawn taps add to lenTotal, and drawLine sets it to the total
                    // of a planned route.
                    dbhelper.updateMain(main_id, nowDate1, nowDate1, null, "" + StringTools.nround(lenTotal * 1000, 0), 0, "");
                    // Only the edit screen launch depends on the id check; request code 10011
                    // comes back to the activity's result handler.
                    if (-1 != main_id) {
                        Intent intent = new Intent();
                        intent.putExtra("id", main_id);
                        intent.putExtra("showDelete", true);
                        intent.setClass(mContext, TraceEditActivity.class);
                        HandPlan.this.mContext.startActivityForResult(intent, 10011);
                    }
                    ToastUtils.showToastLong(R.string.save_success);
                } else {
                    ToastUtils.showToastLong(R.string.save_line_fail_short);
                }

            }
        });
        final RadioGroup rgPlan = layout.findViewById(R.id.rg_plan);
        rgPlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each mode switch wipes the drawing and reruns searchLine. For walk and ride,
                // startPoint and endPoint survive, so the same ends are searched again in the new
                // mode, while driving resets both and waits for new taps.
                if (R.id.rb_walking == checkedId) {
                    type = 0;
                    layout.findViewById(R.id.tv_plan_search).setVisibility(View.GONE);
                    Waypoints.clear();
                } else if (R.id.rb_biking == checkedId) {
                    layout.findViewById(R.id.tv_plan_search).setVisibility(View.GONE);
                    type = 1;
                    Waypoints.clear();
                } else if (R.id.rb_driving == checkedId) {
                    Waypoints.clear();
                    startPoint = null;
                    endPoint = null;
                    layout.findViewById(R.id.tv_plan_search).setVisibility(View.VISIBLE);
                    type = 2;
                }
                deletePoint();
                searchLine();//绘制新路线
            }
        });

        RadioGroup group = layout.findViewById(R.id.rg_handplan);
        RadioButton rb_hand = layout.findViewById(R.id.rb_hand);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing plan always starts in walk mode (type 0), and the walk button is
                // checked to match.
                if (R.id.rb_hand == checkedId) {
                    type = 3;
                    rgPlan.setVisibility(View.GONE);
                } else if (R.id.rb_plan == checkedId) {
                    rgPlan.check(R.id.rb_walking);
                    type = 0;
                    rgPlan.setVisibility(View.VISIBLE);
                }
                // Switching between hand and plan drops the start, so the first tap in the new
                // mode becomes a start point.
                startPoint = null;
                deletePoint();
            }
        });
        // Checked after the listener is attached, so if the button was not already checked, the
        // listener sets hand mode and hides the plan options.
        rb_hand.setChecked(true);
        layout.findViewById(R.id.tv_plan_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least two waypoints are needed; each is converted from the map's GCJ-02 frame
                // to BD09 before searchPlanLine.
                if (Waypoints.size() >= 2) {
                    List<com.zaldalio.gpstoolbox.map.LatLng> listPoint = new ArrayList<>();
                    for (com.zaldalio.gpstoolbox.map.LatLng pt : Waypoints) {
                        listPoint.add(gcjToBaidu(pt.latitude, pt.longitude));
                    }
                    searchPlanLine(listPoint);
                }
            }
        });


        // If RouteSearchV2 construction throws, mSearch stays null and no listener is set.
        try {
            mSearch = new RouteSearchV2(mContext);
            mSearch.setRouteSearchListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.mCloseListener = listener;
    }

    /**
     * gcj2BD09 returns latitude then longitude, in the order the array is read here.
     */
    private com.zaldalio.gpstoolbox.map.LatLng gcjToBaidu(double lat, double lon) {
        double[] temp = CoordinateUtils.gcj2BD09(lat, lon);
        return new com.zaldalio.gpstoolbox.map.LatLng(temp[0], temp[1]);
    }

    /**
     * Drops both ends and the waypoints as well as the drawing, so reopening starts empty; show()
     * restores only visibility.
     */
    public void close() {
        layout.setVisibility(View.GONE);
        Waypoints.clear();
        startPoint = null;
        endPoint = null;
        deletePoint();
    }

    public void show() {
        layout.setVisibility(View.VISIBLE);
    }

    public boolean isShow() {
        return this.layout != null && this.layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Rounds the km total to two decimals for display, e.g. 1.23456 becomes 1.23.
     */
    double getTotalLen() {
        return StringTools.nround(lenTotal, 2);
    }

    /**
     * 地图上添加点
     *
     * @param latLng
     */
    public void addPoint(LatLng latLng) {
        // In hand mode every tap becomes a vertex, and the polyline appears only once there are
        // two.
        if (3 == type) {
            listPoint.add(latLng);
            //画点
            CircleOptions mCircleOptions = new CircleOptions()
                    .fillColor(Color.WHITE)
                    .center(latLng)
                    .strokeColor(0xAAFF0000)
                    .strokeWidth(8)
                    .radius(3)
                    .zIndex(11);

            Circle mCircle = aMap.addCircle(mCircleOptions);
            listCircle.add(mCircle);
            //画线：绘制经过地点的线
            if (this.listPoint.size() > 1) {
                // The polyline is created once and afterwards only gets new points; setVisible is
                // needed because undo or clear may have hidden it.
                if (this.line == null) {
                    PolylineOptions options = new PolylineOptions().width(6).color(0xAA0000FF).zIndex(99);
                    options.setPoints(listPoint);
                    this.line = aMap.addPolyline(options);
                } else {
                    this.line.setPoints(listPoint);
                    this.line.setVisible(true);
                }
                LatLng p1 = listPoint.get(listPoint.size() - 1);
                LatLng p2 = listPoint.get(listPoint.size() - 2);
                float[] results = new float[2];
                // distanceBetween writes the distance in metres to results[0] and the initial
                // bearing from the newest point toward the previous one to results[1].
                Location.distanceBetween(p1.latitude, p1.longitude, p2.latitude, p2.longitude, results);
                double disargin1 = results[0] / 1000.0;// km
                List<LatLng> list = new ArrayList<LatLng>();
                list.add(p1);
                list.add(p2);
                LatLng cp = BMapUtil.getCenterPoint2(list);//两点的中点
                // The bearing is rounded to one decimal and moved from -180..180 into 0..360, e.g.
                // -90.0 becomes 270.0.
                double az = StringTools.nround(results[1], 1);
                if (az < 0) {
                    az += 360;
                }
                // The label sits at the segment midpoint and shows metres and bearing, e.g.
                // 0.12345 km at -90 gives "123.45m,270.0°".
                disOverlay.add(addTransparentTextOverlay(StringTools.nround(disargin1 * 1000, 2) + "m," + az + "°", cp));

                lenTotal += disargin1;
            }
            TextView textView = mContext.findViewById(R.id.tv_distance);
            textView.setText(getTotalLen() + " KM");
        } else {
            // Driving accepts at most 11 waypoints; a twelfth tap only shows a toast and is not
            // recorded.
            if (type == 2 && Waypoints.size() >= 11) {
                ToastUtils.showToast(R.string.waypoint_limit);
                return;
            }
            // Every plan tap is recorded, but walk and ride use only the ends, so after the first
            // tap each later one replaces endPoint and re-searches from the same start.
            Waypoints.add(new com.zaldalio.gpstoolbox.map.LatLng(latLng.latitude, latLng.longitude));
            if (startPoint == null) {
                startPoint = latLng;
                //画点画布
                CircleOptions mCircleOptions = new CircleOptions()
                        .fillColor(Color.WHITE)
                        .strokeWidth(8)
                        .strokeColor(0xAAFF0000)
                        .center(startPoint)
                        .radius(3)
                        .zIndex(11);
                Circle mCircle = aMap.addCircle(mCircleOptions);
                listCircle.add(mCircle);
            } else {
                endPoint = latLng;
                // In driving mode this only redraws the waypoint circles; the route waits for the
                // search button.
                searchLine();//起点与终点确定后，绘制路线
            }
        }
    }

    /**
     * 起点与终点确定后查询路线
     */
    private void searchLine() {
        if (startPoint != null && endPoint != null) {
            // Clears the previous route, labels and circles, including the start circle, which
            // drawLine redraws.
            deletePoint();//先清除上次的路线与点

            LatLonPoint startLatlng = new LatLonPoint(startPoint.latitude, startPoint.longitude);
            LatLonPoint endLatlng = new LatLonPoint(endPoint.latitude, endPoint.longitude);
            final RouteSearchV2.FromAndTo fromAndTo = new RouteSearchV2.FromAndTo(startLatlng, endLatlng);
            // Walk and ride need mSearch; driving goes through searchPlanLine and does not.
            if (type < 2 && mSearch == null) {
                ToastUtils.showToastLong(R.string.query_line_fail);
                return;
            }
            if (type == 0) {//步行
                HandPlan.this.showLoadingView(StringUtils.getString(R.string.search_ing));
                RouteSearchV2.WalkRouteQuery query = new RouteSearchV2.WalkRouteQuery(fromAndTo);
                query.setShowFields(-1);
                // Asynchronous: the result arrives in listener.onWalkRouteSearched, which
                // dismisses the loading view shown just before.
                mSearch.calculateWalkRouteAsyn(query);
            } else if (1 == type) {//骑行
                HandPlan.this.showLoadingView(StringUtils.getString(R.string.search_ing));
                RouteSearchV2.RideRouteQuery query = new RouteSearchV2.RideRouteQuery(fromAndTo);
                query.setShowFields(-1);
                mSearch.calculateRideRouteAsyn(query);
            } else if (2 == type) {//driver
                if (Waypoints.size() > 0) {
                    //画点

                    for (com.zaldalio.gpstoolbox.map.LatLng point: Waypoints) {
                        //画圆点
                        CircleOptions mCircleOptions = new CircleOptions()
                                .fillColor(Color.WHITE)
                                .strokeColor(0xAAFF0000)
                                .strokeWidth(8)
                                .center(new LatLng(point.latitude, point.longitude))
                                .radius(3)
                                .zIndex(11);
                        // One circle per waypoint, so drawLine later finds listCircle non-empty
                        // and skips its own start circle.
                        Circle mCircle = aMap.addCircle(mCircleOptions);
                        listCircle.add(mCircle);
                    }
                }
            }
        }
    }

    /**
     * 地图上添加完成点，画完整轨迹：画点和线
     */
    private void drawLine() {

        // Needs at least two route points from the search; the tapped ends are then put around
        // them so the line reaches both taps.
        if (listPoint.size() < 2) {
            return;
        }
        listPoint.add(0, startPoint);
        listPoint.add(endPoint);
        //画线
        if (this.line == null) {
            PolylineOptions options = new PolylineOptions().width(6).color(0xAA0000FF).zIndex(99);
            options.setPoints(listPoint);
            this.line = aMap.addPolyline(options);
        } else {
            this.line.setPoints(listPoint);
            this.line.setVisible(true);
        }
        //画点
        if (listCircle.size() == 0) {
            //画圆点
            CircleOptions mCircleOptions = new CircleOptions()
                    .fillColor(Color.WHITE)
                    .strokeColor(0xAAFF0000)
                    .strokeWidth(8)
                    .center(startPoint)
                    .radius(3)
                    .zIndex(11);
            // The start circle is drawn only when no circles exist, as in walk and ride after
            // searchLine cleared them; driving already has its waypoint circles.
            Circle mCircle = aMap.addCircle(mCircleOptions);
            listCircle.add(mCircle);
        }
        //画圆点
        CircleOptions mCircleOptions = new CircleOptions()
                .fillColor(Color.WHITE)
                .strokeColor(0xAAFF0000)
                .strokeWidth(8)
                .center(listPoint.get(listPoint.size() - 1))
                .radius(3)
                .zIndex(11);
        // The end circle goes at the last line point, which is endPoint after the insertions
        // above.
        Circle mCircle = aMap.addCircle(mCircleOptions);
        listCircle.add(mCircle);

        // The total is recomputed in metres over the whole line, then shown in km, e.g. 12345 m
        // shows as 12.35 KM. lenTotal is set to this total in km.
        double len = 0;
        LatLng temp = null;
        for (LatLng pt : listPoint) {
            if (temp != null) {
                float[] results = new float[1];
                Location.distanceBetween(temp.latitude, temp.longitude,
                        pt.latitude, pt.longitude, results);
                len += results[0];
            }
            temp = pt;
        }
        lenTotal = len / 1000;
        len = StringTools.nround(len / 1000, 2);
        TextView textView = mContext.findViewById(R.id.tv_distance);
        textView.setText(len + " KM");
    }

    /**
     * 地图上回退一个点
     */
    private double backPoint() {
        // A null line means no hand segment was ever drawn, so nothing is undone, not even a
        // single tapped point.
        if (this.line == null) {
            ToastUtils.showToastLong(R.string.please_click_map_measure);
            return 0.0d;
        }
        //移动时线上的圆点一起回退
        if (listCircle.size() > 0) {
            // The newest circle, name label and distance label go with the newest point, and each
            // list is checked so an empty one is skipped.
            listCircle.get(listCircle.size() - 1).remove();
            listCircle.remove(listCircle.size() - 1);
        }
        //移动时线上的标注一起回退
        if (this.nameOverlay.size() > 0) {
            nameOverlay.get(this.nameOverlay.size() - 1).remove();
            nameOverlay.remove(this.nameOverlay.size() - 1);
        }
        //移动时线上的标注一起回退
        if (this.disOverlay.size() > 0) {
            disOverlay.get(this.disOverlay.size() - 1).remove();
            disOverlay.remove(this.disOverlay.size() - 1);
        }
        //移动时线要回退
        double distargin = 0;
        // Length of the segment being undone in km, taken before the point is removed; zero when
        // only one point is left.
        if (this.listPoint.size() > 1) {
            LatLng p1 = listPoint.get(listPoint.size() - 1);
            LatLng p2 = listPoint.get(listPoint.size() - 2);
            float[] results = new float[1];
            Location.distanceBetween(p1.latitude, p1.longitude, p2.latitude, p2.longitude, results);
            distargin = results[0] / 1000.0;// km
        }
        // Going from two points to one leaves no segment, so the line is hidden.
        if (this.listPoint.size() == 2 && this.line.isVisible()) {
            this.line.setVisible(false);
        }
        if (this.listPoint.size() > 0) {
            this.listPoint.remove(this.listPoint.size() - 1);
        }
        if (this.listPoint.size() > 1) {
            this.line.setPoints(this.listPoint);
            this.line.setVisible(true);
        } else {
            if (this.line.isVisible())
                this.line.setVisible(false);
        }
        // E.g. with a total of 0.50 km and a last segment of 0.20 km, the display shows 0.3 KM
        // after undo.
        lenTotal -= distargin;
        TextView textView = mContext.findViewById(R.id.tv_distance);
        textView.setText(getTotalLen() + " KM");
        return distargin;
    }

    /**
     * 地图上删除所有点
     */
    public double deletePoint() {
        // The line object is kept for reuse and only hidden; a line with one or no point is left
        // as it is.
        if (this.line != null) {
            if (this.line.getPoints().size() > 1) {
                this.line.setVisible(false);
            }
        }
        listPoint.clear();
        //清除时所有点一起删除
        for(Circle circle: listCircle) {
            circle.remove();
        }
        listCircle.clear();
        //清除时所有标注一起删除
        for(Text overlay: nameOverlay) {
            overlay.remove();
        }
        nameOverlay.clear();
        //清除时所有距离一起删除
        for(Text overlay: disOverlay) {
            overlay.remove();
        }
        disOverlay.clear();
        // Resets the km total, which hand taps and drawLine then rebuild from zero.
        lenTotal = 0.0d;
        TextView textView = mContext.findViewById(R.id.tv_distance);
        textView.setText("0 KM");
        return 0.0d;
    }

    /**
     * Same as the transparent variant but with a tinted background; empty text becomes the
     * null_name string.
     */
    private Text addTextOverlay(String text, LatLng position) {
        TextOptions textOptions = new TextOptions()
            .backgroundColor(0x33FFFF00)
            .fontSize(DensityUtil.sp2px(mContext, 14))
            .fontColor(0xEE2C2255)
            .text(TextUtils.isEmpty(text) ? StringUtils.getString(R.string.null_name) : text)
            .position(position)
            .zIndex(12);
        return aMap.addText(textOptions);
    }

    /**
     * Background colour 0 is fully transparent, so only the text shows over the line.
     */
    private Text addTransparentTextOverlay(String text, LatLng position) {
        TextOptions textOptions = new TextOptions()
                .backgroundColor(0)
                .fontSize(DensityUtil.sp2px(mContext, 14))
                .fontColor(0xEE2C2255)
                .text(TextUtils.isEmpty(text) ? StringUtils.getString(R.string.null_name) : text)
                .position(position)
                .zIndex(12);
        return aMap.addText(textOptions);
    }

    /**
     * 路线查询回调
     */
    private RouteSearchV2.OnRouteSearchListener listener = new RouteSearchV2.OnRouteSearchListener() {

        // Bus and drive results are ignored; searchLine issues only walk and ride queries.
        @Override
        public void onBusRouteSearched(BusRouteResultV2 busRouteResult, int rCode) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResultV2 driveRouteResult, int rCode) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResultV2 walkRouteResultV2, int rCode) {
            HandPlan.this.dismissLoadingView();
            // Only code 1000 counts as success, and only the first returned path is drawn; any
            // other code shows the failure toast.
            if (1000 == rCode) {
                List<WalkPath> paths = walkRouteResultV2.getPaths();
                if (paths != null && paths.size() > 0) {
                    WalkPath path = paths.get(0);
                    if (path.getPolyline() != null) {
                        for (LatLonPoint pt : path.getPolyline()) {
                            LatLng gcjPt = new LatLng(pt.getLatitude(), pt.getLongitude());
                            // searchLine's deletePoint emptied listPoint before the query, so
                            // drawLine sees only this route's points.
                            listPoint.add(gcjPt);
                        }
                        drawLine();
                    }
                }
            } else {
                ToastUtils.showToastLong(R.string.query_line_fail);
            }

        }

        @Override
        public void onRideRouteSearched(RideRouteResultV2 rideRouteResultV2, int rCode) {
            HandPlan.this.dismissLoadingView();
            if (1000 == rCode) {
                List<RidePath> paths = rideRouteResultV2.getPaths();
                if (paths != null && paths.size() > 0) {
                    RidePath path = paths.get(0);
                    if (path.getPolyline() != null) {
                        for (LatLonPoint pt : path.getPolyline()) {
                            LatLng gcjPt = new LatLng(pt.getLatitude(), pt.getLongitude());
                            listPoint.add(gcjPt);
                        }
                    }
                    // Unlike the walk case, drawLine runs even without a polyline and then returns
                    // early, because listPoint has fewer than two points.
                    drawLine();
                }
            } else {
                ToastUtils.showToastLong(R.string.query_line_fail);
            }
        }
    };

    @Override
    public void searchComplete(List<com.zaldalio.gpstoolbox.map.LatLng> points) {
        // Each point is converted with convertBd09ToGcj02 before drawing, and any previous points
        // are replaced.
        if (points != null && points.size() > 0) {
            listPoint.clear();
            for (com.zaldalio.gpstoolbox.map.LatLng la : points) {
                double[] temp = BMapUtil.convertBd09ToGcj02(la);
                listPoint.add(new LatLng(temp[0], temp[1]));
            }
            drawLine();
        } else {
            ToastUtils.showToastLong(R.string.query_line_fail);
        }
    }

    @Override
    public void addPlanWaypoints(List<com.zaldalio.gpstoolbox.map.LatLng> list) {
        // Checking these buttons may fire the mode listeners, which clear waypoints, both ends and
        // drawn overlays. They must run before the waypoints are filled.
        RadioButton plan = layout.findViewById(R.id.rb_plan);
        plan.setChecked(true);
        RadioButton rb = layout.findViewById(R.id.rb_driving);
        rb.setChecked(true);
        // With fewer than two points the panel is left in driving mode with everything cleared.
        if (list != null && list.size() > 1) {
            Waypoints.clear();
            for (com.zaldalio.gpstoolbox.map.LatLng p : list) {
                // Waypoints here hold gpsToBaidu output, so they go to searchPlanLine as they are,
                // unlike the search button, which converts with gcjToBaidu.
                Waypoints.add(gpsToBaidu(p.latitude, p.longitude, IMapActivity.MapType.Baidu));
            }
            com.zaldalio.gpstoolbox.map.LatLng first = list.get(0);
            // The ends come from getLocalLatLng, so they share the map's frame with drawn points;
            // searchLine then draws the waypoint circles before the route search.
            startPoint = mapFragment.getLocalLatLng(first.latitude, first.longitude);
            com.zaldalio.gpstoolbox.map.LatLng last = list.get(list.size() - 1);
            endPoint = mapFragment.getLocalLatLng(last.latitude, last.longitude);
            searchLine();
            searchPlanLine(Waypoints);
        }
    }
}
