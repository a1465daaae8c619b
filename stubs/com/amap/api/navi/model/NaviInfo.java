// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, native ARM code): the
// guidance state: distance (m) and time (s) left on the route.
package com.amap.api.navi.model;

public class NaviInfo {
    private int pathRetainDistance;
    private int pathRetainTime;

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public void setPathRetainDistance(int distance) {
        pathRetainDistance = distance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public void setPathRetainTime(int time) {
        pathRetainTime = time;
    }
}
