/*
 * Holds one ring distributor record as a mutable bean, with COLUMN_ constants naming its table
 * columns. equals compares only the id, point, name, full image and desc. verifyStatus, serverTime
 * and localTime do not affect it. Null and empty text count as equal.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerRingDistributor {
    public long id;
    private long pointId;
    private String name;
    private String imageFull;
    private String desc;
    private int verifyStatus;
    private long serverTime;
    private long localTime;
    /**
     * Static tag with the value 5 for this class, not stored per record.
     */
    public static final int TYPE = 5;

    public static final String TABLE_NAME = "t_power_ring_distributor";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    /**
     * Differs from COLUMN_TIMESTAMP only by the underscore, so a swap between them compiles.
     */
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageFull() {
        return imageFull;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof turns a null argument into false before the cast.
        if (this == obj) return true;
        if (!(obj instanceof PowerRingDistributor)) return false;
        PowerRingDistributor bridge = (PowerRingDistributor)obj;
        // The numeric ids are checked first, then the text through stringEquals.
        if (this.id != bridge.id) return false;
        if (this.pointId != bridge.pointId) return false;
        // A null name matches an empty name, so an unset and a blank value compare equal.
        if (!stringEquals(this.name, bridge.name)) return false;
        if (!stringEquals(this.imageFull, bridge.imageFull)) return false;
        if (!stringEquals(this.desc, bridge.desc)) return false;
        return true;
    }

    // Null and empty strings count as equal
    private boolean stringEquals(String s1, String s2) {
        // True when both sides are null, empty, or one of each.
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) return true;
        // A non-empty s1 must equal s2 exactly; a null s1 against non-empty text ends in false.
        if (s1 != null && s1.equals(s2)) return true;
        return false;
    }
}
