/*
 * Base geometry that records only the GeoJSON type string passed in by each subclass constructor.
 * The three isTypeBy checks compare it against the constants with TextUtils.equals, so a null type
 * makes all three return false instead of throwing.
 */
package com.lib.commui.nova.export.geojson.model.geometry;

import android.text.TextUtils;

public class Geometry {

    //点
    public static final String TYPE_POINT = "Point";
    //线
    public static final String TYPE_LINE_STRING = "LineString";
    //面
    public static final String TYPE_POLYGON = "Polygon";

    private String type;

    public Geometry(String type) {
        this.type = type;
    }

    public boolean isTypeByPoint(){
        return TextUtils.equals(type , TYPE_POINT);
    }

    public boolean isTypeByLineString(){
        return TextUtils.equals(type , TYPE_LINE_STRING);
    }

    public boolean isTypeByPolygon(){
        return TextUtils.equals(type , TYPE_POLYGON);
    }

    @Override
    public String toString() {
        return "Geometry{" +
                "type='" + type + '\'' +
                '}';
    }
}
