/*
 * Tests the backup screen end to end against the databases on the test device. Each test seeds
 * rows through the app's own helpers, makes a backup zip either by copying the database files
 * directly or through the screen's backup dialog, and then either restores it incrementally or
 * inspects the zip. The restore is driven the way a user does it: pick the first row, press
 * incremental restore, confirm, then poll the main looper until the result dialog appears. The
 * database singletons and the account singleton outlive a test, so teardown resets them.
 */
package com.zaldalio.gpstoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.db_new.VnetPointItem;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;
import com.zaldalio.gpstoolbox.utils.Site;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * An increment restore adds the sites and traces of a backup zip to the live data, under
 * new ids and with each trace keeping its own points; a backup holds what its boxes say.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBackupActivityTest {

    /**
     * Robolectric's application, whose database paths and granted permissions every helper below
     * uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // backUp signs in a VIP member, so the account singleton is dropped before the next test
        // runs.
        TeamSyncTest.forget(UserManager.class, "instance");
        // Reloads all three database singletons after this test's writes, because they outlive the
        // test.
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        AreaDatabase.getInstance(app).reload();
    }

    /**
     * A site at the fixed location "31,121", saved through the older DBHelper rather than the Room
     * DAOs.
     */
    private void saveSite(String name) {
        Site site = new Site();
        site.setName(name);
        site.setLocation("31,121");
        new DBHelper(app).save(site);
    }

    /**
     * A trace row plus that many points tied to the id insertMain returns; with points = 3 the
     * latitudes are 31, 31.001 and 31.002.
     */
    private void saveTrace(String name, int points) {
        TraceDBHelper helper = new TraceDBHelper(app);
        int id = helper.insertMain(name, "2024-05-01 10:00:00");
        for (int i = 0; i < points; i++) {
            MyOverlayItem item = new MyOverlayItem();
            item.pType = "line";
            item.lat = 31 + i * 0.001;
            helper.insertPoint(id, item);
        }
    }

    /** The databases as they are now, zipped the way a backup folder is, and then emptied. */
    private void backUpAndClear(File zip) throws Exception {
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Each database goes under a "b1/" folder inside b1.zip, the same name-folder layout
            // the screen's own backups use (b2.zip holds "b2/...", as the last test checks).
            for (String db : new String[]{"twhere.db", "trace.db"}) {
                out.putNextEntry(new ZipEntry("b1/" + db));
                out.write(Files.readAllBytes(app.getDatabasePath(db).toPath()));
                out.closeEntry();
            }
        }
        // Deleting both files empties the live data, so the rows saved after this start fresh and
        // can take the same ids the backup uses.
        app.deleteDatabase("twhere.db");
        app.deleteDatabase("trace.db");
    }

    /**
     * Returns the tv_confirm view of the first shown DialogFragment that has one, and fails if
     * there is none.
     */
    private View confirmButton(DataBackupActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.tv_confirm) != null) {
                return f.getView().findViewById(R.id.tv_confirm);
            }
        }
        throw new AssertionError("no confirm dialog");
    }

    /** Restores the first backup of the list incrementally, as its row's button and the confirmation do. */
    private void incrementRestore(DataBackupActivity activity) throws Exception {
        // Measuring and laying out the list makes it create its rows; without this, getChildAt(0)
        // returns null.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_increment_restore).performClick();
        // Runs the main looper so the confirm dialog fragment has been added before confirmButton
        // searches for it.
        shadowOf(Looper.getMainLooper()).idle();
        confirmButton(activity).performClick();
        // The restore runs off the main thread; this polls up to 100 times at 50 ms each (about 5
        // s), running the looper each time, until an AlertDialog is the latest dialog.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** Backs up as a member who may export data, through the backup dialog with the boxes given ticked. */
    private Dialog backUp(DataBackupActivity activity, String name, int... boxes) throws Exception {
        // Grants storage, replaces the account singleton with a signed-in member whose is_vip is
        // 1, ticks the given box ids, names the backup, and confirms.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TeamSyncTest.forget(UserManager.class, "instance");
        UserManager.getInstance(app).setSignIn(true);
        User member = new User();
        member.setIs_vip(1);
        UserManager.getInstance(app).setUser(member);
        // FreshTaps.tap clears the click-debounce statics first, so the tap works even after
        // earlier tests.
        FreshTaps.tap(activity.findViewById(R.id.tv_backup));
        Dialog options = ShadowDialog.getLatestDialog();
        for (int id : boxes) ((CheckBox) options.findViewById(id)).setChecked(true);
        ((EditText) options.findViewById(R.id.etName)).setText(name);
        options.findViewById(R.id.positiveButton).performClick();
        // Waits, for the same bound as the restore, while a ProgressDialog is still showing; the
        // options dialog is returned so its boxes can be read.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return options;
    }

    @Test
    public void incrementRestoreAddsTheLinesAndAreasOfTheAppsOwnBackup() throws Exception {
        Utils.init(app);
        // A line with 2 points and an area with 3 corners; after backing up and restoring
        // incrementally, each exists twice, giving 2 + 2 = 4 line points and 3 + 3 = 6 area
        // points, with the copy at index 1.
        MainScreen.line(app, "line-1", "0", "河堤", new double[][]{{39.90, 116.40}, {39.91, 116.41}});
        MainScreen.area(app, "area-1", "0", "麦田", new double[][]{{30.0, 120.0}, {30.0, 120.01}, {30.01, 120.01}});
        DataBackupActivity activity = Robolectric.buildActivity(DataBackupActivity.class).setup().get();
        // the databases are live: their rows may still be in the -wal files the backup copies too
        backUp(activity, "b3", R.id.ckTrace0, R.id.ckArea0);

        incrementRestore(activity);

        assertEquals(4, LineDatabase.getInstance(app).linePointDao().selectAll().size());
        assertEquals("河堤", LineDatabase.getInstance(app).lineDao().selectAll().get(1).getName());
        assertEquals(6, AreaDatabase.getInstance(app).areaPointDao().selectAll().size());
        assertEquals("麦田", AreaDatabase.getInstance(app).areaDao().selectAll().get(1).getName());
    }

    @Test
    public void incrementRestoreAddsTheBackupToTheLiveData() throws Exception {
        Utils.init(app);
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        // The backup holds one site and traces with 2 and 3 points; the live data added after
        // clearing holds one site and a 1-point trace.
        saveSite("Backed up");
        saveTrace("Backup trace", 2);
        // Its old id is the new id of the first restored trace: its points stay its own.
        saveTrace("Second backup trace", 3);
        backUpAndClear(new File(Environment.getExternalStorageDirectory(), "GPSToolBox/backup/b1.zip"));
        saveSite("Live");
        saveTrace("Live trace", 1);

        incrementRestore(Robolectric.buildActivity(DataBackupActivity.class).setup().get());

        // Live rows come first and restored rows follow: "Live" is at index 0 and "Backed up" at
        // index 1.
        List<Point> points = PointDatabase.getInstance(app).pointDao().getAll();
        assertEquals(2, points.size());
        assertEquals("Live", points.get(0).getName());
        assertEquals("Backed up", points.get(1).getName());
        LineDatabase lines = LineDatabase.getInstance(app);
        Line restored = lines.lineDao().selectAll().get(1);
        assertEquals("Backup trace", restored.getName());
        // Lines at index 1 and 2 are the restored traces and must keep 2 and 3 points; the live
        // trace at index 0 keeps its 1.
        assertEquals(2, lines.getPointByMainId((int) restored.getId()).size());
        assertEquals(3, lines.getPointByMainId((int) lines.lineDao().selectAll().get(2).getId()).size());
        assertEquals(1, lines.getPointByMainId((int) lines.lineDao().selectAll().get(0).getId()).size());
    }

    /**
     * Uses the id returned by insert as the item's mid, and sets the qrcode to the name, so a
     * point and its item can be matched by text.
     */
    private void saveVnetPoint(String name) {
        PointDatabase db = PointDatabase.getInstance(app);
        VnetPoint point = new VnetPoint();
        point.setName(name);
        VnetPointItem item = new VnetPointItem();
        item.setMid(db.vnetPointDao().insert(point));
        item.setQrcode(name);
        db.vnetPointItemDao().insert(item);
    }

    @Test
    public void incrementRestoreKeepsEachVnetPointWithItsItem() throws Exception {
        Utils.init(app);
        PointDatabase.getInstance(app).reload();
        saveVnetPoint("v1");
        saveVnetPoint("v2");
        saveVnetPoint("v3");
        // Opens the line database, which has no rows in this test, before backUpAndClear reads its
        // file.
        LineDatabase.getInstance(app).lineDao().selectAll();
        backUpAndClear(new File(Environment.getExternalStorageDirectory(), "GPSToolBox/backup/b1.zip"));
        saveVnetPoint("live1");
        saveVnetPoint("live2");

        incrementRestore(Robolectric.buildActivity(DataBackupActivity.class).setup().get());

        PointDatabase db = PointDatabase.getInstance(app);
        List<VnetPoint> points = db.vnetPointDao().selectAll();
        // 3 backed-up points plus 2 live ones make 5; an item whose mid was left pointing at
        // another point would carry the wrong name here.
        assertEquals(5, points.size());
        for (VnetPoint point : points) {
            assertEquals(point.getName(), db.vnetPointItemDao().selectByMid(point.getId()).get(0).getQrcode());
        }
    }

    @Test
    public void backupHoldsWhatTheTickedBoxSays() throws Exception {
        Utils.init(app);
        // A photo in the site folder, which ticking ckSite1 should put into the backup zip.
        File photo = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/site/well.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Dialog options = backUp(Robolectric.buildActivity(DataBackupActivity.class).setup().get(), "b2", R.id.ckSite1);

        // seven boxes, each with a label of its own
        Set<String> labels = new LinkedHashSet<>();
        // A LinkedHashSet drops repeated labels, so a size below 7 means two boxes share a label;
        // the message shows which labels were found.
        for (int id : new int[]{R.id.ckSite0, R.id.ckSite1, R.id.ckTrace0, R.id.ckTrace1, R.id.ckArea0, R.id.ckLine0, R.id.ckLine1}) {
            labels.add(((CheckBox) options.findViewById(id)).getText().toString());
        }
        assertEquals(labels.toString(), 7, labels.size());
        List<String> entries = new ArrayList<>();
        // A backup named "b2" is written to GPSToolBox/backup/b2.zip under external storage.
        try (ZipFile zip = new ZipFile(new File(Environment.getExternalStorageDirectory(), "GPSToolBox/backup/b2.zip"))) {
            zip.stream().forEach(e -> entries.add(e.getName()));
        }
        assertTrue(entries.toString(), entries.contains("b2/site/well.jpg"));
    }
}
