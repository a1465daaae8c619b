/*
 * Holds one row of the t_water_disinfection_device table as a plain bean, with static constants
 * naming the table and its columns and a getter and setter for each field. It is the only class
 * here besides WaterMeterWell with an item_count column and an itemCount field. equals and
 * hashCode use id, pointId, name, imageFull and desc, with null and "" treated alike. itemCount,
 * the two timestamps and verifyStatus are left out, so two devices differing only in their item
 * count compare equal and hash alike.
 */
package com.lib.railway.power.water;

import android.text.TextUtils;

/**
 * 消毒设备, 是一个 Point
 */
public class WaterDisinfectionDevice {
    public static final String TABLE_NAME = "t_water_disinfection_device";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_ITEM_COUNT = "item_count";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * Fixed numeric type code for disinfection device records, readable from the class without an
     * instance.
     */
    public static final int TYPE = 39;

    /**
     * Public as well as reachable through getId and setId; it is checked first in equals and
     * folded first in hashCode.
     */
    public long id;
    private String name;
    private long pointId;
    //参数个数
    private int itemCount;

    private String imageFull;
    private String desc;
    private long serverTime;
    private long localTime;
    private int verifyStatus;


    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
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

    /**
     * Returns on identity, rejects null and other types, then compares the five fields that
     * hashCode also uses, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WaterDisinfectionDevice)) {
            return false;
        }

        WaterDisinfectionDevice disinfectionDevice = (WaterDisinfectionDevice) o;

        if (id != disinfectionDevice.id) {
            return false;
        }
        if (pointId != disinfectionDevice.pointId) {
            return false;
        }
        if (!stringEquals(name, disinfectionDevice.name)) {
            return false;
        }
        if (!stringEquals(imageFull, disinfectionDevice.imageFull)) {
            return false;
        }
        if (!stringEquals(desc, disinfectionDevice.desc)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the high and low 32-bit halves of id, cast to int: id = 0x100000005 gives 1 ^ 5 =
        // 4.
        int result = (int) (id ^ (id >>> 32));
        // Multiplying by 31 before each addition makes the hash depend on field order as well as
        // on the values.
        result = 31 * result + (int) (pointId ^ (pointId >>> 32));
        result = 31 * result + stringHash(name);
        result = 31 * result + stringHash(imageFull);
        result = 31 * result + stringHash(desc);
        return result;
    }

    /**
     * Maps null and "" both to 0 so that strings that stringEquals calls equal also hash equally.
     */
    private int stringHash(String value) {
        return TextUtils.isEmpty(value) ? 0 : value.hashCode();
    }

    /**
     * Two empty-or-null strings are a match: (null, "") is true, while ("", "b") reaches
     * "".equals("b") and is false.
     */
    private boolean stringEquals(String one, String another) {
        if (TextUtils.isEmpty(one) && TextUtils.isEmpty(another)) {
            return true;
        }

        return one != null && one.equals(another);
    }
}
