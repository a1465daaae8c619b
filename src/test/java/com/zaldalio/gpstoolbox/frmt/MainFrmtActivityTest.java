/*
 * Robolectric tests of the main tabbed screen. setUp builds the activity with IO-scheduled Rx work
 * parked on a TestScheduler and Choreographer frames paused. It then looks up the ViewPager, the
 * tab RadioGroup and the activity's MainActivityViewModel, whose showed-fragment name the tests
 * read through shown(). One test drives tab clicks and a MainSwitchEvent posted on the default
 * EventBus; the other walks the back-press sequence from a non-home tab until the activity
 * finishes.
 */
package com.zaldalio.gpstoolbox.frmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.event.MainSwitchEvent;
import com.zaldalio.gpstoolbox.nova.ui.map.CommonMapFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.XMeFragment;
import com.zaldalio.gpstoolbox.view.NoSwipeViewPager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFrmtActivityTest {
    /**
     * All four are set again by setUp before each test; the ViewModelProvider is keyed on the
     * activity, so model is the same instance the activity itself updates.
     */
    private MainFrmtActivity activity;
    private NoSwipeViewPager pager;
    private RadioGroup bar;
    private MainActivityViewModel model;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Requests of the tabs never run: no server is called.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        // The home page's GPS rings animate until the clock moves: frames only on clock moves.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        // Runs work posted to the main looper during setup before any view is looked up or any
        // value read.
        shadowOf(Looper.getMainLooper()).idle();
        pager = activity.findViewById(R.id.pager);
        bar = activity.findViewById(R.id.rg_tab);
        model = new ViewModelProvider(activity).get(MainActivityViewModel.class);
    }

    @After
    public void tearDown() {
        // Without this reset, the TestScheduler handler would stay installed for later tests in
        // the same JVM.
        RxJavaPlugins.reset();
    }

    /**
     * The LiveData's current value, which is null until something sets it.
     */
    private String shown() {
        return model.getShowedFragmentClassName().getValue();
    }

    @Test
    public void tabsAndSwitchEventShowTheirFragment() {
        assertEquals(MainFragment.class.getSimpleName(), shown());
        assertEquals(R.id.rb_tab_home, bar.getCheckedRadioButtonId());

        activity.findViewById(R.id.rb_tab_me).performClick();
        assertEquals(MainFrmtActivity.TAB_ME, pager.getCurrentItem());
        assertEquals(XMeFragment.class.getSimpleName(), shown());

        activity.findViewById(R.id.rl_tab_map).performClick();
        assertEquals(MainFrmtActivity.TAB_MAP, pager.getCurrentItem());
        assertEquals(CommonMapFragment.class.getSimpleName(), shown());
        // The map tab is a separate layout rather than a radio button, so choosing it leaves no
        // button checked; -1 is RadioGroup's no-selection id.
        assertEquals(-1, bar.getCheckedRadioButtonId());

        activity.findViewById(R.id.rb_tab_data).performClick();
        assertEquals(DatasFragment.class.getSimpleName(), shown());

        // "Create a team" on the team page asks for tab 3: the team list.
        EventBus.getDefault().post(new MainSwitchEvent(MainFrmtActivity.TAB_TEAM));
        // Asserted straight after post with no looper idle, so the switch must happen while the
        // event is delivered.
        assertEquals(MainFrmtActivity.TAB_TEAM, pager.getCurrentItem());
        assertEquals(TeamFragment.class.getSimpleName(), shown());
        assertEquals(R.id.rb_tab_team, bar.getCheckedRadioButtonId());

        // Tab 3 from the event shows TeamFragment, but the team radio button, reached here by way
        // of home, shows CooperateFragment.
        activity.findViewById(R.id.rb_tab_home).performClick();
        activity.findViewById(R.id.rb_tab_team).performClick();
        assertEquals(CooperateFragment.class.getSimpleName(), shown());
    }

    @Test
    public void backGoesHomeThenLeavesOnTheSecondPress() {
        activity.findViewById(R.id.rb_tab_me).performClick();

        // The first back press from a non-home tab only returns to home and rechecks its button.
        activity.onBackPressed();
        assertEquals(MainFrmtActivity.TAB_HOME, pager.getCurrentItem());
        assertEquals(R.id.rb_tab_home, bar.getCheckedRadioButtonId());

        // The clock does not move between presses; the second press only shows the toast, and the
        // third finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.press_again_exit_start), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
