/*
 * Shared setup for the export and import tests. Before each test it resets FolderManager and makes
 * RxJava's io scheduler run tasks in place. It then creates the "survey" folder with one site, one
 * line and one area, and marks that folder for export, as the data page does. Helpers open the
 * export screen with a format chosen, import files and wait for the import to finish, and list
 * stored data as sorted strings that tests compare with SITE, LINE and AREA. tearDown clears the
 * selection, resets the scheduler and reloads every database, so tests share no stored rows.
 */
package com.zaldalio.gpstoolbox.newest;

import static org.hamcrest.CoreMatchers.equalTo;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.RadioButton;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.ErrorCollector;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;

/**
 * A folder holding a site, a line and an area, chosen for export as the data page hands it
 * on, and the import of exported files back.
 */
abstract class ExportImportTestBase {
    /**
     * Exports and hand-written files go here, and each test's folder is removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * An import that never finishes is recorded as a failure without stopping the test at that
     * point.
     */
    @Rule
    public ErrorCollector collector = new ErrorCollector();

    /**
     * Each string uses the format stored() produces, with coordinates written as ll gives them.
     */
    static final String SITE = "site 水井 39.900000,116.400000";
    static final String LINE = "line 河堤 39.900000,116.400000;39.910000,116.410000;39.920000,116.400000";
    /**
     * The area's four corners in stored order, without the "area name " prefix, which tests add.
     */
    static final String AREA = "30.000000,120.000000;30.000000,120.010000;30.010000,120.010000;30.010000,120.000000";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        FolderManager.getInstance().attachContext(app);
        // Reloading clears folders held from an earlier test before the survey folder is created.
        FolderManager.getInstance().reload();
        // Rx work scheduled on io runs right away on the calling thread, so saves and exports
        // finish before the next line.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Folder survey = new Folder();
        // The uuid "survey" is what the site and the export selection point at.
        survey.setUuid("survey");
        survey.setName("survey");
        FolderManager.getInstance().createFolder(FolderManager.getInstance().getRoot(), survey);
        Point site = new Point();
        site.setUuid("site-1");
        site.setFolderUuid("survey");
        site.setName("水井");
        site.setLat(39.9);
        site.setLon(116.4);
        site.setTime("2024-05-01 08:00:00");
        PointDatabase.getInstance(app).save(site);
        // The line and the area are stored through MainScreen's helpers into the same folder, with
        // points given as latitude, longitude pairs.
        MainScreen.line(app, "line-1", "survey", "河堤", new double[][]{{39.90, 116.40}, {39.91, 116.41}, {39.92, 116.40}});
        MainScreen.area(app, "area-1", "survey", "麦田", new double[][]{{30.0, 120.0}, {30.0, 120.01}, {30.01, 120.01}, {30.01, 120.0}});
        // As the data page hands a chosen folder to the export screen.
        LargeLocalDataSelectHelper.getInstance(app).clearPreExportDataEntity();
        // Only this folder is marked for export, so exports hold exactly the site, line and area
        // above.
        LargeLocalDataSelectHelper.getInstance(app).putPreExportFolderUUids(Collections.singletonList("survey"));
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so the in-place io handler does not leak into other
        // tests.
        RxJavaPlugins.reset();
        LargeLocalDataSelectHelper.getInstance(app).clearPreExportDataEntity();
        PointDatabase.getInstance(app).reload();
        LineDatabase.getInstance(app).reload();
        AreaDatabase.getInstance(app).reload();
        FolderManager.getInstance().reload();
    }

    /**
     * Checking the radio button picks the format that the screen's export uses.
     */
    ExportFileActivity open(int radioId) {
        ExportFileActivity activity = Robolectric.buildActivity(ExportFileActivity.class).setup().get();
        ((RadioButton) activity.findViewById(radioId)).setChecked(true);
        return activity;
    }

    /**
     * Imports the files through the import helper, as the import page does, waits for its end and
     * gives the count of files read and failed ("read/failed").
     */
    String importBack(String paths) throws InterruptedException {
        // Slots 0, 1 and 2 count onSuccess, onError and onFinish calls.
        final int[] results = new int[3];
        new ImportDataNewHelper(app).importFile(FolderManager.getInstance().getRoot(), paths, new ImportDataNewHelper.ImportListener() {
            public void onStart() { }
            public void onSuccess() { results[0]++; }
            public void onError() { results[1]++; }
            public void onFinish() { results[2]++; }
        });
        // Waits up to 1000 times 10 ms, about 10 s, for onFinish; each idle runs callbacks posted
        // to the main looper.
        for (int i = 0; i < 1000 && results[2] == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one onFinish is expected; any other count is recorded, and the read/failed
        // counts are still returned.
        collector.checkThat(paths + " finished", results[2], equalTo(1));
        return results[0] + "/" + results[1];
    }

    static String ll(double lat, double lon) {
        // Locale.ROOT keeps the decimal point a dot in any default locale; e.g. lat 39.9, lon
        // 116.4 gives "39.900000,116.400000".
        return String.format(Locale.ROOT, "%.6f,%.6f", lat, lon);
    }

    /** The sites, lines and areas stored in the folders of these names (or uuid "0"), with their points. */
    List<String> stored(String... folders) {
        // The list must grow below, hence the ArrayList copy; the root uuid "0" is only included
        // when "0" is among the arguments.
        List<String> uuids = new ArrayList<>(Arrays.asList(folders).contains("0") ? Collections.singletonList("0") : Collections.emptyList());
        for (Folder f : PointDatabase.getInstance(app).folderDao().selectAll()) {
            // Folders are matched by name, so every folder with a listed name is added.
            if (Arrays.asList(folders).contains(f.getName())) uuids.add(f.getUuid());
        }
        List<String> out = new ArrayList<>();
        for (String uuid : uuids) {
            // Sites, lines and areas are read per folder, and each becomes one line of text with
            // its points in stored order.
            for (Point p : PointDatabase.getInstance(app).pointDao().selectByFolderUuid(uuid, 0)) {
                out.add("site " + p.getName() + " " + ll(p.getLat(), p.getLon()));
            }
            for (Line l : LineDatabase.getInstance(app).lineDao().selectByFolderUuid(uuid, 0)) {
                StringJoiner pts = new StringJoiner(";", "line " + l.getName() + " ", "");
                for (LinePoint p : LineDatabase.getInstance(app).linePointDao().selectByLineId(l.getId())) pts.add(ll(p.getLat(), p.getLon()));
                out.add(pts.toString());
            }
            for (Area a : AreaDatabase.getInstance(app).areaDao().selectByFolderUuid(uuid, 0)) {
                StringJoiner pts = new StringJoiner(";", "area " + a.getName() + " ", "");
                for (AreaPoint p : AreaDatabase.getInstance(app).areaPointDao().selectByAreaId(a.getId())) pts.add(ll(p.getLat(), p.getLon()));
                out.add(pts.toString());
            }
        }
        // Sorting drops the read order, so "area" entries come before "line" and "site" ones.
        Collections.sort(out);
        return out;
    }
}
