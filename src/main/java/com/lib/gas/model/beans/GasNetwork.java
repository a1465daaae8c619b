/*
 * Models one network link between a line and a point, with a parent line and parent point, a wire
 * length and type, and local, server and cloud timestamps; it also names the table column for
 * each. Server time goes through the module's cloud-mode setting: while cloud mode is on,
 * getServerTime and setServerTime both use the cloud timestamp instead of the server one. Equality
 * and hashing use only the identifiers, wire type and wire length, so two records that differ only
 * in timestamps compare equal.
 */
package com.lib.gas.model.beans;

import android.text.TextUtils;

import com.lib.map.utils.ModuleSettings;

public class GasNetwork {
	public static final String TABLE_NAME = "t_gas_network";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_LINE_ID = "line_id";
	public static final String COLUMN_POINT_ID = "point_id";
	public static final String COLUMN_SUPER_LINE_ID = "super_line_id";
	public static final String COLUMN_SUPER_POINT_ID = "super_point_id";
	public static final String COLUMN_WIRE_LENGTH = "wire_length";
	public static final String COLUMN_WIRE_TYPE = "wire_type";
	public static final String COLUMN_DESC = "desc";
	public static final String COLUMN_LOCAL_TIME = "_timestamp";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";

	/**
	 * The field is public and also reachable through getId and setId, so code can write it without
	 * going through the setter.
	 */
	public long id;

	private long lineId;
	private long pointId;
	private long localTime;

	private float wireLength;
	private int wireType;
	private long superLineId;
	private long superPointId;

	private long cloudTime;
	private long serverTime;

	public long getCloudTime() {
		return cloudTime;
	}

	public void setCloudTime(long cloudTime) {
		this.cloudTime = cloudTime;
	}

	/**
	 * The result depends on the mode at the moment of the call: a value stored while cloud mode
	 * was off is not returned once cloud mode is on.
	 */
	public long getServerTime() {
		if (ModuleSettings.getInstance().isCloudMode()) {
			return cloudTime;
		} else {
			return serverTime;
		}
	}

	/**
	 * In cloud mode this overwrites cloudTime, the same field setCloudTime writes, and leaves
	 * serverTime unchanged.
	 */
	public void setServerTime(long serverTime) {
		if (ModuleSettings.getInstance().isCloudMode()) {
			cloudTime = serverTime;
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
		if (!(obj instanceof GasNetwork)) {
			return false;
		}
		GasNetwork other = (GasNetwork) obj;
		// Timestamps are not compared here, and hashCode leaves them out as well, so the two stay
		// consistent.
		return id == other.id
				&& lineId == other.lineId
				&& pointId == other.pointId
				&& superLineId == other.superLineId
				&& superPointId == other.superPointId
				&& wireType == other.wireType
				&& wireLength == other.wireLength;
	}

	@Override
	public int hashCode() {
		// Each long is folded to an int by XOR-ing its high and low 32 bits, then mixed in with
		// the multiply-by-31 step. For id 5 this first term is 5.
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + (int) (lineId ^ (lineId >>> 32));
		result = 31 * result + (int) (pointId ^ (pointId >>> 32));
		result = 31 * result + (int) (superLineId ^ (superLineId >>> 32));
		result = 31 * result + (int) (superPointId ^ (superPointId >>> 32));
		result = 31 * result + wireType;
		// 0.0f and -0.0f are equal under ==, so both hash to 0.
		result = 31 * result + (wireLength == 0.0f ? 0 : Float.floatToIntBits(wireLength));
		return result;
	}
	
	private boolean stringEquals(String str1, String str2) {
		if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
			return true;
		}
		return str1 != null && str1.equals(str2); 
	}
}
