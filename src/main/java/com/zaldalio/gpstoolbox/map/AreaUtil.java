/*
 * Estimates areas from geographic coordinates. For a box it multiplies two distances measured
 * between corners. For a polygon it uses a shoelace sum, written twice with the same arithmetic:
 * once for the project LatLng type and once for the AMap LatLng type.
 */
package com.zaldalio.gpstoolbox.map;

import java.util.List;

public class AreaUtil {


    /**
     * Builds the third corner from northeast's latitude and southwest's longitude, then multiplies
     * that corner's distance to each given corner. The result is 0 if either argument is null or
     * either distance is 0, for example when both points share one latitude.
     */
    public static double calculateArea(LatLng northeast, LatLng southwest) {
        double area = 0;
        if (null != northeast && null != southwest) {
            LatLng northwest = new LatLng(northeast.latitude, southwest.longitude);
            double width = DistanceUtil.getDistance(northwest, southwest);
            double height = DistanceUtil.getDistance(northeast, northwest);
            if (width != 0 && height != 0) {
                area = width * height;// 单位：平方米
            }
        }
        return area;
    }

    /**
     * Same arithmetic as calculateArea(List) but for AMap points; null or fewer than three
     * vertices gives 0.
     */
    public static double calculateArea2(List<com.amap.api.maps.model.LatLng> polygon){
        if (polygon != null && polygon.size() >= 3){
            double s = 0;
            int size = polygon.size();
            for (int i = 0; i < polygon.size(); i++) {
                com.amap.api.maps.model.LatLng p1 = polygon.get(i);
                com.amap.api.maps.model.LatLng p2 = polygon.get((i + 1) % size);
                double p1_0 = p1.longitude * 111319.49079327358 * Math.cos(p1.latitude * 0.017453292519943295);
                double p1_1 = p1.latitude * 111319.49079327358;
                double p2_0 = p2.longitude * 111319.49079327358 * Math.cos(p2.latitude * 0.017453292519943295);
                double p2_1 = p2.latitude * 111319.49079327358;
                s += p1_0 * p2_1 - p2_0 * p1_1;
            }
            s = Math.abs(s / 2);
            return (float) s;//无符号
        }

        return 0;
    }

    public static double calculateArea(List<LatLng> polygon) {
        if (polygon != null && polygon.size() >= 3){
                double s = 0;
                int size = polygon.size();
                for (int i = 0; i < polygon.size(); i++) {
                    LatLng p1 = polygon.get(i);
                    LatLng p2 = polygon.get((i + 1) % size);
                    // Each vertex becomes planar x,y by multiplying by the fixed factor, with x
                    // also scaled by the cosine of its latitude term. (i + 1) % size pairs the
                    // last vertex with index 0, so the ring closes without repeating the first
                    // point.
                    double p1_0 = p1.longitude * 111319.49079327358 * Math.cos(p1.latitude * 0.017453292519943295);
                    double p1_1 = p1.latitude * 111319.49079327358;
                    double p2_0 = p2.longitude * 111319.49079327358 * Math.cos(p2.latitude * 0.017453292519943295);
                    double p2_1 = p2.latitude * 111319.49079327358;
                    s += p1_0 * p2_1 - p2_0 * p1_1;
                }
                // Halving the sum gives the area, and the abs removes any dependence on clockwise
                // or counter-clockwise order. The float cast rounds the value to float precision
                // before it widens back to double.
                s = Math.abs(s / 2);
                return (float) s;//无符号
        }

        return 0;
    }

}
