/*
 * Holds one record of the t_power_changer table, attached to a point through pointId. It carries a
 * number, name, description, asset owner details, switcher settings, image names and four boolean
 * part flags. getTypeAttribute packs those flags into a comma-separated code list, and equals
 * compares the data fields but leaves out the timestamps, logId and verifyStatus. The server time
 * accessors read and write either serverTime or cloudTime, chosen at each call by the cloud mode
 * in HighvoltageSettings, so one instance keeps both values and a caller sees whichever one the
 * current mode selects.
 */
package com.lib.highvoltage.power.beans;

import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

public class PowerChanger {
	public static final int TYPE = 1;
	public static final String TABLE_NAME = "t_power_changer";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_HOOK_POINT_ID = "point_id";
	public static final String COLUMN_NUMBER = "number";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_DESC = "desc";
	public static final String COLUMN_ASSETS_PRIVATE = "is_assets_private";
    public static final String COLUMN_ASSETS_OWNER_NUMBER = "assets_owner_number";
    public static final String COLUMN_ASSETS_OWNER_NAME = "assets_owner_name";
	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_SWITCHER_TYPE = "switcher_type";
	public static final String COLUMN_SWITCHER_COUNT = "switcher_count";
	public static final String COLUMN_IMG_FULL = "img_full";
	public static final String COLUMN_IMG_NAME = "img_name";
	public static final String COLUMN_IMG_STATION = "img_station";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";
	public static final String COLUMN_LOCAL_TIME = "_timestamp";
	public static final String COLUMN_VERIFY_STATUS = "verify_status";
	public static final String COLUMN_TYPE_PILLAR = "pillar";
	public static final String COLUMN_TYPE_FUSE = "fuse";
	public static final String COLUMN_TYPE_KNIFE = "knife";
	public static final String COLUMN_TYPE_OTHER = "other";
	
	/**
	 * Public as well as reachable through getId and setId, so callers can write it directly
	 * without the setter.
	 */
	public long id;
	private long pointId;
	private String number;
	private String name;
	private String desc;
	private boolean assetsPrivate;
	private String assetsOwnerName;
	private String assetsOwnerNumber;
	private int type;
	private int switcherType;
	private int switcherCount;
	private String imageFull;
	private String imageName;
	private String imageStation;
	private String imageExt;
	private long serverTime;
	private long cloudTime;
	private long localTime;
	private long logId;
	private int verifyStatus;
	
