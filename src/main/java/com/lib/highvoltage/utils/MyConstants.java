/*
 * Shared constants for storage folders, intent extra keys, preference keys and trace line styling.
 * The folder paths start with a slash and, apart from the two .gps entries, sit under the PATH
 * folder.
 */
package com.lib.highvoltage.utils;

import android.graphics.Color;

import java.text.SimpleDateFormat;

public class MyConstants {
    public static final String CRASH_PRO = "/GPSToolBox/crash_pro";/*程序错误记录文件夹*/
    public static final String LOCAL_ROOT = "/.gps";
    public static final String LOCAL_IMGCACHE = "/.gps/imageCache";
    public static final String PATH = "/GPSToolBox";
    public static final String PATH_EXP = "/GPSToolBox/export";
    public static final String PATH_EXP_AREA = "/GPSToolBox/export_area";
    public static final String PATH_TRACE = "/GPSToolBox/trace";
    public static final String PATH_LINE = "/GPSToolBox/line";
    public static final String PATH_SITE = "/GPSToolBox/site";
    public static final String PATH_BACKUP = "/GPSToolBox/backup";
    /**
     * Like SDF, P_USE_COUNT, LINE_COLOR and LINE_WIDTH, this field is not final, so it can be
     * reassigned at run time and every reader sees the new value.
     */
    public static String FILE_PATH = "";
    /**
     * HH gives a 24-hour clock.
     */
    public static SimpleDateFormat SDF = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public static final String INT_LOCATION = "INT_LOCATION";

    public static final String INT_NAME = "INT_NAME";

    public static final String INT_IMG = "INT_IMG";

    //preference
    public static final String P_IS_FIRST = "P_IS_FIRST";/*标识是否为第一次使用*/
    public static String P_USE_COUNT = "P_USE_COUNT";/*使用统计次数*/

    //trace line
    public static int LINE_COLOR = Color.parseColor("#78F443");
    public static int LINE_WIDTH = 1;

}
