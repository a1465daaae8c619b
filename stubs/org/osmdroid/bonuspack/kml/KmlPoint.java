// Stand-in for osmbonuspack's KmlPoint: one position, shown as an osmdroid Marker with the
// style's icon.
package org.osmdroid.bonuspack.kml;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.io.IOException;
import java.io.Writer;

/**
 * The icon is anchored at its bottom centre and drawn at its own size; osmbonuspack applies the
 * IconStyle's mScale and hot spot.
 */
public class KmlPoint extends KmlGeometry {
    public KmlPoint() {
    }

    public KmlPoint(GeoPoint position) {
        mCoordinates.add(position);
    }

    public GeoPoint getPosition() {
        return mCoordinates.isEmpty() ? null : mCoordinates.get(0);
    }

    @Override
    Overlay buildOverlay(MapView map, Style style, Style defaultStyle, KmlPlacemark placemark) {
        Marker marker = new Marker(map);
        marker.setPosition(getPosition());
        marker.setTitle(placemark.mName);
        marker.setSnippet(placemark.mDescription);
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        IconStyle icon = style != null && style.mIconStyle != null ? style.mIconStyle : null;
        Bitmap bitmap = icon != null ? icon.mIcon : null;
        if (bitmap == null && defaultStyle != null && defaultStyle.mIconStyle != null) {
            bitmap = defaultStyle.mIconStyle.mIcon;
        }
        if (bitmap != null) {
            marker.setIcon(new BitmapDrawable(map.getContext().getResources(), bitmap));
        }
        if (icon != null) {
            marker.setRotation(icon.mHeading);
        }
        return marker;
    }

    @Override
    void writeKML(Writer w) throws IOException {
        w.write("<Point>\n");
        writeCoordinates(w, mCoordinates);
        w.write("</Point>\n");
    }
}
