/*
 * Holds the editable fields and sync times of one device record, with helpers that treat the
 * images string as a ";"-separated list of names. getImageArray splits that string, and addImage
 * and replaceImagePath edit the parts and join them back, so the stored form is always one string.
 * Server time depends on the mode: when ModuleSettings reports cloud mode, getServerTime and
 * setServerTime both use cloudTime, otherwise serverTime. equals compares id, pointId, name,
 * images and the three descriptions, and treats null and empty text as equal.
 */
package com.lib.gas.model.beans;

import android.text.TextUtils;

import com.lib.map.utils.ModuleSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields shared by every gas device row (columns id .. verify_status of t_normal_point).
 * Images are kept as one text column, names separated by ";".
 */
public class DeviceBaseInfo {
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_POINT_ID = "point_id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_IMAGES = "images";
	public static final String COLUMN_DESC = "desc";
	public static final String COLUMN_DESC2 = "desc2";
	public static final String COLUMN_DESC3 = "desc3";
	public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	public static final String COLUMN_LOCAL_TIME = "_timestamp";
	public static final String COLUMN_VERIFY_STATUS = "verify_status";
	public static final String IMAGE_SEPARATOR = ";";

	/**
	 * id is public and is also written through setId; both reach the same field.
	 */
	public long id;
	private long pointId;
	private String name;
	private String images;
	private String desc;
	private String desc2;
	private String desc3;
	/**
	 * In cloud mode this field also backs getServerTime and setServerTime, so either setter can
	 * change it.
	 */
	private long cloudTime;
	private long serverTime;
	private long localTime;
	private int verifyStatus;
	/** Not stored: the log the device was opened from. */
	private long logId;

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

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc2() {
		return desc2;
	}

	public void setDesc2(String desc2) {
		this.desc2 = desc2;
	}

	public String getDesc3() {
		return desc3;
	}

	public void setDesc3(String desc3) {
		this.desc3 = desc3;
	}

	public long getCloudTime() {
		return cloudTime;
	}

	public void setCloudTime(long cloudTime) {
		this.cloudTime = cloudTime;
	}

	/**
	 * Reads the field that the current mode writes. If the mode changes between a set and a get,
	 * the get reads a different field from the one that was written.
	 */
	public long getServerTime() {
		if (ModuleSettings.getInstance().isCloudMode()) {
			return cloudTime;
		} else {
			return serverTime;
		}
	}

	public void setServerTime(long serverTime) {
		if (ModuleSettings.getInstance().isCloudMode()) {
			cloudTime = serverTime;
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

	public int getVerifyStatus() {
		return verifyStatus;
	}

	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

	public long getLogId() {
		return logId;
	}

	public void setLogId(long logId) {
		this.logId = logId;
	}

	/**
	 * The stored image names, or null when there are none.
	 */
	public String[] getImageArray() {
		// Null and "" both mean no images, so callers must check for null rather than for an empty
		// array.
		if (TextUtils.isEmpty(images)) {
			return null;
		}
		// Trailing empty entries are dropped by split, so "a;b;" gives ["a", "b"]; an empty middle
		// entry, as in "a;;b", is kept as "".
		return images.split(IMAGE_SEPARATOR);
	}

	/**
	 * Appends an image name unless it is empty or already listed.
	 */
	public void addImage(String img) {
		if (TextUtils.isEmpty(img)) {
			return;
		}
		String[] array = getImageArray();
		// Arrays.asList has a fixed size, so it is copied into an ArrayList before add is called.
		List<String> list = array == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(array));
		// Duplicates are skipped. With images "a;b", adding "b" changes nothing and adding "c"
		// stores "a;b;c"; with images null, adding "c" stores "c".
		if (list.contains(img)) {
			return;
		}
		list.add(img);
		images = TextUtils.join(IMAGE_SEPARATOR, list);
	}

	public void replaceImagePath(String oldPath, String newPath) {
		String[] array = getImageArray();
		if (array == null) {
			return;
		}
		// Every entry equal to oldPath is replaced, not only the first. If none match, the same
		// string is joined back unchanged.
		for (int i = 0; i < array.length; i++) {
			if (array[i].equals(oldPath)) {
				array[i] = newPath;
			}
		}
		images = TextUtils.join(IMAGE_SEPARATOR, array);
	}

	public boolean hasContentDesc() {
		// True when at least one of the three descriptions holds text; null and "" both count as
		// no text.
		return !TextUtils.isEmpty(desc) || !TextUtils.isEmpty(desc2) || !TextUtils.isEmpty(desc3);
	}

	/**
	 * Times are left out: only what a user edits counts.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DeviceBaseInfo)) {
			return false;
		}
		DeviceBaseInfo other = (DeviceBaseInfo) obj;
		return id == other.id
				&& pointId == other.pointId
				&& stringEquals(name, other.name)
				&& stringEquals(images, other.images)
				&& stringEquals(desc, other.desc)
				&& stringEquals(desc2, other.desc2)
				&& stringEquals(desc3, other.desc3);
	}

	private boolean stringEquals(String str1, String str2) {
		// Null and "" count as equal, so a field cleared to "" still matches one that was never
		// set; otherwise plain equals applies.
		if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
			return true;
		}
		return str1 != null && str1.equals(str2);
	}
}
