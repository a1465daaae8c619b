/*
 * Room entity for the team_sync table, one row per user, data id and type, carrying the team id as
 * a string. The column name constants are shared by the annotations and kept public for use in
 * queries.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = TeamSync.TABLE_NAME)
public class TeamSync {
    public static final String TABLE_NAME = "team_sync";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_DATA_ID = "data_id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_TEAM_ID = "team_id";

    /**
     * An id of 0 marks an unsaved row; on insert the database assigns the real id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;
    @ColumnInfo(name = COLUMN_USER_ID)
    private long userid;
    @ColumnInfo(name = COLUMN_DATA_ID)
    private long dataid;
    @ColumnInfo(name = COLUMN_TYPE)
    private int type;
    /**
     * Unlike the numeric user and data ids, the team id is held as text and may be null.
     */
    @ColumnInfo(name = COLUMN_TEAM_ID)
    private String teamid;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getDataid() {
        return dataid;
    }

    public void setDataid(long dataid) {
        this.dataid = dataid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }
}
