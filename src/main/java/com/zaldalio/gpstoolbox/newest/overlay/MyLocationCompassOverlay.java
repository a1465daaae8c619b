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

import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;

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
 * Draws the current fix on an osmdroid map, as a compass arrow while a heading is known and as a
 * person icon otherwise. Fixes are converted to the map's local coordinates through the fragment
 * before use.
 */
@Deprecated
public class MyLocationCompassOverlay extends Overlay implements IOrientationConsumer, IMyLocationConsumer {

    private boolean mIsLocationEnabled = false;
    protected boolean mIsFollowing = false;

    private boolean wasLocationEnabledOnPause = false;
    private boolean wasLocationFollowEnabledOnPause = false;
    private boolean mIsCompassEnabled = false;
    private boolean wasCompassEnabledOnPause = false;
    protected long mLastRender = 0;
    protected boolean enableAutoStop = true;
    private Context context;
    protected Drawable mPersonBitmap;
    protected Drawable mOrientationBitmap;
    static final Rect rect = new Rect();
    protected MapView mMapView;
    private Handler mHandler;
    private Object mHandlerToken = new Object();
    private Location mLocation;
    private Display mDisplay;
    private IMapController mMapController;
    private final GeoPoint mGeoPoint = new GeoPoint(0, 0);
    protected Paint mPaint = new Paint();

    private int mMode = 1;

    // ===========================================================
    // Constructors
    // ===========================================================

