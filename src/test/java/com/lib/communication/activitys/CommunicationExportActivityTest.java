/*
 * Exercises the communication module's export screen and the list, device and area screens around
 * it. It uses the shared ModuleDataSource and an ExcelHost proxy installed in
 * CommunicationSettings in place of the host app's Excel writer. setUp trampolines the Rx IO and
 * main-thread schedulers and sets the proxy before any activity is built, so clicks run their work
 * to the end at once. tearDown removes the proxy and resets the plugins. Most tests save rows
 * through the data source and drive Robolectric activities with clicks or FreshTaps. They then
 * compare the calls and rows the proxy recorded, or the rows stored in the database.
 */
package com.lib.communication.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.util.Utils;
import com.lib.communication.R;
import com.lib.communication.adapters.CommLinesRcylAdapter;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.map.bean.CommKmlDeviceInfo;
import com.lib.map.utils.CommunicationSettings;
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
public class CommunicationExportActivityTest {

    /**
     * This folder serves as the export's save folder; the rule deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ModuleDataSource source;
    private final ExcelHost host = new ExcelHost();

    /** The host app's Excel writer, seen from the module: it records what it is asked to write. */
    static class ExcelHost extends CommunicationSettings.ProxyImpl {
        /**
         * Calls are kept in order as strings such as init, sheet:title:type, write:path and
         * done:path, so one toString comparison checks both order and arguments. rows and images
         * record what the export handed over. Every other answer is fixed and not recorded.
         */
        final List<String> calls = new ArrayList<>();
        final List<CommunicationExportActivity.ExportRow> rows = new ArrayList<>();
        final List<String> images = new ArrayList<>();

        @Override public void initExcel() { calls.add("init"); }
        /**
         * Answers false; the tests expect a createSheet call after init.
         */
        @Override public boolean isCreateSheet(int type) { return false; }
        @Override public void createSheet(String title, int type) { calls.add("sheet:" + title + ":" + type); }
        /**
         * Any cell that is not an ExportRow throws here and fails the test.
         */
        @Override public void writeCellData(Object cell, int type) { rows.add((CommunicationExportActivity.ExportRow) cell); }
        /**
         * The image-carrying overload also records its image string, so images has one entry for
         * each row written this way.
         */
        @Override public void writeCellData(Object cell, int type, String imgs, int imgCol) {
            rows.add((CommunicationExportActivity.ExportRow) cell);
            images.add(imgs);
        }
        @Override public void writeExcel(String filePath) { calls.add("write:" + filePath); }
        @Override public void showExportSuccessDialog(Activity activity, String filePath) { calls.add("done:" + filePath); }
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
        @Override public boolean existLocalImage(String imageName) { return false; }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        CommunicationSettings.getInstance().setProxy(host);
        source = ModuleDataSource.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        source.reload();
        // The proxy lives in a singleton, so it is cleared to keep this host out of later tests.
        CommunicationSettings.getInstance().setProxy(null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Saves a type-11 point with fixed coordinates and local time, and a customer on it with
     * number C-<name> and one image <name>.jpg. It links the point to the line with zero superior
     * ids. It returns the point id, which is what the export's ids extra holds.
     */
    private long saveCustomer(CommLine line, String name) {
        CommPoint point = new CommPoint();
        point.setType(11);
        point.setLat(30.25);
        point.setLon(120.5);
        point.setLocalTime(1000L);
        source.save(point);
        CommCustomer customer = new CommCustomer();
        customer.setName(name);
        customer.setPointId(point.getId());
        customer.setCustomerNumber("C-" + name);
        customer.addImage(name + ".jpg");
        source.save(customer);
        source.saveNetwork(line.getId(), point.getId(), 0, 0);
        return point.getId();
    }

    private CommunicationExportActivity open(long[] ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunicationExportActivity.class);
        intent.putExtra("ids", ids);
        CommunicationExportActivity activity = Robolectric.buildActivity(CommunicationExportActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.tv_save_folder)).setText(folder.getRoot().getAbsolutePath());
        return activity;
    }

