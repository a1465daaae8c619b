/*
 * Draws each team member's track on an osmdroid map as one polyline, with a tinted dot item at the
 * track's first point. Coordinates are corrected only when the map type is listed in
 * IMapActivity.transformList. addMarker calls getDrawable to set the shared markDotOff field
 * before using it as the item's icon. Polylines are tracked in a list and items live in one
 * itemized overlay, so delete can clear both.
 */
package com.zaldalio.gpstoolbox.team.map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.MapItemizedIconOverlay;
import com.zaldalio.gpstoolbox.map.openmap.MapOverlayItem;
import com.zaldalio.gpstoolbox.map.openmap.TextOverlay;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.beans.MemberLocusBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polyline;

/**
 * OpenStreet地图位置信息
 */
public class OpenMemberLocus implements IMemberLocus {

    private IMapActivity.MapType mMapType;
    private MapView mMapView;
    private Activity mContext;
    /**
     * Maps String.valueOf(userId) to that user's colour, chosen at random the first time the user
     * is seen; delete does not clear it.
     */
    private Map<String, Integer> lineColors = new HashMap<>();
    private List<Polyline> polylineList = new ArrayList<>();
    private BitmapDrawable markDot = null;
    private Drawable markDotOff = null;
    private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
    private List<TextOverlay> nameList = new ArrayList<>();

    /**
     * Wraps a single item overlay in a FolderOverlay added to the map, and all markers go into
     * that one overlay.
     */
    public OpenMemberLocus(MapView mapView, Activity context, IMapActivity.MapType mapType) {
        mMapType = mapType;
        mMapView = mapView;
        mContext = context;

        List<OverlayItem> items = new ArrayList<OverlayItem>();
        mItemOverlay = new MapItemizedIconOverlay<OverlayItem>(context, items, null);
        FolderOverlay mFolderOverlay = new FolderOverlay();
        mFolderOverlay.add(mItemOverlay);
        mMapView.getOverlays().add(mFolderOverlay);
    }


    @Override
    public void addLinePoint(List<MemberLocusBody> points, int userId, String name, int status) {
        // Holds the first parsed point as raw lat, lon and alt, before any correction.
        double[] lastPt = null;
        List<GeoPoint> linePts = new ArrayList<>();
        if (points == null || points.size() == 0) {
            return;
        }
        for (MemberLocusBody locationInfoVO : points) {
            // Points whose values are null or not numbers are skipped.
            try {
                double lat = Double
                        .parseDouble(locationInfoVO.getLat());
                double lon = Double
                        .parseDouble(locationInfoVO.getLon());
                double alt = Double
                        .parseDouble(locationInfoVO.getAlt());
                linePts.add(getLocalLatLng(
                        new GeoPoint(lat, lon, alt)));
                if (lastPt == null) {
                    lastPt = new double[]{lat, lon, alt};
                }
            } catch (NumberFormatException | NullPointerException e) {
            }

        }
        // Only tracks with at least two valid points draw a line, and the whole track is drawn as
        // one polyline in the user's colour, 2.6dp wide.
        if (linePts.size() > 1) {
            LogUtils.d("wgg", "---locus addLinePoint---");
            int color = UIUtils.getRandomColor();
            if (lineColors.containsKey(String.valueOf(userId))) {
                color = lineColors.get(String.valueOf(userId));
            } else {
                lineColors.put(String.valueOf(userId), color);
            }
            LogUtils.d("wgg", "-userid->" + userId + "-color->" + color);
            Polyline polyline = new Polyline(mMapView);
            Paint outlinePaint = polyline.getOutlinePaint();
            outlinePaint.setColor(color);
            outlinePaint.setStrokeWidth(DensityUtil.dip2px(mContext, 2.6f));
            // With no info window, tapping the line shows no popup.
            polyline.setInfoWindow(null);
            // 线放在最底层, 位于地图标识之下
            mMapView.getOverlays().add(0, polyline);
            polyline.setPoints(linePts);
            polylineList.add(polyline);
        }
        if (!linePts.isEmpty()) {
            // The marker goes at the first (possibly corrected) point.
            addMarker(linePts.get(0), status, userId, name, lastPt);
        }

        // Forces a redraw so that the new line and item appear.
        mMapView.invalidate();

    }

