/*
 * Single shared road-map tile source spread over three hosts, with zoom 0–22 and 256-pixel PNG
 * tiles. It reports GCJ-02 coordinates, so the base-class conversions apply to it.
 */
package com.lib.map.tileprovider.tilesource;

public class DefaultMapTileSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "Default";

    private static final String URL1 = "http://mt1.google.cn/vt/lyrs=m&hl=en-US&gl=cn&x={x}&y={y}&z={z}";

    private static final String URL2 = "http://mt2.google.cn/vt/lyrs=m&hl=en-US&gl=cn&x={x}&y={y}&z={z}";

    private static final String URL3 = "http://mt3.google.cn/vt/lyrs=m&hl=en-US&gl=cn&x={x}&y={y}&z={z}";

    private static final int MAX_LEVEL = 22;
    private static final int TILE_SIZE_PIXEL = 256;
    private static final String TILE_FILE_ENDing = ".png";
    private static final int MIN_LEVEL = 0;

    private static DefaultMapTileSource tileSource;

    private static final Object Lock = new Object();

    /**
     * Double-checked locking builds the instance once. Only the first call's scale is seen, and
     * later calls return the same object whatever scale they pass. The tile size stays 256 pixels
     * regardless of scale.
     */
    public static BaseTileSource getTileSource(float scale) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    String[] URLs = {
                            URL1.replace("{scale}", String.valueOf(scale)),
                            URL2.replace("{scale}", String.valueOf(scale)),
                            URL3.replace("{scale}", String.valueOf(scale)),
                    };
                    tileSource = new DefaultMapTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL, TILE_SIZE_PIXEL, TILE_FILE_ENDing, URLs);
                }
            }
        }
        return tileSource;
    }

    @Override
    public long getTileSizesInByte() {
        // 0.02 byte per pixel: 256*256*0.02=1310.72, cast down to 1310.
        return (long) (this.getTileSizePixels() * this.getTileSizePixels() * 0.02F);
    }

    /**
     * Private, so instances come only from getTileSource.
     */
    private DefaultMapTileSource(
            final String aName, final int aZoomMinLevel, final int aZoomMaxLevel, final int aTileSizePixels,
            final String aImageFilenameEnding, final String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public boolean isUseWGS84() {
        // False makes the base class convert coordinates through GCJ-02.
        return false;
    }

}
