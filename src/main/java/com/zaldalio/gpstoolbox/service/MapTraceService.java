/*
 * Records track points from GpsService.location on a main-looper Handler that runs one of two
 * timed message loops. Loop 1 is for ordinary traces stored through TraceDBHelper under
 * MapTraceActivity.mTraceDbId. Loop 2 is for type-2 lines stored through LineDatabase under
 * lineId. onStartCommand picks the loop from the line's type. Each tick reposts itself before any
 * check, so the loop keeps running until onDestroy clears the queue or a save error stops the
 * service. Accepted points refresh the foreground notification and are broadcast with ACTION_NAME.
 * In loop 2, auto mode interpolates marker points every 100 m, and TraceStatusEvent sets the pause
 * and auto state and can add a marker at the current position.
 */
package com.zaldalio.gpstoolbox.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.zaldalio.gpstoolbox.MapTraceActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MapConstants;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.event.TraceStatusEvent;
import com.zaldalio.gpstoolbox.newest.utils.GisUtils;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线路追踪服务(记录点)
 */
public class MapTraceService extends Service {

    protected static final String logTag = "MapTraceService";
    /**
     * Point count shown in the notification. Loop 1 copies MapTraceActivity.mLineCount when it is
     * nonzero, otherwise it increments. For loop 2, onStartCommand resets it and sumLength
     * re-counts the stored path points.
     */
    private int mLineCount;
    // 每次微动可识别的点间最小距离，单位：米
    private static int straceMinLen = 3;
    // 每次记录点间最小时间，单位：秒
    private static int straceMinTime = 3;

    /**
     * 广播动作
     */
    public static final String ACTION_NAME = "com.zaldalio.gpstoolbox.service.MapTraceService_Broadcast";

    /**
     * Set only by TraceStatusEvent and null until the first event, so loop 2 is not paused before
     * one arrives.
     */
    private MapConstants.TraceStatus mTraceStatus;
    /**
     * 是否智能模式
     */
    private boolean isAuto;
    /**
     * 总距离
     */
    private float distance;
    /**
     * Offset added to brandCount / 10 in addBrandSite to form each marker's label value.
     */
    private double startDistance;
    /**
     * Every startForeground call uses this id, so each update replaces the same notification.
     */
    int notifyId = 2;

