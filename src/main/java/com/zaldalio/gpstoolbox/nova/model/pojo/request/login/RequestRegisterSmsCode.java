/*
 * Filled through setters; getSignStr joins every field except sign into one key=value string.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.login;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestRegisterSmsCode extends RequestBase {
    /**
     * Final, so every instance reports os_type 1, both in the body and in the joined string.
     */
    private final int os_type = 1;
    private String mobile;
    private String nonceStr;
    private String code;
    private String uuid;
    private String timestamp;
    private String sign;

    public RequestRegisterSmsCode() {

    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Joins the fields as key=value pairs with & in a fixed order, ending with an empty apack
     * entry; unset fields print as null. For example, code "1", mobile "m", nonceStr "n",
     * timestamp "t" and uuid "u" give
     * code=1&mobile=m&nonceStr=n&os_type=1&timestamp=t&uuid=u&apack=. Because sign is left out,
     * calling setSign does not change this string.
     */
    public String getSignStr() {
        return "code=" + code +
                "&mobile=" + mobile +
                "&nonceStr=" + nonceStr +
                "&os_type=" + os_type +
                "&timestamp=" + timestamp +
                "&uuid=" + uuid +
                "&apack=";
    }
}
