/*
 * Carries nothing beyond the user id and token. user_id stays 0 and token stays null until set,
 * and the setters store values without checks.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * A request that carries only the user.
 */
public class SampleReqBody extends BaseBody {
    private int user_id;
    private String token;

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
}
