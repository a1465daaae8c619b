/*
 * Drives the import path under Robolectric with files from the app's own exports, hand-built KML,
 * PLT, GPX, shapefile and Excel files, and the two import screens worked by taps. Each file goes
 * through importBack, whose result reads as read/failed (for example "1/0"). stored then lists
 * what landed in the named folders as kind, name and lat,lon points, so most checks compare those
 * lists with the base class's SITE, LINE and AREA strings. The screen tests instead poll the main
 * looper until the result dialog or message appears.
 */
package com.zaldalio.gpstoolbox.newest;

import static org.hamcrest.CoreMatchers.equalTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lib.comm.db.AnalyzeDatabase;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.ImportActivity;
import com.zaldalio.gpstoolbox.MainScreen;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;

import org.gdal.gdal.gdal;
import org.gdal.ogr.ogr;
import org.h2gis.functions.io.shp.internal.ShapeType;
import org.h2gis.functions.io.shp.internal.ShapefileWriter;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Import of the files that each other export format writes.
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
        // The first point of the survey folder gets the photo's file name, so the KMZ export packs
        // well.jpg with it.
        Point site = PointDatabase.getInstance(app).pointDao().selectByFolderUuid("survey", 0).get(0);
        site.setImgs("well.jpg");
        PointDatabase.getInstance(app).save(site);
        File kmz = open(R.id.radio_kmz).export(dir, "viakmz");
        // Removing the photo before the import proves that the file checked below is the one
        // unpacked from the KMZ.
        assertTrue(photo.delete());
        // Results are appended one after another: five single-file imports give 1/0 each and the
        // three shapefiles give 3/0, hence the final 1/01/01/01/01/03/0.
        String read = importBack(kmz.getPath());
        collector.checkThat("KMZ", stored("viakmz"), equalTo(Arrays.asList("area 麦田 " + AREA, LINE, SITE)));
        collector.checkThat("KMZ photo", photo.isFile(), equalTo(true));
        // GPX has no areas: an area comes back as a line along its corners.
        read += importBack(open(R.id.radio_gpx).export(dir, "viagpx").getPath());
        // The GPX import lists the line first and then the area, which comes back as "line 麦田"
        // over the same corners.
        collector.checkThat("GPX", stored("viagpx"), equalTo(Arrays.asList(LINE, "line 麦田 " + AREA, SITE)));
        // The text and sheet imports read sites only; the sheet's go to the top folder.
        read += importBack(open(R.id.radio_csv).export(dir, "viacsv").getPath());
        collector.checkThat("CSV", stored("viacsv"), equalTo(Collections.singletonList(SITE)));
        read += importBack(open(R.id.radio_excel).export(dir, "viaxlsx").getPath());
        // The sheet's site is looked up in folder "0", not in a folder named after the file.
        collector.checkThat("Excel", stored("0"), equalTo(Collections.singletonList(SITE)));
        // PLT holds tracks only, named after the file; an area's track is closed.
        read += importBack(open(R.id.radio_plt).export(dir, "viaplt").getPath());
        // Tracks are renamed after the file with _1 and _2 in order, and the area's track repeats
        // its first corner, 30.000000,120.000000, at the end.
        collector.checkThat("PLT", stored("viaplt"), equalTo(Arrays.asList(LINE.replace("河堤", "viaplt_1"),
                "line viaplt_2 " + AREA + ";30.000000,120.000000")));
        // SHP: one shapefile (and one folder on import) per kind; its rings run clockwise. Only
        // the kinds and points are compared: the import reads the names as GBK (see below).
        File shp = open(R.id.radio_shp).export(dir, "viashp");
        // The three shapefiles are passed as one comma-separated list, so they make a single
        // result that reads 3/0.
        read += importBack(new File(shp, "viashp_point.shp") + "," + new File(shp, "viashp_line.shp") + "," + new File(shp, "viashp_polygon.shp"));
        List<String> kinds = new ArrayList<>();
        // Keeps split fields 0 and 2, the kind and the points, and drops the name at field 1:
        // "site 水井 p" becomes "site p".
        for (String s : stored("viashp_point", "viashp_line", "viashp_polygon")) kinds.add(s.split(" ")[0] + " " + s.split(" ")[2]);
        collector.checkThat("SHP", kinds, equalTo(Arrays.asList("area 30.000000,120.000000;30.010000,120.000000;30.010000,120.010000;30.000000,120.010000",
                LINE.replace(" 河堤", ""), SITE.replace(" 水井", ""))));
        // read/failed per import
        assertEquals("1/01/01/01/01/03/0", read);
    }

    @Test
    public void unreadableFilesAreReportedOneByOne() throws Exception {
        // The KML stops after an opening Placemark tag, with nothing closed.
        Files.write(tmp.newFile("broken.kml").toPath(), "<kml><Document><Placemark>".getBytes(StandardCharsets.UTF_8));
        // The PLT has only the first two header lines and no track points.
        Files.write(tmp.newFile("short.plt").toPath(), "OziExplorer Track Point File Version 2.0\nWGS 84\n".getBytes(StandardCharsets.UTF_8));
        File dir = tmp.getRoot();
        // The empty entry is skipped; a path without an ending and a missing file fail too.
        assertEquals("0/4", importBack(dir + "/broken.kml,," + dir + "/short.plt," + dir + "/notes," + dir + "/missing.gpx"));
        // No failed file leaves a folder behind.
        assertEquals(Collections.emptyList(), stored("broken", "short", "notes", "missing"));
    }

    @Test
    public void gbkShapefileWithoutCodePageImportsItsNames() throws Exception {
        // the export's sites as another GIS program writes them: GBK text and no .cpg
        File geoJson = new File(open(R.id.radio_shp).export(tmp.getRoot(), "viashp"), "viashp_point.geojson");
        File shp = new File(tmp.getRoot(), "gbk.shp");
        // GDAL's shapefile driver now writes the attribute text in GBK.
        gdal.SetConfigOption("SHAPE_ENCODING", "GBK");
        // Copies the export's GeoJSON sites into gbk.shp; delete() on the returned data source
        // closes it, so the files are complete before they are read.
        ogr.GetDriverByName("ESRI Shapefile").CopyDataSource(ogr.Open(geoJson.getPath(), 0), shp.getPath()).delete();
        // The driver wrote a code page file beside the shapefile, and removing it leaves the
        // import to find out the encoding itself.
        assertTrue(new File(tmp.getRoot(), "gbk.cpg").delete());

        assertEquals("1/0", importBack(shp.getPath()));
        // The name comes back as 水井, so SITE matches exactly.
        assertEquals(Collections.singletonList(SITE), stored("gbk"));
    }

    @Test
    public void shapefileWithAnEmptyFirstRecordImportsTheSite() throws Exception {
        // a site and a record without a shape (a null shape), listed first in the index
        File shp = new File(tmp.getRoot(), "blank.shp");
        File shx = new File(tmp.getRoot(), "blank.shx");
        // Both files are closed after writer.close(), when the block ends.
        try (RandomAccessFile shpOut = new RandomAccessFile(shp, "rw"); RandomAccessFile shxOut = new RandomAccessFile(shx, "rw")) {
            ShapefileWriter writer = new ShapefileWriter(shpOut.getChannel(), shxOut.getChannel());
            writer.writeHeaders(ShapeType.POINT);
            // JTS Coordinate takes x first, so 116.4 is the longitude and 39.9 the latitude.
            writer.writeGeometry(new GeometryFactory().createPoint(new Coordinate(116.4, 39.9)));
            // A null geometry becomes a null-shape record after the point.
            writer.writeGeometry(null);
            // The headers are written again once both records exist, so they cover the two
            // records.
            writer.writeHeaders(ShapeType.POINT);
            writer.close();
        }
        // An .shx file has a 100-byte header and then one 8-byte entry per record (offset and
        // length). Swapping the entries at 100 and 108 lists the null record first, while the .shp
        // keeps the point first.
        ByteBuffer index = ByteBuffer.wrap(Files.readAllBytes(shx.toPath()));
        long site = index.getLong(100);
        index.putLong(100, index.getLong(108)).putLong(108, site);
        // The changed index goes back to disk before the import.
        Files.write(shx.toPath(), index.array());

        // The null record is not counted as a failure, and the point is read.
        assertEquals("1/0", importBack(shp.getPath()));
        // No .dbf is written beside the shapefile, so the site's name reads as null. Its point
        // shows as latitude,longitude.
        assertTrue(stored("blank").contains("site null 39.900000,116.400000"));
    }

    @Test
    public void gpxWithoutElevationImports() throws Exception {
        File gpx = tmp.newFile("noele.gpx");
        // One waypoint and a three-point track, none with an ele element.
        Files.write(gpx.toPath(), ("<gpx xmlns=\"http://www.topografix.com/GPX/1/1\" version=\"1.1\">"
                + "<wpt lat=\"39.9\" lon=\"116.4\"><name>水井</name></wpt><trk><name>河堤</name><trkseg><trkpt lat=\"39.9\" lon=\"116.4\"/>"
                + "<trkpt lat=\"39.91\" lon=\"116.41\"/><trkpt lat=\"39.92\" lon=\"116.4\"/></trkseg></trk></gpx>").getBytes(StandardCharsets.UTF_8));

        assertEquals("1/0", importBack(gpx.getPath()));
        // The track is listed before the waypoint.
        assertEquals(Arrays.asList(LINE, SITE), stored("noele"));
    }

    @Test
    public void wideSheetWithABlankHeaderCellImports() throws Exception {
        // a sheet of 15 columns whose header leaves column 13 blank
        File xlsx = tmp.newFile("wide.xlsx");
        // The workbook and the output stream are both closed when the block ends.
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(xlsx)) {
            Sheet sheet = book.createSheet();
            // The headers are name, folder, longitude and latitude; the example row leaves the
            // folder empty.
            String[][] rows = {{"名称", "文件夹", "经度", "纬度"}, {"水井", "", "116.4", "39.9"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                // Every value, the coordinates too, is written as a text cell, so the import has
                // to parse numbers from strings.
                for (int c = 0; c < rows[r].length; c++) row.createCell(c).setCellValue(rows[r][c]);
            }
            // Row 0 now reaches index 14, so its getLastCellNum is 15 while the data row's is 4.
            sheet.getRow(0).createCell(14).setCellValue("备注");
            book.write(out);
        }

        assertEquals("1/0", importBack(xlsx.getPath()));
        // With an empty folder cell the site goes to folder "0".
        assertEquals(Collections.singletonList(SITE), stored("0"));
    }

    @Test
    public void importScreenImportsAFileFromAnotherApp() throws Exception {
        // Granted up front, so the import screen can write to shared storage without asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated"); // a device has a shared storage volume
        AnalyzeDatabase.init(app); // as MainApplication does
        File kml = tmp.newFile("shared.kml");
        Files.write(kml.toPath(), ("<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Placemark><name>水井</name>"
                + "<Point><coordinates>116.4,39.9,0</coordinates></Point></Placemark></Document></kml>").getBytes(StandardCharsets.UTF_8));
        // another app hands the file over; the user says its coordinates are GCJ02 and imports
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(kml)).setClass(app, ImportActivity.class);
        // setup() runs the activity through create, start and resume with the VIEW intent and its
        // file Uri.
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class, view).setup().get();
        activity.findViewById(R.id.rb_gcj02).performClick();
        // Starts the import with GCJ02 checked.
        activity.findViewById(R.id.button).performClick();
        AlertDialog done = null;
        // Polls up to 1000 times at 10 ms (about 10 s), running main-looper work each round. It
        // stops once the latest alert dialog exists and is no longer the ProgressDialog shown
        // while the import runs.
        for (int i = 0; i < 1000 && (done == null || done instanceof ProgressDialog); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            done = ShadowAlertDialog.getLatestAlertDialog();
        }

        // The message reports one success out of one file.
        assertEquals("导入文件完成。成功：1 个， 共：1 个", shadowOf(done).getMessage().toString());
        // The stored point must be the exact GCJ02-to-WGS84 inverse of the coordinates in the
        // file, in latitude,longitude order.
        double[] wgs84 = CoordinateUtils.gcj2WGSExactly(39.9, 116.4);
        assertEquals(Collections.singletonList("site 水井 " + ll(wgs84[0], wgs84[1])), stored("shared"));
    }

    @Test
    public void theImportPageImportsThePickedFileInTheCheckedSystem() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AnalyzeDatabase.init(app);
        File kml = tmp.newFile("picked.kml");
        Files.write(kml.toPath(), ("<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Placemark><name>水井</name>"
                + "<Point><coordinates>116.4,39.9,0</coordinates></Point></Placemark></Document></kml>").getBytes(StandardCharsets.UTF_8));
        // A plain host activity starts the import page, and its next started intent is used to
        // build the page.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByImportData(host, 1, null);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        MainScreen.frames();
        View picker = page.findViewById(R.id.iv_select_file);
        // The picker has to be shown and laid out with a nonzero size before the tap can reach it.
        assertTrue(picker.isShown() && picker.getWidth() > 0 && picker.getHeight() > 0);
        FreshTaps.tap(picker);
        // Answers the picker's started intent with the KML path in the "files" extra.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("files", kml.getPath()));
        // Taps the view whose text is 导入 to start the import.
        FreshTaps.tapText(page.getWindow().getDecorView(), "导入");

        // the import runs in the background behind a 导入中... dialog: wait for its result
        Screens.waitFor("the import's result", () -> "导入成功1个文件，共1个".equals(((TextView) Screens.inDialog(R.id.tv_message)).getText().toString()));
        // the checked system is WGS84: the coordinates are kept as they are
        assertTrue(((RadioButton) page.findViewById(R.id.rb_wgs84)).isChecked());
        // SITE holds the file's 39.9,116.4 unchanged.
        assertEquals(Collections.singletonList(SITE), stored("picked"));
    }

    @Test
    public void eachTemplateSavedFromTheImportPageImports() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.startPageByImportData(host, 1, null);
        // The page is built from the intent that startPageByImportData started, as in the previous
        // test.
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Every template is saved into this one folder, so the file names below can be found.
        File dir = tmp.newFolder("templates");
        // The CSV and Excel buttons each open a folder picker of their own.
        for (int button : new int[]{R.id.tv_download_csv, R.id.tv_download_excel}) {
            FreshTaps.tap(page.findViewById(button));
            // the user picks the folder to save in
            shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("path", dir.getPath()));
            // Runs the save that the picker's answer queued on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the KML and GPX templates are picked in the radio group and saved by the download line
        for (int choice : new int[]{R.id.rb_kml, R.id.rb_gpx}) {
            ((RadioButton) page.findViewById(choice)).setChecked(true);
            // The download line saves whichever template is checked in the radio group.
            FreshTaps.tap(page.findViewById(R.id.tv_template_download));
            // The picker answers with the same folder each time.
            shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("path", dir.getPath()));
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Each template imports one item with no failure, so each pair of results reads 1/01/0.
        assertEquals("1/01/0", importBack(new File(dir, "CSV导入模板.csv").getPath()) + importBack(new File(dir, "标记位置导入模板.xlsx").getPath()));
        assertEquals("1/01/0", importBack(new File(dir, "KML导入模板.kml").getPath()) + importBack(new File(dir, "GPX导入模板.gpx").getPath()));
        // Both the KML and the GPX template hold the same single site as SITE, each stored under
        // its file's name.
        assertEquals(Arrays.asList(SITE, SITE), stored("KML导入模板", "GPX导入模板"));
        // the text template's example goes into the folder that its row names, the sheet's into the top folder
        assertEquals(Collections.singletonList(SITE), stored("水源地"));
        // The sheet's example goes to folder "0".
        assertEquals(Collections.singletonList(SITE), stored("0"));
    }
}
