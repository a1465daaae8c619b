/*
 * Tile source for caller-supplied URL templates: 256-pixel PNG tiles from zoom 0 up to a given
 * maximum. It is named "Custom" followed by the numeric id, with WGS84 or GCJ-02 coordinates
 * chosen per instance.
 */
package com.lib.map.tileprovider.tilesource;

public class CustomTileSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "Custom";


    private static final int TILE_SIZE_PIXEL = 256;
    private static final String TILE_FILE_ENDing = ".png";
    private static final int MIN_LEVEL = 0;


    private boolean isUseWgs84 = false;


    public CustomTileSource(long customMap, int maxLevelOfZoom, String[] URLs, boolean isUseWgs84) {
        super(TILE_SOURCE_NAME + customMap, MIN_LEVEL, maxLevelOfZoom, TILE_SIZE_PIXEL, TILE_FILE_ENDing, URLs);
        this.isUseWgs84 = isUseWgs84;
    }

    @Override
    public boolean isUseWGS84() {
        return this.isUseWgs84;
    }
}
