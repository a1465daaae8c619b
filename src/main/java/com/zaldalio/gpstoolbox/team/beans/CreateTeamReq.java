/*
 * Carries the data for creating a team on top of BaseBody: the caller's user id and token, plus
 * the group name, trade id and name, a description and a user count. Every field is a plain getter
 * and setter pair with no validation. An unset int stays 0 and an unset String stays null, so any
 * required-field checks must happen before the request is used.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class CreateTeamReq extends BaseBody {
    private int user_id;
    private String token;
    private String group_name;
    private int trade_id;
    private String describe;
    /**
     * No bounds are checked here, so zero or negative values pass through unchanged.
     */
    private int user_number;
    private String trade_name;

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

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getUser_number() {
        return user_number;
    }

    public void setUser_number(int user_number) {
        this.user_number = user_number;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }
}
