// Stand-in for osmbonuspack's KmlMultiGeometry: several geometries of one placemark, shown as an
// osmdroid FolderOverlay of theirs.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class KmlMultiGeometry extends KmlGeometry {
    public ArrayList<KmlGeometry> mItems = new ArrayList<>();

    @Override
    public BoundingBox getBoundingBox() {
        BoundingBox box = null;
        for (KmlGeometry item : mItems) {
            box = KmlFeature.union(box, item.getBoundingBox());
        }
        return box;
    }

    @Override
    Overlay buildOverlay(MapView map, Style style, Style defaultStyle, KmlPlacemark placemark) {
        FolderOverlay folder = new FolderOverlay();
        folder.setName(placemark.mName);
        for (KmlGeometry item : mItems) {
            folder.add(item.buildOverlay(map, style, defaultStyle, placemark));
        }
        return folder;
    }

    @Override
    void writeKML(Writer w) throws IOException {
        w.write("<MultiGeometry>\n");
        for (KmlGeometry item : mItems) {
            item.writeKML(w);
        }
        w.write("</MultiGeometry>\n");
    }
}
