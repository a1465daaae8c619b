package com.lib.railway.net.resp;

import com.lib.railway.net.body.DistributorBody;

/**
 * Answer of saving a distributor: the stored record with its server ids and timestamp.
 */
public class SaveDistributorResp {
    private int code;
    private String msg;
    private DistributorBody distributor;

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

    public DistributorBody getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorBody distributor) {
        this.distributor = distributor;
    }
}
