package com.zaldalio.gpstoolbox.newest.worker;

import android.os.HandlerThread;

/**
 * A started background thread with a looper, for the managers' worker handlers.
 */
public class Worker extends HandlerThread {

    public Worker(String name) {
        super(name);
        start();
    }
}
