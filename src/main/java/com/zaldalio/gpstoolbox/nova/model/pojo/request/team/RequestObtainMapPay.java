/*
 * Pairs a device id and num with a pay_type code; the two static builders fix that code so callers
 * need not pass it.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestObtainMapPay extends RequestBase {

    private String device_id;
    private int num;
    private int pay_type; //1 -> 支付宝 2 -> 微信

    public RequestObtainMapPay(String device_id, int num, int pay_type) {
        this.device_id = device_id;
        this.num = num;
        this.pay_type = pay_type;
    }

    /**
     * buildWXPay sets pay_type 2 and buildAliPay sets 1; the public constructor accepts any int
     * without checking it.
     */
    public static RequestObtainMapPay buildWXPay(String device_id, int num) {
        return new RequestObtainMapPay(device_id, num, 2);
    }

    public static RequestObtainMapPay buildAliPay(String device_id, int num) {
        return new RequestObtainMapPay(device_id, num, 1);
    }
}
