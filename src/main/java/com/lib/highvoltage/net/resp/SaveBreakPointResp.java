package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.BreakPointBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
 */
public class SaveBreakPointResp {
    private int code;
    private String msg;
    private BreakPointBody breakPoint;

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

    public BreakPointBody getBreakPoint() {
        return breakPoint;
    }

    public void setBreakPoint(BreakPointBody breakPoint) {
        this.breakPoint = breakPoint;
    }
}
