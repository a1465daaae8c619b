package com.zaldalio.gpstoolbox.newest.icon;


/**
 * A Google My Maps icon: the app icon id that an imported icon url maps to.
 */
public class GoogleIconEntity {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
