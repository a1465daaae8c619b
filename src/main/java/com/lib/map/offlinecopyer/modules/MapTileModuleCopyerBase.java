/*
 * Runs tile copy requests on a fixed thread pool, with all loaders sharing a pending map and a
 * working map under one lock. loadMapTileAsync records a request as pending and submits a fresh
 * TileLoader. Each loader claims the most recently accessed tile that nobody is working on and
 * marks it as working. It then calls the subclass's copyTile, removes the tile from both maps and
 * reports success or failure to the request's callback. A loader exits when no unclaimed tile
 * remains. detach empties the maps and shuts the pool down, so later requests are ignored.
 */
package com.lib.map.offlinecopyer.modules;

import android.util.Log;

import com.lib.map.offlinecopyer.MapTileRequestState;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.modules.CantContinueException;
import org.osmdroid.tileprovider.modules.ConfigurablePriorityThreadFactory;
import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.MapTileIndex;

public abstract class MapTileModuleCopyerBase {

    /**
     * Guards mPending and mWorking whenever tiles are added, claimed or removed.
     */
    protected final Object mQueueLockObject = new Object();

    private final ExecutorService mExecutor;
    /**
     * Tiles claimed by a loader and not yet finished. nextTile skips these, so a claimed tile is
     * not handed to a second loader.
     */
    protected final HashMap<Long, MapTileRequestState> mWorking;
    /**
     * Every requested tile not yet finished, including those also in mWorking. Entries leave only
     * through removeTileFromQueues or clearQueue.
     */
    protected final LinkedHashMap<Long, MapTileRequestState> mPending;

    public abstract TileLoader getTileLoader();

    public abstract boolean getUsesDataConnection();

    public abstract int getMinimumZoomLevel();

    public abstract int getMaximumZoomLevel();

    public abstract void setTileSource(final ITileSource pTileSource);

    protected abstract String getName();

    protected abstract String getThreadGroupName();

    public MapTileModuleCopyerBase(int pThreadPoolSize, final int pPendingQueueSize) {

        // if the pending queue size is smaller than the pool size, reduce the
        // pool size to match the queue size
        if (pPendingQueueSize < pThreadPoolSize) {
            Log.w("OsmDroid",
                    "The pending queue size is smaller than the thread pool size. Automatically reducing the thread pool size.");
            pThreadPoolSize = pPendingQueueSize;
        }

        mExecutor = Executors.newFixedThreadPool(pThreadPoolSize,
                new ConfigurablePriorityThreadFactory(Thread.NORM_PRIORITY,
                        getThreadGroupName()));

        mWorking = new HashMap<Long, MapTileRequestState>();

        // access-ordered map: re-requested tiles move to the end of the queue
        mPending = new LinkedHashMap<Long, MapTileRequestState>(
                pPendingQueueSize + 2, 0.1f, true) {

            private static final long serialVersionUID = 6455337315681858866L;
        };

    }

    public void loadMapTileAsync(final MapTileRequestState pState) {
        // if we're shutting down then ignore any new requests
        if (mExecutor.isShutdown()) {
            return;
        }

        synchronized (mQueueLockObject) {

            if (Configuration.getInstance().isDebugTileProviders()) {
                Log.d("OsmDroid",
                        "MapTileModuleProviderBase.loadMaptileAsync() on provider: "
                                + getName() + " for tile: "
                                + MapTileIndex.toString(pState.getMapTile()));
                // containsKey is not an access, so only the put below reorders an existing entry.
                if (mPending.containsKey(pState.getMapTile())) {
                    Log.d("OsmDroid",
                            "MapTileModuleProviderBase.loadMaptileAsync() tile already exists in request queue for modular provider. Moving to front of queue.");
                } else {
                    Log.d("OsmDroid",
                            "MapTileModuleProviderBase.loadMaptileAsync() adding tile to request queue for modular provider.");
                }
            }

            // the following will move any existing entry to the top of the list
            mPending.put(pState.getMapTile(), pState);
        }

        try {
            // Every request submits its own loader even if the tile was already queued, and extra
            // loaders that find nothing unclaimed simply return. A rejected loader leaves the tile
            // in mPending for any loader still running to pick up.
            mExecutor.execute(getTileLoader());
        } catch (final RejectedExecutionException e) {
            Log.w("OsmDroid","RejectedExecutionException", e);
        }
    }

    /**
     * Drops all pending and claimed tiles without calling their callbacks, so those requesters
     * receive neither completion nor failure.
     */
    private void clearQueue() {
        synchronized (mQueueLockObject) {
            mPending.clear();
            mWorking.clear();
        }
    }

    public void detach() {
        clearQueue();
        // After shutdown, isShutdown is true, so loadMapTileAsync returns early. Running loaders
        // finish their current tile and then find the cleared queue empty.
        mExecutor.shutdown();
    }

