/*
 * Drives the gas import screen through a KML import under Robolectric and checks what ends up in
 * the module's database. setUp sends RxJava's io and main-thread schedulers to trampoline, so the
 * screen's background work runs inside each tap. It also installs a host proxy whose file browser
 * starts an activity for a result and whose KML reader returns one fixed placemark, then
 * initializes the utilities and database before taking the ModuleDataSource instance. The test
 * answers each started activity itself with receiveResult. tearDown calls reload on the data
 * source and resets the proxy and scheduler hooks.
 */
package com.lib.gas.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.util.Utils;
import com.lib.gas.R;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;
import com.lib.map.bean.CommKmlDeviceInfo;
import com.lib.map.utils.ModuleSettings;
import com.zaldalio.gpstoolbox.FreshTaps;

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

import java.io.File;
import java.util.Collections;
import java.util.List;

/** The gas map's import screen, with the host app's file browser and KML reader. */
@RunWith(RobolectricTestRunner.class)
public class GasImportActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ModuleDataSource source;

    /** The host app: its file browser opens for a result, its KML reader gives one placemark. */
    static class KmlHost extends GasExportActivityTest.ExcelHost {
        @Override public void openFileBrowser(Activity src, int requestCode, String filePath, String typeFilter) {
            // Any intent serves here: Robolectric records it, and the test reads it back with
            // getNextStartedActivity to answer it.
            src.startActivityForResult(new Intent("files"), requestCode);
        }
        /**
         * The file argument is not read, so the empty file the test creates is enough to yield one
         * placemark.
         */
        @Override public List<CommKmlDeviceInfo> getKmlData(File kmlFile) {
            CommKmlDeviceInfo placemark = new CommKmlDeviceInfo();
            placemark.setName("北区");
            placemark.setLat(30.25);
            placemark.setLon(120.5);
            return Collections.singletonList(placemark);
        }
    }

    @Before
    public void setUp() {
        // Trampoline runs each subscription at once on the calling thread, so the import is
        // finished when the tap on btn_import returns and the database can be asserted straight
        // away.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The proxy must be in place before the activity is built, since the screen calls it for
        // browsing and KML reading.
        ModuleSettings.getInstance().setProxy(new KmlHost());
        Utils.init(RuntimeEnvironment.getApplication());
        AnalyzeDatabase.init(RuntimeEnvironment.getApplication());
        source = ModuleDataSource.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        source.reload();
        ModuleSettings.getInstance().setProxy(null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void kmlPlacemarksBecomeDevicesOfTheChosenType() throws Exception {
        GasLine line = new GasLine();
        line.setNumber("G-1");
        line.setName("中山路");
        source.save(line);
        File kml = folder.newFile("valves.kml");
        GasImportActivity screen = Robolectric.buildActivity(GasImportActivity.class).setup().get();

        // Chooses the KML option by its visible text.
        FreshTaps.tapText(screen.getWindow().getDecorView(), "KML");
        // The first started activity is the file browser; its result carries the chosen path under
        // the "files" extra.
        FreshTaps.tap(screen.findViewById(R.id.iv_scan_folder));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("files", kml.getAbsolutePath()));
        // The second browse picks the line; the number and name sent back match the line G-1 saved
        // above.
        FreshTaps.tap(screen.findViewById(R.id.iv_line_scan_folder));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("number", "G-1").putExtra("name", "中山路"));
        // Picks the device kind by its label 阀门井; the asserts below expect it stored as type 3.
        FreshTaps.tapText(screen.getWindow().getDecorView(), "阀门井");
        FreshTaps.tap(screen.findViewById(R.id.btn_import));

        List<DeviceNormalPoint> devices = source.deviceNormalPointDao().selectAll();
        // One placemark gives exactly one device, named after the placemark.
        assertEquals(1, devices.size());
        assertEquals("北区", devices.get(0).getName());
        assertEquals(3, devices.get(0).getTypeDevice());
        // The point created for the device carries the same type 3 as the device.
        assertEquals(3, source.getPointById(devices.get(0).getPointId()).getType());
    }
}
