package com.lib.railway.net.resp;

import com.lib.railway.net.body.CustomerBody;
import java.util.List;

/**
 * Answer of the server with all customers of the company. code 401 means the sign-in has expired.
 */
public class GetCustomerResp {
    private int code;
    private String msg;
    private List<CustomerBody> customerList;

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

    public List<CustomerBody> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerBody> customerList) {
        this.customerList = customerList;
    }
}
