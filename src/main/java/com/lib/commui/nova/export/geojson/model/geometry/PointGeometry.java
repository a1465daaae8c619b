/*
 * A GeoJSON Point whose coordinates are kept in longitude, latitude, altitude order, which is the
 * axis order GeoJSON uses.
 */
package com.lib.commui.nova.export.geojson.model.geometry;

import java.util.Arrays;

/**
 * 点
 * point
 * <p>
 * 经纬度
 */
public class PointGeometry extends Geometry {

    private double[] coordinates;

    public PointGeometry(double lng, double lat, double alt) {
        super(TYPE_POINT);
        coordinates = new double[]{
                lng,
                lat,
                alt,
        };
    }

    /**
     * Returns the internal array itself, so writing into it changes this point.
     */
    public double[] getCoordinates() {
        return coordinates;
    }

    //经度
    public double getLng(){
        // A null array gives -1 and a too-short array gives 0; the constructor always fills three
        // entries, so these fallbacks apply only when the array was set some other way.
        if (coordinates == null){
            return -1;
        }
        if (coordinates.length < 1){
            return 0;
        }
        return coordinates[0];
    }

    //纬度
    public double getLat(){
        if (coordinates == null){
            return -1;
        }
        if (coordinates.length < 2){
            return 0;
        }
        return coordinates[1];
    }

    //高度
    public double getAlt(){
        if (coordinates == null){
            return -1;
        }
        if (coordinates.length < 3){
            return 0;
        }
        return coordinates[2];
    }

    @Override
    public String toString() {
        return "PointGeometry{" +
                "coordinates=" + Arrays.toString(coordinates) +
                "} " + super.toString();
    }
}
