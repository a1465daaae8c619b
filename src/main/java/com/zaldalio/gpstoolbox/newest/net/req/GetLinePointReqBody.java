/*
 * Names the line by line_id beside the user id and token. The accessors keep values unchanged, and
 * line_id stays null until it is set.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Points of one cloud line.
 */
public class GetLinePointReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String line_id;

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
}
