/*
 * Holds one row of t_power_check_item, linked to another record through transId, with a number and
 * three timestamps. As in the changer and distributor beans, getServerTime and setServerTime
 * switch between serverTime and cloudTime according to the cloud mode in HighvoltageSettings.
 */
package com.lib.highvoltage.power.beans;

import com.lib.map.utils.HighvoltageSettings;

public class PowerCheckItem {
	public static final String TABLE_NAME = "t_power_check_item";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_TRANS_ID = "trans_id";
	public static final String COLUMN_NUMBER = "number";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
	public static final String COLUMN_LOCAL_TIME = "_timestamp";
	
	public long id;
	private long transId;
	private String number;
	private long serverTime;
	private long cloudTime;
	private long localTime;
	
	public long getCloudTime() {
		return cloudTime;
	}
	public void setCloudTime(long cloudTime) {
		this.cloudTime = cloudTime;
	}
	/**
	 * The mode is read at each call, so a time stored while cloud mode was off stays hidden once
	 * the mode turns on. getCloudTime returns cloudTime in either mode.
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
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getTransId() {
		return transId;
	}
	public void setTransId(long transId) {
		this.transId = transId;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public long getLocalTime() {
		return localTime;
	}
	public void setLocalTime(long localTime) {
		this.localTime = localTime;
	}
	
}
