/*
 * Builds each tile URL from the base URL, the fixed World_Imagery tile path, then zoom, y and x;
 * no filename ending is appended.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

/**
 * ArcGIS World Imagery tiles under the given server base URLs; the service orders the path z/y/x.
 */
public class ArcGisMapsTileSource extends OnlineTileSourceBase {

    private static final String SERVICE_PATH = "ArcGIS/rest/services/World_Imagery/MapServer/tile/";

    public ArcGisMapsTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                                String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        // Example: zoom 5, x 10 and y 12 give base +
        // "ArcGIS/rest/services/World_Imagery/MapServer/tile/5/12/10".
        return getBaseUrl() + SERVICE_PATH + MapTileIndex.getZoom(pMapTileIndex) + "/"
                + MapTileIndex.getY(pMapTileIndex) + "/" + MapTileIndex.getX(pMapTileIndex);
    }
}
