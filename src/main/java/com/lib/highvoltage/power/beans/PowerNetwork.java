/*
 * Maps one row of t_power_network, which ties a point on a line to a superior point on a superior
 * line and records the length and type of the wire between them. Column constants name the table
 * fields. The bean holds the values plus local and server timestamps, and the server timestamp
 * switches between cloudTime and serverTime according to the cloud-mode setting in
 * HighvoltageSettings. equals decides sameness from the id, the four link ids and the wire data.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

/**
 * 高压网
 */
public class PowerNetwork {

    //网络表
    public static final String TABLE_NAME = "t_power_network";
    //主键,自增
    public static final String COLUMN_ID = "id";
    // 线路ID
    public static final String COLUMN_LINE_ID = "line_id";
    // 拐点ID
    public static final String COLUMN_POINT_ID = "point_id";
    // 上级线路ID
    public static final String COLUMN_SUPER_LINE_ID = "super_line_id";
    // 上级拐点ID
    public static final String COLUMN_SUPER_POINT_ID = "super_point_id";
    // 导线长度(单位：米）
    public static final String COLUMN_WIRE_LENGTH = "wire_length";
    // 导线类型
    public static final String COLUMN_WIRE_TYPE = "wire_type";

    // 描述
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * The local and server timestamps are carried for sync but take no part in equals.
     */
    private long localTime;

    private long serverTime;
    private long cloudTime;

    public long id;

    private long lineId;
    private long pointId;
    private long superLineId;
    private long superPointId;
    // 导线长度(单位：米）
    private float wireLength;
    // 导线类型
    private int wireType;

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    public long getServerTime() {
        // Chooses cloudTime or serverTime by the cloud-mode flag at the moment of the call.
        return HighvoltageSettings.getInstance().isPowerCloudMode() ? cloudTime : serverTime;
    }

    public void setServerTime(long serverTime) {
        // Stores into whichever field getServerTime would read under the same mode; the other
        // field keeps its old value.
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            this.cloudTime = serverTime;
        } else {
            this.serverTime = serverTime;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getSuperLineId() {
        return superLineId;
    }

    public void setSuperLineId(long superLineId) {
        this.superLineId = superLineId;
    }

    public long getSuperPointId() {
        return superPointId;
    }

    public void setSuperPointId(long superPointId) {
        this.superPointId = superPointId;
    }

    public float getWireLength() {
        return wireLength;
    }

    public void setWireLength(float wireLength) {
        this.wireLength = wireLength;
    }

    public int getWireType() {
        return wireType;
    }

    public void setWireType(int wireType) {
        this.wireType = wireType;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PowerNetwork)) {
            return false;
        }
        PowerNetwork network = (PowerNetwork) obj;
        // Returns false as soon as any of id, lineId, pointId, superLineId, superPointId, wireType
        // or wireLength differs, and true otherwise; timestamps take no part. wireLength is
        // compared with float !=, so 12.5f against 12.5f matches, while two distinct objects that
        // both hold a NaN length compare unequal.
        return (id != network.id
                || lineId != network.lineId
                || pointId != network.pointId
                || superLineId != network.superLineId
                || superPointId != network.superPointId
                || wireType != network.wireType
                || wireLength != network.wireLength
                ? false : true);
    }

    /**
     * 安全比较字符串，即使都为空也相等
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 字符串相等, true; 不相等, false
     */
    private boolean stringEquals(String str1, String str2) {
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            return true;
        }
        if (str1 != null && str1.equals(str2)) {
            return true;
        }
        return false;
    }
}
