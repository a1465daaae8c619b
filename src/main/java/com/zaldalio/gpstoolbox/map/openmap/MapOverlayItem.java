/*
 * Ties an osmdroid OverlayItem to the app's MyOverlayItem, which MapItemizedIconOverlay reads for
 * label text, id and tempType, and lets the marker be moved in place.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import com.zaldalio.gpstoolbox.map.MyOverlayItem;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.OverlayItem;

public class MapOverlayItem extends OverlayItem {
	MyOverlayItem item;
	public MapOverlayItem(final String aTitle, final String aSnippet, final GeoPoint aGeoPoint,MyOverlayItem it) {
		super(aTitle, aSnippet, aGeoPoint);
		item=it;
	}

    public MapOverlayItem(final String uid,final String aTitle, final String aSnippet, final GeoPoint aGeoPoint,MyOverlayItem it) {
        super(uid,aTitle, aSnippet, aGeoPoint);
        item=it;
    }

	public MyOverlayItem getItem() {
		return item;
	}

	public void setItem(MyOverlayItem it) {
		item=it;
	}

	public void setPoint(IGeoPoint gp){
		// This mutates the existing point instead of replacing it. The cast throws
		// ClassCastException if the stored point is not a GeoPoint.
		GeoPoint mGeoPoint=(GeoPoint)this.mGeoPoint;
		mGeoPoint.setLatitude(gp.getLatitude());
		mGeoPoint.setLongitude(gp.getLongitude());
	}
}
