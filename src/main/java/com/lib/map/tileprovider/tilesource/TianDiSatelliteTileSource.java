/*
 * Builds one satellite imagery tile source for a WMTS tile service and hands the same instance to
 * every caller. getTileSource fills eight host templates with the satellite layer, the TYPE_MERC
 * matrix-set code and the key read from MapConstants. It then passes those URLs, a zoom range of 1
 * to 18 and a scaled tile size to the private constructor. The {z}, {y} and {x} placeholders are
 * left unfilled here. getTileSizesInByte estimates each cached tile's byte size from its pixel
 * size.
 */
package com.lib.map.tileprovider.tilesource;

import com.lib.map.tileprovider.MapConstants;

/**
 * 天地图卫星
 */
public class TianDiSatelliteTileSource extends BaseTileSource
{
	/**
	 * Overwritten with MapConstants.getTiandiMapKey() when the instance is first built. The URLs
	 * copy its value at that moment, so later assignments to KEY do not change an existing source.
	 */
	public static String KEY = "";

	public static final String LAYER_SATE       = "img";
	public static final String LAYER_VECTOR     = "vec";
	public static final String TYPE_MERC        = "w";//全球球面墨卡托投影？
	public static final String TYPE_NORMAL      = "c";//全球经纬度投影？
	public static final String LAYER_SATE_MARK  = "cia";
	public static final String LAYER_VECTOR_MARK  = "cva";

	public static final String TILE_SOURCE_NAME = "TiandiSatellite";

	/**
	 * Each template has {layer} and {type} twice, once in the path and once in the query.
	 * String.replace swaps every occurrence, so one replace per placeholder fills both. The eight
	 * templates differ only in the host prefix, t0 to t7.
	 */
	private static final String URL0 = "http://t0.tianditu.gov.cn/{layer}_{type}/wmts?SERVICE=WMTS" +
			"&REQUEST=GetTile&VERSION=1.0.0" +
			"&LAYER={layer}&STYLE=default&tilematrixset={type}&FORMAT=tiles" +
			"&TILEMATRIX={z}&tilerow={y}&tilecol={x}&tk={key}";
	private static final String URL1 = "http://t1.tianditu.gov.cn/{layer}_{type}/wmts?SERVICE=WMTS" +
			"&REQUEST=GetTile&VERSION=1.0.0" +
			"&LAYER={layer}&STYLE=default&tilematrixset={type}&FORMAT=tiles" +
			"&TILEMATRIX={z}&tilerow={y}&tilecol={x}&tk={key}";
	private static final String URL2 = "http://t2.tianditu.gov.cn/{layer}_{type}/wmts?SERVICE=WMTS" +
			"&REQUEST=GetTile&VERSION=1.0.0" +
			"&LAYER={layer}&STYLE=default&tilematrixset={type}&FORMAT=tiles" +
			"&TILEMATRIX={z}&tilerow={y}&tilecol={x}&tk={key}";
	private static final String URL3 = "http://t3.tianditu.gov.cn/{layer}_{type}/wmts?SERVICE=WMTS" +
			"&REQUEST=GetTile&VERSION=1.0.0" +
			"&LAYER={layer}&STYLE=default&tilematrixset={type}&FORMAT=tiles" +
			"&TILEMATRIX={z}&tilerow={y}&tilecol={x}&tk={key}";
	private static final String URL4 = "http://t4.tianditu.gov.cn/{layer}_{type}/wmts?SERVICE=WMTS" +
			"&REQUEST=GetTile&VERSION=1.0.0" +
			"&LAYER={layer}&STYLE=default&tilematrixset={type}&FORMAT=tiles" +
			"&TILEMATRIX={z}&tilerow={y}&tilecol={x}&tk={key}";
	private static final String URL5 = "http://t5.tianditu.gov.cn/{layer}_{type}/wmts?SERVICE=WMTS" +
			"&REQUEST=GetTile&VERSION=1.0.0" +
			"&LAYER={layer}&STYLE=default&tilematrixset={type}&FORMAT=tiles" +
			"&TILEMATRIX={z}&tilerow={y}&tilecol={x}&tk={key}";
	private static final String URL6 = "http://t6.tianditu.gov.cn/{layer}_{type}/wmts?SERVICE=WMTS" +
			"&REQUEST=GetTile&VERSION=1.0.0" +
			"&LAYER={layer}&STYLE=default&tilematrixset={type}&FORMAT=tiles" +
			"&TILEMATRIX={z}&tilerow={y}&tilecol={x}&tk={key}";
	private static final String URL7 = "http://t7.tianditu.gov.cn/{layer}_{type}/wmts?SERVICE=WMTS" +
			"&REQUEST=GetTile&VERSION=1.0.0" +
			"&LAYER={layer}&STYLE=default&tilematrixset={type}&FORMAT=tiles" +
			"&TILEMATRIX={z}&tilerow={y}&tilecol={x}&tk={key}";
	private static final String TILE_FILE_ENDing = ".png";
	private final static int TILE_SIZE_PIXEL     = 256;

