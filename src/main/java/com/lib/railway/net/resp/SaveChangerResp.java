package com.lib.railway.net.resp;

import com.lib.railway.net.body.ChangerBody;

/**
 * Answer of saving a changer: the stored record with its server ids and timestamp.
 */
public class SaveChangerResp {
    private int code;
    private String msg;
    private ChangerBody changer;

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

    public ChangerBody getChanger() {
        return changer;
    }

    public void setChanger(ChangerBody changer) {
        this.changer = changer;
    }
}
