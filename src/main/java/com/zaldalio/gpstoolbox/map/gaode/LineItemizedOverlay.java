/*
 * Draws track polylines on an AMap. setLinePoints cuts a point list into chunks of up to 5000
 * points and adds one polyline per chunk; for a main line it keeps the last chunk as the current
 * line. addLinePoint appends to that current line, or starts one from a doubled point. lineCount
 * counts main-line points. reset and reStart detach the current line, so the next point begins a
 * new polyline.
 */
package com.zaldalio.gpstoolbox.map.gaode;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上画线
 */
public class LineItemizedOverlay {

	private static final String TAG = "LineItemizedOverlay";
	private Activity mContext;
	private int lineId;
	private Polyline lineOverlayNow;

	private int lineCount = 0;
	private AMap aMap;
	public Marker mNowMarker;

	public LineItemizedOverlay(Activity ctx, AMap maporview) {

		mContext = ctx;
		aMap = maporview;
	}

	public int getLineCount() {
		return lineCount;
	}

	public void setLineCount(int lineCount) {
		this.lineCount = lineCount;
	}

	public int getLineId() {
		return lineId;
	}

	public void init(Activity ctx, AMap maporview) {
		mContext = ctx;
		aMap = maporview;
	}

	/**
	 * 画线
	 */
	public void setLinePoints(List<LatLng> listGeo, int mId, boolean isMain,
			int pcolor) {

		lineId = mId;
		// A zero pcolor picks red for main lines and blue for others.
		int defaultColor = isMain ? 0xCCFF0000 : 0xEE3E84F7;
		if (pcolor == 0) {
			pcolor = defaultColor;
		}

		if (listGeo == null || listGeo.size() <= 1) {
			return;
		}

		// 分几次绘制
		int cntInLine = 5000;
		// For example, 12000 points give cntLine 2 and cntLeft 2000, so the chunks are 0–4999,
		// 5000–9999 and 10000–11999. Neighbouring chunks share no point, so the joins between
		// chunks are left undrawn.
		int cntLine = listGeo.size() / cntInLine;
		int cntLeft = listGeo.size() % cntInLine;

		Polyline mPolylineline = null;
		if (cntLeft == 0) {
			for (int i = 0; i < cntLine; i++) {
				int idx = cntInLine * i;
				List<LatLng> listgp = listGeo.subList(idx, idx + cntInLine);
				mPolylineline = setLinePointsSplit(listgp, mId, pcolor,
						isMain);
			}
		} else {
			for (int i = 0; i < cntLine; i++) {
				int idx = cntInLine * i;
				List<LatLng> listgp = listGeo.subList(idx, idx + cntInLine);
				mPolylineline = setLinePointsSplit(listgp, mId, pcolor,
						isMain);
			}
			int idx = cntInLine * cntLine;
			List<LatLng> listgp = listGeo.subList(idx, idx + cntLeft);
			mPolylineline = setLinePointsSplit(listgp, mId, pcolor,
					isMain);
		}

		if (isMain) {
			lineOverlayNow = mPolylineline;
		}
	}

	@SuppressWarnings("unused")
	private Polyline setLinePointsSplit(List<LatLng> listgp, int mId,
			int pcolor, boolean isMain) {
		Polyline polynow = null;
		if (isMain) {
			lineCount += listgp.size();
		}

		// A one-point chunk gets a copy of its point appended so the polyline has two vertices.
		if (listgp.size() == 1) {
			// 只有一个点的出错
			LatLng ll = listgp.get(0);
			listgp.add(new LatLng(ll.latitude, ll.longitude));
		}

		PolylineOptions ops = new PolylineOptions().zIndex(99).width(6)
				.color(pcolor);
		ops.setPoints(listgp);
		polynow = aMap.addPolyline(ops);

		return polynow;
	}

	public synchronized void addLinePoint(LatLng geoP, int mId, int pcolor) {

		lineCount++;
		if (lineOverlayNow == null) {
			List<LatLng> listgp = new ArrayList<LatLng>();
			// The first point is doubled because setLinePoints ignores lists of one point. This
			// call also sets lineOverlayNow for the following points.
			listgp.add(new LatLng(geoP.latitude, geoP.longitude));
			listgp.add(geoP);
			setLinePoints(listgp, mId, true, pcolor);
		} else {
			// Later points are added to the current line's options.
			lineOverlayNow.getOptions().add(geoP);
			lineOverlayNow.setVisible(true);
		}
	}

	public void reset(boolean isnew) {
		if (lineOverlayNow != null) {
			// The current line is recoloured blue. With isnew it is also forgotten and the count
			// is zeroed.
			lineOverlayNow.setColor(0xEE3E84F7);
		}
		if (isnew) {
			lineOverlayNow = null;
			lineCount = 0;
		}
	}

	public void reStart() {

		// The current line is forgotten but lineCount is kept.
		lineOverlayNow = null;
	}

}