    public MyLocationCompassOverlay(final IMyLocationProvider myLocationProvider, OpenMapFragment fragment, final MapView mapView, final Drawable myPointBitmap, final Drawable myCompassBitmap) {
        super();
        this.fragment = fragment;
        this.context = mapView.getContext().getApplicationContext();

        mMapView = mapView;
        // The display is kept so the compass bearing can add the screen rotation.
        mDisplay = ((WindowManager) mapView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mMapController = mapView.getController();
        mPersonBitmap = myPointBitmap;

        Rect bounds = new Rect(0, 0, mPersonBitmap.getIntrinsicWidth(), mPersonBitmap.getIntrinsicHeight());
        // Shifting by half the size centres each drawable on its anchor point. For example, 48x48
        // gives bounds (-24,-24,24,24).
        bounds.offset(-(int) (mPersonBitmap.getIntrinsicWidth() * 0.5f), -(int) (mPersonBitmap.getIntrinsicHeight() * 0.5f));
        mPersonBitmap.setBounds(bounds);

        mOrientationBitmap = myCompassBitmap;
        bounds = new Rect(0, 0, mOrientationBitmap.getIntrinsicWidth(), mOrientationBitmap.getIntrinsicHeight());
        bounds.offset(-(int) (mOrientationBitmap.getIntrinsicWidth() * 0.5f), -(int) (mOrientationBitmap.getIntrinsicHeight() * 0.5f));
        mOrientationBitmap.setBounds(bounds);

        this.mPaint.setFilterBitmap(true);

        // Fixes are applied on the main looper, so location state and the first-fix queue change
        // only on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        setOrientationProvider(new InternalCompassOrientationProvider(mMapView.getContext()));
        // Throws RuntimeException if the location provider is null, so the overlay is never built
        // without one.
        setMyLocationProvider(myLocationProvider);
    }

    public interface onFollowStateChangeLister {
        void onFollowStateChanged(boolean isFollow);
    }

    private MyLocationCompassOverlay.onFollowStateChangeLister onFollowStateChangeLister;

    @Override
    public void onResume() {
        super.onResume();
        // Location is re-enabled before follow, because enableFollowLocation only seeds the last
        // known fix while location is enabled.
        if (this.wasLocationEnabledOnPause)
            this.enableMyLocation();
        if (this.wasLocationFollowEnabledOnPause)
            this.enableFollowLocation();
        if (this.wasCompassEnabledOnPause)
            this.enableCompass();
    }

    @Override
    public void onPause() {
        // The flags are copied before the disable calls below, because those calls clear them.
        this.wasLocationEnabledOnPause = this.mIsLocationEnabled;
        this.wasLocationFollowEnabledOnPause = this.mIsFollowing;
        this.wasCompassEnabledOnPause = this.mIsCompassEnabled;
        this.disableMyLocation();
        this.disableFollowLocation();
        this.disableCompass();
        super.onPause();
    }

    @Override
    public void onDetach(final MapView mapView) {
        // Updates are stopped while the providers are still set; only then are they destroyed and
        // all references dropped.
        this.disableMyLocation();
        this.disableCompass();
        this.mMapView = null;
        this.mMapController = null;
        this.mHandler = null;
        this.mHandlerToken = null;
        this.mLocation = null;
        if (mOrientationProvider != null)
            this.mOrientationProvider.destroy();
        this.mOrientationProvider = null;
        if (mMyLocationProvider != null)
            this.mMyLocationProvider.destroy();
        this.mMyLocationProvider = null;
        this.mPersonBitmap = null;
        this.mOrientationBitmap = null;
        this.mDisplay = null;
        this.context = null;
        super.onDetach(mapView);
    }

    @Override
    public void draw(final Canvas c, final Projection pProjection) {
        // Nothing is drawn without a fix or while location is off. The arrow needs both compass
        // enabled and a non-NaN azimuth.
        if (this.mLocation != null && this.isMyLocationEnabled()) {
            if (isCompassEnabled() && !Float.isNaN(mAzimuth))
                drawCompass(c, pProjection, mMode * (mAzimuth + this.getDisplayOrientation()));
            else
                drawMyLocation(c, pProjection, this.mLocation);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
        // With auto-stop on, any touch ends following. With it off, drags are swallowed while
        // following so the map is not panned away from the fix.
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.enableAutoStop) {
            disableFollowLocation();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && this.isFollowLocationEnabled()) {
            return true;
        }

        return super.onTouchEvent(event, mapView);
    }

    protected Point mPositionPixels = new Point();

    /**
     * Draw the location image of the person.
     *
     * @param canvas     on which to draw
     * @param pj         to use to convert between screen-pixel and lat/lon coordinates.
     * @param lastFix    the last location fix.
     */
    protected void drawMyLocation(final Canvas canvas, final Projection pj, final Location lastFix) {
        // mGeoPoint holds the converted fix set in setLocation, which is why lastFix is not read
        // here.
        pj.toPixels(this.mGeoPoint, mPositionPixels);
        drawAt(canvas, mPersonBitmap, mPositionPixels.x, mPositionPixels.y, false, mMapView.getMapOrientation());
    }

    private void drawCompass(Canvas canvas, Projection pj, float bearing) {
        pj.toPixels(this.mGeoPoint, mPositionPixels);
        int x = mPositionPixels.x;
        int y = mPositionPixels.y;
        canvas.save();
        // With mMode 1, an azimuth of 30 on a display rotated 90 gives bearing 120, so the canvas
        // turns -120 around the fix.
        canvas.rotate(-bearing, x, y);
        // The centred bounds are saved, moved to the pixel position to draw, then put back so the
        // next frame starts from centred bounds.
        mOrientationBitmap.copyBounds(rect);
        mOrientationBitmap.setBounds(rect.left + x, rect.top + y, rect.right + x, rect.bottom + y);
        mOrientationBitmap.draw(canvas);
        mOrientationBitmap.setBounds(rect);
        canvas.restore();
    }

    private int getDisplayOrientation() {
        // An unknown rotation value falls back to 0 degrees.
        switch (mDisplay.getOrientation()) {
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
    // Methods
    // ===========================================================

    public IOrientationProvider mOrientationProvider;
    public IMyLocationProvider mMyLocationProvider;
    private float mAzimuth = Float.NaN;

    /**
     * Remember: disable any location updates when not in use.
     *
     * @param pLocationProvider to use for location information.
     * @throws RuntimeException you must supply an IMyLocationProvider.
     */
    protected void setMyLocationProvider(final IMyLocationProvider pLocationProvider) throws RuntimeException {
        if (pLocationProvider == null)
            throw new RuntimeException("You must pass an IMyLocationProvider to setMyLocationProvider()");
        // The old provider is stopped before the swap, but the enabled flag is left unchanged.
        if (this.isMyLocationEnabled())
            stopLocationProvider();
        this.mMyLocationProvider = pLocationProvider;
    }

    /**
     * Enable receiving location updates from the provided IMyLocationProvider
     * and show your location on the maps. You will likely want to call
     * enableFollowLocation as well. Don't forget to call disableMyLocation() to
     * conserve battery.
     *
     * @param provider a location provider from which to receive location updates
     */
    public boolean enableMyLocation(final IMyLocationProvider provider) {
        setMyLocationProvider(provider);
        // The enabled state is whatever the provider's start call reports, so a failed start
        // leaves location disabled.
        this.mIsLocationEnabled = this.mMyLocationProvider.startLocationProvider(this);
        if (this.mIsLocationEnabled) {
            // set initial location when enabled
            Location location = mMyLocationProvider.getLastKnownLocation();
            if (location != null) {
                setLocation(location);
            }
        }
        if (this.mMapView != null)
            this.mMapView.postInvalidate();
        return this.mIsLocationEnabled;
    }

    protected void stopLocationProvider() {
        if (this.mMyLocationProvider != null)
            this.mMyLocationProvider.stopLocationProvider();
        // Removing by token also cancels fixes posted but not yet applied, so none arrive after
        // stopping.
        if (this.mHandler != null && this.mHandlerToken != null)
            this.mHandler.removeCallbacksAndMessages(mHandlerToken);
    }

    protected void setLocation(Location location) {
        this.mLocation = location;
        this.mGeoPoint.setCoords(this.mLocation.getLatitude(), this.mLocation.getLongitude());

        // While following, the camera animation redraws the map; otherwise a redraw is requested
        // directly.
        if (mIsFollowing)
            this.mMapController.animateTo(this.mGeoPoint);
        else
            this.mMapView.postInvalidate();
    }

    /**
     * Return a GeoPoint of the last known location, or null if not known.
     */
    public GeoPoint getMyLocation() {
        if (this.mLocation == null)
            return null;
        // A new point is built on each call from the stored Location.
        return new GeoPoint(this.mLocation);
    }

    /**
     * Whether a touch on the map stops following the location.
     */
    public void setEnableAutoStop(boolean enable) {
        this.enableAutoStop = enable;
    }

    public boolean getEnableAutoStop() {
        return this.enableAutoStop;
    }

    /**
     * Enable receiving location updates from the provided IMyLocationProvider
     * and show your location on the maps. You will likely want to call
     * enableFollowLocation as well. Don't forget to call disableMyLocation() to
     * conserve battery.
     */
    public boolean enableMyLocation() {
        return this.enableMyLocation(this.mMyLocationProvider);
    }

    /**
     * Disable location updates.
     */
    public void disableMyLocation() {
        this.mIsLocationEnabled = false;
        stopLocationProvider();
        if (this.mMapView != null)
            this.mMapView.postInvalidate();
    }

    /**
     * Whether location is being tracked.
     */
    public boolean isMyLocationEnabled() {
        return this.mIsLocationEnabled;
    }

    /**
     * Remember: disable compass updates when not in use.
     *
     * @param pOrientationProvider to use for orientation information.
     * @throws RuntimeException you must supply a IOrientationProvider.
     */
    public void setOrientationProvider(final IOrientationProvider pOrientationProvider) throws RuntimeException {
        if (pOrientationProvider == null)
            throw new RuntimeException("You must pass an IOrientationProvider to setOrientationProvider()");
        if (isCompassEnabled())
            this.mOrientationProvider.stopOrientationProvider();
        this.mOrientationProvider = pOrientationProvider;
    }

    /**
     * Enable receiving orientation updates from the provided
     * IOrientationProvider. Don't forget to call disableCompass() to conserve
     * battery.
     *
     * @param provider an orientation provider from which to receive orientation updates
     */
    public boolean enableCompass(final IOrientationProvider provider) {
        this.setOrientationProvider(provider);
        this.mIsCompassEnabled = this.mOrientationProvider.startOrientationProvider(this);

        if (this.mMapView != null)
            this.invalidateCompass();

        return this.mIsCompassEnabled;
    }

    /**
     * Enable receiving orientation updates from the provided orientation
     * provider. Don't forget to call disableCompass() to conserve the battery.
     */
    public boolean enableCompass() {
        return this.enableCompass(this.mOrientationProvider);
    }

    /**
     * Disable orientation updates.
     */
    public void disableCompass() {
        this.mIsCompassEnabled = false;
        if (this.mOrientationProvider != null)
            this.mOrientationProvider.stopOrientationProvider();
        // NaN makes draw fall back to the person icon until a fresh heading arrives.
        this.mAzimuth = Float.NaN;
        if (this.mMapView != null)
            this.invalidateCompass();
    }

    /**
     * @return true if orientation updates are enabled.
     */
    public boolean isCompassEnabled() {
        return this.mIsCompassEnabled;
    }

    private long LAST_RENDER_INTERVAL = 500; // ms

    private void invalidateCompass() {
        // Redraws are throttled to one per 500 ms. For example, if the last render was at 1000, a
        // call at 1300 is skipped and a call at 1500 redraws. Skipped headings are not redrawn
        // later by this method.
        if (LAST_RENDER_INTERVAL + this.mLastRender > System.currentTimeMillis()) {
            return;
        }

        this.mLastRender = System.currentTimeMillis();
        if (this.mMapView != null)
            this.mMapView.invalidate();
    }

    /**
     * Enables "follow", which causes the map view be centered where the
     * provided location provider changes (only active when location is enabled)
     */
    public void enableFollowLocation() {
        this.mIsFollowing = true;
        if (isMyLocationEnabled()) {
            // set initial location when enabled
            Location location = mMyLocationProvider.getLastKnownLocation();
            if (location != null) {
                setLocation(location);
            }
        }
        if (this.mMapView != null)
            this.mMapView.postInvalidate();
        if (onFollowStateChangeLister != null) {
            onFollowStateChangeLister.onFollowStateChanged(mIsFollowing);
        }
    }

    /**
     * Disables "follow".
     */
    public void disableFollowLocation() {
        // Stopping the animation keeps an earlier animateTo from moving the map after follow ends.
        // The listener is told false even if follow was already off.
        this.mMapController.stopAnimation(false); // stop the current animation
        this.mIsFollowing = false;
        if (onFollowStateChangeLister != null) {
            onFollowStateChangeLister.onFollowStateChanged(false);
        }
    }

    /**
     * Is the map view following location changes?
     *
     * @return true if "follow" is enabled.
     */
    public boolean isFollowLocationEnabled() {
        return this.mIsFollowing;
    }

    private final LinkedList<Runnable> mRunOnFirstFix = new LinkedList<>();

    /**
     * provide a task to be executed on next location fix,
     * or immediately if location is currently fixed
     *
     * @return true if location already fixed
     */
    public boolean runOnFirstFix(final Runnable runnable) {
        // With a fix already held, the task starts at once on its own thread. Otherwise it waits
        // for the next fix.
        if (null != mMyLocationProvider && null != mLocation) {
            (new Thread(runnable)).start();
            return true;
        } else {
            mRunOnFirstFix.addLast(runnable);
            return false;
        }
    }

    @Override
    public void onOrientationChanged(final float orientation, final IOrientationProvider source) {
        mAzimuth = orientation;
        invalidateCompass();
    }

    OpenMapFragment fragment;

    @Override
    public void onLocationChanged(final Location location, final IMyLocationProvider source) {
        // convert the fix into the map's local coordinate system
        LatLng lng = new LatLng(location.getLatitude(), location.getLongitude());
        // The incoming Location is changed in place, so the provider's object now holds local
        // coordinates.
        LatLng localLatLng = fragment.getLocalLatLng(lng);
        location.setLatitude(localLatLng.latitude);
        location.setLongitude(localLatLng.longitude);
        if (null != mHandler) {
            // Uptime 0 is already past, so the update runs on the next main-looper turn. The token
            // lets stopLocationProvider cancel it. If the handler has been cleared by detach, the
            // fix is dropped.
            mHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    setLocation(location);
                    // Queued first-fix tasks each get their own thread, start after the fix is
                    // applied, and are cleared so they run only once.
                    for (final Runnable runnable : mRunOnFirstFix) {
                        (new Thread(runnable)).start();
                    }
                    mRunOnFirstFix.clear();
                }
            }, mHandlerToken, 0);
        }
    }

    public void setOnFollowStateChangeLister(MyLocationCompassOverlay.onFollowStateChangeLister onFollowStateChangeLister) {
        this.onFollowStateChangeLister = onFollowStateChangeLister;
    }
}
