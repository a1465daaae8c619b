/*
 * Holds one geometry and writes it between the common feature fields and the closing Placemark
 * tag.
 */
package com.zaldalio.gpstoolbox.newest.kml;

import org.osmdroid.util.GeoPoint;

import java.io.IOException;
import java.io.Writer;

/**
 * A KML Placemark: a feature with one geometry.
 */
public class KmlPlacemark extends KmlFeature {
    public KmlGeometry mGeometry;

    public KmlPlacemark() {
    }

    /**
     * A placemark on one point.
     */
    public KmlPlacemark(GeoPoint position) {
        mGeometry = new KmlPoint(position);
    }

    @Override
    void writeAsKML(Writer writer, KmlDocument document) throws IOException {
        writer.write(openTag("Placemark"));
        writeCommon(writer);
        // A placemark without geometry is still written, only without a shape.
        if (mGeometry != null) {
            mGeometry.writeAsKML(writer);
        }
        writer.write("</Placemark>\n");
    }
}
