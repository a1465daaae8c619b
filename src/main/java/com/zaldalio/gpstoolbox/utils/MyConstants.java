/*
 * Holds the app's shared constants: folder path fragments under "/GPSToolBox", cache path
 * fragments, a shared date format, and string keys.
 */
package com.zaldalio.gpstoolbox.utils;

import com.lib.commui.nova.util.Utils;

import java.text.SimpleDateFormat;

/**
 * 常量類
 */
public class MyConstants {
    public static final String APP_FOLDER_NAME = "GPSToolBox";
    /**
     * These paths are bare fragments starting with "/" and contain no storage root.
     */
    public static final String PATH = "/" + APP_FOLDER_NAME;
    //轨迹点存放路径
    public static final String PATH_SITE = PATH + "/site";
    //导出文件默认存放路径
    public static final String PATH_EXP = PATH + "/export";
    //导出区域
    public static final String PATH_EXP_AREA = PATH + "/export_area";
    //导出发票pdf
    public static final String PATH_INVOICE_DIR =
            Utils.getContext().getExternalFilesDir("").getPath() + PATH + "/invoice";
    //轨迹线路存放路径
    public static final String PATH_LINE = PATH + "/line";
    //数据自动备份路径
    public static final String PATH_BACKUP = PATH + "/backup";
    //录像文件路径
    public static final String PATH_TRACE = PATH + "/trace";
    //图片路径
    public static final String PATH_ARTWORK = PATH + "/artwork";
    public static final String PATH_OSMDROID = "/osmdroid";
    //缓存地址
    public static String FILE_PATH = "";

    /**
     * One shared formatter for the pattern "yyyy-MM-dd HH:mm:ss".
     */
    public static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final String LOCAL_ROOT = "/.gps";

    public static final String LOCAL_IMGCACHE = LOCAL_ROOT + "/imageCache";

    public static final String INT_IMG = "INT_IMG";

    public static final String INT_NAME = "INT_NAME";

    public static final String INT_LOCATION = "INT_LOCATION";

    public static final String IMG_PAHT_SEPARATOR = ";";

   public static final String P_IS_FIRST="P_IS_FIRST";

   public static String P_USE_COUNT="P_USE_COUNT";
}
