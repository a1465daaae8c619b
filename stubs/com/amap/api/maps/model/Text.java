// Stand-in for the AMap 3D map SDK (com.amap.api:navi-3dmap, whose renderer is native ARM code): a
// text label the map keeps; nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public final class Text extends MapOverlay {
    private LatLng position;
    private String text;
    private int fontColor;
    private int fontSize;
    private int backgroundColor;

    public Text(TextOptions options, List<Text> owner) {
        super("Text", owner);
        position = options.position;
        text = options.text;
        fontColor = options.fontColor;
        fontSize = options.fontSize;
        backgroundColor = options.backgroundColor;
        visible = options.visible;
        zIndex = options.zIndex;
        object = options.object;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int color) {
        fontColor = color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int size) {
        fontSize = size;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }
}
