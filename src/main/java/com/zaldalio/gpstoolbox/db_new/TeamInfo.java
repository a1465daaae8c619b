/*
 * Holds one team record for one user, keyed in the team_info table by the pair of userid and
 * teamid, with id as the local row key. TeamInfoDao_Impl copies every field to and from a column
 * of the same table. Some columns have other names: autoSync is sync, time is create_time,
 * download is is_download and dataProces is data_porces. Booleans are stored as 1 or 0, and String
 * fields may be null.
 */
package com.zaldalio.gpstoolbox.db_new;

/**
 * One team of a signed-in user, as last sent by the server.
 * Fields start at the defaults of the table's columns.
 */
public class TeamInfo {

    /**
     * Matches the table name written into every SQL string in TeamInfoDao_Impl.
     */
    public static final String TABLE_NAME = "team_info";

    /**
     * Public because the DAO reads and writes it directly. While 0, an insert lets SQLite pick the
     * row id through nullif.
     */
    public long id;

    private String avatar;

    private String name;

    private String color;

    /**
     * Read by isVip. It is stored as a plain integer column.
     */
    private int level;

    /**
     * With teamid, this is the pair that the DAO's per-user lookups, counts and deletes filter on.
     */
    private int userid;

    private int teamid;

    private String industry;

    private int industryId;

    private boolean autoSync;

    private boolean editable;

    private boolean locusShared;

    private int grade;

    /**
     * The only field with a non-zero default. A TeamInfo built in code and inserted without
     * setLook stores 1, while one read back takes the column's value.
     */
    private int look = 1;

    private int dataProces;

    private String time;

    private String desc;

    private String nickname;

    private boolean download;

    private int applyCount;

    private String overlayTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getTeamid() {
        return teamid;
    }

    public void setTeamid(int teamid) {
        this.teamid = teamid;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public boolean isAutoSync() {
        return autoSync;
    }

    public void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isLocusShared() {
        return locusShared;
    }

    public void setLocusShared(boolean locusShared) {
        this.locusShared = locusShared;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public int getDataProces() {
        return dataProces;
    }

    public void setDataProces(int dataProces) {
        this.dataProces = dataProces;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public String getOverlayTime() {
        return overlayTime;
    }

    public void setOverlayTime(String overlayTime) {
        this.overlayTime = overlayTime;
    }

    /**
     * The level holds the team's VIP flag from the server.
     */
    public boolean isVip() {
        // For example, a level of 1 gives true, and a level of 0 or 2 gives false.
        return level == 1;
    }
}