    /**
     * 定时记录轨迹点
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Reposting first keeps the timer alive through every early return below; with
                // straceMinTime 3 the next tick fires after 3000 ms.
                mHandler.sendEmptyMessageDelayed(
                        1, straceMinTime * 1000L);
                Location location = GpsService.location;
                // A latitude of exactly 0 is treated as having no fix.
                if (location == null
                        || location.getLatitude() == 0) {
                    Log.w(logTag, "location is null or MainFrmtActivity.latitude=0. gpsservice error.");
                    return;
                }
                if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.pause) {
                    Log.w(logTag, "is pause...return..");
                    // Clearing the previous fix means the gap covered while paused is neither
                    // checked against straceMinLen nor added to mMi.
                    mPreLocation = null;
                    return;
                }
                Log.i(logTag, "-alt->" + location.getAltitude()
                        + "--speed->" + location.getSpeed());
                // Skips fixes whose altitude is 0, below -100, or Double.MIN_VALUE (the smallest
                // positive double) while speed is 0.
                if (((location.getAltitude() == 0
                        || location.getAltitude() < -100
                        || location.getAltitude() == Double.MIN_VALUE)
                        && location.getSpeed() == 0)) {
                    return;
                }
                // The first fix is always accepted. A later fix must be at least straceMinLen
                // meters away with useTotal at least 3. Example: with straceMinLen 3, a 2.4 m move
                // is skipped, and mPreLocation is kept so the distance keeps building against the
                // last saved point.
                if (mPreLocation != null) {
                    float mi = location.distanceTo(mPreLocation);
                    if (mi < straceMinLen || MainFrmtActivity.useTotal < 3) {
                        Log.d(logTag, "mi=" + mi + ", straceMinLen=" + straceMinLen
                                + ", MainFrmtActivity.useTotal=" + MainFrmtActivity.useTotal);
                        return;
                    } else {
                        MapTraceActivity.mMi += mi;
                    }
                }
                if (MapTraceActivity.mLineCount != 0) {
                    mLineCount = MapTraceActivity.mLineCount;
                } else {
                    mLineCount++;
                }
                startForeground(notifyId, updateNotification(mLineCount, (int) MapTraceActivity.mMi));
                mPreLocation = location;
                MyOverlayItem item = new MyOverlayItem();
                item.pType = "line";
                item.lat = StringTools.nround(location.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
                item.lon = StringTools.nround(location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
                item.alt = StringTools.nround(location.getAltitude(), 2);
                item.speed = location.getSpeed();
                item.time = MyConstants.SDF.format(new Date());
                item.content = "line";
                TraceDBHelper db = new TraceDBHelper(MapTraceService.this);
                try {
                    // A missing trace id goes to the catch below, which warns the user, stops this
                    // loop and stops the service.
                    if (MapTraceActivity.mTraceDbId == -1) {
                        throw new RuntimeException("线路异常删除.");
                    }
                    int dbId = db.insertPoint(MapTraceActivity.mTraceDbId, item);
                    Intent intent = new Intent(ACTION_NAME);
                    intent.putExtra("id", dbId);
                    intent.putExtra("lat", item.lat);
                    intent.putExtra("lon", item.lon);
                    sendBroadcast(intent);
                } catch (Exception e) {
                    Log.d(logTag, "save db error.", e);
                    Toast.makeText(MapTraceService.this, "抱歉，线路数据出错，请重启应用再试！", Toast.LENGTH_LONG).show();
                    mHandler.removeMessages(1);
                    stopSelf();
                    return;
                } finally {
                    // Runs even on the return in the catch, so the helper is closed on every path.
                    db.close();
                }
                Log.d(logTag, "service lat=" + item.lat + ", lon=" + item.lon + ", mLineCount=" + mLineCount);
            } else if (msg.what == 2) {
                // Loop 2 ticks every second whatever straceMinTime is.
                mHandler.sendEmptyMessageDelayed(2, 1 * 1000);
                if (GpsService.location == null || GpsService.location.getLatitude() == 0) {
                    Log.w(logTag, "location is null or MainFrmtActivity.latitude=0. gpsservice error.");
                    return;
                }
                // Unlike loop 1, pausing keeps mPreLocation, so the first move after resuming is
                // measured from the last point before the pause.
                if (mTraceStatus == MapConstants.TraceStatus.pause) {
                    return;
                }

                Location location = GpsService.location;

                if (mPreLocation != null) {
                    float mi = GpsService.location.distanceTo(mPreLocation);
                    // Uses a fixed 3 m threshold instead of the straceMinLen preference.
                    if (mi < 3 || MainFrmtActivity.useTotal < 3) {
                        Log.d(logTag, "mi=" + mi + ", straceMinLen=" + 3
                                + ", MainFrmtActivity.useTotal=" + MainFrmtActivity.useTotal);
                        return;
                    } else {
                        distance += mi;
                        //当智能模式下，距离每超过100米，则增加品牌地址
                        if (isAuto) {
                            int unit = 100;
                            // Example: distance 180, brandCount 1, step mi 30 gives distance 210,
                            // which is above 200. num = (210 − 200) / 30 ≈ 0.33 is passed with the
                            // current and previous positions, and brandCount becomes 2. At most
                            // one marker is added per tick.
                            if (distance > (brandCount + 1) * unit) {
                                float num = (distance - (brandCount + 1) * unit) / mi;
                                LatLng latLng = GisUtils.getInstance().calculateLinePoint(new LatLng(location.getLatitude(),
                                                location.getLongitude()), new LatLng(mPreLocation.getLatitude(), mPreLocation.getLongitude()),
                                        new LatLng(location.getLatitude(), location.getLongitude()), num);
                                brandCount++;
                                addBrandSite(latLng.latitude, latLng.longitude);
                            }
                        }

                    }
                }
                // Counts every accepted tick, including the first one after a start.
                mLineCount++;
                startForeground(notifyId, updateNotification(mLineCount, (int) MapTraceActivity.mMi));
                mPreLocation = GpsService.location;
                MyOverlayItem item = new MyOverlayItem();
                item.pType = "line";
                // Coordinates come from MainFrmtActivity statics, not from the Location read
                // above.
                item.lat = MainFrmtActivity.latitude;
                item.lon = MainFrmtActivity.longitude;
                item.alt = MainFrmtActivity.altitude;
                if (GpsService.location != null) {
                    item.speed = GpsService.location.getSpeed();
                }
                item.time = MyConstants.SDF.format(new Date());
                item.content = "line";
                int dbId = (int) LineDatabase.getInstance(Utils.getContext()).insertPoint(lineId, item);
                Intent intent = new Intent(ACTION_NAME);
                intent.putExtra("id", dbId);
                // Carries the running distance in whole meters and no coordinates, unlike loop 1's
                // broadcast.
                intent.putExtra("mi", (int) distance);
                sendBroadcast(intent);
            }
        }
    };

    /**
     * Last accepted fix, shared by both loops as the base for the step distance.
     */
    private Location mPreLocation;

