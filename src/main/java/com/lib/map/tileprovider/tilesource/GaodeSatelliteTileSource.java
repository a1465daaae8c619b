/*
 * Lazily builds one shared satellite tile source from four URL templates, using double-checked
 * locking on Lock. getTileSizesInByte estimates a tile's byte size from its pixel area.
 */
package com.lib.map.tileprovider.tilesource;

/**
 * Gaode satellite imagery (style 6), zoom 1 to 18, in GCJ-02; GaodeLabelTileSource holds its labels.
 */
public class GaodeSatelliteTileSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "GaodeSatellite";

    private static final String URL1 = "https://webst01.is.autonavi.com/appmaptile?style=6&x={x}&y={y}&z={z}";

    private static final String URL2 = "https://webst02.is.autonavi.com/appmaptile?style=6&x={x}&y={y}&z={z}";

    private static final String URL3 = "https://webst03.is.autonavi.com/appmaptile?style=6&x={x}&y={y}&z={z}";

    private static final String URL4 = "https://webst04.is.autonavi.com/appmaptile?style=6&x={x}&y={y}&z={z}";


    private static final int MAX_LEVEL = 18;
    private static final int TILE_SIZE_PIXEL = 256;
    private static final String TILE_FILE_ENDing = ".png";
    private static final int MIN_LEVEL = 1;

    /**
     * Set once by getTileSource and shared by every later caller.
     */
    private static GaodeSatelliteTileSource tileSource;

    private static final Object Lock = new Object();

    /**
     * Only the first call's scale counts: it fixes the tile size, so 2 gives 512 px tiles, and
     * later calls return the same instance.
     */
    public static BaseTileSource getTileSource(float scale) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    // The four templates differ only in their host.
                    String[] URLs = {URL1, URL2, URL3, URL4};
                    // The size is truncated to int: scale 1.5 gives 384 px, and 1.3 gives 332 px,
                    // since 332.8 is cut down.
                    tileSource = new GaodeSatelliteTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL,
                            (int) (TILE_SIZE_PIXEL * scale), TILE_FILE_ENDing, URLs);
                }
            }
        }
        return tileSource;
    }

    @Override
    public long getTileSizesInByte() {
        // About 0.13 bytes per pixel: a 256 px tile gives 65536 * 0.13 = 8519 bytes, and a 512 px
        // tile gives 34078.
        return (long) (this.getTileSizePixels() * this.getTileSizePixels() * 0.13);
    }

    private GaodeSatelliteTileSource(
            final String aName, final int aZoomMinLevel, final int aZoomMaxLevel, final int aTileSizePixels,
            final String aImageFilenameEnding, final String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public boolean isUseWGS84() {
        // Returns false, so callers that check this flag do not treat this source's coordinates as
        // WGS84.
        return false;
    }
}
