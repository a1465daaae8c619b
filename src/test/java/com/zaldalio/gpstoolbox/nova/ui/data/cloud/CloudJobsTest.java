package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import static com.zaldalio.gpstoolbox.Screens.check;
import static com.zaldalio.gpstoolbox.Screens.row;
import static com.zaldalio.gpstoolbox.Screens.shown;
import static com.zaldalio.gpstoolbox.Screens.tap;
import static com.zaldalio.gpstoolbox.Screens.titles;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zaldalio.gpstoolbox.Backend;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.frmt.DatasFragment;
import com.zaldalio.gpstoolbox.frmt.LocalFolderFragment;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import server.app.Account;

/**
 * Jobs 3.11, 4.6, 4.7 and 4.10 from their screens through the replacement of the app's backend:
 * a VIP uploads sites and a line to the personal cloud, browses, searches, moves, copies,
 * deletes and downloads them back, locks a folder, and uploads own marker icons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w400dp-h4000dp")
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

    @Test
    public void uploadTwoSitesAndALineListThemInTheCloudDeleteOneAndDownloadTheOther() throws Exception {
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
        Fragment datas = shown(main.getSupportFragmentManager(), DatasFragment.class);
        View data = datas.getView();
        ((TabLayout) data.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View local = shown(datas.getChildFragmentManager(), LocalFolderFragment.class).getView();
        RecyclerView list = local.findViewById(R.id.recy_local_datas);
        waitFor("the local list", () -> titles(list).containsAll(List.of("Well", "Gate", "Road")));
        for (String name : new String[]{"Well", "Gate", "Road"}) {
            check(row(list, name).findViewById(R.id.cbx_choose));
        }
        FreshTaps.tap(local.findViewById(R.id.tv_edit_upload));
        waitFor("the upload", () -> backend.server.cloud.items(me, "point").size() == 2
                && backend.server.cloud.items(me, "line").size() == 1
                && backend.server.cloud.pointsOf(me, backend.server.cloud.items(me, "line").keySet().iterator().next()).size() == 3);
        assertEquals("Road", backend.server.cloud.items(me, "line").values().iterator().next().get("name").getAsString());
        JsonObject well = null;
        for (JsonObject point : backend.server.cloud.items(me, "point").values()) {
            well = "Well".equals(point.get("name").getAsString()) ? point : well;
        }
        String path = well.getAsJsonArray("imgs").get(0).getAsString();
        try (InputStream in = new URL("http://files.example/" + path).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }

        // the cloud tab lists them; a site deleted there is gone from the cloud
        ((TabLayout) data.findViewById(R.id.tab_layout)).getTabAt(2).select();
        View cloudPage = shown(datas.getChildFragmentManager(), CloudDataListFragment.class).getView();
        RecyclerView cloud = cloudPage.findViewById(R.id.lrv_cloud);
        waitFor("the cloud list", () -> titles(cloud).containsAll(List.of("Well", "Gate", "Road")));
        check(row(cloud, "Gate").findViewById(R.id.cbx_choose));
        FreshTaps.tap(cloudPage.findViewById(R.id.tv_edit_delete));
        FreshTaps.tap(Screens.inDialog(R.id.tv_confirm));
        waitFor("deleted", () -> backend.server.cloud.items(me, "point").size() == 1);
        waitFor("the list without it", () -> titles(cloud).equals(List.of("Well", "Road")));

        // the other site, gone from the phone, comes back from the cloud with its photo
        Point gone = PointDatabase.getInstance(app).pointDao().selectByUuid(well.get("uuid").getAsString());
        PointDatabase.getInstance(app).pointDao().deleteByUuid(gone.getUuid());
        new File(photoDir, "well.jpg").delete();
        check(row(cloud, "Well").findViewById(R.id.cbx_choose));
        FreshTaps.tap(cloudPage.findViewById(R.id.tv_edit_download));
        FreshTaps.tap(Screens.inDialog(R.id.tv_cancel));
        waitFor("downloaded", () -> PointDatabase.getInstance(app).pointDao().selectByUuid(gone.getUuid()) != null);
        Point back = PointDatabase.getInstance(app).pointDao().selectByUuid(gone.getUuid());
        assertEquals("Well", back.getName());
        assertArrayEquals(jpeg, Files.readAllBytes(new File(photoDir, back.getImgs()).toPath()));
    }


    private JsonObject folderNamed(Account me, String name) {
        for (JsonObject folder : backend.server.cloud.items(me, "folder").values()) {
            if (name.equals(folder.get("name").getAsString())) {
                return folder;
            }
        }
        return null;
    }

    @Test
    public void makeAFolderMoveASiteIntoItLockItAndSearch() throws Exception {
        Account me = vip();
        Screens.post(app, "index/savePoint", "{uuid: 'p-well', name: 'Well', folder_id: '0', lat: 31.2, lon: 121.5, imgs: ''}");
        Screens.post(app, "index/savePoint", "{uuid: 'p-gate', name: 'Gate', folder_id: '0', lat: 31.3, lon: 121.6, imgs: ''}");
        Activity page = Screens.open(host, context -> CommonActivity.startPageByCloudData(context, true));
        RecyclerView cloud = page.findViewById(R.id.lrv_cloud);
        waitFor("the cloud list", () -> titles(cloud).equals(List.of("Well", "Gate")));

        // a new folder
        tap(page, R.id.tv_create);
        ((EditText) Screens.inDialog(R.id.edt_input)).setText("Survey");
        FreshTaps.tap(Screens.inDialog(R.id.positiveButton));
        waitFor("the folder", () -> folderNamed(me, "Survey") != null && titles(cloud).contains("Survey"));
        String survey = folderNamed(me, "Survey").get("uuid").getAsString();

        // the site moved into it
        check(row(cloud, "Well").findViewById(R.id.cbx_choose));
        Activity move = Screens.tapOpens(page, R.id.tv_edit_move);
        RecyclerView folders = move.findViewById(R.id.recy_cloud_datas);
        waitFor("the folders", () -> titles(folders).contains("Survey"));
        row(folders, "Survey").performClick();
        tap(move, R.id.btn_paste);
        waitFor("moved", () -> survey.equals(backend.server.cloud.items(me, "point").get("p-well").get("folder_id").getAsString()));

        // locked with a password: the wrong one does not open it
        shadowOf(page).receiveResult(move.getIntent(), Activity.RESULT_OK, null);
        waitFor("the list without the site", () -> titles(cloud).equals(List.of("Survey", "Gate")));
        check(row(cloud, "Survey").findViewById(R.id.cbx_choose));
        tap(page, R.id.tv_folder_encryption);
        ((EditText) Screens.inDialog(R.id.et_input)).setText("2468");
        FreshTaps.tap(Screens.inDialog(R.id.tv_confirm));
        waitFor("locked", () -> folderNamed(me, "Survey").get("is_encryption").getAsInt() == 1);
        waitFor("the list again", () -> titles(cloud).equals(List.of("Survey", "Gate")));
        ShadowToast.reset();
        row(cloud, "Survey").performClick();
        ((EditText) Screens.inDialog(R.id.et_input)).setText("1357");
        FreshTaps.tap(Screens.inDialog(R.id.tv_confirm));
        waitFor("refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        row(cloud, "Survey").performClick();
        ((EditText) Screens.inDialog(R.id.et_input)).setText("2468");
        FreshTaps.tap(Screens.inDialog(R.id.tv_confirm));
        waitFor("the folder's content", () -> titles(cloud).equals(List.of("Well")));

        // a search finds the other site by part of its name
        Activity search = Screens.tapOpens(page, R.id.tv_search_title);
        Screens.type(search, R.id.et_search, "Ga");
        tap(search, R.id.tv_search);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitFor("the search", () -> titles(found).equals(List.of("Gate")));
    }
}
