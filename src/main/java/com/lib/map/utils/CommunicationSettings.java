/*
 * Holds app-wide feature switches, user and export state, and the latest GPS fix in one lazily
 * created singleton. Almost every public method forwards to a host-supplied Proxy and returns a
 * fixed fallback when none has been set, so setProxy should run early. The free-export counter is
 * kept in default SharedPreferences, so init(Context) must run before any export-count method. GPS
 * updates pushed in through updateSatellites and updateLocation reach registered
 * OnLocationListeners through a snapshot set that is rebuilt when listeners have been added or
 * removed.
 */
package com.lib.map.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

/**
 * app会有个人应用和系统应用之分<br/>
 * 使用此类来管理各种功能开关
 */

public class CommunicationSettings {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static CommunicationSettings instance;
    /**
     * Monitor held only while the first instance is being created.
     */
    private static Object lock = new Object();

    /**
     * 定制app是否为个人版的标志
     */
    private boolean isPersonalMode = true;


    /**
     * Set by init; used only to open the default SharedPreferences that hold the free-export
     * counter.
     */
    private Context context;
    //地图下载的具体链接
    private List<String> urlList = new ArrayList<>();

    /**
     * Host-supplied implementation. While it is null, each delegating method returns its own
     * fallback (true, false, 0, null or a no-op), and these differ from method to method.
     */
    private Proxy proxy;
    /**
     * 真实的卫星个数
     */
    private int satellites;

    /**
     * GPS位置信息
     */
    private Location location;

    /**
     * 地址信息
     */
    private String address;

    // 外侧设置的监听器
    private final Set<OnLocationListener> statusListeners = new HashSet<>();

    // 内部的监听器，通知时使用的副本
    private final Set<OnLocationListener> internalStatusListeners = new HashSet<>();
    // statusListeners 的最后更新时间
    private long lastStatusListenerUpdateTime = 0;
    // internalStatusListeners 最后一次正确校验的时间
    private long lastStatusListenerValidateTime = 0;

    /**
     * 用户ID
     */
    private int userId;

    private CommunicationSettings() {
        satellites = 0;
    }

    /**
     * The null check is repeated inside the lock so that two threads racing on the first call
     * still create only one instance.
     */
    public static CommunicationSettings getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CommunicationSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before canExportFree, getLastFreeTimes or riseFreeExportedTimes, because they
     * read and write preferences through this context.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 是否需要拍照时显示水印
     */
    public boolean needCameraWatermark() {
        // Falls back to true, so photos get a watermark when no proxy is set.
        return proxy != null ? proxy.needCameraWatermark() : true;
    }

    public boolean haveExportPermission() {
        // Needs a proxy with VIP level 4 or higher; for example, level 3 gives false, and no proxy
        // always gives false.
        return proxy != null && proxy.getVipLevel() >= 4;
    }

    /**
     * 切换到系统模式
     */
    public void switchSystemMode() {
        isPersonalMode = false;
    }

    /**
     * 切换到个人模式
     */
    public void switchPersonalMode() {
        isPersonalMode = true;
    }

    /**
     * 指示本应用是否为个人版本
     */
    public boolean isGPSPersonalApp() {
        // All three must hold: a proxy is set, the proxy reports a personal app, and
        // switchSystemMode has not been called since the last switchPersonalMode. A proxy
        // reporting personal still gives false while in system mode.
        return proxy != null && proxy.isGPSPersonalApp() && isPersonalMode;
    }

    /**
     * 指示本应用是否为系统版本
     */
    public boolean isSystemApp() {
        // Exact negation of isGPSPersonalApp, so a missing proxy counts as system.
        return !isGPSPersonalApp();
    }

    /**
     * 判断当前是普通模式还是云图模式
     */
    public boolean isCloudMode() {
        // Same value as isGPSPersonalApp, so cloud mode follows the personal-app check and the
        // mode switch.
        return isGPSPersonalApp();
    }

    /**
     * 是否显示切换地图按钮
     */
    public boolean isShowSwitchMap() {
        return proxy != null ? proxy.isShowSwitchMap() : true;
    }

    //***************需要调用外侧功能的方法*****************//

    /**
     * 根据vip等级跳转不同的充值界面 {@link #getVipLevel()}
     */
    public void startPageByVip(Context context) {
        if (proxy != null) {
            proxy.startPageByVip(context);
        }
    }

    /**
     * 开始导航
     *
     * @param src  启动的activity
     * @param type 导航类型
     * @param lat  纬度
     * @param lon  经度
     * @param alt  海拔
     */
    public void startNavi(Activity src, int type, double lat, double lon, double alt) {
        if (proxy != null) {
            proxy.startNavi(src, type, lat, lon, alt);
        }
    }

