/*
 * Robolectric tests that sign in user 42, save team 7 in the team database, make it the current
 * team, then start team activities and check what they show or start next. Every test goes through
 * open(), which builds an activity, runs its lifecycle and drains the main looper. The checks read
 * what the shadows recorded: started intents, results delivered back, and the map center after a
 * result arrives.
 */
package com.zaldalio.gpstoolbox.team.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.Downloads;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.team.map.TeamCommonMapActivity;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The team screens open for a signed-in member whose team list is cached, with no
 * server; the cached team list leads into the team and team creation asks for a bound
 * phone first. The other team jobs beyond opening their screens need the app's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class TeamScreensTest {
    /**
     * JUnit applies this rule around each test, including setUp and tearDown.
     */
    @Rule
    public final NoServer noServer = new NoServer();
    /**
     * Robolectric's application for the current test, set in setUp and used as the context for
     * every singleton and intent here.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Singletons keep the first context they were given; give them this test's application.
        TeamSyncTest.forget(UserManager.class, "instance");
        // Same reset for TeamManager, whose static field has a different name from UserManager's.
        TeamSyncTest.forget(TeamManager.class, "sInstance");
        // User 42 is the owner id the team row is saved under and read back with below; the
        // intents in teamScreensOpen pass the same 42 as uid and userid.
        UserManager.getInstance(app).setUserId(42);
        UserManager.getInstance(app).setSignIn(true);
        // Saves one team with id 7 under user 42, so the cached team list has exactly one team row
        // to show.
        TeamDatabase.getInstance(app).saveTeam(Collections.singletonList(TeamSyncTest.team(7, "巡线队", true, true)), 42);
        // The current team is read back through the DAO with the same id 7 and user 42, so the
        // screens start from the stored row.
        TeamManager.getInstance(app).setCurrentTeam(TeamDatabase.getInstance(app).infoDao().selectById(7, 42));
    }

    @After
    public void tearDown() {
        // Clearing the current team and reloading the database undoes what setUp stored before the
        // next test seeds again.
        TeamManager.getInstance(app).setCurrentTeam(null);
        TeamDatabase.getInstance(app).reload();
    }

    /**
     * Starts any activity class with the given intent, retargeted to that class, and returns it
     * after its lifecycle has run.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible; setClass
        // overwrites whatever component the intent already carried.
        T activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        // Runs work the activity posted to the main looper, so callers check the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void teamScreensOpen() {
        // Extras are given for screens that take them; the ids 7 and 42 match the team and user
        // seeded in setUp, so screens that look them up find data.
        List<Intent> screens = Arrays.asList(
                new Intent().setClass(app, TeamListActivity.class),
                new Intent().setClass(app, TeamMainActivity.class),
                new Intent().setClass(app, CreateTeamActivity.class),
                new Intent().setClass(app, JoinTeamActivity.class),
                new Intent().setClass(app, TeamCommonMapActivity.class),
                new Intent().setClass(app, TeamMapActivity.class).putExtra("type", TeamMapActivity.TYPE_PREVIEW_LINE).putExtra("mid", 1),
                new Intent().setClass(app, SearchTeamDataActivity.class).putExtra("type", 1),
                new Intent().setClass(app, MoveTeamDataActivity.class),
                new Intent().setClass(app, SelectUploadDataActivity.class).putExtra("uuid", "0"),
                new Intent().setClass(app, JoinApplyListActivity.class).putExtra("teamid", 7),
                new Intent().setClass(app, AccountManageActivity.class),
                new Intent().setClass(app, EditAccountActivity.class).putExtra("teamid", 7),
                new Intent().setClass(app, MemberSetActivity.class).putExtra("teamid", 7),
                new Intent().setClass(app, ManagerSetActivity.class).putExtra("teamid", 7),
                new Intent().setClass(app, TeamNicknameEditAcivity.class).putExtra("uid", 42).putExtra("name", "小王"),
                new Intent().setClass(app, TeamNameEditActivity.class).putExtra("teamid", 7).putExtra("name", "巡线队"),
                new Intent().setClass(app, IndustrySelectActivity.class).putExtra("id", 0).putExtra("industry", "电力"),
                new Intent().setClass(app, DataViewSetActivity.class),
                new Intent().setClass(app, TeamAutoSyncSetActivity.class),
                new Intent().setClass(app, DataReductionSetActivity.class),
                new Intent().setClass(app, DataEditManageActivity.class),
                new Intent().setClass(app, DataLogListActivity.class).putExtra("userid", 42).putExtra("date", "2026-12-14"),
                new Intent().setClass(app, TeamMemberLocusActivity.class),
                new Intent().setClass(app, SelectMemberActivity.class).putExtra("teamid", 7)
                        .putIntegerArrayListExtra("ids", new ArrayList<>(Collections.singletonList(42))),
                new Intent().setClass(app, DataFilterActivity.class),
                new Intent().setClass(app, WebManageActivity.class));
        // Failures are collected instead of asserted one by one, so a single run reports every
        // screen that does not open, not only the first.
        List<String> failures = new ArrayList<>();
        for (Intent intent : screens) {
            String name = intent.getComponent().getShortClassName();
            try {
                // The activity class is recovered from the intent's component so open() gets a
                // typed class; if asSubclass throws, that lands in the catch like any other
                // failure.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = open(type, intent);
                View content = activity.findViewById(android.R.id.content);
                // android.R.id.content is the frame setContentView fills; a missing frame or one
                // with no children counts as a failed screen even when nothing threw.
                if (content == null || ((android.view.ViewGroup) content).getChildCount() == 0) {
                    failures.add(name + ": no content view");
                }
            } catch (Throwable t) {
                // Walks to the innermost cause, so the report names the underlying exception
                // rather than a wrapper around it.
                while (t.getCause() != null) {
                    t = t.getCause();
                }
                // where stays null when no frame is in a "com." package, and the report line then
                // ends in "at null".
                StackTraceElement where = null;
                for (StackTraceElement frame : t.getStackTrace()) {
                    // The first frame in a "com." package points the report at app or library code
                    // rather than at java., android. or org. frames.
                    if (frame.getClassName().startsWith("com.")) {
                        where = frame;
                        break;
                    }
                }
                failures.add(name + ": " + t + " at " + where);
            }
        }
        // The message leads with the count, e.g. "2 of 26 screens fail:", then one line per
        // failing screen.
        assertTrue(failures.size() + " of " + screens.size() + " screens fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void cachedTeamListOpensTheChosenTeam() {
        TeamListActivity list = open(TeamListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.lrv_team);
        // Measuring and laying out at a fixed 1080 x 1920 makes the RecyclerView create its row
        // views; without layout getChildAt(1) below would have no view to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Row 0 is the create/join header; row 1 is the cached team, kept when the server fails.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Clearing the current team and its id first means the later getCurTeam() check passes
        // only if the row click set the team again.
        TeamManager.getInstance(app).setCurrentTeam(null);
        TeamManager.getInstance(app).setCurrentTeamId(0);
        // Child 1 is the team row after the header at child 0.
        rows.getChildAt(1).performClick();

        // The shadow records startActivity calls instead of launching, so the next started intent
        // is the one the click made.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(TeamMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("teamid", 0));
        assertEquals("巡线队", TeamManager.getInstance(app).getCurTeam().getName());
        // The started intent is opened as it is, carrying teamid 7, to check the team screen
        // builds from it.
        TeamMainActivity main = open(TeamMainActivity.class, started);
        assertEquals(4, ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void creatingATeamWithoutABoundPhoneOffersToBindOne() {
        CreateTeamActivity create = open(CreateTeamActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // not a double tap
        // setUp gives user 42 an id and a sign-in but no phone, which is the case this button must
        // catch.
        create.findViewById(R.id.btn_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by the tag it was shown with; the idle above lets its fragment
        // transaction commit before the lookup.
        DialogFragment dialog = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("showOperationDialog");
        // Confirming the dialog is the step that leads to the bind screen checked below.
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();

        Intent started = shadowOf(create).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), started.getComponent().getClassName());
        // The bind page is chosen by the KEY_PAGE_NAME extra, not by an activity class of its own.
        assertEquals("BindPhoneFragment", started.getStringExtra("KEY_PAGE_NAME"));
    }

    @Test
    public void overlaidTeamDataIsZoomedToOnTheMemberTrackMap() throws Exception {
        // The point's coordinates are strings; 31.2 and 121.5 are the values the map center is
        // checked against at the end.
        PointRespBody body = new PointRespBody();
        body.setId(701);
        body.setUuid("p-701");
        body.setName("电杆7");
        body.setLat("31.2");
        body.setLon("121.5");
        body.setAlt("4");
        body.setGroup_data_id(97);
        body.setImgs(Collections.emptyList());
        try {
            TeamMemberLocusActivity locus = open(TeamMemberLocusActivity.class, new Intent());
            // The map sits in fragment1 and is reached through the IMapActivity interface to read
            // its center.
            IMapActivity map = (IMapActivity) locus.getSupportFragmentManager().findFragmentById(R.id.fragment1);
            FreshTaps.tap(locus.findViewById(R.id.ll_overly));
            // Tapping the overlay control must open the filter screen; its intent is kept so a
            // result can be delivered against it.
            Intent filter = shadowOf(locus).getNextStartedActivity();
            assertEquals(DataFilterActivity.class.getName(), filter.getComponent().getClassName());
            // what the filter screen keeps when the member picks the team's point and confirms
            LargeServerDataSelectHelper.getInstance(app).clearPreExportDataEntity();
            LargeServerDataSelectHelper.getInstance(app).putPreExportDataEntity(new CloudDataEntity(body));
            // receiveResult feeds RESULT_OK back as if the filter screen had finished, so the
            // locus screen reads the selection put in the helper just above.
            shadowOf(locus).receiveResult(filter, Activity.RESULT_OK, new Intent());

            // Waits until the map center is within 0.01 of 31.2, the same tolerance the asserts
            // use, so they do not run before the map has moved.
            FreshTaps.settle(() -> Math.abs(map.getMapCenter().latitude - 31.2) < 0.01);
            assertEquals(31.2, map.getMapCenter().latitude, 0.01);
            assertEquals(121.5, map.getMapCenter().longitude, 0.01);
        } finally {
            // Cleared in finally, even when an assert fails, so the point does not carry into
            // other tests.
            LargeServerDataSelectHelper.getInstance(app).clearPreExportDataEntity();
            Downloads.end(app);
        }
    }
}
