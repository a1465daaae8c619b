package com.zaldalio.gpstoolbox.map.openmap;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

/**
 * Google-style "vt" tiles: the base URL holds the layer and language parameters, and the tile
 * position is appended as &x=..&y=..&z=...
 */
public class GoogleMapsTileSource extends OnlineTileSourceBase {

    /**
     * Added as &scale= to base URLs that carry no scale of their own; 0 adds nothing.
     */
    private float scale;

    public GoogleMapsTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                                String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        String url = getBaseUrl();
        if (scale > 0 && !url.contains("scale=")) {
            url += "&scale=" + scale;
        }
        return url + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex)
                + "&z=" + MapTileIndex.getZoom(pMapTileIndex);
    }
}
