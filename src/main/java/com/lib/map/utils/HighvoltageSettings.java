/*
 * Process-wide singleton that passes app-specific features (imports, exports, camera, navigation,
 * dialogs, VIP checks) to a Proxy installed by the host app. It also holds shared state: tokens, a
 * user id, a tile URL list, a free-export counter and the latest GPS data. Every proxy-backed
 * method checks for a null proxy and falls back to a fixed default, so calls made before setProxy
 * do nothing rather than fail. The free-export counter lives in the default SharedPreferences and
 * needs init(context) first. Location and satellite updates fan out to registered
 * OnLocationListener objects through a snapshot set that is rebuilt when registrations change.
 */
package com.lib.map.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 适用于不同应用间一些公用功能外部实现回调处理定制
 */
public class HighvoltageSettings {

    public static final int MAX_FREE_TIMES = 10;//免费导出|导入次数

    public static final int HIGH_DATA_LIMIT_COUNT = 30;//一键导出数量限制

    /**
     * Created lazily by getInstance and never reset, so its state lasts as long as the process.
     */
    private static HighvoltageSettings instance;
    private static Object lock = new Object();
    /**
     * Must be set by init before the free-export counter methods run, since they open the default
     * preferences with it.
     */
    private Context context;
    private Proxy proxy;
    /**
     * Starts true and feeds isGPSPersonalApp, so switchSystemMode can force the power-system
     * branch even when the proxy reports a personal app.
     */
    private boolean isPersonalMode = true;

    /**
     * Replaced as a whole by setGoteleMapUrls; getGoteleUrls returns this same list object, so
     * callers see later replacements and can change it.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Tile URL templates with {type}, {scale}, {x}, {y} and {z} placeholders; the field is public
     * and can be changed by any caller.
     */
    public String[] natives = {"http://mt1.google.com/vt/lyrs={type}&hl=en-US&gl=cn&scale={scale}&x={x}&y={y}&z={z}",
            "http://mt2.google.com/vt/lyrs={type}&hl=en-US&gl=cn&scale={scale}&x={x}&y={y}&z={z}",
            "http://mt3.google.com/vt/lyrs={type}&hl=en-US&gl=cn&scale={scale}&x={x}&y={y}&z={z}"};

    /**
     * Fallback id, used by getUserId only when no proxy is installed.
     */
    private int userId;
    private String xingTuToken;
    private String mapToken;
    private boolean outOfChina = false;

    private HighvoltageSettings() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances.
     */
    public static HighvoltageSettings getInstance() {
        if (HighvoltageSettings.instance == null) {
            synchronized (HighvoltageSettings.lock) {
                if (HighvoltageSettings.instance == null) {
                    HighvoltageSettings.instance = new HighvoltageSettings();
                }
            }
        }
        return HighvoltageSettings.instance;
    }

    /**
     * A later call replaces the stored context.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Defaults to true without a proxy, while ProxyImpl answers false, so installing a ProxyImpl
     * subclass changes the answer unless it overrides this.
     */
    public boolean needCameraWatermark() {
        if (proxy != null) {
            return proxy.needCameraWatermark();
        }
        return true;
    }

    public boolean haveExportPermission() {
        // Export requires VIP level 4 or higher; with no proxy the level is treated as absent and
        // permission is denied.
        return proxy != null && proxy.getVipLevel() >= 4;
    }

    public void switchSystemMode() {
        isPersonalMode = false;
    }

    public void switchPersonalMode() {
        isPersonalMode = true;
    }

    public boolean isGPSPersonalApp() {
        // All three must hold: a proxy is set, it reports a personal app, and personal mode has
        // not been switched off. With no proxy this is false, which makes isPowerSystemApp true.
        return proxy != null && proxy.isGPSPersonalApp() && isPersonalMode;
    }

    public boolean isPowerSystemApp() {
        return !isGPSPersonalApp();
    }

