package com.zaldalio.gpstoolbox.newest.net.resp;


/**
 * The tile url of the Google map.
 */
public class GoogleMapUrlRespBody {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
