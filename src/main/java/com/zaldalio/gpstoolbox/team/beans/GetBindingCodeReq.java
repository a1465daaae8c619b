/*
 * Carries a mobile number, nonce, timestamp, sign, user id and token on top of BaseBody.
 * getSignStr joins most of these into one text, so those fields should be set before it is called.
 * Any field still unset appears there as the word null.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class GetBindingCodeReq extends BaseBody {
    private String mobile;
    private String nonceStr;
    private String timestamp;
    private String sign;
    /**
     * This value is fixed at 1 and is always written into the sign string.
     */
    private final int os_type = 1;

    String user_id;
    String token;

    /**
     * getPhone and setPhone read and write the same mobile field that setMobile sets.
     */
    public String getPhone() { return mobile; }

    public void setPhone(String phone) { this.mobile = phone; }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Joins the fields as key=value pairs in a fixed order, each followed by &, and ends with an
     * apack= key that has no value. For example, mobile 123, nonce n, timestamp 9, token t and
     * user 7 give mobile=123&nonceStr=n&os_type=1&timestamp=9&token=t&user_id=7&apack=. Changing
     * the order changes the resulting string.
     */
    public String getSignStr() {
        StringBuilder sb = new StringBuilder();
        sb.append("mobile=").append(mobile).append("&");
        sb.append("nonceStr=").append(nonceStr).append("&");
        sb.append("os_type=").append(os_type).append("&");
        sb.append("timestamp=").append(timestamp).append("&");
        sb.append("token=").append(getToken()).append("&");
        sb.append("user_id=").append(getUser_id()).append("&");
        sb.append("apack=");
        return sb.toString();
    }

    public void setUserId(String user_id) { this.user_id = user_id; }

    public void setToken(String token) { this.token = token; }

    public String getUser_id() { return user_id; }

    public String getToken() { return token; }

    /**
     * Returns a fresh RequestBase, not an instance of this class.
     */
    public static RequestBase buildBody() {
        return new RequestBase();
    }
}
