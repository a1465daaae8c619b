/*
 * Finds the geographic midpoint of several points. Each point becomes a unit vector on a sphere,
 * the vectors are averaged, and the mean is converted back to latitude and longitude.
 */
package com.lib.railway.utils;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public class LocationUtils {

    public static GeoPoint getCenterPoint(List<GeoPoint> gpsList) {
        int total = gpsList.size();
        double X = 0, Y = 0, Z = 0;
        for (int i = 0; i < gpsList.size(); i++) {
            double lat, lon, x, y, z;
            GeoPoint gpsBean = gpsList.get(i);
            //获取纬度和经度信息
            lon = gpsBean.getLongitude() * Math.PI / 180;
            lat = gpsBean.getLatitude() * Math.PI / 180;
            //把经纬度转化为三维空间上的数据
            x = Math.cos(lat) * Math.cos(lon);
            y = Math.cos(lat) * Math.sin(lon);
            z = Math.sin(lat);
            X += x;
            Y += y;
            Z += z;
        }
        X = X / total;
        Y = Y / total;
        Z = Z / total;
        //求取最终三维空间上所有点的中心点
        double Lon = Math.atan2(Y, X);
        double Lat = Math.atan2(Z, Math.sqrt(X * X + Y * Y));
        return new GeoPoint(Lat * 180 / Math.PI, Lon * 180 / Math.PI);
    }
}
