/*
 * Mutable holder, extending BaseBody, for a batch of points belonging to one area: area_id names
 * the area, data lists the points as AreaPoint entries, and user_id, token and group_id go with
 * the whole batch. The list is held by reference and may be null or empty, as nothing here checks
 * it.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

import java.util.List;

public class SaveTeamAreaPointReq extends BaseBody {
    private String area_id;
    private List<AreaPoint> data;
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

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public List<AreaPoint> getData() {
        return data;
    }

    public void setData(List<AreaPoint> data) {
        // Stores the caller's list itself; adding to that list afterwards changes what getData
        // returns.
        this.data = data;
    }

    /**
     * Each entry carries only a uuid, a String time and double coordinates, without the accuracy
     * or satellite fields of the single point bean.
     */
    public static class AreaPoint {
        private String uuid;
        private String time;
        private double lat;
        private double lon;
        private double alt;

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
    }
}
