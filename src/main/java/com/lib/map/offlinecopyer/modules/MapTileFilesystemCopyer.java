/*
 * Copies tiles of the current tile source into a target filesystem cache on worker threads,
 * without using a data connection. The constructors fill in defaults from the osmdroid
 * Configuration and pass the pool and queue sizes to the base class. Each queued request is
 * handled by an inner TileLoader, which reads the current source from an atomic reference and
 * hands the copy to a TileWriterCopyer. A low-memory error stops the loader by raising
 * CantContinueException, while any other error fails only that one tile.
 */
package com.lib.map.offlinecopyer.modules;

import android.util.Log;

import com.lib.map.offlinecopyer.modules.writer.TileWriterCopyer;

import java.util.concurrent.atomic.AtomicReference;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.IRegisterReceiver;
import org.osmdroid.tileprovider.modules.CantContinueException;
import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.util.Counters;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.util.TileSystem;

public class MapTileFilesystemCopyer extends
		MapTileFileStorageCopyerBase {

	private final TileWriterCopyer mWriter = new TileWriterCopyer();

	/**
	 * Atomic so that loader threads read a whole, current source even while setTileSource swaps it
	 * from another thread.
	 */
	private final AtomicReference<ITileSource> mTileSource = new AtomicReference<ITileSource>();

	public MapTileFilesystemCopyer(final IRegisterReceiver pRegisterReceiver) {
		this(pRegisterReceiver, TileSourceFactory.DEFAULT_TILE_SOURCE);
	}

	public MapTileFilesystemCopyer(final IRegisterReceiver pRegisterReceiver,
			final ITileSource aTileSource) {
		// The default maximum file age is the configured extended expiration plus one week, 1000 *
		// 60 * 60 * 24 * 7 = 604,800,000 ms.
		this(pRegisterReceiver, aTileSource, Configuration.getInstance()
				.getExpirationExtendedDuration()
				+ (1000l * 60 * 60 * 24 * 7));
	}

	public MapTileFilesystemCopyer(final IRegisterReceiver pRegisterReceiver,
			final ITileSource pTileSource, final long pMaximumCachedFileAge) {
		this(pRegisterReceiver, pTileSource, pMaximumCachedFileAge,
				Configuration.getInstance().getTileFileSystemThreads(),
				Configuration.getInstance().getTileFileSystemMaxQueueSize());
	}

	public MapTileFilesystemCopyer(final IRegisterReceiver pRegisterReceiver,
			final ITileSource pTileSource, final long pMaximumCachedFileAge,
			int pThreadPoolSize, int pPendingQueueSize) {
		super(pRegisterReceiver, pThreadPoolSize, pPendingQueueSize);
		setTileSource(pTileSource);
		// The age limit is held only by the writer that performs the copies.
		mWriter.setMaximumCachedFileAge(pMaximumCachedFileAge);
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
		// With no source, the zoom range falls back to 0 through the tile system's maximum.
		return tileSource != null ? tileSource.getMinimumZoomLevel()
				: 0;
	}

	@Override
	public int getMaximumZoomLevel() {
		final ITileSource tileSource = mTileSource.get();
		return tileSource != null ? tileSource.getMaximumZoomLevel()
				: TileSystem.getMaximumZoomLevel();
	}

	@Override
	public void setTileSource(final ITileSource pTileSource) {
		mTileSource.set(pTileSource);
	}

	@Override
	protected String getName() {
		return "File System Cache Provider";
	}

	@Override
	protected String getThreadGroupName() {
		return "filesystem";
	}

	protected class TileLoader extends MapTileModuleCopyerBase.TileLoader {

		@Override
		public boolean copyTile(final long pMapTileIndex,
								final IFilesystemCache writer) throws CantContinueException {

			final ITileSource tileSource = mTileSource.get();
			// A null source fails the tile without throwing, so the base loader reports it through
			// tileCopyedFailed and goes on.
			if (tileSource == null) {
				return false;
			}

			try {
				return mWriter.copyTile(tileSource,
						pMapTileIndex, writer);
			} catch (final BitmapTileSourceBase.LowMemoryException e) {
				// low memory so empty the queue
				Log.w("OsmDroid",
						"LowMemoryException downloading MapTile: "
								+ MapTileIndex.toString(pMapTileIndex) + " : "
								+ e);
				Counters.fileCacheOOM++;
				// Wrapping the error in CantContinueException makes the base loader clear both
				// queues. The current tile is reported as failed, and the loader then ends.
				throw new CantContinueException(e);
			} catch (final Throwable e) {
				Log.e("OsmDroid", "Error loading tile", e);
				// Any other error fails just this tile, and the loop continues with the next one.
				return false;
			}

		}

	}
}
