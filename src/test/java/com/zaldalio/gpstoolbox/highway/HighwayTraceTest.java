/*
 * Runs a highway route end to end under Robolectric. GpsService receives fixes simulated through
 * the shadow LocationManager, the highway map page in CommonActivity starts a route through its
 * naming page, and MapTraceService is built from the service intent the map starts. startRoute
 * sets the gps, trace and map fields that the tests and tearDown use. tearDown destroys both
 * services and resets the static fix, MainFrmtActivity.useTotal and the database, so no state
 * carries into the next test. Time moves only when seconds idles the main looper, so each fix is
 * followed by one simulated second.
 */
package com.zaldalio.gpstoolbox.highway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.service.MapTraceService;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

/** Highway survey: a route started from the highway map holds the fixes fed while tracing, and its length once stopped (with 自动 and a pause too). */
@RunWith(RobolectricTestRunner.class)
public class HighwayTraceTest {
    @Rule
    public final NoServer noServer = new NoServer();

    private ServiceController<GpsService> gps;
    private ServiceController<MapTraceService> trace;
    private CommonActivity map;

    @After
    public void tearDown() {
        // trace is null-checked because startRoute sets it last, after an assertion that can fail,
        // while gps is set near the start of startRoute.
        if (trace != null) {
            trace.destroy();
        }
        gps.destroy();
        MainScreen.forgetFix();
        MainFrmtActivity.useTotal = 0;
        LineDatabase.getInstance(RuntimeEnvironment.getApplication()).reload();
    }

    private void fix(int i) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Worked number: fix(3) gives latitude 31.0006, the value the first test expects for its
        // fourth stored point.
        fix.setLatitude(31.0 + i * 0.0002); // about 22 m apart
        fix.setLongitude(121.0);
        fix.setAltitude(12.5);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // One simulated second after each fix lets the services' looper work for that fix run
        // before the next one.
        seconds(1);
    }

    private static void seconds(int n) {
        // A second is spent as ten 100 ms steps, so delayed posts fall due one after another
        // rather than all at once.
        for (int i = 0; i < n * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Opens the highway map at a first fix, taps 自动 when asked, and starts a route of this name. */
    private Intent startRoute(String route, boolean auto) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // With the Choreographer paused, frame callbacks run only as the looper's clock is
        // advanced.
        ShadowChoreographer.setPaused(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        // The field is static and outlives the test, so it is set before the map page opens and
        // put back to 0 in tearDown.
        MainFrmtActivity.useTotal = 10;
        // The first fix reaches GpsService before the map opens, so the map starts at a known
        // position.
        fix(0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByHighwayMap(host);
        map = Robolectric.buildActivity(CommonActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        seconds(1);
        if (auto) {
            FreshTaps.tap(map.findViewById(R.id.rb_automatic));
        }
        // start: the route's name page opens for a result, and its answer starts the trace
        FreshTaps.tap(map.findViewById(R.id.iv_start));
        Intent name = shadowOf(map).getNextStartedActivityForResult().intent;
        Activity page = Robolectric.buildActivity(CommonActivity.class, name).setup().get();
        seconds(1);
        ((EditText) page.findViewById(R.id.et_name)).setText(route);
        FreshTaps.tap(page.findViewById(R.id.tv_save));
        // The map gets the naming page's own result intent, as the framework would deliver it; it
        // is delivered once, hence the single start point checked in the first test.
        shadowOf(map).receiveResult(name, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        seconds(1);
        // The map answers that result by starting MapTraceService; the intent carries the route id
        // under "id", which the tests read back.
        Intent started = shadowOf(map).getNextStartedService();
        assertEquals(MapTraceService.class.getName(), started.getComponent().getClassName());
        // Building the service from that intent runs startCommand with the route id, as the system
        // would.
        trace = Robolectric.buildService(MapTraceService.class, started).create().startCommand(0, 1);
        return started;
    }

    @Test
    public void aTracedRouteHoldsTheFixesFed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = startRoute("G107", false);

        for (int i = 1; i < 4; i++) {
            fix(i);
        }

        int route = started.getIntExtra("id", 0);
        // the answer reached the map once: one start point
        assertEquals(1, LineDatabase.getInstance(app).getPointByType(route, "line_s").size());
        List<MyOverlayItem> points = LineDatabase.getInstance(app).getPointByType(route, "line");
        // The loop feeds three fixes, so four points means one more point is stored at the route's
        // start; the last one is fix(3).
        assertEquals(4, points.size());
        assertEquals(31.0006, points.get(3).lat, 1e-9);

        // stop: the history and the trace page show the route's length, 3 steps of 22 m
        FreshTaps.tap(map.findViewById(R.id.iv_start));
        // 0.0002 degrees of latitude is about 22.2 m, so three steps come to about 66 m; the delta
        // of 1 absorbs rounding.
        assertEquals(66, LineDatabase.getInstance(app).lineDao().selectById(route).getDistance(), 1);
    }

    @Test
    public void anAutoRoadPausedOnceStoresTheLengthWalked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int route = startRoute("G318", true).getIntExtra("id", 0);
        TextView readout = map.findViewById(R.id.tv_top_distance);

        for (int i = 1; i <= 6; i++) {
            fix(i);
        }
        // Three more simulated seconds let the trace service catch up before the points and the
        // readout are read.
        seconds(3);
        // 6 steps of 22 m: the 100 m marker is placed in step, and the readout follows the walk
        assertEquals(1, LineDatabase.getInstance(app).getPointByType(route, "bai").size());
        // Worked number: 6 × 22.2 m ≈ 133 m. The readout ends in "m", which is stripped before
        // parsing.
        assertEquals(133, Integer.parseInt(readout.getText().toString().replace("m", "")), 1);

        // The first tap pauses and the second, two seconds later, resumes; the fixes fed after
        // that still count, giving 12 steps at the end.
        FreshTaps.tap(map.findViewById(R.id.iv_pause));
        seconds(2);
        FreshTaps.tap(map.findViewById(R.id.iv_pause));
        for (int i = 7; i <= 12; i++) {
            fix(i);
        }

        // stop: the road stores 12 steps of 22 m, its markers being no corners of it
        FreshTaps.tap(map.findViewById(R.id.iv_start));
        // 12 × 22.2 m ≈ 267 m holds two whole 100 m markers, at 100 and 200 m.
        assertEquals(2, LineDatabase.getInstance(app).getPointByType(route, "bai").size());
        assertEquals(267, LineDatabase.getInstance(app).lineDao().selectById(route).getDistance(), 2);
    }
}
