/*
 * Provides one shared outdoor tile source for zoom levels 1 to 18, with PNG tiles from three host
 * URLs carrying the token from HighvoltageSettings. Callers reach it through getTileSource, either
 * directly or through the XingTuOutdoor name in TileSourceCHFactory. isUseWGS84 reports false.
 */
package com.lib.map.tileprovider.tilesource;

import com.lib.map.utils.HighvoltageSettings;

/**
 * 星图户外
 */
public class XingTuOutdoorTileSource extends BaseTileSource {

    /**
     * Also used as a case label in TileSourceCHFactory, so changing this value changes which
     * stored name selects this source.
     */
    public static  final String TILE_SOURCE_NAME = "XingTuOutdoor";
    private static  final String URL1 = "https://tiles1.geovisearth.com/base/v1/ter/{z}/{x}/{y}?format=png&tmsIds=w";
    private static  final String URL2 = "https://tiles2.geovisearth.com/base/v1/ter/{z}/{x}/{y}?format=png&tmsIds=w";
    private static  final String URL3 = "https://tiles3.geovisearth.com/base/v1/ter/{z}/{x}/{y}?format=png&tmsIds=w";
    private static final String TILE_FILE_ENDing = ".png";
    private final static int TILE_SIZE_PIXEL     = 256;

    private final static int MIN_LEVEL           = 1;
    private final static int MAX_LEVEL           = 18;

    // 一份数据在内存中

    private static XingTuOutdoorTileSource tileSource;
    private static final Object         Lock = new Object();

    public static BaseTileSource getTileSource(final float factory )
    {
        if( tileSource == null ) {
            synchronized( Lock ) {
                if( tileSource == null ) {
                    // getXingTuToken is called once per URL, and only when the instance is first
                    // created. A token changed later is not picked up by the cached source.
                    String[] urls = new String[]{
                            URL1+HighvoltageSettings.getInstance().getXingTuToken(),
                            URL2+HighvoltageSettings.getInstance().getXingTuToken(),
                            URL3+HighvoltageSettings.getInstance().getXingTuToken()
                    };
                    // The tile edge is factory times 256, truncated: 0.75 gives 192, and 1.1 gives
                    // 281 (281.6 cut down).
                    tileSource = new XingTuOutdoorTileSource( TILE_SOURCE_NAME,MIN_LEVEL, MAX_LEVEL,
                            (int)( factory * TILE_SIZE_PIXEL ),
                            TILE_FILE_ENDing,
                            urls);
                }

            }
        }
        return tileSource;
    }


    public XingTuOutdoorTileSource(final String aName, final int aZoomMinLevel,
            final int aZoomMaxLevel, final int aTileSizePixels,
            final String aImageFilenameEnding, final String[] aBaseUrl)
    {
        super( aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl );
    }

    @Override public boolean isUseWGS84()
    {
        return false;
    }
}
