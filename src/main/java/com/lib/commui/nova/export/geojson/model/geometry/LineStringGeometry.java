/*
 * Keeps a LineString's positions and passes the line type tag up to Geometry.
 */
package com.lib.commui.nova.export.geojson.model.geometry;

import java.util.Arrays;

/**
 * 线
 * LineString: positions [lng, lat, alt] in order.
 */
public class LineStringGeometry extends Geometry {

    /**
     * One inner array per position; getCoordinates returns this same array, so edits made by
     * callers change the geometry.
     */
    private double[][] coordinates;

    public LineStringGeometry(double[][] coordinates) {
        super(TYPE_LINE_STRING);
        this.coordinates = coordinates;
    }

    public double[][] getCoordinates() {
        return coordinates;
    }

    @Override
    public String toString() {
        return "LineStringGeometry{" +
                "coordinates=" + Arrays.deepToString(coordinates) +
                "} " + super.toString();
    }
}
