/*
 * Response item for one line point, as a plain data holder. Unlike the position, speed is already
 * a double, and imgs arrives as a List of strings rather than the single String the request bodies
 * use. The name, the three descriptions, ext and time are free text.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

import java.util.List;

/**
 * One point of a cloud line: type 1 or 2 a marker, 3 the start, 4 the end; the coordinates come as text.
 */
public class LinePointRespBody {
    private String uuid;
    private String name;
    private String desc;
    private String desc2;
    private String desc3;
    private String ext;
    private String time;
    /**
     * Parse before use. Double.parseDouble throws NumberFormatException on malformed text and
     * NullPointerException when the value is null.
     */
    private String lat;
    private String lon;
    private String alt;
    /**
     * A primitive double, so when never set it reads as 0.0, which cannot be told apart from a
     * real zero speed.
     */
    private double speed;
    /**
     * Values other than those in the class comment are stored as given; nothing here checks them.
     */
    private int type;
    private int markerStyle;
    /**
     * May be null when never set, so check before iterating.
     */
    private List<String> imgs;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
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

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
