// Stand-in for osmbonuspack's KML IconStyle: icon href, the loaded icon bitmap (from a local file
// or a KMZ entry), scale and heading.
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.Writer;

public class IconStyle extends ColorStyle {
    public String mHref;
    public Bitmap mIcon;
    public float mScale = 1.0f;
    public float mHeading;

    public IconStyle() {
        super(0xFFFFFFFF);
    }

    public IconStyle(Bitmap icon) {
        this();
        mIcon = icon;
    }

    @Override
    void writeKML(Writer w, String tag) throws IOException {
        w.write("<" + tag + ">\n");
        writeColor(w);
        w.write("<scale>" + mScale + "</scale>\n");
        w.write("<heading>" + mHeading + "</heading>\n");
        if (mHref != null) {
            w.write("<Icon><href>" + KmlFeature.escape(mHref) + "</href></Icon>\n");
        }
        w.write("</" + tag + ">\n");
    }
}
