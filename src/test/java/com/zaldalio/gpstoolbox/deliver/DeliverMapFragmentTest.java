package com.zaldalio.gpstoolbox.deliver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 5.17 delivery map: the map opens from home; its cloud data stays behind sign-in (the cloud
 * server parts are not run here).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverMapFragmentTest {
    @Rule
    public final NoServer noServer = new NoServer();

    @Test
    public void mapOpensAndCloudDataAsksToSignIn() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByDeliver(home, true);
        Intent open = shadowOf(home).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(CommonActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FreshTaps.tap(page.findViewById(R.id.tv_data));
        assertNull(shadowOf(page).getNextStartedActivity());
        Fragment map = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeliverMapFragment).findFirst().get();
        assertNotNull(map.getChildFragmentManager().findFragmentByTag("showOperationDialog"));
    }
}
