/*
 * Mutable holder, extending BaseBody, for a batch of track samples together with the user id and
 * token; each LocusEntity holds double coordinates, a long timestamp and a float accuracy. Unlike
 * the other save beans, it carries no group id.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

import java.util.List;

public class SaveTeamLocusReq extends BaseBody {
    private List<LocusEntity> locus;
    private int user_id;
    private String token;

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

    public List<LocusEntity> getLocus() {
        return locus;
    }

    /**
     * The list reference is stored as given; nothing checks it for null or sorts the samples by
     * timestamp.
     */
    public void setLocus(List<LocusEntity> locus) {
        this.locus = locus;
    }

    public static class LocusEntity {
        private double lat;
        private double lon;
        private double alt;
        /**
         * A long, unlike the String time of the point beans, so samples can be compared and
         * ordered numerically.
         */
        private long timestamp;
        private float accuracy;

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

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public float getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(float accuracy) {
            this.accuracy = accuracy;
        }
    }
}
