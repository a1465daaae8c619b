package com.lib.railway.net.resp;

import com.lib.railway.net.body.BoxBody;

/**
 * Answer of saving a box: the stored record with its server ids and timestamp.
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
