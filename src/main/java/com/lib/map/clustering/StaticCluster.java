/*
 * Holds a group of osmdroid markers, a center position and the marker that stands for the group on
 * the map. The center is set on its own and is never recomputed from the members.
 */
package com.lib.map.clustering;

import java.util.ArrayList;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

/**
 * Class representing a cluster of markers
 */
public class StaticCluster {
    protected final ArrayList<Marker> mItems = new ArrayList<>();
    protected GeoPoint mCenter;
    /**
     * Display marker for the whole cluster, separate from the member markers in mItems.
     */
    protected Marker mMarker;

    public StaticCluster(GeoPoint center) {
        mCenter = center;
    }

    public void setPosition(GeoPoint center) {
        this.mCenter = center;
    }

    public GeoPoint getPosition() {
        return mCenter;
    }

    public int getSize() {
        return mItems.size();
    }

    public Marker getItem(int index) {
        return mItems.get(index);
    }

    @SuppressWarnings("UnusedDeclaration")
    public boolean add(Marker t) {
        return mItems.add(t);
    }

    public void setMarker(Marker marker) {
        this.mMarker = marker;
    }

    public Marker getMarker() {
        return mMarker;
    }

    /**
     * Returns the bounding box enclosing all markers of the cluster, or null if it is empty.
     */
    public BoundingBox getBoundingBox() {
        if (mItems.size() == 0)
            return null;
        GeoPoint geoPoint = getItem(0).getPosition();
        BoundingBox bbox = new BoundingBox(geoPoint.getLatitude(), geoPoint.getLongitude(), geoPoint.getLatitude(), geoPoint.getLongitude());
        // Grows the box one point at a time. For example, members at (10,20) and then (12,18)
        // start as the single point 10/20 and end as south 10, west 18, north 12, east 20.
        for (int i = 1; i < getSize(); i++) {
            geoPoint = getItem(i).getPosition();
            double lats = Math.min(bbox.getLatSouth(), geoPoint.getLatitude());
            double lons = Math.min(bbox.getLonWest(), geoPoint.getLongitude());
            double latn = Math.max(bbox.getLatNorth(), geoPoint.getLatitude());
            double lone = Math.max(bbox.getLonEast(), geoPoint.getLongitude());
            // BoundingBox.set takes north, east, south and west, in that order.
            bbox.set(latn, lone, lats, lons);
        }
        return bbox;
    }

}
