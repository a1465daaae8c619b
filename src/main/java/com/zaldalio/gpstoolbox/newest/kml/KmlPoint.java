/*
 * Holds a single coordinate and writes it as a Point element.
 */
package com.zaldalio.gpstoolbox.newest.kml;

import org.osmdroid.util.GeoPoint;

import java.io.IOException;
import java.io.Writer;

/**
 * A KML Point: one coordinate.
 */
public class KmlPoint extends KmlGeometry {

    /**
     * Leaves mCoordinates empty; buildDataInFolder skips such a point on import.
     */
    public KmlPoint() {
    }

    public KmlPoint(GeoPoint position) {
        mCoordinates.add(position);
    }

    @Override
    void writeAsKML(Writer writer) throws IOException {
        writer.write("<Point>\n");
        writeCoordinates(writer, mCoordinates);
        writer.write("</Point>\n");
    }
}
