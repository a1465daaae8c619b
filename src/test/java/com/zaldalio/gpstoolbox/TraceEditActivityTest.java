package com.zaldalio.gpstoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Record a trace: the new trace is saved with the swatch's colour and shows on the site map. */
@RunWith(RobolectricTestRunner.class)
public class TraceEditActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        LineDatabase.getInstance(app).reload();
        FolderManager.getInstance().reload();
    }

    @Test
    public void savesANewTraceThatTheMapShows() throws Exception {
        Utils.init(app);
        FolderManager.getInstance().attachContext(app);
        FolderManager.getInstance().reload();
        // As MapTraceActivity starts a new trace.
        Intent intent = new Intent(app, TraceEditActivity.class).putExtra("id", 0).putExtra("showDelete", false);
        Activity activity = Robolectric.buildActivity(TraceEditActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editContent)).setText("河堤巡线");
        FreshTaps.tap(activity.findViewById(R.id.btnSave));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // A new line takes the swatch's colour, the blue the map gives lines without their own.
        assertEquals(0xEE3E84F7, result.getIntExtra("mainLineColor", 0));
        int id = result.getIntExtra("line_id", 0);
        Line line = LineDatabase.getInstance(app).lineDao().selectById(id);
        assertEquals("河堤巡线", line.getName());
        // The map draws the lines of a folder that it finds visible.
        assertTrue(LineDatabase.getInstance(app).lineDao().selectByFolderUuidWithVisiable(line.getFolderUuid())
                .stream().anyMatch(l -> l.getId() == id));
    }
}
