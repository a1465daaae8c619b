// Stand-in for GDAL's ogr.Driver: "GeoJSON" and "ESRI Shapefile" write a copy of a data source
// (see ogr for the formats).
package org.gdal.ogr;

import org.gdal.gdal.gdal;

public class Driver {
    private final String name;

    Driver(String name) {
        this.name = name;
    }

    public String GetName() {
        return name;
    }

    /** Writes src to path in this driver's format; null (with the last error set) when that fails. */
    public DataSource CopyDataSource(DataSource src, String path) {
        try {
            if (ogr.GEOJSON.equals(name)) {
                GeoJsonFormat.write(src, path);
            } else {
                ShapefileFormat.write(src, path);
            }
            DataSource copy = new DataSource(path, true);
            copy.layers.addAll(src.layers);
            return copy;
        } catch (Exception e) {
            gdal.setLastError(name + ": cannot write " + path + ": " + e.getMessage());
            return null;
        }
    }
}
