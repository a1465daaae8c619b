package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Asks a map token; signed by the app.
 */
public class GetMapTokenReq extends BaseBody {
    private int user_id;
    private String token;
    private String nonceStr;
    private String timestamp;
    private String sign;
    private int experience;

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

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    /**
     * The signed text: the fields in alphabetical key order as key=value joined by '&'; experience
     * is left out, as callers set it after signing.
     */
    public String getSignStr() {
        return "nonceStr=" + nonceStr + "&timestamp=" + timestamp + "&token=" + token + "&user_id=" + user_id;
    }
}
