package com.lib.map.offlinecopyer.modules;

import android.database.Cursor;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.IRegisterReceiver;
import org.osmdroid.tileprovider.modules.CantContinueException;
import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.modules.SqlTileWriter;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.MapTileIndex;

/**
 * Copy module that takes tiles from osmdroid's own tile cache (the sqlite database filled while
 * browsing the map), so tiles already seen are not downloaded again. Expired tiles are copied
 * too: an offline archive keeps what it gets.
 */
public class MapTileSqlCacheCopyer extends MapTileFileStorageCopyerBase {

    private static final String COLUMN_TILE = "tile";

    private final AtomicReference<ITileSource> mTileSource = new AtomicReference<ITileSource>();
    private SqlTileWriter mCache;

    public MapTileSqlCacheCopyer(final IRegisterReceiver pRegisterReceiver, final ITileSource pTileSource) {
        super(pRegisterReceiver,
                Configuration.getInstance().getTileFileSystemThreads(),
                Configuration.getInstance().getTileFileSystemMaxQueueSize());
        setTileSource(pTileSource);
    }

    @Override
    public TileLoader getTileLoader() {
        return new TileLoader();
    }

    @Override
    public boolean getUsesDataConnection() {
        return false;
    }

    @Override
    public int getMinimumZoomLevel() {
        final ITileSource tileSource = mTileSource.get();
        return tileSource != null ? tileSource.getMinimumZoomLevel() : 0;
    }

    @Override
    public int getMaximumZoomLevel() {
        final ITileSource tileSource = mTileSource.get();
        return tileSource != null ? tileSource.getMaximumZoomLevel()
                : org.osmdroid.util.TileSystem.getMaximumZoomLevel();
    }

    @Override
    public void setTileSource(final ITileSource pTileSource) {
        mTileSource.set(pTileSource);
    }

    @Override
    protected String getName() {
        return "SQL Cache Copyer";
    }

    @Override
    protected String getThreadGroupName() {
        return "sqlcache";
    }

    /**
     * The cache database is shared with the map's own tile cache, so it is opened lazily and never
     * closed here.
     */
    private synchronized SqlTileWriter getCache() {
        if (mCache == null) {
            mCache = new SqlTileWriter();
        }
        return mCache;
    }

    protected class TileLoader extends MapTileModuleCopyerBase.TileLoader {

        /**
         * False when there is no source, no writer or no cached tile; the next module is tried.
         */
        @Override
        public boolean copyTile(final long pMapTileIndex, final IFilesystemCache writer) throws CantContinueException {
            final ITileSource tileSource = mTileSource.get();
            if (tileSource == null || writer == null) {
                return false;
            }
            byte[] bits = null;
            Cursor cursor = null;
            try {
                cursor = getCache().getTileCursor(SqlTileWriter.getPrimaryKeyParameters(pMapTileIndex, tileSource),
                        new String[]{COLUMN_TILE});
                if (cursor != null && cursor.moveToFirst()) {
                    bits = cursor.getBlob(0);
                }
            } catch (final Exception e) {
                Log.w("OsmDroid", "Error reading cached tile " + MapTileIndex.toString(pMapTileIndex), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (bits == null || bits.length == 0) {
                return false;
            }
            return writer.saveFile(tileSource, pMapTileIndex, new ByteArrayInputStream(bits), null);
        }
    }
}
