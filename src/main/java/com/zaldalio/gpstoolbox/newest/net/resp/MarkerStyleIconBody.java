/*
 * Describes one marker icon style: image path, anchor point, optional tint with its color, and a
 * weight. It exposes only getters.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

public class MarkerStyleIconBody {

    private int id;
    /**
     * The anchors are strings, so callers must parse anchorU and anchorV before using them as
     * numbers.
     */
    private String anchorU;
    private String tintColor;
    private String anchorV;
    private String path;
    private boolean tint;
    private int weight;

    public int getId() {
        return id;
    }

    public String getAnchorU() {
        return anchorU;
    }

    public String getAnchorV() {
        return anchorV;
    }

    public String getPath() {
        return path;
    }

    public boolean isTint() {
        return tint;
    }

    public String getTintColor() {
        return tintColor;
    }

    public int getWeight() {
        return weight;
    }

}
