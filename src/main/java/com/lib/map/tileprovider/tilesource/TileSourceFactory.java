/*
 * Chooses a tile source by name from a small fixed set and passes factory through unchanged to
 * that source's getTileSource. A null or unknown name returns DefaultMapTileSource. The null check
 * runs first because a switch on a null String would throw.
 */
package com.lib.map.tileprovider.tilesource;

public class TileSourceFactory {


    public static BaseTileSource getTileSource(final String aTileSourceName, final float factory){
        if(aTileSourceName==null)
            return DefaultMapTileSource.getTileSource(factory);

        switch (aTileSourceName){
            case "Mapnik":
                return OpenStreetTileSource.getTileSource(factory);
            case "CycleMap":
                return OpenCycleTileSource.getTileSource(factory);
            case "GoogleSatellite":
                return GoogleSatelliteTileSource.getTileSource(factory);
            case "GoogleMap":
                return GoogleMapTileSource.getTileSource(factory);
            case "GoogleTerrain":
                return GoogleTerrainTileSource.getTileSource(factory);
            default:
                return DefaultMapTileSource.getTileSource(factory);
        }
    }
}
