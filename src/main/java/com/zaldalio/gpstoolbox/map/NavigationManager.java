/*
 * Plans a route through a list of points with the AMap navigation SDK and, if planning succeeds,
 * opens RouteNaviActivity. showNavigation copies the points, clamps the guide type and sets up the
 * AMapNavi singleton with the listener below. routePlan then converts each point through
 * GpsCorrect.transform and asks for a drive, walk or ride route from the first point to the last.
 * Results come back through the listener: success starts the navigation screen and failures show a
 * toast. Arriving, closeNavigation and onDestroy all stop navigation and destroy the singleton.
 */
package com.zaldalio.gpstoolbox.map;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.RouteNaviActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.view.CircleProgressView;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

public class NavigationManager {
    private static final String TAG = "NavigationManager";
    public Context mContext;
    protected AMapNavi mAMapNavi;

    private MapView mMapView;
    private Polyline lineOverlay;

    private ViewGroup viewContainer;
    private View layoutInfo;
    private TextView tvNaviStart;
    private ImageView ivNaviClose;
    private TextView tvNaviDesc;
    private TextView tvStopHint;
    private CircleProgressView cpvStop;
    private RadioGroup rgNaviPlan;
    private RadioButton rbNaviDriving;
    private RadioButton rbNaviBiking;
    private RadioButton rbNaviWalking;
    private int curProgress;
    private NavigationStatusListener mStatusListener;
    private BaseFragment mMapFragment;
    private DialogHelper dialogHelper;
    private long stopClickTime;
    private boolean isNavigating;
    /**
     * 0是驾车，1是步行，2是骑行，默认是驾车
     */
    private int mGuideType;
    /**
     * Holds the raw points from showNavigation; getWaypoints converts them again on every call.
     */
    private List<LatLng> waypoints = new ArrayList<>();
    protected TTSController mTtsManager;
    /**
     * When false, onDestroy returns without stopping or destroying navigation.
     */
    private boolean isNeedReleaseNavi = true;

