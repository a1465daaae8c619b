package com.lib.comm.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row a day (date from DateUtils.getDate()). The day's StartPage, DataCount and
 * DataProcessing rows point at it through their mid; upload tells whether the day was sent.
 */
@Entity(tableName = Main.TABLE_NAME)
public class Main {

    public static final String TABLE_NAME = "main";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_UPLOAD = "upload_status";
    public static final String COLUMN_UPDATE_TIME = "update_time";

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = COLUMN_DATE, defaultValue = "0000-00-00 00:00:00")
    private String date;

    /**
     * Stored as 1 or 0 in upload_status.
     */
    @ColumnInfo(name = COLUMN_UPLOAD, defaultValue = "0")
    private boolean upload;

    @ColumnInfo(name = COLUMN_UPDATE_TIME)
    private long updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
