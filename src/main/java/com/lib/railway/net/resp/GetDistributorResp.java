package com.lib.railway.net.resp;

import com.lib.railway.net.body.DistributorBody;
import java.util.List;

/**
 * Answer of the server with all distributors of the company. code 401 means the sign-in has expired.
 */
public class GetDistributorResp {
    private int code;
    private String msg;
    private List<DistributorBody> distributorList;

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

    public List<DistributorBody> getDistributorList() {
        return distributorList;
    }

    public void setDistributorList(List<DistributorBody> distributorList) {
        this.distributorList = distributorList;
    }
}
