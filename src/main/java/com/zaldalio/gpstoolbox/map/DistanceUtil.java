/*
 * Returns the distance in metres between two points from Location.distanceBetween, taking the
 * first result element, or -1 when either point is null.
 */
package com.zaldalio.gpstoolbox.map;

import android.location.Location;

public class DistanceUtil {

    public static double getDistance(LatLng point1, LatLng point2) {
        double distance = -1;
        if (point1 != null && point2 != null) {
            float[] distances = new float[2];
            Location.distanceBetween(point1.latitude, point1.longitude,
                    point2.latitude, point2.longitude, distances);
            distance = distances[0];
        }
        return distance;
    }
}
