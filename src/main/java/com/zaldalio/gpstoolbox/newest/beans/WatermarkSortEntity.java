package com.zaldalio.gpstoolbox.newest.beans;


/**
 * One row of the watermark order: its key in the stored order ("gps", "time", ...) and its label.
 */
public class WatermarkSortEntity {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WatermarkSortEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
