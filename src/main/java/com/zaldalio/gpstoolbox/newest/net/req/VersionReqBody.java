/*
 * Plain request body holding the caller's user id, token and an int version number; no logic.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Asks the newest app version.
 */
public class VersionReqBody extends BaseBody {
    private int user_id;
    private String token;
    /**
     * An int, so a dotted version name cannot be held here, only a single number.
     */
    private int version;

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

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
