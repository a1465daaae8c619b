package com.zaldalio.gpstoolbox.highway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import com.zaldalio.gpstoolbox.FreshTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 8.16 highway survey: the new route the map's trace opens is named and saved, then read back. */
@RunWith(RobolectricTestRunner.class)
public class HighwayLineEditFragmentTest {
    @Test
    public void newRouteIsSavedAsAHighwayLine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByHighwayLineEdit(map, 1, 0L, 2, 0);
        Intent edit = shadowOf(map).getNextStartedActivityForResult().intent;
        Activity page = Robolectric.buildActivity(CommonActivity.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_name)).setText("G107");
        FreshTaps.tap(page.findViewById(R.id.tv_save));

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        long id = shadowOf(page).getResultIntent().getLongExtra("line_id", 0);
        Line line = LineDatabase.getInstance(app).lineDao().selectById(id);
        assertEquals("G107", line.getName());
        assertEquals(2, line.getType());
    }
}
