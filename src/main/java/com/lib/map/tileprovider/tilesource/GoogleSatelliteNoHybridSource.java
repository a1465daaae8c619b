/*
 * Builds one shared tile source from four lyrs=s server templates with the display scale filled
 * in. It passes them to BaseTileSource with zoom levels 1 to 19, a scaled tile size and a .png
 * ending. On the first call, getTileSource swaps the first template for one built on googleMapUrl
 * when that value is non-empty, then creates the instance. Later calls return it as is.
 * getTileSizesInByte estimates bytes per tile from the pixel size.
 */
package com.lib.map.tileprovider.tilesource;

import android.text.TextUtils;

public class GoogleSatelliteNoHybridSource extends BaseTileSource {

    private static GoogleSatelliteNoHybridSource tileSource;
    private static final Object Lock = new Object();

    private static final int TILE_SIZE_PIXEL = 256;
    private static final int MIN_LEVEL = 1;
    private static final int MAX_LEVEL = 19;
    private static String URL0 = "https://map.tiles.example/vt/mt0.jpg?lyrs=s&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL1 = "http://mt1.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL2 = "http://mt2.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL3 = "http://mt3.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";

    private static final String TILE_FILE_ENDing = ".png";

    public static final String TILE_SOURCE_NAME = "GoogleSatelliteNoHybrid";

    /**
     * The instance is created once, so the scaleFactor of later calls is ignored. For 1.3f, the
     * URLs carry scale=1.3 and the tile size is (int)(332.8) = 332. The {x}, {y} and {z}
     * placeholders are left for later substitution.
     */
    public static BaseTileSource getTileSource(float scaleFactor) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    // a configured base url replaces the primary server
                    if (!TextUtils.isEmpty(googleMapUrl)) {
                        // googleMapUrl is concatenated as is, so it must end with the separator
                        // that precedes the query. URL0 keeps this value for every later use.
                        URL0 = googleMapUrl + "lyrs=s&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
                    }
                    String[] tmp = new String[]{
                            URL0.replace("{scale}", String.valueOf(scaleFactor)),
                            URL1.replace("{scale}", String.valueOf(scaleFactor)),
                            URL2.replace("{scale}", String.valueOf(scaleFactor)),
                            URL3.replace("{scale}", String.valueOf(scaleFactor))};
                    tileSource = new GoogleSatelliteNoHybridSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL, (int) (scaleFactor * TILE_SIZE_PIXEL), TILE_FILE_ENDing, tmp);
                }
            }
        }
        return tileSource;
    }

    // estimated size of one tile in bytes
    @Override
    public long getTileSizesInByte() {
        // The factor is a double: 256 * 256 * 0.13 = 8519.68, returned as 8519.
        return (long) (getTileSizePixels() * getTileSizePixels() * 0.13);
    }

    @Override
    public boolean isUseWGS84() {
        return false;
    }


    /**
     * Private, so instances come only from getTileSource.
     */
    private GoogleSatelliteNoHybridSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                                          String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }
}
