/*
 * Checks the new-line form of PowerAddLineActivity. A filled form saves a line through
 * PowerDataSource and finishes the screen, while a number already in use or an empty number keeps
 * it open with a toast. tearDown calls reload on the shared data source.
 */
package com.lib.highvoltage.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.power.beans.PowerLine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PowerAddLineActivityTest {

    private PowerDataSource source;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        source = PowerDataSource.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        source.reload();
    }

    /** Fills the new-line form and presses save, as the lines list's "new" does. */
    private PowerAddLineActivity save(String number, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerAddLineActivity.class);
        // Input type 1 becomes the saved line's type, as the assert on getType shows.
        intent.putExtra(PowerAddLineActivity.KEY_TYPE_INPUT, 1);
        PowerAddLineActivity activity = Robolectric.buildActivity(PowerAddLineActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edt_number)).setText(number);
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        // The save and its checks run within the click, so the caller can read isFinishing and the
        // toast straight away.
        activity.findViewById(R.id.btnSave).performClick();
        return activity;
    }

    @Test
    public void newRegionIsSavedAndAReusedNumberIsRefused() {
        assertTrue(save("T-1", "一号台区").isFinishing());

        PowerLine line = source.getLineByNumber("T-1");
        assertEquals("一号台区", line.getName());
        assertEquals(1, line.getType());

        PowerAddLineActivity again = save("T-1", "重复");
        // The reused number T-1 is refused: the screen stays open and no second row is added.
        assertFalse(again.isFinishing());
        assertEquals("此编号已存在！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, source.powerLineDao().count());

        // An empty number is refused even when a name is given.
        assertFalse(save("", "无编号").isFinishing());
        assertEquals("请输入编号", ShadowToast.getTextOfLatestToast());
    }
}
