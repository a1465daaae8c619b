/*
 * Plain value object with eleven fields. The no-argument constructor leaves them at their defaults
 * for setter use, and the other constructor copies each field from a Point. Nothing is validated
 * or computed, and later changes to this copy do not reach the Point.
 */
package com.zaldalio.gpstoolbox.db;

import com.zaldalio.gpstoolbox.db_new.Point;

/**
 * The few columns of a t_site row that a map needs to draw the point. The "Less" queries of
 * PointDao fill it straight from the table.
 */
public class PointEntity {

    /**
     * Public as well as having accessors, so code may assign it directly; it is 0 after the
     * no-argument constructor.
     */
    public long id;

    private String name;

    private String location;

    private String imgs;

    private String time;

    private int markerStyle;

    private String desc;

    private String folderUuid;

    /**
     * lat, lon and alt are doubles copied as they are, and they are 0 when never set.
     */
    private double lat;

    private double lon;

    private double alt;

    public PointEntity() {
    }

    /**
     * point must not be null, because every field is read from it straight away.
     */
    public PointEntity(Point point) {
        this.id = point.getId();
        this.name = point.getName();
        // Takes Point's text form of the location, so this object holds only a String for it.
        this.location = point.getLocationStr();
        this.imgs = point.getImgs();
        this.time = point.getTime();
        this.markerStyle = point.getMarkerStyle();
        this.desc = point.getDesc();
        this.folderUuid = point.getFolderUuid();
        this.lat = point.getLat();
        this.lon = point.getLon();
        this.alt = point.getAlt();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFolderUuid() {
        return folderUuid;
    }

    public void setFolderUuid(String folderUuid) {
        this.folderUuid = folderUuid;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getAlt() {
        return alt;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }
}
