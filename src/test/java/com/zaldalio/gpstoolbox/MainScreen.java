package com.zaldalio.gpstoolbox;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lib.map.utils.CommunicationSettings;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.ModuleSettings;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;
import com.zaldalio.gpstoolbox.utils.Site;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The main screen as a user finds it: location allowed (as the start's permission request leaves
 * it), its tabs, and what the user keeps on the device (saved sites, a signed-in account).
 */
public final class MainScreen {
    private MainScreen() {
    }

    /**
     * Location allowed, and frames only on clock moves (the home page's GPS rings animate until
     * the clock moves), then the main screen opened on its home tab.
     */
    public static ActivityController<MainFrmtActivity> launch(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowChoreographer.setPaused(true);
        ActivityController<MainFrmtActivity> main = Robolectric.buildActivity(MainFrmtActivity.class).setup();
        frames();
        return main;
    }

    /** Lets a few frames pass, so what a screen posted runs and its lists are laid out. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The same, that many times. */
    public static void frames(int times) {
        for (int i = 0; i < times; i++) {
            frames();
        }
    }

    /** Taps the tab's button in the bottom bar and gives the page it shows. */
    public static <T extends Fragment> T tab(MainFrmtActivity main, int button, Class<T> page) {
        main.findViewById(button).performClick();
        frames();
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(shown)) {
                return page.cast(shown);
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " tab");
    }

    /** A site saved as "add a site" saves it, in the root folder; its id. */
    public static int site(Application app, String name, String location) {
        Site site = new Site();
        site.setName(name);
        site.setLocation(location);
        site.setSaveTime("2024-05-01 10:00:00");
        DBHelper db = new DBHelper(app);
        int id = db.save(site);
        db.close();
        return id;
    }

    /** A line saved on the device, through the points given ({lat, lon} each). */
    public static Line line(Application app, String uuid, String folderUuid, String name, double[][] points) {
        Line line = new Line();
        line.setUuid(uuid);
        line.setFolderUuid(folderUuid);
        line.setName(name);
        LineDatabase.getInstance(app).save(line);
        for (double[] c : points) {
            LinePoint p = new LinePoint();
            p.setLineId(line.getId());
            p.setPtype(LinePoint.P_TYPE_LINE);
            p.setLat(c[0]);
            p.setLon(c[1]);
            p.setTime("2024-05-01 08:00:00");
            LineDatabase.getInstance(app).save(p);
        }
        return line;
    }

    /** An area saved on the device, with the corners given ({lat, lon} each). */
    public static Area area(Application app, String uuid, String folderUuid, String name, double[][] corners) {
        Area area = new Area();
        area.setUuid(uuid);
        area.setFolderUuid(folderUuid);
        area.setName(name);
        AreaDatabase.getInstance(app).save(area);
        for (double[] c : corners) {
            AreaPoint p = new AreaPoint();
            p.setAreaId(area.getId());
            p.setLat(c[0]);
            p.setLon(c[1]);
            AreaDatabase.getInstance(app).save(p);
        }
        return area;
    }

    /** Signs in account 42 at the VIP level given (0 for none), as the account's server reports it. */
    public static void signIn(Application app, int vipLevel) throws Exception {
        forgetAccount();
        UserManager account = UserManager.getInstance(app);
        User user = new User();
        user.setNick_name("张三");
        user.setIs_vip(vipLevel > 0 ? 1 : 0);
        account.setUser(user);
        account.setVipLevel(vipLevel);
        account.setUserToken("token-42");
        account.setUserId(42);
        account.setSignIn(true);
    }

    /**
     * Forgets the fix that the location service handed out (to the main screen's statics and the
     * survey modules' settings): it outlives a test.
     */
    public static void forgetFix() {
        GpsService.location = null;
        GpsService.useRTK = false;
        MainFrmtActivity.latitude = 0;
        MainFrmtActivity.longitude = 0;
        MainFrmtActivity.altitude = 0;
        MainFrmtActivity.useTotal = 0;
        HighvoltageSettings.getInstance().updateSatellites(0);
        HighvoltageSettings.getInstance().updateLocation(null);
        CommunicationSettings.getInstance().updateSatellites(0);
        CommunicationSettings.getInstance().updateLocation(null);
        ModuleSettings.getInstance().updateSatellites(0);
        ModuleSettings.getInstance().updateLocation(null);
    }

    /** Drops the account singletons, which keep the first context (and account) they were given. */
    public static void forgetAccount() throws Exception {
        TeamSyncTest.forget(UserManager.class, "instance");
        TeamSyncTest.forget(TeamManager.class, "sInstance");
    }

    /** The first view of that type under view. */
    public static <T extends View> T find(View view, Class<T> type) {
        return type.cast(FreshTaps.first(view, v -> true, type::isInstance));
    }
}
