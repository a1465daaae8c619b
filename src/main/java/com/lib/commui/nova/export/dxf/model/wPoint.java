/*
 * Holds a point and writes it for DXF as six strings, each group code followed by its value; e.g.
 * (1, 2, 0) gives 10, 1.0, 20, 2.0, 30, 0.0, with each code padded by one leading space.
 */
package com.lib.commui.nova.export.dxf.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3D point; GetDXFData writes it as the group 10/20/30 coordinates.
 */
public class wPoint {

    public double x;
    public double y;
    public double z;

    /**
     * Leaves all coordinates at 0.0.
     */
    public wPoint() {
    }

    public wPoint(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public List<String> GetDXFData() {
        List<String> list = new ArrayList<String>();
        list.add(" 10");
        list.add(Double.toString(x));
        list.add(" 20");
        list.add(Double.toString(y));
        list.add(" 30");
        list.add(Double.toString(z));
        return list;
    }
}
