/*
 * Shows the device position on an osmdroid map as a centered person icon, or as a rotated compass
 * icon once a heading is known, and can keep the map centered on each fix. Location fixes arrive
 * in onLocationChanged, are posted to a main-thread handler, and are stored by setLocation, which
 * either animates the map to the fix or schedules a redraw. Headings arrive in
 * onOrientationChanged and cause throttled invalidation. draw chooses between the compass and
 * plain icon from this shared state. onPause records which features were on and switches them off,
 * and onResume turns them back on; onDetach stops both providers and clears the map, handler and
 * drawable references.
 */
package com.lib.railway.overlays;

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

public class MyLocationOverlay extends Overlay implements IOrientationConsumer, IMyLocationConsumer {

    private boolean mIsLocationEnabled = false;
    /**
     * While true, each new fix animates the map to that position instead of just redrawing it.
     */
    protected boolean mIsFollowing = false; // follow location updates
    private boolean wasLocationEnabledOnPause = false;
    private boolean wasLocationFollowEnabledOnPause = false;
    private boolean mIsCompassEnabled = false;
    private boolean wasCompassEnabledOnPause = false;
    /**
     * Time in ms of the last compass-triggered invalidate, used to throttle redraws.
     */
    protected long mLastRender = 0;
    /**
     * When true, a finger-down on the map turns following off.
     */
    protected boolean enableAutoStop = true;
    /**
     * Static scratch rectangle shared by all instances, used to hold and restore the compass
     * drawable's bounds around one draw.
     */
    static final Rect rect = new Rect(0, 0, 0, 0);
    public IOrientationProvider mOrientationProvider;
    public IMyLocationProvider mMyLocationProvider;

    /**
     * Handler for updating the map in the UI thread.
     */
    private Handler mHandler;
    protected MapView mMapView;
    private IMapController mMapController;
    protected Drawable mPersonBitmap;
    protected Drawable mOrientationBitmap;
    private Display mDisplay;
    /**
     * Token attached to posted location runnables, so stopLocationProvider can remove the ones
     * still pending.
     */
    private Object mHandlerToken = new Object();
    /**
     * The last fix as a GeoPoint, reused for every update and read by both drawing paths.
     */
    private final GeoPoint mGeoPoint = new GeoPoint(0, 0);
    /**
     * Sign applied to the heading before drawing; -1 makes drawCompass's negative rotation turn
     * the icon by the raw azimuth plus the display rotation.
     */
    private int mMode = -1;
    protected Paint mPaint = new Paint();
    /**
     * NaN until the first heading and again after disableCompass; while it is NaN, draw falls back
     * to the person icon.
     */
    private float mAzimuth = Float.NaN;
    private Location mLocation;
    private Context context;
    protected Point mPositionPixels = new Point();

