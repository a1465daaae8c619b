/*
 * Routes three Google names to their GPS variants and hands every other non-null name, with the
 * same factor and Context, to TileSourceCHFactory, so its custom-map and fallback rules apply. A
 * null name returns GoogleSatelliteCHTileSource before the switch, which would otherwise throw.
 */
package com.lib.map.tileprovider.tilesource;

import android.content.Context;

public class TileSourceGPSFactory {

    public static BaseTileSource getTileSource(final String aTileSourceName, final float factory, Context mContext) {
        if (aTileSourceName == null)
            return GoogleSatelliteCHTileSource.getTileSource(factory);
        switch (aTileSourceName) {
            case "GoogleSatellite":
                return GoogleSatelliteGPSTileSource.getTileSource(factory);
            case "GoogleMap":
                return GoogleMapGPSTileSource.getTileSource(factory);
            case "GoogleTerrain":
                return GoogleTerrainGPSTileSource.getTileSource(factory);
            default:
                return TileSourceCHFactory.getTileSource(aTileSourceName, factory, mContext);
        }
    }
}