	/**
	 * Within this class, getTypeAttribute and equals read these four flags, and each flag set to
	 * true adds one code to the attribute string.
	 */
	private boolean containPillar;
	private boolean containFuse;
	private boolean containKnife;
	private boolean containOther;
	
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
	 * The cloud-mode setting is read on every call, so a time stored while the mode was off is not
	 * returned once the mode is turned on. getCloudTime returns cloudTime whatever the mode.
	 */
	public long getServerTime() {
		if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
			return cloudTime;
		} else {
			return serverTime;
		}
	}
	/**
	 * In cloud mode this call and setCloudTime write the same field, so whichever runs last wins.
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
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isAssetsPrivate() {
		return assetsPrivate;
	}
	public void setAssetsPrivate(boolean assetsPrivate) {
		this.assetsPrivate = assetsPrivate;
	}
	public String getAssetsOwnerNumber() {
		return assetsOwnerNumber;
	}
	public void setAssetsOwnerNumber(String assetsOwnerNumber) {
		this.assetsOwnerNumber = assetsOwnerNumber;
	}
	public String getAssetsOwnerName() {
		return assetsOwnerName;
	}
	public void setAssetsOwnerName(String assetsOwnerName) {
		this.assetsOwnerName = assetsOwnerName;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getSwitcherCount() {
		return switcherCount;
	}
	public void setSwitcherCount(int switcherCount) {
		this.switcherCount = switcherCount;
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
	public String getImageStation() {
		return imageStation;
	}
	public void setImageStation(String imageStation) {
		this.imageStation = imageStation;
	}
	public String getImageExt() {
		return imageExt;
	}
	public void setImageExt(String imageExt) {
		this.imageExt = imageExt;
	}
	/**
	 * Appends a code for each set flag in the fixed order pillar 0, fuse 1, knife 2, other 3, each
	 * followed by a comma. With pillar and knife set, the builder holds "0,2," and the trailing
	 * comma is cut to give "0,2". With no flag set the builder stays empty and the method returns
	 * null, not an empty string.
	 */
	public String getTypeAttribute() {
		StringBuilder sb = new StringBuilder();
		if(isContainPillar()){
			sb.append("0").append(",");
		}
		if(isContainFuse()){
			sb.append("1").append(",");
		}
		if(isContainKnife()){
			sb.append("2").append(",");
		}
		if(isContainOther()){
			sb.append("3").append(",");
		}
		String attribute=sb.toString();
		if (!TextUtils.isEmpty(attribute)) {
			// A non-empty builder always ends with a comma, so dropping the last character removes
			// exactly that separator.
			attribute=attribute.substring(0, attribute.length()-1);
			return attribute;
		} else {
			return null;
		}
		
	}
	public int getSwitcherType() {
		return switcherType;
	}
	public void setSwitcherType(int switcherType) {
		this.switcherType = switcherType;
	}
	public boolean isContainPillar() {
		return containPillar;
	}
	public void setContainPillar(boolean containPillar) {
		this.containPillar = containPillar;
	}
	public boolean isContainFuse() {
		return containFuse;
	}
	public void setContainFuse(boolean containFuse) {
		this.containFuse = containFuse;
	}
	public boolean isContainKnife() {
		return containKnife;
	}
	public void setContainKnife(boolean containKnife) {
		this.containKnife = containKnife;
	}
	public boolean isContainOther() {
		return containOther;
	}
	public void setContainOther(boolean containOther) {
		this.containOther = containOther;
	}
	
	/**
	 * Matches on id, pointId, every numeric and boolean data field and every text field, including
	 * imageExt. serverTime, cloudTime, localTime, logId and verifyStatus are ignored, so the same
	 * record loaded at different sync times still compares equal.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o instanceof PowerChanger) {
			PowerChanger changer = (PowerChanger) o;
			return ((id == changer.id) 
					&& (pointId == changer.pointId) 
					&& stringEquals(name, changer.name)
					&& stringEquals(number, changer.number)
					&& (assetsPrivate == changer.assetsPrivate)
					&& stringEquals(assetsOwnerName, changer.assetsOwnerName)
					&& stringEquals(assetsOwnerNumber, changer.assetsOwnerNumber)
					&& (type == changer.type)
					&& (switcherType == changer.switcherType)
					&& (switcherCount == changer.switcherCount)
					&& (containPillar == changer.containPillar)
					&& (containFuse == changer.containFuse)
					&& (containKnife == changer.containKnife)
					&& (containOther == changer.containOther)
					&& stringEquals(imageFull, changer.imageFull)
					&& stringEquals(imageName, changer.imageName)
					&& stringEquals(imageStation, changer.imageStation)
					&& stringEquals(imageExt, changer.imageExt)
					&& stringEquals(desc, changer.desc));
		} else {
			return false;
		}
	}

	/**
	 * Folds each long's high 32 bits into its low 32 bits before combining them. For id 5 and
	 * pointId 7 the result is 31 * 5 + 7 = 162. Records that differ only in other fields share a
	 * hash, which is still valid but places them in one bucket.
	 */
	public int hashCode() {
		// id and pointId take part in equals, so equal objects hash alike.
		return 31 * (int) (id ^ (id >>> 32)) + (int) (pointId ^ (pointId >>> 32));
	}
	
	/**
	 * True when both strings are null or empty, or when s1 is non-null and equals s2. So ""
	 * against null gives true, while "" against "a" fails both tests and gives false.
	 */
	private boolean stringEquals(String s1, String s2) {
		return TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)
				|| (s1 != null && s1.equals(s2));
	}
}
