// Stand-in for osmbonuspack's KML LineStyle: colour and width (pixels).
package org.osmdroid.bonuspack.kml;

import java.io.IOException;
import java.io.Writer;

public class LineStyle extends ColorStyle {
    public float mWidth = 1.0f;

    public LineStyle() {
    }

    public LineStyle(int color, float width) {
        super(color);
        mWidth = width;
    }

    @Override
    void writeKML(Writer w, String tag) throws IOException {
        w.write("<" + tag + ">\n");
        writeColor(w);
        w.write("<width>" + mWidth + "</width>\n");
        w.write("</" + tag + ">\n");
    }
}
