/*
 * Common base for online tile sources. It turns tile indexes into URLs and converts coordinates
 * between WGS84 and the system a subclass declares through isUseWGS84. getTileURLString fills
 * {token} from HighvoltageSettings, then {x}, {y} and {z} from the tile index. When isUseWGS84 is
 * false, point conversions go through GCJ02Converter's wgs2gcj and gcj2wgs. The bounding-box
 * conversions reuse the point conversion at the box centre. Static helpers supply a default
 * centre, a fixed box around China and the device's last known location.
 */
package com.lib.map.tileprovider.tilesource;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.lib.map.GCJ02Converter;
import com.lib.map.utils.HighvoltageSettings;

import java.util.Locale;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.LocationUtils;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.IBaseTileSource;

public abstract class BaseTileSource extends OnlineTileSourceBase implements IBaseTileSource {

    public static String googleMapUrl;

    public BaseTileSource(final String aName, final int aZoomMinLevel, final int aZoomMaxLevel,
                          final int aTileSizePixels, final String aImageFilenameEnding, final String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public String getTileURLString(long pMapTileIndex) {
        String baseUrl = getBaseUrl();
        // A null or empty base URL is returned as it is, with no substitution.
        if (TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        // {token} is replaced only when the settings hold a non-empty token. Otherwise the literal
        // {token} stays in the URL.
        if(baseUrl.contains("{token}")) {
            String mapToken = HighvoltageSettings.getInstance().getMapToken();
            if (!TextUtils.isEmpty(mapToken)) {
                baseUrl = baseUrl.replace("{token}", mapToken);
            }
        }
        // Locale.ROOT keeps the digits plain ASCII whatever the device locale. Example: x=3, y=5,
        // z=4 turns "x={x}&y={y}&z={z}" into "x=3&y=5&z=4".
        return baseUrl
                .replace("{x}", String.format(Locale.ROOT,"%d", MapTileIndex.getX(pMapTileIndex)))
                .replace("{y}", String.format(Locale.ROOT,"%d", MapTileIndex.getY(pMapTileIndex)))
                .replace("{z}", String.format(Locale.ROOT,"%d", MapTileIndex.getZoom(pMapTileIndex)));
    }


    public static GeoPoint getDefaultCenter() {
        return new GeoPoint(35.5, 103.3);
    }

    public static BoundingBox getChinaBoundingBox() {
        // BoundingBox takes north, east, south, west, so this spans latitudes 3.85–53.55 and
        // longitudes 73.55–135.083.
        return new BoundingBox(53.55, 135.083, 3.85, 73.55);
    }

    public static GeoPoint getLastKnownLocation(Context context, GeoPoint destPoint) {
        // Returns null without coarse location permission, and also when no last fix exists.
        if (context.getPackageManager().checkPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = LocationUtils.getLastKnownLocation(locationManager);
        if (location != null) {
            // The caller's point is filled in place when given. Otherwise a new one is created.
            if (destPoint == null)
                destPoint = new GeoPoint(0.0D, 0.0D);
            destPoint.setLatitude(location.getLatitude());
            destPoint.setLongitude(location.getLongitude());
            return destPoint;
        } else {
            return null;
        }
    }

    @Override
    public GeoPoint fromWGS84(IGeoPoint in, GeoPoint reuse) {
        if (reuse == null)
            reuse = new GeoPoint(0.0D, 0.0D);
        // WGS84 sources copy the coordinates unchanged.
        if (isUseWGS84()) {
            reuse.setCoords(in.getLatitude(), in.getLongitude());
            return reuse;
        }
        double[] coords = GCJ02Converter.getInstance().wgs2gcj(in.getLatitude(), in.getLongitude());
        reuse.setCoords(coords[0], coords[1]);
        return reuse;
    }

    @Override
    public double[] fromWGS84(double inLat, double inLong) {
        double[] coords = new double[2];
        if(isUseWGS84()) {
            coords[0] = inLat;
            coords[1] = inLong;
        } else {
            // The converter's array replaces the preallocated one. Both hold [latitude,
            // longitude].
            coords = GCJ02Converter.getInstance().wgs2gcj(inLat, inLong);
        }
        return coords;
    }

    @Override
    public GeoPoint toWGS84(IGeoPoint in, GeoPoint reuse) {
        if (reuse == null)
            reuse = new GeoPoint(0.0D, 0.0D);
        if (isUseWGS84()) {
            reuse.setCoords(in.getLatitude(), in.getLongitude());
            return reuse;
        }
        double[] coords = GCJ02Converter.getInstance().gcj2wgs(in.getLatitude(), in.getLongitude());
        reuse.setCoords(coords[0], coords[1]);
        return reuse;
    }

    public long getTileSizesInByte() {
        // Estimated size of one tile at 0.1 byte per pixel. For 256 px: 256*256*0.1=6553.6, cast
        // down to 6553.
        return (long) (getTileSizePixels() * getTileSizePixels() * 0.1);
    }

    @Override
    public abstract boolean isUseWGS84();

    /**
     * Shifts the bounding box from WGS84 into this source's coordinate system
     *
     * @param destBB 如果创建边界框需要较长时间，可以同时传递一个目标边界框它将被修改为返回给你.
     */
    public BoundingBox fromWGS84BoundingBox(BoundingBox in, BoundingBox destBB) {
        // Without a target, a clone of in is filled, so in itself is not changed.
        if (destBB == null) {
            destBB = in.clone();
        }

        // Only the centre's offset is computed and added to all four edges. The box keeps its size
        // and is shifted as a whole, an approximation of converting each corner.
        GeoPoint p = in.getCenterWithDateLine();
        GeoPoint fp = this.fromWGS84(p, null);
        double offsetLatitude = fp.getLatitude() - p.getLatitude();
        double offsetLongitude = fp.getLongitude() - p.getLongitude();
        destBB.set(in.getLatNorth() + offsetLatitude, in.getLonEast() + offsetLongitude, in.getLatSouth() + offsetLatitude, in.getLonWest() + offsetLongitude);
        return destBB;
    }

    /**
     * Inverse of fromWGS84BoundingBox. It shifts by the centre offset that toWGS84 produces.
     */
    public BoundingBox toWGS84BoundingBox(BoundingBox in, BoundingBox destBB) {
        if (destBB == null) {
            destBB = in.clone();
        }

        GeoPoint p = in.getCenterWithDateLine();
        GeoPoint tp = this.toWGS84(p, null);
        double offsetLatitude = tp.getLatitude() - p.getLatitude();
        double offsetLongitude = tp.getLongitude() - p.getLongitude();
        destBB.set(in.getLatNorth() + offsetLatitude, in.getLonEast() + offsetLongitude, in.getLatSouth() + offsetLatitude, in.getLonWest() + offsetLongitude);
        return destBB;
    }




}
