/*
 * osmdroid Polyline that logs its title at info level when a click reaches it, then leaves the
 * click handling to Polyline.
 */
package com.lib.communication.overlays;

import android.util.Log;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

public class MyPolyLine extends Polyline {
    public MyPolyLine() {
        super();
    }

    public MyPolyLine(MapView mapView) {
        super(mapView);
    }

    public MyPolyLine(MapView pMapView, boolean pUsePath, boolean pClosePath) {
        super(pMapView, pUsePath, pClosePath);
    }

    public MyPolyLine(MapView pMapView, boolean pUsePath) {
        super(pMapView, pUsePath);
    }

    @Override
    protected boolean click(MapView pMapView, GeoPoint pEventPos) {

        // Logs before delegating, so the returned value is decided by Polyline alone.
        Log.i("MyPolyLine", "MyPolyLine click--->" + getTitle());
        return super.click(pMapView, pEventPos);
    }
}
