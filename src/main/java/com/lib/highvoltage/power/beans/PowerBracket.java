/*
 * Holds one t_power_bracket record, with the names of its columns, and compares records by
 * content. Most members are plain accessors. getServerTime and setServerTime read the global
 * cloud-mode flag on each call and switch between cloudTime and serverTime. equals checks id,
 * pointId, name, desc and the two image names, and treats null and empty strings as equal.
 * hashCode uses only id and pointId.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

/**
 * class: 电力支架
 */
public class PowerBracket {
    public static final String TABLE_NAME = "t_power_bracket";
    // 数字列
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    // 文字列
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESC = "desc";
    // 图片列
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    /**
     * Fixed at 9. PowerBox uses 8 and PowerBreakPoint uses 7.
     */
    public static final int TYPE = 9;

    // 数字列
    public long id;
    private long serverTime;
    private long cloudTime;
    private long localTime;
    private long pointId;

    // 文字列
    private String name;
    private String desc;

    // 图片
    private String imageFull;
    private String imageExt;
    /**
     * verifyStatus and logId take no part in equals.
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
     * With the flag on, this returns cloudTime, the same value getCloudTime returns.
     */
    public long getServerTime() {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return cloudTime;
        }
        return serverTime;
    }

    /**
     * With the flag on, this overwrites cloudTime. With it off, it writes serverTime. Only one
     * field changes per call.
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

    public String getImageExt() {
        return imageExt;
    }

    public void setImageExt(String imageExt) {
        this.imageExt = imageExt;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerBracket)) return false;

        PowerBracket bracket = (PowerBracket) o;
        // Returns false as soon as any compared field differs. The timestamps, verifyStatus and
        // logId are skipped, so two records that differ only in those compare equal.
        return !(id != bracket.id
                || pointId != bracket.pointId
                || !stringEquals(name, bracket.name)
                || !stringEquals(imageFull, bracket.imageFull)
                || !stringEquals(imageExt, bracket.imageExt)
                || !stringEquals(desc, bracket.desc));
    }

    /**
     * id 3 with pointId 0 gives 31*3+0 = 93. Each long is folded by XORing its high and low 32
     * bits.
     */
    @Override
    public int hashCode() {
        // id and pointId take part in equals, so equal objects hash alike.
        return 31 * (int) (id ^ (id >>> 32)) + (int) (pointId ^ (pointId >>> 32));
    }

    // Treats null and empty strings as equal
    private boolean stringEquals(String a, String b) {
        // null and "" match each other. "x" matches only "x".
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return a != null && a.equals(b);
    }
}