    protected void removeTileFromQueues(final long pMapTileIndex) {
        synchronized (mQueueLockObject) {
            if (Configuration.getInstance().isDebugTileProviders()) {
                Log.d("OsmDroid",
                        "MapTileModuleProviderBase.removeTileFromQueues() on provider: "
                                + getName() + " for tile: "
                                + MapTileIndex.toString(pMapTileIndex));
            }
            // Removing the tile from both maps releases the claim and drops the request, so a
            // later request for the tile is queued afresh.
            mPending.remove(pMapTileIndex);
            mWorking.remove(pMapTileIndex);
        }
    }

    /**
     * Worker submitted once per request. Subclasses supply copyTile, and the two hooks run once
     * before and once after the loop on the pool thread.
     */
    public abstract class TileLoader implements Runnable {

        /**
         * Copies queued tiles one by one until the queue is empty and reports
         * each result to the request's callback.
         */
        @Override
        public final void run() {
            onTileLoaderInit();

            MapTileRequestState state;
            while ((state = nextTile()) != null) {
                if (Configuration.getInstance().isDebugTileProviders()) {
                    Log.d("OsmDroid",
                            "TileLoader.run() processing next tile: "
                                    + MapTileIndex.toString(state.getMapTile())
                                    + ", pending:" + mPending.size()
                                    + ", working:" + mWorking.size());
                }
                boolean result = false;
                try {

                    // getWriter supplies the destination cache that is passed to copyTile along
                    // with the tile index.
                    result = copyTile(state.getMapTile(), state.getWriter());

                } catch (final CantContinueException e) {

                    Log.i("OsmDroid",
                            "Tile loader can't continue: "
                                    + MapTileIndex.toString(state.getMapTile()),
                            e);
                    // After clearing, result is still false, so this tile is reported as failed.
                    // The next nextTile returns null and ends the loop unless new requests
                    // arrived.
                    clearQueue();

                } catch (final Throwable e) {

                    Log.i("OsmDroid",
                            "Error downloading tile: "
                                    + MapTileIndex.toString(state.getMapTile()),
                            e);
                }

                if (result) {
                    tileCopyed(state);
                } else {
                    tileCopyedFailed(state);
                }
            }
            onTileLoaderShutdown();
        }

        protected void tileCopyed(final MapTileRequestState pState) {
            Log.d("OsmDroid",
                    "TileLoader.tileCopyed() on provider: " + getName()
                            + " with tile: "
                            + MapTileIndex.toString(pState.getMapTile()));

            // The maps are cleaned before the callback, so a callback that requests the same tile
            // again adds a new entry that is not erased afterwards.
            removeTileFromQueues(pState.getMapTile());

            pState.getCallback().mapTileRequestCompleted(pState);
        }

        protected void tileCopyedFailed(final MapTileRequestState pState) {
            if (Configuration.getInstance().isDebugTileProviders()) {
                Log.w("OsmDroid",
                        "TileLoader.tileCopyedFailed() on provider: " + getName()
                                + " with tile: "
                                + MapTileIndex.toString(pState.getMapTile()));
            }

            removeTileFromQueues(pState.getMapTile());
            // Same order as tileCopyed: the tile leaves both maps before mapTileRequestFailed
            // runs.
            pState.getCallback().mapTileRequestFailed(pState);
        }

        protected MapTileRequestState nextTile() {
            synchronized (mQueueLockObject) {

                Long result = null;

                // Get the most recently accessed tile that is not being
                // worked on yet (the last such entry in the pending queue).
                for (final Long index : mPending.keySet()) {
                    if (!mWorking.containsKey(index)) {
                        if (Configuration.getInstance().isDebugTileProviders()) {
                            Log.d("OsmDroid",
                                    "TileLoader.nextTile() on provider: "
                                            + getName()
                                            + " found tile in working queue: "
                                            + MapTileIndex.toString(index));
                        }
                        // result is overwritten on each match, so the last unclaimed key in access
                        // order wins, e.g. pending A, B, C with C working gives B.
                        result = index;
                    }
                }

                if (result != null) {
                    if (Configuration.getInstance().isDebugTileProviders()) {
                        Log.d("OsmDroid",
                                "TileLoader.nextTile() on provider: "
                                        + getName()
                                        + " adding tile to working queue: "
                                        + result);
                    }
                    // Claims the tile inside the lock, so a concurrent nextTile skips it. This get
                    // also moves the entry to the end of the access order.
                    mWorking.put(result, mPending.get(result));
                }

                // Returns null when the queue is empty or every pending tile is already claimed,
                // which ends the loop in run.
                return result != null ? mPending.get(result) : null;
            }
        }

        /**
         * Returns true when the tile was copied. Returning false or throwing reports failure, and
         * CantContinueException also clears both queues.
         */
        public abstract boolean copyTile(final long pMapTileIndex,
                                         final IFilesystemCache writer) throws CantContinueException;

        protected void onTileLoaderInit() {
            // do nothing
        }

        protected void onTileLoaderShutdown() {
            // do nothing
        }
    }

}
