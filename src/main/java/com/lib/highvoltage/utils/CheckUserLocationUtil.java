/*
 * Tells whether a latitude/longitude falls inside any of three fixed rectangles, held by a lazily
 * created singleton. Each osmdroid BoundingBox is built on first use, with arguments in north,
 * east, south, west order.
 */
package com.lib.highvoltage.utils;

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
            synchronized (lock) {
                if (instance == null) {
                    instance = new CheckUserLocationUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 判断用户是否在允许的区域内
     */
    public boolean checkInBoundBox(double latitude, double longitude) {
        // The first box spans latitude 35.416655 to 37.633173 and longitude 103.547628 to
        // 105.520633. A point such as 36.0, 104.0 lies inside it, and the || chain then skips the
        // other two boxes.
        if (boundingBox == null) {
            boundingBox = new BoundingBox(37.633173, 105.520633, 35.416655,
                    103.547628);
        }
        GeoPoint point = new GeoPoint(latitude, longitude);
        return boundingBox.contains(point) || checkInShenZhen(point) || checkInTest(point);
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
