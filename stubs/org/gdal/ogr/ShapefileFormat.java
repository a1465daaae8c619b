// Part of the GDAL/OGR stand-in: reads and writes ESRI shapefiles (.shp, .shx, .dbf, .prj, .cpg)
// by handing the binary formats to h2gis's shapefile and dBase readers and writers.
// Text attributes use the .cpg encoding when there is one, else the SHAPE_ENCODING option, else
// UTF-8; SHAPE_ENCODING "" turns recoding off, as in GDAL: the DBF's bytes come as they are, one
// character each (ISO-8859-1), for the caller to decode. Written field names are cut to dBase's 10 characters and made unique with "_N".
package org.gdal.ogr;

import org.gdal.gdal.gdal;
import org.gdal.osr.SpatialReference;
import org.h2.value.Value;
import org.h2.value.ValueNull;
import org.h2gis.functions.io.dbf.internal.DbaseFileHeader;
import org.h2gis.functions.io.dbf.internal.DbaseFileReader;
import org.h2gis.functions.io.dbf.internal.DbaseFileWriter;
import org.h2gis.functions.io.shp.internal.IndexFile;
import org.h2gis.functions.io.shp.internal.ShapeType;
import org.h2gis.functions.io.shp.internal.ShapefileReader;
import org.h2gis.functions.io.shp.internal.ShapefileWriter;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Lineal;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.geom.Polygonal;
import org.locationtech.jts.geom.Puntal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reading pairs geometries, taken in .shx index order, with .dbf rows by position, so features
 * with no .dbf, or past the last row, get empty attribute maps; the .prj is not read, so the layer
 * gets no spatial reference, unlike GDAL, which reads it. Writing merges the features of all
 * layers, takes the shape type from the first non-empty geometry, and skips empty geometries and
 * those of another family, such as lines in a point file. Each dBase column's type widens over its
 * values, from integer to decimal to text. A .cpg naming the write encoding is always written. A
 * sibling file with a lower-case extension wins over an upper-case one.
 */
final class ShapefileFormat {
    private static final GeometryFactory FACTORY = new GeometryFactory();

    private ShapefileFormat() {
    }

    private static File sibling(File shp, String ext) {
        String base = shp.getPath().substring(0, shp.getPath().length() - 4);
        File lower = new File(base + ext);
        File upper = new File(base + ext.toUpperCase());
        return !lower.exists() && upper.exists() ? upper : lower;
    }

    private static String encoding(File shp) throws IOException {
        if ("".equals(gdal.GetConfigOption("SHAPE_ENCODING", null))) {
            return "ISO-8859-1";
        }
        File cpg = sibling(shp, ".cpg");
        if (cpg.isFile()) {
            String name = new String(Files.readAllBytes(cpg.toPath()), StandardCharsets.US_ASCII).trim();
            if (!name.isEmpty() && Charset.isSupported(name)) {
                return name;
            }
        }
        String option = gdal.GetConfigOption("SHAPE_ENCODING", "");
        return option.isEmpty() || !Charset.isSupported(option) ? "UTF-8" : option;
    }

    static Layer read(File shp) throws IOException {
        Layer layer = new Layer(shp.getName().substring(0, shp.getName().length() - 4), null);
        List<Geometry> geometries = new ArrayList<>();
        try (FileInputStream shpIn = new FileInputStream(shp);
             FileInputStream shxIn = new FileInputStream(sibling(shp, ".shx"))) {
            ShapefileReader reader = new ShapefileReader(shpIn.getChannel());
            IndexFile index = new IndexFile(shxIn.getChannel());
            for (int i = 0; i < index.getRecordCount(); i++) {
                geometries.add(reader.geomAt(index.getOffset(i)));
            }
        }
        File dbf = sibling(shp, ".dbf");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (dbf.isFile()) {
            try (FileInputStream dbfIn = new FileInputStream(dbf)) {
                DbaseFileReader reader = new DbaseFileReader(dbfIn.getChannel(), encoding(shp));
                DbaseFileHeader header = reader.getHeader();
                for (int row = 0; row < reader.getRecordCount(); row++) {
                    Map<String, Object> values = new LinkedHashMap<>();
                    for (int col = 0; col < reader.getFieldCount(); col++) {
                        values.put(header.getFieldName(col), value(reader.getFieldValue(row, col),
                                header.getFieldType(col), header.getFieldDecimalCount(col)));
                    }
                    rows.add(values);
                }
            }
        }
        for (int i = 0; i < geometries.size(); i++) {
            layer.features.add(new Layer.Feature(geometries.get(i), i < rows.size() ? rows.get(i) : null));
        }
        return layer;
    }

