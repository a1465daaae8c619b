package com.lib.railway.net.resp;

import com.lib.railway.net.body.BreakPointBody;
import java.util.List;

/**
 * Answer of the server with all break points of the company. code 401 means the sign-in has expired.
 */
public class GetBreakPointResp {
    private int code;
    private String msg;
    private List<BreakPointBody> breakPointList;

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

    public List<BreakPointBody> getBreakPointList() {
        return breakPointList;
    }

    public void setBreakPointList(List<BreakPointBody> breakPointList) {
        this.breakPointList = breakPointList;
    }
}
