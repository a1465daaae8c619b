package com.zaldalio.gpstoolbox.newest.kml;

import org.osmdroid.util.GeoPoint;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

/**
 * A KML Polygon without holes: mCoordinates is its outer ring.
 */
public class KmlPolygon extends KmlGeometry {

    @Override
    void writeAsKML(Writer writer) throws IOException {
        writer.write("<Polygon><outerBoundaryIs><LinearRing>\n");
        // KML rings are closed: the first point is repeated at the end.
        ArrayList<GeoPoint> ring = new ArrayList<>(mCoordinates);
        if (ring.size() > 2 && !ring.get(0).equals(ring.get(ring.size() - 1))) {
            ring.add(ring.get(0));
        }
        writeCoordinates(writer, ring);
        writer.write("</LinearRing></outerBoundaryIs></Polygon>\n");
    }
}
