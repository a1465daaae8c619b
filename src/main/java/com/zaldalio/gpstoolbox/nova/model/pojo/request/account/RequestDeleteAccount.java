/*
 * Account-deletion body holding a mobile number and a code. The private constructor makes
 * buildBody the only way to create one, and the base fields are set afterwards.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.account;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestDeleteAccount extends RequestBase {
    private String mobile;
    private String code;

    private RequestDeleteAccount(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    public static RequestDeleteAccount buildBody(String mobile, String code) {
        return new RequestDeleteAccount(mobile, code);
    }
}
