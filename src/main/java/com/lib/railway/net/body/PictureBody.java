package com.lib.railway.net.body;

/**
 * A photo of a pole as sent to and read from the server. Gson uses the field names as JSON keys.
 */
public class PictureBody {
    private long id;
    private long pole_id;
    private String label;
    private String url;
    private String desc;
    private long timestamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPole_id() {
        return pole_id;
    }

    public void setPole_id(long pole_id) {
        this.pole_id = pole_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
