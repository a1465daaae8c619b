/*
 * Holds one row of the t_water_meter_well table as a plain bean, with static constants naming the
 * table, its columns and three icon type codes, and a getter and setter for each field. Beyond the
 * fields the other beans here share, it carries iconType and itemCount, and equals compares both
 * along with id, pointId, name, imageFull and desc. Strings are compared with null and "" treated
 * alike; the timestamps and verifyStatus are ignored.
 */
package com.lib.railway.power.water;

import android.text.TextUtils;

/**
 * 水表井
 */
public class WaterMeterWell {
    public static final String TABLE_NAME = "t_water_meter_well";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_ITEM_COUNT = "item_count";
    public static final String COLUMN_ICON_TYPE = "icon_type";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * Fixed numeric type code for meter well records, readable from the class without an instance.
     */
    public static final int TYPE = 37;

    /**
     * Allowed iconType values run 0 to 2; setIconType does not check its argument, so other ints
     * can be stored.
     */
    public static final int ICON_TYPE_BLUE = 0;
    public static final int ICON_TYPE_RED = 1;
    public static final int ICON_TYPE_YELLOW = 2;

    /**
     * Public as well as reachable through getId and setId; compared first in equals.
     */
    public long id;
    //水井位置
    private long pointId;
    private String name;
    //针对图标显示的明显标记
    private int iconType = 0;
    //该表井下拥有多少个水表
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

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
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
     * Identity, then instanceof, then each field with an early false; iconType and itemCount are
     * compared as plain ints, so a well whose icon changes from 0 to 1 is no longer equal to its
     * earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WaterMeterWell)) {
            return false;
        }

        WaterMeterWell meterWell = (WaterMeterWell) o;

        if (id != meterWell.id) {
            return false;
        }
        if (pointId != meterWell.pointId) {
            return false;
        }
        if (!stringEquals(name, meterWell.name)) {
            return false;
        }
        if (iconType != meterWell.iconType) {
            return false;
        }
        if (itemCount != meterWell.itemCount) {
            return false;
        }
        if (!stringEquals(imageFull, meterWell.imageFull)) {
            return false;
        }
        if (!stringEquals(desc, meterWell.desc)) {
            return false;
        }

        return true;
    }

    /**
     * null and "" count as the same: (null, "") is true, (null, "a") is false, and ("a", "a")
     * reaches String.equals.
     */
    private boolean stringEquals(String one, String another) {
        if (TextUtils.isEmpty(one) && TextUtils.isEmpty(another)) {
            return true;
        }

        // At least one side is non-empty here, so a null first argument means the strings differ.
        return one != null && one.equals(another);
    }

}
