/*
 * Keeps a list of offline map areas, downloads the tiles that cover each area into a SQLite tile
 * archive, and reports download progress. createOfflineMap stores an area record under a
 * ".sqlite.1" file name and saves every record as JSON. startJob hands the record to a
 * DownloadEngine on a worker thread; it lists each tile index for the chosen zoom levels, skips
 * tiles already in the archive, and keeps a fixed number of tile downloads running on RxJava io
 * threads. Results go back into the job's tile lists and are posted to a main-thread handler. When
 * a job ends, that handler renames a fully downloaded archive to ".sqlite", saves the records and
 * notifies the listener registered under the map id.
 */
package com.lib.map.offlinecopyer;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceFactory;
import com.lib.map.utils.FileUtils;
import com.lib.map.utils.Worker;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.modules.OfflineSqliteArchiveTileWriter;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.IterableWithSize;
import org.osmdroid.util.MapTileArea;
import org.osmdroid.util.MapTileAreaList;
import org.osmdroid.views.MapView;

public class OfflineMapTileManager {

    /**
     * Single shared manager created by getInstance; the context passed on later calls is ignored.
     */
    private static OfflineMapTileManager instance;

    /**
     * Guards only the creation of the singleton.
     */
    public static final Object LOCK = new Object();
    private Context context;
    /**
     * Name of the JSON file under basePath that holds the array of OfflineMap records.
     */
    private final String configFileName = "map_modules";
    private File basePath;
    /**
     * Every known area record, finished or not, keyed by its generated id; it is written back to
     * the config file after each add, delete or job stop.
     */
    private Map<String, OfflineMap> offlineMapMap;
    /**
     * Created on the first startJob and reused for every later job.
     */
    private DownloadEngine engine = null;

    /**
     * At most one listener per key; the main-thread handler looks listeners up by the job key,
     * which is the map id.
     */
    private final Map<String, OnProgressListener> progressListeners = new HashMap<>();
    private MainThreadHandler handler;

    /**
     * Keeps the application context so the singleton does not hold the caller's context; the
     * handler is bound to the main looper, so every listener callback runs on the main thread.
     */
    private OfflineMapTileManager(Context context) {
        this.context = context.getApplicationContext();
        handler = new MainThreadHandler(context.getMainLooper());
        offlineMapMap = new HashMap<>();
        init();
    }

    /**
     * Suffix of an archive that is still being downloaded, e.g. "Park_<id>.sqlite.1".
     */
    public final static String DOWNLOADING_SUB_FIX = ".sqlite.1";

    /**
     * Suffix an archive gets once every one of its tiles is stored.
     */
    public final static String DOWNLOADED_SUB_FIX = ".sqlite";

    private void init() {
        // Above API 29 the osmdroid base path is resolved through the context; older versions use
        // the no-argument lookup.
        if (Build.VERSION.SDK_INT > 29) {//Build.VERSION_CODES.Q
            basePath = Configuration.getInstance().getOsmdroidBasePath(context);
        } else {
            basePath = Configuration.getInstance().getOsmdroidBasePath();
        }
        loadExistedMapFile();
    }

