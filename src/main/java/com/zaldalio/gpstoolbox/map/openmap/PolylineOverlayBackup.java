/*
 * Draws a polyline on an osmdroid map as one stroked path, with small arrowheads along it that
 * show the direction of the point order, and reports taps near the line through the info window.
 * Points go in through addPoint or setPoints, which keep degree copies in mOriginalPoints and
 * latitude/longitude E6 pairs in mPoints. precomputePoints then overwrites those mPoints entries
 * in place with projected pixel coordinates. draw and isCloseTo both rely on that conversion and
 * turn the projected values into screen pixels for the current view. clearPath resets the lists,
 * the conversion counter and the path together.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.zaldalio.gpstoolbox.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.GeometryMath;
import org.osmdroid.util.PointL;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.OverlayWithIW;

/**
 * A class to handle polylines (drawing on the screen) for the osmdroid map
 * view, similar to the Google API PolylineOptions. Not implemented fully, just
 * implements a reasonable facsimile of the most common methods.
 * <p>
 * Supports placing, setting properties, and listening to click.
 * <p>
 */
public class PolylineOverlayBackup extends OverlayWithIW {
    Context ctx;
    // ===========================================================
    // Fields
    // ===========================================================

    private final Path mPath = new Path();
    // 最终绘制的点的信息s
    private ArrayList<PointL> mPoints;
    /**
     * Degree copies kept apart from mPoints, because mPoints entries stop holding
     * latitude/longitude once precomputePoints has converted them.
     */
    private final ArrayList<GeoPoint> mOriginalPoints = new ArrayList<>();
    /**
     * Count of leading mPoints entries already converted to projected pixels; new points appended
     * later are converted on the next precompute pass.
     */
    private int mPointsPrecomputed;
    // 轨迹颜色
    protected Paint mPaint = new Paint();
    // 箭头颜色
    protected Paint mPaintArrow = new Paint();
    /**
     * Reused scratch points for pixel conversion in draw and isCloseTo, so no Point is allocated
     * per segment.
     */
    private final Point mTempPoint1 = new Point();
    private final Point mTempPoint2 = new Point();
    protected boolean mGeodesic;
    private MapView mMapView;

    // ===========================================================
    // Constructors
    // ===========================================================

    /**
     * Note, InfoWindow may be null.
     */
    public PolylineOverlayBackup(final Context pContext) {
        ctx = pContext;
        mPaint.setColor(Color.BLACK);
        // The track stroke is 4dp in pixels; the arrow stroke below is a quarter of it, using
        // integer division.
        int strokeWidth = DensityUtil.dip2px(pContext, 4.0F);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);

