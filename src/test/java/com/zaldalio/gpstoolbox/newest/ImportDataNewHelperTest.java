package com.zaldalio.gpstoolbox.newest;

import static org.hamcrest.CoreMatchers.equalTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;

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
 * Import 4.5 of the files that each other export format (4.4) writes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImportDataNewHelperTest extends ExportImportTestBase {
    @Test
    public void eachOtherFormatImportsBack() throws Exception {
        File dir = tmp.getRoot();
        // The site's photo travels inside the KMZ and is unpacked into the photo folder again.
        File photo = new File(Environment.getExternalStorageDirectory(), "GPSToolBox/site/well.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Point site = PointDatabase.getInstance(app).pointDao().selectByFolderUuid("survey", 0).get(0);
        site.setImgs("well.jpg");
        PointDatabase.getInstance(app).save(site);
        File kmz = open(R.id.radio_kmz).export(dir, "viakmz");
        assertTrue(photo.delete());
        String read = importBack(kmz.getPath());
        collector.checkThat("KMZ", stored("viakmz"), equalTo(Arrays.asList("area 麦田 " + AREA, LINE, SITE)));
        collector.checkThat("KMZ photo", photo.isFile(), equalTo(true));
        // GPX has no areas: an area comes back as a line along its corners.
        read += importBack(open(R.id.radio_gpx).export(dir, "viagpx").getPath());
        collector.checkThat("GPX", stored("viagpx"), equalTo(Arrays.asList(LINE, "line 麦田 " + AREA, SITE)));
        // The text and sheet imports read sites only; the sheet's go to the top folder.
        read += importBack(open(R.id.radio_csv).export(dir, "viacsv").getPath());
        collector.checkThat("CSV", stored("viacsv"), equalTo(Collections.singletonList(SITE)));
        read += importBack(open(R.id.radio_excel).export(dir, "viaxlsx").getPath());
        collector.checkThat("Excel", stored("0"), equalTo(Collections.singletonList(SITE)));
        // PLT holds tracks only, named after the file; an area's track is closed.
        read += importBack(open(R.id.radio_plt).export(dir, "viaplt").getPath());
        collector.checkThat("PLT", stored("viaplt"), equalTo(Arrays.asList(LINE.replace("河堤", "viaplt_1"),
                "line viaplt_2 " + AREA + ";30.000000,120.000000")));
        // SHP: one shapefile (and one folder on import) per kind; its rings run clockwise. The
        // names are not written.
        File shp = open(R.id.radio_shp).export(dir, "viashp");
        read += importBack(new File(shp, "viashp_point.shp") + "," + new File(shp, "viashp_line.shp") + "," + new File(shp, "viashp_polygon.shp"));
        List<String> kinds = new ArrayList<>();
        for (String s : stored("viashp_point", "viashp_line", "viashp_polygon")) kinds.add(s.split(" ")[0] + " " + s.split(" ")[2]);
        collector.checkThat("SHP", kinds, equalTo(Arrays.asList("area 30.000000,120.000000;30.010000,120.000000;30.010000,120.010000;30.000000,120.010000",
                LINE.replace(" 河堤", ""), SITE.replace(" 水井", ""))));
        // read/failed per import
        assertEquals("1/01/01/01/01/03/0", read);
    }

    @Test
    public void unreadableFilesAreReportedOneByOne() throws Exception {
        Files.write(tmp.newFile("broken.kml").toPath(), "<kml><Document><Placemark>".getBytes(StandardCharsets.UTF_8));
        Files.write(tmp.newFile("short.plt").toPath(), "OziExplorer Track Point File Version 2.0\nWGS 84\n".getBytes(StandardCharsets.UTF_8));
        File dir = tmp.getRoot();
        // The empty entry is skipped; a path without an ending and a missing file fail too.
        assertEquals("0/4", importBack(dir + "/broken.kml,," + dir + "/short.plt," + dir + "/notes," + dir + "/missing.gpx"));
        assertEquals(Collections.emptyList(), stored("broken", "short", "notes", "missing"));
    }
}
