/*
 * Robolectric tests of the span entry screen, run against the shared power data source. The first
 * test saves a line, stores its number as the last used region, and opens the screen in create
 * mode at a position. It then fills the form and saves, and checks that one span row exists and is
 * tied to a point of type PowerSpan.TYPE, in both directions. The second test seeds such a point
 * and span itself and opens the screen by point id, so the stored type must come back selected.
 * setUp makes the Rx schedulers synchronous, and tearDown undoes that and reloads the source.
 */
package com.lib.railway.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lib.comm.utils.SPUtil;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerSpan;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PowerAddSpanActivityTest {

    private Application app;
    private RailwayPowerDataSource source;

    @Before
    public void setUp() {
        // Trampoline runs scheduled work on the calling thread. Database work started by setup()
        // or performClick() therefore finishes before the next line of the test.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The init handler is needed as well: RxAndroid can resolve its main-thread scheduler
        // once, before setMainThreadSchedulerHandler would be consulted.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        source = RailwayPowerDataSource.getInstance(app);
    }

    @After
    public void tearDown() {
        source.reload();
        // The plugin hooks are global, so they are reset here; otherwise the trampoline would leak
        // into other test classes run in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void savingASpanStoresItAsAType20Point() {
        PowerLine line = new PowerLine();
        line.setNumber("JC-01");
        line.setName("接触网一区");
        source.save(line);
        // This gives the screen the number of the line just saved as its last used region, so the
        // save has a line to go with.
        SPUtil.saveString(app, PowerAddSpanActivity.KEY_LAST_REGION_NUMBER, "JC-01");
        Intent intent = new Intent(app, PowerAddSpanActivity.class);
        // Only a position is passed and there is no "id" extra, which puts the screen in create
        // mode; the second test opens an existing point by id instead.
        intent.putExtra("lat", 29.5);
        intent.putExtra("lon", 106.5);
        PowerAddSpanActivity activity = Robolectric.buildActivity(PowerAddSpanActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.edt_number)).setText("交跨1");
        ((RadioButton) activity.findViewById(R.id.radio_type_1)).setChecked(true);
        // Because of the trampoline schedulers, the save has already completed when this click
        // returns, so the DAO can be queried right away.
        activity.findViewById(R.id.btnSave).performClick();

        List<PowerSpan> spans = source.powerSpanDao().selectAll();
        assertEquals(1, spans.size());
        assertEquals("交跨1", spans.get(0).getName());
        assertEquals(1, spans.get(0).getType());
        // The span points at its PowerPoint through pointId. getPointEntity resolves that point
        // back to a span with the same id, which checks the link both ways.
        PowerPoint point = source.getPointById(spans.get(0).getPointId());
        assertEquals(PowerSpan.TYPE, point.getType());
        assertEquals(spans.get(0).getId(), ((PowerSpan) source.getPointEntity(point)).getId());
    }

    @Test
    public void reopeningASpanShowsItsStoredType() {
        PowerPoint point = new PowerPoint();
        point.setType(PowerSpan.TYPE);
        point.setLat(29.5);
        point.setLon(106.5);
        // The point is saved first so that it has an id to give the span as its pointId.
        source.save(point);
        PowerSpan span = new PowerSpan();
        span.setPointId(point.getId());
        span.setName("交跨1");
        span.setType(1);
        source.powerSpanDao().insert(span);
        Intent intent = new Intent(app, PowerAddSpanActivity.class);
        intent.putExtra("id", point.getId());
        PowerAddSpanActivity activity = Robolectric.buildActivity(PowerAddSpanActivity.class, intent).setup().get();

        // The span was stored with type 1, so radio_type_1 must be the checked button after the
        // screen loads it.
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_type_1)).isChecked());
    }
}
