/*
 * Carries a household register number together with a token and a user id; the setters store the
 * values as given and the getters return them unchanged.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

/**
 * Request for the family of the household with the given register number.
 */
public class FamilyReq extends BaseBody {

    /**
     * A String, so a number with leading zeros keeps them.
     */
    private String number;
    private String token;
    private int user_id;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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
