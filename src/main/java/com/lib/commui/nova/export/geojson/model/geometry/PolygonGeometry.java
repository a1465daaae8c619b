/*
 * A GeoJSON Polygon that keeps the caller's array as given, indexed by ring, then point, then
 * axis.
 */
package com.lib.commui.nova.export.geojson.model.geometry;

import java.util.Arrays;

/**
 * 面
 *
 * Polygon
 */
public class PolygonGeometry extends Geometry {

    private double[][][] coordinates;

    public PolygonGeometry(double[][][] coordinates) {
        super(TYPE_POLYGON);
        this.coordinates = coordinates;
    }

    public double[][] getFirstCoordinates(){
        // Ring 0 is the outer boundary; a null or empty array throws here.
        return coordinates[0];
    }

    @Override
    public String toString() {
        return "PolygonGeometry{" +
                "coordinates=" + Arrays.toString(coordinates) +
                "} " + super.toString();
    }
}
