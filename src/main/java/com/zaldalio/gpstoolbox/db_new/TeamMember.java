/*
 * Plain holder for one team_member row with a getter and setter for each column;
 * TeamMemberDao_Impl reads it through these accessors and through the public id.
 */
package com.zaldalio.gpstoolbox.db_new;

/**
 * One member of a team.
 */
public class TeamMember {

    /**
     * Table name, matching the team_member table in TeamMemberDao_Impl's SQL.
     */
    public static final String TABLE_NAME = "team_member";

    /**
     * An id of 0 is bound as NULL on insert; update uses this id as its WHERE key.
     */
    public long id;

    private String avatar;

    private String name;

    private String color;

    private String teamName;

    /**
     * Together with teamid, this forms the pair that hasKey counts rows for.
     */
    private int userid;

    private int teamid;

    /**
     * Stored as an integer in the grade column.
     */
    private int grade;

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

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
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

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
