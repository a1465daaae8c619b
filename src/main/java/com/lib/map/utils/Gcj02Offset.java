/*
 * Shifts a Mercator pixel viewport so that tiles line up under a non-WGS84 tile system, and
 * reports how far the drawing must move in screen pixels. mercatorOffset changes the caller's
 * RectL in place and writes an x/y pair into the caller's int array. It reads the global tile
 * system from MapView and only shifts anything when that is a TileSystemWebMercatorFix not in
 * WGS84 mode and the zoom is at least 4. In every other case the rectangle is untouched and the
 * offset is zeroed.
 */
package com.lib.map.utils;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.RectL;
import org.osmdroid.util.TileSystem;
import org.osmdroid.util.TileSystemWebMercatorFix;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

/**
 * GCJ02坐标修正工具类
 * 对非WGS84的瓦片系统，按GCJ02偏移修正墨卡托视口及瓦片偏移
 */
public class Gcj02Offset {

    /**
     * 根据GCJ02底图标准，修正WGS84卫星图层的瓦片偏移
     */
    public static void mercatorOffset(Projection projection, RectL mercatorViewPort, int[] tileOffset) {
        // Below zoom 4 the viewport is returned exactly as passed in, and any previous offset is
        // cleared to zero.
        if (projection.getZoomLevel() < 4.0) {
            // The array is written only when it has room for both x and y, so callers may pass
            // null or a short array when they only want the viewport.
            if (tileOffset != null && tileOffset.length >= 2) {
                tileOffset[0] = 0;
                tileOffset[1] = 0;
            }
            return;
        }
        // Only the fix subclass offers the WGS84 switch and the fromWGS84 conversion; any other
        // global tile system is handled like WGS84 mode.
        TileSystemWebMercatorFix tileSystem = MapView.getTileSystem() instanceof TileSystemWebMercatorFix
                ? (TileSystemWebMercatorFix) MapView.getTileSystem() : null;
        if (tileSystem == null || tileSystem.isUseWGS84()) {
            if (tileOffset != null && tileOffset.length >= 2) {
                tileOffset[0] = 0;
                tileOffset[1] = 0;
            }
            return;
        }
        // Size is taken before the corners move so the shifted viewport keeps the same width and
        // height; abs keeps the size positive even if the edges arrive swapped.
        long width = Math.abs(mercatorViewPort.right - mercatorViewPort.left);
        long height = Math.abs(mercatorViewPort.bottom - mercatorViewPort.top);
        // The top-left pixel is wrapped into the world when wrapping is enabled, then turned into
        // a geo point.
        GeoPoint navTopLeft = tileSystem.getGeoFromMercator(
                projection.getCleanMercator(mercatorViewPort.left, projection.isHorizontalWrapEnabled()),
                projection.getCleanMercator(mercatorViewPort.top, projection.isVerticalWrapEnabled()),
                projection.getWorldMapSize(), null, projection.isHorizontalWrapEnabled(), projection.isVerticalWrapEnabled()
        );
        // Only this one corner is converted, so the whole viewport moves by a single shift
        // measured at its top-left.
        GeoPoint gcjTopLeft = tileSystem.fromWGS84(navTopLeft, null);

        // The converted corner is projected back at the same world size to give the new left and
        // top.
        long mercatorX = tileSystem.getMercatorXFromLongitude(gcjTopLeft.getLongitude(), projection.getWorldMapSize(), projection.isHorizontalWrapEnabled());
        long mercatorY = tileSystem.getMercatorYFromLatitude(gcjTopLeft.getLatitude(), projection.getWorldMapSize(), projection.isVerticalWrapEnabled());
        mercatorViewPort.left = mercatorX;
        mercatorViewPort.top = mercatorY;
        mercatorViewPort.right = mercatorX + width;
        mercatorViewPort.bottom = mercatorY + height;

        if (tileOffset != null && tileOffset.length >= 2) {
            // Offset is the original corner's pixel minus the converted corner's pixel, each
            // truncated, without wrapping; e.g. x 1000 versus 1012 gives -12.
            tileOffset[0] = TileSystem.truncateToInt(projection.getLongPixelXFromLongitude(navTopLeft.getLongitude(), false)) -
                            TileSystem.truncateToInt(projection.getLongPixelXFromLongitude(gcjTopLeft.getLongitude(), false));
            // Same for y; pixel y grows southward, so a converted point further north gives a
            // positive value.
            tileOffset[1] = TileSystem.truncateToInt(projection.getLongPixelYFromLatitude(navTopLeft.getLatitude(), false)) -
                            TileSystem.truncateToInt(projection.getLongPixelYFromLatitude(gcjTopLeft.getLatitude(), false));
        }
    }
}
