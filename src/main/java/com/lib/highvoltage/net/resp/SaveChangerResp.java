package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.ChangerBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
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
