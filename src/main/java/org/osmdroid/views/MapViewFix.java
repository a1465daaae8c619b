/*
 * Extends MapView and, right after the superclass constructor, swaps parts of MapView through
 * reflection on its declared fields. The active provider is rebuilt as a MapTileProviderPro inside
 * a MapTileProviderAdapter, the shared tile system becomes a TileSystemWebMercatorFix, and the
 * tiles overlay becomes a TilesOverlayFix bound to the new provider. The order matters: the
 * overlay is built last because it captures whichever provider getTileProvider() returns at that
 * moment. setTileSource gives the new source to the replacement tile system before MapView applies
 * it.
 */
package org.osmdroid.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Field;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.MapTileProviderAdapter;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.tileprovider.MapTileProviderPro;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.TileSystem;
import org.osmdroid.util.TileSystemWebMercatorFix;
import org.osmdroid.views.overlay.TilesOverlayFix;

public class MapViewFix extends MapView {

    public MapViewFix(final Context context, final AttributeSet attrs) {
        this(context, null, null, attrs);
    }

    public MapViewFix(final Context context) {
        this(context, null, null, null);
    }

    public MapViewFix(final Context context, final MapTileProviderBase aTileProvider) {
        this(context, aTileProvider, null, null);
    }

    public MapViewFix(final Context context, final MapTileProviderBase aTileProvider, final Handler tileRequestCompleteHandler) {
        this(context, aTileProvider, tileRequestCompleteHandler, null);
    }

    public MapViewFix(final Context context,
                      MapTileProviderBase tileProvider,
                      final Handler tileRequestCompleteHandler,
                      final AttributeSet attrs){
        this(context,tileProvider,tileRequestCompleteHandler,attrs, Configuration.getInstance().isMapViewHardwareAccelerated());
    }

    public MapViewFix(Context context, MapTileProviderBase tileProvider,  final Handler tileRequestCompleteHandler,
                      final AttributeSet attrs, boolean hardwareAccelerated) {
        super(context, tileProvider, tileRequestCompleteHandler, attrs, hardwareAccelerated);

        // This is the provider the superclass ended up with, either the one passed in or the
        // default it created.
        MapTileProviderBase tileProviderBase = getTileProvider();
        MapTileProviderPro tileProviderPro = new MapTileProviderPro(getContext().getApplicationContext(), tileProviderBase.getTileSource());
        // Copying the handlers means anyone notified by the original provider when a tile request
        // completes is also notified by the replacement.
        tileProviderPro.getTileRequestCompleteHandlers().addAll(tileProviderBase.getTileRequestCompleteHandlers());

        // setSuperField swallows every failure, so if the field cannot be written the view keeps
        // the original provider; the check below reads getTileProvider() to tell whether the swap
        // happened.
        setSuperField(this, "mTileProvider",new MapTileProviderAdapter(tileProviderPro));
        // The default provider built by super is no longer used once the swap has taken effect.
        if (tileProvider == null && getTileProvider() != tileProviderBase) {
            tileProviderBase.detach();
        }

        // The tile system is read through a static call, so it is shared rather than per view; the
        // instanceof check stops a later MapViewFix from replacing a fix that is already
        // installed, along with the tile source it holds.
        TileSystem tileSystem = MapView.getTileSystem();
        if (!(tileSystem instanceof TileSystemWebMercatorFix)) {
            setSuperField(this, "mTileSystem",new TileSystemWebMercatorFix());
        }
        reflectTileOverlay();
    }

    /**
     * Builds a TilesOverlayFix over the current provider with the view's wrap settings, then
     * writes it into MapView's overlay field and into the overlay manager so both refer to the
     * same overlay.
     */
    private void reflectTileOverlay() {

        TilesOverlayFix tilesOverlay = new TilesOverlayFix(
                getTileProvider(),
                getContext(),
                isHorizontalMapRepetitionEnabled(),
                isVerticalMapRepetitionEnabled());

        setSuperField(this, "mMapOverlay",tilesOverlay);

        getOverlayManager().setTilesOverlay(tilesOverlay);


    }


    /**
     * Wraps the given provider in an adapter, then rebuilds the overlay, because the old overlay
     * still draws from the previous provider; invalidate then schedules a redraw with the new one.
     */
    public void setTileProvider(final MapTileProviderBase base) {
        MapTileProviderAdapter providerAdapter = new MapTileProviderAdapter(base);
        super.setTileProvider(providerAdapter);
        reflectTileOverlay();
        invalidate();
    }


    @Override
    public void setTileSource(ITileSource aTileSource) {
        // If the tile system is not a TileSystemWebMercatorFix, the cast throws, the error is only
        // logged, and MapView still receives the source below.
        try{
            TileSystemWebMercatorFix mTileSystem = (TileSystemWebMercatorFix)MapView.getTileSystem();
            mTileSystem.setTileSource(aTileSource);
        }catch (Exception e) {
            Log.wtf("wgg", "MapViewFix setTileSource()--->", e);
        }

        super.setTileSource(aTileSource);
    }

    /**
     * Looks the field up only among those declared directly on MapView; any failure, including a
     * missing name or an argument that is not a MapView, returns null, which a caller cannot tell
     * apart from a field that really holds null.
     */
    public Object getSuperField(Object t,String varName) {
        try {
            MapView aObject = MapView.class.cast(t);
            Field aField = MapView.class.getDeclaredField(varName);
            aField.setAccessible(true);
             return aField.get(aObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Needed for primitive boolean fields, which setSuperField cannot write as an Object; failures
     * are printed and otherwise ignored.
     */
    public void setSuperFieldBoolean(Object t,String varName, boolean v) {
        try {
            MapView aObject = MapView.class.cast(t);
            Field aField = MapView.class.getDeclaredField(varName);
            aField.setAccessible(true);
            aField.setBoolean(aObject, v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as getSuperField; on failure the field keeps its old value and the caller is not
     * told.
     */
    public void setSuperField(Object t,String varName, Object v) {
        try {
            MapView aObject = MapView.class.cast(t);
            Field aField = MapView.class.getDeclaredField(varName);
            aField.setAccessible(true);
            aField.set(aObject, v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
