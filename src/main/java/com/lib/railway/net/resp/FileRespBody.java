package com.lib.railway.net.resp;

/**
 * Answer of a file upload or check: uri is where the server keeps the file.
 */
public class FileRespBody {
    private int code;
    private String msg;
    private String uri;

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

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
