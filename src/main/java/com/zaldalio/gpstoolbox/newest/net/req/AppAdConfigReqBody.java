/*
 * Holds the fields of an ad-config request as plain private values, each with one getter and one
 * setter. The setters store what they are given without checks, so callers fill every field before
 * the body is used.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Asks which ads the app shows on this channel.
 */
public class AppAdConfigReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String channel;
    private String device_code;
    /**
     * A plain int, so it reads 0 until setVersion is called, while the String fields stay null
     * until set.
     */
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

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
