/*
 * Holds one source-well record, the point id it hangs on, a name, an image path, a description,
 * two timestamps and a verify status, plus the table and column name strings for
 * t_water_source_well. Fields are reached through getters and setters. equals and hashCode use the
 * same five fields, id, pointId, name, imageFull and desc. Both give null and "" the same
 * treatment, so the two stay consistent for hash-based collections.
 */
package com.lib.railway.power.water;

import android.text.TextUtils;

/**
 * 水源井 t_water_source_well
 */
public class WaterSourceWell {

    /**
     * These name the table and its columns as plain strings for callers. No method here uses them.
     */
    public static final String TABLE_NAME = "t_water_source_well";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    public static final int TYPE = 34;
    /**
     * This field is public as well as having setId, so callers can change it without going through
     * the setter.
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
     * Equality covers id, pointId, name, imageFull and desc only. Records that differ only in
     * serverTime, localTime or verifyStatus still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WaterSourceWell)) {
            return false;
        }

        // After the cast, the longs are compared first and the strings after them, and any
        // mismatch ends the check with false.
        WaterSourceWell waterHouse = (WaterSourceWell) o;

        if (id != waterHouse.id) {
            return false;
        }
        if (pointId != waterHouse.pointId) {
            return false;
        }
        if (!stringEquals(name, waterHouse.name)) {
            return false;
        }
        if (!stringEquals(imageFull, waterHouse.imageFull)) {
            return false;
        }
        if (!stringEquals(desc, waterHouse.desc)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The high 32 bits are XOR-ed into the low 32 and then truncated to int. For id = -1,
        // id>>>32 is 0x00000000FFFFFFFF, the XOR gives 0xFFFFFFFF00000000, and the cast yields 0,
        // the same as id = 0. Such collisions are allowed in a hash.
        int result = (int) (id ^ (id >>> 32));
        // Each field is added after multiplying the running result by 31, so swapping two field
        // values usually changes the hash. Overflow wraps silently.
        result = 31 * result + (int) (pointId ^ (pointId >>> 32));
        result = 31 * result + stringHash(name);
        result = 31 * result + stringHash(imageFull);
        result = 31 * result + stringHash(desc);
        return result;
    }

    /**
     * Returns 0 for both null and "", so records that stringEquals treats as equal hash alike. It
     * also avoids calling hashCode on null.
     */
    private int stringHash(String value) {
        return TextUtils.isEmpty(value) ? 0 : value.hashCode();
    }

    /**
     * Null and "" compare equal here, so an empty value matches an unset one. Any other string
     * must match exactly and case-sensitively, so a non-empty value never equals null.
     */
    private boolean stringEquals(String one, String another) {
        if (TextUtils.isEmpty(one) && TextUtils.isEmpty(another)) {
            return true;
        }

        return one != null && one.equals(another);
    }
}
