/*
 * Holds one row of the t_water_fire_hydrant table as a plain bean: static constants give the table
 * and column names, and each field has a getter and setter. equals and hashCode agree on the same
 * five fields (id, pointId, name, imageFull, desc) and both treat null and "" as one value, so
 * equal hydrants land in the same hash bucket. Timestamps and verifyStatus are not compared.
 */
package com.lib.railway.power.water;

import android.text.TextUtils;

/**
 * 水消防栓
 */
public class WaterFireHydrant {
    public static final String TABLE_NAME = "t_water_fire_hydrant";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";

    /**
     * Fixed numeric type code for fire hydrant records, readable from the class without an
     * instance.
     */
    public static final int TYPE = 40;

    /**
     * Public as well as reachable through getId and setId; it is compared first in equals and
     * seeds the hashCode result.
     */
    public long id;
    //其实就是Point表示的id
    private long pointId;
    private String name;
    private String imageFull;
    private String desc;
    private long serverTime;
    private long localTime;
    private int verifyStatus;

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

    /**
     * Identity check first, then instanceof, which also rejects null, then field by field with an
     * early false on the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WaterFireHydrant)) {
            return false;
        }

        WaterFireHydrant hydrant = (WaterFireHydrant) o;

        if (id != hydrant.id) {
            return false;
        }
        if (pointId != hydrant.pointId) {
            return false;
        }
        if (!stringEquals(name, hydrant.name)) {
            return false;
        }
        if (!stringEquals(imageFull, hydrant.imageFull)) {
            return false;
        }
        if (!stringEquals(desc, hydrant.desc)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Reduces the long id to an int by XORing its upper half into its lower half: id =
        // 0x100000005 gives 4.
        int result = (int) (id ^ (id >>> 32));
        // Each step multiplies by 31 and adds the next field's hash, so swapping two field values
        // usually changes the result.
        result = 31 * result + (int) (pointId ^ (pointId >>> 32));
        result = 31 * result + stringHash(name);
        result = 31 * result + stringHash(imageFull);
        result = 31 * result + stringHash(desc);
        return result;
    }

    /**
     * Returns 0 for null and for "", mirroring stringEquals so equal objects never hash apart.
     */
    private int stringHash(String value) {
        return TextUtils.isEmpty(value) ? 0 : value.hashCode();
    }

    /**
     * (null, "") and ("", null) give true; (null, "a") gives false because one is null; otherwise
     * String.equals decides.
     */
    private boolean stringEquals(String one, String another) {
        if (TextUtils.isEmpty(one) && TextUtils.isEmpty(another)) {
            return true;
        }

        return one != null && one.equals(another);
    }

}
