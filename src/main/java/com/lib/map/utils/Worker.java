package com.lib.map.utils;

import android.os.HandlerThread;

/**
 * A named background thread with its own looper, started on construction. Handlers built on
 * getLooper() run their messages on it; quit() stops it.
 */
public class Worker extends HandlerThread {

    public Worker(String name) {
        super(name);
        start();
    }
}
