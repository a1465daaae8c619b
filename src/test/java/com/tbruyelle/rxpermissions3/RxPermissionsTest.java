/*
 * Robolectric tests of RxPermissions.requestEachCombined on a plain FragmentActivity. Permissions
 * that are not yet held are requested from the activity, and the answer is fed back through
 * onRequestPermissionsResult. Then one Permission is emitted whose name joins all requested names
 * with ", " and whose granted flag needs every one granted. Permissions already held are left out
 * of the system request, and when all are held no request is made and the result is emitted at
 * once.
 */
package com.tbruyelle.rxpermissions3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * JUnit builds a new test instance for each method, so each test gets a fresh activity and an
     * empty results list.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<Permission> results = new ArrayList<>();

    /**
     * Each emitted Permission is added to results. The shadow's last permission request is
     * returned, which is null if nothing was asked of the system.
     */
    private ShadowActivity.PermissionsRequest request(String... names) {
        new RxPermissions(activity).requestEachCombined(names).subscribe(results::add);
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void askedPermissionsAreAnsweredWithOneCombinedResult() {
        ShadowActivity.PermissionsRequest req = request(CAMERA, LOCATION);
        assertArrayEquals(new String[]{CAMERA, LOCATION}, req.requestedPermissions);
        // Nothing is emitted while the request is still waiting for its answer.
        assertTrue(results.isEmpty());

        // The request code and names come from the recorded request, so the answer matches the
        // request RxPermissions is waiting on.
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertEquals(1, results.size());
        // The combined name covers both permissions even though only one was denied, and that one
        // denial makes granted false.
        assertEquals(CAMERA + ", " + LOCATION, results.get(0).name);
        assertFalse(results.get(0).granted);
    }

    @Test
    public void onlyMissingPermissionsAreAskedAndAllGrantedIsGranted() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        ShadowActivity.PermissionsRequest req = request(CAMERA, LOCATION);
        // CAMERA is already held, so only LOCATION is asked. The single combined result still
        // covers CAMERA.
        assertArrayEquals(new String[]{LOCATION}, req.requestedPermissions);

        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(1, results.size());
        assertTrue(results.get(0).granted);
    }

    @Test
    public void grantedPermissionsAnswerWithoutAsking() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // Null means no request reached the system, yet one granted result was already emitted
        // synchronously.
        assertNull(request(CAMERA));
        assertEquals(1, results.size());
        assertTrue(results.get(0).granted);
        assertFalse(results.get(0).shouldShowRequestPermissionRationale);
    }
}
