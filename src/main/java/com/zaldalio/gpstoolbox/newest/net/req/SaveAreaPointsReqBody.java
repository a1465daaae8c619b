/*
 * Request body that carries a user id, a token, an area id and a list of outline points. The
 * points arrive either all at once through setData or one at a time through addPoint, which
 * appends them in call order.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

import java.util.ArrayList;
import java.util.List;

/**
 * All outline points of one area, replacing those stored on the server.
 */
public class SaveAreaPointsReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String area_id;
    /**
     * Stays null until setData or the first addPoint call, so a body built without points carries
     * a null list, not an empty one.
     */
    private List<AreaPoint> data;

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
        this.data = data;
    }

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

    /**
     * Creates the list on first use, then appends; null points and duplicates are appended as
     * given. After setData, points go into the caller's own list, so an unmodifiable list passed
     * there makes add throw.
     */
    public void addPoint(AreaPoint point) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(point);
    }
}
