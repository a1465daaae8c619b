package com.lib.commui.nova.util;

import com.lib.comm.StorageMaster;

import java.io.File;
import java.io.IOException;

/**
 * Saves the app's logcat output into a file in the crash folder between start and stop, so that
 * feedback can send it with the crash logs.
 */
public final class LogSaveUtils {

    private static final LogSaveUtils INSTANCE = new LogSaveUtils();

    private Process process;

    private LogSaveUtils() {
    }

    public static LogSaveUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (process != null) {
            return;
        }
        String dir = StorageMaster.getCrashPath(Utils.getContext());
        File file = new File(dir, "logcat_" + System.currentTimeMillis() + ".txt");
        try {
            process = new ProcessBuilder("logcat", "-v", "time", "-f", file.getAbsolutePath())
                    .redirectErrorStream(true).start();
        } catch (IOException e) {
            XLog.w("LogSaveUtils", "start " + e.getMessage());
        }
    }

    public synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }
}
