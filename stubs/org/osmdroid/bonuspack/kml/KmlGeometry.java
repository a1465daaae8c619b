// Stand-in for osmbonuspack's KmlGeometry: the coordinates of a placemark's shape.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public abstract class KmlGeometry {
    public ArrayList<GeoPoint> mCoordinates = new ArrayList<>();

    public BoundingBox getBoundingBox() {
        return mCoordinates.isEmpty() ? null : BoundingBox.fromGeoPoints(mCoordinates);
    }

    /** Builds the overlay with the placemark's own style, falling back to defaultStyle part by part. */
    abstract Overlay buildOverlay(MapView map, Style style, Style defaultStyle, KmlPlacemark placemark);

    abstract void writeKML(Writer w) throws IOException;

    static void writeCoordinates(Writer w, List<GeoPoint> points) throws IOException {
        w.write("<coordinates>");
        for (int i = 0; i < points.size(); i++) {
            GeoPoint p = points.get(i);
            if (i > 0) {
                w.write(' ');
            }
            w.write(p.getLongitude() + "," + p.getLatitude() + "," + p.getAltitude());
        }
        w.write("</coordinates>\n");
    }

    static LineStyle lineStyle(Style style, Style defaultStyle) {
        if (style != null && style.mLineStyle != null) {
            return style.mLineStyle;
        }
        return defaultStyle == null ? null : defaultStyle.mLineStyle;
    }
}
