/*
 * Holds one row of the t_power_switcher table as a plain bean: the static constants give the table
 * and column names, and each field is read and written through its own getter and setter. Two
 * instances are equal when id, pointId, name, imageFull and desc all match, with null and empty
 * strings counted as the same. serverTime, localTime and verifyStatus play no part in equality.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

/**
 * 开关箱区间
 */
public class PowerSwitcher {

    public static final String TABLE_NAME = "t_power_switcher";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";

    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * Fixed numeric type code for switcher records, readable from the class without an instance.
     */
    public static final int TYPE = 6;
    /**
     * Public as well as reachable through getId and setId, so it can be set either way; equals
     * compares it before any other field.
     */
    public long id;
    //其实就是Point表示的id
    private long pointId;
    private String name;
    private String imageFull;
    private String desc;
    private long serverTime;
    private long localTime;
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

    /**
     * Checks identity, then type, then each compared field in turn, returning false at the first
     * mismatch; null fails the instanceof test, so equals(null) is false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PowerSwitcher)) {
            return false;
        }

        PowerSwitcher switcher = (PowerSwitcher) o;

        if (id != switcher.id) {
            return false;
        }
        if (pointId != switcher.pointId) {
            return false;
        }
        if (!stringEquals(name, switcher.name)) {
            return false;
        }
        if (!stringEquals(imageFull, switcher.imageFull)) {
            return false;
        }
        if (!stringEquals(desc, switcher.desc)) {
            return false;
        }

        return true;
    }

    /**
     * Treats null and "" as the same value: stringEquals(null, "") is true because both are empty,
     * stringEquals(null, "a") is false, and stringEquals("a", "a") falls through to String.equals.
     */
    private boolean stringEquals(String one, String another) {
        if (TextUtils.isEmpty(one) && TextUtils.isEmpty(another)) {
            return true;
        }

        // Reached only when at least one side is non-empty, so a null first argument here means
        // the pair differs.
        return one != null && one.equals(another);
    }
}
