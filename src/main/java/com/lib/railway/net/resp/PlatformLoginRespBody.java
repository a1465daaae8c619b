/*
 * Holds a sign-in result with only code, msg and token; unlike LoginRespBody it carries no user
 * id.
 */
package com.lib.railway.net.resp;

/**
 * Answer of the platform sign-in.
 */
public class PlatformLoginRespBody {
    private int code;
    private String msg;
    /**
     * Null until set.
     */
    private String token;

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
}
