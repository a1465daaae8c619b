/*
 * Hands out one lazily built set of executors: disk tasks run one at a time in submit order,
 * network tasks share three threads, and main-thread tasks are queued on the main looper.
 */
package com.lib.commui.nova;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide executors: one thread for disk work, three for network work, and the main thread.
 */
public class AppExecutors {

    /**
     * volatile so the double-checked lock never hands another thread a half-built instance.
     */
    private static volatile AppExecutors sInstance;

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public static AppExecutors getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two racing
        // threads from both building one.
        if (sInstance == null) {
            synchronized (AppExecutors.class) {
                if (sInstance == null) {
                    sInstance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3), new MainThreadExecutor());
                }
            }
        }
        return sInstance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Always posts, so even a call made on the main thread runs later, not inline.
            mainThreadHandler.post(command);
        }
    }
}
