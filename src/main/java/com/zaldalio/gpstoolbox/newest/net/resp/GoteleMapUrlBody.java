package com.zaldalio.gpstoolbox.newest.net.resp;

import java.util.List;

/**
 * The tile urls of the satellite map; status 1 when it may be used.
 */
public class GoteleMapUrlBody {
    private int status;
    private List<String> url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
