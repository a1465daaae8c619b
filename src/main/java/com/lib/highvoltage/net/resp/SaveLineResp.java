package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.LineBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
 */
public class SaveLineResp {
    private int code;
    private String msg;
    private LineBody line;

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

    public LineBody getLine() {
        return line;
    }

    public void setLine(LineBody line) {
        this.line = line;
    }
}
