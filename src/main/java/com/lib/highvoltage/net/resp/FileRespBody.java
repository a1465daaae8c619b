package com.lib.highvoltage.net.resp;

/**
 * Answer of the file check and upload calls: the file's URL, empty when the server has no such
 * file.
 */
public class FileRespBody {
    private int code;
    private String msg;
    private String uri;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
