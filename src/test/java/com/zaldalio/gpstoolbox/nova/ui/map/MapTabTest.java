/*
 * Robolectric tests that open the main activity on its map tab and check the map layout, the tool
 * panels that open over it, and a coordinate search started from the title. The setup sets up the
 * app's utilities, routes RxJava io work to a test scheduler, pauses the frame clock and stores
 * the map type. It then builds the activity, clicks the map tab and advances the looper. Each test
 * finds the tab's views through the attached CommonMapFragment, and frames() lets queued work and
 * layout run after each step that needs it.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.ui.dialog.search.poi.PoiSearchDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The main screen's map tab (on an osmdroid map): the map fills the tab and the temporary sign,
 * ranging and connect-the-dots open over it; the search title opens POI search.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {
    @Rule
    public final NoServer noServer = new NoServer();

    private MainFrmtActivity activity;

    @Before
    public void openTheMapTab() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Each io scheduler request gets a fresh TestScheduler that nothing here advances, so work
        // posted to io stays queued instead of running on a real background thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        // With the choreographer paused, frames run only when the main looper clock moves forward,
        // which frames() does.
        ShadowChoreographer.setPaused(true);
        // commit() writes at once, so the map type is stored before the activity reads its
        // preferences in setup().
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("P_MAP_TYPE", "Mapnik").commit();
        activity = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        activity.findViewById(R.id.rl_tab_map).performClick();
        // Without this idle the tab's fragment is not yet laid out and the height checks below
        // would see zero.
        frames();
    }

    @After
    public void tearDown() {
        // Restores RxJava's default scheduler handlers, so the TestScheduler replacement does not
        // carry into other test classes.
        RxJavaPlugins.reset();
    }

    private void frames() {
        // Moves the looper clock 500 ms, running every task and paused frame that falls due in
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private Fragment tabFragment() {
        // get() throws when no CommonMapFragment is attached, so a test fails here if the map tab
        // did not open.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonMapFragment).findFirst().get();
    }

    private View tab() {
        return tabFragment().getView();
    }

    @Test
    public void theMapFillsTheTabAndItsToolsOpenOverIt() throws Exception {
        View map = tab().findViewById(R.id.layout_map_layer);
        assertTrue(tab().getHeight() > 0);
        // Equal heights show the map layer fills the whole tab.
        assertEquals(tab().getHeight(), map.getHeight());

        FreshTaps.tap(tab().findViewById(R.id.tv_sign));
        View panel = tab().findViewById(R.id.rlayoutButtom);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(activity.getString(R.string.add_txt), ((Button) panel.findViewById(R.id.btnPopAddOrView)).getText().toString());

        FreshTaps.tap(tab().findViewById(R.id.tv_more));
        // Ranging is reached by tapping tv_more first; the same step repeats before
        // connect-the-dots once the ranging panel is closed.
        FreshTaps.tap(tab().findViewById(R.id.tv_measure));
        assertEquals(View.VISIBLE, tab().findViewById(R.id.layout_distance).getVisibility());
        FreshTaps.tap(tab().findViewById(R.id.btnCloseDistance));

        FreshTaps.tap(tab().findViewById(R.id.tv_more));
        FreshTaps.tap(tab().findViewById(R.id.tv_connect));
        assertEquals(View.VISIBLE, tab().findViewById(R.id.layout_connection).getVisibility());
    }

    @Test
    public void aCoordinateSearchedFromTheTitleShowsTheTemporarySign() throws Exception {
        FreshTaps.tap(tab().findViewById(R.id.tv_search_title));
        frames();
        // The search dialog is looked up by its tag in the tab fragment's child manager, not in
        // the activity's manager.
        PoiSearchDialog search = (PoiSearchDialog) tabFragment().getChildFragmentManager().findFragmentByTag("showPoiSearchDialog");
        EditText box = search.getDialog().findViewById(R.id.et_search);
        box.setText("31.2,121.5");
        // Fires the search action directly, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        frames();

        View panel = tab().findViewById(R.id.rlayoutButtom);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The expected text is built with the same formatter the app uses, so the check holds
        // whatever digits formatGPS produces.
        assertEquals(GPSFormatUtil.formatGPS(31.2) + "," + GPSFormatUtil.formatGPS(121.5),
                ((TextView) panel.findViewById(R.id.popLocation)).getText().toString());
    }
}

