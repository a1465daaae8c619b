/*
 * Draws the user's position on an osmdroid MapView: an accuracy circle, an optional compass image,
 * and either a direction arrow turned by the compass azimuth or a person marker turned by the GPS
 * bearing. Fixes arrive from an IMyLocationProvider in onLocationChanged, are remapped through the
 * fragment's getLocalLatLng, and are posted to the main looper. There they are stored in mLocation
 * and mGeoPoint, which every draw helper projects to pixels. Azimuth values from a compass
 * provider go to mAzimuth, and while the compass is enabled they also rotate the whole map.
 * onPause records which features were on and turns them off, and onResume turns the same ones back
 * on.
 */
package com.zaldalio.gpstoolbox.newest.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import com.zaldalio.gpstoolbox.map.CompassOrientationProvider;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;

import java.util.LinkedList;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.compass.IOrientationConsumer;
import org.osmdroid.views.overlay.compass.IOrientationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

public class MyLocationOverlay extends Overlay implements IOrientationConsumer,IMyLocationConsumer {

	/**
	 * True only when the provider reported a successful start; draw returns early while this is
	 * false.
	 */
	private boolean mIsLocationEnabled = false;

	protected boolean mIsFollowing = false;
	/**
	 * Snapshots taken in onPause and read back in onResume; nothing else changes them.
	 */
	private boolean wasLocationEnabledOnPause = false;
	private boolean wasLocationFollowEnabledOnPause = false;

	private boolean mIsDirectionEnabled = false;

	private boolean wasDirectionEnabledOnPause = false;

	private boolean mIsCompassEnabled = false;

	private boolean wasCompassEnabledOnPause = false;

	/**
	 * Time in milliseconds of the last map rotation applied by invalidateCompass, used to drop
	 * updates that come within 50 ms of it.
	 */
	protected long mLastRender = 0L;
	/**
	 * When true, a touch-down on the map ends follow mode.
	 */
	protected boolean enableAutoStop = true;

	protected boolean mDrawAccuracyEnabled = true;

	protected MapView mMapView;

	private IMapController mMapController;
	private Location mLocation;
	private Handler mHandler;

	/**
	 * Tag put on every posted fix runnable so stopLocationProvider can remove fixes that are still
	 * pending.
	 */
	private Object mHandlerToken = new Object();

	/**
	 * Reused point holding the remapped coordinates from setLocation; the draw helpers project
	 * this point, not mLocation.
	 */
	private final GeoPoint mGeoPoint = new GeoPoint(0, 0); 

	/**
	 * Both are multipliers. mMode is -1 and negates azimuth plus display rotation for the arrow
	 * and the map. mCompassMode is 1 and scales only the display rotation used for the compass
	 * image.
	 */
	private int mMode = -1;
	private int mCompassMode = 1;

	protected Paint mPaint = new Paint();
	/**
	 * NaN until the first orientation callback arrives.
	 */
	private float mAzimuth = Float.NaN;
	protected Paint mCirclePaint= new Paint();
	/**
	 * Reused output point for each projection in the draw helpers.
	 */
	protected Point mDrawPixel = new Point();

	private Context context;
	OpenMapFragment fragment;
	private Display mDisplay;

	protected Drawable mPersonBitmap;
	protected Drawable mPersonBearingBitmap;
	protected Drawable mDirectionBitmap;
	protected Drawable mCompassBitmap;

	/**
	 * One started flag shared by the direction and compass features, so the provider is started
	 * once and stopped only when both are off.
	 */
	private boolean mOrientationProviderStarted = false;

	public IOrientationProvider mOrientationProvider;
	/**
	 * Runnables queued by runOnFirstFix while no fix exists, drained on the main thread when the
	 * next fix is applied.
	 */
	private final LinkedList<Runnable> mRunOnFirstFix = new LinkedList<Runnable>();

	public IMyLocationProvider mMyLocationProvider;

