// Stand-in for osmbonuspack's KmlLineString: a path, shown as an osmdroid Polyline in the
// style's line colour and width.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

import java.io.IOException;
import java.io.Writer;

public class KmlLineString extends KmlGeometry {
    @Override
    Overlay buildOverlay(MapView map, Style style, Style defaultStyle, KmlPlacemark placemark) {
        Polyline line = new Polyline(map);
        line.setPoints(mCoordinates);
        line.setTitle(placemark.mName);
        line.setSnippet(placemark.mDescription);
        LineStyle ls = lineStyle(style, defaultStyle);
        if (ls != null) {
            line.getOutlinePaint().setColor(ls.mColor);
            line.getOutlinePaint().setStrokeWidth(ls.mWidth);
        }
        return line;
    }

    @Override
    void writeKML(Writer w) throws IOException {
        w.write("<LineString>\n");
        writeCoordinates(w, mCoordinates);
        w.write("</LineString>\n");
    }
}