    @Test
    public void exportsSelectedPointsWithTheirDeviceAndRegion() {
        CommLine line = new CommLine();
        line.setNumber("Q-1");
        line.setName("城东片区");
        source.save(line);
        long first = saveCustomer(line, "张三");
        long second = saveCustomer(line, "李四");

        // The second id is larger than both saved ids, so no point has it; with saved ids 1 and 2,
        // for example, it is 103.
        CommunicationExportActivity activity = open(new long[]{second, first + second + 100});
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText("comm_out");
        activity.findViewById(R.id.btn_export).performClick();

        String path = new File(folder.getRoot(), "comm_out.xlsx").getAbsolutePath();
        // Order matters: init, one sheet of type 1, the write to the chosen path, then the success
        // call with the same path.
        assertEquals("[init, sheet:" + CommunicationExportActivity.SHEET_TITLE + ":1, write:" + path + ", done:" + path + "]",
                host.calls.toString());
        // The header and the one id that has a point; the unknown id is skipped.
        assertEquals(2, host.rows.size());
        // Row 0 is the header, whose name column reads 名称, and only row 1 carries data. Since
        // images has a single entry, the header came through the overload without images.
        assertEquals("名称", host.rows.get(0).getName());
        CommunicationExportActivity.ExportRow row = host.rows.get(1);
        assertEquals("李四", row.getName());
        assertEquals("城东片区", row.getLine());
        // Coordinates come out as strings, 30.25 and 120.5, as saved.
        assertEquals("30.25", row.getLat());
        assertEquals("120.5", row.getLon());
        assertEquals("C-李四", row.getNumber());
        assertEquals("[李四.jpg]", host.images.toString());
    }

    @Test
    public void selectAllOnTheDataListExportsEveryPoint() throws Exception {
        long[] points = new long[2];
        for (int i = 0; i < 2; i++) {
            CommLine region = new CommLine();
            region.setType(1);
            region.setNumber("Q-" + i);
            source.save(region);
            points[i] = saveCustomer(region, "客户" + i);
        }
        // As the map's data button opens the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommDatasActivity.class).putExtra("KEY_MODE", 0);
        Activity list = Robolectric.buildActivity(CommDatasActivity.class, intent).setup().get();
        FreshTaps.tap(list.findViewById(R.id.tv_edit_select_all));
        FreshTaps.tap(list.findViewById(R.id.tv_edit_export));

        Intent export = shadowOf(list).getNextStartedActivity();
        assertEquals(CommunicationExportActivity.class.getName(), export.getComponent().getClassName());
        // The ids must arrive in save order, since assertArrayEquals compares them position by
        // position.
        assertArrayEquals(points, export.getLongArrayExtra("ids"));
    }

    @Test
    public void emptyFileNameOrSelectionExportsNothing() {
        CommLine line = new CommLine();
        source.save(line);
        CommunicationExportActivity activity = open(new long[]{saveCustomer(line, "p")});
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText(" ");
        activity.findViewById(R.id.btn_export).performClick();

        CommunicationExportActivity none = open(new long[0]);
        none.findViewById(R.id.btn_export).performClick();

        // A file name of one space counts as empty, and an empty id array is refused too. Neither
        // export reaches init, so nothing is recorded.
        assertTrue(host.calls.isEmpty());
        assertTrue(host.rows.isEmpty());
    }

