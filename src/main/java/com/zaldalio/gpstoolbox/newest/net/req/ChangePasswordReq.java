/*
 * Bundles the current and the new password with the user id and token. The accessors only store
 * and return the values, so nothing here compares the two passwords or checks either one for null
 * or emptiness.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * A password change of the signed-in user.
 */
public class ChangePasswordReq extends BaseBody {
    private int user_id;
    private String token;
    private String password;
    private String newPassword;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