    // 每75ms推进一次停止进度，超过100时关闭导航
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 advances the ring, by 5 each time. Starting from 0, the 21st message
            // brings it to 105 and closes navigation. Each earlier message schedules the next one
            // 75 ms later.
            if (1 == msg.what) {
                curProgress += 5;
                if (curProgress > 100) {
                    closeNavigation();
                } else {
                    mHandle.sendEmptyMessageDelayed(1, 75L);
                    cpvStop.setProgress(curProgress);
                }
            }
        }
    };

    public NavigationManager(BaseFragment fragment) {
        mMapFragment = fragment;
        // The context is taken once, here, so the fragment must already be attached when this is
        // built.
        mContext = fragment.getContext();
    }

    private void initNavi() {
        try {
            // Uses the application context, so the SDK singleton holds no reference to the
            // fragment.
            mAMapNavi = AMapNavi.getInstance(Utils.getContext().getApplicationContext());
            mAMapNavi.addAMapNaviListener(listener);
            mAMapNavi.addParallelRoadListener(new ParallelRoadListener() {
                @Override
                public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

                }
            });
            mAMapNavi.setUseInnerVoice(true, true);
        } catch (Exception ignored) {
            mAMapNavi = null;
            ToastUtils.showToast(R.string.navi_init_fail);
        }
    }

    public void showNavigation(List<LatLng> points, int type) {
        // A null or empty list does nothing. A single point gets past this check but stops in
        // routePlan, which needs at least two.
        if (points == null || points.size() == 0) {
            return;
        }
        waypoints.clear();
        waypoints.addAll(points);
        mGuideType = type;
        // Values above 2 fall back to driving. Negative values are left as they are and match none
        // of routePlan's branches, so no route is requested.
        if (type > 2) mGuideType = 0;
        initNavi();
        if (mAMapNavi == null) return;
        routePlan();
    }

    /**
     * 关闭实时导航
     */
    public void closeNavigation() {
        onDestroy();
    }

    public void onDestroy() {
        // Stops navigation and then destroys the singleton. The next showNavigation gets a fresh
        // instance through initNavi.
        if (!isNeedReleaseNavi) return;
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi(); //结束导航
            AMapNavi.destroy();
        }
    }

    public void setNavigationStatusListener(NavigationStatusListener listener) {
        mStatusListener = listener;
    }

    public void routePlan() {
        //填充要经过的途经点

        List<NaviLatLng> waypoints = getWaypoints();
        // With 4 points, index 0 becomes the start and index 3 the end, and the middle two stay as
        // via points. Only the driving route uses those via points.
        if (waypoints.size() < 2) return;
        NaviLatLng start = waypoints.remove(0);
        NaviLatLng end = waypoints.remove(waypoints.size() - 1);

        if (mGuideType == 0) {
            int strategy = 0;
            try {
                // If the conversion throws, the strategy stays 0.
                strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Start and end are wrapped as one-element lists; the list left after removing them
            // holds the via points.
            mAMapNavi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(end), waypoints, strategy);
        } else if (mGuideType == 1) {
            //start: 起点 end: 终点
            mAMapNavi.calculateWalkRoute(start, end);
        } else if (mGuideType == 2) {
            mAMapNavi.calculateRideRoute(start, end);
        }
    }

    private void refreshTopView(int remainDistance, int remainTime) {
    }

    private String getDistance(int remainDistance) {
        // For example, 1500 becomes "1.50" plus the km text. Exactly 1000 is not over the limit,
        // so it stays in the smaller unit.
        if (remainDistance > 1000) {
            return StringUtils.format("%.2f", remainDistance / 1000f) +
                    StringUtils.getString(R.string.km);
        }
        return remainDistance + StringUtils.getString(R.string.mi);
    }

    private String getTime(int remainTime) {
        StringBuilder builder = new StringBuilder();
        int DAY_OR_HOUR_24 = 86400;
        int HOUR_1 = 3600;
        int MINITE_60 = 60;
        // Anything under 60 seconds is shown as 1 minute.
        if (remainTime < MINITE_60) {
            builder.append(1)
                    .append(StringUtils.getString(R.string.minute));

            return builder.toString();
        }
        // For 3725 s, hour is 1 and min is 62 % 60 = 2, giving 1 hour 2 minutes. For 90061 s, day
        // is 1 and hour is 25 % 24 = 1, and minutes are not shown.
        int hour = remainTime / HOUR_1 % 24;
        int min = remainTime / MINITE_60 % 60;
        if (remainTime < HOUR_1) {
            builder.append(min).append(StringUtils.getString(R.string.minute));
        } else if (remainTime < DAY_OR_HOUR_24) {
            builder.append(hour).append(StringUtils.getString(R.string.hour));
            if (min > 0) {
                builder.append(min).append(StringUtils.getString(R.string.minute));
            }
        } else {
            int day = remainTime / DAY_OR_HOUR_24;
            builder.append(day).append(StringUtils.getString(R.string.day));
            if (hour > 0) {
                builder.append(hour).append(StringUtils.getString(R.string.hour));
            }
        }
        return builder.toString();
    }


    public List<NaviLatLng> getWaypoints() {
        List<NaviLatLng> points = new ArrayList<>();

        for (LatLng latLng : waypoints) {
            // Each point goes through GpsCorrect.transform, and the first two array entries are
            // used as latitude and longitude.
            double[] doubles = GpsCorrect.transform(latLng.latitude, latLng.longitude);
            points.add(new NaviLatLng(doubles[0], doubles[1]));
        }
        return points;
    }

    /**
     * 计算路线成功回调
     */
    public void routePlanComplete(List<NaviLatLng> latLngs) {

    }

    private AMapNaviListener listener = new AMapNaviListener() {
        @Override
        public void onInitNaviFailure() {
            ToastUtils.showToast(R.string.navi_init_fail);
        }

        @Override
        public void onInitNaviSuccess() {

        }

        @Override
        public void onStartNavi(int i) {
            // Only startNavi is forwarded here, and only if a listener has been set.
            if (mStatusListener != null) {
                mStatusListener.startNavi();
            }
        }

        @Override
        public void onTrafficStatusUpdate() {

        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

        }

        @Override
        public void onGetNavigationText(int i, String s) {

        }

        @Override
        public void onGetNavigationText(String s) {

        }

        @Override
        public void onEndEmulatorNavi() {

        }

        @Override
        public void onArriveDestination() {
            // Arrival closes navigation, which also destroys the AMapNavi instance.
            ToastUtils.showToast(R.string.arrive_close_navi);
            closeNavigation();
        }

        @Override
        public void onCalculateRouteFailure(int i) {

        }

        @Override
        public void onReCalculateRouteForYaw() {

        }

        @Override
        public void onReCalculateRouteForTrafficJam() {

        }

        @Override
        public void onArrivedWayPoint(int i) {

        }

        @Override
        public void onGpsOpenStatus(boolean b) {

        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            // Updates without info are ignored.
            if (naviInfo == null) return;
            refreshTopView(naviInfo.getPathRetainDistance(), naviInfo.getPathRetainTime());
        }

        @Override
        public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

        }

        @Override
        public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

        }

        @Override
        public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

        }

        @Override
        public void showCross(AMapNaviCross aMapNaviCross) {

        }

        @Override
        public void hideCross() {

        }

        @Override
        public void showModeCross(AMapModelCross aMapModelCross) {

        }

        @Override
        public void hideModeCross() {

        }

        @Override
        public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

        }

        @Override
        public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

        }

        @Override
        public void hideLaneInfo() {

        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            // Error code 0 means success and opens the navigation screen with no extras. Any other
            // code shows the SDK's error text.
            if (aMapCalcRouteResult.getErrorCode() == 0) {
                //导航
                Intent intent = new Intent(mContext, RouteNaviActivity.class);
                mContext.startActivity(intent);
            } else {
                ToastUtils.showToast(aMapCalcRouteResult.getErrorDescription());
            }
        }

        @Override
        public void notifyParallelRoad(int i) {

        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

        }

        @Override
        public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

        }

        @Override
        public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

        }

        @Override
        public void onPlayRing(int i) {

        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
            // Shows the SDK's description of why the route failed.
            ToastUtils.showToast(aMapCalcRouteResult.getErrorDescription());
        }

        @Override
        public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

        }
    };


    /**
     * Callback for navigation status. startNavi is called from the listener's onStartNavi.
     */
    public interface NavigationStatusListener {
        void startNavi();

        void arrive();
    }
}
