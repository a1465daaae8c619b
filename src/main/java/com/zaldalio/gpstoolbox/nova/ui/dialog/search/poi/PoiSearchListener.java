/*
 * Callbacks the POI search dialog uses to centre the host map, show a temporary point or add a
 * marker.
 */
package com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi;

import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;

public interface PoiSearchListener {

    void onMapLocationCenter(LatLng latLng);

    void onMapShowTempSite(LatLng latLng);

    void onMapAddMarker(MyOverlayItem markerItem);

}