	public MyLocationOverlay(IMyLocationProvider myLocationProvider,OpenMapFragment fragment,MapView mapView, Drawable normalPerson,Drawable bearingPerson,Drawable direction,Drawable compass){
		this.fragment = fragment;
		this.context = mapView.getContext().getApplicationContext();
		mMapView = mapView;
		WindowManager wm = (WindowManager) mapView.getContext().getSystemService(Context.WINDOW_SERVICE);
		mDisplay = wm.getDefaultDisplay();
		mMapController = mapView.getController();
		
		//person
		mPersonBitmap = normalPerson;
		// Bounds are centred on the origin, e.g. a 40x40 image gets (-20,-20,20,20); the draw
		// helpers shift them to the projected pixel.
		final Rect normalRect = new Rect(0, 0, mPersonBitmap.getIntrinsicWidth(), mPersonBitmap.getIntrinsicHeight());
		normalRect.offset(-(int) (mPersonBitmap.getIntrinsicWidth() * 0.5f), -(int) (mPersonBitmap.getIntrinsicHeight() * 0.5f));
		mPersonBitmap.setBounds(normalRect);
		
		//mPersonBearingBitmap
		mPersonBearingBitmap = bearingPerson;
		final Rect bearingRect = new Rect(0, 0, mPersonBearingBitmap.getIntrinsicWidth(), mPersonBearingBitmap.getIntrinsicHeight());
		// The bearing marker is shifted up by three quarters of its height, e.g. 40 tall gives top
		// -30 and bottom 10, so it rotates about a point near its base rather than its centre.
		bearingRect.offset(-(int) (mPersonBearingBitmap.getIntrinsicWidth() * 0.5f), -(int) (mPersonBearingBitmap.getIntrinsicHeight() * 0.75));
		mPersonBearingBitmap.setBounds(bearingRect);
		
		//mDirectionBitmap
		mDirectionBitmap = direction;
		final Rect directionRect = new Rect(0, 0, mDirectionBitmap.getIntrinsicWidth(), mDirectionBitmap.getIntrinsicHeight());
		directionRect.offset(-(int) (mDirectionBitmap.getIntrinsicWidth() * 0.5f), -(int) (mDirectionBitmap.getIntrinsicHeight() * 0.5f));
		mDirectionBitmap.setBounds(directionRect);
		
		//mCompassBitmap
		mCompassBitmap = compass;
		final Rect compassRect = new Rect(0, 0, mCompassBitmap.getIntrinsicWidth(), mCompassBitmap.getIntrinsicHeight());
		compassRect.offset(-(int) (mCompassBitmap.getIntrinsicWidth() * 0.5f), -(int) (mCompassBitmap.getIntrinsicHeight() * 0.5f));
		mCompassBitmap.setBounds(compassRect);
		
		// Alpha starts at 0; drawAccuracy sets the alpha itself before each circle.
		mCirclePaint.setARGB(0, 100, 100, 255);
		mCirclePaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		// Main-looper handler, so fixes reported by the provider are applied on the UI thread.
		mHandler = new Handler(Looper.getMainLooper());
		
		// The orientation provider is only stored here; it starts in enableDirection or
		// enableCompass.
		setOrientationProvider(new CompassOrientationProvider(mMapView.getContext()));
		setMyLocationProvider(myLocationProvider);
		
	}

	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onResume() {
		super.onResume();
		// Location is restored first because enableFollowLocation jumps to the last known fix only
		// when location is already enabled.
		if (this.wasLocationEnabledOnPause)
			this.enableMyLocation();
		if (this.wasLocationFollowEnabledOnPause)
			this.enableFollowLocation();
		if (this.wasDirectionEnabledOnPause)
			this.enableDirection();
		if (this.wasCompassEnabledOnPause)
			this.enableCompass();
	}

	@Override
	public void onPause() {
		// Snapshot before disabling, since each disable call clears the flag it reads.
		this.wasLocationEnabledOnPause = this.mIsLocationEnabled;
		this.wasLocationFollowEnabledOnPause = this.mIsFollowing;
		this.wasDirectionEnabledOnPause = this.mIsDirectionEnabled;
		this.wasCompassEnabledOnPause = this.mIsCompassEnabled;

		this.disableMyLocation();
		this.disableFollowLocation();
		this.disableDirection();
		this.disableCompass();
		super.onPause();
	}

	@Override
	public void onDetach(final MapView mapView) {
		// Providers and pending handler callbacks are stopped before the fields they use are
		// nulled below.
		this.disableMyLocation();
		this.disableDirection();
		this.disableCompass();

		this.mMapView = null;
		this.mMapController = null;
		mHandler = null;
		mHandlerToken = null;
		this.mLocation = null;

		// Each provider is stopped first and then destroyed; a later enableMyLocation would throw
		// because the provider field is null.
		if (this.mOrientationProvider != null)
			this.mOrientationProvider.destroy();
		this.mOrientationProvider = null;

		if (this.mMyLocationProvider != null)
			this.mMyLocationProvider.destroy();
		this.mMyLocationProvider = null;

		this.mPersonBitmap = null;
		this.mDirectionBitmap = null;
		this.mCompassBitmap = null;
		this.mDisplay = null;
		
		this.context = null;
		super.onDetach(mapView);
	}

