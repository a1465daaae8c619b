// Stand-in for the AMap 3D map SDK (com.amap.api:navi-3dmap, whose renderer is native ARM code): a
// polyline the map keeps; its options follow the setters. Nothing is drawn.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline extends MapOverlay {
    private final PolylineOptions options = new PolylineOptions();

    public Polyline(PolylineOptions from, List<Polyline> owner) {
        super("Polyline", owner);
        options.setPoints(from.points);
        options.color = from.color;
        options.width = from.width;
        options.zIndex = from.zIndex;
        options.visible = from.visible;
        visible = from.visible;
        zIndex = from.zIndex;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public void setPoints(List<LatLng> points) {
        options.setPoints(points);
    }

    public int getColor() {
        return options.color;
    }

    public void setColor(int color) {
        options.color = color;
    }

    public float getWidth() {
        return options.width;
    }

    public void setWidth(float width) {
        options.width = width;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        options.visible = visible;
    }

    public PolylineOptions getOptions() {
        return options;
    }
}
