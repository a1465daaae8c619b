/*
 * Pairs a municipal TPoint with its loaded record and the state a list needs. The id, coordinates
 * and marker style are read from the wrapped point on every call. The type is copied from the
 * point once, in the constructor, so setType changes only this node and never the point.
 */
package com.zaldalio.gpstoolbox.municipal.model;

import com.zaldalio.gpstoolbox.db_new.MunicipalInfo;
import com.zaldalio.gpstoolbox.db_new.TPoint;

/**
 * Wraps a municipal TPoint with its record (value), a display type (0 visible, 2 hidden) and the
 * list selection flag.
 */
public class MunicipalNode {
    private TPoint point;

    private Object value;

    private int type;

    private boolean select;

    /**
     * A null point throws a NullPointerException here, because its type is read at once.
     */
    public MunicipalNode(TPoint point) {
        this.point = point;
        this.type = point.getType();
    }

    public TPoint getPoint() {
        return point;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public long getPointId() {
        return point.getId();
    }

    public double getLat() {
        return point.getLat();
    }

    public double getLon() {
        return point.getLon();
    }

    public int getMarkerStyle() {
        return point.getMarkerStyle();
    }

    /**
     * The road of the facility, or "" when the record is not loaded.
     */
    public String getName() {
        if (value instanceof MunicipalInfo) {
            String road = ((MunicipalInfo) value).getRoad();
            return road == null ? "" : road;
        }
        return "";
    }

    /**
     * Latitude, longitude and altitude are joined with commas in Java's default double form, for
     * example 30.5,120.25,10.0.
     */
    public String getLocation() {
        return point.getLat() + "," + point.getLon() + "," + point.getAlt();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
