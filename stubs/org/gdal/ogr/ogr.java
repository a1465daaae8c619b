// Stand-in for GDAL's OGR (org.gdal:gdal's Java bindings need a native library that is not
// available here). Only what the app does with it: open a shapefile (.shp with its .dbf; read
// through h2gis's shapefile reader) or a GeoJSON file, and copy it to GeoJSON or to a shapefile
// (written with h2gis's shapefile writer).
package org.gdal.ogr;

import org.gdal.gdal.gdal;

import java.io.File;

public class ogr {
    public static final int wkbUnknown = 0;
    public static final int wkbPoint = 1;
    public static final int wkbLineString = 2;
    public static final int wkbPolygon = 3;

    static final String GEOJSON = "GeoJSON";
    static final String SHAPEFILE = "ESRI Shapefile";

    public static void RegisterAll() {
    }

    /** Opens a .shp or a .geojson/.json file; null, with the last error set, when it cannot. */
    public static DataSource Open(String path, int update) {
        File file = new File(path);
        if (!file.isFile()) {
            gdal.setLastError(path + ": No such file or directory");
            return null;
        }
        String lower = path.toLowerCase();
        try {
            DataSource ds = new DataSource(path, update != 0);
            if (lower.endsWith(".shp")) {
                ds.layers.add(ShapefileFormat.read(file));
            } else if (lower.endsWith(".geojson") || lower.endsWith(".json")) {
                ds.layers.add(GeoJsonFormat.read(file));
            } else {
                gdal.setLastError(path + " not recognized as a supported file format.");
                return null;
            }
            return ds;
        } catch (Exception e) {
            gdal.setLastError(path + ": " + e.getMessage());
            return null;
        }
    }

    public static Driver GetDriverByName(String name) {
        return GEOJSON.equals(name) || SHAPEFILE.equals(name) ? new Driver(name) : null;
    }
}
