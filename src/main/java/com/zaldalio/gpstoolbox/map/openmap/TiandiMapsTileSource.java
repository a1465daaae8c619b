/*
 * Builds tile URLs for a WMTS tile service used by osmdroid. setTiandiParam supplies the key,
 * layer and matrix set that getTileURLString puts into every URL, so it must be called before
 * tiles are requested.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

public class TiandiMapsTileSource extends OnlineTileSourceBase {
	public static final String LAYER_SATE = "img";
	public static final String LAYER_VECTOR = "vec";
	public static final String LAYER_SATE_MARK = "cia";
	public static final String LAYER_VECTOR_MARK = "cva";
	public static final String MATRIXSET_MERC = "w";
	public static final String MATRIXSET_NORMAL = "c";

	/**
	 * Fixed WMTS GetTile query that every tile URL carries.
	 */
	private String param = "/wmts?service=wmts&request=GetTile&version=1.0.0&style=default&format=tiles";
	private String TiandiMapKey = "";
	private String layer = "";
	private String tilematrixset = "";

	@Override
	public String getTileURLString(long pMapTileIndex) {
		// Example: layer vec, matrix set w and a tile at x=3, y=5, zoom 4 give the base URL, then
		// "vec_w", the fixed query, the key, and
		// "&layer=vec&tilematrixset=w&tilerow=5&tilecol=3&tilematrix=4". The row comes from Y and
		// the column from X.
		return this.getBaseUrl() + this.layer + "_" + this.tilematrixset + this.param + "&tk=" + this.TiandiMapKey
				+ "&layer=" + this.layer + "&tilematrixset=" + this.tilematrixset + "&tilerow="
				+ MapTileIndex.getY(pMapTileIndex) + "&tilecol=" + MapTileIndex.getX(pMapTileIndex) + "&tilematrix="
				+ MapTileIndex.getZoom(pMapTileIndex);
	}

	public TiandiMapsTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
			String aImageFilenameEnding, String[] aBaseUrl) {
		super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
	}

	public void setTiandiParam(String key, String layer, String matrixSet) {
		this.TiandiMapKey = key;
		this.layer = layer;
		this.tilematrixset = matrixSet;
	}

}
