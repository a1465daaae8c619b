/*
 * Opens the delivery page, a CommonActivity holding DeliverMapFragment, through
 * CommonActivity.startPageByDeliver. It runs first as a signed-out user, then as a VIP against the
 * backend from BackendTestBase. The first test checks that the data button shows a dialog instead
 * of starting a screen. The second chooses data through the overlay screen, has the backend save
 * and then delete a site, and waits for CloudDatabase to gain and then lose that site.
 * Downloads.end runs after each test.
 */
package com.zaldalio.gpstoolbox.deliver;

import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.BackendTestBase;
import com.zaldalio.gpstoolbox.Downloads;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Delivery map: the map opens from home; its cloud data stays behind sign-in, and a VIP's
 * map takes what changed in the cloud since the data was chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverMapFragmentTest extends BackendTestBase {
    /** The map's refresh goes on downloading into the databases that later tests reload. */
    @After
    public void endDownloads() throws Exception {
        Downloads.end(app);
    }

    @Test
    public void mapOpensAndCloudDataAsksToSignIn() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher only starts an activity, so the started intent is read back and used to
        // build CommonActivity.
        CommonActivity.startPageByDeliver(home, true);
        Intent open = shadowOf(home).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(CommonActivity.class, open).setup().get();
        // Runs queued main-looper work so the fragment is attached before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        FreshTaps.tap(page.findViewById(R.id.tv_data));
        // No screen is started; the sign-in prompt is expected as a child fragment of the map
        // tagged showOperationDialog.
        assertNull(shadowOf(page).getNextStartedActivity());
        Fragment map = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeliverMapFragment).findFirst().get();
        assertNotNull(map.getChildFragmentManager().findFragmentByTag("showOperationDialog"));
    }

    @Test
    public void aVipsMapTakesTheCloudsChangesSinceTheDataWasChosen() throws Exception {
        Screens.vip(backend, host, PHONE, "secret1");
        // The lambda receives the context that Screens.open supplies and starts the delivery page
        // from it, as the home screen does in the first test.
        Activity page = Screens.open(host, context -> CommonActivity.startPageByDeliver(context, true));
        Screens.tap(page, R.id.tv_overlay);
        // Answers the screen opened by the overlay button with RESULT_OK and an empty intent,
        // which stands as the data being chosen.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // another device adds a site, then deletes it
        Screens.post(app, "index/savePoint", "{uuid: 'p-well', name: 'Well', folder_id: '0', lat: 31.2, lon: 121.5, time: '2024-05-01 10:00:00', imgs: ''}");
        // The new site is expected to reach the local cloud copy through the map's refresh, with
        // no action on the page.
        waitFor("the new site", () -> CloudDatabase.getInstance(app).pointDao().selectByUuid("p-well") != null);
        Screens.post(app, "index/delPoint", "{uuid: 'p-well'}");
        // The removal has to arrive within one second; the first wait uses waitFor's own limit.
        waitFor("the site gone", () -> CloudDatabase.getInstance(app).pointDao().selectByUuid("p-well") == null, Duration.ofSeconds(1));
    }
}
