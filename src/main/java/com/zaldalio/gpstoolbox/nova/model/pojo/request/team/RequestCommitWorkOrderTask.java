/*
 * Pairs a folder_id string with an int id, both package-private fields.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestCommitWorkOrderTask extends RequestBase {
    String folder_id;
    int id;

    /**
     * The constructor is private, so buildBody is the only way to create one.
     */
    private RequestCommitWorkOrderTask(String folder_id, int id) {
        this.folder_id = folder_id;
        this.id = id;
    }

    public static RequestCommitWorkOrderTask buildBody(String folder_id, int id) {
        return new RequestCommitWorkOrderTask(folder_id, id);
    }
}
