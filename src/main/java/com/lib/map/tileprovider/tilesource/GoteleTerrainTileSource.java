/*
 * Supplies a shared terrain tile source. getTileSource passes layer "p" and the scale to
 * GoteleMapTileSource.buildUrls, which picks the goTele servers inside China and the natives
 * templates outside it. The result is cached only once that list is not empty.
 */
package com.lib.map.tileprovider.tilesource;

/**
 * goTele terrain map (lyrs=p), zoom 1 to 19, in GCJ-02, from the same servers as
 * GoteleMapTileSource.
 */
public class GoteleTerrainTileSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "GoteleTerrain";

    private static final String LAYER = "p";

    private static GoteleTerrainTileSource tileSource;
    private static final Object Lock = new Object();

    /**
     * Cached like GoteleMapTileSource: not before the goTele servers are known.
     */
    public static BaseTileSource getTileSource(float scale) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    String[] urls = GoteleMapTileSource.buildUrls(LAYER, scale);
                    GoteleTerrainTileSource source = new GoteleTerrainTileSource(TILE_SOURCE_NAME, GoteleMapTileSource.MIN_LEVEL,
                            GoteleMapTileSource.MAX_LEVEL, (int) (GoteleMapTileSource.TILE_SIZE_PIXEL * scale),
                            GoteleMapTileSource.TILE_FILE_ENDing, urls);
                    // Returning here leaves tileSource null, so each call made before the servers
                    // arrive builds a fresh source with no servers.
                    if (urls.length == 0) {
                        return source;
                    }
                    tileSource = source;
                }
            }
        }
        return tileSource;
    }

    @Override
    public long getTileSizesInByte() {
        // Uses a float factor: 256 px gives 65536 * 0.04 = 2621.44, truncated to 2621 bytes.
        return (long) (getTileSizePixels() * getTileSizePixels() * 0.04f);
    }

    private GoteleTerrainTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                   String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    /**
     * False, as these tiles use GCJ-02; GpsUtils.wgs84togcj02 shifts points into that datum.
     */
    @Override
    public boolean isUseWGS84() {
        return false;
    }
}