    @Test
    public void pickedRegionHoldsTheSavedDevice() throws Exception {
        for (String number : new String[]{"Q-1", "Q-2"}) {
            CommLine region = new CommLine();
            region.setType(1);
            region.setNumber(number);
            region.setName("片区" + number);
            source.save(region);
        }
        // As the map opens a device page once it has a fix.
        Intent fix = new Intent(RuntimeEnvironment.getApplication(), DeviceAddEngineRoomActivity.class)
                .putExtra("lat", 30.25).putExtra("lon", 120.5);
        Activity device = Robolectric.buildActivity(DeviceAddEngineRoomActivity.class, fix).setup().get();
        ((EditText) device.findViewById(R.id.edt_device_name)).setText("机房1");
        // This opens the area picker for a result; its intent is reused to build the picker, so
        // the picker gets the same extras.
        FreshTaps.tap(device.findViewById(R.id.iv_choose_tansline));
        Intent pick = shadowOf(device).getNextStartedActivityForResult().intent;
        Activity regions = Robolectric.buildActivity(CommunicationLinesActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = regions.findViewById(R.id.rcyl_regions);
        FreshTaps.tap(list.findViewHolderForAdapterPosition(0).itemView);
        FreshTaps.tap(regions.findViewById(R.id.btn_pick));
        // Separately built activities do not exchange results, so the picker's result code and
        // intent are handed back to the device page by hand.
        shadowOf(device).receiveResult(pick, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        ArrayList<View> save = new ArrayList<>();
        // The save control is found by its text 保存 anywhere in the window, and the first match is
        // tapped.
        device.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        FreshTaps.tap(save.get(0));

        // The picker returns the area's number. Exactly one network row must exist under that
        // area, and its point's engine room must carry the name typed above.
        CommLine picked = source.commLineDao().selectByNumber(shadowOf(regions).getResultIntent().getStringExtra("number"));
        List<CommNetwork> networks = source.commNetworkDao().selectByLineId(picked.getId());
        assertEquals(1, networks.size());
        assertEquals("机房1", source.deviceEngineRoomDao().selectByPointId(networks.get(0).getPointId()).getName());
    }

    @Test
    public void editingAnAreaToAnotherAreasNumberIsRefused() {
        Utils.init(RuntimeEnvironment.getApplication());
        CommLine first = new CommLine();
        first.setNumber("A-1");
        first.setName("一区");
        source.save(first);
        CommLine second = new CommLine();
        second.setNumber("A-2");
        second.setName("二区");
        source.save(second);

        // Opens the editor for the second area and gives it the first area's number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommAddLineActivity.class).putExtra("id", second.getId());
        CommAddLineActivity edit = Robolectric.buildActivity(CommAddLineActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.edt_number)).setText("A-1");
        edit.findViewById(R.id.btnSave).performClick();

        // The save is refused: the screen stays open and the stored number is still A-2.
        assertFalse(edit.isFinishing());
        assertEquals("A-2", source.commLineDao().selectById(second.getId()).getNumber());
    }

    @Test
    public void choosingLinesOrUsersListsOnlyThoseRows() throws Exception {
        String[] names = {"干线", "一区", "用户甲"};
        for (int type = 0; type < names.length; type++) {
            CommLine line = new CommLine();
            // The loop index is the line type: 0 is 干线, 1 is 一区, 2 is 用户甲.
            line.setType(type);
            line.setNumber("L-" + type);
            line.setName(names[type]);
            source.save(line);
        }
        CommunicationLinesActivity lines = Robolectric.buildActivity(CommunicationLinesActivity.class).setup().get();
        // The same adapter is read after each filter, so it is fetched once before the loop.
        CommLinesRcylAdapter list = (CommLinesRcylAdapter) ((RecyclerView) lines.findViewById(R.id.rcyl_regions)).getAdapter();

        // the spinner's rows read 所有, 线路, 用户, 片区
        for (int show = 1; show <= 2; show++) {
            FreshTaps.tap(lines.findViewById(R.id.layout_status_bar_right_menu_tv1));
            shadowOf(Looper.getMainLooper()).idle();
            // The filter menu is a popup window, found as the latest one the application has
            // shown.
            RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcyl_datas);
            FreshTaps.tap(menu.findViewHolderForAdapterPosition(show).itemView);
            // Menu row 1 (线路) must leave only the type-0 line, and row 2 (用户) only the type-2
            // line.
            assertEquals(1, list.getItemCount());
            assertEquals(show == 1 ? "干线" : "用户甲", list.getItem(0).getName());
        }
    }

    @Test
    public void leavingBeforeTheExportEndsShowsNoDialogOnTheClosedScreen() {
        TestScheduler main = new TestScheduler();
        // This overrides setUp's trampoline for main-thread work only. IO work still runs at once,
        // while anything observed on the main thread waits for triggerActions.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> main);
        CommLine line = new CommLine();
        source.save(line);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunicationExportActivity.class);
        intent.putExtra("ids", new long[]{saveCustomer(line, "p")});
        ActivityController<CommunicationExportActivity> controller = Robolectric.buildActivity(CommunicationExportActivity.class, intent).setup();
        CommunicationExportActivity activity = controller.get();
        ((TextView) activity.findViewById(R.id.tv_save_folder)).setText(folder.getRoot().getAbsolutePath());
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText("left");
        activity.findViewById(R.id.btn_export).performClick();

        // The screen is destroyed before the main-thread work is released.
        controller.pause().stop().destroy();
        main.triggerActions();

        String path = new File(folder.getRoot(), "left.xlsx").getAbsolutePath();
        // write is still recorded but done is not: the success call is skipped once the screen is
        // destroyed.
        assertEquals("[init, sheet:" + CommunicationExportActivity.SHEET_TITLE + ":1, write:" + path + "]", host.calls.toString());
    }
}
