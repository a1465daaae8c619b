package com.zaldalio.gpstoolbox.map.openmap;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.lib.commui.nova.util.Utils;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;

/**
 * osmdroid map fragment. Point markers live in mItemOverlay as MapOverlayItem wrappers around
 * MyOverlayItem. Lines and areas are kept in folder overlays plus id-keyed maps.
 */
public class OpenMapFragment extends BaseFragment implements IMapActivity, OpenStreetMapConstants {

    public FolderOverlayNoBounds mAreaNameParent;
    FolderOverlayNoBounds mAreaOverlaysParent;
    private MapItemizedIconOverlay<OverlayItem> mItemOverlay;
    private MapItemizedIconOverlay<OverlayItem> mLineMarkerItemOverlay;
    public FolderOverlayNoBounds mLineNameOverlay;
    FolderOverlayNoBounds mLineOverlaysParent;
    private MapItemizedIconOverlay<OverlayItem> mLinePointItemOverlay;
    private OnClickInterface onMapLongClick;
    private MapView mMapView = null;
    /**
     * Keyed by integer id. clearDatas empties these maps together with their overlays.
     */
    private Map<Integer, FolderOverlay> mPolylineFolderMap = new HashMap<>();
    public Map<Integer, PolylineOverlay> mPolylineMap = new HashMap<>();
    private Map<Integer, Polygon> mPolygonMap = new HashMap<>();

    @Override
    public void setOnMapLongClick(OnClickInterface onMapLongClick) {
        this.onMapLongClick = onMapLongClick;
    }

    @Override
    public Object addMarker(MyOverlayItem item) {
       return addMarker(item, true);
    }

    private Object addMarker(MyOverlayItem item, boolean isFix) {

        if (isFix) {
            // Overwrites latLng on the caller's item. When isFix is false the raw lat/lon is used
            // unchanged.
            item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
        } else {
            item.latLng = new LatLng(item.lat, item.lon);
        }

        MapOverlayItem overlayItem = new MapOverlayItem(item.content, item.getLocation(), toGeoPoint(item.latLng), item);
        // An explicit drawable on the item takes precedence over the style-derived icon.
        if (item.markerDra != null) {
            overlayItem.setMarker(item.markerDra);
        } else {
            Drawable overlayDr = getMarkerIcon(item);
            overlayItem.setMarker(overlayDr);
        }
        mItemOverlay.addItem(overlayItem);


        return overlayItem;
    }

    // Records stored in the database are reloaded so the search sees their latest data
    private MyOverlayItem getCurrentItem(MyOverlayItem item) {
        if (item.tempType == 0) {
            if (item.id > 0) {
                return  PointDatabase.getInstance(Utils.getContext()).queryMyOverlayItemById(item.id);
            } else {
                return item;
            }
        }
        return item;
    }

    @Override
    public boolean searchMarker(String address) {
        boolean findResult = false;
        if (TextUtils.isEmpty(address)) {
            return false;
        }

        // Matches are buffered and added after the loop, so new copies are not scanned within the
        // same search.
        List<MyOverlayItem> list = new ArrayList<>();
        for (int i = 0; i < mItemOverlay.size(); i++) {
            MapOverlayItem overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
            MyOverlayItem item = overlayItem.getItem();
            item = getCurrentItem(item);

            // Plain case-sensitive substring match against the item's search string.
            if (item.getSearchStr().contains(address)) {

                MyOverlayItem newItem = new MyOverlayItem();
                newItem.content = item.content;
                newItem.alt = item.alt;
                newItem.lon = item.lon;
                newItem.lat = item.lat;
                newItem.desc = item.desc;
                newItem.desc2 = item.desc2;
                newItem.desc3 = item.desc3;
                newItem.id = item.id;
                newItem.mid = item.mid;
                newItem.speed = item.speed;
                newItem.pType = item.pType;
                newItem.time = item.time;
                newItem.photoPath = item.photoPath;
                // tempType -1 marks search-result copies, so removeMarkers(-1) drops them and
                // leaves the originals. The original type is kept in tp.
                newItem.tempType = -1;
                newItem.tp = item.tempType;
                newItem.markerStyle = 100;
                list.add(newItem);
            }
        }
        if (list.size() > 0) {
            for (MyOverlayItem myOverlayItem : list) {
                addMarker(myOverlayItem, true);
            }
            // addMarker has set latLng by now, and the map centers on the first match only.
            setCenter(list.get(0).latLng);
            findResult = true;
        }
        return findResult;
    }

