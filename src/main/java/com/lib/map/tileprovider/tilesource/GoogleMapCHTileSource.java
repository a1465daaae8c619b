/*
 * Builds one shared tile source from four server templates with the display scale filled in, and
 * passes them to BaseTileSource with zoom levels 1 to 19, a scaled tile size and a .png ending. On
 * the first call, getTileSource lets a non-empty googleMapUrl replace the first template, then
 * creates the instance. Every later call returns that same instance. getTileSizesInByte estimates
 * the bytes in one tile from its pixel size.
 */
package com.lib.map.tileprovider.tilesource;

import android.text.TextUtils;

public class GoogleMapCHTileSource extends BaseTileSource {

    private static GoogleMapCHTileSource tileSource;
    private static final Object Lock = new Object();

    private static final int TILE_SIZE_PIXEL = 256;
    private static final int MIN_LEVEL = 1;
    private static final int MAX_LEVEL = 19;
    private static String URL0 = "https://map.tiles.example/vt/mt0.jpg?lyrs=m&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL1 = "http://mt1.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL2 = "http://mt2.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
    private static final String URL3 = "http://mt3.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";

    private static final String TILE_FILE_ENDing = ".png";

    public static final String TILE_SOURCE_NAME = "GoogleMap";

    /**
     * Only the first call's scaleFactor counts, because later calls return the existing instance
     * unchanged. For 2.0f, each template gets scale=2.0 and the tile size is (int)(2.0 * 256) =
     * 512. For 1.3f, 332.8 is cut down to 332. The {x}, {y} and {z} placeholders stay in the
     * strings.
     */
    public static BaseTileSource getTileSource(float scaleFactor) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    // a configured base url replaces the primary server
                    if (!TextUtils.isEmpty(googleMapUrl)) {
                        // googleMapUrl is joined directly to the query text, so it must already
                        // end with whatever separator the query needs. URL0 keeps the new value
                        // for the rest of the process.
                        URL0 = googleMapUrl + "lyrs=m&hl=zh-CN&gl=cn&scale={scale}&x={x}&y={y}&z={z}";
                    }
                    String[] tmp = new String[]{
                            URL0.replace("{scale}", String.valueOf(scaleFactor)),
                            URL1.replace("{scale}", String.valueOf(scaleFactor)),
                            URL2.replace("{scale}", String.valueOf(scaleFactor)),
                            URL3.replace("{scale}", String.valueOf(scaleFactor))};
                    tileSource = new GoogleMapCHTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL, (int) (scaleFactor * TILE_SIZE_PIXEL), TILE_FILE_ENDing, tmp);
                }
            }
        }
        return tileSource;
    }

    // estimated size of one tile in bytes
    @Override
    public long getTileSizesInByte() {
        // For a 256-pixel tile: 256 * 256 * 0.018 = 1179.648, which the cast cuts to 1179.
        return (long) (getTileSizePixels() * getTileSizePixels() * 0.018f);
    }

    @Override
    public boolean isUseWGS84() {
        return false;
    }


    private GoogleMapCHTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                                  String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }
}
