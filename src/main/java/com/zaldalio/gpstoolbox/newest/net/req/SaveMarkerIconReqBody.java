/*
 * Setter-only holder for a marker icon save request, converted to JSON by BaseBody with each field
 * name as the key. The keys therefore mix snake_case user_id with camelCase anchorU and tintColor.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

public class SaveMarkerIconReqBody extends BaseBody {
    private int user_id;
    private String token;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAnchorU(double anchorU) {
        this.anchorU = anchorU;
    }

    public void setAnchorV(double anchorV) {
        this.anchorV = anchorV;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTint(boolean tint) {
        this.tint = tint;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Unset doubles go out as 0.0 and tint as false, since primitive fields are always written.
     */
    private double anchorU;
    private double anchorV;
    private String path;
    private boolean tint;
    private String tintColor;
    private int weight;
}
