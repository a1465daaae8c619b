/*
 * Tests the gas module's export screen and the screens that save lines and points, all under
 * Robolectric. setUp installs ExcelHost as the ModuleSettings proxy, so every export call is
 * recorded in its lists instead of producing a spreadsheet. savePoint writes data straight into
 * the source, and open starts GasExportActivity with an ids extra and points its folder field at a
 * temporary folder. The other tests drive the list, map, line and point screens by taps and follow
 * each started intent with opened. tearDown reloads the source and removes the proxy so that no
 * host leaks into other tests.
 */
package com.lib.gas.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.lib.gas.R;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;
import com.lib.map.bean.CommKmlDeviceInfo;
import com.lib.map.utils.ModuleSettings;
import com.zaldalio.gpstoolbox.FreshTaps;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GasExportActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ModuleDataSource source;
    /**
     * JUnit creates a new test instance for each method, so each test starts with an empty host.
     */
    private final ExcelHost host = new ExcelHost();

    /** The host app's Excel writer, seen from the module: it records what it is asked to write. */
    static class ExcelHost extends ModuleSettings.ProxyImpl {
        /**
         * Records the order of the workbook steps, for example init, then the sheet, then write,
         * then done.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Collects every row handed over, including the header row that an export writes first.
         */
        final List<GasExportActivity.ExportRow> rows = new ArrayList<>();
        /**
         * Only rows written through the image overload add an entry here, one file name per row.
         */
        final List<String> images = new ArrayList<>();

        @Override public void initExcel() { calls.add("init"); }
        @Override public boolean isCreateSheet(int code) { return false; }
        @Override public void createSheet(String title, int rowIndex) { calls.add("sheet:" + title + ":" + rowIndex); }
        /**
         * The cast makes any data other than an ExportRow fail the test with a ClassCastException.
         */
        @Override public void writeCellData(Object data, int direction) { rows.add((GasExportActivity.ExportRow) data); }
        @Override public void writeCellData(Object data, int direction, String bitmap, int cellIndex) {
            rows.add((GasExportActivity.ExportRow) data);
            images.add(bitmap);
        }
        @Override public void writeExcel(String filePath) { calls.add("write:" + filePath); }
        @Override public void showExportSuccessDialog(Activity activity, String extendText) { calls.add("done:" + extendText); }
        /**
         * The remaining overrides are inert stubs that return null, false, zero or "0", or do
         * nothing.
         */
        @Override public String getUserToken() { return null; }
        @Override public Drawable getDrawableById(int markerStyle) { return null; }
        @Override public boolean isAuditingClosePay() { return false; }
        @Override public List<CommKmlDeviceInfo> getKmlData(File kmlFile) { return null; }
        @Override public String getUserId() { return "0"; }
        @Override public boolean isShowSwitchMap() { return false; }
        @Override public boolean isSelfVip() { return false; }
        @Override public boolean isSuperVip() { return false; }
        @Override public void startPageByVip(Context context) { }
        @Override public void startPageBySuperVip(Context context) { }
        @Override public double getFileSize() { return 0; }
        @Override public double getLastFileSize() { return 0; }
        @Override public void startPageByCommCloudExplain(Context context) { }
        @Override public boolean existLocalImage(String title) { return false; }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The proxy is set before the source and any activity are created, so the export path
        // reaches this host.
        ModuleSettings.getInstance().setProxy(host);
        Utils.init(RuntimeEnvironment.getApplication());
        source = ModuleDataSource.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        source.reload();
        ModuleSettings.getInstance().setProxy(null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The point is saved first so that its id exists for the device's point id and for the network
     * row. The network joins that point to the line, passing the two zeros as given.
     */
    private long savePoint(GasLine line, String name) {
        GasPoint point = new GasPoint();
        point.setLat(30.25);
        point.setLon(120.5);
        point.setLocalTime(1000L);
        source.save(point);
        DeviceNormalPoint device = new DeviceNormalPoint();
        device.setName(name);
        device.setPointId(point.getId());
        device.setBurialDepth("0.8");
        device.addImage(name + ".jpg");
        source.save(device);
        source.saveNetwork(line.getId(), point.getId(), 0, 0);
        return point.getId();
    }

    /**
     * Starts the export screen for the given ids and sets the save folder after setup. The export
     * reads the field when the button is clicked, so the setting takes effect.
     */
    private GasExportActivity open(long[] ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasExportActivity.class);
        intent.putExtra("ids", ids);
        GasExportActivity activity = Robolectric.buildActivity(GasExportActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.tv_save_folder)).setText(folder.getRoot().getAbsolutePath());
        return activity;
    }

    @Test
    public void exportsSelectedPointsWithTheirDeviceAndLine() {
        GasLine line = new GasLine();
        line.setNumber("L-1");
        line.setName("中山路");
        source.save(line);
        long first = savePoint(line, "阀门1");
        long second = savePoint(line, "阀门2");

        // Only the second point is passed, together with an id that is larger than both saved ids
        // (ids 1 and 2 would give 103), so no point has it. The first point is left out on
        // purpose.
        GasExportActivity activity = open(new long[]{second, first + second + 100});
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText("gas_out");
        activity.findViewById(R.id.btn_export).performClick();

        String path = new File(folder.getRoot(), "gas_out.xlsx").getAbsolutePath();
        // The file name gets .xlsx appended, and the same full path goes to writeExcel and to the
        // success dialog. The sheet is created with row index 1.
        assertEquals("[init, sheet:" + GasExportActivity.SHEET_TITLE + ":1, write:" + path + ", done:" + path + "]",
                host.calls.toString());
        // The header and the one id that has a point; the unknown id is skipped.
        assertEquals(2, host.rows.size());
        assertEquals("名称", host.rows.get(0).getName());
        GasExportActivity.ExportRow row = host.rows.get(1);
        assertEquals("阀门2", row.getName());
        assertEquals("中山路", row.getLine());
        // Coordinates reach the row as text, for example 30.25 stays "30.25" with no padding.
        assertEquals("30.25", row.getLat());
        assertEquals("120.5", row.getLon());
        assertEquals("0.8", row.getBurialDepth());
        assertEquals("[阀门2.jpg]", host.images.toString());
    }

    @Test
    public void selectAllOnTheDataListExportsEveryPoint() throws Exception {
        long[] points = new long[2];
        // Two lines of type 1, each holding one saved point; points keeps their ids in save order.
        for (int i = 0; i < 2; i++) {
            GasLine line = new GasLine();
            line.setType(1);
            line.setNumber("L-" + i);
            source.save(line);
            points[i] = savePoint(line, "阀门" + i);
        }
        // As the map's data button opens the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasDatasActivity.class).putExtra("KEY_MODE", 0);
        // The KEY_MODE extra of 0 is passed as the map's data button passes it.
        Activity list = Robolectric.buildActivity(GasDatasActivity.class, intent).setup().get();
        FreshTaps.tap(list.findViewById(R.id.tv_edit_select_all));
        FreshTaps.tap(list.findViewById(R.id.tv_edit_export));

        // Selecting all and then exporting must start GasExportActivity with exactly both point
        // ids, in save order.
        Intent export = shadowOf(list).getNextStartedActivity();
        assertEquals(GasExportActivity.class.getName(), export.getComponent().getClassName());
        assertArrayEquals(points, export.getLongArrayExtra("ids"));
    }

    @Test
    public void emptyFileNameExportsNothing() {
        GasLine line = new GasLine();
        source.save(line);
        GasExportActivity activity = open(new long[]{savePoint(line, "p")});
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText(" ");
        activity.findViewById(R.id.btn_export).performClick();

        assertTrue(host.calls.isEmpty());
        assertTrue(host.rows.isEmpty());
    }

    /** Builds the screen that a tap on from started; fails when it started none. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Reads the last intent the screen started and checks its target class before building
        // that screen. With no started intent, the component lookup throws, so the test fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void lineAndPointAreSavedFromTheirScreens() throws Exception {
        Activity map = Robolectric.buildActivity(GasMapActivity.class).setup().get();
        // Follows the map to the lines list and on to the add-line screen, each one built from the
        // intent the previous screen started.
        FreshTaps.tap(map.findViewById(R.id.btn_data_region));
        Activity lines = opened(map, GasLinesActivity.class);
        FreshTaps.tap(lines.findViewById(R.id.btn_create));
        Activity add = opened(lines, GasAddLineActivity.class);
        ((EditText) add.findViewById(R.id.edt_number)).setText("L-9");
        ((EditText) add.findViewById(R.id.edt_name)).setText("中山路");
        FreshTaps.tap(add.findViewById(R.id.btnSave));
        // The line saved from the add-line screen is found by the number typed in.
        GasLine line = source.commLineDao().selectByNumber("L-9");
        assertEquals("中山路", line.getName());

        // As the map opens the point page once it has a fix.
        Intent fix = new Intent(map, DeviceAddNormalPointActivity.class).putExtra("lat", 30.25).putExtra("lon", 120.5);
        // The point page is built directly with lat and lon extras, which stand for the fix the
        // map passes.
        Activity point = Robolectric.buildActivity(DeviceAddNormalPointActivity.class, fix).setup().get();
        ((EditText) point.findViewById(R.id.edt_device_name)).setText("阀门9");
        FreshTaps.tap(point.findViewById(R.id.iv_choose_tansline));
        // Choosing a line opens a picker for a result, and the reply hands back the number of the
        // line saved above.
        Intent pick = shadowOf(point).getNextStartedActivityForResult().intent;
        shadowOf(point).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("number", "L-9"));
        ArrayList<View> save = new ArrayList<>();
        // The save button is found by its visible text.
        point.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        FreshTaps.tap(save.get(0));

        // Exactly one network row joins the new point to the line; through it, the device name and
        // the longitude 120.5 are checked.
        List<GasNetwork> networks = source.commNetworkDao().selectByLineId(line.getId());
        assertEquals(1, networks.size());
        assertEquals("阀门9", source.deviceNormalPointDao().selectByPointId(networks.get(0).getPointId()).getName());
        assertEquals(120.5, source.commPointDao().selectById(networks.get(0).getPointId()).getLon(), 1e-9);
    }

    @Test
    public void pointWithAnEmptyCurrentFieldIsStillSaved() throws Exception {
        GasLine line = new GasLine();
        line.setNumber("L-5");
        line.setName("解放路");
        source.save(line);

        Intent fix = new Intent(RuntimeEnvironment.getApplication(), DeviceAddNormalPointActivity.class).putExtra("lat", 30.25).putExtra("lon", 120.5);
        Activity point = Robolectric.buildActivity(DeviceAddNormalPointActivity.class, fix).setup().get();
        ((EditText) point.findViewById(R.id.edt_device_name)).setText("阀门5");
        ((EditText) point.findViewById(R.id.edt_electric_current)).setText("");
        FreshTaps.tap(point.findViewById(R.id.iv_choose_tansline));
        Intent pick = shadowOf(point).getNextStartedActivityForResult().intent;
        shadowOf(point).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("number", "L-5"));
        ArrayList<View> save = new ArrayList<>();
        point.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        FreshTaps.tap(save.get(0));

        // The point is still stored and linked to the line despite the empty field.
        List<GasNetwork> networks = source.commNetworkDao().selectByLineId(line.getId());
        assertEquals(1, networks.size());
        assertEquals("阀门5", source.deviceNormalPointDao().selectByPointId(networks.get(0).getPointId()).getName());
    }

    @Test
    public void leavingBeforeTheExportEndsShowsNoDialogOnTheClosedScreen() {
        // The TestScheduler holds main-thread work until triggerActions, while io work still runs
        // at once on the trampoline.
        TestScheduler main = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> main);
        GasLine line = new GasLine();
        source.save(line);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasExportActivity.class);
        intent.putExtra("ids", new long[]{savePoint(line, "p")});
        ActivityController<GasExportActivity> controller = Robolectric.buildActivity(GasExportActivity.class, intent).setup();
        GasExportActivity activity = controller.get();
        ((TextView) activity.findViewById(R.id.tv_save_folder)).setText(folder.getRoot().getAbsolutePath());
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText("left");
        activity.findViewById(R.id.btn_export).performClick();

        // The screen is destroyed before the queued main-thread work runs.
        controller.pause().stop().destroy();
        main.triggerActions();

        String path = new File(folder.getRoot(), "left.xlsx").getAbsolutePath();
        // The file was written, but no success dialog was recorded for the destroyed screen.
        assertEquals("[init, sheet:" + GasExportActivity.SHEET_TITLE + ":1, write:" + path + "]", host.calls.toString());
    }
}
