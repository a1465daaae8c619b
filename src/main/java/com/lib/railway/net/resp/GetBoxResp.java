package com.lib.railway.net.resp;

import com.lib.railway.net.body.BoxBody;
import java.util.List;

/**
 * Answer of the server with all boxes of the company. code 401 means the sign-in has expired.
 */
public class GetBoxResp {
    private int code;
    private String msg;
    private List<BoxBody> boxList;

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

    public List<BoxBody> getBoxList() {
        return boxList;
    }

    public void setBoxList(List<BoxBody> boxList) {
        this.boxList = boxList;
    }
}