    /**
     * 打开分享界面
     */
    public void sharePoint(Activity src, String title, double x, double y, double height) {
        if (proxy != null) {
            proxy.sharePoint(src, title, x, y, height);
        }
    }

    /**
     * 开启界面图标选择界面
     */
    public void startActivityIconSelector(Activity activity, int currIndex, int requestCode) {
        if (proxy != null) {
            proxy.startActivityIconSelector(activity, currIndex, requestCode);
        }
    }

    /**
     * 打开相机拍照
     */
    public void startActivityCapturePhoto(Activity src, int requestCode, WatermarkConfig config) {
        if (proxy != null) {
            proxy.startActivityCapturePhoto(src, requestCode, config);
        }
    }

    /**
     * 打开系统相机；和{@link #startActivityCapturePhoto(Activity, int, WatermarkConfig)}区别是拍的照片上没有水印
     */
    public void startActivityCapturePhotoSystem(Activity src, int requestCode, WatermarkConfig config) {
        if (proxy != null) {
            proxy.startActivityCapturePhotoSystem(src, requestCode, config);
        }
    }

    /**
     * 打开资源文件浏览器
     *
     * @param src
     * @param requestCode
     * @param locationPath 打开的路径
     * @param ext          文件扩展名
     */
    public void openFileBrowser(Activity src, int requestCode, String locationPath, String ext) {
        if (proxy != null) {
            proxy.openFileBrowser(src, requestCode, locationPath, ext);
        }
    }

    /**
     * 启动示例界面
     *
     * @param src
     * @param mapName 示例名称
     */
    public void startActivityMapExample(Activity src, String mapName) {
        if (proxy != null) {
            proxy.startActivityMapExample(src, mapName);
        }
    }

    /**
     * 弹出操作确认对话框
     *
     * @param fragmentManager
     * @param title
     * @param message
     * @param onClickListener
     */
    public void showOperationDialog(FragmentManager fragmentManager, String title, String message, View.OnClickListener onClickListener) {
        if (proxy != null) {
            proxy.showOperationDialog(fragmentManager, title, message, onClickListener);
        }
    }

    /**
     * 提示导出成功
     *
     * @param filePath 文件路径
     */
    public void showExportSuccessDialog(Activity activity, String filePath) {
        if (proxy != null) {
            proxy.showExportSuccessDialog(activity, filePath);
        }
    }

    /**
     * True while at least one free export is left; for example, 10 allowed and 10 used gives 0
     * left and false.
     */
    public boolean canExportFree() {
        return getLastFreeTimes() > 0;
    }

    /**
     * Allowed minus used; with 10 allowed and 3 stored, returns 7. Becomes negative if the stored
     * count goes past the maximum, and canExportFree stays false then.
     */
    public int getLastFreeTimes() {
        return getMaxFreeTimes() - getExportedSize();
    }

    /**
     * 增加已免费导出的次数
     */
    public void riseFreeExportedTimes(int size) {
        // Adds to the stored count rather than replacing it; for example, 3 stored plus size 2
        // saves 5.
        saveExportedSize(getExportedSize() + size);
    }

    /**
     * 获取用户token
     * @return token
     */
    public String getUserToken() {
        return proxy != null ? proxy.getUserToken() : null;
    }


    /**
     * 获取用户vip等级
     * @return vip等级
     */
    public int getVipLevel() {
        return proxy != null ? proxy.getVipLevel() : 0;
    }

    /**
     * 审核开关
     */
    public boolean isAuditingClosePay() {
        return proxy != null ? proxy.isAuditingClosePay() : false;
    }

