// Stand-in for osmbonuspack's KML Style: icon, line and polygon styles (each may be null).
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.Writer;

public class Style extends StyleSelector {
    public IconStyle mIconStyle;
    public LineStyle mLineStyle;
    public ColorStyle mPolyStyle;

    public Style() {
    }

    public Style(Bitmap defaultIcon, int lineColor, float lineWidth, int fillColor) {
        mIconStyle = new IconStyle(defaultIcon);
        mLineStyle = new LineStyle(lineColor, lineWidth);
        mPolyStyle = new ColorStyle(fillColor);
    }

    @Override
    void writeKML(Writer w, String id) throws IOException {
        w.write(id == null ? "<Style>\n" : "<Style id=\"" + KmlFeature.escape(id) + "\">\n");
        if (mIconStyle != null) {
            mIconStyle.writeKML(w, "IconStyle");
        }
        if (mLineStyle != null) {
            mLineStyle.writeKML(w, "LineStyle");
        }
        if (mPolyStyle != null) {
            mPolyStyle.writeKML(w, "PolyStyle");
        }
        w.write("</Style>\n");
    }
}
