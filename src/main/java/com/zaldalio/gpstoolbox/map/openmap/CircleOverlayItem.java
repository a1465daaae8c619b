package com.zaldalio.gpstoolbox.map.openmap;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * A point drawn by CircleOverlay as a circle of the given radius (pixels) with an outline stroke.
 */
public class CircleOverlayItem extends OverlayItem {

    private int fillColor;

    private float radius;

    private Stroke stroke = new Stroke(1, 0xFFFF0000);

    public CircleOverlayItem(String aTitle, String aSnippet, IGeoPoint aGeoPoint) {
        super(aTitle, aSnippet, aGeoPoint);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    /**
     * The outline of the circle: width in pixels and an ARGB color.
     */
    public class Stroke {

        private final float width;

        private final int color;

        public Stroke(float width, int color) {
            this.width = width;
            this.color = color;
        }

        public float getWidth() {
            return width;
        }

        public int getColor() {
            return color;
        }
    }
}
