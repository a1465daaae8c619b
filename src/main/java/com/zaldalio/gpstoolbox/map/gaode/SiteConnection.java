/*
 * Lets the user tap points on an AMap map, joins them into a polyline and shows the running length
 * in kilometres and the point count in a top panel. Each added point goes into three lists kept in
 * step: coordinates for the polyline, the original items for saving, and one text label on the map
 * that shows the cumulative length at that point. backPoint undoes the last point, and deletePoint
 * (also run by close) clears everything. Save writes the points as a new route through
 * TraceDBHelper and opens TraceEditActivity for it. The constructor must run first, because it
 * finds every view the other methods update.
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceEditActivity;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SiteConnection {
    private static String TAG = "SiteConnection";

    private Activity mContext;
    View layout;
    private AMap aMap;
    int lineColor = 0xAA0000FF;
    /**
     * Created on the second added point, then reused: later calls hide it and reset its points
     * rather than removing it from the map.
     */
    private Polyline line;
    /**
     * Unrounded running length in kilometres, the sum of the distances between consecutive points.
     * Only getTotalLen rounds it, to two places.
     */
    private double lenTotal;
    /**
     * listPoint, itemList and nameList each gain one entry per added point and lose one per undo,
     * so their last entries belong to the same point.
     */
    private ArrayList<LatLng> listPoint = new ArrayList<>();
    private List<MyOverlayItem> itemList = new ArrayList<>();
    private List<Text> nameList = new ArrayList<Text>();   //标签列表

    TextView popSiteLineLen, popSiteCount;

    public SiteConnection(AMap amap, Activity context) {
        aMap = amap;
        mContext = context;

        // If the stub is no longer found (for example because an earlier inflate replaced it), the
        // panel is looked up by R.id.layout_connection instead.
        ViewStub vs = context.findViewById(R.id.rlayoutTopConnection);
        if (vs == null) {
            layout = mContext.findViewById(R.id.layout_connection);
        } else {
            layout = vs.inflate();   //与加载获得view一样
        }
        layout.setVisibility(View.VISIBLE);
        UIUtils.fixStatusBarGuideline(layout.findViewById(R.id.rlayoutTopConnection_guideline), context);

        //获取相应的组件
        popSiteLineLen = (TextView) mContext.findViewById(R.id.popSiteLineLen);
        popSiteCount = (TextView) mContext.findViewById(R.id.popSiteCount);
        popSiteLineLen.setText("0 KM");
        popSiteCount.setText("0");

        //动画效果
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_show_in);
        layout.setAnimation(anim);
        anim.startNow();

        ((ImageButton) layout.findViewById(R.id.btnCloseConnection)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close and delete buttons act the same: they notify the optional listener,
                // then close, which hides the panel and clears all points.
                if (mCloseListener != null) {
                    mCloseListener.onClick(v);
                }
                SiteConnection.this.close();
            }
        });

        ((ImageButton) layout.findViewById(R.id.btnConnectionDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.onClick(v);
                }
                SiteConnection.this.close();
            }
        });

        ((ImageButton) layout.findViewById(R.id.btnConnectionBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPoint();
            }
        });

        ((ImageButton) layout.findViewById(R.id.btnConnectionSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A route needs at least two points; with fewer, only a long toast is shown.
                if (listPoint != null && listPoint.size() >= 2) {
                    TraceDBHelper dbHelper = new TraceDBHelper(mContext);
                    //添加新的线路
                    String lineName = StringTools.sdf_ymdhm.format(new Date());
                    int main_id = dbHelper.insertMain(StringUtils.format(StringUtils.getString(R.string.line_name_connection), lineName), MyConstants.SDF.format(new Date()));
                    // insertMain reports failure as -1; then nothing is stored and no toast is
                    // shown.
                    if (main_id == -1) {
                        return;
                    }
                    // The position counter tags points: the first is "line_s", the last "line_e",
                    // the others "line". With exactly two points the result is line_s, line_e.
                    int i = 0;
                    //将所有的点保存起来
                    for (MyOverlayItem poi : itemList) {
                        // Only latitude, longitude and altitude are copied from each stored item;
                        // the time is left blank.
                        MyOverlayItem item = new MyOverlayItem();
                        item.lat = poi.lat;
                        item.lon = poi.lon;
                        item.alt = poi.alt;
                        item.time = "";
                        if(i == 0){
                            item.pType = "line_s";
                        } else if(i == itemList.size()-1){
                            item.pType = "line_e";
                        } else {
                            item.pType = "line";
                        }
                        int id = dbHelper.insertPoint(main_id, item);
                        Log.d(TAG, "id=" + id);
                        i++;
                    }

                    String time_str = StringTools.sdf_full.format(new Date());
                    //compute length
                    dbHelper.updateMain(main_id, time_str, time_str, null,
                            "" + StringTools.nround(lenTotal * 1000, 0), 0, "");

                    Intent intent=new Intent();
                    intent.putExtra("id", main_id);
                    intent.putExtra("showLastFolder", true);
                    intent.putExtra("showDelete", true);
                    intent.setClass(mContext, TraceEditActivity.class);

                    // The editor is opened for the new route id, with its result returned to this
                    // activity under request code 10011.
                    mContext.startActivityForResult(intent, 10011);
                    ToastUtils.showToast(R.string.save_success);
                } else {
                    ToastUtils.showToastLong(R.string.save_line_fail_short);
                }
            }
        });
    }

    private View.OnClickListener mCloseListener;
    public void setCloseListener(View.OnClickListener listener) {
        mCloseListener = listener;
    }

    public void close(){
        // Hiding comes before clearing, so a later show starts with an empty panel and no points.
        layout.setVisibility(View.GONE);
        deletePoint();
    }
    public void show(){
        layout.setVisibility(View.VISIBLE);
    }

    public boolean isShow(){
        if (layout == null) return false;
        if (layout.getVisibility()==View.VISIBLE){
            return true;
        }
        return false;
    }
    private void sumCount(){
        popSiteCount.setText(""+listPoint.size());
    }

    public double getTotalLen() {
        // Rounding only the returned value keeps rounding error from building up in lenTotal.
        return StringTools.nround(lenTotal, 2);
    }

    /**
     * 增加定位点
     *
     * @param poi
     * @return double  返回增加的长度
     */
    public double addPoint(MyOverlayItem poi) {
        double len_add = 0;

        itemList.add(poi);

        listPoint.add(new LatLng(poi.latLng.latitude,poi.latLng.longitude));
        if (listPoint.size() > 1) {
            // The first segment creates the polyline. Later calls pass the whole list again and
            // make it visible, since backPoint or deletePoint may have hidden it.
            if (line == null) {
                PolylineOptions polylineOptions = new PolylineOptions().width(6).zIndex(99).color(0xAA0000FF);
                polylineOptions.setPoints(listPoint);

                line = aMap.addPolyline(polylineOptions);
            } else {
                line.setPoints(listPoint);
                line.setVisible(true);
            }

            // These are the newest point and the one before it. distanceBetween writes metres into
            // result[0], and dividing by 1000 gives kilometres, e.g. 1500 m becomes 1.5.
            LatLng pre = listPoint.get(listPoint.size()-1);
            LatLng next = listPoint.get(listPoint.size()-2);
            float[] result={0};
            Location.distanceBetween(pre.latitude, pre.longitude, next.latitude, next.longitude, result);

            len_add = result[0]/1000;
        }

        lenTotal += len_add;
        // The label shows the cumulative length up to this point, not the length of the new
        // segment.
        String name = getTotalLen() + " KM";
        //更新长度
        popSiteLineLen.setText(name);

        Text textOverlay = addTextOverlay(name, new LatLng(poi.latLng.latitude,poi.latLng.longitude));  //添加一个文本标签
        nameList.add(textOverlay);

        sumCount();

        return len_add;
    }

    /**
     * 回退一个点
     *
     * @return double  返回减少的长度
     */
    public double backPoint() {
        double len_back = 0;
        // With no point there is nothing to undo. The polyline exists only from the second point
        // on.
        if (listPoint.size() == 0) {
            ToastUtils.showToast(R.string.connection_line_hint);
            return len_back;
        }
        // Each point has one label, so the newest label is taken off the map and out of the list.
        if (nameList.size() > 0) {
            nameList.get(nameList.size() - 1).remove();
            nameList.remove(nameList.size() - 1);
        }

        // The last segment's length is measured before its point is removed, so it can be
        // subtracted from the total.
        if (listPoint.size() > 1) {
            LatLng pre = listPoint.get(listPoint.size()-1);
            LatLng next = listPoint.get(listPoint.size()-2);
            float[] result={0};
            Location.distanceBetween(pre.latitude, pre.longitude, next.latitude, next.longitude, result);
            len_back = result[0]/1000;
        }
        // Going from two points to one leaves no segment to draw. line is not null here, because
        // it was created when the second point was added.
        if (listPoint.size() == 2 && line.isVisible()) {
            line.setVisible(false);
        }

        if (listPoint.size() > 0) {
            listPoint.remove(listPoint.size()-1);
            itemList.remove(itemList.size()-1);
        }
        // If two or more points remain, the polyline is redrawn from the shortened list.
        if (listPoint.size() > 1) {
            line.setPoints(listPoint);
            line.setVisible(true);
        } else {
            if (line != null && line.isVisible()) {
                line.setVisible(false);
            }
        }

        // Subtracting the same kilometre value that addPoint added brings the total back, apart
        // from floating-point drift.
        lenTotal -= len_back;
        popSiteLineLen.setText(getTotalLen() + " KM");

        sumCount();

        return len_back;
    }

    /**
     * 清除所有的点
     *
     */
    public double deletePoint() {
        // The polyline object is only hidden, and kept for reuse by addPoint.
        if (line != null && line.getPoints().size() > 1) {
            line.setVisible(false);
        }
        listPoint.clear();
        itemList.clear();
        // Labels must be removed from the map one by one; clearing the list alone would leave them
        // drawn.
        for(Text o : nameList){
            o.remove();
        }
        nameList.clear();
        lenTotal = 0;
        popSiteLineLen.setText("0 KM");

        sumCount();

        return 0;
    }

    /**
     * 在地图上添加一个文本标签
     *
     * @return 添加的文本标签
     */
    private Text addTextOverlay(String name, LatLng p) {
        // The fallback to null_name applies only to an empty name; addPoint always passes text
        // ending in " KM".
        TextOptions textOptions = new TextOptions().backgroundColor(0x33FFFF00)
                .fontSize(DensityUtil.sp2px(Utils.getContext(), 14)).fontColor(0xEE2C2255)
                .text(TextUtils.isEmpty(name) ? mContext.getString(R.string.null_name)
                        : name).position(p);


        return aMap.addText(textOptions);
    }
}
