// Stand-in for osmbonuspack's KML ColorStyle: a colour (Android ARGB int) read from and written
// as KML's "aabbggrr" hex.
package org.osmdroid.bonuspack.kml;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

public class ColorStyle {
    public int mColor;

    public ColorStyle() {
        this(0);
    }

    public ColorStyle(int color) {
        mColor = color;
    }

    /** KML "aabbggrr" to Android ARGB; an unreadable value gives opaque white. */
    public static int parseKMLColor(String s) {
        String hex = s == null ? "" : s.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        try {
            long abgr = Long.parseLong(hex, 16);
            if (hex.length() <= 6) {
                abgr |= 0xFF000000L;
            }
            int a = (int) (abgr >>> 24) & 0xFF;
            int b = (int) (abgr >>> 16) & 0xFF;
            int g = (int) (abgr >>> 8) & 0xFF;
            int r = (int) abgr & 0xFF;
            return (a << 24) | (r << 16) | (g << 8) | b;
        } catch (NumberFormatException e) {
            return 0xFFFFFFFF;
        }
    }

    /** Android ARGB to KML "aabbggrr". */
    public static String colorAsKMLString(int color) {
        int a = (color >>> 24) & 0xFF;
        int r = (color >>> 16) & 0xFF;
        int g = (color >>> 8) & 0xFF;
        int b = color & 0xFF;
        return String.format(Locale.US, "%02x%02x%02x%02x", a, b, g, r);
    }

    /** Android ARGB as "#AARRGGBB". */
    public static String colorAsAndroidString(int color) {
        return String.format(Locale.US, "#%08X", color);
    }

    protected void writeColor(Writer w) throws IOException {
        w.write("<color>" + colorAsKMLString(mColor) + "</color>\n");
    }

    void writeKML(Writer w, String tag) throws IOException {
        w.write("<" + tag + ">\n");
        writeColor(w);
        w.write("</" + tag + ">\n");
    }
}
