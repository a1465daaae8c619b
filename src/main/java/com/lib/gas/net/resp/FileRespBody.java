package com.lib.gas.net.resp;

/**
 * Reply of the file check and upload calls: the file's URL on the server, empty when unknown.
 */
public class FileRespBody {
    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