    public boolean isNotPowerSystemVip() {
        if (proxy != null) {
            return proxy.isNotPowerSystemVip();
        }
        return true;
    }

    public boolean isPowerCloudMode() {
        // Goes through getInstance rather than this; both are the same object because the
        // constructor is private. True only for a personal-mode app whose proxy also reports not
        // being a power-system VIP.
        return getInstance().isGPSPersonalApp() && getInstance().isNotPowerSystemVip();
    }

    public boolean isShowSwitchMap() {
        if (proxy != null) {
            return proxy.isShowSwitchMap();
        }
        return true;
    }

    public void onClickImportLine() {
        if (proxy != null) {
            // Import actions are forwarded as they are; without a proxy they do nothing.
            proxy.onClickImportLine();
        }
    }

    public void onClickImportRegion() {
        if (proxy != null) {
            proxy.onClickImportRegion();
        }
    }

    public void onClickImportCustomer() {
        if (proxy != null) {
            proxy.onClickImportCustomer();
        }
    }

    public void onClickImportCustomerHigh() {
        if (proxy != null) {
            proxy.onClickImportCustomerHigh();
        }
    }

    /**
     * 处理导出数据，交由Proxy实现
     */
    public void onClickExportData(List<Long> selectPointIds) {
        if (proxy != null) {
            proxy.onClickExportData(selectPointIds);
        }
    }

    /**
     * 处理导出铁路数据，交由Proxy实现
     */
    public void onClickExportRailwayData(List<Long> selectPointIds) {
        if (proxy != null) {
            proxy.onClickExportRailwayData(selectPointIds);
        }
    }

    public void startNavi(Activity src, int type, double lat, double lon, double alt) {
        if (proxy != null) {
            // Coordinates are passed through unchanged, and the meaning of type is left to the
            // proxy.
            proxy.startNavi(src, type, lat, lon, alt);
        }
    }

    public void sharePoint(Activity src, String name, double lat, double lon, double alt) {
        if (proxy != null) {
            proxy.sharePoint(src, name, lat, lon, alt);
        }
    }

    /**
     * 启动扫码界面
     */
    public void startActivityCaptureQRcode(Activity activity, int requestCode) {
        if (proxy != null) {
            proxy.startActivityCaptureQRcode(activity, requestCode);
        }
    }


    /**
     * 启动相机页面 (可自定义相机页面水印，通过相机页面获取到图片路径)
     *
     * @param watermarkConfig :相机水印配置参数
     */
    public void startActivityCapturePhoto(Activity activity, int requestCode, WatermarkConfig watermarkConfig) {
        if (proxy != null) {
            proxy.startActivityCapturePhoto(activity, requestCode, watermarkConfig);
        }
    }

    /**
     * 启动系统相机获取照片
     */
    public void startActivityCapturePhotoSystem(Activity activity, int requestCode, WatermarkConfig watermarkConfig) {
        if (proxy != null) {
            proxy.startActivityCapturePhotoSystem(activity, requestCode, watermarkConfig);
        }
    }


    public void openFileBrowser(Activity activity, int requestCode,
                                String locationPath, String ext) {
        if (proxy != null) {
            proxy.openFileBrowser(activity, requestCode, locationPath, ext);
        }
    }

    public void startActivityMapExample(Activity context, String mapName) {
        if (proxy != null) {
            proxy.startActivityMapExample(context, mapName);
        }
    }

    public void showOperationDialog(FragmentManager manager,
                                    String title, String message, View.OnClickListener clickListener) {
        if (proxy != null) {
            proxy.showOperationDialog(manager, title, message, clickListener);
        }
    }

    public void showInputEditDialog(FragmentManager manager,
                                    String title, String content, String hint, CallbackResult callbackResult) {
        if (proxy != null) {
            proxy.showInputEditDialog(manager, title, content, hint, callbackResult);
        }
    }

