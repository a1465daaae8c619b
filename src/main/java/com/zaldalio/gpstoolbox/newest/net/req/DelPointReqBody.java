/*
 * Holds two String ids, uuid and uuids, beside the user id and token. Nothing here requires either
 * one or checks that they agree, so the caller decides which to set, and any unset one stays null.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Deletes cloud sites by uuid.
 */
public class DelPointReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String uuid;
    private String uuids;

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuids() {
        return uuids;
    }

    public void setUuids(String uuids) {
        this.uuids = uuids;
    }
}
