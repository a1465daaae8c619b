/*
 * Tests the "me" tab of the main screen, the settings it opens, the older personal pages and the
 * RTK receiver flow, driving real activities, dialogs and a hand-built GpsService under
 * Robolectric. Each test starts signed in through the @Before method and reaches its screen
 * through meTab() or settings(); meTab() also sets the shared field main, which settings() and the
 * RTK test then read. Static flags (MainFrmtActivity.isdms, GpsService.location, Receiver.socket)
 * and the database singletons carry state past one test, so tearDown resets the flags it touches
 * and reloads each database.
 */
package com.zaldalio.gpstoolbox.nova.ui.user;

import static com.zaldalio.gpstoolbox.FreshTaps.answer;
import static com.zaldalio.gpstoolbox.FreshTaps.follow;
import static com.zaldalio.gpstoolbox.FreshTaps.settle;
import static com.zaldalio.gpstoolbox.FreshTaps.tap;
import static com.zaldalio.gpstoolbox.FreshTaps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.frmt.MeFragment;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.MineActivity;
import com.zaldalio.gpstoolbox.newest.RecyclingBoxActivity;
import com.zaldalio.gpstoolbox.newest.SettingActivity;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

/**
 * The "me" tab of the main screen and the settings it leads to (recycle bin, log out,
 * RTK receiver, system settings), for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * A JUnit rule, so it wraps every test method in this class.
     */
    @Rule
    public final NoServer noServer = new NoServer();

    /**
     * Taken from Robolectric in signIn, before each test, and passed to every singleton and
     * preference lookup.
     */
    private Application app;
    /**
     * Null until meTab() runs; each call to meTab() replaces it with a freshly launched main
     * screen.
     */
    private MainFrmtActivity main;

    /**
     * Runs before each test, so every test begins with a user already signed in.
     */
    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MainScreen.signIn(app, 0);
    }

    /**
     * MainFrmtActivity.isdms is static and is set to true by two tests, so it is cleared here or
     * the next test would start in degree-minute-second mode.
     */
    @After
    public void tearDown() throws Exception {
        MainScreen.forgetAccount();
        MainFrmtActivity.isdms = false;
        MainScreen.forgetFix();
        // PointDatabase, LineDatabase and FolderManager are singletons reached through
        // getInstance, so they outlive one test; reloading them keeps the recycle-bin test's rows
        // and folder from reaching later tests.
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        FolderManager.getInstance().reload();
    }

    /** The main screen, on its "me" tab. */
    private View meTab() {
        // Launches a new main screen on each call and selects the tab button rb_tab_me, returning
        // the view of the fragment shown on that tab.
        main = MainScreen.launch(app).get();
        return MainScreen.tab(main, R.id.rb_tab_me, XMeFragment.class).getView();
    }

    /** The settings page, from the "me" tab. */
    private CommonActivity settings() throws Exception {
        // Java evaluates arguments left to right, so meTab() assigns main before main.getString
        // reads it; swapping the two arguments would throw on the first call, when main is still
        // null.
        tapText(meTab(), main.getString(R.string.setting));
        CommonActivity settings = follow(main, CommonActivity.class);
        MainScreen.frames();
        return settings;
    }

    @Test
    public void systemSettingsStoreTheDmsSwitchAndTheMaximumSpeed() throws Exception {
        // The DMS switch must write both the preference P_IS_DMS and the static
        // MainFrmtActivity.isdms, and the maximum speed entered in a dialog must be stored as text
        // and shown on its row.
        CommonActivity settings = settings();
        tapText(settings.getWindow().getDecorView(), settings.getString(R.string.system_setting));
        CommonActivity system = follow(settings, CommonActivity.class);
        MainScreen.frames();

        tap(system.findViewById(R.id.lc_enable_degree_minute_second).findViewById(R.id.label_content_right_switch));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("P_IS_DMS", false));
        assertTrue(MainFrmtActivity.isdms);

        // Tapping the row opens an input dialog; it is fetched as the latest dialog only after
        // frames() has let it appear.
        tap(system.findViewById(R.id.lc_max_speed));
        MainScreen.frames();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("80");
        tap(input.findViewById(R.id.tv_confirm));
        MainScreen.frames();
        // the speedometer reads its alarm threshold from here
        assertEquals("80", PreferenceManager.getDefaultSharedPreferences(app).getString("SET_IS_MAX_KMH_ALERT", null));
        // The row's description is max_speed_desc with "80" put into its format placeholder, so
        // the text on screen follows the value just stored.
        assertTrue(FreshTaps.says(system.findViewById(R.id.lc_max_speed), String.format(system.getString(R.string.max_speed_desc), "80")));
    }

    @Test
    public void logOutAsksThenForgetsTheUser() throws Exception {
        // On the settings page tv_confirm is the log-out button; a confirmation dialog must come
        // first, and only confirming it signs the user out.
        CommonActivity settings = settings();
        tap(settings.findViewById(R.id.tv_confirm));
        MainScreen.frames();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(FreshTaps.says(ask.getWindow().getDecorView(), settings.getString(R.string.logout_desc)));
        tap(ask.findViewById(R.id.tv_confirm));
        MainScreen.frames();

        // After log-out the user id is 0 and the token is the empty string, not null, and the
        // log-out button is hidden.
        UserManager users = UserManager.getInstance(app);
        assertFalse(users.isSignIn());
        assertEquals(0, users.getUserId());
        assertEquals("", users.getUserToken());
        assertEquals(View.GONE, settings.findViewById(R.id.tv_confirm).getVisibility());
    }

    @Test
    public void theOlderMePagesLogoutButtonAsksThenForgetsTheUser() throws Exception {
        // The older MeFragment sits in a plain FragmentActivity, so the main screen's own setup
        // plays no part here.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when findViewById runs on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MeFragment.newInstance()).commitNow();
        View logout = host.findViewById(R.id.btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        tap(logout);
        MainScreen.frames();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        assertTrue(FreshTaps.says(ask.getWindow().getDecorView(), host.getString(R.string.logout_desc)));
        tap(ask.findViewById(R.id.tv_confirm));
        MainScreen.frames();

        assertFalse(UserManager.getInstance(app).isSignIn());
        // The same button view is checked again: it is hidden, and the bar for signed-out users is
        // shown in its place.
        assertEquals(View.GONE, logout.getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.cl_no_logined_bar).getVisibility());
    }

    @Test
    public void theRecycleBinListsDeletedDataRestoresOneAndDeletesOneForGood() throws Exception {
        // Three hidden items are set up: a site in the root folder, a site in the sub-folder 水源
        // and a trace with three points.
        int well = MainScreen.site(app, "水井一号", "30.5003,114.3002,20");
        PointDatabase.getInstance(app).changeHidePoint(well, true);
        // another deleted site, in a sub-folder, stays in the bin after the restore, to be deleted for good
        FolderManager.getInstance().createFolder(FolderManager.getInstance().getRoot(), "水源");
        // This site is saved through the DAO object with a folder uuid and the hide flag, so the
        // bin must also list deleted sites that are not in the root folder.
        Point spring = PointDatabase.getInstance(app).pointDao().selectById(MainScreen.site(app, "泉眼", "30.5,114.3,20"));
        spring.setFolderUuid(FolderManager.getInstance().getRoot().getChildByName("水源").getUuid());
        spring.setHide(true);
        PointDatabase.getInstance(app).save(spring);
        // a trace recorded with three points, then deleted on the data page
        LineDatabase lines = LineDatabase.getInstance(app);
        long trace = lines.insertMain("河堤巡线", "2024-05-01 10:00:00");
        long[] points = new long[3];
        // Each pass adds 0.01 to latitude and longitude, giving the points (30, 120), (30.01,
        // 120.01) and (30.02, 120.02), all tied to the trace's id.
        for (int i = 0; i < points.length; i++) {
            MyOverlayItem point = new MyOverlayItem();
            point.lat = 30 + i * 0.01;
            point.lon = 120 + i * 0.01;
            points[i] = lines.insertPoint(trace, point);
        }
        lines.changeHideLine(trace, true);

        CommonActivity settings = settings();
        tapText(settings.getWindow().getDecorView(), settings.getString(R.string.recycler_box));
        RecyclingBoxActivity bin = follow(settings, RecyclingBoxActivity.class);
        View list = bin.findViewById(R.id.recy_local_datas);
        // Waits until the list shows the trace, then checks that the hidden site is there as well.
        settle(() -> FreshTaps.reveal(list, "河堤巡线") != null);
        assertTrue(FreshTaps.reveal(list, "水井一号") != null);

        // Selecting one row and tapping restore clears that site's hide flag and drops it from the
        // bin, while the other two items stay.
        tapText(list, "水井一号");
        tap(bin.findViewById(R.id.tv_restore));
        settle(() -> FreshTaps.reveal(list, "水井一号") == null);
        assertFalse(PointDatabase.getInstance(app).pointDao().selectById(well).isHide());

        // Both remaining items are selected, then the delete button's confirmation dialog is
        // accepted through its positive button.
        tapText(list, "泉眼");
        tapText(list, "河堤巡线");
        tap(bin.findViewById(R.id.tv_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the bin is empty again once the list is reloaded
        View empty = bin.findViewById(R.id.tv_hint);
        settle(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Deleting the trace for good removes the trace row and every one of its three point rows,
        // not just the hide flag.
        assertNull(lines.lineDao().selectById(trace));
        for (long point : points) {
            assertNull(lines.linePointDao().selectById(point));
        }
    }

    /**
     * The RTK receiver at the other end of the Bluetooth serial link: the app's socket to it is
     * kept, so the receiver can send its NMEA sentences down it.
     */
    @Implements(BluetoothDevice.class)
    public static class Receiver extends ShadowBluetoothDevice {
        /**
         * Static, because Robolectric creates the shadow instance itself; the test reads the
         * socket from here after the app has connected.
         */
        static BluetoothSocket socket;

        /**
         * Replaces the insecure call the app makes with the ordinary RFCOMM socket and keeps it,
         * so the test can feed bytes into that socket's input stream.
         */
        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            socket = createRfcommSocketToServiceRecord(uuid);
            return socket;
        }
    }

    @Test
    @Config(shadows = Receiver.class)
    public void anRtkReceiverNeedsVipIsFoundConnectedAndGivesThePosition() throws Exception {
        // Both Bluetooth permissions are granted up front, so discovery and connection can run
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        View me = meTab();
        // the main screen runs the location service
        Intent started;
        // Goes through the started services in order until it reaches GpsService; if none of them
        // is GpsService the loop ends on null and the assertion below fails.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !GpsService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        // Robolectric records the start but does not run the service, so it is built from the
        // recorded intent and given onCreate and onStartCommand with flags 0 and start id 1.
        ServiceController<GpsService> service = Robolectric.buildService(GpsService.class, started).create().startCommand(0, 1);

        // The first attempt is made as a non-VIP: the need-VIP dialog appears and no Bluetooth
        // page is started.
        tapText(me, main.getString(R.string.apparatus_add));
        CommonActivity apparatus = follow(main, CommonActivity.class);
        MainScreen.frames();
        tapText(apparatus.getWindow().getDecorView(), apparatus.getString(R.string.rtk_device));
        MainScreen.frames();
        assertTrue(FreshTaps.says(ShadowDialog.getLatestDialog().getWindow().getDecorView(), apparatus.getString(R.string.dialog_menu_need_vip)));
        assertNull(shadowOf(apparatus).getNextStartedActivity());

        // The user is made a VIP through UserManager and the dialog is dismissed, so the second
        // tap on the same entry opens the Bluetooth page.
        User vip = UserManager.getInstance(app).getUser();
        vip.setIs_vip(1);
        UserManager.getInstance(app).setUser(vip);
        ShadowDialog.getLatestDialog().dismiss();
        tapText(apparatus.getWindow().getDecorView(), apparatus.getString(R.string.rtk_device));
        CommonActivity blue = follow(apparatus, CommonActivity.class);
        MainScreen.frames();

        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(found).setName("RTK-X5");
        // An ACTION_FOUND broadcast carrying a device named RTK-X5 stands in for discovery;
        // tapping that name connects, and the page then finishes.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        MainScreen.frames();
        tapText(blue.getWindow().getDecorView(), "RTK-X5");
        settle(blue::isFinishing);
        assertTrue(blue.isFinishing());

        // the receiver sends a fix: 30°30.018' N, 114°18.012' E, 20.5 m
        PipedOutputStream nmea = shadowOf(Receiver.socket).getInputStreamFeeder();
        InputStream link = Receiver.socket.getInputStream();
        // Each round writes a sentence only when the link holds no unread bytes, so sentences do
        // not pile up ahead of the service's reader.
        settle(() -> {
            try {
                // a sentence at a time, once the service has read the last one
                if (link.available() == 0) {
                    // A GGA sentence: 3030.0180 N is 30° + 30.018'/60 = 30.5003, 11418.0120 E is
                    // 114° + 18.012'/60 = 114.3002, 12 satellites and an altitude of 20.5 m, which
                    // are the values asserted below.
                    nmea.write("$GNGGA,020000.00,3030.0180,N,11418.0120,E,4,12,0.8,20.5,M,0.0,M,1.0,0000*5A\r\n".getBytes(StandardCharsets.US_ASCII));
                    nmea.flush();
                }
            } catch (IOException e) {
                // The settle lambda cannot throw a checked IOException, so it is wrapped in an
                // AssertionError to fail the test.
                throw new AssertionError(e);
            }
            // the service keeps the fix, then hands its latitude to the main screen
            return Math.abs(MainFrmtActivity.latitude - 30.5003) < 1e-6;
        });
        assertEquals(30.5003, GpsService.location.getLatitude(), 1e-6);
        assertEquals(114.3002, GpsService.location.getLongitude(), 1e-6);
        assertEquals(20.5, GpsService.location.getAltitude(), 1e-6);
        assertEquals(30.5003, MainFrmtActivity.latitude, 1e-6);
        assertEquals(12, MainFrmtActivity.useTotal);
        assertTrue(GpsService.useRTK);
        // The socket is closed and the service destroyed so neither stays open once this test has
        // finished.
        Receiver.socket.close();
        service.destroy();
    }

    @Test
    public void theOlderPersonalPagesSettingsEntryOpensTheSettingsAndAppliesThemOnReturn() throws Exception {
        // The older personal page: changing the degrees checkbox in SettingActivity and coming
        // back must set MainFrmtActivity.isdms.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        tap(mine.findViewById(R.id.tv_item_settings));
        SettingActivity setting = follow(mine, SettingActivity.class);

        setting.findViewById(R.id.cb_gps_degrees).performClick();
        tap(setting.findViewById(R.id.btn_back));
        // isdms is asserted only after the return to the personal page, where the test expects the
        // setting to be applied.
        answer(mine, setting);
        assertTrue(MainFrmtActivity.isdms);
    }
}
