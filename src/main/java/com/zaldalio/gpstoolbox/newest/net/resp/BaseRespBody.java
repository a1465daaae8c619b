package com.zaldalio.gpstoolbox.newest.net.resp;

/**
 * The envelope of every reply of the app server: code 200 on success, 401 when the session
 * has expired, msg the server's message and data the payload.
 */
public class BaseRespBody<T> {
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
