package com.zaldalio.gpstoolbox.industry;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lib.PowerCloud;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.NetDataSource;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceEngineRoom;
import com.lib.communication.model.beans.DeviceIronTower;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Jobs 8.10 and 8.11: telecom and gas surveys uploaded to their cloud and synced onto a fresh device. */
@RunWith(RobolectricTestRunner.class)
public class TelecomGasCloudTest {
    @Rule
    public final NoServer noServer = new NoServer();
    @Rule
    public final PowerCloud cloud = new PowerCloud();

    private Application app;

    /** Records what a commit or load reports back. */
    static class Events implements ModuleDataSource.OnSaveCallback, NetDataSource.OnSaveCallback,
            com.lib.gas.model.ModuleDataSource.OnSaveCallback, com.lib.gas.model.NetDataSource.OnSaveCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onProgressing() {
            events.add("progressing");
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }

        @Override
        public void onError(String msg) {
            events.add("error:" + msg);
        }
    }

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        TeamSyncTest.forget(NetDataSource.class, "sInstance");
        TeamSyncTest.forget(com.lib.gas.model.NetDataSource.class, "sInstance");
        PowerGridCloudTest.signIn(app, cloud, "13800000004", false);
    }

    @After
    public void tearDown() {
        ModuleDataSource.getInstance(app).reload();
        com.lib.gas.model.ModuleDataSource.getInstance(app).reload();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A device form's upload (DeviceAdd*Activity): the point, its device and its link to the line and the point above. */
    private CommPoint commit(int type, DeviceBaseInfo device, CommLine line, long superPointId, double lat) {
        CommPoint point = new CommPoint();
        point.setType(type);
        point.setLat(lat);
        point.setLon(114.3);
        CommNetwork network = new CommNetwork();
        network.setLineId(line.getId());
        network.setSuperPointId(superPointId);
        Events events = new Events();
        ModuleDataSource.getInstance(app).commitDeviceToServer(point, device, network, events);
        assertEquals("[progressing, finish]", events.events.toString());
        return point;
    }

    @Test
    public void telecomRoomAndTowerUploadedFromTheirFormsAreSyncedOnAFreshDevice() {
        ModuleDataSource source = ModuleDataSource.getInstance(app);
        CommLine line = new CommLine();
        line.setNumber("Q-1");
        line.setName("城东片区");
        line.setType(2);
        line.setLocalTime(1000L);
        source.save(line);
        DeviceEngineRoom room = new DeviceEngineRoom();
        room.setName("一号机房");
        CommPoint roomPoint = commit(1, room, line, 0, 30.5);
        DeviceIronTower tower = new DeviceIronTower();
        tower.setName("二号铁塔");
        commit(4, tower, source.getLineByNumber("Q-1"), roomPoint.getId(), 30.6);
        long lineId = source.getLineByNumber("Q-1").getId();

        source.reload();
        app.deleteDatabase(ModuleDataSource.DATABASE_NAME);
        Events lines = new Events();
        NetDataSource.getInstance(app).loadlines(true, lines);
        Events devices = new Events();
        NetDataSource.getInstance(app).loadEntitys(lineId, true, true, devices);
        assertEquals("[progressing, finish]", lines.events.toString());
        assertEquals("[progressing, finish]", devices.events.toString());

        ModuleDataSource fresh = ModuleDataSource.getInstance(app);
        assertEquals("城东片区", fresh.getLineByNumber("Q-1").getName());
        DeviceEngineRoom loadedRoom = fresh.deviceEngineRoomDao().selectAll().get(0);
        DeviceIronTower loadedTower = fresh.deviceIronTowerDao().selectAll().get(0);
        assertEquals("一号机房", loadedRoom.getName());
        assertEquals("二号铁塔", loadedTower.getName());
        CommNetwork link = fresh.getNetworkByPointIdLimit(loadedTower.getPointId());
        assertEquals(lineId, link.getLineId());
        assertEquals(loadedRoom.getPointId(), link.getSuperPointId());
        assertEquals(30.6, fresh.getPointById(loadedTower.getPointId()).getLat(), 1e-9);
    }

    /** A gas point's upload sends its pipeline first; the pipeline then comes to a fresh device by the line sync. */
    @Test
    public void gasPipelineGoesUpWithItsPointAndIsSyncedOnAFreshDevice() {
        com.lib.gas.model.ModuleDataSource source = com.lib.gas.model.ModuleDataSource.getInstance(app);
        GasLine line = new GasLine();
        line.setNumber("R-9");
        line.setName("中压管线");
        line.setLocalTime(1000L);
        source.save(line);
        GasPoint point = new GasPoint();
        point.setLat(31.2);
        point.setLon(121.4);
        GasNetwork network = new GasNetwork();
        network.setLineId(source.getLineByNumber("R-9").getId());
        DeviceNormalPoint valve = new DeviceNormalPoint();
        valve.setName("阀门井1");
        source.commitDeviceToServer(point, valve, network, new Events());

        source.reload();
        app.deleteDatabase(com.lib.gas.model.ModuleDataSource.DATABASE_NAME);
        Events lines = new Events();
        com.lib.gas.model.NetDataSource.getInstance(app).loadlines(true, lines);
        assertEquals("[progressing, finish]", lines.events.toString());
        assertEquals("中压管线", com.lib.gas.model.ModuleDataSource.getInstance(app).getLineByNumber("R-9").getName());
    }
}
