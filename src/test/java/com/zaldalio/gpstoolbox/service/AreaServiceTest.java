/*
 * Checks that AreaService, started for an existing area, adds GPS fixes to that area as points
 * while the user walks. The test sets the static GpsService.location through fix(), then lets
 * tick() run three seconds of main-looper time so the service picks up the fix. Shared static
 * fields on MapAreaActivity and MainFrmtActivity set the mode and hold the state, so setUp and
 * tearDown give them fixed values around each test.
 */
package com.zaldalio.gpstoolbox.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Walking around an area, the area service stores the fixes as the area's points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AreaServiceTest {

    /**
     * Set only by the test, so tearDown checks it for null before destroying it.
     */
    private Application app;
    private ServiceController<AreaService> service;

    /**
     * Static fields on MainFrmtActivity and MapAreaActivity are set to known values and the area
     * database is reloaded, because values left by other tests would change what the service
     * records.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AreaDatabase.getInstance(app).reload();
        MainFrmtActivity.useTotal = 10;
        MapAreaActivity.isAuto = true;
        MapAreaActivity.mMi = 0;
        MapAreaActivity.mLineCount = 0;
    }

    /**
     * Clears the static fix and area state so a later test does not see this test's area id or its
     * last position.
     */
    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        GpsService.location = null;
        MainFrmtActivity.useTotal = 0;
        MapAreaActivity.mTraceDbId = -1;
        MapAreaActivity.mState = MapAreaActivity.STATE_CODE.normal;
        MapAreaActivity.isAuto = true;
        AreaDatabase.getInstance(app).reload();
    }

    /**
     * The service reads its position from the static GpsService.location, so setting that field
     * stands in for a GPS fix; the altitude of 20 is the value later read back from the stored
     * point.
     */
    private void fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(20);
        GpsService.location = location;
    }

    /**
     * Three seconds of main-looper time, enough for the service's scheduled work to see the fix
     * that has just been set.
     */
    private void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void recordsTheWalkedCornersIntoTheArea() {
        // What MapAreaActivity.start does before it starts the service.
        int areaId = new AreaDBHelper(app).insertMain("field", "2024-05-01 10:00:00");
        // The area id goes both into the static mTraceDbId and into the preference P_TRACE_AREA_ID
        // before the service starts.
        MapAreaActivity.mTraceDbId = areaId;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("P_TRACE_AREA_ID", areaId).commit();
        fix(31.0, 121.0);
        service = Robolectric.buildService(AreaService.class, new Intent(app, AreaService.class))
                .create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapAreaActivity.STATE_CODE.start, MapAreaActivity.mState);

        // 0.0009° of latitude is about 0.0009 × 111 km ≈ 100 m, while the next step of 0.00001° is
        // about 1 m.
        fix(31.0009, 121.0); // about 100 m north
        tick();
        fix(31.00091, 121.0); // about 1 m: not recorded
        tick();
        MapAreaActivity.isAuto = false; // manual mode: the user taps the corners
        fix(31.0009, 121.001);
        tick();

        List<MyOverlayItem> points = new AreaDBHelper(app).getPointByMainId(areaId);
        // Two points: the starting fix and the 100 m one. Neither the 1 m step nor the move made
        // in manual mode was added.
        assertEquals(2, points.size());
        assertEquals(31.0009, points.get(1).lat, 1e-9);
        assertEquals(20, points.get(1).alt, 1e-9);
        assertEquals("line", points.get(1).pType);
        // mMi counts metres walked; only the 100 m leg adds to it, so it is checked against 99
        // with a tolerance of 1.
        assertEquals(99, MapAreaActivity.mMi, 1);
    }
}