    /**
     * Double-checked creation: the unsynchronized test skips the lock once the instance exists,
     * and the second test inside the lock stops two threads from both constructing it.
     */
    public static OfflineMapTileManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new OfflineMapTileManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds offlineMapMap from the JSON config. Runs only from the constructor, so when the
     * file is missing or unreadable the exception is printed and the map stays empty.
     */
    private void loadExistedMapFile() {
        try {
            File file = new File(basePath, configFileName);
            String content = FileUtils.readStringFromFile(file.getPath(), "utf-8");
            Gson gson = new Gson();

            Type typeOfSrc = new TypeToken<List<OfflineMap>>() {
            }.getType();
            List<OfflineMap> myModels = gson.fromJson(content, typeOfSrc);
            offlineMapMap.clear();
            for (OfflineMap offlineMap : myModels) {
                // No job from an earlier run exists in the new engine, so every loaded record
                // starts as not downloading.
                offlineMap.setDownloading(false);
                offlineMapMap.put(offlineMap.getId(), offlineMap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the config with every record; the JSON array follows HashMap order, and
     * getOfflineMapList re-sorts on read.
     */
    private void save2ExistedMapFile() {
        try {
            File file = new File(basePath, configFileName);
            Gson gson = new Gson();
            Collection<OfflineMap> values = offlineMapMap.values();
            String json = gson.toJson(values);
            FileUtils.saveStringToFile(json, file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * File.length returns 0 for a file that does not exist, so a missing archive reports a zero
     * size.
     */
    public String getFileSizeWithUnit(OfflineMap offlineMap) {
        File file = new File(basePath, offlineMap.getFileName());
        long length = file.length();
        return FileUtils.byteWithUnit(length);
    }

    public String getFullPath(OfflineMap om) {
        return new File(basePath, om.getFileName()).getPath();
    }

    /**
     * Returns a new list sorted newest first by createTime; changing it leaves the stored records
     * untouched.
     */
    public List<OfflineMap> getOfflineMapList() {
        List<OfflineMap> offlineMapList = new ArrayList<>(offlineMapMap.values());
        Collections.sort(offlineMapList, new ComparatorByCreateTime(ComparatorByCreateTime.MODE_DSC));
        return offlineMapList;
    }

    public void createOfflineMap(String name, String tileSourceName, List<Integer> zoom,
                                 double north, double east, double south, double west, long totalTileSize) {
        // A new record starts not completed and not downloading; its archive file is created
        // later, in preRun, when a job starts.
        OfflineMap offlineMap = new OfflineMap();
        offlineMap.setId(UUID.randomUUID().toString());
        offlineMap.setName(name);
        // The file name combines the display name with the id, so two maps with the same name
        // get separate archive files.
        String fileName = name + "_" + offlineMap.getId() + DOWNLOADING_SUB_FIX;
        offlineMap.setFileName(fileName);
        offlineMap.setTileSourceName(tileSourceName);
        offlineMap.setZooms(zoom);
        offlineMap.setNorth(north);
        offlineMap.setEast(east);
        offlineMap.setSouth(south);
        offlineMap.setWest(west);
        offlineMap.setTotalTileSize(totalTileSize);
        // createTime and lastModified come from two separate clock reads and can differ by a few
        // milliseconds.
        long ms = System.currentTimeMillis();
        offlineMap.setCreateTime(ms);
        offlineMap.setLastModified(System.currentTimeMillis());
        offlineMap.setCompleted(false);
        offlineMap.setDownloading(false);
        offlineMapMap.put(offlineMap.getId(), offlineMap);
        // Saved at once, so the area survives a restart even if no download is started.
        save2ExistedMapFile();
    }

    /**
     * The job is stopped first so the engine drops it and closes its writer before the archive is
     * deleted. A failed delete is only printed; the record is still removed and the config saved.
     */
    public void deleteOfflineMap(OfflineMap om) {
        stopJob(om);

        offlineMapMap.remove(om.getId());
        try {
            File file = new File(basePath, om.getFileName());
            deleteDb(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        save2ExistedMapFile();
    }

    /**
     * Builds the engine and its worker thread on first use; the engine ignores startJob for a map
     * it is already running.
     */
    public void startJob(OfflineMap om) {
        if (engine == null) {
            Worker worker = new Worker("offline_map_dispatcher");
            engine = new DownloadEngine(worker, this.context, handler, basePath);
        }
        engine.startJob(om);
    }

    /**
     * Before the first startJob there is no engine, so nothing is stopped and no stop event
     * reaches listeners.
     */
    public void stopJob(OfflineMap om) {
        if (engine != null) {
            engine.stopJob(om);
        }
    }

    /**
     * Turns a finished archive into its final name by copying, e.g. "Park_<id>.sqlite.1" becomes
     * "Park_<id>.sqlite". lastIndexOf cuts only the trailing suffix, so a name that contains
     * ".sqlite.1" earlier keeps that part. A name without the suffix is returned unchanged.
     */
    private String renameDb(File oldFile) {
        File parentFile = oldFile.getParentFile();
        String oldName = oldFile.getName();
        if (oldName.endsWith(DOWNLOADING_SUB_FIX)) {//.sqlite.1
            String newName = oldName.substring(0, oldName.lastIndexOf(DOWNLOADING_SUB_FIX)) + DOWNLOADED_SUB_FIX;
            //复制文件
            boolean copied = FileUtils.copy(oldFile, new File(parentFile, newName), true, true);

            // The -journal, -shm and -wal files are copied next to the new name so SQLite finds
            // any pending journal or WAL data; the results of these three copies are not checked.
            String old_journal = oldName + "-journal";
            String new_journal = newName + "-journal";
            FileUtils.copy(new File(parentFile, old_journal), new File(parentFile, new_journal), true, true);
            String old_shm = oldName + "-shm";
            String new_shm = newName + "-shm";
            FileUtils.copy(new File(parentFile, old_shm), new File(parentFile, new_shm), true, true);
            String old_wal = oldName + "-wal";
            String new_wal = newName + "-wal";
            FileUtils.copy(new File(parentFile, old_wal), new File(parentFile, new_wal), true, true);
            // The downloading archive is removed only once its copy exists.
            if (copied) {
                deleteDb(oldFile);
            }

            return newName;
        }
        return oldName;
    }

    /**
     * Deletes an archive and its SQLite -journal, -shm and -wal files, skipping any that do not
     * exist; a null file does nothing.
     */
    private void deleteDb(File oldFile) {
        if (oldFile == null) {
            return;
        }
        File parentFile = oldFile.getParentFile();
        String name = oldFile.getName();
        if (oldFile.exists()) {
            oldFile.delete();
        }
        File journal = new File(parentFile, name + "-journal");
        if (journal.exists()) {
            journal.delete();
        }
        File shm = new File(parentFile, name + "-shm");
        if (shm.exists()) {
            shm.delete();
        }
        File wal = new File(parentFile, name + "-wal");
        if (wal.exists()) {
            wal.delete();
        }
    }

    /**
     * Null key or listener is ignored; a second listener for the same key replaces the first. Use
     * the map id as key, since events are looked up by it.
     */
    public void setOnProgressListener(String key, OnProgressListener listener) {
        if (listener == null || key == null) {
            return;
        }
        synchronized (progressListeners) {
            try {
                progressListeners.put(key, listener);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null keys are ignored.
     */
    public void unsetOnProgressListener(String key) {
        if (key == null) {
            return;
        }
        try {
            progressListeners.remove(key);
        } catch (Exception e) {
        }
    }

    /**
     * Receives start, progress and stop events posted by DownloadEngine and DownloadJob and
     * handles them on the main looper. As an inner class it reads the manager's listeners,
     * basePath and config saving.
     */
    public class MainThreadHandler extends Handler {

        /**
         * Codes for messages this handler receives; they are separate from DownloadEngine's 110 to
         * 112 codes, which go to the worker handler.
         */
        static final int MSG_PROGRESS = 1;
        static final int MSG_START = 231;
        static final int MSG_STOP = 2;

        public MainThreadHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    try {
                        DownloadJob j = (DownloadJob) msg.obj;
                        OnProgressListener l = progressListeners.get(j.getKey());
                        if (l != null) {
                            // The four sizes are read here on the main thread while io threads may
                            // still be changing the lists, so one progress value is an approximate
                            // snapshot.
                            int count = j.tilePools.size();
                            int doingCount = j.penddingTiles.size();
                            int successedCount = j.successedTiles.size();
                            int failedCount = j.failedTiles.size();
                            // Done tiles over all tiles, e.g. pool 6, pending 2, success 10,
                            // failed 2 gives (10 + 2) * 100 / 20 = 60. Failed tiles count as done,
                            // so 100 can be reached without a complete archive.
                            int progress = (int) ((successedCount + failedCount) * 100f / (count + doingCount + successedCount + failedCount));
                            l.onProgress(j.getKey(), progress);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_START:
                    try {
                        DownloadJob j = (DownloadJob) msg.obj;
                        OnProgressListener l = progressListeners.get(j.getKey());
                        if (l != null) {
                            l.onStart(j.getKey());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Sent both when a job finishes and when it is stopped by the caller.
                case MSG_STOP:
                    try {
                        DownloadJob j = (DownloadJob) msg.obj;
                        OfflineMap om = j.getOffline();
                        Log.d("OfflineMapTile", String.format(Locale.ROOT, "MainHandler--> Stop() : %s" + "  已下载：%d" + "  总:%d",
                                om.getName(), om.cachedTileSize, om.totalTileSize));
                        // Only when every tile is stored: a job that ends with failed tiles, or is
                        // stopped early, keeps its ".sqlite.1" name and stays incomplete, and a
                        // later startJob rechecks which tiles are already stored.
                        if (om.cachedTileSize == om.totalTileSize) {
                            File oldFile = new File(basePath, om.getFileName());
                            String newName = renameDb(oldFile);
                            om.setFileName(newName);
                            om.setCompleted(true);
                        }
                        // Saved in both cases so cachedTileSize, totalTileSize and the cleared
                        // downloading flag are persisted.
                        save2ExistedMapFile();
                        OnProgressListener l = progressListeners.get(j.getKey());
                        if (l != null) {
                            l.onStop(j.getKey());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * One tile area per zoom from pZoomMin to pZoomMax inclusive; the returned list reports the
     * total tile count across all levels.
     */
    private static IterableWithSize<Long> getTilesCoverageIterable(final BoundingBox pBB, final int pZoomMin, final int pZoomMax, final BaseTileSource tileSource) {
        MapTileAreaList res = new MapTileAreaList();
        for (int i = pZoomMin; i <= pZoomMax; i++) {
            res.getList().add(new MapTileArea().set(i, getTilesRect(pBB, i, tileSource)));
        }
        return res;
    }

    /**
     * One tile area per listed zoom level; each entry adds an area, so a level repeated in the
     * list is counted twice.
     */
    private static IterableWithSize<Long> getTilesCoverageIterable(final BoundingBox pBB, final List<Integer> whichZoomLevels, final BaseTileSource tileSource) {
        MapTileAreaList res = new MapTileAreaList();
        for (Integer i : whichZoomLevels) {
            res.getList().add(new MapTileArea().set(i.intValue(), getTilesRect(pBB, i.intValue(), tileSource)));
        }
        return res;
    }

    /**
     * Converts the bounding box into the range of tile x and y indices it covers at one zoom
     * level.
     */
    private static Rect getTilesRect(final BoundingBox pBB, final int pZoomLevel, final BaseTileSource tileSource) {
        // Number of tiles along one axis at this zoom, e.g. 4 at zoom 2, used to wrap negative
        // lengths below.
        final int tileSizePower2 = 1 << pZoomLevel;
        double lonEast = pBB.getLonEast();
        double latSouth = pBB.getLatSouth();
        double lonWest = pBB.getLonWest();
        double latNorth = pBB.getLatNorth();

        // For a source not in WGS84, only the south-east and north-west corners are converted to
        // its coordinates before tile indices are taken.
        if (tileSource != null && !tileSource.isUseWGS84()) {

            double[] southEast = tileSource.fromWGS84(latSouth, lonEast);
            latSouth = southEast[0];
            lonEast = southEast[1];
            double[] northWest = tileSource.fromWGS84(latNorth, lonWest);
            latNorth = northWest[0];
            lonWest = northWest[1];
        }

        // Tile y grows southward, so n is the smallest y and s the largest.
        int e = MapView.getTileSystem().getTileXFromLongitude(lonEast, pZoomLevel);
        int s = MapView.getTileSystem().getTileYFromLatitude(latSouth, pZoomLevel);
        int w = MapView.getTileSystem().getTileXFromLongitude(lonWest, pZoomLevel);
        int n = MapView.getTileSystem().getTileYFromLatitude(latNorth, pZoomLevel);
        // When east lies west of the west edge, as across the antimeridian, the length wraps: at
        // zoom 2 with w = 3 and e = 0, lenX = 0 - 3 + 1 = -2, plus 4 gives 2, so x runs from 3 to
        // 4.
        int lenX = e - w + 1;
        if (lenX <= 0) {
            // paranoia
            lenX += tileSizePower2;
        }
        int lenY = s - n + 1;
        if (lenY <= 0) {
            // paranoia
            lenY += tileSizePower2;
        }

        // The Rect stores inclusive tile bounds as left, top, right, bottom.
        int tileXStart = w;
        int tileXEnd = (w + lenX - 1);
        int tileYStart = n;
        int tileYEnd = n + lenY - 1;
        return new Rect(tileXStart, tileYStart, tileXEnd, tileYEnd);
    }

    /**
     * Counts tiles for a zoom range without building the tile list.
     */
    public static int possibleTilesInArea(final BoundingBox pBB, final int pZoomMin, final int pZoomMax, final BaseTileSource tileSource) {
        return getTilesCoverageIterable(pBB, pZoomMin, pZoomMax, tileSource).size();
    }

    public static int possibleTilesInArea(final BoundingBox pBB, final List<Integer> whichZoomLevels, final BaseTileSource tileSource) {
        return getTilesCoverageIterable(pBB, whichZoomLevels, tileSource).size();
    }

    /**
     * 操作体
     */
    public static class DownloadJob {

        /**
         * The record's id; it keys both the engine's dataPool and the progress listeners.
         */
        private String key;
        private OfflineMap offline;

        private DownloadEngine engine;
        /**
         * Set when the job finishes or is stopped; next and retry check it and stop dispatching.
         */
        private boolean stoped = false;
        /**
         * A tile moves from tilePools to penddingTiles in next, then to successedTiles or
         * failedTiles; it stays pending while retried. Tiles already in the archive start in
         * successedTiles.
         */
        private final List<Long> tilePools;//等待下载瓦片池
        private final List<Long> penddingTiles;//下载中瓦片池
        private final List<Long> successedTiles;//下载成功
        private final List<Long> failedTiles;//下载失败

        private OfflineSqliteArchiveTileWriter writer;

        /**
         * Opens the archive writer on the map's current file under the engine's basePath the first
         * time it is asked for; if opening throws, null is returned and preRun ends the job.
         */
        public OfflineSqliteArchiveTileWriter getWriter() {
            if (writer == null) {
                try {
                    File file = new File(engine.basePath, this.offline.getFileName());
                    writer = new OfflineSqliteArchiveTileWriter(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return writer;
        }

        /**
         * Detaches the writer; the field keeps the instance, so a later getWriter returns the same
         * writer rather than opening a new one.
         */
        public void closeWriter() {
            if (writer != null) {
                writer.onDetach();
            }
        }

        public DownloadJob(DownloadEngine engine, OfflineMap offline) {
            this.engine = engine;
            this.offline = offline;
            this.key = offline.getId();
            this.tilePools = new ArrayList<>();
            this.penddingTiles = new ArrayList<>();
            this.successedTiles = new ArrayList<>();
            this.failedTiles = new ArrayList<>();
        }

        public String getKey() {
            return this.key;
        }

        public OfflineMap getOffline() {
            return this.offline;
        }

        public DownloadEngine getEngine() {
            return this.engine;
        }

        /**
         * Copies the given tiles, so the caller's list can be changed afterwards.
         */
        public void setTilePools(List<Long> tiles) {
            this.tilePools.clear();
            this.tilePools.addAll(tiles);
        }

        public void setSuccessedTiles(List<Long> tiles) {
            this.successedTiles.clear();
            this.successedTiles.addAll(tiles);
        }

        public void setStoped(boolean b) {
            this.stoped = b;
        }

        public synchronized boolean isStoped() {
            return this.stoped;
        }

        /**
         * Takes the next waiting tile, marks it pending and posts it to the engine. Called once
         * per download slot from preRun and again after each finished tile, so the number of tiles
         * in flight stays at the thread count until the pool runs out.
         */
        public void next() {
            if (isStoped()) {
                return;
            }
            try {
                long mapTileIndex = 0;
                synchronized (tilePools) {
                    // remove(0) on an empty pool throws IndexOutOfBoundsException, which is the
                    // signal that no tile is left to start.
                    mapTileIndex = tilePools.remove(0);
                }
                synchronized (penddingTiles) {
                    penddingTiles.add(mapTileIndex);
                }
                Log.d("OfflineMapTile", String.format(Locale.ROOT, "DownloadJob--> next() 开始下载:%d ", mapTileIndex));
                DownloadJobItem e = new DownloadJobItem(this, mapTileIndex, offline.tileSourceName);
                Message message = Message.obtain();
                message.what = DownloadEngine.MSG_RUN_JOB_ITEM;
                message.obj = e;
                this.engine.sendMessage(message);
            } catch (IndexOutOfBoundsException e) {
                // The job is finished only once no tile is still in flight; callers remove their
                // tile from penddingTiles before calling next, so the last tile to finish sends
                // MSG_FINISH_JOB. With an empty pool from the start, the first call finishes the
                // job and the stop flag makes the remaining preRun calls return at once.
                if (penddingTiles.isEmpty()) {
                    setStoped(true);
                    //如果等待下载的瓦片池为空  并且下载队列也为空  那么表示下载完成
                    Message message = Message.obtain();
                    message.what = DownloadEngine.MSG_FINISH_JOB;
                    message.obj = this;
                    this.engine.sendMessage(message);
                }
            }
        }

        /**
         * Posts the same item again; its attempt count lives on the item, and the tile stays in
         * penddingTiles.
         */
        public void retry(DownloadJobItem dji) {
            if (isStoped()) {
                return;
            }
            Message message = Message.obtain();
            message.what = DownloadEngine.MSG_RUN_JOB_ITEM;
            message.obj = dji;
            this.engine.sendMessage(message);
        }

        public void onSuccess(DownloadJobItem job) {
            synchronized (penddingTiles) {
                // mapTileIndex is a long, which cannot convert to int, so this calls
                // remove(Object) with a boxed Long and removes by value, not by position.
                this.penddingTiles.remove(job.mapTileIndex);
            }
            synchronized (successedTiles) {
                this.successedTiles.add(job.mapTileIndex);
                // cachedTileSize counts stored tiles and is what the stop handler compares with
                // totalTileSize to decide completion.
                job.job.getOffline().cachedTileSize++;
            }

            try {
                Message message = Message.obtain();
                message.what = MainThreadHandler.MSG_PROGRESS;
                message.obj = this;
                this.engine.mainThreadHandler.sendMessage(message);
            } catch (Exception e) {
            }

            // Frees this slot for the next waiting tile.
            this.next();
        }

        /**
         * Called only after the item has used up its retries.
         */
        public void onFailed(DownloadJobItem job) {
            synchronized (penddingTiles) {
                this.penddingTiles.remove(job.mapTileIndex);
            }
            synchronized (failedTiles) {
                this.failedTiles.add(job.mapTileIndex);
            }

            try {
                Message message = Message.obtain();
                message.what = MainThreadHandler.MSG_PROGRESS;
                message.obj = this;
                this.engine.mainThreadHandler.sendMessage(message);
            } catch (Exception e) {
            }

            this.next();
        }

    }

    /**
     * One tile download attempt: the tile index, the tile source name and how many retries it has
     * already used.
     */
    public static class DownloadJobItem {
        /**
         * Retries after the first failure, so each tile is attempted at most 4 times.
         */
        public final static int MAX_RETRY_TMES = 3;
        private DownloadJob job;
        private int times = 0;
        private long mapTileIndex;
        private String tileSource;

        public DownloadJobItem(DownloadJob job, long mapTileIndex, String tileSource) {
            this.job = job;
            this.mapTileIndex = mapTileIndex;
            this.tileSource = tileSource;
        }

        public void onSuccess() {
            this.job.onSuccess(this);
        }

        public void onFailed() {
            // With times at 0, 1 and 2 the item is retried; the fourth failure, at times 3,
            // reports the tile as failed.
            if (times < MAX_RETRY_TMES) {
                times++;
                this.job.retry(this);
            } else {
                this.job.onFailed(this);
            }
        }
    }

    /**
     * Handler on the worker thread that owns the running jobs: it prepares each job's tile lists
     * and dispatches tile items, while the downloads themselves run on RxJava io threads.
     */
    public static class DownloadEngine extends Handler {
        public static final int MSG_PRE_RUN = 110;
        public static final int MSG_RUN_JOB_ITEM = 111;
        public static final int MSG_FINISH_JOB = 112;
        private Context context;
        private Worker worker;
        /**
         * Running jobs keyed by map id; an entry is added in startJob and removed when the job
         * finishes or is stopped.
         */
        private Map<String, DownloadJob> dataPool;
        private MainThreadHandler mainThreadHandler;
        /**
         * Once set, handleMessage drops every message, including items still queued.
         */
        private boolean mQuit;
        private File basePath;

        public DownloadEngine(Worker worker, Context context, MainThreadHandler handler, File basepath) {
            super(worker.getLooper());
            this.context = context.getApplicationContext();
            this.worker = worker;
            mainThreadHandler = handler;
            this.basePath = basepath;
            this.dataPool = new HashMap<>();
        }

        /**
         * Sets the quit flag and stops the worker's looper.
         */
        public void quit() {
            mQuit = true;
            worker.quit();
        }

        /**
         * True while the map has a job in dataPool, whatever the record's downloading flag says.
         */
        public boolean isDownloading(OfflineMap o) {
            String key = o.getId();
            try {
                DownloadJob downloadJob = dataPool.get(key);
                return downloadJob != null;
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Registers the job and posts MSG_PRE_RUN to this handler, so tile listing and archive
         * checks run on the worker thread instead of the caller's; listeners get onStart through
         * the main-thread handler.
         */
        public void startJob(OfflineMap o) {
            if (isDownloading(o)) {
                return;
            }
            Log.i("OfflineMapTile", String.format(Locale.ROOT, "Engine--> startJob : %s", o.getName()));
            String key = o.getId();

            DownloadJob downloadJob = dataPool.get(key);
            if (downloadJob == null) {
                downloadJob = new DownloadJob(this, o);
                dataPool.put(key, downloadJob);
            }
            Message message = Message.obtain();
            message.what = MSG_PRE_RUN;
            message.obj = key;
            this.sendMessage(message);
            downloadJob.getOffline().setDownloading(true);

            //通知主线程 开始下载
            Message message1 = Message.obtain();
            message1.what = MainThreadHandler.MSG_START;
            message1.obj = downloadJob;
            mainThreadHandler.sendMessage(message1);
        }

        /**
         * Removes the job and marks it stopped so in-flight tiles no longer start new ones, then
         * closes the writer. MSG_STOP is posted even when the map had no running job.
         */
        public void stopJob(OfflineMap o) {
            String key = o.getId();
            try {
                DownloadJob j = dataPool.remove(key);
                if (j != null) {
                    j.setStoped(true);
                    j.getOffline().setDownloading(false);
                    j.closeWriter();
                }
                //通知主线程 下载结束
                Message message = Message.obtain();
                message.what = MainThreadHandler.MSG_STOP;
                message.obj = j;
                mainThreadHandler.sendMessage(message);
            } catch (Exception e) {
            }
        }

        /**
         * Every message is handled on the worker thread, so dataPool is only read or changed here
         * and in startJob and stopJob.
         */
        @Override
        public void handleMessage(Message msg) {
            if (mQuit) {
                return;
            }
            switch (msg.what) {
                // The job is looked up again by key, so a job stopped before this message arrives
                // is skipped.
                case MSG_PRE_RUN:
                    String key = (String) msg.obj;
                    try {
                        DownloadJob j = dataPool.get(key);
                        if (j != null) {
                            preRun(j);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case MSG_RUN_JOB_ITEM:
                    DownloadJobItem e = (DownloadJobItem) msg.obj;
                    run(e);
                    break;
                // Sent by next when every tile is done, and by preRun when the archive cannot be
                // created or opened; it closes the writer so the archive is written out before the
                // main thread may rename it.
                case MSG_FINISH_JOB:
                    DownloadJob j = (DownloadJob) msg.obj;
                    try {
                        dataPool.remove(j.getKey());
                        j.setStoped(true);
                        j.getOffline().setDownloading(false);
                        //同步文件
                        j.closeWriter();

                        //通知主线程 下载结束
                        Message message = Message.obtain();
                        message.what = MainThreadHandler.MSG_STOP;
                        message.obj = j;
                        mainThreadHandler.sendMessage(message);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }

        private void run(DownloadJobItem job) {

            final DownloadJobItem item = job;

            // The download runs on an RxJava io thread, so several tiles download at once while
            // this handler thread only dispatches. onSuccess, onFailed and next() are called from
            // that io thread and post back to this handler. If downloadTile throws, the exception
            // is logged and the attempt is treated as failed.
            Observable.just(job).observeOn(Schedulers.io()).doOnNext(new Consumer<DownloadJobItem>() {
                @Override
                public void accept(DownloadJobItem job) throws Exception {
                    boolean b = false;
                    try {
                        b = OfflineMapTileProvider.getInstance(item.job.engine.context)
                                .downloadTile(job.tileSource, job.mapTileIndex, item.job.getWriter());
                    } catch (Exception ex) {
                        Log.wtf("OfflineMapTile", ex);
                    }
                    if (b) {
                        job.onSuccess();
                    } else {
                        job.onFailed();
                    }
                }
            }).subscribe(new Consumer<DownloadJobItem>() {
                @Override
                public void accept(DownloadJobItem job) throws Exception {
                }
            }, new Consumer<Throwable>() {
                // Logs anything thrown out of doOnNext past its inner try, such as an exception
                // from onSuccess or onFailed.
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.wtf("OfflineMapTile", throwable);
                }
            }, new Action() {
                @Override
                public void run() throws Exception {

                }
            });
        }

        /**
         * Prepares a job: makes sure the archive file exists, lists every tile for the map's zoom
         * levels, counts the ones already stored and starts the download slots.
         */
        private void preRun(DownloadJob j) {
            Log.d("OfflineMapTile", String.format(Locale.ROOT, "Engine--> preRun() : %s", j.getOffline().getName()));
            OfflineMap o = j.getOffline();

            File file = new File(basePath, o.getFileName());
            // An archive from an earlier run is reused, which is what lets an interrupted download
            // resume.
            if (!file.exists()) {
                boolean b = false;
                try {
                    b = file.createNewFile();
                } catch (IOException e) {

                }
                // If the file could not be created, the job ends through MSG_FINISH_JOB without
                // downloading.
                if (!b) {
                    //下载失败 停止任务
                    Message message = Message.obtain();
                    message.what = MSG_FINISH_JOB;
                    message.obj = j;
                    this.sendMessage(message);
                    return;
                }
            }
            BoundingBox boundingBox = new BoundingBox(o.getNorth(), o.getEast(), o.getSouth(), o.getWest());
            BaseTileSource tileSource = TileSourceFactory.getTileSource(o.getTileSourceName(), context.getResources().getDisplayMetrics().density);

            // Uses the record's zoom list, not a range, so only the chosen levels are downloaded.
            IterableWithSize<Long> tiles = OfflineMapTileManager.getTilesCoverageIterable(boundingBox, o.getZooms(), tileSource);
            List<Long> tiles_iterator = new ArrayList<>();
            for (Long tile : tiles) {
                tiles_iterator.add(tile);
            }
            int count = tiles_iterator.size();//总数

            OfflineSqliteArchiveTileWriter writer = j.getWriter();
            if (writer == null) {
                //下载失败 停止任务
                Message message = Message.obtain();
                message.what = MSG_FINISH_JOB;
                message.obj = j;
                this.sendMessage(message);
                return;
            }
            //成功结果
            List<Long> successed = writer.checkExists(o.getTileSourceName(), tiles_iterator);

            // Tiles already in the archive count as done, so progress and cachedTileSize include
            // them.
            j.setSuccessedTiles(successed);

            // What remains in tiles_iterator is exactly what must be downloaded.
            tiles_iterator.removeAll(successed);//剔除已存在的

            j.setTilePools(tiles_iterator);
            // totalTileSize is reset to the full tile count here, so the completion check compares
            // against this run's count.
            o.setCachedTileSize(successed.size());
            o.setTotalTileSize(count);

            Log.d("OfflineMapTile", String.format(Locale.ROOT, "Engine--> preRun() : 瓦片数:%d" + "  已下载:%d" + "  等待下载:%d"
                    , count, successed.size(), tiles_iterator.size()));
            //启动多线程下载
            int threadCount = Configuration.getInstance().getTileDownloadThreads();
            // Each call starts one tile, so threadCount sets how many tiles download at once; with
            // fewer waiting tiles than slots, the extra calls finish the job or do nothing.
            for (int i = 0; i < threadCount; i++) {
                j.next();
            }
        }
    }

    //每个DownLoadJob 内容
    public static class OfflineMap implements Parcelable {
        /**
         * Random UUID set in createOfflineMap; used as map key, job key and listener key, and part
         * of the file name.
         */
        private String id;
        private String name;
        /**
         * Archive file name relative to basePath; changed from the ".sqlite.1" name to the
         * ".sqlite" name once complete.
         */
        private String fileName;
        /**
         * Public so DownloadJob.next can read it directly when building tile items.
         */
        public String tileSourceName;
        private long totalTileSize;
        private List<Integer> zooms;
        private double north;
        private double east;
        private double south;
        private double west;
        private long createTime;
        private long lastModified;
        private boolean completed = false;
        /**
         * Increased from io threads in DownloadJob.onSuccess while holding the successedTiles
         * lock, and reset in preRun.
         */
        private long cachedTileSize;
        /**
         * Runtime state: set by the engine, cleared on stop or finish, and forced to false when
         * the config is loaded.
         */
        private boolean downloading = false;

        /**
         * Reads fields in exactly the order writeToParcel writes them; any change to one must be
         * mirrored in the other.
         */
        protected OfflineMap(Parcel in) {
            id = in.readString();
            name = in.readString();
            fileName = in.readString();
            tileSourceName = in.readString();
            totalTileSize = in.readLong();
            cachedTileSize = in.readLong();
            zooms = new ArrayList<Integer>();
            in.readList(zooms, Integer.class.getClassLoader());
            north = in.readDouble();
            east = in.readDouble();
            south = in.readDouble();
            west = in.readDouble();
            createTime = in.readLong();
            lastModified = in.readLong();
            completed = in.readByte() != 0;//将非0的byte转换为boolean
            downloading = in.readByte() != 0;//将非0的byte转换为boolean
        }

        public OfflineMap() {
        }

        /**
         * Rebuilds records from a Parcel through the protected constructor.
         */
        public static final Creator<OfflineMap> CREATOR = new Creator<OfflineMap>() {
            @Override
            public OfflineMap createFromParcel(Parcel in) {
                return new OfflineMap(in);
            }

            @Override
            public OfflineMap[] newArray(int size) {
                return new OfflineMap[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getTileSourceName() {
            return tileSourceName;
        }

        public void setTileSourceName(String tileSourceName) {
            this.tileSourceName = tileSourceName;
        }

        public long getTotalTileSize() {
            return totalTileSize;
        }

        public void setTotalTileSize(long totalTileSize) {
            this.totalTileSize = totalTileSize;
        }

        public List<Integer> getZooms() {
            return zooms;
        }

        public void setZooms(List<Integer> zooms) {
            this.zooms = zooms;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getNorth() {
            return north;
        }

        public void setNorth(double north) {
            this.north = north;
        }

        public double getEast() {
            return east;
        }

        public void setEast(double east) {
            this.east = east;
        }

        public double getSouth() {
            return south;
        }

        public void setSouth(double south) {
            this.south = south;
        }

        public double getWest() {
            return west;
        }

        public void setWest(double west) {
            this.west = west;
        }

        public long getLastModified() {
            return lastModified;
        }

        public void setLastModified(long lastModified) {
            this.lastModified = lastModified;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public boolean isDownloading() {
            return downloading;
        }

        public void setDownloading(boolean downloading) {
            this.downloading = downloading;
        }

        public long getCachedTileSize() {
            return cachedTileSize;
        }

        public void setCachedTileSize(long cachedTileSize) {
            this.cachedTileSize = cachedTileSize;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Booleans are written as single bytes, 1 for true and 0 for false, which the Parcel
         * constructor reads back as nonzero checks.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(fileName);
            dest.writeString(tileSourceName);
            dest.writeLong(totalTileSize);
            dest.writeLong(cachedTileSize);
            dest.writeList(zooms);
            dest.writeDouble(north);
            dest.writeDouble(east);
            dest.writeDouble(south);
            dest.writeDouble(west);
            dest.writeLong(createTime);
            dest.writeLong(lastModified);
            dest.writeByte((byte) (completed ? 1 : 0));
            dest.writeByte((byte) (downloading ? 1 : 0));
        }

    }

    public interface OnProgressListener {
        void onProgress(String key, int progress);

        void onStart(String key);

        void onStop(String key);
    }

    /**
     * 排序
     */
    public static class ComparatorByCreateTime implements Comparator<OfflineMap> {
        public final static int MODE_ASC = 1;
        public final static int MODE_DSC = -1;
        /**
         * Multiplier applied to every comparison result; -1 reverses the order.
         */
        private int mode = MODE_ASC;

        public ComparatorByCreateTime() {
            this(MODE_ASC);
        }

        /**
         * Any negative value selects descending and anything else ascending, e.g. 0 gives
         * ascending.
         */
        public ComparatorByCreateTime(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        @Override
        public int compare(OfflineMap lhs, OfflineMap rhs) {
            // With createTime 100 and 200 and descending mode, the first case returns -1 * -1 = 1,
            // so the newer record sorts first.
            if (lhs != null && rhs != null) {
                if (lhs.getCreateTime() < rhs.getCreateTime()) {
                    return -1 * mode;
                } else if (lhs.getCreateTime() > rhs.getCreateTime()) {
                    return 1 * mode;
                }

                return 0;
            }

            // Null records sort before others in ascending mode and after them in descending mode.
            if (lhs == null && rhs == null) {
                return 0;
            }
            if (lhs == null) {
                return -1 * mode;
            } else {
                return 1 * mode;
            }
        }
    }

}
