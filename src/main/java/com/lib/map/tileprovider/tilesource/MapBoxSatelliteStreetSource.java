/*
 * Supplies one shared MapBox satellite-streets tile source. getTileSource creates it once, under
 * Lock, from a single style URL and a tile size scaled by the first caller's factor. It returns
 * that instance from then on.
 */
package com.lib.map.tileprovider.tilesource;

/**
 * MapBox satellite imagery with streets and labels, zoom 1 to 19, in WGS84.
 */
public class MapBoxSatelliteStreetSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "MapBoxSatelliteStreet";

    /**
     * A style tile endpoint without a file extension; {z}, {x} and {y} mark where the tile
     * coordinates go.
     */
    private static final String URL1 = "https://api.mapbox.com/styles/v1/mapbox/satellite-streets-v11/tiles/{z}/{x}/{y}?access_token=YOUR_MAPBOX_ACCESS_TOKEN";


    private static final int MAX_LEVEL = 19;
    private static final int TILE_SIZE_PIXEL = 256;
    /**
     * Still .png, though the URL itself names no extension.
     */
    private static final String TILE_FILE_ENDing = ".png";
    private static final int MIN_LEVEL = 1;

    private static MapBoxSatelliteStreetSource tileSource;

    private static final Object Lock = new Object();

    /**
     * Only the first call's scale counts: it fixes the tile size, so 2 gives 512 px tiles, and
     * later calls return the same instance.
     */
    public static BaseTileSource getTileSource(float scale) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    String[] URLs = {URL1};
                    // A factor of 1.25 gives (int) 320.0 = 320 px tiles.
                    tileSource = new MapBoxSatelliteStreetSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL,
                            (int) (TILE_SIZE_PIXEL * scale), TILE_FILE_ENDing, URLs);
                }
            }
        }
        return tileSource;
    }

    @Override
    public long getTileSizesInByte() {
        // Same factor as plain satellite: 256 px gives 8519 bytes, and 512 px gives 262144 * 0.13
        // = 34078.72, so 34078 bytes.
        return (long) (this.getTileSizePixels() * this.getTileSizePixels() * 0.13);
    }

    private MapBoxSatelliteStreetSource(
            final String aName, final int aZoomMinLevel, final int aZoomMaxLevel, final int aTileSizePixels,
            final String aImageFilenameEnding, final String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public boolean isUseWGS84() {
        return true;
    }
}
