package com.lib.comm.logger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends each line to logs_yyyy-MM-dd.csv in its folder, one file a day. A write that fails is
 * reported to logcat and dropped, so logging never throws.
 */
class DiskLogStrategy implements LogStrategy {

    private final String folder;

    DiskLogStrategy(String folder) {
        this.folder = folder;
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        File dir = new File(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e("DiskLogStrategy", "can't create log folder " + folder);
            return;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, "logs_" + day + ".csv"), true)) {
            writer.append(message);
        } catch (IOException e) {
            Log.e("DiskLogStrategy", "can't write log", e);
        }
    }
}
