/*
 * Tests the telecom and gas modules' uploads and their sync back onto a device whose local
 * database has been deleted, against the backend from PowerCloudTestBase. For telecom, commit
 * sends a point, its device and its network link the way a device form does; the test then deletes
 * the local database and pulls the lines and devices down again through NetDataSource. For gas,
 * only the line sync is checked after a point is committed. SaveEvents records each callback, and
 * "[progressing, finish]" is the expected sequence for a call that completes. Both modules'
 * NetDataSource singletons are cleared before each test, and both ModuleDataSource instances are
 * reloaded after it.
 */
package com.zaldalio.gpstoolbox.industry;

import static org.junit.Assert.assertEquals;

import com.lib.PowerCloudTestBase;
import com.lib.SaveEvents;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.ModuleDataSourceTest;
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
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Telecom and gas surveys uploaded to their cloud and synced onto a fresh device. */
@RunWith(RobolectricTestRunner.class)
public class TelecomGasCloudTest extends PowerCloudTestBase {
    @Before
    public void setUp() throws Exception {
        // The communication and gas modules each have their own NetDataSource singleton, so both
        // are cleared.
        TeamSyncTest.forget(NetDataSource.class, "sInstance");
        TeamSyncTest.forget(com.lib.gas.model.NetDataSource.class, "sInstance");
        // Uses a different phone number from PowerSystemTaskTest, so the account is a new one.
        Screens.signUpAndLogIn(backend, Screens.freshDevice(app), "13800000004", "123456");
    }

    @After
    public void tearDown() {
        // Both modules' local sources are reloaded, since a test may have deleted or refilled
        // their databases.
        ModuleDataSource.getInstance(app).reload();
        com.lib.gas.model.ModuleDataSource.getInstance(app).reload();
    }

    /** A device form's upload (DeviceAdd*Activity): the point, its device and its link to the line and the point above. */
    private CommPoint commit(int type, DeviceBaseInfo device, CommLine line, long superPointId, double lat) {
        // The longitude is fixed at 114.3; only the latitude varies between calls, so the synced
        // tower can be told apart by it.
        CommPoint point = new CommPoint();
        point.setType(type);
        point.setLat(lat);
        point.setLon(114.3);
        CommNetwork network = new CommNetwork();
        // The network record ties the point to its line and to the point above it, where 0 stands
        // for none, as for the room below.
        network.setLineId(line.getId());
        network.setSuperPointId(superPointId);
        SaveEvents events = new SaveEvents();
        ModuleDataSource.getInstance(app).commitDeviceToServer(point, device, network, events);
        // An exact match, so any extra callback such as an error makes the commit fail the test.
        assertEquals("[progressing, finish]", events.events.toString());
        // The caller reads this point's id afterwards, as the tower's point above, so the commit
        // must have filled it in.
        return point;
    }

    @Test
    public void telecomRoomAndTowerUploadedFromTheirFormsAreSyncedOnAFreshDevice() {
        ModuleDataSource source = ModuleDataSource.getInstance(app);
        CommLine line = ModuleDataSourceTest.newLine("Q-1", "城东片区");
        line.setLineColor("#FF0000");
        line.setLineWidth(3);
        source.save(line);
        DeviceEngineRoom room = new DeviceEngineRoom();
        room.setName("一号机房");
        // Type 1 for the room and type 4 for the tower, each passed straight to CommPoint.setType.
        CommPoint roomPoint = commit(1, room, line, 0, 30.5);
        DeviceIronTower tower = new DeviceIronTower();
        tower.setName("二号铁塔");
        // The line is looked up again by its number rather than reusing the object that was saved.
        commit(4, tower, source.getLineByNumber("Q-1"), roomPoint.getId(), 30.6);
        // The line id is taken before the local database is deleted, because loadEntitys needs it
        // to fetch that line's devices.
        long lineId = source.getLineByNumber("Q-1").getId();

        // Reloading before the delete makes the next getInstance open the database again, so
        // afterwards it holds only what the sync brings down.
        source.reload();
        app.deleteDatabase(ModuleDataSource.DATABASE_NAME);
        SaveEvents lines = new SaveEvents();
        NetDataSource.getInstance(app).loadlines(true, lines);
        SaveEvents devices = new SaveEvents();
        NetDataSource.getInstance(app).loadEntitys(lineId, true, true, devices);
        assertEquals("[progressing, finish]", lines.events.toString());
        assertEquals("[progressing, finish]", devices.events.toString());

        ModuleDataSource fresh = ModuleDataSource.getInstance(app);
        assertEquals("城东片区", fresh.getLineByNumber("Q-1").getName());
        assertEquals("#FF0000", fresh.getLineByNumber("Q-1").getLineColor());
        assertEquals(3, fresh.getLineByNumber("Q-1").getLineWidth());
        // Each table holds exactly one row after the sync, so the first row is the device that was
        // uploaded.
        DeviceEngineRoom loadedRoom = fresh.deviceEngineRoomDao().selectAll().get(0);
        DeviceIronTower loadedTower = fresh.deviceIronTowerDao().selectAll().get(0);
        assertEquals("一号机房", loadedRoom.getName());
        assertEquals("二号铁塔", loadedTower.getName());
        CommNetwork link = fresh.getNetworkByPointIdLimit(loadedTower.getPointId());
        assertEquals(lineId, link.getLineId());
        // Compared with the synced room's point id, not roomPoint's, so the link is checked as the
        // sync rebuilt it.
        assertEquals(loadedRoom.getPointId(), link.getSuperPointId());
        // 30.6 is the tower's latitude, which tells it apart from the room at 30.5.
        assertEquals(30.6, fresh.getPointById(loadedTower.getPointId()).getLat(), 1e-9);
    }

    /** A gas point's upload sends its pipeline first; the pipeline then comes to a fresh device by the line sync. */
    @Test
    public void gasPipelineGoesUpWithItsPointAndIsSyncedOnAFreshDevice() {
        com.lib.gas.model.ModuleDataSource source = com.lib.gas.model.ModuleDataSource.getInstance(app);
        GasLine line = com.lib.gas.model.ModuleDataSourceTest.newLine("R-9", "中压管线");
        source.save(line);
        GasPoint point = new GasPoint();
        point.setLat(31.2);
        point.setLon(121.4);
        GasNetwork network = new GasNetwork();
        // The line's id is read back by number after the save, and the network record carries it
        // to the server with the point.
        network.setLineId(source.getLineByNumber("R-9").getId());
        DeviceNormalPoint valve = new DeviceNormalPoint();
        valve.setName("阀门井1");
        // The callback's events go unchecked here; the test checks only that the line is synced
        // back after the reload and delete below.
        source.commitDeviceToServer(point, valve, network, new SaveEvents());

        source.reload();
        app.deleteDatabase(com.lib.gas.model.ModuleDataSource.DATABASE_NAME);
        SaveEvents lines = new SaveEvents();
        com.lib.gas.model.NetDataSource.getInstance(app).loadlines(true, lines);
        assertEquals("[progressing, finish]", lines.events.toString());
        // The line was only saved locally and then deleted with the database, so its name can only
        // have come back through the sync.
        assertEquals("中压管线", com.lib.gas.model.ModuleDataSource.getInstance(app).getLineByNumber("R-9").getName());
    }
}
