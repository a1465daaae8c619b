package com.zaldalio.gpstoolbox.map.openmap;

import com.lib.map.utils.GpsUtils;

/**
 * Converts WGS-84 coordinates to the offset (GCJ-02) coordinates of the maps published in China
 * and back. Results are {latitude, longitude}; points outside China stay unchanged.
 */
public class GpsCorrect {

    /**
     * WGS-84 to GCJ-02, written into latlng[0] (latitude) and latlng[1] (longitude).
     */
    public static void transform(double lat, double lon, double[] latlng) {
        double[] r = GpsUtils.wgs84togcj02(lat, lon);
        latlng[0] = r[0];
        latlng[1] = r[1];
    }

    public static double[] transform(double lat, double lon) {
        return GpsUtils.wgs84togcj02(lat, lon);
    }

    /**
     * GCJ-02 back to WGS-84, written into latlng[0] (latitude) and latlng[1] (longitude).
     */
    public static void detransform(double lat, double lon, double[] latlng) {
        double[] r = GpsUtils.gcj02towgs84(lat, lon);
        latlng[0] = r[0];
        latlng[1] = r[1];
    }

    public static double[] detransform(double lat, double lon) {
        return GpsUtils.gcj02towgs84(lat, lon);
    }
}
