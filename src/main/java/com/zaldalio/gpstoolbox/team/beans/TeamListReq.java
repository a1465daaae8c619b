/*
 * Holds a request body on top of BaseBody with a token, a user_id and an int version. No defaults
 * are applied, so version and user_id stay 0 and token stays null until their setters run.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class TeamListReq extends BaseBody {
    private String token;
    private int user_id;
    private int version;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
