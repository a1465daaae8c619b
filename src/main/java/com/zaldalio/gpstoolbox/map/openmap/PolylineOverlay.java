/*
 * Draws a line overlay that adds a green dot at its first point and a red dot at its last point,
 * on top of the line drawn by the parent Polyline. The dots appear only above zoom level 15. first
 * and last are kept in step by setPoints and addPoint, and setDrawEnd can turn off the end dot.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;

import com.zaldalio.gpstoolbox.newest.overlay.polyline.Polyline;

import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.RectL;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

public class PolylineOverlay extends Polyline {

	/**
	 * When false, only the start dot is drawn.
	 */
	private boolean drawEnd = true;
	GeoPoint first;
	GeoPoint last;
	protected Point mPositionPixels = new Point();
	private final Rect mRect = new Rect();
	private final Rect mOrientedMarkerRect = new Rect();
	private Paint mPaintDot;
	private Paint mPaintWiteCenter;
	/**
	 * Only stored and read back here, and drawing does not use it.
	 */
	private boolean isEditMode;
	private boolean mReject = false;

	public PolylineOverlay(MapView mMapView) {
		super(mMapView);
		setInfoWindow(null);
		mPaintDot = new Paint();
		mPaintDot.setStyle(Paint.Style.FILL);
		mPaintDot.setAntiAlias(true);
		if (mPaintWiteCenter == null) {
			mPaintWiteCenter = new Paint();
			mPaintWiteCenter.setColor(Color.WHITE);
			mPaintWiteCenter.setAntiAlias(true);
		}
	}


	public void clearPath() {
	}


	@Override
	public void draw(Canvas pCanvas, Projection pProjection) {
		super.draw(pCanvas, pProjection);
		final double zoomLevel = pProjection.getZoomLevel();
		// start and end dots only when zoomed in far enough
		if (zoomLevel > 15) {
			if (first != null) {
				pProjection.toPixels(first, mPositionPixels);
				drawAt(pCanvas, mPositionPixels.x, mPositionPixels.y, 0, false);
			}
			if (last != null && drawEnd) {
				pProjection.toPixels(last, mPositionPixels);
				drawAt(pCanvas, mPositionPixels.x, mPositionPixels.y, 0, true);
			}
		}
	}

	public void setDrawEnd(boolean drawEnd) {
		this.drawEnd = drawEnd;
	}

	/**
	 * The dot radius is 0.8 times the larger of the stroke width and 5 density units. For example,
	 * an 8 px stroke at density 2 gives max(8, 10) × 0.8 = 8 px, inside a 16 px square centred on
	 * the point. The white centre has half that radius.
	 */
	protected void drawAt(final Canvas pCanvas, final int pX, final int pY, final float pOrientation,
						  boolean isEnd) {
		final float scaledDensity=  Math.max(getOutlinePaint().getStrokeWidth(),mDensity*5) * 0.8f;
		final int size = (int) (2 * scaledDensity);
		final float anchorU = 0.5f;
		final float anchorV = 0.5f;
		final float eleAtArrowU = 0 + (anchorU - 0) * ((float) size / 1);
		final float eleAtArrowV = 0 + (anchorV - 0) * ((float) size / 1);
		final int left = pX - Math.round(eleAtArrowU);
		final int top = pY - Math.round(eleAtArrowV);

		mRect.set(left, top, left + size, top + size);
		RectL.getBounds(mRect, pX, pY, pOrientation, mOrientedMarkerRect);
		// The four-float quickReject overload exists from Android R on, and earlier releases use
		// the overload that also takes an EdgeType. A dot whose bounds lie wholly outside the clip
		// is skipped.
		if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.R) {
			mReject = pCanvas.quickReject(mOrientedMarkerRect.left, mOrientedMarkerRect.top, mOrientedMarkerRect.right, mOrientedMarkerRect.bottom);
		}else{
			mReject = pCanvas.quickReject(mOrientedMarkerRect.left, mOrientedMarkerRect.top, mOrientedMarkerRect.right, mOrientedMarkerRect.bottom, null);
		}
		if (mReject) return;

		// The canvas is rotated only for a nonzero orientation and restored afterwards, and draw
		// always passes 0.
		if (pOrientation != 0) {
			pCanvas.save();
			pCanvas.rotate(pOrientation, pX, pY);
		}
		if (isEnd) {
			mPaintDot.setColor(Color.RED);
		} else {
			mPaintDot.setColor(Color.GREEN);
		}
		pCanvas.drawCircle(pX, pY, scaledDensity, mPaintDot);
		pCanvas.drawCircle(pX, pY, scaledDensity / 2, mPaintWiteCenter);
		if (pOrientation != 0)
			pCanvas.restore();
	}

	@Override
	public void setPoints(List<GeoPoint> pts) {
		super.setPoints(pts);
		// An empty list throws on get(0), which is caught. first and last are then cleared.
		try {
			first = pts.get(0);
			last = pts.get(pts.size() - 1);
		} catch (Exception e) {
			first = null;
			last = null;
		}
	}

	@Override
	public void addPoint(final GeoPoint geoPoint) {
		super.addPoint(geoPoint);
		if (first == null) {
			first = geoPoint;
		} else {
			last = geoPoint;
		}
	}

	public int getNumberOfPoints() {
		return getPoints().size();
	}

	public boolean isEditMode() {
		return isEditMode;
	}

	public void setEditMode(boolean editMode) {
		isEditMode = editMode;
	}
}
