/*
 * A plain mutable holder: each field has one getter and one setter with no checks, so every value
 * is kept exactly as given.
 */
package com.lib.map.bean;

/**
 * One point placemark read from a KML file: its name, the desc, desc2 and desc3 extended data and
 * its coordinates.
 */
public class CommKmlDeviceInfo {

    /**
     * The name and desc strings stay null until their setter is called.
     */
    private String name;
    private String desc;
    private String desc2;
    private String desc3;
    /**
     * The coordinates stay 0.0 when their setter is never called.
     */
    private double lat;
    private double lon;
    private double alt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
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
