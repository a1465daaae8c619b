/*
 * Body for requesting a code sent to a phone number.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.login;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestSendCode extends RequestBase {
    private String phone;
    private int is_check_phone;

    public RequestSendCode(String phone, int is_check_phone) {
        this.phone = phone;
        this.is_check_phone = is_check_phone;
    }

    /**
     * Always sets is_check_phone to 1; use the constructor for any other value.
     */
    public static RequestSendCode buildBody(String phone) {
        return new RequestSendCode(phone, 1);
    }
}
