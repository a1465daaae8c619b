/*
 * Checks the offline tile download against a loopback HTTP server that answers each z/x/y tile
 * path with a small text body, or with 404 for keys listed in the failing set. Each test builds
 * OffLineDownTools with a main-looper handler that records the message codes. It calls run, then
 * idles the main looper so the posted messages are delivered. It then compares the server's record
 * of served tiles, the last message and the zip's entries with the count from runFileExpecter. The
 * last test checks that the list activity shows an archive by the name part of its file name.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.sun.net.httpserver.HttpServer;
import com.zaldalio.gpstoolbox.R;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.modules.ArchiveFileFactory;
import org.osmdroid.tileprovider.modules.IArchiveFile;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tiles of a box are fetched from a tile server (here a loopback one) into a zip that
 * osmdroid opens as an offline archive of the map type's tile source.
 */
@RunWith(RobolectricTestRunner.class)
public class OffLineDownToolsTest {

    /**
     * Gives each test its own folder, so the osmdroid base path and tile cache start empty every
     * time.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started in setUp and stopped in tearDown, so each test gets a fresh server on a new port.
     */
    private HttpServer server;
    /**
     * Written from the server's handler threads and read from the test thread, hence a concurrent
     * set; a tile fetched twice still counts once.
     */
    private final Set<String> served = ConcurrentHashMap.newKeySet();
    /**
     * Tile keys the server refuses; tests add to it before calling run.
     */
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    /**
     * Filled only on the main looper when the test idles it, so it is read after idle() and never
     * while the download posts.
     */
    private final List<Integer> messages = new ArrayList<>();
    private String url;
    private File base;

    @Before
    public void setUp() throws Exception {
        // Utils needs the application before any app code that relies on it is called.
        Utils.init(RuntimeEnvironment.getApplication());
        base = tmp.newFolder("osmdroid");
        // osmdroid resolves its paths from this configuration, so the archives and the temp folder
        // land under the test's own folder.
        Configuration.getInstance().setOsmdroidBasePath(base);
        Configuration.getInstance().setOsmdroidTileCache(tmp.newFolder("tiles"));
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Turns the request path into the key form used by served and failing, e.g.
            // "/3/6/3.png" becomes "3/6/3".
            String key = exchange.getRequestURI().getPath().substring(1).replace(".png", "");
            if (failing.contains(key)) {
                // A length of -1 sends the 404 with no body, so the download sees a failed tile.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // Only tiles actually answered are recorded, so refused keys never show up in served.
            served.add(key);
            byte[] body = ("tile " + key).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The template's {z}, {x} and {y} are filled in per tile, and the path shape matches what
        // the server's handler parses.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/{z}/{x}/{y}.png";
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private OffLineDownTools tools() {
        // The handler is bound to the main looper, so its messages queue until the test idles that
        // looper.
        return new OffLineDownTools(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        });
    }

    @Test
    public void downloadsBoxIntoArchiveOfTheMapType() throws Exception {
        // The archive's name carries the same 3 and 6 that are passed to run below, and the list
        // test reads "Park" from the part before the first underscore.
        File zip = new File(base, "Park_GoogleMap_3_6.zip");
        File temp = new File(base, "GoogleMap");
        // The box arguments are repeated unchanged in runFileExpecter below, so the expected tile
        // count and the download cover the same tiles.
        tools().run(url, zip.getPath(), temp.getPath(), 5, "/", 3, 6, 31.0, 30.0, 115.0, 114.0);
        // Delivers every message the download posted, so messages holds its full sequence.
        shadowOf(Looper.getMainLooper()).idle();

        // Gives the number of tiles for these arguments, which must equal both the distinct tiles
        // served and the entries in the zip.
        int total = OffLineDownTools.runFileExpecter(3, 6, 31.0, 30.0, 115.0, 114.0);
        assertEquals(total, served.size());
        // The finish code must be the last message, after any progress reports.
        assertEquals(Integer.valueOf(OffLineDownTools.MSG_FINISH), messages.get(messages.size() - 1));
        // The temporary tile folder must be removed once its tiles are packed into the zip.
        assertFalse(temp.exists());
        assertEquals(total, new ZipFile(zip).size());

        // osmdroid reads the archive back for the map type's own tile source.
        IArchiveFile archive = ArchiveFileFactory.getArchiveFile(zip);
        assertNotNull(archive);
        // osmdroid finds zip entries through the tile source's name and ".png" extension, so both
        // must match those the download wrote for the map type.
        XYTileSource source = new XYTileSource("GoogleMap", 1, 19, 256, ".png", new String[]{url});
        for (String key : served) {
            String[] zxy = key.split("/");
            // The key is split back into zoom, x and y, in that order, to build osmdroid's tile
            // index.
            long index = MapTileIndex.getTileIndex(Integer.parseInt(zxy[0]), Integer.parseInt(zxy[1]), Integer.parseInt(zxy[2]));
            // Naming the key in the assertion shows which tile the archive could not return.
            assertNotNull(key, archive.getInputStream(source, index));
        }
        archive.close();
    }

    @Test
    public void failedTileIsReportedAndTheRestIsKept() throws Exception {
        // The server answers 404 for zoom 3, x 6, y 3, so exactly one tile of the box fails.
        failing.add("3/6/3");
        File zip = new File(base, "Park_GoogleMap_3_4.zip");
        tools().run(url, zip.getPath(), new File(base, "GoogleMap").getPath(), 5, "/", 3, 4, 31.0, 30.0, 115.0, 114.0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(messages.contains(OffLineDownTools.MSG_FAIL));
        int total = OffLineDownTools.runFileExpecter(3, 4, 31.0, 30.0, 115.0, 114.0);
        // With one tile refused, the zip holds all the other tiles, so a failure does not discard
        // what was already fetched.
        assertEquals(total - 1, new ZipFile(zip).size());
    }

    @Test
    public void theListOfAMapTypeShowsItsArchives() throws Exception {
        // An empty file is enough, since the list is built from the archive file names and not
        // from their content.
        assertTrue(new File(base, "Park_GoogleMap_3_6.zip").createNewFile());
        // The map-type extra selects whose archives are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffLineListActivity.class).putExtra("mapType", "GoogleMap");
        OffLineListActivity activity = Robolectric.buildActivity(OffLineListActivity.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row title is the name before the first underscore: "Park" from
        // "Park_GoogleMap_3_6.zip".
        assertEquals("Park", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void partlyFailedDownloadIsReportedOnlyAsFailed() throws Exception {
        failing.add("3/6/3");
        File zip = new File(base, "Park_GoogleMap_3_4.zip");
        tools().run(url, zip.getPath(), new File(base, "GoogleMap").getPath(), 5, "/", 3, 4, 31.0, 30.0, 115.0, 114.0);
        shadowOf(Looper.getMainLooper()).idle();

        // After a partly failed run, the last message must be the fail code.
        assertEquals(Integer.valueOf(OffLineDownTools.MSG_FAIL), messages.get(messages.size() - 1));
        // No finish message may be sent as well, so the caller cannot treat the run as complete.
        assertFalse(messages.contains(OffLineDownTools.MSG_FINISH));
    }
}
