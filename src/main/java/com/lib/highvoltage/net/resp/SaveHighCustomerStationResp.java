package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.HighCustomerStationBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
 */
public class SaveHighCustomerStationResp {
    private int code;
    private String msg;
    private HighCustomerStationBody highCustomerStation;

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

    public HighCustomerStationBody getHighCustomerStation() {
        return highCustomerStation;
    }

    public void setHighCustomerStation(HighCustomerStationBody highCustomerStation) {
        this.highCustomerStation = highCustomerStation;
    }
}
