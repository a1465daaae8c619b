/*
 * Reads the app's own package data: version code and name, the UMENG_CHANNEL manifest meta-data,
 * and whether a service is running. The two version getters share getPackageInfo and fall back to
 * 0 or "" when the lookup fails. isWorked scans the running-service list obtained through the
 * context from Utils.getApp().
 */
package com.zaldalio.gpstoolbox.newest.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lib.commui.nova.util.Utils;

import java.util.List;

/**
 * The app's version, channel and running services.
 */
public class SystemUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Gives 0 when the package info can't be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 request only the basic fields, which include the version code and name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The UMENG_CHANNEL meta-data of the manifest, "" when there is none.
     */
    public static String getUmengChannel(Context context) {
        try {
            // GET_META_DATA is needed here; without it metaData is null and "" is returned.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    // toString also turns a non-string meta-data value, such as a number, into
                    // text.
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True when the service with this class name is running in the app.
     */
    public static boolean isWorked(String className) {
        ActivityManager manager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service. The match below must be exact on the
        // full class name, including its package.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
