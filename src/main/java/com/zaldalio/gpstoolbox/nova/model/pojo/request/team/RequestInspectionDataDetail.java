/*
 * Identifies one data item by int group id and uuid string.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestInspectionDataDetail extends RequestBase {

    private int group_id;

    private String uuid;

    public RequestInspectionDataDetail(int group_id, String uuid) {
        this.group_id = group_id;
        this.uuid = uuid;
    }

    /**
     * buildBody only forwards to the public constructor; a null uuid is kept as null.
     */
    public static RequestInspectionDataDetail buildBody(int group_id, String uuid) {
        return new RequestInspectionDataDetail(group_id, uuid);
    }
}
