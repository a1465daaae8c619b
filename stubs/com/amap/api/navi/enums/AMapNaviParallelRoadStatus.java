// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, native ARM code): the
// main-road/side-road state.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_MAIN_ROAD = 1;
    public static final int STATUS_SIDE_ROAD = 2;

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
