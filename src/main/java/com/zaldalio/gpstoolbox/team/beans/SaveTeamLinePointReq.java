/*
 * Mutable holder, extending BaseBody, for a batch of points on one line: line_id names the line,
 * data holds LinePoint entries, and user_id, token and group_id go with the whole batch. Each
 * LinePoint carries more than a bare position: a String speed, images, name, description, fix
 * quality, favorite and marker style flags, and an int type. The list is held by reference, and
 * nothing here checks it for null, emptiness or order.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

import java.util.List;

public class SaveTeamLinePointReq extends BaseBody {
    private String line_id;
    private List<LinePoint> data;
    private int user_id;
    private String token;
    private String group_id;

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

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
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

    /**
     * Keeps the given list object; later edits to it by the caller show through getData.
     */
    public void setData(List<LinePoint> data) {
        this.data = data;
    }

    /**
     * Static nesting lets an entry be created without an outer SaveTeamLinePointReq instance.
     */
    public static class LinePoint {
        private String uuid;
        private String time;
        private double lat;
        private double lon;
        private double alt;
        /**
         * A String while the coordinates are doubles, so callers format or parse it themselves.
         */
        private String speed;
        private String imgs;
        private String name;
        private String desc;
        /**
         * An int here, unlike the float accuracy in SaveTeamPointReq and
         * SaveTeamLocusReq.LocusEntity, so a reading such as 4.7 copied in with a cast becomes 4.
         */
        private int accuracy;
        private int sateliteCount;
        private int favorite;
        private int markerStyle;
        /**
         * An int with no constants shown; it reads 0 when unset.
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

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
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

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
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
}
