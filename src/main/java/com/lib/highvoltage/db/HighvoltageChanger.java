package com.lib.highvoltage.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A changer (transformer) recorded at a high-voltage site, with its photos.
 */
@Entity(tableName = HighvoltageChanger.TABLE_NAME)
public class HighvoltageChanger {
    public static final String TABLE_NAME = "t_changer";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_SITE_ID = "site_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_CUSTOMER_ID = "customer_id";
    public static final String COLUMN_LINE_STATION = "line_station";
    public static final String COLUMN_PHOTO_FULL = "photo_full";
    public static final String COLUMN_PHOTO_STATION = "photo_station";
    public static final String COLUMN_PHOTO_NAMEPLATE = "photo_nameplate";

    /**
     * Leave id at 0 for a new row so the insert assigns one. update and deleteById find the row by
     * this value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    /**
     * site_id is not unique here, so several changers can share a site. deleteBySiteId removes all
     * of them, while selectBySiteId maps only one.
     */
    @ColumnInfo(name = COLUMN_SITE_ID)
    private long siteId;

    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    /**
     * type and customerId have no null state, so an unset value is stored and read back as 0.
     */
    @ColumnInfo(name = COLUMN_TYPE)
    private int type;

    @ColumnInfo(name = COLUMN_CUSTOMER_ID)
    private long customerId;

    /**
     * The text fields, lineStation and the photos included, are stored as given and read back as
     * null when the column is NULL.
     */
    @ColumnInfo(name = COLUMN_LINE_STATION)
    private String lineStation;

    @ColumnInfo(name = COLUMN_PHOTO_FULL)
    private String photoFull;

    @ColumnInfo(name = COLUMN_PHOTO_STATION)
    private String photoStation;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getLineStation() {
        return lineStation;
    }

    public void setLineStation(String lineStation) {
        this.lineStation = lineStation;
    }

    public String getPhotoFull() {
        return photoFull;
    }

    public void setPhotoFull(String photoFull) {
        this.photoFull = photoFull;
    }

    public String getPhotoStation() {
        return photoStation;
    }

    public void setPhotoStation(String photoStation) {
        this.photoStation = photoStation;
    }

    public String getPhotoNamePlate() {
        return photoNamePlate;
    }

    public void setPhotoNamePlate(String photoNamePlate) {
        this.photoNamePlate = photoNamePlate;
    }
}
