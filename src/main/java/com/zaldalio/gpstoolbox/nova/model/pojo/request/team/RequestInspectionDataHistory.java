/*
 * Pairs an int group_id with a long id; created only through its constructor, with no buildBody
 * alias.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestInspectionDataHistory extends RequestBase {

    private int group_id;

    private long id;

    public RequestInspectionDataHistory(int group_id, long id) {
        this.group_id = group_id;
        this.id = id;
    }
}
