/*
 * Draws an osmdroid map marker that can swap its icon for a small colored dot when zoomed out and
 * can paint a text title beside the icon. draw converts the geographic position to screen pixels.
 * Below iconVisibleZoom it paints only the dot; otherwise drawAt paints the icon and then, if
 * allowed, the title. The title needs drawTitle set, a non-empty title, zoom at or above
 * titleVisibleZoom, approval from an optional proxy, and an icon box that reaches the canvas clip.
 * The static lookAtPointId is shared by every instance, so setting it picks the one marker whose
 * title blinks.
 */
package com.lib.railway.overlays;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import org.osmdroid.util.RectL;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Marker;

public class MarkerTitleLocal extends Marker {
    protected boolean drawTitle = false;
    /**
     * Fraction of the icon width, measured from the icon's left edge, where the title text starts;
     * the default 1.0 places it at the icon's right edge.
     */
    protected float mTitleAnchorU = 1.0f;
    protected float mTitleAnchorV = Marker.ANCHOR_CENTER;
    /**
     * paint fills the title glyphs; outlinePaint draws the same text underneath with a 6-pixel
     * stroke so the label gets a dark halo.
     */
    protected Paint paint;
    protected Paint outlinePaint;

    /**
     * Scratch rectangles reused on every draw: the unrotated icon box and its bounding box after
     * rotation.
     */
    private final Rect mRect1 = new Rect();
    private final Rect mOrientedMarkerRect1 = new Rect();
    /**
     * Zoom thresholds; with the default 0.0 the icon and title show at every zoom level the map
     * reaches.
     */
    protected double iconVisibleZoom = 0.0;
    protected double titleVisibleZoom = 0.0;
    protected Paint invisiblePaint;
    protected float invisibleColorRadius = 1.0f;
    private MapView mapView;
    private MarkerSettingProxy proxy;
    protected long id;

    private int focusTextColor;

    /**
     * Static, so one value is shared by every marker; only the marker whose id equals it gets the
     * blinking focus color.
     */
    private static long lookAtPointId;

    private static long lookAtTime;

    public static void setLookAtPointId(long lookAtPointId) {
        MarkerTitleLocal.lookAtPointId = lookAtPointId;
    }


    public static void setLookAtTime(long lookAtTime) {
        MarkerTitleLocal.lookAtTime = lookAtTime;
    }

    /**
     * Sets up the three paints; the dot color stays red until setInvisibleColor is called.
     */
    public MarkerTitleLocal(MapView mapView, Context resourceProxy) {
        super(mapView, resourceProxy);
        this.mapView = mapView;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);

