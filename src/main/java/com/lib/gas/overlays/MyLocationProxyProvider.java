/*
 * Location provider fed by outside code rather than a system source. Callers push positions
 * through either onLocationChanged overload, which store them in one reused Location and forward
 * it to the registered consumer only while enabled. startLocationProvider registers the consumer
 * and enables forwarding. stopLocationProvider and destroy unregister the consumer and disable
 * forwarding, and destroy also drops the cached fix.
 */
package com.lib.gas.overlays;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

/**
 * 代理定位provider
 */
public class MyLocationProxyProvider implements IMyLocationProvider {
    private Location mLocation;
    private IMyLocationConsumer mMyLocationConsumer;
    private boolean isEnabled = false;
    public MyLocationProxyProvider(Context context) {
    }

    @Override
    public boolean startLocationProvider(IMyLocationConsumer myLocationConsumer) {
        this.mMyLocationConsumer = myLocationConsumer;
        enbale();
        return true;
    }

    @Override
    public void stopLocationProvider() {
        mMyLocationConsumer = null;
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
        return mLocation;
    }

    @Override
    public void destroy() {
        stopLocationProvider();
        mLocation = null;
        this.mMyLocationConsumer = null;
    }

    public void onLocationChanged(double latitude, double longtitude, double altitude) {
        // The first coordinate update creates a GPS-tagged Location; later updates overwrite it in
        // place, so the consumer always receives the same object.
        if (null == mLocation) {
            mLocation = new Location(LocationManager.GPS_PROVIDER);
        }
        mLocation.setLatitude(latitude);
        mLocation.setLongitude(longtitude);
        mLocation.setAltitude(altitude);

        if (null != mMyLocationConsumer && null != mLocation) {
            if(isEnabled())
                mMyLocationConsumer.onLocationChanged(mLocation, this);
        }
    }

    public void onLocationChanged(Location location) {
        // The incoming Location is copied into the cached one, so later changes to the caller's
        // object do not reach the consumer.
        if (null == mLocation ) {
            mLocation = new Location(location);
        }
        mLocation.set(location);
        if (null != mMyLocationConsumer && null != mLocation) {
            if(isEnabled())
                mMyLocationConsumer.onLocationChanged(mLocation, this);
        }
    }
}
