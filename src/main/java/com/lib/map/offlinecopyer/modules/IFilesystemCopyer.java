/*
 * Extends osmdroid's filesystem cache contract with a tile copy that takes the source, the tile
 * index and the cache to write into.
 */
package com.lib.map.offlinecopyer.modules;

import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.tilesource.ITileSource;

public interface IFilesystemCopyer extends IFilesystemCache {

	boolean copyTile(final ITileSource pTileSource, final long pMapTileIndex,
					 final IFilesystemCache pFileCache) throws Exception;

}
