// Stand-in for osmbonuspack's KmlGroundOverlay: an image laid over a north/south/east/west box
// (LatLonBox, with rotation); its overlay is an osmdroid GroundOverlay.
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.GroundOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.io.IOException;
import java.io.Writer;

public class KmlGroundOverlay extends KmlFeature {
    public String mIconHref;
    public Bitmap mIcon;
    public int mColor = 0xFFFFFFFF;
    public double mNorth;
    public double mSouth;
    public double mEast;
    public double mWest;
    public float mRotation;

    @Override
    public BoundingBox getBoundingBox() {
        return new BoundingBox(mNorth, mEast, mSouth, mWest);
    }

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler, KmlDocument kmlDocument) {
        GroundOverlay overlay = new GroundOverlay();
        if (mIcon != null) {
            overlay.setImage(mIcon);
        }
        overlay.setPosition(new GeoPoint(mNorth, mWest), new GeoPoint(mSouth, mEast));
        overlay.setBearing(-mRotation);
        overlay.setTransparency(1 - ((mColor >>> 24) & 0xFF) / 255f);
        finish(overlay, styler);
        return overlay;
    }

    @Override
    void writeKML(Writer w) throws IOException {
        w.write(openTag("GroundOverlay", mId));
        writeCommon(w);
        w.write("<color>" + ColorStyle.colorAsKMLString(mColor) + "</color>\n");
        if (mIconHref != null) {
            w.write("<Icon><href>" + escape(mIconHref) + "</href></Icon>\n");
        }
        w.write("<LatLonBox><north>" + mNorth + "</north><south>" + mSouth + "</south><east>" + mEast
                + "</east><west>" + mWest + "</west><rotation>" + mRotation + "</rotation></LatLonBox>\n");
        w.write("</GroundOverlay>\n");
    }
}
