package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.DistributorBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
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
