/*
 * Holds an SMS sign-in request: the phone number, the code it received and the device code, next
 * to the user id and token fields. The accessors store values as given.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Sign-in with a code sent by SMS.
 */
public class CodeLoginReqBody extends BaseBody {
    private int user_id;
    private String token;
    /**
     * code and phonenumber are Strings here, so leading zeros survive; the reset body keeps them
     * as numbers instead.
     */
    private String code;
    private String phonenumber;
    private String device_code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }
}
