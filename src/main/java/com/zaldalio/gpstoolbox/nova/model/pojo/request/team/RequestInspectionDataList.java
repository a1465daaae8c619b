/*
 * Pages through a group's data under a parent data id using offset and limit rather than page
 * numbers.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestInspectionDataList extends RequestBase {

    private int group_id;

    private int p_data_id;

    private int offset;

    private int limit;

    public RequestInspectionDataList(int group_id, int p_data_id, int offset, int limit) {
        this.group_id = group_id;
        this.p_data_id = p_data_id;
        this.offset = offset;
        this.limit = limit;
    }

    /**
     * Argument order is group_id, p_data_id, offset, limit; RequestTeamDataList takes limit before
     * p_data_id, so the two calls are not interchangeable.
     */
    public static RequestInspectionDataList buildBody(int group_id, int p_data_id, int offset, int limit) {
        return new RequestInspectionDataList(group_id, p_data_id, offset, limit);
    }
}
