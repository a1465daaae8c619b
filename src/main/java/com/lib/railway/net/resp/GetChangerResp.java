package com.lib.railway.net.resp;

import com.lib.railway.net.body.ChangerBody;
import java.util.List;

/**
 * Answer of the server with all changers of the company. code 401 means the sign-in has expired.
 */
public class GetChangerResp {
    private int code;
    private String msg;
    private List<ChangerBody> changerList;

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

    public List<ChangerBody> getChangerList() {
        return changerList;
    }

    public void setChangerList(List<ChangerBody> changerList) {
        this.changerList = changerList;
    }
}
