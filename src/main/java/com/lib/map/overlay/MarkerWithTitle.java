/*
 * Draws the marker's title as bold, anti-aliased text beside its icon, on top of what the base
 * marker draws. Title drawing is off until setDrawTitle(true) is called, and nothing is drawn for
 * an empty title. drawAt rebuilds the icon's screen box from its anchors, rotates that box by the
 * map orientation, and skips the text when the box lies outside the canvas clip. The text is
 * placed from the title anchors relative to the icon's top-left corner. It is drawn under the same
 * rotation as the icon.
 */
package com.lib.map.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import org.osmdroid.util.RectL;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class MarkerWithTitle extends Marker {
    protected Paint paint;
    protected boolean drawTitle = false;
    /**
     * Title anchors are fractions of the icon's width and height, measured from its top-left
     * corner. The defaults 1.0 and 0.5 put the text start at the icon's right edge, at half its
     * height.
     */
    protected float mTitleAnchorU = 1.0F;
    protected float mTitleAnchorV = 0.5F;
    private MapView mapView;

    /**
     * Scratch rectangles are reused on every draw so no allocation happens per frame. mRect1 holds
     * the unrotated icon box and mOrientedMarkerRect1 holds its rotated bounds.
     */
    private final Rect mRect1 = new Rect();
    private final Rect mOrientedMarkerRect1 = new Rect();

    public MarkerWithTitle(MapView mapView) {
        this(mapView, mapView.getContext());
    }

    public MarkerWithTitle(MapView mapView, Context resourceProxy) {
        super(mapView, resourceProxy);
        this.mapView = mapView;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }


    @Override
    public void onDetach(MapView mapView) {
        super.onDetach(mapView);
        this.mapView = null;
    }

    public void setTitleAnchorU(float mTitleAnchorU) {
        this.mTitleAnchorU = mTitleAnchorU;
    }

    public void setTitleAnchorV(float mTitleAnchorV) {
        this.mTitleAnchorV = mTitleAnchorV;
    }

    public boolean isDrawTitle() {
        return drawTitle;
    }

    public void setDrawTitle(boolean drawTitle) {
        this.drawTitle = drawTitle;
    }

    @Override
    protected void drawAt(Canvas pCanvas, int pX, int pY, float pOrientation) {
        super.drawAt(pCanvas, pX, pY, pOrientation);

        if (isDrawTitle() && !TextUtils.isEmpty(getTitle())) {
            int markerWidth = mIcon.getIntrinsicWidth();
            int markerHeight = mIcon.getIntrinsicHeight();
            // Example: a 40x60 icon with anchors 0.5/1.0 drawn at (100,200) gives left=80 and
            // top=140.
            int left = pX - Math.round(mAnchorU * markerWidth);
            int top = pY - Math.round(mAnchorV * markerHeight);

            mRect1.set(left, top, left + markerWidth, top + markerHeight);
            // The box is rotated about the marker's point, so culling still holds when the map is
            // rotated.
            RectL.getBounds(mRect1, pX, pY, pOrientation, mOrientedMarkerRect1);
            if (!Rect.intersects(mOrientedMarkerRect1, pCanvas.getClipBounds())) {
                //nothing to do
                return;
            }

            pCanvas.save();
            if (pOrientation != 0){
                pCanvas.rotate(pOrientation, pX, pY);
            }

            paint.setTextSize(getTextLabelFontSize());
            paint.setColor(getTextLabelForegroundColor());

            Rect bounds = new Rect();
            paint.getTextBounds(getTitle(), 0, getTitle().length(), bounds);
            int titleX = left + Math.round(markerWidth * mTitleAnchorU);
            // The baseline is pushed down by half the text height so the glyphs sit centred on the
            // anchor line. Example: top=140, height 60, V=0.5 and text height 20 give
            // 140+30+10=180.
            int titleY = top + Math.round(markerHeight * mTitleAnchorV) + bounds.height() / 2;

            pCanvas.drawText(getTitle(), titleX, titleY, paint);
            // Undoes the rotation so later overlays draw unrotated.
            pCanvas.restore();
        }
    }
}
