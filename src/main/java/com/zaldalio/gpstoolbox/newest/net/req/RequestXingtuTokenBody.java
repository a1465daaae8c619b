package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Asks a token of the satellite map service; signed by the app.
 */
public class RequestXingtuTokenBody extends BaseBody {
    private int user_id;
    private String token;
    private String nonceStr;
    private String timestamp;
    private String sign;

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

    /**
     * The signed text: the fields in alphabetical key order as key=value joined by '&'.
     */
    public String getSignStr() {
        return "nonceStr=" + nonceStr + "&timestamp=" + timestamp + "&token=" + token + "&user_id=" + user_id;
    }
}
