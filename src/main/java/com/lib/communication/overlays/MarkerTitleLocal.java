/*
 * Draws an osmdroid map marker with an optional text label beside its icon, and draws a small
 * filled circle in place of the icon when the map is zoomed out below a threshold. draw projects
 * the position to pixels, chooses between the circle and the icon path, works out the rotation,
 * then drawAt draws the icon and, when every title condition holds, the label. The label is drawn
 * twice at the same spot: first in dark gray with a stroked paint as an outline, then filled in
 * the label color on top. The static lookAtPointId is shared by all instances, so the marker whose
 * id matches it switches its label between the focus color and the normal color in alternate 500
 * ms windows, whenever it is redrawn.
 */
package com.lib.communication.overlays;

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

/**
 * 添加文字说明到Marker
 */
public class MarkerTitleLocal extends Marker {

    /**
     * Shared by every instance; reset sets it to 0, which also matches any marker whose id was
     * never set, since id starts at 0.
     */
    private static long lookAtPointId;
    private static long lookAtTime;
    private int focusTextColor;
    protected long id;

    public static void setLookAtPointId(long lookAtPointId) {
        MarkerTitleLocal.lookAtPointId = lookAtPointId;
    }

    public static void resetLookAtPointId() {
        MarkerTitleLocal.lookAtPointId = 0;
    }

    public static void setLookAtTime(long lookAtTime) {
        MarkerTitleLocal.lookAtTime = lookAtTime;
    }

    protected Paint paint;
    protected Paint outlinePaint;
    protected Paint invisiblePaint;
    protected boolean drawTitle = false;
    /**
     * Title anchor as fractions of the icon size, measured from the icon's top-left corner; the
     * default 1.0/0.5 starts the label at the icon's right edge, centered vertically.
     */
    protected float mTitleAnchorU = 1.0f, mTitleAnchorV = 0.5f;
    /**
     * Zoom thresholds; with the default 0 the icon and title show at every non-negative zoom
     * level.
     */
    protected double iconVisibleZoom = 0;
    protected double titleVisibleZoom = 0;

    /**
     * Radius in pixels of the circle drawn in place of the icon below iconVisibleZoom.
     */
    protected float invisibleColorRadius = 1;

    /**
     * Reused on every draw to avoid allocation: the icon rectangle before and after rotation, for
     * the off-screen test.
     */
    private final Rect mRect1 = new Rect();
    private final Rect mOrientedMarkerRect1 = new Rect();
    private MapView mapView;

    public MarkerTitleLocal(MapView mapView, Context resourceProxy) {
        super(mapView, resourceProxy);
        this.mapView = mapView;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        // With FILL_AND_STROKE and width 6, text drawn with this paint grows by about 3 px on each
        // side, so it shows as a dark halo behind the filled text.
        outlinePaint.setStrokeWidth(6);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        invisiblePaint = new Paint();
        invisiblePaint.setAntiAlias(true);
        invisiblePaint.setStyle(Paint.Style.FILL);
        // Red until setInvisibleColor replaces it.
        invisiblePaint.setColor(Color.RED);
    }

    public void setFocusTextColor(int focusTextColor) {
        this.focusTextColor = focusTextColor;
    }

    public int getFocusTextColor() {
        return focusTextColor;
    }

