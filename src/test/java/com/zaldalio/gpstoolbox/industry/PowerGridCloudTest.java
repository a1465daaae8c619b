package com.zaldalio.gpstoolbox.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.lib.PowerCloud;
import com.lib.highvoltage.NetDataSource;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.railway.net.resp.LoginRespBody;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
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

/** Jobs 8.4 and 8.5: the power-grid survey uploaded to the power cloud, and read back from it. */
@RunWith(RobolectricTestRunner.class)
public class PowerGridCloudTest {
    @Rule
    public final NoServer noServer = new NoServer();
    @Rule
    public final PowerCloud cloud = new PowerCloud();

    private Application app;

    /** Records what a save, commit or load reports back. */
    static class Events implements PowerDataSource.OnSaveCallback, NetDataSource.OnSaveCallback {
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

    /** Signs a VIP user of the personal app in to the power cloud (power-cloud mode). */
    static void signIn(Application app, PowerCloud cloud, String phone) throws Exception {
        LoginRespBody login = cloud.signIn(phone);
        TeamSyncTest.forget(UserManager.class, "instance");
        UserManager users = UserManager.getInstance(app);
        users.setUserId((int) login.getUser_id());
        users.setUserToken(login.getToken());
        users.setSignIn(true);
        User user = new User();
        user.setPhonenumber(phone);
        user.setIs_vip(1);
        users.setUser(user);
    }

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        signIn(app, cloud, "13800000001");
    }

    @After
    public void tearDown() {
        PowerDataSource.getInstance(app).reload();
        NetDataSource.getInstance(app).release();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static PowerPoint point(int type, double lat, double lon) {
        PowerPoint p = new PowerPoint();
        p.setType(type);
        p.setLat(lat);
        p.setLon(lon);
        p.setVisible(true);
        return p;
    }

    /** The pole form's local save, as PowerAddPoleActivity makes it. */
    private PowerPole cachePole(PowerDataSource source, String number, double lat, PowerLine line, long superPointId) {
        PowerPoint polePoint = point(PowerPole.TYPE, lat, 120.2);
        PowerPole pole = new PowerPole();
        pole.setNumber(number);
        PowerNetwork network = new PowerNetwork();
        network.setLineId(line.getId());
        network.setSuperPointId(superPointId);
        Events events = new Events();
        source.cachePole(polePoint, pole, point(PowerPhyPole.TYPE, lat, 120.2), new PowerPhyPole(), new ArrayList<PowerPicture>(), network, events);
        assertEquals("[progressing, finish]", events.events.toString());
        return source.powerPoleDao().selectByPointId(polePoint.getId());
    }

    private static PowerPole pole(PowerDataSource source, String number) {
        for (PowerPole pole : source.powerPoleDao().selectAll()) {
            if (number.equals(pole.getNumber())) {
                return pole;
            }
        }
        throw new AssertionError("no pole " + number);
    }

    /** The data list's upload of one cached pole (PowerDatasActivity). */
    private void upload(PowerDataSource source, long poleId) {
        PowerPole pole = source.powerPoleDao().selectById(poleId);
        PowerPhyPole phy = source.powerPhyPoleDao().selectById(pole.getPhyPoleId());
        Events events = new Events();
        source.commitPole(source.getPointById(pole.getPointId()), pole, source.getPointById(phy.getPointId()), phy,
                source.powerPictureDao().selectByPoleId(pole.getId()), source.powerNetworkDao().selectByPointIdLimit(pole.getPointId()), events);
        assertEquals("[progressing, finish]", events.events.toString());
    }

    @Test
    public void polesAndLineUploadedOnOneDeviceComeBackBySyncOnAFreshOne() {
        PowerDataSource source = PowerDataSource.getInstance(app);
        PowerLine line = new PowerLine();
        line.setNumber("L-10");
        line.setName("十里线");
        line.setLocalTime(1000L);
        source.save(line);
        PowerPole first = cachePole(source, "P-001", 30.1, line, 0);
        cachePole(source, "P-002", 30.2, line, first.getPointId());
        upload(source, pole(source, "P-001").getId());
        upload(source, pole(source, "P-002").getId());

        PowerLine uploaded = source.getLineByNumber("L-10");
        assertNotEquals(0, uploaded.getServerTime());
        source.reload();
        app.deleteDatabase("power.db");

        Events lines = new Events();
        NetDataSource.getInstance(app).loadlines(true, lines);
        Events entities = new Events();
        NetDataSource.getInstance(app).loadEntitys(uploaded.getId(), true, entities);
        assertEquals("[progressing, finish]", lines.events.toString());
        assertEquals("[progressing, finish]", entities.events.toString());

        PowerDataSource fresh = PowerDataSource.getInstance(app);
        assertEquals("十里线", fresh.getLineByNumber("L-10").getName());
        assertEquals(2, fresh.powerPoleDao().selectAll().size());
        PowerPole p2 = pole(fresh, "P-002");
        PowerNetwork link = fresh.powerNetworkDao().selectByPointIdLimit(p2.getPointId());
        assertEquals(uploaded.getId(), link.getLineId());
        assertEquals(pole(fresh, "P-001").getPointId(), link.getSuperPointId());
        assertEquals(30.2, fresh.getPointById(p2.getPointId()).getLat(), 1e-9);
    }
}
