/*
 * Writes a track's coordinates inside a LineString element through the shared coordinate writer.
 */
package com.zaldalio.gpstoolbox.newest.kml;

import java.io.IOException;
import java.io.Writer;

/**
 * A KML LineString: a track.
 */
public class KmlLineString extends KmlGeometry {

    @Override
    void writeAsKML(Writer writer) throws IOException {
        writer.write("<LineString>\n");
        writeCoordinates(writer, mCoordinates);
        writer.write("</LineString>\n");
    }
}
