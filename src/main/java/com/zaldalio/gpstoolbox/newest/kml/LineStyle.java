package com.zaldalio.gpstoolbox.newest.kml;

/**
 * The colour and width (px) of a KML line or outline.
 */
public class LineStyle extends ColorStyle {
    public float mWidth;

    public LineStyle() {
        this(0xFF000000, 1.0f);
    }

    public LineStyle(int color, float width) {
        super(color);
        mWidth = width;
    }
}