    private static Object value(Value v, char type, int decimals) {
        if (v == null || v == ValueNull.INSTANCE) {
            return null;
        }
        switch (Character.toUpperCase(type)) {
            case 'N':
            case 'F':
                return decimals == 0 ? (Object) v.getLong() : (Object) v.getDouble();
            case 'L':
                return v.getBoolean();
            default:
                return v.getString().trim();
        }
    }

    static void write(DataSource src, String path) throws Exception {
        List<Layer.Feature> features = new ArrayList<>();
        SpatialReference srs = null;
        for (Layer layer : src.layers) {
            features.addAll(layer.features);
            if (srs == null) {
                srs = layer.srs;
            }
        }
        ShapeType type = null;
        for (Layer.Feature f : features) {
            if (f.geometry != null && !f.geometry.isEmpty()) {
                type = shapeType(f.geometry);
                break;
            }
        }
        if (type == null) {
            throw new IOException("no geometry to write");
        }
        List<Layer.Feature> kept = new ArrayList<>();
        for (Layer.Feature f : features) {
            if (f.geometry != null && !f.geometry.isEmpty() && sameFamily(shapeType(f.geometry), type)) {
                kept.add(f);
            }
        }
        File shp = new File(path.toLowerCase().endsWith(".shp") ? path : path + ".shp");
        try (RandomAccessFile shpOut = new RandomAccessFile(shp, "rw");
             RandomAccessFile shxOut = new RandomAccessFile(sibling(shp, ".shx"), "rw")) {
            shpOut.setLength(0);
            shxOut.setLength(0);
            ShapefileWriter writer = new ShapefileWriter(shpOut.getChannel(), shxOut.getChannel());
            writer.writeHeaders(type);
            for (Layer.Feature f : kept) {
                writer.writeGeometry(forShape(f.geometry, type));
            }
            writer.writeHeaders(type);
            writer.close();
        }
        writeDbf(kept, sibling(shp, ".dbf"));
        if (srs != null && srs.ExportToWkt() != null) {
            Files.write(sibling(shp, ".prj").toPath(), srs.ExportToWkt().getBytes(StandardCharsets.US_ASCII));
        }
    }

    private static ShapeType shapeType(Geometry g) {
        boolean z = false;
        for (Coordinate c : g.getCoordinates()) {
            z |= !Double.isNaN(c.getZ());
        }
        if (g instanceof Puntal) {
            return g.getNumGeometries() > 1 ? (z ? ShapeType.MULTIPOINTZ : ShapeType.MULTIPOINT) : (z ? ShapeType.POINTZ : ShapeType.POINT);
        }
        if (g instanceof Lineal) {
            return z ? ShapeType.ARCZ : ShapeType.ARC;
        }
        if (g instanceof Polygonal) {
            return z ? ShapeType.POLYGONZ : ShapeType.POLYGON;
        }
        throw new IllegalArgumentException("unsupported geometry " + g.getGeometryType());
    }

    private static boolean sameFamily(ShapeType a, ShapeType b) {
        return a.isPointType() == b.isPointType() && a.isMultiPointType() == b.isMultiPointType()
                && a.isLineType() == b.isLineType() && a.isPolygonType() == b.isPolygonType();
    }

