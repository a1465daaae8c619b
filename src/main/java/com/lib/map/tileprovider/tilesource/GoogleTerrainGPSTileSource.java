/*
 * Builds a single shared terrain tile source on first request and hands back that same instance
 * afterwards. A null check outside and again inside the synchronized block on Lock means only the
 * first caller's scale factor is used. Later factors are ignored. That factor fixes both the
 * {scale} value in the three URL templates and the tile size.
 */
package com.lib.map.tileprovider.tilesource;

/**
 * Terrain tiles, zoom 1 to 19, from three templates on the gpstool host.
 */
public class GoogleTerrainGPSTileSource extends BaseTileSource {

    /**
     * Set only inside the synchronized block, so the outer null check lets calls after the first
     * skip the lock.
     */
    private static GoogleTerrainGPSTileSource tileSource;
    private static final Object Lock = new Object();

    private static final int TILE_SIZE_PIXEL = 256;
    private static final int MIN_LEVEL = 1;
    private static final int MAX_LEVEL = 19;
    private static final String URL1 = "https://mte1.gpstool.com/maps/vt?lyrs=p&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL2 = "https://mte1.gpstool.com/maps/vt?lyrs=p&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL3 = "https://mte1.gpstool.com/maps/vt?lyrs=p&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";

    private static final String TILE_FILE_ENDing = ".png";

    /**
     * Same value as in GoogleTerrainCHTileSource and GoogleTerrainTileSource.
     */
    public static final String TILE_SOURCE_NAME = "GoogleTerrain";

    public static BaseTileSource getTileSource(float scaleFactor) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    // {scale} becomes the float's text, so 2 gives "scale=2.0". {x}, {y} and {z}
                    // are left in place in every template.
                    String[] tmp = new String[]{
                            URL1.replace("{scale}", String.valueOf(scaleFactor)),
                            URL2.replace("{scale}", String.valueOf(scaleFactor)),
                            URL3.replace("{scale}", String.valueOf(scaleFactor))};
                    // The cast truncates the scaled size: 1.5 gives 384 px, 2 gives 512 px.
                    tileSource = new GoogleTerrainGPSTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL, (int) (scaleFactor * TILE_SIZE_PIXEL), TILE_FILE_ENDing, tmp);
                }
            }
        }
        return tileSource;
    }

    // estimated size of one tile in bytes
    @Override
    public long getTileSizesInByte() {
        // 256 px gives 65536 * 0.04 = 2621 bytes.
        return (long) (getTileSizePixels() * getTileSizePixels() * 0.04f);
    }

    @Override
    public boolean isUseWGS84() {
        // These tiles are not in WGS84, unlike the ArcGIS satellite source, which returns true.
        return false;
    }


    private GoogleTerrainGPSTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                                   String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }
}
