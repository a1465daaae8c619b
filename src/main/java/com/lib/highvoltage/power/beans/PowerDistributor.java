/*
 * Holds one row of t_power_distributor, attached to a point through pointId, with a name,
 * description, input and output counts, distance, image names and sync data. equals compares the
 * descriptive fields, and hashCode combines only id and pointId. Server time is stored in
 * serverTime or cloudTime according to the cloud mode in HighvoltageSettings, which is read afresh
 * at each get and set. Because of that, the two fields can hold values written under different
 * modes.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

public class PowerDistributor {
	public static final int TYPE = 4;
	public static final String TABLE_NAME = "t_power_distributor";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_HOOK_POINT_ID = "point_id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_DESC = "desc";
	public static final String COLUMN_INPUTS = "inputs";
	public static final String COLUMN_OUTPUTS = "outputs";
	public static final String COLUMN_IMG_FULL = "img_full";
	public static final String COLUMN_IMG_NAME = "img_name";
	public static final String COLUMN_IMG_MARKER = "img_marker";
	public static final String COLUMN_DISTANCE = "distance";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
	public static final String COLUMN_LOCAL_TIME = "_timestamp";
	public static final String COLUMN_VERIFY_STATUS = "verify_status";
	
	/**
	 * Public as well as reachable through getId and setId, so a direct write bypasses the setter.
	 */
	public long id;
	private long pointId;
	private String name;
	private String desc;
	private int inputs;
	private int outputs;
	private String imageFull;
	private String imageName;
	private String imageExt;
	private String imageMarker;
	private int distance;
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
	 * Returns cloudTime when cloud mode is on at the moment of the call, otherwise serverTime. A
	 * value set in one mode is therefore not seen after the mode changes.
	 */
	public long getServerTime() {
		if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
			return cloudTime;
		} else {
			return serverTime;
		}
	}
	/**
	 * In cloud mode this writes the same field as setCloudTime, and the later call overwrites the
	 * earlier one.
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
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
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
	public int getInputs() {
		return inputs;
	}
	public void setInputs(int inputs) {
		this.inputs = inputs;
	}
	public int getOutputs() {
		return outputs;
	}
	public void setOutputs(int outputs) {
		this.outputs = outputs;
	}
	public String getImageFull() {
		return imageFull;
	}
	public void setImageFull(String imageFull) {
		this.imageFull = imageFull;
	}
	public String getImageName() {
		return imageName;
	}
	public void setImageName(String imageName) {
		this.imageName = imageName;
	}
	public String getImageMarker() {
		return imageMarker;
	}
	public void setImageMarker(String imageMarker) {
		this.imageMarker = imageMarker;
	}
	public String getImageExt() {
		return imageExt;
	}
	public void setImageExt(String imageExt) {
		this.imageExt = imageExt;
	}
	public int getDistance() {
		return distance;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
	
	/**
	 * Compares id, pointId, inputs, outputs, distance, name, the three image names, imageExt and
	 * desc. Timestamps, logId and verifyStatus play no part, so a row that differs only in sync
	 * state still compares equal. Text fields go through stringEquals, which treats null and empty
	 * as the same.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o instanceof PowerDistributor) {
			PowerDistributor distributor = (PowerDistributor) o;
			return ((id == distributor.id) 
					&& (pointId == distributor.pointId) 
					&& stringEquals(name, distributor.name)
					&& (inputs == distributor.inputs)
					&& (outputs == distributor.outputs)
					&& (distance == distributor.distance)
					&& stringEquals(imageFull, distributor.imageFull)
					&& stringEquals(imageName, distributor.imageName)
					&& stringEquals(imageMarker, distributor.imageMarker)
					&& stringEquals(imageExt, distributor.imageExt)
					&& stringEquals(desc, distributor.desc));
		} else {
			return false;
		}
	}

	/**
	 * For id 3 and pointId 10 this gives 31 * 3 + 10 = 103. Each long first has its high 32 bits
	 * folded into its low bits, so ids above the int range still spread.
	 */
	public int hashCode() {
		// id and pointId take part in equals, so equal objects hash alike.
		return 31 * (int) (id ^ (id >>> 32)) + (int) (pointId ^ (pointId >>> 32));
	}
	
	/**
	 * True when both strings are null or empty, or when s1 is non-null and equals s2. A null
	 * against "" returns true, while "x" against null returns false.
	 */
	private boolean stringEquals(String s1, String s2) {
		return TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)
				|| (s1 != null && s1.equals(s2));
	}
}
