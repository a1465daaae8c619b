/*
 * Mutable holder, extending BaseBody, for setting a member's nickname within a group: user id,
 * token, group id and the new group nickname.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class NicknameReq extends BaseBody {
    private int user_id;
    private String token;
    /**
     * An int here, unlike the String group_id of the save beans; an unset value reads as 0.
     */
    private int group_id;
    private String group_nick_name;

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

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getGroup_nick_name() {
        return group_nick_name;
    }

    public void setGroup_nick_name(String group_nick_name) {
        this.group_nick_name = group_nick_name;
    }
}
