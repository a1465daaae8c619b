package com.lib.gas.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lib.commui.nova.util.Utils;
import com.lib.gas.R;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.zaldalio.gpstoolbox.FreshTaps;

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

import java.util.ArrayList;
import java.util.List;

/** 8.11 gas survey: a road made from the map's line list, and a gas point saved on it. */
@RunWith(RobolectricTestRunner.class)
public class GasLinesActivityTest {
    private ModuleDataSource source;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Utils.init(RuntimeEnvironment.getApplication());
        source = ModuleDataSource.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        source.reload();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Builds the screen that a tap on from started; fails when it started none. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void lineAndPointAreSavedFromTheirScreens() throws Exception {
        Activity map = Robolectric.buildActivity(GasMapActivity.class).setup().get();
        FreshTaps.tap(map.findViewById(R.id.btn_data_region));
        Activity lines = opened(map, GasLinesActivity.class);
        FreshTaps.tap(lines.findViewById(R.id.btn_create));
        Activity add = opened(lines, GasAddLineActivity.class);
        ((EditText) add.findViewById(R.id.edt_number)).setText("L-9");
        ((EditText) add.findViewById(R.id.edt_name)).setText("中山路");
        FreshTaps.tap(add.findViewById(R.id.btnSave));
        GasLine line = source.commLineDao().selectByNumber("L-9");
        assertEquals("中山路", line.getName());

        // As the map opens the point page once it has a fix.
        Intent fix = new Intent(map, DeviceAddNormalPointActivity.class).putExtra("lat", 30.25).putExtra("lon", 120.5);
        Activity point = Robolectric.buildActivity(DeviceAddNormalPointActivity.class, fix).setup().get();
        ((EditText) point.findViewById(R.id.edt_device_name)).setText("阀门9");
        FreshTaps.tap(point.findViewById(R.id.iv_choose_tansline));
        Intent pick = shadowOf(point).getNextStartedActivityForResult().intent;
        shadowOf(point).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("number", "L-9"));
        ArrayList<View> save = new ArrayList<>();
        point.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        FreshTaps.tap(save.get(0));

        List<GasNetwork> networks = source.commNetworkDao().selectByLineId(line.getId());
        assertEquals(1, networks.size());
        assertEquals("阀门9", source.deviceNormalPointDao().selectByPointId(networks.get(0).getPointId()).getName());
        assertEquals(120.5, source.commPointDao().selectById(networks.get(0).getPointId()).getLon(), 1e-9);
    }
}
