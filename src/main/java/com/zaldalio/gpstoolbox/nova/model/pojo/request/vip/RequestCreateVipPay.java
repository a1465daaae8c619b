/*
 * Gathers the values sent to create a VIP payment, all set once by the constructor. Every field is
 * private and the class has no getters, so none of them can be read through this class's own
 * methods.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.vip;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestCreateVipPay extends RequestBase {
    private int vip_id;
    private String device_id;
    private int vip_year;
    private int vip_pay_type;
    private int pay_type;

    public RequestCreateVipPay(int vip_id, String device_id, int vip_year, int vip_pay_type, int pay_type) {
        this.vip_id = vip_id;
        this.device_id = device_id;
        this.vip_year = vip_year;
        this.vip_pay_type = vip_pay_type;
        this.pay_type = pay_type;
    }
}
