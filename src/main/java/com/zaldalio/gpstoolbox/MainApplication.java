/*
 * Sets up process-wide services when the app process starts, then plugs app-specific behaviour
 * into the settings singletons of three library modules. onCreate runs in a fixed order:
 * utilities, HTTP, crash handling and logging; then the SDKs that wait on consent; then the map
 * tile client, the activity tracker and the local data stores. After that it installs proxy
 * objects into HighvoltageSettings, CommunicationSettings and ModuleSettings, and those libraries
 * call back through them for user state, navigation, camera capture, file browsing, dialogs and
 * Excel export. A static instance and a static started-activity counter are shared with the rest
 * of the app. exit() reloads the data stores and then finishes every activity that is still
 * tracked.
 */
package com.zaldalio.gpstoolbox;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.zaldalio.gpstoolbox.db.TraceHandDBHelper;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.MunicipalDatabase;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.electricpower.AddCustomerActivity;
import com.zaldalio.gpstoolbox.electricpower.AddLineActivity;
import com.zaldalio.gpstoolbox.electricpower.AddRegionActivity;
import com.zaldalio.gpstoolbox.electricpower.ExportPowerActivity;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.Camera2Activity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.ImportDataNewHelper;
import com.zaldalio.gpstoolbox.newest.TTAdManagerHolder;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;
import com.zaldalio.gpstoolbox.newest.utils.ExportExcelUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.RequestInterceptors;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.railway.ExportRailwayActivity;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.CrashHandler;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.logger.AndroidLogAdapter;
import com.lib.comm.logger.CsvFormatStrategy;
import com.lib.comm.logger.DiskLogAdapter;
import com.lib.comm.logger.Logger;
import com.lib.comm.logger.SingleFormatStrategy;
import com.lib.commui.nova.network.HttpConfig;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.highvoltage.PowerDataSource;
import com.lib.map.bean.CommKmlDeviceInfo;
import com.lib.map.utils.CommunicationSettings;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.ModuleSettings;
import com.lib.map.utils.WatermarkConfig;
import com.lib.railway.RailwayPowerDataSource;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

import org.osmdroid.OsmdroidHttpClientHolder;
import org.osmdroid.config.Configuration;
import org.osmdroid.mtp.download.OkDns;

/**
 * Each process of the app gets its own instance, and Android runs onCreate in every process, so
 * everything below is repeated in each process that starts.
 */
public class MainApplication extends MultiDexApplication {

    private static final String TAG = "MainApplication";

    /**
     * Holds null until onCreate assigns it, and holds this process's application object after
     * that.
     */
    private static MainApplication sInstance;
    /**
     * Returns null if called before onCreate has run, for example from a ContentProvider created
     * earlier in the same process.
     */
    public static MainApplication getInstance() {
        return sInstance;
    }
    /**
     * Passed as the application id to CrashReport.initCrashReport in initBugly.
     */
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Created in onCreate and used by exit(), so exit() depends on onCreate having run first.
     */
    MyActivityLifecycleCallbacks activityLifecycleCallbacks;

