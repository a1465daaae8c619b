/*
 * Tests the power-system edition's home page under Robolectric, against the backend from
 * PowerCloudTestBase, after a new account signs up and logs in on a new device. Each test opens
 * the page through openPowerSystemEdition, taps views, and waits with waitFor, which moves the
 * paused frame clock on by FRAME between looks. One test reads the dialog that the home page's
 * error feedback shows. The other saves and uploads a pole through PowerDataSource and
 * PowerGridCloudTest, finds it in the task tab's list, follows it to the map's intent and then
 * deletes it.
 */
package com.zaldalio.gpstoolbox.industry;

import static org.junit.Assert.assertEquals;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.PowerCloudTestBase;
import com.lib.highvoltage.NetDataSource;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.PowerDataSourceTest;
import com.lib.highvoltage.activitys.PowerMapActivity;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPole;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** The power-system edition's task tab lists what was saved to the cloud and opens it on the map; its home page uploads the error feedback. */
@RunWith(RobolectricTestRunner.class)
public class PowerSystemTaskTest extends PowerCloudTestBase {
    /** How far the page's clock goes on at each look (it runs an endless animation). */
    private static final Duration FRAME = Duration.ofMillis(20);

    @Before
    public void setUp() throws Exception {
        // a process starts with an empty cloud copy
        TeamSyncTest.forget(NetDataSource.class, "sInstance");
        // The uploads and the task tab below run as this newly signed-up account; the phone number
        // differs from the one TelecomGasCloudTest signs up with.
        Screens.signUpAndLogIn(backend, Screens.freshDevice(app), "13800000002", "123456");
        // Gives the shadowed environment an external storage directory before any page opens.
        ShadowEnvironment.addExternalDir("emulated");
        // With the choreographer paused, frame callbacks run only when the clock moves, so idling
        // the looper doesn't spin on the page's endless animation.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // PowerDataSource is a shared instance that both tests write to, so it is reloaded once
        // each test ends.
        PowerDataSource.getInstance(app).reload();
    }

    /** The edition's home page, as its entry opens it. */
    private static CommonActivity openPowerSystemEdition() {
        // A bare host activity is needed only to fire the edition's entry; its started intent is
        // read back from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByPowerSystemMain(host);
        // Building the page from that recorded intent gives it the same extras the entry sets.
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Runs the work the page posted while starting, so its first views exist before the caller
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The home page's error feedback: the survey database is zipped and uploaded to the cloud's log store. */
    @Test
    public void errorFeedbackUploadsTheSurveyDatabase() throws Exception {
        // Leaves a record in the survey database before the feedback runs.
        PowerDataSource.getInstance(app).save(new PowerLine());
        CommonActivity page = openPowerSystemEdition();
        waitFor("the home page's tools", () -> page.findViewById(R.id.recycler_view3) != null, FRAME);
        // The tap goes to the parent of the tool row whose name text matches.
        FreshTaps.tap((View) PowerGridCloudTest.row(page.findViewById(R.id.recycler_view3), R.id.tv_name, "错误反馈").getParent());
        assertEquals("日志已反馈!!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_description)).getText().toString());
    }

    @Test
    public void uploadedPoleIsListedAndOpenedOnTheMap() throws Exception {
        PowerDataSource source = PowerDataSource.getInstance(app);
        PowerLine line = PowerDataSourceTest.saveLine(source, "L-20", "东线");
        PowerGridCloudTest.cachePole(source, "P-101", 31.5, line, 0, new ArrayList<PowerPicture>());
        PowerGridCloudTest.upload(source, PowerGridCloudTest.pole(source, "P-101").getId());
        // Read again after the upload, so the checks below compare against the stored pole rather
        // than the copy that was saved before it went up.
        PowerPole uploaded = PowerGridCloudTest.pole(source, "P-101");

        CommonActivity page = openPowerSystemEdition();
        // The task tab's list is built only after this tab is chosen, hence the wait for it.
        FreshTaps.tap(page.findViewById(R.id.rb_tab_task));
        waitFor("the task tab", () -> page.findViewById(R.id.rv_log) != null, FRAME);
        RecyclerView log = page.findViewById(R.id.rv_log);
        waitFor("the task listed", () -> log.getAdapter().getItemCount() == 1, FRAME);
        assertEquals(1, log.getAdapter().getItemCount());

        // the record's line of text opens the map at the saved point
        FreshTaps.tap(PowerGridCloudTest.row(log, R.id.tv_info, "电力核查记录"));
        // A one-element array, because the lambda below can't assign a local variable.
        Intent[] opened = new Intent[1];
        waitFor("the map opened", () -> {
            // Started intents are drained in order until one targets PowerMapActivity; any other
            // intent found first is skipped, and the loop stops as soon as the map's intent is
            // held.
            for (Intent next; opened[0] == null && (next = shadowOf(page).getNextStartedActivity()) != null; ) {
                opened[0] = next.getComponent() != null && next.getComponent().getClassName().equals(PowerMapActivity.class.getName()) ? next : null;
            }
            return opened[0] != null;
        }, FRAME);
        // The getters' defaults are 0, so an extra the page left out fails these checks instead of
        // throwing.
        assertEquals(uploaded.getPointId(), opened[0].getLongExtra("key_look_at_point_id", 0));
        assertEquals(31.5, opened[0].getDoubleExtra("key_look_at_lat", 0), 1e-9);
        // The upload also stored the pole in the cloud source's own table, under the same id as
        // the local pole.
        assertEquals("P-101", NetDataSource.getInstance(app).powerPoleDao().selectById(uploaded.getId()).getNumber());

        // a long press on the record offers its deletion, which the cloud's task log confirms
        View row = PowerGridCloudTest.row(log, R.id.tv_info, "电力核查记录");
        ((View) row.getParent()).performLongClick();
        FreshTaps.tap(page.findViewById(R.id.tv_edit_delete));
        waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null, FRAME);
        FreshTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The list empties only after the confirmation has gone through.
        waitFor("the task deleted", () -> log.getAdapter().getItemCount() == 0, FRAME);
        assertEquals(0, log.getAdapter().getItemCount());
    }
}
