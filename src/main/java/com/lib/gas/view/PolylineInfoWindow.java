/*
 * Map info window for osmdroid that shows the given view as is; opening and closing do no per-item
 * work.
 */
package com.lib.gas.view;

import android.view.View;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

/**
 * 说明 : InfoWindow
 */
public class PolylineInfoWindow extends InfoWindow {


    public PolylineInfoWindow(View view, MapView mapView) {
        super(view, mapView);
    }

    @Override
    public void onOpen( Object item) {

    }

    @Override
    public void onClose() {

    }
}
