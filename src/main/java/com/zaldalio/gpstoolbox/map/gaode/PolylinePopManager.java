/*
 * Handles the AMap side of the line pop-up, built on BasePolylinePopManager. It keeps the tapped
 * polyline so it can be removed, and passes edit-mode switches and coordinate conversion to the
 * map fragment. show records the polyline and then hides the edit-mode view after the base show.
 * locationLineCenter fits the camera to the selected line's points, and onDestroy clears every
 * reference.
 */
package com.zaldalio.gpstoolbox.map.gaode;

import android.util.Log;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.zaldalio.gpstoolbox.map.BasePolylinePopManager;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;

import java.util.Collections;
import java.util.List;

public class PolylinePopManager extends BasePolylinePopManager<GaodeMapFragment> {

    private AMap mMap;
    private GaodeMapFragment mMapFragment;
    private Polyline mCurrentPolyline;

    public PolylinePopManager(GaodeMapFragment mMapFragment, AMap mMap) {
        super(mMapFragment);

        this.mMapFragment = mMapFragment;
        this.mMap = mMap;
    }

    /**
     * 显示弹出框
     *
     * @param polyline      当前线
     * @param polylineMid   当前线id
     * @param polylineType  当前线类型
     */
    public void show(Polyline polyline, int polylineMid, int polylineType) {
        // Stored first so removePolyLine can remove this map object; the edit-mode view is hidden
        // after the base show runs, so it always ends up GONE here.
        mCurrentPolyline = polyline;
        show(polylineMid, polylineType);

        tvEditMode.setVisibility(View.GONE);
    }

    @Override
    public com.zaldalio.gpstoolbox.map.LatLng getLocalLatLng(com.zaldalio.gpstoolbox.map.LatLng latLng) {
        return mMapFragment.getLocalLatLng(latLng);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCurrentPolyline = null;
        mMapFragment = null;
        mMap = null;
    }

    @Override
    public void switchEditMode(long lineMid, boolean isEnableEdit) {
        // 开启/关闭线段编辑模式
        mMapFragment.updateLine(Collections.singletonList(lineMid), isEnableEdit);
    }

    @Override
    public void removePolyLine() {
        // Does nothing when no line is selected, including after an earlier removal.
        if (null == mCurrentPolyline) {
            return;
        }

        mCurrentPolyline.remove();
        mMapFragment.removeTextById(1, mCurrentLineType, mCurrentLineMid);

        mCurrentPolyline = null;
    }

    @Override
    public void locationLineCenter() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<MyOverlayItem> itemList = getCurrentLineOverlayList();

        // Only items typed line_s, line, line_e or p are included in the bounds, and other types
        // are skipped. Each included item has its latLng replaced in place by the fragment's
        // converted value, so the items themselves change.
        for (MyOverlayItem item : itemList) {
            switch (item.pType) {
                case "line_s":
                case "line":
                case "line_e":
                    item.latLng = mMapFragment.getLocalLatLng(item.latLng);
                    builder.include(new LatLng(item.latLng.latitude, item.latLng.longitude));
                    break;
                case "p":
                    item.latLng = mMapFragment.getLocalLatLng(item.latLng);
                    builder.include(new LatLng(item.latLng.latitude, item.latLng.longitude));
                    break;
            }
        }

        LatLngBounds bounds = builder.build();
        // Fits the camera to all included points with 10 pixels of padding.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        Log.d(TAG, "loadLineData setCenter end");
    }
}
