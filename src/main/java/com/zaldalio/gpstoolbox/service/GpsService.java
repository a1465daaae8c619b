/*
 * Runs a foreground Android service that tracks the device position and feeds it to the rest of
 * the app. It takes fixes from the platform GPS provider, from the static AMapLocation as a
 * fallback, or from NMEA sentences read over a Bluetooth RFCOMM link. One main-thread Handler
 * drives four repeating jobs through message codes: the fallback position poll, an online
 * heartbeat with map-token renewal, a statistics upload, and the Bluetooth reader. Every fix goes
 * through updateLocation, which writes rounded values into MainFrmtActivity statics and the
 * settings singletons. The static useRTK flag is shared by the reader thread and the platform
 * callbacks; while it is set, platform fixes and satellite counts are ignored.
 */
package com.zaldalio.gpstoolbox.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.newest.Analyze.AnalyzeManager;
import com.zaldalio.gpstoolbox.newest.event.ConnectBlueEvent;
import com.zaldalio.gpstoolbox.newest.event.ConnectStateEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetMapTokenReq;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.MapTokenBody;
import com.zaldalio.gpstoolbox.newest.update.AppUpdateManager;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.UserIdReq;
import com.zaldalio.gpstoolbox.utils.NetworkUtils;
import com.zaldalio.gpstoolbox.utils.RSASignUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.comm.logger.Logger;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.map.utils.CommunicationSettings;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.ModuleSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.commons.lang3.RandomStringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Started with startService; onBind returns null, so other components read its public static
 * fields instead of binding. Bluetooth connect and disconnect requests arrive as EventBus events
 * once onCreate has registered the service.
 */
