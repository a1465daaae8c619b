/*
 * Drives the trace details screen against a line stored in the Room line database. setUp inserts
 * one line with four points and keeps its generated id. open() launches the screen for that id and
 * waits until it has shown the name or finished, and each test then checks the fields or what the
 * map button does. Whether a calling activity is set decides if the map button returns the id to
 * the caller or opens the trace map itself. tearDown reloads the database so these rows do not
 * reach the next test.
 */
package com.zaldalio.gpstoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TraceInfoActivityTest {
    private Application app;
    private int lineId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        LineDatabase db = LineDatabase.getInstance(app);
        Line line = new Line();
        line.setUuid("line-1");
        line.setName("河堤巡线");
        line.setBeginTime("2024-05-01 08:00:00");
        line.setEndTime("2024-05-01 09:00:00");
        line.setDistanceStr("3.6公里");
        // The insert returns a long row id; the point rows and the screen's intent extra take it
        // as an int, so it is narrowed here and kept for open().
        lineId = (int) db.lineDao().insert(line);
        // Four points: three of the line types (start, middle, end) and one "p". From these the
        // first test expects a count of 3 and a site count of 1.
        db.insertPoint(lineId, point("line_s", 30.0, 120.0, 10));
        db.insertPoint(lineId, point("line", 30.01, 120.01, 30));
        db.insertPoint(lineId, point("p", 30.005, 120.005, 20));
        db.insertPoint(lineId, point("line_e", 30.02, 120.02, 20));
    }

    @After
    public void tearDown() {
        LineDatabase.getInstance(app).reload();
    }

    /**
     * Builds a point with the LatLng given to the constructor and the public lat, lon, alt and
     * pType fields set to the same values. Every point gets one fixed time.
     */
    private static MyOverlayItem point(String type, double lat, double lon, double alt) {
        MyOverlayItem item = new MyOverlayItem(new LatLng(lat, lon), type);
        item.lat = lat;
        item.lon = lon;
        item.alt = alt;
        item.pType = type;
        item.time = "2024-05-01 08:30:00";
        return item;
    }

    private TraceInfoActivity open(boolean forResult) throws InterruptedException {
        Intent intent = new Intent(app, TraceInfoActivity.class).putExtra("id", lineId);
        // Only create() runs, so setCallingActivity below acts on a screen that has not yet been
        // started or resumed.
        TraceInfoActivity activity = Robolectric.buildActivity(TraceInfoActivity.class, intent).create().get();
        if (forResult) {
            shadowOf(activity).setCallingActivity(new ComponentName(app, "caller"));
        }
        TextView name = activity.findViewById(R.id.tvName);
        // Polls up to 500 times with a 10 ms sleep, about five seconds in all, and drains the main
        // looper on each pass. It stops once the name is filled or the screen finishes; the
        // unknown-id test relies on the finishing check.
        for (int i = 0; i < 500 && name.getText().length() == 0 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLineAndHandsItToTheMap() throws Exception {
        TraceInfoActivity activity = open(true);
        assertEquals("河堤巡线", text(activity, R.id.tvName));
        assertEquals("3", text(activity, R.id.tvCount));
        assertEquals("1", text(activity, R.id.tvSiteCount));
        // Begin 08:00:00 and end 09:00:00 give exactly one hour.
        assertEquals("01:00:00", text(activity, R.id.tvTime));
        // 3.6 km in one hour.
        assertTrue(text(activity, R.id.tvSpeed).startsWith("3.6"));

        activity.findViewById(R.id.btnViewMap).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(lineId, shadow.getResultIntent().getIntExtra("line_id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutCallerTheTraceMapOpensHere() throws Exception {
        TraceInfoActivity activity = open(false);

        activity.findViewById(R.id.btnViewMap).performClick();

        // With no caller, the map button starts the trace map with a one-element "ids" list
        // instead of returning a result.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MapTraceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(lineId), next.getIntegerArrayListExtra("ids"));
    }

    @Test
    public void unknownLineCloses() throws Exception {
        // No line has this id, so the screen is expected to finish instead of showing it.
        lineId = 9999;
        assertTrue(open(false).isFinishing());
    }
}
