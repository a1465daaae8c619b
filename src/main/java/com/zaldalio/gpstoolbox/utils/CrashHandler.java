package com.zaldalio.gpstoolbox.utils;

import android.content.Context;

/**
 * The app's entry to the crash log writer of com.lib.comm.utils.CrashHandler.
 */
public class CrashHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the crash log writer the default handler of uncaught exceptions.
     */
    public void init(Context context) {
        com.lib.comm.utils.CrashHandler.getInstance().init(context);
    }
}
