/*
 * Maps a stored tile source name to a tile source, calling the named class's static
 * getTileSource(factory) for fixed providers and building a source from MapPreferences for custom
 * maps. A null name returns GoogleSatelliteCHTileSource. Unrecognized names, and a custom name
 * with no configured map, both end at GaodeSatelliteTileSource. TileSourceGPSFactory delegates
 * here for the names it does not handle itself.
 */
package com.lib.map.tileprovider.tilesource;

import android.content.Context;

import com.lib.map.utils.MapPreferences;

public class TileSourceCHFactory {

    public static BaseTileSource getTileSource(final String aTileSourceName, final float factory, Context context){
        // Checked before the switch because switching on a null String throws
        // NullPointerException.
        if(aTileSourceName==null)
            return GoogleSatelliteCHTileSource.getTileSource(factory);
        String name = aTileSourceName;
        // Any name with the Custom prefix, such as Custom7, is collapsed to Custom so that one
        // case handles every custom entry.
        if(name.startsWith("Custom"))
            name = "Custom";
        switch (name){
            case "Mapnik":
                return OpenStreetTileSource.getTileSource(factory);
            case "CycleMap":
                return OpenCycleTileSource.getTileSource(factory);
            case "GoogleSatelliteNoHybrid":
                return GoogleSatelliteNoHybridSource.getTileSource(factory);
            case "GoogleMap":
                return GoogleMapCHTileSource.getTileSource(factory);
            case "GoogleTerrain":
                return GoogleTerrainCHTileSource.getTileSource(factory);
            case "MapBoxMap":
                return MapBoxMapSource.getTileSource(factory);
            case "MapBoxOutdoor":
                return MapBoxOutdoorSource.getTileSource(factory);
            case "MapBoxSatellite":
                return MapBoxSatelliteSource.getTileSource(factory);
            case "MapBoxSatelliteStreet":
                return MapBoxSatelliteStreetSource.getTileSource(factory);
            case "GaodeMap":
                return GaodeMapTileSource.getTileSource(factory);
            case "GaodeSatellite":
                return GaodeSatelliteTileSource.getTileSource(factory);
            case "GoteleMap":
                return GoteleMapTileSource.getTileSource(factory);
            case "GoteleSatelliteNoHybrid":
                return GoteleSatelliteNoHybridSource.getTileSource(factory);
            case "GoteleTerrain":
                return GoteleTerrainTileSource.getTileSource(factory);
            case "GoteleSatellite":
                return GoteleSatelliteTileSource.getTileSource(factory);
            case "TiandiMap":
                return TianDiMapTileSource.getTileSource(factory);
            case TianDiSatelliteTileSource.TILE_SOURCE_NAME:
                return TianDiSatelliteTileSource.getTileSource(factory);
            case XingTuMapTileSource.TILE_SOURCE_NAME:
                return XingTuMapTileSource.getTileSource(factory);
            case XingTuOutdoorTileSource.TILE_SOURCE_NAME:
                return XingTuOutdoorTileSource.getTileSource(factory);
            case XingTuSatelliteTileSource.TILE_SOURCE_NAME:
                return XingTuSatelliteTileSource.getTileSource(factory);
            case "ArcGisSatellite":
                return ArcGisSatelliteTileSource.getTileSource(factory);
            case "Custom":{
                // A stored id of 0 or less means no custom map is configured (0 is also the
                // default when none is saved), and control falls through to the default branch.
                long mapId  = MapPreferences.getCustomMapId(context,0L);
                if(mapId>0){
                    int maxLevel = MapPreferences.getCustomMapMaxLevel(context,15);
                    String url = MapPreferences.getCustomMapUrl(context,"");
                    boolean transform = MapPreferences.isCustomMapTransform(context,false);
                    // Unlike the other branches, this builds a new CustomTileSource on every call
                    // and ignores factory. The stored transform flag is inverted before it is
                    // passed on, and maxLevel defaults to 15 when unset.
                    return new CustomTileSource(mapId, maxLevel, new String[]{url}, !transform);
                }
            }
            // no custom map configured: fall through to the default source
            default:
                return GaodeSatelliteTileSource.getTileSource(factory);
        }
    }
}
