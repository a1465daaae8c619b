// Part of the GDAL/OGR stand-in: reads and writes GeoJSON FeatureCollections (RFC 7946, WGS84)
// with Gson, to and from JTS geometries. A one-part Multi* geometry is written as its single part.
package org.gdal.ogr;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.gdal.osr.SpatialReference;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class GeoJsonFormat {
    private static final GeometryFactory FACTORY = new GeometryFactory();

    private GeoJsonFormat() {
    }

    static Layer read(File file) throws IOException {
        JsonObject root;
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("not a GeoJSON object", e);
        }
        String base = file.getName().replaceFirst("\\.[^.]*$", "");
        String name = root.has("name") && root.get("name").isJsonPrimitive() ? root.get("name").getAsString() : base;
        SpatialReference wgs84 = new SpatialReference();
        wgs84.SetWellKnownGeogCS("WGS84");
        Layer layer = new Layer(name, wgs84);
        String type = string(root, "type");
        if ("FeatureCollection".equals(type)) {
            for (JsonElement f : root.getAsJsonArray("features")) {
                layer.features.add(feature(f.getAsJsonObject()));
            }
        } else if ("Feature".equals(type)) {
            layer.features.add(feature(root));
        } else {
            layer.features.add(new Layer.Feature(geometry(root), null));
        }
        return layer;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static Layer.Feature feature(JsonObject f) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        JsonElement props = f.get("properties");
        if (props != null && props.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : props.getAsJsonObject().entrySet()) {
                attributes.put(e.getKey(), value(e.getValue()));
            }
        }
        JsonElement g = f.get("geometry");
        return new Layer.Feature(g == null || g.isJsonNull() ? null : geometry(g.getAsJsonObject()), attributes);
    }

    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonPrimitive()) {
            return e.toString();
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String s = p.getAsString();
            if (s.matches("-?\\d{1,18}")) {
                return Long.parseLong(s);
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }

    static Geometry geometry(JsonObject g) {
        String type = string(g, "type");
        JsonArray c = g.has("coordinates") ? g.getAsJsonArray("coordinates") : new JsonArray();
        switch (type == null ? "" : type) {
            case "Point":
                return FACTORY.createPoint(coordinate(c));
            case "LineString":
                return FACTORY.createLineString(coordinates(c));
            case "Polygon":
                return polygon(c);
            case "MultiPoint":
                return FACTORY.createMultiPointFromCoords(coordinates(c));
            case "MultiLineString": {
                LineString[] lines = new LineString[c.size()];
                for (int i = 0; i < lines.length; i++) {
                    lines[i] = FACTORY.createLineString(coordinates(c.get(i).getAsJsonArray()));
                }
                return FACTORY.createMultiLineString(lines);
            }
            case "MultiPolygon": {
                Polygon[] polygons = new Polygon[c.size()];
                for (int i = 0; i < polygons.length; i++) {
                    polygons[i] = polygon(c.get(i).getAsJsonArray());
                }
                return FACTORY.createMultiPolygon(polygons);
            }
            default:
                return null;
        }
    }

    private static Polygon polygon(JsonArray rings) {
        if (rings.size() == 0) {
            return FACTORY.createPolygon();
        }
        LinearRing shell = FACTORY.createLinearRing(closed(coordinates(rings.get(0).getAsJsonArray())));
        LinearRing[] holes = new LinearRing[rings.size() - 1];
        for (int i = 1; i < rings.size(); i++) {
            holes[i - 1] = FACTORY.createLinearRing(closed(coordinates(rings.get(i).getAsJsonArray())));
        }
        return FACTORY.createPolygon(shell, holes);
    }

    private static Coordinate[] closed(Coordinate[] ring) {
        if (ring.length > 0 && !ring[0].equals2D(ring[ring.length - 1])) {
            Coordinate[] c = java.util.Arrays.copyOf(ring, ring.length + 1);
            c[ring.length] = ring[0].copy();
            return c;
        }
        return ring;
    }

    private static Coordinate coordinate(JsonArray a) {
        return a.size() > 2 ? new Coordinate(a.get(0).getAsDouble(), a.get(1).getAsDouble(), a.get(2).getAsDouble())
                : new Coordinate(a.get(0).getAsDouble(), a.get(1).getAsDouble());
    }

    private static Coordinate[] coordinates(JsonArray a) {
        Coordinate[] c = new Coordinate[a.size()];
        for (int i = 0; i < c.length; i++) {
            c[i] = coordinate(a.get(i).getAsJsonArray());
        }
        return c;
    }

    static void write(DataSource src, String path) throws IOException {
        JsonObject root = new JsonObject();
        root.addProperty("type", "FeatureCollection");
        // All layers' features go into one FeatureCollection, named after the first layer only.
        // GDAL's GeoJSON driver keeps one layer per file and refuses to create a second one.
        if (!src.layers.isEmpty()) {
            root.addProperty("name", src.layers.get(0).name);
        }
        JsonArray features = new JsonArray();
        for (Layer layer : src.layers) {
            for (Layer.Feature f : layer.features) {
                JsonObject o = new JsonObject();
                o.addProperty("type", "Feature");
                JsonObject props = new JsonObject();
                for (Map.Entry<String, Object> e : f.attributes.entrySet()) {
                    props.add(e.getKey(), json(e.getValue()));
                }
                o.add("properties", props);
                o.add("geometry", f.geometry == null ? JsonNull.INSTANCE : json(f.geometry));
                features.add(o);
            }
        }
        root.add("features", features);
        Gson gson = new GsonBuilder().serializeNulls().create();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
            gson.toJson(root, w);
        }
    }

    private static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject json(Geometry g) {
        // A MultiPolygon with one polygon comes out here as type "Polygon", and the same goes for
        // a one-part MultiPoint or MultiLineString. GDAL's GeoJSON driver keeps the Multi type in
        // that case.
        if (g.getNumGeometries() == 1 && (g instanceof MultiPoint || g instanceof MultiLineString || g instanceof MultiPolygon)) {
            g = g.getGeometryN(0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", g.getGeometryType());
        JsonArray c;
        if (g instanceof Point) {
            c = array(g.getCoordinate());
        } else if (g instanceof LineString) {
            c = array(g.getCoordinates());
        } else if (g instanceof Polygon) {
            c = rings((Polygon) g);
        } else {
            c = new JsonArray();
            for (int i = 0; i < g.getNumGeometries(); i++) {
                Geometry part = g.getGeometryN(i);
                c.add(part instanceof Polygon ? rings((Polygon) part)
                        : part instanceof Point ? array(part.getCoordinate()) : array(part.getCoordinates()));
            }
        }
        o.add("coordinates", c);
        return o;
    }

    private static JsonArray rings(Polygon p) {
        JsonArray a = new JsonArray();
        a.add(array(p.getExteriorRing().getCoordinates()));
        for (int i = 0; i < p.getNumInteriorRing(); i++) {
            a.add(array(p.getInteriorRingN(i).getCoordinates()));
        }
        return a;
    }

    private static JsonArray array(Coordinate c) {
        JsonArray a = new JsonArray();
        a.add(c.x);
        a.add(c.y);
        if (!Double.isNaN(c.getZ())) {
            a.add(c.getZ());
        }
        return a;
    }

    private static JsonArray array(Coordinate[] cs) {
        JsonArray a = new JsonArray();
        for (Coordinate c : cs) {
            a.add(array(c));
        }
        return a;
    }
}
