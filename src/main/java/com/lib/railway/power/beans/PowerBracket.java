/*
 * Holds one bracket record as a mutable bean, with constants naming a table and its columns, and
 * getters and setters for each field. equals compares id, pointId, name, imageFull and desc,
 * counting null and empty text as equal. localTime, serverTime and verifyStatus stay out of
 * equals. hashCode reads only id and pointId, so objects that are equal always hash alike.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerBracket {

    public static final String TABLE_NAME = "t_power_bracket";
    public static final int TYPE = 9;
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";

    /**
     * Public alongside its accessors, so it can be written without calling setId.
     */
    public long id;
    private String name;
    private long localTime;
    private long serverTime;
    private long pointId;
    private int verifyStatus;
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
        if (!(obj instanceof PowerBracket))
            return false;

        PowerBracket powerBracket = (PowerBracket) obj;

        // A bracket with imageFull null equals one with imageFull "", provided id, pointId, name
        // and desc also match.
        return id == powerBracket.id
                && pointId == powerBracket.pointId
                && stringEquals(name, powerBracket.name)
                && stringEquals(imageFull, powerBracket.imageFull)
                && stringEquals(desc, powerBracket.desc)
                ;
    }

    /**
     * For id = 1L << 32, the high half is 1 and the low half is 0, so the fold gives (int) ((1L <<
     * 32) ^ 1) = 1, the same as for id 1. Such ids share a hash but stay unequal.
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

        // When exactly one side is empty this returns false. A null src short-circuits before
        // equals is called on it.
        return src != null && src.equals(dst);
    }
}
