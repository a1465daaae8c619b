/*
 * Holds one device point record: a device type, a burial depth kept as text, an electric current
 * and a distance, added to the fields inherited from DeviceBaseInfo. It also names the table and
 * the columns these four values map to. Equality first applies the base class check, then compares
 * these four values.
 */
package com.lib.gas.model.beans;

import android.text.TextUtils;

public class DeviceNormalPoint extends DeviceBaseInfo {

	public static final String TABLE_NAME = "t_normal_point";
	public static final String COLUMN_TYPE_DEVICE = "type_device";
	public static final String COLUMN_TYPE_BURIAL_DEPTH = "type_burial_depth";
	public static final String COLUMN_TYPE_ELECTRIC_CURRENT = "type_electric_current";
	public static final String COLUMN_TYPE_DISTANCE = "type_distance";
	
	private int typeDevice;
	private String burialDepth;
	private int electricCurrent;
	private int distance;
	public int getTypeDevice() {
		return typeDevice;
	}
	public void setTypeDevice(int typeDevice) {
		this.typeDevice = typeDevice;
	}
	
	/**
	 * Converts the stored text to a number. Null or "" gives 0, "1.5" gives 1.5f, and text that is
	 * not a number makes Float.parseFloat throw NumberFormatException.
	 */
	public float getBurialDepthByFloat() {
		if (TextUtils.isEmpty(burialDepth)) {
			return 0;
		} else {
			return Float.parseFloat(burialDepth);
		}
	}
	
	public String getBurialDepth() {
		return burialDepth;
	}
	public void setBurialDepth(String burialDepth) {
		this.burialDepth = burialDepth;
	}
	public int getElectricCurrent() {
		return electricCurrent;
	}
	public void setElectricCurrent(int electricCurrent) {
		this.electricCurrent = electricCurrent;
	}
	public int getDistance() {
		return distance;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Because exact classes are compared, a subclass instance never equals a
		// DeviceNormalPoint, even when every value matches.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		DeviceNormalPoint other = (DeviceNormalPoint) obj;
		return typeDevice == other.typeDevice
				&& stringEquals(burialDepth, other.burialDepth)
				&& electricCurrent == other.electricCurrent
				&& distance == other.distance;
	}

	// Treats null and empty strings as equal
	private boolean stringEquals(String str1, String str2) {
		if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
			return true;
		}
		// Once the both-empty case is handled, a null first argument gives false, and "" against
		// "0.8" also gives false.
		return str1 != null && str1.equals(str2); 
	}
}
