/*
 * Request body extending BaseBody with the same four fields as AddManagerReq: token, group id,
 * user id and a string of manager ids.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class DeleteManagerReq extends BaseBody {
    private String token;
    private int group_id;
    private int user_id;
    /**
     * One String, so the caller packs the ids into it.
     */
    private String manage_ids;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public String getManage_ids() {
        return manage_ids;
    }

    public void setManage_ids(String manage_ids) {
        this.manage_ids = manage_ids;
    }
}
