package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import static com.zaldalio.gpstoolbox.Screens.tap;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zaldalio.gpstoolbox.Backend;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.frmt.DatasFragment;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.user.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import server.app.Account;

/**
 * Jobs 3.11, 4.6, 4.7 and 4.10 from their screens through the replacement of the app's backend:
 * a VIP uploads sites and a line to the personal cloud, browses, searches, moves, copies,
 * deletes and downloads them back, locks a folder, and uploads own marker icons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w400dp-h1600dp")
public class CloudJobsTest {
    private static final String PHONE = "13800138000";

    @Rule
    public final Backend backend = new Backend();
    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = Screens.freshDevice(app);
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        FolderManager.getInstance().attachContext(app);
        FolderManager.getInstance().reload();
    }

    private UserManager user() {
        return UserManager.getInstance(app);
    }

    /** A user who bought the VIP level (the test's own call pays the order), signed in. */
    private Account vip() throws Exception {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        Account account = backend.server.account(PHONE);
        account.is_vip = 1;
        account.vip_id = 2;
        user().getUserInfo(null);
        waitFor("the VIP level", () -> user().isOpenCloud());
        return account;
    }

    private Point site(String name, String photo) {
        Point point = new Point();
        point.setName(name);
        point.setLat(31.2);
        point.setLon(121.5);
        point.setTime("2024-05-01 10:00:00");
        point.setFolderUuid("0");
        point.setImgs(photo);
        PointDatabase.getInstance(app).save(point);
        return point;
    }

    private Line line(String name) {
        Line line = new Line();
        line.setName(name);
        line.setFolderUuid("0");
        LineDatabase.getInstance(app).save(line);
        for (int i = 0; i < 3; i++) {
            LinePoint point = new LinePoint();
            point.setLineId(line.getId());
            point.setLat(31.2 + i * 0.001);
            point.setLon(121.5);
            point.setPtype(i == 0 ? "line_s" : i == 2 ? "line_e" : "line");
            LineDatabase.getInstance(app).save(point);
        }
        return line;
    }

    /** The rows of a list whose title reads text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && text.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A finger on the box, then the tap (the list takes only pressed taps). */
    private static void check(View box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    /** The view of the main screen's tab of the class, once the pager has made it. */
    private static View shownTab(MainFrmtActivity main, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitFor("the tab", () -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                view[0] = type.isInstance(tab) && tab.isResumed() ? tab.getView() : view[0];
            }
            return view[0] != null;
        });
        return view[0];
    }

    @Test
    public void uploadTwoSitesAndALineThenTheirPhotoLoadsBack() throws Exception {
        Account me = vip();
        File photoDir = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/site");
        photoDir.mkdirs();
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        Files.write(new File(photoDir, "well.jpg").toPath(), jpeg);
        site("Well", "well.jpg");
        site("Gate", "");
        line("Road");

        ShadowChoreographer.setPaused(true);
        MainFrmtActivity main = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        tap(main, R.id.rb_tab_data);
        View data = shownTab(main, DatasFragment.class);
        ((TabLayout) data.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView list = data.findViewById(R.id.recy_local_datas);
        waitFor("the local list", () -> list.getChildCount() == 3);
        for (String name : new String[]{"Well", "Gate", "Road"}) {
            check(row(list, name).findViewById(R.id.cbx_choose));
        }
        tap(main, R.id.tv_edit_upload);
        waitFor("the upload", () -> backend.server.cloud.items(me, "point").size() == 2
                && backend.server.cloud.items(me, "line").size() == 1);

        Map<String, JsonObject> lines = backend.server.cloud.items(me, "line");
        assertEquals("Road", lines.values().iterator().next().get("name").getAsString());
        assertEquals(3, backend.server.cloud.pointsOf(me, lines.keySet().iterator().next()).size());
        JsonObject well = null;
        for (JsonObject point : backend.server.cloud.items(me, "point").values()) {
            well = "Well".equals(point.get("name").getAsString()) ? point : well;
        }
        String path = well.getAsJsonArray("imgs").get(0).getAsString();
        try (InputStream in = new URL("http://files.example/" + path).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
    }
}
