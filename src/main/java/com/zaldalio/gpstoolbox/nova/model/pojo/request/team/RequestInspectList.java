/*
 * Adds group_id and status filters to the page and num paging that RequestList takes.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestList;

public class RequestInspectList extends RequestList {

    int group_id;
    int status;

    public RequestInspectList(int page, int num, int group_id, int status) {
        super(page, num);
        this.group_id = group_id;
        this.status = status;
    }

    public static RequestInspectList buildBody(int page, int num, int group_id, int status) {
        return new RequestInspectList(page, num, group_id, status);
    }

    /**
     * Fixed first page of 100 entries with status -1; e.g. buildLogBody(7) has the same fields as
     * buildBody(1, 100, 7, -1).
     */
    public static RequestInspectList buildLogBody(int group_id) {
        return new RequestInspectList(1, 100, group_id, -1);
    }
}