    public MyLocationOverlay(IMyLocationProvider myLocationProvider, MapView mapView,
                             Drawable personBitmap, Drawable compassBitmap) {
        // Keeps the application context rather than the view's context.
        context = mapView.getContext().getApplicationContext();

        mMapView = mapView;

        mDisplay = ((WindowManager) mapView.getContext().getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        mMapController = mapView.getController();

        // Create the bitmap for the user's own location (blue dot, or other
        // icon specified)
        mPersonBitmap = personBitmap;
        // Centers the icon on the origin: a 24x24 drawable gets bounds (-12, -12, 12, 12), so
        // drawing it at (x, y) puts its middle on the fix.
        Rect bounds = new Rect(0, 0, mPersonBitmap.getIntrinsicWidth(),
                mPersonBitmap.getIntrinsicHeight());
        bounds.offset(-(int) (mPersonBitmap.getIntrinsicWidth() * 0.5f),
                -(int) (mPersonBitmap.getIntrinsicHeight() * 0.5f));
        mPersonBitmap.setBounds(bounds);

        // Create the bitmap used when the compass (orientation sensor) is
        // enabled
        // (blue dot with a cone indicating the direction of the device, or
        // other
        // icon specified)
        mOrientationBitmap = compassBitmap;
        Rect boundsCompass = new Rect(0, 0,
                mOrientationBitmap.getIntrinsicWidth(),
                mOrientationBitmap.getIntrinsicHeight());
        boundsCompass.offset(-(int) (mOrientationBitmap.getIntrinsicWidth() * 0.5f),
                -(int) (mOrientationBitmap.getIntrinsicHeight() * 0.5f));
        mOrientationBitmap.setBounds(boundsCompass);

        mPaint.setFilterBitmap(true);

        // Create the handler that will do all UI-related operations
        mHandler = new Handler(Looper.getMainLooper());

        // Installs the built-in compass as the default; enableCompass() without arguments starts
        // this provider.
        setOrientationProvider(new InternalCompassOrientationProvider(mMapView.getContext()));
        setMyLocationProvider(myLocationProvider);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Location is re-enabled before following, so enableFollowLocation can find the last known
        // fix.
        if (this.wasLocationEnabledOnPause)
            this.enableMyLocation();
        if (this.wasLocationFollowEnabledOnPause)
            this.enableFollowLocation();
        if (this.wasCompassEnabledOnPause)
            this.enableCompass();
    }

    @Override
    public void onPause() {
        // States are recorded before the disable calls, because those calls clear the flags being
        // read.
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
        this.disableMyLocation();
        this.disableCompass();
        this.mMapView = null;
        this.mMapController = null;
        this.mHandler = null;
        this.mHandlerToken = null;
        this.mLocation = null;
        if (mOrientationProvider != null)
            mOrientationProvider.destroy();
        mOrientationProvider = null;
        if (mMyLocationProvider != null) {
            mMyLocationProvider.destroy();
        }
        mMyLocationProvider = null;
        this.mPersonBitmap = null;
        this.mOrientationBitmap = null;
        this.mDisplay = null;
        this.context = null;
        super.onDetach(mapView);
    }

    @Override
    public void draw(Canvas c, Projection pProjection) {
        // Nothing is drawn until a fix exists and location is enabled.
        if (mLocation == null || !this.isMyLocationEnabled())
            return;

        if (isCompassEnabled() && !Float.isNaN(mAzimuth)) {
            // With mMode -1, an azimuth of 30 and a display rotation of 90 give a bearing of -120,
            // which drawCompass turns into a 120° clockwise rotation.
            drawCompass(c, pProjection, this.mMode * (mAzimuth + getDisplayOrientation()));
        } else {
            drawMyLocation(c, pProjection, mLocation);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
        // A move event is consumed while following, so the map does not pan away from the fix;
        // with auto-stop on, the preceding down event has already ended following.
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.enableAutoStop)
            this.disableFollowLocation();
        else if (event.getAction() == MotionEvent.ACTION_MOVE && this.isFollowLocationEnabled())
            return true;
        return super.onTouchEvent(event, mapView);
    }

    protected void drawMyLocation(final Canvas canvas, final Projection pj, final Location lastFix) {
        // Uses mGeoPoint rather than lastFix; setLocation keeps the two at the same coordinates.
        pj.toPixels(this.mGeoPoint, this.mPositionPixels);
        this.drawAt(canvas, this.mPersonBitmap, this.mPositionPixels.x, this.mPositionPixels.y, false, mMapView.getMapOrientation());
    }

    private void drawCompass(Canvas canvas, Projection pj, float bearing) {

        pj.toPixels(this.mGeoPoint, this.mPositionPixels);
        int x = this.mPositionPixels.x;
        int y = this.mPositionPixels.y;
        canvas.save();
        // Rotating the canvas about the fix pixel turns the icon in place.
        canvas.rotate(-bearing, x, y);

        // The bounds are centered on the origin, so they are shifted to the fix for this draw and
        // then put back for the next frame.
        mOrientationBitmap.copyBounds(rect);
        mOrientationBitmap.setBounds(rect.left + x, rect.top + y, rect.right + x, rect.bottom + y);
        mOrientationBitmap.draw(canvas);
        mOrientationBitmap.setBounds(rect);
        canvas.restore();
    }

    /**
     * Converts the Surface rotation constant into degrees; any other value counts as 0.
     */
    private int getDisplayOrientation() {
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
        // A null provider is rejected with an exception.
        if (myLocationProvider == null) {
            throw new RuntimeException(
                    "You must pass an IMyLocationProvider to setMyLocationProvider()");
        }
        // The running provider is stopped before it is replaced, so it stops delivering updates.
        if (this.isMyLocationEnabled() == true) {
            this.stopLocationProvider();
        }
        mMyLocationProvider = myLocationProvider;
    }

    protected void stopLocationProvider() {
        if (mMyLocationProvider != null) {
            mMyLocationProvider.stopLocationProvider();
        }
        // Drops location updates that were posted but have not run yet.
        if (mHandler != null && mHandlerToken != null)
            mHandler.removeCallbacksAndMessages(mHandlerToken);
    }

    protected void setLocation(final Location location) {
        this.mLocation = location;
        this.mGeoPoint.setCoords(location.getLatitude(), mLocation.getLongitude());
        // Following animates the map, which also redraws it; otherwise a redraw is only scheduled.
        if (mIsFollowing) {
            mMapController.animateTo(mGeoPoint);
        } else {
            mMapView.postInvalidate();
        }
    }

    public Location getLocation() {
        return this.mLocation;
    }

    public void setEnableAutoStop(boolean value) {
        this.enableAutoStop = value;
    }

    public boolean getEnableAutoStop() {
        return this.enableAutoStop;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * Enables "my-location" (blue dot) functionality on the map. Note that the
     * compass(-sensor) is not activated, until the method enableCompass() is
     * called. Call disableMyLocation() to stop receiving location updates
     * (again) and "hide" the my-location-dot.
     *
     * @param myLocationProvider the provider to use; must not be null
     * @return true if the location provider was started successfully
     */
    public boolean enableMyLocation(IMyLocationProvider myLocationProvider) {
        this.setMyLocationProvider(myLocationProvider);
        // The enabled flag takes the provider's start result, so a failed start leaves location
        // off.
        this.mIsLocationEnabled = mMyLocationProvider.startLocationProvider(this);

        if (this.mIsLocationEnabled)
        {
            // Shows the last known fix right away instead of waiting for the next update.
            Location lastKnownLocation = mMyLocationProvider.getLastKnownLocation();

            if (lastKnownLocation != null) {
                this.setLocation(lastKnownLocation);
            }
        }
        // In case the new location does not cause an invalidating, we force it
        // here
        if (this.mMapView != null) {
            this.mMapView.postInvalidate();
        }
        return this.mIsLocationEnabled;
    }

    public boolean enableMyLocation() {
        return this.enableMyLocation(mMyLocationProvider);
    }

    public void disableMyLocation() {
        // The flag is cleared first so the forced redraw already hides the icon.
        this.mIsLocationEnabled = false;
        this.stopLocationProvider();
        // In case the new location does not cause an invalidating, we force it
        // here
        if (this.mMapView != null) {
            this.mMapView.postInvalidate();
        }
    }

    /**
     * @return true if the location provider was started
     */
    public boolean isMyLocationEnabled() {
        return this.mIsLocationEnabled;
    }

    public void setOrientationProvider(IOrientationProvider orientationProvider)
            throws RuntimeException {
        if (orientationProvider == null) {
            throw new RuntimeException(
                    "You must pass an IOrientationProvider to setOrientationProvider()");
        }
        if (this.isCompassEnabled() == true) {
            // The old orientation provider is stopped only when the compass is currently enabled.
            mOrientationProvider.stopOrientationProvider();
        }
        mOrientationProvider = orientationProvider;
    }

    /**
     * Enables compass sensor on the map. Will cause the map to show the
     * direction the device is facing. Call disableCompass() to stop receiving
     * compass updates (again) and "hide" the compass.
     */
    public boolean enableCompass(IOrientationProvider orientationProvider) {
        this.setOrientationProvider(orientationProvider);
        // The compass counts as enabled only if the provider actually started.
        this.mIsCompassEnabled = mOrientationProvider.startOrientationProvider(this);
        if (this.mMapView != null) {
            this.invalidateCompass();
        }
        return this.mIsCompassEnabled;
    }

    public boolean enableCompass() {
        return this.enableCompass(mOrientationProvider);
    }

    public void disableCompass() {
        this.mIsCompassEnabled = false;
        if (mOrientationProvider != null) {
            mOrientationProvider.stopOrientationProvider();
        }
        // Resetting to NaN makes draw fall back to the person icon.
        this.mAzimuth = Float.NaN;
        if (this.mMapView != null) {
            this.invalidateCompass();
        }
    }

    /**
     * @return true if the compass is enabled
     */
    public boolean isCompassEnabled() {
        return this.mIsCompassEnabled;
    }


    private void invalidateCompass() {
        // The redraw is throttled to once per 500 ms: a call at 1300 after a render at 1000 is
        // skipped because 1500 > 1300.
        if (this.mLastRender + 500 > System.currentTimeMillis()) {
            // Dont update map too often, because invalidate() has to redraw the
            // map
            return;
        }
        this.mLastRender = System.currentTimeMillis();

        if (this.mMapView != null) {
            this.mMapView.invalidate();
        }
    }

    public void enableFollowLocation() {
        this.mIsFollowing = true;
        if (this.isMyLocationEnabled()) {
            Location lastKnownLocation = mMyLocationProvider.getLastKnownLocation();

            if (lastKnownLocation != null) {
                this.setLocation(lastKnownLocation);
            }
        }
        // In case the new location does not cause an invalidating, we force it
        // here
        if (this.mMapView != null) {
            this.mMapView.postInvalidate();
        }


        // The listener is told the new state every time, even if following was already on.
        if (this.onFollowStateChangeLister != null) {
            this.onFollowStateChangeLister.onFollowStateChanged(mIsFollowing);
        }
    }

    public void disableFollowLocation() {
        // Passing false stops any running map animation where it is, without jumping to its
        // target.
        this.mMapController.stopAnimation(false);

        this.mIsFollowing = false;
        if (this.onFollowStateChangeLister != null) {
            this.onFollowStateChangeLister.onFollowStateChanged(false);
        }

    }

    public boolean isFollowLocationEnabled() {
        return this.mIsFollowing;
    }

    /**
     * Runs the runnable on a new thread as soon as a location is known. If a
     * location is already known it is started right away, otherwise it is
     * queued until the next location update.
     *
     * @return true if the runnable was started right away
     */
    public boolean runOnFirstFix(final Runnable runnable) {
        // A queued runnable runs on the first fix that onLocationChanged delivers.
        if (mMyLocationProvider != null && this.mLocation != null) {
            new Thread(runnable).start();

            return true;
        } else {
            this.mRunOnFirstFix.addLast(runnable);
            return false;
        }
    }

    /**
     * Runnables waiting for the first fix; onLocationChanged starts and clears them.
     */
    private final LinkedList<Runnable> mRunOnFirstFix = new LinkedList<Runnable>();

    @Override
    public void onOrientationChanged(float orientationToMagneticNorth, IOrientationProvider source) {
        // The heading is stored even while the compass is disabled; draw only uses it while the
        // compass is enabled.
        this.mAzimuth = orientationToMagneticNorth;

        this.invalidateCompass();
    }

    @Override
    public void onLocationChanged(final Location location,
                                  IMyLocationProvider source) {
        // Null fixes are ignored, and once onDetach has cleared the handler, updates are dropped.
        if (location != null) {
            if (this.mHandler == null) {
                return;
            }
            // An uptime of 0 is already past, so the runnable runs at the next opportunity on the
            // main thread, tagged with the token so it can be removed.
            this.mHandler.postAtTime(new Runnable() {

                @Override
                public void run() {
                    MyLocationOverlay.this.setLocation(location);
                    // Each waiting runnable gets its own thread; the list is cleared so each runs
                    // only once.
                    for (final Runnable runnable : MyLocationOverlay.this.mRunOnFirstFix) {
                        new Thread(runnable).start();
                    }
                    MyLocationOverlay.this.mRunOnFirstFix.clear();
                }

            }, this.mHandlerToken, 0);

        }
    }

    /**
     * Optional listener told whenever following is switched on or off.
     */
    private onFollowStateChangeLister onFollowStateChangeLister;

    public void setOnFollowStateChangeLister(onFollowStateChangeLister onFollowStateChangeLister) {
        this.onFollowStateChangeLister = onFollowStateChangeLister;
    }

    public interface onFollowStateChangeLister {
        public void onFollowStateChanged(boolean enable);
    }
}
