/*
 * Maps one row of t_comm_point: a typed location with latitude, longitude, altitude, accuracy, a
 * visibility flag and local, server and cloud timestamps. As with the network rows, getServerTime
 * and setServerTime pick cloudTime or serverTime according to the CommunicationSettings cloud mode
 * at the moment of each call. equals compares identity, type and position data only.
 */
package com.lib.communication.model.beans;

import android.text.TextUtils;

import com.lib.map.utils.CommunicationSettings;

public class CommPoint {
    public static final String TABLE_NAME = "t_comm_point";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";
    public static final String COLUMN_ALT = "alt";
    public static final String COLUMN_ACCURACY = "accuracy";
    public static final String COLUMN_VISIBLE = "_visible";
    /**
     * Exposed as a fixed value; nothing in this class assigns it to the type field.
     */
    public static final int TYPE = 0;

    /**
     * Public, so it can be read or set directly as well as through getId/setId.
     */
    public long id;
    private long serverTime;
    private long cloudTime;
    private int type;
    private double lat;
    private double lon;
    private double alt;
    private long localTime;
    private float accuracy;
    /**
     * Starts true, so a new point stays visible until setVisible(false) is called.
     */
    private boolean visible = true;

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    /**
     * The mode is read on every call. A value stored while cloud mode was on is only returned
     * while it is still on; otherwise serverTime is returned.
     */
    public long getServerTime() {
        if (CommunicationSettings.getInstance().isCloudMode()) {
            return cloudTime;
        } else {
            return serverTime;
        }
    }

    /**
     * Writes only the field matching the current mode and leaves the other timestamp unchanged.
     */
    public void setServerTime(long serverTime) {
        if (CommunicationSettings.getInstance().isCloudMode()) {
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
     * Ignores visibility and all timestamps, so a hidden point equals a visible one with the same
     * id, type, coordinates and accuracy. Any difference in those six values makes them unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CommPoint))
            return false;
        CommPoint d = (CommPoint) obj;
        if (this.id != d.id
                || this.type != d.type
                || this.lat != d.lat
                || this.lon != d.lon
                || this.alt != d.alt
                || this.accuracy != d.accuracy) {
            return false;
        }
        return true;
    }

    /**
     * Treats null and "" as equal. Otherwise s1 must be non-null and equal to s2. Example: (null,
     * "") gives true, ("x", null) gives false.
     */
    private boolean stringEquals(String s1, String s2) {
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2))
            return true;

        if (s1 != null && s1.equals(s2))
            return true;
        return false;
    }
}