    private void addMarker(GeoPoint linePt, int status, int userId, String name, double[] lastPt) {
        MyOverlayItem gp = new MyOverlayItem(new LatLng(linePt.getLatitude(), linePt.getLongitude()), "p");
        gp.content = name;
        gp.id = userId;
        // The item stores the member's status in hide and tempType -1, and lastPt gives it the raw
        // first coordinates.
        gp.tempType = -1;
        gp.hide = status;
        if (lastPt != null) {
            gp.lat = lastPt[0];
            gp.lon = lastPt[1];
            gp.alt = lastPt[2];
        }
        MapOverlayItem mapOverlayItem = new MapOverlayItem(name, null, linePt, gp);
        // Must run before setMarker, because it sets markDotOff; if decoding fails, the previous
        // icon is reused.
        getDrawable(R.drawable.dot_start, 15, userId);
        mapOverlayItem.setMarker(markDotOff);
        mItemOverlay.addItem(mapOverlayItem);
        mItemOverlay.setShowText(true);
    }

    /**
     * Loads the resource and scales it to sizeDp wide while keeping its aspect ratio, falling back
     * to the unscaled bitmap on OutOfMemoryError. It then tints it in the user's colour, looked up
     * or created in lineColors, and stores it in markDotOff. For example, 15dp at density 3.0
     * gives 45px, so a 90px-wide bitmap is scaled by 0.5.
     */
    private void getDrawable(int resId, int sizeDp, int userId) {
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                resId);

        if (bitmap != null) {
            int targetSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, sizeDp, mContext
                            .getResources().getDisplayMetrics());

            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();

            if (bmpWidth != targetSize) {
                try {
                    Matrix matrix = new Matrix();
                    float scale = (float) targetSize
                            / bmpWidth;
                    matrix.postScale(scale, scale);
                    Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth,
                            bmpHeight, matrix, true);
                    bitmap.recycle();
                    bitmap = bmp;
                } catch (OutOfMemoryError e) {
                    Log.e("xxx", "---error--->" + e.getMessage());
                }
            }
            int bmcolor = UIUtils.getRandomColor();
            if (lineColors.containsKey(String.valueOf(userId))) {
                bmcolor = lineColors.get(String.valueOf(userId));
            } else {
                lineColors.put(String.valueOf(userId), bmcolor);
            }
            markDot = new BitmapDrawable(mContext.getResources(),
                    bitmap);
            markDotOff = MainFrmtActivity.tint(markDot, bmcolor);
        }


    }

    private TextOverlay addTextOverlay(String text, GeoPoint pt) {
        TextOverlay textOverlay = new TextOverlay(mContext, text, pt);
        mMapView.getOverlays().add(textOverlay);
        return textOverlay;
    }

    /**
     * Returns the point unchanged unless mMapType is in transformList; in that case it returns a
     * corrected point that has lat and lon only, so the altitude is dropped. A null input gives
     * null.
     */
    private GeoPoint getLocalLatLng(GeoPoint geoPoint) {

        if (geoPoint == null) {
            return null;
        }
        GeoPoint retPoint = geoPoint;
        if (ArrayUtils
                .contains(IMapActivity.transformList, mMapType)) {
            double[] newPoint = new double[2];
            GpsCorrect.transform(geoPoint.getLatitude(), geoPoint.getLongitude(), newPoint);
            retPoint = new GeoPoint(newPoint[0], newPoint[1]);
        }
        return retPoint;
    }

    @Override
    public void delete() {
        mItemOverlay.removeAllItems();
        for (Polyline polyline : polylineList) {
            mMapView.getOverlays().remove(polyline);
        }
        polylineList.clear();
        mMapView.invalidate();
    }
}
