/*
 * Holds one record for the t_power_box table, along with the names of its columns, and compares
 * records by their content. Callers read and write it through plain getters and setters. The
 * server-time pair is the exception: it checks the global cloud-mode flag on every call and uses
 * either cloudTime or serverTime. equals leaves out the three timestamps, verifyStatus and logId,
 * and it treats null and empty strings as equal. hashCode reads only id and pointId, and equals
 * checks both of those too.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

/**
 * class: 箱变
 */
public class PowerBox {
    public static final String TABLE_NAME = "t_power_box";
    // 数字列
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    /**
     * This name differs from COLUMN_TIMESTAMP only by its leading underscore, so the two are easy
     * to mix up.
     */
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_ROWS = "rows";
    public static final String COLUMN_COLS = "cols";
    public static final String COLUMN_DISTANCE = "distance";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    // 文字列
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CHANGER_NUMBER = "changer_number";
    // 编号
    public static final String COLUMN_SWITCH_NUMBER = "switch_number";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_CHANGER_NAME = "changer_name";
    // 图片列
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_IMG_NUMBER = "img_number";
    public static final String COLUMN_IMG_SUPER = "img_super";
    public static final String COLUMN_IMG_ITEMS = "img_items";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    /**
     * Fixed at 8. PowerBracket in this package uses 9 and PowerBreakPoint uses 7.
     */
    public static final int TYPE = 8;

    // 数字列
    public long id;
    /**
     * Only written by setServerTime while cloud mode is off.
     */
    private long serverTime;
    /**
     * Both setCloudTime and setServerTime (in cloud mode) write this field, so whichever runs last
     * sets the value.
     */
    private long cloudTime;
    private long localTime;
    private int rows;
    private int cols;
    private int distance;
    private long pointId;

    // 文字列
    private String number;
    private String name;
    private String changerNumber;
    private String changerName;
    private String switchNumber;
    private String desc;

    // 图片
    private String imageFull;
    private String imageNumber;
    private String imageSuper;
    private String imageItems;
    /**
     * verifyStatus and logId are left out of equals, so two boxes that differ only here compare
     * equal.
     */
    private int verifyStatus;
    private long logId;

    public long getLogId() {
        return logId;
    }

    public void setLogId(long log_id) {
        this.logId = log_id;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    /**
     * The flag is read on each call. If setServerTime(100) runs in cloud mode, cloudTime becomes
     * 100. If cloud mode is then turned off, this returns serverTime (0 if it was never set), not
     * 100.
     */
    public long getServerTime() {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return cloudTime;
        }
        return serverTime;
    }

    /**
     * In cloud mode this overwrites cloudTime, just as setCloudTime does, and serverTime stays
     * unchanged.
     */
    public void setServerTime(long serverTime) {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            cloudTime = serverTime;
        } else {
            this.serverTime = serverTime;
        }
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public String getChangerNumber() {
        return changerNumber;
    }

    public void setChangerNumber(String changerNumber) {
        this.changerNumber = changerNumber;
    }

    public String getChangerName() {
        return changerName;
    }

    public void setChangerName(String changerName) {
        this.changerName = changerName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSwitchNumber() {
        return switchNumber;
    }

    public void setSwitchNumber(String switchNumber) {
        this.switchNumber = switchNumber;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getCols() {
        return cols;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    public String getImageFull() {
        return imageFull;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public String getImageItems() {
        return imageItems;
    }

    public void setImageItems(String imageItems) {
        this.imageItems = imageItems;
    }

    public String getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(String imageNumber) {
        this.imageNumber = imageNumber;
    }

    public String getImageSuper() {
        return imageSuper;
    }

    public void setImageSuper(String imageSuper) {
        this.imageSuper = imageSuper;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerBox)) return false;

        PowerBox box = (PowerBox) o;
        // Any single mismatch in the OR chain makes the result false. Text fields go through
        // stringEquals, so a null name matches "", but "A" does not match "a". serverTime,
        // cloudTime, localTime, verifyStatus and logId are not compared.
        return !(id != box.id
                || pointId != box.pointId
                || !stringEquals(name, box.name)
                || !stringEquals(changerName, box.changerName)
                || !stringEquals(changerNumber, box.changerNumber)
                || !stringEquals(number, box.number)
                || !stringEquals(switchNumber, box.switchNumber)
                || rows != box.rows
                || cols != box.cols
                || distance != box.distance
                || !stringEquals(imageFull, box.imageFull)
                || !stringEquals(imageItems, box.imageItems)
                || !stringEquals(imageNumber, box.imageNumber)
                || !stringEquals(imageSuper, box.imageSuper)
                || !stringEquals(desc, box.desc));
    }

    /**
     * Each long is folded into an int by XORing its high and low halves. For example, id 1 and
     * pointId 2 give 31*1+2 = 33.
     */
    @Override
    public int hashCode() {
        // id and pointId take part in equals, so equal objects hash alike.
        return 31 * (int) (id ^ (id >>> 32)) + (int) (pointId ^ (pointId >>> 32));
    }

    // Treats null and empty strings as equal
    private boolean stringEquals(String a, String b) {
        // Passes when both values are null or "", in any mix.
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        // Here at least one value is non-empty. a=null, b="x" gives false through the null check,
        // and a="x", b=null gives false through String.equals.
        return a != null && a.equals(b);
    }
}