    public void setId(long pointId) {
        this.id = pointId;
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
     * 图标不可视时显示的颜色
     *
     * @param color  color
     * @param radius radius
     */
    public void setInvisibleColor(int color, float radius) {
        invisiblePaint.setColor(color);
        invisibleColorRadius = radius;
    }

    @Override
    public void onDetach(MapView mapView) {
        super.onDetach(mapView);
        this.mapView = null;
    }

    public void setTitleAnchorU(float titleAnchorU) {
        mTitleAnchorU = titleAnchorU;
    }

    public void setTitleAnchorV(float titleAnchorV) {
        mTitleAnchorV = titleAnchorV;
    }

    public boolean isDrawTitle() {
        return drawTitle;
    }

    public void setDrawTitle(boolean drawTitle) {
        this.drawTitle = drawTitle;
    }

    /**
     * 重写父类draw方法
     */
    @Override
    public void draw(Canvas canvas, Projection pj) {
        if (!this.isEnabled()) {
            return;
        }

        // The position is projected first because both the circle path and the icon path draw at
        // mPositionPixels.
        pj.toPixels(this.mPosition, this.mPositionPixels);

        // Below iconVisibleZoom only the circle is drawn: no icon, no title and no info window.
        if (pj.getZoomLevel() < iconVisibleZoom) {
            drawInvisibleColor(canvas, mPositionPixels.x, mPositionPixels.y, pj);
            return;
        }

        final float rotation;
        // A flat marker only counters its own bearing; otherwise the map orientation is subtracted
        // too, e.g. orientation 30 and bearing 10 give -40 degrees.
        if (this.mFlat) {
            rotation = -mBearing; // counter rotate
        } else {
            rotation = -pj.getOrientation() - mBearing; // counter rotation + marker rotation
        }

        // Without an icon nothing else is drawn, neither the title nor the info window.
        if (this.mIcon == null) {
            return;
        }

        drawAt(canvas, this.mPositionPixels.x, this.mPositionPixels.y, rotation, pj);

        if (this.isInfoWindowShown()) {
            this.mInfoWindow.draw();
        }
    }

    protected void drawInvisibleColor(Canvas canvas, int x, int y, Projection pj) {
        canvas.drawCircle(x, y, invisibleColorRadius, invisiblePaint);
    }

    protected void drawAt(Canvas canvas, int x, int y, float rotation, Projection pj) {
        super.drawAt(canvas, x, y, rotation);

        // The title needs all four: drawTitle on, no proxy or a proxy that agrees, a non-empty
        // title, and zoom at or above titleVisibleZoom.
        if (isDrawTitle()
                && (this.proxy == null || this.proxy.drawTitle())
                && !TextUtils.isEmpty(getTitle())
                && pj.getZoomLevel() >= titleVisibleZoom) {
            // get intrinsic marker dimensions
            final int markerWidth = mIcon.getIntrinsicWidth();
            final int markerHeight = mIcon.getIntrinsicHeight();

            // Icon top-left from the anchors, e.g. x 100, width 40, anchor 0.5 gives left 80.
            final int markerLeft = x - Math.round(markerWidth * mAnchorU);
            final int markerTop = y - Math.round(markerHeight * mAnchorV);

            mRect1.set(
                    markerLeft, markerTop,
                    markerLeft + markerWidth, markerTop + markerHeight);

            // The icon box is rotated around (x, y) and the label is skipped when that box misses
            // the canvas clip; the test uses the icon's box, not the text's.
            RectL.getBounds(mRect1, x, y, rotation, mOrientedMarkerRect1);
            if (!Rect.intersects(mOrientedMarkerRect1, canvas.getClipBounds())) {
                // marker is out of bounds
                return;
            }

            // save/restore keeps the rotation from affecting anything drawn after this marker.
            canvas.save();
            if (rotation != 0) {
                canvas.rotate(rotation, x, y);
            }

            outlinePaint.setTextSize(getTextLabelFontSize());
            outlinePaint.setColor(Color.DKGRAY);

            // The text height is measured with the outline paint so the baseline can be lowered by
            // half of it.
            Rect rect = new Rect();
            outlinePaint.getTextBounds(getTitle(), 0, getTitle().length(), rect);

            // Example: left 80, width 40, anchor U 1.0 gives x 120; top 60, height 40, anchor V
            // 0.5 and text height 20 give baseline 60 + 20 + 10 = 90.
            int title_mX = markerLeft + Math.round(markerWidth * mTitleAnchorU);
            int title_mY = markerTop + Math.round(markerHeight * mTitleAnchorV) + rect.height() / 2;

            canvas.drawText(getTitle(), title_mX, title_mY, outlinePaint);

            paint.setTextSize(getTextLabelFontSize());

            // Counts 500 ms windows since the epoch; in odd windows the matching marker uses the
            // focus color.
            long currentSplit = System.currentTimeMillis() / 500;

            if (id == lookAtPointId && (currentSplit % 2 == 1)) {
                paint.setColor(getFocusTextColor());
            } else {
                paint.setColor(getTextLabelForegroundColor());
            }

            canvas.drawText(getTitle(), title_mX, title_mY, paint);
            canvas.restore();
        }
    }

    /**
     * Optional veto on drawing the title; null leaves the decision to the other title conditions.
     */
    public void setProxy(MarkerSettingProxy proxy) {
        this.proxy = proxy;
    }

    private MarkerSettingProxy proxy;

    /**
     * Lets outside code hide this marker's title without changing its drawTitle flag.
     */
    public interface MarkerSettingProxy {
        boolean drawTitle();
    }
}
