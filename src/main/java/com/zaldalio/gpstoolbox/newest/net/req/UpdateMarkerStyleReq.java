/*
 * Plain request body that names a folder by folder_id and gives the single markerStyle value to
 * apply, along with the caller's user id and token; it checks nothing.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Sets the marker style of all cloud sites of a folder.
 */
public class UpdateMarkerStyleReq extends BaseBody {
    private int user_id;
    private String token;
    private String folder_id;
    /**
     * An unchecked int; left unset it holds 0, which is treated like any other value.
     */
    private int markerStyle;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }
}
