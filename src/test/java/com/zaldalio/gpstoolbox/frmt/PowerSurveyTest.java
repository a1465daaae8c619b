/*
 * Robolectric tests of the power-grid survey tools, run from their entries on the home grid
 * through to their map screens and forms. Each test saves owners (lines, regions, customers) in
 * the on-device data sources and feeds fixes through HighvoltageSettings. It then reads back what
 * the DAOs stored. The helpers build on each other: openTool switches a module on and opens its
 * screen, fix hands over a location and lets a second pass, pick chooses an owner in the list a
 * form opened and returns it, and addAtBothPlaces repeats fix, add and save at the two PLACES.
 * Further tests cover the power-system home, the scanner's camera prompt and a box form rebuilt
 * while the camera is open. tearDown resets the shared singletons after every test.
 */
package com.zaldalio.gpstoolbox.frmt;

import static com.zaldalio.gpstoolbox.FreshTaps.answer;
import static com.zaldalio.gpstoolbox.FreshTaps.follow;
import static com.zaldalio.gpstoolbox.FreshTaps.settle;
import static com.zaldalio.gpstoolbox.FreshTaps.tap;
import static com.zaldalio.gpstoolbox.FreshTaps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.activitys.PowerAddBoxActivity;
import com.lib.highvoltage.activitys.PowerAddHighCustomerStationActivity;
import com.lib.highvoltage.activitys.PowerAddPoleActivity;
import com.lib.highvoltage.activitys.PowerAddTransActivity;
import com.lib.highvoltage.activitys.PowerLinesActivity;
import com.lib.highvoltage.activitys.PowerMapActivity;
import com.lib.highvoltage.activitys.ScannerActivity;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.activitys.PowerRailwayMapActivity;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.MoudlesManagerActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The power-grid survey tools and the power-system edition's home, from
 * their entries on the home grid, with the fix handed on as the location service hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerSurveyTest {
    @Rule
    public final NoServer noServer = new NoServer();

    /**
     * The Robolectric application of the current test; it is used for permissions, module switches
     * and the data-source singletons.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Every test ends by clearing the fix, calling switchPersonalMode and reloading both data
        // sources, whichever of them the test used.
        MainScreen.forgetFix();
        HighvoltageSettings.getInstance().switchPersonalMode(); // the power-system home leaves it
        PowerDataSource.getInstance(app).reload();
        RailwayPowerDataSource.getInstance(app).reload();
    }

    /** The home grid with the industry tool switched on, as the customisation page leaves it. */
    private <T extends Activity> T openTool(String key, int name, Class<T> screen) throws Exception {
        // Switched on before the home is launched, so the entry is already in the professional
        // grid when the screen is built.
        MoudlesManagerActivity.setModuleOn(app, key, true);
        MainFrmtActivity main = MainScreen.launch(app).get();
        tapText(main.findViewById(R.id.recy_items_profe), main.getString(name));
        // The screen of the requested class that the tap started; the frames that follow let its
        // layout finish before the caller uses it.
        T opened = follow(main, screen);
        MainScreen.frames();
        return opened;
    }

    /** A fix, handed to the survey modules as the location service does. */
    private static void fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(30);
        // The satellite count goes to the same settings object just before the location.
        HighvoltageSettings.getInstance().updateSatellites(8);
        HighvoltageSettings.getInstance().updateLocation(location);
        // One second of main-looper time, so anything the modules post when the location arrives
        // has run before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Picks the line, region or customer of that name in the list the form opened. */
    private static void pick(Activity form, Class<? extends Activity> list, String name) throws Exception {
        Activity lines = follow(form, list);
        MainScreen.frames();
        tapText(lines.getWindow().getDecorView(), name);
        // The pick button confirms the choice; answer then carries the list's result back into the
        // form.
        tap(lines.findViewById(R.id.btn_pick));
        answer(form, lines);
    }

    /** A line (type 0), region (1) or high-voltage customer (2) kept on the device. */
    private PowerLine owner(int type, String number, String name) {
        PowerLine line = new PowerLine();
        line.setType(type);
        line.setNumber(number);
        line.setName(name);
        PowerDataSource.getInstance(app).save(line);
        return line;
    }

    /** What the first form is given by hand: the later ones take its owner over. */
    private interface FirstForm {
        void fill(Activity form) throws Exception;
    }

    /**
     * The second place is north of the first (latitude 30.5011 against 30.5003), which the
     * transformer test's sort relies on.
     */
    private static final double[][] PLACES = {{30.5003, 114.3002}, {30.5011, 114.3019}};

    /**
     * At each of the two places, a fix and then the map's add button (and the panel's button, if
     * any) open the form on that fix; the form is saved.
     */
    private static void addAtBothPlaces(Activity map, int panelButton, Class<? extends Activity> form, FirstForm first) throws Exception {
        for (int i = 0; i < PLACES.length; i++) {
            fix(PLACES[i][0], PLACES[i][1]);
            tap(map.findViewById(R.id.btn_add));
            // 0 means the map's add button opens the form directly, with no panel button to press.
            if (panelButton != 0) {
                tap(map.findViewById(panelButton));
            }
            Activity added = follow(map, form);
            // The second form is never given an owner, so a successful second save shows that the
            // owner was taken over from the first.
            if (i == 0) {
                first.fill(added);
            }
            tap(added.findViewById(R.id.btnSave));
            // Waits until the form finishes; the assertion then shows that the save was accepted
            // rather than refused with a toast.
            settle(added::isFinishing);
            assertTrue(added.isFinishing());
        }
    }

    @Test
    public void lowVoltageBoxesGetTheirOwnPlaceAndTheirRegion() throws Exception {
        PowerDataSource source = PowerDataSource.getInstance(app);
        PowerLine region = owner(1, "T-01", "一号台区");
        PowerMapActivity map = openTool("KEY_ELECTRIC", R.string.ele_low, PowerMapActivity.class);

        addAtBothPlaces(map, 0, PowerAddBoxActivity.class, box -> {
            // A row count of "0" and one of "12" (above the limit of 9) each give their own toast
            // when the rows are refreshed.
            String[][] wrongRows = {{"0", "请输入正确的行列数"}, {"12", "最多支持9行9列"}};
            for (String[] rows : wrongRows) {
                ((EditText) box.findViewById(R.id.edt_box_row)).setText(rows[0]);
                tapText(box.getWindow().getDecorView(), "刷新行列");
                assertEquals(rows[1], ShadowToast.getTextOfLatestToast());
            }
            // Saving before an owner is picked only shows a toast, and the form stays open.
            tap(box.findViewById(R.id.btnSave));
            assertEquals("还未设置归属线路/台区", ShadowToast.getTextOfLatestToast());
            assertFalse(box.isFinishing());
            tap(box.findViewById(R.id.iv_choose_region_info));
            pick(box, PowerLinesActivity.class, "一号台区");
        });

        List<PowerBox> boxes = source.powerBoxDao().selectAll();
        // One box per place; box i is matched with PLACES[i], which relies on selectAll returning
        // rows in the order they were saved.
        assertEquals(2, boxes.size());
        for (int i = 0; i < PLACES.length; i++) {
            PowerPoint point = source.getPointById(boxes.get(i).getPointId());
            assertEquals(PLACES[i][0], point.getLat(), 1e-9);
            assertEquals(PLACES[i][1], point.getLon(), 1e-9);
            // Each box's point is tied to the region through its network row, including the second
            // box, which was saved without a pick.
            assertEquals(region.getId(), source.powerNetworkDao().selectByPointIdLimit(point.getId()).getLineId());
            // The box keeps the region's number, "T-01", as its changer number.
            assertEquals("T-01", boxes.get(i).getChangerNumber());
        }
    }

    @Test
    public void theMapOffersImportAndExportInThePersonalApp() throws Exception {
        PowerMapActivity map = openTool("KEY_ELECTRIC", R.string.ele_low, PowerMapActivity.class);

        // In the personal edition, both the import and the export buttons are shown on the map.
        assertEquals(View.VISIBLE, map.findViewById(R.id.btn_data_import).getVisibility());
        assertEquals(View.VISIBLE, map.findViewById(R.id.btn_export_map).getVisibility());
    }

    @Test
    public void aMeterTypedIntoANewBoxStaysWhenTheGridGrows() throws Exception {
        PowerDataSource source = PowerDataSource.getInstance(app);
        owner(1, "T-01", "一号台区");
        PowerMapActivity map = openTool("KEY_ELECTRIC", R.string.ele_low, PowerMapActivity.class);
        fix(PLACES[0][0], PLACES[0][1]);
        tap(map.findViewById(R.id.btn_add));
        PowerAddBoxActivity box = follow(map, PowerAddBoxActivity.class);
        tap(box.findViewById(R.id.iv_choose_region_info));
        pick(box, PowerLinesActivity.class, "一号台区");
        // A meter number is typed into cell 1-1; then the grid is widened to 4 columns and
        // refreshed before the save.
        tapText(box.getWindow().getDecorView(), "1-1");
        ((EditText) box.findViewById(R.id.edt_box_user_qrcode_info)).setText("3401234567");
        ((EditText) box.findViewById(R.id.edt_box_col)).setText("4");
        tapText(box.getWindow().getDecorView(), "刷新行列");
        tap(box.findViewById(R.id.btnSave));
        settle(box::isFinishing);

        List<PowerBox> boxes = source.powerBoxDao().selectAll();
        assertEquals(1, boxes.size());
        // The box keeps the new width of 4, and the one meter typed before the refresh is still
        // stored with its number.
        assertEquals(4, boxes.get(0).getCols());
        List<PowerBoxItem> meters = source.powerBoxItemDao().selectByBoxId(boxes.get(0).getId());
        assertEquals(1, meters.size());
        assertEquals("3401234567", meters.get(0).getNumber());
    }

    @Test
    public void aHighVoltageCustomerGetsItsStationWhereItStands() throws Exception {
        PowerDataSource source = PowerDataSource.getInstance(app);
        PowerLine customer = owner(2, "H-01", "钢厂");
        PowerMapActivity map = openTool("KEY_HIGHVOLTAGE", R.string.ele_high, PowerMapActivity.class);

        // Before any fix, the station button only shows the locating toast and opens no form.
        tap(map.findViewById(R.id.btn_add));
        tap(map.findViewById(R.id.btn_add_high_customer_station));
        assertEquals("正在定位中...", ShadowToast.getTextOfLatestToast());
        fix(30.5003, 114.3002);
        tap(map.findViewById(R.id.btn_add));
        tap(map.findViewById(R.id.btn_add_high_customer_station));
        PowerAddHighCustomerStationActivity station = follow(map, PowerAddHighCustomerStationActivity.class);
        tapText(station.getWindow().getDecorView(), "选择所属");
        pick(station, PowerLinesActivity.class, "钢厂");
        ((EditText) station.findViewById(R.id.edt_number)).setText("1号站房");
        tap(station.findViewById(R.id.btnSave));
        settle(station::isFinishing);

        // One station, saved at the fix it was added on and tied to the customer through its
        // network row.
        List<PowerHighCustomerStation> stations = source.powerHighCustomerStationDao().selectAll();
        assertEquals(1, stations.size());
        assertEquals("1号站房", stations.get(0).getName());
        PowerPoint point = source.getPointById(stations.get(0).getPointId());
        assertEquals(30.5003, point.getLat(), 1e-9);
        assertEquals(114.3002, point.getLon(), 1e-9);
        assertEquals(customer.getId(), source.powerNetworkDao().selectByPointIdLimit(point.getId()).getLineId());
    }

    @Test
    public void theSecondTransformerOnALineHangsOnTheFirst() throws Exception {
        PowerDataSource source = PowerDataSource.getInstance(app);
        PowerLine line = owner(0, "L-01", "十里河线");
        PowerMapActivity map = openTool("KEY_PRODUCT", R.string.ele_distribute, PowerMapActivity.class);

        addAtBothPlaces(map, R.id.btn_add_trans, PowerAddTransActivity.class, trans -> {
            tap(trans.findViewById(R.id.iv_choose_tansline));
            pick(trans, PowerLinesActivity.class, "十里河线");
        });

        List<PowerPoint> points = new ArrayList<>();
        for (PowerPoint point : source.powerPointDao().selectAll()) {
            // Only type-12 points are kept; exactly two are expected, one per saved form.
            if (point.getType() == 12) {
                points.add(point);
            }
        }
        assertEquals(2, points.size());
        // Sorting by latitude puts the point from PLACES[0] first, since 30.5003 < 30.5011.
        points.sort((a, b) -> Double.compare(a.getLat(), b.getLat()));
        PowerNetwork first = source.powerNetworkDao().selectByPointIdLimit(points.get(0).getId());
        PowerNetwork second = source.powerNetworkDao().selectByPointIdLimit(points.get(1).getId());
        assertEquals(line.getId(), first.getLineId());
        assertEquals(line.getId(), second.getLineId());
        // The second point's super point is the first, so the two form a chain on the line.
        assertEquals(points.get(0).getId(), second.getSuperPointId());
        // The northern point also has the second place's longitude, 114.3019.
        assertEquals(PLACES[1][1], points.get(1).getLon(), 1e-9);
    }

    @Test
    public void railwayHighVoltageCustomerPointsGetTheirPlacesAndCustomer() throws Exception {
        RailwayPowerDataSource source = RailwayPowerDataSource.getInstance(app);
        // The railway module has its own PowerLine bean and data source; the fully qualified names
        // keep them apart from the high-voltage classes imported above.
        com.lib.railway.power.beans.PowerLine customer = new com.lib.railway.power.beans.PowerLine();
        customer.setType(2);
        customer.setNumber("RH-01");
        customer.setName("车站用户");
        source.save(customer);
        PowerRailwayMapActivity map = openTool("KEY_RAILWAY_ELES", R.string.railway_eles, PowerRailwayMapActivity.class);

        addAtBothPlaces(map, R.id.btn_add_high_customer_point, com.lib.railway.activitys.PowerAddHighCustomerPointActivity.class, point -> {
            tap(point.findViewById(R.id.btn_select_belong_info));
            pick(point, com.lib.railway.activitys.PowerLinesActivity.class, "车站用户");
        });

        List<com.lib.railway.power.beans.PowerHighCustomerPoint> stored = source.powerHighCustomerPointDao().selectAll();
        assertEquals(2, stored.size());
        for (int i = 0; i < PLACES.length; i++) {
            com.lib.railway.power.beans.PowerPoint point = source.getPointById(stored.get(i).getPointId());
            assertEquals(PLACES[i][0], point.getLat(), 1e-9);
            assertEquals(PLACES[i][1], point.getLon(), 1e-9);
            assertEquals(customer.getId(), source.powerNetworkDao().selectByPointIdLimit(point.getId()).getLineId());
        }
    }

    @Test
    public void thePowerSystemHomeWaitsForAFixThenOpensTheForm() throws Exception {
        // location allowed, a shared storage volume; the home's endless animations move on by frames only
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location is allowed and a shared storage volume is added, and frames are paused so the
        // home's endless animations move only with the clock.
        ShadowEnvironment.addExternalDir("emulated");
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByPowerSystemMain(host);
        CommonActivity home = follow(host, CommonActivity.class);
        MainScreen.frames();
        tapText(home.getWindow().getDecorView(), "杆塔采集");
        // With no fix yet, the tap only shows the locating toast and starts nothing.
        assertEquals("正在定位中...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // the location service's fix
        MainFrmtActivity.latitude = 30.5003;
        MainFrmtActivity.longitude = 114.3002;
        MainFrmtActivity.altitude = 20;
        tapText(home.getWindow().getDecorView(), "杆塔采集");
        PowerAddPoleActivity pole = follow(home, PowerAddPoleActivity.class);
        // The form shows "lat,lon,alt" with two decimals on the altitude, so 20 becomes "20.00".
        assertEquals("30.5003,114.3002,20.00", ((EditText) pole.findViewById(R.id.edt_location)).getText().toString());
    }

    @Test
    public void theScannerStartsOnceTheCameraIsAllowedInItsPrompt() throws Exception {
        ActivityController<ScannerActivity> scanner = Robolectric.buildActivity(ScannerActivity.class).setup();
        // The camera is not granted at setup, so the scanner only shows the permission toast.
        assertEquals("请打开相机权限", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The shadow grant comes first, so a later permission check agrees with the granted result
        // passed in with request code 1.
        scanner.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // the scan screen is built: its light switch answers
        ImageView light = scanner.get().findViewById(R.id.iv_switch_light);
        tap(light);
        // Tapping the light switch swaps its drawable to friend_highlighted.
        assertEquals(com.lib.highvoltage.R.drawable.friend_highlighted, shadowOf(light.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aMeterPhotoTakenWhileTheBoxFormIsRebuiltIsKeptWithTheMeter() throws Exception {
        PowerDataSource source = PowerDataSource.getInstance(app);
        owner(1, "T-01", "一号台区");
        PowerMapActivity map = openTool("KEY_ELECTRIC", R.string.ele_low, PowerMapActivity.class);
        fix(PLACES[0][0], PLACES[0][1]);
        tap(map.findViewById(R.id.btn_add));
        // Built by hand through the controller, rather than by follow, so that the same form can
        // be torn down and rebuilt later.
        ActivityController<PowerAddBoxActivity> form = Robolectric.buildActivity(PowerAddBoxActivity.class, shadowOf(map).getNextStartedActivity()).setup();
        PowerAddBoxActivity box = form.get();
        tap(box.findViewById(R.id.iv_choose_region_info));
        pick(box, PowerLinesActivity.class, "一号台区");
        tapText(box.getWindow().getDecorView(), "1-1");
        ((EditText) box.findViewById(R.id.edt_box_user_qrcode_info)).setText("3401234567");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Finds the photo slot by its label and taps the photo view in the same parent.
        View slot = FreshTaps.reveal(box.findViewById(R.id.rcyl_box_item_photos), "电表条码");
        tap(((View) slot.getParent()).findViewById(R.id.iv_photo));
        // The camera request is kept so its result can be delivered to the rebuilt form.
        Intent camera = shadowOf(box).getNextStartedActivity();

        // the phone rebuilds the form while the camera is open
        Bundle saved = new Bundle();
        // The form goes through the full teardown, saving its state into the bundle, as the system
        // does when it reclaims the form.
        form.pause().stop().saveInstanceState(saved).destroy();
        // Rebuilt from the same intent and the saved bundle, with every lifecycle step that takes
        // the bundle.
        PowerAddBoxActivity rebuilt = Robolectric.buildActivity(PowerAddBoxActivity.class, box.getIntent())
                .create(saved).start().restoreInstanceState(saved).postCreate(saved).resume().visible().get();
        // The photo result arrives at the new instance only; the path ends in meter.jpg.
        shadowOf(rebuilt).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/GPSToolBox/site/meter.jpg"));
        tap(rebuilt.findViewById(R.id.btnSave));
        settle(rebuilt::isFinishing);

        // The only box, and the only meter in it.
        List<PowerBoxItem> meters = source.powerBoxItemDao().selectByBoxId(source.powerBoxDao().selectAll().get(0).getId());
        // The meter keeps the file name from the returned path, "meter.jpg", as its image code.
        assertEquals("meter.jpg", meters.get(0).getImageCode());
    }
}
