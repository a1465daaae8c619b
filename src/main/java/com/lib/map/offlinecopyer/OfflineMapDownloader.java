/*
 * Copies every tile covering a bounding box at chosen zoom levels into a SQLite archive file and
 * reports progress to a CacheProgressListener. downloadAreaAsync computes the tile set, opens the
 * writer, builds a MapTileCopyerBasic and feeds it each tile index from a background thread. This
 * object receives the copier's per-tile callbacks, counts successes and failures, and finishes
 * when their sum reaches the total. cancel and completion both detach the copier. The static
 * helpers turn a box and its zooms into per-zoom tile rectangles, converting coordinates first
 * when the tile source is not WGS84.
 */
package com.lib.map.offlinecopyer;

import android.content.Context;
import android.graphics.Rect;

import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.utils.FileUtils;

import java.util.List;

import org.osmdroid.tileprovider.modules.SqliteArchiveTileWriter;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.IterableWithSize;
import org.osmdroid.util.MapTileArea;
import org.osmdroid.util.MapTileAreaList;
import org.osmdroid.views.MapView;

public class OfflineMapDownloader
        implements ICopyCallback {

    public static final String SUB_FIX = ".download";

    private CacheProgressListener listener;

    public interface CacheProgressListener {
        void onStart(final String path, int total);

        void onProgress(final String path, int progress, int total);

        void onFailed(final String path, int failed, int total);

        void onCancel(final String path);

        void onComplete(final String path, int success, int failed, int total);
    }

    /**
     * Blocks a second download while one runs; set only after the writer opens, and cleared by
     * cancel or completion.
     */
    private boolean isRunning = false;
    private String path;
    private int success = 0;
    private int failed = 0;
    /**
     * Number of tiles in the requested coverage; when success plus failed reaches it, onComplete
     * runs.
     */
    private int total = 0;

    protected OfflineMapDownloader() {
        super();
    }

    protected void downloadAreaAsync(Context context,
                                     final BaseTileSource baseTileSource,
                                     final BoundingBox bb,
                                     final List<Integer> zooms,
                                     String path,
                                     CacheProgressListener listener) {
        // While a download runs, a new call is ignored and no listener callback fires.
        if (this.isRunning) {
            return;
        }
        this.path = path;
        this.success = 0;
        this.failed = 0;
        this.listener = listener;

        // One MapTileArea per listed zoom; size() sums their tile counts.
        final IterableWithSize<Long> tiles = OfflineMapDownloader.getTilesCoverageIterable(bb, zooms, baseTileSource);


        this.total = tiles.size();
        // If the file or the writer cannot be created, the method returns without setting
        // isRunning or calling onStart.
        try {
            FileUtils.createFile(path, false);
            sqliteArchiveTileWriter = new SqliteArchiveTileWriter(path);
        } catch (Exception e) {
            return;
        }
        this.isRunning = true;

        if (listener != null) {
            listener.onStart(path, total);
        }
        // true adds the archive module; the new SQLite writer is the cache the copier writes to
        // and checks for existing tiles.
        this.mapTileCopyerBasic = new MapTileCopyerBasic(context, baseTileSource, this.sqliteArchiveTileWriter, true);
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The copier field is read again on each iteration, so once cancel sets it to null
                // the remaining tiles are skipped.
                for (long tile : tiles) {
                    final MapTileCopyerBasic copyer = mapTileCopyerBasic;
                    if (copyer != null) {
                        copyer.getMapTile(tile, OfflineMapDownloader.this);
                    }
                }

            }
        }, "downloadAreaAsync").start();
    }


    /**
     * Percent of tiles finished, failures included: 30 copied and 10 failed out of 80 gives 50.0.
     */
    public float getProgress() {
        if (total == 0) {
            return 0;
        }
        return (success + failed) * 100f / total;
    }

    /**
     * onCancel fires only when a copier is present, so a second cancel is silent.
     */
    public void cancel() {
        this.isRunning = false;
        if (this.mapTileCopyerBasic != null) {
            this.mapTileCopyerBasic.detach();
            this.mapTileCopyerBasic = null;

            if (this.listener != null) {
                this.listener.onCancel(this.path);
            }
        }
    }


    private MapTileCopyerBasic mapTileCopyerBasic;
    private SqliteArchiveTileWriter sqliteArchiveTileWriter;

    /**
     * Callbacks may arrive from module threads; synchronized keeps the counters and the completion
     * check consistent.
     */
    @Override
    public synchronized void onCopyed(long pMapTileIndex) {
        this.success++;
        if (this.listener != null) {
            this.listener.onProgress(path, success, total);
        }
        if ((success + failed) >= total) {
            this.onComplete();
        }
    }

    /**
     * Tiles already in the archive count as successes.
     */
    @Override
    public synchronized void onExisted(long pMapTileIndex) {
        this.success++;
        if (this.listener != null) {
            this.listener.onProgress(path, success, total);
        }
        if ((success + failed) >= total) {
            this.onComplete();
        }
    }

    @Override
    public synchronized void onFailed(long pMapTileIndex) {
        this.failed++;
        if (this.listener != null) {
            this.listener.onFailed(path, failed, total);
        }
        if ((success + failed) >= total) {
            this.onComplete();
        }
    }

    /**
     * Detaches the copier, which also calls onDetach on the SQLite writer, then reports the
     * totals; the copier field stays set.
     */
    private void onComplete() {
        this.isRunning = false;
        final MapTileCopyerBasic copyer = this.mapTileCopyerBasic;
        if (copyer != null) {
            copyer.detach();
        }
        if (this.listener != null) {
            this.listener.onComplete(path, success, failed, total);
        }
    }


    /**
     * Gets the number of possible tiles in an area
     *
     * @param boundingBox the box to get the area from
     * @param zoomMin     the minimum zoom level (inclusive)
     * @param zoomMax     the maximum zoom level (inclusive)
     * @param baseTileSource
     * @return the number of tiles that could be cached
     */
    public static int possibleTilesInArea(final BoundingBox boundingBox, final int zoomMin,
                                          final int zoomMax, final BaseTileSource baseTileSource) {
        return OfflineMapDownloader.getTilesCoverageIterable(boundingBox, zoomMin, zoomMax, baseTileSource).size();
    }


    /**
     * The zoom range is inclusive; with zoomMin above zoomMax the list is empty and its size is 0.
     */
    private static IterableWithSize<Long> getTilesCoverageIterable(final BoundingBox boundingBox, final int zoomMin, final int zoomMax, final BaseTileSource baseTileSource) {
        final MapTileAreaList areaList = new MapTileAreaList();
        for (int zoom = zoomMin; zoom <= zoomMax; zoom++) {
            areaList.getList().add(new MapTileArea().set(zoom, getTilesRect(boundingBox, zoom, baseTileSource)));
        }
        return areaList;
    }

    /**
     * Gets the number of possible tiles in an area
     *
     * @param boundingBox the box to get the area from
     * @param zooms     the zoom level list will be generate tiles
     * @param baseTileSource
     * @return the number of tiles that could be cached
     */
    public static int possibleTilesInArea(final BoundingBox boundingBox, final List<Integer> zooms, final BaseTileSource baseTileSource) {
        return OfflineMapDownloader.getTilesCoverageIterable(boundingBox, zooms, baseTileSource).size();
    }

    /**
     * A zoom listed twice adds its area twice, so its tiles are counted twice.
     */
    private static IterableWithSize<Long> getTilesCoverageIterable(final BoundingBox boundingBox, final List<Integer> zooms, final BaseTileSource baseTileSource) {
        final MapTileAreaList areaList = new MapTileAreaList();
        for (Integer zoom : zooms) {
            areaList.getList().add(new MapTileArea().set(zoom, getTilesRect(boundingBox, zoom, baseTileSource)));
        }
        return areaList;
    }


    /**
     * Returns an inclusive tile rectangle: left and top come from the west and north edges, and
     * right and bottom are extended by the column and row counts.
     */
    private static Rect getTilesRect(
            final BoundingBox boundingBox,
            final int zoomLevel, final BaseTileSource baseTileSource) {
        // Number of tiles along one axis at this zoom, 2^zoom; used to wrap non-positive counts.
        int mapSize = 1 << zoomLevel;

        double east = boundingBox.getLonEast();
        double south = boundingBox.getLatSouth();

        double west = boundingBox.getLonWest();
        double north = boundingBox.getLatNorth();


        // fromWGS84's result is read as latitude at index 0 and longitude at index 1.
        if (baseTileSource != null && !baseTileSource.isUseWGS84()) {
            // 如果是墨卡托的瓦片，需要将经纬度转到墨卡托下
            double[] pos = baseTileSource.fromWGS84(south, east);
            south = pos[0];
            east = pos[1];

            pos = baseTileSource.fromWGS84(north, west);
            north = pos[0];
            west = pos[1];
        }

        int y1 = MapView.getTileSystem().getTileYFromLatitude(south, zoomLevel);
        int x1 = MapView.getTileSystem().getTileXFromLongitude(east, zoomLevel);

        int x2 = MapView.getTileSystem().getTileXFromLongitude(west, zoomLevel);
        int y2 = MapView.getTileSystem().getTileYFromLatitude(north, zoomLevel);

        // Columns from west (x2) to east (x1) inclusive; for example x2 4 and x1 6 give 3.
        int vtiles = x1 - x2 + 1;

        // check across the date line
        if (vtiles <= 0) {
            // Crossing the antimeridian makes x1 smaller than x2. At zoom 8 (mapSize 256), x2 250
            // and x1 5 give -244; adding 256 gives 12 columns, so the rectangle spans 250 to 261.
            vtiles += mapSize;
        }

        // Tile Y grows southward, so rows run from north (y2) to south (y1) inclusive; for example
        // y2 100 and y1 103 give 4.
        int htiles = y1 - y2 + 1;
        // check from pole to pole
        if (htiles <= 0) {
            htiles += mapSize;
        }
        return new Rect(x2, y2, x2 + vtiles - 1, y2 + htiles - 1);
    }

}
