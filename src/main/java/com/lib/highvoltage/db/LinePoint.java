/*
 * Maps one row of the Room table t_line_point to a plain Java object: an auto-numbered id, a uuid,
 * the owning line in mid, a parent point in super_point_id, a time string, latitude, longitude,
 * altitude, a type string, and a backup flag with its time. The COLUMN_ constants feed the
 * annotations, so annotation names and constants always agree. LinePointDao_Impl reads and writes
 * every stored field through the getters and setters, except id, which it reads and writes
 * directly.
 */
package com.lib.highvoltage.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A point of a line (mid is the line id); super_point_id links it to the point it hangs from.
 */
@Entity(tableName = LinePoint.TABLE_NAME)
public class LinePoint {
    public static final String TABLE_NAME = "t_line_point";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_MID = "mid";
    public static final String COLUMN_SUPER_POINT_ID = "super_point_id";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";
    public static final String COLUMN_ALT = "alt";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_IS_BACKUP = "is_backup";
    public static final String COLUMN_BACKUP_TIME = "backup_time";

    /**
     * Public so the DAO can set it directly. 0 means the point has not been stored yet: the DAO's
     * insert turns 0 into NULL, and SQLite then assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    @ColumnInfo(name = COLUMN_UUID)
    private String uuid;

    /**
     * Column mid holds the line id; the DAO's per-line queries and deleteByLineId filter on it.
     */
    @ColumnInfo(name = COLUMN_MID)
    private long lineId;

    /**
     * The default 0 applies only to SQL inserts that leave this column out. The DAO's insert
     * always binds it, so a new object's Java default of 0 is stored as 0 either way.
     */
    @ColumnInfo(name = COLUMN_SUPER_POINT_ID, defaultValue = "0")
    private long superPointId;

    /**
     * This default text is used only when an SQL insert omits the column. The DAO binds every
     * column, so a null time is stored as NULL, not as this text.
     */
    @ColumnInfo(name = COLUMN_TIME, defaultValue = "0000-00-00 00:00:00")
    private String time;

    @ColumnInfo(name = COLUMN_LAT, defaultValue = "0.0")
    private double lat;

    @ColumnInfo(name = COLUMN_LON, defaultValue = "0.0")
    private double lon;

    @ColumnInfo(name = COLUMN_ALT, defaultValue = "0.0")
    private double alt;

    /**
     * The type is stored as text, so its default is the string 0, and the DAO's lookups by type
     * compare strings.
     */
    @ColumnInfo(name = COLUMN_TYPE, defaultValue = "0")
    private String type;

    /**
     * Stored as an integer: the DAO writes 1 or 0 and reads any nonzero value back as true.
     */
    @ColumnInfo(name = COLUMN_IS_BACKUP, defaultValue = "0")
    private boolean backup;

    @ColumnInfo(name = COLUMN_BACKUP_TIME, defaultValue = "0000-00-00 00:00:00")
    private String backupTime;

    /**
     * Not a column, because Room skips it; whatever is set here is lost when the row is read
     * again, and it comes back null.
     */
    @androidx.room.Ignore
    private Object extendObj;

    public Object getExtendObj() {
        return extendObj;
    }

    public void setExtendObj(Object extendObj) {
        this.extendObj = extendObj;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public long getSuperPointId() {
        return superPointId;
    }

    public void setSuperPointId(long superPointId) {
        this.superPointId = superPointId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
