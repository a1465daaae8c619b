package com.lib;

import android.app.Application;
import android.os.Environment;

import com.zaldalio.gpstoolbox.Backend;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * What the power-cloud tests share: the cloud replacement, emptied for each test, beside the app
 * backend's replacement whose sign-in it takes, and the modules' Rx work run in place, so a save,
 * commit or load has reported back when its call returns.
 */
public abstract class PowerCloudTestBase {
    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final PowerCloud cloud = new PowerCloud(backend);

    protected Application app;

    @Before
    public void runRxInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A photo the camera saved in the site folder, which the forms name by its file name. */
    protected static File sitePhoto(String name, byte[] data) throws IOException {
        File photo = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/site/" + name);
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), data);
        return photo;
    }
}
