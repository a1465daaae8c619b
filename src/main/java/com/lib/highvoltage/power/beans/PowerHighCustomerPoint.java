/*
 * Holds one row of t_power_high_customer_point, attached to a point through pointId, with a name,
 * a description, one image and sync data. Server time is stored in cloudTime or serverTime
 * according to the cloud mode in HighvoltageSettings at each call. equals compares only id,
 * pointId, name, imageFull and desc, leaving the timestamps, logId and verifyStatus out.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

public class PowerHighCustomerPoint {
	public static final int TYPE = 10;
	public static final String TABLE_NAME = "t_power_high_customer_point";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_HOOK_POINT_ID = "point_id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_DESC = "desc";
	public static final String COLUMN_IMG_FULL = "img_full";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
	public static final String COLUMN_LOCAL_TIME = "_timestamp";
	public static final String COLUMN_VERIFY_STATUS = "verify_status";
	
	public long id;
	private long pointId;
	private String name;
	private String desc;
	private String imageFull;
	private long serverTime;
	private long cloudTime;
	private long localTime;
	private long logId;
	private int verifyStatus;
	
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
	 * The mode is checked on each call, so switching it between a set and a get makes this read a
	 * different field from the one that was written.
	 */
	public long getServerTime() {
		if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
			return cloudTime;
		} else {
			return serverTime;
		}
	}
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
	/**
	 * Text fields go through stringEquals, so two points with equal ids where one name is null and
	 * the other is "" still compare equal. A change only in the sync fields leaves the result
	 * unchanged.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o instanceof PowerHighCustomerPoint) {
			PowerHighCustomerPoint point = (PowerHighCustomerPoint) o;
			return ((id == point.id) 
					&& (pointId == point.pointId) 
					&& stringEquals(name, point.name) 
					&& stringEquals(imageFull, point.imageFull)
					&& stringEquals(desc, point.desc));
		} else {
			return false;
		}
	}

	/**
	 * For id 2 and pointId 4 this gives 31 * 2 + 4 = 66, after folding each long's high 32 bits
	 * into its low bits.
	 */
	public int hashCode() {
		// id and pointId take part in equals, so equal objects hash alike.
		return 31 * (int) (id ^ (id >>> 32)) + (int) (pointId ^ (pointId >>> 32));
	}
	
	/**
	 * True when both strings are null or empty, or when s1 is non-null and equals s2. "" against
	 * null gives true, and "a" against "" gives false.
	 */
	private boolean stringEquals(String s1, String s2) {
		return TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)
				|| (s1 != null && s1.equals(s2));
	}
}
