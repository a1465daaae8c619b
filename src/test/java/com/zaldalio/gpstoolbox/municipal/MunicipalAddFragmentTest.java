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

/** 8.15 municipal survey: a facility added through the add page the map opens, read back (its history copy aside). */
@RunWith(RobolectricTestRunner.class)
public class MunicipalAddFragmentTest {
    @After
    public void tearDown() throws Exception {
        MunicipalDatabase.getInstance().reload();
    }

    @Test
    public void facilityIsSavedWithItsPoint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // As the app's start-up does (MainApplication).
        MunicipalDatabase.init(app);
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByMunicipalAdd(map, 0L, 1);
        Intent add = shadowOf(map).getNextStartedActivityForResult().intent;
        Activity page = Robolectric.buildActivity(CommonActivity.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.et_location)).setText("30.1,114.2");
        ((EditText) page.findViewById(R.id.et_unit)).setText("Water Co");
        FreshTaps.tap(page.findViewById(R.id.btn_save));

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        MunicipalInfo info = MunicipalDatabase.getInstance().infoDao().selectAllLocal().stream()
                .filter(i -> "Water Co".equals(i.getUnit())).findFirst().get();
        assertEquals(114.2, MunicipalDatabase.getInstance().pointDao().selectById(info.getPointId()).getLon(), 1e-9);
    }
}
