/*
 * Single shared road-map tile source over four hosts, with zoom 1–18 and PNG tiles in GCJ-02
 * coordinates. Its tile size is scaled by the first caller's factor.
 */
package com.lib.map.tileprovider.tilesource;

public class GaodeMapTileSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "GaodeMap";

    private static final String URL1 = "https://wprd01.is.autonavi.com/appmaptile?lang=zh_cn&style=7&x={x}&y={y}&z={z}";

    private static final String URL2 = "https://wprd02.is.autonavi.com/appmaptile?lang=zh_cn&style=7&x={x}&y={y}&z={z}";

    private static final String URL3 = "https://wprd03.is.autonavi.com/appmaptile?lang=zh_cn&style=7&x={x}&y={y}&z={z}";

    private static final String URL4 = "https://wprd04.is.autonavi.com/appmaptile?lang=zh_cn&style=7&x={x}&y={y}&z={z}";

    private static final int MAX_LEVEL = 18;
    private static final int TILE_SIZE_PIXEL = 256;
    private static final String TILE_FILE_ENDing = ".png";
    private static final int MIN_LEVEL = 1;

    private static GaodeMapTileSource tileSource;

    private static final Object Lock = new Object();

    /**
     * Double-checked locking creates one instance. Example: scale 2 gives (int)(256*2)=512-pixel
     * tiles, and any later scale is ignored.
     */
    public static BaseTileSource getTileSource(float scale) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    String[] URLs = {URL1, URL2, URL3, URL4};
                    tileSource = new GaodeMapTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL,
                            (int) (TILE_SIZE_PIXEL * scale), TILE_FILE_ENDing, URLs);
                }
            }
        }
        return tileSource;
    }

    @Override
    public long getTileSizesInByte() {
        // Estimate at 0.13 byte per pixel. At 512 px: 262144*0.13=34078.72, cast down to 34078.
        return (long) (this.getTileSizePixels() * this.getTileSizePixels() * 0.13);
    }

    private GaodeMapTileSource(
            final String aName, final int aZoomMinLevel, final int aZoomMaxLevel, final int aTileSizePixels,
            final String aImageFilenameEnding, final String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        // Delegates to BaseTileSource for token and {x}/{y}/{z} substitution.
        return super.getTileURLString(pMapTileIndex);
    }

    @Override
    public boolean isUseWGS84() {
        // False makes the base-class conversions go through GCJ-02.
        return false;
    }





}
