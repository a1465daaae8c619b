package com.lib.commui.nova.network;

import com.lib.commui.nova.network.po.IServerResponse;

/**
 * The app server's answer: {"code": 200, "msg": "...", "data": ...}. Code 200 is success.
 */
public class ServerResponse<T> implements IServerResponse<T> {

    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    @Override
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }

    /**
     * Every failing code goes to the caller as an error Resource with that code.
     */
    @Override
    public boolean isSpecialCode() {
        return false;
    }

    @Override
    public String toString() {
        return "ServerResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
