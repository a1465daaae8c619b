/*
 * Handles the popup and overlays for an area polygon tapped on the osmdroid map, on top of
 * BasePolygonPopManager. show reads the popup position from the polygon id and its size from the
 * snippet, delegates to the base show and remembers the polygon. locationCenter draws a single
 * preview polygon from the current overlay items and zooms the map to fit it. removePolygon takes
 * the remembered polygon, its preview and its name label off the fragment's overlay layers. hide
 * forgets the clicked polygon and removes only the preview, and onDestroy drops every reference.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.graphics.Color;
import android.text.TextUtils;

import com.zaldalio.gpstoolbox.map.BasePolygonPopManager;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.utils.GPSUtils;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polygon;

public class PolygonPopManager extends BasePolygonPopManager<OpenMapFragment> {

    private OpenMapFragment mMapFragment;
    private MapView mMapView;
    // 当前地图上点击面所覆盖的面
    private Polygon mCurrentPolygon;
    // 定位居中时绘制的预览面
    private Polygon mPreviewPolygon;

    public PolygonPopManager(OpenMapFragment fragment, MapView mMapView) {
        super(fragment);
        this.mMapFragment = fragment;
        this.mMapView = mMapView;
    }

    public void show(Polygon polygon) {
        // The id must parse as an integer or NumberFormatException escapes, while a bad snippet
        // just leaves the size at 0.
        int position = Integer.parseInt(polygon.getId());
        int pSize = 0;
        try {
            pSize = Integer.parseInt(polygon.getSnippet());
        } catch (Exception e) {
            e.printStackTrace();
        }
        show(position, pSize);

        // Set after the base show, so removePolygon acts only on a polygon shown through this
        // method.
        mCurrentPolygon = polygon;
    }

    @Override
    public void hide() {
        super.hide();

        mCurrentPolygon = null;

        // Removes only the preview; the clicked polygon stays drawn, and only the reference to it
        // is dropped.
        if (mPreviewPolygon != null) {
            try {
                mMapFragment.mAreaOverlaysParent.remove(mPreviewPolygon);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            mPreviewPolygon = null;
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        super.onDestroy();

        mPreviewPolygon = null;
        mCurrentPolygon = null;
        mMapFragment = null;
        mMapView = null;
    }

    @Override
    protected LatLng getCenterPointLatLng() {
        List<LatLng> points = new ArrayList<>();
        for (MyOverlayItem item : getCurrentOverlayList()) {
            if (TextUtils.equals("p", item.pType)) {
                continue;
            }
            points.add(new LatLng(item.lat, item.lon));
        }
        return BMapUtil.convertToBaidu(BMapUtil.getCenterPoint(points));
    }

    /**
     * 清除点击的圈
     */
    @Override
    public void removePolygon() {
        LogUtils.d(TAG, "removePolygon mCurrentPolygon = " + mCurrentPolygon);
        if (null != mCurrentPolygon) {
            if (mPreviewPolygon != null) {
                mMapFragment.mAreaOverlaysParent.remove(mPreviewPolygon);
                mPreviewPolygon = null;
            }
            mMapFragment.mAreaOverlaysParent.remove(mCurrentPolygon);
            // Removes the label whose text equals nameAndMu, the text kept by the base class.
            mMapFragment.mAreaNameParent.removeByTextOverlayText(nameAndMu);
            // Forces a redraw so the removed overlays disappear at once.
            mMapView.invalidate();
            mCurrentPolygon = null;
        }
    }

    @Override
    public void locationCenter() {
        LogUtils.d(TAG, "locationCenter");

        ArrayList<GeoPoint> list = new ArrayList<>();
        for (MyOverlayItem item : getCurrentOverlayList()) {
            // Writes the converted coordinate back into each item before building the GeoPoint.
            item.latLng = getLocalLatLng(item.latLng);
            GeoPoint geoPoint = OpenMapFragment.toGeoPoint(item.latLng);
            list.add(geoPoint);
        }
        // Removing any earlier preview keeps at most one preview polygon on the map.
        if (mPreviewPolygon != null) {
            mMapFragment.mAreaOverlaysParent.remove(mPreviewPolygon);
            mPreviewPolygon = null;
        }
        // Colors are #AARRGGBB: a partly transparent red outline and a mostly opaque blue fill.
        int stroke = Color.parseColor("#CCFF0000");
        int fill = Color.parseColor("#EE3E84F7");
        mPreviewPolygon = new Polygon(mMapView);
        // A null info window means tapping the preview opens no bubble.
        mPreviewPolygon.setInfoWindow(null);
        //设置多边形点
        mPreviewPolygon.setPoints(list);
        //设置多变行边框的颜色
        mPreviewPolygon.getOutlinePaint().setStrokeWidth(3);
        mPreviewPolygon.getOutlinePaint().setColor(stroke);
        //设置多边形填充色
        mPreviewPolygon.getFillPaint().setColor(fill);

        mMapFragment.mAreaOverlaysParent.add(mPreviewPolygon);

        BoundingBox boundingBox = GPSUtils.boundingBoxFromGeoPoints(list);
        if (boundingBox != null) {
            //计算中心店
            GeoPoint geoPoint = boundingBox.getCenterWithDateLine();
            // Centers first, then fits the box with a 25dp border converted to pixels; an
            // IllegalArgumentException from the zoom is caught, so the preview and center remain.
            mMapView.getController().setCenter(geoPoint);
            try {
                mMapView.zoomToBoundingBox(boundingBox, true, DensityUtil.dip2px(mContext, 25));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public LatLng getLocalLatLng(LatLng latLng) {
        // Coordinate conversion is delegated to the fragment so this manager and the fragment use
        // the same system.
        return mMapFragment.getLocalLatLng(latLng);
    }

}
