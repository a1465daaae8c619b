/*
 * Provides one shared label tile source for zoom levels 1 to 18, built from three host URLs with
 * the token from HighvoltageSettings appended. getTileSource creates it once and returns the same
 * instance after that. isUseWGS84 reports false.
 */
package com.lib.map.tileprovider.tilesource;

import com.lib.map.utils.HighvoltageSettings;

/**
 * 星图标注
 */
public class XingTuLabelTilSource extends BaseTileSource {

    public static  final String TILE_SOURCE_NAME = "XingTuLable";
    /**
     * The token string is appended directly after tmsIds=w, with no separator added here. Whatever
     * follows the query therefore has to come from the token value itself.
     */
    private static  final String URL1 = "https://tiles1.geovisearth.com/base/v1/cia/{z}/{x}/{y}?format=png&tmsIds=w";
    private static  final String URL2 = "https://tiles2.geovisearth.com/base/v1/cia/{z}/{x}/{y}?format=png&tmsIds=w";
    private static  final String URL3 = "https://tiles3.geovisearth.com/base/v1/cia/{z}/{x}/{y}?format=png&tmsIds=w";
    private static final String TILE_FILE_ENDing = ".png";
    private final static int TILE_SIZE_PIXEL     = 256;

    private final static int MIN_LEVEL           = 1;
    private final static int MAX_LEVEL           = 18;

    // 一份数据在内存中

    private static XingTuLabelTilSource tileSource;
    private static final Object         Lock = new Object();

    /**
     * Double-checked locking on Lock builds the instance once. The token and the tile size are
     * fixed at that first call, and later arguments are ignored. The tile size is factory times
     * 256, truncated to int, so 2.0 gives 512.
     */
    public static BaseTileSource getTileSource(final float factory )
    {
        if( tileSource == null ) {
            synchronized( Lock ) {
                if( tileSource == null ) {
                    String[] urls = new String[]{
                            URL1+HighvoltageSettings.getInstance().getXingTuToken(),
                            URL2+HighvoltageSettings.getInstance().getXingTuToken(),
                            URL3+HighvoltageSettings.getInstance().getXingTuToken()
                    };
                    tileSource = new XingTuLabelTilSource( TILE_SOURCE_NAME,MIN_LEVEL, MAX_LEVEL,
                            (int)( factory * TILE_SIZE_PIXEL ),
                            TILE_FILE_ENDing,
                            urls);
                }

            }
        }
        return tileSource;
    }


    public XingTuLabelTilSource( final String aName, final int aZoomMinLevel,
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
