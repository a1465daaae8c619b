/*
 * Holds one changer record as a mutable bean. Besides the ids, it carries a number, an
 * asset-ownership flag with owner number and name, an integer type, a switcher count, three image
 * strings and a desc, each behind a getter and setter. equals compares all of these plus id and
 * pointId, with null and empty text treated alike. It leaves out serverTime, localTime and
 * verifyStatus. hashCode uses only id and pointId, so equal changers always share a hash.
 */
package com.lib.railway.power.beans;

import android.text.TextUtils;

public class PowerChanger {

    public static final String TABLE_NAME = "t_power_changer";
    public static final String COLUMN_HOOK_POINT_ID = "point_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_VERIFY_STATUS = "verify_status";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_SWITCHER_COUNT = "switcher_count";
    /**
     * The key carries an "is_" prefix, while the field and its accessor are assetsPrivate and
     * isAssetsPrivate, so the key cannot be derived from the field name.
     */
    public static final String COLUMN_ASSETS_PRIVATE = "is_assets_private";
    public static final String COLUMN_ASSETS_OWNER_NUMBER = "assets_owner_number";
    public static final String COLUMN_ASSETS_OWNER_NAME = "assets_owner_name";
    public static final String COLUMN_IMG_FULL = "img_full";
    public static final String COLUMN_IMG_NAME = "img_name";
    public static final String COLUMN_IMG_STATION = "img_station";
    public static final String COLUMN_DESC = "desc";

    /**
     * A static constant fixed at 1, separate from the per-object type field written by setType.
     * equals compares the instance field, never this constant.
     */
    public static final int TYPE = 1;

    private long serverTime;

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

    /**
     * Public while also having getId and setId, so assignments can skip the setter.
     */
    public long id;
    private long pointId;
    private String number;
    private String name;
    private boolean assetsPrivate;
    private String assetsOwnerNumber;
    private String assetsOwnerName;
    private int type;
    private int switcherCount;
    private String imageFull;
    private String imageName;
    private String imageStation;

    private long localTime;
    private int verifyStatus;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String desc;

    /**
     * Leaves assetsPrivate false, type and switcherCount at zero, and every string null until
     * setters run.
     */
    public PowerChanger() {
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof PowerChanger))
            return false;

        PowerChanger powerChanger = (PowerChanger) obj;

        // Primitives are compared with ==. Two changers alike except switcherCount 2 versus 3 are
        // unequal, while two that differ only in verifyStatus or timestamps are equal.
        return id == powerChanger.id
                && pointId == powerChanger.pointId
                && stringEquals(name, powerChanger.name)
                && stringEquals(number, powerChanger.number)
                && assetsPrivate == powerChanger.assetsPrivate
                && stringEquals(assetsOwnerName, powerChanger.assetsOwnerName)
                && stringEquals(assetsOwnerNumber, powerChanger.assetsOwnerNumber)
                && type == powerChanger.type
                && switcherCount == powerChanger.switcherCount
                && stringEquals(imageFull, powerChanger.imageFull)
                && stringEquals(imageName, powerChanger.imageName)
                && stringEquals(imageStation, powerChanger.imageStation)
                && stringEquals(desc, powerChanger.desc)
                ;
    }

    /**
     * For id 10 and pointId 0 the hash is 31 * 10 + 0 = 310. Changers that share both keys but
     * differ in type, owner or images land on the same hash.
     */
    @Override
    public int hashCode() {
        // id and pointId take part in equals, so equal objects hash alike.
        return 31 * (int) (id ^ (id >>> 32)) + (int) (pointId ^ (pointId >>> 32));
    }

    // null and empty strings count as equal
    private boolean stringEquals(String src, String dst) {
        // Null and "" both satisfy TextUtils.isEmpty, so either pairing returns true before the
        // character comparison.
        if (TextUtils.isEmpty(src) && TextUtils.isEmpty(dst))
            return true;

        // Returns false if only one side is empty. Otherwise String.equals compares
        // case-sensitively, so "A1" and "a1" differ.
        return src != null && src.equals(dst);
    }
}
