/*
 * Generic envelope whose data type T is chosen per call. The accessors store the parsed code, msg
 * and data with no checks, and data stays null until set.
 */
package com.lib.highvoltage.net.resp;

/**
 * Server envelope: code 200 means success, msg explains any other code.
 */
public class BaseResp<T> {
    private int code;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
