package com.lib.railway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lib.PowerCloudTestBase;
import com.lib.SaveEvents;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.activitys.PowerDatasActivity;
import com.lib.railway.net.resp.LoginRespBody;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPole;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Railway devices committed to the power cloud from their forms by an app user, and loaded back on a fresh device. */
@RunWith(RobolectricTestRunner.class)
public class RailwayCloudTest extends PowerCloudTestBase {
    private static final byte[] PHOTO = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe1, 0, 0x0a, 'E', 'x', 'i', 'f', 0, (byte) 0xc3};

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        TeamSyncTest.forget(NetDataSource.class, "sInstance");
    }

    @After
    public void tearDown() {
        RailwayPowerDataSource.getInstance(app).reload();
        ProServerManager.getInstance(app).setSignIn(false);
    }

    /** The module's session: the token its sign-in call answered, with no app account (an earlier test's) beside it. */
    private void signIn() throws Exception {
        TeamSyncTest.forget(HighvoltageSettings.class, "instance");
        LoginRespBody login = cloud.signIn("13800000003");
        ProServerManager.getInstance(app).setUserToken(login.getToken());
        ProServerManager.getInstance(app).setUserId(login.getUser_id());
        ProServerManager.getInstance(app).setSignIn(true);
    }

    /** Signed in through the app's own login, whose account the module's cloud calls use. */
    @Test
    @Config(application = MainApplication.class)
    public void changerAndPoleCommittedFromTheirFormsAreLoadedOnAFreshDevice() throws Exception {
        Screens.signUpAndLogIn(backend, Screens.freshDevice(app), "13800000003", "123456");
        RailwayPowerDataSource source = RailwayPowerDataSource.getInstance(app);
        PowerChanger changer = new PowerChanger();
        changer.setName("一号变");
        changer.setNumber("B-01");
        SaveEvents changerSaved = new SaveEvents();
        source.commitChanger(RailwayPowerDataSourceTest.newPoint(PowerChanger.TYPE, 40.1, 116.3), changer, new PowerNetwork(), changerSaved);
        assertEquals("[progressing, finish]", changerSaved.events.toString());
        long changerPoint = source.powerChangerDao().selectAll().get(0).getPointId();

        File photo = sitePhoto("g07.jpg", PHOTO);
        PowerPicture picture = new PowerPicture();
        picture.setLable("杆号");
        picture.setUrl(photo.getName());
        PowerPole pole = new PowerPole();
        pole.setNumber("G-07");
        PowerNetwork toChanger = new PowerNetwork();
        toChanger.setSuperPointId(changerPoint);
        SaveEvents poleSaved = new SaveEvents();
        source.commitPole(RailwayPowerDataSourceTest.newPoint(PowerPole.TYPE, 40.2, 116.3), pole,
                RailwayPowerDataSourceTest.newPoint(PowerPhyPole.TYPE, 40.2, 116.3), new PowerPhyPole(), new ArrayList<>(Collections.singletonList(picture)), toChanger, poleSaved);
        assertEquals("[progressing, finish]", poleSaved.events.toString());
        assertNotEquals(0, source.powerPoleDao().selectAll().get(0).getServerTime());

        source.reload();
        app.deleteDatabase(RailwayPowerDataSource.DATABASE_NAME);
        SaveEvents loaded = new SaveEvents();
        NetDataSource.getInstance(app).loadAll(loaded);
        assertEquals("[progressing, finish]", loaded.events.toString());

        RailwayPowerDataSource fresh = RailwayPowerDataSource.getInstance(app);
        assertEquals("B-01", fresh.powerChangerDao().selectAll().get(0).getNumber());
        PowerPole loadedPole = fresh.powerPoleDao().selectAll().get(0);
        assertEquals("G-07", loadedPole.getNumber());
        assertEquals(fresh.powerChangerDao().selectAll().get(0).getPointId(),
                fresh.powerNetworkDao().selectByPointIdLimit(loadedPole.getPointId()).getSuperPointId());
        // the photo went up as the pole's picture and loads back from the cloud's address
        String url = fresh.powerPictureDao().selectByPoleId(loadedPole.getId()).get(0).getUrl();
        assertArrayEquals(PHOTO, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    /** 上传 on the data list sends an app user's cached poles, whose physical poles go up with them. */
    @Test
    @Config(application = MainApplication.class)
    public void polesCachedByAnAppUserAreUploadedFromTheDataList() throws Exception {
        Screens.signUpAndLogIn(backend, Screens.freshDevice(app), "13800000003", "123456");
        RailwayPowerDataSource source = RailwayPowerDataSource.getInstance(app);
        for (String number : new String[]{"G-01", "G-02"}) {
            PowerPole pole = new PowerPole();
            pole.setNumber(number);
            source.cachePole(RailwayPowerDataSourceTest.newPoint(PowerPole.TYPE, 40.2, 116.3), pole,
                    RailwayPowerDataSourceTest.newPoint(PowerPhyPole.TYPE, 40.2, 116.3), new PowerPhyPole(), new ArrayList<>(), new PowerNetwork(), new SaveEvents());
        }
        Activity list = Screens.start(new Intent(app, PowerDatasActivity.class));
        Screens.tap(list, R.id.btn_upload);
        TextView said = ShadowDialog.getLatestDialog().findViewById(R.id.tv_description);
        // its end reloads the list, whose dialog says 正在加载..; a failure stays on the screen
        Screens.waitFor("the upload's end", () -> !"正在上传..".contentEquals(said.getText()));
        assertEquals("正在加载..", said.getText().toString());
        for (PowerPole pole : source.powerPoleDao().selectAll()) {
            assertNotEquals(0, pole.getServerTime());
        }
    }

    /** Railway's calls carry the token in their Authorization header only: one the cloud never issued is refused and signs the module out. */
    @Test
    public void loadWithATokenTheCloudNeverIssuedSignsTheModuleOut() throws Exception {
        signIn();
        ProServerManager.getInstance(app).setUserToken("0123456789abcdef");
        NetDataSource.getInstance(app).loadAll(null);
        assertFalse(ProServerManager.getInstance(app).isSignIn());
        assertEquals(0, RailwayPowerDataSource.getInstance(app).powerChangerDao().selectAll().size());
    }

    /** A load that fails, signed out here, keeps no load time, so the next start loads again instead of a day later. */
    @Test
    public void aLoadThatFailsSignedOutIsTriedAgainAtTheNextStart() throws Exception {
        TeamSyncTest.forget(HighvoltageSettings.class, "instance");
        NetDataSource source = NetDataSource.getInstance(app);
        source.loadAll(null);
        assertFalse(source.isLoadedAll());
        assertEquals(0, source.getLastLoadTime());
    }
}
