/*
 * Extends the Web Mercator tile system so that conversion to and from WGS84 is handed to the tile
 * source given to setTileSource. That source is kept as a typed reference only when it implements
 * IBaseTileSource. Each conversion catches any exception and returns the input coordinates
 * unchanged.
 */
package org.osmdroid.util;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.views.IBaseTileSource;

/**
 * Web Mercator tile system that delegates WGS84 coordinate conversion to the
 * current tile source, falling back to the unchanged coordinates when the
 * source can't convert them.
 */
public class TileSystemWebMercatorFix extends TileSystemWebMercator {

    /**
     * Typed view of tileSource; null when no source is set or it does not implement
     * IBaseTileSource.
     */
    IBaseTileSource mTileSource;

    ITileSource tileSource;

    public TileSystemWebMercatorFix() {
    }

    public void setTileSource(ITileSource tileSource) {
        this.tileSource = tileSource;
        if (tileSource instanceof IBaseTileSource)
            mTileSource = (IBaseTileSource) tileSource;
        else mTileSource = null;
    }
    public ITileSource getTileSource() {
        return tileSource;
    }

    /**
     * Defaults to false when no IBaseTileSource is set.
     */
    public boolean isUseWGS84() {
        if (mTileSource != null) {
            return mTileSource.isUseWGS84();
        }
        return false;
    }

    public GeoPoint toWGS84(IGeoPoint in,GeoPoint reuse) {
        try {
            return mTileSource.toWGS84(in, reuse);
        }
        catch (Exception e) {
            // Reached on any exception, including a null mTileSource; reuse is filled with the
            // input latitude and longitude, and a new point is allocated when reuse is null.
            if (reuse == null) reuse = new GeoPoint(in.getLatitude(), in.getLongitude());
            reuse.setCoords(in.getLatitude(), in.getLongitude());
            return reuse;
        }
    }

    public GeoPoint fromWGS84(IGeoPoint in,GeoPoint reuse) {
        try {
            return mTileSource.fromWGS84(in, reuse);
        }
        catch (Exception e) {
            if (reuse == null) reuse = new GeoPoint(in.getLatitude(), in.getLongitude());
            reuse.setCoords(in.getLatitude(), in.getLongitude());
            return reuse;
        }
    }
    public double [] fromWGS84(double inLat, double inLong) {
        try {
            return mTileSource.fromWGS84(inLat,inLong);
        }
        catch (Exception e) {
            // The fallback keeps latitude first, then longitude, so input (52.5, 13.4) returns
            // {52.5, 13.4}.
            return new double [] {inLat,inLong};
        }
    }

}
