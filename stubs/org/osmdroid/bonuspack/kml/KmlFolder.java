// Stand-in for osmbonuspack's KmlFolder: a KML Folder or Document holding other features; its
// overlay is an osmdroid FolderOverlay of theirs.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class KmlFolder extends KmlFeature {
    public ArrayList<KmlFeature> mItems = new ArrayList<>();

    public void add(KmlFeature item) {
        mItems.add(item);
    }

    @Override
    public BoundingBox getBoundingBox() {
        BoundingBox box = null;
        for (KmlFeature item : mItems) {
            box = union(box, item.getBoundingBox());
        }
        return box;
    }

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument) {
        FolderOverlay folder = new FolderOverlay();
        folder.setName(mName);
        folder.setDescription(mDescription);
        for (KmlFeature item : mItems) {
            Overlay overlay = item.buildOverlay(map, defaultStyle, styler, kmlDocument);
            if (overlay != null) {
                folder.add(overlay);
            }
        }
        finish(folder, styler);
        return folder;
    }

    @Override
    void writeKML(Writer w) throws IOException {
        w.write(openTag("Folder", mId));
        writeCommon(w);
        for (KmlFeature item : mItems) {
            item.writeKML(w);
        }
        w.write("</Folder>\n");
    }
}
