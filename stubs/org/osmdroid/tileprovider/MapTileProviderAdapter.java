// Stand-in for MapTileProviderAdapter of the osmdroid fork the app was built with (not in
// osmdroid-android 6.1.20): wraps any tile provider so MapViewFix can install it as its own. Every
// call goes to the wrapped provider, which keeps its own tile cache and completion handlers.
package org.osmdroid.tileprovider;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.Collection;

import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.views.Projection;

public class MapTileProviderAdapter extends MapTileProviderBase {

    private final MapTileProviderBase mProvider;

    public MapTileProviderAdapter(final MapTileProviderBase pProvider) {
        super(pProvider.getTileSource());
        mProvider = pProvider;
    }

    @Override
    public Drawable getMapTile(final long pMapTileIndex) {
        return mProvider.getMapTile(pMapTileIndex);
    }

    @Override
    public void detach() {
        mProvider.detach();
        super.detach();
    }

    @Override
    public int getMinimumZoomLevel() {
        return mProvider.getMinimumZoomLevel();
    }

    @Override
    public int getMaximumZoomLevel() {
        return mProvider.getMaximumZoomLevel();
    }

    @Override
    public void setTileSource(final ITileSource pTileSource) {
        // Called from the base constructor before mProvider is set.
        if (mProvider != null) {
            mProvider.setTileSource(pTileSource);
        }
        super.setTileSource(pTileSource);
    }

    @Override
    public ITileSource getTileSource() {
        return mProvider.getTileSource();
    }

    @Override
    public IFilesystemCache getTileWriter() {
        return mProvider.getTileWriter();
    }

    @Override
    public long getQueueSize() {
        return mProvider.getQueueSize();
    }

    @Override
    public MapTileCache getTileCache() {
        return mProvider.getTileCache();
    }

    @Override
    public void clearTileCache() {
        mProvider.clearTileCache();
    }

    @Override
    public void ensureCapacity(final int pCapacity) {
        mProvider.ensureCapacity(pCapacity);
    }

    @Override
    public Collection<Handler> getTileRequestCompleteHandlers() {
        return mProvider.getTileRequestCompleteHandlers();
    }

    @Override
    public void setTileRequestCompleteHandler(final Handler pHandler) {
        mProvider.setTileRequestCompleteHandler(pHandler);
    }

    @Override
    public boolean useDataConnection() {
        return mProvider.useDataConnection();
    }

    @Override
    public void setUseDataConnection(final boolean pMode) {
        mProvider.setUseDataConnection(pMode);
    }

    @Override
    public void setTileLoadFailureImage(final Drawable pDrawable) {
        mProvider.setTileLoadFailureImage(pDrawable);
    }

    @Override
    public void rescaleCache(final Projection pProjection, final double pNewZoomLevel,
                             final double pOldZoomLevel, final Rect pViewPort) {
        mProvider.rescaleCache(pProjection, pNewZoomLevel, pOldZoomLevel, pViewPort);
    }

    @Override
    public void expireInMemoryCache(final long pMapTileIndex) {
        mProvider.expireInMemoryCache(pMapTileIndex);
    }
}
