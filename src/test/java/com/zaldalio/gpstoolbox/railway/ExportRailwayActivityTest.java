/*
 * Checks the export activity's output for railway power points as an Excel sheet, whether it gets
 * the ids straight from an intent or from the data list's select-all and export buttons. Rows are
 * written to RailwayPowerDataSource, the activity is built with the ids extra, and
 * PowerExportImportTest.export yields the sheet, whose row count is the point count plus one
 * header row.
 */
package com.zaldalio.gpstoolbox.railway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lib.commui.nova.util.Utils;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.activitys.PowerDatasActivity;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerPoint;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.electricpower.PowerExportImportTest;

import org.junit.After;
import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import jxl.Sheet;

/** Export hand-off: the railway data list's chosen points written to Excel. */
@RunWith(RobolectricTestRunner.class)
public class ExportRailwayActivityTest {
    /**
     * The IO scheduler is swapped for trampoline so that RxJava work scheduled on io runs on the
     * calling thread, and the export is complete once the activity is set up.
     */
    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /**
     * Resetting the plugins gives the real schedulers back to later test classes.
     */
    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        // the next class starts on a fresh database, as the other railway tests leave it
        RailwayPowerDataSource.getInstance(RuntimeEnvironment.getApplication()).reload();
    }

    @Test
    public void exportWritesTheChosenPoint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One point with type 5 and latitude 31.2; these show up in the sheet as "5" in column 1
        // and "31.2" in column 3 of row 1.
        PowerPoint point = new PowerPoint();
        point.setType(5);
        point.setLat(31.2);
        long id = RailwayPowerDataSource.getInstance(app).powerPointDao().insert(point);
        // The activity reads the chosen points from the long[] extra "ids".
        Intent intent = new Intent(app, ExportRailwayActivity.class).putExtra("ids", new long[]{id});
        Sheet sheet = PowerExportImportTest.export(Robolectric.buildActivity(ExportRailwayActivity.class, intent).setup().get());
        // Two rows: the header in row 0 and the single point in row 1.
        assertEquals(2, sheet.getRows());
        assertEquals("5", sheet.getCell(1, 1).getContents());
        assertEquals("31.2", sheet.getCell(3, 1).getContents());
    }

    @Test
    public void selectAllOnTheDataListExportsEveryPoint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RailwayPowerDataSource db = RailwayPowerDataSource.getInstance(app);
        // Each pass saves a line, a point and a pole on that point, then links line and point with
        // saveNetwork, giving two points in all.
        for (int i = 0; i < 2; i++) {
            PowerLine line = new PowerLine();
            line.setNumber("L-" + i);
            db.save(line);
            PowerPoint point = new PowerPoint();
            point.setType(3);
            db.save(point);
            PowerPole pole = new PowerPole();
            pole.setPointId(point.getId());
            db.save(pole);
            db.saveNetwork(line.getId(), point.getId(), 0, 0);
        }
        // As the map's data button opens the list.
        Intent intent = new Intent(app, PowerDatasActivity.class).putExtra("KEY_MODE", 0);
        Activity list = Robolectric.buildActivity(PowerDatasActivity.class, intent).setup().get();
        // Idling the main looper lets the list load the saved points before select-all is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        FreshTaps.tap(list.findViewById(R.id.tv_edit_select_all));
        FreshTaps.tap(list.findViewById(R.id.tv_edit_export));

        // The export button starts ExportRailwayActivity; its recorded intent, which carries the
        // chosen ids, is used to build that activity here.
        Intent export = shadowOf(app).getNextStartedActivity();
        Sheet sheet = PowerExportImportTest.export(Robolectric.buildActivity(ExportRailwayActivity.class, export).setup().get());
        // Three rows: the header plus one row for each of the two points.
        assertEquals(3, sheet.getRows());
    }
}
