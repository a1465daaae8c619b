/*
 * Builds small exports of a point, a labelled point, a line and an area, and checks them after a
 * round trip to disk through FileIOUtils. The DXF test assembles a header, an entity section and
 * EOF from the DXF model classes. It then walks the group-code and value pairs to count entities
 * and check polyline flags, vertices, the hatch boundary and handles. The GeoJSON tests fill a
 * FileGeoJson, write each of its three feature collections with Gson, and parse each back both as
 * generic GeoJson and as its typed collection. Two further tests read O_ keys on import and check
 * that a custom description set twice keeps only the new text.
 */
package com.lib.commui.nova.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lib.commui.nova.export.dxf.model.EntAttribute;
import com.lib.commui.nova.export.dxf.model.EntPoint;
import com.lib.commui.nova.export.dxf.model.EntPolyline;
import com.lib.commui.nova.export.dxf.model.EntText;
import com.lib.commui.nova.export.dxf.model.EntVertex;
import com.lib.commui.nova.export.dxf.model.SecHeader;
import com.lib.commui.nova.export.dxf.model.wPoint;
import com.lib.commui.nova.export.geojson.FileGeoJson;
import com.lib.commui.nova.export.geojson.model.feature.Feature;
import com.lib.commui.nova.export.geojson.model.geojson.GeoJson;
import com.lib.commui.nova.export.geojson.model.geojson.LineStringGeoJson;
import com.lib.commui.nova.export.geojson.model.geojson.PointGeoJson;
import com.lib.commui.nova.export.geojson.model.geojson.PolygonGeoJson;
import com.lib.commui.nova.export.geojson.model.geometry.LineStringGeometry;
import com.lib.commui.nova.export.geojson.model.geometry.PointGeometry;
import com.lib.commui.nova.export.geojson.model.geometry.PolygonGeometry;
import com.lib.commui.nova.export.geojson.model.properties.LineStringProperties;
import com.lib.commui.nova.export.geojson.model.properties.PointProperties;
import com.lib.commui.nova.export.geojson.model.properties.PolygonProperties;
import com.lib.commui.nova.util.FileIOUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Export: points, a line and an area written as DXF and as GeoJSON files, then read back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each row is x, y, z: longitude, latitude, height. LINE has three vertices. AREA has four
     * corners and does not repeat the first.
     */
    private static final double[][] LINE = {{116.40, 39.90, 50}, {116.41, 39.91, 52}, {116.42, 39.90, 55}};
    private static final double[][] AREA = {{116.30, 39.80, 0}, {116.31, 39.80, 0}, {116.31, 39.81, 0}, {116.30, 39.81, 0}};

    /**
     * Turns each coordinate row into an EntVertex for EntPolyline.
     */
    private static List<EntVertex> vertices(double[][] coords) {
        List<EntVertex> list = new ArrayList<>();
        for (double[] c : coords) {
            list.add(new EntVertex(c[0], c[1], c[2]));
        }
        return list;
    }

    @Test
    public void dxfWithPointsLineAndAreaReadsBack() {
        List<String> lines = new ArrayList<>(new SecHeader().GetDXFData());
        Collections.addAll(lines, "  0", "SECTION", "  2", "ENTITIES");
        // Handles are counted up from 0x10 so that each entity gets its own: the point takes 0x10
        // and the text 0x11.
        int handle = 0x10;
        List<EntAttribute> noAttributes = new ArrayList<>();
        lines.addAll(new EntPoint(116.40, 39.90, 50).GetDXFData(handle++));
        lines.addAll(new EntText("points", new wPoint(116.40, 39.90, 50), "P1", noAttributes).GetDXFData(handle++));
        EntPolyline line = new EntPolyline("lines", vertices(LINE), noAttributes, EntPolyline.PolylineType.LINE);
        lines.addAll(line.GetDXFData(handle));
        // A polyline writes several entities, and it uses handles counting up from the one it is
        // given. The next free handle therefore comes from getHandleId plus one, not from a single
        // increment.
        handle = line.getHandleId() + 1;
        EntPolyline area = new EntPolyline("areas", vertices(AREA), noAttributes, EntPolyline.PolylineType.AREA);
        lines.addAll(area.GetDXFData(handle));
        // These pairs close the ENTITIES section and then the file.
        Collections.addAll(lines, "  0", "ENDSEC", "  0", "EOF");

        File file = new File(tmp.getRoot(), "export/survey.dxf");
        // The lines are joined with "\n" and must read back as the same list, so no line may
        // contain a newline of its own.
        assertTrue(FileIOUtils.writeFileFromString(file.getPath(), String.join("\n", lines)));
        List<String> read = FileIOUtils.readFile2List(file.getPath());
        assertEquals(lines, read);

        // Walk the group code / value pairs.
        List<String> entities = new ArrayList<>();
        List<String> polylineFlags = new ArrayList<>();
        List<double[]> vertexXY = new ArrayList<>();
        Set<String> handles = new HashSet<>();
        int handleCount = 0;
        String current = null;
        int hatchBoundaryCount = -1;
        // DXF lines come in pairs, a group code followed by its value, so the index moves by two.
        // Code 0 starts a new entity, which current tracks.
        for (int i = 0; i + 1 < read.size(); i += 2) {
            int code = Integer.parseInt(read.get(i).trim());
            String value = read.get(i + 1);
            if (code == 0) {
                current = value;
                entities.add(value);
            } else if (code == 5 && !"$HANDSEED".equals(read.get(i - 1))) {
                assertEquals(value.toUpperCase(), value);
                handles.add(value);
                handleCount++;
            } else if (code == 70 && "POLYLINE".equals(current)) {
                polylineFlags.add(value);
            } else if (code == 10 && "VERTEX".equals(current)) {
                // A vertex's x follows code 10 and its y follows code 20 two lines later, hence i
                // + 3.
                vertexXY.add(new double[]{Double.parseDouble(value), Double.parseDouble(read.get(i + 3))});
            } else if (code == 93 && "HATCH".equals(current)) {
                hatchBoundaryCount = Integer.parseInt(value);
            }
        }
        assertEquals(0, read.size() % 2);
        assertEquals("EOF", entities.get(entities.size() - 1));
        assertEquals(1, Collections.frequency(entities, "POINT"));
        assertEquals(1, Collections.frequency(entities, "TEXT"));
        assertEquals(2, Collections.frequency(entities, "POLYLINE"));
        // The line's three vertices and the area's four make seven VERTEX entities, and each
        // polyline ends with its own SEQEND.
        assertEquals(LINE.length + AREA.length, Collections.frequency(entities, "VERTEX"));
        assertEquals(2, Collections.frequency(entities, "SEQEND"));
        // Only the area is closed and filled; the hatch boundary repeats the first corner.
        assertEquals(List.of("0", "1"), polylineFlags);
        assertEquals(1, Collections.frequency(entities, "HATCH"));
        // Code 93 gives the hatch boundary's vertex count: four corners plus the first corner
        // again, which makes 5.
        assertEquals(AREA.length + 1, hatchBoundaryCount);
        // vertexXY lists the line's vertices first. Index 1 is LINE[1], and index 3 + 3 = 6 is the
        // area's last corner, AREA[3].
        assertArrayEquals(new double[]{LINE[1][0], LINE[1][1]}, vertexXY.get(1), 0);
        assertArrayEquals(new double[]{AREA[3][0], AREA[3][1]}, vertexXY.get(LINE.length + 3), 0);
        // Every entity has its own handle.
        assertEquals(handleCount, handles.size());
    }

    @Test
    public void geoJsonWithPointsLineAndAreaReadsBack() {
        // "trip" is the base name for the collections, which are named trip_point, trip_line and
        // trip_polygon. The point read-back checks the first of these names.
        FileGeoJson fileGeoJson = new FileGeoJson("trip");
        fileGeoJson.setDirFilePath(tmp.getRoot().getPath());
        for (int i = 0; i < 2; i++) {
            PointProperties p = new PointProperties();
            p.setLng(116.40 + i);
            p.setSatelliteCount(8);
            // The second point lies at 116.40 + 1 = 117.40, set in both its geometry and its
            // properties.
            fileGeoJson.addFeatureByPoint(p, new PointGeometry(116.40 + i, 39.90, 50));
        }
        LineStringProperties lp = new LineStringProperties();
        lp.setDistance(2345.5f);
        lp.setLineColor("#FF0000");
        fileGeoJson.addFeatureByLine(lp, new LineStringGeometry(LINE));
        PolygonProperties ap = new PolygonProperties();
        ap.setFillColor("#3300FF00");
        // A polygon's coordinates are an array of rings. AREA is the only ring here, and
        // getFirstCoordinates reads it back.
        fileGeoJson.addFeatureByPolygon(ap, new PolygonGeometry(new double[][][]{AREA}));

        // Written as generateShpFile writes them, read back as generateGeoJson reads them.
        Gson gson = new Gson();
        Object[] collections = {fileGeoJson.getPointGeoJson(), fileGeoJson.getLineGeoJson(), fileGeoJson.getPolygonGeoJson()};
        String[] names = {"trip_point", "trip_line", "trip_polygon"};
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < collections.length; i++) {
            String path = fileGeoJson.getDirFilePath() + File.separator + names[i] + ".geojson";
            assertTrue(FileIOUtils.writeFileFromString(path, gson.toJson(collections[i])));
            contents.add(FileIOUtils.readFile2String(path));
        }

        // Each file is parsed first as generic GeoJson to check the geometry type, then as its
        // typed collection to read its fields.
        List<Feature> pointFeatures = gson.fromJson(contents.get(0), GeoJson.class).getFeatures();
        assertEquals(2, pointFeatures.size());
        assertTrue(pointFeatures.get(0).getGeometry().isTypeByPoint());
        PointGeoJson points = gson.fromJson(contents.get(0), PointGeoJson.class);
        assertEquals("trip_point", points.getName());
        assertEquals(117.40, points.getFeatures().get(1).getGeometry().getLng(), 0);
        assertEquals(117.40, points.getFeatures().get(1).getProperties().getLng(), 0);
        assertEquals(8, points.getFeatures().get(1).getProperties().getSatelliteCount());

        Feature lineFeature = gson.fromJson(contents.get(1), GeoJson.class).getFeatures().get(0);
        assertTrue(lineFeature.getGeometry().isTypeByLineString());
        assertFalse(lineFeature.getGeometry().isTypeByPolygon());
        LineStringGeoJson lineJson = gson.fromJson(contents.get(1), LineStringGeoJson.class);
        // The whole LINE array, heights included, comes back from the Gson write and read
        // unchanged.
        assertArrayEquals(LINE, lineJson.getFeatures().get(0).getGeometry().getCoordinates());
        assertEquals(2345.5f, lineJson.getFeatures().get(0).getProperties().getDistance(), 0);
        assertEquals("#FF0000", lineJson.getFeatures().get(0).getProperties().getLineColor());

        assertTrue(gson.fromJson(contents.get(2), GeoJson.class).getFeatures().get(0).getGeometry().isTypeByPolygon());
        PolygonGeoJson areaJson = gson.fromJson(contents.get(2), PolygonGeoJson.class);
        assertArrayEquals(AREA, areaJson.getFeatures().get(0).getGeometry().getFirstCoordinates());
        assertEquals("#3300FF00", areaJson.getFeatures().get(0).getProperties().getFillColor());
    }

    @Test
    public void importedGeoJsonKeepsNameAndComments() {
        // As GDAL writes a shapefile's attribute table: the name and comments under the O_ keys.
        String json = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\","
                + "\"properties\":{\"O_Name\":\"Road 1\",\"O_Comment\":\"paved\",\"line_color\":\"#00FF00\"},"
                + "\"geometry\":{\"type\":\"LineString\",\"coordinates\":[[1.0,2.0],[3.0,4.0]]}}]}";
        LineStringGeoJson lines = new Gson().fromJson(json, LineStringGeoJson.class);
        LineStringProperties properties = lines.getFeatures().get(0).getProperties();
        // The typed line properties take O_Name and O_Comment as name and comment, beside the
        // plain line_color key.
        assertEquals("Road 1", properties.getName());
        assertEquals("paved", properties.getComment());
        assertEquals("#00FF00", properties.getLineColor());
        // Positions given without a height read back as rows of two values.
        assertArrayEquals(new double[][]{{1, 2}, {3, 4}}, lines.getFeatures().get(0).getGeometry().getCoordinates());
    }

    @Test
    public void pointCustomDescSetAgainKeepsOnlyTheNewText() {
        PointProperties p = new PointProperties();
        StringBuilder longDesc = new StringBuilder();
        // A 600-character text is set first and then replaced by "short". Only the newer text may
        // remain.
        for (int i = 0; i < 600; i++) {
            longDesc.append('a');
        }
        p.setCustomDesc(longDesc.toString());
        p.setCustomDesc("short");
        assertEquals("short", p.getCustomDesc());
    }
}
