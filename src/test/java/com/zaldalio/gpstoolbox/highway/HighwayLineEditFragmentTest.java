/*
 * Drives the highway survey pages hosted in CommonActivity through their static starters: an edit
 * page opened for a result from a plain host activity, and the history list. Outcomes are read
 * back from LineDatabase, where the saved routes carry type 2. FreshTaps helpers tap views, follow
 * started activities and wait for conditions. The first test names and saves a new route and then
 * finds it in the list. The second saves an existing route with two track points and counts its
 * piles, and the third imports a KML file chosen through FileBrowser.
 */
package com.zaldalio.gpstoolbox.highway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import com.zaldalio.gpstoolbox.FreshTaps;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Highway survey: the new route the map's trace opens is named and saved, then read back and listed with its start; a KML route is imported from the list. */
@RunWith(RobolectricTestRunner.class)
public class HighwayLineEditFragmentTest {
    @Test
    public void newRouteIsSavedAsAHighwayLine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument 0L passes no existing line id, unlike the pile test, which passes a
        // saved line's id; the 2 after it matches the type the saved line is checked to have.
        CommonActivity.startPageByHighwayLineEdit(map, 1, 0L, 2, 0);
        Intent edit = shadowOf(map).getNextStartedActivityForResult().intent;
        Activity page = Robolectric.buildActivity(CommonActivity.class, edit).setup().get();
        // Idles the main looper so the page's posted setup runs before the name field is filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_name)).setText("G107");
        FreshTaps.tap(page.findViewById(R.id.tv_save));

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The page answers with the new row's id under "line_id"; 0 is the default when the extra
        // is absent, and selectById would then find no route.
        long id = shadowOf(page).getResultIntent().getLongExtra("line_id", 0);
        Line line = LineDatabase.getInstance(app).lineDao().selectById(id);
        assertEquals("G107", line.getName());
        assertEquals(2, line.getType());

        // the history list's row reads the route's start time
        CommonActivity.startPageByHighwayList(map, 1);
        CommonActivity list = FreshTaps.follow(map, CommonActivity.class);
        View name = FreshTaps.shown(list.getWindow().getDecorView(), "G107");
        // The description view sits beside the name view in the same row, so the name's parent
        // finds it; its text must end with the route's begin time.
        assertTrue(((TextView) ((View) name.getParent()).findViewById(R.id.tv_desc)).getText().toString().endsWith(line.getBeginTime()));
    }

    @Test
    public void aRouteWithOneLongLegGetsAPileEveryHundredMetres() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        LineDatabase db = LineDatabase.getInstance(app);
        Line line = new Line();
        line.setUuid("g205");
        line.setType(2);
        line.setName("G205");
        line.setBeginTime("2024-05-01 08:00:00");
        line.setEndTime("2024-05-01 09:00:00");
        // save fills in the line's id, which each track point below links to.
        db.save(line);
        // two track points about 389 m apart
        for (double lat : new double[]{30.0, 30.0035}) {
            LinePoint p = new LinePoint();
            p.setLineId(line.getId());
            p.setPtype("line");
            p.setLat(lat);
            p.setLon(114.0);
            p.setTime("2024-05-01 08:00:00");
            db.save(p);
        }
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByHighwayLineEdit(list, 1, line.getId(), 2, 0);
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity page = Robolectric.buildActivity(CommonActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving an existing route that has track points places its piles: the 389 m leg holds
        // three whole 100 m steps, and the 400 m mark lies past the leg's end.
        FreshTaps.tap(page.findViewById(R.id.tv_save));
        // Waits until the page is finishing, so the pile count is read only after the save has
        // closed the page.
        FreshTaps.settle(page::isFinishing);

        // piles at 100, 200 and 300 m
        assertEquals(3, db.linePointDao().hasHighwayPile(line.getId()));
    }

    @Test
    public void aKmlRouteImportedFromTheListIsAHighwayLine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        File kml = new File(app.getCacheDir(), "G318.kml");
        // The file holds one Placemark named G318 with a two-point LineString, and the import is
        // expected to turn it into a type-2 line of that name.
        Files.write(kml.toPath(), ("<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Placemark><name>G318</name>"
                + "<LineString><coordinates>121.0,31.0,0 121.01,31.01,0</coordinates></LineString></Placemark></Document></kml>").getBytes(StandardCharsets.UTF_8));
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByHighwayList(map, 1);
        CommonActivity list = FreshTaps.follow(map, CommonActivity.class);
        // Taps the view whose text is 导入 in the list page's view tree; that starts FileBrowser for
        // a result.
        FreshTaps.tapText(list.getWindow().getDecorView(), "导入");
        Intent browse = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(FileBrowser.class.getName(), browse.getComponent().getClassName());
        // Hands the file path back under "files" as the browser's OK answer, and that answer is
        // what starts the import.
        shadowOf(list).receiveResult(browse, Activity.RESULT_OK, new Intent().putExtra("files", kml.getPath()));

        // The supplier queries the database again on every call, so settle can poll it until the
        // import, which may finish later, has written the line.
        BooleanSupplier imported = () -> LineDatabase.getInstance(app).lineDao().selectAllByType(2).stream().anyMatch(line -> "G318".equals(line.getName()));
        FreshTaps.settle(imported);
        assertTrue(imported.getAsBoolean());
    }
}
