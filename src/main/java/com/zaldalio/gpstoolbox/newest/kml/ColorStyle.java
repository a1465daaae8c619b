package com.zaldalio.gpstoolbox.newest.kml;

/**
 * A colour of a KML style. Android keeps colours as ARGB, KML writes them as aabbggrr.
 */
public class ColorStyle {
    public int mColor;

    public ColorStyle() {
        this(0xFFFFFFFF);
    }

    public ColorStyle(int color) {
        mColor = color;
    }

    /**
     * "#AARRGGBB".
     */
    public static String colorAsAndroidString(int color) {
        return String.format("#%08X", color);
    }

    /**
     * "aabbggrr", the KML form.
     */
    public static String colorAsKMLString(int color) {
        int a = (color >>> 24) & 0xff, r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        return String.format("%02x%02x%02x%02x", a, b, g, r);
    }

    /**
     * Reads a KML colour ("aabbggrr", with or without '#'); white when it can't be read.
     */
    public static int parseKMLColor(String text) {
        if (text == null) {
            return 0xFFFFFFFF;
        }
        String s = text.trim();
        if (s.startsWith("#")) {
            s = s.substring(1);
        }
        try {
            long v = Long.parseLong(s, 16);
            if (s.length() <= 6) {
                v |= 0xFF000000L;
            }
            int abgr = (int) v;
            int a = (abgr >>> 24) & 0xff, b = (abgr >> 16) & 0xff, g = (abgr >> 8) & 0xff, r = abgr & 0xff;
            return (a << 24) | (r << 16) | (g << 8) | b;
        } catch (NumberFormatException e) {
            return 0xFFFFFFFF;
        }
    }
}
