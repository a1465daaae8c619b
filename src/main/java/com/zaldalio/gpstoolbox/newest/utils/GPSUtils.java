package com.zaldalio.gpstoolbox.newest.utils;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

import java.util.List;

/**
 * Geometry helpers for the osmdroid map.
 */
public class GPSUtils {

    /**
     * The smallest box holding all points; null for none.
     */
    public static BoundingBox boundingBoxFromGeoPoints(List<GeoPoint> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        double north = -90, south = 90, east = -180, west = 180;
        for (GeoPoint p : points) {
            north = Math.max(north, p.getLatitude());
            south = Math.min(south, p.getLatitude());
            east = Math.max(east, p.getLongitude());
            west = Math.min(west, p.getLongitude());
        }
        return new BoundingBox(north, east, south, west);
    }

    /**
     * True outside the rough box of China, where no GCJ-02 offset applies.
     */
    public static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}
