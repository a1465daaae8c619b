package com.lib.railway.net.resp;

import com.lib.railway.net.body.BracketBody;

/**
 * Answer of saving a wall bracket: the stored record with its server ids and timestamp.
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
