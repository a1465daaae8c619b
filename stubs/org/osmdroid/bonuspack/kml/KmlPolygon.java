// Stand-in for osmbonuspack's KmlPolygon: an outer ring with optional holes, shown as an osmdroid
// Polygon filled with the style's poly colour and outlined with its line style.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class KmlPolygon extends KmlGeometry {
    public ArrayList<ArrayList<GeoPoint>> mHoles = new ArrayList<>();

    @Override
    Overlay buildOverlay(MapView map, Style style, Style defaultStyle, KmlPlacemark placemark) {
        Polygon polygon = new Polygon(map);
        polygon.setPoints(mCoordinates);
        if (!mHoles.isEmpty()) {
            polygon.setHoles(mHoles);
        }
        polygon.setTitle(placemark.mName);
        polygon.setSnippet(placemark.mDescription);
        ColorStyle fill = style != null && style.mPolyStyle != null ? style.mPolyStyle
                : defaultStyle != null ? defaultStyle.mPolyStyle : null;
        if (fill != null) {
            polygon.getFillPaint().setColor(fill.mColor);
        }
        LineStyle ls = lineStyle(style, defaultStyle);
        if (ls != null) {
            polygon.getOutlinePaint().setColor(ls.mColor);
            polygon.getOutlinePaint().setStrokeWidth(ls.mWidth);
        }
        return polygon;
    }

    @Override
    void writeKML(Writer w) throws IOException {
        w.write("<Polygon>\n<outerBoundaryIs><LinearRing>\n");
        writeCoordinates(w, mCoordinates);
        w.write("</LinearRing></outerBoundaryIs>\n");
        for (ArrayList<GeoPoint> hole : mHoles) {
            w.write("<innerBoundaryIs><LinearRing>\n");
            writeCoordinates(w, hole);
            w.write("</LinearRing></innerBoundaryIs>\n");
        }
        w.write("</Polygon>\n");
    }
}
