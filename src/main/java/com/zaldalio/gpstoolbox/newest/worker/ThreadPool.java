package com.zaldalio.gpstoolbox.newest.worker;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared pool of the upload and download jobs: a few threads, jobs queued in order.
 */
public class ThreadPool {
    private static final int SIZE = 3;
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(SIZE, SIZE,
            30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    public static void execute(Runnable job) {
        EXECUTOR.execute(job);
    }

    /**
     * Drops the jobs that have not started; running ones finish.
     */
    public static void clear() {
        EXECUTOR.getQueue().clear();
    }
}
