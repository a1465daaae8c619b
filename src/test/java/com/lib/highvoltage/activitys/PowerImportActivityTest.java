/*
 * Imports .xls sheets written with JXL through PowerImportActivity and checks the rows that reach
 * PowerDataSource. A Browser proxy on HighvoltageSettings answers the file picker at once with the
 * path the test sets, so one tap on the folder icon both opens the picker and delivers the file.
 * runImport chooses the device kind by radio button, picks the file, taps import and returns the
 * latest dialog's title and message joined as "title:message". The cases cover changers with bad
 * rows skipped, a pole on a physical pole, customers matched by number, a sheet with too few
 * columns, and no file chosen.
 */
package com.lib.highvoltage.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

@RunWith(RobolectricTestRunner.class)
public class PowerImportActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PowerDataSource source;

    /** The host's file browser: it answers with the file the test prepared. */
    static class Browser extends HighvoltageSettings.ProxyImpl {
        /**
         * Set before the folder icon is tapped, because openFileBrowser reads it when called.
         */
        String file;

        @Override
        public void openFileBrowser(Activity activity, int requestCode, String locationPath, String ext) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(pick, requestCode);
            // The result is delivered inside the call, so the file is chosen by the time
            // openFileBrowser returns.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("files", file));
        }

        /**
         * The remaining overrides return fixed values or do nothing.
         */
        @Override public boolean isNotPowerSystemVip() { return true; }
        @Override public boolean isShowSwitchMap() { return false; }
        @Override public void showInputEditDialog(FragmentManager m, String t, String c, String h, HighvoltageSettings.CallbackResult r) { }
        @Override public boolean existLocalImage(String imageName) { return false; }
        @Override public double calcLocalImageSize(String imageName) { return 0; }
        @Override public String getUserToken() { return null; }
        @Override public boolean isAuditingClosePay() { return false; }
        @Override public boolean isSelfVip() { return false; }
        @Override public void startPageBySuperVip(Context context) { }
        @Override public double getFileSize() { return 0; }
        @Override public double getLastFileSize() { return 0; }
        @Override public void startPageByPowerCloudExplain(Context context) { }
        @Override public boolean isSuperVip() { return false; }
        @Override public void startCustomMapManage(Activity activity, int requestCode) { }
        @Override public String getUserId() { return "0"; }
    }

    /**
     * Installed as the proxy in setUp and cleared in tearDown.
     */
    private final Browser browser = new Browser();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Utils.init(RuntimeEnvironment.getApplication());
        HighvoltageSettings.getInstance().setProxy(browser);
        source = PowerDataSource.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        source.reload();
        HighvoltageSettings.getInstance().setProxy(null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Writes each string array as one row of text cells into a sheet named "s" at index 0.
     */
    private File sheet(String name, String[]... rows) throws Exception {
        File file = new File(folder.getRoot(), name);
        WritableWorkbook wb = Workbook.createWorkbook(file);
        WritableSheet sheet = wb.createSheet("s", 0);
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                sheet.addCell(new Label(c, r, rows[r][c]));
            }
        }
        // The workbook must be written before it is closed, or the file is left without its rows.
        wb.write();
        wb.close();
        return file;
    }

    private String runImport(File file, int radioId) {
        PowerImportActivity activity = Robolectric.buildActivity(PowerImportActivity.class).setup().get();
        // The kind is chosen before the file is picked and imported.
        activity.findViewById(radioId).performClick();
        browser.file = file.getAbsolutePath();
        activity.findViewById(R.id.iv_scan_folder).performClick();
        activity.findViewById(R.id.btn_import).performClick();
        // With trampoline schedulers the result dialog is already showing when the import click
        // returns.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getTitle() + ":" + shadowOf(dialog).getMessage();
    }

    @Test
    public void changerRowsBecomePointsOnTheirLineAndBadRowsAreSkipped() throws Exception {
        // One header row and three data rows; 东经 is not a number, and the last row has no line
        // number, so only 1号变 should be imported.
        File file = sheet("changers.xls",
                new String[]{"线路编号", "线路名称", "设备名称", "经度", "纬度", "描述"},
                new String[]{"L-1", "一线", "1号变", "120.5", "30.25", "新装"},
                new String[]{"L-1", "一线", "2号变", "东经", "30.25", ""},
                new String[]{"", "一线", "3号变", "120.5", "30.25", ""});

        assertEquals("导入完成:共导入1个", runImport(file, R.id.radio_changer));

        // The line is created from the number and name in the row.
        PowerLine line = source.getLineByNumber("L-1");
        assertEquals("一线", line.getName());
        List<PowerPoint> points = source.powerPointDao().selectAll();
        assertEquals(1, points.size());
        PowerPoint point = points.get(0);
        assertEquals(PowerChanger.TYPE, point.getType());
        assertEquals(30.25, point.getLat(), 1e-9);
        PowerChanger changer = source.powerChangerDao().selectByPointId(point.getId());
        assertEquals("1号变", changer.getName());
        assertEquals("新装", changer.getDesc());
        // The point is linked to that line through its network row.
        assertEquals(line.getId(), source.powerNetworkDao().selectByPointIdLimit(point.getId()).getLineId());
    }

    @Test
    public void poleRowStandsOnAPhysicalPole() throws Exception {
        File file = sheet("poles.xls",
                new String[]{"线路编号", "线路名称", "设备名称", "经度", "纬度", "描述"},
                new String[]{"L-2", "二线", "P-7", "121", "31", ""});

        assertEquals("导入完成:共导入1个", runImport(file, R.id.radio_pole));

        PowerPole pole = source.powerPoleDao().selectAll().get(0);
        assertEquals("P-7", pole.getNumber());
        // Importing a pole also creates the physical pole it stands on.
        assertNotNull(source.powerPhyPoleDao().selectById(pole.getPhyPoleId()));
    }

    @Test
    public void customersAreMatchedByNumber() throws Exception {
        // An existing customer with number U-1, which the import must update rather than
        // duplicate.
        PowerCustomer old = new PowerCustomer();
        old.setCustomerNumber("U-1");
        old.setName("旧名");
        source.save(old);
        File file = sheet("users.xls",
                new String[]{"用户编号", "用户名称", "电表号", "地址", "手机", "描述"},
                new String[]{"U-1", "新名", "M-1", "一路", "139", ""},
                new String[]{"U-2", "李四", "M-2", "二路", "138", ""});

        assertEquals("导入完成:共导入2个", runImport(file, R.id.radio_customer));

        // U-1 is updated in place (same id, new name) and U-2 is added, giving 2 rows.
        assertEquals(2, source.powerCustomerDao().count());
        PowerCustomer updated = source.powerCustomerDao().selectByNumber("U-1");
        assertEquals(old.getId(), updated.getId());
        assertEquals("新名", updated.getName());
        assertEquals("M-2", source.powerCustomerDao().selectByNumber("U-2").getMeterNumber());
    }

    @Test
    public void narrowSheetFailsAndMissingFileIsRefused() throws Exception {
        // Only two columns, too few for the switcher import.
        File file = sheet("narrow.xls", new String[]{"线路编号", "线路名称"}, new String[]{"L-3", "三线"});

        String result = runImport(file, R.id.radio_switcher);

        // The failure message names the sheet 's'.
        assertTrue(result, result.startsWith("导入失败:'s'工作表不符合规范"));
        // The failure comes before any row is stored, so line L-3 does not exist.
        assertNull(source.getLineByNumber("L-3"));

        // A fresh screen with no file chosen refuses to import.
        PowerImportActivity activity = Robolectric.buildActivity(PowerImportActivity.class).setup().get();
        activity.findViewById(R.id.btn_import).performClick();
        assertEquals("请先选择需要导入的数据文件", ShadowToast.getTextOfLatestToast());
    }
}
