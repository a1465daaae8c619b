package com.zaldalio.gpstoolbox.team.beans;

/**
 * The personal marker-style request plus the team it applies to.
 */
public class UpdateMarkerStyleReq extends com.zaldalio.gpstoolbox.newest.net.req.UpdateMarkerStyleReq {
    private int group_id;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
