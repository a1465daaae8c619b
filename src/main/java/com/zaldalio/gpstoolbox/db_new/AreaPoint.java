/*
 * Holds one area point's row values for the area_item table, filled through setters and read
 * through getters with no checking or conversion, so any value, null included, is stored as given.
 */
package com.zaldalio.gpstoolbox.db_new;

import java.io.Serializable;

/**
 * One vertex or marker of an area, stored in area_item under the area id (mid).
 * Fields start at the defaults of the table's columns.
 */
public class AreaPoint implements Serializable {

    public static final String TABLE_NAME = "area_item";

    /**
     * Public as well as reachable through getId and setId, so code may read or assign it directly;
     * both paths touch the same value.
     */
    public long id;

    private long areaId;

    /**
     * lat, lon and alt start at 0.0 until set.
     */
    private double lat;

    private double lon;

    private double alt;

    /**
     * Kept as a plain String, so setTime accepts any text and no date format is checked.
     */
    private String time = "0000-00-00 00:00:00";

    /**
     * name, imgs and uuid have no initializer and stay null until set, so readers must handle
     * null.
     */
    private String name;

    private String ptype = "line";

    private String imgs;

    private String uuid;

    /**
     * Starts false; it and backupTime are set independently, so nothing keeps the two consistent.
     */
    private boolean backuped;

    private String backupTime = "0000-00-00 00:00:00";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isBackuped() {
        return backuped;
    }

    public void setBackuped(boolean backuped) {
        this.backuped = backuped;
    }

    public String getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }
}
