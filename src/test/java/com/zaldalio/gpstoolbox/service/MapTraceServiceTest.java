/*
 * Robolectric tests drive MapTraceService by setting GpsService.location to a fix and advancing
 * the main looper's clock, then read back the points the service stored in LineDatabase for the
 * trace row that setUp inserts. setUp puts MapTraceActivity's static fields in the state the
 * service reads before it starts, and tearDown restores them and reloads the database, so tests
 * share no trace state. Each test sets a fix before start, and the first stored point is that fix.
 */
package com.zaldalio.gpstoolbox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.MapTraceActivity;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.MapConstants;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.event.TraceStatusEvent;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The trace service stores GPS fixes as points of the trace in LineDatabase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapTraceServiceTest {

    private Application app;
    private int lineId;
    private ServiceController<MapTraceService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        LineDatabase.getInstance(app).reload();
        // What MapTraceActivity.start sets before it starts the service.
        lineId = new TraceDBHelper(app).insertMain("walk", "2024-05-01 10:00:00");
        // The same id also goes into the start intent's "id" extra; a value of -1 here is what the
        // second test uses to stand for a trace that no longer exists.
        MapTraceActivity.mTraceDbId = lineId;
        MapTraceActivity.mState = MapTraceActivity.STATE_CODE.start;
        MapTraceActivity.mMi = 0;
        MapTraceActivity.mLineCount = 0;
        MainFrmtActivity.useTotal = 10;
    }

    @After
    public void tearDown() {
        if (service != null) {
            // service stays null if a test fails before start, so destroy runs only for a service
            // that was built.
            service.destroy();
        }
        GpsService.location = null;
        MainFrmtActivity.useTotal = 0;
        MapTraceActivity.mTraceDbId = -1;
        MapTraceActivity.mState = MapTraceActivity.STATE_CODE.normal;
        LineDatabase.getInstance(app).reload();
    }

    /**
     * Altitude and speed are fixed, so only the position changes between fixes; the first test
     * checks the altitude 12.5 on a stored point.
     */
    private void fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(12.5);
        location.setSpeed(1.2f);
        GpsService.location = location;
    }

    private void start() {
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1, and the idle that
        // follows runs the work the service posted, which stores the fix already set as the first
        // point.
        service = Robolectric.buildService(MapTraceService.class,
                new Intent(app, MapTraceService.class).putExtra("id", lineId)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tick() {
        // Three seconds of looper time is enough for one recording round on an ordinary trace, so
        // each tick in the first test reads exactly the fix set before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private List<MyOverlayItem> points() {
        return LineDatabase.getInstance(app).getPointByMainId(lineId);
    }

    @Test
    public void recordsFixesThatMovedFarEnoughAndNoneWhilePaused() {
        fix(31.0, 121.0);
        start();
        fix(31.0001, 121.0); // about 11 m north
        tick();
        fix(31.00011, 121.0); // about 1 m: below the 3 m minimum
        tick();
        // While paused, the fix about 111 m further north is not stored.
        MapTraceActivity.mState = MapTraceActivity.STATE_CODE.pause;
        fix(31.001, 121.0);
        tick();

        List<MyOverlayItem> points = points();
        // Trace of the first test: 31.0 is stored at start, 31.0001 is stored, 31.00011 is dropped
        // as too close, and the paused fix is skipped, which gives 2 points.
        assertEquals(2, points.size());
        assertEquals("line", points.get(0).pType);
        assertEquals(31.0, points.get(0).lat, 1e-9);
        assertEquals(31.0001, points.get(1).lat, 1e-9);
        assertEquals(12.5, points.get(1).alt, 1e-9);
        // mMi accumulates the distance between stored points: 0.0001 degrees of latitude is about
        // 11.1 m, checked within 0.2 m.
        assertEquals(11.1, MapTraceActivity.mMi, 0.2);
        assertEquals(lineId, points.get(1).mid);
    }

    @Test
    public void stopsWhenTheTraceWasDeleted() {
        fix(31.0, 121.0);
        // With no trace id the service stores nothing and stops itself.
        MapTraceActivity.mTraceDbId = -1;
        start();
        assertTrue(points().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void autoModeOnAMileageLinePlacesAMarkerEvery100Metres() {
        // Type 2 is the mileage line of the highway map, recorded every second.
        Line line = LineDatabase.getInstance(app).lineDao().selectById(lineId);
        line.setType(2);
        LineDatabase.getInstance(app).save(line);
        fix(31.0, 121.0);
        start();
        // The highway screen switches on auto mode through this event.
        EventBus.getDefault().post(new TraceStatusEvent(MapConstants.TraceStatus.start, false, true));
        fix(31.0012, 121.0); // about 133 m
        // One second is enough here because this line type records every second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<MyOverlayItem> markers = LineDatabase.getInstance(app).getPointByType(lineId, "bai");
        assertEquals(1, markers.size());
        // The marker's content is the distance in km, so 100 m shows as "0.1". The 133 m move
        // crosses the 100 m mark once, which gives one marker, placed between the two fixes.
        assertEquals("0.1", markers.get(0).content);
        assertTrue(markers.get(0).lat > 31.0 && markers.get(0).lat < 31.0012);
    }
}
