/*
 * Extends the osmdroid Marker so that below one zoom threshold it draws only a small coloured dot,
 * and above a second threshold it also draws its title next to the icon with a dark outline. draw
 * chooses between the dot and the icon, and drawAt then adds the title. The title appears only
 * when drawTitle is on, an optional MarkerSettingProxy allows it, the title is not empty and the
 * icon's rotated box overlaps the canvas clip. Two static fields shared by all markers pick one id
 * whose title blinks between the focus colour and the normal label colour.
 */
package com.lib.highvoltage.overlays;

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
    /**
     * Off by default, so titles appear only after setDrawTitle(true).
     */
    protected boolean drawTitle = false;

    /**
     * The anchors scale the icon size into a text offset in drawAt: with U = 1 and a 40-pixel-wide
     * icon, the text starts round(40 * 1) / 2 = 20 pixels right of the marker point.
     */
    protected float mTitleAnchorU = 1;
    protected float mTitleAnchorV = 0.5f;

    //试图缩放到多大的时候开始显示站点
    protected double iconVisibleZoom = 0;
    //试图缩放到多大的时候开始显示站点标题
    protected double titleVisibleZoom = 0;
    /**
     * Radius in pixels of the dot drawn instead of the icon below iconVisibleZoom; the dot colour
     * starts as red.
     */
    protected float invisibleColorRadius = 1;
    private MapView mapView;
    private MarkerSettingProxy proxy;
    protected Paint paint;
    protected Paint outlinePaint;
    protected Paint invisiblePaint;
    /**
     * Text bounds of the title, measured once while still empty and then reused to centre the text
     * vertically.
     */
    private Rect bounds = new Rect();

    /**
     * Compared with the static lookAtPointId to decide which marker blinks; defaults to 0.
     */
    protected long id;

    /**
     * Static, so one focused id applies to every marker at once.
     */
    private static long lookAtPointId;
    private static long lookAtTime;

    public static void setLookAtPointId(long lookAtPointId) {
        MarkerTitleLocal.lookAtPointId = lookAtPointId;
    }

    public static void setLookAtTime(long lookAtTime) {
        MarkerTitleLocal.lookAtTime = lookAtTime;
    }

    private int focusTextColor;

    public MarkerTitleLocal(MapView mapView, Context resourceProxy) {
        super(mapView, resourceProxy);
        this.mapView = mapView;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        // Stroke width 6 with FILL_AND_STROKE makes this paint's text thicker than the fill
        // paint's, so drawing it first and the fill text over it leaves a dark rim.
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

    public void setIconVisibleZoom(double zoom) {
        this.iconVisibleZoom = zoom;
    }

    public void setTitleVisibleZoom(double zoom) {
        this.titleVisibleZoom = zoom;
    }

    public void setInvisibleColor(int color, float radius) {
        invisiblePaint.setColor(color);
        invisibleColorRadius = radius;
    }

    /**
     * 地图卸载时释放引用
     */
    @Override
    public void onDetach(MapView mapView) {
        super.onDetach(mapView);
        this.mapView = null;
    }

    public void setTitleAnchorU(float titleAnchorU) {
        this.mTitleAnchorU = titleAnchorU;
    }

    public void setTitleAnchorV(float titleAnchorV) {
        this.mTitleAnchorV = titleAnchorV;
    }

    public boolean isDrawTitle() {
        return drawTitle;
    }

    public void setDrawTitle(boolean drawTitle) {
        this.drawTitle = drawTitle;
    }

    @Override
    public void draw(final Canvas canvas, final Projection pj) {
        if (!isEnabled()) {
            return;
        }

        // The screen position is computed before the zoom test because the dot also needs it.
        pj.toPixels(this.mPosition, this.mPositionPixels);
        // With both thresholds left at 0, the icon and title show at every zoom level from 0 up.
        if (pj.getZoomLevel() < iconVisibleZoom) {
            drawInvisibleColor(canvas, mPositionPixels.x, mPositionPixels.y, pj);
            return;
        }

        // A flat marker keeps its own bearing on screen; otherwise the map rotation is added so
        // the icon keeps its geographic heading.
        final float bearing = mFlat ? (-mBearing) : (-pj.getOrientation() - mBearing);
        // Without an icon nothing is drawn; the title step in drawAt relies on mIcon being set.
        if (mIcon == null) {
            return;
        }

        drawAt(canvas, this.mPositionPixels.x, this.mPositionPixels.y, bearing, pj);

        if (isInfoWindowShown()) {
            mInfoWindow.draw();
        }

    }

    /**
     * Overridable hook; pj is passed so subclasses can size or place the dot using the projection.
     */
    protected void drawInvisibleColor(Canvas pCanvas, int pX, int pY, Projection pj) {
        pCanvas.drawCircle(pX, pY, invisibleColorRadius, invisiblePaint);
    }

    /**
     * Scratch rectangles reused on every frame so that drawing does not allocate a new Rect each
     * time.
     */
    private final Rect mRect1 = new Rect();
    private final Rect mOrientedMarkerRect1 = new Rect();

    protected void drawAt(Canvas pCanvas, int pX, int pY, float pOrientation, Projection pj) {
        // The icon is drawn first so the title lands on top of it.
        super.drawAt(pCanvas, pX, pY, pOrientation);

        if (isDrawTitle()) {

            // A missing proxy counts as permission to draw the title.
            if (proxy == null || proxy.drawTitle()) {
                if (!TextUtils.isEmpty(getTitle())) {
                    // Returning here skips only the title; the icon has already been drawn.
                    if (pj.getZoomLevel() < titleVisibleZoom) {
                        return;
                    }
                    /**
                     * 文字不出现在屏幕时，不绘制
                     */
                    final int width = mIcon.getIntrinsicWidth();
                    final int height = mIcon.getIntrinsicHeight();
                    // Box of the icon anchored at the marker point; RectL.getBounds rotates it
                    // about that point to give the screen area it covers.
                    mRect1.set(pX, pY, pX + width, pY + height);
                    final Rect orientedMarkerBounds = RectL.getBounds(mRect1, pX, pY, pOrientation, mOrientedMarkerRect1);
                    final Rect canvasBounds = pCanvas.getClipBounds();
                    if (!Rect.intersects(orientedMarkerBounds, canvasBounds)) {
                        return;
                    }

                    // save and restore keep the rotation from affecting later drawing on this
                    // canvas.
                    pCanvas.save();
                    if (pOrientation != 0) {
                        pCanvas.rotate(pOrientation, pX, pY);
                    }
                    outlinePaint.setTextSize(getTextLabelFontSize());
                    outlinePaint.setColor(Color.DKGRAY);

                    // Because bounds is filled only once, a later title with a different height
                    // keeps the first measurement.
                    if (bounds.isEmpty())
                        outlinePaint.getTextBounds(getTitle(), 0, getTitle().length(), bounds);

                    // The text sits right of the point by half the anchored icon width, is raised
                    // by the anchored icon height and lowered by half the text height. Example:
                    // 40x40 icon, U = 1, V = 0.5, text height 20 gives x = pX + 20 and y = pY - 20
                    // + 10 = pY - 10.
                    pCanvas.drawText(getTitle(), pX + Math.round(width * mTitleAnchorU) / 2, pY
                            - Math.round(height * mTitleAnchorV) + bounds.height() / 2, outlinePaint);

                    paint.setTextSize(getTextLabelFontSize());//TODO 和上面的合并

                    // 被关注的点每500毫秒切换一次文字颜色，形成闪烁
                    long timer = System.currentTimeMillis();
                    // Counts whole half-second slots since the epoch: at 1,600 ms the slot is 3
                    // (odd), so the focused marker shows the focus colour; at 1,250 ms the slot is
                    // 2 and it shows the normal colour. The colour changes only when the map is
                    // redrawn.
                    long time = timer / 500;
                    if (id == lookAtPointId && time % 2 == 1) {
                        paint.setColor(getFocusTextColor());
                    } else {
                        paint.setColor(getTextLabelForegroundColor());
                    }

                    // Same position as the outline pass, so the fill text sits exactly over the
                    // rim.
                    pCanvas.drawText(getTitle(), pX + Math.round(width * mTitleAnchorU) / 2, pY
                            - Math.round(height * mTitleAnchorV) + bounds.height() / 2, paint);
                    pCanvas.restore();
                }
            }
        }
    }

    /**
     * Lets outside code turn titles off for every marker sharing a proxy without changing each
     * marker's drawTitle flag.
     */
    public interface MarkerSettingProxy {
        boolean drawTitle();
    }

    public void setProxy(MarkerSettingProxy proxy) {
        this.proxy = proxy;
    }
}
