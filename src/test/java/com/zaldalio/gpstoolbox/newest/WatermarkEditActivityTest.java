/*
 * Opens WatermarkEditActivity the way the camera does: a WatermarkEntity is first placed in
 * LargeLocalDataSelectHelper, then the activity is built with the USE_LOCAL_HISTORY_WATERMARK
 * extra. The default shared preferences are read back after the controller is paused. The first
 * test checks that the chosen colours reach SET_IMG_MARK_BG and SET_IMG_MARK_COLOR. The second
 * checks that SET_IMG_WEEK, set to true beforehand, is still true after the custom-mark path.
 */
package com.zaldalio.gpstoolbox.newest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.camera.WatermarkColorEnum;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Watermark editor: the chosen text and background colours show in the sample and are kept. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkEditActivityTest {

    @Test
    public void savesTheChosenColours() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // As the camera's setting button opens the editor.
        LargeLocalDataSelectHelper.getInstance(app).setWatermarkEntity(WatermarkEntity.getLocalEntity(app));
        ActivityController<WatermarkEditActivity> controller = Robolectric.buildActivity(WatermarkEditActivity.class,
                new Intent(app, WatermarkEditActivity.class).putExtra("USE_LOCAL_HISTORY_WATERMARK", true)).setup();
        Activity activity = controller.get();

        // The red background and yellow text buttons are tapped as a user would.
        FreshTaps.tap(activity.findViewById(R.id.rb_bg_red));
        FreshTaps.tap(activity.findViewById(R.id.rb_text_yellow));
        int red = app.getColor(R.color.img_mark_red);
        // Masking with 0xFFFFFF compares only red, green and blue, so a different alpha on the
        // sample's background still passes.
        assertEquals(red & 0xFFFFFF, ((ColorDrawable) activity.findViewById(R.id.tv_example2).getBackground()).getColor() & 0xFFFFFF);
        // Pausing is the step after which the chosen colours are checked in the preferences.
        controller.pause();

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
        // The colours are stored as the enum ids under the default shared preferences.
        assertEquals(WatermarkColorEnum.RED.getId(), settings.getInt("SET_IMG_MARK_BG", -1));
        assertEquals(WatermarkColorEnum.YELLOW.getId(), settings.getInt("SET_IMG_MARK_COLOR", -1));
    }

    @Test
    public void aCustomMarksCameraKeepsTheWeekSetting() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
        // The week setting is on before the editor opens.
        settings.edit().putBoolean("SET_IMG_WEEK", true).apply();
        // As the camera of a custom mark opens the editor: the mark's watermark is on and read-only.
        WatermarkEntity entity = WatermarkEntity.getLocalEntity(app);
        // Marks the watermark as switched on, as a custom mark's camera has it.
        entity.setNeedOpen(true);
        LargeLocalDataSelectHelper.getInstance(app).setWatermarkEntity(entity);
        // The false extra makes the editor use the entity set above instead of the local history;
        // pausing ends the session before the setting is read.
        Robolectric.buildActivity(WatermarkEditActivity.class,
                new Intent(app, WatermarkEditActivity.class).putExtra("USE_LOCAL_HISTORY_WATERMARK", false)).setup().pause();

        assertTrue(settings.getBoolean("SET_IMG_WEEK", false));
    }
}
