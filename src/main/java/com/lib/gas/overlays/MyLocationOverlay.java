/*
 * Map overlay that shows the device position from an IMyLocationProvider, either as a centered
 * person icon or, once compass readings exist, as an arrow rotated by the azimuth. Location fixes
 * arrive in onLocationChanged and are posted to a main-thread handler. The posted task calls
 * setLocation, which updates the shared mGeoPoint and either animates the map there while
 * following or just requests a redraw. The location, follow and compass flags are saved in onPause
 * and re-enabled in onResume. onDetach stops and destroys both providers and nulls the map,
 * controller and handler references. Runnables queued before the first fix start on new threads
 * once a fix is applied.
 */
package com.lib.gas.overlays;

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

import java.util.LinkedList;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.compass.IOrientationConsumer;
import org.osmdroid.views.overlay.compass.IOrientationProvider;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

/**
 * mapview的定位图标覆盖层
 */
public class MyLocationOverlay extends Overlay implements IOrientationConsumer, IMyLocationConsumer {
    private boolean mIsLocationEnabled = false;
    protected boolean mIsFollowing = false; // follow location updates
    private boolean wasLocationEnabledOnPause = false; // remember location status on pause
    private boolean wasLocationFollowEnabledOnPause = false; // as above
    private boolean mIsCompassEnabled = false; // if compass is enabled
    private boolean wasCompassEnabledOnPause = false; // as above
    protected long mLastRender = 0; // prevent compass from calling invalidate all the time
    protected boolean enableAutoStop = true; // stop auto follow mode when map is touched
    /**
     * Tag attached to every posted location update, so stopLocationProvider can remove all pending
     * ones at once.
     */
    private Object mHandlerToken = new Object();
    private Location mLocation;

    public IMyLocationProvider mMyLocationProvider;
    public IOrientationProvider mOrientationProvider;

    /**
     * Single reused point holding the last fix; both draw paths project this point rather than
     * reading mLocation.
     */
    private final GeoPoint mGeoPoint = new GeoPoint(0, 0);
    private Context context;
    /**
     * Sign applied in draw to the azimuth plus display rotation. It stays -1 here, which negates
     * the sum before drawCompass rotates by the negative of its argument.
     */
    private int mMode = -1;
    protected Paint mPaint = new Paint();
    /**
     * NaN until the orientation provider reports, and reset to NaN by disableCompass; while it is
     * NaN, the person icon is drawn instead of the arrow.
     */
    private float mAzimuth = Float.NaN;

    protected MapView mMapView;
    private IMapController mMapController;
    protected Drawable mPersonBitmap;
    protected Drawable mOrientationBitmap;
    protected Point mPositionPixels = new Point();
    private Handler mHandler;
    /** Scratch bounds used while drawing the compass arrow. */
    static final Rect rect = new Rect();
    /**
     * Runnables waiting for a first fix; the posted task in onLocationChanged drains and clears
     * them.
     */
    private final LinkedList<Runnable> mRunOnFirstFix = new LinkedList<Runnable>();
    /**
     * Source of the screen rotation that is added to the azimuth.
     */
    private Display mDisplay;
    private onFollowStateChangeLister onFollowStateChangeLister;

