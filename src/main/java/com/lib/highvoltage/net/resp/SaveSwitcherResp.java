package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.SwitcherBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
 */
public class SaveSwitcherResp {
    private int code;
    private String msg;
    private SwitcherBody switcher;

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

    public SwitcherBody getSwitcher() {
        return switcher;
    }

    public void setSwitcher(SwitcherBody switcher) {
        this.switcher = switcher;
    }
}
