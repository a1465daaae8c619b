// Stand-in for OfflineTileDownloader of the osmdroid fork the app was built with (not in
// osmdroid-android 6.1.20): downloads tiles of one online tile source through the client of
// OsmdroidHttpClientHolder and stores them in a tile cache or archive. As an osmdroid
// TileDownloader it also serves MapTileProviderPro's on-screen downloads.
package org.osmdroid.tileprovider.modules;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.osmdroid.OsmdroidHttpClientHolder;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

public class OfflineTileDownloader extends TileDownloader {

    private final OnlineTileSourceBase mTileSource;

    public OfflineTileDownloader(OnlineTileSourceBase tileSource) {
        mTileSource = tileSource;
    }

    /**
     * Downloads one tile into pFilesystemCache. False when the source gives no URL, the server
     * answers with an error or an empty body, or the cache refuses the tile.
     */
    public boolean downloadTile(final long pMapTileIndex, final IFilesystemCache pFilesystemCache) {
        final String url = mTileSource.getTileURLString(pMapTileIndex);
        final Tile tile = fetch(url, pMapTileIndex);
        return tile != null && pFilesystemCache != null
                && pFilesystemCache.saveFile(mTileSource, pMapTileIndex, new ByteArrayInputStream(tile.data), tile.expires);
    }

    /**
     * The TileDownloader entry used by osmdroid's MapTileDownloader: downloads the tile, caches it
     * and returns it drawn by its source, or null when it can't be had.
     */
    @Override
    public Drawable downloadTile(final long pMapTileIndex, final int pRedirectCount, final String pTargetUrl,
                                 final IFilesystemCache pFilesystemCache, final OnlineTileSourceBase pTileSource)
            throws CantContinueException {
        final Tile tile = fetch(pTargetUrl, pMapTileIndex);
        if (tile == null) {
            return null;
        }
        if (pFilesystemCache != null) {
            pFilesystemCache.saveFile(pTileSource, pMapTileIndex, new ByteArrayInputStream(tile.data), tile.expires);
        }
        try {
            return pTileSource.getDrawable(new ByteArrayInputStream(tile.data));
        } catch (BitmapTileSourceBase.LowMemoryException e) {
            throw new CantContinueException(e);
        }
    }

    private Tile fetch(final String url, final long pMapTileIndex) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final Request.Builder request = new Request.Builder().url(url);
        final String userAgent = Configuration.getInstance().getUserAgentValue();
        if (userAgent != null) {
            request.header(Configuration.getInstance().getUserAgentHttpHeader(), userAgent);
        }
        for (final Map.Entry<String, String> entry : Configuration.getInstance().getAdditionalHttpRequestProperties().entrySet()) {
            request.header(entry.getKey(), entry.getValue());
        }
        try (Response response = OsmdroidHttpClientHolder.getInstance().getDefaultClient().newCall(request.build()).execute()) {
            final ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.w("OsmDroid", "Tile " + MapTileIndex.toString(pMapTileIndex) + " failed: HTTP " + response.code());
                return null;
            }
            final byte[] data = body.bytes();
            if (data.length == 0) {
                return null;
            }
            final Tile tile = new Tile();
            tile.data = data;
            tile.expires = computeExpirationTime(response.header("Expires"), response.header("Cache-Control"),
                    System.currentTimeMillis());
            return tile;
        } catch (Exception e) {
            Log.w("OsmDroid", "Tile " + MapTileIndex.toString(pMapTileIndex) + " failed: " + e);
            return null;
        }
    }

    private static class Tile {
        byte[] data;
        Long expires;
    }
}