    public MyLocationOverlay(IMyLocationProvider myLocationProvider,
                             MapView mapView, Drawable personBitmap, Drawable orientationArrowBitmap) {

        this.context = mapView.getContext().getApplicationContext();
        this.mMapView = mapView;
        mDisplay = ((WindowManager) mapView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mMapController = mapView.getController();

        mPersonBitmap = personBitmap;
        // Bounds are shifted by half the size so each drawable is centered on its origin; a 48x48
        // icon gets bounds (-24,-24,24,24) and is then placed around the location pixel.
        final Rect personBounds = new Rect(0, 0, mPersonBitmap.getIntrinsicWidth(), mPersonBitmap.getIntrinsicHeight());
        personBounds.offset(-(int) (mPersonBitmap.getIntrinsicWidth() * 0.5f), -(int) (mPersonBitmap.getIntrinsicHeight() * 0.5f));
        mPersonBitmap.setBounds(personBounds);

        mOrientationBitmap = orientationArrowBitmap;
        final Rect arrowBounds = new Rect(0, 0, mOrientationBitmap.getIntrinsicWidth(), mOrientationBitmap.getIntrinsicHeight());
        arrowBounds.offset(-(int) (mOrientationBitmap.getIntrinsicWidth() * 0.5f), -(int) (mOrientationBitmap.getIntrinsicHeight() * 0.5f));
        mOrientationBitmap.setBounds(arrowBounds);
        mPaint.setFilterBitmap(true);

        // Location updates are posted to this main-looper handler, so setLocation and the
        // first-fix queue run on the main thread.
        mHandler = new Handler(Looper.getMainLooper());

        // A compass provider is created by default, but it starts only when enableCompass is
        // called.
        setOrientationProvider(new InternalCompassOrientationProvider(mMapView.getContext()));
        setMyLocationProvider(myLocationProvider);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasLocationEnabledOnPause) {
            enableMyLocation();
        }
        if (wasLocationFollowEnabledOnPause) {
            enableFollowLocation();
        }
        if (wasCompassEnabledOnPause) {
            enableCompass();
        }
    }

    @Override
    public void onPause() {
        // The current states are recorded before the disable calls below clear them; onResume
        // turns back on only those that were on.
        wasLocationEnabledOnPause = mIsLocationEnabled;
        wasLocationFollowEnabledOnPause = mIsFollowing;
        wasCompassEnabledOnPause = mIsCompassEnabled;
        disableMyLocation();
        disableFollowLocation();
        disableCompass();
        super.onPause();
    }

    @Override
    public void onDetach(MapView mapView) {
        disableMyLocation();
        disableCompass();
        this.mMapView = null;
        this.mMapController = null;
        this.mHandler = null;
        this.mHandlerToken = null;
        this.mLocation = null;
        if (mOrientationProvider != null)
            mOrientationProvider.destroy();
        this.mOrientationProvider = null;
        if (mMyLocationProvider != null)
            mMyLocationProvider.destroy();
        this.mMyLocationProvider = null;
        this.mPersonBitmap = null;
        this.mOrientationBitmap = null;
        this.mDisplay = null;
        this.context = null;
        super.onDetach(mapView);
    }

