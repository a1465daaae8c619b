/*
 * Plain holder for a station's id and name plus one location fix made of latitude, longitude,
 * altitude, accuracy and timestamp, each with a getter and setter.
 */
package com.lib.highvoltage.beans;

/**
 * A power supply station found by the online search, with its location.
 */
public class SupplyEntity {
    /**
     * Nothing validates these values: numbers start at 0 and name at null until a setter runs, and
     * any value passed in is stored as given.
     */
    private long id;
    private String name;
    private double lat;
    private double lon;
    private double alt;
    private float accuracy;
    private long timestamp;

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
