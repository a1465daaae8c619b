/*
 * Provides one shared satellite imagery tile source for zoom levels 1 to 18, requesting WebP tiles
 * from three hosts with the HighvoltageSettings token appended. getTileSource builds it on first
 * use and returns it after that. Unlike the other token-based sources here, isUseWGS84 reports
 * true.
 */
package com.lib.map.tileprovider.tilesource;

import com.lib.map.utils.HighvoltageSettings;

/**
 * 星图瓦片
 */
public class XingTuSatelliteTileSource extends BaseTileSource {

    /**
     * Used as a case label in TileSourceCHFactory to select this source by its stored name.
     */
    public static  final String TILE_SOURCE_NAME = "XingTuSatellite";
    /**
     * format=webp in the query matches TILE_FILE_ENDing below, so keep the two in step when
     * changing either.
     */
    private static  final String URL1 = "https://tiles1.geovisearth.com/base/v1/img/{z}/{x}/{y}?format=webp&tmsIds=w";
    private static  final String URL2 = "https://tiles2.geovisearth.com/base/v1/img/{z}/{x}/{y}?format=webp&tmsIds=w";
    private static  final String URL3 = "https://tiles3.geovisearth.com/base/v1/img/{z}/{x}/{y}?format=webp&tmsIds=w";
    private static final String TILE_FILE_ENDing = ".webp";
    private final static int TILE_SIZE_PIXEL     = 256;

    private final static int MIN_LEVEL           = 1;
    private final static int MAX_LEVEL           = 18;

    // 一份数据在内存中

    private static XingTuSatelliteTileSource tileSource;
    private static final Object         Lock = new Object();

    /**
     * Creates the singleton once under Lock. The token and the tile size from the first factory
     * value (2.0 gives 512) stay fixed for every later call.
     */
    public static BaseTileSource getTileSource(final float factory )
    {
        if( tileSource == null ) {
            synchronized( Lock ) {
                if( tileSource == null ) {
                    String[] urls = new String[]{
                            URL1+ HighvoltageSettings.getInstance().getXingTuToken(),
                            URL2+HighvoltageSettings.getInstance().getXingTuToken(),
                            URL3+HighvoltageSettings.getInstance().getXingTuToken()
                    };
                    tileSource = new XingTuSatelliteTileSource( TILE_SOURCE_NAME,MIN_LEVEL, MAX_LEVEL,
                            (int)( factory * TILE_SIZE_PIXEL ),
                            TILE_FILE_ENDing,
                            urls);
                }

            }
        }
        return tileSource;
    }


    public XingTuSatelliteTileSource(final String aName, final int aZoomMinLevel,
            final int aZoomMaxLevel, final int aTileSizePixels,
            final String aImageFilenameEnding, final String[] aBaseUrl)
    {
        super( aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl );
    }

    @Override public boolean isUseWGS84()
    {
        return true;
    }
}
