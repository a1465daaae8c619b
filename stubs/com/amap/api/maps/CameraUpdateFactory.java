// Stand-in for the AMap 3D map SDK (com.amap.api:navi-3dmap, whose renderer is native ARM code): makes
// camera moves. Zoom levels follow web-mercator tiles of 256 px.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private interface Move {
        CameraPosition apply(CameraPosition c, int w, int h);
    }

    private static CameraUpdate of(final Move move) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return move.apply(current, width, height);
            }
        };
    }

    /**
     * zoomIn, zoomOut and zoomTo leave the zoom unclamped in this stub, while the AMap SDK keeps
     * it between the map's minimum and maximum level; only newLatLngBounds clamps here, to 3..20.
     */
    public static CameraUpdate zoomIn() {
        return of((c, w, h) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return of((c, w, h) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return of((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return of((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeBearing(float bearing) {
        return of((c, w, h) -> new CameraPosition(c.target, c.zoom, c.tilt, bearing));
    }

    public static CameraUpdate changeTilt(float tilt) {
        return of((c, w, h) -> new CameraPosition(c.target, c.zoom, tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return of((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return of((c, w, h) -> position);
    }

    /** Centres the box and takes the highest zoom at which it fits the view less padding px each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return of((c, w, h) -> {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            double yN = mercatorY(ne.latitude);
            double yS = mercatorY(sw.latitude);
            double fx = Math.max((ne.longitude - sw.longitude) / 360.0, 1e-9);
            double fy = Math.max(yN - yS, 1e-9);
            double availW = Math.max(w - 2 * padding, 1);
            double availH = Math.max(h - 2 * padding, 1);
            double zoom = Math.log(Math.min(availW / (256 * fx), availH / (256 * fy))) / Math.log(2);
            zoom = Math.max(3, Math.min(20, zoom));
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * 2 * (yN + yS) / 2)));
            LatLng center = new LatLng(lat, (sw.longitude + ne.longitude) / 2);
            return new CameraPosition(center, (float) zoom, c.tilt, c.bearing);
        });
    }

    private static double mercatorY(double lat) {
        double r = Math.toRadians(Math.max(-85, Math.min(85, lat)));
        return Math.log(Math.tan(Math.PI / 4 + r / 2)) / (2 * Math.PI);
    }
}
