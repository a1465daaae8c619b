/*
 * Handles the AMap side of the polygon pop-up, with the shared behaviour in BasePolygonPopManager.
 * It keeps the tapped polygon and a separate preview polygon that it draws itself. show records
 * the tapped polygon before the base show runs. locationCenter redraws the preview from the
 * current overlay items and fits the camera to them. hide and removePolygon take the preview away,
 * and removePolygon also drops the polygon's id from the fragment's list along with its labels.
 */
package com.zaldalio.gpstoolbox.map.gaode;

import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.zaldalio.gpstoolbox.map.BasePolygonPopManager;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.BMapUtil;

import java.util.ArrayList;
import java.util.List;

public class PolygonPopManager extends BasePolygonPopManager<GaodeMapFragment> {

    private AMap aMap;
    private GaodeMapFragment mMapFragment;
    /**
     * Highlight drawn by locationCenter; each call removes the previous one first, so at most one
     * exists.
     */
    private Polygon mPreviewPolygon;
    private Polygon mCurrentPolygon;

    public PolygonPopManager(GaodeMapFragment mMapFragment, AMap aMap) {
        super(mMapFragment);
        this.mMapFragment = mMapFragment;
        this.aMap = aMap;
    }

    public void show(Polygon polygon, int polygonMid, int polygonType) {
        // Stored before the base show so that removePolygon can later remove this exact map
        // object.
        mCurrentPolygon = polygon;

        show(polygonMid, polygonType);
    }

    @Override
    public void hide() {
        super.hide();
        if (null != mPreviewPolygon) {
            mPreviewPolygon.remove();
            mPreviewPolygon = null;
        }
        mCurrentPolygon = null;
    }

    @Override
    public void removePolygon() {
        LogUtils.d(TAG, "removePolygon mCurrentPolygon = " + mCurrentPolygon);
        // Does nothing when no polygon is selected, for example after hide or an earlier
        // removePolygon.
        if (null == mCurrentPolygon) {
            return;
        }

        // Boxing the id makes remove match by value; on a List, an int argument would instead
        // remove by index.
        mMapFragment.polygonList.remove(Integer.valueOf(getCurrentId()));

        mCurrentPolygon.remove();
        if (null != mPreviewPolygon) {
            mPreviewPolygon.remove();
        }

        //执行清理文本操作
        mMapFragment.removeTextById(2, mCurrentType, mCurrentId);
        // Both references are cleared so a repeated call returns early instead of removing again.
        mCurrentPolygon = null;
        mPreviewPolygon = null;
    }

    @Override
    public void locationCenter() {
        LogUtils.d(TAG, "locationCenter");
        List<LatLng> listLatLng = new ArrayList<>();
        List<MyOverlayItem> listItem = getCurrentOverlayList();
        // Item coordinates are converted before drawing, and the converted copies are used only
        // here; the items themselves are not changed.
        for (MyOverlayItem item : listItem) {
            //gps坐标转gcj02坐标
            double[] latLon = GpsCorrect.transform(item.latLng.latitude, item.latLng.longitude);

            LatLng gcj02 = new LatLng(latLon[0], latLon[1]);
            listLatLng.add(gcj02);
        }

        if (mPreviewPolygon != null) {
            mPreviewPolygon.remove();
            mPreviewPolygon = null;
        }

        //画区域
        int lineColor = (0xCCFF0000);

        //填充色
        int fillColor = (0xEE3E84F7);


        PolygonOptions options = new PolygonOptions()
                .strokeWidth(3) // 多边形的边框
                .strokeColor(lineColor) // 边框颜色
                .fillColor(fillColor);// 多边形的填充色
        options.setPoints(listLatLng);
        mPreviewPolygon = aMap.addPolygon(options);

        // Bounds are built only when there are points, and the camera is fitted with 10 pixels of
        // padding.
        if (listLatLng.size() > 0) {
            //regional
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (LatLng item : listLatLng) {
                builder.include(item);
            }

            LatLngBounds bounds = builder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        }
    }

    @Override
    public void onDestroy() {
        // After the base cleanup, the polygon and fragment references are cleared.
        super.onDestroy();
        mPreviewPolygon = null;
        mCurrentPolygon = null;
        mMapFragment = null;
    }

    @Override
    public com.zaldalio.gpstoolbox.map.LatLng getLocalLatLng(com.zaldalio.gpstoolbox.map.LatLng latLng) {
        return mMapFragment.getLocalLatLng(latLng);
    }

    @Override
    protected com.zaldalio.gpstoolbox.map.LatLng getCenterPointLatLng() {
        // Pop-up centre: items typed p are skipped, and the rest are built from their lat and lon
        // fields, passed to BMapUtil.getCenterPoint and then converted with
        // BMapUtil.convertToBaidu.
        List<com.zaldalio.gpstoolbox.map.LatLng> listLatLng = new ArrayList<>();
        //计算中心点
        List<MyOverlayItem> listItem = getCurrentOverlayList();
        for (MyOverlayItem item : listItem) {
            if (TextUtils.equals("p", item.pType)) {
                continue;
            }

            com.zaldalio.gpstoolbox.map.LatLng local = new com.zaldalio.gpstoolbox.map.LatLng(item.lat, item.lon);
            listLatLng.add(local);
        }
        return BMapUtil.convertToBaidu(BMapUtil.getCenterPoint(listLatLng));
    }
}
