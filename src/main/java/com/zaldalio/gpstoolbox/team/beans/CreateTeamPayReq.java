/*
 * Request body extending BaseBody that holds an id, a user id, a token, a device id and a payment
 * type.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

public class CreateTeamPayReq extends BaseBody {
    /**
     * id and pay_type are plain ints with no range checks; unset, both are 0.
     */
    private int id;
    private int user_id;
    private String token;
    /**
     * Stored as given; a null stays null.
     */
    private String device_id;
    private int pay_type;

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

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
