/*
 * Copies map tiles out of offline archive files into a given cache writer. The constructor sets
 * the tile source and scans the base folder once; a mount broadcast rescans, while an unmount or
 * detach closes the open archives. Each copyTile call reads the current source and walks the open
 * archives in scan order under the list's lock, saving from the first one that has the tile. The
 * source sits in an AtomicReference, so setTileSource can swap it while loader threads run.
 */
package com.lib.map.offlinecopyer.modules;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.IRegisterReceiver;
import org.osmdroid.tileprovider.modules.ArchiveFileFactory;
import org.osmdroid.tileprovider.modules.CantContinueException;
import org.osmdroid.tileprovider.modules.IArchiveFile;
import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.MapTileIndex;

/**
 * Copy module that takes tiles from the offline archives (zip, sqlite, mbtiles, gemf: every type
 * osmdroid's ArchiveFileFactory knows) lying in osmdroid's base folder. Files with another ending,
 * such as a download still in progress, are not opened.
 */
public class MapTileFileArchiveCopyer extends MapTileFileStorageCopyerBase {

    private final Context mContext;
    /**
     * Guarded by its own monitor wherever it is read or changed, because the scan, the clear and
     * the loader threads can run at the same time.
     */
    private final List<IArchiveFile> mArchiveFiles = new ArrayList<IArchiveFile>();
    private final AtomicReference<ITileSource> mTileSource = new AtomicReference<ITileSource>();

    public MapTileFileArchiveCopyer(final Context pContext, final IRegisterReceiver pRegisterReceiver,
                                    final ITileSource pTileSource) {
        super(pRegisterReceiver,
                Configuration.getInstance().getTileFileSystemThreads(),
                Configuration.getInstance().getTileFileSystemMaxQueueSize());
        mContext = pContext.getApplicationContext();
        setTileSource(pTileSource);
        findArchiveFiles();
    }

    private File getBasePath() {
        // Above API 29 the base path is looked up with the context; at 29 or below, without it.
        if (Build.VERSION.SDK_INT > 29) {//Build.VERSION_CODES.Q
            return Configuration.getInstance().getOsmdroidBasePath(mContext);
        }
        return Configuration.getInstance().getOsmdroidBasePath();
    }

    private void findArchiveFiles() {
        // Old archives are closed first, so a rescan after mounting leaves no duplicate or stale
        // entries.
        clearArchiveFiles();
        // getBasePath is called twice here; a null path, or a folder listFiles cannot read, gives
        // null and leaves the list empty.
        final File[] files = getBasePath() == null ? null : getBasePath().listFiles();
        if (files == null) {
            return;
        }
        for (final File file : files) {
            if (!file.isFile()) {
                continue;
            }
            final String name = file.getName();
            final int dot = name.lastIndexOf('.');
            // A name with no dot, such as "tiles", or with an unregistered ending is skipped;
            // "a.b.mbtiles" is judged by "mbtiles", the part after the last dot.
            if (dot < 0 || !ArchiveFileFactory.isFileExtensionRegistered(name.substring(dot + 1))) {
                continue;
            }
            // The factory can return null for a file it cannot open; that file is skipped and the
            // scan goes on.
            final IArchiveFile archiveFile = ArchiveFileFactory.getArchiveFile(file);
            if (archiveFile != null) {
                synchronized (mArchiveFiles) {
                    mArchiveFiles.add(archiveFile);
                }
            }
        }
    }

    private void clearArchiveFiles() {
        synchronized (mArchiveFiles) {
            for (final IArchiveFile file : mArchiveFiles) {
                file.close();
            }
            mArchiveFiles.clear();
        }
    }

    @Override
    protected void onMediaMounted() {
        findArchiveFiles();
    }

    @Override
    protected void onMediaUnmounted() {
        clearArchiveFiles();
    }

    @Override
    public void detach() {
        clearArchiveFiles();
        super.detach();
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
        // With no source set, the range is 0 to TileSystem's maximum, so no zoom level is filtered
        // out here.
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
        return "File Archive Copyer";
    }

    @Override
    protected String getThreadGroupName() {
        return "filearchive";
    }

    protected class TileLoader extends MapTileModuleCopyerBase.TileLoader {

        /**
         * Saves the tile from the first archive that holds it; false when none does.
         */
        @Override
        public boolean copyTile(final long pMapTileIndex, final IFilesystemCache writer) throws CantContinueException {
            final ITileSource tileSource = mTileSource.get();
            // Without a source or a writer nothing can be copied, so false is returned, the same
            // as for a missing tile.
            if (tileSource == null || writer == null) {
                return false;
            }
            synchronized (mArchiveFiles) {
                for (final IArchiveFile archiveFile : mArchiveFiles) {
                    InputStream in = null;
                    try {
                        in = archiveFile.getInputStream(tileSource, pMapTileIndex);
                        if (in != null) {
                            // The first archive that yields a stream decides the result: its
                            // saveFile result is returned even when false, later archives are not
                            // tried, and the finally block still closes the stream.
                            return writer.saveFile(tileSource, pMapTileIndex, in, null);
                        }
                    } catch (final Exception e) {
                        // An archive that throws is logged, and the loop goes on to the next one.
                        Log.w("OsmDroid", "Error copying archived tile " + MapTileIndex.toString(pMapTileIndex), e);
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (final Exception ignored) {
                            }
                        }
                    }
                }
            }
            return false;
        }
    }
}
