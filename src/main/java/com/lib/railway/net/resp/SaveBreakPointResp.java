package com.lib.railway.net.resp;

import com.lib.railway.net.body.BreakPointBody;

/**
 * Answer of saving a break point: the stored record with its server ids and timestamp.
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
