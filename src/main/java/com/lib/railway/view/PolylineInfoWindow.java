/*
 * An osmdroid info window that shows the view it is given unchanged, because its open and close
 * hooks do nothing.
 */
package com.lib.railway.view;

import android.view.View;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class PolylineInfoWindow extends InfoWindow {
    public PolylineInfoWindow(View layoutResId, MapView mapView) {
        super(layoutResId, mapView);
    }

    @Override
    public void onOpen(Object item) {

    }

    @Override
    public void onClose() {
    }
}
