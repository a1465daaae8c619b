/*
 * Tests the launch flow of StarterActivity and InitDataActivity under Robolectric. Each test
 * starts with privacy not accepted, and the io scheduler is replaced by a TestScheduler that is
 * never advanced. Tests that need start-up finished reset StarterManager's singleton by
 * reflection, start it, and step the main looper in 20 ms rounds until isStarted. The splash's
 * delayed launch is then flushed by moving the looper clock 4 s, and the next started intent shows
 * which screen opened. tearDown restores the Rx hooks and the normal app mode.
 */
package com.zaldalio.gpstoolbox.newest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.StarterManager;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.view.PrivacyDialog;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StarterActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The app-config request never runs: no server is called.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        // UserManager is a process-wide singleton: start each test from a fresh install.
        UserManager.getInstance(app).setAcceptPrivacy(false);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Puts back the normal mode that the power-mode test saves.
        AppPreferences.saveAppModelSelect(AppPreferences.AppModelType.NORMAL_MODEL);
    }

    // Runs StarterManager's start-up work (empty databases) to its end.
    private void finishStartUp() throws Exception {
        finishStartUp(freshStarterManager());
    }

    // The manager is a process-wide singleton: an earlier test's run may have ended with its
    // main looper, so this test's application starts its own.
    private StarterManager freshStarterManager() throws Exception {
        // Clearing the static field makes getInstance build a new manager bound to this test's
        // application.
        java.lang.reflect.Field instance = StarterManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return StarterManager.getInstance(app);
    }

    private void finishStartUp(StarterManager manager) throws Exception {
        // start() is called only when the manager is neither started nor starting, so a run
        // already under way is just waited for.
        if (!manager.isStarted() && !manager.isStarting()) {
            manager.start();
        }
        // Gives start-up up to 20 s of wall time before the assert below fails.
        long end = System.currentTimeMillis() + 20000;
        while (!manager.isStarted() && System.currentTimeMillis() < end) {
            // The worker reposts itself with a delay: the clock has to move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The sleep gives work off the main thread time to move on between looper steps.
            Thread.sleep(20);
        }
        assertTrue(manager.isStarted());
    }

    private Intent nextAfterSplash(ActivityController<StarterActivity> controller) {
        // Moves the main looper's clock 4 s so that the splash's delayed launch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void declinedPrivacyClosesTheApp() {
        // setUp cleared acceptance, so setup() shows the privacy dialog.
        ActivityController<StarterActivity> controller = Robolectric.buildActivity(StarterActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        dialog.findViewById(R.id.negativeButton).performClick();

        assertTrue(controller.get().isFinishing());
        assertFalse(UserManager.getInstance(app).isAcceptPrivacy());
        // Even after the splash delay nothing is launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void acceptedPrivacyLeadsToTheMainScreen() throws Exception {
        finishStartUp();
        // Start-up is already finished, so accepting leads straight on once the splash delay
        // passes.
        ActivityController<StarterActivity> controller = Robolectric.buildActivity(StarterActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();

        assertTrue(UserManager.getInstance(app).isAcceptPrivacy());
        Intent next = nextAfterSplash(controller);
        assertNotNull(next);
        assertEquals(MainFrmtActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());

        // The next start asks no more.
        ShadowDialog.reset();
        Robolectric.buildActivity(StarterActivity.class).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void powerModelOpensThePowerSystemEdition() throws Exception {
        finishStartUp();
        // Accepting beforehand skips the privacy dialog.
        UserManager.getInstance(app).setAcceptPrivacy(true);
        AppPreferences.saveAppModelSelect(AppPreferences.AppModelType.POWER_MODEL);

        Intent next = nextAfterSplash(Robolectric.buildActivity(StarterActivity.class).setup());

        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        // The power edition opens CommonActivity on the page named in the KEY_PAGE_NAME extra.
        assertEquals("IndustryMainFragment", next.getStringExtra("KEY_PAGE_NAME"));
    }

    @Test
    public void startUpEndingWhileInTheBackgroundOpensTheMainScreenOnReturn() throws Exception {
        // Start-up has not run yet: the progress screen waits for it, and the user leaves the screen.
        StarterManager manager = freshStarterManager();
        // The progress screen is paused and stopped before start-up has finished.
        ActivityController<InitDataActivity> controller = Robolectric.buildActivity(InitDataActivity.class).setup().pause().stop();
        finishStartUp(manager);
        // Nothing is launched while the screen is in the background.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Returning to the screen finds start-up done, opens the main screen and finishes itself.
        controller.restart().resume();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainFrmtActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
