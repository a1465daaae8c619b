/*
 * Checks that a result row tapped while a second search is still running selects the site that row
 * shows. Two sites are stored and a first search fills the result list. A second search is then
 * started, and the tap comes once that search has posted to the main looper but while 河堤 still
 * shows. Only that site's id may be returned.
 */
package com.zaldalio.gpstoolbox;

import static com.zaldalio.gpstoolbox.FreshTaps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.zaldalio.gpstoolbox.db_new.PointDatabase;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Pick sites for a map: search the saved sites by name and tick the ones to show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SiteListSelectActivityTest {
    /**
     * NoServer sends the app's HTTP and HTTPS through a loopback proxy that answers 502, so
     * network calls fail at once instead of reaching a real host.
     */
    @Rule
    public final NoServer noServer = new NoServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        PointDatabase.getInstance(app).reload();
    }

    @Test
    public void aRowTappedWhileTheNextSearchRunsSelectsTheSiteItShows() throws Exception {
        int dyke = MainScreen.site(app, "河堤", "31.0,121.0,5.0");
        MainScreen.site(app, "水井", "31.2,121.0,5.0");
        Activity screen = Robolectric.buildActivity(SiteListSelectActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        ExpandableListView groups = screen.findViewById(R.id.listHot);
        FreshTaps.settle(() -> groups.getExpandableListAdapter().getGroupCount() > 0);
        EditText key = screen.findViewById(R.id.etKey);
        ListView results = screen.findViewById(R.id.listResult);

        key.setText("河堤");
        tapText(decor, "搜索");
        FreshTaps.settle(() -> FreshTaps.shown(results, "河堤") != null);

        // The next search starts; its rows are found while 河堤 still shows, and the user taps it.
        key.setText("水井");
        FreshTaps.shown(decor, "搜索").performClick();
        // performClick runs only the click. The loop then sleeps while the main looper is idle,
        // that is, until the search posts its answer from another thread, and gives up after ten
        // seconds.
        for (long end = System.currentTimeMillis() + 10000;
             shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
        }
        tapText(results, "河堤");
        FreshTaps.settle(() -> FreshTaps.shown(results, "水井") != null);
        assertTrue(FreshTaps.shown(results, "水井") != null);

        tapText(decor, "确定");
        // Only the dyke's id may come back; 水井's id here would mean the tap hit a row of the new
        // results.
        assertEquals(Arrays.asList(dyke), shadowOf(screen).getResultIntent().getIntegerArrayListExtra("idList"));
    }
}
