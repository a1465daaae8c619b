/*
 * Robolectric tests of the water pump entry screen, which is opened at a fixed position by the
 * open() helper. A save with a line chosen through the last region number must store one pump with
 * the typed name, a point at the given latitude and a network row on that line, and then finish
 * the screen. A save without any line must be refused with a toast and store no pump. setUp and
 * tearDown make the Rx schedulers synchronous around each test and reload the shared source
 * afterwards.
 */
package com.lib.railway.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.lib.comm.utils.SPUtil;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.water.WaterPump;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WaterAddPumpActivityTest {

    private Application app;
    private RailwayPowerDataSource source;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        source = RailwayPowerDataSource.getInstance(app);
    }

    @After
    public void tearDown() {
        source.reload();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Every test starts in create mode at the same position, so the stored latitude can be checked
     * against 30.25.
     */
    private WaterAddPumpActivity open() {
        Intent intent = new Intent(app, WaterAddPumpActivity.class);
        intent.putExtra("lat", 30.25);
        intent.putExtra("lon", 120.15);
        return Robolectric.buildActivity(WaterAddPumpActivity.class, intent).setup().get();
    }

    @Test
    public void savingANewPumpStoresItOnItsLine() {
        PowerLine line = new PowerLine();
        line.setNumber("GS-01");
        line.setName("一号给水所");
        source.save(line);
        // The region number must match the number of the line saved above, or the screen has no
        // line to attach the pump to.
        SPUtil.saveString(app, WaterAddPumpActivity.KEY_LAST_REGION_NUMBER, "GS-01");
        WaterAddPumpActivity activity = open();

        ((EditText) activity.findViewById(R.id.edt_number)).setText("泵点X");
        // With trampoline schedulers the whole save, including finish(), runs inside this click.
        activity.findViewById(R.id.btnSave).performClick();

        List<WaterPump> pumps = source.waterPumpDao().selectAll();
        assertEquals(1, pumps.size());
        assertEquals("泵点X", pumps.get(0).getName());
        // The point is read back through the pump's pointId. The delta of 1e-9 allows for double
        // rounding while still requiring 30.25.
        assertEquals(30.25, source.getPointById(pumps.get(0).getPointId()).getLat(), 1e-9);
        // selectByPointIdLimit returns a single network row for the pump's point, and its lineId
        // must be the id that source.save gave the line.
        assertEquals(line.getId(), source.powerNetworkDao().selectByPointIdLimit(pumps.get(0).getPointId()).getLineId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingWithoutALineIsRefused() {
        // Nothing in this test stores a line or a region number before the screen opens.
        WaterAddPumpActivity activity = open();

        activity.findViewById(R.id.btnSave).performClick();

        assertEquals("还未设置台区（台变、给水所）/线路归属", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the count checks that the refused save wrote no pump row.
        assertEquals(0, source.waterPumpDao().count());
    }
}
