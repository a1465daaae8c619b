/*
 * Holds one row of t_power_high_customer_station: column-name constants for building queries, plus
 * a mutable bean whose fields map to those columns. Timestamps follow the cloud-mode switch in
 * HighvoltageSettings, so getServerTime and setServerTime read and write either cloudTime or
 * serverTime depending on that setting at call time. equals compares the identity and content
 * fields and leaves out the log, verify and time fields; hashCode uses the two long keys that
 * equals also compares.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

/**
 * 高供高计信息
 */
public class PowerHighCustomerStation {
    public static final int TYPE = 11;

    //变电站信息表
    public static final String TABLE_NAME = "t_power_high_customer_station";
    // 本地自增长id
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    // 图片信息【格式：图片URI1，图片URI2】
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    //审核状态
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    //日志id
    private long logId;
    private int verifyStatus;
    private long localTime;
    private long serverTime;
    private long cloudTime;
    public long id;

    private long pointId;
    private String name;
    private String imageFull;
    private String desc;

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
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
     * Returns cloudTime when cloud mode is on, else serverTime. The mode is read on every call, so
     * a value set under one mode is not seen here after the mode changes.
     */
    public long getServerTime() {
        return HighvoltageSettings.getInstance().isPowerCloudMode() ? cloudTime : serverTime;
    }

    public void setServerTime(long serverTime) {
        // Routes the value into the field that getServerTime reads under the current mode: with
        // cloud mode on, setServerTime(500) leaves serverTime untouched, and both getCloudTime and
        // getServerTime then return 500.
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            this.cloudTime = serverTime;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PowerHighCustomerStation)) {
            return false;
        }
        PowerHighCustomerStation substation = (PowerHighCustomerStation) obj;
        // Two stations are equal when id, pointId, name, imageFull and desc match. logId,
        // verifyStatus and the three timestamps are ignored, so records that differ only in sync
        // or review state compare equal.
        return (id == substation.id
                        && pointId == substation.pointId
                        && stringEquals(name, substation.name)
                        && stringEquals(imageFull, substation.imageFull)
                        && stringEquals(desc, substation.desc)
        );
    }

    @Override
    public int hashCode() {
        // id and pointId take part in equals, so equal objects hash alike.
        return 31 * (int) (id ^ (id >>> 32)) + (int) (pointId ^ (pointId >>> 32));
    }

    /**
     * 安全比较字符串，即使都为空也相等
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 字符串相等, true; 不相等, false
     */
    private boolean stringEquals(String str1, String str2) {
        // Null and empty count as the same here, so stringEquals(null, "") is true, while
        // stringEquals("a", null) falls through to false.
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            return true;
        }
        if (str1 != null && str1.equals(str2)) {
            return true;
        }
        return false;
    }
}
