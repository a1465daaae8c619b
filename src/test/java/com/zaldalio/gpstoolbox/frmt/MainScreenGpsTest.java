/*
 * Checks end to end that, with location permission granted before launch, MainFrmtActivity starts
 * GpsService and the fixes that service receives reach the home header's latitude text.
 * Robolectric only records the start request, so the test builds the service from the recorded
 * intent and feeds fixes through the shadow LocationManager. It then moves the clock far enough
 * for the header to refresh. tearDown destroys the service and clears the fix kept by MainScreen,
 * so no later test inherits them.
 */
package com.zaldalio.gpstoolbox.frmt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.service.GpsService;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** With location permission granted, the main screen starts the GPS service, whose fixes the home header shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MainScreenGpsTest {
    @Rule
    public final NoServer noServer = new NoServer();

    private ServiceController<GpsService> service;

    @After
    public void tearDown() {
        // The field stays null when the test fails before the service is built.
        if (service != null) {
            service.destroy();
        }
        MainScreen.forgetFix();
        RxJavaPlugins.reset();
    }

    @Test
    public void theHomeHeaderShowsTheFixesOfTheServiceTheMainScreenStarts() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, because the start of the service is what the test
        // expects setup to trigger.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        ShadowChoreographer.setPaused(true);
        MainFrmtActivity activity = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GpsService.class.getName(), started.getComponent().getClassName());
        // Created from the recorded intent with flags 0 and start id 1, so the service runs its
        // start path as it would on a device.
        service = Robolectric.buildService(GpsService.class, started).create().startCommand(0, 1);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 1; i <= 3; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // The three fixes have latitudes 31.2001, 31.2002 and 31.2003; only the last should be
            // on screen.
            fix.setLatitude(31.2 + i * 0.0001);
            fix.setLongitude(121.5);
            fix.setTime(System.currentTimeMillis());
            // Both the wall-clock time and the elapsed-realtime stamp are set to now for each fix.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
        // the home page refreshes its header every 2.1 s; frames run as the clock moves
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        TextView lat = activity.findViewById(R.id.txtLat);
        // Expected text is the last fix, 31.2 + 3 × 0.0001 = 31.2003, put through GPSFormatUtil
        // and the lat_fill string.
        assertEquals(activity.getString(R.string.lat_fill, GPSFormatUtil.formatGPS(31.2003)), lat.getText().toString());
    }
}
