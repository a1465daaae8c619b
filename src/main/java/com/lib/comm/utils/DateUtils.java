package com.lib.comm.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the device time for records, file names and the daily analysis rows.
 */
public class DateUtils {

    /**
     * Today's date, yyyy-MM-dd. AnalyzeDatabase keys its one Main row a day on this string.
     */
    public static String getDate() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getDateEN() {
        return getDateEN(System.currentTimeMillis());
    }

    /**
     * The timestamp in milliseconds as yyyy-MM-dd HH:mm:ss.
     */
    public static String getDateEN(long timestamp) {
        return format("yyyy-MM-dd HH:mm:ss", timestamp);
    }

    /**
     * Now as yyyyMMddHHmmss, for file names.
     */
    public static String getDateyyyyMMddHHmmss() {
        return format("yyyyMMddHHmmss", System.currentTimeMillis());
    }

    private static String format(String pattern, long timestamp) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(timestamp));
    }
}
