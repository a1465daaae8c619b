/*
 * Response item for one area outline point, holding a uuid, a time and coordinates; a data holder
 * with no logic.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;


/**
 * One outline point of a cloud area; the coordinates come as text.
 */
public class AreaPointRespBody {
    private String uuid;
    private String time;
    /**
     * Parse these strings before use. Double.parseDouble throws NumberFormatException on malformed
     * text and NullPointerException on a null value.
     */
    private String lat;
    private String lon;
    private String alt;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }
}
