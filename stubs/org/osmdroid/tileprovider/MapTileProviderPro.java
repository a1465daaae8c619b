// Stand-in for MapTileProviderPro of the osmdroid fork the app was built with (not in
// osmdroid-android 6.1.20): osmdroid's basic tile provider (cache, archives, network) whose
// network downloads go through the OkHttp client of OsmdroidHttpClientHolder.
package org.osmdroid.tileprovider;

import android.content.Context;

import org.osmdroid.tileprovider.modules.MapTileDownloader;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;
import org.osmdroid.tileprovider.modules.OfflineTileDownloader;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

public class MapTileProviderPro extends MapTileProviderBasic {

    public MapTileProviderPro(final Context pContext, final ITileSource pTileSource) {
        super(pContext, pTileSource);
        // The downloader is told the source of each tile, so the one given here only fills the
        // constructor.
        final OnlineTileSourceBase online = pTileSource instanceof OnlineTileSourceBase ? (OnlineTileSourceBase) pTileSource : null;
        for (final MapTileModuleProviderBase provider : mTileProviderList) {
            if (provider instanceof MapTileDownloader) {
                ((MapTileDownloader) provider).setTileDownloader(new OfflineTileDownloader(online));
            }
        }
    }
}