	private final static int MIN_LEVEL           = 1;
	private final static int MAX_LEVEL           = 18;

	// 一份数据在内存中

	private static TianDiSatelliteTileSource tileSource;
	private static final Object              Lock = new Object();

	/**
	 * Lazily creates the singleton under Lock, with a second null check so that concurrent first
	 * calls build only one instance. factory scales the 256-pixel tile edge and is truncated to
	 * int: 1.5 gives 384, and 1.3 gives 332 (332.8 cut down). It only matters on the first call,
	 * since later calls return the cached source whatever factor they pass.
	 */
	public static BaseTileSource getTileSource( final float factory )
	{
		if( tileSource == null ) {
			synchronized( Lock ) {
				if( tileSource == null ) {
					KEY = MapConstants.getTiandiMapKey();
					String[] urls = new String[]{
							URL0.replace("{layer}",LAYER_SATE).replace("{type}",TYPE_MERC).replace("{key}",KEY),
							URL1.replace("{layer}",LAYER_SATE).replace("{type}",TYPE_MERC).replace("{key}",KEY),
							URL2.replace("{layer}",LAYER_SATE).replace("{type}",TYPE_MERC).replace("{key}",KEY),
							URL3.replace("{layer}",LAYER_SATE).replace("{type}",TYPE_MERC).replace("{key}",KEY),
							URL4.replace("{layer}",LAYER_SATE).replace("{type}",TYPE_MERC).replace("{key}",KEY),
							URL5.replace("{layer}",LAYER_SATE).replace("{type}",TYPE_MERC).replace("{key}",KEY),
							URL6.replace("{layer}",LAYER_SATE).replace("{type}",TYPE_MERC).replace("{key}",KEY),
							URL7.replace("{layer}",LAYER_SATE).replace("{type}",TYPE_MERC).replace("{key}",KEY)
					};
					tileSource = new TianDiSatelliteTileSource( TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL,
							( int ) ( factory * TILE_SIZE_PIXEL ),
							TILE_FILE_ENDing,
							urls );
				}

			}
		}
		return tileSource;
	}

	private TianDiSatelliteTileSource( final String aName, final int aZoomMinLevel,
									   final int aZoomMaxLevel, final int aTileSizePixels,
									   final String aImageFilenameEnding, final String[] aBaseUrl)
	{
		super( aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl );
	}

	@Override public boolean isUseWGS84()
	{
		return true;
	}

	// 缓存瓦片的大小
	@Override
	public long getTileSizesInByte()
	{
		// Estimates bytes per cached tile as 13 percent of the pixel count, truncated. 256 x 256 =
		// 65536 gives 8519, and a 512-pixel tile gives 34078.
		return (long)(getTileSizePixels() * getTileSizePixels() * 0.13);
	}

}
