/*
 * Declares how a tile source reports whether it uses WGS84 and converts points between WGS84 and
 * its own coordinates.
 */
package org.osmdroid.views;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;

/**
 * interface base一些功能。
 */
public interface IBaseTileSource {


    /**
     * 判断是否是WGS84类的数据源。
     */
    boolean isUseWGS84();

    public GeoPoint fromWGS84(IGeoPoint gp, GeoPoint in);

    public double[] fromWGS84(double lat, double lng);

    public GeoPoint toWGS84(IGeoPoint gp, GeoPoint in);

}
