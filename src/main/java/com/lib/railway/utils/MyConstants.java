/*
 * Shared path fragments, key strings and drawing defaults for the app. The export, trace, line,
 * site, export_area and backup folders are all built under PATH.
 */
package com.lib.railway.utils;

import android.graphics.Color;

import java.text.SimpleDateFormat;

public class MyConstants {
    //本地存储根目录
    public static final String LOCAL_ROOT = "/.gps";
    //应用文件根目录
    public static final String PATH = "/GPSToolBox";
    //导入/导出文件文件夹
    public static final String PATH_EXP = PATH + "/export";
    //轨迹
    public static final String PATH_TRACE = PATH + "/trace";
    public static final String PATH_LINE = PATH + "/line";
    public static final String PATH_SITE = PATH + "/site";
    public static final String PATH_EXP_AREA = PATH + "/export_area";
    //备份
    public static final String PATH_BACKUP = PATH + "/backup";
    public static final String CRASH_PRO = "/GPSToolBox/crash_pro";
    /**
     * FILE_PATH, P_USE_COUNT, SDF, LINE_COLOR and LINE_WIDTH are not final, so any code may
     * reassign them at run time.
     */
    public static String FILE_PATH = "";
    //目前使用次数
    public static String P_USE_COUNT = "P_USE_COUNT";
    public static final String LOCAL_IMGCACHE = LOCAL_ROOT + "/imageCache";
    public static final String P_IS_FIRST = "P_IS_FIRST";

    public static final String INT_IMG = "INT_IMG";
    public static final String INT_LOCATION = "INT_LOCATION";
    public static final String INT_NAME = "INT_NAME";

    public static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * A six-digit colour string gets full alpha, so this line colour is fully opaque.
     */
    public static int LINE_COLOR = Color.parseColor("#78F443");
    public static int LINE_WIDTH = 1;
}
