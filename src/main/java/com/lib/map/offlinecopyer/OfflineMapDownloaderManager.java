/*
 * Keeps one process-wide registry of offline area downloads keyed by target path, and turns each
 * downloader's callbacks into EventBus events. Callers start or resume a download with a bounding
 * box and zoom levels. The manager creates an OfflineMapDownloader, stores it under the path and
 * passes itself as the listener. That path string is then the key for isDownloading,
 * getDownloadProgress and cancel, and the id in every callback and posted event. On completion or
 * cancellation the entry is removed from the map. A completion with no failed tiles first copies
 * the .download file to its name without the suffix.
 */
package com.lib.map.offlinecopyer;

import android.content.Context;

import com.lib.map.offlinecopyer.events.DownloadCancelEvent;
import com.lib.map.offlinecopyer.events.DownloadCompleteEvent;
import com.lib.map.offlinecopyer.events.DownloadProgressEvent;
import com.lib.map.offlinecopyer.events.DownloadStartEvent;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.osmdroid.util.BoundingBox;

public class OfflineMapDownloaderManager implements OfflineMapDownloader.CacheProgressListener {

    /**
     * Appended by downloadAreaAsync so tiles go into a working file, which onComplete copies to
     * the unsuffixed name only when no tile failed.
     */
    public static final String SUB_FIX = ".download";

    private static OfflineMapDownloaderManager instance;
    private static final Object lock = new Object();

    /**
     * Active downloaders keyed by the suffixed path. Writes happen under a lock on this map. An
     * entry lives from start until onComplete, onCancel or cancel removes it.
     */
    private final HashMap<String, OfflineMapDownloader> downloaders;

