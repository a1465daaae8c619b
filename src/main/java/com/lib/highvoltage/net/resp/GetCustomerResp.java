package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.CustomerBody;
import java.util.List;

/**
 * Reply of the power server to a load by time: the changed rows and the ids deleted since.
 */
public class GetCustomerResp {
    private int code;
    private String msg;
    private List<CustomerBody> customerList;
    private List<Long> deleteIds;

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

    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds = deleteIds;
    }
}
