/*
 * Holds one row of t_power_flaw, a flaw attached to a point through pointId and linked to a device
 * through deviceId. It carries type, status and degree codes, three images and three text fields.
 * Its server time accessors read and write serverTime directly whatever the cloud mode, while the
 * other beans switch fields, and cloudTime is reached only through its own accessors. The solved
 * state is kept as an int in flawStatus: setFlawStatus writes it as 1 or 0, and isFlawSolve reads
 * it back as a boolean.
 */
package com.lib.highvoltage.power.beans;

public class PowerFlaw {
	public static final int TYPE = 13;
	public static final String TABLE_NAME = "t_power_flaw";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_HOOK_POINT_ID = "point_id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_DEVICE_POINT_ID = "device_point_id";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
	public static final String COLUMN_LOCAL_TIME = "_timestamp";
	public static final String COLUMN_VERIFY_STATUS = "verify_status";
	
	public static final String COLUMN_FLAW_TYPE = "flaw_type";
	public static final String COLUMN_FLAW_STATUS = "flaw_status";
	public static final String COLUMN_FLAW_DEGREE = "flaw_degree";
	public static final String COLUMN_IMG_FLAW = "img_flaw";
	public static final String COLUMN_IMG_FULL = "img_full";
	public static final String COLUMN_IMG_REPAIR = "img_repair";
	public static final String COLUMN_DESC = "desc";
	public static final String COLUMN_DETAIL = "detail";
	public static final String COLUMN_DESC_REPAIR = "desc_repair";
	
	public long id;
	private long pointId;
	private String name;
	private long deviceId;
	/**
	 * These three codes are public, so they can be written without the setters. setFlawStatus only
	 * ever stores 0 or 1, but a direct write can store any int.
	 */
	public int flawType;
	public int flawStatus;
	public int flawDegree;  //缺陷级别
	private String imageExt;
	private String imageFlaw;
	private String imageFull;
	private String imageRepair;
	private String desc;		//缺陷描述
	private String detail;		//缺陷程度
	private String descRepair;	//处理意见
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
	public String getImageExt() {
		return imageExt;
	}
	public void setImageExt(String imageExt) {
		this.imageExt = imageExt;
	}
	public long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}
	public int getFlawType() {
		return flawType;
	}
	public void setFlawType(int flawType) {
		this.flawType = flawType;
	}
	/**
	 * True only when the status is exactly 1. A status of 0, or any other value such as 2 written
	 * straight to the field, reads as unsolved.
	 */
	public boolean isFlawSolve() {
		return flawStatus == 1;
	}
	public int getFlawStatus() {
		return flawStatus;
	}
	/**
	 * Takes a boolean even though getFlawStatus returns an int: true maps to 1 and false to 0.
	 * After setFlawStatus(true), getFlawStatus returns 1.
	 */
	public void setFlawStatus(boolean isFlawSolve) {
		this.flawStatus = isFlawSolve ? 1 : 0;
	}
	public String getImageFlaw() {
		return imageFlaw;
	}
	public void setImageFlaw(String imageFlaw) {
		this.imageFlaw = imageFlaw;
	}
	public String getImageFull() {
		return imageFull;
	}
	public void setImageFull(String imageFull) {
		this.imageFull = imageFull;
	}
	public String getImageRepair() {
		return imageRepair;
	}
	public void setImageRepair(String imageRepair) {
		this.imageRepair = imageRepair;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDescRepair() {
		return descRepair;
	}
	public void setDescRepair(String descRepair) {
		this.descRepair = descRepair;
	}
	public long getCloudTime() {
		return cloudTime;
	}
	public void setCloudTime(long cloudTime) {
		this.cloudTime = cloudTime;
	}
	/**
	 * Returns serverTime in either cloud mode, so here getServerTime and getCloudTime stay
	 * independent of each other.
	 */
	public long getServerTime() {
		return serverTime;
	}
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
	public long getLocalTime() {
		return localTime;
	}
	public void setLocalTime(long localTime) {
		this.localTime = localTime;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public int getFlawDegree() {
		return flawDegree;
	}
	public void setFlawDegree(int flawDegree) {
		this.flawDegree = flawDegree;
	}
	
}
