// Stand-in for osmbonuspack's KML StyleMap: maps "normal" and "highlight" to style ids; features
// are drawn with the normal one.
package org.osmdroid.bonuspack.kml;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public class StyleMap extends StyleSelector {
    public final LinkedHashMap<String, String> mPairs = new LinkedHashMap<>();

    public String getStyleUrl(String key) {
        return mPairs.get(key);
    }

    @Override
    void writeKML(Writer w, String id) throws IOException {
        w.write("<StyleMap id=\"" + KmlFeature.escape(id) + "\">\n");
        for (Map.Entry<String, String> e : mPairs.entrySet()) {
            w.write("<Pair><key>" + KmlFeature.escape(e.getKey()) + "</key><styleUrl>"
                    + KmlFeature.escape(e.getValue()) + "</styleUrl></Pair>\n");
        }
        w.write("</StyleMap>\n");
    }
}
