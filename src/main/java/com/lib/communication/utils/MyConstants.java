/*
 * Holds shared path fragments, key names, a date pattern and line style defaults. Every path value
 * starts with a slash, so these are appended to a root directory. FILE_PATH, P_USE_COUNT,
 * LINE_DEFAULT_COLOR_VALUE, LINE_COLOR and LINE_WIDTH are mutable statics.
 */
package com.lib.communication.utils;

import android.graphics.Color;

import java.text.SimpleDateFormat;

public class MyConstants {
    public static final String LOCAL_ROOT = "/.gps";
    public static final String LOCAL_IMGCACHE = LOCAL_ROOT + "/imageCache";
    public static final String PATH = "/GPSToolBox";
    public static final String PATH_TRACE = PATH + "/trace";//航迹记录路径
    public static final String PATH_SITE = PATH + "/site";
    public static final String PATH_LINE = PATH + "/line";
    public static final String PATH_EXP = PATH + "/export";//导出路径
    public static final String PATH_EXP_AREA = PATH + "/export_area";//导出路径
    public static final String PATH_BACKUP = PATH + "/backup";
    public static final String CRASH_PRO = PATH + "/crash_pro";
    public static final String P_IS_FIRST = "P_IS_FIRST";
    public static final String INT_LOCATION = "INT_LOCATION";
    public static final String INT_NAME = "INT_NAME";
    public static final String INT_IMG = "INT_IMG";
    /**
     * StringTools.getHMS(String, String) parses both timestamps with this instance, so they must
     * follow this pattern.
     */
    public static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static String FILE_PATH = "";
    public static String P_USE_COUNT = "P_USE_COUNT";
    public static String LINE_DEFAULT_COLOR_VALUE = "#78F443";
    /**
     * Parsed once when the class loads; assigning a new LINE_DEFAULT_COLOR_VALUE afterwards does
     * not change it.
     */
    public static int LINE_COLOR = Color.parseColor(LINE_DEFAULT_COLOR_VALUE);
    public static int LINE_WIDTH = 1;
}
