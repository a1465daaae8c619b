// Stand-in for GDAL's osr.SpatialReference: only the geographic WGS84 system is known.
package org.gdal.osr;

public class SpatialReference {
    /** The WGS84 geographic system as written to a shapefile's .prj. */
    public static final String WGS84_WKT = "GEOGCS[\"GCS_WGS_1984\",DATUM[\"D_WGS_1984\",SPHEROID[\"WGS_1984\",6378137.0,298.257223563]],"
            + "PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]]";

    private String wkt;

    /** Returns 0 for "WGS84" (and its aliases), else an error code with nothing set. */
    public int SetWellKnownGeogCS(String name) {
        String n = name == null ? "" : name.toUpperCase().replace(" ", "");
        if (n.equals("WGS84") || n.equals("EPSG:4326") || n.equals("CRS84")) {
            wkt = WGS84_WKT;
            return 0;
        }
        return 7;
    }

    public String ExportToWkt() {
        return wkt;
    }
}