public class GpsService extends Service {
    protected static final String LOG_TAG = "GpsService";
    private LocationManager locationManager;
    private static Location lastKnownLocation;
    private static LatLng lastLatLng;
    public static Location location;
    public static AMapLocation amapLocation;
    public static String locAddress = "";
    public static String city = "";
    private GpsStatus gpsStatus;
    private int fixCount = 0;
    private static int notifyId = 1;
    private final String NOTICE_CHANNEL_ID = "gpsservice";
    private Object objGnssCallback;
    private final int WHAT_LOCATION = 0;
    private final int WHAT_ONLINE = 1;
    private final int WHAT_ANALYZE = 2;
    private final int WHAT_UPDATE = 3;
    private final int WHAT_RTK_UPDATE = 4;
    /**
     * All jobs share this main-looper Handler, and each branch reschedules itself with
     * sendEmptyMessageDelayed. onDestroy sets the field to null, which is why the callbacks check
     * it before use.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The fallback poll repeats every 3 seconds and is rescheduled before the null check,
            // so it keeps running while amapLocation is still empty. The satellite callbacks start
            // it when no satellites are used and cancel it once more than 3 are used.
            if (msg.what == WHAT_LOCATION) {
                mHandler.sendEmptyMessageDelayed(WHAT_LOCATION, 3000);
                //使用高德定位结果
                if (amapLocation != null) {
                    // The converted fallback fix goes through the same listener as platform fixes,
                    // so it is dropped as well while useRTK is set.
                    localListener.onLocationChanged(getLocationFromBaidu());
                }
            } else if (msg.what == WHAT_ONLINE) {
                // 1000 * 60 * 3 / 2 = 90000 ms. The next run is queued before the sign-in check,
                // so the heartbeat keeps ticking while no user is signed in and starts posting as
                // soon as one is.
                mHandler.sendEmptyMessageDelayed(WHAT_ONLINE, 1000 * 60 * 3/2); //90秒
                if (!UserManager.getInstance(GpsService.this.getApplicationContext()).isSignIn()) {
                    return;
                }
                UserIdReq req = new UserIdReq();
                req.setToken(UserManager.getInstance(GpsService.this.getApplicationContext()).getUserToken());
                req.setUser_id(UserManager.getInstance(GpsService.this.getApplicationContext()).getUserId());
                // The heartbeat response is ignored; its only use is to trigger the map-token
                // check in doOnNext, which runs on the io scheduler.
                Observable<BaseRespBody<Object>> observable = HttpServiceManager.getInstance().getGpsToolServer().saveOnline(req.buildHttpBody());
                observable.subscribeOn(Schedulers.io())
                        .doOnNext(new Consumer<BaseRespBody<Object>>() {
                            @Override
                            public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                                // The stored expiry time and the current time are both in seconds.
                                // For example, an expiry 1000 s away gives ex = 1000, which is not
                                // above 1800, so the token is renewed; an expiry 2 hours away
                                // gives 7200, and nothing is done.
                                long ex = AppPreferences.getMapTokenTime() - System.currentTimeMillis() / 1000;
                                Log.i("xxx", "ex - ne=" + ex);
                                if (ex > 1800) {
                                    return;
                                }
                                // The renewal request carries the user id and token, a seconds
                                // timestamp and a 16-character random nonce. It is signed over its
                                // sign string with the package name appended, using the PEM key
                                // loaded from assets.
                                GetMapTokenReq req = new GetMapTokenReq();
                                req.setUser_id(UserManager.getInstance(GpsService.this.getApplicationContext()).getUserId());
                                req.setToken(UserManager.getInstance(GpsService.this.getApplicationContext()).getUserToken());
                                req.setTimestamp("" + System.currentTimeMillis() / 1000);
                                req.setNonceStr(RandomStringUtils.randomAlphanumeric(16));
                                req.setSign(RSASignUtil.sign(AuthUtils.loadFromAssets("rsa_private_key.pem", Utils.getResources()),
                                        req.getSignStr() + Utils.getContext().getPackageName()));
                                // execute() blocks, which is allowed here only because this
                                // consumer runs on the io thread. An exception thrown here reaches
                                // the empty error consumer and is discarded.
                                Response<BaseRespBody<MapTokenBody>> response = HttpServiceManager.getInstance().getGpsToolServer().getMapToken(req.buildHttpBody()).execute();
                                BaseRespBody<MapTokenBody> resp = response.body();
                                // The new token is only stored when the body is present and the
                                // code is 200. It goes to HighvoltageSettings for immediate use
                                // and to AppPreferences together with its expiry, so the check
                                // above reads the new time on the next heartbeat.
                                if (resp != null && resp.getCode() == 200) {
                                    HighvoltageSettings.getInstance().setMapToken(resp.getData().getMapToken());
                                    AppPreferences.saveMapTokenTime(resp.getData().getExpireTime());
                                    AppPreferences.saveMapToken(resp.getData().getMapToken());
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseRespBody<Object>>() {
                            // The subscriber callbacks are empty; the subscription exists only to
                            // run the chain above, and its result and errors are dropped.
                            @Override
                            public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
            } else if (msg.what == WHAT_ANALYZE) {
                // The analytics job waits for both a network connection and privacy acceptance,
                // retrying every 10 seconds until both hold.
                if (!NetworkUtils.getInstance().isNetworkAvailable(Utils.getApp()) || !UserManager.getInstance(Utils.getApp()).isAcceptPrivacy()) {
                    mHandler.sendEmptyMessageDelayed(WHAT_ANALYZE, 10 * 1000);
                    return;
                }
                // Once the conditions hold, the update check runs once. The upload is retried
                // every 10 seconds only through onFailed; after a success nothing reschedules this
                // message, so it runs once per queue from onStartCommand.
                AppUpdateManager.getInstance().loadVersionUpdate(null);
                AnalyzeManager.getInstance().upload(new com.zaldalio.gpstoolbox.newest.user.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (mHandler != null)
                            mHandler.sendEmptyMessageDelayed(WHAT_ANALYZE, 10 * 1000);
                    }
                });
            } else if (WHAT_RTK_UPDATE == msg.what) {
                // Reading the socket blocks, so the reader runs on the network executor and not on
                // the Handler's main thread.
                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This uses the socket created by connect, which the Bluetooth event
                            // schedules only after a successful connection.
                            InputStream inputStream = bluetoothSocket.getInputStream();
                            if (inputStream == null) {
                                LogUtils.d("xxx", "未接收数据");
                                mHandler.sendEmptyMessageDelayed(WHAT_RTK_UPDATE, 1000);
                                return;
                            }
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                            String str;
                            String gnvtg = null;
                            String bdgsv = null;
                            String gagsv = null;
                            String glgsv = null;
                            // Discards what is already buffered, so that parsing starts from fresh
                            // sentences instead of stale ones. The skip only runs on API 24 and
                            // above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                reader.skip(inputStream.available());
                            }
                            // From here on, platform location and satellite callbacks return early
                            // and the Bluetooth receiver is the only source of fixes and counts.
                            useRTK = true;
                            // Each GGA line is turned into a fix using the VTG line last seen
                            // before it, and each GPGSV line triggers a satellite total from the
                            // last BDGSV, GAGSV and GLGSV lines. Lines of any other type are
                            // ignored.
                            while ((str = reader.readLine()) != null) {
                                if (str.startsWith("$GNGGA")) {
                                    gps(str, gnvtg);
                                } else if (str.startsWith("$GNVTG")) {
                                    gnvtg = str;
                                } else if (str.startsWith("$GPGSV")) {
                                    total(str, bdgsv, gagsv, glgsv);
                                } else if (str.startsWith("$BDGSV")) {
                                    bdgsv = str;
                                } else if (str.startsWith("$GAGSV")) {
                                    gagsv = str;
                                } else if (str.startsWith("$GLGSV")) {
                                    glgsv = str;
                                }
                            }
                        } catch (Exception e) {
                            // A read failure hands control back to the platform provider by
                            // clearing useRTK. If the socket is closed, as it is after disconnect,
                            // the reader stops for good; otherwise it retries below.
                            LogUtils.e("xxx", e.getMessage());
                            useRTK = false;
                            if (!bluetoothSocket.isConnected()) {
                                return;
                            }
                        }
                        // This is reached after end of stream or a recoverable error. The
                        // hasMessages check keeps a single reader job queued.
                        if (!mHandler.hasMessages(WHAT_RTK_UPDATE)) {
                            mHandler.sendEmptyMessageDelayed(WHAT_RTK_UPDATE, 1000);
                        }
                    }
                });
            }
        }
    };

    /**
     * 使用gps最后知道的所处于的纬度、经度、海拔、精度信息
     */
    private LocationListener localListener = new LocationListener() {
        // While a Bluetooth receiver is feeding fixes, platform and fallback fixes are dropped so
        // the two sources do not overwrite each other.
        @Override
        public void onLocationChanged(Location tlocation) {
            if (useRTK) {
                return;
            }
            updateLocation(tlocation);
        }

        @Override
        public void onProviderDisabled(String provider) {
            printNetLog("onProviderDisabled,provider=" + provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            printNetLog("onProviderEnabled,provider=" + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            printNetLog("onStatusChanged,status=" + status);
            switch (status) {

                case LocationProvider.AVAILABLE:
                    Log.i(LOG_TAG, "当前GPS状态为可见状态");
                    break;

                case LocationProvider.OUT_OF_SERVICE:
                    Log.i(LOG_TAG, "当前GPS状态为服务区外状态");

                    break;

                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.i(LOG_TAG, "当前GPS状态为暂停服务状态");

                    break;

            }
        }
    };

    /**
     * This is the shared sink for all three sources: platform GPS, the fallback poll and parsed
     * GGA sentences. Any exception is logged and the fix is dropped.
     */
    private void updateLocation(Location tlocation) {
        try {
            // A fix with latitude exactly 0 is treated as no fix: it is rejected, and the previous
            // static location stays in place.
            if (tlocation != null && tlocation.getLatitude() != 0) {
                location = tlocation;
            } else {
                Log.d(LOG_TAG, "经纬度获取结果是0，不更新数据." + tlocation.getLatitude());
                return;
            }
            if (location != null) {
                // The coordinates are rounded to MainFrmtActivity.P_DATA_ACCURACY digits, and
                // altitude and accuracy to 2 digits. By this point tlocation and location refer to
                // the same object.
                MainFrmtActivity.latitude = StringTools.nround(tlocation.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY);
                MainFrmtActivity.longitude = StringTools.nround(location.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY);
                MainFrmtActivity.altitude = StringTools.nround(location.getAltitude(), 2);
                MainFrmtActivity.accuracy = (float) StringTools.nround(location.getAccuracy(), 2);

                // A track point is added only while moving (speed > 0) or when TeamManager reports
                // its first save, so stationary fixes after the first one do not fill the track.
                if (location.getSpeed() > 0 || TeamManager.getInstance(getApplicationContext()).isFirstSave()) {
                    TeamManager.getInstance(getBaseContext()).addLocus(getApplicationContext(), tlocation);
                }
            }
            // The copy keeps the original's provider, time and speed but carries the rounded
            // values, so the three settings singletons see the same numbers the UI shows.
            Location t = new Location(tlocation);
            t.setAltitude(MainFrmtActivity.altitude);
            t.setLatitude(MainFrmtActivity.latitude);
            t.setLongitude(MainFrmtActivity.longitude);
            t.setAccuracy(MainFrmtActivity.accuracy);
            HighvoltageSettings.getInstance().updateLocation(t);
            CommunicationSettings.getInstance().updateLocation(t);
            ModuleSettings.getInstance().updateLocation(t);
            // The counter wraps from 10001 to 2, so it stays positive and never returns to 0 or 1
            // after the first wrap.
            fixCount++;
            if (fixCount > 10000) {
                fixCount = 2;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "onLocationChanged error.", e);
        }
    }

    /**
     * Location setup only runs here when no manager exists yet. Registering with EventBus lets
     * onConnectBlueEvent receive Bluetooth requests for the lifetime of the service.
     */
    @Override
    public void onCreate() {
        Log.d(LOG_TAG, "GpsService onCreate.");
        super.onCreate();

        if (locationManager == null) {
            initLocation();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(LOG_TAG, "GpsService onStartCommand.");
        boolean openGps = false;
        // An intent with the "open_gps" extra set to true forces listeners to be registered again.
        // This covers the case where a permission was granted after an earlier initLocation
        // returned without a manager.
        if (intent != null) {
            openGps = intent.getBooleanExtra("open_gps", false);
        }
        if (locationManager == null || openGps) {
            initLocation();
        }

        // On API 26 and above, the channel must exist before startForeground posts a notification
        // that uses NOTICE_CHANNEL_ID. Creating it again on later starts reuses the same ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_LOW;
            String name = StringUtils.getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(NOTICE_CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setShowBadge(true);
            mChannel.enableLights(false);
            // 屏蔽震动
            mChannel.enableVibration(false);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        // Because of the hasMessages checks, repeated start commands do not stack extra heartbeat
        // or analytics loops. The heartbeat runs at once, and analytics after 10 seconds.
        if (!mHandler.hasMessages(WHAT_ONLINE)) {
            mHandler.sendEmptyMessage(WHAT_ONLINE);
        }
        if (!mHandler.hasMessages(WHAT_ANALYZE)) {
            mHandler.sendEmptyMessageDelayed(WHAT_ANALYZE, 10 * 1000);
        }
        // Calling startForeground again with the same notifyId replaces the notification instead
        // of adding one. The wake lock is only taken once, while none is held.
        startForeground(notifyId, getNotification());
        acquireWakeLock();
        printNetLog("onStartCommand.................");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Registers the satellite-status callback and the GPS location listener, loads the saved
     * position and starts the fallback poll. Without coarse-location permission it returns before
     * creating the manager, so the next start command calls it again.
     */
    private void initLocation() {
        try {
            Log.d(LOG_TAG, "GpsService initLocation.");
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                return;
            }

            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // The satellite callbacks are only registered with fine-location permission. Without
            // it, position updates are still requested below but the satellite counts are never
            // updated from the platform.
            boolean intentLoc = ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (intentLoc) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    // objGnssCallback holds either a GnssStatus.Callback (API 24 and above) or a
                    // GpsStatus.Listener, and onDestroy casts it back using the same SDK check.
                    objGnssCallback = new GnssStatus.Callback() {
                        @Override
                        public void onStarted() {
                            Log.i(LOG_TAG, "-GNSS系统启动-");
                        }

                        @Override
                        public void onStopped() {
                            Log.i(LOG_TAG, "-GNSS系统停止-");
                            // When the GNSS engine stops, the fallback poll is started unless it
                            // is already queued, so positions keep arriving from amapLocation.
                            if (mHandler != null && !mHandler.hasMessages(WHAT_LOCATION)) {
                                mHandler.sendEmptyMessage(WHAT_LOCATION);
                            }
                        }

                        @Override
                        public void onFirstFix(int ttffMillis) {
                            Log.i(LOG_TAG, "-从开始到第一次定位的时间以毫秒为单位-");

                        }

                        @Override
                        public void onSatelliteStatusChanged(GnssStatus status) {
                            // The platform count is ignored while the Bluetooth receiver supplies
                            // useTotal from its GGA sentences.
                            if (useRTK) {
                                return;
                            }
                            int total = status.getSatelliteCount();
                            MainFrmtActivity.useTotal = 0;
                            MainFrmtActivity.total = total;
                            // total is every satellite the status reports, and useTotal only those
                            // used in the fix. Both are shared statics read by the notification
                            // text.
                            if (total > 0) {
                                for (int i = 0; i < total; i++) {
                                    if (status.usedInFix(i)) {
                                        MainFrmtActivity.useTotal++;
                                    }
                                }
                            }
                            HighvoltageSettings.getInstance().updateSatellites(MainFrmtActivity.useTotal);
                            CommunicationSettings.getInstance().updateSatellites(MainFrmtActivity.useTotal);
                            startForeground(notifyId, getNotification());
                            if (mHandler != null) {
                                // With 4 or more satellites used, the fallback poll is cancelled;
                                // with 0 it is started. With 1 to 3 the poll is left as it is, so
                                // it keeps whatever state it had.
                                if (MainFrmtActivity.useTotal > 3) {
                                    mHandler.removeMessages(WHAT_LOCATION);
                                } else if (MainFrmtActivity.useTotal == 0 && !mHandler.hasMessages(WHAT_LOCATION)) {
                                    mHandler.sendEmptyMessage(WHAT_LOCATION);
                                }
                            }
                        }
                    };
                    // A null Handler makes the platform deliver the callbacks on the main thread.
                    locationManager.registerGnssStatusCallback((GnssStatus.Callback) objGnssCallback, null);
                } else {
                    objGnssCallback = new GpsStatus.Listener() {
                        @Override
                        public void onGpsStatusChanged(int event) {
                            try {
                                //获取当前状态
                                if (ActivityCompat.checkSelfPermission(GpsService.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                // The earlier status object is passed back in, so the platform
                                // fills it in place on each event.
                                gpsStatus = locationManager.getGpsStatus(gpsStatus);
                                switch (event) {
                                    case GpsStatus.GPS_EVENT_FIRST_FIX:
                                        LogUtils.d(LOG_TAG, "---gps 定位-->");
                                        //第一次定位
                                        gpsStatus.getTimeToFirstFix();
                                        break;
                                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                                        // This branch counts satellites by iterating the status
                                        // and applies the same thresholds as the GnssStatus branch
                                        // above.
                                        if (useRTK) {
                                            return;
                                        }
                                        //卫星状态改变
                                        Iterable<GpsSatellite> allSatellites = gpsStatus.getSatellites();
                                        MainFrmtActivity.total = 0;
                                        MainFrmtActivity.useTotal = 0;
                                        for (GpsSatellite gpsSatellite : allSatellites) {
                                            MainFrmtActivity.total++;
                                            if (gpsSatellite.usedInFix()) {
                                                MainFrmtActivity.useTotal++;
                                            }
                                        }
                                        HighvoltageSettings.getInstance().updateSatellites(MainFrmtActivity.useTotal);
                                        CommunicationSettings.getInstance().updateSatellites(MainFrmtActivity.useTotal);
                                        startForeground(notifyId, getNotification());
                                        if (mHandler != null) {
                                            if (MainFrmtActivity.useTotal > 3) {
                                                mHandler.removeMessages(WHAT_LOCATION);
                                            } else if (MainFrmtActivity.useTotal == 0 && !mHandler.hasMessages(WHAT_LOCATION)) {
                                                mHandler.sendEmptyMessage(WHAT_LOCATION);
                                            }
                                        }
                                        break;
                                    case GpsStatus.GPS_EVENT_STARTED:
                                        //定位启动
                                        break;
                                    // The stop event starts the fallback poll the same way
                                    // onStopped does on newer platforms.
                                    case GpsStatus.GPS_EVENT_STOPPED:
                                        //定位结束
                                        if (!mHandler.hasMessages(WHAT_LOCATION)) {
                                            mHandler.sendEmptyMessage(WHAT_LOCATION);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "onGpsStatusChanged error.", e);
                            }
                        }
                    };
                    locationManager.addGpsStatusListener((GpsStatus.Listener) objGnssCallback);
                }
            }
            // An interval of 2 maps to 0 ms, which asks for updates as often as the provider
            // delivers them; any other value is used as seconds. For example, interval 5 gives
            // 5000 ms. The minimum distance is 0, so position updates are not filtered by
            // distance.
            int ltime = 0;
            if (MainFrmtActivity.interval == 2) {
                ltime = 0;
            } else {
                ltime = MainFrmtActivity.interval;
            }
            Log.d(LOG_TAG, "ltime=" + ltime);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    ltime * 1000, 0, localListener);

            //获取最后一次成功定位信息
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // The position saved by onDestroy is read back as floats. It is only used when both
            // latitude and longitude are non-zero, so a point on the equator or the prime meridian
            // is never restored.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            double lat = sharedPreferences.getFloat("lat", 0);
            double lon = sharedPreferences.getFloat("lon", 0);
            if (lat != 0 && lon != 0) {
                lastLatLng = new LatLng(lat, lon);
            }
            // The fallback poll starts immediately, and the satellite callbacks cancel it once
            // enough satellites are used.
            mHandler.sendEmptyMessage(WHAT_LOCATION);
        } catch (Exception e) {
            Log.e(LOG_TAG, "initLocation error.", e);
        }
    }

    /**
     * The saved position from preferences takes priority over the platform's last known GPS fix.
     * The result is null when neither is available, so callers must check for it.
     */
    public static LatLng getLastKnownLocation() {
        if (lastLatLng != null) {
            return lastLatLng;
        }
        if (lastKnownLocation != null) {
            LatLng latLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            return latLng;
        }
        return null;
    }

    /**
     * Converts the static AMapLocation into a platform Location tagged with the GPS provider. Only
     * accuracy, altitude and coordinates are copied, so speed stays 0 and fallback fixes never add
     * track points through the speed test.
     */
    public static Location getLocationFromBaidu() {
        if (amapLocation == null) {
            return null;
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setAccuracy(amapLocation.getAccuracy());
        location.setAltitude(amapLocation.getAltitude());
        LatLng latLng = null;
        // Coordinates already of type "WGS84" are used as they are. Any other type goes through
        // CoordinateUtils.gcj2WGS2, whose result array holds latitude at index 0 and longitude at
        // index 1.
        if (amapLocation.getCoordType().equals("WGS84")) {
            latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        } else {
            double[] gps = CoordinateUtils.gcj2WGS2(amapLocation.getLatitude(), amapLocation.getLongitude());
            latLng = new LatLng(gps[0], gps[1]);
        }
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "GpsService onDestroy.........................");
        try {
            // Event unregistering and the Bluetooth disconnect come first, so no new reader job is
            // scheduled while the rest is torn down. The shared statics are then cleared so
            // readers see no stale fix.
            EventBus.getDefault().unregister(this);
            disconnect();
            MainFrmtActivity.total = 0;
            MainFrmtActivity.useTotal = 0;
            lastKnownLocation = null;
            location = null;
            lastLatLng = null;
            // Without coarse-location permission the method leaves here, before listener removal,
            // position saving and handler cleanup.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.removeUpdates(localListener);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locationManager.unregisterGnssStatusCallback((GnssStatus.Callback) objGnssCallback);
            } else {
                locationManager.removeGpsStatusListener((GpsStatus.Listener) objGnssCallback);
            }
            // The last position is stored as floats under "lat" and "lon", which initLocation
            // reads back on the next start. A latitude of 0 is not saved.
            if (MainFrmtActivity.latitude != 0) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putFloat("lat", (float) MainFrmtActivity.latitude)
                        .putFloat("lon", (float) MainFrmtActivity.longitude).apply();
            }
            // After the messages are removed and the field is set to null, the null checks in the
            // callbacks stop any further scheduling from code still running.
            amapLocation = null;
            if (mHandler != null) {
                mHandler.removeMessages(WHAT_LOCATION);
                mHandler.removeMessages(WHAT_ONLINE);
                mHandler.removeMessages(WHAT_ANALYZE);
                mHandler = null;
            }
            stopForeground(true);
            releaseWakeLock();
        } catch (Exception e) {
            Log.e(LOG_TAG, "ondestroy is error.", e);
        }
        super.onDestroy();
        // Stopping the service also ends the whole application through MainApplication.exit.
        MainApplication.getInstance().exit();
    }

    /**
     * The notification shows the total and used satellite counts. It is rebuilt and posted again
     * by startForeground on each satellite update, so its text follows those statics.
     */
    private Notification getNotification() {
        Intent notificationIntent = new Intent(this, MainFrmtActivity.class);

        // SINGLE_TOP reuses the activity if it is already on top instead of stacking a new copy
        // when the user taps the notification.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent;

        // On API 24 and above the PendingIntent is marked immutable. The FLAG_UPDATE_CURRENT flag
        // with request code 0 makes each rebuild reuse one PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        String notice = StringUtils.getString(R.string.notice_satellite_total, MainFrmtActivity.total, MainFrmtActivity.useTotal);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTICE_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify_48)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                .setContentTitle(getString(R.string.gps_service))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentText(notice);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setCategory(NotificationCompat.CATEGORY_NAVIGATION);
        }
        return builder.build();
    }

    /**
     * CPU保持唤醒
     */
    private PowerManager.WakeLock wakeLock = null;

    /**
     * 获得CPU唤醒锁
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // The lock is created and acquired only while the field is null, so repeated start
        // commands hold at most one lock. It is a partial lock, so the CPU keeps running with the
        // screen off.
        if (null == wakeLock) {
            PowerManager powerManager = (PowerManager) this
                    .getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    this.getClass().getCanonicalName());
            if (null != wakeLock) {
                Log.i(LOG_TAG, "call acquireWakeLock");
                wakeLock.acquire();
            }
        }
    }

    // 释放设备电源锁
    private void releaseWakeLock() {
        // Releasing the lock and setting the field to null lets a later acquireWakeLock create a
        // fresh lock.
        if (null != wakeLock && wakeLock.isHeld()) {
            Log.i(LOG_TAG, "call releaseWakeLock");
            wakeLock.release();
            wakeLock = null;
        }
    }


    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The socket is written by connect on the EventBus background thread and read by the reader on
     * the network executor.
     */
    private BluetoothSocket bluetoothSocket = null;
    /**
     * rtk_mac keeps the last requested device address and is set before the connection attempt, so
     * it holds it even if connecting fails.
     */
    public static String rtk_mac = "";
    /**
     * The flag is static and set by the reader thread. It is read in the location and satellite
     * callbacks to decide whether platform data is ignored.
     */
    public static boolean useRTK;

    private void printNetLog(final String s) {
    }

    /**
     * BACKGROUND thread mode keeps the blocking socket connect off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onConnectBlueEvent(ConnectBlueEvent event) {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (event.isConnect()) {
            rtk_mac = event.getMac();
            connect(event.getMac());
        } else {
            disconnect();
        }
    }

    /**
     * useRTK is cleared and pending reader jobs are removed before closing, so platform fixes
     * resume at once. Closing the socket makes a blocked readLine fail, and the reader then sees a
     * closed socket and stops.
     */
    private void disconnect() {
        if (bluetoothSocket != null) {
            try {
                useRTK = false;
                mHandler.removeMessages(WHAT_RTK_UPDATE);
                bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void connect(String mac) {
        // The fixed service UUID is passed to the RFCOMM socket creation.
        UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        try {
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);
            bluetoothSocket = device.createInsecureRfcommSocketToServiceRecord(uuid);
            // connect() blocks until the link is up or an IOException is thrown, and the result is
            // posted as a ConnectStateEvent in both cases.
            bluetoothSocket.connect();
            Logger.d("连接设备蓝牙连接成功");
            EventBus.getDefault().post(new ConnectStateEvent(true));
            // The 500 ms delay gives the link a short pause before the first read.
            mHandler.sendEmptyMessageDelayed(WHAT_RTK_UPDATE, 500);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e("蓝牙连接失败");
            EventBus.getDefault().post(new ConnectStateEvent(false));
        }
    }


    /**
     * Parses a GGA sentence by comma-separated field index. Any missing or malformed field throws,
     * and the sentence is dropped without a log.
     */
    private void gps(String line, String line_vtg) {
        try {
            String[] split = line.split(",");
            // Fields 2 and 3 hold the latitude and its hemisphere, and fields 4 and 5 the
            // longitude and its hemisphere, which are converted to decimal degrees.
            double lat = GPSFormatUtil.convertDmToDd(split[2], false, split[3]);
            double lng = GPSFormatUtil.convertDmToDd(split[4], true, split[5]);
            double alt = Double.parseDouble(split[9]);
            // Field 7 is the number of satellites used, so in this mode useTotal comes from the
            // receiver and not from the platform.
            MainFrmtActivity.useTotal = Integer.parseInt(split[7]);
            HighvoltageSettings.getInstance().updateSatellites(MainFrmtActivity.useTotal);
            CommunicationSettings.getInstance().updateSatellites(MainFrmtActivity.useTotal);
            Location location = new Location(LocationManager.GPS_PROVIDER);
            // Field 8 is stored as the accuracy as it stands and field 9 as the altitude. For
            // example, "…,08,0.9,545.4,M,…" gives 8 satellites, accuracy 0.9 and altitude 545.4.
            location.setAccuracy(Float.parseFloat(split[8]));
            location.setAltitude(alt);
            location.setLatitude(lat);
            location.setLongitude(lng);
            // The VTG line is the last one seen before this GGA. Without one, speed stays 0, and
            // updateLocation then only adds a track point on its first save.
            if (!StringUtils.isEmpty(line_vtg)) {
                String[] split_vtg = line_vtg.split(",");
                // Speed is taken from VTG field 7 only when it is present, since receivers leave
                // it empty without motion data. That field is in km/h; Location takes m/s.
                if (!StringUtils.isEmpty(split_vtg[7])) {
                    location.setSpeed(Float.parseFloat(split_vtg[7]) / 3.6f);
                }
            }
            updateLocation(location);
        } catch (Exception e) {

        }

    }

    /**
     * Adds up the satellites in view, field 3 of each GSV sentence, across the four
     * constellations. For example, GPGSV 12 plus BDGSV 9 with no Galileo or GLONASS lines gives
     * 21.
     */
    private void total(String line_gpgsv, String line_beidou, String line_galileo, String line_russia) {
        try {
            String[] split_gpgsv = line_gpgsv.split(",");
            int gp = Integer.parseInt(split_gpgsv[3]);
            // A constellation whose line has not been seen yet adds 0. Stored lines are reused
            // until the next one of that type replaces them.
            if (!StringUtils.isEmpty(line_beidou)) {
                gp += Integer.parseInt(line_beidou.split(",")[3]);
            }
            if (!StringUtils.isEmpty(line_galileo)) {
                gp += Integer.parseInt(line_galileo.split(",")[3]);
            }
            if (!StringUtils.isEmpty(line_russia)) {
                gp += Integer.parseInt(line_russia.split(",")[3]);
            }
            // Only total is updated here. useTotal comes from GGA, and the notification is posted
            // again to show both.
            MainFrmtActivity.total = gp;
            startForeground(notifyId, getNotification());
        } catch (Exception e) {

        }
    }
}