    /**
     * Reads 0 when nothing has been saved yet, so a new install starts with the full free
     * allowance.
     */
    private int getExportedSize() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt("communication_export_times", 0);
    }

    private void saveExportedSize(int size) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getExportedSize already sees the new value.
        sp.edit().putInt("communication_export_times", size).apply();
    }

    /**
     * 根据标记样式获取drawable
     */
    public Drawable getDrawableById(int markerStyle) {
        return proxy != null ? proxy.getDrawableById(markerStyle) : null;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }


    /**
     * 初始化工作薄和sheet
     */
    public void initExcel() {
        if (proxy != null) {
            proxy.initExcel();
        }
    }


    /**
     * 是否创建当前sheet
     *
     * @param index sheet下标
     */
    public boolean isCreateSheet(int index) {
        return proxy != null ? proxy.isCreateSheet(index) : false;
    }


    /**
     * 创建一个sheet
     *
     * @param name  sheet名称
     * @param index 创建的结果集下标
     */
    public void createSheet(String name, int index) throws Exception {
        if (proxy != null) {
            proxy.createSheet(name, index);
        }
    }

    /**
     * 写入单元格数据
     *
     * @param cell  单元格对象
     * @param index sheet下标
     */
    public void writeCellData(Object cell, int index) {
        if (proxy != null) {
            proxy.writeCellData(cell, index);
        }
    }

    /**
     * 写入一个有图片的列
     *
     * @param cell       单元格对象
     * @param index      结果集下标
     * @param picPath    图片路径
     * @param cellRegion 图片所在列
     */
    public void writeCellData(Object cell, int index, String picPath, int cellRegion) {
        if (proxy != null) {
            proxy.writeCellData(cell, index, picPath, cellRegion);
        }
    }


    /**
     * 把数据写入excel，并且保存到文件
     *
     * @param path 文件的路径
     */
    public void writeExcel(String path) throws IOException {
        if (proxy != null) {
            proxy.writeExcel(path);
        }
    }

    /**
     * 解析KML文件
     *
     * @param file kml文件
     */
    public List<CommKmlDeviceInfo> getKmlData(File file) {
        return proxy != null ? proxy.getKmlData(file) : null;
    }

    public boolean isSelfVip() {
        return proxy != null ? proxy.isSelfVip() : false;
    }

    public boolean isSuperVip() {
        return proxy != null ? proxy.isSuperVip() : false;
    }

    /**
     * 开通超级会员
     */
    public void startPageBySuperVip(Context context) {
        if (proxy != null) {
            proxy.startPageBySuperVip(context);
        }
    }


    /**
     * Always the class constant; the proxy is not consulted.
     */
    public int getMaxFreeTimes() {
        return MAX_FREE_TIMES;
    }

    public double getFileSize() {
        return proxy != null ? proxy.getFileSize() : 0;
    }

    public double getLastFileSize() {
        return proxy != null ? proxy.getLastFileSize() : 0;
    }

    public void startPageByCommCloudExplain(Context context) {
        if (proxy != null) {
            proxy.startPageByCommCloudExplain(context);
        }
    }

    public boolean existLocalImage(String imageName) {
        return proxy != null ? proxy.existLocalImage(imageName) : false;
    }

    /**
     * Replaces the contents of the existing list instead of keeping the caller's list; urls must
     * be non-null, since addAll rejects null.
     */
    public void setGoteleMapUrls(List<String> urls) {
        urlList.clear();
        urlList.addAll(urls);
    }

    /**
     * Returns the internal list itself, so a caller's changes to it also change what this class
     * holds.
     */
    public List<String> getGoteleUrls() {
        return urlList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The proxy's id wins when a proxy is set; otherwise the int from setUserId is turned into
     * text, giving "0" if it was never set.
     */
    public String getUserId() {
        return proxy != null ? proxy.getUserId() : String.valueOf(userId);
    }



    // GPS位置信息相关

    /**
     * 判断是否定位成功
     *
     * @return true:成功，false:不成功
     */
    public boolean isFixed() {
        // Counts as fixed only when at least one satellite was reported in the last
        // updateSatellites call; 0 is the starting value.
        return satellites > 0;
    }

    /**
     * 更新卫星
     *
     * @param satellites 卫星个数
     */
    public void updateSatellites(int satellites) {
        // Stores the count first, so listeners that call getSatellites or isFixed from the
        // callback see the new value.
        this.satellites = satellites;
        notifyGpsStateChanged();
    }

    /**
     * 获取卫星个数
     *
     * @return 卫星个数
     */
    public int getSatellites() {
        return this.satellites;
    }

    /**
     * 更新地理位置信息
     *
     * @param location 地理位置信息
     */
    public void updateLocation(Location location) {
        // Stores before notifying, so onLocationUpdate handlers can read the new value through
        // getLocation.
        this.location = location;
        notifyLocationChanged();
    }

    /**
     * 获取地理位置信息
     *
     * @return 地理位置信息
     */
    public Location getLocation() {
        return this.location;
    }

    /**
     * 设置地址信息
     *
     * @param address 地址信息
     */
    public void updateAddress(String address) {
        // Unlike the satellite and location updates, this fires no listener callback.
        this.address = address;
    }

    /**
     * 获取地址信息
     *
     * @return 地址信息
     */
    public String getAddress() {
        return this.address;
    }

    //发送GPS状态、位置变动回调、提供外侧设置监听器
    public interface OnLocationListener {
        void onGPSStateChanged();

        void onLocationUpdate();
    }

    /**
     * Iterates the internal copy, not statusListeners, so a callback that adds or removes a
     * listener changes the outer set instead of the set being looped over.
     */
    private void notifyGpsStateChanged() {
        invalidateInternalStatusListener();
        if (!internalStatusListeners.isEmpty()) {
            for (OnLocationListener listener : internalStatusListeners)
                listener.onGPSStateChanged();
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

    /**
     * Rebuilds the copy when the last add or remove time differs from the time of the last
     * rebuild, or when no add or remove has happened yet (time 0). Example: an add at time T makes
     * the times differ, the next notify copies the set and records T, and later notifies reuse
     * that copy until another add or remove.
     */
    private void invalidateInternalStatusListener() {
        if (lastStatusListenerUpdateTime != lastStatusListenerValidateTime
                || lastStatusListenerUpdateTime == 0) {
            // 内侧监听器和外侧监听器不一致，重新赋值
            internalStatusListeners.clear();
            internalStatusListeners.addAll(statusListeners);
            lastStatusListenerValidateTime = lastStatusListenerUpdateTime;
        }
    }

    /**
     * 添加状态监听器
     *
     * @param listener 状态监听器
     */
    public void addStatusListener(OnLocationListener listener) {
        // A null listener is ignored. Because the set is a HashSet, adding the same listener twice
        // keeps only one entry.
        if (listener == null)
            return;

        try {
            statusListeners.add(listener);
            // Marks the snapshot as out of date so that the next notify copies the new set.
            lastStatusListenerUpdateTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除状态监听器
     *
     * @param listener 状态监听器
     */
    public void removeStatusListener(OnLocationListener listener) {
        try {
            // The timestamp is updated even if the listener was not registered, which only causes
            // one extra rebuild of the snapshot.
            statusListeners.remove(listener);
            lastStatusListenerUpdateTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Contract the host app implements to supply user, VIP, UI, Excel and KML features;
     * CommunicationSettings reaches all of them through its proxy field.
     */
    public interface Proxy {
        boolean needCameraWatermark();

        boolean isGPSPersonalApp();

        boolean isShowSwitchMap();

        void startPageByVip(Context context);

        void startNavi(Activity src, int type, double lat, double lon, double alt);

        void sharePoint(Activity src, String name, double lat, double lon, double alt);

        void startActivityIconSelector(Activity activity, int markerStyle, int requestCode);

        void startActivityCapturePhoto(Activity src, int requestCode, WatermarkConfig config);

        void startActivityCapturePhotoSystem(Activity src, int requestCode, WatermarkConfig config);

        void openFileBrowser(Activity src, int requestCode, String locationPath, String ext);

        void startActivityMapExample(Activity src, String mapName);

        void showOperationDialog(FragmentManager fragmentManager, String title, String message, View.OnClickListener onConfirmListener);

        void showExportSuccessDialog(Activity activity, String filePath);

        String getUserToken();

        int getVipLevel();

        /**
         * 审核开关
         */
        boolean isAuditingClosePay();

        Drawable getDrawableById(int markerStyle);

        void initExcel();

        boolean isCreateSheet(int type);

        void createSheet(String tableTitle, int type) throws Exception;

        void writeCellData(Object cell, int type);

        void writeCellData(Object cell, int type, String imgs, int imgCol);

        void writeExcel(String filePath) throws IOException;

        List<CommKmlDeviceInfo> getKmlData(File kmlFile);

        boolean isSelfVip();

        boolean isSuperVip();

        void startPageBySuperVip(Context context);

        double getFileSize();

        double getLastFileSize();

        void startPageByCommCloudExplain(Context context);

        boolean existLocalImage(String imageName);

        String getUserId();
    }

    /**
     * Base class that gives empty bodies for the navigation, sharing, picker, camera,
     * file-browser, example and dialog methods, returns 0 for the VIP level and false for the
     * watermark and personal-app checks. Subclasses must still implement the rest of Proxy. Unlike
     * the no-proxy fallback in needCameraWatermark, the default here turns watermarks off.
     */
    public abstract static class ProxyImpl implements Proxy {
        public void startNavi(Activity src, int type, double x, double y, double height) {
        }

        public void sharePoint(Activity src, String title, double x, double y, double height) {
        }

        public void startActivityIconSelector(Activity activity, int currIndex, int requestCode) {
        }

        public void startActivityCapturePhoto(Activity src, int requestCode, WatermarkConfig config) {
        }

        public void startActivityCapturePhotoSystem(Activity src, int requestCode, WatermarkConfig config) {
        }

        public void openFileBrowser(Activity src, int requestCode, String locationPath, String ext) {
        }

        public void startActivityMapExample(Activity src, String mapName) {
        }

        public void showOperationDialog(FragmentManager fragmentManager, String title, String message, View.OnClickListener onClickListener) {
        }

        public int getVipLevel() {
            return 0;
        }

        public boolean needCameraWatermark() {
            return false;
        }

        public boolean isGPSPersonalApp() {
            return false;
        }
    }

    /**
     * Number of exports allowed before getLastFreeTimes reaches 0.
     */
    public static final int MAX_FREE_TIMES = 10;
}
