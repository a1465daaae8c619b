/*
 * Data holder for one icon entry: an int id, a display name and a url, with no logic.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;


/**
 * An icon that the image editor offers.
 */
public class ImageEditIconBody {
    private int id;
    private String name;
    /**
     * Plain text; nothing here checks or loads it.
     */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
