package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.HighCustomerPointBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
 */
public class SaveHighCustomerPointResp {
    private int code;
    private String msg;
    private HighCustomerPointBody highCustomer;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HighCustomerPointBody getHighCustomer() {
        return highCustomer;
    }

    public void setHighCustomer(HighCustomerPointBody highCustomer) {
        this.highCustomer = highCustomer;
    }
}
