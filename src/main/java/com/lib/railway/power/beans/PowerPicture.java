/*
 * Holds one pole photo record: the pole id it belongs to, a label, a url, a description, and two
 * timestamps, plus the table and column name strings for t_power_picture. Fields are set and read
 * through plain setters and getters. Equality is decided by the identity and text fields, with
 * null and empty strings treated as the same value.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

/**
 * 杆塔照片 t_power_picture
 */
public class PowerPicture {
    public static final String TABLE_NAME = "t_power_picture";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_POLE_ID = "pole_id";
    public static final String COLUMN_LABLE = "lable";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * Unlike the other fields, id is public as well as having setId, so callers can change it
     * without going through the setter.
     */
    public long id;
    private long poleId;
    private String lable;
    private String url;
    private String desc;
    private long serverTime;
    private long localTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPoleId() {
        return poleId;
    }

    public void setPoleId(long poleId) {
        this.poleId = poleId;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
     * Compares id, poleId, lable, url, desc. The timestamps are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false instead of throwing.
        if (!(o instanceof PowerPicture)) return false;

        PowerPicture that = (PowerPicture) o;
        if (id != that.id) return false;
        if (poleId != that.poleId) return false;
        if (!stringEquals(lable, that.lable)) return false;
        if (!stringEquals(url, that.url)) return false;
        if (!stringEquals(desc, that.desc)) return false;
        return true;
    }

    /**
     * Null and "" count as the same value. Otherwise a must be non-null and match b exactly: ("a",
     * null) gives false, and (null, "a") also gives false because isEmpty("a") is false and the
     * null check then fails.
     */
    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return a != null && a.equals(b);
    }
}
