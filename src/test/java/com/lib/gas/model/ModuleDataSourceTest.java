/*
 * Exercises ModuleDataSource directly against the Robolectric app's database. The tests cover
 * saving a line with its defaults, committing a point together with its device and network link,
 * change detection, moving a point to a new id, deleting a line with everything on it, and a
 * server commit while signed out. Schedulers are hooked to trampoline, so callbacks fire before
 * each call returns, and SaveEvents records them as a list of event names. The helpers newLine and
 * addPoint build the shared fixtures, and addPoint itself asserts that the commit reported
 * progressing and then finish.
 */
package com.lib.gas.model;

import com.lib.map.utils.ModuleSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lib.SaveEvents;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;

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
public class ModuleDataSourceTest {

    private ModuleDataSource source;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The module alone, signed out: no host app's settings left by an earlier test.
        ModuleSettings.getInstance().setProxy(null);
        Application app = RuntimeEnvironment.getApplication();
        source = ModuleDataSource.getInstance(app);
    }

    @After
    public void tearDown() {
        source.reload();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Builds an unsaved line with a fixed local time of 1000; its id stays unset until source.save
     * assigns one.
     */
    public static GasLine newLine(String number, String name) {
        GasLine line = new GasLine();
        line.setNumber(number);
        line.setName(name);
        line.setLocalTime(1000L);
        return line;
    }

    /** Saves a point with its device on the line, as the add-point screen does. */
    GasPoint addPoint(GasLine line, String name, double lat, double lon) {
        GasPoint point = new GasPoint();
        point.setType(1);
        point.setLat(lat);
        point.setLon(lon);
        point.setAlt(12.5);
        point.setAccuracy(3f);
        DeviceNormalPoint device = new DeviceNormalPoint();
        device.setName(name);
        // Device type 3, checked again after read-back in the first test.
        device.setTypeDevice(3);
        device.setBurialDepth("1.2");
        device.setDesc("valve");
        device.addImage("a.jpg");
        device.addImage("b.jpg");
        // The repeated a.jpg must not add a third image: the read-back expects two images, a.jpg
        // then b.jpg.
        device.addImage("a.jpg");
        GasNetwork network = new GasNetwork();
        // The network row links the point to the line by id, so the line must already be saved.
        network.setLineId(line.getId());
        SaveEvents callback = new SaveEvents();
        // The commit writes the generated id back into point, which the callers use for every
        // later lookup.
        source.commitDeviceToDB(point, device, network, callback);
        assertEquals("[progressing, finish]", callback.events.toString());
        return point;
    }

    @Test
    public void pointWithDeviceAndNetworkIsSavedAndReadBack() {
        GasLine line = newLine("L-1", "中山路");
        source.save(line);
        GasPoint point = addPoint(line, "阀门1", 30.5, 114.25);

        // The id was filled in by commitDeviceToDB, not set by the test.
        assertNotEquals(0, point.getId());
        GasPoint stored = source.getPointById(point.getId());
        assertEquals(30.5, stored.getLat(), 0);
        assertEquals(114.25, stored.getLon(), 0);
        assertEquals(12.5, stored.getAlt(), 0);
        // The test never sets a local time on the point, so the commit stamps it.
        assertTrue(stored.getLocalTime() > 0);

        DeviceNormalPoint device = (DeviceNormalPoint) source.getPointEntity(stored);
        assertEquals("阀门1", device.getName());
        assertEquals(3, device.getTypeDevice());
        // The burial depth is stored as the string "1.2" and read back as 1.2f.
        assertEquals(1.2f, device.getBurialDepthByFloat(), 0);
        assertEquals(point.getId(), device.getPointId());
        assertEquals(2, device.getImageArray().length);
        assertEquals("b.jpg", device.getImageArray()[1]);
        // A lookup by the device name returns the same row as the lookup through the point.
        assertEquals(device.getId(), source.getDeviceByName("阀门1").getId());

        GasNetwork network = source.getNetworkByPointIdLimit(point.getId());
        assertEquals(line.getId(), network.getLineId());
        // Saving the device and network adds no extra point rows: exactly one.
        assertEquals(1, source.commPointDao().count());
    }

    @Test
    public void lineIsSavedWithDefaultsAndUpdatedInPlace() {
        GasLine line = newLine("L-2", "人民路");
        source.save(line);
        // save writes the new row id back into the passed line.
        assertNotEquals(0, line.getId());

        GasLine stored = source.getLineByNumber("L-2");
        assertEquals("人民路", stored.getName());
        // Fields the test never set come back as defaults: color #78F443, width 1, visible and
        // sync on.
        assertEquals("#78F443", stored.getLineColor());
        assertEquals(1, stored.getLineWidth());
        assertTrue(stored.isVisible());
        assertTrue(stored.isSyncData());

        stored.setName("人民北路");
        stored.setLineWidth(3);
        // Saving a line that already has an id updates it: the count stays 1 and the same id reads
        // back the new name and width.
        source.save(stored);
        assertEquals(1, source.commLineDao().count());
        GasLine again = source.commLineDao().selectById(line.getId());
        assertEquals("人民北路", again.getName());
        assertEquals(3, again.getLineWidth());
    }

    @Test
    public void unchangedDeviceIsNotReportedAsUpdate() {
        GasLine line = newLine("L-3", "a");
        source.save(line);
        GasPoint point = addPoint(line, "桩1", 1, 2);
        DeviceNormalPoint device = (DeviceNormalPoint) source.getPointEntity(point);

        // A device read straight from the database reports no change; changing desc2 makes
        // checkUpdate true.
        assertFalse(source.checkUpdate(device));
        device.setDesc2("changed");
        assertTrue(source.checkUpdate(device));
        // A plain point just read back reports no change either.
        assertFalse(source.checkUpdate(source.getPointById(point.getId())));
    }

    @Test
    public void moveToTakenIdLeavesPointAndReferencesAlone() {
        GasLine line = newLine("L-4", "b");
        source.save(line);
        GasPoint first = addPoint(line, "p1", 1, 1);
        GasPoint second = addPoint(line, "p2", 2, 2);

        // The target id belongs to the second point, so nothing moves: both rows remain and the
        // first id still holds p1.
        source.move(first, second.getId());
        assertEquals(2, source.commPointDao().count());
        assertEquals("p1", ((DeviceNormalPoint) source.getPointEntity(source.getPointById(first.getId()))).getName());

        long oldId = first.getId();
        // An id past the largest in use is free; for example, with maxId 2 the target is 7.
        long free = source.commPointDao().maxId() + 5;
        source.move(first, free);
        // move rewrites the passed object's id, drops the old row and carries the device and
        // network link to the new id.
        assertEquals(free, first.getId());
        assertNull(source.getPointById(oldId));
        assertEquals("p1", ((DeviceNormalPoint) source.getPointEntity(first)).getName());
        assertEquals(line.getId(), source.getNetworkByPointIdLimit(free).getLineId());
    }

    @Test
    public void deletingLineRemovesItsPointsDevicesAndNetworks() {
        GasLine line = newLine("L-5", "c");
        source.save(line);
        GasLine other = newLine("L-6", "d");
        source.save(other);
        addPoint(line, "x1", 1, 1);
        addPoint(line, "x2", 2, 2);
        GasPoint kept = addPoint(other, "y1", 3, 3);

        // Only line L-5 goes, with its two points; the point on L-6 keeps its device and network.
        source.deleteLineWithAll(line);

        assertNull(source.getLineByNumber("L-5"));
        assertEquals(1, source.commPointDao().count());
        assertEquals(1, source.deviceNormalPointDao().count());
        assertNotNull(source.getNetworkByPointIdLimit(kept.getId()));
        assertTrue(source.commNetworkDao().selectByLineId(line.getId()).isEmpty());
    }

    @Test
    public void commitToServerWithoutSignInOnlyReportsError() {
        GasLine line = newLine("L-7", "e");
        source.save(line);
        GasPoint point = addPoint(line, "z1", 1, 1);
        SaveEvents callback = new SaveEvents();

        // setUp cleared the proxy, so no user is signed in for this commit.
        source.commitDeviceToServer(point, (DeviceNormalPoint) source.getPointEntity(point),
                source.getNetworkByPointIdLimit(point.getId()), callback);

        // Only the error is reported, with no progressing event, and the point's server time stays
        // 0.
        assertEquals("[error:请先登录]", callback.events.toString());
        assertEquals(0, source.getPointById(point.getId()).getServerTime());
    }
}