        this.outlinePaint = new Paint();
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setStrokeWidth(6);
        this.outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        this.invisiblePaint = new Paint();
        this.invisiblePaint.setAntiAlias(true);
        this.invisiblePaint.setStyle(Paint.Style.FILL);
        this.invisiblePaint.setColor(Color.RED);
    }

    public void setFocusTextColor(int color) {
        this.focusTextColor = color;
    }

    public int getFocusTextColor() {
        return this.focusTextColor;
    }

    public void setId(long id) {
        this.id = id;
    }
    public MarkerTitleLocal(MapView mapView) {
        this(mapView, mapView.getContext());
    }




    public void setIconVisibleZoom(double zoomLevel) {
        this.iconVisibleZoom = zoomLevel;
    }

    public void setTitleVisibleZoom(double zoomLevel) {
        this.titleVisibleZoom = zoomLevel;
    }

    /**
     * radius is the dot's radius in canvas pixels, used only while zoom is below iconVisibleZoom.
     */
    public void setInvisibleColor(int color, float radius) {
        this.invisiblePaint.setColor(color);
        this.invisibleColorRadius = radius;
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
    public void draw(final Canvas canvas, final Projection pj) {
        if (!this.isEnabled()) return;
        // draw at the specified location
        pj.toPixels(this.mPosition, this.mPositionPixels);

        // When zoomed out, only the dot is drawn: no icon, no title and no info window.
        if (pj.getZoomLevel() < iconVisibleZoom) {
            drawInvisibleColor(canvas, this.mPositionPixels.x, this.mPositionPixels.y, pj);
            return;
        }
        // A flat marker turns only by its own bearing; otherwise the map rotation is also
        // subtracted, so the icon stays upright on screen.
        float orientation = (this.mFlat) ? -mBearing : -pj.getOrientation()
                - mBearing;
        // Without an icon nothing is drawn, not even an open info window.
        if (this.mIcon == null) return;
        drawAt(canvas, this.mPositionPixels.x, this.mPositionPixels.y,
                orientation, pj);
        if (this.isInfoWindowShown()) {
            this.mInfoWindow.draw();
        }
    }

    protected void drawInvisibleColor(Canvas pCanvas, int pX, int pY, Projection pj) {
        pCanvas.drawCircle(pX, pY, invisibleColorRadius, invisiblePaint);
    }

    protected void drawAt(Canvas pCanvas, int pX, int pY, float pOrientation, Projection pj) {
        super.drawAt(pCanvas, pX, pY, pOrientation);
        if (isDrawTitle()) {

            // The proxy, when set, can veto the title even though drawTitle is true.
            if (proxy != null) {
                if (!proxy.drawTitle()) return;
            }
            if (TextUtils.isEmpty(this.getTitle())) {
                return;
            }
            if (pj.getZoomLevel() >= titleVisibleZoom) {
                final int width = mIcon.getIntrinsicWidth();
                final int height = mIcon.getIntrinsicHeight();
                // Rebuilds the icon box from its anchor: with width 40, mAnchorU 0.5 and pX 100,
                // left is 100 - 20 = 80 and right is 80 + 40 = 120.
                mRect1.set(pX - Math.round((width) * mAnchorU), pY
                                - Math.round((height) * mAnchorV), pX
                                - Math.round((width) * mAnchorU) + width,
                        pY - Math.round((height) * mAnchorV) + height);


                // Rotates the box about the anchor pixel and keeps its axis-aligned bounds, so a
                // rotated icon is still tested against the screen correctly.
                RectL.getBounds(mRect1, pX, pY, pOrientation, mOrientedMarkerRect1);

                // Compute the intersection with the
                // visible part of the canvas
                boolean isMarkerInsideCanvas = Rect.intersects(
                        mOrientedMarkerRect1, pCanvas.getClipBounds());

                if (isMarkerInsideCanvas) {
                    // The save/restore pair keeps the rotation local, so the title turns with the
                    // icon around the same anchor point.
                    pCanvas.save();
                    if (pOrientation != 0)
                        pCanvas.rotate(pOrientation, pX, pY);

                    outlinePaint.setTextSize(getTextLabelFontSize());
                    outlinePaint.setColor(Color.DKGRAY);
                    Rect id_bounds = new Rect();
                    // Measures the title so its height can center the baseline vertically.
                    outlinePaint.getTextBounds(getTitle(), 0, getTitle().length(), id_bounds);

                    // With left 80, width 40 and the default U of 1.0, x is 120; with top 80,
                    // height 40 and V 0.5, y is 100 plus half the text height.
                    int x = mRect1.left
                            + Math.round((width) * mTitleAnchorU);
                    int y = mRect1.top
                            + Math.round((height) * mTitleAnchorV)
                            + id_bounds.height() / 2;
                    // The outline goes down first so the fill text drawn next sits on top of it.
                    pCanvas.drawText(getTitle(), x, y, outlinePaint);
                    paint.setTextSize(getTextLabelFontSize());

                    // the focused marker's title blinks every 500 ms
                    long millis = System.currentTimeMillis() / 500;
                    // The time is counted in 500 ms steps: 1250 ms gives step 2, which is even, so
                    // the normal color is used; 1600 ms gives step 3, which is odd, so the focus
                    // color is used.
                    if (id == lookAtPointId && millis % 2 == 1) {
                        paint.setColor(getFocusTextColor());
                    } else {
                        paint.setColor(getTextLabelForegroundColor());
                    }
                    pCanvas.drawText(getTitle(), x, y, paint);
                    pCanvas.restore();
                }

            }
        }
    }

    public void setProxy(MarkerSettingProxy proxy) {
        this.proxy = proxy;
    }

    public interface MarkerSettingProxy {
        boolean drawTitle();
    }
}
