/*
 * Starts a low-priority thread that prepares a Looper and loops on it; the constructor waits on
 * lock until run publishes that Looper, so getLooper is non-null once construction returns. quit
 * ends the loop and thus the thread.
 */
package com.lib.highvoltage.zxing;

import android.os.Looper;

/**
 * A named background thread with its own Looper, ready when the constructor returns.
 */
public class Worker implements Runnable {
    private final Object lock = new Object();
    private Looper looper;

    public Worker(String name) {
        Thread t = new Thread(null, this, name);
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
        synchronized (lock) {
            while (looper == null) {
                try {
                    // Interrupts are swallowed; only a set looper ends this wait.
                    lock.wait();
                } catch (InterruptedException ex) {
                    // keep waiting for the looper
                }
            }
        }
    }

    public Looper getLooper() {
        return looper;
    }

    @Override
    public void run() {
        synchronized (lock) {
            Looper.prepare();
            looper = Looper.myLooper();
            lock.notifyAll();
        }
        Looper.loop();
    }

    public void quit() {
        looper.quit();
    }
}