	@Override
	public void draw(final Canvas canvas, final Projection pj) {
		// Nothing is drawn until there is a fix and location updates are on.
		if (mLocation == null || !isMyLocationEnabled())
			return;

		if (this.mDrawAccuracyEnabled) {
			drawAccuracy(canvas, pj, mLocation);
		}

		if (this.isCompassEnabled()) {
			// Compass image angle is the display rotation alone, e.g. ROTATION_90 gives 90, and
			// drawCompass turns the canvas by -90.
			drawCompass(canvas, pj, mCompassMode  * (this.getDisplayOrientation()));
		}

		if (this.isDirectionEnabled()) {
			// Arrow angle is -(azimuth + display rotation), e.g. azimuth 30 at ROTATION_0 gives
			// -30, and drawLocationWithDirection turns the canvas by +30.
			this.drawLocationWithDirection(canvas, pj, mMode * (mAzimuth + this.getDisplayOrientation()));
		} else {
			this.drawMyLocation(canvas, pj, mLocation);
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
		// A move gesture during follow mode is consumed (returns true), so the map is not dragged
		// away from the followed position.
		if (event.getAction() == MotionEvent.ACTION_DOWN && this.enableAutoStop) {
			this.disableFollowLocation();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (this.isFollowLocationEnabled())
				return true;
		}
		return super.onTouchEvent(event, mapView);
	}

	protected void drawMyLocation(final Canvas canvas, final Projection pj,
			final Location lastFix) {
		// Only the bearing is read from lastFix; the position comes from mGeoPoint.
		pj.toPixels(mGeoPoint, mDrawPixel);

		int left = mDrawPixel.x;
		int top = mDrawPixel.y;
		if (lastFix.hasBearing()) {
			canvas.save();
			float bearing = lastFix.getBearing();
			// Wraps a bearing of 360 or more by one turn, e.g. 365 becomes 5.
			final float rotation = bearing >= 360 ? bearing - 360 : bearing;
			canvas.rotate(rotation, mDrawPixel.x, mDrawPixel.y);
			Drawable drawable = mPersonBearingBitmap;
			Rect rect = this.rect;
			// The centred bounds are saved in the scratch rect, shifted to the pixel for drawing,
			// then restored. Without the restore, each frame's offset would add to the next.
			drawable.copyBounds(rect);
			mPersonBearingBitmap.setBounds(rect.left + left, rect.top + top, rect.right + left, rect.bottom + top);
			mPersonBearingBitmap.draw(canvas);
			mPersonBearingBitmap.setBounds(rect);
			canvas.restore();
		} else {
			canvas.save();
			// Without a bearing, the marker is counter-rotated by the map orientation so it stays
			// upright on screen while the compass turns the map.
			canvas.rotate(-mMapView.getMapOrientation(), mDrawPixel.x, mDrawPixel.y);
			Drawable drawable = mPersonBitmap;
			Rect rect = this.rect;
			drawable.copyBounds(rect);
			mPersonBitmap.setBounds(rect.left + left, rect.top + top, rect.right + left, rect.bottom + top);
			mPersonBitmap.draw(canvas);
			mPersonBitmap.setBounds(rect);
			canvas.restore();
		}
	}
	
	private void drawAccuracy(final Canvas canvas, final Projection pj,
			final Location lastFix) {

		pj.toPixels(mGeoPoint, mDrawPixel);
		// Radius in pixels is accuracy in metres divided by metres per pixel at this latitude and
		// zoom, e.g. 30 m at 1.5 m/px gives 20 px.
		float rad = lastFix.getAccuracy() / (float) TileSystem
				.GroundResolution(lastFix.getLatitude(), pj.getZoomLevel());

		// The same circle is drawn twice with one paint: a faint fill at alpha 50, then a stronger
		// outline at alpha 150.
		mCirclePaint.setAlpha(50);
		mCirclePaint.setStyle(Paint.Style.FILL);

		canvas.drawCircle(mDrawPixel.x, mDrawPixel.y, rad, mCirclePaint);

		mCirclePaint.setAlpha(150);
		mCirclePaint.setStyle(Paint.Style.STROKE);

		canvas.drawCircle(mDrawPixel.x, mDrawPixel.y, rad, mCirclePaint);
	}
	
	/**
	 * Static scratch rect shared by every instance; it holds a drawable's centred bounds while
	 * that drawable is drawn at an offset.
	 */
	static final Rect rect = new Rect();
	
	private void drawLocationWithDirection(final Canvas canvas,
			final Projection pj, float rotation) {
		pj.toPixels(mGeoPoint, mDrawPixel);
		int left = mDrawPixel.x;
		int top = mDrawPixel.y;
		canvas.save();
		// Canvas is turned by the negated angle about the marker's pixel, then restored after
		// drawing.
		canvas.rotate(-rotation, mDrawPixel.x, mDrawPixel.y);
		Drawable drawable = mDirectionBitmap;
		Rect rect = this.rect;
		drawable.copyBounds(rect);
		mDirectionBitmap.setBounds(rect.left + left, rect.top + top, rect.right + left, rect.bottom + top);
		mDirectionBitmap.draw(canvas);
		mDirectionBitmap.setBounds(rect);
		canvas.restore();
	}
	
	private void drawCompass(final Canvas canvas,
			final Projection pj, float rotation){
		pj.toPixels(mGeoPoint, mDrawPixel);
		int left = mDrawPixel.x;
		int top = mDrawPixel.y;
		canvas.save();
		canvas.rotate(-rotation, mDrawPixel.x, mDrawPixel.y);
		Drawable drawable = mCompassBitmap;
		Rect rect = this.rect;
		drawable.copyBounds(rect);
		mCompassBitmap.setBounds(rect.left + left, rect.top + top, rect.right + left, rect.bottom + top);
		mCompassBitmap.draw(canvas);
		mCompassBitmap.setBounds(rect);
		canvas.restore();
	}
	/**
	 * Maps the display's Surface rotation constant to degrees; any other value gives 0.
	 */
	private float getDisplayOrientation() {
		switch (mDisplay.getRotation()) {
		case Surface.ROTATION_0:
			return 0;
		case Surface.ROTATION_90:
			return 90;
		case Surface.ROTATION_180:
			return 180;
		case Surface.ROTATION_270:
			return 270;
		}
		return 0;
	}
	
	// ===========================================================
	// Public MyLocation-Methods
	// ===========================================================

	protected void setMyLocationProvider(
			final IMyLocationProvider myLocationProvider) {
		if (myLocationProvider == null)
			throw new RuntimeException(
					"You must pass an IMyLocationProvider to setMyLocationProvider()");

		// If updates are running, the current provider is stopped, but mIsLocationEnabled is left
		// as it is; enableMyLocation then starts the new provider.
		if (this.isMyLocationEnabled())
			this.stopLocationProvider();

		this.mMyLocationProvider = myLocationProvider;
	}

	protected void stopLocationProvider() {
		if (this.mMyLocationProvider != null)
			this.mMyLocationProvider.stopLocationProvider();
		// Removing callbacks tagged with the token drops fixes that were posted but not yet
		// applied.
		if (this.mHandler != null && this.mHandlerToken != null)
			this.mHandler.removeCallbacksAndMessages(this.mHandlerToken);
	}

	protected void setLocation(Location location) {
		this.mLocation = location;
		// Callers pass a location already remapped by fixLocation; its coordinates are copied into
		// mGeoPoint for drawing.
		this.mGeoPoint.setCoords(this.mLocation.getLatitude(),
				this.mLocation.getLongitude());
		// In follow mode the map is animated to the fix; otherwise only a redraw is requested.
		if (this.mIsFollowing) {
			if (this.mMapController != null)
				this.mMapController.animateTo(this.mGeoPoint);
		} else {
			this.mMapView.postInvalidate();
		}
	}

	/**
	 * Returns a GeoPoint of the last known location, or null if not available.
	 */
	public GeoPoint getMyLocation() {
		if (this.mLocation == null)
			return null;
		// Built from mLocation, so it returns the remapped coordinates, not the raw provider
		// values.
		return new GeoPoint(this.mLocation);
	}

	public void setEnableAutoStop(boolean value) {
		this.enableAutoStop = value;
	}

	public boolean getEnableAutoStop() {
		return this.enableAutoStop;
	}

	public void setDrawAccuracyEnabled(final boolean drawAccuracyEnabled) {
		this.mDrawAccuracyEnabled = drawAccuracyEnabled;
	}

	public boolean isDrawAccuracyEnabled() {
		return this.mDrawAccuracyEnabled;
	}

	public boolean enableMyLocation(
			final IMyLocationProvider myLocationProvider) {
		this.setMyLocationProvider(myLocationProvider);

		// The enabled flag mirrors whether the provider start succeeded.
		boolean result = this.mMyLocationProvider.startLocationProvider(this);
		this.mIsLocationEnabled = result;

		if (result) { // set initial location when enabled
			Location location = this.mMyLocationProvider.getLastKnownLocation();
			if (location != null) {
				// Copied first so fixLocation rewrites the copy and not the provider's own object.
				location = new Location(location);
				fixLocation(location);
				setLocation(location);
			}
		}

		if (this.mMapView != null)
			this.mMapView.postInvalidate();
		return result;
	}

	/**
	 * Enable receiving location updates from the provided IMyLocationProvider
	 * and show your location on the maps. You will likely want to call
	 * enableFollowLocation() and runOnFirstFix() as well. This method returns
	 * true if the location provider was started successfully, otherwise false.
	 */
	public boolean enableMyLocation() {
		// Reuses the stored provider; setMyLocationProvider throws if it is null, as it is after
		// onDetach.
		return this.enableMyLocation(this.mMyLocationProvider);
	}

	/** Disable receiving location updates from the provided location provider. */
	public void disableMyLocation() {
		this.mIsLocationEnabled = false;
		this.stopLocationProvider();
		if (this.mMapView != null)
			this.mMapView.postInvalidate();
	}

	/**
	 * @return true if we are currently receiving location updates.
	 */
	public boolean isMyLocationEnabled() {
		return this.mIsLocationEnabled;
	}

	// ===========================================================
	// Public Direction-Methods
	// ===========================================================

	public void setOrientationProvider(
			IOrientationProvider orientationProvider) throws RuntimeException {
		if (orientationProvider == null)
			throw new RuntimeException(
					"You must pass an IOrientationProvider to setOrientationProvider()");

		// The running provider is stopped only when it is actually being replaced.
		if (this.mOrientationProvider != orientationProvider)
			this.stopOrientationProvider();

		this.mOrientationProvider = orientationProvider;
	}

	private boolean startOrientationProvider() {
		// Starts the provider only if it is not already running, so the second of compass or
		// direction reuses the started state.
		if (this.mOrientationProvider != null && !mOrientationProviderStarted) {
			this.mOrientationProviderStarted = this.mOrientationProvider.startOrientationProvider(this);
		}
		return this.mOrientationProviderStarted;
	}

	private void stopOrientationProvider() {

		if (this.mOrientationProvider != null) {
			if(this.mOrientationProviderStarted){
				this.mOrientationProvider.stopOrientationProvider();
				this.mOrientationProviderStarted = false;
			}
		}
	}

	public boolean enableDirection() {
		// The direction flag stays false if the provider could not be started.
		mIsDirectionEnabled = this.startOrientationProvider();

		if (mMapView != null) {
			mMapView.postInvalidate();
		}
		return mIsDirectionEnabled;
	}

	public void disableDirection() {
		mIsDirectionEnabled = false;

		// The shared provider is stopped only when the compass is also off.
		if (!this.isCompassEnabled() && !this.isDirectionEnabled()) {
			this.stopOrientationProvider();
		}

		if (mMapView != null) {
			this.mMapView.postInvalidate();
		}
	}

	public boolean isDirectionEnabled() {
		return mIsDirectionEnabled;
	}

	public boolean enableCompass() {
		mIsCompassEnabled = this.startOrientationProvider();

		// Applies the map rotation at once, subject to the 50 ms throttle.
		this.invalidateCompass();

		if (mMapView != null) {
			mMapView.postInvalidate();
		}
		return mIsCompassEnabled;
	}

	public void disableCompass() {
		mIsCompassEnabled = false;

		if (!this.isCompassEnabled() && !this.isDirectionEnabled()) {
			this.stopOrientationProvider();
		}

		if (mMapView != null) {
			// Turning the compass off resets the map to orientation 0.
			mMapView.setMapOrientation(0);
			this.mMapView.invalidate();
		}
	}

	public boolean isCompassEnabled() {
		return mIsCompassEnabled;
	}

	private void invalidateCompass() {
		// Throttle: with the last render at 1000 ms, a call at 1030 is skipped and one at 1060 is
		// applied.
		if (mLastRender + 50 > System.currentTimeMillis())
			return;
		mLastRender = System.currentTimeMillis();
		if (mMapView == null)
			return;
		if (mIsCompassEnabled) {
			// Map orientation is -(azimuth + display rotation), e.g. azimuth 45 at ROTATION_90
			// gives -135.
			float orientation = mMode * (mAzimuth + this.getDisplayOrientation());
			mMapView.setMapOrientation(orientation);
		} else {
			mMapView.setMapOrientation(0);
		}
		this.mMapView.invalidate();
	}

	// ===========================================================
	// Public FollowLocation-Methods
	// ===========================================================

	public void enableFollowLocation() {
		mIsFollowing = true;

		/* Jump to last know location when enabling the feature. */
		if (this.isMyLocationEnabled()) {
			// On enabling, the map jumps to the last known fix, remapped like any other fix.
			Location location = mMyLocationProvider.getLastKnownLocation();
			if (location != null) {
				location = new Location(location);
				fixLocation(location);
				setLocation(location);
			}
		}

		if (mMapView != null)
			mMapView.postInvalidate();
		// The listener is told the new state, which is always true here.
		if (onFollowStateChangeLister != null)
			onFollowStateChangeLister.onFollowStateChanged(mIsFollowing);
	}

	/**
	 * Disables "follow-location" mode.
	 */
	public void disableFollowLocation() {
		if (mMapController != null) {
			// Stops any animateTo in progress so the map stays where the user put it.
			mMapController.stopAnimation(false);
		}
		mIsFollowing = false;
		if (onFollowStateChangeLister != null)
			onFollowStateChangeLister.onFollowStateChanged(false);
	}

	/**
	 * @return true if follow-location mode active, false otherwise.
	 */
	public boolean isFollowLocationEnabled() {
		return mIsFollowing;
	}

	/**
	 * @param aRunnable
	 *            will be executed on the next location fix
	 * @return true if there was a previous fix, and the runnable was posted
	 *         immediately.
	 */
	public boolean runOnFirstFix(final Runnable aRunnable) {
		// With a fix already present, the runnable runs at once on a new thread, not on the
		// handler; otherwise it is queued for the next fix.
		if (this.mMyLocationProvider != null && this.mLocation != null) {
			new Thread(aRunnable).start();
			return true;
		} else {
			mRunOnFirstFix.addLast(aRunnable);
			return false;
		}
	}

	// ===========================================================
	// Implementation
	// ===========================================================

	@Override
	public void onOrientationChanged(float orientation,
			IOrientationProvider provider) {
		// Stored for the next draw even when the compass is off.
		this.mAzimuth = orientation;

		if (this.isCompassEnabled()) {
			this.invalidateCompass();
			// The fragment's compass view gets the raw azimuth, without display rotation or mMode.
			fragment.updateCompassInfoView(orientation);
		} else {
			mMapView.postInvalidate();
		}
	}

	@Override
	public void onLocationChanged(final Location location,
			final IMyLocationProvider source) {
		// The fix is copied and remapped before it is posted.
		final Location fixed = new Location(location);
		fixLocation(fixed);
		if (location != null && mHandler != null) {
			// postAtTime with uptime 0 is already past, so the runnable runs as soon as the main
			// looper reaches it; the token lets stopLocationProvider cancel it.
			mHandler.postAtTime(new Runnable() {
				@Override
				public void run() {
					setLocation(fixed);
					// After the fix is stored, each queued runnable starts on its own thread, and
					// the list is cleared so each runs once.
					for (final Runnable runnable : mRunOnFirstFix) {
						new Thread(runnable).start();
					}
					mRunOnFirstFix.clear();
				}
			}, mHandlerToken, 0);
		}

	}
	
	/**
	 * Rewrites latitude and longitude in place using the fragment's conversion; every other field
	 * of the Location stays as it was.
	 */
	private void fixLocation(Location location){
		LatLng gps = new LatLng(location.getLatitude(),location.getLongitude());
		LatLng local = fragment.getLocalLatLng(gps);
		location.setLatitude(local.latitude);
		location.setLongitude(local.longitude);
	}
	/**
	 * Callback fired with the new state by enableFollowLocation and disableFollowLocation.
	 */
	public interface onFollowStateChangeLister{
		public void onFollowStateChanged(boolean isFollowed);
	}
	private onFollowStateChangeLister onFollowStateChangeLister;
	/**
	 * Holds a single listener; setting a new one replaces the old, and null turns notifications
	 * off.
	 */
	public void setOnFollowStateChangeLister(onFollowStateChangeLister onFollowStateChangeLister){
		this.onFollowStateChangeLister = onFollowStateChangeLister;
	}
}
