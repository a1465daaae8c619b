/*
 * Holds a password sign-in request: username and password, plus device_code and device_info, next
 * to the user id and token. Each field has a plain getter and setter, and callers fill them before
 * the body is used.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Sign-in with user name and password.
 */
public class LoginReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String username;
    /**
     * password is stored and returned exactly as set, so any change to its form must happen before
     * setPassword is called.
     */
    private String password;
    private String device_code;
    /**
     * device_info sits beside device_code as a second free-form String; both stay null until set.
     */
    private String device_info;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }
}
