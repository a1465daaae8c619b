/*
 * Holds one position sample: a long timestamp, with latitude, longitude and altitude kept as
 * Strings, so any arithmetic on them needs parsing first, unlike the double fields in the save
 * beans.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class MemberLocusBody {
    private long timestamp;
    private String lat;
    private String lon;
    private String alt;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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
