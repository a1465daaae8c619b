package com.lib.map.offlinecopyer.modules.writer;

import com.lib.map.offlinecopyer.modules.IFilesystemCopyer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.modules.TileWriter;
import org.osmdroid.tileprovider.tilesource.ITileSource;

/**
 * osmdroid's file-system tile cache (one file per tile under the tile cache folder) that can also
 * copy a cached tile into another cache.
 */
public class TileWriterCopyer extends TileWriter implements IFilesystemCopyer {

    /**
     * False when the tile has no file in this cache or the target refuses it.
     */
    @Override
    public boolean copyTile(final ITileSource pTileSource, final long pMapTileIndex,
                            final IFilesystemCache pFileCache) throws Exception {
        final File file = getFile(pTileSource, pMapTileIndex);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        final InputStream in = new FileInputStream(file);
        try {
            return pFileCache.saveFile(pTileSource, pMapTileIndex, in, null);
        } finally {
            in.close();
        }
    }
}
