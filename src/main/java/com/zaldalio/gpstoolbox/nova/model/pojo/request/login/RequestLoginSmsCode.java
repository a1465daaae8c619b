/*
 * Holds a login SMS-code request and builds its sign string, which, unlike the unbind request's,
 * leaves out token and user_id.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.login;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestLoginSmsCode extends RequestBase {
    /**
     * Final and fixed at 1; it is the only os_type value the sign string can carry.
     */
    private final int os_type = 1;
    private String mobile;
    private String nonceStr;
    private String timestamp;
    private String sign;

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
     * String concatenation writes an unset field as null, so set mobile, nonceStr and timestamp
     * before calling this.
     */
    public String getSignStr() {
        return "mobile=" + mobile
                + "&nonceStr=" + nonceStr
                + "&os_type=" + os_type
                + "&timestamp=" + timestamp
                + "&apack=";
    }
}
