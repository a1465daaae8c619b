/*
 * Single shared label-layer tile source spread over four hosts, with zoom 1–18 and PNG tiles in
 * GCJ-02 coordinates. The tile pixel size is scaled once, when the instance is first built.
 */
package com.lib.map.tileprovider.tilesource;

public class GaodeLabelTileSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "GaodeLabel";

    private static final String URL1 = "https://webst01.is.autonavi.com/appmaptile?lang=zh_cn&style=8&x={x}&y={y}&z={z}";

    private static final String URL2 = "https://webst02.is.autonavi.com/appmaptile?lang=zh_cn&style=8&x={x}&y={y}&z={z}";

    private static final String URL3 = "https://webst03.is.autonavi.com/appmaptile?lang=zh_cn&style=8&x={x}&y={y}&z={z}";

    private static final String URL4 = "https://webst04.is.autonavi.com/appmaptile?lang=zh_cn&style=8&x={x}&y={y}&z={z}";

    private static final int MAX_LEVEL = 18;
    private static final int TILE_SIZE_PIXEL = 256;
    private static final String TILE_FILE_ENDing = ".png";
    private static final int MIN_LEVEL = 1;

    private static GaodeLabelTileSource tileSource;

    private static final Object Lock = new Object();

    /**
     * Only the first call's scale is used. Example: scale 1.5 gives (int)(256*1.5)=384-pixel
     * tiles, and later calls return that instance unchanged.
     */
    public static BaseTileSource getTileSource(float scale) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    String[] URLs = {URL1, URL2, URL3, URL4};
                    tileSource = new GaodeLabelTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL,
                            (int) (TILE_SIZE_PIXEL * scale), TILE_FILE_ENDing, URLs);
                }
            }
        }
        return tileSource;
    }

    @Override
    public long getTileSizesInByte() {
        // 0.13 byte per pixel. At 256 px this is 256*256*0.13=8519.68, cast to 8519. At 384 px it
        // is 19169.
        return (long) (this.getTileSizePixels() * this.getTileSizePixels() * 0.13);
    }

    private GaodeLabelTileSource(
            final String aName, final int aZoomMinLevel, final int aZoomMaxLevel, final int aTileSizePixels,
            final String aImageFilenameEnding, final String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        // Uses the base-class placeholder substitution unchanged.
        return super.getTileURLString(pMapTileIndex);
    }

    @Override
    public boolean isUseWGS84() {
        // False routes the base-class conversions through GCJ-02.
        return false;
    }

}
