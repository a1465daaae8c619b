/*
 * Lazily created singleton that tells whether a latitude/longitude lies inside any of three fixed
 * osmdroid bounding boxes. Each box is built on its first check and then reused. checkInBoundBox
 * tests its own box first and checks the other two only while the point is still outside.
 */
package com.lib.gas.utils;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

public class CheckUserLocationUtil {

    private static CheckUserLocationUtil instance;
    private static Object lock = new Object();
    BoundingBox boundingBox = null, szBBox = null, testBBox = null;

    private CheckUserLocationUtil() {

    }

    public static CheckUserLocationUtil getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new CheckUserLocationUtil();
                }
            }
        }
        return instance;
    }

    public boolean checkInBoundBox(double lat, double lon) {
        if (boundingBox == null) {
            // osmdroid takes the edges in north, east, south, west order, so the latitudes come
            // first and third.
            boundingBox = new BoundingBox(37.633173, 105.520633, 35.416655, 103.547628);
        }

        GeoPoint geoPoint = new GeoPoint(lat, lon);

        return boundingBox.contains(geoPoint) || checkInShenZhen(geoPoint) || checkInTest(geoPoint);
    }

    private boolean checkInShenZhen(GeoPoint geoPoint) {
        if (szBBox == null) {
            szBBox = new BoundingBox(22.629, 114.08, 22.62, 114.07);
        }
        return szBBox.contains(geoPoint);
    }

    private boolean checkInTest(GeoPoint geoPoint) {
        if (testBBox == null) {
            testBBox = new BoundingBox(22.6599, 114.0209, 22.659, 114.0202);
        }
        return testBBox.contains(geoPoint);
    }
}
