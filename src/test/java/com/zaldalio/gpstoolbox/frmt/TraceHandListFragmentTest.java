/*
 * Checks that the hand-drawn trace picker, opened inside CommonActivity by its page name, lists
 * only lines of type 1 and returns the ones checked. setUp seeds one type-1 line and one type-0
 * line into the shared LineDatabase and keeps the first one's id. The test waits for the list to
 * fill, lays it out, checks the only row and taps the view button. tearDown reloads the database
 * so the next test starts from its own rows.
 */
package com.zaldalio.gpstoolbox.frmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TraceHandListFragmentTest {
    private Application app;
    /**
     * Row id the DAO gave the type-1 line; it is narrowed to int when compared, because the result
     * extra is an integer list.
     */
    private long handId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        handId = insert("手绘线", 1);
        insert("自动追踪", 0);
    }

    @After
    public void tearDown() {
        LineDatabase.getInstance(app).reload();
    }

    /**
     * Saves a line whose uuid and name are both the given text, and returns the row id the DAO
     * insert hands back.
     */
    private long insert(String name, int type) {
        Line line = new Line();
        line.setUuid(name);
        line.setName(name);
        line.setType(type);
        return LineDatabase.getInstance(app).lineDao().insert(line);
    }

    @Test
    public void listsHandLinesAndReturnsTheSelectedOnes() throws Exception {
        Intent intent = new Intent(app, CommonActivity.class)
                .putExtra("KEY_PAGE_NAME", TraceHandListFragment.class.getSimpleName());
        Activity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_data);
        // Polls up to 500 times with 10 ms sleeps, about five seconds in all, because the rows
        // arrive after the page opens; each pass idles the main looper so posted adapter updates
        // run.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the hand-drawn line (type 1) is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.btnViewLine).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList((int) handId), shadowOf(activity).getResultIntent().getIntegerArrayListExtra("ids"));
        assertTrue(activity.isFinishing());
    }
}
