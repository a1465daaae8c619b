/*
 * Keeps a user's area-measurement points on an AMap map and recomputes the measurements from them.
 * Each point becomes a marker and a vertex of a red path, a blue segment joins the last point back
 * to the first, and a green line can join a given position to the last point. Every change reruns
 * the area and closing-segment calculation. Clicking a marker opens a bottom panel with the
 * point's details and a delete button, and starts a background task that sums the path length from
 * the database. Deleting a point also writes the new length and area to the main record named by
 * MapAreaActivity's static fields.
 */
package com.zaldalio.gpstoolbox.map.gaode;

import android.app.Activity;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.map.AreaItemizedOverlayInter;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.utils.PolygonArea;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * markerPoints and markers grow together in addMarkerPoint. Each marker's title holds its item id
 * as text, and onMarkerClick parses it back to find the item.
 */
public class AreaItemizedOverlay implements 
        Serializable, AMap.OnMarkerClickListener, AreaItemizedOverlayInter{

    private static final long serialVersionUID = 7903227165876447598L;
    private static final String logTag= "AreaItemizedOverlay";

    /**
     * Colours are ARGB ints: red for the path, blue for the closing segment and green for the line
     * to a given position.
     */
    private static int colorRed = 0xaaff0000;
    private static int colorBlue = 0xaa0000ff;
    private static int colorFill = 0x333e84f7;
    private static int colorGreen = 0xee005200;

    private Activity mContext;
    private BitmapDescriptor imgMarker;
    private BitmapDescriptor imgMarkerNow;
    
    private AMap aMap;
    /**
     * Marker currently drawn with the highlighted icon; onMarkerClick and mapClicked switch it
     * back to the normal icon.
     */
    private Marker mNowMarker;
    /**
     * Green line drawn by drawNowLine; it is replaced on each call.
     */
    private Polyline lineNow;
    /**
     * Blue closing segment; drawLastLine removes it and may redraw it on every call.
     */
    private Polyline lineLast;
    /**
     * Red path through the points in order; it stays null until two points exist, and reset sets
     * it back to null.
     */
    private Polyline lineOverlayNow;
    
    /**
     * Result of PolygonArea for the current points; getAreaMu divides it by 666.66666, so 1000
     * gives "1.50".
     */
    private double mArea;
    private PolygonArea pa = new PolygonArea();
    private List<MyOverlayItem> markerPoints = new ArrayList<MyOverlayItem>();
    private List<Marker> markers = new ArrayList<Marker>();
    /**
     * Length of the closing segment in whole meters, truncated from the float distance; it is zero
     * when there are two points or fewer.
     */
    private int lastLen = 0;

    /**
     * Setting the map's marker-click listener here replaces any listener set earlier. The two
     * icons are the normal and the selected marker.
     */
    public AreaItemizedOverlay(final Activity ctx, AMap aMap) {
        this.mContext = ctx;
        this.aMap = aMap;  
        aMap.setOnMarkerClickListener(this);

        imgMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_fav_3);
        imgMarkerNow = BitmapDescriptorFactory.fromResource(R.drawable.ic_fav_5);
    }
    
    /**
     * 绘制已经完成的线
     * @param ls
     * @return
     */
    private Polyline setLinePoints(ArrayList<LatLng> ls) {
        // Returns null with fewer than two points. It also stores the new line in lineOverlayNow,
        // so a caller assigning the result sets the same value.
        Polyline line = null;
        if (ls != null && ls.size() > 1) {
            PolylineOptions lineOptions = new PolylineOptions()
            .width(6)
            .color(colorRed)
            ;
            lineOptions.setPoints(ls);
            line = aMap.addPolyline(lineOptions);
            lineOverlayNow = line;
        }
        return line;
    }
    
    @Override
    public void showMarker(final boolean isshow) {        
        // Visibility is changed from a new thread that walks the markers list.
        new Thread() {
            public void run() {
                for (final Marker marker : markers) {
                    marker.setVisible(isshow);
                }
            };
        }.start();
    }

    @Override
    public void mapClicked() {
        // Only the icon is restored; mNowMarker keeps pointing at the marker.
        if (mNowMarker != null) {
            mNowMarker.setIcon(imgMarker);
        }
    }

    /**
     * 删除marker时，重新绘制未完成的线
     * @param p 删除点的坐标，将该点所在线移除
     */
    private void lineReset(LatLng p) {
        // Called after the point is gone from markerPoints, so the area and lengths below exclude
        // it.
        if (lineOverlayNow != null) {
            lineOverlayNow.getPoints().remove(p);
            lineOverlayNow.setVisible(true);
        }
        sumArea();
        // The stored length counts only points whose pType is not "p"; see sumLens.
        MapAreaActivity.mMi = sumLens(markerPoints);
        AreaDBHelper db = new AreaDBHelper(mContext);
        Log.d(logTag, "traceDbId=" + MapAreaActivity.mTraceDbId);
        try {
            // Passes null for three fields and writes the new length and the area string to the
            // record mTraceDbId. A failure is only logged, and the helper is closed in every case.
            db.updateMain(
                    MapAreaActivity.mTraceDbId, 
                    null, 
                    null, 
                    null, 
                    MapAreaActivity.mMi + "", 
                    getArea());
        } catch (Exception e) {
            Log.d(logTag, "save db error.", e);
        } finally {
            db.close();
        }
    }

    /**
     * 多点
     * @param list
     */
    @Override
    public void addLinePoints(List<MyOverlayItem> list) {
        //未画点线
        ArrayList<LatLng> ps = new ArrayList<LatLng>();
        // Every item becomes a marker before the path is drawn once from the whole list. An empty
        // or one-item list draws no path, and lineOverlayNow is still overwritten, here with null.
        for (MyOverlayItem item : list) {
            addMarkerPoint(item);

            LatLng p = new LatLng(item.latLng.latitude, item.latLng.longitude);
            ps.add(p);
        }
        //添加分割线
        lineOverlayNow = setLinePoints(ps);
        sumArea();
        drawLastLine();
    }

    /**
     * 画单线
     * @param item
     */
    @Override
    public void addLinePoint(MyOverlayItem item) {
        //画点
        addMarkerPoint(item);
        // The path is created when the second point arrives, from points 0 and 1; later points are
        // appended to it. With a third point, drawLastLine then joins point 0 to point 2 in blue.
        if (lineOverlayNow == null) {
            if (markerPoints.size() > 1) {
                //将两点保存在集合中，用于绘制线
                ArrayList<LatLng> ps = new ArrayList<LatLng>();

                //用第一个点与第二个点绘制线
                com.zaldalio.gpstoolbox.map.LatLng llItem1 = markerPoints.get(0).latLng;
                com.zaldalio.gpstoolbox.map.LatLng llItem2 = markerPoints.get(1).latLng;
                LatLng l1 = new LatLng(llItem1.latitude, llItem1.longitude); 
                LatLng l2 = new LatLng(llItem2.latitude, llItem2.longitude);
                ps.add(l1);
                ps.add(l2);
                lineOverlayNow = setLinePoints(ps);
            }
        } else {
            //最后一个点直接添加
            LatLng l = new LatLng(item.latLng.latitude, item.latLng.longitude);
            lineOverlayNow.getOptions().add(l);
            lineOverlayNow.setVisible(true);
        }
        drawLastLine();
        sumArea();
    }
    
    /**
     * 绘制第一个点与最后一个点之间的连线
     */
    private Polyline drawLastLine() {
        Polyline rst = null;
        // With two points or fewer the red path already joins them, so no closing line is drawn;
        // the previous one is removed first so that only one closing line exists.
        //先删除上一次画的线
        if (lineLast != null) {
            lineLast.remove();
            lineLast = null;
        }
        // With four points, index is 4 and the segment joins item 0 to item 3. zIndex 99 puts it
        // above the markers at zIndex 5.
        if (markerPoints.size() > 2) {

            int index = markerPoints.size();

            com.zaldalio.gpstoolbox.map.LatLng llItem1 = markerPoints.get(0).latLng;
            com.zaldalio.gpstoolbox.map.LatLng llItem2 = markerPoints.get(index - 1).latLng;
            PolylineOptions lineOptions = new PolylineOptions()
            .zIndex(99)
            .width(5)
            .color(colorBlue); 
            lineOptions.add(new LatLng(llItem1.latitude, llItem1.longitude));
            lineOptions.add(new LatLng(llItem2.latitude, llItem2.longitude));
            rst = aMap.addPolyline(lineOptions);
            lineLast = rst;
        }
        return rst;
    }

    /**
     * 绘制地图中心线
     * @param gp1
     */
    @Override
    public void drawNowLine(com.zaldalio.gpstoolbox.map.LatLng gp1) {
        // A null position removes the green line and returns. If there is no line to remove, the
        // later null check returns instead.
        if (gp1 == null) {
            if (lineNow != null) {
                lineNow.remove();
                lineNow = null;
                return;
            }
        }

        // With no points nothing is drawn, and an existing green line is left on the map.
        if (markerPoints.size() > 0) {
            if (lineNow != null) {
                lineNow.remove();
            }
            if (gp1 == null) {
                return;
            }

            int index = markerPoints.size();
            PolylineOptions lineOptions = new PolylineOptions()
            .width(5)
            .color(colorGreen);
            com.zaldalio.gpstoolbox.map.LatLng gp2 = markerPoints.get(index - 1).latLng;
            lineOptions.add(new LatLng(gp1.latitude, gp1.longitude));
            lineOptions.add(new LatLng(gp2.latitude, gp2.longitude));
            lineNow = aMap.addPolyline(lineOptions);
        }
    }
    
    /**
     * distanceBetween writes metres into r[0]. The cast truncates, so 12.9 becomes 12.
     */
    private void sumLastLen() {
        if (markerPoints.size() > 2) {
            float r[] = new float[1];
            MyOverlayItem item1 = markerPoints.get(0);
            MyOverlayItem item2 = markerPoints.get(markerPoints.size() - 1);
            Location.distanceBetween(item1.lat, item1.lon, item2.lat, item2.lon, r);
            lastLen = (int) r[0];
        } else {
            lastLen = 0;
        }
    }
    
    @Override
    public int getLinePoints() {
        return markerPoints.size();
    }

    /**
     * The item joins markerPoints even when addMarker returns null; the marker then never joins
     * markers. Outside edit mode the marker is added hidden.
     */
    private void addMarkerPoint(MyOverlayItem item) {
        markerPoints.add(item);

        LatLng point = new LatLng(item.latLng.latitude, item.latLng.longitude);
        MarkerOptions options = new MarkerOptions()
        .position(point)
        .icon(imgMarker)
        .zIndex(5)
        .infoWindowEnable(false)
        ;
        Marker marker = aMap.addMarker(options);
        if (marker != null) {
            marker.setTitle(String.valueOf(item.id));
            if (!MapAreaActivity.isEdit) {
                marker.setVisible(false);
            }
            markers.add(marker);
        }
    }

    /**
     * 计算面积
     */
    private void sumArea() {
        // Coordinates are passed as {lon, lat} pairs from a copy of the list. Running sumLastLen
        // here means every caller of sumArea also refreshes lastLen.
        List<double[]> lst_Coords = new ArrayList<double[]>();
        for (MyOverlayItem item : new ArrayList<MyOverlayItem>(markerPoints)) {
            double d[] = {item.lon, item.lat};
            lst_Coords.add(d);
        }
        mArea = pa.calculateArea(lst_Coords);
        sumLastLen();
    }

    @Override
    public MyOverlayItem getMarkerPoint(int id) {
        // Linear search that returns the first item with the id, or null when none matches.
        MyOverlayItem rstItem = null;
        for (int i = 0; i < markerPoints.size(); i++) {
            MyOverlayItem item = markerPoints.get(i);
            if (item.id == id) {
                rstItem = item;
                break;
            }
        }
        return rstItem;
    }

    @Override
    public String getArea() {
        return StringTools.nrounds(mArea, 2);
    }

    @Override
    public String getAreaMu() {
        return StringTools.nrounds(mArea / 666.66666, 2); 
    }
    
    @Override
    public String getRoundLenMi() {
        // Perimeter is the stored path length plus the closing segment. With mMi 250 and lastLen
        // 80 it is "330", and getRoundLenKMi gives 0.33.
        return (MapAreaActivity.mMi + lastLen) + "";
    }
    
    @Override
    public String getRoundLenKMi() {
        return StringTools.nround(((MapAreaActivity.mMi + lastLen) / 1000.0), 2) + "";
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The new marker is highlighted before the old one is restored. Clicking the same marker
        // twice therefore leaves it with the normal icon.
        marker.setIcon(imgMarkerNow);
        if (mNowMarker != null) {
            mNowMarker.setIcon(imgMarker);
        }
        mNowMarker = marker;

        // The title is the item id set in addMarkerPoint; returning false when no item matches
        // lets the map handle the click.
        final int id = Integer.parseInt(marker.getTitle());
        final MyOverlayItem item = getMarkerPoint(id);
        if (item == null) {
            return false;
        }
        
            final View viewCache = mContext.findViewById(R.id.rlayoutButtom);
            viewCache.setVisibility(View.VISIBLE);
            
            TextView txtContent = (TextView) viewCache
                    .findViewById(R.id.txtContent);
            TextView popLocation = (TextView) viewCache
                    .findViewById(R.id.popLocation);
            TextView txtTime = (TextView) viewCache
                    .findViewById(R.id.txtTime);
            LinearLayout linearLayout = (LinearLayout) viewCache
                    .findViewById(R.id.linearLayout);
            
            // The item is looked up again when the button is pressed, since the list may have
            // changed since the click. Only an id other than -1 is deleted from the database.
            Button btn = (Button) viewCache.findViewById(R.id.btnDelete);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyOverlayItem item = getMarkerPoint(id);
                    if (item == null) {
                        return;
                    }

                    if (item.id != -1) {
                        Log.d(logTag, "删除记录点id=" + item.id);
                        AreaDBHelper db = new AreaDBHelper(mContext);
                        db.deletePoint(item.id);
                        db.close();
                    }

                    // The point leaves both lists before lineReset, so the recomputed area and
                    // length exclude it. The closing line is redrawn after the marker is removed.
                    markerPoints.remove(item);
                    markers.remove(marker);
                    lineReset(marker.getPosition());
                    marker.remove();
                    drawLastLine();
                    viewCache.setVisibility(View.GONE);
                }
            });

            // An empty click listener, so taps on this layout do nothing.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //计算距离
            new SumLengthTask().execute(item.id, item.mid);
            txtContent.setText(StringUtils.getString(R.string.site));
            popLocation.setText(String.format("%s,%s,%.2f", 
                    GPSFormatUtil.formatGPS(item.lat), GPSFormatUtil.formatGPS(item.lon), item.alt));
            txtTime.setText(item.time);
        return true;
    }

    /**
     * 返回自动画的线的总长
     * @param sList
     * @return
     */
    public static int sumLens(List<MyOverlayItem> sList) {
        float fRs = 0;
        MyOverlayItem preItem = null;
        Iterator<MyOverlayItem> iterator = sList.iterator();
        while (iterator.hasNext()) {
            MyOverlayItem item = iterator.next();
            if(!item.pType.equals("p")) {
                if (preItem != null) {
                    try {
                        //计算两点间距离
                        float r[] = new float[1];
                        Location.distanceBetween(preItem.lat,preItem.lon, item.lat, item.lon, r);
                        // A leg that throws is logged and skipped, but the item still becomes
                        // preItem for the next leg.
                        fRs += StringTools.nround(r[0], 2);
                    } catch (Exception e) {
                        Log.e(logTag, "计算距离错误。preItem.lat=" + preItem.lat
                                + ", preItem.lon=" + preItem.lon
                                + ", item.lat=" + item.lat
                                + ", item.lon=" + item.lon
                                , e);
                    }
                }
                preItem = item;
            }
        }
        return (int) fRs;
    }

    /**
     * The distance view is looked up in the constructor, on the calling thread. The database read
     * and summing run in doInBackground, and the text is set in onPostExecute.
     */
    private class SumLengthTask extends AsyncTask<Integer, Void, Integer> 
    {
        TextView txtDistance;

        public SumLengthTask() {
            txtDistance = (TextView) mContext.findViewById(R.id.txtDistance);
        }

        @Override
        protected void onPreExecute() {
            txtDistance.setText("正在计算距开始点长度...");
            super.onPreExecute();
        }
        @Override
        protected Integer doInBackground(Integer... params) 
        {
            int rst = 0;
            // With fewer than two parameters the result is 0 and no database read happens.
            if (params != null && params.length > 1) {
                int id = params[0];
                int mi = params[1];

                //计算距离
                AreaDBHelper db = new AreaDBHelper(mContext);
                // Loads the points for main id mi and point id id, then sums them with the same
                // rule as the stored path length.
                List<MyOverlayItem> sList = db.getPointByMainId(mi, id);
                db.close();

                rst = sumLens(sList);
            }
            return rst;
        }
        	
        @Override
        protected void onPostExecute(Integer result)
        {
            if (result == null) {
                Log.w(logTag, "result is null. ");
            } else {
                String strLen = StringUtils.format(
                        StringUtils.getString(R.string.distance_start_length), String.valueOf(result));
                txtDistance.setText(strLen);
                Log.d(logTag, "strLen=" + strLen);
            }

            super.onPostExecute(result);
        }
    }

    @Override
    public void release() {
        // Clears both lists and recycles the two marker icons.
        markerPoints.clear();
        markers.clear();
        imgMarker.recycle();
        imgMarkerNow.recycle();
    }

    @Override
    public void reset(boolean isnew) {
        // aMap.clear() removes every overlay on the map, not only those added here.
        mArea = 0;
        lastLen = 0;
        if (lineOverlayNow != null) {
            lineOverlayNow.remove();
        }
        lineOverlayNow = null;
        markerPoints.clear();
        markers.clear();
        aMap.clear();
    }
}
