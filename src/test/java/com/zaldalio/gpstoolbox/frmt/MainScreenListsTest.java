/*
 * Robolectric tests of the home screen's lists. One test checks that each of the three home grids
 * lays out a child for every adapter item on a tall screen. The others check that a tap on a
 * settings row's label, or on a team tool, starts WebManageActivity. setUp and tearDown park
 * IO-scheduled Rx work on a TestScheduler and pause frames around each test. touch dispatches a
 * real down/up pair through the decor view instead of calling performClick, so whichever view is
 * hit at that spot handles the tap.
 */
package com.zaldalio.gpstoolbox.frmt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.team.ui.WebManageActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** The home grids show every tool; a tap on a settings row's text, or on a team tool, opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenListsTest {
    @Rule
    public final NoServer noServer = new NoServer();

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** A finger put down and lifted on the middle of the view. */
    private static void touch(Activity activity, View view) {
        // Window coordinates are used because the events enter through the decor view, whose
        // origin is the window's.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view; for example, a 200 × 60 view at (40, 100) is touched at (140,
        // 130).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so it reads as a tap with no
        // movement.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets click work the views post to the main looper run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void theHomeGridsLayOutEveryTool() {
        MainFrmtActivity activity = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        MainScreen.frames(5);
        for (int id : new int[]{R.id.recy_main_items, R.id.recy_items_profe, R.id.recy_items_sys}) {
            RecyclerView grid = activity.findViewById(id);
            // Equal only when no item of that grid was left unlaid.
            assertEquals(grid.getAdapter().getItemCount(), grid.getChildCount());
        }
    }

    @Test
    public void aTapOnASettingsRowsTextOpensItsPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric only records the started intent; the settings page is then built from it.
        CommonActivity.startPageByAppSetting(host);
        CommonActivity settings = Robolectric.buildActivity(CommonActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        MainScreen.frames(5);
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        View web = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.tv_left_text);
            // contentEquals compares the String with the label's CharSequence text; the last
            // matching row wins.
            if (settings.getString(R.string.web).contentEquals(label.getText())) {
                web = label;
            }
        }
        touch(settings, web);
        assertEquals(WebManageActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnATeamToolOpensItsPage() throws Exception {
        MainFrmtActivity main = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        MainScreen.tab(main, R.id.rb_tab_team, CooperateFragment.class);
        MainScreen.frames(5);
        // Taps the team tool by its label inside the team menu list, from the page the team tab
        // opened.
        FreshTaps.tapText(main.findViewById(R.id.rv_menu), main.getString(R.string.work_item_team_web));
        assertEquals(WebManageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
