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
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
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
 * Job 4.9: an increment restore adds the sites and traces of a backup zip to the live data, under
 * new ids and with each trace keeping its own points; a backup holds what its boxes say.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBackupActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TeamSyncTest.forget(UserManager.class, "instance");
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
    }

    private void saveSite(String name) {
        Site site = new Site();
        site.setName(name);
        site.setLocation("31,121");
        new DBHelper(app).save(site);
    }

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
            for (String db : new String[]{"twhere.db", "trace.db"}) {
                out.putNextEntry(new ZipEntry("b1/" + db));
                out.write(Files.readAllBytes(app.getDatabasePath(db).toPath()));
                out.closeEntry();
            }
        }
        app.deleteDatabase("twhere.db");
        app.deleteDatabase("trace.db");
    }

    private View confirmButton(DataBackupActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.tv_confirm) != null) {
                return f.getView().findViewById(R.id.tv_confirm);
            }
        }
        throw new AssertionError("no confirm dialog");
    }

    @Test
    public void incrementRestoreAddsTheBackupToTheLiveData() throws Exception {
        Utils.init(app);
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        saveSite("Backed up");
        saveTrace("Backup trace", 2);
        // Its old id is the new id of the first restored trace: its points stay its own.
        saveTrace("Second backup trace", 3);
        backUpAndClear(new File(Environment.getExternalStorageDirectory(), "GPSToolBox/backup/b1.zip"));
        saveSite("Live");
        saveTrace("Live trace", 1);

        DataBackupActivity activity = Robolectric.buildActivity(DataBackupActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_increment_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmButton(activity).performClick();
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof AlertDialog);

        List<Point> points = PointDatabase.getInstance(app).pointDao().getAll();
        assertEquals(2, points.size());
        assertEquals("Live", points.get(0).getName());
        assertEquals("Backed up", points.get(1).getName());
        LineDatabase lines = LineDatabase.getInstance(app);
        Line restored = lines.lineDao().selectAll().get(1);
        assertEquals("Backup trace", restored.getName());
        assertEquals(2, lines.getPointByMainId((int) restored.getId()).size());
        assertEquals(3, lines.getPointByMainId((int) lines.lineDao().selectAll().get(2).getId()).size());
        assertEquals(1, lines.getPointByMainId((int) lines.lineDao().selectAll().get(0).getId()).size());
    }

    @Test
    public void backupHoldsWhatTheTickedBoxSays() throws Exception {
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a member: backing up is open to those who may export data
        TeamSyncTest.forget(UserManager.class, "instance");
        UserManager.getInstance(app).setSignIn(true);
        User member = new User();
        member.setIs_vip(1);
        UserManager.getInstance(app).setUser(member);
        File photo = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/site/well.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        DataBackupActivity activity = Robolectric.buildActivity(DataBackupActivity.class).setup().get();
        FreshTaps.tap(activity.findViewById(R.id.tv_backup));
        Dialog options = ShadowDialog.getLatestDialog();
        ArrayList<View> boxes = new ArrayList<>();
        options.getWindow().getDecorView().findViewsWithText(boxes, "标记图片", View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) boxes.get(0)).setChecked(true);
        ((EditText) options.findViewById(R.id.etName)).setText("b2");
        options.findViewById(R.id.positiveButton).performClick();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // seven boxes, each with a label of its own
        Set<String> labels = new LinkedHashSet<>();
        for (int id : new int[]{R.id.ckSite0, R.id.ckSite1, R.id.ckTrace0, R.id.ckTrace1, R.id.ckArea0, R.id.ckLine0, R.id.ckLine1}) {
            labels.add(((CheckBox) options.findViewById(id)).getText().toString());
        }
        assertEquals(labels.toString(), 7, labels.size());
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(new File(Environment.getExternalStorageDirectory(), "GPSToolBox/backup/b2.zip"))) {
            zip.stream().forEach(e -> entries.add(e.getName()));
        }
        assertTrue(entries.toString(), entries.contains("b2/site/well.jpg"));
    }
}
