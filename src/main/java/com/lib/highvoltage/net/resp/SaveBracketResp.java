package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.BracketBody;

/**
 * Reply of the power server to a save: the row as stored, with its server id and timestamp.
 */
public class SaveBracketResp {
    private int code;
    private String msg;
    private BracketBody wallBracket;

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

    public BracketBody getWallBracket() {
        return wallBracket;
    }

    public void setWallBracket(BracketBody wallBracket) {
        this.wallBracket = wallBracket;
    }
}
