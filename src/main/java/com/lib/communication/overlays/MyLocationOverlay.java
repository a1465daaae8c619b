/*
 * Shows the user's position on an osmdroid map from an IMyLocationProvider; when the compass is on
 * and an azimuth has arrived, it draws a rotated direction icon instead of the plain position
 * icon. Fixes reach onLocationChanged and are posted to a main-thread Handler, where setLocation
 * stores the fix and either animates the map to it in follow mode or requests a redraw, and queued
 * first-fix runnables are started on new threads. Orientation readings update mAzimuth and cause a
 * redraw at most once per 500 ms. onPause records which of location, follow and compass were on
 * and switches them off, onResume switches those back on, and onDetach stops and destroys both
 * providers and drops its references.
 */
package com.lib.communication.overlays;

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

    private Context context;

    public MyLocationOverlay(IMyLocationProvider myLocationProvider, MapView mapView, Drawable myPoint, Drawable myPointWithCompass) {
        super();
        this.context = mapView.getContext().getApplicationContext();
        mMapView = mapView;
        // The display is kept so the screen rotation can be added to the azimuth.
        mDisplay = ((WindowManager) mapView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        mMapController = mapView.getController();
        this.mPersonBitmap = myPoint;
        Rect bounds = new Rect(0, 0, mPersonBitmap.getIntrinsicWidth(), mPersonBitmap.getIntrinsicHeight());
        // 坐标原点在marker中心，而非底部中心
        bounds.offset(- (int) (mPersonBitmap.getIntrinsicWidth() * 0.5f), (int) -(mPersonBitmap.getIntrinsicHeight() * 0.5f));
        mPersonBitmap.setBounds(bounds);

        this.mOrientationBitmap = myPointWithCompass;
        // The compass icon gets the same centered bounds, e.g. 48x48 gives (-24,-24)-(24,24);
        // drawCompass shifts them to the fix only for the duration of one draw.
        Rect bitmapBounds = new Rect(0, 0, mOrientationBitmap.getIntrinsicWidth(), mOrientationBitmap.getIntrinsicHeight());
        bitmapBounds.offset(-(int) (mOrientationBitmap.getIntrinsicWidth() * 0.5f), (int) (-(mOrientationBitmap.getIntrinsicHeight() * 0.5f)));
        mOrientationBitmap.setBounds(bitmapBounds);
        this.mPaint.setFilterBitmap(true);
        // Bound to the main looper so fixes are applied on the UI thread, whatever thread the
        // provider calls from.
        mHandler = new Handler(Looper.getMainLooper());
        // The internal compass provider is installed here but not started until enableCompass.
        setOrientationProvider(new InternalCompassOrientationProvider(mMapView.getContext()));
        // Only stores the provider; it throws on null and starts nothing.
        setMyLocationProvider(myLocationProvider);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is false before the first pause, so a resume with no earlier pause turns
        // nothing on.
        if (wasLocationEnabledOnPause) {
            this.enableMyLocation();
        }
        if (wasLocationFollowEnabledOnPause) {
            // Location is re-enabled before follow, so enableFollowLocation can center on the last
            // known fix.
            this.enableFollowLocation();
        }
        if (wasCompassEnabledOnPause) {
            this.enableCompass();
        }
    }

    @Override
    public void onPause() {
        // The states are saved first because the disable calls below reset these flags to false.
        wasLocationEnabledOnPause = this.mIsLocationEnabled;
        wasLocationFollowEnabledOnPause = this.mIsFollowing;
        wasCompassEnabledOnPause = this.mIsCompassEnabled;
        disableMyLocation();
        disableFollowLocation();
        disableCompass();
        super.onPause();
    }

    @Override
    public void onDetach(final MapView mapView) {
        // Stopping happens while mMapView is still set, so the redraw request in disableMyLocation
        // still reaches the view.
        this.disableMyLocation();
        this.disableCompass();
        this.mMapView = null;
        this.mMapController = null;
        this.mHandler = null;
        // With the handler gone, later onLocationChanged calls drop their fixes, since they post
        // only through a non-null handler.
        this.mHandlerToken = null;
        this.mLocation = null;
        if (this.mOrientationProvider != null) {
            this.mOrientationProvider.destroy();
        }
        this.mOrientationProvider = null;
        if (this.mMyLocationProvider != null) {
            this.mMyLocationProvider.destroy();
        }
        this.mMyLocationProvider = null;
        this.mPersonBitmap = null;
        this.mOrientationBitmap = null;
        this.mDisplay = null;
        this.context = null;

        super.onDetach(mapView);
    }

    @Override
    public void draw(final Canvas c, final Projection pProjection) {
        // Nothing is drawn until a fix exists and location is enabled.
        if (this.mLocation == null || !this.isMyLocationEnabled()) {
            return;
        }

        // mMode -1 negates the angle: azimuth 30 on a display rotated 90 gives -120, and
        // drawCompass then rotates the canvas by +120 degrees.
        if (this.isCompassEnabled() && !Float.isNaN(this.mAzimuth)) {
            this.drawCompass(c, pProjection, mMode * (this.mAzimuth + getDisplayOrientation()));
        } else {
            this.drawMyLocation(c, pProjection, this.mLocation);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event, final MapView mapView) {
        // With enableAutoStop, any finger-down ends follow mode.
        if (event.getAction() == MotionEvent.ACTION_DOWN && enableAutoStop) {
            this.disableFollowLocation();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && this.isFollowLocationEnabled()) {
            // Moves are consumed so the map cannot be dragged away from the followed position.
            return true; // don't allow other touch events while following
        }

        return super.onTouchEvent(event, mapView);
    }

    /**
     * 根据位置信息进行定位图标绘制，从而实现定位类似功能。
     */
    protected void drawMyLocation(final Canvas canvas, final Projection pj,
                                  final Location lastFix) {
        // Draws at mGeoPoint rather than lastFix; setLocation keeps the two in step.
        pj.toPixels(mGeoPoint, mPositionPixels);
        drawAt(canvas, mPersonBitmap, mPositionPixels.x, mPositionPixels.y, false, mMapView.getMapOrientation());
    }

    /**
     * 根据方向信息进行指南针方向指示图标的绘制。
     */
    private void drawCompass(final Canvas canvas, final Projection pj, final float bearing) {
        pj.toPixels(mGeoPoint, mPositionPixels);
        final int centerX = mPositionPixels.x;
        final int centerY = mPositionPixels.y;

        canvas.save();
        canvas.rotate(-bearing, centerX, centerY);

        // The centered bounds are saved in the shared rect, shifted to the fix for drawing, then
        // put back so the next draw starts centered again.
        this.mOrientationBitmap.copyBounds(rect);

        this.mOrientationBitmap.setBounds(
                rect.left + centerX, rect.top + centerY, rect.right + centerX, rect.bottom + centerY);
        this.mOrientationBitmap.draw(canvas);
        this.mOrientationBitmap.setBounds(rect);
        canvas.restore();

    }

    /**
     * 屏幕旋转角度（度）
     */
    private int getDisplayOrientation() {
        // Maps the display rotation values 1, 2 and 3 to 90, 180 and 270 degrees; any other value
        // gives 0.
        switch (mDisplay.getOrientation()) {
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * 设置位置提供者
     *
     * @param myLocationProvider 位置提供者
     */
    protected void setMyLocationProvider(final IMyLocationProvider myLocationProvider) {
        if (myLocationProvider == null) {
            throw new RuntimeException("You must pass an IMyLocationProvider to setMyLocationProvider()");
        }
        // A running provider is stopped before it is replaced; the new one is not started here.
        if (this.isMyLocationEnabled()) {
            this.stopLocationProvider();
        }
        this.mMyLocationProvider = myLocationProvider;
    }

    protected void stopLocationProvider() {
        if (this.mMyLocationProvider != null) {
            this.mMyLocationProvider.stopLocationProvider();
        }
        /* Remove all queued runnables. */
        if (this.mHandler != null && this.mHandlerToken != null) {
            this.mHandler.removeCallbacksAndMessages(this.mHandlerToken);
        }
    }

    protected void setLocation(final Location location) {
        this.mLocation = location;
        // mGeoPoint is reused for every fix and is what both draw paths read.
        this.mGeoPoint.setCoords(location.getLatitude(), mLocation.getLongitude());
        // In follow mode the map is animated to the new point; otherwise only a redraw is
        // requested.
        if (this.mIsFollowing) {
            mMapController.animateTo(this.mGeoPoint);
        } else {
            this.mMapView.postInvalidate();
        }
    }

    /**
     * @return The last know user location. Do <u>NOT</u> change this {@link Location} object!
     */
    public Location getLocation() {
        return this.mLocation;
    }

    public void setEnableAutoStop(boolean value) {
        this.enableAutoStop = value;
    }

    public boolean getEnableAutoStop() {
        return this.enableAutoStop;
    }

    /**
     * Enable receiving location updates from the provided {@link IMyLocationProvider}
     * and show your location on the maps.
     *
     * @param myLocationProvider 位置提供者
     */
    public boolean enableMyLocation(final IMyLocationProvider myLocationProvider) {
        this.setMyLocationProvider(myLocationProvider);

        // The flag holds the provider's start result; on success the last known fix is shown at
        // once instead of waiting for the first callback.
        this.mIsLocationEnabled = this.mMyLocationProvider.startLocationProvider(this);
        if (this.mIsLocationEnabled) {
            final Location lastKnownLocation = this.mMyLocationProvider.getLastKnownLocation();
            if (lastKnownLocation != null) {
                this.setLocation(lastKnownLocation);
            }
        }
        if (this.mMapView != null) {
            this.mMapView.postInvalidate();
        }
        return this.mIsLocationEnabled;
    }

    /**
     * Enable receiving location updates from the previously provided {@link IMyLocationProvider}
     * and show your location on the maps.
     */
    public boolean enableMyLocation() {
        // Reuses the current provider; once onDetach has nulled it, setMyLocationProvider throws.
        return this.enableMyLocation(this.mMyLocationProvider);
    }

    /**
     * Disable location updates
     */
    public void disableMyLocation() {
        // Clearing the flag first makes draw skip the icon from the next frame on.
        this.mIsLocationEnabled = false;
        this.stopLocationProvider();

        if (this.mMapView != null) {
            this.mMapView.postInvalidate();
        }
    }

    public boolean isMyLocationEnabled() {
        return this.mIsLocationEnabled;
    }

    /**
     * The orientation provider receives the directions in which the device is
     * headed.
     */
    public void setOrientationProvider(final IOrientationProvider orientationProvider) throws RuntimeException {
        if (orientationProvider == null) {
            throw new RuntimeException("You must pass an IOrientationProvider to setOrientationProvider()");
        }
        // The old provider is stopped only while the compass is running; the new one is not
        // started here.
        if (this.isCompassEnabled()) {
            this.mOrientationProvider.stopOrientationProvider();
        }
        this.mOrientationProvider = orientationProvider;
    }

    public boolean enableCompass(final IOrientationProvider orientationProvider) {
        this.setOrientationProvider(orientationProvider);
        // The compass flag holds whatever the provider's start reports.
        this.mIsCompassEnabled = this.mOrientationProvider.startOrientationProvider(this);
        if (this.mMapView != null) {
            // Goes through the 500 ms throttle, so it may not redraw at once.
            this.invalidateCompass();
        }
        return this.mIsCompassEnabled;
    }

    public boolean enableCompass() {
        return this.enableCompass(this.mOrientationProvider);
    }

    public void disableCompass() {
        this.mIsCompassEnabled = false;

        if (this.mOrientationProvider != null) {
            this.mOrientationProvider.stopOrientationProvider();
        }

        // NaN sends draw back to the plain position icon.
        this.mAzimuth = Float.NaN;

        if (this.mMapView != null) {
            this.invalidateCompass();
        }
    }

    public boolean isCompassEnabled() {
        return this.mIsCompassEnabled;
    }

    private void invalidateCompass() {
        // 0.5秒刷新一次地图
        if (this.mLastRender + 500 > System.currentTimeMillis()) {
            return;
        }
        this.mLastRender = System.currentTimeMillis();
        if (this.mMapView != null) {
            this.mMapView.invalidate();
        }
    }

    /**
     * Call this method to force the map to continuously center on the current location.
     */
    public void enableFollowLocation() {
        // The flag is set before setLocation, so the last known fix animates the map instead of
        // only redrawing it.
        this.mIsFollowing = true;
        if (this.isMyLocationEnabled()) {
            Location lastKnownLocation = this.mMyLocationProvider.getLastKnownLocation();
            if (lastKnownLocation != null) {
                this.setLocation(lastKnownLocation);
            }
        }
        if (this.mMapView != null) {
            this.mMapView.postInvalidate();
        }
        // The listener is told even when follow mode was already on.
        if (onFollowStateChangeLister != null) {
            onFollowStateChangeLister.onFollowStateChanged(mIsFollowing);
        }
    }

    public void disableFollowLocation() {
        // Halts any running animation without jumping to its end, so the map stays where it is.
        mMapController.stopAnimation(false);
        this.mIsFollowing = false;
        if (onFollowStateChangeLister != null) {
            onFollowStateChangeLister.onFollowStateChanged(false);
        }
    }

    public boolean isFollowLocationEnabled() {
        return this.mIsFollowing;
    }

    public boolean runOnFirstFix(final Runnable runnable) {
        // With a fix already present the runnable starts at once on a new thread and true is
        // returned; otherwise it is queued for the next fix and false is returned.
        if (this.mMyLocationProvider != null && this.mLocation != null) {
            new Thread(runnable).start();
            return true;
        } else {
            this.mRunOnFirstFix.addLast(runnable);
            return false;
        }
    }

    /**
     * Stores the new azimuth and requests a (throttled) compass redraw.
     */
    @Override
    public void onOrientationChanged(final float orientationToMagneticNorth, final IOrientationProvider source) {
        this.mAzimuth = orientationToMagneticNorth;
        this.invalidateCompass();
    }

    /**
     * 定位发生变化时候的回调
     */
    @Override
    public void onLocationChanged(final Location location, final IMyLocationProvider source) {
        if (location != null) {
            if (this.mHandler != null) {
                // Uptime 0 runs the task as soon as the main thread is free; the token lets
                // stopLocationProvider cancel it.
                this.mHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        MyLocationOverlay.this.setLocation(location);

                        // Each queued runnable runs once, on its own thread, at the first fix
                        // applied after it was queued; clearing means later fixes start none.
                        for (final Runnable runnable : MyLocationOverlay.this.mRunOnFirstFix) {
                            new Thread(runnable).start();
                        }
                        MyLocationOverlay.this.mRunOnFirstFix.clear();
                    }
                }, mHandlerToken, /* uptimeMillis */0);
            }
        }
    }

    public void setOnFollowStateChangeLister(onFollowStateChangeLister onFollowStateChangeLister) {
        this.onFollowStateChangeLister = onFollowStateChangeLister;
    }

    public interface onFollowStateChangeLister {
        void onFollowStateChanged(boolean followState);
    }

    private onFollowStateChangeLister onFollowStateChangeLister;


    // 定位提供服务
    public IMyLocationProvider mMyLocationProvider;

    // 方向提供服务
    public IOrientationProvider mOrientationProvider;

    // 是否使用定位
    private boolean mIsLocationEnabled = false;

    // 是否跟随定位
    protected boolean mIsFollowing = false;

    /**
     * Snapshots taken in onPause and read only by onResume.
     */
    private boolean wasLocationEnabledOnPause = false;

    private boolean wasLocationFollowEnabledOnPause = false;

    // 方向传感器
    private boolean mIsCompassEnabled = false;

    private boolean wasCompassEnabledOnPause = false;

    // 上次刷新时间
    protected long mLastRender = 0;

    /**
     * True by default, so a touch-down ends follow mode.
     */
    protected boolean enableAutoStop = true;

    private IMapController mMapController;

    protected MapView mMapView;

    // 定位图标
    protected Drawable mPersonBitmap;

    // 方向图标
    protected Drawable mOrientationBitmap;

    /**
     * Tags every posted runnable so they can be removed as a group.
     */
    private Object mHandlerToken = new Object();

    // 位置信息
    private Location mLocation;

    /**
     * Reused for every fix instead of allocating a new point.
     */
    private final GeoPoint mGeoPoint = new GeoPoint(0, 0);

    private Display mDisplay;

    private Handler mHandler;

    /**
     * Multiplies the summed angle by -1 before drawCompass.
     */
    private int mMode = -1;

    protected Paint mPaint = new Paint();

    /**
     * NaN means no reading since start or since the last disableCompass.
     */
    private float mAzimuth = Float.NaN; // handle with care;

    protected Point mPositionPixels = new Point();

    private final LinkedList<Runnable> mRunOnFirstFix = new LinkedList<Runnable>();

    /** Cache bounds rect for Drawable object */
    static final Rect rect = new Rect();
}
