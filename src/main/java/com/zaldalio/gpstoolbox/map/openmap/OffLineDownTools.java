/*
 * A caller sizes a job with runFileExpecter and sumTotalSize, then calls run, which blocks until
 * the download ends. cancel() or setPause(true), called from another thread, stops it through the
 * volatile pause flag and copyer field. run builds a UrlTileSource named after the temp folder and
 * a FolderWriter at that folder's parent. It hands each tile of each zoom to the copier while a
 * semaphore caps the tiles in flight, and counts outcomes in the callback. Once all issued tiles
 * are answered, it zips the folder and reports through send.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

import com.lib.commui.nova.util.Utils;
import com.lib.map.offlinecopyer.ICopyCallback;
import com.lib.map.offlinecopyer.MapTileCopyerBasic;
import com.lib.map.offlinecopyer.OfflineMapDownloader;
import com.zaldalio.gpstoolbox.map.IMapActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.MapView;

/**
 * Downloads the tiles of a box for a range of zoom levels into a zip archive that osmdroid reads
 * offline. Tiles go through com.lib.map's offline copier (local cache first, then the network) into
 * a temporary folder, &lt;temp&gt;/z/x/y.png, which is then zipped with the folder's name as the
 * root, so the archive serves the tile source of that name.
 * <p>
 * Messages to the handler: 950 progress (obj int[]{done %, tried %}), 900 cancelled, 1000
 * finished, -1 failed.
 */
public class OffLineDownTools {

    public static final int MSG_FAIL = -1;
    public static final int MSG_CANCELED = 900;
    public static final int MSG_PROGRESS = 950;
    public static final int MSG_FINISH = 1000;

    private final Handler handler;

    /**
     * Set by cancel(), setPause(true) or an interrupt. run checks it before each tile and while
     * waiting, and once it is true the run ends as cancelled. run never clears it, so the instance
     * stays stopped until setPause(false) is called.
     */
    private volatile boolean pause = false;

    /**
     * The copier of the running download, null before run and after it ends; volatile so that
     * cancel() on another thread sees it.
     */
    private volatile MapTileCopyerBasic copyer;

    public OffLineDownTools(Handler handler) {
        this.handler = handler;
    }

    /**
     * true stops run like cancel() but leaves the copier attached until run detaches it itself.
     */
    public void setPause(boolean pause) {
        this.pause = pause;
    }

    /**
     * Stops the running download; run() then returns after the tiles in progress. The tiles
     * already fetched stay in the temporary folder, so a later run goes on from there.
     */
    public void cancel() {
        // The flag is set before detaching so that the issuing loop and the wait loop stop instead
        // of handing tiles to a detached copier.
        pause = true;
        MapTileCopyerBasic c = copyer;
        if (c != null) {
            c.detach();
        }
    }

    /**
     * Number of tiles of the box over the zoom levels minZoom to maxZoom, both included.
     */
    public static int runFileExpecter(int minZoom, int maxZoom, double north, double south, double east, double west) {
        // osmdroid's BoundingBox takes north, east, south, west in that order, not in this
        // method's parameter order.
        return OfflineMapDownloader.possibleTilesInArea(new BoundingBox(north, east, south, west), minZoom, maxZoom, null);
    }

    /**
     * Estimated download size of cnt tiles, e.g. "12 MB": satellite tiles are counted at 25 KB,
     * others at 12 KB.
     */
    public static String sumTotalSize(int cnt, IMapActivity.MapType mapType, Context context) {
        // Example: 1,000 map tiles give 12 × 1024 × 1000 = 12,288,000 bytes. The test is on the
        // enum constant's name, and a null type is counted at 12 KB.
        long tileBytes = mapType != null && mapType.name().contains("Satellite") ? 25 * 1024 : 12 * 1024;
        return Formatter.formatFileSize(context, tileBytes * cnt);
    }

