/*
 * Maps one row of the t_pole table to a plain object that Room reads and writes through the
 * getters and setters below. Each row ties a pole to a site and a customer by their numeric ids
 * and carries the pole's number and three photo strings.
 */
package com.lib.railway.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A pole recorded at a high-voltage site, with its photos.
 */
@Entity(tableName = HighvoltagePole.TABLE_NAME)
public class HighvoltagePole {
    public static final String TABLE_NAME = "t_pole";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_SITE_ID = "site_id";
    public static final String COLUMN_CUSTOMER_ID = "customer_id";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_PHOTO_FULL = "photo_full";
    public static final String COLUMN_PHOTO_POLE = "photo_pole";
    public static final String COLUMN_PHOTO_NAMEPLATE = "photo_nameplate";

    /**
     * Room counts an id of 0 as unset here, so inserting a pole whose id is 0 lets SQLite assign
     * the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    /**
     * siteId and customerId are primitive longs, so they can never be null, and a pole whose ids
     * were never set stores 0 in both.
     */
    @ColumnInfo(name = COLUMN_SITE_ID)
    private long siteId;

    @ColumnInfo(name = COLUMN_CUSTOMER_ID)
    private long customerId;

    @ColumnInfo(name = COLUMN_NUMBER)
    private String number;

    @ColumnInfo(name = COLUMN_PHOTO_FULL)
    private String photoFull;

    /**
     * The field is named photoPoleHead but the column is photo_pole. SQL written by hand must use
     * the column constant, not the field name.
     */
    @ColumnInfo(name = COLUMN_PHOTO_POLE)
    private String photoPoleHead;

    @ColumnInfo(name = COLUMN_PHOTO_NAMEPLATE)
    private String photoNamePlate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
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
