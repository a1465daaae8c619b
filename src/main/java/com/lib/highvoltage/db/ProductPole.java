/*
 * Maps a pole record onto the t_product_pole table for Room. Each field is stored in the column
 * named by its matching constant, and the constants let queries name columns without repeating
 * string literals. Room reads and writes the private fields through the getters and setters, and
 * the public id field directly.
 */
package com.lib.highvoltage.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@SuppressWarnings("ALL")
@Entity(tableName = ProductPole.TABLE_NAME)
public class ProductPole {
    public static final String TABLE_NAME = "t_product_pole";
    public static final String TYPE = "1";

    public static final String COLUMN_ID = "id";
    /**
     * The linePointId field is stored in a column named site_id, so queries filtering by line
     * point must use site_id.
     */
    public static final String COLUMN_LINE_POINT_ID = "site_id";//线路点id
    public static final String COLUMN_HIGH = "high";
    public static final String COLUMN_DESC = "c_desc";
    public static final String COLUMN_VIRTUAL_TYPE = "virtual_type";
    public static final String COLUMN_PHY_TYPE = "phy_type";
    public static final String COLUMN_MANUFACTOR = "manufactor";
    public static final String COLUMN_MAINTENANCE = "maintenance";
    public static final String COLUMN_OWNER = "owner";
    public static final String COLUMN_NUMBER = "number";

    public static final String COLUMN_PHOTO_FULL = "photo_full";
    public static final String COLUMN_PHOTO_POLE = "photo_pole";
    public static final String COLUMN_PHOTO_NAMEPLATE = "photo_nameplate";

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    @ColumnInfo(name = COLUMN_LINE_POINT_ID)
    private long linePointId;

    /**
     * A double column, so fractional heights survive a round trip.
     */
    @ColumnInfo(name = COLUMN_HIGH)
    private double high;

    @ColumnInfo(name = COLUMN_PHY_TYPE)
    private int phyType;

    @ColumnInfo(name = COLUMN_VIRTUAL_TYPE)
    private int virtualType;

    @ColumnInfo(name = COLUMN_OWNER)
    private String owner;

    @ColumnInfo(name = COLUMN_MAINTENANCE)
    private String maintenance;

    @ColumnInfo(name = COLUMN_NUMBER)
    private String number;

    @ColumnInfo(name = COLUMN_MANUFACTOR)
    private String manufactor;

    /**
     * The field photoPoleHead is stored in the photo_pole column, so the field and column names
     * differ.
     */
    @ColumnInfo(name = COLUMN_PHOTO_POLE)
    private String photoPoleHead;

    @ColumnInfo(name = COLUMN_PHOTO_FULL)
    private String photoFull;

    @ColumnInfo(name = COLUMN_PHOTO_NAMEPLATE)
    private String photoNamePlate;

    /**
     * Stored under c_desc, the same column name t_product_changer uses for its description.
     */
    @ColumnInfo(name = COLUMN_DESC)
    private String desc;//描述

    /**
     * Room uses these getter and setter pairs to reach the private fields. Renaming a field
     * without its accessors breaks the mapping.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLinePointId() {
        return linePointId;
    }

    public void setLinePointId(long linePointId) {
        this.linePointId = linePointId;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPhyType() {
        return phyType;
    }

    public void setPhyType(int phyType) {
        this.phyType = phyType;
    }

    public int getVirtualType() {
        return virtualType;
    }

    public void setVirtualType(int virtualType) {
        this.virtualType = virtualType;
    }

    public String getManufactor() {
        return manufactor;
    }

    public void setManufactor(String manufactor) {
        this.manufactor = manufactor;
    }

    public String getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(String maintenance) {
        this.maintenance = maintenance;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhotoFull() {
        return photoFull;
    }

    public void setPhotoFull(String photoFull) {
        this.photoFull = photoFull;
    }

    public String getPhotoPoleHead() {
        return photoPoleHead;
    }

    public void setPhotoPoleHead(String photoPoleHead) {
        this.photoPoleHead = photoPoleHead;
    }

    public String getPhotoNamePlate() {
        return photoNamePlate;
    }

    public void setPhotoNamePlate(String photoNamePlate) {
        this.photoNamePlate = photoNamePlate;
    }
}
