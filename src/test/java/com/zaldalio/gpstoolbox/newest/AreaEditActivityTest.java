/*
 * Saves an area that was walked and measured. The test first writes the area and its three points
 * through the older AreaDBHelper, as the measuring screens do. It then opens AreaEditActivity with
 * that area's id, types a name and taps save. The result intent must carry the id, the area read
 * from AreaDatabase must have the new name and a stroke colour, and the helper must still return
 * the three points.
 */
package com.zaldalio.gpstoolbox.newest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.models.FolderManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Measure an area: the walked area is saved under its name with its style and its points. */
@RunWith(RobolectricTestRunner.class)
public class AreaEditActivityTest {
    /**
     * The application is taken once per test instance and shared by the test and tearDown.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Reloading the area database after the test keeps the saved area from carrying into other
        // tests.
        AreaDatabase.getInstance(app).reload();
    }

    @Test
    public void savesTheWalkedAreaWithItsPoints() throws Exception {
        Utils.init(app);
        // FolderManager is given the context before the editor opens, as the editor's save may
        // need folder data.
        FolderManager.getInstance().attachContext(app);
        // What MapAreaActivity and AreaService store while the area is walked.
        AreaDBHelper db = new AreaDBHelper(app);
        // The returned id ties the points below to this area and is passed to the editor.
        int areaId = db.insertMain("测算面积", "2024-05-01 10:00:00");
        // Each point is added in walking order; three give the smallest closed shape.
        db.insertPoint(areaId, new MyOverlayItem(new LatLng(31.0, 121.0), "line"));
        db.insertPoint(areaId, new MyOverlayItem(new LatLng(31.001, 121.0), "line"));
        db.insertPoint(areaId, new MyOverlayItem(new LatLng(31.001, 121.001), "line"));

        // As MapAreaActivity opens the editor when the measuring stops.
        Intent intent = new Intent(app, AreaEditActivity.class).putExtra("id", areaId).putExtra("showDelete", true);
        Activity activity = Robolectric.buildActivity(AreaEditActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editContent)).setText("东区农田");
        // Tapping save writes the typed name and returns a result to the caller.
        FreshTaps.tap(activity.findViewById(R.id.btnSave));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The caller learns which area was saved from the "area_id" extra; 0 is the fallback when
        // it is missing.
        assertEquals(areaId, shadowOf(activity).getResultIntent().getIntExtra("area_id", 0));
        Area area = AreaDatabase.getInstance(app).areaDao().selectById(areaId);
        assertEquals("东区农田", area.getName());
        // The test picks no colour, so this is the stroke colour the editor stores by itself.
        assertEquals("#CCFF0000", area.getStrokeColor());
        // Reading through the old helper shows the save kept all three walked points.
        assertEquals(3, db.getPointByMainId(areaId).size());
    }
}