    public boolean existLocalImage(String imageName) {
        if (proxy != null) {
            // Without a proxy the image counts as absent, and calcLocalImageSize below reports 0
            // for it.
            return proxy.existLocalImage(imageName);
        }
        return false;
    }

    public double calcLocalImageSize(String imageName) {
        if (proxy != null) {
            return proxy.calcLocalImageSize(imageName);
        }
        return 0;
    }

    public boolean canExportFree() {
        // True while remaining free times are positive; with 10 allowed and 10 used, 0 remain and
        // this is false.
        return getLastFreeTimes() > 0;
    }

    private int getExportedSize() {
        // Used free exports, 0 when nothing has been stored yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("highvoltage_export_times", 0);
    }

    private void saveExportedSize(int size) {
        // apply writes to disk in the background, but the in-memory value changes at once, so an
        // immediate getExportedSize already sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("highvoltage_export_times", size).apply();
    }

    public int getLastFreeTimes() {
        // Can go below zero when more uses were recorded than allowed, e.g. 10 - 12 = -2;
        // canExportFree reads that as none left.
        return getMaxFreeTimes() - getExportedSize();
    }

    public int getMaxFreeTimes() {
        return 10;
    }

    /**
     * 累计免费导出次数
     */
    public void riseFreeExportedTimes(int times) {
        // times is added as given, so zero leaves the count alone and a negative value gives free
        // exports back; nothing in this class resets the counter.
        saveExportedSize(getExportedSize() + times);
    }

    public String getUserToken() {
        if (proxy != null) {
            // The tokens set by setXingTuToken and setMapToken are kept apart and are not
            // consulted here; null without a proxy.
            return proxy.getUserToken();
        }
        return null;
    }

    public int getVipLevel() {
        if (proxy != null) {
            // Returning 0 without a proxy also makes haveExportPermission false.
            return proxy.getVipLevel();
        }
        return 0;
    }

    public boolean isAuditingClosePay() {
        if (proxy != null) {
            return proxy.isAuditingClosePay();
        }
        return false;
    }

    public void setProxy(Proxy proxy) {
        // Passing null restores every fallback default of the delegating methods.
        this.proxy = proxy;
    }

    public boolean isSelfVip() {
        if (proxy != null) {
            return proxy.isSelfVip();
        }
        return false;
    }

    public boolean isSuperVip() {
        if (proxy != null) {
            return proxy.isSuperVip();
        }
        return false;
    }

    public void startPageBySuperVip(Context mContext) {
        if (proxy != null) {
            proxy.startPageBySuperVip(mContext);
        }
    }

    public double getFileSize() {
        if (proxy != null) {
            // Both file sizes read 0 without a proxy.
            return proxy.getFileSize();
        }
        return 0;
    }

    public double getLastFileSize() {
        if (proxy != null) {
            return proxy.getLastFileSize();
        }

        return 0;
    }

    public void startPageByPowerCloudExplain(Context mContext) {
        if (proxy != null) {
            proxy.startPageByPowerCloudExplain(mContext);
        }
    }

    public void showDataLimitDialog(FragmentManager manager, Context context) {
        if (proxy != null) {
            proxy.showDataLimitDialog(manager, context);
        }
    }


    public void startCustomMapManage(Activity activity, int requestCode) {
        if (proxy != null) {
            proxy.startCustomMapManage(activity, requestCode);
        }
    }

    public void setGoteleMapUrls(List<String> urls) {
        // Clearing first means the call replaces rather than appends; passing the list from
        // getGoteleUrls would empty it before the copy.
        urlList.clear();
        urlList.addAll(urls);
    }

