/*
 * Holds an order's payment status code and paid time as given. pay_ok_at stays a string, and
 * nothing here parses it as a date.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

public class GetVipOrderStatusRespBody {

    private int pay_status;
    private String pay_ok_at;

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_ok_at() {
        return pay_ok_at;
    }

    public void setPay_ok_at(String pay_ok_at) {
        this.pay_ok_at = pay_ok_at;
    }
}
