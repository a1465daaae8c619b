/*
 * Drives the cloud features through their real screens against the backend BackendTestBase
 * supplies, and checks each outcome in the server's cloud store, the phone's databases or both.
 * Local data comes from site and line, which save straight to the point and line databases, and
 * uploads start from the main screen's data tab through dataTab and upload. The Screens helpers
 * tap, find dialog views and wait; every step that crosses to the server or another thread is
 * followed by waitFor rather than a single idle, since the work finishes later. Results of
 * activities a page starts are handed back by hand with receiveResult.
 */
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
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.MarkerIcon;
import com.google.gson.JsonObject;
import com.zaldalio.gpstoolbox.BackendTestBase;
import com.zaldalio.gpstoolbox.Downloads;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.frmt.DatasFragment;
import com.zaldalio.gpstoolbox.frmt.LocalFolderFragment;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.UploadFailHistoryActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.worker.UploadWorkerManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;
import com.zaldalio.gpstoolbox.utils.SPMainUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import server.app.Account;

/**
 * From their screens through the replacement of the app's backend:
 * a VIP uploads sites and a line to the personal cloud, browses, searches, moves, copies,
 * deletes and downloads them back, locks a folder, and uploads own marker icons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, qualifiers = "w400dp-h4000dp")
public class CloudJobsTest extends BackendTestBase {
    /**
     * Each test starts from reloaded point and line databases and a folder tree reloaded after it
     * is given the app context.
     */
    @Before
    public void setUp() throws Exception {
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        FolderManager.getInstance().attachContext(app);
        FolderManager.getInstance().reload();
    }

    /**
     * A download from the cloud may still be writing to the databases the next test reloads. An
     * upload that ended in an error tells its manager to start afresh through the main looper,
     * which a test can end before running: the next test gets a new manager, not a stopped one.
     */
    @After
    public void endDownloads() throws Exception {
        Downloads.end(app);
        TeamSyncTest.forget(UploadWorkerManager.class, "instance");
    }

    /** A user who bought the VIP level (the test's own call pays the order), signed in. */
    private Account vip() throws Exception {
        return Screens.vip(backend, host, PHONE, "secret1");
    }

    /**
     * A site at fixed coordinates in folder "0", the root uuid the cloud also uses; photo is a
     * file name under GPSToolBox/site, and an empty string means none.
     */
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

    /**
     * A three-point line in the given folder, 0.001 degrees of latitude apart: 31.200, 31.201,
     * 31.202, all at 121.5. The first point is typed line_s, the middle line and the last line_e.
     */
    private Line line(String name, String folderUuid) {
        Line line = new Line();
        line.setName(name);
        line.setFolderUuid(folderUuid);
        // Saved before its points, which read the id it was given.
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

    /** The data tab of the main screen. */
    private static Fragment dataTab() {
        // the home page animates until the clock moves: frames run as the clock does
        ShadowChoreographer.setPaused(true);
        MainFrmtActivity main = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        // Tapping the data tab's button is what shows DatasFragment, which shown then finds in the
        // activity's fragment manager.
        tap(main, R.id.rb_tab_data);
        return shown(main.getSupportFragmentManager(), DatasFragment.class);
    }

    /** Chooses the named entries in the data tab's local list and taps upload. */
    private static void upload(Fragment datas, String... names) {
        ((TabLayout) datas.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // After tab 1 is selected, the local list lives in a child fragment of the data tab.
        View local = shown(datas.getChildFragmentManager(), LocalFolderFragment.class).getView();
        RecyclerView list = local.findViewById(R.id.recy_local_datas);
        // The list fills asynchronously; checking rows before all names appear would miss some.
        waitFor("the local list", () -> titles(list).containsAll(List.of(names)));
        for (String name : names) {
            // Each chosen row is found by its title and its checkbox ticked; folders can be chosen
            // the same way, as the Survey upload shows.
            check(row(list, name).findViewById(R.id.cbx_choose));
        }
        tap(local, R.id.tv_edit_upload);
    }

    @Test
    public void uploadTwoSitesAndALineListThemInTheCloudDeleteOneAndDownloadTheOther() throws Exception {
        Account me = vip();
        // The photo is written where a site's photo file name is looked up, so the upload finds it
        // and the download writes it back here.
        File photoDir = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/site");
        photoDir.mkdirs();
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        Files.write(new File(photoDir, "well.jpg").toPath(), jpeg);
        site("Well", "well.jpg");
        site("Gate", "");
        // The line goes into a new folder Survey, so uploading the folder must carry the line
        // inside it.
        FolderManager.getInstance().createFolder(FolderManager.getInstance().getRoot(), "Survey");
        String survey = FolderManager.getInstance().getRoot().getChildByName("Survey").getUuid();
        line("Road", survey);

        // the sites and the folder that holds the line
        Fragment datas = dataTab();
        View data = datas.getView();
        upload(datas, "Well", "Gate", "Survey");
        // Waits for the whole upload: two points, one line and that line's three points on the
        // server.
        waitFor("the upload", () -> backend.server.cloud.items(me, "point").size() == 2
                && backend.server.cloud.items(me, "line").size() == 1
                && backend.server.cloud.pointsOf(me, backend.server.cloud.items(me, "line").keySet().iterator().next()).size() == 3);
        JsonObject road = backend.server.cloud.items(me, "line").values().iterator().next();
        assertEquals("Road", road.get("name").getAsString());
        assertEquals(survey, road.get("folder_id").getAsString());
        assertEquals("Survey", backend.server.cloud.items(me, "folder").get(survey).get("name").getAsString());
        // Picks the point named Well from the server's items; Gate has no photo.
        JsonObject well = null;
        for (JsonObject point : backend.server.cloud.items(me, "point").values()) {
            well = "Well".equals(point.get("name").getAsString()) ? point : well;
        }
        // The first stored image path is fetched from the file host and must match the seven bytes
        // written above.
        String path = well.getAsJsonArray("imgs").get(0).getAsString();
        try (InputStream in = new URL("http://files.example/" + path).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }

        // the cloud tab lists them; a site deleted there is gone from the cloud
        ((TabLayout) data.findViewById(R.id.tab_layout)).getTabAt(2).select();
        View cloudPage = shown(datas.getChildFragmentManager(), CloudDataListFragment.class).getView();
        RecyclerView cloud = cloudPage.findViewById(R.id.lrv_cloud);
        // containsAll, because the order is asserted only after the delete.
        waitFor("the cloud list", () -> titles(cloud).containsAll(List.of("Survey", "Well", "Gate")));
        check(row(cloud, "Gate").findViewById(R.id.cbx_choose));
        tap(cloudPage, R.id.tv_edit_delete);
        // Confirms the delete in the dialog it opens.
        FreshTaps.tap(Screens.inDialog(R.id.tv_confirm));
        waitFor("deleted", () -> backend.server.cloud.items(me, "point").size() == 1);
        // The exact remaining list, in order: the folder first, then the site.
        waitFor("the list without it", () -> titles(cloud).equals(List.of("Survey", "Well")));

        // the other site, gone from the phone, comes back from the cloud with its photo
        Point gone = PointDatabase.getInstance(app).pointDao().selectByUuid(well.get("uuid").getAsString());
        PointDatabase.getInstance(app).pointDao().deleteByUuid(gone.getUuid());
        new File(photoDir, "well.jpg").delete();
        check(row(cloud, "Well").findViewById(R.id.cbx_choose));
        tap(cloudPage, R.id.tv_edit_download);
        // Cancel, not confirm: in the last test confirm leads to a folder chooser, which this
        // download goes ahead without.
        FreshTaps.tap(Screens.inDialog(R.id.tv_cancel));
        waitFor("downloaded", () -> PointDatabase.getInstance(app).pointDao().selectByUuid(gone.getUuid()) != null);
        Point back = PointDatabase.getInstance(app).pointDao().selectByUuid(gone.getUuid());
        assertEquals("Well", back.getName());
        // The photo is read under the name the downloaded point carries, which need not be
        // well.jpg.
        assertArrayEquals(jpeg, Files.readAllBytes(new File(photoDir, back.getImgs()).toPath()));
    }


    /**
     * Linear search of the server's folders by name; returns null when none matches, which the
     * waits below treat as not yet.
     */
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
        // Two sites are put on the server directly as the signed-in VIP, so the page has something
        // to list.
        Screens.post(app, "index/savePoint", "{uuid: 'p-well', name: 'Well', folder_id: '0', lat: 31.2, lon: 121.5, imgs: ''}");
        Screens.post(app, "index/savePoint", "{uuid: 'p-gate', name: 'Gate', folder_id: '0', lat: 31.3, lon: 121.6, imgs: ''}");
        Activity page = Screens.open(host, context -> CommonActivity.startPageByCloudData(context, true));
        RecyclerView cloud = page.findViewById(R.id.lrv_cloud);
        // equals, not containsAll: the root lists exactly these two, in this order.
        waitFor("the cloud list", () -> titles(cloud).equals(List.of("Well", "Gate")));

        // a new folder
        tap(page, R.id.tv_create);
        ((EditText) Screens.inDialog(R.id.edt_input)).setText("Survey");
        FreshTaps.tap(Screens.inDialog(R.id.positiveButton));
        waitFor("the folder", () -> folderNamed(me, "Survey") != null && titles(cloud).contains("Survey"));
        // The folder's server uuid, compared with the point's folder_id after the move.
        String survey = folderNamed(me, "Survey").get("uuid").getAsString();

        // the site moved into it
        check(row(cloud, "Well").findViewById(R.id.cbx_choose));
        // tapOpens returns the activity the move button starts, the cloud folder picker.
        Activity move = Screens.tapOpens(page, R.id.tv_edit_move);
        RecyclerView folders = move.findViewById(R.id.recy_cloud_datas);
        waitFor("the folders", () -> titles(folders).contains("Survey"));
        row(folders, "Survey").performClick();
        tap(move, R.id.btn_paste);
        // Checked on the server: the point p-well now carries the folder's uuid.
        waitFor("moved", () -> survey.equals(backend.server.cloud.items(me, "point").get("p-well").get("folder_id").getAsString()));

        // locked with a password: the wrong one does not open it
        shadowOf(page).receiveResult(move.getIntent(), Activity.RESULT_OK, null);
        waitFor("the list without the site", () -> titles(cloud).equals(List.of("Survey", "Gate")));
        check(row(cloud, "Survey").findViewById(R.id.cbx_choose));
        tap(page, R.id.tv_folder_encryption);
        ((EditText) Screens.inDialog(R.id.et_input)).setText("2468");
        FreshTaps.tap(Screens.inDialog(R.id.tv_confirm));
        waitFor("locked", () -> folderNamed(me, "Survey").get("is_encryption").getAsInt() == 1);
        // the server locks it before its answer reaches the page, which then reloads the list with the lock
        waitFor("the list again", () -> titles(cloud).equals(List.of("Survey", "Gate")) && row(cloud, "Survey").findViewById(R.id.iv_lock).isShown());
        // Cleared so the check below sees the toast from the wrong password, not one from an
        // earlier step.
        ShadowToast.reset();
        row(cloud, "Survey").performClick();
        ((EditText) Screens.inDialog(R.id.et_input)).setText("1357");
        FreshTaps.tap(Screens.inDialog(R.id.tv_confirm));
        waitFor("refused", () -> ShadowToast.showedToast("密码错误"));
        // The right password, 2468, opens the folder, whose only content is the moved site.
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

    @Test
    public void ownMarkerIconDrawnUploadedAndListed() throws Exception {
        Account me = vip();
        Activity icons = Screens.start(new Intent(app, IconSelectorActivity.class));
        ((TabLayout) icons.findViewById(R.id.tl_title)).getTabAt(1).select();
        // Tab 1 of the icon selector is the custom list; its custom button opens the drawing page,
        // which takes a text, confirms it and saves.
        Activity draw = Screens.tapOpens(icons, R.id.tv_custom);
        Screens.type(draw, R.id.et_text, "井");
        tap(draw, R.id.tv_confirm);
        tap(draw, R.id.tv_save);
        // The drawing page finishing marks the save as done.
        waitFor("saved", draw::isFinishing);

        // The drawing page's OK is delivered by hand, as with the move page above.
        shadowOf(icons).receiveResult(draw.getIntent(), Activity.RESULT_OK, null);
        RecyclerView custom = icons.findViewById(R.id.rcyl_icons);
        // stored on the loader's thread, then shown on the main thread
        waitFor("the icon in the custom list", () -> AnalyzeDatabase.getInstance().markerIconDao().selectByUserId(me.userId()).size() == 1
                && custom.getAdapter().getItemCount() == 1);
        MarkerIcon icon = AnalyzeDatabase.getInstance().markerIconDao().selectByUserId(me.userId()).get(0);
        // The icon's name is a path on the file host, and the uploaded file there must not be
        // empty.
        try (InputStream in = new URL("http://files.example/" + icon.getName()).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // Still one after the wait, so the icon was neither stored nor shown twice.
        assertEquals(1, custom.getAdapter().getItemCount());
    }

    @Test
    public void theFailedUploadsPageListsTheSiteThatFailed() throws Exception {
        Point gate = site("Gate", "");
        // The site is saved a second time after its uuid is set to p-gate, the key written to the
        // failed list below.
        gate.setUuid("p-gate");
        PointDatabase.getInstance(app).save(gate);
        // up_fail_keys holds the uuids of failed uploads; the history page reads them and finds
        // each site in the point database.
        SPMainUtils.saveString(app, "up_fail_keys", "p-gate");
        Activity history = Screens.start(new Intent(app, UploadFailHistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.rv_data);
        // read on the io thread and handed to the list: it shows without a scroll or a touch
        waitFor("the failed site", () -> list.getChildCount() == 1);
        assertEquals("Gate", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theCloudTakesAVipsDataOnlyAndAnEndedSessionStopsTheUpload() throws Exception {
        // Signed up and in, but not a VIP.
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
        site("Well", "");
        Fragment datas = dataTab();

        // not a VIP: the app offers the VIP page instead of uploading, and the cloud refuses too
        upload(datas, "Well");
        // The app answers with its not-VIP dialog rather than uploading.
        assertEquals(app.getString(R.string.dialog_msg_not_vip), ((TextView) Screens.inDialog(R.id.tv_message)).getText().toString());
        // The server is asked directly too, and refuses with its storage-full message.
        JsonObject refused = Screens.postAnswer(app, "index/savePoint", "{uuid: 'p-well', name: 'Well', folder_id: '0', imgs: ''}");
        assertEquals("云存储空间不足，请开通或升级会员", refused.get("msg").getAsString());
        assertTrue(backend.server.cloud.items(backend.server.account(PHONE), "point").isEmpty());

        // a VIP whose password was changed on another device: the upload ends the session here
        Account me = backend.server.account(PHONE);
        me.is_vip = 1;
        me.vip_id = 2;
        user().getUserInfo(null);
        waitFor("the VIP level", () -> user().isOpenCloud());
        // The password is changed on the server as if from another device; the app sends hex MD5
        // digests, built by md5 below.
        Screens.post(app, "index/changePassword", "{password: '" + md5("secret1") + "', newPassword: '" + md5("secret2") + "'}");
        // Upload is tapped again on the local list still on screen; the session the phone holds is
        // now stale.
        tap(shown(datas.getChildFragmentManager(), LocalFolderFragment.class).getView(), R.id.tv_edit_upload);
        // Ended means signed out and marked expired, and nothing reached the cloud.
        waitFor("the ended session", () -> !user().isSignIn() && user().isLoginExpire());
        assertTrue(backend.server.cloud.items(me, "point").isEmpty());
    }

    /**
     * Lowercase hex of the MD5 digest, two characters per byte with zero padding: a byte of 10
     * becomes 0a, so 16 bytes always give 32 characters.
     */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void aLineMarkersPhotoAlreadyInTheCloudGoesUpWithTheLine() throws Exception {
        Account me = vip();
        // a photo sent to the cloud before, kept on the marker as its link
        MultipartBody.Part jpeg = MultipartBody.Part.createFormData("file", "pole.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        String photo = HttpServiceManager.getInstance().getGpsToolServer().ossFileUpload(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(me.userId())),
                RequestBody.create(MediaType.parse("text/plain"), user().getUserToken()), jpeg).execute().body().getData().getFile_path();
        Line road = line("Road", "0");
        LinePoint pole = new LinePoint();
        pole.setLineId(road.getId());
        pole.setLat(31.2015);
        pole.setLon(121.5);
        // A fourth point on the line, typed p, named Pole, whose imgs holds the full link to that
        // photo.
        pole.setPtype("p");
        pole.setName("Pole");
        pole.setImgs("http://files.example/" + photo);
        LineDatabase.getInstance(app).save(pole);

        upload(dataTab(), "Road");
        // Four points: the three from line plus the marker.
        waitFor("the line's points", () -> backend.server.cloud.items(me, "line").size() == 1
                && backend.server.cloud.pointsOf(me, backend.server.cloud.items(me, "line").keySet().iterator().next()).size() == 4);
        JsonObject marker = null;
        for (JsonObject point : backend.server.cloud.pointsOf(me, backend.server.cloud.items(me, "line").keySet().iterator().next())) {
            // has("name") guards the points from line(), which are given no name.
            marker = point.has("name") && "Pole".equals(point.get("name").getAsString()) ? point : marker;
        }
        // On the server the marker keeps only the path, as a one-element JSON array, not the full
        // link it had on the phone.
        assertEquals("[\"" + photo + "\"]", marker.get("imgs").toString());
    }

    @Test
    public void aSiteShownOnTheMapAfterADownloadIntoAFolderStaysInItsOwnCloudFolder() throws Exception {
        vip();
        Screens.post(app, "index/savePoint", "{uuid: 'p-well', name: 'Well', folder_id: '0', lat: 31.2, lon: 121.5, imgs: ''}");
        Screens.post(app, "index/savePoint", "{uuid: 'p-gate', name: 'Gate', folder_id: '0', lat: 31.3, lon: 121.6, imgs: ''}");
        // A folder that exists only on the phone, the target of the download.
        FolderManager.getInstance().createFolder(FolderManager.getInstance().getRoot(), "Survey");
        String survey = FolderManager.getInstance().getRoot().getChildByName("Survey").getUuid();
        Activity page = Screens.open(host, context -> CommonActivity.startPageByCloudData(context, true));
        RecyclerView cloud = page.findViewById(R.id.lrv_cloud);
        waitFor("the cloud list", () -> titles(cloud).equals(List.of("Well", "Gate")));

        // one site downloaded into the phone's folder Survey
        check(row(cloud, "Well").findViewById(R.id.cbx_choose));
        tap(page, R.id.tv_edit_download);
        // Confirm leads to a folder chooser; its result, carrying Survey's uuid, is handed back by
        // hand.
        FreshTaps.tap(Screens.inDialog(R.id.tv_confirm));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("uuid", survey));
        // Also waits for the row's checkbox to clear, so the page has finished with the selection
        // before the next one is made.
        waitFor("downloaded", () -> PointDatabase.getInstance(app).pointDao().selectByUuid("p-well") != null
                && !((CheckBox) row(cloud, "Well").findViewById(R.id.cbx_choose)).isChecked());
        // The downloaded point sits in the chosen phone folder.
        assertEquals(survey, PointDatabase.getInstance(app).pointDao().selectByUuid("p-well").getFolderUuid());

        // the other one shown on the map: its copy there keeps the cloud's root
        check(row(cloud, "Gate").findViewById(R.id.cbx_choose));
        // Review opens the map with the chosen site; its copy goes to the cloud database, not the
        // point database.
        Screens.tapOpens(page, R.id.tv_edit_review);
        waitFor("on the map", () -> CloudDatabase.getInstance(app).pointDao().selectByUuid("p-gate") != null);
        // The map copy keeps the root 0 the site has in the cloud, not the Survey folder chosen
        // for the other download.
        assertEquals("0", CloudDatabase.getInstance(app).pointDao().selectByUuid("p-gate").getFolderUuid());
    }
}
