package com.zaldalio.gpstoolbox;

import android.app.Activity;
import android.app.Application;

import com.zaldalio.gpstoolbox.newest.user.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests through the replacement of the app's backend share: the replacement, started for
 * each test, and a fresh install of the app with an empty screen to start its pages from.
 */
public abstract class BackendTestBase {
    protected static final String PHONE = "13800138000";

    @Rule
    public final Backend backend = new Backend();
    protected Application app;
    protected Activity host;

    @Before
    public void freshDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = Screens.freshDevice(app);
    }

    protected UserManager user() {
        return UserManager.getInstance(app);
    }
}
