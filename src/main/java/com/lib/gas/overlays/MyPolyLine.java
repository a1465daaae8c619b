/*
 * Polyline that logs its title under the tag MapDebug on each click, then leaves click handling
 * and its result to osmdroid's Polyline.
 */
package com.lib.gas.overlays;

import android.util.Log;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

/**
 * 点击时输出日志的polyline
 */
public class MyPolyLine extends Polyline {
    /**
     * Each constructor passes its arguments straight to the matching Polyline constructor.
     */
    public MyPolyLine() {
        super();
    }

    public MyPolyLine(final MapView aMapView) {
        super(aMapView);
    }

    public MyPolyLine(final MapView aMapView, final boolean usePath, final boolean closePath) {
        super(aMapView, usePath, closePath);
    }

    public MyPolyLine(final MapView aMapView, final boolean usePath) {
        super(aMapView, usePath);
    }

    @Override
    protected boolean click(MapView mapView, GeoPoint eventPos) {
        Log.i("MapDebug", "MyPolyLine click--->" + getTitle());
        return super.click(mapView, eventPos);
    }
}
