/*
 * Maps one row of t_comm_network: a point and line id, a parent line and point id, wire length and
 * type, plus local, server and cloud timestamps. getServerTime and setServerTime check
 * CommunicationSettings cloud mode on every call and route to either cloudTime or serverTime, so
 * the same caller code touches different fields depending on the current mode. equals compares ids
 * and wire attributes only.
 */
package com.lib.communication.model.beans;

import android.text.TextUtils;

import com.lib.map.utils.CommunicationSettings;

public class CommNetwork {
    public static final String TABLE_NAME = "t_comm_network";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_LINE_ID = "line_id";
    public static final String COLUMN_POINT_ID = "point_id";
    public static final String COLUMN_SUPER_LINE_ID = "super_line_id";
    public static final String COLUMN_SUPER_POINT_ID = "super_point_id";
    public static final String COLUMN_WIRE_LENGTH = "wire_length";
    public static final String COLUMN_WIRE_TYPE = "wire_type";
    public static final String COLUMN_DESC = "desc";

    /**
     * Public, so it can be read or set directly as well as through getId/setId.
     */
    public long id;
    private long serverTime;
    /**
     * In cloud mode this also backs getServerTime/setServerTime, while setCloudTime and
     * getCloudTime always use it directly.
     */
    private long cloudTime;
    private long lineId;
    private long pointId;
    private long superLineId;
    private long superPointId;
    private float wireLength;
    private int wireType;
    private long localTime;

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    /**
     * The mode is read at call time, not at set time. Example: setServerTime(100) in cloud mode
     * stores 100 in cloudTime. If cloud mode is then turned off, this returns serverTime, which is
     * 0 on a fresh object.
     */
    public long getServerTime() {
        if (CommunicationSettings.getInstance().isCloudMode()) {
            return cloudTime;
        } else {
            return serverTime;
        }
    }

    /**
     * Writes only one of the two timestamp fields; the other keeps its previous value.
     */
    public void setServerTime(long serverTime) {
        if (CommunicationSettings.getInstance().isCloudMode()) {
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

    /**
     * Timestamps are ignored: two records that differ only in serverTime, cloudTime or localTime
     * compare equal. Any mismatch in id, line or point ids, parent ids, wire type or wire length
     * makes them unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CommNetwork))
            return false;

        CommNetwork d = (CommNetwork) obj;
        if (id != d.id || lineId != d.lineId || pointId != d.pointId || superLineId != d.superLineId
                || superPointId != d.superPointId || wireType != d.wireType || wireLength != d.wireLength) {
            return false;
        }
        return true;
    }

    /**
     * Treats null and "" as equal. Otherwise s1 must be non-null and equal to s2. Example: ("",
     * null) gives true, (null, "a") gives false, ("a", "a") gives true.
     */
    private boolean stringEquals(String s1, String s2) {
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2))
            return true;

        return s1 != null && s1.equals(s2);
    }
}
