/*
 * Gives out OfflineTileDownloader instances per tile-source name from one process-wide object and
 * forwards single-tile requests to them. downloadTile resolves the downloader for a source name
 * and returns that downloader's boolean result for the given index and filesystem cache.
 */
package com.lib.map.offlinecopyer;

import android.content.Context;

import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.TileSourceFactory;

import java.util.HashMap;
import java.util.Map;

import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.modules.OfflineTileDownloader;

public class OfflineMapTileProvider {
    public static final Object LOCK = new Object();

    private static OfflineMapTileProvider instance;
    private Context context;
    private Map<String, OfflineTileDownloader> onlineMapDownloaders;

    private OfflineMapTileProvider(Context ctx) {
        // Only the application context is kept, so the singleton does not hold on to whatever
        // Activity or Service was passed in.
        this.context = ctx.getApplicationContext();
        this.onlineMapDownloaders = new HashMap<>();
    }

    public static OfflineMapTileProvider getInstance(Context ctx) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new OfflineMapTileProvider(ctx);
                }
            }
        }
        return instance;
    }

    public boolean downloadTile(final String tileSourceName, final long pMapTileIndex, final IFilesystemCache pFilesystemCache) {
        OfflineTileDownloader downloader = getDownloader(tileSourceName);
        return downloader.downloadTile(pMapTileIndex, pFilesystemCache);
    }

    private OfflineTileDownloader getDownloader(String tileSourceName) {
        OfflineTileDownloader downloader = onlineMapDownloaders.get(tileSourceName);
        if (downloader == null) {
            // Builds the tile source by name, scaled by the screen density read from the stored
            // context.
            BaseTileSource tileSource = TileSourceFactory.getTileSource(tileSourceName, context.getResources().getDisplayMetrics().density);
            downloader = new OfflineTileDownloader(tileSource);
        }
        return downloader;
    }

}
