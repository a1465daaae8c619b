/*
 * Supplies one shared OpenCycleMap tile source. The first getTileSource call builds it from three
 * host templates and a tile size scaled by its factor, and later calls return it unchanged.
 */
package com.lib.map.tileprovider.tilesource;

/**
 * OpenCycleMap tiles with contour lines, zoom 0 to 18, in WGS84 Web Mercator.
 */
public class OpenCycleTileSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "CycleMap";

    /**
     * Hosts a, b and c serve the same {z}/{x}/{y} path, giving the source three servers to draw
     * from.
     */
    private static final String URL1 = "http://a.tile.opencyclemap.org/cycle/{z}/{x}/{y}.png";

    private static final String URL2 = "http://b.tile.opencyclemap.org/cycle/{z}/{x}/{y}.png";

    private static final String URL3 = "http://c.tile.opencyclemap.org/cycle/{z}/{x}/{y}.png";


    private static final int MAX_LEVEL = 18;
    private static final int TILE_SIZE_PIXEL = 256;
    private static final String TILE_FILE_ENDing = ".png";
    /**
     * Zoom 0 is the single tile covering the whole world; the range tops out at 18, one level
     * below OpenStreetTileSource.
     */
    private static final int MIN_LEVEL = 0;

    private static OpenCycleTileSource tileSource;

    private static final Object Lock = new Object();

    /**
     * Only the first call's scale counts: it fixes the tile size, so 2 gives 512 px tiles, and
     * later calls return the same instance.
     */
    public static BaseTileSource getTileSource(float scale) {
        if (tileSource == null) {
            synchronized (Lock) {
                // This second check inside the lock stops a thread that waited here from replacing
                // the instance another thread just made.
                if (tileSource == null) {
                    String[] URLs = {URL1, URL2, URL3};
                    tileSource = new OpenCycleTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL,
                            (int) (TILE_SIZE_PIXEL * scale), TILE_FILE_ENDing, URLs);
                }
            }
        }
        return tileSource;
    }

    @Override
    public long getTileSizesInByte() {
        // 256 px gives 65536 * 0.05 = 3276.8, truncated to 3276 bytes.
        return (long) (this.getTileSizePixels() * this.getTileSizePixels() * 0.05);
    }

    private OpenCycleTileSource(
            final String aName, final int aZoomMinLevel, final int aZoomMaxLevel, final int aTileSizePixels,
            final String aImageFilenameEnding, final String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public boolean isUseWGS84() {
        return true;
    }
}
