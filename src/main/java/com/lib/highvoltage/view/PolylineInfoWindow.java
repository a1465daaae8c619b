/*
 * An osmdroid info window that shows the given view on the map and adds no behavior of its own
 * when opened or closed.
 */
package com.lib.highvoltage.view;

import android.view.View;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class PolylineInfoWindow extends InfoWindow {

	public PolylineInfoWindow(View v, MapView mv) {
		super(v, mv);
	}

	@Override
	public void onOpen(Object item) {

	}

	@Override
	public void onClose() {
	}

}
