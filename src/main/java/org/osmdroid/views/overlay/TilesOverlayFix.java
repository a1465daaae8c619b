/*
 * Draws map tiles shifted by an offset that Gcj02Offset.mercatorOffset computes from the
 * projection. drawTiles records the projection and hands the viewport to an inner TileLooper. The
 * looper offsets a copy of the viewport, then for each tile fetches a drawable from the provider,
 * updates the tile-state tally and draws it at the tile's pixel rectangle moved by the same
 * offset. protectDisplayedTilesForCache applies the offset to the viewport in the same way and
 * marks the resulting tiles as the area the tile cache should keep.
 */
package org.osmdroid.views.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.lib.map.utils.Gcj02Offset;

import java.lang.reflect.Method;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.tileprovider.ReusableBitmapDrawable;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.util.RectL;
import org.osmdroid.util.TileLooper;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.Projection;

public class TilesOverlayFix extends TilesOverlay {
    /**
     * Scratch pixel rectangle reused for every tile, so handleTile allocates no Rect per tile.
     */
    private final Rect mTileRect = new Rect();
    private final LocalOverlayTileLooper mLocalTileLooper;
    private final Rect mProtectedTiles;
    /**
     * Scratch copy of the viewport, so the offset never alters mViewPort itself.
     */
    private final RectL cacheForprotectDisplayedTilesForCache;

    /**
     * The looper starts with both wrap flags off, and the two setters afterwards pass the real
     * flags on to it.
     */
    public TilesOverlayFix(MapTileProviderBase aTileProvider, Context aContext, boolean horizontalWrapEnabled, boolean verticalWrapEnabled) {
        super(aTileProvider, aContext, horizontalWrapEnabled, verticalWrapEnabled);
        this.mLocalTileLooper = new LocalOverlayTileLooper();
        this.mProtectedTiles = new Rect();
        this.cacheForprotectDisplayedTilesForCache = new RectL();
        setHorizontalWrapEnabled(horizontalWrapEnabled);
        setVerticalWrapEnabled(verticalWrapEnabled);
    }

    /**
     * Enables wrapping in both directions by default.
     */
    public TilesOverlayFix(MapTileProviderBase aTileProvider, Context aContext) {
        this(aTileProvider, aContext, true, true);
    }

    /**
     * Does nothing when setViewPort returns false. Otherwise the offset viewport is turned into a
     * tile rectangle at the current zoom, protected at the input tile zoom level, and only then is
     * maintenance run, so it already sees the new area. Passing null as the offset array skips the
     * pixel offset, which is only needed when drawing.
     */
    public void protectDisplayedTilesForCache(Canvas pCanvas, Projection pProjection) {
        if (this.setViewPort(pCanvas, pProjection)) {
            this.cacheForprotectDisplayedTilesForCache.set(this.mViewPort);
            Gcj02Offset.mercatorOffset(pProjection, this.cacheForprotectDisplayedTilesForCache, null);
            TileSystem.getTileFromMercator(this.cacheForprotectDisplayedTilesForCache, TileSystem.getTileSize(this.mProjection.getZoomLevel()), this.mProtectedTiles);
            int protectZoomLevel = TileSystem.getInputTileZoomLevel(this.mProjection.getZoomLevel());
            this.mTileProvider.getTileCache().getMapTileArea().set(protectZoomLevel, this.mProtectedTiles);
            this.mTileProvider.getTileCache().maintenance();
        }
    }

    /**
     * The projection must be set first, because the looper reads mProjection both for the offset
     * and for each tile's pixel position.
     */
    public void drawTiles(Canvas c, Projection projection, double zoomLevel, RectL viewPort) {
        this.mProjection = projection;
        this.mLocalTileLooper.loop(zoomLevel, viewPort, c);
    }

