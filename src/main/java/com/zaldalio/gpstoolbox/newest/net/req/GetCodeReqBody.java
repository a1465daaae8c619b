/*
 * Collects the parameters of a code request for JSON sending through BaseBody; sign is set by the
 * caller and is not computed here.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

public class GetCodeReqBody extends BaseBody {
    private String mobile;
    private String nonceStr;
    private String timestamp;
    /**
     * Final and fixed at 1, so it appears with that value both in every JSON body and in every
     * getSignStr result.
     */
    private final int os_type = 1;
    private String sign;

    /**
     * The phone accessors read and write the mobile field, so setPhone and setMobile are
     * interchangeable and the later call wins; the JSON key stays mobile.
     */
    public String getPhone() {
        return mobile;
    }

    public void setPhone(String phone) {
        this.mobile = phone;
    }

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
     * Keys are appended in a fixed order and sign itself is not included. Example:
     * mobile=123&nonceStr=ab&os_type=1&timestamp=99&apack=. A null field is written as the text
     * null.
     */
    public String getSignStr() {
        StringBuilder builder = new StringBuilder();
        builder.append("mobile=");
        builder.append(mobile);
        builder.append("&nonceStr=");
        builder.append(nonceStr);
        builder.append("&os_type=");
        builder.append(os_type);
        builder.append("&timestamp=");
        builder.append(timestamp);
        builder.append("&apack=");
        return builder.toString();
    }
}