    /** Lines and polygons go to the writer as their Multi* form. */
    private static Geometry forShape(Geometry g, ShapeType type) {
        if (type.isLineType() && g instanceof LineString) {
            return FACTORY.createMultiLineString(new LineString[]{(LineString) g});
        }
        if (type.isPolygonType() && g instanceof Polygon) {
            return FACTORY.createMultiPolygon(new Polygon[]{(Polygon) g});
        }
        return g;
    }

    private static void writeDbf(List<Layer.Feature> features, File dbf) throws Exception {
        String encoding = encodingForWrite();
        Charset charset = Charset.forName(encoding);
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, char[]> kinds = new LinkedHashMap<>();
        Map<String, Integer> widths = new LinkedHashMap<>();
        for (Layer.Feature f : features) {
            for (Map.Entry<String, Object> e : f.attributes.entrySet()) {
                String key = e.getKey();
                if (!names.containsKey(key)) {
                    names.put(key, fieldName(key, names.values()));
                    kinds.put(key, new char[]{'?'});
                    widths.put(key, 1);
                }
                Object v = e.getValue();
                char[] kind = kinds.get(key);
                if (v instanceof Boolean) {
                    kind[0] = kind[0] == '?' || kind[0] == 'L' ? 'L' : 'C';
                } else if (v instanceof Long || v instanceof Integer) {
                    kind[0] = kind[0] == '?' || kind[0] == 'I' ? 'I' : kind[0] == 'D' ? 'D' : 'C';
                } else if (v instanceof Number) {
                    kind[0] = kind[0] == '?' || kind[0] == 'I' || kind[0] == 'D' ? 'D' : 'C';
                } else if (v != null) {
                    kind[0] = 'C';
                }
                if (v != null) {
                    widths.put(key, Math.max(widths.get(key), Math.min(254, v.toString().getBytes(charset).length)));
                }
            }
        }
        DbaseFileHeader header = new DbaseFileHeader();
        header.setEncoding(encoding);
        for (String key : names.keySet()) {
            switch (kinds.get(key)[0]) {
                case 'I':
                    header.addColumn(names.get(key), 'N', 18, 0);
                    break;
                case 'D':
                    header.addColumn(names.get(key), 'N', 24, 15);
                    break;
                case 'L':
                    header.addColumn(names.get(key), 'L', 1, 0);
                    break;
                default:
                    header.addColumn(names.get(key), 'C', widths.get(key), 0);
                    break;
            }
        }
        header.setNumRecords(features.size());
        try (FileOutputStream out = new FileOutputStream(dbf)) {
            DbaseFileWriter writer = new DbaseFileWriter(header, out.getChannel(), charset);
            for (Layer.Feature f : features) {
                Object[] record = new Object[names.size()];
                int i = 0;
                for (String key : names.keySet()) {
                    Object v = f.attributes.get(key);
                    record[i++] = v != null && kinds.get(key)[0] == 'C' ? v.toString() : v;
                }
                writer.write(record);
            }
            writer.close();
        }
        Files.write(sibling(new File(dbf.getPath().substring(0, dbf.getPath().length() - 4) + ".shp"), ".cpg").toPath(),
                encoding.getBytes(StandardCharsets.US_ASCII));
    }

    private static String encodingForWrite() {
        String option = gdal.GetConfigOption("SHAPE_ENCODING", "");
        return option.isEmpty() || !Charset.isSupported(option) ? "UTF-8" : option;
    }

    private static String fieldName(String key, java.util.Collection<String> taken) {
        String name = key.length() > 10 ? key.substring(0, 10) : key;
        for (int n = 1; taken.contains(name); n++) {
            String suffix = "_" + n;
            name = (key.length() > 10 - suffix.length() ? key.substring(0, 10 - suffix.length()) : key) + suffix;
        }
        return name;
    }
}
