package com.lib.highvoltage.net.resp;

/**
 * Reply of the power server: how many rows changed since a time.
 */
public class GetNewsDataCountResp {
    private int code;
    private String msg;
    private int total;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
