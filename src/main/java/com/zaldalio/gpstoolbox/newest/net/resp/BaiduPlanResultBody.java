/*
 * Models a route-planning response: an origin and a destination point plus a list of alternative
 * routes, each split into steps. Apart from plain getters, the only logic is in StepEntity, which
 * turns a step's encoded path string into LatLng points when first asked and caches them for later
 * calls.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

import com.zaldalio.gpstoolbox.map.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduPlanResultBody {

    private LocationEntity origin;
    private LocationEntity destination;
    private List<RoutesEntity> routes;

    public LocationEntity getOrigin() {
        return origin;
    }

    public LocationEntity getDestination() {
        return destination;
    }

    public List<RoutesEntity> getRoutes() {
        return routes;
    }

    /**
     * One candidate route. Distance, duration, toll and traffic_condition are returned as plain
     * ints with no unit conversion here, and steps is returned as held, so it is null if it was
     * never set.
     */
    public static class RoutesEntity {

        private int distance;
        private int duration;
        private int toll;
        private int traffic_condition;
        /**
         * A single status wrapper, not a list, unlike the step-level traffic data.
         */
        private StatusEntity restriction_info;
        private List<StepEntity> steps;

        public int getDistance() {
            return distance;
        }

        public int getDuration() {
            return duration;
        }

        public int getToll() {
            return toll;
        }

        public int getTraffic_condition() {
            return traffic_condition;
        }

        public StatusEntity getRestriction_info() {
            return restriction_info;
        }

        public List<StepEntity> getSteps() {
            return steps;
        }
    }

    /**
     * One step of a route. Its traffic_condition is a list of TrafficEntity entries, unlike the
     * single int that RoutesEntity keeps under the same name.
     */
    public static class StepEntity {

        private int distance;
        private int duration;
        private int direction;

        private int turn;
        private String road_types;

        private String instruction;

        private String path;

        private LocationEntity start_location;
        private LocationEntity end_location;
        private int leg_index;
        private List<TrafficEntity> traffic_condition;
        /**
         * Cache of the points parsed from path. Only getWayPoints fills it.
         */
        private List<LatLng> mWayPoints;

        public int getLeg_index() {
            return leg_index;
        }

        public int getDistance() {
            return distance;
        }

        public int getDuration() {
            return duration;
        }

        public int getDirection() {
            return direction;
        }

        public int getTurn() {
            return turn;
        }

        public String getRoad_types() {
            return road_types;
        }

        public String getInstruction() {
            return instruction;
        }

        public String getPath() {
            return path;
        }

        public LocationEntity getStart_location() {
            return start_location;
        }

        public LocationEntity getEnd_location() {
            return end_location;
        }

        public List<TrafficEntity> getTraffic_condition() {
            return traffic_condition;
        }

        /**
         * Parses path only while the cache is null. A null or empty path gives null, which leaves
         * the cache null, so every later call parses again.
         */
        public List<LatLng> getWayPoints() {
            if (mWayPoints == null) {
                mWayPoints = getLinePoint(path);
            }
            return mWayPoints;
        }

        // path is "lng,lat;lng,lat;..."
        private List<LatLng> getLinePoint(String pathString) {
            if (pathString == null || pathString.length() == 0) return null;
            List<LatLng> mLinePoint = new ArrayList<>();

            // Each ';' piece becomes one point, and its second value is passed first to LatLng.
            // Pieces with fewer than two comma parts are skipped, and a NumberFormatException
            // drops a piece silently. Example: "121.5,31.2;x;121.6,31.3" yields two points, (31.2,
            // 121.5) and (31.3, 121.6).
            String[] roadPointList = pathString.split(";");
            if (roadPointList == null || roadPointList.length == 0) return null;
            for (String point : roadPointList) {
                String[] pointGeo = point.split(",");
                if (pointGeo == null || pointGeo.length < 2) continue;
                try {
                    mLinePoint.add(new LatLng(Double.parseDouble(pointGeo[1]), Double.parseDouble(pointGeo[0])));
                } catch (NumberFormatException ignored) {
                }
            }
            // This is an empty list, not null, when every piece is skipped, so callers can tell it
            // apart from an empty path.
            return mLinePoint;
        }
    }

    /**
     * One coordinate, with longitude and latitude kept as separate doubles.
     */
    public static class LocationEntity {

        private double lng;
        private double lat;

        public double getLng() {
            return lng;
        }

        public double getLat() {
            return lat;
        }
    }

    /**
     * Holds two ints, geo_cnt and status, with no derived logic.
     */
    public static class TrafficEntity {

        private int geo_cnt;
        private int status;

        public int getStatus() {
            return status;
        }

        public int getGeo_cnt() {
            return geo_cnt;
        }
    }

    public static class StatusEntity {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
