/*
 * Holds one physical pole record as a mutable bean, with COLUMN_ constants naming its table
 * columns. equals compares the id, point, height, the two type codes, the two boolean flags and
 * the three text fields. serverTime, localTime and verifyStatus are left out, so records differing
 * only in those are equal. Text goes through stringEquals, where null and empty count as the same.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerPhyPole {
    private long serverTime;
    public long id;
    private long pointId;
    private String desc;
    /**
     * Reached through isManyLine() and setManyLine(), and stored under the is_many_line column.
     */
    private boolean isManyLine;
    private String assetsOwnerNumber;
    private String assetsOwnerName;
    /**
     * Stored under the is_assets_private column through COLUMN_ASSETS_PRIVATE.
     */
    private boolean assetsPrivate;
    private int phyType;
    private int natureType;
    private int high;//杆高
    private int verifyStatus;
    private long localTime;

    public static final String TABLE_NAME = "t_power_phy_pole";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_HIGH = "high";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_PHY_TYPE = "phy_type";
    /**
     * The constant names the nature_type column that holds natureType; callers must use the
     * constant name exactly as spelled.
     */
    public static final String COLUMN_NATRUE_TYPE = "nature_type";
    public static final String COLUMN_IS_MANY_LINE = "is_many_line";
    public static final String COLUMN_ASSETS_OWNER_NUMBER = "assets_owner_number";
    public static final String COLUMN_ASSETS_OWNER_NAME = "assets_owner_name";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_ASSETS_PRIVATE = "is_assets_private";
    /**
     * Static tag with the value 2 for this class, not stored per record.
     */
    public static final int TYPE = 2;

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

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getPhyType() {
        return phyType;
    }

    public void setPhyType(int phyType) {
        this.phyType = phyType;
    }

    public int getNatureType() {
        return natureType;
    }

    public void setNatureType(int natureType) {
        this.natureType = natureType;
    }

    public boolean isManyLine() {
        return isManyLine;
    }

    /**
     * The parameter name differs from the field, so the bare assignment needs no this prefix.
     */
    public void setManyLine(boolean manyLine) {
        isManyLine = manyLine;
    }

    public boolean isAssetsPrivate() {
        return assetsPrivate;
    }

    public void setAssetsPrivate(boolean assetsPrivate) {
        this.assetsPrivate = assetsPrivate;
    }

    public String getAssetsOwnerNumber() {
        return assetsOwnerNumber;
    }

    public void setAssetsOwnerNumber(String assetsOwnerNumber) {
        this.assetsOwnerNumber = assetsOwnerNumber;
    }

    public String getAssetsOwnerName() {
        return assetsOwnerName;
    }

    public void setAssetsOwnerName(String assetsOwnerName) {
        this.assetsOwnerName = assetsOwnerName;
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

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and gives false.
        if (this == obj) return true;
        if (!(obj instanceof PowerPhyPole)) return false;
        PowerPhyPole phyPole = (PowerPhyPole)obj;
        if (this.id != phyPole.id) return false;
        if (this.pointId != phyPole.pointId) return false;
        if (this.high != phyPole.high) return false;
        if (this.phyType != phyPole.phyType) return false;
        if (this.natureType != phyPole.natureType) return false;
        // Both boolean flags must match; the two fields are independent and each is checked on its
        // own.
        if (this.isManyLine != phyPole.isManyLine) return false;
        if (this.assetsPrivate != phyPole.assetsPrivate) return false;
        // Owner name and number compare with null and "" treated as equal, so a blank owner on
        // either side matches.
        if (!stringEquals(this.assetsOwnerName, phyPole.assetsOwnerName)) return false;
        if (!stringEquals(this.assetsOwnerNumber, phyPole.assetsOwnerNumber)) return false;
        if (!stringEquals(this.desc, phyPole.desc)) return false;
        return true;
    }

    // Null and empty strings count as equal
    private boolean stringEquals(String s1, String s2) {
        // Returns true for any mix of null and "".
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) return true;
        // A null s1 with a non-empty s2 falls through to false, as does the reverse.
        if (s1 != null && s1.equals(s2)) return true;
        return false;
    }
}
