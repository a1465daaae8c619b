/*
 * Draws the device position on an osmdroid map, either as a plain icon or, once compass readings
 * arrive, as a second icon rotated to the heading. Fixes come from an IMyLocationProvider through
 * onLocationChanged, which posts setLocation to a main-thread Handler; headings come from an
 * IOrientationProvider through onOrientationChanged, which stores them and triggers throttled
 * redraws. In follow mode each fix animates the map to the position, and a touch-down stops
 * following when enableAutoStop is set. onPause records which of location, follow and compass were
 * on and turns them off, and onResume turns the recorded ones back on. onDetach destroys both
 * providers and drops its view, controller, handler and display references.
 */
package com.lib.highvoltage.overlays;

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
 * A Compass and Location driven overlay.
 */
public class MyLocationOverlay extends Overlay implements IOrientationConsumer,
        IMyLocationConsumer {

    public IMyLocationProvider mMyLocationProvider;
    public IOrientationProvider mOrientationProvider;

    protected MapView mMapView;

    private IMapController mMapController;
    private boolean mIsLocationEnabled = false;

    /**
     * When true, setLocation animates the map to each fix instead of only redrawing.
     */
    protected boolean mIsFollowing = false; // follow location updates
    /**
     * Saved by onPause and read by onResume, because the disable calls in onPause clear the live
     * flags.
     */
    private boolean wasLocationEnabledOnPause = false;
    private boolean wasLocationFollowEnabledOnPause = false;
    private boolean mIsCompassEnabled = false;
    private boolean wasCompassEnabledOnPause = false;
    /**
     * Time of the last compass-triggered invalidate, used for the 500 ms throttle.
     */
    protected long mLastRender = 0;
    protected boolean enableAutoStop = true;//为true时 按下地图会停止跟随定位
    /**
     * Tags the posted location runnables so stopLocationProvider can cancel exactly those.
     */
    private Object mHandlerToken = new Object();
    /**
     * Reused point holding the latest fix; drawing projects this point rather than mLocation.
     */
    private final GeoPoint mGeoPoint = new GeoPoint(0, 0);
    /**
     * Multiplier for the compass angle in draw; this class keeps it at -1.
     */
    private int mMode = -1;

    protected Drawable mPersonBitmap;
    protected Drawable mOrientationBitmap;
    protected Point mPositionPixels = new Point();

    private Display mDisplay;
    private Handler mHandler;
    private Context context;
    /**
     * 当前指南针状态
     */
    private float mAzimuth = Float.NaN;


    /**
     * Runnables waiting for the first fix; the runnable posted in onLocationChanged drains this
     * list on the main thread.
     */
    private final LinkedList<Runnable> mRunOnFirstFix = new LinkedList<Runnable>();
    protected Paint mPaint = new Paint();
    private onFollowStateChangeLister onFollowStateChangeLister;

    /**
     * @param provider           location provider
     * @param mapView            map the overlay is drawn on
     * @param myPoint            icon for the location without compass
     * @param myPointWithCompass icon for the location with compass
     */
    public MyLocationOverlay(final IMyLocationProvider provider, final MapView mapView, Drawable myPoint, Drawable myPointWithCompass) {
        super();
        context = mapView.getContext().getApplicationContext();
        mMapView = mapView;
        WindowManager windowService = (WindowManager) mapView.getContext().getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowService.getDefaultDisplay();
        mMapController = mapView.getController();
        mPersonBitmap = myPoint;
        // center the icons on their position
        Rect personRect = new Rect(0, 0, mPersonBitmap.getIntrinsicWidth(), mPersonBitmap.getIntrinsicHeight());
        personRect.offset(-(int) (mPersonBitmap.getIntrinsicWidth() * 0.5f),
                -(int) (mPersonBitmap.getIntrinsicHeight() * 0.5f));
        mPersonBitmap.setBounds(personRect);
        mOrientationBitmap = myPointWithCompass;
        Rect orientationRect = new Rect(0, 0, mOrientationBitmap.getIntrinsicWidth(), mOrientationBitmap.getIntrinsicHeight());
        orientationRect.offset(-(int) (mOrientationBitmap.getIntrinsicWidth() * 0.5f),
                -(int) (mOrientationBitmap.getIntrinsicHeight() * 0.5f));
        mOrientationBitmap.setBounds(orientationRect);

        mPaint.setFilterBitmap(true);
        // Main-looper handler, so setLocation and its map calls run on the UI thread whichever
        // thread the provider reports from.
        mHandler = new Handler(Looper.getMainLooper());

        // The built-in compass provider is set up here but not started; enableCompass starts it.
        setOrientationProvider(new InternalCompassOrientationProvider(mMapView
                .getContext()));
        // The provider is only stored here; nothing starts until enableMyLocation is called.
        setMyLocationProvider(provider);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.wasLocationEnabledOnPause)
            this.enableMyLocation();
        if (this.wasLocationFollowEnabledOnPause)
            this.enableFollowLocation();
        if (this.wasCompassEnabledOnPause)
            this.enableCompass();
    }

    @Override
    public void onPause() {

        // The flags are read before the disable calls below, which reset them.
        this.wasLocationEnabledOnPause = this.isMyLocationEnabled();
        this.wasLocationFollowEnabledOnPause = this.isFollowLocationEnabled();
        this.wasCompassEnabledOnPause = this.isCompassEnabled();
        this.disableMyLocation();
        this.disableFollowLocation();
        this.disableCompass();
        super.onPause();
    }

    @Override
    public void onDetach(MapView mapView) {
        // The providers are stopped while mHandler and mHandlerToken still exist, so pending fixes
        // are removed before those references are cleared.
        this.disableMyLocation();
        this.disableCompass();

        mMapView = null;
        mMapController = null;
        mHandler = null;
        mHandlerToken = null;
        mLocation = null;

        // Each provider is destroyed and then released.
        if (mOrientationProvider != null) {
            mOrientationProvider.destroy();
        }
        mOrientationProvider = null;

        if (mMyLocationProvider != null) {
            mMyLocationProvider.destroy();
        }
        mMyLocationProvider = null;

        mPersonBitmap = null;
        mOrientationBitmap = null;

        mDisplay = null;
        context = null;
        super.onDetach(mapView);
    }

    private Location mLocation;

    @Override
    public void draw(final Canvas pCanvas, final Projection pProjection) {
        // Nothing is drawn until a fix exists and location is enabled.
        if (mLocation != null && this.isMyLocationEnabled()) {
            if (this.isCompassEnabled() && !Float.isNaN(mAzimuth)) {

                // Heading plus screen rotation, times mMode (-1): azimuth 30 with the display at
                // 90 degrees gives -120, and drawCompass then rotates the canvas by 120.
                drawCompass(pCanvas, pProjection, mMode * (mAzimuth + this.getDisplayOrientation()));
            } else {
                drawMyLocation(pCanvas, pProjection, mLocation);
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
        // With auto-stop on, any touch-down ends following so the user can pan freely.
        if (event.getAction() == MotionEvent.ACTION_DOWN && enableAutoStop) {
            this.disableFollowLocation();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // While following is still on, drags are consumed so the map does not pan away from
            // the tracked position.
            if (this.isFollowLocationEnabled())
                return true;
        }
        return super.onTouchEvent(event, mapView);
    }

    protected void drawMyLocation(final Canvas canvas, final Projection pj,
                                  final Location lastFix) {
        // Projects mGeoPoint, which setLocation keeps in step with the last fix.
        pj.toPixels(mGeoPoint, mPositionPixels);
        // drawAt offsets the centred bounds to the point; false means no shadow pass.
        drawAt(canvas, mPersonBitmap, mPositionPixels.x, mPositionPixels.y,
                false, mMapView.getMapOrientation());
    }

    /**
     * Static scratch rectangle shared by all instances and used only inside drawCompass.
     */
    static final Rect rect = new Rect();

    private void drawCompass(Canvas canvas, Projection pj, float bearing) {
        pj.toPixels(mGeoPoint, mPositionPixels);
        int x = mPositionPixels.x;
        int y = mPositionPixels.y;

        canvas.save();
        // The rotation is about the location point, so the icon turns in place.
        canvas.rotate(-bearing, x, y);
        // temporarily move the centered bounds to the location point
        mOrientationBitmap.copyBounds(rect);
        // The bounds are shifted to the point for this draw and put back right after, keeping the
        // icon centred at the origin for the next draw.
        mOrientationBitmap.setBounds(rect.left + x, rect.top + y, rect.right + x, rect.bottom + y);
        mOrientationBitmap.draw(canvas);
        mOrientationBitmap.setBounds(rect);
        canvas.restore();
    }

    /**
     * Maps the display's Surface rotation constant to degrees; any other value counts as 0.
     */
    private int getDisplayOrientation() {
        switch (mDisplay.getOrientation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    // ===========================================================
    // Public Methods
    // ===========================================================

    /**
     * Sets the location provider; a running provider is stopped first.
     */
    protected void setMyLocationProvider(IMyLocationProvider provider) {
        // A null provider is rejected with a RuntimeException rather than stored.
        if (provider == null) {
            throw new RuntimeException("You must pass an IMyLocationProvider to setMyLocationProvider()");
        }

        // if we're running, stop the current one
        if (this.isMyLocationEnabled()) {
            stopLocationProvider();
        }

        // set the new one
        mMyLocationProvider = provider;
    }

    protected void stopLocationProvider() {
        if (mMyLocationProvider != null) {
            mMyLocationProvider.stopLocationProvider();
        }

        // Removes location runnables that were posted but have not yet run, so a fix queued before
        // stopping is not applied afterwards.
        if (mHandler != null && mHandlerToken != null) {
            mHandler.removeCallbacksAndMessages(mHandlerToken);
        }
    }

    /**
     * Expects a non-null location; onLocationChanged and the enable paths check for null before
     * calling.
     */
    protected void setLocation(final Location location) {
        this.mLocation = location;

        // mLocation is the object just stored, so both coordinates come from the new fix.
        this.mGeoPoint.setCoords(location.getLatitude(), this.mLocation.getLongitude());

        // Following animates the map to the point; otherwise only a redraw is requested.
        if (mIsFollowing) {
            mMapController.animateTo(this.mGeoPoint);
        } else {
            mMapView.postInvalidate();
        }
    }

    /**
     * Return the last known location
     *
     * @return the last known location
     */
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
        // The enabled state is whatever the provider reports when starting;
        // MyLocationProxyProvider always reports true.
        mIsLocationEnabled = mMyLocationProvider.startLocationProvider(this);

        if (mIsLocationEnabled) {
            // The last known fix is shown at once rather than waiting for the next update.
            Location mylocation = mMyLocationProvider.getLastKnownLocation();

            if (mylocation != null) {
                setLocation(mylocation);
            }
        }
        if (mMapView != null) {
            mMapView.postInvalidate();
        }
        return mIsLocationEnabled;
    }

    public boolean enableMyLocation() {
        // Restarts with the current provider; setMyLocationProvider first stops it if it is
        // already running.
        return enableMyLocation(this.mMyLocationProvider);
    }

    public void disableMyLocation() {
        // The flag is cleared first so draw stops showing the position on the requested redraw.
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
     * Sets the orientation provider; a running one is stopped first.
     */
    public void setOrientationProvider(IOrientationProvider orientationProvider) throws RuntimeException {
        if (orientationProvider == null) {
            throw new RuntimeException("You must pass an IOrientationProvider to setOrientationProvider()");
        }

        // if we're running, switch over
        if (this.isCompassEnabled()) {
            // Stops the old provider only while the compass is on; mIsCompassEnabled stays set
            // until enableCompass replaces it with the new provider's start result.
            mOrientationProvider.stopOrientationProvider();
        }

        // set the new one
        mOrientationProvider = orientationProvider;
    }

    // === Compass

    public boolean enableCompass(IOrientationProvider orientationProvider) {
        this.setOrientationProvider(orientationProvider);
        // The compass counts as enabled only if the provider reports a successful start.
        mIsCompassEnabled = mOrientationProvider.startOrientationProvider(this);

        if (mMapView != null) {
            invalidateCompass();
        }
        return mIsCompassEnabled;
    }

    public boolean enableCompass() {
        return enableCompass(this.mOrientationProvider);
    }

    public void disableCompass() {
        mIsCompassEnabled = false;
        if (mOrientationProvider != null) {
            mOrientationProvider.stopOrientationProvider();
        }
        // Clearing the heading makes draw fall back to the plain icon, even if the compass is
        // re-enabled before a new reading arrives.
        mAzimuth = Float.NaN;

        if (mMapView != null) {
            invalidateCompass();
        }
    }

    public boolean isCompassEnabled() {
        return mIsCompassEnabled;
    }

    private void invalidateCompass() {
        long now = System.currentTimeMillis();
        // Throttle example: with mLastRender at 1,000 ms, a call at 1,300 returns early, and one
        // at 1,500 redraws and sets mLastRender to 1,500. A heading stored during a skipped call
        // shows on the next redraw from any cause.
        if (mLastRender + 500 > now) {
            return;
        }
        mLastRender = now;
        if (mMapView != null) {
            // Uses invalidate rather than postInvalidate, which Android allows only on the UI
            // thread.
            mMapView.invalidate();
        }
    }

    // === Follow

    public void enableFollowLocation() {
        // Set before setLocation below, so the map animates to the last known fix rather than only
        // redrawing.
        mIsFollowing = true;

        if (this.isMyLocationEnabled()) {
            Location mylocation = mMyLocationProvider.getLastKnownLocation();
            if (mylocation != null) {
                setLocation(mylocation);
            }
        }

        if (mMapView != null) {
            mMapView.postInvalidate();
        }

        // The listener is told on every call, even when following was already on.
        if (onFollowStateChangeLister != null) {
            onFollowStateChangeLister.onFollowStateChanged(mIsFollowing);
        }
    }

    public void disableFollowLocation() {
        // Any running pan stops without jumping to its end, so the map stays where the user
        // grabbed it.
        mMapController.stopAnimation(false);
        mIsFollowing = false;
        // The listener hears false on every call, including when following was already off.
        if (onFollowStateChangeLister != null) {
            onFollowStateChangeLister.onFollowStateChanged(false);
        }
    }

    public boolean isFollowLocationEnabled() {
        return mIsFollowing;
    }

    /**
     * Enqueue a {@link Runnable} to run on the first location fix. If a
     * fix is already known, the Runnable is started right away.
     *
     * @return true if the Runnable was started right away
     */
    public boolean runOnFirstFix(final Runnable runnable) {
        // A fix counts as known only while a provider is set; in that case the runnable runs on a
        // new thread, not the caller's.
        if (mMyLocationProvider != null && mLocation != null) {
            new Thread(runnable).start();
            return true;
        } else {
            // Queued runnables are started at the next fix in the order they were added, each on
            // its own thread.
            mRunOnFirstFix.addLast(runnable);
            return false;
        }
    }

    @Override
    public void onOrientationChanged(float orientationToMagneticNorth, IOrientationProvider source) {
        mAzimuth = orientationToMagneticNorth;
        invalidateCompass();
    }

    @Override
    public void onLocationChanged(final Location location, IMyLocationProvider source) {

        // Fixes that arrive after onDetach, when mHandler is null, are dropped.
        if (location == null || mHandler == null) {
            return;
        }

        // Uptime 0 is already in the past, so the runnable runs as soon as the main queue reaches
        // it; mHandlerToken lets stopLocationProvider cancel it.
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                setLocation(location);

                // run all the one-off runnables
                for (Runnable runnable : mRunOnFirstFix) {
                    new Thread(runnable).start();
                }
                // Clearing the list after starting the runnables means each one runs only once, on
                // the first fix after it was queued.
                mRunOnFirstFix.clear();
            }
        }, mHandlerToken, 0);
    }

    public void setOnFollowStateChangeLister(MyLocationOverlay.onFollowStateChangeLister onFollowStateChangeLister) {
        this.onFollowStateChangeLister = onFollowStateChangeLister;
    }

    /**
     * Called from enableFollowLocation and disableFollowLocation, including the auto-stop on
     * touch-down.
     */
    public interface onFollowStateChangeLister {
        public void onFollowStateChanged(boolean following);
    }
}
