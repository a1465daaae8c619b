package com.lib.highvoltage.net.req;

/**
 * Asks whether the server already holds a file with this md5.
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
