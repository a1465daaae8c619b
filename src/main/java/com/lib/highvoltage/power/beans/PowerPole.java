/*
 * Holds one pole record: its own id, a pointId and phyPoleId, a verifyStatus, a logId, the prefix,
 * number and desc strings, and three timestamps, with table and column names for storage. equals
 * and hashCode cover the three ids and the three strings only. Status, logId and times change
 * without affecting equality. Server time follows the cloud-mode setting, so getServerTime and
 * setServerTime pick cloudTime or serverTime at call time.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

public class PowerPole {

    public static final String TABLE_NAME = "t_power_pole";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_PHY_POLE_ID = "phy_pole_id";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    public static final String COLUMN_PREFIX = "prefix";
    public static final String COLUMN_NUMBER = "number";

    public static final String COLUMN_DESC = "desc";

    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final int TYPE = 3;

    public long id;
    private long pointId;
    private long phyPoleId;
    private int verifyStatus;

    private String prefix;
    private String number;

    private String desc;

    private long localTime;
    private long serverTime;
    /**
     * logId has no column constant in this class. It is read and written only through its
     * accessors and is not part of equality.
     */
    private long logId;
    private long cloudTime;


    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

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

    public long getPhyPoleId() {
        return phyPoleId;
    }

    public void setPhyPoleId(long phyPoleId) {
        this.phyPoleId = phyPoleId;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns cloudTime when the settings singleton reports cloud mode, else serverTime.
     */
    public long getServerTime() {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return cloudTime;
        }
        return serverTime;
    }

    /**
     * Writes cloudTime in cloud mode and serverTime otherwise, leaving the other field untouched.
     * Example: in cloud mode, setServerTime(9) followed by getServerTime() returns 9, while
     * serverTime stays at its previous value.
     */
    public void setServerTime(long serverTime) {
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

    /**
     * verifyStatus, logId and the timestamps are not compared. For example, a pole whose
     * verifyStatus changed still equals a copy taken before the change.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerPole)) return false;

        PowerPole that = (PowerPole) o;

        if (id != that.id) return false;
        if (pointId != that.pointId) return false;
        if (phyPoleId != that.phyPoleId) return false;
        if (!stringEquals(prefix, that.prefix)) return false;
        if (!stringEquals(number, that.number)) return false;
        return stringEquals(desc, that.desc);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields equals checks. Each long is folded to 32 bits by XORing its
        // high half into its low half, and each step multiplies by 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (pointId ^ (pointId >>> 32));
        result = 31 * result + (int) (phyPoleId ^ (phyPoleId >>> 32));
        result = 31 * result + stringHash(prefix);
        result = 31 * result + stringHash(number);
        return 31 * result + stringHash(desc);
    }

    /**
     * Null and "" give the same hash, matching stringEquals.
     */
    private int stringHash(String s) {
        return TextUtils.isEmpty(s) ? 0 : s.hashCode();
    }

    /**
     * Treats null and "" as the same value. Example: (null, "") gives true; ("A", null) gives
     * false because "A".equals(null) is false; (null, "A") gives false at the null guard.
     */
    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        } else {
            return a != null && a.equals(b);
        }
    }
}
