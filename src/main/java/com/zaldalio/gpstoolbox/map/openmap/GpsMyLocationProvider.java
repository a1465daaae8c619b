/*
 * Feeds map locations to an osmdroid consumer from two sources: LocationManager updates on the GPS
 * or network provider, and a main-thread Handler that re-reads the location held by GpsService
 * every 3 seconds. startLocationProvider registers both, plus a satellite status callback. While
 * satellites are used in a fix, that callback stops polling and switches to GPS updates; otherwise
 * it removes LocationManager updates and restarts polling. Every location from either path passes
 * through onLocationChanged, which filters it, stores it as the last known location and forwards
 * it to the consumer, and stopLocationProvider undoes every registration.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaldalio.gpstoolbox.service.GpsService;

import org.osmdroid.util.NetworkLocationIgnorer;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

/**
 * An {@link IMyLocationProvider} that polls {@link GpsService} locations through a Handler
 * while no GPS fix is available.
 * See {@link IMyLocationProvider} for details.
 */
public class GpsMyLocationProvider implements IMyLocationProvider, LocationListener {
	private static final String TAG = "GpsMyLocationProvider";
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	private final LocationManager mLocationManager;
	/**
	 * Zero time and distance ask LocationManager for updates as often as it delivers them. Both
	 * values are read only when updates are requested, so set them before startLocationProvider.
	 */
	private long mLocationUpdateMinTime = 0;
	private float mLocationUpdateMinDistance = 0.0f;
	private IMyLocationConsumer mMyLocationConsumer;
	private Location mLocation;
	/**
	 * Drops network-provider fixes that arrive shortly after a GPS fix, so a coarse position does
	 * not overwrite a precise one.
	 */
	private final NetworkLocationIgnorer mIgnorer = new NetworkLocationIgnorer();
	/**
	 * Typed as Object because it holds a GnssStatus.Callback on API 24 and later and a
	 * GpsStatus.Listener below that; removeStatusCallback repeats the same SDK check to cast it
	 * back.
	 */
	private Object mStatusCallback;
	
	

	// ===========================================================
	// Constructors
	// ===========================================================
	
