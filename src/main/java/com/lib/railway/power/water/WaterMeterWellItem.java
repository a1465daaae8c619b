/*
 * Holds one row of the t_water_meter_well_item table as a plain bean, with static constants naming
 * the table and its columns and a getter and setter for each field. Unlike the other beans here it
 * has no point_id column and no TYPE code; it instead carries meterWellId, stored under
 * meter_well_id. equals matches on id, meterWellId, name, imageFull and desc with null and ""
 * treated alike, and ignores timestamps and verifyStatus.
 */
package com.lib.railway.power.water;

import android.text.TextUtils;

/**
 * 水表井中的子元素
 */
public class WaterMeterWellItem {
    public static final String TABLE_NAME = "t_water_meter_well_item";


    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    /**
     * Column holding meterWellId; this is the one column this table has that the other beans here
     * do not.
     */
    public static final String COLUMN_METER_WELL_ID = "meter_well_id";

    /**
     * Public as well as reachable through getId and setId; equals compares it first.
     */
    public long id;
    /**
     * Set only through setMeterWellId; a default of 0 remains until then, and equals treats two
     * items with different values here as different.
     */
    private long meterWellId;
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

    public long getMeterWellId() {
        return meterWellId;
    }

    public void setMeterWellId(long meterWellId) {
        this.meterWellId = meterWellId;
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
     * Returns true on identity, false for null or another type, then false at the first differing
     * field, meterWellId included.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WaterMeterWellItem)) {
            return false;
        }

        WaterMeterWellItem wellItem = (WaterMeterWellItem) o;

        if (id != wellItem.id) {
            return false;
        }
        if (meterWellId != wellItem.meterWellId) {
            return false;
        }
        if (!stringEquals(name, wellItem.name)) {
            return false;
        }
        if (!stringEquals(imageFull, wellItem.imageFull)) {
            return false;
        }
        if (!stringEquals(desc, wellItem.desc)) {
            return false;
        }

        return true;
    }

    /**
     * null and "" are treated as equal: (null, "") gives true, (null, "a") gives false, and
     * non-empty strings go to String.equals.
     */
    private boolean stringEquals(String one, String another) {
        if (TextUtils.isEmpty(one) && TextUtils.isEmpty(another)) {
            return true;
        }

        return one != null && one.equals(another);
    }
}
