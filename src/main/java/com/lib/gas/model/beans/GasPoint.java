/*
 * Models one surveyed point: a type, latitude, longitude, altitude, accuracy, a visibility flag,
 * and local, server and cloud timestamps; it also names its table and columns. Server time follows
 * the module's cloud-mode setting, reading and writing the cloud timestamp whenever cloud mode is
 * on. Equality covers only the id, type, coordinates and accuracy, and hashCode uses the same set
 * of fields.
 */
package com.lib.gas.model.beans;

import android.text.TextUtils;

import com.lib.map.utils.ModuleSettings;

//点
public class GasPoint {
	public static final int TYPE = 0;
	public static final String TABLE_NAME = "t_gas_point";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_LAT = "lat";
	public static final String COLUMN_LON = "lon";
	public static final String COLUMN_ALT = "alt";
	public static final String COLUMN_LOCAL_TIME = "_timestamp";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	public static final String COLUMN_ACCURACY = "accuracy";
	public static final String COLUMN_VISIBLE = "_visible";
	public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";

	public long id;
	private int type;
	private double lat;
	private double lon;
	private double alt;
	private long localTime;
	private long serverTime;
	private float accuracy;
	/**
	 * Starts as true, so a new point counts as visible until setVisible(false) is called.
	 * Visibility is not part of equals.
	 */
	private boolean visible = true;

	private long cloudTime;

	public long getCloudTime() {
		return cloudTime;
	}

	public void setCloudTime(long cloudTime) {
		this.cloudTime = cloudTime;
	}

	/**
	 * Returns cloudTime or serverTime depending on the mode at the moment of the call, so
	 * switching modes changes which stored value comes back.
	 */
	public long getServerTime() {
		if (ModuleSettings.getInstance().isCloudMode()) {
			return cloudTime;
		} else {
			return serverTime;
		}
	}

	/**
	 * In cloud mode the value goes into cloudTime, and serverTime keeps its old value.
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
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public double getLat() {
		return lat;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public double getLon() {
		return lon;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public double getAlt() {
		return alt;
	}
	public void setAlt(double alt) {
		this.alt = alt;
	}
	
	//本地时间
	public long getLocalTime() {
		return localTime;
	}
	//本地时间
	public void setLocalTime(long localTime) {
		this.localTime = localTime;
	}
	
	public float getAccuracy() {
		return accuracy;
	}
	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GasPoint)) {
			return false;
		}
		GasPoint other = (GasPoint) obj;
		// Coordinates are compared with ==, so NaN never matches NaN, while 0.0 and -0.0 do match.
		// hashCode normalizes signed zeros so that equal points still hash alike.
		return id == other.id
				&& type == other.type
				&& lat == other.lat
				&& lon == other.lon
				&& alt == other.alt
				&& accuracy == other.accuracy;
	}

	@Override
	public int hashCode() {
		// Combines the fields with the multiply-by-31 scheme. For example, id 2 and type 1 give
		// 31*2+1 = 63 before the coordinates are mixed in.
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + type;
		result = 31 * result + hashDouble(lat);
		result = 31 * result + hashDouble(lon);
		result = 31 * result + hashDouble(alt);
		// Adding 0.0f maps -0.0f to 0.0f, matching the == comparison in equals.
		result = 31 * result + Float.floatToIntBits(accuracy + 0.0f);
		return result;
	}

	private static int hashDouble(double value) {
		// Adding 0.0 maps -0.0 to 0.0, matching the == comparison in equals.
		long bits = Double.doubleToLongBits(value + 0.0);
		return (int) (bits ^ (bits >>> 32));
	}
	
	private boolean stringEquals(String str1, String str2) {
		if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
			return true;
		}
		return str1 != null && str1.equals(str2); 
	}
}
