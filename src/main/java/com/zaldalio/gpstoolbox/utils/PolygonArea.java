package com.zaldalio.gpstoolbox.utils;

import java.util.List;

/**
 * Area of a polygon on the earth, given by its corners in degrees.
 */
public class PolygonArea {

    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * The area in square metres of the polygon whose corners are {lon, lat} pairs, in order; the
     * last corner joins the first. Fewer than three corners give 0.
     */
    public double calculateArea(List<double[]> coords) {
        int size = coords.size();
        if (size < 3) {
            return 0;
        }
        double total = 0;
        double[] prev = coords.get(size - 1);
        for (double[] cur : coords) {
            double dLon = Math.toRadians(cur[0] - prev[0]);
            if (dLon > Math.PI) {
                dLon -= 2 * Math.PI;
            } else if (dLon < -Math.PI) {
                dLon += 2 * Math.PI;
            }
            total += dLon * (2 + Math.sin(Math.toRadians(prev[1])) + Math.sin(Math.toRadians(cur[1])));
            prev = cur;
        }
        return Math.abs(total * EARTH_RADIUS * EARTH_RADIUS / 2.0);
    }
}