    @Override
    public void draw(final Canvas c, final Projection pProjection) {

        // Nothing is drawn until a fix exists and location is enabled. The arrow replaces the icon
        // only after the compass has produced an azimuth.
        if (mLocation != null && isMyLocationEnabled()) {
            if (this.isCompassEnabled() && !Float.isNaN(mAzimuth)) {
                // drawCompass receives -(azimuth + display rotation) and rotates by its negative.
                // For example, an azimuth of 30 on a screen turned 90 gives a bearing of -120 and
                // a 120-degree canvas rotation.
                drawCompass(c, pProjection, mMode * (mAzimuth + getDisplayOrientation()));
            } else {
                drawMyLocation(c, pProjection, mLocation);
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
        // With auto stop on, any touch-down ends following. While following continues, move events
        // are consumed, so the map cannot be panned away.
        if (event.getAction() == MotionEvent.ACTION_DOWN && enableAutoStop) {
            disableFollowLocation();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && isFollowLocationEnabled()) {
            return true;
        }

        return super.onTouchEvent(event, mapView);
    }

    /**
     * Draw the person represented by the provided bitmap at the current
     * location.
     */
    protected void drawMyLocation(final Canvas canvas, final Projection pj, final Location lastFix) {
        pj.toPixels(mGeoPoint, mPositionPixels);
        // Rotate the icon if map is not 'north-up'
        float orientation = mMapView.getMapOrientation();
        // Overlay.drawAt places the centered drawable at the pixel. The lastFix argument is not
        // read; the position comes from mGeoPoint.
        drawAt(canvas, mPersonBitmap, mPositionPixels.x, mPositionPixels.y, false, orientation);
    }

    /**
     * Draw the compass arrow rotated by the given bearing at the current location.
     */
    private void drawCompass(Canvas canvas, final Projection pj, final float bearing) {
        pj.toPixels(mGeoPoint, mPositionPixels);
        final int x = mPositionPixels.x;
        final int y = mPositionPixels.y;
        canvas.save();
        // The canvas turns about the location pixel, so the arrow rotates in place.
        canvas.rotate(-bearing, x, y);
        // Save the bounds before we translate them:
        mOrientationBitmap.copyBounds(rect);
        mOrientationBitmap.setBounds(rect.left + x, rect.top + y, rect.right + x, rect.bottom + y);
        mOrientationBitmap.draw(canvas);
        // Restore the bounds for the next draw:
        mOrientationBitmap.setBounds(rect);
        canvas.restore();
    }

    /**
     * Return the rotation of the display in degrees.
     *
     * @return the correction in degrees.
     */
    private int getDisplayOrientation() {
        // Maps the Surface rotation constant to degrees; any other value counts as 0.
        switch (mDisplay.getOrientation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    protected void setMyLocationProvider(IMyLocationProvider myLocationProvider) {
        if (myLocationProvider == null) {
            throw new RuntimeException("You must pass an IMyLocationProvider to setMyLocationProvider()");
        }

        // stop the last location provider
        if (isMyLocationEnabled()) {
            // While location is enabled, the current provider is stopped and pending posted
            // updates are dropped before the field is replaced; the enabled flag itself is left
            // unchanged.
            stopLocationProvider();
        }

        mMyLocationProvider = myLocationProvider;
    }
    protected void stopLocationProvider() {
        if (mMyLocationProvider != null) {
            mMyLocationProvider.stopLocationProvider();
        }

        if (mHandler != null && mHandlerToken != null) {
            mHandler.removeCallbacksAndMessages(mHandlerToken);
        }
    }

    /**
     * Expects a non-null location and an attached map, because it dereferences location,
     * mMapController and mMapView.
     */
    protected void setLocation(Location location) {
        mLocation = location;

        mGeoPoint.setCoords(mLocation.getLatitude(), mLocation.getLongitude());
        // While following, the map is animated to the fix; otherwise only a redraw is requested.
        if (mIsFollowing) {
            mMapController.animateTo(mGeoPoint);
        } else {
            mMapView.postInvalidate();
        }
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setEnableAutoStop(boolean value) {
        enableAutoStop = value;
    }

    public boolean getEnableAutoStop() {
        return enableAutoStop;
    }

    public boolean enableMyLocation(IMyLocationProvider myLocationProvider) {
        setMyLocationProvider(myLocationProvider);
        // The enabled flag takes the provider's start result, so a failed start leaves location
        // disabled. Passing the current provider while enabled stops it first, so calling this
        // again restarts the provider.
        final boolean result = mMyLocationProvider.startLocationProvider(this);
        mIsLocationEnabled = result;

        // A cached fix is applied immediately instead of waiting for the next update.
        if (result) { // provider started, use its last fix if any
            final Location location = mMyLocationProvider.getLastKnownLocation();
            if (location != null) {
                setLocation(location);
            }
        }

        if (mMapView != null) {
            mMapView.postInvalidate();
        }

        return result;
    }

    /**
     * Enable receiving location updates from the current IMyLocationProvider and show your location on the map.
     *
     * @return true if the provider was started successfully, false otherwise
     */
    public boolean enableMyLocation() {
        return enableMyLocation(mMyLocationProvider);
    }

    /**
     * Disable location updates and stop showing your location on the map.
     */
    public void disableMyLocation() {
        // The flag is cleared before stopping, so draw stops showing the position even if the
        // provider still delivers a late fix.
        mIsLocationEnabled = false;
        stopLocationProvider();

        if (mMapView != null) {
            mMapView.postInvalidate();
        }
    }

    public boolean isMyLocationEnabled() {
        return mIsLocationEnabled;
    }

    /**
     * Set a different orientation provider.
     *
     * @throws RuntimeException if the IOrientationProvider is null
     * @param orientationProvider the orientation provider
     */
    public void setOrientationProvider(IOrientationProvider orientationProvider)
            throws RuntimeException {
        if (orientationProvider == null) {
            throw new RuntimeException("You must pass an IOrientationProvider to setOrientationProvider()");
        }

        // stop the last orientation provider
        if (isCompassEnabled()) {
            // Only a started provider is stopped; the new provider is not started here.
            mOrientationProvider.stopOrientationProvider();
        }

        mOrientationProvider = orientationProvider;
    }

    public boolean enableCompass(IOrientationProvider orientationProvider) {
        setOrientationProvider(orientationProvider);
        // The compass flag holds the provider's start result, so a failed start leaves the compass
        // off.
        final boolean result = mIsCompassEnabled = mOrientationProvider.startOrientationProvider(this);
        if (mMapView != null) {
            invalidateCompass();
        }
        return result;
    }

    /**
     * Enable showing a compass when showing your location on the map.
     */
    public boolean enableCompass() {
        return enableCompass(mOrientationProvider);
    }

    /**
     * Disable the compass. The compass's orientation will no longer be updated.
     */
    public void disableCompass() {
        mIsCompassEnabled = false;
        if(mOrientationProvider != null)
            mOrientationProvider.stopOrientationProvider();
        // Clearing the azimuth makes draw fall back to the person icon.
        mAzimuth = Float.NaN;

        if (mMapView != null) {
            invalidateCompass();
        }
    }

    public boolean isCompassEnabled() {
        return mIsCompassEnabled;
    }

    private void invalidateCompass() {
        // Throttle: a request within 500 ms of the last render is dropped. If the last render was
        // at 10000 ms, calls before 10500 return early, and dropped requests are not queued.
        if ((mLastRender + 500) > System.currentTimeMillis()) {
            return;
        }
        mLastRender = System.currentTimeMillis();
        if (mMapView != null) {
            mMapView.invalidate();
        }
    }

    public void enableFollowLocation() {
        mIsFollowing = true;
        // If location is already on, the last known fix is applied at once, so the map moves there
        // without waiting for an update; the listener then receives true.
        if (isMyLocationEnabled()) {
            final Location location = mMyLocationProvider.getLastKnownLocation();
            if (location != null) {
                setLocation(location);
            }
        }
        if (mMapView != null) {
            mMapView.postInvalidate();
        }
        if (onFollowStateChangeLister != null) {
            onFollowStateChangeLister.onFollowStateChanged(mIsFollowing);
        }
    }

    public void disableFollowLocation() {
        // The running animateTo is stopped so that an earlier follow animation does not keep
        // moving the map. The listener receives false even if following was already off.
        mMapController.stopAnimation(false); // Stops the animateTo()'s
        mIsFollowing = false;
        if (onFollowStateChangeLister != null) {
            onFollowStateChangeLister.onFollowStateChanged(false);
        }
    }

    public boolean isFollowLocationEnabled() {
        return mIsFollowing;
    }

    public boolean runOnFirstFix(final Runnable runnable) {
        // With a provider and an existing fix, the runnable starts at once on a new thread and
        // true is returned. Otherwise it is queued and false is returned. In both cases it runs
        // off the main thread.
        if (mMyLocationProvider != null && mLocation != null) {
            new Thread(runnable).start();
            return true;
        } else {
            mRunOnFirstFix.addLast(runnable);
            return false;
        }
    }

    @Override
    public void onOrientationChanged(float orientation, IOrientationProvider source) {
        // Each reading replaces the azimuth; redraws go through the 500 ms throttle.
        mAzimuth = orientation;
        invalidateCompass();
    }

    @Override
    public void onLocationChanged(final Location location, IMyLocationProvider source) {
        // Null fixes are ignored, and so are calls after onDetach, when the handler is null. An
        // uptime of 0 is already due, so the task runs on the next main-loop turn, tagged with
        // mHandlerToken so stopLocationProvider can cancel it.
        if (location != null && mHandler != null) {
            mHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    setLocation(location);
                    // The queue is drained on every fix but is empty after the first, so each
                    // queued runnable runs once.
                    for (final Runnable runnable : mRunOnFirstFix) {
                        new Thread(runnable).start();
                    }
                    mRunOnFirstFix.clear();
                }
            }, mHandlerToken, 0);
        }
    }

    public void setOnFollowStateChangeLister(MyLocationOverlay.onFollowStateChangeLister onFollowStateChangeLister) {
        this.onFollowStateChangeLister = onFollowStateChangeLister;
    }

    /**
     * Receives true from enableFollowLocation and false from disableFollowLocation, even when the
     * state did not actually change.
     */
    public interface onFollowStateChangeLister {
        public void onFollowStateChanged(boolean followState);
    }
}
