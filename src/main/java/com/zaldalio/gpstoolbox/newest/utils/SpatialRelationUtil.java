package com.zaldalio.gpstoolbox.newest.utils;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Point-in-polygon test for the AMap map.
 */
public class SpatialRelationUtil {

    /**
     * Ray casting: true when the point lies inside the polygon (its points in order, closed or
     * not). Fewer than three points contain nothing.
     */
    public static boolean isPolygonContainsPoint2(List<LatLng> polygon, LatLng point) {
        if (polygon == null || polygon.size() < 3 || point == null) {
            return false;
        }
        boolean inside = false;
        double x = point.longitude, y = point.latitude;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double xi = polygon.get(i).longitude, yi = polygon.get(i).latitude;
            double xj = polygon.get(j).longitude, yj = polygon.get(j).latitude;
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
