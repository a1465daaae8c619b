/*
 * Robolectric tests for osmdroid bonuspack's KmlDocument: parsing a KML and a KMZ holding one
 * sample survey, saving and reparsing them, rejecting broken files, and building map overlays.
 * assertSurvey() checks each part of the sample a parse should keep, and both round-trip tests
 * call it before and after saving, so the saved file must hold the same tree. Styles are read by
 * id through getStyle, which covers both the StyleMap route and the inline style route.
 */
package org.osmdroid.bonuspack.kml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class KmlDocumentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The root holds a folder with a styled point and line, an inline-styled polygon with one
     * hole, and a ground overlay; the href files/pin.png is the entry name the KMZ test packs the
     * bitmap under.
     */
    private static final String KML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><name>Survey</name>\n"
            + "<Style id=\"red\"><IconStyle><Icon><href>files/pin.png</href></Icon></IconStyle>"
            + "<LineStyle><color>ff0000ff</color><width>4</width></LineStyle>"
            + "<PolyStyle><color>7f00ff00</color></PolyStyle></Style>\n"
            + "<StyleMap id=\"redMap\"><Pair><key>normal</key><styleUrl>#red</styleUrl></Pair></StyleMap>\n"
            + "<Folder><name>Points &amp; lines</name>\n"
            + "<Placemark><name>Well</name><description>deep</description><styleUrl>#redMap</styleUrl>"
            + "<Point><coordinates>116.5,39.9,42</coordinates></Point></Placemark>\n"
            + "<Placemark><name>Road</name><styleUrl>#red</styleUrl><LineString><coordinates>\n"
            + " 116.0,39.0,0 116.2,39.1,0 116.4,39.3,0\n</coordinates></LineString></Placemark>\n"
            + "</Folder>\n"
            + "<Placemark><name>Field</name><Style><PolyStyle><color>ff00ffff</color></PolyStyle></Style>"
            + "<Polygon><outerBoundaryIs><LinearRing><coordinates>115,38 117,38 117,40 115,40 115,38</coordinates>"
            + "</LinearRing></outerBoundaryIs><innerBoundaryIs><LinearRing><coordinates>"
            + "115.5,38.5 116,38.5 116,39 115.5,38.5</coordinates></LinearRing></innerBoundaryIs></Polygon></Placemark>\n"
            + "<GroundOverlay><name>Scan</name><Icon><href>files/pin.png</href></Icon>"
            + "<LatLonBox><north>40.5</north><south>40</south><east>117.5</east><west>117</west></LatLonBox></GroundOverlay>\n"
            + "</Document></kml>\n";

    /**
     * Writes text as UTF-8 into a new file in the per-test folder.
     */
    private File write(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    private static void assertSurvey(KmlDocument doc) {
        // mKmlRoot is the Document element read as a folder.
        KmlFolder root = doc.mKmlRoot;
        assertEquals("Survey", root.mName);
        // Three items in file order: the folder, the field placemark and the ground overlay.
        assertEquals(3, root.mItems.size());
        KmlFolder folder = (KmlFolder) root.mItems.get(0);
        // The &amp; entity in the name is decoded to a plain &.
        assertEquals("Points & lines", folder.mName);

        KmlPlacemark well = (KmlPlacemark) folder.mItems.get(0);
        assertEquals("deep", well.mDescription);
        KmlPoint point = (KmlPoint) well.mGeometry;
        assertEquals(39.9, point.getPosition().getLatitude(), 1e-9);
        assertEquals(116.5, point.getPosition().getLongitude(), 1e-9);
        assertEquals(42, point.getPosition().getAltitude(), 1e-9);
        // The StyleMap leads to its normal style.
        Style red = doc.getStyle(well.mStyle);
        // KML colors are aabbggrr: ff0000ff has alpha ff, blue 00, green 00 and red ff, which is
        // Android's Color.RED, 0xFFFF0000.
        assertEquals(Color.RED, red.mLineStyle.mColor);
        assertEquals(4f, red.mLineStyle.mWidth, 0);
        // 7f00ff00 reads as alpha 7f and green ff, giving 0x7F00FF00 in Android's aarrggbb order.
        assertEquals(0x7F00FF00, red.mPolyStyle.mColor);
        assertEquals("files/pin.png", red.mIconStyle.mHref);

        KmlLineString road = (KmlLineString) ((KmlPlacemark) folder.mItems.get(1)).mGeometry;
        // The coordinates span lines with surrounding whitespace yet give exactly three points.
        assertEquals(3, road.mCoordinates.size());

        KmlPlacemark field = (KmlPlacemark) root.mItems.get(1);
        KmlPolygon polygon = (KmlPolygon) field.mGeometry;
        // Five outer points, the last closing the ring, plus one inner ring kept as a hole.
        assertEquals(5, polygon.mCoordinates.size());
        assertEquals(1, polygon.mHoles.size());
        // The field has an inline style: ff00ffff is red ff plus green ff at full alpha, so
        // Color.YELLOW.
        assertEquals(Color.YELLOW, doc.getStyle(field.mStyle).mPolyStyle.mColor);

        KmlGroundOverlay scan = (KmlGroundOverlay) root.mItems.get(2);
        assertEquals(40.5, scan.mNorth, 0);
        assertEquals(117, scan.mWest, 0);

        // The box covers all items: north 40.5 and east 117.5 from the ground overlay, south 38
        // and west 115 from the field.
        BoundingBox box = root.getBoundingBox();
        assertEquals(40.5, box.getLatNorth(), 1e-9);
        assertEquals(38, box.getLatSouth(), 1e-9);
        assertEquals(117.5, box.getLonEast(), 1e-9);
        assertEquals(115, box.getLonWest(), 1e-9);
    }

    @Test
    public void kmlIsReadAndWrittenBackUnchanged() throws Exception {
        KmlDocument doc = new KmlDocument();
        assertTrue(doc.parseKMLFile(write("survey.kml", KML)));
        assertSurvey(doc);
        // Android's string form is #AARRGGBB, so red prints as #FFFF0000.
        assertEquals("#FFFF0000", ColorStyle.colorAsAndroidString(doc.getStyle("red").mLineStyle.mColor));

        File saved = tmp.newFile("saved.kml");
        // saveAsKML writes the whole tree back; reparsing that file with the same assertSurvey
        // checks nothing was lost.
        assertTrue(doc.saveAsKML(saved));
        KmlDocument again = new KmlDocument();
        assertTrue(again.parseKMLFile(saved));
        assertSurvey(again);
    }

    @Test
    public void kmzCarriesItsIcons() throws Exception {
        // An 8 x 12 bitmap, so the width and height checks below tell the two dimensions apart.
        Bitmap pin = Bitmap.createBitmap(8, 12, Bitmap.Config.ARGB_8888);
        pin.eraseColor(Color.BLUE);
        File kmz = tmp.newFile("survey.kmz");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(kmz))) {
            // doc.kml holds the same sample, and the PNG goes under files/pin.png, the path the
            // style's href names.
            zip.putNextEntry(new ZipEntry("doc.kml"));
            zip.write(KML.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("files/pin.png"));
            pin.compress(Bitmap.CompressFormat.PNG, 100, zip);
        }
        KmlDocument doc = new KmlDocument();
        assertTrue(doc.parseKMZFile(kmz));
        assertSurvey(doc);
        // A width of 8 shows the icon was loaded from the zip entry.
        assertEquals(8, doc.getStyle("red").mIconStyle.mIcon.getWidth());

        File saved = tmp.newFile("saved.kmz");
        // The saved KMZ must carry the icon again for the reparse below to find it.
        assertTrue(doc.saveAsKMZ(saved));
        KmlDocument again = new KmlDocument();
        assertTrue(again.parseKMZFile(saved));
        assertSurvey(again);
        assertEquals(12, again.getStyle("red").mIconStyle.mIcon.getHeight());
        // The ground overlay names the same href, so it gets the same 8-pixel-wide image.
        assertEquals(8, ((KmlGroundOverlay) again.mKmlRoot.mItems.get(2)).mIcon.getWidth());
    }

    @Test
    public void brokenFileIsRejectedAndLeavesAnEmptyRoot() throws Exception {
        KmlDocument doc = new KmlDocument();
        // An unclosed Document fails to parse.
        assertFalse(doc.parseKMLFile(write("bad.kml", "<kml><Document>")));
        // A file that is not a zip fails as a KMZ.
        assertFalse(doc.parseKMZFile(write("bad.kmz", "not a zip")));
        // After both failures the root has no items, and an empty root has no bounding box.
        assertTrue(doc.mKmlRoot.mItems.isEmpty());
        assertNull(doc.mKmlRoot.getBoundingBox());
    }

    @Test
    public void overlaysFollowTheStylesWithTheDefaultForTheRest() throws Exception {
        // osmdroid's base and tile cache paths go to temporary folders before the MapView is made.
        Configuration.getInstance().setOsmdroidBasePath(tmp.newFolder("osmdroid"));
        Configuration.getInstance().setOsmdroidTileCache(tmp.newFolder("tiles"));
        MapView map = new MapView(RuntimeEnvironment.getApplication());
        KmlDocument doc = new KmlDocument();
        assertTrue(doc.parseKMLFile(write("survey.kml", KML)));
        Bitmap defaultIcon = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        // The default style supplies the icon and the outline color 0xEEFACE0D used where a
        // document style lacks them.
        Style defaultStyle = new Style(defaultIcon, 0xEEFACE0D, 7f, 0x30AA1010);

        // buildOverlay turns the parsed tree into overlays, a folder overlay for each folder and
        // one overlay per placemark or ground overlay.
        FolderOverlay top = (FolderOverlay) doc.mKmlRoot.buildOverlay(map, defaultStyle, null, doc);

        // Three overlays, one per root item in the same order.
        assertEquals(3, top.getItems().size());
        FolderOverlay folder = (FolderOverlay) top.getItems().get(0);
        Marker well = (Marker) folder.getItems().get(0);
        assertEquals("Well", well.getTitle());
        assertEquals(39.9, well.getPosition().getLatitude(), 1e-9);
        // The icon file is not beside the KML, so the default icon is used.
        assertEquals(defaultIcon, ((BitmapDrawable) well.getIcon()).getBitmap());
        Polyline road = (Polyline) folder.getItems().get(1);
        // The road's #red style gives the red, 4-pixel-wide outline.
        assertEquals(Color.RED, road.getOutlinePaint().getColor());
        assertEquals(4f, road.getOutlinePaint().getStrokeWidth(), 0);
        Polygon field = (Polygon) top.getItems().get(1);
        // The fill comes from the field's own inline style.
        assertEquals(Color.YELLOW, field.getFillPaint().getColor());
        // The field's style has no line style, so the outline comes from the default.
        assertEquals(0xEEFACE0D, field.getOutlinePaint().getColor());
        Overlay scan = top.getItems().get(2);
        // The ground overlay still yields an overlay even though its icon file is not on disk.
        assertNotNull(scan);
    }
}
