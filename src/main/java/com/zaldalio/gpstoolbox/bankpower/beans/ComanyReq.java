/*
 * Carries a township id plus a token and a user id through plain getters and setters, with no
 * checks on any value.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

/**
 * Request for the collectors of one township (company_id).
 */
public class ComanyReq extends BaseBody {

    /**
     * An int, so it stays 0 until setCompany_id is called.
     */
    private int company_id;
    private String token;
    private int user_id;

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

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
}
