/*
 * Request body extending BaseBody that names one group data record by id, along with a user id and
 * a token.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class DataDetailReq extends BaseBody {
    private int user_id;
    private String token;
    /**
     * An int; it is 0 when not set.
     */
    private int group_data_id;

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

    public int getGroup_data_id() {
        return group_data_id;
    }

    public void setGroup_data_id(int group_data_id) {
        this.group_data_id = group_data_id;
    }
}
