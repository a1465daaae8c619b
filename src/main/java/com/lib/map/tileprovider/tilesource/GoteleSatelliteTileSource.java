/*
 * Supplies a shared tile source for satellite imagery with labels. getTileSource has
 * GoteleMapTileSource.buildUrls fill layer "y" and the scale into its server templates. It passes
 * them to BaseTileSource with GoteleMapTileSource's zoom range, tile size and file ending.
 */
package com.lib.map.tileprovider.tilesource;

/**
 * goTele satellite imagery with roads and labels (lyrs=y), zoom 1 to 19, in GCJ-02, from the same servers as
 * GoteleMapTileSource.
 */
public class GoteleSatelliteTileSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "GoteleSatellite";

    private static final String LAYER = "y";

    private static GoteleSatelliteTileSource tileSource;
    private static final Object Lock = new Object();

    /**
     * Cached like GoteleMapTileSource: not before the goTele servers are known.
     */
    public static BaseTileSource getTileSource(float scale) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    String[] urls = GoteleMapTileSource.buildUrls(LAYER, scale);
                    // Tile size is the 256 px base times scale, truncated, so 1.5 gives 384 px.
                    GoteleSatelliteTileSource source = new GoteleSatelliteTileSource(TILE_SOURCE_NAME, GoteleMapTileSource.MIN_LEVEL,
                            GoteleMapTileSource.MAX_LEVEL, (int) (GoteleMapTileSource.TILE_SIZE_PIXEL * scale),
                            GoteleMapTileSource.TILE_FILE_ENDing, urls);
                    // An empty list means the goTele servers are not known yet; that source is
                    // handed out but not cached, so a later call can pick the servers up.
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
        return (long) (getTileSizePixels() * getTileSizePixels() * 0.13);
    }

    private GoteleSatelliteTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                   String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public boolean isUseWGS84() {
        return false;
    }
}
