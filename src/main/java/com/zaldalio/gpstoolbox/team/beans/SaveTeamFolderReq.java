/*
 * Mutable holder, extending BaseBody, describing one folder: name, uuid, parentId, a String id and
 * p_id, the int flags is_default, visible and is_move, a String time and the group id. Fields are
 * set one by one through setters; up_type alone has no accessor, and only setTypeSelectUp changes
 * it.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class SaveTeamFolderReq extends BaseBody {
    /**
     * 1 when the data is uploaded into a folder picked on the team server (setTypeSelectUp), else 0.
     */
    private int up_type;
    private int user_id;
    private String token;
    private String name;
    private String uuid;
    /**
     * parentId and p_id are separate fields with separate setters; setting one leaves the other
     * unchanged.
     */
    private String parentId;
    private int is_default;
    private int visible;
    private String time;
    private String group_id;
    private int is_move;
    /**
     * A String here, whereas the area, line and point beans hold id as a long.
     */
    private String id;
    private String p_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getIs_move() {
        return is_move;
    }

    public void setIs_move(int is_move) {
        this.is_move = is_move;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    /**
     * Sets up_type to 1 with no way back and no way to read it, so a reused instance keeps the
     * flag.
     */
    public void setTypeSelectUp() {
        this.up_type = 1;
    }
}
