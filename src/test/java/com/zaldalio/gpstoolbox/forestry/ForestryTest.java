/*
 * Exercises the forestry survey screens under Robolectric: saving a collection point from its edit
 * form, refusing an empty number, filtering the list by cfad and by date, and exporting selected
 * points and fellings to JSON. setUp initialises Utils and makes RxJava's io work run
 * synchronously on the calling thread. tearDown undoes that, clears the shared SelectHelper
 * selection and reloads the database, so each test starts with no selection. Points and fellings
 * are stored either through the edit screen or directly through the DAOs, and the screens read
 * them back from the same ForestryDatabase instance.
 */
package com.zaldalio.gpstoolbox.forestry;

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
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Felling;
import com.zaldalio.gpstoolbox.db_new.ForestryDatabase;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.view.CustomDatePicker;
import com.zaldalio.gpstoolbox.view.ListDialog;

import org.junit.After;
import org.junit.Before;
import com.zaldalio.gpstoolbox.FreshTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Forestry survey: a collection point saved through its edit screen, the list's filters, and the export of the selection. */
@RunWith(RobolectricTestRunner.class)
public class ForestryTest {
    /**
     * The application context shared by setUp, tearDown and the tests for database and Utils
     * access.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // With a trampoline io scheduler, saves and list loads done on io finish within the tap
        // that starts them, so assertions can follow directly.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        // Order matters little here, but all three run after every test: scheduler hook, selected
        // ids and stored rows are process-wide state.
        RxJavaPlugins.reset();
        SelectHelper.getInstance().clear();
        // The point count of 0 asserted in anEmptyNumberIsRefusedWithoutACrash assumes no points
        // are left over from other tests; this reload runs after every test.
        ForestryDatabase.getInstance(app).reload();
    }

    /**
     * Sets an EditText's text by view id; the edit screen reads these values only when save is
     * tapped.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void collectionPointIsSavedAndHandedBack() throws Exception {
        Activity activity = Robolectric.buildActivity(CollectionEditActivity.class).setup().get();
        // "30.5,114.3" is latitude then longitude; the saved point's longitude is later asserted
        // as 114.3.
        type(activity, R.id.editLocation, "30.5,114.3");
        type(activity, R.id.et_cfad, "12");
        type(activity, R.id.et_ufg, "3");
        type(activity, R.id.et_aac, "1");
        type(activity, R.id.et_fnum, "7001");
        type(activity, R.id.et_num, "5");
        type(activity, R.id.et_species, "Pine");
        type(activity, R.id.et_height, "12.5");
        type(activity, R.id.et_diam, "0.4");
        FreshTaps.tap(activity.findViewById(R.id.btnSave));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result intent carries the new point's row id under "id"; the -1 default would find
        // no row.
        long id = shadow.getResultIntent().getLongExtra("id", -1);
        ForestryPoint point = ForestryDatabase.getInstance(app).pointDao().selectById(id);
        assertEquals("Pine", point.getSpecies());
        // The text "7001" typed in et_fnum is stored as the integer forNum.
        assertEquals(7001, point.getForNum());
        assertEquals(114.3, point.getLon(), 1e-9);
    }

    @Test
    public void anEmptyNumberIsRefusedWithoutACrash() throws Exception {
        Activity activity = Robolectric.buildActivity(CollectionEditActivity.class).setup().get();
        type(activity, R.id.editLocation, "30.5,114.3");
        type(activity, R.id.et_cfad, "12");
        type(activity, R.id.et_ufg, "3");
        type(activity, R.id.et_aac, "1");
        type(activity, R.id.et_fnum, "7002");
        // An empty number field must be rejected with a message rather than passed on to be
        // parsed.
        type(activity, R.id.et_num, "");
        type(activity, R.id.et_species, "Pine");
        FreshTaps.tap(activity.findViewById(R.id.btnSave));
        // 非法编号！ means "invalid number!"; it must be the latest toast and no point may have been
        // written.
        assertEquals("非法编号！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ForestryDatabase.getInstance(app).pointDao().count());
    }

    @Test
    public void cfadFilterKeepsTheMatchingPoint() throws Exception {
        // Two points differing only in cfad, inserted straight through the DAO so the list has
        // something to filter.
        for (String cfad : new String[]{"12", "13"}) {
            ForestryPoint point = new ForestryPoint();
            point.setCfad(cfad);
            ForestryDatabase.getInstance(app).pointDao().insert(point);
        }
        // The forestry map's list button opens the list.
        ForestryListActivity list = Robolectric.buildActivity(ForestryListActivity.class).setup().get();
        FreshTaps.tap(list.findViewById(R.id.btn_filter));
        FreshTaps.tap(list.findViewById(R.id.rb_cfad));
        // Choosing the cfad filter opens a ListDialog tagged "edit" listing the cfad values to
        // pick from.
        ListDialog values = (ListDialog) list.getSupportFragmentManager().findFragmentByTag("edit");
        ListView rows = values.requireDialog().findViewById(R.id.lv_msg);
        int twelve = 0;
        // The position of "12" is searched for rather than assumed, since the test does not fix
        // the order the values are listed in.
        while (!"12".equals(rows.getItemAtPosition(twelve))) {
            twelve++;
        }
        // performItemClick with a null view still runs the list's item click listener for that
        // position.
        rows.performItemClick(null, twelve, twelve);

        ExpandableListView tree = list.findViewById(R.id.elv_data);
        // After the filter only the point with cfad 12 remains, so the first group holds one
        // child.
        assertEquals(1, tree.getExpandableListAdapter().getChildrenCount(0));
        // The filter's chosen value is echoed in tv_more.
        assertEquals("12", ((TextView) list.findViewById(R.id.tv_more)).getText().toString());
    }

    @Test
    public void timeFilterKeepsFebruaryAfterDay31() throws Exception {
        ForestryListActivity list = Robolectric.buildActivity(ForestryListActivity.class).setup().get();
        FreshTaps.tap(list.findViewById(R.id.btn_filter));
        FreshTaps.tap(list.findViewById(R.id.rb_time));
        // The time filter opens the CustomDatePicker fragment tagged "time"; its view holds the
        // month and day wheels.
        View picker = ((CustomDatePicker) list.getSupportFragmentManager().findFragmentByTag("time")).requireView();
        turn(picker.findViewById(R.id.np_month), 1);
        turn(picker.findViewById(R.id.np_day), 31);
        // Day 31 is set while the month is January, then the month moves to February, which has no
        // day 31.
        turn(picker.findViewById(R.id.np_month), 2);
        FreshTaps.tap(picker.findViewById(R.id.btn_confirm));
        // January 31 turned to February is the last day of February, not a day in March.
        assertEquals("-02-", ((TextView) list.findViewById(R.id.tv_more)).getText().toString().substring(4, 8));
    }

    /**
     * NumberPicker.setValue does not call the change listener, so turn fetches the listener from
     * the shadow and calls it with the old and new value, as a user scroll would.
     */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    @Test
    public void exportJsonHoldsTheSelectedPointsAndFellings() throws Exception {
        ForestryPoint point = new ForestryPoint();
        point.setSpecies("Oak");
        Felling felling = new Felling();
        felling.setFeller("Wang");
        ForestryDatabase db = ForestryDatabase.getInstance(app);
        // insert returns the new row id, which is selected as a point; the export reads the
        // selection from SelectHelper.
        SelectHelper.getInstance().select(db.pointDao().insert(point), SelectHelper.TYPE_POINT);
        SelectHelper.getInstance().select(db.fellingDao().insert(felling), SelectHelper.TYPE_FELLING);
        Activity activity = Robolectric.buildActivity(ForestryExportActivity.class).setup().get();
        // Choosing JSON switches the file suffix shown beside the name to ".json".
        FreshTaps.tap(activity.findViewById(R.id.rb_json));
        TextView suffix = activity.findViewById(R.id.tv_save_file_name_subfix);
        assertEquals(".json", suffix.getText().toString());
        // The default file name and folder are read from the screen so the test need not set them
        // and can build the same path afterwards.
        String name = ((EditText) activity.findViewById(R.id.edt_save_file_name)).getText().toString();
        String folder = ((TextView) activity.findViewById(R.id.tv_save_folder)).getText().toString();
        FreshTaps.tap(activity.findViewById(R.id.btn_export));
        // The export finishes through work posted to the main looper, so it is run before the file
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        File file = new File(folder, name + ".json");
        assertTrue(file.isFile());
        // The file is one JSON object with a "points" array and a "fellings" array; each holds the
        // rows selected above.
        JsonObject json = JsonParser.parseReader(new FileReader(file)).getAsJsonObject();
        assertEquals("Oak", json.getAsJsonArray("points").get(0).getAsJsonObject().get("species").getAsString());
        assertEquals(1, json.getAsJsonArray("fellings").size());
    }
}