    private OfflineMapDownloaderManager() {
        downloaders = new HashMap<>();
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from each building a manager.
     */
    public static OfflineMapDownloaderManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OfflineMapDownloaderManager();
                }
            }
        }
        return instance;
    }

    public void downloadAreaAsync(final Context ctx, final BaseTileSource tileSource,
                                  final BoundingBox bb, final int zoomMin,
                                  final int zoomMax, String pathName) {
        // Expands the inclusive range, e.g. zoomMin 3 and zoomMax 5 give [3, 4, 5]. A zoomMin
        // greater than zoomMax gives an empty list, which is still passed on.
        List<Integer> zoomList = new ArrayList<>();
        for (int i = zoomMin; i <= zoomMax; i++) {
            zoomList.add(i);
        }
        downloadAreaAsync(ctx, tileSource, bb, zoomList, pathName);
    }

    public void downloadAreaAsync(final Context ctx, final BaseTileSource tileSource, final BoundingBox bb, final List<Integer> zoomList, String pathName) {
        // The suffix is added here, so later calls to isDownloading, getDownloadProgress or cancel
        // must use the suffixed path, e.g. "/maps/area.db" is tracked as "/maps/area.db.download".
        pathName = pathName + SUB_FIX;
        OfflineMapDownloader downloader;
        try {
            downloader = downloaders.get(pathName);
            // A path already in the map is left alone, so a second request for the same area
            // neither restarts nor replaces the running downloader.
            if (downloader == null) {
                downloader = new OfflineMapDownloader();
                // The entry is stored before the download starts, so callbacks that remove it by
                // the same id find it even if they fire before downloadAreaAsync returns.
                synchronized (downloaders) {
                    downloaders.put(pathName, downloader);
                }
                downloader.downloadAreaAsync(ctx, tileSource, bb, zoomList, pathName, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void continueDownload(final Context ctx, final BaseTileSource tileSource, final BoundingBox bb,
                                 final int zoomMin, final int zoomMax, String pathName) {
        // Same inclusive expansion as in downloadAreaAsync.
        List<Integer> zoomList = new ArrayList<>();
        for (int i = zoomMin; i <= zoomMax; i++) {
            zoomList.add(i);
        }
        continueDownload(ctx, tileSource, bb, zoomList, pathName);
    }

    public void continueDownload(final Context ctx, final BaseTileSource tileSource,
                                 final BoundingBox bb,
                                 final List<Integer> zoomList, String pathName) {
        try {
            // Unlike downloadAreaAsync, no suffix is added here. pathName is used as key and
            // download path exactly as given, so to match an entry started there it must already
            // end with SUB_FIX.
            OfflineMapDownloader downloader = downloaders.get(pathName);
            if (downloader == null) {
                downloader = new OfflineMapDownloader();
                synchronized (downloaders) {
                    downloaders.put(pathName, downloader);
                }
                downloader.downloadAreaAsync(ctx, tileSource, bb, zoomList, pathName, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDownloading(final String pathName) {
        try {
            OfflineMapDownloader downloader = downloaders.get(pathName);
            // True from start until completion, cancellation or cancel removes the entry. A
            // finished download therefore reports false.
            return downloader != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public float getDownloadProgress(final String pathName) {
        try {
            OfflineMapDownloader downloader = downloaders.get(pathName);
            if (downloader != null) {
                return downloader.getProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when no downloader is registered, so an unknown or finished path reads as
        // 0.
        return 0;
    }

    public void cancel(final String id) {
        try {
            OfflineMapDownloader downloader;
            // Removing under the lock before calling cancel makes isDownloading turn false at
            // once. When onCancel later removes the same id again, it finds nothing, which is
            // harmless.
            synchronized (downloaders) {
                downloader = downloaders.remove(id);
            }
            if (downloader != null) {
                downloader.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(String id, int totalTiles) {
        DownloadStartEvent event = new DownloadStartEvent();
        // Every event goes to the default EventBus with the suffixed path as id, so subscribers
        // can match it to the download they started.
        event.setId(id);
        event.setTotalTiles(totalTiles);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onProgress(String id, int progressTiles, int totalTiles) {
        DownloadProgressEvent event = new DownloadProgressEvent();
        event.setId(id);
        event.setTotalTiles(totalTiles);
        event.setProgress(progressTiles);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onComplete(String id, int tilesDownloaded, int tilesFailed, int totalTiles) {
        // The finished file is promoted only when no tile failed. With failures the .download file
        // stays under its suffixed name, and only the event and the map removal below happen.
        if (tilesFailed == 0) {
            File file = new File(id);
            String fileName = file.getName();
            // E.g. id "/maps/area.db.download" gives "area.db", which is copied to
            // "/maps/area.db". replace drops every occurrence of the suffix in the name.
            String oldFileName = fileName.replace(SUB_FIX, "");
            if (FileUtils.copy(id, file.getParent() + File.separator + oldFileName, true, true)) {
                // A copy that could not rename leaves the .download file itself behind.
                file.delete();
                // Removes the -wal, -shm and -journal sidecar files that share the working file's
                // path. Each removal has its own try, so one failure does not skip the rest.
                try {
                    File delFile = new File(id + "-wal");
                    if(delFile.exists()){
                        delFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    File delFile = new File(id + "-shm");
                    if(delFile.exists()){
                        delFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    File delFile = new File(id + "-journal");
                    if(delFile.exists()){
                        delFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Posted whether or not tiles failed. A failTiles of zero tells subscribers that the copy
        // to the plain name was attempted.
        DownloadCompleteEvent event = new DownloadCompleteEvent();
        event.setId(id);
        event.setTotalTiles(totalTiles);
        event.setSuccessTiles(tilesDownloaded);
        event.setFailTiles(tilesFailed);
        EventBus.getDefault().post(event);

        try {
            // Removal comes after the post, so a subscriber delivered on the posting thread still
            // sees isDownloading return true for this id.
            synchronized (downloaders) {
                downloaders.remove(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCancel(String id) {
        // As in onComplete, the event is posted first and the entry is removed afterwards.
        DownloadCancelEvent event = new DownloadCancelEvent();
        event.setId(id);
        EventBus.getDefault().post(event);

        try {
            synchronized (downloaders) {
                downloaders.remove(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String id, int progressTiles, int totalTiles) {

    }
}
