package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.RingDistributorBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
 */
public class SaveRingDistributorResp {
    private int code;
    private String msg;
    private RingDistributorBody ringDistributor;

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

    public RingDistributorBody getRingDistributor() {
        return ringDistributor;
    }

    public void setRingDistributor(RingDistributorBody ringDistributor) {
        this.ringDistributor = ringDistributor;
    }
}
