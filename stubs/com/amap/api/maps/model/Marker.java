// Stand-in for the AMap 3D map SDK (com.amap.api:navi-3dmap, whose renderer is native ARM code): a
// marker the map keeps (position, title, snippet, icon, rotation, clickable); nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker extends MapOverlay {
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float rotateAngle;
    private boolean clickable = true;
    private boolean infoWindowShown;

    /**
     * The anchor, draggable and infoWindowEnable options are not kept by this stub, unlike the
     * AMap SDK, which applies them to the marker.
     */
    public Marker(MarkerOptions options, List<Marker> owner) {
        super("Marker", owner);
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        rotateAngle = options.rotateAngle;
        visible = options.visible;
        zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
