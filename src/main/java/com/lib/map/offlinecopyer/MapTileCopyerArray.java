/*
 * Drives tile copying across an ordered list of provider modules. getMapTile marks a tile index in
 * mWorking and skips tiles the tile writer already holds. Otherwise it hands a MapTileRequestState
 * to the first module that is in the list, covers the tile's zoom and fits the data-connection
 * setting. When a module fails, the same state moves on to the next suitable module; when none is
 * left, or a module reports a queue overflow, the tile leaves mWorking and the copy callback's
 * onFailed runs. mWorking is shared between the caller thread and module callbacks, so every
 * access to it takes its lock.
 */
package com.lib.map.offlinecopyer;

import com.lib.map.offlinecopyer.modules.MapTileModuleCopyerBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.tileprovider.IRegisterReceiver;
import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.tilesource.ITileSource;

/***
 * 下载器入口类
 */
public class MapTileCopyerArray
        extends MapTileCopyerBase
        implements org.osmdroid.util.MapTileContainer {

    // 0:start,1:ok
    private final static int WORKING_STATUS_STARTED = 0;
    private final static int WORKING_STATUS_FOUND = 1;

    /***
     * 管理正在处理的tile的map
     * <pre>
     *     key: tile index
     *     val:{@link #WORKING_STATUS_STARTED} {@link #WORKING_STATUS_FOUND}
     * </pre>
     */
    private final Map<Long, Integer> mWorking = new HashMap<Long, Integer>();

    /**
     * Destroyed and set to null in detach, so a second detach skips it.
     */
    private IRegisterReceiver mRegisterReceiver = null;

    /**
     * Modules in the order they are added; subclasses append to it after construction. Iteration
     * over the list takes the list's lock.
     */
    protected final List<MapTileModuleCopyerBase> mTileProviderList;

    /**
     * The array's elements are copied into a new ArrayList, so later additions by subclasses do
     * not touch the caller's array.
     */
    public MapTileCopyerArray(final ITileSource pTileSource, final IRegisterReceiver aRegisterReceiver,
                              final MapTileModuleCopyerBase[] pTileProviderArray) {
        super(pTileSource);
        this.mRegisterReceiver = aRegisterReceiver;

        mTileProviderList = new ArrayList<>();
        Collections.addAll(mTileProviderList, pTileProviderArray);
    }

    /**
     * Starts with an empty module list, for subclasses that add their own modules.
     */
    protected MapTileCopyerArray(final ITileSource pTileSource, final IRegisterReceiver pRegisterReceiver) {
        this(pTileSource, pRegisterReceiver, new MapTileModuleCopyerBase[0]);
    }

    /**
     * Detaches every module, forgets all in-flight tiles so contains and getQueueSize report none,
     * and releases the receiver.
     */
    @Override
    public void detach() {

        synchronized (mTileProviderList) {
            for (MapTileModuleCopyerBase tileProvider : mTileProviderList) {
                tileProvider.detach();
            }
        }

        synchronized (mWorking) {
            mWorking.clear();
        }

        if (mRegisterReceiver != null) {
            mRegisterReceiver.destroy();
            mRegisterReceiver = null;
        }
        super.detach();
    }

    @Override
    public boolean contains(final long pTileIndex) {
        synchronized (mWorking) {
            //The mWorking contains all the tiles in background threads
            return mWorking.containsKey(pTileIndex);
        }
    }

    /**
     * A tile already in mWorking returns at once with no callback, so repeated requests for one
     * index produce a single outcome. The check and the put form one locked step, so two threads
     * cannot both start the same tile.
     */
    @Override
    public void getMapTile(final long pMapTileIndex, ICopyCallback copyCallback) {
        // 添加到下载队列
        synchronized (mWorking) {
            if (mWorking.containsKey(pMapTileIndex)) {
                return;
            }

            mWorking.put(pMapTileIndex, WORKING_STATUS_STARTED);
        }

        // getTileWriter in this class returns null, so the exists check below only applies in
        // subclasses that return a writer.
        final MapTileRequestState state = new MapTileRequestState(pMapTileIndex, mTileProviderList, this, copyCallback, this.getTileWriter());
        IFilesystemCache writer = this.getTileWriter();

        if (writer != null && writer.exists(getTileSource(), pMapTileIndex)) {
            // 避免重复下载
            this.mapTileExisted(state);
            return;
        }
        runAsyncNextProvider(state);
    }

    /**
     * This class has no writer; MapTileCopyerBasic overrides this to return its cache.
     */
    @Override
    public IFilesystemCache getTileWriter() {
        return null;
    }

    private void remove(final long pMapTileIndex) {
        synchronized (mWorking) {
            mWorking.remove(pMapTileIndex);
        }
    }

    /**
     * Notifies handlers, releases the tile so it may be requested again, then reports success to
     * the copy callback.
     */
    @Override
    public void mapTileRequestCompleted(final MapTileRequestState aState) {
        super.mapTileRequestCompleted(aState);
        remove(aState.getMapTile());
        ICopyCallback copyCallback = aState.getCopyCallback();
        if (copyCallback != null) {
            copyCallback.onCopyed(aState.getMapTile());
        }
    }

    /**
     * Reached from getMapTile before any module runs; it releases the tile and reports onExisted
     * without sending any Handler message.
     */
    public void mapTileExisted(final MapTileRequestState aState) {
        // 已被加载过的文件
        remove(aState.getMapTile());
        ICopyCallback copyCallback = aState.getCopyCallback();
        if (copyCallback != null) {
            copyCallback.onExisted(aState.getMapTile());
        }
    }

    /**
     * A module failure is not final: the same state moves on to the next suitable module, and the
     * failure is reported only when none remains.
     */
    @Override
    public void mapTileRequestFailed(final MapTileRequestState aState) {
        runAsyncNextProvider(aState);
    }

    /**
     * Queue overflow ends the request at once without trying further modules;
     * super.mapTileRequestFailed sends MAPTILE_FAIL_ID to the handlers.
     */
    @Override
    public void mapTileRequestFailedExceedsMaxQueueSize(final MapTileRequestState aState) {
        super.mapTileRequestFailed(aState);
        remove(aState.getMapTile());
        ICopyCallback copyCallback = aState.getCopyCallback();
        if (copyCallback != null) {
            copyCallback.onFailed(aState.getMapTile());
        }
    }

    /**
     * Counts tiles between getMapTile and their final callback.
     */
    @Override
    public long getQueueSize() {
        synchronized (mWorking) {
            return mWorking.size();
        }
    }

    /**
     * Pulls providers from the state until one is held in this array's list, allowed under the
     * data-connection setting, and covers the tile's zoom. It returns null once the state yields
     * none. For example, a tile at zoom 18 skips a module whose maximum zoom is 17.
     */
    protected MapTileModuleCopyerBase findNextAppropriateProvider(final MapTileRequestState aState) {
        MapTileModuleCopyerBase nextProvider = null;
        // tiled provider service is stopped or service does not exist at the given zoom level
        boolean providerDoesntExists, providerDoesntExistforZoomLevel, mNoDataConnection;
        do {
            nextProvider = aState.getNextProvider();
            if (nextProvider != null) {
                providerDoesntExists = !getProviderExists(nextProvider);
                // Modules that use a data connection are skipped only when data use is switched
                // off.
                mNoDataConnection = !useDataConnection()
                        && nextProvider.getUsesDataConnection();
                final int zoomLevel = org.osmdroid.util.MapTileIndex.getZoom(aState.getMapTile());
                providerDoesntExistforZoomLevel = zoomLevel > nextProvider.getMaximumZoomLevel()
                        || zoomLevel < nextProvider.getMinimumZoomLevel();
            } else {
                // All flags are false, so the loop ends and null is returned.
                providerDoesntExistforZoomLevel = false;
                providerDoesntExists = false;
                mNoDataConnection = false;
            }
        } while (nextProvider != null && (providerDoesntExists || mNoDataConnection
                || providerDoesntExistforZoomLevel));
        return nextProvider;
    }

    private void runAsyncNextProvider(final MapTileRequestState pState) {
        // With no provider left, failure handlers and the copy callback's onFailed fire only if the
        // tile is still STARTED (not after detach), and the tile is released either way.
        final MapTileModuleCopyerBase provider = findNextAppropriateProvider(pState);
        if (provider != null) {
            provider.loadMapTileAsync(pState);
        } else {
            // no provider for data
            final Integer status;
            // The status is read before the removal, so it can still be tested after the tile
            // leaves mWorking.
            synchronized (mWorking) {
                status = mWorking.get(pState.getMapTile());
            }
            remove(pState.getMapTile());
            if (status != null && status == WORKING_STATUS_STARTED) {
                super.mapTileRequestFailed(pState); // now we can notify about fail;
                ICopyCallback copyCallback = pState.getCopyCallback();
                if (copyCallback != null) {
                    copyCallback.onFailed(pState.getMapTile());
                }
            }
        }
    }

    /**
     * Matches against the list with equals; used to skip providers in the state that this array
     * does not hold.
     */
    public boolean getProviderExists(final MapTileModuleCopyerBase aTileProvider) {
        return mTileProviderList.contains(aTileProvider);
    }

    /**
     * Lowest minimum zoom over all modules; with an empty list it returns the tile system's
     * maximum zoom.
     */
    @Override
    public int getMinimumZoomLevel() {
        int result = org.osmdroid.util.TileSystem.getMaximumZoomLevel();
        synchronized (mTileProviderList) {
            for (final MapTileModuleCopyerBase tileProvider : mTileProviderList) {
                if (tileProvider.getMinimumZoomLevel() < result) {
                    result = tileProvider.getMinimumZoomLevel();
                }
            }
        }
        return result;
    }

    /**
     * Highest maximum zoom over all modules; 0 for an empty list.
     */
    @Override
    public int getMaximumZoomLevel() {
        synchronized (mTileProviderList) {
            int result = 0;
            for (final MapTileModuleCopyerBase tileProvider : mTileProviderList) {
                if (tileProvider.getMaximumZoomLevel() > result) {
                    result = tileProvider.getMaximumZoomLevel();
                }
            }
            return result;
        }
    }

    /**
     * Keeps every module on the same source as the array.
     */
    @Override
    public void setTileSource(final ITileSource aTileSource) {
        super.setTileSource(aTileSource);
        synchronized (mTileProviderList) {
            for (final MapTileModuleCopyerBase tileProvider : mTileProviderList) {
                tileProvider.setTileSource(aTileSource);
            }
        }
    }
}