        clearPath();
        mGeodesic = false;
        // 箭头
        mPaintArrow.setAntiAlias(true);
        mPaintArrow.setColor(Color.GREEN);
        mPaintArrow.setStrokeWidth(strokeWidth / 4);
        mPaintArrow.setStyle(Paint.Style.STROKE);
    }

    public PolylineOverlayBackup(MapView mapView) {
        this(mapView.getContext());
        mMapView = mapView;
    }

    public void setMapView(MapView mapView) {
        mMapView = mapView;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    protected void clearPath() {
        // A fresh list replaces mPoints, and the counter goes back to zero, so no entry is treated
        // as already projected.
        if (mPoints != null) {
            mPoints.clear();
        }
        mPoints = new ArrayList<>();
        mOriginalPoints.clear();
        mPointsPrecomputed = 0;
        if (mPath != null) {
            mPath.reset();
        }
    }

    public void addPoint(final IGeoPoint aPoint) {
        // Positions pass through E6 integers, so precision beyond six decimal places of a degree
        // is dropped.
        addPoint(aPoint.getLatitudeE6(), aPoint.getLongitudeE6());
    }

    protected void addPoint(final int aLatitudeE6, final int aLongitudeE6) {
        // x holds latitude E6 and y holds longitude E6 until precomputePoints replaces both with
        // projected pixels.
        mPoints.add(new PointL(aLatitudeE6, aLongitudeE6));
        mOriginalPoints.add(new GeoPoint(aLatitudeE6 / 1E6, aLongitudeE6 / 1E6));
    }

    public List<GeoPoint> getPoints() {
        // Returns a new list, so callers changing it do not change the stored points.
        List<GeoPoint> r = new ArrayList<>(mOriginalPoints);
        return r;
    }

    public int getNumberOfPoints() {
        return mPoints.size();
    }

    public int getColor() {
        return mPaint.getColor();
    }

    public float getWidth() {
        return mPaint.getStrokeWidth();
    }

    public Paint getPaint() {
        return mPaint;
    }

    public boolean isVisible() {
        return isEnabled();
    }

    public boolean isGeodesic() {
        return mGeodesic;
    }

    public void setColor(final int pColor) {
        mPaint.setColor(pColor);
    }

    public void setWidth(final float pWidth) {
        mPaint.setStrokeWidth(pWidth);
    }

    public void setVisible(final boolean pVisible) {
        setEnabled(pVisible);
    }

    /**
     * Appends numberOfPoints positions strictly between from and to on the great circle, without
     * adding either endpoint. d is the haversine angular distance. Each point is a spherical
     * linear interpolation at fraction f = i/(numberOfPoints+1); for example, 3 points give f =
     * 0.25, 0.5 and 0.75. The interpolated unit vector (x, y, z) is converted back to latitude and
     * longitude.
     */
    protected void addGreatCircle(final IGeoPoint from, final IGeoPoint to, final int numberOfPoints) {
        // degrees to radians
        final double lat1 = from.getLatitude() * 0.017453292519943295;
        final double lon1 = from.getLongitude() * 0.017453292519943295;
        final double lat2 = to.getLatitude() * 0.017453292519943295;
        final double lon2 = to.getLongitude() * 0.017453292519943295;

        // angular distance between the two points
        final double d = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((lat1 - lat2) / 2), 2.0)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon1 - lon2) / 2), 2.0)));

        final double tc = Math.atan2(Math.sin(lon1 - lon2) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lon1 - lon2))
                / -0.017453292519943295;
        final short s = (short) ((tc < 0) ? -1 : ((tc == 0) ? 0 : 1));

        for (int i = 1; i <= numberOfPoints; i++) {
            final double f = i * 1.0 / (numberOfPoints + 1);

            final double A = Math.sin((1 - f) * d) / Math.sin(d);
            final double B = Math.sin(f * d) / Math.sin(d);
            final double x = A * Math.cos(lat1) * Math.cos(lon1) + B * Math.cos(lat2) * Math.cos(lon2);
            final double y = A * Math.cos(lat1) * Math.sin(lon1) + B * Math.cos(lat2) * Math.sin(lon2);
            final double z = A * Math.sin(lat1) + B * Math.sin(lat2);

            final double lat = Math.atan2(z, Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0)));
            final double lon = Math.atan2(y, x);

            // radians to degrees, stored as E6
            addPoint((int) (lat * 57.29577951308232 * 1E6), (int) (lon * 57.29577951308232 * 1E6));
        }
    }

    /**
     * Replaces the whole line. In geodesic mode, each point after the first is preceded by
     * great-circle fill-in from the previous point: one point per full 100 km of distance, so 350
     * km adds 3. In that mode the list elements must be GeoPoint instances for the cast.
     */
    public void setPoints(final List<IGeoPoint> pPoints) {
        clearPath();

        final int pointsSize = pPoints.size();
        for (int i = 0; i < pointsSize; i++) {
            final IGeoPoint p = pPoints.get(i);

            if (mGeodesic == false) {
                addPoint(p);
            } else {
                if (i > 0) {
                    // add great circle segment

                    final GeoPoint p0 = (GeoPoint) pPoints.get(i - 1);
                    final int numberOfPoints = (int) p0.distanceToAsDouble(p) / 100000;

                    addGreatCircle(p0, p, numberOfPoints);
                }
                addPoint(p);
            }
        }
    }

    public void setGeodesic(final boolean geodesic) {
        this.mGeodesic = geodesic;
    }

    /**
     * Converts only entries not yet converted, so repeated calls while the map moves cost nothing
     * until points are added. Each PointL is overwritten with its own projected pixel result.
     */
    protected void precomputePoints(final Projection pj) {
        final int size = mPoints.size();
        while (mPointsPrecomputed < size) {
            final PointL pt = mPoints.get(mPointsPrecomputed);
            pj.toProjectedPixels(pt.x, pt.y, pt);
            mPointsPrecomputed++;
        }
    }

    // ===========================================================
    // Methods from SuperClass
    // ===========================================================
    @Override
    public void draw(final Canvas canvas, final MapView mapView, final boolean shadow) {
        if (shadow) {
            return;
        }
        // Fewer than two points: the path is cleared so no stale shape stays, and nothing is
        // drawn.
        final int size = this.mPoints.size();
        if (size < 2) {
            // nothing to paint. A "line" must contain at least 2 points.
            mPath.rewind();
            return;
        }
        final Projection pj = mapView.getProjection();
        // precompute new points to the intermediate projection.
        this.precomputePoints(pj);
        // The visible bounding box corners are converted to projected pixels, so points can be
        // tested against the view without a full pixel conversion.
        final BoundingBox bb = pj.getBoundingBox();
        final PointL ptLeftUp = pj.toProjectedPixels(bb.getLatNorth(), bb.getLonWest(), null);
        final PointL ptRightDown = pj.toProjectedPixels(bb.getLatSouth(), bb.getLonEast(), null);
        // clipping rectangle in the intermediate projection, to avoid
        // performing projection.
        final Rect clipBounds = new Rect((int) ptLeftUp.x, (int) ptLeftUp.y, (int) ptRightDown.x,
                (int) ptRightDown.y);
        if (mapView.getMapOrientation() != 0) {
            /*
             * if we are in an oriented map, then we should enlarge the clip
             * rectangle to "touch" all possible view rect.
             */
            GeometryMath.getBoundingBoxForRotatatedRectangle(clipBounds, mapView.getMapOrientation(), clipBounds);
        }

        // The loop walks from the last point to the first. j is the last point kept, and si is its
        // screen position. When si is null, the next visible point starts a new subpath.
        final Path path = mPath;
        path.rewind();
        PointL j = this.mPoints.get(size - 1);
        Point si = null;
        List<int[]> pointList4DrawArrow = new ArrayList<>();
        for (int i = size - 2; i >= 0; i--) {
            final PointL i2 = this.mPoints.get(i);
            // Clipping only applies to lines of more than 4 points. A point outside the view is
            // skipped and breaks the path; the following visible segment starts from that outside
            // point, so the line still reaches the edge.
            if ((size > 4) && (!clipBounds.contains((int) i2.x, (int) i2.y))) {
                // out of the screen
                j = i2;
                si = null; // be sure to 1) restart a new path and 2) don't
                // lineTo at the next point inside the screen
                continue;
            }
            if (si == null) {
                // move to the previous point inside the screen
                si = pj.toPixelsFromProjected(j, mTempPoint1);
                path.moveTo(si.x, si.y);
            }
            final Point sj = pj.toPixelsFromProjected(i2, mTempPoint2);
            // Moves of one pixel or less, measured as Manhattan distance, are skipped without
            // advancing j, so the next segment is measured from the last drawn point.
            if ((Math.abs(sj.x - si.x) + Math.abs(sj.y - si.y)) > 1) {
                // skip points closer than one pixel to the previous one
                path.lineTo(sj.x, sj.y);
                // 箭头
                int zoom = mapView.getZoomLevel();
                // An arrow is recorded on indexes divisible by (densityDpi - zoom): every 15th
                // point at zoom 15 (30 - 15), every 30th at zoom 10 (40 - 10), every 45th at zoom
                // 5 (50 - 5).
                int densityDpi = 40;
                if (zoom > 13) {
                    densityDpi = 30;
                } else if (zoom < 9) {
                    densityDpi = 50;
                }
                if (0 == (i % (densityDpi - zoom)) && size > 3) {
                    // 两个点间构成的线段
                    int[] injArr = new int[4];
                    injArr[0] = si.x;
                    injArr[1] = si.y;
                    injArr[2] = sj.x;
                    injArr[3] = sj.y;
                    pointList4DrawArrow.add(injArr);
                }
                // si aliases mTempPoint1. Copying sj into it makes it the start of the next
                // segment, while mTempPoint2 is reused for the next point.
                si.x = sj.x;
                si.y = sj.y;
                j = i2;
            }
        }
        canvas.drawPath(path, this.mPaint);
        // 绘制箭头
        for (int[] injArr : pointList4DrawArrow) {
            // Start and end are swapped so the tip sits at si, the higher-index point, and the
            // arrow points along the order of the point list.
            drawAL(injArr[2], injArr[3], injArr[0], injArr[1], canvas);
        }
    }

    /**
     * 判断一个GeoPoint是否非常接近这个多边形，接近这个多边形的所有点的集合就是这个多边形的范围
     */
    public boolean isCloseTo(GeoPoint geoPoint, double maxDistance, MapView mapView) {
        boolean result = false;

        final Projection pj = mapView.getProjection();
        // Precompute points to the intermediate "projection", this will
        // save a lot of calculations if we zoom&scroll the map
        this.precomputePoints(pj); // probably already done in draw(), but might
        // be not!

        Point tapCoordinates = pj.toPixels(geoPoint, null);
        // Only converted points are tested. Right after precomputePoints this count equals the
        // full list size.
        int size = mPointsPrecomputed;

        int i = 0;
        // Tests each consecutive segment in turn and stops at the first one within maxDistance
        // pixels of the tap.
        while (i < size - 1 && result == false) {
            PointL pointA = mPoints.get(i);
            if (i == 0) {
                pj.toPixelsFromProjected(pointA, mTempPoint1);
            } else {
                // The previous segment's end becomes this segment's start, so each point is
                // converted to screen pixels only once.
                mTempPoint1.set(mTempPoint2.x, mTempPoint2.y);
            }
            pj.toPixelsFromProjected(mPoints.get(i + 1), mTempPoint2);

            if (linePointDist(mTempPoint1, mTempPoint2, tapCoordinates, true) <= maxDistance)
                result = true;
            i++;
        }

        return result;
    }

    /**
     * Dot product of AB and BC; a positive value means C lies beyond B along the direction from A
     * to B.
     */
    private double dot(Point A, Point B, Point C) {
        double AB[] = new double[2];
        double BC[] = new double[2];
        AB[0] = B.x - A.x;
        AB[1] = B.y - A.y;
        BC[0] = C.x - B.x;
        BC[1] = C.y - B.y;
        double dot = AB[0] * BC[0] + AB[1] * BC[1];

        return dot;
    }

    /**
     * Cross product of AB and AC. It is twice the signed area of triangle ABC, so dividing by |AB|
     * gives the perpendicular distance from C to line AB.
     */
    private double cross(Point A, Point B, Point C) {
        double AB[] = new double[2];
        double AC[] = new double[2];
        AB[0] = B.x - A.x;
        AB[1] = B.y - A.y;
        AC[0] = C.x - A.x;
        AC[1] = C.y - A.y;
        double cross = AB[0] * AC[1] - AB[1] * AC[0];

        return cross;
    }

    private double distance(Point A, Point B) {
        double d1 = A.x - B.x;
        double d2 = A.y - B.y;

        return Math.sqrt(d1 * d1 + d2 * d2);
    }

    /**
     * For a segment, distance from C to the nearer endpoint when C projects outside AB, otherwise
     * the perpendicular distance. Example: A(0,0), B(10,0), C(5,3) gives cross 30 / 10 = 3.
     * C(15,4) gives dot 50 > 0, so the result is |BC| = 6.4.
     */
    private double linePointDist(Point A, Point B, Point C, boolean isSegment) {
        double lengthAB = distance(A, B);
        if (lengthAB == 0) {
            // degenerate segment: distance to the single point
            return distance(A, C);
        }
        double dist = cross(A, B, C) / lengthAB;
        if (isSegment) {
            double dot1 = dot(A, B, C);
            if (dot1 > 0) {
                return distance(B, C);
            }

            double dot2 = dot(B, A, C);
            if (dot2 > 0) {
                return distance(A, C);
            }
        }

        return Math.abs(dist);
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent event, final MapView mapView) {

        // Without an info window, the tap is not consumed, so other overlays can handle it.
        if (mInfoWindow == null)
            return false;

        // These next lines of codes are for managing the click on a line
        final Projection pj = mapView.getProjection();
        GeoPoint gp = (GeoPoint) pj.fromPixels((int) event.getX(), (int) event.getY());
        // The stroke width in pixels is the tap tolerance, so a wider line is easier to hit.
        final boolean touched = isCloseTo(gp, mPaint.getStrokeWidth(), mapView);

        if (touched) {
            mInfoWindow.open(this, gp, 0, 0);

            return true;
        }

        return false;
    }

    // 画箭头
    public void drawAL(int sx, int sy, int ex, int ey, final Canvas canvas) {
        // The head is a triangle with its tip at (ex,ey), 8 pixels long and 7 wide. Its sides are
        // the reversed direction vector rotated by ±atan(3.5/8), about 23.6 degrees, and scaled to
        // sqrt(3.5² + 8²), about 8.73.
        double H = 8; // 箭头高度
        double L = 3.5; // 底边的一半

        int x3 = 0;
        int y3 = 0;
        int x4 = 0;
        int y4 = 0;
        double awrad = Math.atan(L / H); // 箭头角度
        double arraow_len = Math.sqrt(L * L + H * H); // 箭头的长度
        double[] arrXY_1 = rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);
        // Subtracting from the end point places the two base corners behind the tip.
        double x_3 = ex - arrXY_1[0]; // (x3,y3)是第一端点
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0]; // (x4,y4)是第二端点
        double y_4 = ey - arrXY_2[1];

        Double X3 = new Double(x_3);
        x3 = X3.intValue();
        Double Y3 = new Double(y_3);
        y3 = Y3.intValue();
        Double X4 = new Double(x_4);
        x4 = X4.intValue();
        Double Y4 = new Double(y_4);
        y4 = Y4.intValue();
        // 画线
        canvas.drawLine(sx, sy, (float) ex, (float) ey, mPaintArrow);
        Path triangle = new Path();
        triangle.moveTo(ex, ey);
        triangle.lineTo(x3, y3);
        triangle.lineTo(x4, y4);
        triangle.close();
        canvas.drawPath(triangle, mPaintArrow);
    }

    //
    // 计算
    //
    public double[] rotateVec(int px, int py, double ang, boolean isChLen, double newLen) {

        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变成原矢量的长度、矢量新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }
}
