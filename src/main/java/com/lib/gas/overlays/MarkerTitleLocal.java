/*
 * Extends the osmdroid Marker so that, depending on map zoom, it draws either a small colored
 * circle or its icon plus an optional title label beside the icon. draw projects the position to
 * pixels and picks the circle when zoom is below iconVisibleZoom; otherwise it calls drawAt.
 * drawAt draws the icon, then, if drawTitle is set and any proxy allows it, draws the title in two
 * passes: a dark gray outline, then a fill. The static lookAtPointId is shared by all instances,
 * and the marker whose id matches it alternates its title color every half second while the map
 * keeps redrawing.
 */
package com.lib.gas.overlays;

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

    /** 是否绘制标题 */
    protected boolean drawTitle = false;
    /** 标题字符的水平位置0~1 */
    protected float mTitleAnchorU = 1;
    /** 标题字符的垂直位置0~1 */
    protected float mTitleAnchorV = 0.5f;
    /** 低于此缩放等级，icon不绘制*/
    protected double iconVisibleZoom = 0;
    /** 低于此缩放等级，title不绘制 */
    protected double titleVisibleZoom = 0;
    protected Paint paint;
    protected Paint outlinePaint;
    /**
     * Radius in pixels of the circle drawn below iconVisibleZoom; setInvisibleColor replaces it
     * together with the circle color.
     */
    protected float invisibleColorRadius = 1;
    protected Paint invisiblePaint;
    /**
     * Compared with the static lookAtPointId in drawAt to decide whether this title blinks; a
     * marker left at the default 0 also matches after resetLookAtPointId.
     */
    protected long id;
    private int focusTextColor;
    private MapView mapView;
    /**
     * Optional per-marker veto on title drawing; when null, the title depends only on drawTitle
     * and titleVisibleZoom.
     */
    private MarkerSettingProxy proxy;
    /**
     * Reused on every draw to avoid allocation: the unrotated icon rectangle, and below it the
     * rotated bounding box used to skip titles of off-screen markers.
     */
    private final Rect mRect1 = new Rect();
    private final Rect mOrientedMarkerRect1 = new Rect();
    /**
     * Static, so every instance shares it and only one marker id is highlighted at a time.
     */
    private static long lookAtPointId = 0;
    private static long lookAtTime = 0;

    public static void setLookAtPointId(long lookAtPointId) {
        MarkerTitleLocal.lookAtPointId = lookAtPointId;
    }

    public static void resetLookAtPointId() {
        lookAtPointId = 0;
    }

    public static void setLookAtTime(long lookAtTime) {
        MarkerTitleLocal.lookAtTime = lookAtTime;
    }

    /**
     * Sets up three paints: a fill for the title text, an outline with a 6-pixel stroke drawn
     * behind the text, and a red fill for the low-zoom circle.
     */
    public MarkerTitleLocal(MapView mapView, Context resourceProxy) {
        super(mapView, resourceProxy);
        this.mapView = mapView;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        outlinePaint = new Paint();     // Outline
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(6);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        invisiblePaint = new Paint();
        invisiblePaint.setAntiAlias(true);
        invisiblePaint.setStyle(Paint.Style.FILL);
        invisiblePaint.setColor(Color.RED);
    }

    public void setFocusTextColor(int focusTextColor) {
        this.focusTextColor = focusTextColor;
    }

    public int getFocusTextColor() {
        return focusTextColor;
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

    public void setInvisibleColor(int invisibleColor, float invisibleColorRadius) {
        invisiblePaint.setColor(invisibleColor);
        this.invisibleColorRadius = invisibleColorRadius;

    }

    @Override
    public void onDetach(MapView mapView) {
        super.onDetach(mapView);
        this.mapView = null;
    }

    /** anchor */
    public void setTitleAnchorU(final float anchorU) {
        mTitleAnchorU = anchorU;
    }
    /** anchor */
    public void setTitleAnchorV(final float anchorV) {
        mTitleAnchorV = anchorV;
    }

    public boolean isDrawTitle() {
        return this.drawTitle;
    }

    public void setDrawTitle(boolean drawTitle) {
        this.drawTitle = drawTitle;
    }

    @Override
    public void draw(Canvas canvas, Projection pj) {
        if (!isEnabled()) {
            return;
        }
        // Both branches use mPositionPixels, so the position is projected before the zoom check.
        pj.toPixels(mPosition, mPositionPixels);
        // below the icon zoom level only a colored dot is drawn
        if (pj.getZoomLevel()<iconVisibleZoom) {
            drawInvisibleColor(canvas, mPositionPixels.x, mPositionPixels.y, pj);
            return;
        }

        // Flat markers rotate only by their own bearing; other markers also counter the map
        // orientation.
        float rotationOnScreen = mFlat ? -mBearing : -pj.getOrientation() - mBearing;
        // Without an icon nothing is drawn: no title, and the info window is skipped.
        if(mIcon == null)
            return;
        drawAt(canvas, mPositionPixels.x, mPositionPixels.y, rotationOnScreen, pj);
        if (isInfoWindowShown ())
            mInfoWindow.draw();
    }

    protected void drawInvisibleColor(Canvas canvas, final int x, final int y, Projection pj) {
        canvas.drawCircle(x, y, invisibleColorRadius, invisiblePaint);
    }

    protected void drawAt(Canvas canvas, final int x, final int y, float rotation, Projection pj) {
        super.drawAt(canvas, x, y, rotation);
        if (!isDrawTitle())
            return;
        if (proxy == null || proxy.drawTitle()) {
            if (!TextUtils.isEmpty(getTitle()) && pj.getZoomLevel()>=titleVisibleZoom) {
                // Icon rectangle in screen pixels, anchored at (x,y). For a 40x60 icon with
                // mAnchorU 0.5 and mAnchorV 1 at (100,200), it spans left 80, top 140, right 120,
                // bottom 200.
                final int width = mIcon.getIntrinsicWidth();
                final int height = mIcon.getIntrinsicHeight();
                final int markerWidth = Math.round(width * mAnchorU);
                final int markerTop = y - Math.round(height * mAnchorV);
                final int markerLeft = x - markerWidth;
                final int markerRight = markerLeft + width;
                final int bottom = markerTop + height;

                mRect1.set(markerLeft, markerTop, markerRight, bottom);

                // If the rotated marker box misses the canvas clip, the title is skipped and no
                // text measuring or drawing happens.
                RectL.getBounds(mRect1, x, y, rotation, mOrientedMarkerRect1);
                if (!Rect.intersects(mOrientedMarkerRect1, canvas.getClipBounds()))
                    return;

                // The rotation is about the marker point and sits inside save/restore, so the
                // label turns with the icon without affecting later drawing on the canvas.
                canvas.save();
                if (rotation != 0) {
                    canvas.rotate(rotation, x, y);
                }
                outlinePaint.setTextSize(getTextLabelFontSize());
                outlinePaint.setColor(Color.DKGRAY);
                Rect bounds = new Rect();
                outlinePaint.getTextBounds(getTitle(), 0, getTitle().length(), bounds);
                // Title anchors place the text start inside the icon box, and the baseline is
                // pushed down by half the text height to center it vertically. With the default U
                // 1 and V 0.5 on the 40x60 icon above, tx is 80+40=120 and ty is 140+30 plus half
                // the text height.
                final int tx = markerLeft + Math.round(width * mTitleAnchorU);
                final int ty = markerTop + Math.round(height * mTitleAnchorV) + bounds.height()/2;
                // The outline pass comes first in dark gray with the wider stroke, so the fill
                // drawn on top at the same spot leaves a border.
                canvas.drawText(getTitle(), tx, ty, outlinePaint);
                paint.setTextSize(getTextLabelFontSize());
                // Integer division by 500 gives a counter that changes every half second. Odd
                // values select the focus color, so the matching marker alternates between two
                // colors for as long as redraws keep happening.
                long time = System.currentTimeMillis() / 500; //每秒闪烁一次
                if (id == lookAtPointId && time % 2 == 1) {
                    paint.setColor(getFocusTextColor());
                } else {
                    paint.setColor(getTextLabelForegroundColor());
                }
                canvas.drawText(getTitle(), tx, ty, paint);
                canvas.restore();
            }
        }
    }

    public void setProxy(MarkerSettingProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Lets outside code suppress title drawing for a marker at draw time.
     */
    public interface MarkerSettingProxy {
        boolean drawTitle();
    }
}
