package com.zaldalio.gpstoolbox.newest.net.resp;


/**
 * The tile url of the satellite map; status 1 when it may be used.
 */
public class GoteleMapUrlBody {
    private int status;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
