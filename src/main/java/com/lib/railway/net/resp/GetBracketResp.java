package com.lib.railway.net.resp;

import com.lib.railway.net.body.BracketBody;
import java.util.List;

/**
 * Answer of the server with all wall brackets of the company. code 401 means the sign-in has expired.
 */
public class GetBracketResp {
    private int code;
    private String msg;
    private List<BracketBody> wallBracketList;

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

    public List<BracketBody> getWallBracketList() {
        return wallBracketList;
    }

    public void setWallBracketList(List<BracketBody> wallBracketList) {
        this.wallBracketList = wallBracketList;
    }
}
