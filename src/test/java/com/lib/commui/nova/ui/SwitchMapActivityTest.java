/*
 * Opens SwitchMapActivity as a non-VIP user and lays out its map list so every row has a bound
 * view. It then checks three things: the default selection, that confirm is refused while a VIP
 * map is chosen, and that a free map's key and scale option come back in the result intent and in
 * the default shared preferences.
 */
package com.lib.commui.nova.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.R;
import com.lib.commui.nova.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The map list, its VIP gate, and the chosen map saved and returned.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchMapActivityTest {

    private SwitchMapActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        AnalyzeDatabase.init(RuntimeEnvironment.getApplication());
        // A P_VIP value of 0 is the non-VIP case that both tests rely on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchMapActivity.class)
                .putExtra(SwitchMapActivity.P_VIP, 0);
        activity = Robolectric.buildActivity(SwitchMapActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rv_maptype);
        list.measure(0, 0);
        // A layout 10000 pixels tall binds all twelve rows, since findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.layout(0, 0, 1080, 10000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CheckBox row(int position) {
        // The position must already be laid out, or the view holder lookup yields null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_map);
    }

    @Test
    public void savedDefaultIsCheckedAndVipMapIsRefusedWithoutVip() {
        // Nothing saved yet: Tiandi satellite, the first VIP map, is selected.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("天地图卫星", row(4).getText().toString());
        assertTrue(row(4).isChecked());
        assertFalse(row(0).isChecked());

        activity.findViewById(R.id.btn_confirm).performClick();
        // The VIP map stays selected, so confirm leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickedFreeMapIsSavedAndReturned() {
        // Row 7 is a free map whose stored key is GaodeMap; the HD grade radio button maps to
        // scale option 1.
        row(7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rb_grade_hd).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("GaodeMap", shadow.getResultIntent().getStringExtra(SwitchMapActivity.P_MAP_TYPE));
        // A default of -1 tells a missing extra apart from a real 0.
        assertEquals(1, shadow.getResultIntent().getIntExtra(SwitchMapActivity.P_MAP_SCALEOPTION, -1));
        assertEquals("GaodeMap", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(SwitchMapActivity.P_MAP_TYPE, null));
    }
}
