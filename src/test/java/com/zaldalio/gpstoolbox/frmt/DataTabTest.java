/*
 * Checks, under Robolectric, that changing the marker icon of chosen sites from the data tab needs
 * VIP level 3. Two sites are stored, the user is signed in at level 2, and the test goes from the
 * data tab to local storage, ticks both sites and opens the icon selector through the more menu.
 * Confirming an icon at level 2 shows the pay dialog and keeps the selector open; after signing in
 * at level 3 the same confirm finishes it with a markerStyle result. That result is handed back to
 * the main screen, and the test waits for both sites' stored style to match, because the restyling
 * runs on the io thread. tearDown signs out and reloads the point database and folder list so the
 * sites do not reach other tests.
 */
package com.zaldalio.gpstoolbox.frmt;

import static com.zaldalio.gpstoolbox.FreshTaps.answer;
import static com.zaldalio.gpstoolbox.FreshTaps.follow;
import static com.zaldalio.gpstoolbox.FreshTaps.settle;
import static com.zaldalio.gpstoolbox.FreshTaps.tap;
import static com.zaldalio.gpstoolbox.FreshTaps.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The data tab of the main screen: a system icon picked for the chosen sites, which takes
 * VIP level 3.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTabTest {
    @Rule
    public final NoServer noServer = new NoServer();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The account, the sites and the folders all live in process-wide singletons, so each is
        // reset after the test.
        MainScreen.forgetAccount();
        PointDatabase.getInstance(app).reload();
        FolderManager.getInstance().reload();
    }

    @Test
    public void aSystemIconForTheChosenSitesNeedsVipLevelThree() throws Exception {
        // MainScreen.site stores a site from a "lat,lon,alt" string and returns its row id, read
        // back at the end.
        int one = MainScreen.site(app, "水井一号", "30.5003,114.3002,20");
        int two = MainScreen.site(app, "水井二号", "30.4998,114.3004,21");
        // Level 2 first, so the first confirm must hit the pay check.
        MainScreen.signIn(app, 2);
        MainFrmtActivity main = MainScreen.launch(app).get();
        DatasFragment datas = MainScreen.tab(main, R.id.rb_tab_data, DatasFragment.class);
        // Local storage opens a LocalFolderFragment as a child fragment of the data tab.
        tapText(datas.getView(), main.getString(R.string.local_storage));
        MainScreen.frames();
        LocalFolderFragment data = null;
        // Every child fragment is scanned; if more than one is a LocalFolderFragment the last one
        // is kept.
        for (Fragment page : datas.getChildFragmentManager().getFragments()) {
            if (page instanceof LocalFolderFragment) {
                data = (LocalFolderFragment) page;
            }
        }
        assertNotNull(data);
        View list = data.getView().findViewById(R.id.recy_local_datas);
        // The list loads asynchronously; settle waits until the second site's row can be revealed
        // before ticking.
        settle(() -> FreshTaps.reveal(list, "水井二号") != null);
        FreshTaps.tick(list, "水井一号");
        FreshTaps.tick(list, "水井二号");
        // The more button opens a popup window whose modify-marker entry starts the icon selector.
        tap(data.getView().findViewById(R.id.tv_more));
        MainScreen.frames();
        tapText(shadowOf(app).getLatestPopupWindow().getContentView(), main.getString(R.string.modify_marker));
        IconSelectorActivity icons = follow(main, IconSelectorActivity.class);
        MainScreen.frames();
        RecyclerView grid = icons.findViewById(R.id.rcyl_icons);
        // The icon at grid position 3 is chosen; which icon it is matters only through the
        // markerStyle read below.
        tap(grid.findViewHolderForAdapterPosition(3).itemView);

        // level 2: the pay dialog, and no icon
        tap(icons.findViewById(R.id.layout_status_bar_right_menu_tv));
        MainScreen.frames();
        // At level 2 the confirm shows a fragment tagged "showPay" and leaves the selector open.
        assertNotNull(icons.getSupportFragmentManager().findFragmentByTag("showPay"));
        assertFalse(icons.isFinishing());

        // Raising the level to 3 lets the same confirm finish the selector with a result.
        MainScreen.signIn(app, 3);
        tap(icons.findViewById(R.id.layout_status_bar_right_menu_tv));
        assertTrue(icons.isFinishing());
        // -1 would mean the result carried no markerStyle, and no site would then ever match.
        int chosen = shadowOf(icons).getResultIntent().getIntExtra("markerStyle", -1);
        // answer passes the selector's result to the main screen, which starts restyling the
        // ticked sites.
        answer(main, icons);
        // the chosen sites are restyled on the io thread in no fixed order
        settle(() -> PointDatabase.getInstance(app).pointDao().selectById(one).getMarkerStyle() == chosen
                && PointDatabase.getInstance(app).pointDao().selectById(two).getMarkerStyle() == chosen);
        // Repeated after settle so a failure reports the expected and actual style.
        assertEquals(chosen, PointDatabase.getInstance(app).pointDao().selectById(one).getMarkerStyle());
        assertEquals(chosen, PointDatabase.getInstance(app).pointDao().selectById(two).getMarkerStyle());
    }
}
