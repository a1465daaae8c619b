/*
 * Checks that pages opened for a result hand their answers back to the screen that asked: the main
 * screen's map tab, whose layer page must swap the base map inside the same tab, and the custom
 * layer editor, whose level, host and path pages must end in one saved row. Each test clicks
 * through real activities under Robolectric, replays the page's answer with the answer helper, and
 * lets a few frames run so the receiving fragment can react. Io work is held on test schedulers
 * and the choreographer is paused, so frames move only when a test steps them. After each test,
 * every custom map row is removed from the shared database.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.CustomMap;
import com.lib.commui.nova.ui.SwitchMapActivity;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import androidx.fragment.app.Fragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Pages opened for a result through the activity (the map tab's layer switch, the
 * custom XYZ layer editor's fields) hand their answers to the fragment that asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MapResultsTest {
    @Rule
    public final NoServer noServer = new NoServer();

    @Before
    public void setUp() {
        // Each call for the io scheduler gets a new TestScheduler that nothing advances, so Rx
        // jobs queued on io do not run. tearDown's reset restores the default for the next test.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        // With the choreographer paused, frame callbacks wait until the test moves time on itself
        // rather than firing between steps.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Undo the io hook before another test installs its own.
        RxJavaPlugins.reset();
        // the app-wide database outlives the test
        for (CustomMap saved : AnalyzeDatabase.getInstance().customMapDao().getAll()) {
            AnalyzeDatabase.getInstance().customMapDao().deleteById(saved.getId());
        }
    }

    /** Answers the page last opened for a result, as the page would. */
    private static void answer(Activity activity, Intent data) {
        // Takes the next unread start-for-result record from the activity's shadow. If the
        // activity started none, asked is null and the next line throws.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers RESULT_OK with the given data through the activity's onActivityResult, using
        // the request code the activity gave that intent.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        // Five frames give the fragment that asked time to apply the answer before the caller
        // asserts.
        MainScreen.frames(5);
    }

    @Test
    public void aLayerChosenFromTheMapTabReachesTheMap() throws Exception {
        // With "Mapnik" stored before launch, the tab's layer slot must hold an OpenMapFragment,
        // as asserted below. That gives the switch something to change.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(SwitchMapActivity.P_MAP_TYPE, "Mapnik").commit();
        MainFrmtActivity activity = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        activity.findViewById(R.id.rl_tab_map).performClick();
        MainScreen.frames(5);
        // The map tab is the first CommonMapFragment in the activity's manager. get() fails the
        // test if the click did not add one.
        Fragment tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonMapFragment).findFirst().get();
        assertTrue(tab.getChildFragmentManager().findFragmentById(R.id.layout_map_layer) instanceof OpenMapFragment);

        // Tapping the layer label opens the switch page for a result, which answer below consumes.
        FreshTaps.tap(tab.getView().findViewById(R.id.tv_layer));
        // the switch page stores the choice and answers with it
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(SwitchMapActivity.P_MAP_TYPE, "GaodeMap").commit();
        // The answer goes to the same tab object asserted on before, so the child in
        // layout_map_layer must be replaced inside that tab.
        answer(activity, new Intent().putExtra(SwitchMapActivity.P_MAP_TYPE, "GaodeMap"));

        assertTrue(tab.getChildFragmentManager().findFragmentById(R.id.layout_map_layer) instanceof GaodeMapFragment);
    }

    @Test
    public void theCustomLayerEditorSavesTheLevelAndAddressItsPagesGive() throws Exception {
        // A bare activity is enough to start the manage screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startCustomMapManage(host, 1);
        // follow builds the activity the host just started. Its list needs frames before the
        // labelled button can be found.
        CommonActivity manage = FreshTaps.follow(host, CommonActivity.class);
        MainScreen.frames(5);
        // Tapping that label starts the editor as a second CommonActivity.
        FreshTaps.tapText(manage.getWindow().getDecorView(), "添加");
        CommonActivity editor = FreshTaps.follow(manage, CommonActivity.class);
        MainScreen.frames(5);

        // Each field row opens its own page for a result. answer replays what that page returns:
        // "level" as an int, and "content" as a string for the host.
        FreshTaps.tap(editor.findViewById(R.id.lc_level));
        answer(editor, new Intent().putExtra("level", 16));
        FreshTaps.tap(editor.findViewById(R.id.lc_host));
        answer(editor, new Intent().putExtra("content", "tiles.example"));
        // The path page is built for real, so its own save runs before its result is handed to the
        // editor.
        FreshTaps.tap(editor.findViewById(R.id.cl_url));
        CommonActivity url = FreshTaps.follow(editor, CommonActivity.class);
        MainScreen.frames(5);
        ((EditText) url.findViewById(R.id.et_txt)).setText("/{z}/{x}/{y}.png");
        FreshTaps.tapText(url.getWindow().getDecorView(), "保存");
        FreshTaps.answer(editor, url);
        // Saving the editor must write exactly one CustomMap row holding the three answers given
        // above, and must finish the editor.
        FreshTaps.tapText(editor.getWindow().getDecorView(), "保存");

        List<CustomMap> saved = AnalyzeDatabase.getInstance().customMapDao().getAll();
        assertEquals(1, saved.size());
        assertEquals(16, saved.get(0).getLevel());
        assertEquals("tiles.example", saved.get(0).getHost());
        assertEquals("/{z}/{x}/{y}.png", saved.get(0).getUrl());
        assertTrue(editor.isFinishing());
    }
}
