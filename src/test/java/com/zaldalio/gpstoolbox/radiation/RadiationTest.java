package com.zaldalio.gpstoolbox.radiation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;

import com.zaldalio.gpstoolbox.FreshTaps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Radiation meter: saving a reading on the history screen (the meter's save button opens it)
 * stays behind the VIP gate. The meter itself is not built here: its share helper loads the WeChat
 * SDK, whose bytecode does not pass Robolectric's verifier.
 */
@RunWith(RobolectricTestRunner.class)
public class RadiationTest {
    @Test
    public void nonVipCannotSaveAReading() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Activity list = Robolectric.buildActivity(RadiationHistoryActivity.class).setup().get();
        FreshTaps.tap(list.findViewById(R.id.btnNew));
        shadowOf(Looper.getMainLooper()).idle();
        // An unpaid user gets the no-VIP dialog instead of the place list; nothing is saved.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.need_vip_access), shadowOf(dialog).getMessage().toString());
        assertEquals(0, new DBHelper(app).queryAll().size());
    }
}
