/*
 * Downloads a tile from the current online source and hands it to the writer, using osmdroid's
 * download thread count and queue size from Configuration. setTileSource keeps only
 * OnlineTileSourceBase sources. copyTile returns false when there is no source or no writer, or
 * when a network check is given and reports no network.
 */
package com.lib.map.offlinecopyer.modules;

import java.util.concurrent.atomic.AtomicReference;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.modules.CantContinueException;
import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.modules.INetworkAvailablityCheck;
import org.osmdroid.tileprovider.modules.OfflineTileDownloader;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.TileSystem;

/**
 * Copy module that downloads tiles from an online tile source straight into the writer. It is the
 * last module tried and the only one that needs a data connection.
 */
public class MapTileNetCopyer extends MapTileModuleCopyerBase {

    /**
     * Atomic, so a source swapped by setTileSource is seen by loader threads without locking.
     */
    private final AtomicReference<OnlineTileSourceBase> mTileSource = new AtomicReference<OnlineTileSourceBase>();
    /**
     * May be null, in which case copyTile downloads without checking the network first.
     */
    private final INetworkAvailablityCheck mNetworkAvailablityCheck;

    public MapTileNetCopyer(final ITileSource pTileSource, final INetworkAvailablityCheck pNetworkAvailablityCheck) {
        super(Configuration.getInstance().getTileDownloadThreads(),
                Configuration.getInstance().getTileDownloadMaxQueueSize());
        mNetworkAvailablityCheck = pNetworkAvailablityCheck;
        setTileSource(pTileSource);
    }

    @Override
    public TileLoader getTileLoader() {
        return new TileLoader();
    }

    @Override
    public boolean getUsesDataConnection() {
        return true;
    }

    @Override
    public int getMinimumZoomLevel() {
        final OnlineTileSourceBase tileSource = mTileSource.get();
        // With no online source the range is 0 to TileSystem's maximum, so the zoom bounds filter
        // no requests here.
        return tileSource != null ? tileSource.getMinimumZoomLevel() : 0;
    }

    @Override
    public int getMaximumZoomLevel() {
        final OnlineTileSourceBase tileSource = mTileSource.get();
        return tileSource != null ? tileSource.getMaximumZoomLevel() : TileSystem.getMaximumZoomLevel();
    }

    /**
     * Only online sources can be downloaded; any other source leaves this module without one, so
     * it copies nothing.
     */
    @Override
    public void setTileSource(final ITileSource pTileSource) {
        mTileSource.set(pTileSource instanceof OnlineTileSourceBase ? (OnlineTileSourceBase) pTileSource : null);
    }

    @Override
    protected String getName() {
        return "Online Tile Copyer";
    }

    @Override
    protected String getThreadGroupName() {
        return "downloader";
    }

    protected class TileLoader extends MapTileModuleCopyerBase.TileLoader {

        @Override
        public boolean copyTile(final long pMapTileIndex, final IFilesystemCache writer) throws CantContinueException {
            // Read once, so the whole call uses one source even if setTileSource changes it
            // meanwhile.
            final OnlineTileSourceBase tileSource = mTileSource.get();
            if (tileSource == null || writer == null) {
                return false;
            }
            if (mNetworkAvailablityCheck != null && !mNetworkAvailablityCheck.getNetworkAvailable()) {
                return false;
            }
            // A new OfflineTileDownloader is made for each tile, and its boolean result is
            // returned as is.
            return new OfflineTileDownloader(tileSource).downloadTile(pMapTileIndex, writer);
        }
    }
}
