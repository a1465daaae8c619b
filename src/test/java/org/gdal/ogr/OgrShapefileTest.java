/*
 * Plain JUnit tests, with no Robolectric runner, that drive GDAL's OGR bindings through
 * GeoJSON-to-shapefile and shapefile-to-GeoJSON copies in a temporary folder. geojson() writes a
 * FeatureCollection file, toShp() copies it into an ESRI Shapefile next to it, and toGeoJson()
 * copies a shapefile back into GeoJSON and parses it with Gson. Each direction sets SHAPE_ENCODING
 * first, since GDAL config options are process-wide and stay set between calls. Tests then check
 * geometry types, coordinates, dBase field names and values, and how missing or unsupported files
 * fail to open.
 */
package org.gdal.ogr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.gdal.gdal.gdal;
import org.gdal.osr.SpatialReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The calls FileGeoJson makes: GeoJSON to shapefile (export), and shapefile back to GeoJSON (import). */
public class OgrShapefileTest {
    /**
     * A fresh folder per test, so generated .shp, .dbf, .prj and GeoJSON files from different
     * tests do not clash.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * name becomes both the file name and the collection's name; features is spliced in as raw
     * JSON text between the brackets.
     */
    private File geojson(String name, String features) throws Exception {
        File f = tmp.newFile(name + ".geojson");
        Files.write(f.toPath(), ("{\"type\":\"FeatureCollection\",\"name\":\"" + name + "\",\"features\":[" + features + "]}")
                .getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String toShp(File geojson) {
        // Writing with SHAPE_ENCODING UTF-8 stores the attribute text as UTF-8 in the DBF.
        gdal.SetConfigOption("SHAPE_ENCODING", "UTF-8");
        // Update flag 0 opens the GeoJSON read-only.
        DataSource ds = ogr.Open(geojson.getPath(), 0);
        SpatialReference sr = new SpatialReference();
        sr.SetWellKnownGeogCS("WGS84");
        // On that read-only source CreateLayer returns null, so the shapefile's layers come only
        // from the copy below.
        assertNull(ds.CreateLayer("TestPolygon", sr, ogr.wkbPolygon, null));
        // The extension is swapped in place, e.g. trip_point.geojson becomes trip_point.shp in the
        // same folder.
        String out = geojson.getPath().replace(".geojson", ".shp");
        DataSource copy = ogr.GetDriverByName("ESRI Shapefile").CopyDataSource(ds, out);
        // A null copy fails the test with GDAL's last error text as the message.
        assertNotNull(gdal.GetLastErrorMsg(), copy);
        // delete() closes the native data source so its files are written out before they are
        // read.
        copy.delete();
        return out;
    }

    private static JsonObject toGeoJson(String shp) throws Exception {
        // An empty encoding turns off recoding on read, which is why the name check below
        // re-decodes the text by hand.
        gdal.SetConfigOption("SHAPE_ENCODING", "");
        DataSource ds = ogr.Open(shp, 0);
        assertNotNull(gdal.GetLastErrorMsg(), ds);
        // A new name such as trip_point_xx.geojson keeps the copy from colliding with the source
        // GeoJSON.
        String out = shp.replace(".shp", "_xx.geojson");
        // Deleting the copy closes it so the file is complete before it is read.
        ogr.GetDriverByName("GeoJSON").CopyDataSource(ds, out).delete();
        return JsonParser.parseString(new String(Files.readAllBytes(new File(out).toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    @Test
    public void pointsWithTheirAttributesSurviveTheShapefile() throws Exception {
        // customDesc0 and customDesc1 are each 11 characters and share the same first 10, so both
        // land on one truncated name.
        String shp = toShp(geojson("trip_point",
                "{\"type\":\"Feature\",\"id\":0,\"properties\":{\"name\":\"水井\",\"markerStyle\":3,\"alt\":12.5,"
                        + "\"customDesc0\":\"a\",\"customDesc1\":\"b\"},\"geometry\":{\"type\":\"Point\",\"coordinates\":[116.4,39.9,12.5]}},"
                        + "{\"type\":\"Feature\",\"id\":1,\"properties\":{\"name\":\"B\",\"markerStyle\":-1,\"alt\":0.25,"
                        + "\"customDesc0\":null,\"customDesc1\":\"d\"},\"geometry\":{\"type\":\"Point\",\"coordinates\":[120,30,0]}}"));
        assertTrue(new File(shp.replace(".shp", ".dbf")).isFile());
        // The .prj written from the WGS84 reference names the WGS_1984 datum.
        assertTrue(new String(Files.readAllBytes(new File(shp.replace(".shp", ".prj")).toPath())).contains("WGS_1984"));

        JsonArray features = toGeoJson(shp).getAsJsonArray("features");

        assertEquals(2, features.size());
        JsonObject first = features.get(0).getAsJsonObject();
        assertEquals("Point", first.getAsJsonObject("geometry").get("type").getAsString());
        JsonArray c = first.getAsJsonObject("geometry").getAsJsonArray("coordinates");
        assertEquals(116.4, c.get(0).getAsDouble(), 1e-9);
        assertEquals(39.9, c.get(1).getAsDouble(), 1e-9);
        JsonObject p = first.getAsJsonObject("properties");
        // SHAPE_ENCODING "" hands the DBF's bytes on as they are, one character each
        assertEquals("水井", new String(p.get("name").getAsString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        // markerStyle has 11 characters, so its last one is cut.
        assertEquals(3, p.get("markerStyl").getAsInt());
        assertEquals(12.5, p.get("alt").getAsDouble(), 1e-9);
        // dBase names hold 10 characters: long names are cut, and a clash gets a suffix.
        assertEquals("a", p.get("customDesc").getAsString());
        assertEquals("b", p.get("customDe_1").getAsString());
        JsonObject second = features.get(1).getAsJsonObject().getAsJsonObject("properties");
        // The negative style value survives as an integer.
        assertEquals(-1, second.get("markerStyl").getAsInt());
        // A null property comes back as JSON null, not as an empty string.
        assertTrue(second.get("customDesc").isJsonNull());
    }

    @Test
    public void linesAndPolygonsComeBackAsSinglePartGeometries() throws Exception {
        JsonArray lines = toGeoJson(toShp(geojson("trip_line",
                "{\"type\":\"Feature\",\"properties\":{\"name\":\"L\"},\"geometry\":{\"type\":\"LineString\","
                        + "\"coordinates\":[[116,39],[116.5,39.5],[117,39.2]]}}"))).getAsJsonArray("features");
        JsonObject line = lines.get(0).getAsJsonObject().getAsJsonObject("geometry");
        assertEquals("LineString", line.get("type").getAsString());
        // All three vertices of the line are kept.
        assertEquals(3, line.getAsJsonArray("coordinates").size());

        JsonArray areas = toGeoJson(toShp(geojson("trip_polygon",
                "{\"type\":\"Feature\",\"properties\":{\"area\":100.5},\"geometry\":{\"type\":\"Polygon\","
                        + "\"coordinates\":[[[116,39],[117,39],[117,40],[116,40],[116,39]]]}}"))).getAsJsonArray("features");
        JsonObject polygon = areas.get(0).getAsJsonObject().getAsJsonObject("geometry");
        assertEquals("Polygon", polygon.get("type").getAsString());
        // The outer ring keeps its 5 points, the first repeated at the end to close it.
        assertEquals(5, polygon.getAsJsonArray("coordinates").get(0).getAsJsonArray().size());
        // The area attribute keeps its fraction through the DBF.
        assertEquals(100.5, areas.get(0).getAsJsonObject().getAsJsonObject("properties").get("area").getAsDouble(), 1e-9);
    }

    @Test
    public void missingOrUnknownFilesDoNotOpen() throws Exception {
        // A missing file gives null rather than an exception, and GDAL's error message names the
        // file.
        assertNull(ogr.Open(new File(tmp.getRoot(), "none.shp").getPath(), 0));
        assertTrue(gdal.GetLastErrorMsg().contains("none.shp"));
        // An existing file that no driver recognises also gives null.
        assertNull(ogr.Open(tmp.newFile("notes.txt").getPath(), 0));
        // No driver is registered under the name KML, so KML cannot go through this path.
        assertNull(ogr.GetDriverByName("KML"));
    }
}
