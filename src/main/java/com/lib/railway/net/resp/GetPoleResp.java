package com.lib.railway.net.resp;

import com.lib.railway.net.body.PoleBody;
import java.util.List;

/**
 * Answer of the server with all poles of the company. code 401 means the sign-in has expired.
 */
public class GetPoleResp {
    private int code;
    private String msg;
    private List<PoleBody> poleList;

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

    public List<PoleBody> getPoleList() {
        return poleList;
    }

    public void setPoleList(List<PoleBody> poleList) {
        this.poleList = poleList;
    }
}
