/*
 * Builds a copier whose modules are a local tile store, an optional file-archive module and a
 * network module, added in that order. Copied tiles are written through a caller-supplied
 * IFilesystemCache. Because getTileWriter returns that cache, the parent's getMapTile skips tiles
 * the cache already holds.
 */
package com.lib.map.offlinecopyer;

import android.content.Context;
import android.os.Build;

import com.lib.map.offlinecopyer.modules.MapTileFileArchiveCopyer;
import com.lib.map.offlinecopyer.modules.MapTileFileStorageCopyerBase;
import com.lib.map.offlinecopyer.modules.MapTileFilesystemCopyer;
import com.lib.map.offlinecopyer.modules.MapTileNetCopyer;
import com.lib.map.offlinecopyer.modules.MapTileSqlCacheCopyer;

import org.osmdroid.tileprovider.IRegisterReceiver;
import org.osmdroid.tileprovider.modules.IFilesystemCache;
import org.osmdroid.tileprovider.modules.INetworkAvailablityCheck;
import org.osmdroid.tileprovider.modules.NetworkAvailabliltyCheck;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver;

public class MapTileCopyerBasic
        extends MapTileCopyerArray {
    /**
     * Set once in the constructor and set to null by detach, after which getTileWriter returns
     * null.
     */
    protected IFilesystemCache tileWriter;

    /**
     * Creates a MapTileCopyerBasic with the given TileSource. Tiles are looked up
     * in the local cache, optionally in local archives, and finally on the network,
     * and are written to the given cache writer.
     *
     * @param pContext
     * @param pTileSource
     * @param cacheWriter
     * @param findAndAddArchive
     */
    public MapTileCopyerBasic(final Context pContext, final ITileSource pTileSource, IFilesystemCache cacheWriter, boolean findAndAddArchive) {
        // The SimpleRegisterReceiver and NetworkAvailabliltyCheck are built from the context and
        // passed to the modules below; the parent's detach destroys the receiver.
        this(new SimpleRegisterReceiver(pContext), new NetworkAvailabliltyCheck(pContext), pTileSource, pContext, cacheWriter, findAndAddArchive);
    }

    /**
     * Provides a simple way to provide your own IRegisterReceiver
     *
     * @param pRegisterReceiver
     * @param pTileSource
     */
    public MapTileCopyerBasic(final IRegisterReceiver pRegisterReceiver, final INetworkAvailablityCheck aNetworkAvailablityCheck,
                              final ITileSource pTileSource, final Context pContext,
                              IFilesystemCache cacheWriter, boolean findAndAddArchive) {
        // The parent starts with an empty module list, so the modules are appended after this
        // call.
        super(pTileSource, pRegisterReceiver);

        // A missing writer is rejected before any module is created.
        if (cacheWriter == null) {
            throw new IllegalArgumentException("archive file writer is null");
        }

        this.tileWriter = cacheWriter;


        // local
        MapTileFileStorageCopyerBase mapTileFileStorageCopyer;
        // Below API level 10 the filesystem module is used; from level 10 up, the SQL cache
        // module.
        if (Build.VERSION.SDK_INT < 10) {
            mapTileFileStorageCopyer = new MapTileFilesystemCopyer(pRegisterReceiver, pTileSource);
        } else {
            mapTileFileStorageCopyer = new MapTileSqlCacheCopyer(pRegisterReceiver, pTileSource);
        }

        this.mTileProviderList.add(mapTileFileStorageCopyer);

        // The archive module is added only on request; the array holds a single module.
        if (findAndAddArchive) {
            // local archives
            MapTileFileArchiveCopyer[] mapTileFileArchiveProviderBases = new MapTileFileArchiveCopyer[]{
                    new MapTileFileArchiveCopyer(pContext, pRegisterReceiver, pTileSource)
            };

            for (MapTileFileArchiveCopyer mapTileFileArchiveCopyer : mapTileFileArchiveProviderBases) {
                this.mTileProviderList.add(mapTileFileArchiveCopyer);
            }
        }

        // online
        MapTileNetCopyer mapTileNetCopyer = new MapTileNetCopyer(pTileSource, aNetworkAvailablityCheck);

        // Added last, after the local modules.
        this.mTileProviderList.add(mapTileNetCopyer);
    }


    /**
     * Calls onDetach on the writer and sets it to null before the parent detaches the modules and
     * the receiver, so a repeat call skips the writer.
     */
    @Override
    public void detach() {
        if (this.tileWriter != null) {
            this.tileWriter.onDetach();
        }
        this.tileWriter = null;
        super.detach();
    }

    @Override
    public IFilesystemCache getTileWriter() {
        return tileWriter;
    }
}
