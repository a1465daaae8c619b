// Stand-in for the AMap 3D map SDK (com.amap.api:navi-3dmap, whose renderer is native ARM code): the
// settings of a text label to add.
package com.amap.api.maps.model;

public final class TextOptions {
    LatLng position;
    String text;
    int fontColor = 0xFF000000;
    int fontSize = 20;
    int backgroundColor = 0xFFFFFFFF;
    float zIndex;
    boolean visible = true;
    Object object;
    int alignX;
    int alignY;

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions fontColor(int color) {
        fontColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        fontSize = size;
        return this;
    }

    public TextOptions backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public TextOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TextOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Where the text sits against its position: alignX and alignY take the SDK's ALIGN_* flags.
     */
    public TextOptions align(int alignX, int alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    public TextOptions setObject(Object object) {
        this.object = object;
        return this;
    }
}
