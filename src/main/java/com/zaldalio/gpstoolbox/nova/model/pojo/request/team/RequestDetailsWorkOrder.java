/*
 * Same shape as RequestDeleteWorkOrder: a single int id, built through buildBody or the
 * constructor.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestDetailsWorkOrder extends RequestBase {
    int id;

    public RequestDetailsWorkOrder(int id) {
        this.id = id;
    }

    public static RequestDetailsWorkOrder buildBody(int id) {
        return new RequestDetailsWorkOrder(id);
    }
}
