package com.zaldalio.gpstoolbox.newest.icon;


/**
 * A marker icon: its id (the marker style), the asset or file path of its image, the tint, the weight that orders the selector and the anchor of the image on the map. mid is the server id of a user icon.
 */
public class IconEntity {
    private int id;
    private int mid;
    private int weight;
    private String path;
    private String tintColor;
    private boolean tint;
    private float anchorU;
    private float anchorV;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public boolean isTint() {
        return tint;
    }

    public void setTint(boolean tint) {
        this.tint = tint;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public void setAnchorU(float anchorU) {
        this.anchorU = anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public void setAnchorV(float anchorV) {
        this.anchorV = anchorV;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }
}
