/*
 * Location provider fed by the caller instead of a system service: onLocationChanged takes
 * coordinates or a Location, updates one reused Location and forwards it to the consumer
 * registered by startLocationProvider while enabled. Starting always succeeds; stopping removes
 * the consumer and turns forwarding off.
 */
package com.lib.communication.overlays;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

public class MyLocationProxyProvider implements IMyLocationProvider {

    private Location mLocation;
    private IMyLocationConsumer mMyLocationConsumer;
    private boolean isEnabled = false;


    public MyLocationProxyProvider(Context context) {
        super();
    }

    @Override
    public boolean startLocationProvider(final IMyLocationConsumer myLocationConsumer) {
        this.mMyLocationConsumer = myLocationConsumer;
        enbale();
        // Always reports success, so the overlay treats location as enabled.
        return true;
    }

    @Override
    public void stopLocationProvider() {
        this.mMyLocationConsumer = null;
        disable();
    }

    public boolean enbale() {
        isEnabled = true;
        return true;
    }

    public void disable() {
        isEnabled = false;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public Location getLastKnownLocation() {
        return this.mLocation;
    }

    @Override
    public void destroy() {
        this.stopLocationProvider();
        this.mLocation = null;
        this.mMyLocationConsumer = null;
    }

    /**
     * The first call creates a GPS-tagged Location, later calls overwrite it in place; the same
     * object is passed each time, so a consumer holding it sees later values.
     */
    public void onLocationChanged(double latitude, double longitude, double altiude) {
        if (mLocation == null) {
            mLocation = new Location(LocationManager.GPS_PROVIDER);
        }
        mLocation.setLatitude(latitude);
        mLocation.setLongitude(longitude);
        mLocation.setAltitude(altiude);
        if (mMyLocationConsumer != null && mLocation != null && isEnabled()) {
            mMyLocationConsumer.onLocationChanged(mLocation, this);
        }
    }

    public void onLocationChanged(Location location) {
        if (mLocation == null) {
            // The first call copies the given fix; later calls copy all its fields into the
            // existing instance.
            mLocation = new Location(location);
        }
        mLocation.set(location);
        if (mMyLocationConsumer != null && mLocation != null && isEnabled()) {
            mMyLocationConsumer.onLocationChanged(mLocation, this);
        }
    }
}
