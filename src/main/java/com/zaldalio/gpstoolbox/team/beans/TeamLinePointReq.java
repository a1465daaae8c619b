/*
 * Holds a request body on top of BaseBody with user_id, token, line_id and group_id, each behind a
 * plain getter and setter. line_id is a String while the two ids beside it are ints. Nothing is
 * validated, so any field left unset reads as 0 or null.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class TeamLinePointReq extends BaseBody {
    private int user_id;
    private String token;
    private String line_id;
    private int group_id;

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

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
