/*
 * Drives the high-voltage export screen against HighvoltageDatabase. Sites are saved as Points
 * with a type, and pole and customer rows are attached to them by site id. The screen is then
 * opened with the chosen ids, given a target folder and file name, and asked to export. Results
 * are read back from the written .xls with JXL and from the images folder beside it. The tests
 * cover copying versus moving photos, refusal with no ids or a blank name, and a screen destroyed
 * before main-thread work runs; that last test swaps in a TestScheduler so this work can be held
 * back.
 */
package com.lib.highvoltage.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.db.HighvoltageCustomer;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.HighvoltagePole;
import com.lib.highvoltage.db.Point;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class HighvoltageExportActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HighvoltageDatabase db;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Utils.init(RuntimeEnvironment.getApplication());
        db = HighvoltageDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        db.reload();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Returns the new site id narrowed to int, because the screen takes its ids as an Integer
     * list.
     */
    private int saveSite(int type, String name) {
        Point point = new Point();
        point.setType(type);
        point.setName(name);
        point.setLat(30.5);
        point.setLon(120.25);
        point.setTime("2024-01-02 03:04:05");
        db.save(point);
        return (int) point.getId();
    }

    /** Opens the screen for the ids, as the data list does, and picks the target folder through the folder browser. */
    private HighvoltageExportActivity open(ArrayList<Integer> ids) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HighvoltageExportActivity.class);
        intent.putIntegerArrayListExtra("ids", ids);
        HighvoltageExportActivity activity = Robolectric.buildActivity(HighvoltageExportActivity.class, intent).setup().get();
        // Tapping the folder icon starts the folder browser; its result gives the temporary folder
        // under the "path" extra.
        activity.findViewById(R.id.iv_scan_folder).performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(browse, Activity.RESULT_OK, new Intent().putExtra("path", folder.getRoot().getAbsolutePath()));
        return activity;
    }

    private static File photo(String name) throws Exception {
        // Photos are looked up by file name under IMAGE_DIR, so each test writes its photo there.
        File dir = new File(HighvoltageExportActivity.IMAGE_DIR);
        dir.mkdirs();
        File f = new File(dir, name);
        FileOutputStream out = new FileOutputStream(f);
        // The bytes do not matter; only whether the file exists is checked.
        out.write(new byte[]{1, 2, 3});
        out.close();
        return f;
    }

    @Test
    public void exportsChosenPolesAndCustomersToExcelWithCopiedPhotos() throws Exception {
        int poleSite = saveSite(2, "一号杆");
        HighvoltagePole pole = new HighvoltagePole();
        pole.setSiteId(poleSite);
        pole.setNumber("P-01");
        pole.setPhotoFull("pole_full.jpg");
        db.highvoltagePoleDao().insert(pole);
        int customerSite = saveSite(1, "张三家");
        HighvoltageCustomer customer = new HighvoltageCustomer();
        customer.setSiteId(customerSite);
        customer.setName("张三");
        customer.setCustomerNumber("C-9");
        db.highvoltageCustomerDao().insert(customer);
        File source = photo("pole_full.jpg");
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(poleSite);
        ids.add(customerSite);
        // An id that matches no site: the sum plus 100 exceeds both real ids (for example 1 and 2
        // give 103), and the row counts below show it was skipped.
        ids.add(poleSite + customerSite + 100);

        HighvoltageExportActivity activity = open(ids);
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText("hv_out");
        // Copy mode must leave the original photo in place.
        activity.findViewById(R.id.radio_copy_img).performClick();
        activity.findViewById(R.id.btn_export).performClick();

        Workbook wb = Workbook.getWorkbook(new File(folder.getRoot(), "hv_out.xls"));
        Sheet poles = wb.getSheet("杆塔");
        // Two rows: the header and the one pole.
        assertEquals(2, poles.getRows());
        assertEquals("一号杆", poles.getCell(0, 1).getContents());
        // Column 0 holds the site name, column 1 the longitude and column 6 the pole number.
        assertEquals("120.25", poles.getCell(1, 1).getContents());
        assertEquals("P-01", poles.getCell(6, 1).getContents());
        Sheet customers = wb.getSheet("用户点");
        assertEquals(2, customers.getRows());
        assertEquals("C-9", customers.getCell(7, 1).getContents());
        // The 变压器 sheet is written even with none of its sites chosen: only its header row.
        assertEquals(1, wb.getSheet("变压器").getRows());
        wb.close();
        // The photo goes into a folder named after the file with _images added, and the original
        // stays.
        assertTrue(new File(folder.getRoot(), "hv_out_images/pole_full.jpg").isFile());
        assertTrue(source.isFile());
    }

    @Test
    public void moveTakesThePhotoAwayFromTheSiteFolder() throws Exception {
        int site = saveSite(2, "二号杆");
        HighvoltagePole pole = new HighvoltagePole();
        pole.setSiteId(site);
        pole.setPhotoNamePlate("plate.jpg");
        db.highvoltagePoleDao().insert(pole);
        File source = photo("plate.jpg");
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(site);

        HighvoltageExportActivity activity = open(ids);
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText("moved");
        // Move mode must take the photo out of IMAGE_DIR.
        activity.findViewById(R.id.radio_move_img).performClick();
        activity.findViewById(R.id.btn_export).performClick();

        assertTrue(new File(folder.getRoot(), "moved_images/plate.jpg").isFile());
        // The original file is gone after the move.
        assertFalse(source.exists());
    }

    @Test
    public void nothingChosenOrNoNameWritesNoFile() {
        HighvoltageExportActivity none = open(new ArrayList<Integer>());
        // With no ids the screen refuses before asking for a name.
        none.findViewById(R.id.btn_export).performClick();
        assertEquals("没有选择需要导出的数据", ShadowToast.getTextOfLatestToast());

        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(saveSite(3, "变压器"));
        HighvoltageExportActivity activity = open(ids);
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText("  ");
        activity.findViewById(R.id.btn_export).performClick();
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        // Neither refusal wrote anything into the target folder.
        assertEquals(0, folder.getRoot().list().length);
    }

    @Test
    public void leavingBeforeTheExportEndsShowsNoDialogOnTheClosedScreen() {
        TestScheduler main = new TestScheduler();
        // Main-thread work now waits in the TestScheduler until triggerActions.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> main);
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(saveSite(2, "三号杆"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HighvoltageExportActivity.class);
        intent.putIntegerArrayListExtra("ids", ids);
        ActivityController<HighvoltageExportActivity> controller = Robolectric.buildActivity(HighvoltageExportActivity.class, intent).setup();
        HighvoltageExportActivity activity = controller.get();
        // Sets the target folder directly instead of going through the browser.
        activity.folderPath = folder.getRoot().getAbsolutePath();
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText("left");
        activity.findViewById(R.id.btn_export).performClick();

        // The screen is destroyed first, and only then is the held main-thread work released.
        controller.pause().stop().destroy();
        main.triggerActions();

        // The file was already written on the trampoline io scheduler, and no dialog appears on
        // the closed screen.
        assertTrue(new File(folder.getRoot(), "left.xls").isFile());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