    @Override
    public void removeMarkers(int pointTempType) {
        LogUtils.d("wgg", "removeMarkers");
        // Matches are collected first and removed afterwards, so removal cannot shift indexes
        // under the scan.
        List<MapOverlayItem> remove = new ArrayList<>();
        for (int i = 0; i < mItemOverlay.size(); i++) {
            MapOverlayItem overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
            MyOverlayItem item = overlayItem.getItem();
            // tempType 1 items are never removed, even when pointTempType is 1.
            if (item.tempType != 1 && pointTempType == item.tempType) {
                remove.add(overlayItem);
                LogUtils.d("wgg", "removeMarkers tempType=" + item.tempType + ", i=" + i + ", mItemOverlay.size=" + mItemOverlay.size());
            }
        }
        for (MapOverlayItem overlayItem : remove) {
            mItemOverlay.removeItem(overlayItem);
        }
        LogUtils.d("wgg", "剩余长度 mItemOverlay.size=" + mItemOverlay.size());
        mMapView.invalidate();
    }


    @Override
    public void removeMarkers(List<Integer> ids) {
        LogUtils.d("wgg", "removeMarkers");
        List<MapOverlayItem> remove = new ArrayList<>();
        for (int i = 0; i < mItemOverlay.size(); i++) {
            MapOverlayItem overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
            MyOverlayItem item = overlayItem.getItem();
            LogUtils.d("wgg", "removeMarkers  id=" + item.id + "  tempType=" + item.tempType);
            if (item.tempType != 1 && ids.contains(item.id)) {
                remove.add(overlayItem);
                LogUtils.d("wgg", "removeMarkers id=" + item.id + ", i=" + i + ", mItemOverlay.size=" + mItemOverlay.size());
            }
        }
        for (MapOverlayItem overlayItem : remove) {
            mItemOverlay.removeItem(overlayItem);
        }
        LogUtils.d("wgg", "剩余长度 mItemOverlay.size=" + mItemOverlay.size());
        mMapView.invalidate();
    }

    @Override
    public void removeMarkers(String[] ids) {
        MapOverlayItem overlayItem;
        // A single empty id means remove everything except tempType 0 items and the item with id
        // -3.
        if (ids.length == 1 && "".equals(ids[0])) {
            for (int i = 0; i < mItemOverlay.size(); i++) {
                overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
                MyOverlayItem item = overlayItem.getItem();
                if (item.tempType == 0 || item.id == -3) {

                } else {
                    // Post-decrement keeps i on the element that shifts into the removed slot, so
                    // none is skipped.
                    mItemOverlay.removeItem(i--);
                }
            }
            return;
        }
        for (String sid : ids) {
            LogUtils.d("OpenMapFragment", "removeMarkers sid=" + sid);
            if (!TextUtils.isEmpty(sid)) {
                for (int i = 0; i < mItemOverlay.size(); i++) {
                    overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
                    MyOverlayItem item = overlayItem.getItem();
                    if (item.tempType == 0) {

                    } else {
                        if (sid.equals("" + item.id)) {
                            LogUtils.d("OpenMapFragment", "removeMarkers id=" + sid + ", i=" + i + ", mItemOverlay.size=" + mItemOverlay.size());
                            overlayItem = (MapOverlayItem) mItemOverlay.getItem(i);
                            mItemOverlay.removeItem(i);
                            LogUtils.d("OpenMapFragment", "removeMarkers id=" + sid + ", i=" + i + ", mItemOverlay.size=" + mItemOverlay.size());
                            // Only the first match per id is removed. Listing an id twice removes
                            // two items with that id.
                            break;
                        }
                    }
                }
            }

        }
    }

    @Override
    public void clearDatas() {
        LogUtils.d("OpenMapFragment", "clearDatas start ");
        // Cancel the pending load first. isInterrupt() then reports true, so the load is not left
        // feeding overlays that are being emptied.
        disposeLastSetDataTask();
        try {
            if (mItemOverlay != null) {
                mItemOverlay.removeAllItems();
            }
            if (mLineMarkerItemOverlay != null) {
                mLineMarkerItemOverlay.removeAllItems();
            }
            if (mLinePointItemOverlay != null) {
                mLinePointItemOverlay.removeAllItems();
            }
            if (mLineOverlaysParent != null) {
                // This folder also holds the direction arrows added by addLineDirectionIcon.
                mLineOverlaysParent.getItems().clear();
            }
            if (mPolylineFolderMap != null) {
                mPolylineFolderMap.clear();
            }
            if (mPolylineMap != null) {
                mPolylineMap.clear();
            }
            if (mLineNameOverlay != null) {
                mLineNameOverlay.getItems().clear();
            }
            if (mAreaOverlaysParent != null) {
                mAreaOverlaysParent.getItems().clear();
            }
            if (mPolygonMap != null) {
                mPolygonMap.clear();
            }
            if (mAreaNameParent != null) {
                mAreaNameParent.getItems().clear();
            }
            mMapView.invalidate();
        } catch (Exception e) {
            Log.e("xxx", "-clearDatas-3->" + e.getMessage());
        }
        LogUtils.d("OpenMapFragment", "clearDatas end ");
    }

