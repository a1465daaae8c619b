/*
 * Tests ModuleDataSource end to end on Robolectric storage. Each test saves a line, adds points
 * with their devices through commitDeviceToDB by way of addPoint, and then reads them back through
 * the source's lookups and DAOs. Rx io and main-thread work runs on the trampoline scheduler, so
 * every save callback has fired before the assertions run. No proxy is set on
 * CommunicationSettings, so the test that commits to the server sees the signed-out path. tearDown
 * reloads the shared source and resets the Rx plugins.
 */
package com.lib.communication.model;

import com.lib.map.utils.CommunicationSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lib.SaveEvents;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceFiberBox;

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
        // Trampoline runs the work on the calling thread. Without it, commitDeviceToDB could
        // return before its callback fires, and the event check in addPoint would see an empty
        // list.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The module alone, signed out: no host app's settings left by an earlier test.
        CommunicationSettings.getInstance().setProxy(null);
        source = ModuleDataSource.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The reload happens first; the plugins are reset afterwards so the next setUp starts
        // again from the default schedulers.
        source.reload();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Builds an unsaved line with type 2 and local time 1000. save assigns its id, which the line
     * test checks is non-zero.
     */
    public static CommLine newLine(String number, String name) {
        CommLine line = new CommLine();
        line.setNumber(number);
        line.setName(name);
        line.setType(2);
        line.setLocalTime(1000L);
        return line;
    }

    /** Saves a point of the given type with its device on the line, as the add-device screens do. */
    CommPoint addPoint(CommLine line, int type, DeviceBaseInfo device, double lat, double lon) {
        CommPoint point = new CommPoint();
        point.setType(type);
        point.setLat(lat);
        point.setLon(lon);
        point.setAlt(8.5);
        point.setAccuracy(2f);
        // The network carries only the line id here. The point it joins is the one passed to the
        // same commitDeviceToDB call.
        CommNetwork network = new CommNetwork();
        network.setLineId(line.getId());
        SaveEvents callback = new SaveEvents();
        source.commitDeviceToDB(point, device, network, callback);
        // The callback must report exactly progressing and then finish. An error or an extra event
        // fails the calling test at this point.
        assertEquals("[progressing, finish]", callback.events.toString());
        // The returned point carries the id that the commit set; the first test asserts that this
        // id is non-zero.
        return point;
    }

    static DeviceFiberBox newFiberBox(String name) {
        DeviceFiberBox box = new DeviceFiberBox();
        box.setName(name);
        box.setTypeDevice("联通");
        box.setTypeLevel("二级");
        box.setDesc("杆上");
        box.addImage("a.jpg");
        box.addImage("b.jpg");
        // a.jpg is added twice, yet the read-back expects [a.jpg, b.jpg]. The duplicate is
        // therefore dropped before the images are read back.
        box.addImage("a.jpg");
        return box;
    }

    @Test
    public void deviceIsSavedWithItsPointAndNetworkAndReadBack() {
        CommLine line = newLine("Q-1", "城东片区");
        source.save(line);
        CommPoint point = addPoint(line, 3, newFiberBox("分光箱1"), 30.5, 114.25);

        assertNotEquals(0, point.getId());
        CommPoint stored = source.getPointById(point.getId());
        assertEquals(30.5, stored.getLat(), 0);
        assertEquals(114.25, stored.getLon(), 0);
        // The point was built without a local time, so the positive value comes from the commit.
        assertTrue(stored.getLocalTime() > 0);

        DeviceFiberBox box = (DeviceFiberBox) source.getPointEntity(stored);
        assertEquals("分光箱1", box.getName());
        assertEquals("联通", box.getTypeDevice());
        assertEquals("二级", box.getTypeLevel());
        assertEquals("杆上", box.getDesc());
        assertEquals(point.getId(), box.getPointId());
        assertEquals("[a.jpg, b.jpg]", java.util.Arrays.toString(box.getImageArray()));
        // The device is stamped with the same local time as its point.
        assertEquals(stored.getLocalTime(), box.getLocalTime());
        assertEquals(box.getId(), source.getDeviceByName("分光箱1").getId());
        // The network looked up by the point's id leads back to the line the point was added to.
        assertEquals(line.getId(), source.getNetworkByPointIdLimit(point.getId()).getLineId());
    }

    @Test
    public void customerIsSavedAndReadBack() {
        CommLine line = newLine("Q-2", "城西片区");
        source.save(line);
        CommCustomer customer = new CommCustomer();
        customer.setName("张三");
        customer.setCustomerNumber("C-0001");
        customer.setPassword("8888");
        customer.setAddress("解放路1号");
        customer.setMobile("13800000000");
        CommPoint point = addPoint(line, 11, customer, 1, 2);

        // Reads the customer through its DAO by point id rather than through getPointEntity, which
        // is only type-checked below.
        CommCustomer stored = source.commCustomerDao().selectByPointId(point.getId());
        assertEquals(customer.getId(), stored.getId());
        assertEquals("张三", stored.getName());
        assertEquals("C-0001", stored.getCustomerNumber());
        assertEquals("8888", stored.getPassword());
        assertEquals("解放路1号", stored.getAddress());
        assertEquals("13800000000", stored.getMobile());
        assertTrue(source.getPointEntity(point) instanceof CommCustomer);
        // Saved locally only: it waits for upload.
        assertEquals(customer.getId(), source.commCustomerDao().pickOneWaitUpload().getId());
    }

    @Test
    public void lineIsSavedWithDefaultsAndUpdatedInPlace() {
        CommLine line = newLine("Q-3", "人民路");
        source.save(line);
        assertNotEquals(0, line.getId());

        CommLine stored = source.getLineByNumber("Q-3");
        assertEquals("人民路", stored.getName());
        assertEquals(2, stored.getType());
        // newLine sets no colour, width or visibility, so these values are defaults filled in when
        // the line is saved.
        assertEquals("#78F443", stored.getLineColor());
        assertEquals(1, stored.getLineWidth());
        assertTrue(stored.isVisible());

        stored.setName("人民北路");
        stored.setLineWidth(3);
        // The stored line keeps its id, so this save updates that row; the count stays at 1.
        source.save(stored);
        assertEquals(1, source.commLineDao().count());
        CommLine again = source.commLineDao().selectById(line.getId());
        assertEquals("人民北路", again.getName());
        assertEquals(3, again.getLineWidth());
    }

    @Test
    public void onlyChangedDeviceIsReportedAsUpdate() {
        CommLine line = newLine("Q-4", "a");
        source.save(line);
        CommPoint point = addPoint(line, 3, newFiberBox("箱A"), 1, 2);
        DeviceFiberBox box = (DeviceFiberBox) source.getPointEntity(point);

        // A device read straight back from storage matches what is stored and reports no change.
        assertFalse(source.checkUpdate(box));
        box.setTypeLevel("一级");
        assertTrue(source.checkUpdate(box));
        box.setTypeLevel("二级");
        // The level is restored but an image is added, so the list of images takes part in the
        // comparison.
        box.addImage("c.jpg");
        assertTrue(source.checkUpdate(box));
        // A blank box with no stored counterpart counts as an update.
        assertTrue(source.checkUpdate(new DeviceFiberBox()));
    }

    @Test
    public void deletingDeviceRemovesItsPointAndNetwork() {
        CommLine line = newLine("Q-5", "b");
        source.save(line);
        CommPoint gone = addPoint(line, 3, newFiberBox("箱B"), 1, 1);
        CommPoint kept = addPoint(line, 3, newFiberBox("箱C"), 2, 2);

        // Deleting the device also removes its point and its network row; the other box on the
        // same line stays.
        source.delete((DeviceBaseInfo) source.getPointEntity(gone));

        assertNull(source.getPointById(gone.getId()));
        assertNull(source.getNetworkByPointIdLimit(gone.getId()));
        assertNull(source.deviceFiberBoxDao().selectByPointId(gone.getId()));
        assertEquals(1, source.deviceFiberBoxDao().count());
        assertEquals("箱C", ((DeviceFiberBox) source.getPointEntity(kept)).getName());
    }

    @Test
    public void commitToServerWithoutSignInOnlyReportsError() {
        CommLine line = newLine("Q-6", "c");
        source.save(line);
        CommPoint point = addPoint(line, 3, newFiberBox("箱D"), 1, 1);
        SaveEvents callback = new SaveEvents();

        // setUp cleared the proxy, so the commit stops at the sign-in check and reports a single
        // error event.
        source.commitDeviceToServer(point, (DeviceBaseInfo) source.getPointEntity(point),
                source.getNetworkByPointIdLimit(point.getId()), callback);

        assertEquals("[error:请先登录]", callback.events.toString());
        // The server time stays 0, so the point is left unmarked as uploaded.
        assertEquals(0, source.getPointById(point.getId()).getServerTime());
    }
}
