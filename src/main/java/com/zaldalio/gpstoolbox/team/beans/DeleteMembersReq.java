/*
 * Request body extending BaseBody with a token, a group id, a user id and the user ids to delete.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class DeleteMembersReq extends BaseBody {
    private String token;
    private int group_id;
    private int user_id;
    /**
     * A String, unlike the int user_id, so one value can carry more than a single id.
     */
    private String del_user_id;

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

    public String getDel_user_id() {
        return del_user_id;
    }

    public void setDel_user_id(String del_user_id) {
        this.del_user_id = del_user_id;
    }
}