    private Disposable setDataDisposable;

    private void disposeLastSetDataTask() {
        LogUtils.d("OpenMapFragment", "disposeLastSetDataTask = " + setDataDisposable);
        if (setDataDisposable != null) {
            setDataDisposable.dispose();
            setDataDisposable = null;
        }
    }

    private boolean flagMapDataLoading;

    private boolean isMapDataLoading() {
        LogUtils.d("OpenMapFragment", "isMapDataLoading " + flagMapDataLoading);
        return flagMapDataLoading;
    }

    private void flagMapDataLoading() {
        flagMapDataLoading = true;
        LogUtils.d("OpenMapFragment", "flagMapDataLoading");
    }

    private void flagMapDataLoadComplete() {
        flagMapDataLoading = false;
        LogUtils.d("OpenMapFragment", "flagMapDataLoadComplete");
    }

    // Places rotated arrow markers along the line to show its direction
    private void addLineDirectionIcon(ArrayList<GeoPoint> points, int color) {
        if (points == null || points.size() < 3) {
            return;
        }
        int size = points.size();

        // Arrow spacing in points. Under 10 points it is half the size (8 points gives 4, one
        // arrow at index 4). Otherwise it is about 5 (50 points gives 50/10 = 5, arrows at 5, 10 …
        // 45). It is never 0, so the modulo below cannot divide by zero.
        int limit = size / (size < 10 ? 2 : size / 5);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_line_dr);
        // Mutate before tinting so the color does not carry over to other users of the same
        // drawable resource.
        drawable.mutate();
        drawable.setTint(color);
        float[] bearing = new float[2];
        for (int i = 1; i < size; i++) {
            // i + 1 < size keeps the end point inside the list, so the last point never gets an
            // arrow.
            if (i % limit == 0 && i + 1 < size) {
                GeoPoint start = points.get(i);
                GeoPoint end = points.get(i + 1);
                // bearing[1] receives the initial bearing in degrees east of north, so the array
                // needs at least two slots.
                Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), bearing);
                Marker m = new Marker(mMapView);
                // No info window, so tapping a direction arrow opens nothing.
                m.setInfoWindow(null);
                m.setIcon(drawable);
                m.setPosition(start);
                // The bearing is subtracted from 360 to turn it the other way round for the marker
                // rotation.
                m.setRotation(360 - bearing[1]);
                m.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                mLineOverlaysParent.add(m);
            }
        }

    }

    private boolean isInterrupt() {
        // No task at all counts as interrupted.
        boolean isInterrupt = setDataDisposable == null ? true : setDataDisposable.isDisposed();
        if (isInterrupt) {
            LogUtils.d("OpenMapFragment", "setDatas Observable isInterrupt " + this);
        }
        return isInterrupt;
    }


    private double minLat = 0, maxLat = 0, minLon = 0, maxLon = 0;

    public void addBoundingBoxPoint(GeoPoint gp) {
        // Ignore points outside the Web Mercator latitude range or valid longitudes
        if (gp.getLatitude() > 85.051128779
                || gp.getLatitude() < -85.051128779
                || gp.getLongitude() > 180
                || gp.getLongitude() < -180) {
            return;
        }

        // Zero min and max latitude count as no point recorded yet, so the first accepted point
        // seeds all four bounds.
        if (minLat == 0 && maxLat == 0) {
            minLat = gp.getLatitude();
            maxLat = minLat;
            minLon = gp.getLongitude();
            maxLon = minLon;
        } else {
            minLat = Math.min(minLat, gp.getLatitude());
            minLon = Math.min(minLon, gp.getLongitude());
            maxLat = Math.max(maxLat, gp.getLatitude());
            maxLon = Math.max(maxLon, gp.getLongitude());
        }
    }

}
