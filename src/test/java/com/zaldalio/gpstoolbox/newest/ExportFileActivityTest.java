/*
 * Exports the base class's survey folder from ExportFileActivity in four formats and checks each
 * file's content. KML is written through the screen's export button and imported back, so the
 * stored site, line and area must equal the originals. DXF, GPX and SHP are written through the
 * activity's export method into the temporary folder and parsed here directly. The GPX test first
 * imports a line from a hand-written KML and selects only that folder for export.
 */
package com.zaldalio.gpstoolbox.newest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Export from the export screen: KML (imported back), DXF, GPX and SHP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExportFileActivityTest extends ExportImportTestBase {
    @Test
    public void kmlExportedFromTheScreenImportsBack() throws Exception {
        // open checks the KML radio button, so the export button writes KML.
        ExportFileActivity activity = open(R.id.radio_kml);
        ((EditText) activity.findViewById(R.id.edt_save_file_name)).setText("viakml");
        activity.findViewById(R.id.btn_export).performClick();
        // Runs the export's main-thread work before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen writes into GPSToolBox/export under external storage, with the typed name
        // plus the format's extension.
        File file = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/export/viakml.kml");
        assertTrue(file.isFile());

        // "1/0" means one file read and none failed.
        assertEquals("1/0", importBack(file.getPath()));

        // The import stores the data in a folder named after the file; stored sorts the strings,
        // so the area comes first, then the line and the site.
        assertEquals(Arrays.asList("area 麦田 " + AREA, LINE, SITE), stored("viakml"));
    }

    @Test
    public void dxfHoldsTheSiteNameAndAllCoordinates() throws Exception {
        // export writes into the given folder under the given name and returns the written file.
        File file = open(R.id.radio_dxf).export(tmp.getRoot(), "viadxf");
        List<String> dxf = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // Group code / value pairs; DXF puts x (longitude) under 10 and y (latitude) under 20.
        List<String> xy = new ArrayList<>();
        String entity = null;
        // Lines alternate group code and value, so i steps by 2 over pairs; an odd last line is
        // skipped.
        for (int i = 0; i + 1 < dxf.size(); i += 2) {
            String code = dxf.get(i).trim();
            // A code 0 starts an entity, and its value, e.g. "POINT", "TEXT" or "VERTEX", applies
            // to the pairs that follow.
            if (code.equals("0")) entity = dxf.get(i + 1);
            if (code.equals("1") && "TEXT".equals(entity)) xy.add("name " + dxf.get(i + 1));
            if (code.equals("10") && ("POINT".equals(entity) || "VERTEX".equals(entity))) {
                // For code 10 at i, x is at i+1 and the code 20 pair's value, y, is at i+3; ll
                // takes latitude first, so i+3 is passed before i+1.
                xy.add(entity + " " + ll(Double.parseDouble(dxf.get(i + 3)), Double.parseDouble(dxf.get(i + 1))));
            }
        }
        // One point, its name as text, three vertices of the line and four of the area, with every
        // coordinate at six decimals.
        assertEquals(Arrays.asList("POINT 39.900000,116.400000", "name 水井",
                "VERTEX 39.900000,116.400000", "VERTEX 39.910000,116.410000", "VERTEX 39.920000,116.400000",
                "VERTEX 30.000000,120.000000", "VERTEX 30.000000,120.010000", "VERTEX 30.010000,120.010000",
                "VERTEX 30.010000,120.000000"), xy);
    }

    @Test
    public void gpxHoldsALineImportedFromAnotherAppsKml() throws Exception {
        // another app's KML: a line with no times
        File kml = tmp.newFile("河道.kml");
        Files.write(kml.toPath(), ("<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Placemark><name>河道</name>"
                + "<LineString><coordinates>116.4,39.9,0 116.41,39.91,0</coordinates></LineString></Placemark></Document></kml>")
                .getBytes(StandardCharsets.UTF_8));
        // The KML has one placemark and imports without error, giving "1/0".
        assertEquals("1/0", importBack(kml.getPath()));
        // Clears the base class's selection so only the imported folder is exported.
        LargeLocalDataSelectHelper.getInstance(app).clearPreExportDataEntity();
        for (Folder f : PointDatabase.getInstance(app).folderDao().selectAll()) {
            // The folder is found by the name taken from the placemark.
            if ("河道".equals(f.getName())) {
                LargeLocalDataSelectHelper.getInstance(app).putPreExportFolderUUids(Collections.singletonList(f.getUuid()));
            }
        }

        File gpx = open(R.id.radio_gpx).export(tmp.getRoot(), "viagpx");

        String text = new String(Files.readAllBytes(gpx.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("<name>河道</name>"));
        // Splitting on "<trkpt " gives one more piece than occurrences, so this checks exactly two
        // track points.
        assertEquals(2, text.split("<trkpt ").length - 1);
        // its points carry the column's default "0000-00-00 00:00:00": no time
        assertFalse(text, text.contains("<time>"));
    }

    @Test
    public void shpFilesHoldTheNames() throws Exception {
        // SHP export returns a folder, with one set of files per geometry kind.
        File dir = open(R.id.radio_shp).export(tmp.getRoot(), "viashp");
        for (String[] kind : new String[][]{{"point", "水井"}, {"line", "河堤"}, {"polygon", "麦田"}}) {
            // Each kind has its own .dbf named after the export name and the kind, e.g.
            // "viashp_point.dbf".
            byte[] dbf = Files.readAllBytes(new File(dir, "viashp_" + kind[0] + ".dbf").toPath());
            // Reading the bytes as UTF-8 finds the name only if the .dbf stores it in that
            // encoding.
            assertTrue(kind[0], new String(dbf, StandardCharsets.UTF_8).contains(kind[1]));
        }
    }
}
