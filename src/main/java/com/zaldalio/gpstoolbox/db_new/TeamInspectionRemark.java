/*
 * Holds one row of the inspection_remark table for TeamInspectionRemarkDao_Impl, which copies each
 * field into insert parameters and back from query rows. It also records which user, team and task
 * the remark belongs to.
 */
package com.zaldalio.gpstoolbox.db_new;

/**
 * An inspection remark written offline for a team task.
 */
public class TeamInspectionRemark {

    public static final String TABLE_NAME = "inspection_remark";

    /**
     * Public because the DAO reads and writes it directly. A value of 0 means the row is not
     * stored yet: the insert binds it through nullif(?, 0), so SQLite assigns a new id.
     */
    public long id;

    private int userId;

    private int teamId;

    private long taskId;

    private String desc;

    private String uuid;

    private String img;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
