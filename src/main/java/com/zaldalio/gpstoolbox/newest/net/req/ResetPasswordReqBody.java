/*
 * Carries the phone number, the code it received and the new password, with the user id and token.
 * The accessors store values as given without checks.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * A new password, confirmed by a code sent to the phone.
 */
public class ResetPasswordReqBody extends BaseBody {
    private int user_id;
    private String token;
    /**
     * phonenumber is a long and code is an int, unlike the Strings in the SMS sign-in body, so
     * text must be parsed before it is set. A leading zero is lost this way:
     * Integer.parseInt("0123") stores 123.
     */
    private long phonenumber;
    private int code;
    private String password;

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
}
