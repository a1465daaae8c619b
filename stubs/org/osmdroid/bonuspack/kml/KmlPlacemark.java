// Stand-in for osmbonuspack's KmlPlacemark: a named feature with one geometry (point, line,
// polygon or several of them).
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import java.io.IOException;
import java.io.Writer;

/**
 * Only the styler's onFeature runs here; osmbonuspack's Styler also has onPoint, onLineString and
 * onPolygon, called for each shape.
 */
public class KmlPlacemark extends KmlFeature {
    public KmlGeometry mGeometry;

    @Override
    public BoundingBox getBoundingBox() {
        return mGeometry == null ? null : mGeometry.getBoundingBox();
    }

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument) {
        if (mGeometry == null) {
            return null;
        }
        Style style = kmlDocument == null ? null : kmlDocument.getStyle(mStyle);
        Overlay overlay = mGeometry.buildOverlay(map, style, defaultStyle, this);
        finish(overlay, styler);
        return overlay;
    }

    @Override
    void writeKML(Writer w) throws IOException {
        w.write(openTag("Placemark", mId));
        writeCommon(w);
        if (mGeometry != null) {
            mGeometry.writeKML(w);
        }
        w.write("</Placemark>\n");
    }
}
