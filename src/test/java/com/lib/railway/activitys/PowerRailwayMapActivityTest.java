/*
 * Robolectric tests of the railway map screen. The first test stores one line and two type-20
 * points joined by a PowerNetwork row, with no span row for either point. It then checks that the
 * map builds exactly one line overlay item and that RxJava reports no errors while doing so. The
 * second test opens the screen in water mode and checks that choosing to add a pump, before any
 * location fix exists, only shows a waiting toast and starts nothing. Each test installs its own
 * scheduler hooks, and tearDown reloads the data source and resets RxJava.
 */
package com.lib.railway.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lib.commui.nova.util.Utils;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PowerRailwayMapActivityTest {

    @After
    public void tearDown() {
        // The class has no source field, so the instance is fetched again here for the reload.
        RailwayPowerDataSource.getInstance(RuntimeEnvironment.getApplication()).reload();
        RxJavaPlugins.reset();
    }

    @Test
    public void crossingPointsWithoutSpanRowsStillGetTheirLine() {
        // Only the IO scheduler is made synchronous. Work posted to the main thread stays queued
        // on the main looper until it is idled below.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        List<Throwable> errors = new ArrayList<>();
        // Errors that no subscriber takes are collected in this list instead of going to the
        // default handler, so the test can assert that none happened.
        RxJavaPlugins.setErrorHandler(errors::add);
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        RailwayPowerDataSource source = RailwayPowerDataSource.getInstance(app);
        PowerLine line = new PowerLine();
        line.setNumber("JC-01");
        line.setName("接触网一区");
        source.save(line);
        PowerPoint superPoint = new PowerPoint();
        superPoint.setType(20);
        superPoint.setLat(29.5);
        superPoint.setLon(106.5);
        // Both points are given type 20 but no span row, which is the case under test.
        source.save(superPoint);
        PowerPoint point = new PowerPoint();
        point.setType(20);
        point.setLat(29.501);
        point.setLon(106.501);
        source.save(point);
        PowerNetwork network = new PowerNetwork();
        network.setLineId(line.getId());
        // This network row files point under superPoint on the line; it is the only thing that
        // links either point to the line.
        network.setSuperPointId(superPoint.getId());
        network.setPointId(point.getId());
        source.save(network);

        PowerRailwayMapActivity activity = Robolectric.buildActivity(PowerRailwayMapActivity.class, new Intent(app, PowerRailwayMapActivity.class)).setup().get();
        // Idling the main looper runs the main-thread work that the screen posted while loading,
        // before the overlay is inspected.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(errors.isEmpty());
        // One line was stored, so exactly one overlay item is expected. The field is read directly
        // because the test sits in the same package.
        assertEquals(1, activity.lineOverlayManager.getItems().size());
    }

    @Test
    public void addingAWaterPumpWaitsForAFix() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Intent intent = new Intent(app, PowerRailwayMapActivity.class);
        intent.putExtra(PowerRailwayMapActivity.KEY_MODE, PowerRailwayMapActivity.MODE_WATER);
        PowerRailwayMapActivity activity = Robolectric.buildActivity(PowerRailwayMapActivity.class, intent).setup().get();

        // The add button must first reveal the water pump button; isShown confirms that it is
        // visible before it is clicked.
        activity.findViewById(R.id.btn_add).performClick();
        assertTrue(activity.findViewById(R.id.btn_add_water_pump).isShown());
        activity.findViewById(R.id.btn_add_water_pump).performClick();

        // No location fix exists in the test, so the screen is expected to show this toast and not
        // open the entry screen.
        assertEquals("正在定位中...", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
