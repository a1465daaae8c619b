/*
 * Runs the home screen's tools under Robolectric, each reached from the main screen's home grid or
 * buttons: sharing the location, the compass, the speedometer and its history, GPS and hand-drawn
 * traces, the trace list, custom marks, the customisation pages, the area export and sharing with
 * no point chosen. Most tests start the main screen with startHome and follow the activity each
 * tap starts; fixes are fed through the static GpsService.location, static MainFrmtActivity
 * coordinates or LocationManager's shadow. Static fields touched by the tests are reset in
 * tearDown. The trace tests also run real GpsService and MapTraceService instances and reset the
 * trace statics and databases in finally blocks, whether the test passes or not.
 */
package com.zaldalio.gpstoolbox.frmt;

import static com.zaldalio.gpstoolbox.FreshTaps.follow;
import static com.zaldalio.gpstoolbox.FreshTaps.tap;
import static com.zaldalio.gpstoolbox.FreshTaps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.zaldalio.gpstoolbox.AreaListActivity;
import com.zaldalio.gpstoolbox.CompassActivity;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.MapTraceActivity;
import com.zaldalio.gpstoolbox.MapTraceHandActivity;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.RemoveBoyActivity;
import com.zaldalio.gpstoolbox.SpeedAtvitity;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.SpeedHistoryActivity;
import com.zaldalio.gpstoolbox.TraceEditActivity;
import com.zaldalio.gpstoolbox.TraceListActivity;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.service.MapTraceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The home screen's own tools, each reached from the home grid of the
 * main screen as a user reaches it, with location allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {
    @Rule
    public final NoServer noServer = new NoServer();

    private Application app;
    /**
     * The controller is kept so a test can pause, stop, restart and resume the main screen around
     * a covering screen.
     */
    private ActivityController<MainFrmtActivity> home;
    private MainFrmtActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Any fix kept from an earlier test is dropped before and after each test, so a fix's
        // absence can be tested.
        MainScreen.forgetFix();
    }

    @After
    public void tearDown() {
        MainScreen.forgetFix();
        // These are static fields, so without resetting them the values set here would reach later
        // tests in the same process.
        GpsService.locAddress = "";
        MainFrmtActivity.IS_CLOSE_MM = false;
        SpeedAtvitity.preLocation = null;
        SpeedAtvitity.maxSpeed = 0;
    }

    private void startHome() {
        home = MainScreen.launch(app);
        main = home.get();
    }

    /**
     * Builds a "gps" Location; speed is in metres per second, as Location takes it.
     */
    private static Location fix(double lat, double lon, double alt, float speed) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(alt);
        location.setSpeed(speed);
        return location;
    }

    /**
     * Reads a TextView's text by id from any activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shareMyLocationWaitsForAFixThenSharesAddressCoordinatesAndLink() throws Exception {
        // The address is set before the main screen starts; it must head the shared text.
        GpsService.locAddress = "北京市东城区景山前街";
        startHome();

        tap(main.findViewById(R.id.btnShare));
        // With no fix yet, share only shows the connecting-GPS toast and starts no activity.
        assertEquals(main.getString(R.string.connecting_gps), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The fix is placed in GpsService's static field, where the share reads it, without
        // running the service.
        GpsService.location = fix(39.9163, 116.3972, 50.123, 0);
        tap(main.findViewById(R.id.btnShare));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT; the text to share is on
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("北京市东城区景山前街\n"));
        // The altitude 50.123 is written with two decimals as 50.12, after latitude and longitude
        // as given.
        assertTrue(shared, shared.contains("39.9163,116.3972,50.12"));
        // the link marks the place on the Gaode map: longitude first, shifted to its datum
        Matcher link = Pattern.compile("https://uri\\.amap\\.com/marker\\?position=([0-9.]+),([0-9.]+)").matcher(shared);
        assertTrue(shared, link.find());
        assertEquals(116.3972, Double.parseDouble(link.group(1)), 0.01);
        assertEquals(39.9163, Double.parseDouble(link.group(2)), 0.01);
        // Within 0.01 degrees of the fix, but not equal to it, so the link's longitude has been
        // shifted.
        assertTrue(shared, Double.parseDouble(link.group(1)) != 116.3972);
    }

    @Test
    public void compassShowsTheHeadingAndAStrongField() throws Exception {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the home screen starts so the compass finds them when it
        // registers.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        startHome();

        tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.compass));
        CompassActivity compass = follow(main, CompassActivity.class);

        // lying flat; the field's horizontal part points to magnetic north, seen from the phone
        String[] headings = {"正北:0°", "正东:90°", "西南:225°"};
        // Each horizontal field has magnitude 30 uT: {0,30} points to the phone's top, read as
        // north (0°); {-30,0} as east (90°); 21.2132 is 30/√2, so {21.2132,-21.2132} gives
        // southwest (225°).
        float[][] fields = {{0, 30, -40}, {-30, 0, -40}, {21.2132f, -21.2132f, -40}};
        for (int i = 0; i < headings.length; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, fields[i]).build());
            // Gravity of 9.81 along z means the phone lies flat; the heading is checked after each
            // pair of readings.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
            assertEquals(headings[i], text(compass, R.id.txtFx));
        }

        // the field is looked at every tenth reading
        for (int i = 0; i < 10; i++) {
            // Field {80,0,-40} has strength √(80²+0²+40²) = √8000 ≈ 89.44 uT; only the check on
            // the tenth reading reports it.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{80, 0, -40}).build());
        }
        // 周围有磁场干扰，精度受到影响 means a magnetic field nearby is disturbing the reading and its accuracy
        // suffers.
        assertEquals("周围有磁场干扰，精度受到影响.", text(compass, R.id.txtMessage));
        assertEquals("当前磁场强度：89.44 uT", text(compass, R.id.txtMag));
    }

    @Test
    public void speedometerShowsSpeedMaximumAndDistanceAndSavesARecord() throws Exception {
        // ads removed, as the purchase screen leaves it: the history then saves without the VIP dialog
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(RemoveBoyActivity.P_IS_CLOSE_AD, true).commit();
        SpeedAtvitity.preLocation = null;
        SpeedAtvitity.maxSpeed = 0;
        startHome();
        tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.gps_speed));
        SpeedAtvitity speed = follow(main, SpeedAtvitity.class);

        MainFrmtActivity.useTotal = 6;
        // Latitude steps of 0.0009°, 0.0018° and 0.0009° north, at 0, 10, 20 and 5 m/s.
        Location[] fixes = {fix(39.9, 116.4, 50, 0), fix(39.9009, 116.4, 50, 10), fix(39.9027, 116.4, 50, 20), fix(39.9036, 116.4, 50, 5)};
        float travelled = 0;
        for (int i = 0; i < fixes.length; i++) {
            GpsService.location = fixes[i];
            // One second of main-looper time per fix lets the screen read each fix once before the
            // next replaces it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // travelled adds Location.distanceTo between consecutive fixes, the figure the
            // screen's distance must match to within 0.01 m.
            travelled += i > 0 ? fixes[i].distanceTo(fixes[i - 1]) : 0;
        }
        // The last fix is 5 m/s × 3.6 = 18 km/h; the fastest is 20 m/s × 3.6 = 72 km/h.
        assertEquals("18 km/h", text(speed, R.id.txtSpeed));
        assertEquals("72 km/h", text(speed, R.id.txtMaxkmh));
        String distance = text(speed, R.id.txtDistance);
        assertTrue(distance, distance.endsWith(" m"));
        assertEquals(travelled, Double.parseDouble(distance.replace(" m", "")), 0.01);

        // 保存 (save) opens the speed history screen.
        tapText(speed.getWindow().getDecorView(), "保存");
        SpeedHistoryActivity history = follow(speed, SpeedHistoryActivity.class);
        tap(history.findViewById(R.id.btnNew));
        MainScreen.frames();
        // 速度信息保存完成 means the speed record was saved; its row shows the last speed of 5.0 and the
        // top speed of 20.0 m/s.
        assertEquals("速度信息保存完成.", ShadowToast.getTextOfLatestToast());
        assertTrue(FreshTaps.shown(history.findViewById(R.id.listHot), "速度:5.0 m/s, 最高:20.0 m/s") != null);
    }

    @Test
    public void aTraceStartedFromTheHomeGridKeepsItsLengthWhenStopped() throws Exception {
        startHome();
        // A real GpsService is started so simulated fixes reach the trace through it; it is
        // destroyed in finally.
        ServiceController<GpsService> gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        ServiceController<MapTraceService> tracing = null;
        try {
            MainFrmtActivity.useTotal = 10;
            // A first fix exists before the trace screen opens.
            walk(0);
            tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.lines_trace));
            MapTraceActivity trace = follow(main, MapTraceActivity.class);
            Intent started = begin(trace);
            // Robolectric only records a started service, so the recorded MapTraceService intent
            // is used to create and start one here.
            tracing = Robolectric.buildService(MapTraceService.class, started).create().startCommand(0, 1);
            // Three more fixes, each 0.0002° of latitude (about 22 m) further north, so the trace
            // should measure about 66 m.
            for (int i = 1; i < 4; i++) {
                walk(i);
            }

            // 停止 is held down; the trace keeps its length, 3 steps of 22 m
            trace.findViewById(R.id.btnStop).performLongClick();
            // The started intent carries the trace's row id under "id".
            int line = started.getIntExtra("id", 0);
            // The distance is stored by the stop's worker, so the test waits until it is above 0.
            FreshTaps.settle(() -> LineDatabase.getInstance(app).lineDao().selectById(line).getDistance() > 0);
            // 3 × 22.2 ≈ 66.7 m; the tolerance of 1 accepts 65 to 67.
            assertEquals(66, LineDatabase.getInstance(app).lineDao().selectById(line).getDistance(), 1);
        } finally {
            if (tracing != null) {
                tracing.destroy();
            }
            gps.destroy();
            // The trace screen's static state is put back to no trace and normal so later tests do
            // not resume this trace.
            MapTraceActivity.mTraceDbId = -1;
            MapTraceActivity.mState = MapTraceActivity.STATE_CODE.normal;
            LineDatabase.getInstance(app).reload();
        }
    }

    @Test
    public void theEndMarkOfAStoppedTraceGoesOnTheMapFromTheScreensThread() throws Exception {
        // The setting that keeps a trace's start and end as marks too
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("P_TRACE_START_END", true).apply();
        startHome();
        ServiceController<GpsService> gps = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        ServiceController<MapTraceService> tracing = null;
        try {
            MainFrmtActivity.useTotal = 10;
            walk(0);
            tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.lines_trace));
            MapTraceActivity trace = follow(main, MapTraceActivity.class);
            Intent started = begin(trace);
            tracing = Robolectric.buildService(MapTraceService.class, started).create().startCommand(0, 1);
            walk(1);
            // The first MapView in the screen's views is found and its AMap taken, to look at its
            // screen markers.
            AMap map = ((MapView) FreshTaps.first(trace.getWindow().getDecorView(), v -> true, v -> v instanceof MapView)).getMap();

            trace.findViewById(R.id.btnStop).performLongClick();
            int line = started.getIntExtra("id", 0);
            // The end mark is picked out by its snippet.
            endMarkWaitsForTheScreensThread(map, line, "1!-2");
        } finally {
            if (tracing != null) {
                tracing.destroy();
            }
            gps.destroy();
            MapTraceActivity.mTraceDbId = -1;
            MapTraceActivity.mState = MapTraceActivity.STATE_CODE.normal;
            // The start-and-end setting is removed so other tests trace without start and end
            // marks.
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove("P_TRACE_START_END").apply();
            LineDatabase.getInstance(app).reload();
        }
    }

    @Test
    public void theTraceScreensListShowsARecordedTrace() throws Exception {
        // A two-point line named 河堤 is stored before the home screen starts, so the list can show
        // it.
        MainScreen.line(app, "trace-1", "0", "河堤", new double[][]{{31.0, 121.0}, {31.001, 121.0}});
        try {
            startHome();
            tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.lines_trace));
            MapTraceActivity trace = follow(main, MapTraceActivity.class);
            MainScreen.frames();
            tapText(trace.getWindow().getDecorView(), "列表");
            TraceListActivity list = follow(trace, TraceListActivity.class);
            // The list loads asynchronously; settle waits until the 河堤 row can be revealed.
            FreshTaps.settle(() -> FreshTaps.reveal(list.getWindow().getDecorView(), "河堤") != null);
            assertTrue(FreshTaps.reveal(list.getWindow().getDecorView(), "河堤") != null);
        } finally {
            LineDatabase.getInstance(app).reload();
        }
    }

    /** 开始 asks the new trace's name, and its answer starts the trace; gives the trace service's start. */
    private Intent begin(MapTraceActivity trace) throws Exception {
        // Begin starts TraceEditActivity for result; it is built here from that intent so it gets
        // the same extras.
        tap(trace.findViewById(R.id.btnBegin));
        Intent naming = shadowOf(trace).getNextStartedActivityForResult().intent;
        TraceEditActivity name = Robolectric.buildActivity(TraceEditActivity.class, naming).setup().get();
        ((EditText) name.findViewById(R.id.editContent)).setText("河堤");
        tap(name.findViewById(R.id.btnSave));
        // answer returns the naming screen's result to the trace screen, which then starts the
        // trace service.
        FreshTaps.answer(trace, name);
        Intent started;
        // Started services are taken off the queue until one targets MapTraceService, skipping
        // others such as GpsService.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!MapTraceService.class.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    /** A GPS fix reaching the phone, i steps of about 22 m north, then a second passes. */
    private void walk(int i) {
        // 0.0002° of latitude is about 22.2 m, at 1 m/s and 12.5 m altitude.
        Location fix = fix(31.0 + i * 0.0002, 121.0, 12.5, 1);
        // simulateLocation hands the fix to the listeners registered with LocationManager, as a
        // real fix would reach them.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainScreen.frames(10);
    }

    /**
     * The stop's worker stores the end mark and then the line's end time; the map takes the mark
     * (its snippet given) only when the screen's own thread next runs.
     */
    private void endMarkWaitsForTheScreensThread(AMap map, int line, String snippet) throws Exception {
        // Polls every 5 ms for up to 10 s until the line's end time passes
        // DateUtils.checkFullTime; since the end time is stored after the mark, the mark is stored
        // by then.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !DateUtils.checkFullTime(LineDatabase.getInstance(app).lineDao().selectById(line).getEndTime()); ) {
            Thread.sleep(5);
        }
        assertTrue(DateUtils.checkFullTime(LineDatabase.getInstance(app).lineDao().selectById(line).getEndTime()));
        // The mark is stored but not yet on the map, because the screen's thread has not run
        // since.
        assertFalse(map.getMapScreenMarkers().stream().anyMatch(m -> snippet.equals(m.getSnippet())));
        MainScreen.frames();
        // Once the main thread runs, the mark with that snippet is on the map.
        assertTrue(map.getMapScreenMarkers().stream().anyMatch(m -> snippet.equals(m.getSnippet())));
    }

    @Test
    public void customMarksMadeLocallyAreHomeToolsThatOpenAddASite() throws Exception {
        // A bare Activity hosts the custom-mark pages, which start without the main screen.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        for (String name : new String[]{"消防栓", "井盖"}) {
            CommonActivity.startPageByLocalCustomMark(host);
            CommonActivity list = follow(host, CommonActivity.class);
            tapText(list.getWindow().getDecorView(), "新建");
            CommonActivity publish = follow(list, CommonActivity.class);
            tap(publish.findViewById(R.id.tv_confirm));
            // Confirming with an empty name shows the please-enter-a-name toast and keeps the page
            // open.
            assertEquals(publish.getString(R.string.please_input_custom_mark_name), ShadowToast.getTextOfLatestToast());
            assertFalse(publish.isFinishing());
            ((EditText) publish.findViewById(R.id.et_name)).setText(name);
            tap(publish.findViewById(R.id.tv_confirm));
            // With a name, confirm saves the mark and closes the page.
            assertTrue(publish.isFinishing());
        }

        startHome();
        RecyclerView grid = main.findViewById(R.id.recy_main_items);
        // Marks created locally appear as tools in the home grid.
        assertTrue(FreshTaps.shown(grid, "消防栓") != null);
        tapText(grid, "井盖");
        // With no location known, tapping the mark shows the no-location toast and starts nothing.
        assertEquals(main.getString(R.string.no_location_info), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Static coordinates on the main screen give the add-site screen its location.
        MainFrmtActivity.latitude = 30.5;
        MainFrmtActivity.longitude = 114.3;
        MainFrmtActivity.altitude = 20;
        tapText(grid, "井盖");
        SiteAddActivity add = follow(main, SiteAddActivity.class);
        assertEquals("井盖", text(add, R.id.tv_title));
        // no address has come yet: the site is not named after the address line
        assertNull(add.getIntent().getStringExtra("editName"));
        // The location is written with six decimals for latitude and longitude and one for
        // altitude.
        assertEquals("30.500000,114.300000,20.0", text(add, R.id.editLocation));
    }

    @Test
    public void aToolSwitchedOnInTheCustomisationShowsOnTheHomeGrid() throws Exception {
        startHome();
        RecyclerView grid = main.findViewById(R.id.recy_main_items);
        String camera = main.getString(R.string.gps_camera);
        // The camera tool is not on the grid before it is switched on.
        assertNull(FreshTaps.shown(grid, camera));

        tap(main.findViewById(R.id.tv_custom1));
        // The main screen is paused and stopped while the customisation screen covers it, as it
        // would be on a device.
        home.pause().stop();
        CommonActivity tools = follow(main, CommonActivity.class);
        MainScreen.frames();
        tapText(tools.findViewById(R.id.recycler_view), camera);
        tools.onBackPressed();
        // Restarting and resuming the main screen lets it rebuild the grid with the newly switched
        // tool.
        home.restart().resume();
        MainScreen.frames();

        assertTrue(FreshTaps.shown(grid, camera) != null);
    }

    @Test
    public void theEndMarkOfAStoppedHandDrawnLineGoesOnTheMapFromTheScreensThread() throws Exception {
        startHome();
        try {
            MainFrmtActivity.latitude = 31.0;
            MainFrmtActivity.longitude = 121.0;
            MainFrmtActivity.altitude = 12.5;
            tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.lines_hand));
            MapTraceHandActivity hand = follow(main, MapTraceHandActivity.class);
            tap(hand.findViewById(R.id.btnBegin));
            Intent naming = shadowOf(hand).getNextStartedActivityForResult().intent;
            TraceEditActivity name = Robolectric.buildActivity(TraceEditActivity.class, naming).setup().get();
            ((EditText) name.findViewById(R.id.editContent)).setText("围墙");
            tap(name.findViewById(R.id.btnSave));
            FreshTaps.answer(hand, name);
            assertTrue(ShadowToast.showedToast("开始线路测量"));
            AMap map = ((MapView) FreshTaps.first(hand.getWindow().getDecorView(), v -> true, v -> v instanceof MapView)).getMap();

            // Stop on the hand-drawn screen is a plain click, not the long press the GPS trace
            // needs.
            hand.findViewById(R.id.btnStop).performClick();
            int line = MapTraceHandActivity.mTraceDbId;
            endMarkWaitsForTheScreensThread(map, line, "0!-2");
            assertTrue(ShadowToast.showedToast("停止线路测量"));
        } finally {
            MapTraceHandActivity.mTraceDbId = -1;
            // The stored id of the line in progress is removed so no later hand-drawn screen
            // resumes it.
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove("P_TRACE_HAND_LINE_ID").apply();
            LineDatabase.getInstance(app).reload();
        }
    }

    /** On a narrow phone the pages do not all fit, so a page left far behind is built again on return. */
    @Test
    @Config(qualifiers = "w120dp")
    public void anIndustryModuleSwitchedInTheCustomisationStaysSwitchedWhenItsPageComesBack() throws Exception {
        startHome();
        // The second customisation button opens the industry modules page.
        tap(main.findViewById(R.id.tv_custom2));
        home.pause().stop();
        CommonActivity modules = follow(main, CommonActivity.class);
        MainScreen.frames();
        RecyclerView pages = modules.findViewById(R.id.rv_high);
        TabLayout tabs = modules.findViewById(R.id.tl_title);
        tabs.getTabAt(1).select();
        MainScreen.frames();
        // The checkbox of row 1 on tab 1; its state is inverted by the tap and that new state must
        // survive.
        CheckBox communication = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_label_check_right_status);
        boolean switched = !communication.isChecked();
        tap(communication);

        // to the last page, the middle one and back
        tabs.getTabAt(8).select();
        MainScreen.frames();
        tabs.getTabAt(4).select();
        MainScreen.frames();
        tabs.getTabAt(1).select();
        MainScreen.frames();
        // The row is looked up again because, on this narrow screen, the page may have been
        // rebuilt with new views.
        communication = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_label_check_right_status);
        assertEquals(switched, communication.isChecked());
    }

    @Test
    public void aHistoryLineShownWhileDrawingALineLeavesTheDrawnLengthAsItWas() throws Exception {
        int history = (int) MainScreen.line(app, "hand-1", "0", "河堤", new double[][]{{31.0, 121.0}, {31.001, 121.0}}).getId();
        startHome();
        MapTraceHandActivity hand = null;
        try {
            // A known location lets the hand-drawn screen begin a line.
            MainFrmtActivity.latitude = 31.0;
            MainFrmtActivity.longitude = 121.0;
            tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.lines_hand));
            hand = follow(main, MapTraceHandActivity.class);
            tap(hand.findViewById(R.id.btnBegin));
            Intent naming = shadowOf(hand).getNextStartedActivityForResult().intent;
            TraceEditActivity name = Robolectric.buildActivity(TraceEditActivity.class, naming).setup().get();
            // Saved without typing a name; the new line starts anyway.
            tap(name.findViewById(R.id.btnSave));
            FreshTaps.answer(hand, name);

            // 列表 picks the 111 m history line to show beside the new one
            MainScreen.frames();
            tapText(hand.getWindow().getDecorView(), "列表");
            Intent listing = shadowOf(hand).getNextStartedActivityForResult().intent;
            // The list's result is given directly: an ArrayList of line ids under "ids", here only
            // the history line.
            shadowOf(hand).receiveResult(listing, android.app.Activity.RESULT_OK,
                    new Intent().putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(history))));
            // Three seconds of main-looper time let the history line be drawn and any length
            // update run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The new line's length stays 0m: the history line's 111 m is not added to it.
            assertEquals("0m", text(hand, R.id.txtMi));
        } finally {
            if (hand != null) {
                // Stopping the line and waiting for P_TRACE_HAND_LINE_ID to return to -1 clears
                // the stored line in progress before the next test.
                hand.findViewById(R.id.btnStop).performClick();
                FreshTaps.settle(() -> PreferenceManager.getDefaultSharedPreferences(app).getInt("P_TRACE_HAND_LINE_ID", -1) == -1);
            }
            MapTraceHandActivity.mTraceDbId = -1;
            LineDatabase.getInstance(app).reload();
        }
    }

    @Test
    public void sharingWithNoPointChosenOnTheHandDrawnLineScreenLeavesNoWaitingDialog() throws Exception {
        startHome();
        tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.lines_hand));
        MapTraceHandActivity hand = follow(main, MapTraceHandActivity.class);
        // A null view and no chosen point; the waiting dialog the share may open must not be left
        // showing.
        hand.onClickPopShowShareSite(null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAreaExportEndingAfterTheAreaListIsClosedIsDropped() throws Exception {
        Area field = MainScreen.area(app, "area-1", "0", "菜地", new double[][]{{31.0, 121.0}, {31.001, 121.0}, {31.001, 121.001}});
        // The area string is set and saved before the screen starts, so the list shows the area
        // with it.
        field.setAreaStr("5300");
        AreaDatabase.getInstance(app).save(field);
        // Level 1 account for the area screens.
        MainScreen.signIn(app, 1);
        startHome();
        try {
            tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.area_hand));
            MapAreaActivity area = follow(main, MapAreaActivity.class);
            MainScreen.frames();
            tapText(area.getWindow().getDecorView(), "列表");
            // The area list is built from the intent the area screen started for result, so it
            // gets that screen's extras.
            ActivityController<AreaListActivity> list = Robolectric.buildActivity(AreaListActivity.class,
                    shadowOf(area).getNextStartedActivityForResult().intent).setup();
            FreshTaps.settle(() -> FreshTaps.shown(list.get().getWindow().getDecorView(), "菜地") != null);
            tapText(list.get().getWindow().getDecorView(), "菜地");
            // Item 3 of the row's option dialog starts the export whose KML file is checked below.
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);

            // the list is closed before the export reports back
            list.pause().stop().destroy();
            File kml = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/export_area/菜地/菜地.kml");
            // The export writes the file on another thread; settle waits until it has content.
            FreshTaps.settle(() -> kml.length() > 0);
            // A short wait lets the export post its report to the main looper, which is then run
            // against the destroyed list; the test fails if that throws.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(kml.length() > 0);
        } finally {
            MainScreen.forgetAccount();
            AreaDatabase.getInstance(app).reload();
        }
    }

    @Test
    public void sharingWithNoPointChosenOnTheAreaScreenLeavesNoWaitingDialog() throws Exception {
        startHome();
        tapText(main.findViewById(R.id.recy_main_items), main.getString(R.string.area_hand));
        MapAreaActivity area = follow(main, MapAreaActivity.class);
        // As on the hand-drawn screen: a share with no point chosen must leave no waiting dialog
        // showing.
        area.onClickPopShowShareSite(null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
