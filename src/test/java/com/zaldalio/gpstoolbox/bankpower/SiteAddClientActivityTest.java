/*
 * Fills the bank survey's add-client screen, answers its town picker with a fake result, and
 * saves. It then checks the stored BankClient and its point in BankDatabase, and the first row of
 * the data list screen. During the test the io scheduler is swapped for trampoline so the screens'
 * Rx work finishes before the assertions, and tearDown restores the default handlers.
 */
package com.zaldalio.gpstoolbox.bankpower;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.BankClient;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;

import com.zaldalio.gpstoolbox.FreshTaps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Bank grid marketing: a client added through its screen, town from the picker, read back and listed. */
@RunWith(RobolectricTestRunner.class)
public class SiteAddClientActivityTest {
    @After
    public void tearDown() {
        // Without the reset, the trampoline handler would stay installed for later tests in the
        // same process.
        RxJavaPlugins.reset();
    }

    @Test
    public void householdIsSavedWithItsPointAndListed() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Activity activity = Robolectric.buildActivity(SiteAddClientActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editLocation)).setText("30.1,114.2");
        ((EditText) activity.findViewById(R.id.et_name)).setText("Zhang San");
        ((EditText) activity.findViewById(R.id.et_nation)).setText("Han");
        ((EditText) activity.findViewById(R.id.et_card_id)).setText("11010119900101123x");
        ((EditText) activity.findViewById(R.id.et_address)).setText("Village 3");
        FreshTaps.tap(activity.findViewById(R.id.btn_select_country));
        // The picker launched for a result is answered directly. Its id extra 9 is what the
        // client's town id is later checked against.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("id", 9).putExtra("town", "East").putExtra("country", "Hill"));
        FreshTaps.tap(activity.findViewById(R.id.btnSave));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BankDatabase db = BankDatabase.getInstance(app);
        BankClient client = db.clientDao().selectAll().stream()
                .filter(c -> "Zhang San".equals(c.getName())).findFirst().get();
        // The card number was typed with a lowercase x and is expected back with an uppercase X.
        assertEquals("11010119900101123X", client.getCardId());
        assertEquals(9, client.getTownId());
        // The location "30.1,114.2" is read as lat then lon, so the saved point keeps 114.2 as its
        // longitude.
        assertEquals(114.2, db.pointDao().selectById(client.getPointId()).getLon(), 1e-9);

        // The map's data button opens the list, which shows the household.
        Activity list = Robolectric.buildActivity(BankDataListActivity.class).setup().get();
        // Runs work queued on the main looper so the list's rows are bound before position 0 is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rv_data);
        assertEquals("Zhang San", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
