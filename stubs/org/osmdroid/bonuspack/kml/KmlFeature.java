// Stand-in for osmbonuspack's KmlFeature: the common part of KML features (folders, placemarks,
// ground overlays): id, name, description, visibility and style id; each builds its osmdroid
// overlay and writes itself as KML.
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import java.io.IOException;
import java.io.Writer;

public abstract class KmlFeature {
    public String mId;
    public String mName;
    public String mDescription;
    public boolean mVisibility = true;
    public boolean mOpen = true;
    /** Style id, without the leading '#'. */
    public String mStyle;

    /** Called for each overlay built, to let the caller restyle it. */
    public interface Styler {
        void onFeature(Overlay overlay, KmlFeature kmlFeature);
    }

    /** The box around the feature, or null when it has no coordinates. */
    public abstract BoundingBox getBoundingBox();

    public abstract Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument);

    abstract void writeKML(Writer w) throws IOException;

    void writeCommon(Writer w) throws IOException {
        if (mName != null) {
            w.write("<name>" + escape(mName) + "</name>\n");
        }
        if (mDescription != null) {
            w.write("<description>" + escape(mDescription) + "</description>\n");
        }
        if (!mVisibility) {
            w.write("<visibility>0</visibility>\n");
        }
        if (mStyle != null) {
            w.write("<styleUrl>#" + escape(mStyle) + "</styleUrl>\n");
        }
    }

    void finish(Overlay overlay, Styler styler) {
        overlay.setEnabled(mVisibility);
        if (styler != null) {
            styler.onFeature(overlay, this);
        }
    }

    static String openTag(String tag, String id) {
        return id == null ? "<" + tag + ">\n" : "<" + tag + " id=\"" + escape(id) + "\">\n";
    }

    static BoundingBox union(BoundingBox a, BoundingBox b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return new BoundingBox(Math.max(a.getLatNorth(), b.getLatNorth()), Math.max(a.getLonEast(), b.getLonEast()),
                Math.min(a.getLatSouth(), b.getLatSouth()), Math.min(a.getLonWest(), b.getLonWest()));
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
