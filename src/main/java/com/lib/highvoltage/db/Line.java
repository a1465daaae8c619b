/*
 * Room entity for table t_line: each row is one drawn line with a uuid, a folder reference, begin,
 * end and backup times kept as text, a distance as text, a name and description, and display
 * settings for width, colour and visibility. LineDao_Impl writes and reads these rows, and it
 * binds every column on both insert and update.
 */
package com.lib.highvoltage.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A line of the distribution survey, drawn with its own width and colour.
 */
@Entity(tableName = Line.TABLE_NAME)
public class Line {
    public static final String TABLE_NAME = "t_line";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_FOLDER_UUID = "folder_uuid";
    public static final String COLUMN_BEGIN_TIME = "begin_time";
    public static final String COLUMN_END_TIME = "end_time";
    public static final String COLUMN_DISTANCE = "distance";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_LINE_WIDTH = "line_width";
    public static final String COLUMN_LINE_COLOR = "line_color";
    public static final String COLUMN_VISIBLE = "visible";
    public static final String COLUMN_IS_BACKUP = "is_backup";
    public static final String COLUMN_BACKUP_TIME = "backup_time";

    /**
     * An id of 0 is unset: the insert turns it into NULL, so SQLite assigns the rowid.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    /**
     * uuid has no unique index, so several rows may share one; lookups by uuid in the DAO take the
     * first match.
     */
    @ColumnInfo(name = COLUMN_UUID)
    private String uuid;

    /**
     * The defaultValue settings reach only rows written by SQL that leaves the column out. The
     * DAO's INSERT lists every column, so a new Line() stores its Java field values instead, for
     * example line_width 0 and visible 0 rather than 1.
     */
    @ColumnInfo(name = COLUMN_TYPE, defaultValue = "0")
    private int type;

    /**
     * Root-folder queries look for NULL or an empty string, so a row that took this default of "0"
     * is not treated as being in the root folder.
     */
    @ColumnInfo(name = COLUMN_FOLDER_UUID, defaultValue = "0")
    private String folderUuid;

    /**
     * Times are stored as plain text, so any ordering or comparison in SQL is by characters, not
     * by date value.
     */
    @ColumnInfo(name = COLUMN_BEGIN_TIME, defaultValue = "0000-00-00 00:00:00")
    private String beginTime;

    @ColumnInfo(name = COLUMN_END_TIME, defaultValue = "0000-00-00 00:00:00")
    private String endTime;

    /**
     * distance is text too, so sums or numeric sorts must convert it first.
     */
    @ColumnInfo(name = COLUMN_DISTANCE)
    private String distance;

    @ColumnInfo(name = COLUMN_NAME)
    private String name;

    @ColumnInfo(name = COLUMN_DESC)
    private String desc;

    @ColumnInfo(name = COLUMN_LINE_WIDTH, defaultValue = "1")
    private int lineWidth;

    @ColumnInfo(name = COLUMN_LINE_COLOR, defaultValue = "#78F443")
    private String lineColor;

    /**
     * Stored as 1 or 0; the DAO's visible filters match exactly 1.
     */
    @ColumnInfo(name = COLUMN_VISIBLE, defaultValue = "1")
    private boolean visible;

    @ColumnInfo(name = COLUMN_IS_BACKUP, defaultValue = "0")
    private boolean backup;

    @ColumnInfo(name = COLUMN_BACKUP_TIME, defaultValue = "0000-00-00 00:00:00")
    private String backupTime;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFolderUuid() {
        return folderUuid;
    }

    public void setFolderUuid(String folderUuid) {
        this.folderUuid = folderUuid;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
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
