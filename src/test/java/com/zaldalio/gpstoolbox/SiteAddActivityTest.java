package com.zaldalio.gpstoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Add a site: the location and name handed over by the map, saved into the chosen folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteAddActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // As the app's start-up does (MainApplication).
        AnalyzeDatabase.init(app);
        IconManager.getInstance().attachContext(app);
        IconManager.getInstance().init();
        // The double-tap guard keeps the last tap's time across tests, each with a fresh clock.
        Field lastClick = UIUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        FolderManager.getInstance().attachContext(app);
        FolderManager.getInstance().reload();
        Folder folder = new Folder();
        folder.setUuid("wells");
        folder.setName("wells");
        FolderManager.getInstance().createFolder(FolderManager.getInstance().getRoot(), folder);
    }

    @After
    public void tearDown() {
        PointDatabase.getInstance(app).reload();
        FolderManager.getInstance().reload();
    }

    /** Opens the screen as the map does, with the location typed over when typed is not null, and taps save. */
    private Activity saveWith(String location, String typed, String name) {
        Intent intent = new Intent(app, SiteAddActivity.class)
                .putExtra("editLocation", location).putExtra("editName", name).putExtra("curFolder", "wells");
        Activity activity = Robolectric.buildActivity(SiteAddActivity.class, intent).setup().get();
        if (typed != null) {
            ((EditText) activity.findViewById(R.id.editLocation)).setText(typed);
        }
        // Taps closer than half a second apart count as one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        activity.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void savesTheSiteInTheChosenFolder() {
        Activity activity = saveWith("39.9,116.4,50", null, "水井,北");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        int id = shadowOf(activity).getResultIntent().getIntExtra("id", 0);
        Point point = PointDatabase.getInstance(app).pointDao().selectById(id);
        // A comma in the name would break the text export, so it is stored full-width.
        assertEquals("水井，北", point.getName());
        assertEquals(39.9, point.getLat(), 1e-9);
        assertEquals(116.4, point.getLon(), 1e-9);
        assertEquals(50, point.getAlt(), 1e-9);
        assertEquals("wells", point.getFolderUuid());
    }

    /** Site map: the map draws the sites of a folder that it finds visible. */
    @Test
    public void theNewSiteShowsOnTheSiteMap() {
        Activity activity = saveWith("39.9,116.4,50", null, "界桩");
        int id = shadowOf(activity).getResultIntent().getIntExtra("id", 0);
        assertTrue(PointDatabase.getInstance(app).pointDao().selectByFolderUuidWithVisiable("wells")
                .stream().anyMatch(p -> p.getId() == id));
    }

    @Test
    public void locationInputRules() {
        // Longitude first is turned round.
        Activity swapped = saveWith("39.9,116.4", "116.4, 39.9", "B");
        Point point = PointDatabase.getInstance(app).pointDao().selectById(shadowOf(swapped).getResultIntent().getIntExtra("id", 0));
        assertEquals(39.9, point.getLat(), 1e-9);
        assertEquals(116.4, point.getLon(), 1e-9);

        int stored = PointDatabase.getInstance(app).pointDao().selectAll().size();
        for (String bad : new String[]{"", "39.9", "1,2,3,4", "39.9,abc"}) {
            Activity activity = saveWith("39.9,116.4", bad, "C");
            assertFalse(bad, activity.isFinishing());
            assertTrue(bad, ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(stored, PointDatabase.getInstance(app).pointDao().selectAll().size());
    }
}
