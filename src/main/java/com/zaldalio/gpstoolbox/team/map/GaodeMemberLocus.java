/*
 * Draws each team member's track on an AMap map as polylines, with a tinted dot marker and a name
 * label at the track's first point. addLinePoint parses and corrects the coordinates, chooses one
 * colour per user, and splits long tracks into polylines of at most 5000 points. It then calls
 * addMarker, which first runs getDrawable to build the tinted icon in the shared markDot field and
 * then places the marker and label. Every overlay created is kept in a list so that delete can
 * remove them all from the map.
 */
package com.zaldalio.gpstoolbox.team.map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.team.beans.MemberLocusBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高德地图位置信息
 */
public class GaodeMemberLocus implements IMemberLocus {
    private AMap aMap;
    private Activity mContext;
    /**
     * Maps a userId to its colour, chosen at random the first time that user is seen, so later
     * tracks and markers for the same user reuse it; delete does not clear it.
     */
    private Map<Integer, Integer> lineColors = new HashMap<Integer, Integer>();
    /**
     * The three lists hold every overlay added to the map so delete can remove them.
     */
    private List<Polyline> polylineList = new ArrayList<Polyline>();
    private List<Marker> markDotList = new ArrayList<Marker>();
    private List<Text> nameList = new ArrayList<Text>();

    private BitmapDescriptor markDot, markDotOff;

    public GaodeMemberLocus(MapView mapView, Activity context) {
        aMap = mapView.getMap();
        mContext = context;
    }

    @Override
    public void addLinePoint(List<MemberLocusBody> points, int userId, String name, int status) {
        // Holds the first parsed point as raw lat, lon and alt, before coordinate correction.
        double[] lastPt = null;
        List<LatLng> linePts = new ArrayList<LatLng>();
        if (points == null || points.size() == 0) {
            return;
        }
        for (MemberLocusBody locationInfoVO : points) {
            // A point whose lat, lon or alt is null or not a number is skipped without stopping
            // the loop.
            try {
                double lat = Double
                        .parseDouble(locationInfoVO.getLat());
                double lon = Double
                        .parseDouble(locationInfoVO.getLon());
                double alt = Double
                        .parseDouble(locationInfoVO.getAlt());
                // Drawn positions use the corrected coordinates, while lastPt keeps the
                // uncorrected ones.
                double[] latlng = GpsCorrect.transform(lat,
                        lon);
                linePts.add(new LatLng(latlng[0], latlng[1]));
                if (lastPt == null) {
                    lastPt = new double[]{lat, lon, alt};
                }
            } catch (NumberFormatException | NullPointerException e) {
            }

        }
        // A single valid point draws no line, but it still gets a marker below.
        if (linePts.size() > 1) {
            int color = UIUtils.getRandomColor();
            if (lineColors.containsKey(userId)) {
                color = lineColors.get(userId);
            } else {
                lineColors.put(userId, color);
            }
            // 轨迹按每段5000个点分段绘制
            int step = 5000;
            int size = linePts.size();
            int stepCount = size / step;
            int stepValue = size % step;
            for (int i = 0; i < stepCount; i++) {
                polylineList.add(addLinePointsSplit(
                        linePts.subList(i * step, (i + 1) * step), color, 4));
            }
            if (stepValue > 0) {
                int startIndex = stepCount * step;
                int endIndex = startIndex + stepValue;
                polylineList.add(addLinePointsSplit(
                        linePts.subList(startIndex, endIndex), color, 4));
            }
        }
        if (!linePts.isEmpty()) {
            // The marker sits at the first corrected point, not the last.
            addMarker(linePts.get(0), status, userId, name, lastPt);
        }

    }

    private void addMarker(LatLng latlng, int status, int userId, String name, double[] lastPt) {
        // This must run before the options are built, because it sets markDot, which icon() reads
        // next; if decoding fails, the icon from the previous call is used.
        getDrawable(R.drawable.dot_start, 15, userId);
        MarkerOptions options = new MarkerOptions()
                .position(new com.amap.api.maps.model.LatLng(latlng.latitude, latlng.longitude)).icon(markDot)
                .zIndex(11).infoWindowEnable(false);
        MyOverlayItem item = new MyOverlayItem(latlng, "p");
        item.content = name;
        item.id = userId;
        if (lastPt != null) {
            item.lat = lastPt[0];
            item.lon = lastPt[1];
            item.alt = lastPt[2];
        }
        Marker marker = aMap.addMarker(options);
        marker.setClickable(false);
        // The title carries the userId as a string.
        marker.setTitle(String.valueOf(item.id));
        markDotList.add(marker);

        // The label is drawn at the marker's position with zIndex 999, so it sits above the
        // marker's zIndex 11.
        Text text = addTextOverlay(name,
                new com.amap.api.maps.model.LatLng(latlng.latitude, latlng.longitude));
        nameList.add(text);

    }

    private Polyline addLinePointsSplit(List<LatLng> subList, int color, int width) {
        // A polyline needs two vertices, so a lone point is duplicated; because subList is a view,
        // the copy is also inserted into linePts.
        if (subList.size() == 1) {
            LatLng from = subList.get(0);
            subList.add(new LatLng(from.latitude, from.longitude));
        }
        PolylineOptions polylineOptions = new PolylineOptions().width(width).color(color);
        for (LatLng latLng : subList) {
            polylineOptions.add(new com.amap.api.maps.model.LatLng(latLng.latitude, latLng.longitude));
        }
        return aMap.addPolyline(polylineOptions);
    }

    private Text addTextOverlay(String name, com.amap.api.maps.model.LatLng latlng) {
        // A null or empty name is shown as a fixed placeholder text; the background is yellow with
        // alpha 0x55.
        TextOptions textOptions = new TextOptions().backgroundColor(Color.argb(0x55, 255, 255, 0))
                .fontSize(DensityUtil.dip2px(mContext, 14.0f)).fontColor(Color.WHITE)
                .text(TextUtils.isEmpty(name) ? "未命名" : name).position(latlng).zIndex(999);

        return aMap.addText(textOptions);
    }

    /**
     * Loads the resource, scales it to sizeDp wide while keeping its aspect ratio, tints it in the
     * user's colour and stores the result in markDot. For example, 15dp at density 2.0 gives 30px,
     * so a 60px-wide bitmap is scaled by 0.5. If the bitmap cannot be decoded or tinting throws,
     * markDot keeps its previous value.
     */
    public void getDrawable(int resId, int sizeDp, int userId) {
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
                    Log.e("xxx", "------error----->" + e.getMessage());
                }
            }
            try {
                int bmcolor = UIUtils.getRandomColor();
                // Uses the same lookup as addLinePoint, so the dot matches the user's line; for a
                // single-point track this is where the colour is first chosen.
                if (lineColors.containsKey(userId)) {
                    bmcolor = lineColors.get(userId);
                } else {
                    lineColors.put(userId, bmcolor);
                }
                BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(),
                        bitmap);
                Drawable tinted = MainFrmtActivity.tint(drawable, bmcolor);
                Bitmap newBit = MainFrmtActivity.drawableToBitmap(tinted);
                markDot = BitmapDescriptorFactory.fromBitmap(newBit);
                // Both bitmaps are recycled only after the descriptor has been created from
                // newBit.
                newBit.recycle();
                bitmap.recycle();
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void delete() {
        for (Polyline polyline : polylineList) {
            polyline.remove();
        }
        polylineList.clear();
        for (Text text : nameList) {
            text.remove();
        }
        nameList.clear();
        for (Marker marker : markDotList) {
            marker.remove();
        }
        markDotList.clear();
    }

}
