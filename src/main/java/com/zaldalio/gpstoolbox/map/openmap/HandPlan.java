/*
 * Runs a route-drawing panel over an osmdroid map. In hand mode (type 3) each tap extends a
 * polyline, labels the new segment with its length and bearing, and adds to a running kilometre
 * total. In walk (0) and ride (1) modes the first tap fixes a start and each later tap an end, and
 * an asynchronous RouteSearchV2 query returns the path. In driving mode (2) taps are collected as
 * waypoints and sent through searchPlanLine, and list replies handed to searchComplete are drawn.
 * All modes share linePoint, the two overlays, lenTotal and the distance label, and deletePoint
 * resets them before each new search or mode change.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.zaldalio.gpstoolbox.map.LatLng;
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

import org.apache.commons.lang3.ArrayUtils;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

public class HandPlan extends BaseHandPlan<OpenMapFragment> {
    private Activity mContext;
    private MapView mMapView;
    /**
     * Current mode, set only by the radio listeners: 0 walk, 1 ride, 2 driving with waypoints, 3
     * hand drawing. It starts at 3, matching rbHand being checked at the end of the constructor.
     */
    private int type = 3;
    /**
     * Points of the drawn line in map coordinates. In hand mode these are the tapped points. After
     * a search they are the returned path, with startPoint prepended and endPoint appended by
     * drawLine.
     */
    private List<GeoPoint> linePoint = new ArrayList<GeoPoint>();
    private List<TextOverlay> nameList = new ArrayList<TextOverlay>();
    /**
     * One text label per hand-drawn segment, kept in segment order so backPoint can remove the
     * newest one from the map.
     */
    private List<TextOverlay> distList = new ArrayList<TextOverlay>();
    private Polyline lineOverlay;
    /**
     * Circle markers for tapped points. deletePoint empties it, and drawLine uses an empty overlay
     * to decide whether the start marker still has to be drawn.
     */
    private CircleOverlay<CircleOverlayItem> pointOverlay;
    private static String logTag = "MyDistance";
    private IMapActivity.MapType mMapType;
    /**
     * Running length in kilometres. Hand mode adds to it, drawLine sets it to a planned route's
     * total, and deletePoint resets it to 0.
     */
    private double lenTotal;
    private View.OnClickListener mCloseListener;
    private RouteSearchV2 mSearch;
    /**
     * Ends of the planned route in plan modes. searchLine does nothing unless both are set.
     */
    private GeoPoint startPoint, endPoint;
    /**
     * Points tapped in plan modes, with the first one equal to startPoint. In driving mode
     * addPoint refuses new taps once 11 are held.
     */
    private List<GeoPoint> Waypoints = new ArrayList<GeoPoint>();
    /**
     * Receives RouteSearchV2 replies. Only the walk and ride callbacks act, because searchLine
     * sends only those two query kinds to mSearch.
     */
    private RouteSearchV2.OnRouteSearchListener listener = new RouteSearchV2.OnRouteSearchListener() {

        @Override
        public void onBusRouteSearched(BusRouteResultV2 result, int rCode) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResultV2 result, int rCode) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResultV2 result, int rCode) {
            dismissLoadingView();
            // Result code 1000 is the only value handled as success. Any other code shows the
            // query-failure toast.
            if (1000 == rCode) {
                List<WalkPath> pathList = result.getPaths();
                if (pathList != null && pathList.size() > 0) {
                    // Only the first returned path is drawn.
                    WalkPath walkPath = pathList.get(0);
                    List<LatLonPoint> points = walkPath.getPolyline();
                    if (points != null) {
                        for (LatLonPoint point : points) {
                            // Appends to linePoint without clearing it first. searchLine already
                            // emptied the list through deletePoint before sending the query.
                            linePoint.add(gcj02ToGps(new LatLng(point.getLatitude(), point.getLongitude())));
                        }
                        // drawLine adds startPoint and endPoint around these points and recomputes
                        // lenTotal from the whole line.
                        drawLine();
                    }
                }
            } else {
                ToastUtils.showToastLong(R.string.query_line_fail);
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResultV2 result, int rCode) {
            dismissLoadingView();
            if (1000 == rCode) {
                List<RidePath> pathList = result.getPaths();
                if (pathList != null && pathList.size() > 0) {
                    RidePath ridePath = pathList.get(0);
                    List<LatLonPoint> points = ridePath.getPolyline();
                    if (points != null) {
                        for (LatLonPoint point : points) {
                            linePoint.add(gcj02ToGps(new LatLng(point.getLatitude(), point.getLongitude())));
                        }
                    }
                    // Runs even when the path has no polyline. drawLine returns at once if
                    // linePoint holds fewer than two points.
                    drawLine();
                }
            } else {
                ToastUtils.showToastLong(R.string.query_line_fail);
            }
        }
    };
    View layout;
    private OpenMapFragment mapFragment;

    /**
     * Builds both overlays and adds them to mapView, finds or inflates the panel and wires its
     * buttons. It ends by creating the route search client. Overlays are added on every
     * construction, so each instance brings its own line and marker layers.
     */
    public HandPlan(MapView mapView, Activity context, IMapActivity.MapType mapType, OpenMapFragment fragment) {
        super(fragment);
        this.mapFragment = fragment;
        mMapView = mapView;
        mContext = context;
        mMapType = mapType;
        lineOverlay = new Polyline(mMapView);
        // Stroke width is given in dp and converted to pixels, so the line looks the same on any
        // screen density.
        lineOverlay.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(mContext, 2.6f));
        lineOverlay.getOutlinePaint().setColor(0xaa0000ff);
        lineOverlay.setInfoWindow(null);
        mapView.getOverlays().add(lineOverlay);

        pointOverlay = new CircleOverlay<CircleOverlayItem>(mContext);
        mapView.getOverlays().add(pointOverlay);

        // The stub is present only until its first inflate. After that the inflated view is looked
        // up by its own id instead.
        ViewStub vs = (ViewStub) mContext.findViewById(R.id.layoutHandplan);
        if (vs == null) {
            layout = mContext.findViewById(R.id.layout_handplan);
        } else {
            layout = vs.inflate();
        }
        layout.setVisibility(View.VISIBLE);
        // 沉浸式状态栏固定
        UIUtils.fixStatusBarGuideline(layout.findViewById(R.id.layoutHandplan_guideline), context);
        ((TextView) mContext.findViewById(R.id.tv_distance)).setText("0 KM");
        Animation animationRight = AnimationUtils.loadAnimation(mContext, R.anim.anim_show_in);
        layout.setAnimation(animationRight);
        animationRight.startNow();
        ImageButton cancel = (ImageButton) layout.findViewById(R.id.ib_close);
        ImageButton back = (ImageButton) layout.findViewById(R.id.ib_back);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The external close listener runs before close() resets the panel, so it still
                // sees the current line and totals.
                if (HandPlan.this.mCloseListener != null) HandPlan.this.mCloseListener.onClick(arg0);
                HandPlan.this.close();
            }
        });
        // Back undoes one step. In hand mode it removes the last point through backPoint. In plan
        // modes it clears the drawn route instead, because a route cannot be shortened one point
        // at a time.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (type < 3) {
                    deletePoint();
                    if (type == 2) {
                        // In driving mode the last waypoint is dropped and markers are redrawn for
                        // the rest. deletePoint has just emptied pointOverlay. No new search is
                        // sent here.
                        if (Waypoints.size() > 0) {
                            Waypoints.remove(Waypoints.size() - 1);
                            for (GeoPoint pt : Waypoints) {
                                CircleOverlayItem coi = new CircleOverlayItem("0", "", pt);
                                coi.setFillColor(0xffffffff);
                                coi.setRadius(DensityUtil.dip2px(mContext, 3.0f));
                                coi.setStroke(coi.new Stroke(DensityUtil.dip2px(mContext, 0.5f), 0xaaff0000));
                                pointOverlay.addItem(coi);
                            }
                            // The newest remaining waypoint becomes the end. Example: with
                            // waypoints A, B, C, back leaves A, B with endPoint B. If nothing
                            // remains, startPoint is cleared so the next tap starts over.
                            if (Waypoints.size() > 0) {
                                endPoint = Waypoints.get(Waypoints.size() - 1);
                            } else {
                                startPoint = null;
                            }
                        } else {
                            startPoint = null;
                        }
                    } else {
                        // Walk and ride have no undo per point, so the route restarts at the next
                        // tap.
                        startPoint = null;
                    }
                    return;
                }
                HandPlan.this.backPoint();
            }
        });
        ImageButton delete = (ImageButton) layout.findViewById(R.id.ib_delete);
        // Delete resets startPoint and the waypoints before deletePoint clears the drawing and the
        // total.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startPoint = null;
                Waypoints.clear();
                deletePoint();
            }
        });
        ImageButton sure = (ImageButton) layout.findViewById(R.id.ib_save);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A line needs at least a start and an end point to be saved.
                if (linePoint == null || linePoint.size() < 2) {
                    ToastUtils.showToastLong(R.string.save_line_fail_short);
                    return;
                }
                TraceDBHelper db = new TraceDBHelper(mContext);
                String mLine_time = StringTools.sdf_ymdhm.format(new Date());
                String mLine_name = StringUtils.format(StringUtils.getString(R.string.line_name_hand), mLine_time);
                // The name template follows the mode: walk, cycling, deliver, or the hand-drawn
                // name for type 3. Each template is filled with the current time.
                if (type == 0) {
                    mLine_name = StringUtils.format(StringUtils.getString(R.string.line_name_walk), mLine_time);
                } else if (1 == type) {
                    mLine_name = StringUtils.format(StringUtils.getString(R.string.line_name_cycling), mLine_time);
                } else if (2 == type) {
                    mLine_name = StringUtils.format(StringUtils.getString(R.string.line_name_deliver), mLine_time);
                }
                // insertMain returns the new line's id. That id is used for every point row and
                // for the later updateMain.
                int mTid = db.insertMain(mLine_name, MyConstants.SDF.format(new Date()));
                int i = 0;
                for (GeoPoint pt : linePoint) {
                    // Points are converted with getLocalLatLng before storage, so the stored
                    // coordinates follow that conversion rather than the raw map coordinates.
                    double[] lat_lng = getLocalLatLng(pt);
                    MyOverlayItem overlayItem = new MyOverlayItem();
                    overlayItem.lat = lat_lng[0];
                    overlayItem.lon = lat_lng[1];
                    overlayItem.alt = 0;
                    overlayItem.time = "";
                    // The first point is marked line_s, the last line_e, and all others line. With
                    // exactly two points, the second gets line_e.
                    if (i == 0) {
                        overlayItem.pType = "line_s";
                    } else if (i == linePoint.size() - 1) {
                        overlayItem.pType = "line_e";
                    } else {
                        overlayItem.pType = "line";
                    }
                    int id = db.insertPoint(mTid, overlayItem);
                    Log.d(logTag, "id=" + id);
                    i++;
                }
                String mLine_edittime = StringTools.sdf_full.format(new Date());
                // lenTotal is in kilometres, so it is stored times 1000 as whole metres, for
                // example 1.2345 km as about 1235.
                db.updateMain(mTid, mLine_edittime, mLine_edittime, null, StringTools.nround(lenTotal * 1000.0, 0) + "", 0, "");
                // The edit screen opens only for a real id. Its result comes back to the activity
                // under request code 10011.
                if (mTid != -1) {
                    Intent ii = new Intent();
                    ii.putExtra("id", mTid);
                    ii.putExtra("showDelete", true);
                    ii.setClass(mContext, TraceEditActivity.class);
                    mContext.startActivityForResult(ii, 10011);
                }
                ToastUtils.showToastLong(R.string.save_success);
            }
        });
        final RadioGroup rgPlan = (RadioGroup) layout.findViewById(R.id.rg_plan);
        // Switching among walk, ride and driving clears the waypoints. The search button is shown
        // only for driving, where the query is started by hand.
        rgPlan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup abc, int checkedId) {
                if (R.id.rb_walking == checkedId) {
                    type = 0;
                    layout.findViewById(R.id.tv_plan_search).setVisibility(View.GONE);
                    Waypoints.clear();
                } else if (R.id.rb_biking == checkedId) {
                    layout.findViewById(R.id.tv_plan_search).setVisibility(View.GONE);
                    type = 1;
                    Waypoints.clear();
                } else if (R.id.rb_driving == checkedId) {
                    // Driving also drops both ends, so the previous walk or ride route is not
                    // searched again in this mode.
                    Waypoints.clear();
                    startPoint = null;
                    endPoint = null;
                    layout.findViewById(R.id.tv_plan_search).setVisibility(View.VISIBLE);
                    type = 2;
                }
                deletePoint();
                // Walk and ride keep their ends, so switching between them queries the same start
                // and end again in the new mode. In driving, the ends were just cleared and
                // searchLine does nothing.
                searchLine();
            }
        });
        final RadioGroup rgHand = (RadioGroup) layout.findViewById(R.id.rg_handplan);
        final RadioButton rbHand = (RadioButton) layout.findViewById(R.id.rb_hand);
        // Toggles between hand drawing and planning. Choosing plan checks walking, which may run
        // the plan listener above, and then forces type 0 itself.
        rgHand.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup abc, int checkedId) {
                if (R.id.rb_hand == checkedId) {
                    type = 3;
                    rgPlan.setVisibility(View.GONE);
                } else if (R.id.rb_plan == checkedId) {
                    rgPlan.check(R.id.rb_walking);
                    type = 0;
                    rgPlan.setVisibility(View.VISIBLE);
                }
                startPoint = null;
                deletePoint();
            }
        });
        // Checking hand mode here may run the listener above. That hides the plan options and
        // starts from an empty drawing.
        rbHand.setChecked(true);
        layout.findViewById(R.id.tv_plan_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A driving search needs at least two waypoints. Each is converted with gpsToBaidu
                // for mMapType before being passed to searchPlanLine.
                if (Waypoints.size() >= 2) {
                    List<LatLng> points = new ArrayList<LatLng>();
                    for (GeoPoint point : Waypoints) {
                        LatLng latLng = gpsToBaidu(point.getLatitude(), point.getLongitude(), mMapType);
                        points.add(latLng);
                    }
                    searchPlanLine(points);
                }
            }
        });
        // If the search client cannot be created, the exception is ignored and mSearch stays null.
        // searchLine then shows the failure toast for walk and ride.
        try {
            mSearch = new RouteSearchV2(mContext);
            mSearch.setRouteSearchListener(listener);
        } catch (Exception ex) {
        }
    }

    public void setCloseListener(View.OnClickListener listener) {
        mCloseListener = listener;
    }

    /**
     * Hides the panel and drops all route state, so a later show() starts from an empty map layer.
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

    /**
     * Returns false before the layout exists, for example when the constructor failed before
     * assigning it.
     */
    public boolean isShow() {
        if (layout == null) {
            return false;
        }
        return layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Converts a point with bd092GCJ when mMapType is in IMapActivity.transformList and with
     * bd092WGS otherwise. The result is rounded to 8 decimals.
     */
    private GeoPoint baiduToGps(LatLng pt) {
        double[] lat_lng;
        if (ArrayUtils.contains(IMapActivity.transformList, mMapType)) {
            lat_lng = CoordinateUtils.bd092GCJ(pt.latitude, pt.longitude);
        } else {
            lat_lng = CoordinateUtils.bd092WGS(pt.latitude, pt.longitude);
        }
        double lat = StringUtils.nround(lat_lng[0], 8);
        double lng = StringUtils.nround(lat_lng[1], 8);
        GeoPoint gPoint = new GeoPoint(lat, lng);
        return gPoint;
    }

    /**
     * Map types outside transformList get GpsCorrect.detransform. Types in the list keep the
     * coordinates as given. Rounding to 8 decimals matches baiduToGps.
     */
    private GeoPoint gcj02ToGps(LatLng pt) {
        double[] latlng = new double[2];
        if (!ArrayUtils.contains(IMapActivity.transformList, mMapType)) {
            GpsCorrect.detransform(pt.latitude, pt.longitude, latlng);
        } else {
            latlng[0] = pt.latitude;
            latlng[1] = pt.longitude;
        }

        double lat = StringUtils.nround(latlng[0], 8);
        double lng = StringUtils.nround(latlng[1], 8);
        GeoPoint gPoint = new GeoPoint(lat, lng);
        return gPoint;
    }

    /**
     * Prepares a map point for the route query. It applies GpsCorrect.transform only for map types
     * outside transformList, the reverse of the check in gcj02ToGps.
     */
    private double[] startEnd(GeoPoint gp) {
        double[] latlng = new double[2];
        if (!ArrayUtils.contains(IMapActivity.transformList, mMapType)) {
            GpsCorrect.transform(gp.getLatitude(), gp.getLongitude(), latlng);
        } else {
            latlng[0] = gp.getLatitude();
            latlng[1] = gp.getLongitude();
        }
        return latlng;
    }

    /**
     * Example: a lenTotal of 3.14159 is shown as 3.14.
     */
    public double getTotalLen() {
        return StringTools.nround(lenTotal, 2);
    }

    // 偏移后的坐标
    private double[] getLocalLatLng(GeoPoint gp) {
        // The opposite rule to startEnd: only map types in transformList are detransformed. Used
        // both for saved points and for hand-mode segment lengths.
        double[] latlng = new double[2];
        if (ArrayUtils.contains(IMapActivity.transformList, mMapType)) {
            GpsCorrect.detransform(gp.getLatitude(), gp.getLongitude(), latlng);
        } else {
            latlng[0] = gp.getLatitude();
            latlng[1] = gp.getLongitude();
        }
        return latlng;
    }

    /**
     * Handles one map tap and returns the new segment length in km. The result is 0 for the first
     * point, for plan-mode taps and for a refused waypoint.
     */
    public double addPoint(GeoPoint mGeo) {
        double dist = 0;
        // Hand mode measures each new segment from the previous point and labels it at the
        // midpoint of the two.
        if (3 == type) {
            linePoint.add(mGeo);
            if (linePoint.size() > 1) {
                LatLng point_dist = OpenMapFragment.toLatLng(linePoint.get(linePoint.size() - 1));
                LatLng lastPoint = OpenMapFragment.toLatLng(linePoint.get(linePoint.size() - 2));

                lineOverlay.setPoints(linePoint);

                List<LatLng> tt = new ArrayList<LatLng>();
                tt.add(point_dist);
                tt.add(lastPoint);
                // 计算中位线
                LatLng mm = BMapUtil.getCenterPoint(tt);
                double[] point1 = getLocalLatLng(linePoint.get(linePoint.size() - 1));
                double[] point2 = getLocalLatLng(linePoint.get(linePoint.size() - 2));
                float[] distance = new float[2];
                // distanceBetween fills distance[0] with metres and distance[1] with the initial
                // bearing from the previous point to the new one, hence the two-element array.
                Location.distanceBetween(point2[0], point2[1], point1[0], point1[1], distance);
                // 角度
                double ang = StringTools.nround(distance[1], 1);
                // Bearings come back between -180 and 180 and are shifted to 0 to 360. Example:
                // -90.0 becomes 270.0, due west.
                if (ang < 0) {
                    ang += 360;
                }
                // Metres are turned into km for lenTotal. The label shows metres again, for
                // example 1234.5 m gives dist 1.2345 and the label "1234.5m,…".
                dist = distance[0] / 1000.0;
                double len = StringTools.nround(dist * 1000, 2);
                distList.add(addTextOverlay(len + "m," + ang + "°", new GeoPoint(mm.latitude, mm.longitude)));
            }
            CircleOverlayItem coi = new CircleOverlayItem(dist + "m", "", mGeo);
            coi.setFillColor(0xffffffff);
            coi.setRadius(DensityUtil.dip2px(mContext, 3.0f));
            coi.setStroke(coi.new Stroke(DensityUtil.dip2px(mContext, 0.5f), 0xaaff0000));
            pointOverlay.addItem(coi);

            // The first tap adds 0, so the total changes only from the second point on.
            lenTotal += dist;
            ((TextView) mContext.findViewById(R.id.tv_distance)).setText(getTotalLen() + " KM");
            mMapView.invalidate();
        } else if (type == 2 && Waypoints.size() >= 11) {
            ToastUtils.showToast(R.string.waypoint_limit);
            return dist;
        } else{
            Waypoints.add(mGeo);
            // The first plan-mode tap only sets and marks the start. Each later tap replaces the
            // end and searches again from the same start.
            if (startPoint == null) {
                // 起点
                startPoint = mGeo;
                CircleOverlayItem coi = new CircleOverlayItem(0.0 + "m", "", mGeo);
                coi.setFillColor(0xffffffff);
                coi.setRadius(DensityUtil.dip2px(mContext, 3.0f));
                coi.setStroke(coi.new Stroke(DensityUtil.dip2px(mContext, 0.5f), 0xaaff0000));
                pointOverlay.addItem(coi);
                return dist;
            }
            // 终点
            endPoint = mGeo;
            // In walk and ride this sends a query. In driving it only redraws the waypoint
            // markers, and the route is requested with the search button.
            searchLine();
        }
        return dist;
    }

    /**
     * Clears the drawing, then sends a walk or ride query from startPoint to endPoint converted by
     * startEnd, or redraws driving waypoint markers. The route itself is drawn later by the
     * listener.
     */
    private void searchLine() {
        if (startPoint != null && endPoint != null) {
            deletePoint();
            // 起点
            double[] startpt = startEnd(startPoint);
            LatLonPoint latlonPoints = new LatLonPoint(startpt[0], startpt[1]);
            // 终点
            double[] endpt = startEnd(endPoint);
            LatLonPoint latlonPointe = new LatLonPoint(endpt[0], endpt[1]);

            RouteSearchV2.FromAndTo fromAndTo = new RouteSearchV2.FromAndTo(latlonPoints, latlonPointe);
            // Walk and ride need the search client. Driving does not use mSearch here, so a null
            // client does not stop it.
            if (type < 2 && mSearch == null) {
                ToastUtils.showToastLong(R.string.query_line_fail);
                return;
            }
            if (type == 0) {
                // 步行线路
                showLoadingView(StringUtils.getString(R.string.search_ing));
                RouteSearchV2.WalkRouteQuery walkQuery = new RouteSearchV2.WalkRouteQuery(fromAndTo);
                // The -1 passed to setShowFields is handed to the query as is.
                walkQuery.setShowFields(-1);
                mSearch.calculateWalkRouteAsyn(walkQuery);
            } else if (1 == type) {
                // 骑行
                showLoadingView(StringUtils.getString(R.string.search_ing));
                RouteSearchV2.RideRouteQuery rideQuery = new RouteSearchV2.RideRouteQuery(fromAndTo);
                rideQuery.setShowFields(-1);
                mSearch.calculateRideRouteAsyn(rideQuery);
            } else if (2 == type) {
                // 驾车，包括途经点
                if (Waypoints.size() > 0) {
                    // The markers were removed by deletePoint above and are rebuilt for every held
                    // waypoint.
                    for (GeoPoint pt : Waypoints) {
                        CircleOverlayItem coi = new CircleOverlayItem("0", "", pt);
                        coi.setFillColor(0xffffffff);
                        coi.setRadius(DensityUtil.dip2px(mContext, 3.0f));
                        coi.setStroke(coi.new Stroke(DensityUtil.dip2px(mContext, 0.5f), 0xaaff0000));
                        pointOverlay.addItem(coi);
                    }
                }
            }
        }
    }

    /**
     * Completes and draws a searched route, then replaces lenTotal with its total length.
     */
    private void drawLine() {
        // With fewer than two points the route is left undrawn and lenTotal keeps its reset value
        // of 0.
        if (linePoint.size() < 2) return;
        // The returned path need not start and end exactly at the tapped points, so both are added
        // to join it to them.
        linePoint.add(0, startPoint);
        linePoint.add(endPoint);
        // In walk and ride the start marker was cleared by deletePoint, so it is redrawn here. In
        // driving the waypoint markers already include the start.
        if (pointOverlay.getItems().size() == 0) {
            CircleOverlayItem coi = new CircleOverlayItem(null, "", startPoint);
            coi.setFillColor(0xffffffff);
            coi.setRadius(DensityUtil.dip2px(mContext, 3.0f));
            coi.setStroke(coi.new Stroke(DensityUtil.dip2px(mContext, 0.5f), 0xaaff0000));
            pointOverlay.addItem(coi);
        }
        CircleOverlayItem coi = new CircleOverlayItem(null, "", endPoint);
        coi.setFillColor(0xffffffff);
        coi.setRadius(DensityUtil.dip2px(mContext, 3.0f));
        coi.setStroke(coi.new Stroke(DensityUtil.dip2px(mContext, 0.5f), 0xaaff0000));
        pointOverlay.addItem(coi);
        lineOverlay.setPoints(linePoint);
        LatLng prePoint = null;
        double dist_all = 0;
        // Sums the great-circle distance between consecutive points on the map coordinates,
        // without the getLocalLatLng conversion used in hand mode.
        for (GeoPoint pt : linePoint) {
            LatLng curPoint = new LatLng(pt.getLatitude(), pt.getLongitude());
            if (prePoint != null) {
                float[] distance = new float[1];
                Location.distanceBetween(prePoint.latitude, prePoint.longitude,
                        curPoint.latitude, curPoint.longitude, distance);
                dist_all += distance[0];
            }
            prePoint = curPoint;
        }
        // Metres summed over consecutive points are shown as kilometres with two decimals, so
        // 12340 m shows as 12.34 KM. lenTotal is set to this total in km.
        lenTotal = dist_all / 1000;
        dist_all = StringTools.nround(dist_all / 1000, 2);
        ((TextView) mContext.findViewById(R.id.tv_distance)).setText(dist_all + " KM");
        mMapView.invalidate();
    }

    /**
     * Undoes the last hand-mode point and returns the removed segment length in km.
     */
    public double backPoint() {
        // The line's point list stays empty until a second point is tapped, because addPoint sets
        // it only from two points on. A lone first point therefore gets the prompt instead.
        if (lineOverlay.getActualPoints().size() == 0) {
            ToastUtils.showToastLong(R.string.please_click_map_measure);
            return 0;
        }
        double dist = 0;
        if (pointOverlay.getItems().size() > 0) {
            pointOverlay.removeItem(pointOverlay.getItems().size() - 1);
        }
        // The removed length is measured on the line's own last two points before the list
        // shrinks. Its unit matches what addPoint added.
        if (lineOverlay.getActualPoints().size() > 1) {
            List<GeoPoint> pts = lineOverlay.getActualPoints();
            LatLng point_dist = OpenMapFragment.toLatLng(pts.get(pts.size() - 1));
            LatLng lastPoint = OpenMapFragment.toLatLng(pts.get(pts.size() - 2));
            float[] distance = new float[1];
            Location.distanceBetween(point_dist.latitude, point_dist.longitude,
                    lastPoint.latitude, lastPoint.longitude, distance);
            dist = distance[0] / 1000.0;
        }
        if (linePoint.size() > 0) {
            linePoint.remove(linePoint.size() - 1);
            lineOverlay.setPoints(linePoint);
        }
        if (nameList.size() > 0) {
            TextOverlay to = nameList.get(nameList.size() - 1);
            nameList.remove(nameList.size() - 1);
            mMapView.getOverlays().remove(to);
        }
        // Each segment label belongs to one segment, so the newest label goes with the removed
        // point.
        if (distList.size() > 0) {
            TextOverlay to = distList.get(distList.size() - 1);
            distList.remove(distList.size() - 1);
            mMapView.getOverlays().remove(to);
        }
        // The total drops by the removed segment, so adding and then undoing a point leaves it
        // about where it was.
        lenTotal = lenTotal - dist;
        ((TextView) mContext.findViewById(R.id.tv_distance)).setText(getTotalLen() + " KM");
        mMapView.invalidate();
        return dist;
    }

    /**
     * Clears every line point, marker and label and sets the total and its label to zero. The
     * result is always 0.
     */
    public double deletePoint() {
        linePoint.clear();
        lineOverlay.setPoints(linePoint);
        pointOverlay.getItems().clear();
        for (TextOverlay tt : nameList) {
            mMapView.getOverlays().remove(tt);
        }
        nameList.clear();
        for (TextOverlay tt : distList) {
            mMapView.getOverlays().remove(tt);
        }
        distList.clear();
        mMapView.invalidate();
        lenTotal = 0;
        ((TextView) mContext.findViewById(R.id.tv_distance)).setText("0 KM");

        return lenTotal;
    }

    /**
     * Adds the label to the map at once and returns it, so the caller can keep it for later
     * removal.
     */
    private TextOverlay addTextOverlay(String name, GeoPoint mGeo) {
        TextOverlay tt = new TextOverlay(mContext, name, mGeo);
        mMapView.getOverlays().add(tt);
        return tt;
    }

    /**
     * Like addTextOverlay, but passes Color.TRANSPARENT and 13 to the TextOverlay constructor.
     */
    private TextOverlay addTransparentTextOverlay(String name, GeoPoint mGeo) {
        TextOverlay tt = new TextOverlay(mContext, name, mGeo, Color.TRANSPARENT, 13);
        mMapView.getOverlays().add(tt);
        return tt;
    }

    /**
     * Draws a route given as a LatLng list. Each point is converted with baiduToGps, and the list
     * replaces linePoint before drawLine adds the ends.
     */
    @Override
    public void searchComplete(List<LatLng> result) {
        if (result != null && result.size() > 0) {
            linePoint.clear();
            for (LatLng pt : result) {
                linePoint.add(baiduToGps(pt));
            }
            drawLine();
        } else {
            ToastUtils.showToastLong(R.string.query_line_fail);
        }
    }

    @Override
    public void addPlanWaypoints(List<LatLng> planWayPointList) {
        // Checking these buttons may run the mode listeners, which clear Waypoints and both ends.
        // The list must therefore be filled only after these calls.
        RadioButton rbHand = (RadioButton) layout.findViewById(R.id.rb_plan);
        rbHand.setChecked(true);
        RadioButton rbDriving = (RadioButton) layout.findViewById(R.id.rb_driving);
        rbDriving.setChecked(true);

        // At least two points are needed: the first becomes the start, the last the end, and all
        // are kept as waypoints.
        if (planWayPointList != null && planWayPointList.size() > 1) {
            List<LatLng> tt = new ArrayList<>();
            LatLng localPoint;
            Waypoints.clear();
            for (LatLng pt : planWayPointList) {
                // Each point is converted twice: by the fragment for drawing on the map, and by
                // BMapUtil.convertToBaidu for the route query.
                localPoint = mapFragment.getLocalLatLng(pt);
                Waypoints.add(new GeoPoint(localPoint.latitude, localPoint.longitude));
                tt.add(BMapUtil.convertToBaidu(pt));
            }
            startPoint = Waypoints.get(0);
            endPoint = Waypoints.get(Waypoints.size() - 1);
            // searchLine runs in driving mode here, so it clears the old drawing and marks the
            // waypoints. searchPlanLine then requests the route itself.
            searchLine();
            searchPlanLine(tt);
        }
    }
}
