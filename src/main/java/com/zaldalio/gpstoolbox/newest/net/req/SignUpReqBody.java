/*
 * Plain request body for creating an account: a phone number, a numeric code, a password, a
 * channel and a device code, plus the user id and token fields the other request bodies share.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * A new account.
 */
public class SignUpReqBody extends BaseBody {
    private int user_id;
    private String token;
    /**
     * Held as a long, so any leading zeros are lost: 0123 is stored as 123.
     */
    private long phonenumber;
    /**
     * An int, so leading zeros of the code are dropped as well: a code typed as 0420 is held as
     * 420.
     */
    private int code;
    private String password;
    private String channel;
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

    public long getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(long phonenumber) {
        this.phonenumber = phonenumber;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }
}
