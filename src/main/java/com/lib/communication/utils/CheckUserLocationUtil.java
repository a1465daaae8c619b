/*
 * Reports whether a coordinate lies in any of three fixed latitude/longitude rectangles, using one
 * lazily created shared instance. Each rectangle is built on first use and then reused by that
 * instance for every later check.
 */
package com.lib.communication.utils;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

/**
 *校验定位是否在指定范围内
 */
public class CheckUserLocationUtil {

    private static CheckUserLocationUtil instance;
    private static Object lock = new Object();

    private CheckUserLocationUtil() {
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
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

    BoundingBox boundingBox = null;

    /**
     * 判断指定坐标是否在指定范围内
     * 框选范围（105.520633，37.633173；103.547628，35.416655；）
     */
    public boolean checkInBoundBox(double latitude, double longitude) {
        if(boundingBox==null){
            // osmdroid's BoundingBox takes north, east, south, west, so this box covers latitudes
            // 35.416655 to 37.633173 and longitudes 103.547628 to 105.520633.
            boundingBox = new org.osmdroid.util.BoundingBox(37.633173, 105.520633, 35.416655, 103.547628);
        }

        GeoPoint geoPoint = new GeoPoint(latitude, longitude);
        // The later boxes are tested only when the earlier ones miss. Callers pass latitude first,
        // in the same order GeoPoint takes.
        return boundingBox.contains(geoPoint)
                || checkInShenZhen(geoPoint)
                || checkInTest(geoPoint);
    }
    BoundingBox szBBox = null;
    private boolean checkInShenZhen(GeoPoint geoPoint) {

        //lat:22.629 lng:114.08 lat:22.62  lng:114.07
        if(szBBox==null){
            szBBox = new BoundingBox(22.629, 114.08, 22.62, 114.07);
        }
        return szBBox.contains(geoPoint);
    }

    BoundingBox testBBox = null;
    private boolean checkInTest(GeoPoint geoPoint) {

        if(testBBox==null){
            testBBox = new BoundingBox(22.6599, 114.0209, 22.659, 114.0202);
        }
        return testBBox.contains(geoPoint);
    }

}
