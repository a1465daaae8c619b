/*
 * Names a group and folder; the constructor is private, so buildBody is the only way to create
 * one.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestWorkOrderTask extends RequestBase {
    int group_id;
    String folder_id;

    private RequestWorkOrderTask(int group_id, String folder_id) {
        this.group_id = group_id;
        this.folder_id = folder_id;
    }

    public static RequestWorkOrderTask buildBody(int group_id, String folder_id) {
        return new RequestWorkOrderTask(group_id, folder_id);
    }
}