    /**
     * Blocks until every tile is tried or cancel() is called. serverUrl is a template with {z},
     * {x} and {y}; fileAppendix "/" keeps the file names as z/x/y plus the template's ending.
     */
    public void run(String serverUrl, String destinationFile, String tempFolder, int threadCount, String fileAppendix,
                    int minZoom, int maxZoom, double north, double south, double east, double west) {
        File temp = new File(tempFolder);
        // A temp path that is neither a directory nor creatable fails at once, before any progress
        // message.
        if (!temp.isDirectory() && !temp.mkdirs()) {
            send(MSG_FAIL, null);
            return;
        }
        // Example: a template ending in .JPG gives ".jpg", and one ending in {y} gives ".png". Any
        // fileAppendix other than null or "/" replaces the ending as given.
        String ending = serverUrl.toLowerCase().endsWith(".jpg") ? ".jpg" : ".png";
        if (fileAppendix != null && !"/".equals(fileAppendix)) {
            ending = fileAppendix;
        }
        // Naming the source after the temp folder and rooting the writer at its parent puts each
        // tile file inside the temp folder, which is also the zip root.
        final UrlTileSource tileSource = new UrlTileSource(temp.getName(), serverUrl, ending);
        final FolderWriter writer = new FolderWriter(temp.getParentFile());

        final int total = runFileExpecter(minZoom, maxZoom, north, south, east, west);
        final AtomicInteger done = new AtomicInteger();
        final AtomicInteger failed = new AtomicInteger();
        // Caps tiles in flight at twice the thread count: threadCount 4 allows 8, and 0 or a
        // negative count still allows 2. A permit is taken before each tile is issued and given
        // back in the callback.
        final Semaphore slots = new Semaphore(Math.max(1, threadCount) * 2);
        ICopyCallback callback = new ICopyCallback() {
            @Override
            public void onCopyed(long pMapTileIndex) {
                finished(true);
            }

            @Override
            public void onExisted(long pMapTileIndex) {
                finished(true);
            }

            @Override
            public void onFailed(long pMapTileIndex) {
                finished(false);
            }

            private void finished(boolean ok) {
                // Only this outcome's counter is incremented and the other is just read, so d + f
                // is the number of tiles answered so far.
                int d = ok ? done.incrementAndGet() : done.get();
                int f = ok ? failed.get() : failed.incrementAndGet();
                slots.release();
                if (total > 0) {
                    // Example: total 200, with 50 done and 10 failed, gives {25, 30}. With total 0
                    // no progress is sent, which also avoids dividing by zero.
                    send(MSG_PROGRESS, new int[]{d * 100 / total, (d + f) * 100 / total});
                }
            }
        };

        // Kept in the field so that cancel() can detach it while run is still issuing tiles.
        copyer = new MapTileCopyerBasic(Utils.getContext(), tileSource, writer, false);
        int issued = 0;
        try {
            for (int zoom = minZoom; zoom <= maxZoom && !pause; zoom++) {
                // Tile X grows eastward and Y grows southward, so west..east and north..south give
                // ascending ranges.
                int x1 = MapView.getTileSystem().getTileXFromLongitude(west, zoom);
                int x2 = MapView.getTileSystem().getTileXFromLongitude(east, zoom);
                int y1 = MapView.getTileSystem().getTileYFromLatitude(north, zoom);
                int y2 = MapView.getTileSystem().getTileYFromLatitude(south, zoom);
                for (int x = x1; x <= x2 && !pause; x++) {
                    for (int y = y1; y <= y2 && !pause; y++) {
                        slots.acquire();
                        MapTileCopyerBasic c = copyer;
                        // Checked again after the blocking acquire, since a cancel may arrive
                        // while waiting. The permit is returned and the break leaves the y loop;
                        // the outer loop conditions end the rest on pause.
                        if (pause || c == null) {
                            slots.release();
                            break;
                        }
                        // Counts only tiles actually handed over; the wait below compares it with
                        // done plus failed.
                        issued++;
                        c.getMapTile(MapTileIndex.getTileIndex(zoom, x, y), callback);
                    }
                }
            }
            // Waits for the tiles still in progress.
            while (!pause && done.get() + failed.get() < issued) {
                // Polls every 100 ms; a cancel during the wait ends it at the next check.
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            // An interrupt of the run thread is treated as a cancel.
            pause = true;
        }
        MapTileCopyerBasic c = copyer;
        // Cleared before any detach here, so a later cancel() finds nothing to detach.
        copyer = null;
        if (pause) {
            if (c != null) {
                c.detach();
            }
            // On cancel the temp folder and its tiles are kept and no zip is written.
            send(MSG_CANCELED, null);
            return;
        }
        c.detach();
        // With no tile fetched, or a failed zip, the temp folder is kept and the run fails.
        if (done.get() == 0 || !zipFolder(temp, new File(destinationFile))) {
            send(MSG_FAIL, null);
            return;
        }
        deleteFolder(temp);
        // The archive is already written and the temp folder deleted, yet any failed tile still
        // reports MSG_FAIL, so a fail message can come with a finished zip in place.
        if (failed.get() > 0) {
            send(MSG_FAIL, null);
            return;
        }
        send(MSG_FINISH, null);
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            // obj is the progress array or null; with no handler nothing is reported.
            handler.sendMessage(Message.obtain(handler, what, obj));
        }
    }

