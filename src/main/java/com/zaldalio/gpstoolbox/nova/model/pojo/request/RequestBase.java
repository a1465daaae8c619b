/*
 * Common request body holding the user id, token and version name, each filled through a setter
 * after construction. Every request class here extends it, and only user_id and token have
 * getters.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request;

public class RequestBase {
    String user_id;
    String token;
    String versionName;

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public static RequestBase buildBody() {
        return new RequestBase();
    }

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
