/*
 * Holds a request on top of RequestBase with a group_id, a status and a uid string. The setters
 * store values without any check, so an unset status or group_id reads as 0 and uid as null.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class SetDataDownloadReq extends RequestBase {
    private int group_id;
    private int status;
    private String uid;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