    private static boolean zipFolder(File folder, File zip) {
        File parent = zip.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // The stream is closed before the catch runs, and the catch then deletes the partial
        // archive and returns false.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            addToZip(out, folder, folder.getName());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            zip.delete();
            return false;
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String name) throws Exception {
        // listFiles returns null for a plain file, so a non-null array marks a directory; an empty
        // directory adds no entry.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Entry names are joined with '/', e.g. folder tiles holding 5/17/11.png gives the
                // entry tiles/5/17/11.png.
                addToZip(out, child, name + "/" + child.getName());
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        int n;
        // Copies until read reports the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }

    private static void deleteFolder(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first, since File.delete does not remove a non-empty
                // directory.
                deleteFolder(child);
            }
        }
        file.delete();
    }

    /**
     * The tile source of one download: the URL template filled in for each tile.
     */
    private static class UrlTileSource extends OnlineTileSourceBase {

        private final String template;

        UrlTileSource(String name, String template, String ending) {
            // Zoom 0 to 22 and 256-pixel tiles are fixed for every download; the template also
            // serves as the only base URL.
            super(name, 0, 22, 256, ending, new String[]{template});
            this.template = template;
        }

        @Override
        public String getTileURLString(long pMapTileIndex) {
            // Example: template {z}/{x}/{y}.png at zoom 5, x 17, y 11 gives 5/17/11.png. A
            // template without placeholders yields the same URL for every tile.
            return template.replace("{z}", String.valueOf(MapTileIndex.getZoom(pMapTileIndex)))
                    .replace("{x}", String.valueOf(MapTileIndex.getX(pMapTileIndex)))
                    .replace("{y}", String.valueOf(MapTileIndex.getY(pMapTileIndex)));
        }
    }

    /**
     * Writes each tile to &lt;base&gt;/&lt;source name&gt;/z/x/y&lt;ending&gt;.
     */
    private static class FolderWriter implements IFilesystemCache {

        private final File base;

        FolderWriter(File base) {
            this.base = base;
        }

        private File file(ITileSource source, long index) {
            return new File(base, source.getTileRelativeFilenameString(index));
        }

        @Override
        public boolean saveFile(ITileSource source, long index, InputStream in, Long expiration) {
            File f = file(source, index);
            // Creates the z and x folders the first time a tile of that column is written.
            f.getParentFile().mkdirs();
            // A tile that fails midway is left only as a .part file and never sits under its final
            // name, where exists() would count it.
            File part = new File(f.getPath() + ".part");
            try (OutputStream out = new FileOutputStream(part)) {
                copy(in, out);
            } catch (Exception e) {
                part.delete();
                return false;
            }
            // The rename's result is the save result; if the rename fails, the .part file stays in
            // place.
            return part.renameTo(f);
        }

        @Override
        public boolean exists(ITileSource source, long index) {
            // A missing or empty file has length 0, so both count as absent and are fetched again;
            // this is how a later run skips tiles it already has.
            return file(source, index).length() > 0;
        }

        @Override
        public void onDetach() {
        }

        @Override
        public boolean remove(ITileSource source, long index) {
            return file(source, index).delete();
        }

        @Override
        public Long getExpirationTimestamp(ITileSource source, long index) {
            return null;
        }

        @Override
        public Drawable loadTile(ITileSource source, long index) {
            // Tiles are never read back through this writer.
            return null;
        }
    }
}
