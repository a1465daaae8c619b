/*
 * Holds a request body on top of BaseBody with token, user_id, a code string, transfer_user_id and
 * group_id, each behind a plain getter and setter.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class TransferTeamReq extends BaseBody {
    private String token;
    private int user_id;
    private String code;
    /**
     * Kept apart from user_id; the class does not check that the two ids differ or that code is
     * non-empty.
     */
    private int transfer_user_id;
    private int group_id;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTransfer_user_id() {
        return transfer_user_id;
    }

    public void setTransfer_user_id(int transfer_user_id) {
        this.transfer_user_id = transfer_user_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
