package com.zaldalio.gpstoolbox.utils.remote;

/**
 * A release offered by the server: its version code (id), notes (info), download address
 * (imageUrl) and the day the offer ends (date, yyyy-MM-dd).
 */
public class ImageAndText {

    private String id;

    private String info;

    private String imageUrl;

    private String date;

    public ImageAndText(String id, String info, String imageUrl, String date) {
        this.id = id;
        this.info = info;
        this.imageUrl = imageUrl;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }
}
