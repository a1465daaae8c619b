/*
 * Holds shared folder paths (all under PATH), preference key names, a date format and default line
 * styling. The fields that aren't final can be reassigned at runtime, and every reader then sees
 * the new value.
 */
package com.lib.gas.utils;

import android.graphics.Color;

import java.text.SimpleDateFormat;

public class MyConstants {
	public final static String PATH = "/GPSToolBox";
	public final static String PATH_LINE = PATH+"/line";
	public final static String PATH_TRACE = PATH+"/trace";
	public final static String PATH_EXP = PATH+"/export";
	public final static String PATH_EXP_AREA = PATH+"/export_area";
	public final static String PATH_SITE = PATH+"/site";
	public final static String PATH_BACKUP = PATH+"/backup";

	public static String FILE_PATH = "";

	public final static String CRASH_PRO = PATH+"/crash" +
			"_pro";

	public final static  String P_IS_FIRST="P_IS_FIRST";

	public final static String LOCAL_ROOT = "/.gps";
	public final static String LOCAL_IMGCACHE = "/.gps/imageCache";


	/**
	 * StringTools.getHMS(String, String) parses both of its arguments with this format.
	 */
	public static SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static String P_USE_COUNT="P_USE_COUNT";

	public static String LINE_DEFAULT_COLOR_VALUE = "#78F443";
	/**
	 * Parsed from the same hex as LINE_DEFAULT_COLOR_VALUE; changing one leaves the other as it
	 * was.
	 */
	public static int LINE_COLOR = Color.parseColor("#78F443");
	public static int LINE_WIDTH = 1;

	public final static String INT_IMG="INT_IMG";
	public final static String INT_NAME="INT_NAME";
	public final static String INT_LOCATION="INT_LOCATION";


}
