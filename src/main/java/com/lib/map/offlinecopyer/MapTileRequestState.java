package com.lib.map.offlinecopyer;

import com.lib.map.offlinecopyer.modules.MapTileModuleCopyerBase;

import java.util.List;

import org.osmdroid.tileprovider.modules.IFilesystemCache;

/**
 * One tile's way through the copy providers: the providers still to try, in the order of the
 * copier's list, the copier that hears each outcome, the caller's callback and the writer that
 * receives the tile.
 */
public class MapTileRequestState {

    private final long mMapTileIndex;
    private final List<MapTileModuleCopyerBase> mProviderQueue;
    private int mNextProvider;
    private final IMapTileProviderCallback mCallback;
    private final ICopyCallback mCopyCallback;
    private final IFilesystemCache mWriter;

    public MapTileRequestState(final long pMapTileIndex, final List<MapTileModuleCopyerBase> providers,
                               final IMapTileProviderCallback callback, final ICopyCallback copyCallback,
                               final IFilesystemCache writer) {
        mMapTileIndex = pMapTileIndex;
        mProviderQueue = providers;
        mCallback = callback;
        mCopyCallback = copyCallback;
        mWriter = writer;
    }

    public long getMapTile() {
        return mMapTileIndex;
    }

    public IMapTileProviderCallback getCallback() {
        return mCallback;
    }

    public ICopyCallback getCopyCallback() {
        return mCopyCallback;
    }

    public IFilesystemCache getWriter() {
        return mWriter;
    }

    /**
     * Each call moves on by one provider; null once all have been handed out.
     */
    public MapTileModuleCopyerBase getNextProvider() {
        if (mProviderQueue == null || mNextProvider >= mProviderQueue.size()) {
            return null;
        }
        return mProviderQueue.get(mNextProvider++);
    }
}
