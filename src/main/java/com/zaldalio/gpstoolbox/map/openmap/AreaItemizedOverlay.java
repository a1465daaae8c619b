/*
 * Keeps an area measurement on an osmdroid map. It holds an ordered list of picked points, a
 * tappable marker for each, a red path through them, a blue closing segment from the last point
 * back to the first, and a green guide line from the last point to a target. Points arrive one at
 * a time through addLinePoint or in bulk through addLinePoints, and each addition recomputes the
 * polygon area and the closing length. Tapping a marker fills the bottom panel and starts a
 * background length sum. Deleting a point removes it from the database and the list, then
 * lineReset rebuilds every overlay from the remaining points and writes the length and area back
 * to the main record. Perimeter is the shared MapAreaActivity.mMi plus the closing length kept
 * here.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.map.AreaItemizedOverlayInter;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.PolygonArea;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polyline;

public class AreaItemizedOverlay implements AreaItemizedOverlayInter {

    private final static String logTag = "AreaItemizedOverlay";
    private Activity mContext;
    /**
     * Ordered vertex list; the order defines the red path, and its first and last entries define
     * the closing segment.
     */
    private List<MyOverlayItem> markerPoints;
    private PolygonArea pa = new PolygonArea();
	private Drawable imgMarker;
	private Drawable imgMarkerNow;
    /**
     * Each item is a MapOverlayItem wrapping one entry of markerPoints, so a tap can be mapped
     * back to its point.
     */
    private MapItemizedIconOverlay<OverlayItem> markers;
    private Polyline lineNow;
    private Polyline lineLast;
    /**
     * Red path through all points; it stays null until at least two points exist.
     */
    private PolylineOverlay lineOverlayNow;
    private MapView mMapView;
    /**
     * Marker currently shown with the highlighted icon, or null before the first tap.
     */
    private MapOverlayItem mNowMarker;
    private double mArea;
    private static int colorGreen = 0xEE005200;
    private static int colorBlue = 0xAA0000FF;
    private static int colorRed = 0xAAFF0000;
    /**
     * Closing distance in whole metres from the last point back to the first; it is 0 when there
     * are fewer than three points.
     */
    private int lastLen = 0;

	public AreaItemizedOverlay(Activity ctx, MapView mapView) {
		mMapView = null;
		markerPoints = new ArrayList<MyOverlayItem>();
		
		mContext = ctx;
		mMapView = mapView;
		imgMarker = ContextCompat.getDrawable(ctx, R.drawable.ic_fav_3);
		imgMarkerNow = ContextCompat.getDrawable(mContext, R.drawable.ic_fav_5);
        // Field initializers run before the constructor body, so onMarkerClickListener is already
        // set when it is passed here.
        markers = new MapItemizedIconOverlay<OverlayItem>(mContext, new ArrayList<OverlayItem>(), onMarkerClickListener);
		mapView.getOverlays().add(markers);
        markers.setEnabled(MapAreaActivity.isEdit);
        // 画线
        lineNow = new Polyline(mapView);
        lineNow.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(mContext, 4));
        lineNow.getOutlinePaint().setColor(colorGreen);
        lineNow.setInfoWindow(null);
        mapView.getOverlays().add(lineNow);
	}
	
	/**
	 * Always removes the previous blue line first, so at most one exists. It draws a new one only
	 * for three or more points, because with two points it would lie on top of the red segment.
	 */
	private void drawLastLine() {
		if(lineLast != null)
			mMapView.getOverlays().remove(lineLast);
		if(markerPoints.size()> 2){
			
			ArrayList<GeoPoint> ls = new ArrayList<GeoPoint>();
			int len = markerPoints.size();
			GeoPoint p1 = new GeoPoint(markerPoints.get(0).latLng.latitude, markerPoints.get(0).latLng.longitude);
			GeoPoint p2 = new GeoPoint(markerPoints.get(len-1).latLng.latitude, markerPoints.get(len-1).latLng.longitude);
			ls.add(p1);
			ls.add(p2);
			
			lineLast = new Polyline(mMapView);
			lineLast.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(mContext, 4));
			lineLast.getOutlinePaint().setColor(colorBlue);
			lineLast.setInfoWindow(null);
			mMapView.getOverlays().add(lineLast);
			lineLast.setPoints(ls);
		}
		
	}

	// 是否在地图上显示标注点
	@Override
	public void showMarker(boolean isshow) {
		// Hiding the overlay also stops marker taps, since a disabled overlay does not handle
		// gestures.
		markers.setEnabled(isshow);
		mMapView.invalidate();
	}
	
	@Override
	public void mapClicked() {
	    // Only the icon is restored; mNowMarker keeps its reference, so the next tap resets it
	    // again.
	    if(mNowMarker != null) {
	        mNowMarker.setMarker(imgMarker);
	    }
	}

	/**
	 * A single tap moves the highlight to the tapped marker and fills the bottom panel. It returns
	 * false when the wrapped point is no longer in markerPoints.
	 */
	private ItemizedIconOverlay.OnItemGestureListener<OverlayItem> onMarkerClickListener = new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
		@Override
		public boolean onItemSingleTapUp(int index, final OverlayItem marker) {
		    marker.setMarker(imgMarkerNow);
            Log.d(logTag, "index=" + index);

		    if(mNowMarker != null) {
		        mNowMarker.setMarker(imgMarker);
		    }
		    
		    // The cast holds because addMarkerPoint is the only place in this class that adds
		    // items, and it always adds MapOverlayItem.
		    mNowMarker = (MapOverlayItem)marker;

            final int id = mNowMarker.getItem().id;
            final MyOverlayItem markerPoint = getMarkerPoint(id);

            if (markerPoint == null) return false;

            final View parent = mContext.findViewById(R.id.rlayoutButtom);
            parent.setVisibility(View.VISIBLE);
            
            TextView txtContent = (TextView) parent.findViewById(R.id.txtContent);
            TextView txtLocation = (TextView)parent.findViewById(R.id.popLocation);
            TextView txtTime = (TextView)parent.findViewById(R.id.txtTime);
            LinearLayout linearLayout = (LinearLayout)parent.findViewById(R.id.linearLayout);
            Button btnDelete = (Button)parent.findViewById(R.id.btnDelete);
            // At click time the point is looked up again by id, because the list may have changed
            // since the tap.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    MyOverlayItem m = getMarkerPoint(id);
                    if (m == null) return;
                    
                    if (m.id != -1) { // 如果是数据库中的记录
                    	Log.d(logTag, "删除记录点id=" + m.id);
                        AreaDBHelper dbhelp = new AreaDBHelper(mContext);
                        dbhelp.deletePoint(m.id);
                        dbhelp.close();
                    }
                    
                    // The point must leave markerPoints and the overlay before lineReset, which
                    // rebuilds everything from markerPoints.
                    markerPoints.remove(m);
                    markers.removeItem(marker);
                    lineReset(marker.getPoint());
                    parent.setVisibility(View.GONE);
                    mMapView.invalidate();
                }});
            
            // The empty listener makes the layout clickable, so taps on the panel are consumed
            // there.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }});

            SumLengthTask sumLengthTask = new SumLengthTask();
            // The arguments are passed as id first and mid second, which is the order
            // doInBackground reads them.
            sumLengthTask.execute(markerPoint.id, markerPoint.mid);

            txtContent.setText(R.string.site);

            // The output is formatted latitude, formatted longitude and altitude with two
            // decimals, joined by commas.
            String strLatLon = String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(markerPoint.lat),
                    GPSFormatUtil.formatGPS(markerPoint.lon), markerPoint.alt);

            txtLocation.setText(strLatLon);
            txtTime.setText(markerPoint.time);

            mMapView.invalidate();
			return true;
		}
		
        @Override
        public boolean onItemLongPress(int index, OverlayItem item) {
			return false;
		}
	};

    /**
     * Loads a list of points through AreaDBHelper.getPointByMainId using the tapped point's mid
     * and id, then shows their summed length in txtDistance.
     */
    private class SumLengthTask extends AsyncTask<Integer, Void, Integer> {

        private TextView txtDistance;

        public SumLengthTask() {
            super();
            // The view is looked up on the UI thread here, so onPostExecute only has to set its
            // text.
            txtDistance = (TextView) mContext.findViewById(R.id.txtDistance);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // Fewer than two arguments yields a distance of 0 instead of an index error.
            if (params == null || params.length <= 1) return 0;

            int id = params[0];
            int mid = params[1];

            AreaDBHelper dbhelp = new AreaDBHelper(mContext);
            List<MyOverlayItem> pack = dbhelp.getPointByMainId(mid, id);
            dbhelp.close();

            return sumLens(pack);
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (result == null) {
                Log.w(logTag, "result is null. ");
            } else {
                String strLen = StringUtils.format(StringUtils.getString(R.string.distance_start_length), String.valueOf(result));
                txtDistance.setText(strLen);
                Log.d(logTag, "strLen=" + strLen);
            }

            super.onPostExecute(result);
        }
    }
        
	/**
	 * Rebuilds the red, blue and marker overlays from the current markerPoints. It then recomputes
	 * mMi and saves the length and area to the main record.
	 */
	private void lineReset(IGeoPoint p) {

	    if (lineOverlayNow != null) {
            lineOverlayNow.clearPath();
            mMapView.getOverlays().remove(lineOverlayNow);
        }

        // 暂存点列表
        List<MyOverlayItem> list = new ArrayList<>();
	    for(MyOverlayItem m : markerPoints) {
            list.add(m);
        }
        // addLinePoints appends back into markerPoints through addMarkerPoint, so the list and the
        // overlay are emptied first to avoid duplicates.
        markerPoints.clear();
        markers.removeAllItems();

		addLinePoints(list);

		// The shared length is recomputed from the remaining points before it is written to the
		// database below.
		MapAreaActivity.mMi = sumLens(markerPoints);

        AreaDBHelper dbHelper = new AreaDBHelper(mContext);
        Log.d(logTag, "traceDbId=" + MapAreaActivity.mTraceDbId);
        try {
            // The three null arguments are passed as-is, next to the length as a string and the
            // area string. A failure here is only logged, so the map and the stored record can
            // then differ.
            dbHelper.updateMain(MapAreaActivity.mTraceDbId, null, null, null, MapAreaActivity.mMi+"",
                    getArea());
        } catch (Exception e) {
            Log.d(logTag, "save db error.", e);
        } finally {
            dbHelper.close();
        }
	}
	
	/**
	 * Feeds the vertices to PolygonArea as {lon, lat} pairs in list order, then refreshes the
	 * closing length.
	 */
	private void sumArea() {
		List<double[]> list = new ArrayList<double[]>();
		
		ArrayList<MyOverlayItem> arr = new ArrayList<MyOverlayItem>(markerPoints);
		for(MyOverlayItem g: arr) {
			list.add(new double[]{g.lon, g.lat});
		}

		mArea = pa.calculateArea(list);
		sumLastLen();
	}
	
	private void sumLastLen() {
		// With three or more points the closing length is updated; with fewer it is 0.
		if (markerPoints.size() > 2) {
			float[] results = new float[1];
			MyOverlayItem start = markerPoints.get(0);
			MyOverlayItem end = markerPoints.get(markerPoints.size() - 1);
			// distanceBetween writes metres into results[0]; the int cast truncates, so 12.9 m
			// becomes 12.
			Location.distanceBetween(start.lat, start.lon, end.lat, end.lon, results);
			lastLen = (int)results[0];
		} else {
			lastLen = 0;
		}
	}
	
	/**
	 * Sums the distances between consecutive items, skipping any item whose pType is "p". For A,
	 * P, B it measures only A to B. An empty list gives 0, and the float total is truncated to
	 * whole metres.
	 */
	public static int sumLens(List<MyOverlayItem> pack){
		float[] results = new float[1];
		MyOverlayItem preItem = null;
		float sumLen = 0;
		
		for(MyOverlayItem item : pack) {
			
			if("p".equals(item.pType)) {
				continue;
			} else {
				if (preItem != null) {

                    try {
                        Location.distanceBetween(preItem.lat, preItem.lon, item.lat, item.lon, results);
                        sumLen += results[0];
                    } catch (Exception e) {
                        Log.e(logTag, "计算距离错误。preItem.lat=" + preItem.lat
                                + ", preItem.lon=" + preItem.lon
                                + ", item.lat=" + item.lat + ", item.lon=" + item.lon, e);
                    }
				}
				preItem = item;
			}
			
		}
		
		return (int)sumLen;
	}
	
	// 加载点列表到地图并画线
	@Override
	public void addLinePoints(List<MyOverlayItem> markerPoints) {
		
		// Each point is appended to the field markerPoints through addMarkerPoint; the parameter
		// shadows that field.
		ArrayList<GeoPoint> lsPoints = new ArrayList<GeoPoint>();
        for (MyOverlayItem m : markerPoints) {
            addMarkerPoint(m);

            GeoPoint pNew = OpenMapFragment.toGeoPoint(m.latLng);
            lsPoints.add(pNew);
        }
        
        // 画线
		lineOverlayNow = setLinePoints(lsPoints);
		
		// The area and the blue line are computed after all points are in markerPoints, since both
		// read it.
		sumArea();
		drawLastLine();
	}
	
	private void addMarkerPoint(MyOverlayItem d) {
        markerPoints.add(d);
        // 标志点
        MapOverlayItem anno = new MapOverlayItem(d.content, d.getLocation(), OpenMapFragment.toGeoPoint(d.latLng), d);
        anno.setMarker(imgMarker);
        markers.addItem(anno);
	}
	
	@Override
	public void addLinePoint(MyOverlayItem d) {
        addMarkerPoint(d);
        
        // 画线
        if(lineOverlayNow == null) {
        	if(markerPoints.size() > 1) {
            	ArrayList<GeoPoint> lsPoints = new ArrayList<GeoPoint>();
                GeoPoint p1 = OpenMapFragment.toGeoPoint(markerPoints.get(0).latLng);
                GeoPoint p2 = OpenMapFragment.toGeoPoint(markerPoints.get(1).latLng);
                lsPoints.add(p1);
                lsPoints.add(p2);
            		lineOverlayNow = setLinePoints(lsPoints);
        	}
        } else {
    			lineOverlayNow.addPoint(new GeoPoint(d.latLng.latitude, d.latLng.longitude));
    			lineOverlayNow.setVisible(true);
        }
        drawLastLine();
        sumArea();
	}

	// 画线(点小于2不画)
	private PolylineOverlay setLinePoints(ArrayList<GeoPoint> ps) {
		// Besides returning the line, this also stores it in lineOverlayNow. It returns null for a
		// null list or fewer than two points.
		PolylineOverlay line = null;
        int color = colorRed;

        if(ps != null && ps.size() > 1) {
            line = new PolylineOverlay(mMapView);
            line.setWidth(DensityUtil.dip2px(mContext,4));
            line.setColor(color);
            mMapView.getOverlays().add(line);
            line.setPoints(ps);
            lineOverlayNow = line;
        }

        return line;
	}

	@Override
	public void drawNowLine(LatLng targetPoint) {

        // A null target removes the green line from the map.
        if (targetPoint == null && lineNow != null) {
            mMapView.getOverlays().remove(lineNow);
            return;
        }

        if(markerPoints.size() <= 0) return;
		if(targetPoint == null) return;

        ArrayList<GeoPoint> lsPoints = new ArrayList<>();

        int lastIndex = markerPoints.size() - 1;
        LatLng latlng = markerPoints.get(lastIndex).latLng;
        GeoPoint p1 = OpenMapFragment.toGeoPoint(targetPoint);
		GeoPoint p2 = OpenMapFragment.toGeoPoint(latlng);
		lsPoints.add(p1);
		lsPoints.add(p2);

        // 画线
        if (!mMapView.getOverlays().contains(lineNow)) {
            mMapView.getOverlays().add(lineNow);
        }
		lineNow.setPoints(lsPoints);
		
	}

    @Override
    public int getLinePoints() {
        return markerPoints.size();
    }

    @Override
	public MyOverlayItem getMarkerPoint(int id) {
		MyOverlayItem result = null;
		
		for (int i=0; i<markerPoints.size(); i++) {
			MyOverlayItem temp = markerPoints.get(i);
			if(temp.id == id) {
				result = temp;
				break;
			}
		}
		
		return result; 
	}
	
	// 面积->平方米
	@Override
	public String getArea(){
		// Area is in square metres, rounded to two decimals.
		return StringTools.nrounds(mArea, 2);
	}
	
	// 面积->亩
	@Override
	public String getAreaMu(){
		// Square metres per mu; an area of 1000 m² gives about 1.5.
		double mu = 666.66666;
		return StringTools.nrounds(mArea/mu, 2);
	}
	
	// 线->米
	@Override
	public String getRoundLenMi(){
		// The two ints are added before the string is joined, so 1200 plus 300 gives "1500" rather
		// than "1200300".
		return MapAreaActivity.mMi + lastLen + "";
	}
	
	// 线->公里
	@Override
	public String getRoundLenKMi(){
		int len = MapAreaActivity.mMi + lastLen;
		// Dividing by 1000.0 keeps the fraction, so 1500 m becomes 1.5.
		return StringTools.nround(len/1000.0, 2) + "";
	}
	
	@Override
	public void release() {
		// Only the point list is emptied; markers and lines stay on the map.
		markerPoints.clear();
	}

	@Override
	public void reset(boolean isnew) {

        mArea = 0;
        lastLen = 0;

		// The green and blue lines are removed from the map but their fields are kept, because
		// drawNowLine re-adds lineNow and drawLastLine replaces lineLast.
		markerPoints.clear();
        markers.removeAllItems();

        if (lineOverlayNow != null) {
            mMapView.getOverlays().remove(lineOverlayNow);
            lineOverlayNow = null;
        }
        if (lineNow != null) {
            mMapView.getOverlays().remove(lineNow);
        }
        if (lineLast != null) {
            mMapView.getOverlays().remove(lineLast);
        }
	}
	
}
