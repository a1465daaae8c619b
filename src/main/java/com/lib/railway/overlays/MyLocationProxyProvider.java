/*
 * Location provider that produces no fixes of its own: callers push coordinates or a Location into
 * onLocationChanged. It keeps the latest fix in one reused Location object and forwards that
 * object to the consumer registered by startLocationProvider. Forwarding happens only between
 * start and stop, while getLastKnownLocation returns the stored fix at any time until destroy.
 */
package com.lib.railway.overlays;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

public class MyLocationProxyProvider implements IMyLocationProvider {
    private IMyLocationConsumer mMyLocationConsumer;
    private Location mLocation;
    private boolean isEnabled = false;

    /**
     * The context argument is not stored or used.
     */
    public MyLocationProxyProvider(Context context) {
    }

    // ===========================================================
    // Methods from SuperClass/Interfaces
    // ===========================================================

    @Override
    public boolean startLocationProvider(final IMyLocationConsumer myLocationConsumer) {
        this.mMyLocationConsumer = myLocationConsumer;
        enbale();
        // Always reports success, because there is no hardware to start.
        return true;
    }

    @Override
    public void stopLocationProvider() {
        this.mMyLocationConsumer = null;
        disable();
    }

    public boolean enbale() {
        isEnabled = true;
        return isEnabled;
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
        stopLocationProvider();
        mLocation = null;
        mMyLocationConsumer = null;
    }


    public void onLocationChanged(double latitude, double longitude, double altiude) {
        if (mLocation == null) {
            // Created once with the GPS provider label and then updated in place, so the consumer
            // receives the same instance on every update.
            mLocation = new Location(LocationManager.GPS_PROVIDER);
        }

        mLocation.setLatitude(latitude);
        mLocation.setLongitude(longitude);

        mLocation.setAltitude(altiude);

        // A fix that arrives while stopped is still stored, so it becomes the last known location
        // for the next start.
        if (this.mMyLocationConsumer != null && mLocation != null && isEnabled())
            this.mMyLocationConsumer.onLocationChanged(this.mLocation, this);
    }

    public void onLocationChanged(Location loc) {
        // The first fix is copied, and later fixes overwrite the copy, so the caller's object is
        // never handed to the consumer.
        if (mLocation == null) mLocation = new Location(loc);
        mLocation.set(loc);

        if (this.mMyLocationConsumer != null && mLocation != null && isEnabled())
            this.mMyLocationConsumer.onLocationChanged(this.mLocation, this);
    }
}
