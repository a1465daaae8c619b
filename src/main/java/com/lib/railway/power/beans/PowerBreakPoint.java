/*
 * Holds one break-point record as a mutable bean: table and column-name constants, getters and
 * setters, and value equality. equals matches id, pointId, name, imageFull and desc, with null and
 * empty strings treated as the same. It ignores localTime, serverTime and verifyStatus. hashCode
 * mixes only id and pointId, so it stays consistent with equals.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerBreakPoint {

    public static final String TABLE_NAME = "t_power_break_point";
    public static final int TYPE = 7;
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";

    /**
     * Public despite its getter and setter, so direct writes bypass setId.
     */
    public long id;
    private String name;
    private long localTime;
    private long serverTime;
    private long pointId;
    private int verifyStatus;

    /**
     * Sets nothing, so numeric fields start at zero and strings at null until a setter runs.
     */
    public PowerBreakPoint() {
    }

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String imageFull;
    private String desc;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PowerBreakPoint))
            return false;

        PowerBreakPoint powerBreakPoint = (PowerBreakPoint) obj;

        // Two break points that differ only in desc, null on one and "" on the other, still
        // compare equal.
        return id == powerBreakPoint.id
                && pointId == powerBreakPoint.pointId
                && stringEquals(name, powerBreakPoint.name)
                && stringEquals(imageFull, powerBreakPoint.imageFull)
                && stringEquals(desc, powerBreakPoint.desc)
                ;
    }

    /**
     * With id 0 and pointId 7 the hash is 31 * 0 + 7 = 7. Ids above the int range keep their high
     * bits through the XOR fold instead of having them dropped by a plain cast.
     */
    @Override
    public int hashCode() {
        // id and pointId take part in equals, so equal objects hash alike.
        return 31 * (int) (id ^ (id >>> 32)) + (int) (pointId ^ (pointId >>> 32));
    }

    // null and empty strings count as equal
    private boolean stringEquals(String src, String dst) {
        if (TextUtils.isEmpty(src) && TextUtils.isEmpty(dst))
            return true;

        // Returns false when only one side is empty, and never calls a method on a null src.
        return src != null && src.equals(dst);
    }
}
