package com.lib.communication.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.util.Utils;
import com.lib.communication.R;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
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

/** 8.10 telecom survey: the region picker lists the saved regions, and a device is saved on the one picked. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationLinesActivityTest {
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
        FreshTaps.tap(device.findViewById(R.id.iv_choose_tansline));
        Intent pick = shadowOf(device).getNextStartedActivityForResult().intent;
        Activity regions = Robolectric.buildActivity(CommunicationLinesActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = regions.findViewById(R.id.rcyl_regions);
        FreshTaps.tap(list.findViewHolderForAdapterPosition(0).itemView);
        FreshTaps.tap(regions.findViewById(R.id.btn_pick));
        shadowOf(device).receiveResult(pick, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        ArrayList<View> save = new ArrayList<>();
        device.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        FreshTaps.tap(save.get(0));

        CommLine picked = source.commLineDao().selectByNumber(shadowOf(regions).getResultIntent().getStringExtra("number"));
        List<CommNetwork> networks = source.commNetworkDao().selectByLineId(picked.getId());
        assertEquals(1, networks.size());
        assertEquals("机房1", source.deviceEngineRoomDao().selectByPointId(networks.get(0).getPointId()).getName());
    }
}
