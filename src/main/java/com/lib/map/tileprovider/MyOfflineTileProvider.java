/*
 * Builds a two-stage tile provider chain. A file-archive provider reads tiles from the archives,
 * followed by an approximater that is fed by that same archive provider. Providers are added in
 * that order, so the archive is asked first and approximation comes after. Both constructors leave
 * archives holding the archives in use. detach closes each of them before the base class detaches.
 */
package com.lib.map.tileprovider;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.tileprovider.IMapTileProviderCallback;
import org.osmdroid.tileprovider.IRegisterReceiver;
import org.osmdroid.tileprovider.MapTileProviderArray;
import org.osmdroid.tileprovider.modules.ArchiveFileFactory;
import org.osmdroid.tileprovider.modules.IArchiveFile;
import org.osmdroid.tileprovider.modules.MapTileApproximater;
import org.osmdroid.tileprovider.modules.MapTileFileArchiveProvider;
import org.osmdroid.tileprovider.tilesource.ITileSource;

/**
 * Tile provider chain that utilizes local archives to serve map tiles,
 * falling back to approximated tiles built from the same archives.
 */

public class MyOfflineTileProvider extends MapTileProviderArray implements
		IMapTileProviderCallback {
	/**
	 * Shared by both constructors and detach. It holds only archives that opened; files the
	 * factory rejected are never stored.
	 */
	IArchiveFile[] archives;

	/**
	 * Opens the given files as tile archives; files without a registered
	 * archive handler are skipped.
	 */
	public MyOfflineTileProvider(final IRegisterReceiver pRegisterReceiver, ITileSource aTileSource,
								 File[] pArchiveFiles, final boolean ignoreTileSource) throws Exception {
		super(aTileSource, pRegisterReceiver);

		// Initialize data storage archives
		final List<IArchiveFile> archiveList = new ArrayList<IArchiveFile>();
		// pArchiveFiles must be non-null. An empty array yields a chain with no archives.
		for (int i = 0; i < pArchiveFiles.length; i++) {

			IArchiveFile archive = ArchiveFileFactory
					.getArchiveFile(pArchiveFiles[i]);
			if (archive != null) {
				// The same ignoreTileSource flag goes to each archive and to the provider so that
				// lookups agree.
				archive.setIgnoreTileSource(ignoreTileSource);
				archiveList.add(archive);
			} else {
				Log.w("OsmDroid", "Skipping "
						+ pArchiveFiles[i]
						+ ", no tile provider is registered to handle the file extension");
			}
		}
		archives = new IArchiveFile[archiveList.size()];
		// toArray fills the presized array, so archives ends up with exactly the opened archives.
		archives = archiveList.toArray(archives);
		MapTileFileArchiveProvider fileArchiveProvider = new MapTileFileArchiveProvider(
				pRegisterReceiver, getTileSource(), archives, ignoreTileSource);
		mTileProviderList.add(fileArchiveProvider);
		MapTileApproximater approximationProvider = new MapTileApproximater();
		mTileProviderList.add(approximationProvider);
		// The approximater gets its source tiles from the archive provider. It does not fetch
		// tiles on its own.
		approximationProvider.addProvider(fileArchiveProvider);
	}

	public MyOfflineTileProvider(final IRegisterReceiver pRegisterReceiver, ITileSource aTileSource,
									   IArchiveFile[] pArchiveFiles, final boolean ignoreTileSource) throws Exception {
		super(aTileSource, pRegisterReceiver);
		// Takes already-opened archives. The field references the caller's array, and detach later
		// closes these archives.
		for (int i = 0; i < pArchiveFiles.length; i++) {
			pArchiveFiles[i].setIgnoreTileSource(ignoreTileSource);
		}
		this.archives = pArchiveFiles;
		MapTileFileArchiveProvider fileArchiveProvider = new MapTileFileArchiveProvider(
				pRegisterReceiver, getTileSource(), pArchiveFiles, ignoreTileSource);
		mTileProviderList.add(fileArchiveProvider);
		MapTileApproximater approximationProvider = new MapTileApproximater();
		mTileProviderList.add(approximationProvider);
		approximationProvider.addProvider(fileArchiveProvider);
	}

	public IArchiveFile[] getArchives() {
		return this.archives;
	}

	@Override
	public void detach() {
		// Closing the archives before super.detach releases the files after the providers stop
		// using them.
		if (archives != null) {
			for (int i = 0; i < archives.length; i++) {
				archives[i].close();
			}
		}
		super.detach();
	}

}
