/*
 * Carries the user id and token with the device code and the app version. Each field has a getter
 * and setter that store values as given, and unset Strings stay null.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * The profile of the signed-in user.
 */
public class GetUserInfoReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String device_code;
    /**
     * The app version comes in two fields: versionName as text and version as an int that stays 0
     * until set. The ad-config body carries the same int version field.
     */
    private String versionName;
    private int version;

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

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
