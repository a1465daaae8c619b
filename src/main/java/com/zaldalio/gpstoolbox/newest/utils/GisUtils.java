package com.zaldalio.gpstoolbox.newest.utils;

import com.zaldalio.gpstoolbox.map.LatLng;

/**
 * Points on a line: where the distance markers of a trace go.
 */
public class GisUtils {
    private static final double EARTH_RADIUS = 6371008.8;
    private static GisUtils instance;

    public static synchronized GisUtils getInstance() {
        if (instance == null) {
            instance = new GisUtils();
        }
        return instance;
    }

    /**
     * The point reached from origin by the fraction percent of the way from "to" back to "from":
     * origin + (from - to) * percent. With origin = to = the current point and from = the
     * previous one, percent 0.5 gives the middle of the last segment.
     */
    public LatLng calculateLinePoint(LatLng origin, LatLng from, LatLng to, float percent) {
        double lat = origin.latitude + (from.latitude - to.latitude) * percent;
        double lon = origin.longitude + (from.longitude - to.longitude) * percent;
        return new LatLng(lat, lon);
    }

    /**
     * The point at distance metres from (lat, lon) on the bearing (degrees from north), as
     * {lat, lon}.
     */
    public static double[] calculatePoint(double lat, double lon, double distance, float bearing) {
        double d = distance / EARTH_RADIUS;
        double b = Math.toRadians(bearing);
        double lat1 = Math.toRadians(lat), lon1 = Math.toRadians(lon);
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(b));
        double lon2 = lon1 + Math.atan2(Math.sin(b) * Math.sin(d) * Math.cos(lat1), Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
        return new double[]{Math.toDegrees(lat2), Math.toDegrees(lon2)};
    }
}
