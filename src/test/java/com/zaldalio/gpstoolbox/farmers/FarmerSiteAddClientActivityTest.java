/*
 * Drives the farmer household add screen under Robolectric as a user would: it types the fields,
 * sets the three spinners, answers the town picker's result intent and taps save. It then checks
 * the stored client row and its linked point, opens the data list and the household's info page to
 * read the choices back. The first test swaps RxJava's io scheduler for a trampoline so database
 * work finishes inside each tap, and tearDown resets it. The second test only checks the toast for
 * a location holding one number.
 */
package com.zaldalio.gpstoolbox.farmers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;

import com.zaldalio.gpstoolbox.FreshTaps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Farmer collection: a household added through its screen, town from the picker and choices from its lists, read back, listed and opened. */
@RunWith(RobolectricTestRunner.class)
public class FarmerSiteAddClientActivityTest {
    @After
    public void tearDown() {
        // Resets the trampoline io handler set in the first test so it cannot leak into later
        // tests in the same run.
        RxJavaPlugins.reset();
    }

    @Test
    public void householdIsSavedWithItsPointListedAndOpened() throws Exception {
        // Trampoline runs io-scheduled work on the calling thread, so the save has written its
        // rows by the time the assertions below read the database.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Activity activity = Robolectric.buildActivity(FarmerSiteAddClientActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editLocation)).setText("30.1,114.2");
        ((EditText) activity.findViewById(R.id.et_name)).setText("Zhang San");
        ((EditText) activity.findViewById(R.id.et_nation)).setText("Han");
        ((EditText) activity.findViewById(R.id.et_card_id)).setText("11010119900101123x");
        ((EditText) activity.findViewById(R.id.et_address)).setText("Village 3");
        ((Spinner) activity.findViewById(R.id.spn_education)).setSelection(4);
        ((Spinner) activity.findViewById(R.id.spn_marriage)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.spn_rating)).setSelection(1);
        // The town button starts a picker for result; instead of running the picker, the test
        // answers its intent directly.
        FreshTaps.tap(activity.findViewById(R.id.btn_select_country));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // receiveResult hands this intent to the screen's result handling as if the picker had
        // returned town id 9 with its town and country names.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("id", 9).putExtra("town", "East").putExtra("country", "Hill"));
        FreshTaps.tap(activity.findViewById(R.id.btnSave));

        // RESULT_OK is set only if the save path accepted every field, so this fails first when
        // validation rejects the input.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        FarmerDatabase db = FarmerDatabase.getInstance(app);
        // Filtering by name finds this household among any other rows the table holds; get()
        // throws if no such row was stored.
        FarmerClient client = db.clientDao().selectAll().stream()
                .filter(c -> "Zhang San".equals(c.getName())).findFirst().get();
        // The card id was typed ending in lowercase x and is read back ending in uppercase X, so
        // the save uppercases it.
        assertEquals("11010119900101123X", client.getCardId());
        assertEquals(9, client.getTownId());
        // Of "30.1,114.2" the second number is stored as longitude, in the point row the client
        // links to.
        assertEquals(114.2, db.pointDao().selectById(client.getPointId()).getLon(), 1e-9);

        // The map's data button opens the list, which shows the household.
        Activity list = Robolectric.buildActivity(FarmerDataListActivity.class).setup().get();
        // Running the main looper lets the list's loaded rows reach the adapter before row 0 is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rv_data);
        assertEquals("Zhang San", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        // Its row opens the household's page, which shows the choices made.
        FreshTaps.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        // The tap on the row started the info screen; follow gives that screen so its views can be
        // read.
        Activity info = FreshTaps.follow(list, FarmerClientInfoActivity.class);
        // Spinner position 4 for education is shown as 本科 (bachelor's degree); marriage position 1
        // as 已婚 (married); rating position 1 as AAA.
        assertEquals("本科", ((TextView) info.findViewById(R.id.spn_education)).getText().toString());
        assertEquals("已婚", ((TextView) info.findViewById(R.id.spn_marriage)).getText().toString());
        assertEquals("AAA", ((TextView) info.findViewById(R.id.et_rating)).getText().toString());
    }

    @Test
    public void aLocationOfOneNumberIsAFormatError() throws Exception {
        // No scheduler handler is set here: the format check shows its toast before any database
        // work would start.
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(FarmerSiteAddClientActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editLocation)).setText("30.1");
        FreshTaps.tap(activity.findViewById(R.id.btnSave));
        // "30.1" has no comma-separated longitude, so save shows the lat/lon format error toast.
        assertEquals("经纬度格式错误", ShadowToast.getTextOfLatestToast());
    }
}
