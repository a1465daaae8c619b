/*
 * Request body bundling credentials, a line reference and the list of that line's points. addPoint
 * builds the list lazily, so callers can add points one by one. Each nested LinePoint carries
 * coordinates plus the fields a marker needs: name, texts, images, accuracy, sateliteCount,
 * favourite, style and type.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

import java.util.ArrayList;
import java.util.List;

/**
 * Track points of one cloud line, sent in one request (/app/index/addLinePoint).
 */
public class AddLinePointReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String line_id;
    /**
     * Null until setData or the first addPoint.
     */
    private List<LinePoint> data;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public List<LinePoint> getData() {
        return data;
    }

    public void setData(List<LinePoint> data) {
        this.data = data;
    }

    /**
     * One point of a line. Unset numbers stay 0 and unset texts stay null, so a plain track point
     * can leave the marker fields empty.
     */
    public static class LinePoint {
        private String uuid;
        private String time;
        private String name;
        private String desc;
        private String imgs;
        /**
         * Speed is text, unlike the numeric fields beside it.
         */
        private String speed;
        private double lat;
        private double lon;
        private double alt;
        private float accuracy;
        private int sateliteCount;
        private int favorite;
        private int markerStyle;
        /**
         * Defaults to 0, like favorite and markerStyle, when never set.
         */
        private int type;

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

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getAlt() {
            return alt;
        }

        public void setAlt(double alt) {
            this.alt = alt;
        }

        public float getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(float accuracy) {
            this.accuracy = accuracy;
        }

        public int getSateliteCount() {
            return sateliteCount;
        }

        public void setSateliteCount(int sateliteCount) {
            this.sateliteCount = sateliteCount;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public int getMarkerStyle() {
            return markerStyle;
        }

        public void setMarkerStyle(int markerStyle) {
            this.markerStyle = markerStyle;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * The list is created on first use. After setData, points are appended to the list passed in,
     * so it must accept additions.
     */
    public void addPoint(LinePoint point) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(point);
    }
}