    /**
     * Calls TilesOverlay's private getLoadingTile through reflection on every call; any failure
     * returns null, and callers then draw nothing for that tile.
     */
    private Drawable getSuperLoadingTile() {
        try {
            TilesOverlay tilesOverlay = TilesOverlay.class.cast(this);
            Method method = TilesOverlay.class.getDeclaredMethod("getLoadingTile");
            method.setAccessible(true);
            return (Drawable) method.invoke(tilesOverlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setHorizontalWrapEnabled(boolean horizontalWrapEnabled) {
        super.setHorizontalWrapEnabled(horizontalWrapEnabled);
        // mLocalTileLooper is still null during any call made before the constructor assigns it;
        // the constructor re-applies both flags afterwards, so the looper ends up matching.
        if (this.mLocalTileLooper != null) {
            this.mLocalTileLooper.setHorizontalWrapEnabled(horizontalWrapEnabled);
        }

    }

    public void setVerticalWrapEnabled(boolean verticalWrapEnabled) {
        super.setVerticalWrapEnabled(verticalWrapEnabled);
        if (this.mLocalTileLooper != null) {
            this.mLocalTileLooper.setVerticalWrapEnabled(verticalWrapEnabled);
        }

    }

    /**
     * Holds state for a single pass: mCanvas is the canvas being drawn, and tileOffset stores x in
     * [0] and y in [1], which are added to each tile's pixel rectangle.
     */
    protected class LocalOverlayTileLooper extends TileLooper {
        private Canvas mCanvas;
        private RectL cachedViewPort;
        private int[] tileOffset;

        public LocalOverlayTileLooper(boolean pHorizontalWrapEnabled, boolean pVerticalWrapEnabled) {
            super(pHorizontalWrapEnabled, pVerticalWrapEnabled);
            this.cachedViewPort = new RectL();
            this.tileOffset = new int[2];
        }

        public LocalOverlayTileLooper() {
            this(false, false);
        }

        /**
         * The viewport is copied before it is offset, so the caller's RectL stays unchanged.
         */
        public void loop(final double pZoomLevel, final RectL pViewPort, final Canvas pCanvas) {
            this.mCanvas = pCanvas;
            this.cachedViewPort.set(pViewPort);
            Gcj02Offset.mercatorOffset(TilesOverlayFix.this.mProjection, this.cachedViewPort, this.tileOffset);
            super.loop(pZoomLevel, this.cachedViewPort);
        }

        public void initialiseLoop() {
            // Worked example: columns 3 to 5 and rows 10 to 11 give (5-3+1)*(11-10+1) = 6 tiles,
            // so the provider is asked to hold 6 plus the configured overshoot.
            int tileCount = (this.mTiles.right - this.mTiles.left + 1) * (this.mTiles.bottom - this.mTiles.top + 1);
            TilesOverlayFix.this.mTileProvider.ensureCapacity(tileCount + Configuration.getInstance().getCacheMapTileOvershoot());
            TilesOverlayFix.this.getTileStates().initialiseLoop();
            super.initialiseLoop();
        }

        /**
         * The tile-state tally is given the provider's raw result before any loading-tile
         * substitution. With a null canvas, the tile is only counted and requested.
         */
        public void handleTile(final long pMapTileIndex, final int pX, final int pY) {
            Drawable currentMapTile = TilesOverlayFix.this.mTileProvider.getMapTile(pMapTileIndex);
            TilesOverlayFix.this.getTileStates().handleTile(currentMapTile);
            if (this.mCanvas != null) {
                boolean isReUsable = currentMapTile instanceof ReusableBitmapDrawable;
                ReusableBitmapDrawable reusableBitmapDrawable = null;
                if (isReUsable) {
                    reusableBitmapDrawable = (ReusableBitmapDrawable) currentMapTile;
                }

                // A tile that is not yet available is drawn as the loading tile, if one can be
                // obtained.
                if (currentMapTile == null) {
                    Drawable loadingTile = TilesOverlayFix.this.getSuperLoadingTile();
                    if (loadingTile != null) {
                        currentMapTile = loadingTile;
                    }
                }

                if (currentMapTile != null) {
                    TilesOverlayFix.this.mProjection.getPixelFromTile(pX, pY, TilesOverlayFix.this.mTileRect);
                    TilesOverlayFix.this.mTileRect.offset(this.tileOffset[0], this.tileOffset[1]);
                    // Marking the reusable drawable as in use keeps its bitmap from being reused
                    // while it is drawn; the finally block releases it.
                    if (isReUsable) {
                        reusableBitmapDrawable.beginUsingDrawable();
                    }

                    try {
                        // If the bitmap is no longer valid, the loading tile is drawn instead.
                        if (isReUsable && !reusableBitmapDrawable.isBitmapValid()) {
                            isReUsable = false;
                            currentMapTile = TilesOverlayFix.this.getSuperLoadingTile();
                        }

                        TilesOverlayFix.this.onTileReadyToDraw(this.mCanvas, currentMapTile, TilesOverlayFix.this.mTileRect);
                    } finally {
                        if (isReUsable) {
                            reusableBitmapDrawable.finishUsingDrawable();
                        }

                    }
                }

                // The rectangle is recomputed here without tileOffset, so the debug label and
                // edges mark the unshifted tile position.
                if (Configuration.getInstance().isDebugTileProviders()) {
                    TilesOverlayFix.this.mProjection.getPixelFromTile(pX, pY, TilesOverlayFix.this.mTileRect);
                    this.mCanvas.drawText(MapTileIndex.toString(pMapTileIndex), TilesOverlayFix.this.mTileRect.left + 1, TilesOverlayFix.this.mTileRect.top + TilesOverlayFix.this.mDebugPaint.getTextSize(), TilesOverlayFix.this.mDebugPaint);
                    this.mCanvas.drawLine(TilesOverlayFix.this.mTileRect.left, TilesOverlayFix.this.mTileRect.top, TilesOverlayFix.this.mTileRect.right, TilesOverlayFix.this.mTileRect.top, TilesOverlayFix.this.mDebugPaint);
                    this.mCanvas.drawLine(TilesOverlayFix.this.mTileRect.left, TilesOverlayFix.this.mTileRect.top, TilesOverlayFix.this.mTileRect.left, TilesOverlayFix.this.mTileRect.bottom, TilesOverlayFix.this.mDebugPaint);
                }
            }
        }

        /**
         * Closes the tile-state tally that initialiseLoop started.
         */
        public void finaliseLoop() {
            TilesOverlayFix.this.getTileStates().finaliseLoop();
        }
    }
}
