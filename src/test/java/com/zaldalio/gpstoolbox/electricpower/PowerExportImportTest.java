/*
 * Covers the Excel hand-offs of the power and VNet survey screens using jxl workbooks on disk.
 * Imports build a small .xls in the cache directory, open an AddLineActivity-type screen, answer
 * its file browser with the file path, and read the rows back from PowerDataSource. Exports tap
 * the export button and open the written workbook through export(). The Rx io scheduler runs in
 * place for every test so each screen's work has finished when the test reads results. tearDown
 * restores the scheduler and reloads the PowerDataSource singleton.
 */
package com.zaldalio.gpstoolbox.electricpower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.PowerDataSourceTest;
import com.lib.highvoltage.activitys.PowerImportActivity;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.map.utils.HighvoltageSettings;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;

import org.junit.After;
import org.junit.Before;
import com.zaldalio.gpstoolbox.FreshTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * The power and VNet box surveys' hand-offs: the Excel imports of lines, regions and customers, and the exports
 * of power points and VNet boxes, each written through its screen and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerExportImportTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The screens run their work on the io scheduler; here it runs in place.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        // the next class starts on a fresh database, as the other power tests leave it
        PowerDataSource.getInstance(app).reload();
    }

    /** Taps export and reads back the first sheet of the file the screen wrote. */
    public static Sheet export(Activity activity) throws Exception {
        // Name and folder are read before the tap, and the file is expected at folder/name.xls.
        String name = ((EditText) activity.findViewById(R.id.edt_save_file_name)).getText().toString();
        String folder = ((TextView) activity.findViewById(R.id.tv_save_folder)).getText().toString();
        FreshTaps.tap(activity.findViewById(R.id.btn_export));
        // Runs queued main-looper work so the write has ended before the workbook is opened.
        shadowOf(Looper.getMainLooper()).idle();
        return Workbook.getWorkbook(new File(folder, name + ".xls")).getSheet(0);
    }

    /** Picks the file in the file browser the import screen opens, as FileBrowser answers. */
    private void importFile(Class<? extends AddLineActivity> screen, String... row) throws Exception {
        File file = new File(app.getCacheDir(), "import.xls");
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        WritableSheet sheet = workbook.createSheet("s", 0);
        ExportPowerActivity.writeRow(sheet, 0, "header");
        ExportPowerActivity.writeRow(sheet, 1, row);
        ExportPowerActivity.writeRow(sheet, 2, "", "no name");
        workbook.write();
        workbook.close();
        // AddRegionActivity and AddCustomerActivity are passed here, so both are AddLineActivity
        // subtypes sharing its import button.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        FreshTaps.tap(activity.findViewById(R.id.btn_import_file));
        Intent browse = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The file browser's answer carries the chosen path in the "files" extra.
        shadowOf(activity).receiveResult(browse, Activity.RESULT_OK, new Intent().putExtra("files", file.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已导入 1 条数据", ((TextView) activity.findViewById(R.id.tv_import_result)).getText().toString());
    }

    @Test
    public void importRegionSavesATypeOneLine() throws Exception {
        // For the row "North", "T-7", the first column is read as the name and the second as the
        // number. The region is then found by that name with type 1.
        importFile(AddRegionActivity.class, "North", "T-7");
        PowerLine region = PowerDataSource.getInstance(app).powerLineDao().selectByNameAndType("North", 1);
        assertEquals("T-7", region.getNumber());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void regionAndLineListsOfferTheirImport() throws Exception {
        // The power and railway maps open these lists from their line/region menu: type 1 lines, type 2 regions.
        // Personal mode, as the app starts (the power-system edition's pages switch it off).
        HighvoltageSettings.getInstance().switchPersonalMode();
        // Each row holds the list screen, the type extra it is started with, and the import screen
        // its menu must open.
        Object[][] lists = {
                {com.lib.highvoltage.activitys.PowerLinesActivity.class, 2, AddRegionActivity.class},
                {com.lib.highvoltage.activitys.PowerLinesActivity.class, 1, AddLineActivity.class},
                {com.lib.railway.activitys.PowerLinesActivity.class, 2, AddRegionActivity.class},
                {com.lib.railway.activitys.PowerLinesActivity.class, 1, AddLineActivity.class}};
        for (Object[] list : lists) {
            Class<? extends Activity> screen = (Class<? extends Activity>) list[0];
            Activity activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("type", (int) list[1])).setup().get();
            TextView menu = activity.findViewById(R.id.layout_status_bar_right_menu_tv);
            assertEquals("导入", menu.getText().toString());
            FreshTaps.tap(menu);
            // The started activity must be the import screen from the row's third column; type 2
            // leads to regions and type 1 to lines.
            assertEquals(((Class<?>) list[2]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void importCustomerSavesItsColumns() throws Exception {
        // Columns in order are name, a second value not checked here, meter number, address and
        // mobile.
        importFile(AddCustomerActivity.class, "Li", "C1", "M1", "Road 1", "139");
        PowerCustomer customer = PowerDataSource.getInstance(app).powerCustomerDao().selectAll().stream()
                .filter(c -> "Li".equals(c.getName())).findFirst().get();
        assertEquals("Li M1 Road 1 139", customer.getName() + " " + customer.getMeterNumber() + " "
                + customer.getAddress() + " " + customer.getMobile());
    }

    @Test
    public void exportedPolesKeepTheirNumbersAndImportBack() throws Exception {
        PowerDataSource db = PowerDataSource.getInstance(app);
        PowerLine line = PowerDataSourceTest.saveLine(db, "L-1", "一线");
        List<Long> ids = new ArrayList<>();
        // Two points are created, each with a pole numbered P-001 or P-002 and a network row tying
        // it to line L-1. Their ids are what the export is given.
        for (String number : new String[]{"P-001", "P-002"}) {
            PowerPoint point = new PowerPoint();
            point.setType(PowerPole.TYPE);
            point.setLon(116.5);
            point.setLat(39.9);
            db.save(point);
            PowerPole pole = new PowerPole();
            pole.setPointId(point.getId());
            pole.setNumber(number);
            db.save(pole);
            db.saveNetwork(line.getId(), point.getId(), 0, 0);
            ids.add(point.getId());
        }
        // As the data list hands its chosen points on.
        HighvoltageSettings.getInstance().onClickExportData(ids);
        // onClickExportData starts ExportPowerActivity; its intent is read back and used to build
        // the screen.
        Activity exporter = Robolectric.buildActivity(ExportPowerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The file path is worked out before export() so it can be handed to the import screen
        // later.
        File file = new File(((TextView) exporter.findViewById(R.id.tv_save_folder)).getText().toString(),
                ((EditText) exporter.findViewById(R.id.edt_save_file_name)).getText() + ".xls");
        Sheet sheet = export(exporter);
        // Row 2 holds the second pole. Columns 0 to 4 are expected to hold the line number, line
        // name, pole number, longitude and latitude.
        assertEquals("L-1 一线 P-002 116.5 39.9", sheet.getCell(0, 2).getContents() + " " + sheet.getCell(1, 2).getContents() + " "
                + sheet.getCell(2, 2).getContents() + " " + sheet.getCell(3, 2).getContents() + " " + sheet.getCell(4, 2).getContents());

        // The map's import screen, poles chosen and the exported file picked in the file browser.
        Activity importer = Robolectric.buildActivity(PowerImportActivity.class).setup().get();
        FreshTaps.tap(importer.findViewById(R.id.radio_pole));
        FreshTaps.tap(importer.findViewById(R.id.iv_scan_folder));
        Intent browse = shadowOf(importer).getNextStartedActivityForResult().intent;
        shadowOf(importer).receiveResult(browse, Activity.RESULT_OK, new Intent().putExtra("files", file.getPath()));
        FreshTaps.tap(importer.findViewById(R.id.btn_import));
        // Both exported rows are imported, so the dialog's message carries the count 2.
        assertEquals("共导入2个", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Two poles were saved before the import and two came from it. Index 3 is taken as the
        // copy of P-002, whose point and line link must match the original.
        PowerPole copy = db.powerPoleDao().selectAll().get(3);
        assertEquals("P-002", copy.getNumber());
        assertEquals(39.9, db.powerPointDao().selectById(copy.getPointId()).getLat(), 1e-9);
        assertEquals(line.getId(), db.powerNetworkDao().selectByPointIdLimit(copy.getPointId()).getLineId());
    }

    @Test
    public void exportVnetBoxesWritesTheBoxAndCopiesItsPhoto() throws Exception {
        File photo = new File(app.getCacheDir(), "box.jpg");
        // Three bytes are enough to make a real file for the export to copy.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        VnetPoint box = new VnetPoint();
        box.setName("Box A");
        box.setBoxNumber("B-12");
        // Image paths are stored with a trailing semicolon after each path.
        box.setImgs(photo.getPath() + ";");
        PointDatabase.getInstance(app).save(box);
        Intent intent = new Intent(app, ExportVnetPointExcelActivity.class)
                .putIntegerArrayListExtra("ids", new ArrayList<>(Collections.singletonList((int) box.getId())));
        Activity activity = Robolectric.buildActivity(ExportVnetPointExcelActivity.class, intent).setup().get();
        // Selecting the copy option makes the export also write the photo under name_images in the
        // export folder.
        FreshTaps.tap(activity.findViewById(R.id.radio_copy_img));
        String name = ((EditText) activity.findViewById(R.id.edt_save_file_name)).getText().toString();
        String folder = ((TextView) activity.findViewById(R.id.tv_save_folder)).getText().toString();
        Sheet sheet = export(activity);
        // Row 0 is the header, so the box is in row 1, with its name in column 0 and its box
        // number in column 2.
        assertEquals("Box A", sheet.getCell(0, 1).getContents());
        assertEquals("B-12", sheet.getCell(2, 1).getContents());
        assertTrue(new File(folder, name + "_images/box.jpg").isFile());
        // The original photo is still in place after the export, so it was copied, not moved.
        assertTrue(photo.isFile());
    }
}
