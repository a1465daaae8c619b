/*
 * Same layout as RequestObtainMapPay but with size in place of num; pay_type comes from the chosen
 * builder.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestObtainStoragePay extends RequestBase {

    private String device_id;
    private int size;
    private int pay_type; //1 -> 支付宝 2 -> 微信

    public RequestObtainStoragePay(String device_id, int size, int pay_type) {
        this.device_id = device_id;
        this.size = size;
        this.pay_type = pay_type;
    }

    /**
     * Passes pay_type 2; e.g. buildWXPay(dev, 50) gives size 50 and pay_type 2, while
     * buildAliPay(dev, 50) gives pay_type 1.
     */
    public static RequestObtainStoragePay buildWXPay(String device_id, int size) {
        return new RequestObtainStoragePay(device_id, size, 2);
    }

    public static RequestObtainStoragePay buildAliPay(String device_id, int size) {
        return new RequestObtainStoragePay(device_id, size, 1);
    }
}
