/*
 * Holds one int id, created through buildBody or the equivalent public constructor.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestInspectDetail extends RequestBase {
    int id;

    public RequestInspectDetail(int id) {
        this.id = id;
    }

    public static RequestInspectDetail buildBody(int id) {
        return new RequestInspectDetail(id);
    }
}
