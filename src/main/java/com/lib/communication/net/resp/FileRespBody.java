package com.lib.communication.net.resp;

/**
 * Answer of the file check and upload calls: the file's URL, empty when the server has no such
 * file.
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
