/*
 * Holds one row of the t_point table as a mutable Room entity: each private field is tied to a
 * column through the name constants declared below. PointDao_Impl writes rows by reading the
 * getters and the public id, and reads them back by calling the setters. Several Java field names
 * differ from their column names (time is saveTime, favorite is isFav, sateliteCount is
 * satelliteCount), so SQL must use the constants or the column strings, never the field names. The
 * defaults in the annotations apply only to SQL that leaves a column out, because the DAO's insert
 * binds every column.
 */
package com.lib.railway.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A site recorded on the high-voltage map: location, photos and marker style.
 */
@Entity(tableName = Point.TABLE_NAME)
public class Point {
    /**
     * The annotations and the DAO's SQL both use these names, so changing a value here renames a
     * column and needs a matching schema change.
     */
    public static final String TABLE_NAME = "t_point";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_IMGS = "imgs";
    public static final String COLUMN_SAVETIME = "saveTime";
    public static final String COLUMN_MARKERSTYLE = "markerStyle";
    public static final String COLUMN_ISFAV = "isFav";
    /**
     * desc is an SQL keyword, which is why the DAO's insert and update wrap every column name in
     * backticks.
     */
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_SATELLITECOUNT = "satelliteCount";
    public static final String COLUMN_ACCURACY = "accuracy";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_FOLDER_UUID = "folder_uuid";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";
    public static final String COLUMN_ALT = "alt";
    public static final String COLUMN_VISIBLE = "visible";
    public static final String COLUMN_IS_BACKUP = "is_backup";
    public static final String COLUMN_BACKUP_TIME = "backup_time";

    /**
     * Public so the DAO can assign it straight from a cursor; an id of 0 tells the insert to let
     * SQLite pick the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    @ColumnInfo(name = COLUMN_TYPE, defaultValue = "0")
    private int type;

    @ColumnInfo(name = COLUMN_IMGS)
    private String imgs;

    /**
     * Read and written under the column name saveTime; selectAllOrderByTimeAsc sorts this text as
     * a string, not as a parsed time.
     */
    @ColumnInfo(name = COLUMN_SAVETIME, defaultValue = "0000-00-00 00:00:00")
    private String time;

    @ColumnInfo(name = COLUMN_MARKERSTYLE, defaultValue = "0")
    private int markerStyle;

    /**
     * Stored as 1 or 0 in isFav; reading treats any non-zero value as true.
     */
    @ColumnInfo(name = COLUMN_ISFAV, defaultValue = "0")
    private boolean favorite;

    @ColumnInfo(name = COLUMN_DESC)
    private String desc;

    /**
     * The column is spelled satelliteCount, with two l's, though the field and its accessors use
     * one.
     */
    @ColumnInfo(name = COLUMN_SATELLITECOUNT)
    private int sateliteCount;

    @ColumnInfo(name = COLUMN_ACCURACY)
    private float accuracy;

    @ColumnInfo(name = COLUMN_UUID)
    private String uuid;

    /**
     * The DAO counts a null or empty folder_uuid as the root folder; the column default "0" is not
     * matched by those root queries.
     */
    @ColumnInfo(name = COLUMN_FOLDER_UUID, defaultValue = "0")
    private String folderUuid;

    @ColumnInfo(name = COLUMN_LAT, defaultValue = "0.0")
    private double lat;

    @ColumnInfo(name = COLUMN_LON, defaultValue = "0.0")
    private double lon;

    @ColumnInfo(name = COLUMN_ALT, defaultValue = "0.0")
    private double alt;

    /**
     * Queries that filter on visible test visible = 1, so only the value 1 makes a row show up in
     * them.
     */
    @ColumnInfo(name = COLUMN_VISIBLE, defaultValue = "1")
    private boolean visible;

    @ColumnInfo(name = COLUMN_IS_BACKUP, defaultValue = "0")
    private boolean backup;

    /**
     * Has the same placeholder default as saveTime and is stored as plain text.
     */
    @ColumnInfo(name = COLUMN_BACKUP_TIME, defaultValue = "0000-00-00 00:00:00")
    private String backupTime;

    /**
     * The DAO sets the id field directly rather than calling setId; insert does not write the new
     * key back into the passed object.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSateliteCount() {
        return sateliteCount;
    }

    public void setSateliteCount(int sateliteCount) {
        this.sateliteCount = sateliteCount;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFolderUuid() {
        return folderUuid;
    }

    public void setFolderUuid(String folderUuid) {
        this.folderUuid = folderUuid;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getAlt() {
        return alt;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isBackup() {
        return backup;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    public String getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }
}