	public GpsMyLocationProvider(final Context context) {
		super();
		this.mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	
	public long getLocationUpdateMinTime() {
		return mLocationUpdateMinTime;
	}
	
	/**
	 * Set the minimum update time for the LocationManager, in milliseconds
	 * @param milliSeconds
	 */
	public void setLocationUpdateMinTime(final long milliSeconds) {
		this.mLocationUpdateMinTime = milliSeconds;
	}

	public float getLocationUpdateMinDistance() {
		return mLocationUpdateMinDistance;
	}
	
	/**
	 * Set the minimum update distance for the LocationManager, in metres
	 * @param meters
	 */
	public void setLocationUpdateMinDistance(final float meters) {
		this.mLocationUpdateMinDistance = meters;
	}
	
	
	
	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public boolean startLocationProvider(final IMyLocationConsumer myLocationConsumer) {
		mMyLocationConsumer = myLocationConsumer;

		boolean result = false;

		// Only enabled providers are listed, and result becomes true if at least one exists. GPS
		// and network get direct updates. Any other enabled provider seeds mLocation from
		// GpsService and restarts the poll chain, and removing message 0 first keeps a single
		// chain running.
		for (final String provider : mLocationManager.getProviders(true)) {
			if(LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
				mLocationManager.requestLocationUpdates(provider, mLocationUpdateMinTime, mLocationUpdateMinDistance, this);
			}else{
				mLocation = GpsService.getLocationFromBaidu();
				mHandler.removeMessages(0);
				mHandler.sendEmptyMessage(0);
			}
			result = true;
		}
		try{
			// Drops a callback left from an earlier start, so repeated starts do not stack
			// registrations.
			removeStatusCallback();
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
				mStatusCallback = new android.location.GnssStatus.Callback() {
					@Override
					public void onStarted() {
						super.onStarted();
					}

					@Override
					public void onStopped() {
						mHandler.sendEmptyMessage(0);
						mLocationManager.removeUpdates(GpsMyLocationProvider.this);
					}

					@Override
					public void onFirstFix(int ttffMillis) {
						super.onFirstFix(ttffMillis);
					}

					@Override
					public void onSatelliteStatusChanged(GnssStatus status) {
						// The fix counts as found when any satellite reports usedInFix; with zero
						// satellites f stays false.
						int satelliteCount = status.getSatelliteCount();
						boolean f = false;
						if (satelliteCount > 0) {
							for (int i = 0; i < satelliteCount; i++) {
								// 根据定位卫星是否找到作为condition条件
								if (status.usedInFix(i)) {
									f = true;
								}
							}
						}
						if(f){
							// With a fix: stop polling, stop listening for status, and take
							// positions straight from GPS.
							mHandler.removeMessages(0);
							mLocationManager.unregisterGnssStatusCallback(this);
							mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, mLocationUpdateMinTime, mLocationUpdateMinDistance, GpsMyLocationProvider.this);

						}else{
							// Without a fix: restart polling and remove every LocationManager
							// update, network included, so only the polled service location is
							// delivered.
							mHandler.removeMessages(0);
							mHandler.sendEmptyMessage(0);
							mLocationManager.removeUpdates(GpsMyLocationProvider.this);
						}
					}
				};
				mLocationManager.registerGnssStatusCallback((GnssStatus.Callback) mStatusCallback, null);
			}else{
				mStatusCallback = new GpsStatus.Listener() {
					public void onGpsStatusChanged(int event) {
						// The legacy listener gets no per-satellite data, so only
						// GPS_EVENT_STOPPED falls back to polling. Any other event, such as
						// started or first fix, switches to GPS updates and removes the listener.
						if(GpsStatus.GPS_EVENT_STOPPED == event){
							mHandler.sendEmptyMessage(0);
							mLocationManager.removeUpdates(GpsMyLocationProvider.this);
						}else{
							mHandler.removeMessages(0);
							mLocationManager.removeGpsStatusListener(this);
							mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, mLocationUpdateMinTime, mLocationUpdateMinDistance, GpsMyLocationProvider.this);
						}
					}
				};
				mLocationManager.addGpsStatusListener((GpsStatus.Listener) mStatusCallback);
			}
		}catch(Exception e){

		}
		// Any exception thrown while registering the status callback is swallowed, so the result
		// reflects only whether enabled providers were found.
		return result;
	}

	@Override
	public void stopLocationProvider() {
		// The consumer is cleared first, so an update that still arrives is stored but not
		// forwarded.
		mMyLocationConsumer = null;

		// Remove all listeners
		mLocationManager.removeUpdates(this);
		removeStatusCallback();
		mHandler.removeMessages(0);
	}

	private void removeStatusCallback() {
		if (mStatusCallback == null)
			return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			mLocationManager.unregisterGnssStatusCallback((GnssStatus.Callback) mStatusCallback);
		} else {
			mLocationManager.removeGpsStatusListener((GpsStatus.Listener) mStatusCallback);
		}
		mStatusCallback = null;
	}

	@Override
	public Location getLastKnownLocation() {
		return mLocation;
	}

	@Override
	public void destroy() {
	}

	// Polls the service location every 3 seconds while no GPS fix is used
	private Handler mHandler=new Handler(Looper.getMainLooper()){
		public void handleMessage(android.os.Message msg) {
			// Message 0 reschedules itself before delivering, so polling repeats every 3000 ms
			// until removeMessages(0). It delivers only when GpsService's static field is
			// non-null, and it runs on the main looper, so the consumer is called on the UI
			// thread.
			int w=msg.what;
			switch(w){
				case 0:
					//baidu
					mHandler.sendEmptyMessageDelayed(0, 3000);
					if(GpsService.amapLocation!=null){
						onLocationChanged(GpsService.getLocationFromBaidu());
					}
					break;
			}
		};
	};
	
	@Override
	public void onLocationChanged(final Location location) {
		// Both LocationManager and polled locations pass this filter, which is keyed on the
		// location's provider string and the current time.
		if(mIgnorer.shouldIgnore(location.getProvider(), System.currentTimeMillis()))
			return;
		mLocation = location;
		if (mMyLocationConsumer != null)
			mMyLocationConsumer.onLocationChanged(location, this);
	}

	@Override
	public void onProviderDisabled(final String provider) {
	}

	@Override
	public void onProviderEnabled(final String provider) {
	}

	@Override
	public void onStatusChanged(final String provider, final int status, final Bundle extras) {
	}
}
