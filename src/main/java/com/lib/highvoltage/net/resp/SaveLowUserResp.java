package com.lib.highvoltage.net.resp;

/**
 * Reply of the power server to saving a low-voltage customer.
 */
public class SaveLowUserResp {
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
