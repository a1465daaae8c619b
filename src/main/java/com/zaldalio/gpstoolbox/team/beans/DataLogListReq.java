/*
 * Request body extending BaseBody that holds a group id, a user id, a token and an id.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class DataLogListReq extends BaseBody {
    private int group_id;
    private int user_id;
    private String token;
    /**
     * Named only id, separate from the user and group ids.
     */
    private int id;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
