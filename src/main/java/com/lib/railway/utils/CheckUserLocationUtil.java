/*
 * Decides whether a latitude and longitude lie inside one of three fixed rectangles. The
 * rectangles are held by a lazily created, process-wide singleton, and each box is built on first
 * use and reused afterwards.
 */
package com.lib.railway.utils;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

public class CheckUserLocationUtil {
    private static CheckUserLocationUtil instance;
    private static Object lock = new Object();
    BoundingBox boundingBox = null;
    BoundingBox szBBox = null;
    BoundingBox testBBox = null;

    private CheckUserLocationUtil() {

    }

    public static CheckUserLocationUtil getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (lock) {
                if (instance == null) {
                    instance = new CheckUserLocationUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 检查用户当前位置是否在允许使用的位置
     */
    public boolean checkInBoundBox(double lat, double lon) {
        if (boundingBox == null) {
            // osmdroid's BoundingBox takes north, east, south and west in degrees. The checks
            // below short-circuit, so a later box is built only when the earlier ones miss.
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
