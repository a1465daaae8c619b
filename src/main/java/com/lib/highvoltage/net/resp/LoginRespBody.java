package com.lib.highvoltage.net.resp;

/**
 * Reply of the power server to a login.
 */
public class LoginRespBody {
    private int code;
    private String msg;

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
}
