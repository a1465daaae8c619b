// Stand-in for the AMap navigation SDK (com.amap.api:navi-3dmap, native ARM code): the
// navigation engine. No route can be calculated or guided here: each calculate call reports
// onCalculateRouteFailure to the listeners (and returns false).
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static AMapNavi instance;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
    }

    public void addParallelRoadListener(ParallelRoadListener listener) {
        parallelRoadListeners.add(listener);
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callbackText) {
    }

    /** The AMap strategy code for the given preferences: 0 for none, else a bit per choice. */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean hightSpeed, boolean multipleRoute) {
        int s = 0;
        s |= congestion ? 1 : 0;
        s |= avoidSpeed ? 2 : 0;
        s |= cost ? 4 : 0;
        s |= hightSpeed ? 8 : 0;
        s |= multipleRoute ? 16 : 0;
        return s;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return fail();
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return fail();
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        return fail();
    }

    private boolean fail() {
        AMapCalcRouteResult result = new AMapCalcRouteResult(ERROR_NOT_AVAILABLE, "导航不可用 (navigation not available)");
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onCalculateRouteFailure(result);
        }
        return false;
    }

    /**
     * Starts guidance along the calculated route; with no route here it never starts.
     */
    public boolean startNavi(int naviType) {
        return false;
    }

    public void stopNavi() {
    }
}
