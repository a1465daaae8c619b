/*
 * Plain holder for one team_relation row. It records the local data id and type, the team it was
 * shared to, and the uuid and server id stored for it, with a getter and setter for each field and
 * a public id.
 */
package com.zaldalio.gpstoolbox.db_new;

/**
 * Links a local row (data id and type) to the team and server id it was shared as.
 */
public class TeamRelation {

    /**
     * Table name for these rows.
     */
    public static final String TABLE_NAME = "team_relation";

    public long id;

    private int dataid;

    private int type;

    private int teamid;

    private String uuid;

    /**
     * Held as a long, while the data id and team id are ints.
     */
    private long serverId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDataid() {
        return dataid;
    }

    public void setDataid(int dataid) {
        this.dataid = dataid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTeamid() {
        return teamid;
    }

    public void setTeamid(int teamid) {
        this.teamid = teamid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }
}
