/*
 * Pairs a task id with a list of uuid strings; the list is stored by reference and set only by the
 * constructor.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

import java.util.List;

public class RequestRepublishInspection extends RequestBase {

    private int task_id;

    private List<String> uuids;

    public RequestRepublishInspection(int task_id, List<String> uuids) {
        this.task_id = task_id;
        this.uuids = uuids;
    }
}
