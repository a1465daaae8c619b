package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.BoxBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
 */
public class SaveBoxResp {
    private int code;
    private String msg;
    private BoxBody box;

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

    public BoxBody getBox() {
        return box;
    }

    public void setBox(BoxBody box) {
        this.box = box;
    }
}
