package com.zaldalio.gpstoolbox.newest.utils;

import android.content.Context;

import com.lib.comm.utils.FileUtils;

import java.io.File;

/**
 * The app's folders under its external files folder: those of com.lib.comm plus the marker
 * icons, videos and the splash folder, which also holds each user's custom marks.
 */
public class StorageMaster extends com.lib.comm.StorageMaster {
    private static final String DIR_SPLASH = "splash";
    private static final String DIR_MARKER_ICON = "markerIcon";
    private static final String DIR_VIDEO = "video";

    private static String makeDir(Context context, String name) {
        String result = getRootPath(context) + File.separator + name;
        File file = new File(result);
        if (!file.exists()) {
            file.mkdirs();
        }
        return result;
    }

    public static String getSplashPath(Context context) {
        return makeDir(context, DIR_SPLASH);
    }

    public static String getMarkerStyleIconPath(Context context) {
        return makeDir(context, DIR_MARKER_ICON);
    }

    public static String getVideoPath(Context context) {
        return makeDir(context, DIR_VIDEO);
    }

    private static String getCustomMarkPath(Context context, int userId) {
        return getSplashPath(context) + File.separator + userId + "mark.json";
    }

    /**
     * Caches the custom marks (JSON) of a user; "" clears them.
     */
    public static boolean updateCustomMark(Context context, String content, int userId) {
        return FileUtils.saveStringToFile(content, getCustomMarkPath(context, userId));
    }

    /**
     * The cached custom marks of a user, null or "" when there are none.
     */
    public static String readCustomMark(Context context, int userId) {
        String path = getCustomMarkPath(context, userId);
        if (!new File(path).exists()) {
            return null;
        }
        return FileUtils.readStringFromFile(path, "utf-8");
    }
}
