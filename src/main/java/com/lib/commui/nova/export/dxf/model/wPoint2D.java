/*
 * Plain x and y holder with no DXF output of its own.
 */
package com.lib.commui.nova.export.dxf.model;

/**
 * A 2D point.
 */
public class wPoint2D {

    public double x;
    public double y;

    public wPoint2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
