/*
 * Adds two municipal facilities through the add page, as the map screen opens it. The test
 * captures the intent the map started for a result and builds that page from it. It fills location
 * and unit, taps save and expects RESULT_OK. It then reads the local entries back and checks their
 * units in insertion order and the longitude of the second entry's point.
 */
package com.zaldalio.gpstoolbox.municipal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.MunicipalDatabase;
import com.zaldalio.gpstoolbox.db_new.MunicipalInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.junit.After;
import com.zaldalio.gpstoolbox.FreshTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Municipal survey: two facilities added through the add page the map opens, both read back as local entries. */
@RunWith(RobolectricTestRunner.class)
public class MunicipalAddFragmentTest {
    /**
     * Reloading the database after each test keeps the saved facilities from leaking into other
     * tests.
     */
    @After
    public void tearDown() throws Exception {
        MunicipalDatabase.getInstance().reload();
    }

    @Test
    public void facilitiesAreSavedWithTheirPoints() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // As the app's start-up does (MainApplication).
        MunicipalDatabase.init(app);
        // A plain activity stands in for the map and only serves as the starter and result
        // receiver.
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        for (String unit : new String[]{"Water Co", "Gas Co"}) {
            CommonActivity.startPageByMunicipalAdd(map, 0L, 1);
            // Robolectric does not launch the started page, so its intent is taken from the shadow
            // and used to build the page by hand.
            Intent add = shadowOf(map).getNextStartedActivityForResult().intent;
            Activity page = Robolectric.buildActivity(CommonActivity.class, add).setup().get();
            // Lets work the page posts during setup finish before its fields are filled.
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) page.findViewById(R.id.et_location)).setText("30.1,114.2");
            ((EditText) page.findViewById(R.id.et_unit)).setText(unit);
            // Save must set RESULT_OK; a page that rejects the input would leave another result
            // code.
            FreshTaps.tap(page.findViewById(R.id.btn_save));
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        }

        // The second entry starts from the first one's history copy, and is a local entry too.
        List<MunicipalInfo> local = MunicipalDatabase.getInstance().infoDao().selectAllLocal();
        // Both units must come back as local entries in the order they were saved.
        assertEquals(Arrays.asList("Water Co", "Gas Co"), local.stream().map(MunicipalInfo::getUnit).collect(Collectors.toList()));
        // The location text is latitude first, so "30.1,114.2" stores 114.2 as the point's
        // longitude.
        assertEquals(114.2, MunicipalDatabase.getInstance().pointDao().selectById(local.get(1).getPointId()).getLon(), 1e-9);
    }
}
