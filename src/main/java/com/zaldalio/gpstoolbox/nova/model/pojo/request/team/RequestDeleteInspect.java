/*
 * Identifies a task to delete by task id and group id.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestDeleteInspect extends RequestBase {

    private int task_id;
    private int group_id;

    public RequestDeleteInspect(int id, int group_id) {
        // The parameter named id is stored as task_id; buildBody forwards it unchanged.
        this.task_id = id;
        this.group_id = group_id;
    }

    public static RequestDeleteInspect buildBody(int id, int group_id) {
        return new RequestDeleteInspect(id, group_id);
    }
}
