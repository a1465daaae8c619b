package com.lib.map.tileprovider.tilesource;

import com.lib.map.tileprovider.MapConstants;

/**
 * 天地图矢量. Vector map of Tianditu, zoom 1 to 18, in WGS84 (CGCS2000). TianDiMapLableTileSource holds its labels.
 */
public class TianDiMapTileSource extends BaseTileSource
{
	public static final String TILE_SOURCE_NAME = "TiandiMap";

	/**
	 * Same WMTS GetTile template as TianDiSatelliteTileSource; {host} runs over t0 to t7, while
	 * {layer}, {type} and {key} are filled in getTileSource and {z}, {x} and {y} per tile.
	 */
	private static final String URL = "http://t{host}.tianditu.gov.cn/{layer}_{type}/wmts?SERVICE=WMTS" +
			"&REQUEST=GetTile&VERSION=1.0.0" +
			"&LAYER={layer}&STYLE=default&tilematrixset={type}&FORMAT=tiles" +
			"&TILEMATRIX={z}&tilerow={y}&tilecol={x}&tk={key}";
	private static final int HOST_COUNT = 8;
	private static final String TILE_FILE_ENDing = ".png";
	private final static int TILE_SIZE_PIXEL     = 256;

	private final static int MIN_LEVEL           = 1;
	private final static int MAX_LEVEL           = 18;

	private static TianDiMapTileSource tileSource;
	private static final Object              Lock = new Object();

	/**
	 * Returns one shared instance; factory and the key only count on the first call.
	 */
	public static BaseTileSource getTileSource( final float factory )
	{
		if( tileSource == null ) {
			synchronized( Lock ) {
				if( tileSource == null ) {
					String key = MapConstants.getTiandiMapKey();
					String[] urls = new String[HOST_COUNT];
					for (int i = 0; i < HOST_COUNT; i++) {
						urls[i] = URL.replace("{host}", String.valueOf(i))
								.replace("{layer}", TianDiSatelliteTileSource.LAYER_VECTOR)
								.replace("{type}", TianDiSatelliteTileSource.TYPE_MERC)
								.replace("{key}", key);
					}
					tileSource = new TianDiMapTileSource( TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL,
							( int ) ( factory * TILE_SIZE_PIXEL ),
							TILE_FILE_ENDing,
							urls );
				}
			}
		}
		return tileSource;
	}

	private TianDiMapTileSource( final String aName, final int aZoomMinLevel,
									   final int aZoomMaxLevel, final int aTileSizePixels,
									   final String aImageFilenameEnding, final String[] aBaseUrl)
	{
		super( aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl );
	}

	@Override public boolean isUseWGS84()
	{
		return true;
	}

	@Override
	public long getTileSizesInByte()
	{
		return (long)(getTileSizePixels() * getTileSizePixels() * 0.05);
	}
}
