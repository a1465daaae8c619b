/*
 * Drives the popup shown for a tapped polyline on the osmdroid map, on top of the base popup
 * manager. show parses the line id and a type from the polyline and remembers the polyline, so
 * removePolyLine can later take away its name label and overlay. locationLineCenter gathers the
 * current line's item positions and fits the map to them. onDestroy drops the fragment and map
 * references.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.view.View;

import com.zaldalio.gpstoolbox.map.BasePolylinePopManager;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.overlay.polyline.Polyline;
import com.zaldalio.gpstoolbox.newest.utils.GPSUtils;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public class PolylinePopManager extends BasePolylinePopManager<OpenMapFragment> {

	private OpenMapFragment mMapFragment;

	private MapView mMapView;

	private Polyline mCurrentPolyline;

	public PolylinePopManager(OpenMapFragment fragment, MapView mapView) {
		super(fragment);

		this.mMapFragment = fragment;
		this.mMapView = mapView;
	}

	public void show(Polyline polyline) {
		// The id must be numeric or parsing throws. A snippet that fails to parse leaves type at
		// 0, which is the only case that shows the edit-mode control.
		int lineId = Integer.parseInt(polyline.getId());
		int type = 0;
		try {
			type = Integer.parseInt(polyline.getSnippet());
		} catch (Exception e) {
			e.printStackTrace();
		}
		show(lineId, type);

		this.mCurrentPolyline = polyline;

		if (type == 0) {
			tvEditMode.setVisibility(View.VISIBLE);
		} else {
			tvEditMode.setVisibility(View.GONE);
		}

	}

	@Override
	public void switchEditMode(long id, boolean editMode) {
		mMapFragment.updateLine(Collections.singletonList(id), editMode);
	}

	@Override
	public void hide() {
		super.hide();
		this.mCurrentPolyline = null;
	}

	@Override
	public void onDestroy() {
		LogUtils.d(TAG, "onDestroy");
		super.onDestroy();

		this.mCurrentPolyline = null;
		this.mMapFragment = null;
		this.mMapView = null;
	}

	@Override
	public void removePolyLine(){
		LogUtils.d(TAG, "removePolyLine mCurrentPolyline = " + mCurrentPolyline);
		if (mCurrentPolyline != null) {

            // The name label is removed first, then the line is hidden and removed from the parent
            // overlay; invalidate redraws the map without it.
            mMapFragment.mLineNameOverlay.removeByTextOverlayText(getLineName());

			mCurrentPolyline.setVisible(false);
			boolean result = mMapFragment.mLineOverlaysParent.remove(mCurrentPolyline);
            LogUtils.d(TAG, "removePolyLine mCurrentPolyline = " + mCurrentPolyline + " result = " + result);

            mMapView.invalidate();

			mCurrentPolyline = null;
		}
	}

	@Override
	public void locationLineCenter() {
		LogUtils.d(TAG, "locationLineCenter");
		List<MyOverlayItem> lineOverlayList = getCurrentLineOverlayList();
		List<GeoPoint> geoPoints = new ArrayList<>();
		List<GeoPoint> allGeoPoints = new ArrayList<>();

		// find start point,end point,line point
		for (MyOverlayItem overlayItem : lineOverlayList) {
			// Items of the line types have their latLng replaced in place with the
			// local-coordinate value. start, end and p items are converted without changing the
			// item. Other types are ignored.
			if ("line".equals(overlayItem.pType)
					|| "line_s".equals(overlayItem.pType)) {
				overlayItem.latLng = getLocalLatLng(overlayItem.latLng);
				geoPoints.add(OpenMapFragment.toGeoPoint(overlayItem.latLng));
			} else if ("line_e".equals(overlayItem.pType)) {
				overlayItem.latLng = getLocalLatLng(overlayItem.latLng);
				geoPoints.add(OpenMapFragment.toGeoPoint(overlayItem.latLng));
				allGeoPoints.addAll(geoPoints);
			} else if ("start".equals(overlayItem.pType)) {
				geoPoints.add(OpenMapFragment.toGeoPoint(getLocalLatLng(overlayItem.latLng)));
			} else if ("end".equals(overlayItem.pType)) {
				geoPoints.add(OpenMapFragment.toGeoPoint(getLocalLatLng(overlayItem.latLng)));
			} else if ("p".equals(overlayItem.pType)) {
				geoPoints.add(OpenMapFragment.toGeoPoint(getLocalLatLng(overlayItem.latLng)));
			}
		}
		// Every collected point goes into the box at the end, so it covers all items even when no
		// line_e item appeared.
		allGeoPoints.addAll(geoPoints);
		BoundingBox boundsO = GPSUtils.boundingBoxFromGeoPoints(allGeoPoints);
		if (boundsO != null) {
			org.osmdroid.util.GeoPoint geoPoint = boundsO.getCenterWithDateLine();
			mMapView.getController().setCenter(geoPoint);
			try {
				// The zoom uses 25dp of padding. If the box is rejected, the exception is only
				// printed, and the centering done above stays.
				mMapView.zoomToBoundingBox(boundsO, true, DensityUtil.dip2px(mContext, 25.0F));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		allGeoPoints.clear();
	}

	@Override
	public LatLng getLocalLatLng(LatLng ll) {
		return mMapFragment.getLocalLatLng(ll);
	}
}
