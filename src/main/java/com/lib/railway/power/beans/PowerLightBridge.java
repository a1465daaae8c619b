/*
 * Holds one light bridge record as a mutable bean, with COLUMN_ constants naming the table columns
 * its fields map to. Setters store values without checks. equals compares the id, point, light
 * count, light capacity and length numbers and the four text fields, and hashCode folds those same
 * fields, so the two stay consistent. serverTime, localTime and verifyStatus are outside equality,
 * so records that differ only there compare equal and hash alike. Null and empty text are treated
 * as the same value in both methods.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerLightBridge {
    private long serverTime;
    public long id;
    private long pointId;
    private String name;
    private String imageFull;
    private String desc;
    private int verifyStatus;
    private long localTime;

    private int lightCount;
    private double lightCapacity;
    private String imageSpot;
    private int length;
    /**
     * Static tag with the value 22 for this class; it is a constant, not a per-record value.
     */
    public static final int TYPE = 22;

    public static final String TABLE_NAME = "t_power_light_bridge";
    public static final String COLUMN_ID = "id";
    /**
     * The column string is point_id, so this constant pairs with the pointId field despite the
     * HOOK in its name.
     */
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_LIGHT_COUNT = "light_count";
    public static final String COLUMN_LIGHT_CAPACITY = "light_capacity";
    public static final String COLUMN_IMG_SPOT = "img_spot";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    /**
     * Differs from COLUMN_TIMESTAMP only by the leading underscore, so swapping the two still
     * compiles and quietly reads or writes the wrong column.
     */
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_LENGTH = "length";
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

    public String getImageSpot() {
        return imageSpot;
    }

    public void setImageSpot(String imageSpot) {
        this.imageSpot = imageSpot;
    }

    public int getLightCount() {
        return lightCount;
    }

    public void setLightCount(int lightCount) {
        this.lightCount = lightCount;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public double getLightCapacity() {
        return lightCapacity;
    }

    public void setLightCapacity(double lightCapacity) {
        this.lightCapacity = lightCapacity;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (this == obj) return true;
        if (!(obj instanceof PowerLightBridge)) return false;
        PowerLightBridge bridge = (PowerLightBridge)obj;
        // Primitive fields are checked first with plain !=, and the first mismatch returns false
        // at once.
        if (this.id != bridge.id) return false;
        if (this.pointId != bridge.pointId) return false;
        if (this.lightCount != bridge.lightCount) return false;
        // Double != treats 0.0 and -0.0 as equal, which is why hashCode maps -0.0 onto 0.0.
        if (this.lightCapacity != bridge.lightCapacity) return false;
        if (this.length != bridge.length) return false;
        // Text goes through stringEquals, so a null name on one side and "" on the other still
        // match.
        if (!stringEquals(this.name, bridge.name)) return false;
        if (!stringEquals(this.imageFull, bridge.imageFull)) return false;
        if (!stringEquals(this.imageSpot, bridge.imageSpot)) return false;
        if (!stringEquals(this.desc, bridge.desc)) return false;
        return true;
    }

    // Consistent with equals: 0.0 and -0.0 hash alike, and null hashes like "".
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves; id 0x100000002
        // gives 1 ^ 2 = 3.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (pointId ^ (pointId >>> 32));
        result = 31 * result + lightCount;
        // The == 0.0 test is also true for -0.0, so both zeros become +0.0 before
        // doubleToLongBits, whose raw bits for the two signs differ.
        long bits = Double.doubleToLongBits(lightCapacity == 0.0 ? 0.0 : lightCapacity);
        result = 31 * result + (int) (bits ^ (bits >>> 32));
        result = 31 * result + length;
        // A null string adds 0, and "".hashCode() is 0 as well, so null and empty hash the same,
        // as stringEquals requires.
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (imageFull == null ? 0 : imageFull.hashCode());
        result = 31 * result + (imageSpot == null ? 0 : imageSpot.hashCode());
        result = 31 * result + (desc == null ? 0 : desc.hashCode());
        return result;
    }

    // Null and empty strings count as equal
    private boolean stringEquals(String s1, String s2) {
        // TextUtils.isEmpty is true for null or a zero-length string, so any pairing of null and
        // "" returns true here.
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) return true;
        // Reached only when at least one side is non-empty; a null s1 falls through to false, and
        // "a" against null fails equals, so the result does not depend on argument order.
        if (s1 != null && s1.equals(s2)) return true;
        return false;
    }
}