    public List<String> getGoteleUrls() {
        return urlList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserId() {
        // The proxy's id wins; the value from setUserId shows only without a proxy, as a decimal
        // string, "0" if never set.
        if (proxy != null) {
            return proxy.getUserId();
        }
        return String.valueOf(userId);
    }

    public void setXingTuToken(String xingTuToken) {
        this.xingTuToken = xingTuToken;
    }

    public String getXingTuToken() {
        return this.xingTuToken;
    }

    public void setMapToken(String mapToken) {
        this.mapToken = mapToken;
    }

    public String getMapToken() {
        return this.mapToken;
    }

    public boolean isOutOfChina() {
        return outOfChina;
    }

    public void setOutOfChina(boolean outOfChina) {
        this.outOfChina = outOfChina;
    }

    /**
     * Receives the text entered in the dialog from showInputEditDialog.
     */
    public interface CallbackResult {
        void onCallbackResult(String result);
    }

    /**
     * Hooks the host app implements; the delegating methods above call these only when a proxy is
     * installed.
     */
    public interface Proxy {

        int getVipLevel();

        boolean isNotPowerSystemVip();

        boolean isShowSwitchMap();

        boolean isGPSPersonalApp();

        boolean needCameraWatermark();

        void onClickImportLine();

        void onClickImportRegion();

        void onClickImportCustomer();

        void onClickImportCustomerHigh();

        void onClickExportData(List<Long> selectPointIds);

        void onClickExportRailwayData(List<Long> selectPointIds);

        void startNavi(Activity src, int type, double lat, double lon, double alt);

        void sharePoint(Activity src, String name, double lat, double lon, double alt);

        void startActivityCaptureQRcode(Activity activity, int requestCode);

        void startActivityCapturePhoto(Activity activity, int requestCode, WatermarkConfig watermarkConfig);

        void startActivityCapturePhotoSystem(Activity activity, int requestCode, WatermarkConfig watermarkConfig);

        void openFileBrowser(Activity activity, int requestCode, String locationPath, String ext);

        void startActivityMapExample(Activity context, String mapName);

        void showOperationDialog(FragmentManager manager,
                                 String title, String message, View.OnClickListener clickListener);

        void showInputEditDialog(FragmentManager manager,
                                 String title, String content, String hint, CallbackResult callbackResult);

        boolean existLocalImage(String imageName);

        double calcLocalImageSize(String imageName);

        String getUserToken();

        boolean isAuditingClosePay();

        boolean isSelfVip();

        void startPageBySuperVip(Context mContext);

        double getFileSize();

        double getLastFileSize();

        void startPageByPowerCloudExplain(Context mContext);

        void showDataLimitDialog(FragmentManager manager, Context context);

        boolean isSuperVip();

        void startCustomMapManage(Activity activity, int requestCode);

        String getUserId();

    }

    /**
     * Base class that returns false or 0 and does nothing for part of the hooks, so a subclass
     * only writes the rest. It leaves 15 hooks abstract: isNotPowerSystemVip, isShowSwitchMap,
     * showInputEditDialog, existLocalImage, calcLocalImageSize, getUserToken, isAuditingClosePay,
     * isSelfVip, startPageBySuperVip, getFileSize, getLastFileSize, startPageByPowerCloudExplain,
     * isSuperVip, startCustomMapManage and getUserId.
     */
    public static abstract class ProxyImpl implements Proxy {

        @Override
        public int getVipLevel() {
            return 0;
        }

        @Override
        public boolean isGPSPersonalApp() {
            return false;
        }

        @Override
        public boolean needCameraWatermark() {
            return false;
        }

        @Override
        public void onClickImportLine() {

        }

        @Override
        public void onClickImportRegion() {

        }

        @Override
        public void onClickImportCustomer() {

        }

        @Override
        public void onClickImportCustomerHigh() {

        }

        @Override
        public void onClickExportData(List<Long> selectPointIds) {

        }

        @Override
        public void onClickExportRailwayData(List<Long> selectPointIds) {

        }

        @Override
        public void startNavi(Activity src, int type, double lat, double lon, double alt) {

        }

        @Override
        public void sharePoint(Activity src, String name, double lat, double lon, double alt) {

        }

        @Override
        public void startActivityCaptureQRcode(Activity activity, int requestCode) {

        }

        @Override
        public void startActivityCapturePhoto(Activity activity, int requestCode, WatermarkConfig watermarkConfig) {

        }

        @Override
        public void startActivityCapturePhotoSystem(Activity activity, int requestCode, WatermarkConfig watermarkConfig) {

        }

        @Override
        public void openFileBrowser(Activity activity, int requestCode, String locationPath, String ext) {

        }

        @Override
        public void startActivityMapExample(Activity context, String mapName) {

        }

        @Override
        public void showOperationDialog(FragmentManager manager, String title, String message, View.OnClickListener clickListener) {

        }

        @Override
        public void showDataLimitDialog(FragmentManager manager, Context context) {

        }


    }

    /**
     * The registration set, changed by add and removeStatusListener; notifications never loop over
     * it directly.
     */
    private final Set<OnLocationListener> statusListeners = new HashSet<>();
    /**
     * Snapshot that notifications loop over, so a listener that adds or removes listeners during a
     * callback changes statusListeners and not the set being looped over.
     */
    private final Set<OnLocationListener> internalStatusListeners = new HashSet<>();
    /**
     * Time of the last add or remove; when it differs from lastStatusListenerValidateTime, the
     * snapshot is out of date.
     */
    private long lastStatusListenerUpdateTime = 0;
    private long lastStatusListenerValidateTime = 0;
    /**
     * Last value given to updateLocation; null until the first call.
     */
    private Location location;
    private int satellites = 0;
    private String address;

    public interface OnLocationListener {
        void onGPSStateChanged();

        void onLocationUpdate();
    }

    public void updateLocation(Location location) {
        this.location = location;
        notifyLocationChanged();
    }


    public Location getLocation() {
        return location;
    }

    public boolean isFixed() {
        // A fix here means only that at least one satellite was reported; the stored location is
        // not checked.
        return satellites > 0;
    }

    public void updateSatellites(int count) {
        this.satellites = count;
        notifyGpsStateChanged();
    }

    public int getSatellites() {
        return satellites;
    }

    public void updateAddress(String address) {
        // Stored without notifying listeners, unlike location and satellite updates.
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    private void notifyGpsStateChanged() {
        // The snapshot is refreshed first, so listeners registered since the last notification are
        // included.
        invalidateInternalStatusListener();
        if (!internalStatusListeners.isEmpty()) {
            for (OnLocationListener listener : internalStatusListeners) {
                listener.onGPSStateChanged();
            }
        }
    }

    private void notifyLocationChanged() {
        invalidateInternalStatusListener();
        if (!internalStatusListeners.isEmpty()) {
            for (OnLocationListener listener : internalStatusListeners) {
                listener.onLocationUpdate();
            }
        }
    }

    // 监听集合有变动时，同步一份副本用于通知，避免回调中修改集合
    private void invalidateInternalStatusListener() {
        // Rebuilt when registrations changed since the last sync, or while the update time is
        // still 0; in the second case no listener was ever added, so the snapshot stays empty.
        if (lastStatusListenerUpdateTime != lastStatusListenerValidateTime || lastStatusListenerUpdateTime == 0) {
            internalStatusListeners.clear();
            internalStatusListeners.addAll(statusListeners);
            lastStatusListenerValidateTime = lastStatusListenerUpdateTime;
        }
    }

    public void addStatusListener(OnLocationListener listener) {
        if (listener == null) return;
        try {
            // A HashSet ignores a listener already registered, but the timestamp still changes and
            // forces a resync.
            statusListeners.add(listener);
            lastStatusListenerUpdateTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeStatusListener(OnLocationListener listener) {
        try {
            // Removing a listener that is absent or null changes nothing in the set, though the
            // timestamp still moves.
            statusListeners.remove(listener);
            lastStatusListenerUpdateTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
