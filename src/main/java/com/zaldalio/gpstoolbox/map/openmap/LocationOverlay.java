/*
 * Draws the user's position on an osmdroid map after converting each incoming location through the
 * owning OpenMapFragment. It swaps in the app's own person and arrow bitmaps, centres the person
 * icon on the position, and lets touches pass through.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.view.MotionEvent;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.LatLng;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class LocationOverlay extends MyLocationNewOverlay {
    OpenMapFragment fragment;
	public LocationOverlay(IMyLocationProvider myLocationProvider, MapView mapView,OpenMapFragment frag) {
		super(myLocationProvider, mapView);
        fragment=frag;
		mPersonHotspot.x = (mPersonBitmap.getWidth() / 2.0f);
		mPersonHotspot.y = (mPersonBitmap.getHeight() / 2.0f);
	}

	@Override
	public void setDirectionArrow(final Bitmap personBitmap, final Bitmap directionArrowBitmap) {
		// Both parameters are ignored, and the app's drawables are always loaded. The arrow centre
		// is shifted half a pixel, so a width of 41 gives 20.0, the middle pixel's index.
		mPersonBitmap =((BitmapDrawable)mMapView.getContext().getResources().getDrawable(R.drawable.person_loc)).getBitmap();
		mDirectionArrowBitmap=((BitmapDrawable)mMapView.getContext().getResources().getDrawable(R.drawable.direction_arrow)).getBitmap();
		mDirectionArrowCenterX = mDirectionArrowBitmap.getWidth() / 2.0f - 0.5f;
		mDirectionArrowCenterY = mDirectionArrowBitmap.getHeight() / 2.0f - 0.5f;
	}

	@Override
	public void onLocationChanged(final Location location, IMyLocationProvider source) {
        // The given Location is rewritten in place before the base overlay sees it, so any holder
        // of the same object sees the converted coordinates.
        LatLng gg = new LatLng(location.getLatitude(),location.getLongitude());
        LatLng gcj = fragment.getLocalLatLng(gg);
        location.setLatitude(gcj.latitude);
        location.setLongitude(gcj.longitude);
        super.onLocationChanged(location, source);
	}

    @Override
    public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
        // Returning false leaves touches unconsumed for the map.
        return false;
    }
}
