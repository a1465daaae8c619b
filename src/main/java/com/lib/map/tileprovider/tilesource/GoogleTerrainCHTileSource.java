/*
 * Builds one shared tile source from four lyrs=p templates, three of which hold identical text,
 * with the display scale filled in. It passes them to BaseTileSource with zoom levels 1 to 19, a
 * scaled tile size and a .png ending. The first getTileSource call may replace the first template
 * with one built on a non-empty googleMapUrl, then creates the instance. Later calls return that
 * instance. getTileSizesInByte estimates bytes per tile.
 */
package com.lib.map.tileprovider.tilesource;

import android.text.TextUtils;

public class GoogleTerrainCHTileSource extends BaseTileSource {

    private static GoogleTerrainCHTileSource tileSource;
    private static final Object Lock = new Object();

    private static final int TILE_SIZE_PIXEL = 256;
    private static final int MIN_LEVEL = 1;
    private static final int MAX_LEVEL = 19;
    private static String URL0 = "https://map.tiles.example/vt/mt0.jpg?lyrs=p&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL1 = "https://mte1.google.cn/maps/vt?lyrs=p&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL2 = "https://mte1.google.cn/maps/vt?lyrs=p&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL3 = "https://mte1.google.cn/maps/vt?lyrs=p&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";

    private static final String TILE_FILE_ENDing = ".png";

    public static final String TILE_SOURCE_NAME = "GoogleTerrain";

    /**
     * Only the first call's scaleFactor is used. For 1.5f, the URLs read scale=1.5 and the tile
     * size is (int)(1.5 * 256) = 384. The {x}, {y} and {z} placeholders remain for later filling.
     */
    public static BaseTileSource getTileSource(float scaleFactor) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    // a configured base url replaces the primary server
                    if (!TextUtils.isEmpty(googleMapUrl)) {
                        // googleMapUrl is joined directly to the query, so it must end with the
                        // separator the query needs. The new URL0 persists for the rest of the
                        // process.
                        URL0 = googleMapUrl + "lyrs=p&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
                    }
                    String[] tmp = new String[]{
                            URL0.replace("{scale}", String.valueOf(scaleFactor)),
                            URL1.replace("{scale}", String.valueOf(scaleFactor)),
                            URL2.replace("{scale}", String.valueOf(scaleFactor)),
                            URL3.replace("{scale}", String.valueOf(scaleFactor))};
                    tileSource = new GoogleTerrainCHTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL, (int) (scaleFactor * TILE_SIZE_PIXEL), TILE_FILE_ENDing, tmp);
                }
            }
        }
        return tileSource;
    }

    // estimated size of one tile in bytes
    @Override
    public long getTileSizesInByte() {
        // For a 256-pixel tile: 256 * 256 * 0.04 = 2621.44, which truncates to 2621.
        return (long) (getTileSizePixels() * getTileSizePixels() * 0.04f);
    }

    @Override
    public boolean isUseWGS84() {
        return false;
    }


    /**
     * Private, so getTileSource is the only way to get an instance.
     */
    private GoogleTerrainCHTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                                      String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }
}
