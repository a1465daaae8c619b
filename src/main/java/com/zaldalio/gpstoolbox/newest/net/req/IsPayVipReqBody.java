/*
 * Names the device as device_id, while the sign-in and user-info bodies use device_code. These are
 * separate fields in separate classes, and this one stays null until set.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Whether the user may pay for VIP now.
 */
public class IsPayVipReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String device_id;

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
}
