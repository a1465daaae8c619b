/*
 * Lets the user chain map points into a measured line on an osmdroid map, with a top panel showing
 * the total length and the point count. addPoint, backPoint and deletePoint keep three parallel
 * lists in step: the GeoPoints drawn by one Polyline, the MyOverlayItems that get saved, and one
 * TextOverlay label per point, together with a running kilometre total. The panel's buttons drive
 * undo, clear-and-close and save. Saving writes a trace header and its points through
 * TraceDBHelper, then opens TraceEditActivity for the new trace. The constructor needs the
 * activity's layout to hold the panel views, and it adds its polyline to the map once.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.app.Activity;
import android.content.Intent;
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
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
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

public class SiteConnection {
	/**
	 * ARGB colour: alpha 0xAA makes the blue line partly transparent.
	 */
	int lineColor = 0xAA0000FF;
	private Polyline lineOverlay;
	private MapView mMapView;

	/**
	 * Running length in kilometres; addPoint adds each new segment and backPoint subtracts the
	 * last one.
	 */
	private double lenTotal;

	/**
	 * Kept the same length as itemList and nameList, so index i in each list refers to the same
	 * point.
	 */
	private List<GeoPoint> linePoint = new ArrayList<GeoPoint>();
	private List<MyOverlayItem> itemList = new ArrayList<MyOverlayItem>();
	private Activity mContext;
	private IMapActivity.MapType mMapType;

	private TextView popSiteLineLen;
	private TextView popSiteCount;

	private List<TextOverlay> nameList = new ArrayList<TextOverlay>();

	private static String logTag = "SiteConnection";

	private View.OnClickListener mCloseListener;

	public SiteConnection(MapView mapView, Activity context, IMapActivity.MapType mapType) {
		this.mMapView = mapView;
		this.mContext = context;
		this.mMapType = mapType;

		// One polyline serves the whole session; later point changes only call setPoints on it.
		lineOverlay = new Polyline(mMapView);
		lineOverlay.getOutlinePaint().setStrokeWidth(DensityUtil.dip2px(mContext, 2.6f));
		lineOverlay.getOutlinePaint().setColor(lineColor);
		lineOverlay.setInfoWindow(null);
		mapView.getOverlays().add(lineOverlay);

		// The stub is inflated the first time only. Once inflated it is gone from the hierarchy
		// and findViewById returns null, so a later instance looks up layout_connection instead.
		ViewStub customStub = (ViewStub) mContext.findViewById(R.id.rlayoutTopConnection);

		if (customStub == null) {
			layout = mContext.findViewById(R.id.layout_connection);
		} else {
			layout = customStub.inflate();
		}

		layout.setVisibility(View.VISIBLE);

		UIUtils.fixStatusBarGuideline(layout.findViewById(R.id.rlayoutTopConnection_guideline), context);

		// These are looked up from the activity, not from the panel layout.
		popSiteLineLen = (TextView) mContext.findViewById(R.id.popSiteLineLen);
		popSiteCount = (TextView) mContext.findViewById(R.id.popSiteCount);

		popSiteLineLen.setText("0 KM");
		popSiteCount.setText("0");

		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_show_in);
		layout.setAnimation(animation);
		animation.startNow();

		ImageButton btnClose = (ImageButton) layout.findViewById(R.id.btnCloseConnection);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener runs before close() clears the points.
				if (mCloseListener != null) {
					mCloseListener.onClick(v);
				}
				close();
			}
		});

		ImageButton btnDelete = (ImageButton) layout.findViewById(R.id.btnConnectionDelete);
		btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCloseListener != null) {
					mCloseListener.onClick(v);
				}
				close();
			}
		});

		ImageButton btnBack = (ImageButton) layout.findViewById(R.id.btnConnectionBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backPoint();
			}
		});

		ImageButton btnConnectionSave = (ImageButton) layout.findViewById(R.id.btnConnectionSave);
		btnConnectionSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A line needs at least two points; with fewer, nothing is written.
				if (linePoint == null || linePoint.size() < 2) {
					ToastUtils.showToastLong(R.string.save_line_fail_short);
					return;
				}

				TraceDBHelper db = new TraceDBHelper(mContext);
				String time = StringTools.sdf_ymdhm.format(new Date());
				String lName = StringUtils.getString(R.string.line_name_connection);
				lName = StringUtils.format(lName, time);
				// A failed insert (-1) writes no points and opens no editor.
				int lid = db.insertMain(lName, MyConstants.SDF.format(new Date()));
				if (lid == -1) {
					return;
				}

				int idx = 0;
				// Coordinates come from each item's lat, lon and alt fields, not from the latLng
				// used for drawing. The first point is tagged line_s, the last line_e, and any in
				// between line.
				for (MyOverlayItem s : itemList) {
					MyOverlayItem mark = new MyOverlayItem();

					mark.lat = s.lat;
					mark.lon = s.lon;
					mark.alt = s.alt;
					mark.time = "";
					if (idx == 0) {
						mark.pType = "line_s";
					} else if (idx == itemList.size() - 1) {
						mark.pType = "line_e";
					} else {
						mark.pType = "line";
					}

					int id = db.insertPoint(lid, mark);
					Log.d(logTag, "id=" + id);
					idx++;
				}
				String now =  StringTools.sdf_full.format(new Date());
				// The total is stored in metres with no decimals, so for example 1.25 km becomes
				// 1250.
				db.updateMain(lid, now, now, null, ""+StringTools.nround(lenTotal * 1000, 0), 0, "");

				Intent intone = new Intent();
				intone.putExtra("id", lid);
				intone.putExtra("showLastFolder", true);
				intone.putExtra("showDelete", true);
				intone.setClass(mContext, TraceEditActivity.class);
				// Request code 10011 lets the activity recognise the editor's result.
				mContext.startActivityForResult(intone, 10011);

				ToastUtils.showToast(R.string.save_success);

			}
		});
	}

	public void setCloseListener(View.OnClickListener listener) {
		this.mCloseListener = listener;
	}

	/**
	 * Returns {lat, lon}. For map types in transformList the point is converted back through
	 * GpsCorrect.detransform; otherwise its coordinates are copied as they are.
	 */
	private double[] getLocalLatLng(GeoPoint gp) {
		double[] corr = new double[2];
		if (ArrayUtils.contains(IMapActivity.transformList, mMapType)) {
			GpsCorrect.detransform(gp.getLatitude(), gp.getLongitude(), corr);
		} else {
			corr[0] = gp.getLatitude();
			corr[1] = gp.getLongitude();
		}
		return corr;
	}

	/**
	 * Hiding also discards all points, labels and the total, so a later show() starts from an
	 * empty line.
	 */
	public void close() {
		layout.setVisibility(View.INVISIBLE);
		deletePoint();
	}

	public void show() {
		layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns false when no panel view is held.
	 */
	public boolean isShow() {
		if (layout == null) {
			return false;
		}
		return layout.getVisibility() == View.VISIBLE;
	}

	private void sumCount() {
		popSiteCount.setText("" + linePoint.size());
	}

	View layout;

	public double getTotalLen() {
		// Rounded to two decimals for display, while lenTotal keeps the full value.
		return StringTools.nround(lenTotal, 2);
	}

	/**
	 * Adds the item as the new end of the line and returns the length, in kilometres, of the
	 * segment it closes, which is 0 for the first point. Example: a point 1500 m from the previous
	 * one gives len 1.5; if the total was 0.5 it becomes 2.0 and the new point's label reads "2.0
	 * KM".
	 */
	public double addPoint(MyOverlayItem item) {
		itemList.add(item);

		LatLng ll = item.latLng;
		double len = 0;
		GeoPoint gp = new GeoPoint(ll.latitude, ll.longitude);
		linePoint.add(gp);
		// The polyline is only updated from two points on, since a single point forms no segment.
		if (linePoint.size() > 1) {
			LatLng llStart = OpenMapFragment.toLatLng(linePoint.get(linePoint.size() - 1));
			LatLng llEnd = OpenMapFragment.toLatLng(linePoint.get(linePoint.size() - 2));
			len = DistanceUtil.getDistance(llStart, llEnd) / 1000;
			lineOverlay.setPoints(linePoint);
		}
		lenTotal += len;
		String lenStr = getTotalLen() + " KM";
		popSiteLineLen.setText(lenStr);

		TextOverlay to = addTextOverlay(lenStr, gp);
		nameList.add(to);

		sumCount();
		mMapView.invalidate();
		return len;
	}

	/**
	 * Undoes the last addPoint and returns the removed length in kilometres. With no points it
	 * shows a hint and returns 0.
	 */
	public double backPoint() {
		if (linePoint.size() == 0) {
			ToastUtils.showToast(R.string.connection_line_hint);
			return 0;
		}

		double len = 0;
		// The last segment is measured on the polyline's points before removal. With only one
		// point len stays 0, so removing it leaves the total unchanged.
		if (lineOverlay.getActualPoints().size() > 1) {
			LatLng llStart = OpenMapFragment.toLatLng(lineOverlay.getActualPoints().get(lineOverlay.getActualPoints()
					.size() - 1));
			LatLng llEnd = OpenMapFragment.toLatLng(lineOverlay.getActualPoints()
					.get(lineOverlay.getActualPoints().size() - 2));
			len = DistanceUtil.getDistance(llStart, llEnd) / 1000;
		}

		if (linePoint.size() > 0) {
			linePoint.remove(linePoint.size() - 1);
			itemList.remove(itemList.size() - 1);
			lineOverlay.setPoints(linePoint);
		}

		if (nameList.size() > 0) {
			TextOverlay to = this.nameList.get(nameList.size() - 1);
			nameList.remove(nameList.size() - 1);
			mMapView.getOverlays().remove(to);
		}
		lenTotal -= len;

		popSiteLineLen.setText(getTotalLen() + " KM");
		mMapView.invalidate();

		sumCount();

		return len;
	}

	/**
	 * Clears every list, label and the total, and always returns 0.
	 */
	public double deletePoint() {
		linePoint.clear();
		lineOverlay.setPoints(linePoint);
		itemList.clear();
		for(TextOverlay to:this.nameList)
		{
			mMapView.getOverlays().remove(to);
		}
		this.nameList.clear();
		mMapView.invalidate();
		lenTotal = 0;
		popSiteLineLen.setText("0 KM");
		sumCount();

		return 0;
	}

	private TextOverlay addTextOverlay(String text, GeoPoint gp) {
		TextOverlay nameOverlay = new TextOverlay(mContext, text, gp);
		mMapView.getOverlays().add(nameOverlay);
		return nameOverlay;

	}
}
