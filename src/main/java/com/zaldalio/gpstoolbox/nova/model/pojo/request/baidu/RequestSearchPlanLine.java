/*
 * Carries a route-planning query as three plain strings (origin, destination, waypoints) on top of
 * RequestBase's shared fields; nothing here checks, formats or defaults them.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.baidu;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestSearchPlanLine extends RequestBase {
    private String origin;
    private String destination;
    /**
     * A single string, so any list of stops must be joined by the caller before setWaypoints.
     */
    private String waypoints;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(String waypoints) {
        this.waypoints = waypoints;
    }
}
