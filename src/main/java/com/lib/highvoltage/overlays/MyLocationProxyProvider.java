/*
 * Relays positions pushed in by outside code to the one consumer registered through
 * startLocationProvider, acting as the IMyLocationProvider for the overlay. Pushed values are
 * copied into a single Location that is created on the first push and updated in place afterwards.
 * That same object is returned as the last known location and handed to the consumer on every push
 * while the provider is started.
 */
package com.lib.highvoltage.overlays;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

/**
 * 代理定位类  由外部传入位置信息 再转发给定位消费者
 */
public class MyLocationProxyProvider implements IMyLocationProvider {

	private boolean isEnabled = false;
	private IMyLocationConsumer mMyLocationConsumer;
	private Location mLocation;

	/**
	 * The context is accepted but not kept.
	 */
	public MyLocationProxyProvider(Context context)
	{

	}


	@Override
	public boolean startLocationProvider(IMyLocationConsumer myLocationConsumer) {
		// Replaces any earlier consumer; only one consumer receives updates.
		mMyLocationConsumer = myLocationConsumer;
		enbale();
		return true;
	}

	@Override
	public void stopLocationProvider() {
		// Later pushes still update mLocation but reach no consumer until the provider is started
		// again.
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
		mMyLocationConsumer = null;
	}

	/**
	 * 外部调用
	 * 传入位置信息
	 *
	 * @param latitude
	 * @param longitude
	 * @param altiude
	 */
	public void onLocationChanged(double latitude, double longitude,
			double altiude) {
		if (mLocation == null) {
			// Created with the GPS provider name; later pushes reuse this object, so a consumer
			// that keeps it sees the new values.
			mLocation = new Location(LocationManager.GPS_PROVIDER);
		}
		mLocation.setLatitude(latitude);
		mLocation.setLongitude(longitude);
		mLocation.setAltitude(altiude);
		if (mMyLocationConsumer != null && mLocation != null && isEnabled()) {
			mMyLocationConsumer.onLocationChanged(mLocation, this);
		}

	}

	/**
	 * 外部调用
	 * 传入定位信息
	 *
	 * @param location
	 */
	public void onLocationChanged(Location location) {
		if (mLocation == null) {
			// The first push copies the caller's Location; later pushes overwrite only that copy,
			// never the caller's object.
			mLocation = new Location(location);
		}
		mLocation.set(location);
		if (mMyLocationConsumer != null && mLocation != null && isEnabled()) {
			mMyLocationConsumer.onLocationChanged(mLocation, this);
		}
	}

}
