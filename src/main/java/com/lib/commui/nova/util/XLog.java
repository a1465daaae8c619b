/*
 * Forwards to android.util.Log. d, w and e pass the message through String.valueOf, so a null
 * message is logged as the text "null". wtf logs a Throwable.
 */
package com.lib.commui.nova.util;

import android.util.Log;

/**
 * Log wrapper of the library.
 */
public final class XLog {

    private XLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void wtf(String tag, Throwable tr) {
        Log.wtf(tag, tr);
    }
}
