// Stand-in for the AMap 3D map SDK (com.amap.api:navi-3dmap, whose renderer is native ARM code): the
// common part of the shapes an AMap keeps (id, visibility, z-index, attached object); remove()
// takes the shape off its map. Nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

abstract class MapOverlay {
    private static int counter;

    private final String id;
    private final List<? extends MapOverlay> owner;
    boolean visible = true;
    float zIndex;
    Object object;

    MapOverlay(String prefix, List<? extends MapOverlay> owner) {
        synchronized (MapOverlay.class) {
            id = prefix + (counter++);
        }
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
