/*
 * Room entity for the t_product_changer table, with one record per product changer linked to a
 * line point through line_point_id. Each record holds a name, an int type, three photo strings and
 * a description. The COLUMN_ constants name each column and are reused in ProductChangerDao's
 * queries, so a column rename is made in the constant, not in the query text.
 */
package com.lib.railway.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = ProductChanger.TABLE_NAME)
public class ProductChanger {
    public static final String TABLE_NAME = "t_product_changer";

    /**
     * A String constant whose value is "2"; it is separate from the int type column, which uses
     * TYPE_POLE and TYPE_BOX.
     */
    public static final String TYPE = "2";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_LINE_POINT_ID = "line_point_id";
    public static final String COLUMN_PHOTO_FULL = "photo_full";
    public static final String COLUMN_PHOTO_STATION = "photo_station";
    public static final String COLUMN_PHOTO_NAMEPLATE = "photo_nameplate";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TYPE = "type";
    /**
     * The description column is c_desc rather than desc, so hand-written SQL must use this name.
     */
    public static final String COLUMN_DESC = "c_desc";

    public static final int TYPE_POLE = 0;
    public static final int TYPE_BOX = 1;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    /**
     * Stores the id of the line point; ProductChangerDao looks records up and deletes them by this
     * value.
     */
    @ColumnInfo(name = COLUMN_LINE_POINT_ID)
    private long linePointId;

    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    // TYPE_POLE or TYPE_BOX
    @ColumnInfo(name = COLUMN_TYPE)
    private int type;

    /**
     * The photo fields are plain strings stored as text and may be null.
     */
    @ColumnInfo(name = COLUMN_PHOTO_FULL)
    private String photoFull;

    @ColumnInfo(name = COLUMN_PHOTO_STATION)
    private String photoStation;

    @ColumnInfo(name = COLUMN_PHOTO_NAMEPLATE)
    private String photoNamePlate;

    @ColumnInfo(name = COLUMN_DESC)
    private String desc;

    /**
     * The public field and these accessors reach the same id, so either one can be used.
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
