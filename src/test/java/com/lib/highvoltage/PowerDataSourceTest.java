/*
 * Tests PowerDataSource's local caching of poles and switchers, line lookup and update, how long a
 * physical pole lives when its poles are deleted, and a commit with no network. cachePole stores
 * the pole's point, the physical pole's point, the physical pole, the pole, its photos and its
 * network link, and writes the new ids back into the objects passed in. The tests then read those
 * rows through the DAOs. Trampoline schedulers make each callback complete before the call
 * returns. The helpers point and saveLine build visible points and saved lines.
 */
package com.lib.highvoltage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lib.SaveEvents;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerSwitcher;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PowerDataSourceTest {

    private PowerDataSource source;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        source = PowerDataSource.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        source.reload();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A point of the type at lat, lon, shown on the map. */
    public static PowerPoint point(int type, double lat, double lon) {
        PowerPoint p = new PowerPoint();
        p.setType(type);
        p.setLat(lat);
        p.setLon(lon);
        // Visible is set so the switcher test can show that updateVisible(0) hides the point.
        p.setVisible(true);
        return p;
    }

    /** A line as the lines screen saves it. */
    public static PowerLine saveLine(PowerDataSource source, String number, String name) {
        PowerLine line = new PowerLine();
        line.setNumber(number);
        line.setName(name);
        // save fills in the id, which callers pass to a PowerNetwork as its line id.
        line.setLocalTime(1000L);
        source.save(line);
        return line;
    }

    /** The pole form's local save: both points, the physical pole, the pole, its photos and its line link. */
    @Test
    public void cachedPoleIsReadBackWithItsPhysicalPolePhotosAndLine() {
        PowerLine line = saveLine(source, "L-10", "十里线");
        // The pole and its physical pole share coordinates but have one point each, by type.
        PowerPoint polePoint = point(PowerPole.TYPE, 30.1, 120.2);
        PowerPoint phyPoint = point(PowerPhyPole.TYPE, 30.1, 120.2);
        PowerPhyPole phyPole = new PowerPhyPole();
        PowerPole pole = new PowerPole();
        pole.setNumber("P-001");
        pole.setDesc("新立");
        PowerPicture picture = new PowerPicture();
        picture.setLable("全貌");
        picture.setUrl("p001.jpg");
        List<PowerPicture> pictures = new ArrayList<>();
        pictures.add(picture);
        PowerNetwork network = new PowerNetwork();
        network.setLineId(line.getId());
        SaveEvents callback = new SaveEvents();

        source.cachePole(polePoint, pole, phyPoint, phyPole, pictures, network, callback);

        assertEquals("[progressing, finish]", callback.events.toString());
        // The lookup uses the id cachePole wrote back into polePoint.
        PowerPole stored = source.powerPoleDao().selectByPointId(polePoint.getId());
        assertEquals("P-001", stored.getNumber());
        assertEquals("新立", stored.getDesc());
        // The pole reaches its physical pole through phyPoleId, and the physical pole points at
        // the second point.
        PowerPhyPole storedPhy = source.powerPhyPoleDao().selectById(stored.getPhyPoleId());
        assertEquals(phyPoint.getId(), storedPhy.getPointId());
        PowerPoint storedPoint = source.powerPointDao().selectById(polePoint.getId());
        // Coordinates are doubles, so they are compared with a small tolerance.
        assertEquals(30.1, storedPoint.getLat(), 1e-9);
        assertEquals(120.2, storedPoint.getLon(), 1e-9);
        assertTrue(storedPoint.isVisible());
        List<PowerPicture> storedPictures = source.powerPictureDao().selectByPoleId(stored.getId());
        assertEquals(1, storedPictures.size());
        assertEquals("p001.jpg", storedPictures.get(0).getUrl());
        assertEquals(line.getId(), source.powerNetworkDao().selectByPointIdLimit(polePoint.getId()).getLineId());
        // Never uploaded, so the pole waits for upload.
        assertEquals(stored.getId(), source.powerPoleDao().pickOneWaitUpload().getId());
    }

    /** Two poles on one physical pole: it stays while one of them is left and goes with the last. */
    @Test
    public void physicalPoleIsDeletedWithItsLastPoleOnly() {
        PowerLine line = saveLine(source, "L-11", "双杆线");
        PowerPoint phyPoint = point(PowerPhyPole.TYPE, 30.2, 120.3);
        PowerPhyPole phyPole = new PowerPhyPole();
        PowerPole first = new PowerPole();
        PowerPole second = new PowerPole();
        // The same phyPoint and phyPole objects go into both calls; the assert after the loop
        // shows the second pole joined the physical pole the first call stored.
        for (PowerPole pole : new PowerPole[]{first, second}) {
            PowerNetwork network = new PowerNetwork();
            network.setLineId(line.getId());
            // Each pole gets a fresh point of its own.
            source.cachePole(point(PowerPole.TYPE, 30.2, 120.3), pole, phyPoint, phyPole,
                    new ArrayList<PowerPicture>(), network, new SaveEvents());
        }
        assertEquals(phyPole.getId(), second.getPhyPoleId());

        // The pole is read again by id so the delete works on the stored row.
        source.delete(source.powerPoleDao().selectById(first.getId()));
        // One pole still stands on it, so the physical pole survives.
        assertNotNull(source.powerPhyPoleDao().selectById(phyPole.getId()));

        source.delete(source.powerPoleDao().selectById(second.getId()));
        // Deleting the last pole on it removes the physical pole too.
        assertNull(source.powerPhyPoleDao().selectById(phyPole.getId()));
    }

    @Test
    public void lineIsFoundByNumberAndUpdatedInPlace() {
        PowerLine line = saveLine(source, "L-20", "东线");
        long id = line.getId();
        assertTrue(id > 0);
        // Other tests' lines may share the database: the update must add no row.
        long lines = source.powerLineDao().count();

        line.setName("东线改");
        source.save(line);

        PowerLine stored = source.getLineByNumber("L-20");
        // The update kept the id, and the count taken before the save is unchanged.
        assertEquals(id, stored.getId());
        assertEquals("东线改", stored.getName());
        assertEquals(lines, source.powerLineDao().count());
        // An unknown number gives null.
        assertNull(source.getLineByNumber("L-404"));
    }

    /** Switch kinds are booleans stored as integers; the point's visibility too. */
    @Test
    public void cachedSwitcherKeepsItsKindsAndCanBeHidden() {
        PowerLine line = saveLine(source, "L-30", "西线");
        PowerPoint p = point(PowerSwitcher.TYPE, 31.0, 121.0);
        PowerSwitcher switcher = new PowerSwitcher();
        switcher.setName("K1");
        // A count of 2, fuse true and knife false are all checked after read-back.
        switcher.setCount(2);
        switcher.setContainFuse(true);
        switcher.setContainKnife(false);
        PowerNetwork network = new PowerNetwork();
        network.setLineId(line.getId());
        SaveEvents callback = new SaveEvents();

        source.cacheSwitcher(p, switcher, network, callback);

        assertEquals("[progressing, finish]", callback.events.toString());
        PowerSwitcher stored = source.powerSwitcherDao().selectByPointId(p.getId());
        assertEquals("K1", stored.getName());
        assertEquals(2, stored.getCount());
        assertTrue(stored.isContainFuse());
        assertFalse(stored.isContainKnife());

        // Writes 0 to the visible flag, after which no point is returned as visible, including
        // this one.
        source.powerPointDao().updateVisible(0);
        assertTrue(source.powerPointDao().selectAllVisible().isEmpty());
        assertFalse(source.powerPointDao().selectById(p.getId()).isVisible());
    }

    /** Without a network a commit stops before any request and reports why. */
    @Test
    public void commitWithoutNetworkReportsErrorAndSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the commit.
        shadowOf(cm).setActiveNetworkInfo(null);
        PowerLine line = saveLine(source, "L-40", "北线");
        PowerNetwork network = new PowerNetwork();
        network.setLineId(line.getId());
        SaveEvents callback = new SaveEvents();

        // Fresh, unsaved objects: the commit must fail before storing any of them.
        source.commitPole(point(PowerPole.TYPE, 1, 1), new PowerPole(), point(PowerPhyPole.TYPE, 1, 1), new PowerPhyPole(),
                new ArrayList<PowerPicture>(), network, callback);

        // progressing is reported before the network check fails.
        assertEquals("[progressing, error:网络异常，请检查手机网络]", callback.events.toString());
        // The line saved earlier is untouched and no pole row was written.
        assertNotNull(source.getLineByNumber("L-40"));
        assertEquals(0, source.powerPoleDao().count());
    }
}
