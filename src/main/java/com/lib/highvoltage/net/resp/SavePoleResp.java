package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.PoleBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
 */
public class SavePoleResp {
    private int code;
    private String msg;
    private PoleBody pole;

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

    public PoleBody getPole() {
        return pole;
    }

    public void setPole(PoleBody pole) {
        this.pole = pole;
    }
}
