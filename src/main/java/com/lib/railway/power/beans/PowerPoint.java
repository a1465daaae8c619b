/*
 * Holds one surveyed position (type, latitude, longitude, altitude, accuracy), two timestamps and
 * a visibility flag, plus the table and column name strings for t_power_point. Fields are set and
 * read through plain setters and getters. Equality compares the id, the type and the numeric
 * position fields directly. It leaves out the timestamps and visibility.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

/**
 * 点位 t_power_point
 */
public class PowerPoint {
    public static final String TABLE_NAME = "t_power_point";

    public static final int TYPE = 0;

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";
    public static final String COLUMN_ALT = "alt";
    public static final String COLUMN_ACCURACY = "accuracy";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VISIBLE = "_visible";

    /**
     * id is public as well as having setId, so it can be assigned directly without the setter.
     */
    public long id;
    private int type;
    private double lat;
    private double lon;
    private double alt;
    private float accuracy;
    private long serverTime;
    private long localTime;
    /**
     * A new point starts visible until setVisible(false) is called. Because equals ignores this
     * flag, hiding a point never changes whether it equals another.
     */
    private boolean visible = true;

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

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Compares id, type, lat, lon, alt, accuracy. The timestamps and _visible are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof PowerPoint)) return false;

        PowerPoint that = (PowerPoint) o;
        if (id != that.id) return false;
        if (type != that.type) return false;
        // Doubles are compared with the primitive != operator, so 0.0 and -0.0 count as equal. A
        // NaN coordinate fails this check even against the same value, so such a point only equals
        // itself through the reference test above.
        if (lat != that.lat) return false;
        if (lon != that.lon) return false;
        if (alt != that.alt) return false;
        // accuracy is a float compared with !=, with the same NaN and signed-zero behaviour as the
        // double fields.
        if (accuracy != that.accuracy) return false;
        return true;
    }

    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return a != null && a.equals(b);
    }
}
