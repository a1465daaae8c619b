package com.zaldalio.gpstoolbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zaldalio.gpstoolbox.newest.worker.DownloadWorkerManager;
import com.zaldalio.gpstoolbox.newest.worker.ThreadPool;
import com.zaldalio.gpstoolbox.newest.worker.Worker;
import com.zaldalio.gpstoolbox.team.DownloadTeamManager;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The cloud and team downloads that screens start: they write to the databases from their own
 * threads, so a database closed under a running one (a teardown's reload) can deadlock with it.
 */
public final class Downloads {
    private Downloads() {
    }

    /**
     * Quits both download managers (the team's one forgotten too: it keeps the looper of the test
     * that made it) and waits until the jobs they were running have ended, on their
     * "downloadThread"s and on the shared pool. A teardown calls it before it reloads a database.
     */
    public static void end(Context app) throws Exception {
        DownloadWorkerManager.getInstance(app).quit();
        DownloadTeamManager.getInstance(app).quit();
        TeamSyncTest.forget(DownloadTeamManager.class, "instance");
        // a quit manager lets go of its thread without ending it, and the cloud map quits and starts
        // one at each refresh: every such thread, found by its name, ends after its running message
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof Worker && "downloadThread".equals(thread.getName())) {
                ((Worker) thread).quit();
                thread.join(30000);
                assertFalse("the download job still runs", thread.isAlive());
            }
        }
        // the pool runs its jobs in order on three threads: once three of these run at a time,
        // every job queued before them has ended
        CountDownLatch running = new CountDownLatch(3);
        CountDownLatch release = new CountDownLatch(1);
        try {
            for (int i = 0; i < 3; i++) {
                ThreadPool.execute(() -> {
                    running.countDown();
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
            assertTrue("the pool's download jobs still run", running.await(30, TimeUnit.SECONDS));
        } finally {
            release.countDown();
        }
    }
}
