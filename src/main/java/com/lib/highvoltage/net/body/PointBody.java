/*
 * Plain holder for one located point: an id, an int type, latitude, longitude, altitude, accuracy
 * and a timestamp. RingDistributorBody, SwitcherBody and SupplyBody embed it as their point field.
 */
package com.lib.highvoltage.net.body;

/**
 * 地图点
 */
public class PointBody {
    private long id;
    /**
     * type is an int whose values are not defined in this class.
     */
    private int type;
    private double lat;
    private double lon;
    private double alt;
    /**
     * accuracy is a float while the coordinates are doubles. None of the setters check ranges, so
     * any latitude or longitude value is stored as given.
     */
    private float accuracy;
    private long timestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
