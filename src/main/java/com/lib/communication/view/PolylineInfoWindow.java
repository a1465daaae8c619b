/*
 * An osmdroid info window that shows the given view on a MapView and adds no behaviour when opened
 * or closed.
 */
package com.lib.communication.view;

import android.view.View;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class PolylineInfoWindow extends InfoWindow {

    public PolylineInfoWindow(View view, MapView mapView) {
        super(view, mapView);
    }

    @Override
    public void onOpen(Object item) {
    }

    @Override
    public void onClose() {

    }
}
