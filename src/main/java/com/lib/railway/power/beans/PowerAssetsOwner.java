/*
 * Holds one asset-owner record as a mutable object: the constants name a table and its columns,
 * the fields carry the values through getters and setters, and equals decides whether two records
 * hold the same content. The comparison of text goes through the private stringEquals helper,
 * which treats null and empty text alike, so a record whose text fields are empty strings still
 * matches one whose text fields are null.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

/**
 * 资产所属 t_power_assets_owner
 */
public class PowerAssetsOwner {
    public static final String TABLE_NAME = "t_power_assets_owner";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";
    public static final String COLUMN_ALT = "alt";
    public static final String COLUMN_IMG_NAMEPLATE = "img_nameplate";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    /**
     * COLUMN_TIMESTAMP and COLUMN_LOCAL_TIME differ only by the leading underscore, so choosing
     * the wrong constant targets the other column without any error.
     */
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * Unlike the other fields, id is public, so callers can assign it directly as well as through
     * setId; equals checks it first, so records with different ids never match.
     */
    public long id;
    private String name;
    private String number;
    private String address;
    private double lat;
    private double lon;
    private double alt;
    private String imageNameplate;
    private String desc;
    private long serverTime;
    private long localTime;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getImageNameplate() {
        return imageNameplate;
    }

    public void setImageNameplate(String imageNameplate) {
        this.imageNameplate = imageNameplate;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    /**
     * Compares id, name, number, address, lat, lon, alt, imageNameplate, desc. The timestamps are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerAssetsOwner)) return false;

        PowerAssetsOwner that = (PowerAssetsOwner) o;
        if (id != that.id) return false;
        if (!stringEquals(name, that.name)) return false;
        if (!stringEquals(number, that.number)) return false;
        if (!stringEquals(address, that.address)) return false;
        // Coordinates use exact double comparison: 0.0 and -0.0 count as equal, while NaN never
        // equals itself, so a record holding a NaN coordinate only equals itself through the
        // identity check at the top.
        if (lat != that.lat) return false;
        if (lon != that.lon) return false;
        if (alt != that.alt) return false;
        if (!stringEquals(imageNameplate, that.imageNameplate)) return false;
        if (!stringEquals(desc, that.desc)) return false;
        return true;
    }

    /**
     * Returns true when both strings are null or empty, e.g. null and ""; otherwise a must be
     * non-null and equal to b, so (null, "x") and ("x", null) both give false, and the match is
     * case-sensitive.
     */
    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return a != null && a.equals(b);
    }
}