    /**
     * The calls run in dependency order. sInstance is set before anything that might reach
     * getInstance(). The user-independent setup runs before the consent check, and the data stores
     * are created before the library proxies that read from them. The settings proxies are
     * installed last because their methods read UserManager, IconManager and ExportExcelUtils when
     * they are called.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        // Assigned before any other initialisation so that code reached from the rest of this
        // method can already use getInstance().
        sInstance = this;

        Utils.init(this);
        // Must run before any WebView is created in this process, because Android only accepts the
        // data directory suffix before the first WebView use.
        fixWebViewDataDirectoryBug();
        HttpConfig.getInstance().initHttp(new RequestInterceptors());

        //防止程序崩溃
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);

        initLogger();

        Log.d(TAG, TAG + "  onCreate");
        //友盟统计注册
        SharedPreferences sp = getSharedPreferences("sp_user", MODE_PRIVATE);
        // The default is false, so a fresh install with no stored flag skips the whole
        // consent-gated block below.
        boolean isAcceptPrivacy = sp.getBoolean("sp_key_AcceptPrivacy", false);
        Log.i(TAG, "-isAcceptPrivacy->" + isAcceptPrivacy);
        // Everything in this block runs only once the user has accepted the privacy terms stored
        // under sp_user/sp_key_AcceptPrivacy. onCreate runs once per process, so accepting later
        // takes effect only after the process restarts. Until then, analytics, sharing, ads and
        // Bugly stay uninitialised; StarterActivity gives AMap its consent when the user accepts.
        if (isAcceptPrivacy) {
            // Runs before UMConfigure.init further down, and the share platform keys are set in
            // between, so the analytics and share modules see their configuration before the full
            // init.
            UMConfigure.preInit(this,null,null);
            //微信
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            //微信分享 FileProvider
            PlatformConfig.setWXFileProvider("com.zaldalio.gpstoolbox.fileprovider");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            //QQ分享 FileProvider
            PlatformConfig.setQQFileProvider("com.zaldalio.gpstoolbox.fileprovider");
            //新浪微博
            PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
            //新浪微博分享 FileProvider
            PlatformConfig.setSinaFileProvider("com.zaldalio.gpstoolbox.fileprovider");
            UMShareConfig config = new UMShareConfig();
            config.isOpenShareEditActivity(true);
            UMShareAPI.get(this);

            UMConfigure.setLogEnabled(false);
            // setLogEnabled(false) is called just before init so that the SDK's own logging is off
            // from the start.
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

            // 选用AUTO页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

            // Uses the application context so the ad manager does not hold on to a short-lived
            // context.
            TTAdManagerHolder.init(getApplicationContext());//头条广告
            // Gives the location and search SDKs their privacy consent in this process, because
            // consent is recorded per process start.
            agreeAMapPrivacy(getApplicationContext());

            // Runs last in the block, after the other SDKs, and reads the phone number from
            // UserManager for the crash report user id.
            initBugly();
        }

        // Runs whether or not privacy was accepted, because offline map tiles do not depend on the
        // consented SDKs.
        initOsmdroid();

        // The null check keeps a single tracker per application object, and exit() later finishes
        // activities through that same instance.
        if(activityLifecycleCallbacks == null) {
            activityLifecycleCallbacks = new MyActivityLifecycleCallbacks();
        }
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        // These getInstance calls create each store's singleton with the application context here
        // at startup. Later getInstance calls, including those in exit(), then get the same
        // objects back.
        PointDatabase.getInstance(this);
        LineDatabase.getInstance(this);
        AreaDatabase.getInstance(this);
        FolderManager.getInstance().attachContext(this);  //初始化
        TeamDatabase.getInstance(this);
        PowerDataSource.getInstance(this);
        RailwayPowerDataSource.getInstance(this);
        CloudDatabase.getInstance(this);
        // Called after the data stores above are created.
        StarterManager.getInstance(this).start();

        // The helper is opened, given an empty transaction that is ended at once, and closed, so
        // the trace database is touched once at startup and no connection stays open afterwards.
        TraceHandDBHelper traceHandDBHelper = new TraceHandDBHelper(this);
        traceHandDBHelper.beginTransaction();
        traceHandDBHelper.endTransaction();
        traceHandDBHelper.close();

        MunicipalDatabase.init(this);
        AnalyzeDatabase.init(this);

        // The base context is attached before init() runs, and init() is called once per process
        // here.
        IconManager.getInstance().attachContext(this.getBaseContext());
        IconManager.getInstance().init();

        // init is called before setProxy. Each proxy method looks up UserManager on every call
        // rather than caching, so the answers follow login, logout and VIP changes at once.
        HighvoltageSettings.getInstance().init(getApplicationContext());
        HighvoltageSettings.getInstance().setProxy(new HighvoltageSettings.ProxyImpl() {
            @Override
            public boolean needCameraWatermark() {
                // Both preferences default to true, so this returns true on a fresh install and
                // false only when both the watermark and watermark-title options are switched off.
                return PreferencesActivity.getBoolean(getApplicationContext(), "P_IS_IMG_SHUIYIN", true) ||
                        PreferencesActivity.getBoolean(getApplicationContext(), "P_IS_IMG_SHUIYIN_TITLE", true);
            }

            @Override
            public String getUserId() {
                // String.valueOf turns the numeric id into text, for example 1024 becomes "1024".
                return String.valueOf(UserManager.getInstance(getApplicationContext()).getUserId());
            }

            @Override
            public String getUserToken() {
                return UserManager.getInstance(getApplicationContext()).getUserToken();
            }

            @Override
            public int getVipLevel() {
                // While isAuditingClosePay is true the library is told level 5 whatever the stored
                // level is; otherwise the real level from UserManager is passed through.
                if (UserManager.getInstance(getApplicationContext()).isAuditingClosePay()) {
                    return 5;
                } else {
                    return UserManager.getInstance(getApplicationContext()).getVipLevel();
                }
            }

            @Override
            public boolean isAuditingClosePay() {
                return UserManager.getInstance(getApplicationContext()).isAuditingClosePay();
            }

            @Override
            public void startNavi(Activity activity, int naviType, double latitude, double longitude, double altitudeWGS84) {
                // naviType 0 converts the WGS84 point with BMapUtil.convertToBaidu. Type 1 runs
                // GpsCorrect.transform into a two-slot array, reads it as latitude then longitude,
                // and starts the second navigator. Any other value does nothing, and altitude is
                // never used.
                if (naviType == 0) {//百度地图
                    BMapUtil.startNavi(BMapUtil.convertToBaidu(new LatLng(latitude, longitude)), activity);
                } else if (naviType == 1) { //高德地图
                    LatLng latLng = new LatLng(latitude, longitude);
                    double[] mars = new double[2];
                    com.zaldalio.gpstoolbox.map.openmap.GpsCorrect.transform(latLng.latitude, latLng.longitude, mars);
                    BMapUtil.startNaviGaode(new LatLng(mars[0], mars[1]), activity);
                }
            }

            @Override
            public void sharePoint(Activity activity, String pointName, double latitude, double longitude, double altitudeWGS84) {
                // Qualified with MainApplication.this because this anonymous class has a
                // sharePoint method with the same signature. An unqualified call would resolve to
                // itself and recurse without end.
                MainApplication.this.sharePoint(activity, pointName, latitude, longitude, altitudeWGS84);
            }

            @Override
            public void startActivityCapturePhoto(Activity activity, int requestCode, WatermarkConfig config) {
                Intent it = new Intent(activity, Camera2Activity.class);
                // Pitch and bearing stamps are always off here. The date stamp follows
                // SET_IMG_MARK_DATE, which defaults to true, whereas the other two proxies always
                // turn it on.
                WatermarkEntity entity = new WatermarkEntity();
                entity.setNeedOpen(true);
                entity.setNeedSysTime(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getBoolean("SET_IMG_MARK_DATE", true));
                entity.setNeedSysPitchAngle(false);
                entity.setNeedSysBearingAngle(false);
                entity.setPath(config.getPath()); //路径
                entity.setSysLocation(config.getLocation()); //坐标
                entity.setTitle(config.getTitle());
                entity.setSysTime(config.getSysTime()); //系统时间
                //custom
                for(WatermarkConfig.SubItem item : config.getCustoms()) {
                    entity.addCustomData(item.getKey(), item.getValue(), item.isKeyEditable(), item.isValueEditable());
                }
                it.putExtra("entity", entity);
                activity.startActivityForResult(it, requestCode);
            }

            @Override
            public void startActivityCapturePhotoSystem(Activity activity, int requestCode, WatermarkConfig config) {
                // Below API 23 the camera permission is granted at install, so only M and above
                // need this runtime check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // 申请权限
                        String[] permissions = new String[]{Manifest.permission.CAMERA};
                        // Request code 0 is used, and the method returns without opening a camera.
                        // The calling activity sees the answer in onRequestPermissionsResult and
                        // has to call this method again after a grant.
                        activity.requestPermissions(permissions, 0);
                        return;
                    }
                }

                android.content.SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                boolean useSystemCamera = sp.getBoolean("P_USE_SYSTEM_CAMERA", false);
                // P_USE_SYSTEM_CAMERA defaults to false, so the in-app camera is used unless the
                // user opts in. The system-camera screen receives the WatermarkConfig itself under
                // "entity", while the in-app camera receives a WatermarkEntity under the same key.
                if (useSystemCamera) {
                    Intent cameraIntent = new Intent(activity, CameraSysWaterMarkActivity.class);
                    cameraIntent.putExtra("entity", config);
                    activity.startActivityForResult(cameraIntent, requestCode);
                } else {
                    // Calls this proxy's own startActivityCapturePhoto, so the date setting used
                    // depends on which proxy handled the request.
                    startActivityCapturePhoto(activity, requestCode, config);
                }
            }

            @Override
            public void openFileBrowser(Activity activity, int requestCode, String path, String ext) {
                Intent intent = new Intent();
                intent.setClass(activity, FileBrowser.class);
                intent.putExtra("path", path);
                // Null and empty both leave out the "ext" extra, so FileBrowser then gets no
                // extension filter from this call.
                if(!TextUtils.isEmpty(ext)) {
                    intent.putExtra("ext", ext);
                }
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void startCustomMapManage(Activity activity, int requestCode) {
                CommonActivity.startCustomMapManage(activity, requestCode);
            }

            @Override
            public void onClickImportRegion() {
                // The activity is started from the application context, not from an Activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK for that. The same holds for the other
                // import and export launchers below.
                Intent it = new Intent(getBaseContext(), AddRegionActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            }

            @Override
            public void onClickImportLine() {
                Intent it = new Intent(getBaseContext(), AddLineActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            }

            @Override
            public void onClickImportCustomer() {
                Intent it = new Intent(getBaseContext(), AddCustomerActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            }

            @Override
            public void onClickExportData(List<Long> selectPointIds) {
                // Copies the boxed ids into a primitive array for the Intent extra. An empty list
                // gives an empty array, and a null element throws on unboxing.
                long[] pointIds = new long[selectPointIds.size()];
                for (int i = 0; i < selectPointIds.size(); i++) {
                    pointIds[i] = (long) selectPointIds.get(i);
                }
                Intent it2 = new Intent(getBaseContext(), ExportPowerActivity.class);
                it2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it2.putExtra("ids", pointIds);
                startActivity(it2);
            }

            @Override
            public void onClickExportRailwayData(List<Long> selectPointIds) {
                // Same conversion as the power export, but the ids go to the railway export
                // screen.
                long[] pointIds = new long[selectPointIds.size()];
                for (int i = 0; i < selectPointIds.size(); i++) {
                    pointIds[i] = (long) selectPointIds.get(i);
                }
                Intent it2 = new Intent(getBaseContext(), ExportRailwayActivity.class);
                it2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it2.putExtra("ids", pointIds);
                startActivity(it2);
            }

            @Override
            public void startActivityMapExample(Activity activity, String mapName) {
                CommonActivity.startPageByMapExample(activity, mapName);
            }

            @Override
            public void showOperationDialog(FragmentManager fragmentManager, String title, String content, View.OnClickListener onConfirmListener) {
                // Each call builds a new DialogHelper. Both buttons clear its fragment manager.
                // Only the confirm button calls onConfirmListener, and it passes a null View, so
                // listeners must not use their argument.
                DialogHelper dialogHelper = new DialogHelper(fragmentManager);
                dialogHelper.showOperationDialog(title, content, StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogHelper != null) {
                            dialogHelper.clearFragmentManager();
                        }
                    }
                }, StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogHelper != null) {
                            dialogHelper.clearFragmentManager();
                        }
                        if (null != onConfirmListener) {
                            onConfirmListener.onClick(null);  //确定
                        }
                    }
                }, false);
            }

            @Override
            public void showInputEditDialog(FragmentManager fragmentManager, String title, String editText, String editHintText, HighvoltageSettings.CallbackResult callbackResult) {
                DialogHelper dialogHelper = new DialogHelper(fragmentManager);
                // Opens a plain-text input with the given initial and hint text. The option value
                // is ignored, and every callback forwards the result string if a callbackResult
                // was supplied.
                dialogHelper.showInputEditDialog(title, editText, editHintText, InputType.TYPE_CLASS_TEXT, 0, new ResultListener<String>() {
                    @Override
                    public void onCallback(int option, String result) {
                        if (null != callbackResult) {
                            callbackResult.onCallbackResult(result);
                        }
                    }
                });
            }

            @Override
            public boolean isShowSwitchMap() {
                // The map-switch control is shown exactly when UserManager reports pay as open.
                return UserManager.getInstance(getApplicationContext()).isOpenPay();
            }

            @Override
            public boolean isNotPowerSystemVip() {
                return UserManager.getInstance(getApplicationContext()).isNotPowerSystemVip();
            }

            @Override
            public boolean isSelfVip() {
                return UserManager.getInstance(getApplicationContext()).isSelfVip();
            }

            @Override
            public boolean isSuperVip() {
                return UserManager.getInstance(getApplicationContext()).isSVip();
            }

            @Override
            public void startPageBySuperVip(Context context) {
                CommonActivity.startPageBySuperVip(context);
            }

            @Override
            public double getFileSize() {
                // Returns 0 for users who are neither self VIP nor super VIP; for example, a user
                // with a stored size of 50 who is neither still gets 0. Otherwise it returns the
                // stored size.
                if (UserManager.getInstance(getApplicationContext()).isSelfVip() || UserManager.getInstance(getApplicationContext()).isSVip()) {
                    return UserManager.getInstance(getApplicationContext()).getFileSize();
                } else {
                    return 0;
                }
            }

            @Override
            public double getLastFileSize() {
                // Follows the same rule as getFileSize: 0 unless the user is a self VIP or a super
                // VIP.
                if (UserManager.getInstance(getApplicationContext()).isSelfVip() || UserManager.getInstance(getApplicationContext()).isSVip()) {
                    return UserManager.getInstance(getApplicationContext()).getLastFileSize();
                } else {
                    return 0;
                }
            }

            @Override
            public void startPageByPowerCloudExplain(Context context) {
                CommonActivity.startPageByPowerCloudExplain(context);
            }

            @Override
            public void showDataLimitDialog(FragmentManager fragmentManager, Context context) {
                DialogHelper dialogHelper = new DialogHelper(fragmentManager);
                // The message comes from string resources, so it follows the device language.
                dialogHelper.showDataLimitDialog(context, com.lib.commui.nova.util.StringUtils.getString(R.string.high_module_data_limit_msg));
            }

            @Override
            public boolean existLocalImage(String path) {
                return FileTools.existLocalImage(path);
            }

            @Override
            public double calcLocalImageSize(String path) {
                return FileTools.calcLocalImageSize(path);
            }

            @Override
            public boolean isGPSPersonalApp() {
                // Every proxy reports true here, which tells each library module it is hosted
                // inside this app.
                return true;
            }
        });

        // This proxy repeats much of the one above. It differs in three ways: the camera date
        // stamp is always on, it adds icon selection and drawables, and it routes Excel export and
        // KML import back into the app.
        CommunicationSettings.getInstance().init(getApplicationContext());
        CommunicationSettings.getInstance().setProxy(new CommunicationSettings.ProxyImpl() {
            @Override
            public boolean needCameraWatermark() {
                return PreferencesActivity.getBoolean(getApplicationContext(), "P_IS_IMG_SHUIYIN", true) ||
                        PreferencesActivity.getBoolean(getApplicationContext(), "P_IS_IMG_SHUIYIN_TITLE", true);
            }

            @Override
            public void startPageByVip(Context context) {
                CommonActivity.startPageByVip(context);
            }

            @Override
            public String getUserId() {
                return String.valueOf(UserManager.getInstance(getApplicationContext()).getUserId());
            }

            @Override
            public String getUserToken() {
                return UserManager.getInstance(getApplicationContext()).getUserToken();
            }

            @Override
            public int getVipLevel() {
                if (UserManager.getInstance(getApplicationContext()).isAuditingClosePay()) {
                    return 5;
                } else {
                    return UserManager.getInstance(getApplicationContext()).getVipLevel();
                }
            }

            @Override
            public boolean isAuditingClosePay() {
                return UserManager.getInstance(getApplicationContext()).isAuditingClosePay();
            }

            @Override
            public void startNavi(Activity activity, int naviType, double latitude, double longitude, double altitudeWGS84) {
                if (naviType == 0) {//百度地图
                    BMapUtil.startNavi(BMapUtil.convertToBaidu(new LatLng(latitude, longitude)), activity);
                } else if (naviType == 1) { //高德地图
                    LatLng latLng = new LatLng(latitude, longitude);
                    double[] mars = new double[2];
                    com.zaldalio.gpstoolbox.map.openmap.GpsCorrect.transform(latLng.latitude, latLng.longitude, mars);
                    BMapUtil.startNaviGaode(new LatLng(mars[0], mars[1]), activity);
                }
            }

            @Override
            public void sharePoint(Activity activity, String pointName, double latitude, double longitude, double altitudeWGS84) {
                MainApplication.this.sharePoint(activity, pointName, latitude, longitude, altitudeWGS84);
            }

            @Override
            public void startActivityIconSelector(Activity activity, int styleId, int requestCode) {
                // The current style id goes to the selector under "markerStyle" so that style can
                // be shown as the current choice.
                Intent i = new Intent(activity, IconSelectorActivity.class);
                i.putExtra("markerStyle", styleId);
                activity.startActivityForResult(i, requestCode);
            }

            @Override
            public void startActivityCapturePhoto(Activity activity, int requestCode, WatermarkConfig config) {
                Intent it = new Intent(activity, Camera2Activity.class);
                WatermarkEntity entity = new WatermarkEntity();
                entity.setNeedOpen(true);
                // Always true here, whereas the HighvoltageSettings proxy reads SET_IMG_MARK_DATE.
                entity.setNeedSysTime(true);
                entity.setNeedSysPitchAngle(false);
                entity.setNeedSysBearingAngle(false);
                entity.setPath(config.getPath()); //路径
                entity.setSysLocation(config.getLocation()); //坐标
                entity.setTitle(config.getTitle());
                entity.setSysTime(config.getSysTime()); //系统时间
                //custom
                for(WatermarkConfig.SubItem item : config.getCustoms()) {
                    entity.addCustomData(item.getKey(), item.getValue(), item.isKeyEditable(), item.isValueEditable());
                }
                it.putExtra("entity", entity);
                activity.startActivityForResult(it, requestCode);
            }

            @Override
            public void startActivityCapturePhotoSystem(Activity activity, int requestCode, WatermarkConfig config) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // 申请权限
                        String[] permissions = new String[]{Manifest.permission.CAMERA};
                        activity.requestPermissions(permissions, 0);
                        return;
                    }
                }

                android.content.SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                boolean useSystemCamera = sp.getBoolean("P_USE_SYSTEM_CAMERA", false);
                if (useSystemCamera) {
                    Intent cameraIntent = new Intent(activity, CameraSysWaterMarkActivity.class);
                    cameraIntent.putExtra("entity", config);
                    activity.startActivityForResult(cameraIntent, requestCode);
                } else {
                    startActivityCapturePhoto(activity, requestCode, config);
                }
            }

            @Override
            public void openFileBrowser(Activity activity, int requestCode, String path, String ext) {
                Intent intent = new Intent();
                intent.setClass(activity, FileBrowser.class);
                intent.putExtra("path", path);
                if(!TextUtils.isEmpty(ext)) {
                    intent.putExtra("ext", ext);
                }
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void startActivityMapExample(Activity activity, String mapName) {
                CommonActivity.startPageByMapExample(activity, mapName);
            }

            @Override
            public void showOperationDialog(FragmentManager fragmentManager, String title, String content, View.OnClickListener onConfirmListener) {
                DialogHelper dialogHelper = new DialogHelper(fragmentManager);
                dialogHelper.showOperationDialog(title, content, StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogHelper != null) {
                            dialogHelper.clearFragmentManager();
                        }
                    }
                }, StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogHelper != null) {
                            dialogHelper.clearFragmentManager();
                        }
                        if (null != onConfirmListener) {
                            onConfirmListener.onClick(null);  //确定
                        }
                    }
                }, false);
            }

            @Override
            public boolean isShowSwitchMap() {
                return UserManager.getInstance(getApplicationContext()).isOpenPay();
            }

            @Override
            public Drawable getDrawableById(int styleId) {
                // Delegates to the IconManager that onCreate attached and initialised earlier.
                return IconManager.getInstance().getDrawableById(styleId);
            }

            @Override
            public void initExcel() {
                // These export methods all use the single ExportExcelUtils instance. Sheets
                // created and cells written through one call carry over to the next, until
                // writeExcel saves them to the given path.
                ExportExcelUtils.getInstance().init();
            }

            @Override
            public boolean isCreateSheet(int sheetId) {
                // Lets the library check whether a sheet id already exists before calling
                // createSheet for it.
                return ExportExcelUtils.getInstance().isCreateSheet(sheetId);
            }

            @Override
            public void createSheet(String sheetName, int sheetId) throws Exception {
                ExportExcelUtils.getInstance().createSheet(sheetName, sheetId);
            }

            @Override
            public void writeCellData(Object object, int type) {
                ExportExcelUtils.getInstance().writeData(object, type);
            }

            @Override
            public void writeCellData(Object object, int type, String imagePath, int imageType) {
                ExportExcelUtils.getInstance().writeData(object, type, imagePath, imageType);
            }

            @Override
            public void writeExcel(String path) throws IOException {
                ExportExcelUtils.getInstance().writeExcel(path);
            }

            @Override
            public List<CommKmlDeviceInfo> getKmlData(File file) {
                // Builds a new import helper for each call and returns whatever device list it
                // parses from the file.
                return new ImportDataNewHelper(getApplicationContext()).getKmlData(file);
            }

            @Override
            public void showExportSuccessDialog(Activity activity, String path) {
                // The success dialog is shown on the activity passed in, with the path of the
                // saved file.
                ExportExcelUtils.getInstance().showExportSuccessDialog(activity, path);
            }

            @Override
            public boolean isSelfVip() {
                return UserManager.getInstance(getApplicationContext()).isSelfVip();
            }

            @Override
            public boolean isSuperVip() {
                return UserManager.getInstance(getApplicationContext()).isSVip();
            }

            @Override
            public void startPageBySuperVip(Context context) {
                CommonActivity.startPageBySuperVip(context);
            }

            @Override
            public double getFileSize() {
                if (UserManager.getInstance(getApplicationContext()).isSelfVip() || UserManager.getInstance(getApplicationContext()).isSVip()) {
                    return UserManager.getInstance(getApplicationContext()).getFileSize();
                } else {
                    return 0;
                }
            }

            @Override
            public double getLastFileSize() {
                // Same VIP rule as getFileSize: 0 for users without self VIP or super VIP.
                if (UserManager.getInstance(getApplicationContext()).isSelfVip() || UserManager.getInstance(getApplicationContext()).isSVip()) {
                    return UserManager.getInstance(getApplicationContext()).getLastFileSize();
                } else {
                    return 0;
                }
            }

            @Override
            public void startPageByCommCloudExplain(Context context) {
                CommonActivity.startPageByCommCloudExplain(context);
            }

            @Override
            public boolean existLocalImage(String path) {
                return FileTools.existLocalImage(path);
            }

            @Override
            public boolean isGPSPersonalApp() {
                return true;
            }
        });

        // Installed with the same behaviour as the CommunicationSettings proxy, for the third
        // library module.
        ModuleSettings.getInstance().init(getApplicationContext());
        ModuleSettings.getInstance().setProxy(new ModuleSettings.ProxyImpl() {
            @Override
            public boolean needCameraWatermark() {
                return PreferencesActivity.getBoolean(getApplicationContext(), "P_IS_IMG_SHUIYIN", true) ||
                        PreferencesActivity.getBoolean(getApplicationContext(), "P_IS_IMG_SHUIYIN_TITLE", true);
            }

            @Override
            public void startPageByVip(Context context) {
                CommonActivity.startPageByVip(context);
            }

            @Override
            public String getUserId() {
                return String.valueOf(UserManager.getInstance(getApplicationContext()).getUserId());
            }

            @Override
            public String getUserToken() {
                return UserManager.getInstance(getApplicationContext()).getUserToken();
            }

            @Override
            public int getVipLevel() {
                if (UserManager.getInstance(getApplicationContext()).isAuditingClosePay()) {
                    return 5;
                } else {
                    return UserManager.getInstance(getApplicationContext()).getVipLevel();
                }
            }

            @Override
            public boolean isAuditingClosePay() {
                return UserManager.getInstance(getApplicationContext()).isAuditingClosePay();
            }

            @Override
            public void startNavi(Activity activity, int naviType, double latitude, double longitude, double altitudeWGS84) {
                if (naviType == 0) {//百度地图
                    BMapUtil.startNavi(BMapUtil.convertToBaidu(new LatLng(latitude, longitude)), activity);
                } else if (naviType == 1) { //高德地图
                    // Same two navigation paths as in the other proxies, and other naviType values
                    // are ignored.
                    LatLng latLng = new LatLng(latitude, longitude);
                    double[] mars = new double[2];
                    com.zaldalio.gpstoolbox.map.openmap.GpsCorrect.transform(latLng.latitude, latLng.longitude, mars);
                    BMapUtil.startNaviGaode(new LatLng(mars[0], mars[1]), activity);
                }
            }

            @Override
            public void sharePoint(Activity activity, String pointName, double latitude, double longitude, double altitudeWGS84) {
                // Qualified for the same reason as in the first proxy: an unqualified call would
                // recurse into this method.
                MainApplication.this.sharePoint(activity, pointName, latitude, longitude, altitudeWGS84);
            }

            @Override
            public void startActivityIconSelector(Activity activity, int styleId, int requestCode) {
                Intent i = new Intent(activity, IconSelectorActivity.class);
                i.putExtra("markerStyle", styleId);
                activity.startActivityForResult(i, requestCode);
            }

            @Override
            public void startActivityCapturePhoto(Activity activity, int requestCode, WatermarkConfig config) {
                Intent it = new Intent(activity, Camera2Activity.class);
                WatermarkEntity entity = new WatermarkEntity();
                entity.setNeedOpen(true);
                // Always stamps the capture date, with pitch and bearing left off.
                entity.setNeedSysTime(true);
                entity.setNeedSysPitchAngle(false);
                entity.setNeedSysBearingAngle(false);
                entity.setPath(config.getPath()); //路径
                entity.setSysLocation(config.getLocation()); //坐标
                entity.setTitle(config.getTitle());
                entity.setSysTime(config.getSysTime()); //系统时间
                //custom
                for(WatermarkConfig.SubItem item : config.getCustoms()) {
                    entity.addCustomData(item.getKey(), item.getValue(), item.isKeyEditable(), item.isValueEditable());
                }
                it.putExtra("entity", entity);
                activity.startActivityForResult(it, requestCode);
            }

            @Override
            public void startActivityCapturePhotoSystem(Activity activity, int requestCode, WatermarkConfig config) {
                // Same permission gate as the other proxies: on API 23 and above, a missing camera
                // permission ends the call after the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // 申请权限
                        String[] permissions = new String[]{Manifest.permission.CAMERA};
                        activity.requestPermissions(permissions, 0);
                        return;
                    }
                }

                android.content.SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                boolean useSystemCamera = sp.getBoolean("P_USE_SYSTEM_CAMERA", false);
                if (useSystemCamera) {
                    Intent cameraIntent = new Intent(activity, CameraSysWaterMarkActivity.class);
                    cameraIntent.putExtra("entity", config);
                    activity.startActivityForResult(cameraIntent, requestCode);
                } else {
                    startActivityCapturePhoto(activity, requestCode, config);
                }
            }

            @Override
            public void openFileBrowser(Activity activity, int requestCode, String path, String ext) {
                Intent intent = new Intent();
                intent.setClass(activity, FileBrowser.class);
                intent.putExtra("path", path);
                if(!TextUtils.isEmpty(ext)) {
                    intent.putExtra("ext", ext);
                }
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void startActivityMapExample(Activity activity, String mapName) {
                CommonActivity.startPageByMapExample(activity, mapName);
            }

            @Override
            public void showOperationDialog(FragmentManager fragmentManager, String title, String content, View.OnClickListener onConfirmListener) {
                DialogHelper dialogHelper = new DialogHelper(fragmentManager);
                dialogHelper.showOperationDialog(title, content, StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogHelper != null) {
                            dialogHelper.clearFragmentManager();
                        }
                    }
                }, StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogHelper != null) {
                            dialogHelper.clearFragmentManager();
                        }
                        if (null != onConfirmListener) {
                            onConfirmListener.onClick(null);  //确定
                        }
                    }
                }, false);
            }

            @Override
            public boolean isShowSwitchMap() {
                return UserManager.getInstance(getApplicationContext()).isOpenPay();
            }

            @Override
            public Drawable getDrawableById(int styleId) {
                return IconManager.getInstance().getDrawableById(styleId);
            }

            @Override
            public void initExcel() {
                // Same ExportExcelUtils singleton as in the CommunicationSettings proxy, so
                // exports from the two modules share its state.
                ExportExcelUtils.getInstance().init();
            }

            @Override
            public boolean isCreateSheet(int sheetId) {
                return ExportExcelUtils.getInstance().isCreateSheet(sheetId);
            }

            @Override
            public void createSheet(String sheetName, int sheetId) throws Exception {
                ExportExcelUtils.getInstance().createSheet(sheetName, sheetId);
            }

            @Override
            public void writeCellData(Object object, int type) {
                ExportExcelUtils.getInstance().writeData(object, type);
            }

            @Override
            public void writeCellData(Object object, int type, String imagePath, int imageType) {
                ExportExcelUtils.getInstance().writeData(object, type, imagePath, imageType);
            }

            @Override
            public void writeExcel(String path) throws IOException {
                ExportExcelUtils.getInstance().writeExcel(path);
            }

            @Override
            public List<CommKmlDeviceInfo> getKmlData(File file) {
                // Uses the same KML parsing path as the CommunicationSettings proxy.
                return new ImportDataNewHelper(getApplicationContext()).getKmlData(file);
            }

            @Override
            public void showExportSuccessDialog(Activity activity, String path) {
                ExportExcelUtils.getInstance().showExportSuccessDialog(activity, path);
            }

            @Override
            public boolean isSelfVip() {
                return UserManager.getInstance(getApplicationContext()).isSelfVip();
            }

            @Override
            public boolean isSuperVip() {
                return UserManager.getInstance(getApplicationContext()).isSVip();
            }

            @Override
            public void startPageBySuperVip(Context context) {
                CommonActivity.startPageBySuperVip(context);
            }

            @Override
            public double getFileSize() {
                if (UserManager.getInstance(getApplicationContext()).isSelfVip() || UserManager.getInstance(getApplicationContext()).isSVip()) {
                    return UserManager.getInstance(getApplicationContext()).getFileSize();
                } else {
                    return 0;
                }
            }

            @Override
            public double getLastFileSize() {
                // Returns 0 unless the user is a self VIP or a super VIP.
                if (UserManager.getInstance(getApplicationContext()).isSelfVip() || UserManager.getInstance(getApplicationContext()).isSVip()) {
                    return UserManager.getInstance(getApplicationContext()).getLastFileSize();
                } else {
                    return 0;
                }
            }

            @Override
            public void startPageByCommCloudExplain(Context context) {
                CommonActivity.startPageByCommCloudExplain(context);
            }

            @Override
            public boolean existLocalImage(String path) {
                return FileTools.existLocalImage(path);
            }

            @Override
            public boolean isGPSPersonalApp() {
                return true;
            }
        });

        //坐标系设置参数
        CoordinateParamUtils.getInstance().init(getBaseContext());

        //UUID
        initDeviceUuid();
    }

    /**
     * Before API 28 nothing happens. From 28 on, any process whose name differs from the package
     * name, such as a ":service" process, gets its WebView data directory suffixed with its
     * process name, because Android rejects two processes sharing one WebView directory.
     */
    @TargetApi(28)
    public void fixWebViewDataDirectoryBug() {
        if(Build.VERSION.SDK_INT >= 28) { // 9.0+
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * A UUID is created only when none is stored yet, so the id stays the same across launches
     * once saved.
     */
    private void initDeviceUuid() {
        if (TextUtils.isEmpty(AppPreferences.getDeviceUuid())) {
            AppPreferences.saveDeviceUuid(UUID.randomUUID().toString());
        }
    }

    /**
     * Builds share text that shows the raw coordinates plus a map link. The link uses the shifted
     * point returned by GpsCorrect.transform rather than the raw WGS84 one.
     */
    private void sharePoint(Activity activity, String pointName, double latitude, double longitude, double altitudeWGS84) {
        //转偏
        double[] mars = GpsCorrect.transform(latitude, longitude);
        // Puts mars[1] before mars[0], which gives longitude then latitude if index 0 is latitude,
        // as the navigation code reads it.
        String url  = "https://uri.amap.com/marker?position=" + mars[1] + "," + mars[0];

        // %f prints six decimals, so a latitude of 39.9 appears as 39.900000, and the text shows
        // the unshifted WGS84 values while the URL carries the shifted ones.
        ShareHelper.ShareText(activity, "", String.format("您的朋友通过'GPS工具箱'与您分享一个位置: %s,坐标: %f,%f,%s .\n[复制内容,打开GPS工具箱可直接查看]",
                pointName, latitude, longitude, url));
        Toast.makeText(activity, "复制分享内容,打开工具箱查看！",
                Toast.LENGTH_LONG).show();
    }

    /**
     * A null process name counts as the main process, so a failed lookup is treated as main rather
     * than as a secondary process.
     */
    public boolean isMainProcess() {
        String packageName = getApplicationContext().getPackageName();
        String processName = AuthUtils.getProcessName(Process.myPid());
        Log.d("wgg", "processName="+processName);
        if (processName == null || processName.equals(packageName)) {
            return true;
        }

        return false;
    }

    /**
     * Two adapters are registered, one writing CSV lines to disk and one writing single-line
     * output to logcat, both tagged "wgg".
     */
    private void initLogger() {
        CsvFormatStrategy formatStrategy = CsvFormatStrategy.newBuilder()
                .tag("wgg")
                .build();

        Logger.addLogAdapter(new DiskLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Log.WARN is 5, so VERBOSE, DEBUG and INFO (2 to 4) are dropped, and only WARN,
                // ERROR and ASSERT reach the superclass check for writing to disk.
                if (priority < Log.WARN) {
                    return false;
                }
                return super.isLoggable(priority, tag);
            }
        });

        SingleFormatStrategy formatStrategy2 = SingleFormatStrategy.newBuilder()
                .tag("wgg")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy2) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // The same WARN threshold applies to logcat, so this adapter shows only warnings
                // and errors.
                if (priority < Log.WARN) {
                    return false;
                }
                return super.isLoggable(priority, tag);
            }
        });
    }

    /**
     * Static so it can be called without the application instance. It marks the privacy notice as
     * shown before recording agreement, for both the location client and the search services.
     */
    public static void agreeAMapPrivacy(Context context) {
        AMapLocationClient.updatePrivacyShow(context,true,true);
        AMapLocationClient.updatePrivacyAgree(context,true);
        ServiceSettings.updatePrivacyShow(context,true,true);
        ServiceSettings.updatePrivacyAgree(context,true);
    }

    private void initBugly() {
        String processName = "";
        String packageName = getApplicationContext().getPackageName();

        // As in isMainProcess, a null name counts as the main process, so only that process
        // uploads crash reports.
        processName = AuthUtils.getProcessName(Process.myPid());
        Log.d("wgg", "processName="+processName);
        boolean isUploadProcess = (processName == null || processName.equals(packageName));

        // Stays "unknown" only if getPhone throws; any value getPhone returns, including null,
        // replaces it.
        String buglyUserId = "unknown";
        try{
            buglyUserId = UserManager.getInstance(getApplicationContext()).getPhone();
        }catch (Exception e){}

        // The channel is read from the UMENG_CHANNEL manifest meta-data, so crash reports and
        // analytics share the same channel label.
        String channel = ViewHelper.getAppMetaData(this, "UMENG_CHANNEL");

        // 初始化Bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // 设置是否为上报进程
        strategy.setUploadProcess(isUploadProcess);
        // 设置渠道
        strategy.setAppChannel(channel);
        // The user id is set before initCrashReport, so reports from this process carry it from
        // the start.
        CrashReport.setUserId(buglyUserId);
        CrashReport.initCrashReport(getApplicationContext(), APP_ID, false, strategy);
    }

    private void initOsmdroid() {
        Configuration.getInstance().setDebugMapTileDownloader(false);
        Configuration.getInstance().setDebugMapView(false);
        Configuration.getInstance().setDebugMode(false);
        Configuration.getInstance().setDebugTileProviders(false);
        Configuration.getInstance().setMapViewHardwareAccelerated(false);

        // Uses two threads per core: 8 reported processors give 16 download threads. The value is
        // cast to short as the setter requires.
        Configuration.getInstance().setTileDownloadThreads((short) (2 * Runtime.getRuntime().availableProcessors()));
        // 1024*1024*1024 is 1,073,741,824 bytes, a 1 GiB tile cache cap, computed as a long.
        Configuration.getInstance().setTileFileSystemCacheMaxBytes(1024*1024*1024l); //1G

        // newBuilder copies the default client's settings and swaps in OkDns for name resolution.
        // The rebuilt client is stored back so later tile downloads use it.
        OkHttpClient client = OsmdroidHttpClientHolder.getInstance().getDefaultClient();
        OkHttpClient.Builder nco = client.newBuilder();
        nco.dns(new OkDns());
        OkHttpClient okHttpClient = nco.build();
        OsmdroidHttpClientHolder.getInstance().setOkHttpClient(okHttpClient);
    }

    /**
     * Tracks activities from their first start until they are destroyed, and keeps a process-wide
     * count of started minus stopped activities.
     */
    static class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Activities are added when started rather than when created. The contains check stops an
         * activity from being listed twice when it stops and starts again.
         */
        private List<Activity> activities = new ArrayList<Activity>();

        public void exit() {
            // Iterates over a copy because onActivityDestroyed removes entries from the live list,
            // and removal during iteration would disturb the loop.
            List<Activity> clone = new ArrayList<>(this.activities);
            Iterator<Activity> iterator = clone.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                activity.finish();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Increments the shared static counter that isForeground reads.
            activityAount++;
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When moving between activities the new activity's onStart normally runs before the
            // old one's onStop, so the count does not drop to zero during the switch.
            activityAount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing on destroy, not on stop, keeps stopped background activities in the list so
            // exit() can still finish them.
            activities.remove(activity);
        }
    }

    /**
     * Counts started minus stopped activities across the whole process. For example, A starts (1),
     * B starts (2), then A stops (1), so the app is still in the foreground.
     */
    private static int activityAount = 0;
    /**
     * True while at least one activity is between onStart and onStop.
     */
    public static boolean isForeground() {
        return activityAount > 0;
    }

    /**
     * First asks every data store, including BankDatabase, to reload, and only then finishes all
     * tracked activities.
     */
    public void exit() {
        Log.d(TAG, "-----exit()----");
        PointDatabase.getInstance(this).reload();
        LineDatabase.getInstance(this).reload();
        AreaDatabase.getInstance(this).reload();
        TeamDatabase.getInstance(this).reload();
        PowerDataSource.getInstance(this).reload();
        RailwayPowerDataSource.getInstance(this).reload();
        CloudDatabase.getInstance(this).reload();
        FolderManager.getInstance().reload();
        BankDatabase.getInstance(this).reload();
        // Relies on the tracker that onCreate created, so this must only be called after onCreate
        // has run.
        activityLifecycleCallbacks.exit();
    }
}
