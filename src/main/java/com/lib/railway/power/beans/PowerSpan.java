/*
 * Holds one span record as a mutable bean with a per-record type code and three image strings,
 * plus COLUMN_ constants naming its table columns. equals compares the id, the per-record type,
 * the point and the five text fields. serverTime, localTime and verifyStatus are outside equality.
 * Null and empty text count as equal.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerSpan {
    private long serverTime;
    public long id;
    private long pointId;
    private String name;
    private String imageFull;
    private String imageProperty;
    private String imagePoleNumber;
    private String desc;
    /**
     * A per-record code stored under COLUMN_TYPE and compared in equals, separate from the static
     * TYPE constant below.
     */
    private int type;
    private int verifyStatus;
    private long localTime;
    /**
     * Static tag with the value 20, shared by every instance, unlike the type field.
     */
    public static final int TYPE = 20;

    public static final String TABLE_NAME = "t_power_span";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    /**
     * Holds the imageProperty value; the column string is img_property.
     */
    public static final String COLUMN_IMG_PROPERTY = "img_property";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    /**
     * Holds the imagePoleNumber value under img_pole_number.
     */
    public static final String COLUMN_IMG_POLE_NUMBER = "img_pole_number";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImagePoleNumber() {
        return imagePoleNumber;
    }

    public void setImagePoleNumber(String imagePoleNumber) {
        this.imagePoleNumber = imagePoleNumber;
    }

    public String getImageProperty() {
        return imageProperty;
    }

    public void setImageProperty(String imageProperty) {
        this.imageProperty = imageProperty;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof rejects null and objects of any other class.
        if (this == obj) return true;
        if (!(obj instanceof PowerSpan)) return false;
        PowerSpan bridge = (PowerSpan)obj;
        if (this.id != bridge.id) return false;
        // The per-record type is compared before the point, so spans of different type never
        // match.
        if (this.type != bridge.type) return false;
        if (this.pointId != bridge.pointId) return false;
        if (!stringEquals(this.name, bridge.name)) return false;
        if (!stringEquals(this.imageFull, bridge.imageFull)) return false;
        // All three image strings must match, with null and "" treated as the same image.
        if (!stringEquals(this.imagePoleNumber, bridge.imagePoleNumber)) return false;
        if (!stringEquals(this.imageProperty, bridge.imageProperty)) return false;
        if (!stringEquals(this.desc, bridge.desc)) return false;
        return true;
    }

    // Null and empty strings count as equal
    private boolean stringEquals(String s1, String s2) {
        // True for any pairing of null and "".
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) return true;
        // Requires a non-null s1 equal to s2; null against "x" or "x" against null both give
        // false.
        if (s1 != null && s1.equals(s2)) return true;
        return false;
    }
}
