/*
 * Holds the tile source, the data-connection switch and a set of Android Handlers, and turns
 * request outcomes into Handler messages. Completion sends MAPTILE_SUCCESS_ID, failure sends
 * MAPTILE_FAIL_ID, and a queue overflow is handled as a failure. Subclasses supply the tile
 * lookup, the writer, the zoom range and the queue size.
 */
package com.lib.map.offlinecopyer;

import android.os.Handler;
import android.util.Log;

import java.util.Collection;
import java.util.LinkedHashSet;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.MapTileIndex;

public abstract class MapTileCopyerBase
        implements IMapTileProviderCallback {

    // ===========================================================
    // Constants
    // ===========================================================

    public static final int MAPTILE_SUCCESS_ID = 0;
    public static final int MAPTILE_FAIL_ID = 1;

    // ===========================================================
    // Fields
    // ===========================================================

    private final Collection<android.os.Handler> mTileRequestCompleteHandlers = new LinkedHashSet<android.os.Handler>();
    /**
     * Replaced by setTileSource; subclasses may pass the new source on to their modules.
     */
    private ITileSource mTileSource;
    /**
     * Read through useDataConnection; true until setUseDataConnection changes it.
     */
    protected boolean mUseDataConnection = true;

    // ===========================================================
    // Constructors
    // ===========================================================

    /**
     * Initialise the Tile Provider Base.
     * <p>
     *
     * @param pTileSource
     * @param pDownloadFinishedListener
     */
    public MapTileCopyerBase(final ITileSource pTileSource, final Handler pDownloadFinishedListener) {
        super();
        // The listener is stored even when null; the notification loops below skip null entries.
        mTileRequestCompleteHandlers.add(pDownloadFinishedListener);
        mTileSource = pTileSource;
    }

    public void setTileSource(final ITileSource pTileSource) {
        mTileSource = pTileSource;
    }

    public ITileSource getTileSource() {
        return mTileSource;
    }

    /**
     * Leaves a single null handler, so no messages are sent until a handler is added.
     */
    public MapTileCopyerBase(final ITileSource pTileSource) {
        this(pTileSource, null);
    }

    public abstract void getMapTile(final long pMapTileIndex, ICopyCallback copyCallback);

    /**
     * Holds nothing to release here; subclasses override it and call super.
     */
    public void detach() {
    }

    public abstract IFilesystemCache getTileWriter();

    @Override
    public void mapTileRequestCompleted(final MapTileRequestState aState) {
        // Handlers get messages in insertion order, which LinkedHashSet keeps, and a Handler added
        // twice is held once.
        for (android.os.Handler mTileRequestCompleteHandler : mTileRequestCompleteHandlers) {
            if (mTileRequestCompleteHandler != null) {
                mTileRequestCompleteHandler.sendEmptyMessage(MAPTILE_SUCCESS_ID);
            }
        }

        // Logging depends on osmdroid's global configuration.
        if (Configuration.getInstance().isDebugTileProviders()) {
            Log.d("OsmDroid", "MapTileProviderBase.mapTileRequestCompleted(): " + MapTileIndex.toString(aState.getMapTile()));
        }

    }

    @Override
    public void mapTileRequestFailed(final MapTileRequestState aState) {
        for (android.os.Handler mTileRequestCompleteHandler : mTileRequestCompleteHandlers) {
            if (mTileRequestCompleteHandler != null) {
                mTileRequestCompleteHandler.sendEmptyMessage(MAPTILE_FAIL_ID);
            }
        }
        if (Configuration.getInstance().isDebugTileProviders()) {
            Log.d("OsmDroid", "MapTileProviderBase.mapTileRequestFailed(): " + MapTileIndex.toString(aState.getMapTile()));
        }
    }

    @Override
    public void mapTileRequestFailedExceedsMaxQueueSize(final MapTileRequestState aState) {
        // Dispatches through this, so a subclass override of mapTileRequestFailed runs here too.
        this.mapTileRequestFailed(aState);
    }

    /**
     * This method is only for backwards compatibility. Use {@link #getTileRequestCompleteHandlers()} instead.
     *
     * @param aTileRequestCompleteHandler
     */
    @Deprecated
    public void setTileRequestCompleteHandler(final Handler aTileRequestCompleteHandler) {
        // Clearing first leaves exactly one handler, which may be null.
        mTileRequestCompleteHandlers.clear();
        mTileRequestCompleteHandlers.add(aTileRequestCompleteHandler);
    }

    /**
     * Returns the live set; callers add or remove handlers directly on it.
     */
    public Collection<android.os.Handler> getTileRequestCompleteHandlers() {
        return mTileRequestCompleteHandlers;
    }

    public abstract int getMinimumZoomLevel();
    public abstract int getMaximumZoomLevel();
    public abstract long getQueueSize();

    @Override
    public boolean useDataConnection() {
        return mUseDataConnection;
    }

    public void setUseDataConnection(final boolean pMode) {
        mUseDataConnection = pMode;
    }
}
