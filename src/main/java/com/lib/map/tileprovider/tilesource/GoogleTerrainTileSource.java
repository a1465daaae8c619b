/*
 * Builds one shared terrain tile source whose three templates differ only in server host. It is
 * created lazily under Lock and reused for every later call. The scale factor is baked into each
 * template and sets the tile size. The byte estimate is the tile's pixel area times 0.04.
 */
package com.lib.map.tileprovider.tilesource;

/**
 * Terrain tiles requested with hl=en-US, zoom 0 to 19, from three servers.
 */
public class GoogleTerrainTileSource extends BaseTileSource {

    private static GoogleTerrainTileSource tileSource;
    private static final Object Lock = new Object();

    private static final int TILE_SIZE_PIXEL = 256;
    /**
     * Starts at zoom 0, one level below the zh-CN terrain source.
     */
    private static final int MIN_LEVEL = 0;
    private static final int MAX_LEVEL = 19;
    /**
     * Only the server number changes across URL1 to URL3. Each asks for the p layer with hl=en-US,
     * gl=cn and the {scale} placeholder.
     */
    private static final String URL1 = "http://mt1.google.cn/vt/lyrs=p&hl=en-US&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL2 = "http://mt2.google.cn/vt/lyrs=p&hl=en-US&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL3 = "http://mt3.google.cn/vt/lyrs=p&hl=en-US&gl=cn&scale={scale}&x={x}&y={y}&z={z}";

    private static final String TILE_FILE_ENDing = ".png";

    public static final String TILE_SOURCE_NAME = "GoogleTerrain";

    /**
     * A second call with a different factor, say 1 after 2, still returns the 512 px instance.
     */
    public static BaseTileSource getTileSource(float scaleFactor) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    String[] tmp = new String[]{
                            URL1.replace("{scale}", String.valueOf(scaleFactor)),
                            URL2.replace("{scale}", String.valueOf(scaleFactor)),
                            URL3.replace("{scale}", String.valueOf(scaleFactor))};
                    // Scale 2 gives (int) (2 * 256) = 512 px tiles and "scale=2.0" in all three
                    // URLs.
                    tileSource = new GoogleTerrainTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL, (int) (scaleFactor * TILE_SIZE_PIXEL), TILE_FILE_ENDing, tmp);
                }
            }
        }
        return tileSource;
    }

    // estimated size of one tile in bytes
    @Override
    public long getTileSizesInByte() {
        // 512 px gives 262144 * 0.04 = 10485 bytes.
        return (long) (getTileSizePixels() * getTileSizePixels() * 0.04f);
    }

    @Override
    public boolean isUseWGS84() {
        // False means these tiles are not in WGS84.
        return false;
    }


    private GoogleTerrainTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                                String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }
}