    public MapTraceService() {
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        Log.d(logTag, "TraceService onCreate.");
        super.onCreate();
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // A non-numeric preference throws, is logged, and leaves the earlier static values in
        // place (3 by default). If the first parse fails, the second is skipped.
        try {
            straceMinLen = Integer.parseInt(pref.getString("P_TRACE_POINT_LEN", "3"));
            straceMinTime = Integer.parseInt(pref.getString("P_TRACE_POINT_TIME", "3"));
        } catch (Exception e) {
            Log.e(logTag, "线路追踪参数配置有误.", e);
        }
        // Goes foreground right away with count 1 and length 0, before any start command arrives.
        startForeground(notifyId, updateNotification(1, 0));
    }

    /**
     * Reads the line id from the "id" extra (default 0). Type 2 runs loop 2 and any other type
     * runs loop 1. The hasMessages checks stop repeated starts from launching a second copy of a
     * running loop. A null intent or an unknown line starts nothing.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(logTag, "TraceService onStartCommand....................");
        if (intent != null) {
            lineId = intent.getIntExtra("id", 0);
            Line line = LineDatabase.getInstance(Utils.getContext()).lineDao().selectById(lineId);
            if (line != null) {
                if (line.getType() == 2) {
                    // When the extra is missing, the current auto setting is kept.
                    isAuto = intent.getBooleanExtra("auto", isAuto);
                    if (!mHandler.hasMessages(2)) {
                        mHandler.sendEmptyMessage(2);
                    }
                    // These resets happen on every type-2 start, even when loop 2 is already
                    // running. sumLength then adds the stored counts and length back.
                    mLineCount = 0;
                    brandCount = 0;
                    distance = sumLength(lineId);
                    startDistance = line.getStartDistance();
                } else {
                    if (!mHandler.hasMessages(1)) {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        Log.d(logTag, "TraceService onDestroy.");
        super.onDestroy();
        // Removing every message stops whichever loop is running.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The title follows MapTraceActivity.mState, not mTraceStatus. The text shows the point count
     * and the length in meters. The "gpsservice" channel is not created here.
     */
    Notification updateNotification(int pcount, int mi) {
        String title = "";
        String text = "";
        if (MapTraceActivity.mState == MapTraceActivity.STATE_CODE.pause) {
            title = "线路追踪已暂停";
        } else {
            title = "正在进行线路追踪";
        }
        text = "当前记录点数：" + pcount + ", 线路长度：" + mi + "米";
        Intent intent = new Intent(this, MapTraceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        // From API 24 the PendingIntent is also marked FLAG_IMMUTABLE.
        if (Build.VERSION.SDK_INT >= 24) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "gpsservice")
                .setSmallIcon(R.drawable.ic_notify_48)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
                .setContentTitle(title)// 设置通知栏标题
                .setContentText(text)// 设置通知栏显示内容
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setWhen(System.currentTimeMillis() - 500)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= 28) {
            mBuilder.setCategory(Notification.CATEGORY_NAVIGATION);
        }
        return mBuilder.build();
    }


    /**
     * Marker count. sumLength seeds it from stored markers, and auto interpolation and addBrand
     * events raise it. Its value after each increment sets the label in addBrandSite.
     */
    private int brandCount;

    /**
     * Every event overwrites both the pause status and the auto flag. A marker is added only when
     * the event asks for one and a fix exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamSyncHintEvent(TraceStatusEvent event) {
        mTraceStatus = event.getStatus();
        isAuto = event.isAutoModel();
        if (event.isAddBrand()) {
            if (GpsService.location == null || GpsService.location.getLatitude() == 0) {
                Log.w(logTag, "location is null or MainFrmtActivity.latitude=0. gpsservice error.");
                return;
            }
            brandCount++;
            addBrandSite(GpsService.location.getLatitude(), GpsService.location.getLongitude());
        }


    }

    /**
     * 添加品牌点（整数里程为"qian"，其余为"bai"）
     */
    private void addBrandSite(double lat, double lon) {
        // Example: startDistance 2.0 and brandCount 10 give 3.0, which has no fraction, so the
        // type is "qian". brandCount 3 gives 2.3, so the type is "bai".
        double v1 = brandCount / 10.0;
        double v2 = startDistance + v1;
        MyOverlayItem item = new MyOverlayItem();
        if (Double.valueOf(v2).intValue() - v2 == 0) {
            item.pType = "qian";
        } else {
            item.pType = "bai";
        }
        item.lat = lat;
        item.lon = lon;
        // Markers store altitude 0.
        item.alt = 0;
        if (GpsService.location != null) {
            item.speed = GpsService.location.getSpeed();
        }
        item.time = MyConstants.SDF.format(new Date());
        // Formatting uses the default locale, so the decimal separator can vary.
        item.content = String.format("%.1f", v2);
        // The broadcast carries the point type but no coordinates.
        int id = (int) LineDatabase.getInstance(Utils.getContext()).insertPoint(lineId, item);
        Intent intent = new Intent(ACTION_NAME);
        intent.putExtra("id", id);
        intent.putExtra("line_point_type", item.pType);
        sendBroadcast(intent);
    }

    private int lineId;

    /**
     * Loads stored points. Types "bai" and "qian" raise brandCount. Every type other than "p",
     * "bai" and "qian" raises mLineCount and joins the path that is measured. Both counters add
     * onto their current values, so the caller resets them first.
     */
    private int sumLength(int lineId) {
        TraceDBHelper helper = new TraceDBHelper(Utils.getContext());
        List<MyOverlayItem> pointByMainId = helper.getPointByMainId(lineId);
        helper.close();
        List<MyOverlayItem> line = new ArrayList<>();
        for (MyOverlayItem item : pointByMainId) {
            if (!(item.pType.equals("p") || item.pType.equals("bai") || item.pType.equals("qian"))) {
                mLineCount++;
                line.add(item);
            }
            if (item.pType.equals("bai") || item.pType.equals("qian")) {
                brandCount++;
            }
        }
        return sumLength(line);
    }

    /**
     * 计算线路长度
     */
    private int sumLength(List<MyOverlayItem> line) {
        // A null list gives length 0.
        if (line == null) {
            return 0;
        }
        float mi = 0;
        MyOverlayItem preItem = null;
        for (MyOverlayItem item : line) {
            if (preItem != null) {
                try {
                    float[] res = new float[1];
                    Location.distanceBetween(preItem.lat, preItem.lon,
                            item.lat, item.lon, res);
                    // Each segment is rounded to 2 decimals before summing, and the total is
                    // truncated. Example: 12.345 and 7.891 become 12.35 + 7.89 = 20.24, which
                    // returns 20.
                    mi += StringTools.nround(res[0], 2);
                } catch (Exception e) {
                    Log.e(logTag, "计算距离错误。" +
                            "preItem.lat=" + preItem.lat + ", preItem.lon=" + preItem.lon +
                            ", item.lat=" + item.lat + ", item.lon=" + item.lon, e);
                }
            }
            // A "line_e" point ends a segment. The next point has no predecessor, so the gap to
            // the next segment's start is not counted.
            if (item.pType.equals("line_e")) {
                preItem = null;
            } else {
                preItem = item;
            }
        }
        return (int) mi;
    }
}
