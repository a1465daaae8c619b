/*
 * Holds one located point: id, an int type, latitude, longitude, altitude and accuracy, plus three
 * timestamps and a visibility flag, with table and column names for storage. equals and hashCode
 * use only id, type, the three coordinates and accuracy, so times and visibility never affect
 * equality. Server time goes through the cloud-mode setting: getServerTime and setServerTime use
 * cloudTime when that mode is on and serverTime otherwise.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

public class PowerPoint {

    public static final String TABLE_NAME = "t_power_point";
    public static final int TYPE = 0;

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";
    public static final String COLUMN_ALT = "alt";


    public static final String COLUMN_ACCURACY = "accuracy";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";

    public static final String COLUMN_VISIBLE = "_visible";



    public long id;
    private int type;
    private double lat;
    private double lon;
    private double alt;

    private float accuracy;
    private long localTime;
    private long serverTime;
    private long cloudTime;
    /**
     * Starts as true, so a new point counts as visible until setVisible(false) is called.
     */
    private boolean visible = true;

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    /**
     * Returns cloudTime in cloud mode and serverTime otherwise. The result depends on the mode at
     * call time, not on the mode when the value was set.
     */
    public long getServerTime() {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return cloudTime;
        }
        return serverTime;
    }

    /**
     * Only one field is written. Example: with cloud mode off, setServerTime(7) sets serverTime to
     * 7, and cloudTime keeps its old value.
     */
    public void setServerTime(long serverTime) {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            this.cloudTime = serverTime;
        } else {
            this.serverTime = serverTime;
        }
    }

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

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Doubles and the float are compared with primitive ==, so 0.0 equals -0.0. Timestamps and
     * visible are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerPoint)) return false;

        PowerPoint that = (PowerPoint) o;

        if (id != that.id) return false;
        if (type != that.type) return false;
        if (lat != that.lat) return false;
        if (lon != that.lon) return false;
        if (alt != that.alt) return false;
        return accuracy == that.accuracy;
    }

    /**
     * Uses the same fields as equals. Adding zero maps -0.0 to 0.0 so equal points hash alike.
     */
    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + type;
        result = 31 * result + hashOf(lat);
        result = 31 * result + hashOf(lon);
        result = 31 * result + hashOf(alt);
        result = 31 * result + Float.floatToIntBits(accuracy + 0.0f);
        return result;
    }

    /**
     * Example: for -0.0, adding 0.0 gives 0.0, so both signed zeros yield bits 0 and hash 0. Other
     * values fold their 64 bits into 32 by XORing the high half into the low half.
     */
    private static int hashOf(double value) {
        long bits = Double.doubleToLongBits(value + 0.0);
        return (int) (bits ^ (bits >>> 32));
    }

    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        } else {
            return a != null && a.equals(b);
        }
    }
}
