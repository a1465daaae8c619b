/*
 * Holds one pole record as a mutable bean that refers to a point and a physical pole by id, with
 * COLUMN_ constants naming its table columns. equals compares the id, point, physical pole id, the
 * superior flag, prefix, number and desc. serverTime, localTime and verifyStatus are outside
 * equality. Null and empty text compare equal.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerPole {
    public long id;
    private long pointId;
    private long phyPoleId;//实体杆ID
    /**
     * Starts as true, so a new pole counts as superior until setSuperior(false) is called, and it
     * is then unequal to a fresh one.
     */
    private boolean isSuperior = true;
    private String prefix;
    private String number;
    private String desc;
    private int verifyStatus;

    private long localTime;
    private long serverTime;

    public static final String TABLE_NAME = "t_power_pole";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_PHY_POLE_ID = "phy_pole_id";
    public static final String COLUMN_IS_SUPERIOR = "is_superior";
    public static final String COLUMN_PREFIX = "prefix";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    /**
     * Static tag with the value 3 for this class, not stored per record.
     */
    public static final int TYPE = 3;

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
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

    public long getPhyPoleId() {
        return phyPoleId;
    }

    public void setPhyPoleId(long phyPoleId) {
        this.phyPoleId = phyPoleId;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public boolean isSuperior() {
        return isSuperior;
    }

    /**
     * Assigns the field directly; the parameter name differs from it.
     */
    public void setSuperior(boolean superior) {
        isSuperior = superior;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PowerPole)) return false;
        PowerPole pole = (PowerPole)obj;
        // Identity and link ids come first, then the superior flag, then the text fields; the
        // first difference returns false.
        if (this.id != pole.id) return false;
        if (this.pointId != pole.pointId) return false;
        if (this.phyPoleId != pole.phyPoleId) return false;
        if (this.isSuperior != pole.isSuperior) return false;
        // Prefix and number are compared separately, so both must match; a null or empty value
        // equals the other.
        if (!stringEquals(this.prefix, pole.prefix)) return false;
        if (!stringEquals(this.number, pole.number)) return false;
        if (!stringEquals(this.desc, pole.desc)) return false;
        return true;
    }

    // Null and empty strings count as equal
    private boolean stringEquals(String s1, String s2) {
        // Returns true for null versus "" in either order.
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) return true;
        if (s1 != null && s1.equals(s2)) return true;
        return false;
    }
}
