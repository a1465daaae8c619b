/*
 * Exercises the railway data source singleton against its local database. Caching a device saves
 * its point, the device row and its network row, and editing reuses the same rows. Other tests
 * cover checkUpdate against the stored copy, commit without sign-in failing before any write,
 * deletion removing the point and network, and which rows count as waiting for upload by their
 * local and server times. setUp routes RxJava io and Android main-thread work onto the trampoline
 * scheduler, so callbacks have fired by the time each call returns. tearDown calls reload on the
 * source and resets the plugins.
 */
package com.lib.railway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lib.SaveEvents;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.water.WaterPump;
import com.lib.railway.power.water.WaterValveWell;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RailwayPowerDataSourceTest {

    private RailwayPowerDataSource source;

    @Before
    public void setUp() throws Exception {
        TeamSyncTest.forget(HighvoltageSettings.class, "instance"); // no app account an earlier test signed in
        // Trampoline runs each scheduled task on the calling thread, which makes cache and commit
        // calls synchronous here.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The init handler covers a main-thread scheduler not created yet; the handler above
        // covers each later lookup.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // One shared instance across tests, which is why tearDown calls reload on it.
        source = RailwayPowerDataSource.getInstance(app);
    }

    @After
    public void tearDown() {
        source.reload();
        // Clears the scheduler hooks so later test classes get the real schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Also used by RailwayCloudTest. The point has no id until a cache call saves it; the tests
     * then read point.getId() from this same object.
     */
    static PowerPoint newPoint(int type, double lat, double lon) {
        PowerPoint point = new PowerPoint();
        point.setType(type);
        point.setLat(lat);
        point.setLon(lon);
        point.setAlt(12.5);
        point.setAccuracy(3f);
        return point;
    }

    @Test
    public void cacheChangerSavesPointDeviceAndNetworkThenReadsBack() {
        PowerPoint point = newPoint(PowerChanger.TYPE, 30.1, 120.2);
        PowerChanger changer = new PowerChanger();
        changer.setName("1号变压器");
        changer.setNumber("BYQ-01");
        changer.setAssetsPrivate(true);
        PowerNetwork network = new PowerNetwork();
        network.setLineId(7);
        SaveEvents callback = new SaveEvents();

        source.cacheChanger(point, changer, network, callback);

        assertEquals("[progressing, finish]", callback.events.toString());
        // The cache call wrote the new id into the caller's point; the lookups below depend on it.
        assertNotEquals(0, point.getId());
        // The device row comes back typed as Object, so its class is checked before the cast.
        Object entity = source.getPointEntity(source.getPointById(point.getId()));
        assertTrue(entity instanceof PowerChanger);
        PowerChanger stored = (PowerChanger) entity;
        assertEquals("1号变压器", stored.getName());
        assertEquals("BYQ-01", stored.getNumber());
        assertTrue(stored.isAssetsPrivate());
        assertEquals(point.getId(), stored.getPointId());
        // The network row is found through the point id, linking it to the device.
        PowerNetwork storedNetwork = source.powerNetworkDao().selectByPointIdLimit(point.getId());
        assertEquals(7, storedNetwork.getLineId());
        // Never uploaded, so it waits for upload.
        assertTrue(source.checkHasWaitUpload());
        assertEquals(stored.getId(), ((PowerChanger) source.pickOneWaitUpload()).getId());
    }

    @Test
    public void cacheWaterPumpSavesAndReadsBackThroughItsPoint() {
        PowerPoint point = newPoint(WaterPump.TYPE, 31.5, 121.3);
        WaterPump pump = new WaterPump();
        pump.setName("泵点A");
        pump.setItemCount(3);
        pump.setDesc("东侧");
        SaveEvents callback = new SaveEvents();

        source.cacheWaterPump(point, pump, new PowerNetwork(), callback);

        assertEquals("[progressing, finish]", callback.events.toString());
        WaterPump stored = (WaterPump) source.getPointEntity(source.getPointById(point.getId()));
        assertEquals("泵点A", stored.getName());
        assertEquals(3, stored.getItemCount());
        assertEquals("东侧", stored.getDesc());
        // The point's own coordinates were stored too, not only the pump's fields.
        assertEquals(31.5, source.getPointById(point.getId()).getLat(), 1e-9);
    }

    @Test
    public void editingACachedWaterPumpUpdatesTheSameRow() {
        PowerPoint point = newPoint(WaterPump.TYPE, 31.5, 121.3);
        WaterPump pump = new WaterPump();
        pump.setName("泵点A");
        PowerNetwork network = new PowerNetwork();
        // A null callback is accepted.
        source.cacheWaterPump(point, pump, network, null);
        // The same objects are cached again below; this id must survive, with one row in each
        // table, not a second insert.
        long id = pump.getId();

        pump.setName("泵点B");
        source.cacheWaterPump(point, pump, network, null);

        assertEquals(id, pump.getId());
        assertEquals(1, source.waterPumpDao().count());
        assertEquals("泵点B", source.waterPumpDao().selectById(id).getName());
        assertEquals(1, source.powerPointDao().count());
    }

    @Test
    public void checkUpdateTellsNewChangedAndUnchangedApart() {
        WaterPump pump = new WaterPump();
        pump.setName("泵点A");
        // A never-saved pump counts as changed, while null counts as unchanged rather than
        // throwing.
        assertTrue(source.checkUpdate(pump));
        assertFalse(source.checkUpdate((WaterPump) null));

        source.save(pump);
        // Right after save, the stored copy matches the object, so there is nothing to update.
        assertFalse(source.checkUpdate(pump));

        pump.setDesc("改过");
        assertTrue(source.checkUpdate(pump));
    }

    @Test
    public void commitChangerWithoutSignInFailsAtOnceAndSavesNothing() {
        SaveEvents callback = new SaveEvents();

        // With no account, since setUp forgot the settings instance, the callback records only an
        // error; the counts below show no point and no pending row were written.
        source.commitChanger(newPoint(PowerChanger.TYPE, 30, 120), new PowerChanger(), new PowerNetwork(), callback);

        assertEquals("[error:请先登录]", callback.events.toString());
        assertEquals(0, source.powerPointDao().count());
        assertFalse(source.checkHasWaitUpload());
        assertNull(source.pickOneWaitUpload());
    }

    @Test
    public void deleteValveWellRemovesItsPointAndNetwork() {
        PowerPoint point = newPoint(WaterValveWell.TYPE, 30, 120);
        WaterValveWell well = new WaterValveWell();
        well.setName("阀门井1");
        source.cacheWaterValveWell(point, well, new PowerNetwork(), null);
        // One network row exists before the delete, so the zero below shows the delete removed it.
        assertEquals(1, source.powerNetworkDao().selectByPointId(point.getId()).size());

        // Only the device is passed in; its point and network are reached through it.
        source.delete(well);

        assertNull(source.waterValveWellDao().selectById(well.getId()));
        assertNull(source.getPointById(point.getId()));
        assertEquals(0, source.powerNetworkDao().selectByPointId(point.getId()).size());
    }

    @Test
    public void uploadedRowsAreNoLongerPending() {
        // synced has local time equal to server time (500), while edited has local 900 after
        // server 500, so only edited counts as pending.
        WaterPump synced = new WaterPump();
        synced.setServerTime(500L);
        synced.setLocalTime(500L);
        source.save(synced);
        WaterPump edited = new WaterPump();
        edited.setServerTime(500L);
        edited.setLocalTime(900L);
        source.save(edited);

        assertEquals(1, source.waterPumpDao().hasUpdate());
        assertEquals(edited.getId(), source.waterPumpDao().pickOneWaitUpload().getId());
        // Returns 1, the synced pump, whose row is then gone.
        assertEquals(1, source.waterPumpDao().deleteAllNoUpdate());
        assertNull(source.waterPumpDao().selectById(synced.getId()));
    }
}
