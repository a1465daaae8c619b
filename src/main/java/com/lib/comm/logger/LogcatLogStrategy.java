/*
 * Passes each line to logcat unchanged, with its priority and tag.
 */
package com.lib.comm.logger;

import android.util.Log;

/**
 * Writes to logcat.
 */
class LogcatLogStrategy implements LogStrategy {

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
