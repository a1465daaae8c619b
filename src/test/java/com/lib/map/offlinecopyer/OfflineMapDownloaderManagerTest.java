/*
 * Starts an area download through the manager singleton against an HttpServer on the loopback
 * address. It then checks three things: what the EventBus reports, which tiles the server handed
 * out, and what ends up on disk. The handler records each served body under its z/x/y key and
 * answers 404 for keys in the failing set. When a gate latch is set, each request is held until it
 * opens, which keeps tiles in flight while a test cancels. The Events subscriber stores the start,
 * complete and cancel events and opens its done latch on either of the last two, which each test
 * awaits before asserting.
 */
package com.lib.map.offlinecopyer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lib.map.offlinecopyer.events.DownloadCancelEvent;
import com.lib.map.offlinecopyer.events.DownloadCompleteEvent;
import com.lib.map.offlinecopyer.events.DownloadStartEvent;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.CustomTileSource;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.modules.DatabaseFileArchive;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.MapTileIndex;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tiles of an area and zoom range are copied from an online tile source (a loopback
 * server) into an offline sqlite archive.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapDownloaderManagerTest {

    /**
     * A fresh temporary folder per test holds the osmdroid base path and tile cache, so archives
     * from one test never meet another's.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Bound to port 0 so the system picks a free port; the URL template is built from the port it
     * actually got.
     */
    private HttpServer server;
    /** Served tile bytes by "z/x/y". */
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();
    /**
     * Keys in z/x/y form that the handler answers with 404 instead of a tile; filled by a test
     * before starting and read on server threads, hence the concurrent set.
     */
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    /**
     * Null unless a test sets it; while set, each request waits on it for up to 10 seconds before
     * answering. Volatile because server threads read it.
     */
    private volatile CountDownLatch gate;
    /**
     * Opens on the first request of any test, letting the cancel test know the download has
     * reached the server before it cancels.
     */
    private final CountDownLatch firstRequest = new CountDownLatch(1);

    /**
     * Registered with the default EventBus in setUp and unregistered in tearDown, so only the
     * current test's events are recorded.
     */
    private final Events events = new Events();
    private Context context;
    private BaseTileSource tileSource;
    // Around Wuhan; zooms 3 to 6 cover one tile each.
    private final BoundingBox box = new BoundingBox(31.0, 115.0, 30.0, 114.0);

    public static class Events {
        /**
         * Opened by a complete or a cancel event, whichever comes first; a waiting test can only
         * tell which by checking the fields.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because these fields are written by the posting thread and read by the test
         * thread.
         */
        volatile DownloadStartEvent start;
        volatile DownloadCompleteEvent complete;
        volatile DownloadCancelEvent cancel;

        @Subscribe
        public void onStart(DownloadStartEvent e) {
            start = e;
        }

        @Subscribe
        public void onComplete(DownloadCompleteEvent e) {
            complete = e;
            // The field is set before the count-down, so a test woken by done already sees the
            // event.
            done.countDown();
        }

        @Subscribe
        public void onCancel(DownloadCancelEvent e) {
            cancel = e;
            done.countDown();
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // start() places archives under this base path, inside the temporary folder.
        Configuration.getInstance().setOsmdroidBasePath(tmp.newFolder("osmdroid"));
        Configuration.getInstance().setOsmdroidTileCache(tmp.newFolder("tiles"));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Counted before the gate wait, so firstRequest opens even while the gate is still
            // holding the request.
            firstRequest.countDown();
            try {
                if (gate != null) {
                    // The wait's result and an interrupt are both ignored: after 10 seconds, or on
                    // interrupt, the request is answered as usual.
                    gate.await(10, TimeUnit.SECONDS);
                }
            } catch (InterruptedException ignored) {
            }
            // A request for /3/6/3.png becomes the key 3/6/3 once the leading slash and .png are
            // dropped, which matches the keys in failing and served.
            String key = exchange.getRequestURI().getPath().substring(1).replace(".png", "");
            if (failing.contains(key)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The body is unique per tile ("tile 3/6/3"), so reading the archive back proves each
            // tile landed under its own index.
            byte[] body = ("tile " + key).getBytes(StandardCharsets.UTF_8);
            // Recorded only for tiles answered with 200, so served.size() counts successful
            // downloads.
            served.put(key, body);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The tile source fills {z}/{x}/{y} for each tile; the host is fixed to 127.0.0.1.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/{z}/{x}/{y}.png";
        tileSource = new CustomTileSource(1, 18, new String[]{url}, true);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // Opening a gate left closed releases any held server thread before server.stop(0) shuts
        // the server down without waiting.
        if (gate != null) {
            gate.countDown();
        }
        server.stop(0);
    }

    /**
     * Downloads zooms 3 to 6 over box and returns at once, so tests wait on events. The returned
     * path is the final archive name; while running, the manager works under path plus SUB_FIX,
     * which is also the id that isDownloading, cancel and the cancel event use.
     */
    private String start(String name) {
        String path = new File(Configuration.getInstance().getOsmdroidBasePath(), name).getPath();
        OfflineMapDownloaderManager.getInstance().downloadAreaAsync(context, tileSource, box, 3, 6, path);
        return path;
    }

    @Test
    public void copiesAreaIntoArchiveAndReadsItBack() throws Exception {
        String path = start("area.sqlite");
        assertTrue(events.done.await(20, TimeUnit.SECONDS));

        // The expected count comes from the downloader's own method over the same box and zooms
        // rather than a hard-coded number.
        int total = OfflineMapDownloader.possibleTilesInArea(box, 3, 6, tileSource);
        assertEquals(total, events.start.getTotalTiles());
        assertEquals(total, events.complete.getSuccessTiles());
        assertEquals(0, events.complete.getFailTiles());
        assertEquals(total, served.size());
        // The archive loses its ".download" suffix once every tile is in.
        assertFalse(new File(path + OfflineMapDownloaderManager.SUB_FIX).exists());
        // the download's entry is removed just after the event is posted, on the download's thread
        for (int i = 0; i < 200 && OfflineMapDownloaderManager.getInstance().isDownloading(path + OfflineMapDownloaderManager.SUB_FIX); i++) {
            // Polls up to 200 times every 10 ms, about two seconds, for the entry to go away.
            Thread.sleep(10);
        }
        assertFalse(OfflineMapDownloaderManager.getInstance().isDownloading(path + OfflineMapDownloaderManager.SUB_FIX));

        // Opened under the final name; closed in finally so the sqlite file is released even if an
        // assertion fails.
        DatabaseFileArchive archive = DatabaseFileArchive.getDatabaseFileArchive(new File(path));
        try {
            assertTrue(archive.getTileSources().contains(tileSource.name()));
            for (Map.Entry<String, byte[]> tile : served.entrySet()) {
                String[] zxy = tile.getKey().split("/");
                // Rebuilds osmdroid's tile index from the z/x/y key, so getImage looks up the same
                // tile the server answered.
                long index = MapTileIndex.getTileIndex(Integer.parseInt(zxy[0]), Integer.parseInt(zxy[1]), Integer.parseInt(zxy[2]));
                assertArrayEquals(tile.getValue(), archive.getImage(tileSource, index));
            }
        } finally {
            archive.close();
        }
    }

    @Test
    public void failedTileIsCountedAndKeepsArchiveUnfinished() throws Exception {
        // z3 has a single tile over the box: (3, 6, 3).
        failing.add("3/6/3");
        // One 404 still ends in a complete event, not a cancel, with the single failure counted
        // apart from the successes.
        String path = start("failing.sqlite");
        assertTrue(events.done.await(20, TimeUnit.SECONDS));

        int total = OfflineMapDownloader.possibleTilesInArea(box, 3, 6, tileSource);
        assertNotNull(events.complete);
        assertEquals(1, events.complete.getFailTiles());
        assertEquals(total - 1, events.complete.getSuccessTiles());
        assertTrue(new File(path + OfflineMapDownloaderManager.SUB_FIX).exists());
        assertFalse(new File(path).exists());
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        // The gate is closed before starting, so the first request blocks in the handler and the
        // download is still running when cancel is called.
        gate = new CountDownLatch(1);
        String path = start("cancelled.sqlite");
        String id = path + OfflineMapDownloaderManager.SUB_FIX;
        assertTrue(firstRequest.await(10, TimeUnit.SECONDS));
        assertTrue(OfflineMapDownloaderManager.getInstance().isDownloading(id));

        // Cancel comes first and the gate opens after, so the held requests return only once the
        // download is already cancelled.
        OfflineMapDownloaderManager.getInstance().cancel(id);
        gate.countDown();
        assertTrue(events.done.await(10, TimeUnit.SECONDS));
        // Tiles still in flight are dropped: no completion follows.
        Thread.sleep(500);

        // After the pause, any late completion would have been recorded, so a null complete means
        // none was posted.
        assertNotNull(events.cancel);
        assertEquals(id, events.cancel.getId());
        assertEquals(null, events.complete);
        assertFalse(OfflineMapDownloaderManager.getInstance().isDownloading(id));
        assertFalse(new File(path).exists());
    }
}
