package com.lib.railway.net.resp;

import com.lib.railway.net.body.PoleBody;

/**
 * Answer of saving a pole: the stored record with its server ids and timestamp.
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
