/*
 * Holds one lighthouse record as a mutable bean, with COLUMN_ constants naming its table columns.
 * Its fields match the light bridge bean except that there is no length. equals and hashCode cover
 * the id, point, light count, light capacity and the four text fields. serverTime, localTime and
 * verifyStatus are left out of both. Text goes through stringEquals and stringHash, which make
 * null and empty interchangeable.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerLighthouse {
    private long serverTime;
    public long id;
    private long pointId;
    private String name;
    private String imageFull;
    private String imageSpot;
    private String desc;
    private int verifyStatus;
    private long localTime;

    private int lightCount;
    private double lightCapacity;
    /**
     * Static tag with the value 21 for this class, not stored per record.
     */
    public static final int TYPE = 21;

    public static final String TABLE_NAME = "t_power_lighthouse";
    public static final String COLUMN_ID = "id";
    /**
     * Maps to pointId; the column string is point_id.
     */
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_IMG_SPOT = "img_spot";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_LIGHT_COUNT = "light_count";
    public static final String COLUMN_LIGHT_CAPACITY = "light_capacity";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    /**
     * Only a leading underscore separates this from COLUMN_TIMESTAMP, so the compiler cannot catch
     * a swap between them.
     */
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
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

    public int getLightCount() {
        return lightCount;
    }

    public void setLightCount(int lightCount) {
        this.lightCount = lightCount;
    }

    public double getLightCapacity() {
        return lightCapacity;
    }

    public void setLightCapacity(double lightCapacity) {
        this.lightCapacity = lightCapacity;
    }

    public String getImageSpot() {
        return imageSpot;
    }

    public void setImageSpot(String imageSpot) {
        this.imageSpot = imageSpot;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false.
        if (this == obj) return true;
        if (!(obj instanceof PowerLighthouse)) return false;
        PowerLighthouse bridge = (PowerLighthouse)obj;
        if (this.id != bridge.id) return false;
        if (this.pointId != bridge.pointId) return false;
        if (this.lightCount != bridge.lightCount) return false;
        // 0.0 and -0.0 pass this check as equal, matching the zero folding in hashCode.
        if (this.lightCapacity != bridge.lightCapacity) return false;
        // A null name and an empty name compare equal here.
        if (!stringEquals(this.name, bridge.name)) return false;
        if (!stringEquals(this.imageFull, bridge.imageFull)) return false;
        if (!stringEquals(this.imageSpot, bridge.imageSpot)) return false;
        if (!stringEquals(this.desc, bridge.desc)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the id's upper and lower 32 bits; for example 0x300000001 folds to 3 ^ 1 = 2.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (pointId ^ (pointId >>> 32));
        result = 31 * result + lightCount;
        // Replaces -0.0 with +0.0, because == treats them as equal but doubleToLongBits does not.
        long bits = Double.doubleToLongBits(lightCapacity == 0.0 ? 0.0 : lightCapacity);
        result = 31 * result + (int) (bits ^ (bits >>> 32));
        // Each text field goes through stringHash, so equals and hashCode agree on which strings
        // count as the same.
        result = 31 * result + stringHash(name);
        result = 31 * result + stringHash(imageFull);
        result = 31 * result + stringHash(imageSpot);
        result = 31 * result + stringHash(desc);
        return result;
    }

    // Null and empty strings hash alike, matching stringEquals
    private int stringHash(String s) {
        // Empty or null gives 0, so both land on the same hash just as stringEquals treats them
        // alike.
        return TextUtils.isEmpty(s) ? 0 : s.hashCode();
    }

    // Null and empty strings count as equal
    private boolean stringEquals(String s1, String s2) {
        // Both null, both empty, or one of each returns true.
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) return true;
        // With s1 null and s2 non-empty the result is false, and the same holds with the sides
        // swapped.
        if (s1 != null && s1.equals(s2)) return true;
        return false;
    }
}
