/*
 * Holds a request body on top of BaseBody with only a token and a user_id; an unset user_id reads
 * as 0 and token as null.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class UserIdReq extends BaseBody {
    private String token;
    private int user_id;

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
}
