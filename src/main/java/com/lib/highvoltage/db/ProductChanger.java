/*
 * Defines the Room entity stored in t_product_changer. Each row holds a name, a type, three photo
 * strings and a description, and is linked to a line point by line_point_id. The column-name
 * constants are reused by ProductChangerDao's queries, so changing one renames the column in both
 * the schema and those queries.
 */
package com.lib.highvoltage.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A non-unique index on line_point_id speeds the lookups and deletes by that column and lets
 * several rows share one line point.
 */
@Entity(tableName = ProductChanger.TABLE_NAME, indices = {
        @Index(value = ProductChanger.COLUMN_LINE_POINT_ID, unique = false)
})
public class ProductChanger {
    public static final String TABLE_NAME = "t_product_changer";
    public static final String TYPE = "2";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_LINE_POINT_ID = "line_point_id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_PHOTO_FULL = "photo_full";
    public static final String COLUMN_PHOTO_STATION = "photo_station";
    public static final String COLUMN_PHOTO_NAMEPLATE = "photo_nameplate";
    // Stored as c_desc: a column named desc would collide with the SQL keyword DESC used in ORDER
    // BY clauses unless quoted.
    public static final String COLUMN_DESC = "c_desc";

    public static final int TYPE_POLE = 0;
    public static final int TYPE_BOX = 1;

    // With autoGenerate, an id of 0 lets SQLite assign a new key on insert; the new id is returned
    // by insert, not written into this field.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    // Defaults to 0 until set; nothing here checks that the referenced line point exists.
    @ColumnInfo(name = COLUMN_LINE_POINT_ID)
    private long linePointId;

    @ColumnInfo(name = COLUMN_TYPE)
    private int type;

    @ColumnInfo(name = COLUMN_PHOTO_FULL)
    private String photoFull;

    @ColumnInfo(name = COLUMN_PHOTO_STATION)
    private String photoStation;

    @ColumnInfo(name = COLUMN_PHOTO_NAMEPLATE)
    private String photoNamePlate;

    @ColumnInfo(name = COLUMN_DESC)
    private String desc;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
