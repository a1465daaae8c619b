/*
 * Holds optional line and fill styles and writes them as a KML Style under an id supplied by the
 * caller.
 */
package com.zaldalio.gpstoolbox.newest.kml;

import java.io.IOException;
import java.io.Writer;

/**
 * A KML Style: line colour and width, and the fill of polygons.
 */
public class Style {
    public LineStyle mLineStyle;
    public ColorStyle mPolyStyle;

    /**
     * Each sub-style is written only when set. The width is the float's text, so a width of 2 is
     * written as 2.0.
     */
    void writeAsKML(Writer writer, String id) throws IOException {
        writer.write("<Style id=\"" + KmlFeature.escape(id) + "\">\n");
        if (mLineStyle != null) {
            writer.write("<LineStyle><color>" + ColorStyle.colorAsKMLString(mLineStyle.mColor) + "</color><width>"
                    + mLineStyle.mWidth + "</width></LineStyle>\n");
        }
        if (mPolyStyle != null) {
            writer.write("<PolyStyle><color>" + ColorStyle.colorAsKMLString(mPolyStyle.mColor) + "</color></PolyStyle>\n");
        }
        writer.write("</Style>\n");
    }
}
