/*
 * Provides one shared vector map tile source for zoom levels 1 to 16, two levels fewer than the
 * other sources here. Its tiles are fetched as PNG from three hosts that differ only in their
 * number, each carrying the HighvoltageSettings token. getTileSource builds it on first use, and
 * isUseWGS84 reports false.
 */
package com.lib.map.tileprovider.tilesource;

import com.lib.map.utils.HighvoltageSettings;

/**
 * 星图地图（vector）
 */
public class XingTuMapTileSource extends BaseTileSource {

    public static  final String TILE_SOURCE_NAME = "XingTuMap";
    /**
     * The token is concatenated onto each template as is. {z}, {x} and {y} are left in the URL
     * unfilled.
     */
    private static  final String URL1 = "https://tiles1.geovisearth.com/base/v1/vec/{z}/{x}/{y}?format=png&tmsIds=w";
    private static  final String URL2 = "https://tiles2.geovisearth.com/base/v1/vec/{z}/{x}/{y}?format=png&tmsIds=w";
    private static  final String URL3 = "https://tiles3.geovisearth.com/base/v1/vec/{z}/{x}/{y}?format=png&tmsIds=w";
    private static final String TILE_FILE_ENDing = ".png";
    private final static int TILE_SIZE_PIXEL     = 256;

    private final static int MIN_LEVEL           = 1;
    private final static int MAX_LEVEL           = 16;

    // 一份数据在内存中

    private static XingTuMapTileSource tileSource;
    private static final Object         Lock = new Object();

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances. Only the first factory value counts: 1.5 gives 384-pixel tiles, and later calls
     * get that same instance whatever factor they pass.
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
                    tileSource = new XingTuMapTileSource( TILE_SOURCE_NAME,MIN_LEVEL, MAX_LEVEL,
                            (int)( factory * TILE_SIZE_PIXEL ),
                            TILE_FILE_ENDing,
                            urls);
                }

            }
        }
        return tileSource;
    }


    /**
     * Public, so code can also construct instances directly, apart from the cached one returned by
     * getTileSource.
     */
    public XingTuMapTileSource(final String aName, final int aZoomMinLevel,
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
