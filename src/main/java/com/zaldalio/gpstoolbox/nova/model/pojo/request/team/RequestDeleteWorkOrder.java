/*
 * Holds one int work order id; buildBody and the public constructor give the same result.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestDeleteWorkOrder extends RequestBase {
    int id;

    public RequestDeleteWorkOrder(int id) {
        this.id = id;
    }

    public static RequestDeleteWorkOrder buildBody(int id) {
        return new RequestDeleteWorkOrder(id);
    }
}
