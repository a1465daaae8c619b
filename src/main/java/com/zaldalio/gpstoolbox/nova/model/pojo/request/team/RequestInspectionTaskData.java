/*
 * Selects one task's data within a group, paged by page number and pageSize.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestInspectionTaskData extends RequestBase {

    private int group_id;
    private int task_id;
    private int page;
    private int pageSize;

    public RequestInspectionTaskData(int group_id, int task_id, int page, int pageSize) {
        this.group_id = group_id;
        this.task_id = task_id;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Values are stored unchecked, so a zero or negative page or pageSize goes into the request as
     * given.
     */
    public static RequestInspectionTaskData buildBody(int group_id, int task_id, int page, int pageSize) {
        return new RequestInspectionTaskData(group_id, task_id, page, pageSize);
    }
}
