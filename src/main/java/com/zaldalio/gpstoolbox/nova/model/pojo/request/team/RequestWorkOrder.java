/*
 * Adds group_id and status to RequestList's page and num; both constructors are private, so
 * callers go through the two builders.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestList;

public class RequestWorkOrder extends RequestList {

    int group_id;
    int status;

    private RequestWorkOrder(int page, int num, int group_id, int status) {
        super(page, num);
        this.group_id = group_id;
        this.status = status;
    }

    /**
     * Leaves status at its default 0, so a buildBodyByLog result has the same fields as buildBody
     * with status 0.
     */
    private RequestWorkOrder(int page, int num, int group_id) {
        super(page, num);
        this.group_id = group_id;
    }

    public static RequestWorkOrder buildBody(int page, int num, int group_id, int status) {
        return new RequestWorkOrder(page, num, group_id, status);
    }

    public static RequestWorkOrder buildBodyByLog(int page, int num, int group_id) {
        return new RequestWorkOrder(page, num, group_id);
    }
}
