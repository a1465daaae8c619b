/*
 * Holds one power network record that ties a line and point to a superior line and point and
 * carries wire length and wire type. It is a mutable bean whose COLUMN_ constants name the table
 * columns. equals compares only the numeric fields: the id, the four line and point ids, wire type
 * and wire length. serverTime and localTime do not take part.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerNetwork {
    private long serverTime;
    public long id;
    private long lineId;
    private long pointId;
    /**
     * Compared in equals together with superPointId, so changing the superior line alone makes two
     * records unequal.
     */
    private long superLineId;
    private long superPointId;
    private float wireLength;//导线长度
    private int wireType;//导线类型
    private long localTime;

    public static final String TABLE_NAME = "t_power_network";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_LINE_ID = "line_id";
    public static final String COLUMN_POINT_ID = "point_id";
    public static final String COLUMN_SUPER_LINE_ID = "super_line_id";
    public static final String COLUMN_SUPER_POINT_ID = "super_point_id";
    public static final String COLUMN_DESC = "desc";
    /**
     * Differs from COLUMN_LOCAL_TIME only by the underscore, so a mix-up between them compiles
     * without error.
     */
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_WIRE_LENGTH = "wire_length";
    public static final String COLUMN_WIRE_TYPE = "wire_type";

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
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
        // instanceof rejects null and other types before the cast.
        if (this == obj) return true;
        if (!(obj instanceof PowerNetwork)) return false;
        PowerNetwork network = (PowerNetwork)obj;
        // Identity comes first, followed by the line, point, superior ids and the wire fields; the
        // first difference returns false.
        if (this.id != network.id) return false;
        if (this.lineId != network.lineId) return false;
        if (this.pointId != network.pointId) return false;
        if (this.superLineId != network.superLineId) return false;
        if (this.superPointId != network.superPointId) return false;
        if (this.wireType != network.wireType) return false;
        // float != compares by value, so 0.0f and -0.0f count as equal.
        if (this.wireLength != network.wireLength) return false;
        return true;
    }

    // Null and empty strings count as equal
    private boolean stringEquals(String s1, String s2) {
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) return true;
        if (s1 != null && s1.equals(s2)) return true;
        return false;
    }
}
