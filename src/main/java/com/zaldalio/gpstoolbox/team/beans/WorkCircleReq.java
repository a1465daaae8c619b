/*
 * Holds a request body on top of BaseBody with user_id, group_id, token, limit and id, all plain
 * fields with getters and setters and no validation.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class WorkCircleReq extends BaseBody {
    private int user_id;
    private int group_id;
    private String token;
    /**
     * limit and id start at 0 unless set, and neither has a range check.
     */
    private int limit;
    private int id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
