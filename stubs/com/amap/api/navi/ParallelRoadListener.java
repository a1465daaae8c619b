// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, native ARM code): the
// main-road/side-road listener.
package com.amap.api.navi;

import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;

public interface ParallelRoadListener {
    void notifyParallelRoad(AMapNaviParallelRoadStatus status);
}
