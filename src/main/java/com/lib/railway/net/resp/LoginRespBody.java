/*
 * Holds the result of one sign-in: a status code, a message, a token and the numeric user id.
 */
package com.lib.railway.net.resp;

/**
 * Answer of the power-cloud sign-in.
 */
public class LoginRespBody {
    private int code;
    private String msg;
    /**
     * Null until set.
     */
    private String token;
    /**
     * 0 when unset, since it is a primitive long.
     */
    private long user_id;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
