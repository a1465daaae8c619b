package com.lib.gas.net.req;

/**
 * Asks whether a file with this MD5 is already on the server.
 */
public class CheckFileReq extends ReqBody {
    private String md5;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
