/*
 * Holds one process-wide settings object that hands most app-specific work (navigation, photos,
 * dialogs, VIP checks, Excel and KML export) to a Proxy set by the host, and falls back to fixed
 * defaults when no proxy is set. It also keeps the free export counter in default
 * SharedPreferences, so init must supply a Context before any counter method runs. It also relays
 * location, satellite and address updates to registered OnLocationListener objects. Listeners are
 * kept in one set that add and remove change. Each notification walks a second set, which is
 * copied from the first only when a timestamp shows it changed.
 */
package com.lib.map.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lib.map.bean.CommKmlDeviceInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModuleSettings {

    /**
     * Monitor used only by getInstance to guard the first construction of the singleton.
     */
    private static Object lock = new Object();
    private static ModuleSettings instance;
    private boolean isPersonalMode = true; // 免费和收费版功能不同界面
    private Context context;
    /**
     * Host-supplied implementation; while it is null, each delegating method returns its fixed
     * default or does nothing.
     */
    private Proxy proxy;
    /**
     * 上次更新监听器列表时间的快照
     */
    private long lastStatusListenerUpdateTime = 0L;
    /**
     * 上次同步内部监听器列表时所用的更新时间快照
     */
    private long lastStatusListenerValidateTime = 0L;

    private ModuleSettings() {
    }

    /**
     * Lazily creates the single instance, checking null before and inside the lock so that later
     * calls skip synchronization once it exists.
     */
    public static ModuleSettings getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ModuleSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the Context that the SharedPreferences calls in getExportedSize and saveExportedSize
     * rely on; it must run before those are used.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 是否带水印
     *
     * @return true 带水印，默认
     */
    public boolean needCameraWatermark() {
        // With no proxy the watermark is on by default, whereas ProxyImpl reports false unless a
        // subclass overrides it.
        if (proxy != null) {
            return proxy.needCameraWatermark();
        }
        return true;
    }

    /**
     * 是否有导出数据的权限
     *
     * @return true 有
     */
    public boolean haveExportPermission() {
        // Export is allowed only from VIP level 4 up, so level 3 gives false and level 4 gives
        // true; with no proxy it is always false.
        return proxy != null && proxy.getVipLevel() >= 4;
    }

    /**
     * 是否免费版
     */
    public boolean isGPSPersonalApp() {
        // Needs all three: a proxy, the proxy reporting the personal app, and the local mode flag;
        // switchSystemMode therefore forces false even when the proxy says personal.
        return proxy != null && proxy.isGPSPersonalApp() && isPersonalMode;
    }

    /**
     * 是否为收费版
     */
    public boolean isSystemApp() {
        // As the exact negation, this is true whenever no proxy is set.
        return !isGPSPersonalApp();
    }

    /**
     * Only flips the local flag; it takes effect through isGPSPersonalApp and does not notify
     * listeners.
     */
    public void switchSystemMode() {
        isPersonalMode = false;
    }

    public void switchPersonalMode() {
        isPersonalMode = true;
    }

    public boolean isShowSwitchMap() {
        if (proxy != null) {
            return proxy.isShowSwitchMap();
        }
        return true;
    }

    public void startPageByVip(Context context) {
        if (proxy != null)
            proxy.startPageByVip(context);
    }

    public void startNavi(Activity src, int type, double lat, double lon, double alt) {
        if (proxy != null)
            proxy.startNavi(src, type, lat, lon, alt);
    }

    public void sharePoint(Activity src, String posName, double lat, double lon, double alt) {
        if (proxy != null)
            proxy.sharePoint(src, posName, lat, lon, alt);
    }

    /**
     * 启动图标编辑Activity
     *
     * @param activity    起始位
     * @param markerStyle 图标
     * @param requestCode 返回
     */
    public void startActivityIconSelector(Activity activity, int markerStyle, int requestCode) {
        if (proxy != null)
            proxy.startActivityIconSelector(activity, markerStyle, requestCode);
    }

    public void startActivityCapturePhoto(Activity src, int requestCode, WatermarkConfig config) {
        if (proxy != null)
            proxy.startActivityCapturePhoto(src, requestCode, config);
    }

    public void startActivityCapturePhotoSystem(Activity src, int requestCode, WatermarkConfig config) {
        if (proxy != null)
            proxy.startActivityCapturePhotoSystem(src, requestCode, config);
    }

    public void openFileBrowser(Activity src, int requestCode, String filePath, String typeFilter) {
        if (proxy != null)
            proxy.openFileBrowser(src, requestCode, filePath, typeFilter);
    }

    public void startActivityMapExample(Activity src, String linkMap) {
        if (proxy != null)
            proxy.startActivityMapExample(src, linkMap);
    }

    // 提示类接口

    public void showOperationDialog(FragmentManager fragmentManager, String tipStr, String buttonStr, View.OnClickListener listener) {
        if (proxy != null)
            proxy.showOperationDialog(fragmentManager, tipStr, buttonStr, listener);
    }

    /**
     * 对话框显示 导出成功
     *
     * @param extendText 路径名称
     */
    public void showExportSuccessDialog(Activity activity, String extendText) {
        if (proxy != null)
            proxy.showExportSuccessDialog(activity, extendText);
    }

    /**
     * 是否有免费的可导出
     */
    public boolean canExportFree() {
        // True while at least one free export is left, e.g. 9 recorded exports leave 1 and give
        // true, 10 leave 0 and give false.
        return getLastFreeTimes() > 0;
    }

    /**
     * 获取免费剩余的导出数
     */
    public int getLastFreeTimes() {
        // Derived as MAX_FREE_TIMES minus the stored count, e.g. 10 - 7 = 3; the stored count is
        // never capped, so recording past 10 yields a negative result.
        return getMaxFreeTimes() - getExportedSize();
    }

    /**
     * 增加使用次数
     */
    public void riseFreeExportedTimes(int count) {
        // Read-modify-write on the stored counter: with 4 stored and count 2 it saves 6; apply()
        // persists the new value in the background.
        saveExportedSize(getExportedSize() + count);
    }

    /**
     * 用户token
     */
    public String getUserToken() {
        if (proxy != null) {
            return proxy.getUserToken();
        }
        return null;
    }

    /**
     * 用户vip等级
     */
    public int getVipLevel() {
        if (proxy != null) {
            return proxy.getVipLevel();
        }
        return 0;
    }

    /**
     * 是否审核关闭支付
     */
    public boolean isAuditingClosePay() {
        if (proxy != null) {
            return proxy.isAuditingClosePay();
        }
        return false;
    }

    /**
     * 获取免费已使用的导出数
     */
    private int getExportedSize() {
        // Defaults to 0 when nothing has been saved yet, so a fresh install starts with all
        // MAX_FREE_TIMES exports free.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("communication_export_times", 0);
    }

    private void saveExportedSize(int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("communication_export_times", count).apply();
    }

    public Drawable getDrawableById(int markerStyle) {
        if (proxy != null) {
            return proxy.getDrawableById(markerStyle);
        }
        return null;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public void initExcel() {
        if (proxy != null) {
            proxy.initExcel();
        }
    }

    public boolean isCreateSheet(int code) {
        if (proxy != null) {
            return proxy.isCreateSheet(code);
        }
        return false;
    }

    /**
     * Exceptions thrown by the proxy pass straight through to the caller; with no proxy nothing is
     * created and nothing is thrown.
     */
    public void createSheet(String title, int rowIndex) throws Exception {
        if (proxy != null) {
            proxy.createSheet(title, rowIndex);
        }
    }

    public void writeCellData(Object data, int direction) {
        if (proxy != null) {
            proxy.writeCellData(data, direction);
        }
    }

    public void writeCellData(Object data, int direction, String bitmap, int cellIndex) {
        if (proxy != null) {
            proxy.writeCellData(data, direction, bitmap, cellIndex);
        }
    }

    /**
     * @param filePath 文件路径
     */
    public void writeExcel(String filePath) throws IOException {
        if (proxy != null) {
            proxy.writeExcel(filePath);
        }
    }

    /**
     * Returns null, not an empty list, when no proxy is set, so callers must check for null.
     */
    public List<CommKmlDeviceInfo> getKmlData(File kmlFile) {
        if (proxy != null) {
            return proxy.getKmlData(kmlFile);
        }
        return null;
    }

    /**
     * 判断当前登录用户是否是本账号的Vip
     */
    public boolean isSelfVip() {
        if (proxy != null) {
            return proxy.isSelfVip();
        }
        return false;
    }

    /**
     * 判断当前app是否有超级用户
     */
    public boolean isSuperVip() {
        if (proxy != null) {
            return proxy.isSuperVip();
        }
        return false;
    }

    public void startPageBySuperVip(Context context) {
        if (proxy != null) {
            proxy.startPageBySuperVip(context);
        }
    }

    public double getFileSize() {
        if (proxy != null) {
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

    public void startPageByCommCloudExplain(Context context) {
        if (proxy != null) {
            proxy.startPageByCommCloudExplain(context);
        }
    }

    public boolean existLocalImage(String title) {
            if (proxy != null) {
                return proxy.existLocalImage(title);
            }
            return false;
        }


    /**
     * Callbacks that updateLocation and updateSatellites trigger, run on whatever thread calls
     * those update methods.
     */
    public interface OnLocationListener {
        // 经纬度数据发生变化的回调接口
        void onLocationUpdate();

        // GPS状态发生变化的回调接口
        void onGPSStateChanged();
    }

    /**
     * Contract the host app implements to supply platform features; ModuleSettings forwards to it
     * and never calls it when it is unset.
     */
    public interface Proxy {
        boolean needCameraWatermark();

        void startNavi(Activity context, int navigationPurposes, double lat, double lon, double alt);

        /**
         * @param posName 名称
         * @param lat     纬度
         * @param lon     经度
         * @param alt     海拔
         */
        void sharePoint(Activity activity, String posName, double lat, double lon, double alt);

        /**
         * 启动图标编辑Activity
         *
         * @param activity    起始位
         * @param markerStyle 图标
         * @param requestCode 返回
         */
        void startActivityIconSelector(Activity activity, int markerStyle, int requestCode);

        /**
         * @param src         起始Activity
         * @param requestCode 结果Code
         * @param config      配置
         */
        void startActivityCapturePhoto(Activity src, int requestCode, WatermarkConfig config);

        void startActivityCapturePhotoSystem(Activity src, int requestCode, WatermarkConfig config);

        void openFileBrowser(Activity src, int requestCode, String filePath, String typeFilter);

        void startActivityMapExample(Activity src, String linkMap);

        void showOperationDialog(FragmentManager fragmentManager, String tipStr, String buttonStr, View.OnClickListener listener);

        /**
         * 对话框显示 导出成功
         *
         * @param extendText 路径名称
         */
        void showExportSuccessDialog(Activity activity, String extendText);

        boolean isGPSPersonalApp();

        /**
         * 用户vip等级
         */
        int getVipLevel();

        /**
         * 用户token
         */
        String getUserToken();

        Drawable getDrawableById(int markerStyle);

        /**
         * 审核是否关闭支付
         */
        boolean isAuditingClosePay();

        void initExcel();

        /**
         * 判断是否创建临界点Sheet
         *
         * @return true可以创建临界点Sheet,false不可以创建临界点Sheet
         */
        boolean isCreateSheet(int code);

        /**
         * 创建临界点Sheet
         *
         * @param title    Sheet表格名称
         * @param rowIndex Sheet数据行键
         */
        void createSheet(String title, int rowIndex) throws Exception;

        /**
         * @param data      数据
         * @param direction 数据行键
         */
        void writeCellData(Object data, int direction);

        /**
         * @param data      数据
         * @param direction 数据行键
         * @param bitmap    图片
         * @param cellIndex Sheet列键
         */
        void writeCellData(Object data, int direction, String bitmap, int cellIndex);

        /**
         * @param filePath 文件路径
         */
        void writeExcel(String filePath) throws IOException;

        List<CommKmlDeviceInfo> getKmlData(File kmlFile);

        String getUserId();

        boolean isShowSwitchMap();

        boolean isSelfVip();

        boolean isSuperVip();

        void startPageByVip(Context context);

        void startPageBySuperVip(Context context);

        double getFileSize();

        double getLastFileSize();

        void startPageByCommCloudExplain(Context context);

        boolean existLocalImage(String title);
    }

    /**
     * Convenience base that gives no-op or false/0 defaults for the simpler members, leaving the
     * remaining Proxy methods abstract for subclasses.
     */
    public abstract static class ProxyImpl implements Proxy {

        @Override
        public boolean needCameraWatermark() {
            return false;
        }

        @Override
        public void startNavi(Activity context, int navigationPurposes, double lat, double lon, double alt) {
        }

        @Override
        public void startActivityIconSelector(Activity activity, int markerStyle, int requestCode) {
        }

        @Override
        public void sharePoint(Activity activity, String posName, double lat, double lon, double alt) {
        }

        @Override
        public void startActivityCapturePhoto(Activity src, int requestCode, WatermarkConfig config) {
        }

        @Override
        public void startActivityCapturePhotoSystem(Activity src, int requestCode, WatermarkConfig config) {
        }

        @Override
        public void openFileBrowser(Activity src, int requestCode, String filePath, String typeFilter) {
        }

        @Override
        public void startActivityMapExample(Activity src, String linkMap) {
        }

        @Override
        public void showOperationDialog(FragmentManager fragmentManager, String tipStr, String buttonStr, View.OnClickListener listener) {
        }

        @Override
        public boolean isGPSPersonalApp() {
            return false;
        }

        @Override
        public int getVipLevel() {
            return 0;
        }
    }

    private String address;
    private Location location;

    private int satellites = 0;
    /**
     * 定位监听器缓存列表
     */
    private final Set<OnLocationListener> statusListeners = new HashSet<>();
    /**
     * 定位监听器列表，内部使用
     */
    private final Set<OnLocationListener> undetermined = new HashSet<>();


    /**
     * 通知监听器GPS状态发生变化
     */
    private void notifyGpsStateChanged() {
        // 更新内部监听器列表
        invalidateInternalStatusListener();


        // Iterates the copied set rather than statusListeners, so a listener that adds or removes
        // listeners inside its callback changes only statusListeners and does not disturb this
        // loop.
        if (!undetermined.isEmpty()) {
            for (OnLocationListener listener : undetermined) {
                listener.onGPSStateChanged();
            }
        }

    }

    /**
     * 通知监听器经纬度数据发生了变化
     */
    private void notifyLocationChanged() {
        // 更新内部监听器列表
        invalidateInternalStatusListener();

        // 遍历数据并通知

        if (!undetermined.isEmpty()) {
            // Same snapshot iteration as notifyGpsStateChanged, so membership changes made in a
            // callback show up from the next notification on.
            for (OnLocationListener listener : undetermined) {
                listener.onLocationUpdate();
            }
        }

    }

    /**
     * 将监听器缓存列表拷贝到内部监听器列表
     */
    private void invalidateInternalStatusListener() {
        // 缓存列表未变化时无需重新拷贝
        if (lastStatusListenerUpdateTime == lastStatusListenerValidateTime && lastStatusListenerUpdateTime != 0
        ) {
            // Skips the copy only when the last copy already used the latest change time; when
            // both times are still 0 it copies anyway, e.g. the first notification before any
            // listener was added copies an empty set.
            return;
        }

        undetermined.clear();
        undetermined.addAll(statusListeners);
        // Recording the change time copied makes later notifications skip the copy until add or
        // remove sets a new time.
        lastStatusListenerValidateTime = lastStatusListenerUpdateTime;
    }

    /**
     * Null is ignored; a duplicate listener is not added twice because the set rejects it, but the
     * change time is still refreshed, causing one extra copy.
     */
    public void addStatusListener(OnLocationListener listener) {
        if (listener == null) {
            return;
        }
        try {
            statusListeners.add(listener);
            lastStatusListenerUpdateTime = System.currentTimeMillis();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * The change time is refreshed even when the listener was not registered, so the next
     * notification recopies the set.
     */
    public void removeStatusListener(OnLocationListener listener) {
        try {
            statusListeners.remove(listener);
            lastStatusListenerUpdateTime = System.currentTimeMillis();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Stores the fix before notifying, so listeners that call getLocation inside onLocationUpdate
     * see the new value.
     */
    public void updateLocation(Location location) {
        this.location = location;
        notifyLocationChanged();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Treats any positive satellite count as a fix; 0 or a negative count means no fix.
     */
    public boolean isFixed() {
        return satellites > 0;
    }

    /**
     * Stores the count before notifying, so isFixed and getSatellites already reflect it in
     * onGPSStateChanged.
     */
    public void updateSatellites(int count) {
        this.satellites = count;
        notifyGpsStateChanged();
    }

    public int getSatellites() {
        return satellites;
    }

    /**
     * Only stores the text; unlike location and satellites, no listener is notified.
     */
    public void updateAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private int userId;

    /**
     * The proxy value wins; without a proxy the int from setUserId is returned as text, "0" if it
     * was never set.
     */
    public String getUserId() {
        if (proxy != null) {
            return proxy.getUserId();
        }
        return String.valueOf(userId);
    }

    /**
     * Fixed to false regardless of proxy or stored state.
     */
    public boolean isCloudMode() {
        return false;
    }

    private List<String> urlList = new ArrayList<>();

    /**
     * 设置地图地址Url
     *
     * @param urlList 地图地址
     */
    public void setGoteleMapUrls(List<String> urlList) {
        // Copies the given URLs into the owned list after clearing it; a null argument throws from
        // addAll after the clear, leaving the list empty.
        this.urlList.clear();
        this.urlList.addAll(urlList);
    }

    /**
     * Returns the internal list itself, so changes made by callers affect what later calls see.
     */
    public List<String> getGoteleUrls() {
        return urlList;
    }

    /**
     * 免费导出次数上限
     */
    public static final int MAX_FREE_TIMES = 10;

    /**
     * Returns the constant, making it the ceiling that getLastFreeTimes subtracts the stored count
     * from.
     */
    public int getMaxFreeTimes() {
        return MAX_FREE_TIMES;
    }
}
