package com.lib.railway.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lib.commui.nova.util.Utils;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PowerRailwayMapActivityTest {

    @After
    public void tearDown() {
        RailwayPowerDataSource.getInstance(RuntimeEnvironment.getApplication()).reload();
    }

    @Test
    public void addingAWaterPumpWaitsForAFix() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Intent intent = new Intent(app, PowerRailwayMapActivity.class);
        intent.putExtra(PowerRailwayMapActivity.KEY_MODE, PowerRailwayMapActivity.MODE_WATER);
        PowerRailwayMapActivity activity = Robolectric.buildActivity(PowerRailwayMapActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_add).performClick();
        assertTrue(activity.findViewById(R.id.btn_add_water_pump).isShown());
        activity.findViewById(R.id.btn_add_water_pump).performClick();

        assertEquals("正在定位中...", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
